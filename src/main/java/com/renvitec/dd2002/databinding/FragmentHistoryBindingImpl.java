/*
 * Ties the fragment_history layout's views to the fields of FragmentHistoryBinding. The public
 * constructor has mapBindings collect the tree into a 13-slot array, with the root in slot 0 and
 * the 12 ids in slots 1 to 12 as set in sViewsWithIds. The second constructor casts each slot,
 * tags the root and marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags, and each one guards it with this object's lock.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qimiguo.waze.R;

/**
 * Binding for the fragment_history layout, which has no variables: it holds the root and 12 views
 * with ids, and rebinding only clears the dirty flag.
 */
public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order, starting at 1 because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMeasureDistance, 1);
        sViewsWithIds.put(R.id.btnMeasureArea, 2);
        sViewsWithIds.put(R.id.btnRadar, 3);
        sViewsWithIds.put(R.id.btnSatellite, 4);
        sViewsWithIds.put(R.id.btnLevel, 5);
        sViewsWithIds.put(R.id.btnCompass, 6);
        sViewsWithIds.put(R.id.btnSubway, 7);
        sViewsWithIds.put(R.id.btnBus, 8);
        sViewsWithIds.put(R.id.btnMoon, 9);
        sViewsWithIds.put(R.id.btnClear, 10);
        sViewsWithIds.put(R.id.rvHistory, 11);
        sViewsWithIds.put(R.id.emptyView, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus 12 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, not slot order. btnBus, in
        // slot 8, comes first, and btnMeasureDistance, in slot 1, is sixth. Only rvHistory is cast
        // to RecyclerView.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[11]
            );
        // Throws ClassCastException unless the root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Puts this binding on the root so that view can later return it.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value means a pending rebind, and this layout needs only bit 0.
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
        // No variables exist, so nothing is stored and every id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so this only resets the flags, and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
