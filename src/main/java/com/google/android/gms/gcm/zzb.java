/*
 * Defines a Binder interface whose single call passes one int across processes. The abstract stub
 * zza receives calls: onTransact checks the descriptor token, reads the int and hands it to zzhG,
 * which a subclass must supply. On the calling side, zzch wraps an IBinder, returning the local
 * object when it lives in the same process and otherwise a Proxy that writes the token and int
 * into a Parcel and sends transaction code 2. Both sides must use the same descriptor string and
 * code for a call to match.
 */
package com.google.android.gms.gcm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface zzb extends IInterface {
    public void zzhG(int value) throws RemoteException;

    public static abstract class zza extends Binder implements zzb {
        public zza() {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly instead of a proxy.
            attachInterface(this, "www.androeed.ru");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements zzb {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void zzhG(int value) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("www.androeed.ru");
                    parcel.writeInt(value);
                    // Flag 0 makes this a two-way call that waits for the remote onTransact to
                    // finish; readException then rethrows any exception the remote side wrote into
                    // the reply.
                    this.remote.transact(2, parcel, parcel2, 0);
                    parcel2.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }

        public static zzb zzch(IBinder binder) {
            zzb callback;
            if (binder == null) {
                callback = null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("www.androeed.ru");
                // A local object of the right type means the binder is in this process, so calls
                // skip marshalling; anything else is wrapped in a Proxy.
                callback = (iInterface == null || !(iInterface instanceof zzb)) ? new Proxy(binder) : (zzb) iInterface;
            }
            return callback;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled = true;
            switch (code) {
                case 2:
                    // Throws SecurityException when the caller's token differs from this
                    // descriptor, so zzhG never runs for a mismatched caller.
                    data.enforceInterface("www.androeed.ru");
                    zzhG(data.readInt());
                    reply.writeNoException();
                    break;
                // interface descriptor query
                case INTERFACE_TRANSACTION:
                    reply.writeString("www.androeed.ru");
                    break;
                default:
                    // Other codes fall back to Binder's default handling, which returns false for
                    // codes it does not know.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
            }
            return handled;
        }
    }
}
