/*
 * Shows previously chosen places as rows of names and hands the tapped place to the
 * OnHistoryItemClickListener set through setOnItemClickListener. Until a listener is set, taps are
 * ignored.
 */
package com.renvitec.dd2002.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.PoiBean;

import java.util.List;

public class HomeHistoryAdapter extends BaseRecyclerAdapter<PoiBean> {

    /**
     * 构造函数
     *
     * @param context        上下文
     * @param items 数据实体
     */
    public HomeHistoryAdapter(Context context, List<PoiBean> items) {
        super(context, items);
    }

    /**
     * Stays null until setOnItemClickListener is called, which is why the click handler checks it.
     */
    public HomeHistoryAdapter.OnHistoryItemClickListener listener;

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //用LayoutInflater加载每个列表子项的布局
        View rootView= LayoutInflater.from(getContext()).inflate(R.layout.adapter_search_history, viewGroup,false);
        return new BaseRecyclerAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position){
        TextView historyTextStart = viewHolder.rootView.findViewById(R.id.text_start);
        historyTextStart.setText(getItems().get(position).getName());
        // The handler reads the item at tap time from the current list, at the position captured
        // during bind.
        viewHolder.rootView.findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null)
                {
                    listener.onHistoryItemClick(getItems().get(position));
                }
            }
        });
    }

    public void setOnItemClickListener(HomeHistoryAdapter.OnHistoryItemClickListener listener){
        this.listener=listener;
    }

    public interface OnHistoryItemClickListener{
        void onHistoryItemClick(PoiBean poi);
    }
}
