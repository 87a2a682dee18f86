package com.galnelor.fnc.ui.base;

import com.galnelor.fnc.interfaces.listener.OnItemClickListener;

/**
 * Base of the older list adapters: the main version's BaseRecyclerViewAdapter, whose row listener is the
 * older OnItemClickListener (view, position).
 */
public abstract class BaseRecyclerViewAdapter<T> extends com.galnelor.fnc.base.BaseRecyclerViewAdapter<T> {

    protected OnItemClickListener mItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }
}
