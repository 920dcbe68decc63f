/*
 * Stand-in for the Yandex Mobile Ads SDK's dialog-owner type (an obfuscated internal that no
 * registry serves), which the merged RecordingsDialogListener names. No members are called.
 */
package unnamed;

public interface DialogOwner {
}
