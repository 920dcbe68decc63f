/*
 * Stand-in for an AppMetrica analytics class (the obfuscated internals match no served version).
 * Only the members that the project's files call; they do nothing.
 */
package io.appmetrica.analytics.impl;

public class O0 {
    public static void a(O0 first, io.appmetrica.analytics.plugins.PluginErrorDetails second, String third) {
    }
    public static void a(O0 first, String second, String third, io.appmetrica.analytics.plugins.PluginErrorDetails fourth) {
    }
}
