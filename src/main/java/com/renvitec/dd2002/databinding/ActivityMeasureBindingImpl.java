/*
 * Binds the measuring screen layout, which has a map view, action cards, area and distance texts
 * and an ad container, and has no data variables. mapBindings fills a 22-slot array, with the root
 * RelativeLayout in slot 0 and 21 id-bearing views in slots 1 to 21. The constructor forwards
 * those views to the superclass in its parameter order. Rebind bookkeeping is limited to one dirty
 * flag, which invalidateAll sets and executeBindings clears.
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qimiguo.waze.R;

public class ActivityMeasureBindingImpl extends ActivityMeasureBinding  {

    /**
     * This layout has no included layouts, so this stays null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers are array indexes that the constructor's casts depend on; slot 0 is left
     * for the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mMapView, 1);
        sViewsWithIds.put(R.id.llMapNoContainer, 2);
        sViewsWithIds.put(R.id.tvMapNo, 3);
        sViewsWithIds.put(R.id.linRight2, 4);
        sViewsWithIds.put(R.id.cardAdd, 5);
        sViewsWithIds.put(R.id.cardSubstart, 6);
        sViewsWithIds.put(R.id.cardPosition, 7);
        sViewsWithIds.put(R.id.layers, 8);
        sViewsWithIds.put(R.id.linRight5, 9);
        sViewsWithIds.put(R.id.imgDelete, 10);
        sViewsWithIds.put(R.id.imgReturn, 11);
        sViewsWithIds.put(R.id.topRel2, 12);
        sViewsWithIds.put(R.id.toolbars2, 13);
        sViewsWithIds.put(R.id.imgClickFinish, 14);
        sViewsWithIds.put(R.id.mTitle, 15);
        sViewsWithIds.put(R.id.llArea, 16);
        sViewsWithIds.put(R.id.tvArea, 17);
        sViewsWithIds.put(R.id.tvArea2, 18);
        sViewsWithIds.put(R.id.linLineaLayout1, 19);
        sViewsWithIds.put(R.id.tvDistance, 20);
        sViewsWithIds.put(R.id.adLayout, 21);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityMeasureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 = root slot 0 plus slots 1 through 21 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityMeasureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Slot 1 is cast to the amap MapView; if a different view
        // type is placed under mMapView in the layout, this cast fails at construction.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[2]
            , (com.amap.api.maps.MapView) bindings[1]
            , (TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is no longer needed after mapping, and setRootTag reuses that tag to
        // point back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and queues one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for "everything needs rebinding".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of this binding is observed, so the answer is always false.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no expression is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
