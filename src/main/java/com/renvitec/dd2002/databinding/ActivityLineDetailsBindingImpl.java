/*
 * Builds the map screen's views and its nested binding out of one mapping pass, then keeps the two
 * in step. The outer binding treats the nested one as its only observed field. Two dirty bits are
 * used: 0x2 for a full invalidation and 0x1 for a change reported by the nested binding.
 * executeBindings clears both bits and then has the nested binding run its own pending work. The
 * lifecycle owner is passed down the same way.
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
 * Binding for the activity_line_details layout, which has no variables: it holds the root and 28
 * views with ids, and the included bottom_sheet_navigation2 binding, and rebinding only clears the
 * dirty flag (each step is passed on to the included binding).
 */
public class ActivityLineDetailsBindingImpl extends ActivityLineDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-one entries, matching the slot count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The view in slot 1 (bottomSheet) includes bottom_sheet_navigation2, whose binding is
        // placed in slot 2, so slot 2 holds a binding object rather than a view.
        sIncludes.setIncludes(1, 
            new String[] {"bottom_sheet_navigation2"},
            new int[] {2},
            new int[] {R.layout.bottom_sheet_navigation2});
        // Plain ids take slots 3 to 30, after the root at 0 and the include pair at 1 and 2: 28
        // ids in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.topLayout, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.searchText, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
        sViewsWithIds.put(R.id.appNameText, 8);
        sViewsWithIds.put(R.id.mapTipView, 9);
        sViewsWithIds.put(R.id.mapControlLayout, 10);
        sViewsWithIds.put(R.id.layerButton, 11);
        sViewsWithIds.put(R.id.trafficButton, 12);
        sViewsWithIds.put(R.id.trafficImage, 13);
        sViewsWithIds.put(R.id.zoomInButton, 14);
        sViewsWithIds.put(R.id.zoomOutButton, 15);
        sViewsWithIds.put(R.id.locateButton, 16);
        sViewsWithIds.put(R.id.infoLayout, 17);
        sViewsWithIds.put(R.id.poiLayout, 18);
        sViewsWithIds.put(R.id.poiNameText, 19);
        sViewsWithIds.put(R.id.poiAddressText, 20);
        sViewsWithIds.put(R.id.homeLayout, 21);
        sViewsWithIds.put(R.id.homeNameText, 22);
        sViewsWithIds.put(R.id.homeAddressText, 23);
        sViewsWithIds.put(R.id.actionLayout, 24);
        sViewsWithIds.put(R.id.collectImage, 25);
        sViewsWithIds.put(R.id.setHomeText, 26);
        sViewsWithIds.put(R.id.streetViewButton, 27);
        sViewsWithIds.put(R.id.routeButton, 28);
        sViewsWithIds.put(R.id.startNaviButton, 29);
        sViewsWithIds.put(R.id.adContainer, 30);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityLineDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 = root + include container + nested binding + 28 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ActivityLineDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the nested binding, handled as id 0 in onFieldChange.
        // Arguments are cast in parameter order, so bottomSheet (slot 1) and busDetails (slot 2)
        // appear fifth and sixth.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[30]
            , (TextView) bindings[8]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (BottomSheetNavigation2Binding) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[25]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[11]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[9]
            , (MapView) bindings[3]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[28]
            , (TextView) bindings[6]
            , (TextView) bindings[26]
            , (TextView) bindings[29]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            );
        // The root here is a CoordinatorLayout, unlike the LinearLayout roots elsewhere.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // bottomSheet has no entry in sViewsWithIds; it was found through its tag as the include's
        // container, so that tag is cleared like the root's.
        this.bottomSheet.setTag(null);
        // Makes this binding the container of busDetails, so rebind requests from the nested
        // binding are routed through this one.
        setContainedBinding(this.busDetails);
        setRootTag(root);
        // mDirtyFlags starts as all ones; this replaces it with 0x2, marks busDetails dirty and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, so a 0x1 bit set earlier is dropped; 0x2 alone still makes the
                // binding pending.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is marked dirty before the rebind is scheduled, so the
        // executeBindingsOn call at the end of executeBindings has work to do.
        busDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags clear, this binding reports pending work while the nested one
        // has any.
        if (busDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables to store; each id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base binding takes the owner first, then the same owner goes to busDetails, so both
        // bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        busDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is known; any other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onBusDetailsChanged((BottomSheetNavigation2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true; any other id changes nothing and returns false.
     * Example: just after invalidateAll the flags are 0x2, and a field-0 change turns them into
     * 0x3.
     */
    public final boolean onBusDetailsChanged(BottomSheetNavigation2Binding busDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR keeps any 0x2 invalidation already pending.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Both bits are cleared, though no view of this layout is written from them.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work after the outer flags are cleared, outside the
        // lock.
        executeBindingsOn(busDetails);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
