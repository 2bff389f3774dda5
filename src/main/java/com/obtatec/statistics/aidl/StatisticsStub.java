/*
 * Server side of the Binder interface for IStatisticsService: a subclass implements the two
 * methods, and onTransact unpacks incoming calls into them. asInterface turns an IBinder into an
 * IStatisticsService, returning the local object when the binder lives in this process and
 * wrapping it in StatisticsProxy otherwise. Both sides must agree on the descriptor string and the
 * two transaction codes.
 */
package com.obtatec.statistics.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** @hide */
public abstract class StatisticsStub extends Binder implements IStatisticsService{
	
public StatisticsStub() {
      // Registering itself under the descriptor is what lets queryLocalInterface in asInterface
      // find this object in the same process.
      this.attachInterface(this, "com.obtatec.gncustomerservice.aidl.server.IStatisticsInterface");
}

  public static IStatisticsService asInterface(IBinder obj) {
      if (obj == null) {
          return null;
      }
      IInterface iin = obj.queryLocalInterface("com.obtatec.gncustomerservice.aidl.server.IStatisticsInterface");
      if (iin != null && iin instanceof IStatisticsService) {
          return (IStatisticsService) iin;
      }
      return new StatisticsProxy(obj);
  }

  @Override
  public IBinder asBinder() {
      return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
          case INTERFACE_TRANSACTION: {
              reply.writeString("com.obtatec.gncustomerservice.aidl.server.IStatisticsInterface");
              return true;
          }
          case TRANSACTION_getUserImprovementState: {
              data.enforceInterface("com.obtatec.gncustomerservice.aidl.server.IStatisticsInterface");
              boolean state = getUserImprovementState();
              reply.writeNoException();
              reply.writeInt(state ? 1 : 0);
              return true;
          }
          case TRANSACTION_setUserImprovementState: {
              data.enforceInterface("com.obtatec.gncustomerservice.aidl.server.IStatisticsInterface");
              boolean _arg0;
              // Booleans travel as ints: any nonzero value reads as true, and results are written
              // back as 1 or 0, matching what StatisticsProxy writes and reads.
              _arg0 = data.readInt() != 0;
              boolean result = setUserImprovementState(_arg0);
              reply.writeNoException();
              reply.writeInt(result ? 1 : 0);
              return true;
          }
      }
      // Codes other than the three above fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
  }
   
  static final int TRANSACTION_getUserImprovementState = (IBinder.FIRST_CALL_TRANSACTION + 0);
  static final int TRANSACTION_setUserImprovementState = (IBinder.FIRST_CALL_TRANSACTION + 1);
}
