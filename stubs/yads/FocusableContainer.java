package yads;

import android.view.View;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): a card that hands focus to a view inside it (null when it has none). */
public interface FocusableContainer {
    View getFocusTarget();
}
