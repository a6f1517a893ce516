/*
 * Binds the second search layout by mapping sixteen view ids to slots 1 to 16. mapBindings fills a
 * 17-slot array with the root in slot 0, and the constructor casts each slot and passes it to the
 * parent in parameter order. No variables or observed fields exist, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a dirty flag.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qimiguo.waze.R;

public class ActivitySearchTwoBindingImpl extends ActivitySearchTwoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.returnFinish, 1);
        sViewsWithIds.put(R.id.etAddress, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.tvSearchs, 4);
        sViewsWithIds.put(R.id.cardResult, 5);
        sViewsWithIds.put(R.id.algint4, 6);
        sViewsWithIds.put(R.id.searListView, 7);
        sViewsWithIds.put(R.id.linNotDatas, 8);
        sViewsWithIds.put(R.id.algiimg23, 9);
        // recView is slot 10 and recHistory is slot 14. The constructor casts them to RecyclerView
        // and ListView and passes them as recommendRecyclerView and historyListView, in that
        // reversed order.
        sViewsWithIds.put(R.id.recView, 10);
        sViewsWithIds.put(R.id.searchLinLayout, 11);
        sViewsWithIds.put(R.id.algint2, 12);
        // tvCleanAll in slot 13 is cast to TextView here. The cast has to match the view type in
        // this layout, or the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.tvCleanAll, 13);
        sViewsWithIds.put(R.id.recHistory, 14);
        sViewsWithIds.put(R.id.linNotDatasHistory, 15);
        sViewsWithIds.put(R.id.banner, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;
    public ActivitySearchTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root at index 0 plus the sixteen ids above. Adding an id means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivitySearchTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ListView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.renvitec.dd2002.view.LoadMoreListView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            );
        // Slot 0 is the root RelativeLayout. Its tag is cleared, setRootTag then attaches this
        // binding to root, and invalidateAll sets mDirtyFlags to 0x1 and requests a pass that
        // executeBindings ends by resetting the flags to 0.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
