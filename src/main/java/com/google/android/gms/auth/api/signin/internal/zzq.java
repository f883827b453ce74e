/*
 * Builds an int hash in call order: the value starts at 1, and each zzav or zzs call multiplies it
 * by 31 and adds 1 or 0, or the object's hashCode (0 for null); zzacr returns the result.
 */
package com.google.android.gms.auth.api.signin.internal;

public final class zzq {
    private static int zzenz = 31;
    private int zzeoa = 1;

    public final int zzacr() {
        return this.zzeoa;
    }

    public final zzq zzav(boolean value) {
        byte term;
        if(value) {
            term = 1;
        } else {
            term = 0;
        }

        this.zzeoa = zzenz * this.zzeoa + term;
        return this;
    }

    public final zzq zzs(Object object) {
        int term;
        if(object == null) {
            term = 0;
        } else {
            term = object.hashCode();
        }

        this.zzeoa = zzenz * this.zzeoa + term;
        return this;
    }
}
