/*
 * Stand-in for an obfuscated internal of the Yandex Mobile Ads SDK, which no registry serves.
 * Only the members that the project's files call; they do nothing.
 */
package yads;

import android.content.DialogInterface;

public class xg0 {
    public static void a(Object owner, DialogInterface dialog, int which) {
    }

    public static Object a(xg0 source) { return null; }
}
