/*
 * Provides BaseAdapter's counting and lookup over the list passed in. In getView it takes a
 * ViewHolder for the row, has the subclass fill it through convert, and returns that holder's
 * view.
 */
package cn.taldemex.pfu.utils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用 ListView 适配器. Keeps the caller's list itself, not a copy, so changes to that list show
 * after notifyDataSetChanged; a null list shows no rows. Subclasses fill one row in convert.
 */
public abstract class MyListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public MyListAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mDatas = data;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // The list view asks only for positions below getCount, so a null list is never indexed
        // here.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Falls back to the parent's context when the adapter was built with a null context.
        ViewHolder holder = ViewHolder.get(mContext != null ? mContext : parent.getContext(), convertView, parent, mLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);
}
