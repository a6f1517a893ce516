package android.support.v4.view;

import android.view.ViewGroup;

// Stands for the support library's NestedScrollingParentHelper used by SmartRefreshLayout 2: the AndroidX helper.
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
