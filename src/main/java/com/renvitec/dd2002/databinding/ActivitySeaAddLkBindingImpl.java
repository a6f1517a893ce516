/*
 * Binds the address search layout to the parent's thirteen view fields. The static table gives
 * each id a slot from 1 to 13, mapBindings fills a 14-slot array with the root in slot 0, and the
 * constructor casts each slot and passes it to the parent in parameter order. Because there are no
 * variables or observed fields, the remaining methods only move a one-bit dirty flag between set
 * and cleared.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qimiguo.waze.R;

public class ActivitySeaAddLkBindingImpl extends ActivitySeaAddLkBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftAlg3, 1);
        sViewsWithIds.put(R.id.imgSet, 2);
        sViewsWithIds.put(R.id.tvSets, 3);
        // etAddress sits in slot 4. The constructor casts that slot to AppCompatEditText and
        // passes it fourth, and the parent stores it as etSearch.
        sViewsWithIds.put(R.id.etAddress, 4);
        sViewsWithIds.put(R.id.ivClear, 5);
        sViewsWithIds.put(R.id.tvSearchs, 6);
        // imgBacks in slot 7 becomes backImage, while tvSearchs in slot 6 is cast to ImageView and
        // becomes searchImage. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        sViewsWithIds.put(R.id.imgBacks, 7);
        sViewsWithIds.put(R.id.linVisibleTitle, 8);
        sViewsWithIds.put(R.id.llNotSearchInfo, 9);
        sViewsWithIds.put(R.id.llSearchResultContainer, 10);
        sViewsWithIds.put(R.id.addressRefreshLayout, 11);
        sViewsWithIds.put(R.id.addressRecycler, 12);
        sViewsWithIds.put(R.id.adLinearLayout, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;
    public ActivitySeaAddLkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the root in slot 0 plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivitySeaAddLkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root RelativeLayout comes from slot 0. Its tag is cleared before setRootTag attaches
        // this binding to root, and invalidateAll then requests the first binding pass.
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
