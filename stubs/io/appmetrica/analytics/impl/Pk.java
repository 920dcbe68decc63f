// Stand-in for an obfuscated AppMetrica internal that the app's merged lambda classes name (that
// build is served by no registry): only the members they call, doing nothing of AppMetrica's.
package io.appmetrica.analytics.impl;

import android.database.sqlite.SQLiteDatabase;

public final class Pk {
    public static boolean a(SQLiteDatabase database) {
        return false;
    }
}
