/*
 * Client side of IStatisticsService: each call packs its arguments into a Parcel, sends it to the
 * remote binder with the matching StatisticsStub code, and reads back the boolean result.
 */
package com.obtatec.statistics.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** @hide */
class StatisticsProxy implements IStatisticsService {
	private IBinder remote;
	
	StatisticsProxy(final IBinder inBinder) {
		remote = inBinder;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public boolean getUserImprovementState() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result = false;
        try {
            data.writeInterfaceToken("com.obtatec.gncustomerservice.aidl.server.IStatisticsInterface");
            remote.transact(StatisticsStub.TRANSACTION_getUserImprovementState, data, reply, 0);
            // readException rethrows an exception reported by the remote side; otherwise it
            // consumes the no-exception marker the stub writes before the result.
            reply.readException();
            result = 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
	}

	@Override
	public boolean setUserImprovementState(boolean state) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result = false;
        try {
            data.writeInterfaceToken("com.obtatec.gncustomerservice.aidl.server.IStatisticsInterface");
            // Write order must match the stub's reads: interface token first, then the state as 1
            // or 0.
            data.writeInt(state ? 1 : 0);
            remote.transact(StatisticsStub.TRANSACTION_setUserImprovementState, data, reply, 0);
            reply.readException();
            result = 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
	}

}
