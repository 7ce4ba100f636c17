package com.qq.gdt.action.acj;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * @brief 提供获取OAID的服务
 */
public interface odis extends IInterface {

    /**
     * 获取Oaid
     */
    String getOaid() throws RemoteException;

    /**
     * 判断是否限制追踪
     */
    boolean isTrackLimited() throws RemoteException;


    /**
     * @brief 提供获取OAID的Binder服务Native实现
     */
    public static abstract class Stub extends Binder implements odis {

        /**
         * Returns null for a null binder. A same-process object is used directly only if it
         * implements odis; otherwise every call goes through Proxy2 over the binder.
         */
        public static odis asInterface(IBinder iBinder) {

            if (iBinder == null) return null;
            IInterface queryLocalInterface = iBinder
                    .queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (queryLocalInterface != null
                    && (queryLocalInterface instanceof odis)) {
                return (odis) queryLocalInterface;
            } else {
                return new Proxy2(iBinder);
            }
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2)
                throws RemoteException {
            // Codes 1 and 2 must match the codes Proxy2 sends; renumbering one side alone makes
            // the other side dispatch to the wrong method or fall through to super.
            switch (i) {
                case 1:{
                    // Throws SecurityException when the caller's interface token differs from this
                    // descriptor, so a parcel meant for another interface never reaches getOaid.
                    parcel.enforceInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    String _result_0 = this.getOaid();
                    // The no-exception header has to come before the result, because the proxy
                    // calls readException before reading the value.
                    parcel2.writeNoException();
                    parcel2.writeString(_result_0);
                    return true;
                }
                case 2: {
                    parcel.enforceInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    boolean _result_1 = this.isTrackLimited();
                    parcel2.writeNoException();
                    // A boolean travels as an int: 1 for true, 0 for false. The proxy treats any
                    // nonzero value as true.
                    parcel2.writeInt(_result_1 == true ? 1 : 0 );
                    return true;
                }
                // Answers the descriptor query without an interface token check.
                case INTERFACE_TRANSACTION: {
                    parcel2.writeString("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    return true;
                }
            }

            return super.onTransact(i, parcel, parcel2, i2);
        }

        public static class Proxy2  implements odis {

            private IBinder remote;

            public Proxy2(IBinder obj) {
                remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                // The finally block recycles both parcels even when transact or readException
                // throws, so the pool gets them back on every path.
                try {
                    parcel.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    remote.transact(1, parcel, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return result;
            }

            @Override
            public boolean isTrackLimited() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    parcel.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    remote.transact(2, parcel, reply, 0);
                    reply.readException();
                    // Must read exactly the int that onTransact wrote for code 2.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return result;
            }
        }
    }
}
