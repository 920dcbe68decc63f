/*
 * Stand-in for an obfuscated AppMetrica internal (no served version has it). Only what the
 * project's files call: b(Activity) names the activity.
 */
package io.appmetrica.analytics.impl;

import android.app.Activity;

public final class An {
    public static Object b(Activity activity) {
        return activity.getClass().getName();
    }
}
