/*
 * Lists saved places with name and address in two modes chosen by selectionMode. Outside selection
 * mode a row tap passes the place to the OnPoiSelectListener given at construction; in selection
 * mode a tap flips the place's check flag and redraws that row. checkAll, uncheckAll and
 * getCheckedItems all work on the check flag stored in each PoiBean, so the selection lives in the
 * data objects, not in the adapter.
 */
package com.renvitec.dd2002.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.PoiBean;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends BaseRecyclerAdapter<PoiBean>  {


    /**
     * 构造函数
     *
     * @param context        上下文
     * @param items 数据实体
     */
    public CollectAdapter(Context context, List<PoiBean> items, OnPoiSelectListener listener) {
        super(context, items);
        this.listener = listener;
    }

    public OnPoiSelectListener listener;

    /**
     * Setting this field does not redraw anything; rows keep their old icons until a notify call
     * rebinds them.
     */
    public boolean selectionMode;

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //用LayoutInflater加载每个列表子项的布局
        View rootView= LayoutInflater.from(getContext()).inflate(R.layout.adapter_collect, viewGroup,false);
        return new BaseRecyclerAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position){
        final PoiBean poiBean = getItems().get(position);
        LinearLayout rootLin=viewHolder.rootView.findViewById(R.id.rootLin);
        TextView tv_title=viewHolder.rootView.findViewById(R.id.title);
        TextView tv_context=viewHolder.rootView.findViewById(R.id.context);
        ImageView checkboxCollect=viewHolder.rootView.findViewById(R.id.checkboxCollect);
        tv_title.setText(poiBean.getName());
        tv_context.setText(poiBean.getAddress());
        // In selection mode the icon shows the checked or unchecked box; otherwise every row shows
        // the position marker.
        checkboxCollect.setImageResource(selectionMode ? poiBean.isCheck() ? R.mipmap.coll_box_s : R.mipmap.coll_box_n : R.mipmap.position_marker);
        rootLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectionMode)
                {
                    // The flag is flipped on the item at the position captured at bind, and only
                    // that row is rebound so its box icon changes.
                    getItems().get(position).setCheck(!poiBean.isCheck());
                    notifyItemChanged(position);

                }else
                {
                    listener.onPoiSelected(poiBean);
                }

            }
        });
    }



    public interface OnPoiSelectListener {
        /**
         * 收藏列表项点击处理事件。
         *
         * @param poi 位置信息
         */
        void onPoiSelected(PoiBean poi);
    }
    /**
     * 获取选中的收藏列表
     */
    public List<PoiBean> getCheckedItems() {
        List<PoiBean> items = getItems();
        List<PoiBean> result = new ArrayList<>();
        // Keeps list order and returns an empty list when nothing is checked.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isCheck()) {
                result.add(items.get(i));
            }
        }
        return result;
    }

    /**
     * 全选
     */
    public void checkAll() {
        List<PoiBean> items = getItems();
        // A null or empty list is left alone and triggers no redraw.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setCheck(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 全不选
     */
    public void uncheckAll() {
        List<PoiBean> items = getItems();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setCheck(false);
            }
            notifyDataSetChanged();
        }
    }

}
