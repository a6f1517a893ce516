/*
 * Keeps a list and a context for RecyclerView adapters whose subclasses inflate and bind rows
 * through one shared ViewHolder that holds only the row's root view. The row count follows the
 * current list, so subclasses read rows through getItems and replace the list through setItems or
 * updateItems.
 */
package com.renvitec.dd2002.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView列表适配器。封装一些RecyclerView通用方法，简化使用。
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    //列表数据
    public List<T> items;
    //上下文
    public Context context;

    public BaseRecyclerAdapter(Context context, List<T> items){
        this.context = context;
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // The ArrayList constructor copies the given list, so later changes to the caller's list
        // do not reach the adapter, and then every row is redrawn.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void updateItems(List<T> items,boolean isUpdate) {
        // With isUpdate true only the reference is swapped and no notify call is made, so rows
        // show the new data at the next redraw; with false it goes through setItems.
        if (isUpdate) {
            this.items = items;
        } else {
            setItems(items);
        }
    }

    public Context getContext(){
        return context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public ViewHolder(View view){
            super(view);
            rootView = view;
        }
    }

    @NonNull
    @Override
    public abstract ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i);

    @Override
    public abstract void onBindViewHolder(@NonNull ViewHolder viewHolder, int i);
}
