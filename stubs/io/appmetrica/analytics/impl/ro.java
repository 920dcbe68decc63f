/*
 * Stand-in for an AppMetrica analytics class (the obfuscated internals match no served version).
 * Only the members that the project's files call; they do nothing.
 */
package io.appmetrica.analytics.impl;

public class ro {
    public static Object a(android.os.UserManager userManager) {
        return null;
    }
}
