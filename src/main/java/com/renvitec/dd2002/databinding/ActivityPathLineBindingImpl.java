/*
 * Binds the route planning layout, which has a map, two address fields, travel-mode tabs, home and
 * company shortcuts, result, history and bus-route lists, and an included bottom_sheet_navigation
 * layout. mapBindings fills a 46-slot array. The included layout is placed in slot 2 and is the
 * binding's one observed local field. Rebinds, lifecycle owners and pending checks are forwarded
 * to the nested layoutRouteDetail binding, so the outer and inner bindings rebind together.
 * mDirtyFlags bit 1 means "invalidate all" and bit 0 means "the included binding changed".
 */
package com.renvitec.dd2002.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.renvitec.dd2002.view.LoadMoreListView;

public class ActivityPathLineBindingImpl extends ActivityPathLineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 46 matches the array size passed to mapBindings (slots 0 to 45).
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // Within the view in slot 1, the bottom_sheet_navigation layout is included and its
        // binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"bottom_sheet_navigation"},
            new int[] {2},
            new int[] {com.qimiguo.waze.R.layout.bottom_sheet_navigation});
        // Ids take slots 3 to 45; slots 0 to 2 are the root, the include's parent and the include
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.qimiguo.waze.R.id.routeMap, 3);
        sViewsWithIds.put(com.qimiguo.waze.R.id.llMapNoContainer, 4);
        sViewsWithIds.put(com.qimiguo.waze.R.id.tvMapNo, 5);
        sViewsWithIds.put(com.qimiguo.waze.R.id.viewWhiteBg, 6);
        sViewsWithIds.put(com.qimiguo.waze.R.id.returnFinish3, 7);
        sViewsWithIds.put(com.qimiguo.waze.R.id.linRequestFocus, 8);
        sViewsWithIds.put(com.qimiguo.waze.R.id.etAddress1, 9);
        sViewsWithIds.put(com.qimiguo.waze.R.id.ivClear, 10);
        sViewsWithIds.put(com.qimiguo.waze.R.id.linRequestFocus2, 11);
        sViewsWithIds.put(com.qimiguo.waze.R.id.etAddress2, 12);
        sViewsWithIds.put(com.qimiguo.waze.R.id.ivClear2, 13);
        sViewsWithIds.put(com.qimiguo.waze.R.id.imgChange, 14);
        sViewsWithIds.put(com.qimiguo.waze.R.id.linZiJia, 15);
        sViewsWithIds.put(com.qimiguo.waze.R.id.i1, 16);
        sViewsWithIds.put(com.qimiguo.waze.R.id.tv1, 17);
        sViewsWithIds.put(com.qimiguo.waze.R.id.linGongJiao, 18);
        sViewsWithIds.put(com.qimiguo.waze.R.id.i2, 19);
        sViewsWithIds.put(com.qimiguo.waze.R.id.tv2, 20);
        sViewsWithIds.put(com.qimiguo.waze.R.id.linBuXing, 21);
        sViewsWithIds.put(com.qimiguo.waze.R.id.i3, 22);
        sViewsWithIds.put(com.qimiguo.waze.R.id.tv3, 23);
        sViewsWithIds.put(com.qimiguo.waze.R.id.linBgBody, 24);
        sViewsWithIds.put(com.qimiguo.waze.R.id.homeSetLine, 25);
        sViewsWithIds.put(com.qimiguo.waze.R.id.clickHomes, 26);
        sViewsWithIds.put(com.qimiguo.waze.R.id.imgHOme, 27);
        sViewsWithIds.put(com.qimiguo.waze.R.id.tvHome, 28);
        sViewsWithIds.put(com.qimiguo.waze.R.id.setHomeDot, 29);
        sViewsWithIds.put(com.qimiguo.waze.R.id.clickCompanys, 30);
        sViewsWithIds.put(com.qimiguo.waze.R.id.imgCompany, 31);
        sViewsWithIds.put(com.qimiguo.waze.R.id.tvCompany, 32);
        sViewsWithIds.put(com.qimiguo.waze.R.id.setCompanyHasDataDot, 33);
        sViewsWithIds.put(com.qimiguo.waze.R.id.cardResult, 34);
        sViewsWithIds.put(com.qimiguo.waze.R.id.searListView, 35);
        sViewsWithIds.put(com.qimiguo.waze.R.id.linNotDatas, 36);
        sViewsWithIds.put(com.qimiguo.waze.R.id.llHistory, 37);
        sViewsWithIds.put(com.qimiguo.waze.R.id.historyRelHeader, 38);
        sViewsWithIds.put(com.qimiguo.waze.R.id.ivDeleteAllHistory, 39);
        sViewsWithIds.put(com.qimiguo.waze.R.id.linSearHistoryRoot, 40);
        sViewsWithIds.put(com.qimiguo.waze.R.id.tip1, 41);
        sViewsWithIds.put(com.qimiguo.waze.R.id.listHistory, 42);
        sViewsWithIds.put(com.qimiguo.waze.R.id.notHistorysLins, 43);
        sViewsWithIds.put(com.qimiguo.waze.R.id.cardlistBusRoute, 44);
        sViewsWithIds.put(com.qimiguo.waze.R.id.listBusRoute, 45);
    }

    public ActivityPathLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 46 = slots 0 through 45.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    public ActivityPathLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed; onFieldChange treats local field 0 as a
        // BottomSheetNavigationBinding. Slot 0 is cast to a CoordinatorLayout and slot 2 to the
        // included binding, so these must match the layout.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[26]
            , (AppCompatEditText) bindings[9]
            , (AppCompatEditText) bindings[12]
            , (RelativeLayout) bindings[38]
            , (LinearLayout) bindings[25]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (ImageView) bindings[22]
            , (ImageView) bindings[14]
            , (ImageView) bindings[31]
            , (ImageView) bindings[27]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[39]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[40]
            , (LinearLayout) bindings[15]
            , (ListView) bindings[45]
            , (ListView) bindings[42]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[43]
            , (ImageView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (MapView) bindings[3]
            , (LoadMoreListView) bindings[35]
            , (ImageView) bindings[33]
            , (ImageView) bindings[29]
            , (ImageView) bindings[41]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[32]
            , (TextView) bindings[28]
            , (TextView) bindings[5]
            , (BottomSheetNavigationBinding) bindings[2]
            , (View) bindings[6]
            );
        // Clears the mapping tags on the two views the superclass stores as rootLayout and
        // layoutBottomPlaceholder.
        this.rootLayout.setTag(null);
        this.layoutBottomPlaceholder.setTag(null);
        // Marks layoutRouteDetail as contained in this binding, so its rebind requests are routed
        // through this outer binding.
        setContainedBinding(this.layoutRouteDetail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the "invalidate all" bit, and leaves bit 0 for notifications from
                // the included binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so a full rebind covers both layouts.
        layoutRouteDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding also counts as pending while the nested binding still has work to do,
        // even when its own flag is 0.
        if (layoutRouteDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner, so the two stay in step.
        layoutRouteDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed field; any other id returns false.
            case 0 :
                return onBottomSheetNavigationChanged((BottomSheetNavigationBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onBottomSheetNavigationChanged(BottomSheetNavigationBinding bottomSheetNavigation, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the data-binding id for "all properties", so only a whole-object change
            // on the included binding marks this binding dirty.
            case 0: {
                synchronized(this) {
                        // Sets bit 0 and keeps bit 1 if it is already set; for example, 0x2
                        // becomes 0x3.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the caller that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All bits are dropped, because this layout has no expressions of its own to evaluate.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings immediately, as part of this rebind.
        executeBindingsOn(layoutRouteDetail);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
