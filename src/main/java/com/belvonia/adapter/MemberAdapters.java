/*
 * Lists songs by name and composer, and lets the user reveal one row's action button and then open
 * ClipActivity on that song's audio. If the song is not already in the camera folder of external
 * storage, it is downloaded there first. Row taps drive a single-selection state
 * (checkboxUserIdList, clickIdentical, lastTime), and onBindViewHolder reads that state after each
 * notifyDataSetChanged to show or hide each button. One non-cancelable progress dialog and its
 * text view are built in the constructor and reused by every download. When the static
 * MemberFragments.prohibitClick flag is set, a toast is shown instead of the clip flow.
 */
package com.belvonia.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvonia.R;
import com.belvonia.activity.ClipActivity;
import com.belvonia.base.Global;
import com.belvonia.bean.ClassificationBean;
import com.belvonia.fragment.MemberFragments;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 钤声列表
 */
public class MemberAdapters extends RecyclerView.Adapter<MemberAdapters.RecommendHolder> {

    /**
     * Rows are read from this list by position; it may be null, which getItemCount reports as zero
     * rows.
     */
    private List<ClassificationBean> listData;

    /**
     * Positions whose action button is visible; after any row tap it holds at most one distinct
     * position, though that position may be added twice.
     */
    private List<Integer> checkboxUserIdList = new ArrayList<>();
    /**
     * Set to true while the last tapped row is drawn as selected; together with lastTime it
     * decides whether a tap selects or deselects.
     */
    private boolean clickIdentical;//有无选中
    /**
     * Position of the most recently tapped row, starting at 0.
     */
    private int lastTime;
    private TextView downloadProgress;
    private Dialog dialog;
    private Context context;

    public MemberAdapters(Context context, List<ClassificationBean> listData) {
        this.listData = listData;
        this.context = context;
        // Built once here so that downloadMusic can show it and the progress callback can write
        // into downloadProgress.
        dialog = initDialog();
    }

    private Dialog initDialog() {
        View view = View.inflate(context, R.layout.dialog_download_progress, null);
        downloadProgress = (TextView) view.findViewById(R.id.Download_progress);
        Dialog dialog = new Dialog(context);
        // Not cancelable, so it stays on screen until onSuccess or onError dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public MemberAdapters.RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View recommendView = layoutInflater.inflate(R.layout.item_newest, parent, false);
        return new RecommendHolder(recommendView);
    }

    @Override
    public void onBindViewHolder(MemberAdapters.RecommendHolder holder, final int position) {
        // The tag is the row position as an Integer, so contains() compares it with the stored
        // positions; a recycled holder is re-tagged on every bind.
        holder.xianShiXuanXiang.setTag(position);
        if (checkboxUserIdList.contains(holder.xianShiXuanXiang.getTag())) {
            holder.xianShiXuanXiang.setVisibility(View.VISIBLE);
        } else {
            holder.xianShiXuanXiang.setVisibility(View.GONE);
        }
        holder.geQuMingChen.setText(listData.get(position).getSongName());
        holder.geQuGeShou.setText(listData.get(position).getSongComposer());
        // Both listeners carry this position and bean; onClick tells them apart by comparing the
        // clicked view with holder.itemView.
        holder.itemView.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.xianShiXuanXiang.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
    }

    //判断是否存在
    private void judgmentExists(String songUrl) {
        // The name is the text after the last '/' of the URL, so a URL ending in /songs/b.mp3
        // gives b.mp3; with no '/', lastIndexOf returns -1 and the whole URL is used. A file
        // already there under that name skips the download.
        String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        String FileName = songUrl.substring(songUrl.lastIndexOf("/") + 1, (songUrl.length()));
        File file = new File(destFileDir, FileName);
        if (!file.exists()) {
            downloadMusic(songUrl);
        } else {
            JumpRecording(file.toString(), FileName);
        }
    }

    //下载音乐
    private void downloadMusic(String songUrl) {
        String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        String FileName = songUrl.substring(songUrl.lastIndexOf("/") + 1, (songUrl.length()));
        // Shown before the request starts; the progress callback rewrites its text until a
        // callback dismisses it.
        dialog.show();
        OkGo.get(songUrl)//
                .execute(new FileCallback(destFileDir, FileName) {

                    @Override
                    public void onSuccess(File file, okhttp3.Call call, Response response) {
                        dialog.dismiss();
                        // The saved file goes straight to clipping, just as when judgmentExists
                        // finds it already on disk.
                        JumpRecording(file.toString(), FileName);
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // progress runs from 0 to 1, so 0.457 is shown as 45%, and the int cast
                        // drops the fraction.
                        downloadProgress.setText((int) (progress * 100) + "%");
                    }

                    @Override
                    public void onError(okhttp3.Call call, Response response, Exception e) {
                        dialog.dismiss();
                        Global.showToast("下载失败.");
                    }
                });
    }

    //截取音乐
    private void JumpRecording(String audioPath, String FileName) {
        Intent intent = new Intent(context, ClipActivity.class);
        // ClipActivity receives the full path under audioPath and the bare file name under
        // mp3Name.
        intent.putExtra("audioPath", audioPath);
        intent.putExtra("mp3Name", FileName);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public void setData(List<ClassificationBean> listData) {
        this.listData = listData;
        // checkboxUserIdList is not cleared, so a stored position now marks whichever row of the
        // new list sits there.
        notifyDataSetChanged();
    }

    /**
     * 设置子项点击事件
     */
    private class itemClickListener implements View.OnClickListener {

        private int position;
        private RecommendHolder holder;
        private ClassificationBean bean;

        private itemClickListener(RecommendHolder holder, int position, ClassificationBean bean) {
            this.position = position;
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Single selection: a tap on another row selects it, and a second tap on the selected
            // row hides its button. For example, with row 3 selected, a tap on 5 clears the list
            // and turns the flag false; because 3 != 5, the flag turns true again and 5 is added.
            // A further tap on 5 clears the list and sets the flag false, and nothing is added.
            if (v == holder.itemView) {//单选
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
                lastTime = position;
                notifyDataSetChanged();
            }
            // Only the action button's id is matched here, so a row tap changes the selection and
            // nothing else.
            switch (v.getId()) {
                case R.id.xianShi_xuanXiang://截取
                    // When the flag is set, the non-member toast appears and no file is looked up
                    // or fetched.
                    if (MemberFragments.prohibitClick) {
                        Global.showToast("您未开通会员,暂时无法选择专属铃声");
                    } else {
                        judgmentExists(bean.getSongUrl());
                    }
                    break;
            }
        }
    }


    /**
     * Holds the name and composer text views and the action button, looked up once per inflated
     * row.
     */
    class RecommendHolder extends RecyclerView.ViewHolder {

        TextView geQuMingChen;//歌曲名称
        TextView geQuGeShou;//歌曲歌手
        Button xianShiXuanXiang;//显示选项

        RecommendHolder(View itemView) {
            super(itemView);
            geQuMingChen = itemView.findViewById(R.id.geQu_mingChen);
            geQuGeShou = itemView.findViewById(R.id.geQu_geShou);
            xianShiXuanXiang = itemView.findViewById(R.id.xianShi_xuanXiang);
        }

    }
}
