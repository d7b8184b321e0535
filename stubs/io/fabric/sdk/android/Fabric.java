// Stand-in for io.fabric.sdk.android.Fabric (Fabric is not served): starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
