package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for the address search layout. Each field is handed in by the Impl in constructor
 * order.
 */
public abstract class ActivitySeaAddLkBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLinearLayout;

    @NonNull
    public final RecyclerView addressRecycler;

    @NonNull
    public final SmartRefreshLayout addressRefreshLayout;

    @NonNull
    public final AppCompatEditText addressEditText;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView setImage;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final LinearLayout leftAlgLayout;

    @NonNull
    public final LinearLayout visibleTitleLayout;

    @NonNull
    public final LinearLayout noSearchInfoLayout;

    @NonNull
    public final LinearLayout searchResultContainer;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final TextView setsText;

    /**
     * The order here is positional. Reordering the parameters without changing the Impl's casts
     * silently assigns views to the wrong fields.
     */
    public ActivitySeaAddLkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLinearLayout, RecyclerView addressRecycler, SmartRefreshLayout addressRefreshLayout
        , AppCompatEditText addressEditText, ImageView backImage, ImageView setImage, ImageView clearImage
        , LinearLayout leftAlgLayout, LinearLayout visibleTitleLayout, LinearLayout noSearchInfoLayout
        , LinearLayout searchResultContainer, ImageView searchImage, TextView setsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.addressRecycler = addressRecycler;
        this.addressRefreshLayout = addressRefreshLayout;
        // The layout ids differ from the field names, for example etAddress becomes
        // addressEditText. Only the Impl's slot map links them.
        this.addressEditText = addressEditText;
        this.backImage = backImage;
        this.setImage = setImage;
        this.clearImage = clearImage;
        this.leftAlgLayout = leftAlgLayout;
        this.visibleTitleLayout = visibleTitleLayout;
        this.noSearchInfoLayout = noSearchInfoLayout;
        this.searchResultContainer = searchResultContainer;
        this.searchImage = searchImage;
        this.setsText = setsText;
    }

}
