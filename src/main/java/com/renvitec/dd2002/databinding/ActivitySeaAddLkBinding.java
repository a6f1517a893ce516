/*
 * Exposes the address search screen's views as public final fields: a RecyclerView inside a
 * SmartRefreshLayout, an AppCompatEditText, four image views, five linear layouts and a text view.
 * The subclass supplies all thirteen in a fixed order, and the constructor copies each one into a
 * field, often under a name unlike its layout id.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySeaAddLkBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final LinearLayout leftAlgLayout;

    @NonNull
    public final LinearLayout llResultTitle;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llResult;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final TextView tvType;

    /**
     * Four ImageView and five LinearLayout parameters sit side by side. A swap in the caller
     * compiles and fills the wrong field, so this order must match the Impl's argument list
     * exactly.
     */
    public ActivitySeaAddLkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout, RecyclerView addressRecycler, SmartRefreshLayout addressRefreshLayout
        , AppCompatEditText addressEditText, ImageView backImage, ImageView setImage, ImageView clearImage
        , LinearLayout leftAlgLayout, LinearLayout visibleTitleLayout, LinearLayout noSearchInfoLayout
        , LinearLayout searchResultContainer, ImageView searchImage, TextView setsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.recyclerView = addressRecycler;
        this.refreshLayout = addressRefreshLayout;
        // The layout ids differ from the field names, for example etAddress becomes
        // etSearch. Only the Impl's slot map links them.
        this.etSearch = addressEditText;
        this.backImage = backImage;
        // ivType and tvType receive the views the Impl reads from the imgSet and tvSets ids, which
        // are slots 2 and 3.
        this.ivType = setImage;
        this.ivClear = clearImage;
        this.leftAlgLayout = leftAlgLayout;
        // llResultTitle, llEmpty and llResult take the linVisibleTitle, llNotSearchInfo and
        // llSearchResultContainer views, which are slots 8, 9 and 10.
        this.llResultTitle = visibleTitleLayout;
        this.llEmpty = noSearchInfoLayout;
        this.llResult = searchResultContainer;
        this.searchImage = searchImage;
        this.tvType = setsText;
    }

}
