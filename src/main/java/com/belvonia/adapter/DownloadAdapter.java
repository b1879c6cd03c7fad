/*
 * Binds a list of downloaded songs to rows that show name, singer and length, with a play/stop
 * button and a delete button. Each tap goes through one shared listener that branches on the
 * tapped view. The play button drives a MediaPlayer passed in from outside and marks the playing
 * row in `collection`, which `onBindViewHolder` reads to set the button's selected state. Deleting
 * removes the file, rescans the download directory through `setData`, and toggles the empty-list
 * view `meiyls`.
 */
package com.belvonia.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvonia.R;
import com.belvonia.base.Constant;
import com.belvonia.base.Global;
import com.belvonia.bean.Mp3BeanS;
import com.belvonia.util.FileManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 描述:自定义RecyclerView适配器.
 */

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.RecommendHolder> {
    //被选中条目的位置集合
    private List<Integer> checkboxUserIdList = new ArrayList<>();
    /**
     * Positions whose play button is drawn as selected; it is cleared on every play tap, so it
     * holds at most one position.
     */
    private HashSet<Integer> collection = new HashSet<Integer>();
    private List<Mp3BeanS> listData;
    private Context context;
    private MediaPlayer mediaPlayer;
    private Activity activity;
    private ImageView meiyls;
    private TextView downloadProgress;
    //判断是否为同一条目被点击
    private boolean clickIdentical;
    /**
     * True while the row in `lastTimeS` is taken to be playing; a second tap on that row reads it
     * to stop instead of restart.
     */
    private boolean clickIdenticalS;
    //保存上一次被点击的条目
    private int lastTime;
    /**
     * Starts at 0, so a first play tap on row 0 is treated as a tap on the same row.
     */
    private int lastTimeS;

    /**
     * The player and `meiyls` belong to the caller; this adapter resets and reloads the player and
     * flips `meiyls` visibility after deletes.
     */
    public DownloadAdapter(Context context, List<Mp3BeanS> listData, MediaPlayer mediaPlayer, Activity activity, ImageView meiyls) {
        this.mediaPlayer = mediaPlayer;
        this.listData = listData;
        this.context = context;
        this.activity = activity;
        this.meiyls = meiyls;
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_download, viewGroup, false);
        RecommendHolder holder = new RecommendHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecommendHolder recommendHolder, final int position) {
        // The tag holds the boxed position, and `contains` compares by value, so a tag of 3
        // matches a stored 3.
        recommendHolder.boFangZanTing.setTag(position);
        if (collection.contains(recommendHolder.boFangZanTing.getTag())) {
            recommendHolder.boFangZanTing.setSelected(true);
        } else {
            recommendHolder.boFangZanTing.setSelected(false);
        }
        recommendHolder.geQuMingChen.setText(listData.get(position).getName());
        // Each clickable view gets its own listener carrying this row's position and bean;
        // `onClick` uses the view to decide what to do.
        recommendHolder.boFangZanTing.setOnClickListener(new itemClickListener(recommendHolder, position, listData.get(position)));
        recommendHolder.geQuGeShou.setText(listData.get(position).getSinger());
        recommendHolder.geQuShiChang.setText(listData.get(position).getTime());
        recommendHolder.itemView.setOnClickListener(new itemClickListener(recommendHolder, position, listData.get(position)));
        recommendHolder.shanChuGeQu.setOnClickListener(new itemClickListener(recommendHolder, position, listData.get(position)));
    }

    private class itemClickListener implements View.OnClickListener {
        private RecommendHolder holder;
        private int position;
        private Mp3BeanS bean;

        private itemClickListener(RecommendHolder holder, int position, Mp3BeanS bean) {
            this.position = position;
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Row taps toggle a single selected position. For example, with lastTime 0, tapping
            // row 3 adds 3 (twice, once per branch) and sets lastTime to 3. Tapping row 3 again
            // leaves the list empty. Tapping row 5 then adds 5.
            if (v == holder.itemView) {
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
                case R.id.boFang_zanTing_new:
                    // Same toggle as for rows, applied to playback. For example, the first tap on
                    // row 2 starts it, and a second tap resets the player. When a different row is
                    // tapped while nothing plays, `startMusic` runs twice, and the second reset
                    // replaces the first prepare.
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
                case R.id.shanChu_geQu:
                    deleteFile(bean.getPath());
                    break;
            }
        }
    }

    /**
     * 删除文件
     */
    private void deleteFile(String path) {
        File file = new File(path);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            // On success the list is rebuilt from a fresh scan of the download directory rather
            // than by removing one item, so positions match the files on disk.
            if (file.delete()) {
                Global.showToast("删除成功.");
                List<Mp3BeanS> mp3List = FileManager.getMp3ListS(Constant.getXiaZai());
                setData(mp3List);
                // An empty rescan shows `meiyls`; any remaining file hides it.
                if (mp3List.size() > 0) {
                    meiyls.setVisibility(View.GONE);
                } else {
                    meiyls.setVisibility(View.VISIBLE);
                }
            } else {
                Global.showToast("删除失败.");
            }
        } else {
            Global.showToast("文件不存在.");
        }
    }

    /**
     * 播放音乐
     */
    private void startMusic(Mp3BeanS bean) {
        try {
            // `reset` returns the player to the idle state, the only state in which
            // `setDataSource` is accepted, whatever it was doing before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource("file://" + bean.getPath());
            // `prepareAsync` returns before preparation finishes, and this method never calls
            // `start` itself. IO failures are only printed.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return listData == null ? 0 : listData.size();
    }

    public void setData(List<Mp3BeanS> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    class RecommendHolder extends RecyclerView.ViewHolder {
        TextView geQuMingChen;
        ImageView boFangZanTing;
        TextView geQuGeShou;
        TextView geQuShiChang;
        ImageView shanChuGeQu;

        RecommendHolder(View itemView) {
            super(itemView);
            geQuMingChen = (TextView) itemView.findViewById(R.id.geQu_mingChen_new);
            boFangZanTing = (ImageView) itemView.findViewById(R.id.boFang_zanTing_new);
            geQuGeShou = (TextView) itemView.findViewById(R.id.geQu_geShou_new);
            geQuShiChang = (TextView) itemView.findViewById(R.id.geQu_shiChang_new);
            shanChuGeQu = (ImageView) itemView.findViewById(R.id.shanChu_geQu);
        }
    }
}
