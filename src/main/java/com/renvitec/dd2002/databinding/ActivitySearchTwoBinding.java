package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.dd2002.view.LoadMoreListView;

/**
 * Base binding for the second search layout. It differs from ActivitySearch3Binding by having a
 * ListView history and a recommend RecyclerView.
 */
public abstract class ActivitySearchTwoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final RelativeLayout cardResultLayout;

    @NonNull
    public final AppCompatEditText addressEditText;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final RelativeLayout noDatasLayout;

    @NonNull
    public final LinearLayout noHistoryLayout;

    @NonNull
    public final ListView historyListView;

    @NonNull
    public final RecyclerView recommendRecyclerView;

    @NonNull
    public final ImageView returnFinishImage;

    @NonNull
    public final LoadMoreListView searchListView;

    @NonNull
    public final TextView cleanAllText;

    @NonNull
    public final ImageView searchImage;

    /**
     * algiimg23, algint2, algint4 and searchLinLayout are accepted but not stored. Parameter order
     * must match the Impl's casts.
     */
    public ActivitySearchTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView algiimg23, TextView algint2, TextView algint4, LinearLayout bannerLayout
        , RelativeLayout cardResultLayout, AppCompatEditText addressEditText, ImageView clearImage
        , RelativeLayout noDatasLayout, LinearLayout noHistoryLayout, ListView historyListView
        , RecyclerView recommendRecyclerView, ImageView returnFinishImage, LoadMoreListView searchListView
        , RelativeLayout searchLinLayout, TextView cleanAllText, ImageView searchImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLayout = bannerLayout;
        this.cardResultLayout = cardResultLayout;
        this.addressEditText = addressEditText;
        this.clearImage = clearImage;
        this.noDatasLayout = noDatasLayout;
        this.noHistoryLayout = noHistoryLayout;
        // The historyListView field is the view mapped from recHistory, and recommendRecyclerView
        // is mapped from recView.
        this.historyListView = historyListView;
        this.recommendRecyclerView = recommendRecyclerView;
        this.returnFinishImage = returnFinishImage;
        this.searchListView = searchListView;
        this.cleanAllText = cleanAllText;
        this.searchImage = searchImage;
    }

}
