/*
 * Stand-in for an AppMetrica analytics class (the obfuscated internals match no served version).
 * Only the members that the project's files call; they do nothing.
 */
package io.appmetrica.analytics.impl;

public class e0 {
    public static void a(e0 first, android.content.Context second,
            io.appmetrica.analytics.AppMetricaLibraryAdapterConfig third) {
    }
}
