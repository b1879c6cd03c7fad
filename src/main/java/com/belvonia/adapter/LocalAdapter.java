/*
 * Lists local audio entries by title and artist. Tapping a row toggles an options button so that
 * at most one row shows it at a time. Tapping that button opens the clip screen with the entry's
 * file path and title. The shown-row state lives in `checkboxUserIdList` and `lastTime`, which the
 * click listener updates and `onBindViewHolder` reads after `notifyDataSetChanged`.
 */
package com.belvonia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvonia.R;
import com.belvonia.activity.ClipActivity;
import com.belvonia.bean.Mp3Info;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:自定义RecyclerView适配器.
 */

public class LocalAdapter extends RecyclerView.Adapter<LocalAdapter.RecommendHolder> {
    //显示选项按钮的条目位置集合
    private List<Integer> checkboxUserIdList = new ArrayList<>();
    /**
     * May be null until `setData` is called; `getItemCount` then reports zero rows.
     */
    private List<Mp3Info> listData;
    private Context context;
    private TextView downloadProgress;
    //判断是否为同一条目被点击
    private boolean clickIdentical;
    //保存上一次被点击的条目
    private int lastTime;

    public LocalAdapter(Context context, List<Mp3Info> listData) {
        this.listData = listData;
        this.context = context;
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Every row uses the same layout; the view-type argument (named position here) is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_newest, viewGroup, false);
        RecommendHolder holder = new RecommendHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecommendHolder recommendHolder, final int position) {
        recommendHolder.xianShiXuanXiang.setTag(position);
        // The button shows only on the row whose position is in the list, and hides on every other
        // rebound row.
        if (checkboxUserIdList.contains(recommendHolder.xianShiXuanXiang.getTag())) {
            recommendHolder.xianShiXuanXiang.setVisibility(View.VISIBLE);
        } else {
            recommendHolder.xianShiXuanXiang.setVisibility(View.GONE);
        }
        recommendHolder.geQuMingChen.setText(listData.get(position).getTitle());
        recommendHolder.geQuGeShou.setText(listData.get(position).getArtist());
        // The row and its button share one listener type; `onClick` tells them apart by the view
        // passed in.
        recommendHolder.itemView.setOnClickListener(new itemClickListener(recommendHolder, position, listData.get(position)));
        recommendHolder.xianShiXuanXiang.setOnClickListener(new itemClickListener(recommendHolder, position, listData.get(position)));
    }

    private class itemClickListener implements View.OnClickListener {
        private RecommendHolder holder;
        private int position;
        private Mp3Info bean;

        private itemClickListener(RecommendHolder holder, int position, Mp3Info bean) {
            this.position = position;
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (v == holder.itemView) {
                // The list is cleared first so only the latest row can show its button. For
                // example, with lastTime 0, tapping row 4 shows it, tapping row 4 again hides it,
                // and tapping row 6 next shows row 6.
                checkboxUserIdList.clear();
                if (!clickIdentical) {
                    clickIdentical = true;
                    checkboxUserIdList.add(position);
                } else {
                    clickIdentical = false;
                }
                if (lastTime != position) {
                    clickIdentical = true;
                    checkboxUserIdList.add(position);
                }
                // Updated after both checks, so the next tap compares against this row.
                lastTime = position;
                notifyDataSetChanged();
            }
            switch (v.getId()) {
                case R.id.xianShi_xuanXiang:
                    JumpRecording("file://" + bean.getUrl(), bean.getTitle());
                    break;
            }
        }
    }

    /**
     * 跳转到剪辑页面
     */
    private void JumpRecording(String audioPath, String FileName) {
        // The extras are read under the keys "audioPath" and "mp3Name"; renaming them here
        // requires the same change in the receiving screen.
        Intent i = new Intent(context, ClipActivity.class);
        i.putExtra("audioPath", audioPath);
        i.putExtra("mp3Name", FileName);
        context.startActivity(i);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return listData == null ? 0 : listData.size();
    }

    public void setData(List<Mp3Info> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    class RecommendHolder extends RecyclerView.ViewHolder {
        TextView geQuMingChen;
        TextView geQuGeShou;
        Button xianShiXuanXiang;

        RecommendHolder(View itemView) {
            super(itemView);
            geQuMingChen = (TextView) itemView.findViewById(R.id.geQu_mingChen);
            geQuGeShou = (TextView) itemView.findViewById(R.id.geQu_geShou);
            xianShiXuanXiang = (Button) itemView.findViewById(R.id.xianShi_xuanXiang);
        }
    }
}
