/*
 * Lists songs with name, composer and duration, and offers four actions per row through a shared
 * MediaPlayer and the network: play or stop, like, download into Constant.getXiaZai(), and set as
 * the phone ringtone. Each tap goes to itemClickListener, which updates one of two
 * single-selection states: checkboxUserIdList for the options panel and collection for the playing
 * row. It then redraws all rows so that onBindViewHolder can reflect the change. Download and
 * ringtone both pass through judgmentExists, which fetches the file only when it is missing and
 * then either reports it or hands it to writeSettings. The MediaPlayer and the fragment come from
 * the caller, and the fragment receives the result of the permission screen.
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
import com.belvonia.fragment.NewestFragment;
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
 * 适配器显示数据
 */
public class NewestAdapter extends RecyclerView.Adapter<NewestAdapter.RecommendHolder> {

    /**
     * May be null, which getItemCount reports as zero rows.
     */
    private List<ClassificationBean> listData;//音乐数据

    /**
     * Positions whose options panel is visible; after any row tap it holds at most one distinct
     * position.
     */
    private List<Integer> checkboxUserIdList = new ArrayList<>();
    /**
     * Positions drawn as playing; it is cleared before each play tap and after each finished
     * download, so it holds at most one.
     */
    private HashSet<Integer> collection = new HashSet<>();
    private boolean clickIdentical;//有无选中
    /**
     * Set to true while the row in lastTimeS is marked as playing; a play tap on that same row
     * then stops the player instead of restarting it.
     */
    private boolean clickIdenticalS;//有无选中(播放)
    private int lastTime;
    /**
     * Position of the last play tap, starting at 0.
     */
    private int lastTimeS;
    private TextView downloadProgress;
    /**
     * Supplied by the caller; reset here before each new source and after each finished download,
     * which stops whatever it was playing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Used only to launch the write-settings screen, so that the result returns to this fragment.
     */
    private NewestFragment newestFragment;

    private Context context;
    private Dialog dialog;

    public NewestAdapter(Context context, List<ClassificationBean> listData, MediaPlayer mediaPlayer, NewestFragment newestFragment) {
        this.mediaPlayer = mediaPlayer;
        this.newestFragment = newestFragment;
        this.listData = listData;
        this.context = context;
        // Built once and reused by every download.
        dialog = initDialog();
    }

    private Dialog initDialog() {
        View view = View.inflate(context, R.layout.dialog_download_progress, null);
        downloadProgress = (TextView) view.findViewById(R.id.Download_progress);
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }


    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View recommendView = layoutInflater.inflate(R.layout.item_recommend, parent, false);
        return new RecommendHolder(recommendView);
    }

    @Override
    public void onBindViewHolder(RecommendHolder holder, final int position) {
        holder.xianShiXuanXiang.setTag(position);
        if (checkboxUserIdList.contains(holder.xianShiXuanXiang.getTag())) {
            holder.xianShiXuanXiang.setVisibility(View.VISIBLE);
        } else {
            holder.xianShiXuanXiang.setVisibility(View.GONE);
        }
        //点击播放
        //点赞 0:取消点赞，1:点赞
        holder.boFangZanTing.setTag(position);
        // The options panel carries the same position tag, so this marks the play icon selected
        // only for the row held in collection.
        if (collection.contains(holder.xianShiXuanXiang.getTag())) {
            holder.boFangZanTing.setSelected(true);
        } else {
            holder.boFangZanTing.setSelected(false);
        }
        holder.geQuMingChen.setText(listData.get(position).getSongName());
        // Every clickable view gets its own listener with this position and bean; onClick tells
        // play, ringtone, like and download apart by view id.
        holder.boFangZanTing.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.geQuGeShou.setText(listData.get(position).getSongComposer());
        holder.geQuShiChang.setText(listData.get(position).getWhenLong());
        holder.itemView.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.sheZhiLingSheng.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.geQuDianZhan.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.geQuXiaZai.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
    }

    //点赞
    private void clickPraise(String musicID) {
        // userID is the stored logonFree value, or an empty string if none is stored. A body of
        // "1" means the song is now liked, "0" means the like was removed, and any other body
        // shows nothing.
        OkGo.get("http://203.0.113.1:8080/max/chucai/collectMusic.jsp?")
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

    //判断是否存在
    private void judgmentExists(ClassificationBean bean, boolean isDownload, boolean isSetRingtone) {
        // The name is song-composer-duration.mp3 with path separators replaced, so name "A/B",
        // composer "C" and duration "3:20" give A_B-C-3:20.mp3. The download uses the same name,
        // so later calls find the file.
        String FileName = (bean.getSongName() + "-" + bean.getSongComposer() + "-" + bean.getWhenLong() + ".mp3")
                .replace(File.separatorChar, '_');
        File file = new File(Constant.getXiaZai(), FileName);
        if (!file.exists()) {
            // isDownload is not passed on: after a fresh download, isSetRingtone alone decides
            // between setting the ringtone and a completion toast.
            downloadMusic(bean.getSongUrl(), FileName, isSetRingtone, file);
        } else {
            // The download button passes true and only reports the existing file; the ringtone
            // button passes false and uses it.
            if (isDownload) {
                Global.showToast("歌曲已下载.");
            } else {
                writeSettings(file.getPath(), file.getName());
            }
        }
    }

    //设置铃声
    private void writeSettings(String path, String name) {
        // From API 23 the app needs the user's grant to change system settings. Without it, the
        // settings page for this package opens with request code 1 and no ringtone is set on this
        // tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {       // 如果是6.0以上版本
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newestFragment.startActivityForResult(intent, 1);
        } else {
            // The file path and name are handed to Global.setRing as the ringtone type.
            Global.setRing(context, RingtoneManager.TYPE_RINGTONE, path, name);
        }
    }

    //下载音乐
    private void downloadMusic(String songUrl, String FileName, boolean isSetRingtone, File file) {
        dialog.show();
        OkGo.get(songUrl)//
                .execute(new FileCallback(Constant.getXiaZai(), FileName) {

                    @Override
                    public void onSuccess(File fileS, Call call, Response response) {
                        // Stops any preview and clears the playing mark. With clickIdenticalS
                        // false, the next play tap starts playback whichever row it is on.
                        mediaPlayer.reset();//重置
                        collection.clear();
                        clickIdenticalS = false;
                        notifyDataSetChanged();
                        dialog.dismiss();
                        if (isSetRingtone) {//设置铃声
                            // Uses the file built in judgmentExists, which names the same
                            // directory and file name as the download target.
                            writeSettings(file.getPath(), file.getName());
                        } else {
                            Global.showToast("下载完成.");
                        }
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // progress runs from 0 to 1, so 0.457 is shown as 45%.
                        downloadProgress.setText((int) (progress * 100) + "%");
                    }

                    @Override
                    public void onError(okhttp3.Call call, Response response, Exception e) {
                        // Only the dialog is closed; the preview and the playing mark are left as
                        // they were.
                        dialog.dismiss();
                        Global.showToast("下载失败.");
                    }
                });
    }

    //播放音乐
    private void startMusic(ClassificationBean bean) {
        try {
            // reset clears the previous source so that setDataSource can be called again on a used
            // player.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(bean.getSongUrl()));
            // prepareAsync returns before the stream is ready, and this class never calls start().
            // An IOException from setDataSource is only printed.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public void setData(List<ClassificationBean> listData) {
        this.listData = listData;
        // The selection and playing positions are kept, so they now refer to rows of the new list
        // at those positions.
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
            // Single selection for the options panel: a tap on another row selects it, and a
            // second tap on the selected row hides the panel. For example, with row 2 selected, a
            // tap on 4 clears the list and turns the flag false; because 2 != 4, the flag turns
            // true again and 4 is added.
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
            switch (v.getId()) {
                case R.id.boFang_zanTing://播放
                    // The same toggle, applied to playback. Idle with lastTimeS 0, a tap on 2
                    // starts it and marks 2, and because 0 != 2 startMusic runs a second time,
                    // resetting first. Tapping 2 again resets the player and leaves nothing
                    // marked. Tapping 5 while 2 plays resets the player, then starts and marks 5
                    // because 2 != 5.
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
                case R.id.sheZhi_lingSheng://设置铃声
                    // Downloads the file if it is missing, then goes on to writeSettings either
                    // way.
                    judgmentExists(bean, false, true);
                    break;
                case R.id.geQu_dianZhan://点赞
                    // The like request carries this song's music ID.
                    clickPraise(bean.getMusicID());
                    break;
                case R.id.geQu_xiaZai://下载
                    judgmentExists(bean, true, false);
                    break;
            }
        }
    }

    /**
     * Holds the row's text views, play icon, options panel and action icons, looked up once per
     * inflated row.
     */
    class RecommendHolder extends RecyclerView.ViewHolder {

        TextView geQuMingChen;//歌曲名称
        ImageView boFangZanTing;//播放暂停
        TextView geQuGeShou;//歌曲歌手
        TextView geQuShiChang;//歌曲时长
        LinearLayout xianShiXuanXiang;//显示选项
        ImageView sheZhiLingSheng;//设置铃声
        ImageView geQuDianZhan;//点赞
        ImageView geQuXiaZai;//下载

        RecommendHolder(View itemView) {
            super(itemView);
            geQuMingChen = itemView.findViewById(R.id.geQu_mingChen);
            boFangZanTing = itemView.findViewById(R.id.boFang_zanTing);
            geQuGeShou = itemView.findViewById(R.id.geQu_geShou);
            geQuShiChang = itemView.findViewById(R.id.geQu_shiChang);
            xianShiXuanXiang = itemView.findViewById(R.id.xianShi_xuanXiang);
            sheZhiLingSheng = itemView.findViewById(R.id.sheZhi_lingSheng);
            geQuDianZhan = itemView.findViewById(R.id.geQu_dianZhan);
            geQuXiaZai = itemView.findViewById(R.id.geQu_xiaZai);
        }

    }
}
