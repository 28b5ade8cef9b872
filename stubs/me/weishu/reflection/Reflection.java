package me.weishu.reflection;

import android.content.Context;

/**
 * Stand-in for the hidden-API "unseal" library. On a device it lifts the platform's limits on
 * reflective access to hidden framework APIs; under the JVM host there are no such limits, so it
 * does nothing and reports success (0), as the real call does once unsealed.
 */
public class Reflection {

    public static int unseal(Context context) {
        return 0;
    }
}
