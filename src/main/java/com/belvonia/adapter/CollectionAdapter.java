/*
 * Lists ClassificationBean songs, and each row can play or stop a stream, open an options row, set
 * the song as ringtone, toggle a collect state on the server, or download the file. Every
 * clickable view gets its own itemClickListener, which picks the action by view identity or id.
 * The open options row and the playing row are stored as positions and applied on the next bind.
 * Ringtone and download both go through judgmentExists, which downloads into Constant.getXiaZai()
 * only when the file is missing, behind a non-cancelable progress dialog. In edit mode a row click
 * sends the collect request and, on reply "0", reloads the list from the server.
 */
package com.belvonia.adapter;

import android.app.Activity;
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
import com.belvonia.activity.CollectionActivity;
import com.belvonia.base.Constant;
import com.belvonia.base.Global;
import com.belvonia.bean.ClassificationBean;
import com.belvonia.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.RecommendHolder> {

    private Context context;

    private List<ClassificationBean> listData;

    /**
     * Positions whose options row is open. onClick clears it before adding, so it holds at most
     * one distinct position.
     */
    private List<Integer> checkboxUserIdList = new ArrayList<>();

    /**
     * Together with lastTime, records whether the options row at lastTime is open, so a second
     * click on the same row closes it.
     */
    private boolean clickIdentical;

    private int lastTime;

    /**
     * The same pair for playback: clickIdenticalS records whether the row at lastTimeS is playing.
     */
    private boolean clickIdenticalS;

    private int lastTimeS;

    /**
     * Position of the playing row, at most one. Its play button is shown as selected on bind.
     */
    private HashSet<Integer> collection = new HashSet<>();

    /**
     * The player comes from the caller and is shared across all rows; startMusic resets and reuses
     * it.
     */
    private MediaPlayer mediaPlayer;

    private Dialog dialog;

    private Activity activity;

    /**
     * Set just before clickPraise and read when the reply arrives, to tell an edit-mode removal
     * from undoing a like on a "0" reply.
     */
    private boolean isDeleteRecord;

    private ImageView meiYou_shouCang;

    /**
     * Lives inside the dialog; the download's progress callback writes the percentage here.
     */
    private TextView downloadProgress;

    public CollectionAdapter(Context context, List<ClassificationBean> listData, MediaPlayer mediaPlayer, Activity activity, ImageView meiYou_shouCang) {
        this.mediaPlayer = mediaPlayer;
        this.activity = activity;
        this.listData = listData;
        this.context = context;
        this.meiYou_shouCang = meiYou_shouCang;
        dialog = initDialog();
    }

    private Dialog initDialog() {
        View inflate = View.inflate(context, R.layout.dialog_download_progress, null);
        downloadProgress = (TextView)inflate.findViewById(R.id.Download_progress);
        Dialog dialog = new Dialog(context);
        // Back or an outside tap cannot close it; only the download's onSuccess or onError
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        return dialog;
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view=LayoutInflater.from(context).inflate(R.layout.item_recommend,viewGroup,false);

        RecommendHolder holder=new RecommendHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendHolder recommendHolder, int i) {

        // The position is stored as the tag so it can be compared with the Integer lists. The
        // autoboxed tag matches the stored position through equals.
        recommendHolder.xianShiXuanXiang.setTag(i);

        if (checkboxUserIdList.contains(recommendHolder.xianShiXuanXiang.getTag())) {
            recommendHolder.xianShiXuanXiang.setVisibility(View.VISIBLE);
        } else {
            recommendHolder.xianShiXuanXiang.setVisibility(View.GONE);
        }

        recommendHolder.boFangZanTing.setTag(i);

        // Uses the xianShiXuanXiang tag, which holds the same i as boFangZanTing's, so this still
        // checks this row's position.
        if (collection.contains(recommendHolder.xianShiXuanXiang.getTag())) {
            recommendHolder.boFangZanTing.setSelected(true);
        } else {
            recommendHolder.boFangZanTing.setSelected(false);
        }

        recommendHolder.geQuMingChen.setText(listData.get(i).getSongName());
        // Every clickable view gets its own listener with holder, position and bean. onClick tells
        // the row from the buttons by identity and by id.
        recommendHolder.boFangZanTing.setOnClickListener(new itemClickListener(recommendHolder,i,listData.get(i)));
        recommendHolder.geQuGeShou.setText(listData.get(i).getSongComposer());
        recommendHolder.geQuShiChang.setText(listData.get(i).getWhenLong());
        recommendHolder.itemView.setOnClickListener(new itemClickListener(recommendHolder,i,listData.get(i)));
        recommendHolder.sheZhiLingSheng.setOnClickListener(new itemClickListener(recommendHolder,i,listData.get(i)));
        recommendHolder.geQuDianZhan.setOnClickListener(new itemClickListener(recommendHolder,i,listData.get(i)));
        recommendHolder.geQuXiaZai.setOnClickListener(new itemClickListener(recommendHolder,i,listData.get(i)));
    }

    class RecommendHolder extends RecyclerView.ViewHolder{

        TextView geQuMingChen;
        ImageView boFangZanTing;
        TextView geQuGeShou;
        TextView geQuShiChang;
        LinearLayout xianShiXuanXiang;
        ImageView sheZhiLingSheng;
        ImageView geQuDianZhan;
        ImageView geQuXiaZai;
        RecommendHolder(View itemView) {
            super(itemView);

            geQuMingChen=(TextView) itemView.findViewById(R.id.geQu_mingChen);
            boFangZanTing=(ImageView) itemView.findViewById(R.id.boFang_zanTing);
            geQuGeShou=(TextView) itemView.findViewById(R.id.geQu_geShou);
            geQuShiChang=(TextView) itemView.findViewById(R.id.geQu_shiChang);

            xianShiXuanXiang=(LinearLayout)itemView.findViewById(R.id.xianShi_xuanXiang);

            sheZhiLingSheng=(ImageView)itemView.findViewById(R.id.sheZhi_lingSheng);
            geQuDianZhan=(ImageView)itemView.findViewById(R.id.geQu_dianZhan);
            geQuXiaZai=(ImageView)itemView.findViewById(R.id.geQu_xiaZai);
        }
    }

    private class itemClickListener implements View.OnClickListener{

        private ClassificationBean bean;

        private RecommendHolder holder;

        private int position;

        private itemClickListener(RecommendHolder holder,int position,ClassificationBean bean) {
            this.position = position;
            this.holder = holder;
            this.bean = bean;
        }
        @Override
        public void onClick(View v) {
            if(v==holder.itemView){
                if(CollectionActivity.isEditState){
                    // in edit mode a row click removes the song from the collection
                    isDeleteRecord=true;
                    clickPraise(bean.getMusicID());
                }else{
                    // toggle the options row of the clicked item, closing any other
                    checkboxUserIdList.clear();
                    // Example: all closed, click row 3: the flag becomes true, 3 is added,
                    // lastTime is 3. Click row 3 again: the flag becomes false and nothing is
                    // added, so it closes. With row 3 open, click row 5: the else branch clears
                    // the flag, then 3 != 5 sets it again and adds 5, so row 5 opens instead.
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
            }
            // Runs for every click. A button click is not holder.itemView, so only this switch
            // acts on it.
            switch (v.getId()) {
                case R.id.boFang_zanTing:
                    // toggle playback of the clicked item, switching if another one was playing
                    collection.clear();
                    // Example: nothing playing, press row 2: it starts and lastTimeS becomes 2.
                    // Press row 2 again: reset stops it. Press row 4 while row 2 plays: the else
                    // branch resets, then 2 != 4 starts row 4, so the play marker moves.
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
                    // A missing file is downloaded first and then set as ringtone; an existing
                    // file is set at once.
                    judgmentExists(bean,false,true);
                    break;
                case R.id.geQu_dianZhan:
                    isDeleteRecord=false;
                    clickPraise(bean.getMusicID());
                    break;
                case R.id.geQu_xiaZai:
                    judgmentExists(bean,true,false);
                    break;
            }
        }
    }

    /**
     * Sends the user id stored under "logonFree" (empty if none) and the musicID. A "1" reply
     * shows the liked message; a "0" reply either reloads the list or shows the unliked message.
     * Any other reply shows nothing.
     */
    private void clickPraise(String musicID) {
        OkGo.get("http://203.0.113.10:8080/max/chucai/collectMusic.jsp?")
                .params("userID",(String) SPUtils.get("logonFree",""))
                .params("musicID",musicID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        if ("1".equals(s)){
                            Global.showToast("点赞成功.");
                        }else if ("0".equals(s)){
                            if (isDeleteRecord){
                                requestCollectionList();
                                Global.showToast("删除成功.");
                            }else {
                                Global.showToast("取消点赞.");
                            }
                        }
                    }
                });
    }

    private void judgmentExists(ClassificationBean bean, final boolean isDownload, final boolean isSetRingtone) {
        // Name is song-composer-length.mp3 with the platform separator replaced by '_', so a '/'
        // in the title cannot point into a subfolder. Example: "A/B", "C", "3:20" gives
        // "A_B-C-3:20.mp3". The same name is used for the download, so the existence check and the
        // saved file match.
        String FileName = (bean.getSongName() + "-" + bean.getSongComposer() + "-" + bean.getWhenLong() + ".mp3")
                .replace(File.separatorChar, '_');
        final File file = new File(Constant.getXiaZai(),FileName);
        if (!file.exists()){
            // isDownload is not checked here: a missing file is downloaded for both requests, and
            // isSetRingtone decides what follows.
            downloadMusic(bean.getSongUrl(),FileName,isSetRingtone,file);
        }else {
            if (isDownload){
                Global.showToast("歌曲已下载.");
            }else {
                writeSettings(file.getPath(),file.getName());
            }
        }
    }

    /**
     * Same permission flow as elsewhere, but the grant screen opens through the activity with
     * request code 1. Without permission on M or later, the ringtone is not set in this call.
     */
    private void writeSettings(String path, String name) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)){
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.startActivityForResult(intent,1);
        } else {
            Global.setRing(context,RingtoneManager.TYPE_RINGTONE,path,name);
        }
    }

    private void downloadMusic(String url, String songName, final boolean isSetRingtone, final File targetFile) {
        // Shown before the request starts; either onSuccess or onError below closes it.
        dialog.show();
        OkGo.get(url)
                .execute(new FileCallback(Constant.getXiaZai(),songName) {

                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        // A finished download stops playback and clears the play marker and
                        // toggle, so the next play press starts fresh.
                        mediaPlayer.reset();
                        collection.clear();
                        clickIdenticalS = false;
                        notifyDataSetChanged();
                        dialog.dismiss();
                        if (isSetRingtone){
                            // Uses targetFile, which has the same folder and name given to
                            // FileCallback.
                            writeSettings(targetFile.getPath(),targetFile.getName());
                        }else {
                            Global.showToast("下载完成.");
                        }
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // progress is a fraction from 0 to 1; 0.456 shows "45%" because the int
                        // cast drops the remainder.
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
     * reset comes first because MediaPlayer accepts setDataSource only in the idle state. This
     * method only prepares asynchronously and never calls start().
     */
    private void startMusic(ClassificationBean bean) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(bean.getSongUrl()));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; requestCollectionList passes null when the collection is
        // empty.
        return listData==null?0:listData.size();
    }

    public void setData(List<ClassificationBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    /**
     * Loads the user's collection as a JSON array, parsed by Gson into ClassificationBean items.
     */
    private void requestCollectionList() {
        OkGo.get("http://203.0.113.10:8080/max/chucai/collectMusicList.jsp?")
                .params("userID",(String) SPUtils.get("logonFree",""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        List<ClassificationBean> listData = new Gson().fromJson(s, new TypeToken<ArrayList<ClassificationBean>>(){}.getType());
                        // An empty array clears the adapter with setData(null) and shows
                        // meiYou_shouCang; otherwise the image is hidden and the new list replaces
                        // the old one.
                        if (listData.size()>0) {
                            meiYou_shouCang.setVisibility(View.GONE);
                            setData(listData);
                        }else {
                            meiYou_shouCang.setVisibility(View.VISIBLE);
                            setData(null);
                        }
                    }
                });
    }
}
