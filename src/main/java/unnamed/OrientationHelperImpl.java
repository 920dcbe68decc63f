/*
 * Adapts RecyclerView's OrientationHelper to the local OrientationHelper base class. Every
 * measurement and offset call is forwarded to one helper made in the constructor. The orientation
 * value goes straight to createOrientationHelper, which rejects anything other than RecyclerView's
 * horizontal and vertical constants.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal (0) and vertical (1) OrientationHelper: RecyclerView's own helper for the
 * orientation does the measuring.
 */
public final class OrientationHelperImpl extends OrientationHelper {
    private final androidx.recyclerview.widget.OrientationHelper helper;

    public OrientationHelperImpl(RecyclerView.LayoutManager layoutManager, int orientation) {
        super(layoutManager);
        // Built once and bound to this layoutManager. The overrides below add no logic, so every
        // result is whatever RecyclerView's helper computes for that axis.
        this.helper = androidx.recyclerview.widget.OrientationHelper.createOrientationHelper(layoutManager, orientation);
    }

    @Override public int getDecoratedEnd(View view) { return helper.getDecoratedEnd(view); }
    @Override public int getDecoratedMeasurement(View view) { return helper.getDecoratedMeasurement(view); }
    @Override public int getDecoratedMeasurementInOther(View view) { return helper.getDecoratedMeasurementInOther(view); }
    /**
     * For the horizontal helper the decorated start is the child's left edge less its decoration
     * inset and left margin; for the vertical helper the top edge is used instead.
     */
    @Override public int getDecoratedStart(View view) { return helper.getDecoratedStart(view); }
    @Override public int getEnd() { return helper.getEnd(); }
    @Override public int getEndAfterPadding() { return helper.getEndAfterPadding(); }
    @Override public int getEndPadding() { return helper.getEndPadding(); }
    @Override public int getMode() { return helper.getMode(); }
    @Override public int getModeInOther() { return helper.getModeInOther(); }
    @Override public int getStartAfterPadding() { return helper.getStartAfterPadding(); }
    @Override public int getTotalSpace() { return helper.getTotalSpace(); }
    @Override public int getTransformedEndWithDecoration(View view) { return helper.getTransformedEndWithDecoration(view); }
    @Override public int getTransformedStartWithDecoration(View view) { return helper.getTransformedStartWithDecoration(view); }
    /**
     * Shifts every child along the helper's axis by amount pixels: horizontally for orientation 0,
     * vertically for 1.
     */
    @Override public void offsetChildren(int amount) { helper.offsetChildren(amount); }
}
