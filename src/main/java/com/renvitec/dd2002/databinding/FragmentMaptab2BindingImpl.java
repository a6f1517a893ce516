/*
 * Ties the fragment_maptab2 layout's views to the fields of FragmentMaptab2Binding. The public
 * constructor has mapBindings gather a 13-slot array, with the root in slot 0 and the twelve ids
 * in slots 1 to 12. The second constructor casts those slots, including the MapView in slot 1,
 * then tags the root and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings all read or write mDirtyFlags while holding this object's lock.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.qimiguo.waze.R;

/**
 * Binding for the fragment_maptab2 layout, which has no variables: it holds the root and 12 views
 * with ids, and rebinding only clears the dirty flag.
 */
public class FragmentMaptab2BindingImpl extends FragmentMaptab2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the layout's view order, beginning at 1 because 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.searLineClick, 2);
        sViewsWithIds.put(R.id.iconsSets, 3);
        sViewsWithIds.put(R.id.cardSet, 4);
        sViewsWithIds.put(R.id.layers, 5);
        sViewsWithIds.put(R.id.trafficClick, 6);
        sViewsWithIds.put(R.id.traffic, 7);
        sViewsWithIds.put(R.id.cardAdd, 8);
        sViewsWithIds.put(R.id.cardSubstart, 9);
        sViewsWithIds.put(R.id.cardReduce, 10);
        sViewsWithIds.put(R.id.cardPosition, 11);
        sViewsWithIds.put(R.id.tvMapNo, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentMaptab2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentMaptab2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's alphabetical order: cardAdd, in slot 8, is
        // first, and tvMapNo, in slot 12, is last. Slot 1 must be a MapView or the cast throws.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (MapView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[12]
            );
        // Unlike most layouts here, this root is a RelativeLayout, and the cast throws if the
        // layout's root is anything else.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Saves this binding on the root so it can be fetched from that view.
        setRootTag(root);
        // Marks the binding dirty, which schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero means a rebind is pending, and only bit 0 is used.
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
        // There are no variables, so the argument is ignored, and true is returned whatever the
        // id.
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
            // There are no expressions, so this pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
