/*
 * Holds the views of a second search screen as public final fields: an edit text with clear,
 * search and return images, a LoadMoreListView for results, a ListView for history, a RecyclerView
 * for another list, and empty-state and banner layouts. The subclass passes sixteen views in a
 * fixed order, and the constructor stores twelve of them under names that often differ from their
 * layout ids.
 */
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

public abstract class ActivitySearchTwoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final RelativeLayout cardResultLayout;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final RelativeLayout noDatasLayout;

    @NonNull
    public final LinearLayout historyEmptyView;

    @NonNull
    public final ListView historyList;

    @NonNull
    public final RecyclerView hotSearchList;

    @NonNull
    public final ImageView returnFinishImage;

    @NonNull
    public final LoadMoreListView resultListView;

    @NonNull
    public final TextView clearHistoryButton;

    @NonNull
    public final ImageView searchImage;

    /**
     * This order matches the Impl's casts: historyListView is slot 14 as a ListView, and
     * recommendRecyclerView is slot 10 as a RecyclerView. Swapping same-typed neighbours compiles
     * but stores the wrong view.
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
        // etSearch and ivClear take the views with ids etAddress and ivClear, slots 2 and 3 in the
        // Impl.
        this.etSearch = addressEditText;
        this.ivClear = clearImage;
        this.noDatasLayout = noDatasLayout;
        // historyEmptyView is the linNotDatasHistory view in slot 15.
        this.historyEmptyView = noHistoryLayout;
        // The historyList field is the view mapped from recHistory, and hotSearchList
        // is mapped from recView.
        this.historyList = historyListView;
        this.hotSearchList = recommendRecyclerView;
        this.returnFinishImage = returnFinishImage;
        this.resultListView = searchListView;
        // clearHistoryButton is the tvCleanAll view, cast to TextView for this layout, so it can
        // be given text directly.
        this.clearHistoryButton = cleanAllText;
        this.searchImage = searchImage;
    }

}
