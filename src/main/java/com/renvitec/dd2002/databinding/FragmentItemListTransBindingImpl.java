/*
 * Ties the fragment_item_list_trans layout's views to the fields of FragmentItemListTransBinding.
 * The public constructor has mapBindings fill a 7-slot array, with the root in slot 0 and the six
 * ids in slots 1 to 6. The second constructor casts each slot to its field's type, tags the root
 * and marks the binding dirty. mDirtyFlags is the only state this class changes, and each method
 * that touches it holds this object's lock.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qimiguo.waze.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_item_list_trans layout, which has no variables: it holds the root and 6
 * views with ids, and rebinding only clears the dirty flag.
 */
public class FragmentItemListTransBindingImpl extends FragmentItemListTransBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the views' order in the layout; 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searLineClick, 1);
        sViewsWithIds.put(R.id.etAddress, 2);
        sViewsWithIds.put(R.id.tabGwRelRoot, 3);
        sViewsWithIds.put(R.id.recyclerViewTab, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentItemListTransBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentItemListTransBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the alphabetical parameters: etAddress, in slot 2, goes
        // first, then recyclerView from slot 6 and recyclerViewTab from slot 4. Slot 5 must hold a
        // SmartRefreshLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            );
        // The cast requires the layout's root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Leaves the binding dirty so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 0x1 is this layout's single flag.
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
        // No variables are declared, so the value is discarded and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
