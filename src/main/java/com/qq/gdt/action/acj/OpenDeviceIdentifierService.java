/*
 * Defines a Binder interface that carries an OAID string and a track-limited flag between
 * processes. Stub implementations receive calls in onTransact, check the interface token, run
 * getOaid or isTrackLimited, then write a no-exception header followed by the result. Proxy does
 * the mirror image: it writes the token, transacts, reads the exception header and then the value.
 * Both sides must agree on the token string, the codes, the order of reads and writes, and the
 * encoding: a string for code 1 and an int for code 2.
 */
package com.qq.gdt.action.acj;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * @brief 提供获取OAID的服务
 */
public interface OpenDeviceIdentifierService extends IInterface {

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
    public static abstract class Stub extends Binder implements OpenDeviceIdentifierService {

        /**
         * Returns null for a null binder. A same-process object is used directly only if it
         * implements OpenDeviceIdentifierService; otherwise every call goes through Proxy over the
         * binder.
         */
        public static OpenDeviceIdentifierService asInterface(IBinder binder) {

            if (binder == null) return null;
            IInterface localInterface = binder
                    .queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (localInterface != null
                    && (localInterface instanceof OpenDeviceIdentifierService)) {
                return (OpenDeviceIdentifierService) localInterface;
            } else {
                return new Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Codes 1 and 2 must match the codes Proxy sends; renumbering one side alone makes
            // the other side dispatch to the wrong method or fall through to super.
            switch (code) {
                case 1:{
                    // The token must be read before anything else because Proxy writes it first; a
                    // caller sending a different token is rejected here instead of reaching
                    // getOaid.
                    data.enforceInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    String oaid = this.getOaid();
                    // The header has to come before the value, since Proxy calls readException
                    // before readString and would otherwise misread the payload.
                    reply.writeNoException();
                    reply.writeString(oaid);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    boolean trackLimited = this.isTrackLimited();
                    reply.writeNoException();
                    // Booleans travel as ints: true is written as 1, and Proxy reads 1 != 0 back
                    // as true; any nonzero value would also read as true.
                    reply.writeInt(trackLimited ? 1 : 0);
                    return true;
                }
                // A descriptor query is answered with the same token string the other cases
                // enforce.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    return true;
                }
            }

            // Codes other than 1, 2 and the descriptor query fall back to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy  implements OpenDeviceIdentifierService {

            /**
             * Every call is sent through this binder, and asBinder hands back the same object.
             */
            private IBinder remote;

            public Proxy(IBinder obj) {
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
                try {
                    parcel.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    // Flags 0 makes this a blocking call that returns only after the remote side
                    // has filled the reply.
                    remote.transact(1, parcel, reply, 0);
                    // If the remote side reported an exception in the reply header, it is rethrown
                    // here before any value is read.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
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
