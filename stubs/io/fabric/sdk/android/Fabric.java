// Stand-in for the crash-reporting service's Fabric: the service is not rebuilt, starting it does nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics crashlytics) {
    }
}
