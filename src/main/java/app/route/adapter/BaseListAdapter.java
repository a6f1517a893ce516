/*
 * Keeps the list of items behind a ListView adapter and answers count, item and id from it, so
 * subclasses only need to supply getView and can read the public items and context directly. The
 * list can be swapped by reference, refilled in place or appended to. The nested ViewHolder caches
 * each row's child views in that row's tag, so repeated binds of a recycled row skip findViewById.
 */
package app.route.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter基类，提供items的管理，以及为派生类提供通用成员
 */

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context context;
    public List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so an adapter built with null shows an empty ListView.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    public void setItems(List<T> list, boolean refresh) {
        // With refresh true the caller's list object becomes the backing list; otherwise its
        // contents are copied into the current list by replaceItems.
        if (refresh) {
            this.items = list;
        } else {
            replaceItems(list);
        }
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * 替换items的所有项，若列表为空，则置空列表
     */
    public void replaceItems(List<T> list) {
        // With no current list, the passed list is kept by reference; otherwise the current list
        // is cleared in place and refilled, and a null argument leaves it empty.
        if (items == null) {
            items = list;
        } else {
            items.clear();
            if (null != list)
                items.addAll(list);
        }
    }

    /**
     * 把list追加到当前items
     */
    public void appendItems(List<T> list) {
        // With no current list, the passed list becomes the backing list by reference.
        if (items == null) {
            items = list;
        } else {
            items.addAll(list);
        }
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    /**
     * 用于搞定ListView getView()里面冗长的findviewbyid的问题，替代人工创建ViewHolder的方式
     */
    public static class ViewHolder {

        /**
         * 获取View的引用
         * 使用本类，不用派生类去创建ViewHolder与维护它成员及其映射小控件的引用了
         *
         * @param id          小控件在View的id
         * @return View的引用
         */
        public static <T extends View> T findView(View convertView, int id) {
            // The tag holds a SparseArray keyed by view id; the first lookup on a new row creates
            // it and stores it on the row.
            SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
            if (holder == null) {
                holder = new SparseArray<>();
                convertView.setTag(holder);
            }
            View target = holder.get(id);
            // A cached view is returned without searching; an id that is not found is stored as
            // null, so it is searched again next time.
            if (target == null) {
                target = convertView.findViewById(id);
                holder.put(id, target);
            }
            return (T) target;
        }
    }
}
