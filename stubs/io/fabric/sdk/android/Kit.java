// Stand-in for Fabric's io.fabric.sdk.android.Kit (not served): a part that Fabric starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    protected void onInit(Context context) {
    }
}
