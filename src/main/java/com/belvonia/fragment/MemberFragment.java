/*
 * Downloads a list of tracks, shows a progress bar until a response arrives, and plays tracks on a
 * looping MediaPlayer shared with the adapter. It also asks a server whether it accepts the stored
 * key for the current year and month, and records the answer in the static prohibitClick flag.
 * initView creates the player, then the adapter (which receives the player and this fragment),
 * then starts that query; initData starts the track request. onStop stops and releases the player.
 */
package com.belvonia.fragment;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.adapter.MemberAdapter;
import com.belvonia.base.BaseFragment;
import com.belvonia.base.Global;
import com.belvonia.bean.ClassificationBean;
import com.belvonia.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

public class MemberFragment extends BaseFragment {

    @BindView(R.id.huiYuan_list)
    RecyclerView huiYuanList;
    private MemberAdapter memberAdapter;
    @BindView(R.id.huiYuan_Bar)
    ProgressBar huiYuanBar;
    private MediaPlayer mediaPlayer;
    /**
     * Static, so every MemberFragment instance shares it and any code in the process can read or
     * write it. It stays true until a query returns exactly "ok" and goes back to true at the
     * start of each query.
     */
    public static boolean prohibitClick = true;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initView() {
        initMediaPlayer();
        initRecyclerView();
        queryMember();
    }

    private void queryMember() {
        // Calendar.MONTH counts from zero, hence the +1: in March cd.get returns 2 and month
        // becomes 3, so the server receives the calendar month number.
        Calendar cd = Calendar.getInstance();
        int year = cd.get(Calendar.YEAR);//获取年
        int month = cd.get(Calendar.MONTH) + 1;//获取月

        // Reset before the request so that an earlier success does not count while this query is
        // pending; if the request fails or returns anything but "ok", the flag stays true.
        prohibitClick = true;
        // The key is read through SPUtils under "logonFree", with an empty string as the default,
        // and is sent with year and month as query parameters.
        OkGo.get("http://203.0.113.10:8080/alipay/chucailingsheng-query.jsp?")
                .params("key", (String) SPUtils.get("logonFree", ""))
                .params("year", year)
                .params("month", month)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // An exact, case-sensitive match on the whole body, so a reply of "OK" or
                        // "ok" followed by a newline leaves the flag true.
                        if ("ok".equals(s)) {
                            prohibitClick = false;
                        }
                    }
                });
    }

    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();

        // On completion the track is rewound and restarted, so each track loops until it is
        // stopped or the player is released.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
        });

        // Playback starts as soon as preparation finishes, so whoever sets a data source and
        // prepares the player need not call start.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();

            }
        });

    }

    private void initRecyclerView() {
        // The adapter gets the player created just above and a reference to this fragment; its
        // data arrives later through setData.
        memberAdapter = new MemberAdapter(getContext(), null, mediaPlayer, this);
        huiYuanList.setLayoutManager(new LinearLayoutManager(getContext()));
        huiYuanList.setAdapter(memberAdapter);
    }

    @Override
    protected void initData() {
        // Requests the track list with type "9" and parses the body as a JSON array of
        // ClassificationBean.
        OkGo.get("http://203.0.113.20:8080/max/chucai/music.jsp?")
                .params("type", "9")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic element type, which
                        // Gson needs to build ClassificationBean elements instead of generic maps.
                        ArrayList<ClassificationBean> list = gson.fromJson(s, new TypeToken<ArrayList<ClassificationBean>>() {
                        }.getType());
                        memberAdapter.setData(list);
                        // The bar is hidden on both success and error, so it disappears once the
                        // first response of either kind arrives.
                        if (huiYuanBar.getVisibility() == View.VISIBLE) {
                            huiYuanBar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        huiYuanBar.setVisibility(View.INVISIBLE);
                        Global.showToast("加载失败.");
                    }
                });
    }


    @Override
    public void onStop() {
        super.onStop();
        // Nulling the released player makes a later initMediaPlayer create a fresh instance
        // instead of resetting a released one.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
}
