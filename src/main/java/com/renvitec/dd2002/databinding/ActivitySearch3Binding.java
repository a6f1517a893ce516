/*
 * Holds the views of a search screen as public final fields: an edit text with clear, search and
 * return images, a LoadMoreListView for results, a RecyclerView for history, and layouts for a
 * banner and for empty results or history. The subclass passes sixteen views in a fixed order, and
 * the constructor assigns the ones these fields hold.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.dd2002.view.LoadMoreListView;

public abstract class ActivitySearch3Binding extends ViewDataBinding {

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
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final ImageView returnFinishImage;

    @NonNull
    public final LoadMoreListView searchListView;

    @NonNull
    public final RelativeLayout searchLinLayout;

    @NonNull
    public final LinearLayout cleanAllLayout;

    @NonNull
    public final ImageView searchImage;

    /**
     * The parameter order mirrors the Impl's casts one for one. For example, the seventh argument
     * is slot 11 (historyRelHeader) and the eighth is slot 3 (clearImage). Inserting or moving a
     * parameter shifts every later view into the wrong place.
     */
    public ActivitySearch3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView algiimg23, TextView algint2, TextView algint4, LinearLayout bannerLayout
        , RelativeLayout cardResultLayout, AppCompatEditText addressEditText, RelativeLayout historyRelHeader
        , ImageView clearImage, RelativeLayout noDatasLayout, LinearLayout noHistoryLayout
        , RecyclerView historyRecyclerView, ImageView returnFinishImage, LoadMoreListView searchListView
        , RelativeLayout searchLinLayout, LinearLayout cleanAllLayout, ImageView searchImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLayout = bannerLayout;
        this.cardResultLayout = cardResultLayout;
        this.addressEditText = addressEditText;
        this.clearImage = clearImage;
        this.noDatasLayout = noDatasLayout;
        this.noHistoryLayout = noHistoryLayout;
        // historyRecyclerView is the view with id recViewHistory1, and noHistoryLayout is the one
        // with id linNotDatasHistory.
        this.historyRecyclerView = historyRecyclerView;
        this.returnFinishImage = returnFinishImage;
        this.searchListView = searchListView;
        this.searchLinLayout = searchLinLayout;
        // cleanAllLayout is typed LinearLayout because the Impl casts the tvCleanAll view to
        // LinearLayout for this layout.
        this.cleanAllLayout = cleanAllLayout;
        this.searchImage = searchImage;
    }

}
