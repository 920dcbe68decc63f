/*
 * Abstracts RecyclerView layout measurements along one axis so the same layout code can run
 * horizontally or vertically. Subclasses answer start, end, padding, measurement and offset
 * queries for their axis through the layout manager held here.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
   public final RecyclerView.LayoutManager mLayoutManager;
   public int mLastTotalSpace;
   public final Rect mTmpRect;

   public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
      // mLastTotalSpace starts at Integer.MIN_VALUE, and the scratch rect is allocated once per
      // helper.
      this.mLastTotalSpace = Integer.MIN_VALUE;
      this.mTmpRect = new Rect();
      this.mLayoutManager = layoutManager;
   }

   /**
    * Only RecyclerView.HORIZONTAL and RecyclerView.VERTICAL build a helper; any other value
    * reports "invalid orientation" and, if that call returns, yields null.
    */
   public static OrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
      if (orientation != RecyclerView.HORIZONTAL) {
         if (orientation == RecyclerView.VERTICAL) {
            return new OrientationHelperImpl(layoutManager, RecyclerView.VERTICAL);
         } else {
            CheckFailures.reportError("invalid orientation");
            return null;
         }
      } else {
         return new OrientationHelperImpl(layoutManager, RecyclerView.HORIZONTAL);
      }
   }

   public abstract int getDecoratedEnd(View view);

   public abstract int getDecoratedMeasurement(View view);

   public abstract int getDecoratedMeasurementInOther(View view);

   public abstract int getDecoratedStart(View view);

   public abstract int getEnd();

   public abstract int getEndAfterPadding();

   public abstract int getEndPadding();

   public abstract int getMode();

   public abstract int getModeInOther();

   public abstract int getStartAfterPadding();

   public abstract int getTotalSpace();

   public abstract int getTransformedEndWithDecoration(View view);

   public abstract int getTransformedStartWithDecoration(View view);

   public abstract void offsetChildren(int amount);
}
