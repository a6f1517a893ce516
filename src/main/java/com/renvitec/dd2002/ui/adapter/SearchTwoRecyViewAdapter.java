/*
 * Shows past search keywords as text rows and hands a tapped keyword to the listener fixed at
 * construction. setItems puts the caller's list in place and redraws everything. Until setItems is
 * first called, the list is null and the adapter reports no rows. Construction also runs three
 * CacheUtils lookups: a config value, the payment check and a feature check.
 */
package com.renvitec.dd2002.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.constants.FeatureEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/*
 * 概括：历史搜索
 */
public class SearchTwoRecyViewAdapter extends RecyclerView.Adapter<SearchTwoRecyViewAdapter.HistoryViewHolder> {
    public List<String> items;
    public final OnItemClickListener listener;

    public SearchTwoRecyViewAdapter(OnItemClickListener listener) {
        this.listener = listener;
        CacheUtils.getConfig("mapvr_image_url_prefix", "https://static.example/mapvr/");
        CacheUtils.isNeedPay();
        CacheUtils.canUse(FeatureEnum.BEIDOU);
    }


    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public HistoryViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_start);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    /**
     * The null check lets the adapter be built without a listener; taps then do nothing.
     */
    private void onItemClicked(String keyword, View view) {
        if (listener != null) {
            listener.onItemClick(keyword);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SearchTwoRecyViewAdapter.HistoryViewHolder viewHolder, int position) {
        String keyword = items.get(position);
        viewHolder.textView.setText(keyword);
        viewHolder.itemView.setOnClickListener(view -> onItemClicked(keyword, view));
    }

    @NonNull
    @NotNull
    @Override
    public SearchTwoRecyViewAdapter.HistoryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_search_history, viewGroup, false);
        return new SearchTwoRecyViewAdapter.HistoryViewHolder(view);
    }

    /**
     * Keeps a reference to data, not a copy, so later edits to that list show after the next
     * notify. Null is allowed and gives an empty list.
     */
    public void setItems(List<String> data) {
        items = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
