/*
 * Records microphone audio on one screen. The record button starts a MediaRecorder that writes to
 * a temp file in the recording directory, and a self-reposting timer redraws the elapsed time each
 * second. A second tap on the button stops the recorder and releases it. It then renames the temp
 * file to a timestamped name that includes the duration, or deletes the file if anything failed.
 * Whether mediaRecorder is null is the only recording state; the click handler, release() and
 * onDestroy all read or reset it.
 */
package com.belvonia.activity;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;
import com.belvonia.base.Constant;
import com.belvonia.base.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 主要业务:
 * 录音界面
 */
public class RecordingActivity extends BaseActivity {
    @BindView(R.id.luYin_shiJian)
    TextView luYinShiJian;
    @BindView(R.id.luYin_anNiu)
    TextView luYinAnNiu;
    /**
     * Non-null only while a recording runs: onViewClicked and onDestroy test it to choose between
     * start and stop, and release() sets it back to null.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Kept open for the whole recording because the recorder writes through this stream's file
     * descriptor rather than a path.
     */
    private FileOutputStream out;
    private File tempFile;
    private long startTime;
    private Handler handler = new Handler();
    /**
     * Redraws the elapsed time and reposts itself every 1000 ms; it keeps going until release()
     * removes it from handler.
     */
    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            luYinShiJian.setText(Global.secToTime(getSeconds()));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_recording;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tuiChu_luYin, R.id.luYin_anNiu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tuiChu_luYin:
                finish();
                break;
            case R.id.luYin_anNiu:
                if (mediaRecorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
                break;
        }
    }

    private int getSeconds() {
        // Integer division truncates: with startTime 10000 and now 12999 the difference is 2999
        // ms, giving 2 seconds.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    private void startRecording() {
        File dir = new File(Constant.getLuYinpath());
        dir.mkdirs();
        // The temp name is fixed, and opening the stream truncates any file already at that path.
        tempFile = new File(dir, "luyin.tmp");
        mediaRecorder = new MediaRecorder();
        try {
            out = new FileOutputStream(tempFile);
            // Android requires this order: source, then output format, then encoder and output
            // file, then prepare() before start(); other orders throw IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(out.getFD());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // out may still be null here if opening the file threw; release() checks for that
            // before closing.
            release();
            tempFile.delete();
            Global.showToast("录音失败.");
            return;
        }
        // The clock starts only after start() succeeded, so the timer and the saved duration count
        // from actual capture.
        startTime = SystemClock.elapsedRealtime();
        luYinAnNiu.setText("停止");
        handler.post(timer);
    }

    private void stopRecording() {
        // Duration is read before stop() so the time spent stopping is not counted.
        int seconds = getSeconds();
        boolean ok = true;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was captured, for
            // example when stopping right after starting; that counts as a failed recording.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        release();
        // The name is a prefix plus a yyyyMMddHHmmss timestamp; the duration text from
        // Global.secToTime and ".mp3" are appended below.
        String name = "录音" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        if (ok && tempFile.renameTo(new File(Constant.getLuYinpath() + name + "-" + Global.secToTime(seconds) + ".mp3"))) {
            Global.showToast("录音已保存.");
        } else {
            tempFile.delete();
            Global.showToast("录音失败.");
        }
    }

    private void release() {
        handler.removeCallbacks(timer);
        // The recorder is released before the stream is closed because it writes through that
        // descriptor until release.
        mediaRecorder.release();
        mediaRecorder = null;
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Resets the button label on both the success and the failure paths.
        luYinAnNiu.setText("录制");
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen mid-recording saves the recording through the normal stop path and
        // removes the timer so it stops posting.
        if (mediaRecorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }
}
