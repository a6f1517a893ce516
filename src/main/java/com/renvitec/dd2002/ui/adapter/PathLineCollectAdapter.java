/*
 * Lists saved points of interest by name. A tap either opens an entry or, while selectionMode is
 * on, toggles its checked flag. Rows come from BaseRecyclerAdapter's item list, so checked state
 * stays on those same beans.
 */
package com.renvitec.dd2002.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.PoiBean;

public class PathLineCollectAdapter extends BaseRecyclerAdapter<PoiBean> {

    /**
     * Read on each tap rather than at bind time, so switching it changes what the next click does
     * without a rebind.
     */
    public boolean selectionMode = false;

    public OnItemClickListener listener;

    protected PathLineCollectAdapter() {
        super(null, null);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_line_collect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PoiBean bean = getItems().get(position);
        LinearLayout rootLin = holder.rootView.findViewById(R.id.rootLin);
        TextView title = holder.rootView.findViewById(R.id.title);
        title.setText(bean.getName());
        rootLin.setOnClickListener(v -> {
            if (selectionMode) {
                getItems().get(position).setCheck(!bean.isCheck());
                notifyItemChanged(position);
            } else {
                listener.onItemClick(bean);
            }
        });

    }


    public interface OnItemClickListener {
        void onItemClick(PoiBean bean);
    }

}
