/*
 * Shows the songs the user has collected. The id stored under "logonFree" in SPUtils is sent to
 * the server as userID, and the JSON reply is parsed into ClassificationBean items for
 * CollectionAdapter; an empty list shows the meiYou_shouCang placeholder instead. A MediaPlayer
 * shared with the adapter starts once prepared, loops each finished track, stops in onStop and is
 * released in onDestroy. The edit button toggles the static isEditState flag.
 */
package com.belvonia.activity;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.adapter.CollectionAdapter;
import com.belvonia.base.BaseActivity;
import com.belvonia.base.Global;
import com.belvonia.bean.ClassificationBean;
import com.belvonia.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主要业务:
 * 收藏界面
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.collection_List)
    RecyclerView collectionList;
    @BindView(R.id.meiYou_shouCang)
    ImageView meiYou_shouCang;
    @BindView(R.id.tuiChu_dianZan)
    ImageView tuiChu_dianZan;
    @BindView(R.id.bianJI)
    TextView bianJI;

    private CollectionAdapter collectionAdapter;

    /**
     * Static, so it outlives this instance; onDestroy resets it so that each new visit starts in
     * normal mode.
     */
    public static boolean isEditState;

    private MediaPlayer mediaPlayer;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        initMediaPlayer();
        initRecyclerView();
    }

    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset puts a reused player back in its idle state before the listeners are attached.
        mediaPlayer.reset();
        //播放完成
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //重新播放音乐
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
        });
        //准备完成
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //播放音乐
                mediaPlayer.start();
            }
        });
    }

    private void initRecyclerView() {
        // Besides the shared player, the adapter receives the empty-state image; it starts with
        // null data until initData's reply arrives.
        collectionAdapter = new CollectionAdapter(CollectionActivity.this, null, mediaPlayer, CollectionActivity.this, meiYou_shouCang);
        collectionList.setLayoutManager(new LinearLayoutManager(CollectionActivity.this));
        collectionList.setAdapter(collectionAdapter);
    }

    @Override
    protected void initListener() {
        tuiChu_dianZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionActivity.this.finish();
            }
        });

        bianJI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode and the button label, and the toast says which mode is
                // now active.
                if (!isEditState) {
                    isEditState = true;
                    bianJI.setText("取消编辑");
                    Global.showToast("当前是编辑模式");
                } else {
                    isEditState = false;
                    bianJI.setText("编辑");
                    Global.showToast("当前是正常模式");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Falls back to "" when nothing is stored, and the request is still sent with that value.
        String logonID = (String) SPUtils.get("logonFree", "");

        OkGo.get("http://203.0.113.10:8080/max/chucai/collectMusicList.jsp?")
                .params("userID", logonID)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Gson uses the TypeToken's generic type to build a list of
                        // ClassificationBean from the JSON array.
                        ArrayList<ClassificationBean> list = new Gson().fromJson(s, new TypeToken<ArrayList<ClassificationBean>>() {
                        }.getType());

                        // Items go to the adapter only when the list is non-empty; otherwise only
                        // the placeholder is shown. No onError is overridden, so a failed request
                        // leaves the screen unchanged.
                        if (list.size() > 0) {
                            meiYou_shouCang.setVisibility(View.GONE);
                            collectionAdapter.setData(list);
                        } else {
                            meiYou_shouCang.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // After stop, the player must be prepared again before it can play.
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here because the static flag would otherwise carry edit mode into the next
        // visit.
        isEditState = false;
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
