/*
 * Drives the per-song action buttons in song lists: download, set ringtone, like, and removal from
 * the collection. Results are checked through toasts, through files under Constant.getXiaZai() and
 * through the system's default ringtone. Each test sets login state in SPUtils before its first
 * activity starts, gets a laid-out list with shownList and presses buttons through click. click
 * opens the row's option panel when it is hidden, presses one button and waits for a new toast.
 * The write-settings app op is switched through the AppOpsManager shadow to cover both the denied
 * and the allowed paths.
 */
package com.belvonia;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Process;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvonia.activity.ClassifiedMusicActivity;
import com.belvonia.activity.CollectionActivity;
import com.belvonia.activity.MainActivity;
import com.belvonia.base.Constant;
import com.belvonia.base.MyURL;
import com.belvonia.util.SPUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 2000dp-high screen leaves room for lists further down the home page to lay out rows, so
 * getChildAt(0) finds a view.
 */
@Config(qualifiers = "h2000dp")
public class SongActionsTest extends AppHost {
    @Test
    public void downloadWritesTheSongOnce() throws Exception {
        SPUtils.put("accountFree", 880201);
        MainActivity main = AppHost.start(MainActivity.class, null);
        RecyclerView l = shownList(main, R.id.tuijian_list);
        click(l, R.id.geQu_xiaZai, "下载完成.");
        // The saved file name is title, artist and duration joined by hyphens, with an .mp3
        // suffix.
        File f = new File(Constant.getXiaZai(), "春风十里-林夏-00:04.mp3");
        // The saved bytes must equal the stub server's source file exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/standin/mp3/a.mp3")), Files.readAllBytes(f.toPath()));
        // Pressing again on the same row reports that the song is already downloaded instead of
        // writing it again.
        click(l, R.id.geQu_xiaZai, "歌曲已下载.");
    }

    @Test
    public void ringtoneAsksForWriteSettingsThenSets() throws Exception {
        SPUtils.put("accountFree", 880202);
        Intent in = new Intent().putExtra("iconName", "京剧").putExtra("type", "京剧");
        final ClassifiedMusicActivity a = AppHost.start(ClassifiedMusicActivity.class, in);
        // MODE_ERRORED denies WRITE_SETTINGS, so setting a ringtone must first send the user to
        // the system settings screen.
        writeSettings(a, AppOpsManager.MODE_ERRORED);
        RecyclerView l = shownList(a, R.id.fenLei_List);
        // The first click opens the row's options; the second presses set-ringtone.
        l.getChildAt(0).performClick();
        l.getChildAt(0).findViewById(R.id.sheZhi_lingSheng).performClick();
        // The settings screen is started asynchronously, so the test polls until an intent is
        // queued.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // The song is still downloaded while permission is missing, but the default ringtone stays
        // unset.
        assertTrue(new File(Constant.getXiaZai(), "贵妃醉酒选段-梅韵-00:05.mp3").exists());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE));
        writeSettings(a, AppOpsManager.MODE_ALLOWED);
        // The option panel is still open, so click skips the row click and presses set-ringtone
        // directly.
        click(l, R.id.sheZhi_lingSheng, "设置成功.");
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void likeTogglesAndCollectionRemovesInEditMode() throws Exception {
        String phone = "13700000006";
        // Registers the phone through the register URL; only the server-side effect matters, so
        // the body is discarded.
        new URL(MyURL.zhuCe + "userid=" + phone + "&password=123456&name=tB").openStream().close();
        SPUtils.put("logonFree", phone);
        MainActivity main = AppHost.start(MainActivity.class, null);
        RecyclerView l = shownList(main, R.id.tuijian_lists);
        // Three presses go like, unlike, like, leaving the song liked so that it appears in the
        // collection.
        click(l, R.id.geQu_dianZhan, "点赞成功.");
        click(l, R.id.geQu_dianZhan, "取消点赞.");
        click(l, R.id.geQu_dianZhan, "点赞成功.");

        final CollectionActivity c = AppHost.start(CollectionActivity.class, null);
        final RecyclerView cl = shownList(c, R.id.collection_List);
        assertEquals("试听\n春风十里\n林夏\n00:04\n", AppHost.texts(cl));
        // Edit mode is toggled by the same button whose label changes; in edit mode a row click
        // deletes the song.
        c.findViewById(R.id.bianJI).performClick();
        assertEquals("当前是编辑模式", ShadowToast.getTextOfLatestToast());
        assertEquals("取消编辑", ((TextView) c.findViewById(R.id.bianJI)).getText().toString());
        cl.getChildAt(0).performClick();
        // Deletion is asynchronous, and an empty list must also show the no-collection
        // placeholder.
        await(() -> cl.getAdapter().getItemCount() == 0 && c.findViewById(R.id.meiYou_shouCang).getVisibility() == View.VISIBLE);
        assertEquals("删除成功.", ShadowToast.getTextOfLatestToast());
    }

    private static void writeSettings(Activity a, int mode) {
        shadowOf(a.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), a.getPackageName(), mode);
    }

    /**
     * Captures the toast count first, so the wait passes only after a new toast and the latest
     * toast is then this action's.
     */
    private static void click(RecyclerView l, int id, final String toast) throws Exception {
        final int n = ShadowToast.shownToastCount();
        // isShown is false when the panel or any parent is hidden, so the row is clicked to open
        // it only then. A second call on the same row therefore does not click the row again.
        if (!l.getChildAt(0).findViewById(R.id.xianShi_xuanXiang).isShown()) l.getChildAt(0).performClick();
        l.getChildAt(0).findViewById(id).performClick();
        await(() -> ShadowToast.shownToastCount() > n);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
