/*
 * Binder stub for the ISignInCallbacks interface: the constructor registers this object under that
 * descriptor, and onTransact turns incoming call codes into calls to its abstract methods. The
 * inherited zza gets each transaction first; codes 101 to 103 are handled here, and any other code
 * returns false.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzew;
import com.google.android.gms.internal.zzex;

public abstract class zzu extends zzew implements zzt {
    public zzu() {
        this.attachInterface(this, "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if(this.zza(code, data, reply, flags)) {
            return true;
        } else {
            switch(code) {
            case 101:
                // Java evaluates arguments left to right, so the account value is built from data
                // before the status value.
                this.zza(zzex.zza(data, GoogleSignInAccount.CREATOR), zzex.zza(data, Status.CREATOR));
                reply.writeNoException();
                return true;
            case 102:
                this.zzi(zzex.zza(data, Status.CREATOR));
                reply.writeNoException();
                return true;
            case 103:
                this.zzj(zzex.zza(data, Status.CREATOR));
                reply.writeNoException();
                return true;
            // An unknown code returns false, and no reply is written.
            default:
                return false;
            }
        }
    }
}
