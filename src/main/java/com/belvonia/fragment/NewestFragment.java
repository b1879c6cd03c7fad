/*
 * Shows a one-image banner above a list of tracks fetched with type "2", and owns one MediaPlayer
 * that the list adapter receives. initView builds the banner, then the player, then the adapter,
 * so the adapter is handed a live player. initData then fills the adapter and hides the progress
 * bar whether the request succeeds or fails. onStop stops and releases the player and clears the
 * field.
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
import com.belvonia.adapter.NewestAdapter;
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

public class NewestFragment extends BaseFragment {


    @BindView(R.id.banner_news)
    Banner bannerNews;
    @BindView(R.id.tuijian_lists)
    RecyclerView tuijianLists;
    private NewestAdapter newestAdapter;
    @BindView(R.id.tuijian_Bars)
    ProgressBar tuijian_Bar;
    /**
     * Created in initMediaPlayer and passed to NewestAdapter. It is null after onStop until
     * initMediaPlayer runs again.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_newest;
    }

    @Override
    protected void initView() {
        initBanner();
        // Must run before initRecyclerView, because the adapter constructor reads the mediaPlayer
        // field, which would otherwise still be null.
        initMediaPlayer();
        initRecyclerView();
    }

    private void initMediaPlayer() {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        // reset returns an existing player to the idle state so it can accept a new data source.
        mediaPlayer.reset();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Playback loops: on completion it seeks to 0 and starts again until something
                // stops it.
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts as soon as preparation completes, so whoever sets a source and prepares
                // the player does not need to call start.
                mediaPlayer.start();
            }
        });
    }

    private void initRecyclerView() {
        // Starts with null data; initData supplies the list once the response arrives.
        newestAdapter = new NewestAdapter(getContext(), null, mediaPlayer, this);
        tuijianLists.setLayoutManager(new LinearLayoutManager(getContext()));
        tuijianLists.setAdapter(newestAdapter);
    }


    private void initBanner() {
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.banner1);
        bannerNews.setImageLoader(new GlideImageLoader());
        bannerNews.setImages(images);
        bannerNews.setDelayTime(2500);
        bannerNews.start();
        bannerNews.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * Banner entries here are drawable resource ids, so path is cast to Integer. Any other type in
     * the images list would throw ClassCastException.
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
                .params("type", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // ClassificationBean objects rather than untyped maps.
                        ArrayList<ClassificationBean> list = new Gson().fromJson(body, new TypeToken<ArrayList<ClassificationBean>>() {
                        }.getType());
                        newestAdapter.setData(list);
                        if (tuijian_Bar.getVisibility() == View.VISIBLE)
                            tuijian_Bar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Hides the bar unconditionally so the spinner does not remain after a
                        // failed load, and a toast reports the failure.
                        tuijian_Bar.setVisibility(View.INVISIBLE);
                        Global.showToast("加载失败.");
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            // stop is called only while playing. release then frees the player, and nulling the
            // field marks it as gone.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
