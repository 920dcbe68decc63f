/*
 * Accessibility helpers. One installs an empty delegate where a view has none, and the other sends
 * a content-changed event carrying the given change type.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

public final class ViewSupport {

    public static void ensureAccessibilityDelegate(View view) {
        // A delegate is set only when none is present, so an existing delegate is never replaced.
        if (ViewCompat.getAccessibilityDelegate(view) == null) {
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat());
        }
    }

    /** Sends a content-changed event of the given change type for the view. */
    public static void notifyAccessibilityStateChanged(View view, int changeType) {
        AccessibilityEvent event = new AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(changeType);
        // The unchecked send skips the usual test of whether accessibility is enabled.
        view.sendAccessibilityEventUnchecked(event);
    }
}
