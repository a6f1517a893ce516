/*
 * Lists past search strings one per row and passes the clicked string to an optional listener.
 */
package app.route.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qimiguo.waze.R;

import java.util.List;

/**
 * 路线规划页面搜索搜索历史的适配器
 * */

public class SearchHistoryAdapter extends BaseListAdapter<String> {

    public OnSearchHistoryClickListener listener;

    public SearchHistoryAdapter(Context context, List<String> items) {
        super(context,items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(null == convertView){
            convertView = getInflater().inflate(R.layout.adapter_search_history,parent,false);
        }
        TextView tvName = ViewHolder.findView(convertView,R.id.text_start);
        View rootView = ViewHolder.findView(convertView,R.id.rootSearchHistory);
        // The click reads the list at this position when it happens rather than at bind time, so
        // it reports whatever string is there then.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener ignores the click.
                if(null != getListener())
                    getListener().onSearchHistoryClick(items.get(position));
            }
        });
        // The same string is both displayed and handed to the listener, so the row shows exactly
        // what the click reports.
        tvName.setText(items.get(position));
        return convertView;
    }

    private OnSearchHistoryClickListener getListener(){
        return listener;
    }

    /**
     * Sets the click listener; the value passed to it is the history string itself, which callers
     * treat as a search keyword.
     */
    public void setOnSearchHistoryClickListener(OnSearchHistoryClickListener listener){
        this.listener = listener;
    }

    public interface OnSearchHistoryClickListener {

        void onSearchHistoryClick(String keyword);
    }
}
