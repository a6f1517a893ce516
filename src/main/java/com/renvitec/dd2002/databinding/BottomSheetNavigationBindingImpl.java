/*
 * Ties the bottom_sheet_navigation layout's views to typed fields. The public constructor has
 * mapBindings walk the inflated tree into a 13-slot array, with the root in slot 0 and the other
 * views in the slots given by sViewsWithIds. The second constructor casts each slot to its field,
 * tags the root and marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags, and each one holds this object's lock while it uses the flags.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qimiguo.waze.R;

/**
 * Binding for the bottom_sheet_navigation layout, which has no variables: it holds the root and 12
 * views with ids, and rebinding only clears the dirty flag.
 */
public class BottomSheetNavigationBindingImpl extends BottomSheetNavigationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives each id a slot in the bindings array. Slot 0 is kept for the root, so these ids
        // take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRouteFirst, 1);
        sViewsWithIds.put(R.id.tvTimeFirst, 2);
        sViewsWithIds.put(R.id.tvDistanceFirst, 3);
        sViewsWithIds.put(R.id.layoutRouteSecond, 4);
        sViewsWithIds.put(R.id.tvTimeSecond, 5);
        sViewsWithIds.put(R.id.tvDistanceSecond, 6);
        sViewsWithIds.put(R.id.layoutRouteThird, 7);
        sViewsWithIds.put(R.id.tvTimeThird, 8);
        sViewsWithIds.put(R.id.tvDistanceThird, 9);
        sViewsWithIds.put(R.id.ivExpand, 10);
        sViewsWithIds.put(R.id.rvRouteDetail, 11);
        sViewsWithIds.put(R.id.btnStartNavi, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public BottomSheetNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: one root plus the 12 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public BottomSheetNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each argument is the
        // slot its id was given; for example, btnStartNavi sits in slot 12 and is passed first. A
        // view of another class throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Leaves the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending, and this layout uses only bit 0.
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
        // No variables exist, so the value is not stored, and true comes back for any id.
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
            // There are no expressions to evaluate, so running the bindings only resets the flags.
            // After that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
