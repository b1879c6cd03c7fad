/*
 * RecyclerView adapter for a song list in ClassifiedMusicActivity. Each row shows name, composer
 * and duration, a play toggle, and an options panel with ringtone, like and download buttons. A
 * row click toggles which single row has its options open, and a play click toggles playback on
 * the activity's shared MediaPlayer. Both track their state in adapter fields and redraw every row
 * with notifyDataSetChanged. Ringtone and download go through judgmentExists, which downloads into
 * Constant.getXiaZai() behind a progress dialog if the file is missing; likes are sent with the
 * stored user id.
 */
package com.belvonia.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonia.R;
import com.belvonia.activity.ClassifiedMusicActivity;
import com.belvonia.base.Constant;
import com.belvonia.base.Global;
import com.belvonia.bean.ClassificationBean;
import com.belvonia.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 分类歌曲列表adapter
 */

public class ClassifiedAdapter extends RecyclerView.Adapter<ClassifiedAdapter.RecommendHolder>{

    /**
     * May be null; getItemCount then reports 0.
     */
    private List<ClassificationBean> listData;
    private Context context;
    private MediaPlayer mediaPlayer;


    public ClassifiedAdapter(Context context, List<ClassificationBean> lisData, MediaPlayer mediaPlayer, ClassifiedMusicActivity
            activity) {
        this.mediaPlayer = mediaPlayer;
        this.activity = activity;
        this.listData = lisData;
        this.context = context;
        // The dialog is built once here and reused for every download, so context must be able to
        // show a Dialog.
        dialog = initDialog();
    }

    private Dialog dialog;
    private TextView downloadProgress;
    private ClassifiedMusicActivity activity;

    /**
     * 下载gq弹窗
     */
    private Dialog initDialog() {
        // The dialog layout has no parent, so it is inflated with a null root.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.dialog_download_progress, null);
        downloadProgress = (TextView) view.findViewById(R.id.Download_progress);
        Dialog dialog = new Dialog(context);
        // Not cancelable, so only the download callbacks' dismiss() closes it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Holds the position of the row whose options are open, or nothing; the same position may be
     * added twice in one click.
     */
    private List<Integer> checkboxUserIdList = new ArrayList<>();

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false);
        return new RecommendHolder(view);
    }

    /**
     * Position of the row shown as playing, or empty; cleared whenever playback is reset from a
     * click or a download.
     */
    private HashSet<Integer> collection = new HashSet<>();

    @Override
    public void onBindViewHolder(RecommendHolder holder, final int position) {
        //单item显示其他选项
        holder.xianShiXuanXiang.setTag(position);
        if (checkboxUserIdList.contains(holder.xianShiXuanXiang.getTag())) {
            holder.xianShiXuanXiang.setVisibility(View.VISIBLE);
        } else {
            holder.xianShiXuanXiang.setVisibility(View.GONE);
        }

        //点击播放
        holder.boFangZanTing.setTag(position);
        // This reads the options panel's tag, which holds the same position as the play button's
        // tag.
        if (collection.contains(holder.xianShiXuanXiang.getTag())){
            holder.boFangZanTing.setSelected(true);
        }else {
            holder.boFangZanTing.setSelected(false);
        }
        holder.geQuMingChen.setText(listData.get(position).getSongName());
        // New listeners are made on each bind, capturing this position and bean; one listener
        // class serves every button and tells them apart by view id.
        holder.boFangZanTing.setOnClickListener(new itemClickListener(holder,position,listData.get(position)));

        holder.geQuGeShou.setText(listData.get(position).getSongComposer());
        holder.geQuShiChang.setText(listData.get(position).getWhenLong());
        holder.itemView.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.sheZhiLingSheng.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.geQuDianZhan.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.geQuXiaZai.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
    }

    private class itemClickListener implements View.OnClickListener {
        private int position;
        private ClassifiedAdapter.RecommendHolder holder;
        private ClassificationBean bean;

        private itemClickListener(RecommendHolder holder, int position, ClassificationBean bean) {
            this.position = position;
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            //隐藏一些选项
            if (v == holder.itemView){
                checkboxUserIdList.clear();
                if (!clickIdentical) {
                    clickIdentical = true;
                    checkboxUserIdList.add(position);
                } else {
                    clickIdentical = false;
                }
                //判断点击不同item
                if (lastTime != position) {
                    clickIdentical = true;
                    checkboxUserIdList.add(position);
                }
                lastTime = position;
                notifyDataSetChanged();
            }
            switch (v.getId()) {
                case R.id.boFang_zanTing://播放
                    // Same toggle pattern as rows: clicking play on a new row starts it and marks
                    // it; clicking the same row again resets the player and clears the mark.
                    collection.clear();
                    if (!clickIdenticalS){
                        startMusic(bean);
                        clickIdenticalS = true;
                        collection.add(position);
                    }else {
                        // reset stops playback and drops the data source, so the next start must
                        // set it again.
                        mediaPlayer.reset();
                        clickIdenticalS = false;
                    }
                    //判断点击不同item
                    if (lastTimeS != position) {
                        startMusic(bean);
                        clickIdenticalS = true;
                        collection.add(position);
                    }
                    lastTimeS = position;
                    notifyDataSetChanged();
                    break;
                case R.id.sheZhi_lingSheng://设置铃声
                    judgmentExists(bean, false, true);
                    break;
                case R.id.geQu_dianZhan://点赞
                    clickPraise(bean.getMusicID());
                    break;
                case R.id.geQu_xiaZai://下载GQ
                    judgmentExists(bean, true, false);
                    break;
            }
        }
    }

    /**
     * 判断曲子存不存在
     */
    private void judgmentExists(ClassificationBean bean, boolean isDownload, boolean isSetRingtone) {
        // The name follows song-composer-duration.mp3, with path separators replaced by '_', so a
        // title like "A/B" cannot create a subfolder ("A_B-C-3:20.mp3").
        String FileName = (bean.getSongName() + "-" + bean.getSongComposer() + "-" + bean.getWhenLong() + ".mp3")
                .replace(File.separatorChar, '_');
        File file = new File(Constant.getXiaZai(), FileName);
        // A missing file is downloaded from either button; if the file exists, the download button
        // only reports it and the ringtone button sets it directly.
        if (!file.exists()) {//判断文件存在
            downloadMusic(bean.getSongUrl(), FileName, isSetRingtone, file);
        } else {
            if (isDownload) {
                Global.showToast("歌曲已下载.");
            } else {
                writeSettings(file.getPath(), file.getName());
            }
        }
    }

    /**
     * 下载GQ
     */
    private void downloadMusic(String url, String FileName, final boolean isSetRingtone, final File destination) {
        dialog.show();
        // FileCallback writes to the same folder and name that built destination, so destination's
        // path is where the file lands.
        OkGo.get(url).execute(new FileCallback(Constant.getXiaZai(), FileName) {  //文件下载时，需要指定下载的文件目录和文件名
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // A finished download resets the player and clears the playing mark, so any
                // current song stops.
                mediaPlayer.reset();
                collection.clear();
                clickIdenticalS = false;
                notifyDataSetChanged();
                dialog.dismiss();
                if (isSetRingtone) {
                    writeSettings(destination.getPath(), destination.getName());
                } else {
                    Global.showToast("下载完成.");
                }
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                // progress is a 0 to 1 fraction, truncated to a whole percent: 0.375 shows as
                // "37%".
                downloadProgress.setText((int) (progress * 100) + "%");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                dialog.dismiss();
                Global.showToast("下载失败.");
            }
        });
    }

    /**
     * Both start at 0, so a first click on row 0 counts as the same row in the checks above.
     */
    private int lastTime;//判断点击不同
    private int lastTimeS;//判断播放暂停
    private boolean clickIdentical;
    private boolean clickIdenticalS;

    class RecommendHolder extends RecyclerView.ViewHolder {
        TextView geQuMingChen;//歌曲名称
        ImageView boFangZanTing;//播放暂停
        TextView geQuGeShou;//歌曲歌手
        TextView geQuShiChang;//歌曲时长
        LinearLayout xianShiXuanXiang;//显示选项
        ImageView sheZhiLingSheng;//设置铃声
        ImageView geQuDianZhan;//歌曲点赞
        ImageView geQuXiaZai;//歌曲下载

        RecommendHolder(View itemView) {
            super(itemView);
            geQuMingChen = (TextView) itemView.findViewById(R.id.geQu_mingChen);
            boFangZanTing = (ImageView) itemView.findViewById(R.id.boFang_zanTing);
            geQuGeShou = (TextView) itemView.findViewById(R.id.geQu_geShou);
            geQuShiChang = (TextView) itemView.findViewById(R.id.geQu_shiChang);
            xianShiXuanXiang = (LinearLayout) itemView.findViewById(R.id.xianShi_xuanXiang);
            sheZhiLingSheng = (ImageView) itemView.findViewById(R.id.sheZhi_lingSheng);
            geQuDianZhan = (ImageView) itemView.findViewById(R.id.geQu_dianZhan);
            geQuXiaZai = (ImageView) itemView.findViewById(R.id.geQu_xiaZai);
        }
    }

    /**
     * 给歌曲点赞
     */
    private void clickPraise(String musicId) {
        OkGo.get("http://203.0.113.10:8080/max/chucai/collectMusic.jsp?")
                .params("userID", (String) SPUtils.get("logonFree", ""))
                .params("musicID", musicId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // "1" means liked and "0" means the like was removed; any other body shows
                        // nothing.
                        if ("1".equals(s)) {
                            Global.showToast("点赞成功.");
                        } else if ("0".equals(s)) {
                            Global.showToast("取消点赞.");
                        }
                    }
                });
    }

    /**
     * 开始播放音频
     */
    private void startMusic(ClassificationBean bean) {
        try {
            // reset first makes setDataSource legal from any player state; prepareAsync returns at
            // once, and playback begins only when the player's prepared listener starts it.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(bean.getSongUrl()));//播放音乐地址
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改铃声
     */
    private void writeSettings(String path, String FileName) {
        // On API 23 and up, without the write-settings grant, this opens the system page for this
        // package (request code 1) instead of setting the ringtone, so the user must tap again
        // after granting. Otherwise it sets the file as the phone ringtone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, 1);
        } else {
            Global.setRing(context, RingtoneManager.TYPE_RINGTONE, path, FileName);
        }
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /**
     * Only the list reference is replaced; the open and playing positions are kept and then refer
     * to rows of the new list.
     */
    public void setData(List<ClassificationBean> data) {
        this.listData = data;
        notifyDataSetChanged();
    }
}
