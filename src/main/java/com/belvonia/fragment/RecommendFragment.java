/*
 * Shows a three-image banner above a list of tracks fetched with type "1", and owns one
 * MediaPlayer that the list adapter receives for playback. initView builds the banner, then the
 * player, then the adapter, so the adapter gets a live player. initData fills the adapter on
 * success and hides the progress bar on both success and failure. onStop stops the player if it is
 * playing, releases it and clears the field.
 */
package com.belvonia.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.adapter.RecommendAdapter;
import com.belvonia.base.BaseFragment;
import com.belvonia.base.Global;
import com.belvonia.bean.ClassificationBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class RecommendFragment extends BaseFragment {
    private String TAG = getClass().getSimpleName();

    @BindView(R.id.banner_new)
    Banner topBanner_new;
    @BindView(R.id.tuijian_list)
    RecyclerView recyclerView;

    @BindView(R.id.tuijian_Bar)
    ProgressBar tuijian_Bar;
    private RecommendAdapter recommendAdapter;
    /**
     * Created in initMediaPlayer and shared with RecommendAdapter. It is null after onStop until
     * initMediaPlayer runs again.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
        initBanner();
        // Must come before initRecyclerView, which passes this player to the adapter constructor.
        initMediaPlayer();
        initRecyclerView();
    }

    private void initMediaPlayer() {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        // reset puts a reused player back into the idle state before new listeners and sources are
        // applied.
        mediaPlayer.reset();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Loops the current track by seeking to the start and playing again on completion.
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starting here means playback begins once preparation finishes, without a
                // separate start call elsewhere.
                mediaPlayer.start();
            }
        });
    }

    private void initRecyclerView() {
        // Starts with null data, and passes this fragment and the shared player to the adapter.
        recommendAdapter = new RecommendAdapter(getContext(), null,mediaPlayer,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(recommendAdapter);
    }


    private void initBanner() {
        ArrayList<Integer> images = new ArrayList<>();
        // Slides rotate in list order every 2500 ms, so banner5 shows first.
        images.add(R.drawable.banner5);
        images.add(R.drawable.banner4);
        images.add(R.drawable.banner3);
        topBanner_new.setImageLoader(new GlideImageLoader());
        topBanner_new.setImages(images);
        topBanner_new.setDelayTime(2500);
        topBanner_new.start();
        topBanner_new.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * Entries are drawable resource ids, so path is cast to Integer, and a non-Integer entry would
     * throw ClassCastException.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setImageResource((Integer) path);
        }
    }

    @Override
    protected void initData() {
        OkGo.get("http://203.0.113.2:8080/max/chucai/music.jsp?")
                .params("type", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // The response is a JSON array parsed into ClassificationBean objects
                        // through the TypeToken.
                        ArrayList<ClassificationBean> list = new Gson().fromJson(body, new TypeToken<ArrayList<ClassificationBean>>() {
                        }.getType());
                        recommendAdapter.setData(list);
                        if (tuijian_Bar.getVisibility() == View.VISIBLE)
                            tuijian_Bar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // After the default error handling, the bar is hidden and a failure toast
                        // is shown.
                        super.onError(call, response, e);
                        tuijian_Bar.setVisibility(View.INVISIBLE);
                        Global.showToast("加载失败.");
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // stop is called only while playing; release frees the player, and the null field marks it
        // as released.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
