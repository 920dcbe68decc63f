package com.quarilin.ads.core.divkit;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import yads.DivGridView;
import yads.DivView;
import yads.ViewIdProvider;

/**
 * Stand-in for the ad SDK's grid layout manager of its bundled DivKit (not served; see README
 * "stubs/"): a vertical staggered grid of maxSize spans laid out in its grid view.
 */
public class AdsDivGridLayoutManager extends StaggeredGridLayoutManager {
    private final DivGridView view;

    public AdsDivGridLayoutManager(DivView divView, DivGridView view, ViewIdProvider viewIdProvider, int maxSize) {
        super(maxSize, VERTICAL);
        this.view = view;
    }

    public RecyclerView getView() {
        return view;
    }
}
