/*
 * Shows route detail lines as a plain list, one string per row, in the order of the list given to
 * the constructor through BaseRecyclerAdapter. Rows have no click handling.
 */
package com.renvitec.dd2002.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qimiguo.waze.R;

import java.util.List;

/**
 * @describe: 路线详情的信息Adapter
 */

public class RouteDetailsAdapter extends BaseRecyclerAdapter<String> {

    public interface OnItemClickListener {
    }


    public RouteDetailsAdapter(Context context, List<String> data) {
        super(context, data);

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TextView textView = holder.rootView.findViewById(R.id.text_details);
        String data = getItems().get(position);
        textView.setText(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.item_route_details, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The argument is discarded, so no listener is stored and row taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

    }
}
