// Stand-in for io.fabric.sdk.android.Fabric (not served): starts the given kits once.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric singleton;

    private Fabric(Context context, Kit[] kits) {
        for (Kit kit : kits) kit.onInit(context);
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(context.getApplicationContext(), kits);
        }
        return singleton;
    }
}
