package com.belvonia;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.ContentValues;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvonia.activity.ChooseMusicActivity;
import com.belvonia.activity.ClipActivity;
import com.belvonia.activity.MainActivity;
import com.belvonia.activity.MyDiyActivity;
import com.belvonia.activity.MyRingtoneActivity;
import com.belvonia.activity.RecordingActivity;
import com.belvonia.base.Constant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiyTest extends AppHost {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyFolders() {
        // These folders outlive a test, so each test starts with them empty. listFiles returns
        // null for a missing folder. Only entries directly inside are deleted.
        for (String dir : new String[]{Constant.getJianJipath(), Constant.getLuYinpath(), Constant.getXiaZai()}) {
            File[] files = new File(dir).listFiles();
            if (files != null) for (File f : files) f.delete();
        }
    }

    /**
     * Read once; a missing resource fails class setup with the cause attached.
     */
    private static final byte[] MP3 = read();

    private static byte[] read() {
        try {
            return Files.readAllBytes(Paths.get(DiyTest.class.getResource("/standin/mp3/a.mp3").toURI()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static File song(String dir, String name) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), MP3);
        return f;
    }

    private String ringtone() {
        // Reads the title of the default ringtone; a row must exist there, as set by the app.
        Cursor c = app.getContentResolver().query(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE),
                new String[]{MediaStore.Audio.Media.TITLE}, null, null, null);
        c.moveToFirst();
        return c.getString(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending adapter updates are laid out before rows are read.
     */
    private static RecyclerView list(android.app.Activity a, int id) {
        idle();
        return (RecyclerView) a.findViewById(id);
    }

    private static void drag(View bar, float percent) {
        // Assumes the track is inset 10 dp at each end. At density 1 and width 1000 px, 30 % gives
        // x = 10 + 980 × 0.3 = 304.
        float r = 10 * bar.getResources().getDisplayMetrics().density, x = r + (bar.getWidth() - 2 * r) * percent / 100;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down, move and up at one point count as a drag to x.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
        }
    }

    @Test
    public void clipsALocalSongIntoMyDiy() throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, "本地歌");
        row.put(MediaStore.Audio.Media.ARTIST, "歌手甲");
        row.put(MediaStore.Audio.Media.DISPLAY_NAME, "本地歌.mp3");
        row.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/");
        // Puts the song in the media store so the local list can find it.
        OutputStream file = app.getContentResolver().openOutputStream(app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row));
        file.write(MP3);
        file.close();

        MainActivity main = AppHost.start(MainActivity.class, null);
        main.findViewById(R.id.bianJi).performClick();
        final ChooseMusicActivity choose = AppHost.start(ChooseMusicActivity.class, shadowOf(main).getNextStartedActivity());
        // The newest list filling shows the screen's server answer has arrived.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(choose.findViewById(R.id.newest_List)).contains("春风十里\n林夏")));
        // The first click opens the row's options. The row is fetched again after the layout pass,
        // since it may have been rebound.
        list(choose, R.id.local_List).getChildAt(0).performClick();
        View item = list(choose, R.id.local_List).getChildAt(0);
        assertEquals("本地歌\n歌手甲\n剪辑\n", AppHost.texts(item));
        item.findViewById(R.id.xianShi_xuanXiang).performClick();

        Intent toClip = shadowOf(choose).getNextStartedActivity();
        String path = toClip.getStringExtra("audioPath");
        // The extra may be a file: URI, hence Uri.parse; matching lengths show the whole song was
        // handed over.
        assertEquals(MP3.length, new File(Uri.parse(path).getPath()).length());
        // Gives the player a 4075 ms duration, shown as 00:04.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4075, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        // Keeps every player created, so the clip screen's one (the latest) can be checked.
        ShadowMediaPlayer.setCreateListener((mp, s) -> players.add(mp));
        ActivityController<ClipActivity> controller = Robolectric.buildActivity(ClipActivity.class, toClip).setup();
        ClipActivity clip = controller.get();
        idle();
        TextView out = (TextView) clip.findViewById(R.id.out_time);
        assertEquals("00:04", out.getText().toString());
        drag(clip.findViewById(R.id.rang_progress_bar), 30);
        drag(clip.findViewById(R.id.rang_progress_bar), 80);
        // 30 % of 4075 is 1222 ms (00:01) and 80 % is 3260 ms (00:03).
        assertEquals("00:01", ((TextView) clip.findViewById(R.id.in_time)).getText().toString());
        assertEquals("00:03", out.getText().toString());
        // playing, left for another app and back: play starts again
        MediaPlayer player = players.get(players.size() - 1);
        clip.findViewById(R.id.boFang_zhanTing).performClick();
        idle();
        assertTrue(player.isPlaying());
        controller.pause().stop().restart().resume();
        assertFalse(player.isPlaying());
        clip.findViewById(R.id.boFang_zhanTing).performClick();
        idle();
        assertTrue(player.isPlaying());
        clip.findViewById(R.id.Determine_Cut).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.geQu_gaiMing)).setText("我的铃声");
        pop.findViewById(R.id.queDing_baoCun).performClick();

        assertEquals("剪辑成功.", ShadowToast.getTextOfLatestToast());
        assertEquals(MyDiyActivity.class.getName(), shadowOf(clip).getNextStartedActivity().getComponent().getClassName());
        // The kept range is about 2038 ms, so the name ends in 00:02 and the size is near half the
        // source.
        long size = new File(Constant.getJianJipath(), "我的铃声-00:02.mp3").length();
        assertTrue(size > MP3.length * 0.4 && size < MP3.length * 0.6);
    }

    @Test
    public void myDiyPagesSetAndDelete() throws Exception {
        File[] files = {song(Constant.getJianJipath(), "剪辑甲-00:04.mp3"), song(Constant.getLuYinpath(), "录音乙-00:04.mp3")};
        MyDiyActivity a = AppHost.start(MyDiyActivity.class, null);
        // Each page pairs its list with the placeholder shown when that list is empty.
        int[][] pages = {{R.id.clippings_List, R.id.meiyou_one}, {R.id.recording_List, R.id.meiyou_two}};
        String[] names = {"剪辑甲", "录音乙"};
        for (int i = 0; i < 2; i++) {
            RecyclerView list = list(a, pages[i][0]);
            View row = list.getChildAt(0);
            // A row shows its position, the name from the file name up to the time, and the time.
            assertEquals("1\n" + names[i] + "\n00:04\n", AppHost.texts(row));
            row.findViewById(R.id.set_lingSheng).performClick();
            assertEquals("设置成功.", ShadowToast.getTextOfLatestToast());
            assertEquals(names[i], ringtone());
            row.findViewById(R.id.shanChu_anNiu).performClick();
            // Deleting here asks first; confirming removes the file.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(files[i].exists());
            assertEquals(0, list.getChildCount());
            assertEquals(View.VISIBLE, a.findViewById(pages[i][1]).getVisibility());
        }
    }

    @Test
    public void recordingIsListedInMyDiy() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordingActivity rec = AppHost.start(RecordingActivity.class, null);
        TextView button = (TextView) rec.findViewById(R.id.luYin_anNiu);
        // the temporary file can't be opened: refused, and the next try records
        new File(Constant.getLuYinpath(), "luyin.tmp").mkdirs();
        button.performClick();
        assertEquals("录音失败.", ShadowToast.getTextOfLatestToast());
        assertEquals("录制", button.getText().toString());
        // Lets the failed attempt's posted work finish before the retry.
        idle();
        button.performClick();
        assertEquals("停止", button.getText().toString());
        // Two seconds on the main looper's clock drive the timer to 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:02", ((TextView) rec.findViewById(R.id.luYin_shiJian)).getText().toString());
        button.performClick();
        assertEquals("录音已保存.", ShadowToast.getTextOfLatestToast());
        String[] names = new File(Constant.getLuYinpath()).list();
        assertEquals(1, names.length);
        // 录音 plus a 14-digit stamp; the time comes from the recording's length.
        assertTrue(names[0], names[0].matches("录音\\d{14}-00:02\\.mp3"));
        MyDiyActivity diy = AppHost.start(MyDiyActivity.class, null);
        // The first 16 chars are 录音 and the stamp, i.e. the name without its time.
        assertEquals("1\n" + names[0].substring(0, 16) + "\n00:02\n", AppHost.texts(list(diy, R.id.recording_List)));
    }

    @Test
    public void myRingtonePages() throws Exception {
        File clip = song(Constant.getJianJipath(), "剪辑甲-00:04.mp3");
        song(Constant.getLuYinpath(), "录音乙-00:04.mp3");
        File down = song(Constant.getXiaZai(), "春风十里-林夏-00:04.mp3");
        // The download is played through a file: URI, so its duration is registered under that
        // form.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file://" + down.getPath()), new ShadowMediaPlayer.MediaInfo(4075, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(p));
        MyRingtoneActivity a = AppHost.start(MyRingtoneActivity.class, null);

        RecyclerView tones = list(a, R.id.ringing_tone_List);
        // Clips are listed before recordings.
        assertEquals("1\n剪辑甲\n00:04\n2\n录音乙\n00:04\n", AppHost.texts(tones));
        tones.getChildAt(1).findViewById(R.id.set_lingSheng).performClick();
        assertEquals("设置成功.", ShadowToast.getTextOfLatestToast());
        assertEquals("录音乙", ringtone());
        // Deleting on this page takes effect without a dialog.
        tones.getChildAt(0).findViewById(R.id.shanChu_anNiu).performClick();
        assertFalse(clip.exists());
        assertEquals("1\n录音乙\n00:04\n", AppHost.texts(list(a, R.id.ringing_tone_List)));

        View row = list(a, R.id.Download_List).getChildAt(0);
        assertEquals("试听\n春风十里\n林夏\n00:04\n", AppHost.texts(row));
        row.findViewById(R.id.boFang_zanTing_new).performClick();
        idle();
        assertTrue(players.get(players.size() - 1).isPlaying());
        list(a, R.id.Download_List).getChildAt(0).findViewById(R.id.shanChu_geQu).performClick();
        assertFalse(down.exists());
        assertEquals("删除成功.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(a, R.id.Download_List).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.meiyls).getVisibility());
    }
}
