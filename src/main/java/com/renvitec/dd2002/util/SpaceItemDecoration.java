package com.renvitec.dd2002.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the items of a list or grid the given number of pixels apart: half of it on each side of every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving gives each side space / 2, so an odd space loses a pixel. For example, 9
        // gives 4 per side and neighbours end up 8 apart. The outer edges also get the half space.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
