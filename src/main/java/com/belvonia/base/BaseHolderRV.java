/*
 * Base item holder: the constructor inflates the row layout, and setData stores the current item
 * before calling the subclass's onRefreshView. Subclasses can therefore read data and adapter in
 * their handlers.
 */
package com.belvonia.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 通用ViewHolder: 加载布局, 保存当前条目的数据
 */
public abstract class BaseHolderRV<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected BaseAdapterRV<T> adapter;
    protected T data;

    public BaseHolderRV(Context context, ViewGroup parent, BaseAdapterRV<T> adapter, int viewType, int layoutId) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // given so that the layout params resolve.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        this.context = context;
        this.adapter = adapter;
    }

    public void setData(T data, int position) {
        // Stored before the refresh so that onRefreshView and later click handlers see the same
        // item.
        this.data = data;
        onRefreshView(data, position);
    }

    protected abstract void onRefreshView(T data, int position);
}
