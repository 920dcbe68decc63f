/*
 * Stand-in for the EqualizerView library view, which no registry serves: a row of bars with only
 * the members the app touches. MainActivity animates the bars itself (fields c to j); in power
 * save mode the light runnable p moves them instead, while g is TRUE.
 */
package eu.gsottbauer.equalizerview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Random;

public class EqualizerView extends LinearLayout {
    private static final int BAR_COUNT = 4;

    /** The bars. */
    public final ArrayList<View> c = new ArrayList<>();
    /** The animators MainActivity builds for the bars. */
    public final ArrayList<Animator> d = new ArrayList<>();
    /** The playing animation, built once. */
    public AnimatorSet e;
    /** The animation that lowers the bars, built once. */
    public AnimatorSet f;
    /** Whether the bars should move. */
    public Boolean g = Boolean.FALSE;
    /** The playing animation's duration in ms. */
    public long j = 3000L;
    /** Whether the light runnable is used in power save mode. */
    public boolean o = true;
    /** The light animation: new random heights every 150 ms while g is TRUE. */
    public final Runnable p = new Runnable() {
        @Override
        public void run() {
            Random random = new Random();
            while (Boolean.TRUE.equals(g)) {
                for (View bar : c) {
                    float height = 0.1f + 0.9f * random.nextFloat();
                    bar.post(() -> bar.setScaleY(height));
                }
                try {
                    Thread.sleep(150L);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        }
    };

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < BAR_COUNT; i++) {
            View bar = new View(context);
            bar.setBackgroundColor(Color.WHITE);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(Math.round(density), 0, Math.round(density), 0);
            addView(bar, params);
            bar.setPivotY(0f);
            bar.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> v.setPivotY(v.getHeight()));
            bar.setScaleY(0.1f);
            c.add(bar);
        }
    }

    public void setAnimationDuration(int duration) {
        j = duration;
    }

    /** Lowers the bars to their resting height. */
    public void b() {
        for (View bar : c) {
            bar.setScaleY(0.1f);
        }
    }

    /** Stops the light animation. */
    public void c() {
        g = Boolean.FALSE;
    }
}
