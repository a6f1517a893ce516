/*
 * Ties the fragment_collect layout's views to the fields declared in FragmentCollectBinding. The
 * public constructor has mapBindings fill a 12-slot array, with the root in slot 0 and the views
 * listed in sViewsWithIds in slots 1 to 11. The second constructor casts and hands over those
 * slots, tags the root and marks the binding dirty. mDirtyFlags is the only state this class
 * changes: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, all
 * under this object's lock.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qimiguo.waze.R;

/**
 * Binding for the fragment_collect layout, which has no variables: it holds the root and 11 views
 * with ids, and rebinding only clears the dirty flag.
 */
public class FragmentCollectBindingImpl extends FragmentCollectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the views' order in the layout; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visibleTitles, 1);
        sViewsWithIds.put(R.id.editHint, 2);
        sViewsWithIds.put(R.id.dataDivider, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.noDataLayout, 5);
        sViewsWithIds.put(R.id.addCard, 6);
        sViewsWithIds.put(R.id.bottomLayout, 7);
        sViewsWithIds.put(R.id.selectAllLayout, 8);
        sViewsWithIds.put(R.id.deleteLayout, 9);
        sViewsWithIds.put(R.id.cancelText, 10);
        sViewsWithIds.put(R.id.adContainer, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root plus the 11 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the count is 0. The slots are picked to match the alphabetical
        // parameter order: adContainer, in slot 11, is passed first, and visibleTitles, in slot 1,
        // is passed last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[10]
            , (View) bindings[3]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[1]
            );
        // The layout's root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Starts dirty, so one executeBindings pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. 0x1 is the single flag this layout needs.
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
        // The layout declares no variables, so the argument is dropped and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
