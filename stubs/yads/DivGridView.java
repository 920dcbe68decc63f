package yads;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for an internal of the ad SDK's bundled DivKit (yads, not served; see README "stubs/"): the recycler view of a div gallery or grid. */
public class DivGridView extends RecyclerView {
    public DivGridView(Context context) {
        super(context);
    }
}
