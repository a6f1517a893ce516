/*
 * Shows search suggestions, each with an icon and a title, and passes the tapped title as plain
 * text to the listener given at construction. The adapter owns its item list: setItems replaces
 * the contents and redraws every row. Each bind sets a new click handler for that row's bean. All
 * rows share one view type and report no stable id.
 */
package com.renvitec.dd2002.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.SearchItemBean;

import java.util.ArrayList;
import java.util.List;

public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemAdapter.ItemViewHolder> {
    /**
     * Editing this list directly does not notify the RecyclerView; setItems does.
     */
    public List<SearchItemBean> items = new ArrayList<SearchItemBean>();

    public SearchItemAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    public OnItemClickListener listener;


    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;

        public TextView titleView;
        public LinearLayout rootView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
            iconView = itemView.findViewById(R.id.img);
            rootView = itemView.findViewById(R.id.root);
        }

    }

    /**
     * Only the title string is passed on, not the bean or its icon.
     */
    private void onItemClicked(SearchItemBean mSearchItemBean, View view) {
        listener.onItemClick(mSearchItemBean.title);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
        SearchItemBean mSearchItemBean = items.get(position);
        viewHolder.titleView.setText(mSearchItemBean.title);
        viewHolder.rootView.setOnClickListener(view -> onItemClicked(mSearchItemBean, view));
        viewHolder.iconView.setImageResource(mSearchItemBean.icon);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_item, null, false);
        return new ItemViewHolder(view);
    }

    /**
     * Copies the entries instead of keeping data, so later edits to the caller's list are not
     * seen. data must not be null. Passing this adapter's own items list empties it, because clear
     * runs before addAll.
     */
    public void setItems(List<SearchItemBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Every position gets the same id, -1, which RecyclerView treats as no id.
     */
    @Override
    public long getItemId(int position) {
        return -1L;
    }

    @Override
    public int getItemViewType(int position) {
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    /**
     * Empty body, so a call leaves the stable-id setting inherited from RecyclerView.Adapter
     * unchanged.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }
}
