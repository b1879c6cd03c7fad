/*
 * Generic RecyclerView adapter over a List<T>. Subclasses supply only createViewHolder. Binding
 * hands each item and its position to BaseHolderRV.setData, and the holder redraws itself from
 * there. The list can be swapped at any time with setDatas, which triggers a full refresh.
 */
package com.belvonia.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用RecyclerView适配器, 子类只需提供ViewHolder
 */
public abstract class BaseAdapterRV<T> extends RecyclerView.Adapter<BaseHolderRV<T>> {
    protected Context context;
    protected List<T> datas;

    public BaseAdapterRV(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(List<T> datas) {
        // Stores the caller's list reference and redraws every row; later changes to that list
        // show only after another notify call.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public abstract BaseHolderRV<T> createViewHolder(Context context, ViewGroup parent, int viewType);

    @Override
    public BaseHolderRV<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolderRV<T> holder, int position) {
        // Relies on getItemCount bounding position; a list shrunk without a notify call would make
        // get() throw.
        holder.setData(datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be built before the data exists.
        return datas == null ? 0 : datas.size();
    }
}
