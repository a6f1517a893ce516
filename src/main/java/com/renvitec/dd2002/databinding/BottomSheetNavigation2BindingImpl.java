/*
 * Binds a layout with a LinearLayout root and six id'd views, one of them a WarpLinearLayout. The
 * constructor maps seven slots and hands slots 1 to 6 to the base class. It then tags the root
 * with this binding and queues the first rebind.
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
import com.renvitec.dd2002.view.WarpLinearLayout;

/**
 * Binding for the bottom_sheet_navigation2 layout, which has no variables: it holds the root and 6
 * views with ids, and rebinding only clears the dirty flag.
 */
public class BottomSheetNavigation2BindingImpl extends BottomSheetNavigation2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // headerLayout takes slot 1 and bottomActionLayout slot 6; the casts in the three-argument
        // constructor rely on these exact numbers.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.routeContainer, 2);
        sViewsWithIds.put(R.id.routeInfoText, 3);
        sViewsWithIds.put(R.id.walkDistanceText, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.bottomActionLayout, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public BottomSheetNavigation2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root at slot 0 plus six ids; the count must grow with each id added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BottomSheetNavigation2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. bottomActionLayout leads the arguments though mapped to
        // slot 6, and recyclerView from slot 5 comes before routeContainer from slot 2, following
        // name order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (WarpLinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root's plain tag after mapBindings has used it to place views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the rebind rather than calling executeBindings at once.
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
            // Dropping the flag to 0 makes hasPendingBindings false until the next invalidateAll
            // sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
