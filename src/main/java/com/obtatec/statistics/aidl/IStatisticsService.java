package com.obtatec.statistics.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 
 * 给统计提供内部调用接口
 * 
 *
 */

/** @hide */
public interface IStatisticsService extends IInterface {
	/**
	 * 返回当前用户改善计划的状态
	 * @return  true接受改善计划，false没有接受
	 */
	public boolean  getUserImprovementState()throws RemoteException;
    /**
     * 设置用户改善计划的状态
     * @param state
     * @return 成功为true，失败为false
     */
    public boolean setUserImprovementState(boolean state)throws RemoteException;
}
