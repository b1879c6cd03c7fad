/*
 * Lets the user pick a start and end point in one audio file, preview that range and save it as a
 * new mp3. The file path and song name come from intent extras. Once the MediaPlayer is prepared,
 * its duration sets the end of the range, and the two RangeProgressBar callbacks turn slider
 * percentages into startPosition, endPosition and length in milliseconds. Play seeks to
 * startPosition and starts a TimeCount of length milliseconds that pauses at the range's end. The
 * cut button opens a rename popup whose confirm action calls Global.clip and, on success, opens
 * MyDiyActivity and closes this screen.
 */
package com.belvonia.activity;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;
import com.belvonia.base.Constant;
import com.belvonia.base.Global;
import com.belvonia.view.RangeProgressBar;

import java.io.File;
import java.io.IOException;

public class ClipActivity extends BaseActivity implements RangeProgressBar.OnDataChanged {
    @BindView(R.id.rang_progress_bar)
    RangeProgressBar rangProgressBar;
    @BindView(R.id.in_time)
    TextView inTime;
    @BindView(R.id.out_time)
    TextView outTime;
    @BindView(R.id.boFang_zhanTing)
    ImageView boFang_zhanTing;
    @BindView(R.id.geQuMing)
    TextView geQuMing;

    /**
     * All three are in milliseconds; startPosition starts at 0, so an untouched range covers the
     * whole track.
     */
    private int startPosition;//开始位置
    private int endPosition;//结束位置
    private int maximumLengthOfMusic;//音乐的总长度
    private MediaPlayer mediaPlayer;

    private PopupWindow window;
    private String audioPath;
    /**
     * Stays false until the first press of the play button, which always starts a fresh preview.
     */
    private boolean first;
    /**
     * endPosition minus startPosition in milliseconds; it sets how long each preview runs before
     * TimeCount pauses it.
     */
    private int length;
    private TimeCount timeCount;

    private String TAG=getClass().getSimpleName();

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_clip;
    }

    @Override
    protected void initView() {
        initMediaPlayer();
        initPopupWindow();

        rangProgressBar.setOndataChanged(this);

        audioPath = getIntent().getStringExtra("audioPath");
        String mp3Name = getIntent().getStringExtra("mp3Name");

        if (!TextUtils.isEmpty(mp3Name)) {
            geQuMing.setText(mp3Name);
        }

        if (!TextUtils.isEmpty(audioPath)) {
            try {
                // Runs only for a non-empty path; until onPrepared fires, the duration,
                // endPosition and length stay 0.
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                Global.showToast("音乐加载失败.");
            }
        }
    }

    private void initPopupWindow() {
        View popView = LayoutInflater.from(ClipActivity.this).inflate(R.layout.popupwindow_rename, null, false);

        // Full-screen size with focusable set to true lets the popup cover the activity and take
        // keyboard input over a semi-transparent background.
        window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bantouming_huise)));
        //设置popupWindow的其他属性，可以独立设置
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        final EditText geQuGaiMing = (EditText) popView.findViewById(R.id.geQu_gaiMing);
        ImageView qingKongEditText = (ImageView) popView.findViewById(R.id.qingKong_EditText);
        ImageView quXiaoBaoCun = (ImageView) popView.findViewById(R.id.quXiao_baoCun);
        ImageView queDingBaoCun = (ImageView) popView.findViewById(R.id.queDing_baoCun);

        //清空输入框
        qingKongEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                geQuGaiMing.setText("");
            }
        });

        //取消保存
        quXiaoBaoCun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        //确定保存,并且跳转到我的DIY
        queDingBaoCun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a name made only of spaces counts as empty and shows the
                // error toast.
                String mp3Name = geQuGaiMing.getText().toString().trim();

                if (!TextUtils.isEmpty(mp3Name)) {
                    //裁剪音乐
                    cutMusic(mp3Name);
                } else {
                    Global.showToast("音乐名不能为空.");
                }
            }
        });
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //音乐的总时长:毫秒
                maximumLengthOfMusic = mediaPlayer.getDuration();

                // The label shows whole seconds, while length and endPosition take the full
                // duration, so the default range is the whole track.
                outTime.setText(Global.secToTime(maximumLengthOfMusic / 1000));
                length = maximumLengthOfMusic;
                endPosition = maximumLengthOfMusic;
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onFirstDataChange(float value) {
        // value is the handle's position as a percentage from 0 to 100.
        float Percentage = value / 100;

        int maximumSecond = maximumLengthOfMusic / 1000;//音乐总共多少秒
        // Example: a 200 s track at value 50 gives maximumSecond 200 and finalValues 100, so
        // startPosition becomes 100000 ms.
        int finalValues = (int) (maximumSecond * Percentage);

        // Past 88% the start is fixed 15 s before the end; for a 200 s track, any value above 88
        // gives 185 s.
        if (value > 88) {//滑块偏移百分比
            inTime.setText(Global.secToTime(maximumSecond - 15));
            startPosition = (maximumSecond - 15) * 1000;
        } else {
            inTime.setText(Global.secToTime(finalValues));
            startPosition = finalValues * 1000;
        }
        // Recomputed after each move so the next preview uses the new range; start 100000 and end
        // 200000 give 100000 ms.
        length = endPosition - startPosition;
    }

    @Override
    public void onSecondDataChange(float value) {
        float Percentage = value / 100;

        int maximumSecond = maximumLengthOfMusic / 1000;//音乐总共多少秒
        int finalValues = (int) (maximumSecond * Percentage);

        // Above 99% the end snaps to the last whole second, so truncating the product cannot cut
        // off the final second; at value 99.5 on a 200 s track the end is 200 s, not 199 s.
        if (value > 99) {//滑块偏移百分比
            outTime.setText(Global.secToTime(maximumSecond));
            endPosition = maximumSecond * 1000;
        } else {
            outTime.setText(Global.secToTime(finalValues));
            endPosition = finalValues * 1000;
        }
        // Same recomputation as for the start handle, so either handle updates the preview length.
        length = endPosition - startPosition;
    }

    @Override
    public void onLiftPositionChange() {
    }

    @OnClick({R.id.tuiChu_jianJi, R.id.Determine_Cut, R.id.boFang_zhanTing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tuiChu_jianJi:
                this.finish();
                break;

            case R.id.Determine_Cut:
                // Shows the full-screen rename popup anchored to the window's decor view.
                window.showAsDropDown(getWindow().getDecorView(), 0, 0);
                break;

            case R.id.boFang_zhanTing:
                // The first press always plays from startPosition; later presses pause while
                // playing, or restart from startPosition when paused rather than resuming.
                if (!first) {
                    // onFinish fires after length ms and pauses playback at roughly endPosition;
                    // the 1000 ms ticks do nothing.
                    timeCount = new TimeCount(length, 1000);
                    timeCount.start();
                    mediaPlayer.seekTo(startPosition);
                    mediaPlayer.start();
                    boFang_zhanTing.setImageResource(R.drawable.zant);

                    first = true;
                } else {
                    if (mediaPlayer.isPlaying()) {
                        // The running timer is left alone here; its onFinish pauses only if the
                        // player is playing by then.
                        mediaPlayer.pause();
                        boFang_zhanTing.setImageResource(R.drawable.bof);
                    } else {
                        //停止上一次的计时,避免提前暂停
                        if (timeCount != null) {
                            timeCount.cancel();
                        }
                        // A fresh timer uses the current length, so a range changed while paused
                        // takes effect on restart.
                        timeCount = new TimeCount(length, 1000);
                        timeCount.start();
                        mediaPlayer.seekTo(startPosition);
                        mediaPlayer.start();
                        boFang_zhanTing.setImageResource(R.drawable.zant);
                    }
                }
                break;

            default:
                break;
        }
    }

    private void cutMusic(String mp3Name) {
        //原mp3路径
        String mp3Path = audioPath;
        //裁剪后保存的路径
        File jianJi = new File(Constant.getJianJipath());
        if (!jianJi.exists()) {
            jianJi.mkdirs();
        }
        // The name adds the clip's length; for example name "a" with start 10000 and end 70000
        // becomes "a-" followed by secToTime(60).
        String nameMoShi = mp3Name + "-" + Global.secToTime((endPosition - startPosition) / 1000);
        // This local audioPath is the output file and shadows the field; the source path was
        // copied into mp3Path above.
        String audioPath = Constant.getJianJipath() + nameMoShi + ".mp3";

        // Both positions go to Global.clip in milliseconds, and it reports success as a boolean.
        boolean clip = Global.clip(mp3Path, audioPath, startPosition, endPosition);

        if (clip) {
            Global.showToast("剪辑成功.");
            //销毁PopupWindow
            window.dismiss();
            //跳转到DIY界面
            jumpActivity(ClipActivity.this, MyDiyActivity.class);
            //销毁剪辑界面
            this.finish();
        } else {
            Global.showToast("裁剪失败,请重试");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and resets the icon; first stays true, so the next
        // press restarts the range through the toggle branch.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            boFang_zhanTing.setImageResource(R.drawable.bof);
        }
        if (timeCount != null) {
            // Cancelling stops a pending onFinish from running while the screen is stopped.
            timeCount.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        mediaPlayer = null;
    }


    /**
     * Counts down the length of one preview; only onFinish acts, and the interval passed in sets
     * how often onTick runs.
     */
    private class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    表示以『 毫秒 』为单位倒计时的总数
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         */
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Checks isPlaying, so a preview the user has already paused is left as it is.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                boFang_zhanTing.setImageResource(R.drawable.bof);
            }
        }
    }
}
