/*
 * Redraws on each animation frame: kind 0 invalidates a progress drawable, and any other kind
 * invalidates the parent view of a view holder's item view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DrawableAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final Object owner;
   public final Object spec;

   public DrawableAnimationUpdater(Object owner, Object spec, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.spec = spec;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.kind) {
         case 0: {
            Drawable drawable = (ProgressDrawable)this.owner;
            AnimationState state = (AnimationState)this.spec;
            // The drawable is invalidated only when the state reports enabled, its mode is nonzero
            // and the drawable is visible, so hidden or idle drawables skip the redraw.
            if (state.isEnabled(true) && state.mode != 0 && drawable.isVisible()) {
               drawable.invalidateSelf();
            }
            break;
         }
         default:
            ((View)((RecyclerView.ViewHolder)((ViewHolderContainer)this.owner).data).itemView.getParent()).invalidate();
      }

   }
}
