/*
 * Shows search results for the text passed as the "string" extra. initView builds a looping
 * MediaPlayer first, then a ResultAdapter that shares it, then shows the query as the title.
 * initData sends searchText, which initView sets, to the findMusic endpoint and parses the JSON
 * array into ClassificationBean items for the adapter. The player is stopped in onStop and
 * released in onDestroy.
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
import com.belvonia.adapter.ResultAdapter;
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

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.jieGuo_biaoTi) TextView jieGuoBiaoTi;
    @BindView(R.id.jieGuo_List) RecyclerView jieGuoList;
    private ResultAdapter resultAdapter;
    private String searchText;
    /**
     * Shared with ResultAdapter; owned here, so only this activity releases it.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.ieGuo_Bar)
    ProgressBar ieGuo_Bar;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        initMediaPlayer();
        initRecyclerView();
        searchText = getIntent().getStringExtra("string");
        jieGuoBiaoTi.setText(searchText);
    }

    /**
     * Reuses an existing player; reset puts it back in the idle state before the listeners are
     * attached.
     */
    private void initMediaPlayer() {
        if (mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        //播放完毕监听
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinding and restarting on completion makes every track loop until stopped or
                // reset.
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
        });
        //加载完毕时监听
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as preparation finishes, so code that sets a source only
                // needs to prepare it.
                mediaPlayer.start();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter starts with null data and shows nothing until setData; mediaPlayer must
        // already exist, which is why initMediaPlayer runs first.
        resultAdapter = new ResultAdapter(this, null, mediaPlayer, this);
        jieGuoList.setLayoutManager(new LinearLayoutManager(this));
        jieGuoList.setAdapter(resultAdapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        OkGo.get("http://203.0.113.10:8080/max/chucai/findMusic.jsp?")
                .params("string", searchText)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // ClassificationBean objects rather than maps.
                        ArrayList<ClassificationBean> classifiedBeen = new Gson().fromJson(s, new TypeToken<ArrayList<ClassificationBean>>() {}.getType());
                        resultAdapter.setData(classifiedBeen);
                        // The bar is hidden once, on the first successful load.
                        if (ieGuo_Bar.getVisibility() == View.VISIBLE){
                            ieGuo_Bar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On error the bar is hidden whatever its state, and the list keeps its
                        // previous data.
                        ieGuo_Bar.setVisibility(View.INVISIBLE);
                        Global.showToast("搜索失败.");
                    }
                });
    }

    @OnClick(R.id.fanHui_JieGuo)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onStop() {
        super.onStop();
        // The null check covers a call after onDestroy has cleared the field; stop is used only
        // while playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy and then nulled, so the null check in onStop skips it.
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
