/*
 * Server side of a Binder interface. It registers itself under a descriptor, checks that
 * descriptor on incoming user calls and passes each call to handleTransaction, which subclasses
 * override.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user transaction are system calls handled by Binder itself.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller's token does not match, such as a token
            // written by RemoteProxy.obtainRequestParcel under a different descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply);
    }

    /**
     * Returning false reports the transaction code as unknown to the caller.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}
