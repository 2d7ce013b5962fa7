/*
 * Checks the binder interface zzb from both ends: zzch given null, the local stub or a foreign
 * binder, and the stub's own onTransact dispatch. The anonymous stub stores the last int passed to
 * zzhG in received, so a call sent through a proxy can be checked on arrival.
 */
package com.google.android.gms.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zzbTest {
    private int received;
    private final zzb.zza stub = new zzb.zza() {
        @Override
        public void zzhG(int value) {
            received = value;
        }
    };

    @Test
    public void zzchGivesNullTheStubOrAProxyThatReachesIt() throws RemoteException {
        assertNull(zzb.zza.zzch(null));
        assertSame(stub, zzb.zza.zzch(stub));
        // A plain Binder is not the stub, so zzch must wrap it in a proxy; forwarding each
        // transaction to the stub makes the proxy's call land in zzhG.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
        zzb proxy = zzb.zza.zzch(remote);
        assertSame(remote, proxy.asBinder());
        proxy.zzhG(7);
        assertEquals(7, received);
    }

    @Test
    public void onTransactChecksTokenAnswersDescriptorAndHandsOnOtherCodes() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("other");
        data.setDataPosition(0);
        // The token "other" differs from the stub's descriptor, so the call is refused with
        // SecurityException.
        assertThrows(SecurityException.class, () -> stub.onTransact(2, data, reply, 0));
        // INTERFACE_TRANSACTION is answered by writing the descriptor string into reply, which is
        // read back after rewinding.
        assertTrue(stub.onTransact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        reply.setDataPosition(0);
        assertEquals("www.androeed.ru", reply.readString());
        // Other codes go to the base Binder, which reports false.
        assertFalse(stub.onTransact(3, data, reply, 0));
    }
}
