/*
 * Lists the songs of one category. The title comes from the "iconName" intent extra, and initData
 * requests the "type" extra's songs from the server, parses the JSON into ClassificationBean
 * objects and hands them to ClassifiedAdapter. One MediaPlayer belongs to this screen and is
 * shared with the adapter: it starts as soon as preparation finishes, loops each track when it
 * completes, stops in onStop and is released in onDestroy.
 */
package com.belvonia.activity;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.adapter.ClassifiedAdapter;
import com.belvonia.base.BaseActivity;
import com.belvonia.base.Global;
import com.belvonia.bean.ClassificationBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主要业务:
 * 歌曲-分类界面
 */
public class ClassifiedMusicActivity extends BaseActivity {
    @BindView(R.id.fenLei_List)
    RecyclerView fenLeiList;
    @BindView(R.id.fenLei_biaoTi)
    TextView fenLeiBiaoTi;
    @BindView(R.id.fenLei_Bar)
    ProgressBar fenLei_Bar;

    private ClassifiedAdapter classifiedAdapter;

    /**
     * Created in initMediaPlayer before the adapter, which receives this same instance.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_classified;
    }

    @Override
    protected void initView() {
        initMediaPlayer();
        initRecyclerView();

        String iconName = getIntent().getStringExtra("iconName");
        fenLeiBiaoTi.setText(iconName);
    }

    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns a reused player to its idle state so a new data source can be set later.
        mediaPlayer.reset();
        //播放完成
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //重新播放音乐
                mediaPlayer.seekTo(0);
                // Seeking back to 0 and starting again makes a finished track loop until the
                // screen stops.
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
        // The adapter starts with null data and the shared player; rows appear only after
        // initData's callback calls setData.
        classifiedAdapter = new ClassifiedAdapter(ClassifiedMusicActivity.this, null, mediaPlayer, ClassifiedMusicActivity.this);
        fenLeiList.setLayoutManager(new LinearLayoutManager(ClassifiedMusicActivity.this));
        fenLeiList.setAdapter(classifiedAdapter);
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");

        // The category is sent as the "type" query parameter, and the reply is expected to be a
        // JSON array of songs.
        OkGo.get("http://203.0.113.10:8080/max/chucai/music.jsp?")
                .params("type", type)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The anonymous TypeToken keeps the generic element type, so Gson builds
                        // ClassificationBean objects rather than plain maps.
                        ArrayList<ClassificationBean> list = new Gson().fromJson(s, new TypeToken<ArrayList<ClassificationBean>>() {
                        }.getType());

                        classifiedAdapter.setData(list);

                        // The bar is hidden only once; INVISIBLE keeps its space in the layout, so
                        // the list does not shift.
                        if (fenLei_Bar.getVisibility() == View.VISIBLE) {
                            fenLei_Bar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure the list stays empty, and the bar is hidden so it does not
                        // keep spinning.
                        fenLei_Bar.setVisibility(View.INVISIBLE);
                        Global.showToast("加载失败.");
                    }
                });
    }

    @OnClick(R.id.tuiChu_fenLei)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // stop, unlike pause, means the player must be prepared again before it can play.
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's native resources; nulling the field makes later null checks
        // treat it as gone.
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
