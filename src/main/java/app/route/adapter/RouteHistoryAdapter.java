/*
 * Shows saved routes as rows of start and end names with a delete button. Row clicks and delete
 * clicks both go to one optional listener with the row's bean. The constructor flag hides the
 * start text and its image in every row.
 */
package app.route.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.RouteHistoryBean;

import java.util.List;

public class RouteHistoryAdapter extends BaseListAdapter<RouteHistoryBean> {

    public OnRouteHistoryActionListener listener;
    public boolean hideViews;

    public RouteHistoryAdapter(Context context, List<RouteHistoryBean> items, boolean hideTvStart) {
        super(context, items);
        hideViews = hideTvStart;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.item_route_history, parent, false);
        }
        // Visibility is set in both branches so a recycled row takes the current state, including
        // after the public hideViews field changes.
        if (hideViews) {
            ViewHolder.findView(convertView,R.id.visibleImg).setVisibility(View.GONE);
            ViewHolder.findView(convertView,R.id.text_start).setVisibility(View.GONE);
        } else {
            ViewHolder.findView(convertView,R.id.visibleImg).setVisibility(View.VISIBLE);
            ViewHolder.findView(convertView,R.id.text_start).setVisibility(View.VISIBLE);
        }
        LinearLayout itemView = ViewHolder.findView(convertView,R.id.itemView);
        TextView tvStart = ViewHolder.findView(convertView,R.id.text_start);
        TextView tvEnd = ViewHolder.findView(convertView,R.id.text_end);
        ImageView deleteBtn = ViewHolder.findView(convertView,R.id.btn_close);
        final RouteHistoryBean bean = items.get(position);
        // The start text is still filled when hidden, so showing it again needs no rebind of the
        // data.
        tvStart.setText(bean.getNameStart());
        tvEnd.setText(bean.getNameEnd());
        // New listeners are attached on every bind so a recycled view reports the bean of the row
        // it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when clicked, so one set after the rows were bound still
                // receives events; a null listener ignores the click.
                if(null != getListener())
                    getListener().onHistoryItemClick(bean);
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != getListener())
                    getListener().onRouteHistoryDelete(bean);
            }
        });
        return convertView;
    }

    private OnRouteHistoryActionListener getListener() {
        return listener;
    }

    /**
     * Sets the single listener that receives both delete and item-click events.
     */
    public void setOnRouteHistoryActionListener(OnRouteHistoryActionListener listener) {
        this.listener = listener;
    }

    public interface OnRouteHistoryActionListener {

        void onRouteHistoryDelete(RouteHistoryBean bean);
        void onHistoryItemClick(RouteHistoryBean bean);
    }

}
