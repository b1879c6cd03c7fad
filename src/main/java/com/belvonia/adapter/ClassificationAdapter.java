/*
 * Adapter for Classification items. BaseAdapterRV handles the list, and this class only supplies
 * the row holder: each one is a ClassificationHolder given the context, parent, this adapter and
 * the view type.
 */
package com.belvonia.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.belvonia.base.BaseAdapterRV;
import com.belvonia.base.BaseHolderRV;
import com.belvonia.bean.Classification;
import com.belvonia.holder.ClassificationHolder;

import java.util.List;

/**
 * 分类adapter
 */

public class ClassificationAdapter extends BaseAdapterRV<Classification> {
    public ClassificationAdapter(Context context, List<Classification> data) {
        super(context, data);
    }

    @Override
    public BaseHolderRV<Classification> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ClassificationHolder(context, parent, this, viewType);
    }
}
