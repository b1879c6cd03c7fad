/*
 * Shows the song results of a search, with the same row actions as the recommend list: play a
 * preview, set as ringtone, like, and download. Row taps go to one listener that keeps
 * adapter-wide state for the expanded row and the playing row, then redraws the list so
 * onBindViewHolder shows the option bar and the selected play button from that state. Ringtone and
 * download share a check for an existing file in the download folder, fetching it with a progress
 * dialog when absent. When the ringtone needs the system write-settings grant, the request is
 * started from the hosting SearchResultActivity.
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
import com.belvonia.activity.SearchResultActivity;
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

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.RecommendHolder> {

    /**
     * Single non-cancelable progress dialog created once in the constructor and reused for each
     * download.
     */
    private Dialog dialog;
    private TextView downloadProgress;
    private List<ClassificationBean> listData;
    private Context context;
    /**
     * Last row whose body was tapped; its starting value 0 makes a first tap on row 0 act as a
     * repeat tap.
     */
    private int lastTime;
    /**
     * Whether the row in lastTime currently shows its option bar.
     */
    private boolean clickIdentical;
    /**
     * Positions to show expanded; rebuilt on every row tap, it may list one position twice with no
     * effect on contains.
     */
    private List<Integer> checkboxUserIdList = new ArrayList<>();
    /**
     * Last row whose play button was tapped, the playback twin of lastTime.
     */
    private int lastTimeS;
    /**
     * Holds at most the single playing position, which onBindViewHolder uses to select that row's
     * play button.
     */
    private HashSet<Integer> collection = new HashSet<>();
    private boolean clickIdenticalS;
    /**
     * Player passed in by the caller and shared across rows, so only one song plays at a time.
     */
    private MediaPlayer mediaPlayer;
    private SearchResultActivity activity;


    public ResultAdapter(Context context, List<ClassificationBean> listData,
                         MediaPlayer mediaPlayer, SearchResultActivity activity) {
        this.mediaPlayer = mediaPlayer;
        this.listData = listData;
        this.context = context;
        // initDialog reads context, so context must already be assigned here.
        dialog = initDialog();
        this.activity = activity;
    }

    private Dialog initDialog() {
        final View view = View.inflate(context, R.layout.dialog_download_progress, null);
        downloadProgress = (TextView) view.findViewById(R.id.Download_progress);
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate
                (R.layout.item_recommend, parent, false);

        RecommendHolder holder = new RecommendHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendHolder holder, int position) {
        // Tags store the adapter position so the lists of Integer positions can be matched against
        // them.
        holder.xianShiXuanXiang.setTag(position);
        if (checkboxUserIdList.contains(holder.xianShiXuanXiang.getTag())) {
            holder.xianShiXuanXiang.setVisibility(View.VISIBLE);
        } else {
            holder.xianShiXuanXiang.setVisibility(View.GONE);
        }

        holder.boFangZanTing.setTag(position);
        if (collection.contains(holder.boFangZanTing.getTag())) {
            holder.boFangZanTing.setSelected(true);
        } else {
            holder.boFangZanTing.setSelected(false);
        }

        holder.geQuMingChen.setText(listData.get(position).getSongName());
        // Fresh listeners capture this position and bean on each bind, keeping recycled holders
        // tied to the row now shown.
        holder.boFangZanTing.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.geQuGeShou.setText(listData.get(position).getSongComposer());
        holder.geQuShiChang.setText(listData.get(position).getWhenLong());
        holder.itemView.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.sheZhiLingSheng.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.geQuDianZhan.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));
        holder.geQuXiaZai.setOnClickListener(new itemClickListener(holder, position, listData.get(position)));

    }

    class RecommendHolder extends RecyclerView.ViewHolder {
        TextView geQuMingChen;//歌曲名称
        ImageView boFangZanTing;//播放/暂停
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

    @Override
    public int getItemCount() {
        // Treats a null list as empty so the adapter works before data arrives.
        return listData == null ? 0 : listData.size();
    }

    /**
     * Swaps in a new list and redraws all rows; the stored expanded and playing positions are not
     * reset.
     */
    public void setData(List<ClassificationBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    //条目点击事件
    private class itemClickListener implements View.OnClickListener {
        private int position;
        private RecommendHolder holder;
        private ClassificationBean bean;

        private itemClickListener(RecommendHolder holder, int position, ClassificationBean listData) {
            this.position = position;
            this.holder = holder;
            this.bean = listData;
        }

        @Override
        public void onClick(View view) {

            // A tap on the row body only toggles the option bar; button taps go to the switch
            // below.
            if (view == holder.itemView) {
                checkboxUserIdList.clear();
                if (!clickIdentical) {
                    clickIdentical = true;
                    checkboxUserIdList.add(position);
                } else {
                    clickIdentical = false;
                }
                // Tapping a new row always leaves it expanded. Trace: row 1 open (flag true,
                // lastTime 1), tap row 4: the first branch sets false, this one sets true and adds
                // 4. Tap row 4 again: the flag becomes false, nothing is added, and the list stays
                // empty.
                if (lastTime != position) {
                    clickIdentical = true;
                    checkboxUserIdList.add(position);
                }
                lastTime = position;
                notifyDataSetChanged();
            }

            // Chooses the action from the tapped child's id.
            switch (view.getId()) {
                case R.id.boFang_zanTing:
                    collection.clear();
                    // A repeat tap on the playing row stops it; a tap on another row stops the
                    // current song and then starts the new one in the check below.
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
                case R.id.sheZhi_lingSheng:
                    // Ringtone mode: an existing file is applied at once, a missing one is
                    // downloaded and then applied.
                    judgmentExists(bean, false, true);
                    break;
                case R.id.geQu_dianZhan:
                    clickPraise(bean.getMusicID());
                    break;
                case R.id.geQu_xiaZai:
                    judgmentExists(bean, true, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * GET request carrying the stored "logonFree" user id and the song id; the server flips the
     * like state and replies with a flag.
     */
    private void clickPraise(final String musicID) {
        OkGo.get("http://203.0.113.10:8080/max/chucai/collectMusic.jsp?")
                .params("userID", (String) SPUtils.get("logonFree", ""))
                .params("musicID", musicID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // "1" reports a like added, "0" a like removed; other replies are ignored.
                        if ("1".equals(s)) {
                            Global.showToast("点赞成功.");
                        } else if ("0".equals(s)) {
                            Global.showToast("取消点赞.");
                        }
                    }
                });
    }

    private void judgmentExists(ClassificationBean bean, boolean isDownload, boolean isSetRingtone) {
        // Separators are replaced so song fields cannot create subfolders. Example: name "X/Y",
        // composer "Z", length "2:05" becomes "X_Y-Z-2:05.mp3".
        String FileName = (bean.getSongName() + "-" + bean.getSongComposer() + "-" + bean.getWhenLong() + ".mp3")
                .replace(File.separatorChar, '_');
        File f = new File(Constant.getXiaZai(), FileName);
        // The song is only downloaded when this file is absent; otherwise the saved copy is used.
        if (!f.exists()) {
            downloadMusic(bean.getSongUrl(), FileName, isSetRingtone, f);
        } else {
            if (isDownload) {
                Global.showToast("歌曲已下载.");
            } else {
                writeSettings(f.getPath(), f.getName());
            }
        }

    }

    private void downloadMusic(String songUrl, String FileName, final boolean isSetRingtone, final File f) {
        dialog.show();
        OkGo.get(songUrl)
                .execute(new FileCallback(Constant.getXiaZai(), FileName) {

                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        // Stops any preview and clears the playing mark before handing over the
                        // saved file.
                        mediaPlayer.reset();
                        collection.clear();
                        clickIdenticalS = false;
                        notifyDataSetChanged();
                        dialog.dismiss();
                        if (isSetRingtone) {
                            // f was built from the same folder and name given to FileCallback, so
                            // it is the downloaded file.
                            writeSettings(f.getPath(), f.getName());
                        } else {
                            Global.showToast("下载完成.");
                        }
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // Converts the 0 to 1 fraction into a truncated percent, for example 0.999
                        // shows "99%".
                        downloadProgress.setText((int) (progress * 100) + "%");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        dialog.dismiss();
                        Global.showToast("下载失败.");
                    }
                });
    }

    private void writeSettings(String path, String name) {
        // On Android 6.0 and later, changing the ringtone first needs the user's write-settings
        // grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only the grant screen is opened here, with request code 1; the ringtone stays
            // unchanged until the user tries again.
            activity.startActivityForResult(intent, 1);
        } else {
            Global.setRing(context, RingtoneManager.TYPE_RINGTONE, path, name);
        }
    }

    /**
     * Resets the shared player and streams the song URL; prepareAsync returns before the data is
     * ready and no start call is made here.
     */
    private void startMusic(ClassificationBean bean) {
        try {//播放铃声
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(bean.getSongUrl()));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
