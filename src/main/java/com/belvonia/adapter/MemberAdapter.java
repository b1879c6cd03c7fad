/*
 * Shows member songs with play, ringtone, like and download actions. A static
 * `MemberFragment.prohibitClick` flag gates play, ringtone, like and download behind a toast.
 * Ringtone and download both go through `judgmentExists`, which names the local file, confirms it
 * stays inside the download directory, and then either downloads it with a progress dialog or uses
 * the existing file. Streaming playback shares a caller-owned MediaPlayer and toggles the playing
 * row in `collection`. Likes are sent to a server and reported by a toast.
 */
package com.belvonia.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonia.R;
import com.belvonia.base.Constant;
import com.belvonia.base.Global;
import com.belvonia.bean.ClassificationBean;
import com.belvonia.fragment.MemberFragment;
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
 * 描述:自定义RecyclerView适配器.
 */

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.RecommendHolder> {
    //显示选项栏的条目位置集合
    private List<Integer> checkboxUserIdList = new ArrayList<>();
    /**
     * Holds the single playing position, if any. It is cleared on every play tap and after every
     * successful download.
     */
    private HashSet<Integer> collection = new HashSet<Integer>();
    private List<ClassificationBean> listData;
    private Context context;
    private MediaPlayer mediaPlayer;
    private Fragment fragment;
    /**
     * Assigned inside `initDialog` from the dialog's layout. The progress callback writes
     * percentages into it.
     */
    private TextView downloadProgress;
    //下载进度对话框
    private Dialog dialog;

    //判断是否为同一条目被点击
    private boolean clickIdentical;
    /**
     * Whether the row in `lastTimeS` is taken to be playing. A successful download resets it to
     * false along with the player.
     */
    private boolean clickIdenticalS;
    //保存上一次被点击的条目
    private int lastTime;
    private int lastTimeS;

    public MemberAdapter(Context context, List<ClassificationBean> listData, MediaPlayer mediaPlayer, Fragment fragment) {
        this.mediaPlayer = mediaPlayer;
        this.fragment = fragment;
        this.listData = listData;
        this.context = context;
        // The dialog is built once and reused for every download, which also sets
        // `downloadProgress` before any download can run.
        dialog = initDialog();
    }

    private Dialog initDialog() {
        View inflate = View.inflate(context, R.layout.dialog_download_progress, null);
        //下载进度
        downloadProgress = (TextView) inflate.findViewById(R.id.Download_progress);
        Dialog dialog = new Dialog(context);
        // A non-cancelable dialog stays up until the download callback reaches success or error.
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        return dialog;
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend, viewGroup, false);
        RecommendHolder holder = new RecommendHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecommendHolder recommendHolder, final int position) {
        recommendHolder.xianShiXuanXiang.setTag(position);
        // The options bar shows only on the single row recorded in `checkboxUserIdList`.
        if (checkboxUserIdList.contains(recommendHolder.xianShiXuanXiang.getTag())) {
            recommendHolder.xianShiXuanXiang.setVisibility(View.VISIBLE);
        } else {
            recommendHolder.xianShiXuanXiang.setVisibility(View.GONE);
        }
        recommendHolder.boFangZanTing.setTag(position);
        // The options-bar tag is compared here, but it was set to the same position a few lines
        // above, so it selects the playing row.
        if (collection.contains(recommendHolder.xianShiXuanXiang.getTag())) {
            recommendHolder.boFangZanTing.setSelected(true);
        } else {
            recommendHolder.boFangZanTing.setSelected(false);
        }
        recommendHolder.geQuMingChen.setText(listData.get(position).getSongName());
        // Five views share one listener type; `onClick` branches on the view and its id.
        recommendHolder.boFangZanTing.setOnClickListener(new itemClickListener(recommendHolder, position, listData.get(position)));
        recommendHolder.geQuGeShou.setText(listData.get(position).getSongComposer());
        recommendHolder.geQuShiChang.setText(listData.get(position).getWhenLong());
        recommendHolder.itemView.setOnClickListener(new itemClickListener(recommendHolder, position, listData.get(position)));
        recommendHolder.sheZhiLingSheng.setOnClickListener(new itemClickListener(recommendHolder, position, listData.get(position)));
        recommendHolder.geQuDianZhan.setOnClickListener(new itemClickListener(recommendHolder, position, listData.get(position)));
        recommendHolder.geQuXiaZai.setOnClickListener(new itemClickListener(recommendHolder, position, listData.get(position)));
    }

    private class itemClickListener implements View.OnClickListener {
        private RecommendHolder holder;
        private int position;
        private ClassificationBean bean;

        private itemClickListener(RecommendHolder holder, int position, ClassificationBean bean) {
            this.position = position;
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (v == holder.itemView) {
                // Row taps toggle which row shows its options bar. For example, with lastTime 0,
                // tapping row 2 shows it, a second tap hides it, and tapping row 7 then shows row
                // 7 instead.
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
            switch (v.getId()) {
                case R.id.boFang_zanTing:
                    // When the flag is set, each action stops at the toast and `break`s before
                    // doing anything.
                    if (MemberFragment.prohibitClick) {
                        Global.showToast("您未开通会员,暂时无法享受专属铃声");
                        break;
                    }
                    // A first tap on a row starts streaming and marks it. A repeat tap resets the
                    // player. Tapping another row restarts with that row's URL.
                    collection.clear();
                    if (!clickIdenticalS) {
                        startMusic(bean);
                        clickIdenticalS = true;
                        collection.add(position);
                    } else {
                        mediaPlayer.reset();
                        clickIdenticalS = false;
                    }
                    if (lastTimeS != position) {
                        startMusic(bean);
                        clickIdenticalS = true;
                        collection.add(position);
                    }
                    lastTimeS = position;
                    notifyDataSetChanged();
                    break;
                //设置铃声
                case R.id.sheZhi_lingSheng:
                    if (MemberFragment.prohibitClick) {
                        Global.showToast("您未开通会员,暂时无法享受专属铃声");
                        break;
                    }
                    // Ringtone path: download only if missing, then set the ringtone.
                    judgmentExists(bean, false, true);
                    break;
                case R.id.geQu_dianZhan:
                    if (MemberFragment.prohibitClick) {
                        Global.showToast("您未开通会员,暂时无法享受专属铃声");
                        break;
                    }
                    clickPraise(bean.getMusicID());
                    break;
                case R.id.geQu_xiaZai:
                    if (MemberFragment.prohibitClick) {
                        Global.showToast("您未开通会员,暂时无法享受专属铃声");
                        break;
                    }
                    // Download path: an existing file only produces a toast.
                    judgmentExists(bean, true, false);
                    break;
            }
        }
    }

    /**
     * 点赞
     */
    private void clickPraise(String musicID) {
        // The user id comes from the stored "logonFree" value, falling back to an empty string.
        // The reply "1" means liked and "0" means unliked; any other reply shows nothing, and no
        // error callback is overridden.
        OkGo.get("http://203.0.113.10:8080/max/app/collectMusic.jsp?")
                .params("userID", (String) SPUtils.get("logonFree", ""))
                .params("musicID", musicID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if ("1".equals(s)) {
                            Global.showToast("点赞成功.");
                        } else if ("0".equals(s)) {
                            Global.showToast("取消点赞.");
                        }
                    }
                });
    }

    /**
     * 判断文件是否存在
     */
    private void judgmentExists(ClassificationBean bean, boolean download, boolean setRingtone) {
        // The name joins song, composer and length, for example "A-B-3:20.mp3". The same name is
        // used for the existence check and for saving the download.
        String FileName = bean.getSongName() + "-" + bean.getSongComposer() + "-" + bean.getWhenLong() + ".mp3";//文件名字
        //判断文件是否存在.
        File localFile = new File(Constant.getXiaZai(), FileName);
        // A name built from fields holding separators or ".." could resolve outside the download
        // directory, so the request is refused before any file access.
        if (!isInDownloadDir(localFile)) {
            Global.showToast("文件名无效.");
            return;
        }
        // A missing file goes to `downloadMusic`, which carries the ringtone flag so the ringtone
        // can be set once the file arrives.
        if (!localFile.exists()) {
            downloadMusic(bean.getSongUrl(), FileName, setRingtone, localFile);
        } else {
            if (download) {
                Global.showToast("歌曲已下载.");
            } else {
                writeSettings(localFile.getPath(), localFile.getName());
            }
        }
    }

    /**
     * 判断文件是否位于下载目录中
     */
    private boolean isInDownloadDir(File file) {
        try {
            // Resolving "." under the directory yields its canonical form, matching how the target
            // is resolved.
            String base = new File(Constant.getXiaZai(), ".").getCanonicalPath();
            String target = file.getCanonicalPath();
            // The trailing separator stops a sibling such as "downloads2" from passing a prefix
            // check against "downloads".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // If the paths cannot be resolved, the file is treated as outside the directory.
            return false;
        }
    }

    /**
     * 设置铃声
     */
    private void writeSettings(String path, String FileName) {
        //判断是否开启写入权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            // On API 23 and later, without write-settings permission, the system settings screen
            // opens for this package with request code 1, and the ringtone is not set during this
            // call.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivityForResult(intent, 1);
        } else {
            // Below API 23, or once permission is granted, the file becomes the phone ringtone.
            Global.setRing(context, RingtoneManager.TYPE_RINGTONE, path, FileName);
        }
    }

    /**
     * 下载音乐
     */
    private void downloadMusic(String songUrl, String FileName, final boolean isSetRingtone, final File localFile) {
        // The dialog is shown before the request starts, and both the success and error paths
        // dismiss it.
        dialog.show();
        OkGo.get(songUrl)
                .execute(new FileCallback(Constant.getXiaZai(), FileName) {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        // Stops any stream and clears the playing marker and toggle, so the next
                        // play tap starts fresh.
                        mediaPlayer.reset();
                        collection.clear();
                        clickIdenticalS = false;
                        notifyDataSetChanged();
                        dialog.dismiss();
                        if (isSetRingtone) {
                            writeSettings(localFile.getPath(), localFile.getName());
                        } else {
                            Global.showToast("下载完成.");
                        }
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // `progress` runs from 0 to 1; for example, 0.457 × 100 truncates to 45,
                        // shown as "45%".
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
     * 播放音乐
     */
    private void startMusic(ClassificationBean bean) {
        try {
            mediaPlayer.reset();
            // Streams from the song URL through the context-aware `setDataSource`. Preparation is
            // asynchronous, and this method never calls `start`.
            mediaPlayer.setDataSource(context, Uri.parse(bean.getSongUrl()));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return listData == null ? 0 : listData.size();
    }

    public void setData(List<ClassificationBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    class RecommendHolder extends RecyclerView.ViewHolder {
        TextView geQuMingChen;
        ImageView boFangZanTing;
        TextView geQuGeShou;
        TextView geQuShiChang;
        ImageView sheZhiLingSheng;
        ImageView geQuDianZhan;
        ImageView geQuXiaZai;
        LinearLayout xianShiXuanXiang;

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
}
