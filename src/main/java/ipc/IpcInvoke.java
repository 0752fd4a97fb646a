/*
 * Client side of a Binder call that sends a Bundle and an optional callback binder and returns the
 * reply Bundle. asInterface returns a same-process implementation when queryLocalInterface finds
 * one. Otherwise it wraps the remote IBinder in Proxy2, whose invoke marshals the arguments for
 * transaction code 1 and unmarshals the result.
 */
package ipc;

import android.os.IInterface;

public interface IpcInvoke extends IInterface {
    android.os.Bundle invoke(android.os.Bundle in, IInvokeCallback callback) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements IpcInvoke {

        /**
         * A null binder gives null; a non-null one gives either the local object or a new Proxy2.
         */
        public static IpcInvoke asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // This descriptor must match the interface token Proxy2 writes, or the lookup and the
            // remote token check will not line up.
            android.os.IInterface iin = obj.queryLocalInterface("com.vivo.vms.IPCInvoke");
            if (((iin != null) && (iin instanceof IpcInvoke))) {
                return ((IpcInvoke) iin);
            }
            return new IpcInvoke.Stub.Proxy2(obj);
        }

        public static IpcInvoke getDefaultImpl() {
            return IpcInvoke.Stub.Proxy2.sDefaultImpl;
        }

        public static class Proxy2 implements IpcInvoke {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public android.os.Bundle invoke(android.os.Bundle in, IInvokeCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.os.Bundle _result;
                try {
                    _data.writeInterfaceToken("com.vivo.vms.IPCInvoke");
                    // A leading int flag of 1 or 0 tells the receiver whether a Bundle follows, so
                    // a null argument is sent as just 0.
                    if ((in != null)) {
                        _data.writeInt(1);
                        in.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A null callback is written as a null strong binder.
                    _data.writeStrongBinder(((callback != null)) ? (callback.asBinder()) : (null));
                    boolean _status = mRemote.transact(1, _data
                            , _reply, 0);
                    // When transact returns false and a default implementation is set, the call
                    // goes to it with the original arguments; the finally block still recycles
                    // both parcels.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().invoke(in, callback);
                    }
                    // readException rethrows an exception the remote side wrote into the reply,
                    // before any result is read.
                    _reply.readException();
                    // The reply uses the same layout as the request: flag 0 means a null result,
                    // otherwise a Bundle follows.
                    if ((0 != _reply.readInt())) {
                        _result = android.os.Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * When non-null, this serves calls whose transact returns false; getDefaultImpl reads
             * it.
             */
            public static IpcInvoke sDefaultImpl;
        }
    }
}
