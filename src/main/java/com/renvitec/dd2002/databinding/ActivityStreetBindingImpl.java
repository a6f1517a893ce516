/*
 * Binds a layout whose root is a LinearLayout. mapBindings fills a twelve-slot array, and the
 * constructor hands slots 1 to 11 to the base class while keeping slot 0 as the root. The flag
 * methods report one pending rebind until executeBindings clears it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.qimiguo.waze.R;

/**
 * Binding for the activity_street layout, which has no variables: it holds the root and 11 views
 * with ids, and rebinding only clears the dirty flag.
 */
public class ActivityStreetBindingImpl extends ActivityStreetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot; the triples 1-3, 4-6 and 7-9 cover tab, tabText and indicator
        // for each of the three groups.
        sViewsWithIds.put(R.id.tab1, 1);
        sViewsWithIds.put(R.id.tabText1, 2);
        sViewsWithIds.put(R.id.indicator1, 3);
        sViewsWithIds.put(R.id.tab2, 4);
        sViewsWithIds.put(R.id.tabText2, 5);
        sViewsWithIds.put(R.id.indicator2, 6);
        sViewsWithIds.put(R.id.tab3, 7);
        sViewsWithIds.put(R.id.tabText3, 8);
        sViewsWithIds.put(R.id.indicator3, 9);
        sViewsWithIds.put(R.id.search, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityStreetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is root slot 0 plus the 11 ids mapped above; a new id needs both a new slot and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityStreetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the base constructor's name order: indicator1 comes first
        // but sits in slot 3, and tab1 is fifth, read from slot 1.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[6]
            , (View) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (ViewPager2) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit this layout uses, so
                // hasPendingBindings stays true until executeBindings writes 0.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
