/*
 * Shows one category row, an icon and a name, in a RecyclerView, and opens ClassifiedMusicActivity
 * when the row is tapped. The base holder inflates item_classification and provides context and
 * the inherited data field. onRefreshView fills the two views, and onClick reads the same data
 * when it builds the intent.
 */
package com.belvonia.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvonia.R;
import com.belvonia.activity.ClassifiedMusicActivity;
import com.belvonia.base.BaseAdapterRV;
import com.belvonia.base.BaseHolderRV;
import com.belvonia.bean.Classification;

/**
 * 分类条目: 图标和名字, 点击进入该分类的歌曲列表
 */
public class ClassificationHolder extends BaseHolderRV<Classification> implements View.OnClickListener {
    private ImageView fenLeiIcon;
    private TextView fenLeiName;

    public ClassificationHolder(Context context, ViewGroup parent, BaseAdapterRV<Classification> adapter, int viewType) {
        super(context, parent, adapter, viewType, R.layout.item_classification);
        fenLeiIcon = (ImageView) itemView.findViewById(R.id.fenLei_icon);
        fenLeiName = (TextView) itemView.findViewById(R.id.fenLei_name);
        // The whole row is the click target, so one listener set at construction serves every item
        // this holder later shows.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void onRefreshView(Classification data, int position) {
        fenLeiIcon.setImageResource(data.getIcon());
        fenLeiName.setText(data.getName());
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, ClassifiedMusicActivity.class);
        // Both extras carry the category name. No icon value is passed on.
        intent.putExtra("iconName", data.getName());
        intent.putExtra("type", data.getName());
        context.startActivity(intent);
    }
}
