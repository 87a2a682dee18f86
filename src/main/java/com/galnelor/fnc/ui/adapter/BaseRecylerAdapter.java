package com.galnelor.fnc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.fnc.view.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the older lists: holds the rows in mList, inflates each row from the layout given to the
 * constructor (subclasses without one make their own holders) and fills it in convert. A click on a row
 * goes to the listener set with setOnItemClickLitener.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mList = new ArrayList<>();
    private int mLayoutId;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public BaseRecylerAdapter(Context context) {
        this(context, 0);
    }

    public BaseRecylerAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
    }

    public BaseRecylerAdapter(Context context, List<T> list, int layoutId) {
        this(context, layoutId);
        setListItem(list);
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(mLayoutInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyRecylerViewHolder holder, int position) {
        convert(holder, position);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    /** Shows the given rows in place of the present ones (none for null). */
    public void setListItem(List<T> list) {
        mList.clear();
        addAllItem(list);
    }

    /** Adds the given rows after the present ones. */
    public void addAllItem(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        mList.clear();
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mList;
    }

    public void setDataList(List<T> list) {
        setListItem(list);
    }

    public void addAll(List<T> list) {
        addAllItem(list);
    }
}
