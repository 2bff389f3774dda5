/*
 * Declares the two remote calls for reading and switching the statistics-enabled flag.
 */
package com.obtatec.statistics.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IStatistics extends IInterface

{

	public boolean isStatisticsEnabled() throws RemoteException;

	public boolean setStatisticsEnabled(boolean enable) throws RemoteException;

}
