/*
 * Checks the home page's song lists, category pages and member-only list against the stub server,
 * using Robolectric's MediaPlayer shadow to see what plays. setUp registers three stream URLs,
 * each 4000 ms long, and collects every shadow player created. playing searches those players for
 * one in the STARTED state on a given song. The member test records the current month as paid for
 * one account and checks that its rows play. It then checks that, after logout and for an account
 * with no paid month, each action on a member row only shows the refusal toast.
 */
package com.belvonia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvonia.activity.ClassifiedMusicActivity;
import com.belvonia.activity.MainActivity;
import com.belvonia.base.Constant;
import com.belvonia.fragment.MemberFragment;
import com.belvonia.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h2000dp")
public class SongListsTest extends AppHost {
    /**
     * Songs a, b and c are addressed by adding the letter and .mp3 to this base, in setUp and in
     * playing alike.
     */
    private static final String MUSIC = "http://203.0.113.1:8080/max/music/";
    /**
     * Filled by the create listener during a test and searched by playing; each test gets a new
     * test instance, so the list starts empty.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        for (String s : new String[]{"a", "b", "c"})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MUSIC + s + ".mp3"), new ShadowMediaPlayer.MediaInfo(4000, 0));
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer p, ShadowMediaPlayer s) {
                players.add(s);
            }
        });
    }

    @Test
    public void recommendAndNewestListSongsAndPlay() throws Exception {
        MainActivity main = AppHost.start(MainActivity.class, null);
        final RecyclerView tuijian = shownList(main, R.id.tuijian_list), newest = shownList(main, R.id.tuijian_lists);
        String t = AppHost.texts(tuijian), n = AppHost.texts(newest);
        // The recommended list must begin with the first stub song and hold none of the newest
        // songs; the newest list holds its own songs and not this one. Each list's text doubles as
        // the failure message.
        assertTrue(t, t.startsWith("试听\n春风十里\n林夏\n00:04\n") && t.contains("云端来信") && !t.contains("新年好"));
        assertTrue(n, n.contains("新年好") && n.contains("追光的少年") && !n.contains("晚安城市"));
        ImageView banner = (ImageView) ((ViewGroup) main.findViewById(R.id.banner_new)).getChildAt(0);
        assertEquals(R.drawable.banner5, shadowOf(banner.getDrawable()).getCreatedFromResId());

        // The first click opens the row's options; the play button's selected state then has to
        // follow playback, on and off.
        tuijian.getChildAt(0).performClick();
        await(() -> tuijian.getChildAt(0).findViewById(R.id.xianShi_xuanXiang).isShown());
        tuijian.getChildAt(0).findViewById(R.id.boFang_zanTing).performClick();
        await(() -> tuijian.getChildAt(0).findViewById(R.id.boFang_zanTing).isSelected() && playing("a"));
        tuijian.getChildAt(0).findViewById(R.id.boFang_zanTing).performClick();
        await(() -> !tuijian.getChildAt(0).findViewById(R.id.boFang_zanTing).isSelected() && !playing("a"));
    }

    @Test
    public void categoryOpensItsSongs() throws Exception {
        MainActivity main = AppHost.start(MainActivity.class, null);
        RecyclerView grid = shownList(main, R.id.reMen_fenLei_List);
        // The grid lists nine categories in this order, so index 4 is 京剧, whose name travels in
        // the intent's type extra.
        assertEquals("动感歌曲\n感恩歌曲\n华语流行\n节日歌曲\n京剧\n青春洋溢\n伤感情歌\n网络原创\n纯音乐\n", AppHost.texts(grid));
        grid.getChildAt(4).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassifiedMusicActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("京剧", i.getStringExtra("type"));
        // Built through a controller, not AppHost.start, so the test can drive the lifecycle
        // later.
        ActivityController<ClassifiedMusicActivity> controller = Robolectric.buildActivity(ClassifiedMusicActivity.class, i).setup();
        ClassifiedMusicActivity c = controller.get();
        assertEquals("京剧", ((TextView) c.findViewById(R.id.fenLei_biaoTi)).getText().toString());
        RecyclerView l = shownList(c, R.id.fenLei_List);
        assertEquals("试听\n贵妃醉酒选段\n梅韵\n00:05\n试听\n空城计选段\n马韵\n00:03\n", AppHost.texts(l));
        // playing, left for another app and back: the row plays again
        l.getChildAt(0).findViewById(R.id.boFang_zanTing).performClick();
        await(() -> playing("b"));
        // Going to the background and back must stop playback. Two presses are then made, and
        // playback is only required after the second.
        controller.pause().stop().restart().resume();
        assertFalse(playing("b"));
        l.getChildAt(0).findViewById(R.id.boFang_zanTing).performClick();
        l.getChildAt(0).findViewById(R.id.boFang_zanTing).performClick();
        await(() -> playing("b"));
    }

    @Test
    public void memberSongsOnlyForThisMonthsMember() throws Exception {
        Calendar cd = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, so the paid month is the current one.
        AppHost.server().recordPaidMonth("13900000009", cd.get(Calendar.YEAR), cd.get(Calendar.MONTH) + 1);
        SPUtils.put("logonFree", "13900000009");
        MainActivity main = AppHost.start(MainActivity.class, null);
        // The fragment's static prohibitClick flag has to fall to false before the member list is
        // used.
        await(() -> !MemberFragment.prohibitClick);
        final RecyclerView m = shownList(main, R.id.huiYuan_list);
        String t = AppHost.texts(m);
        assertTrue(t, t.startsWith("试听\n贵妃醉酒选段\n梅韵\n00:05\n") && t.contains("中秋月圆") && !t.contains("春风十里"));
        m.getChildAt(0).findViewById(R.id.boFang_zanTing).performClick();
        await(() -> m.getChildAt(0).findViewById(R.id.boFang_zanTing).isSelected() && playing("b"));
        // A member playing a member song sees no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
        m.getChildAt(0).findViewById(R.id.boFang_zanTing).performClick();
        await(() -> !playing("b"));

        // 我的 › 退出账号 › 确定, then back on 会员 without leaving the screen
        ((TabLayout) main.findViewById(R.id.main_TabLayout)).getTabAt(3).select();
        // The same list view m is then checked with no new activity, so the logout must reach the
        // member tab in place.
        main.findViewById(R.id.tuiChu_zhangHao).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        refused(main, m);

        // This second account has no paid month, and MainActivity is started anew with it.
        SPUtils.put("logonFree", "13900000008");
        main = AppHost.start(MainActivity.class, null);
        settle();
        refused(main, shownList(main, R.id.huiYuan_list));
    }

    // every 会员 action of the first row answers with the refusal: nothing plays, opens or is downloaded
    private void refused(MainActivity main, final RecyclerView l) throws Exception {
        // Baseline count: each of the four presses must add exactly one toast, so press k=0
        // expects shown+1 and press k=3 expects shown+4.
        int shown = ShadowToast.shownToastCount();
        l.getChildAt(0).performClick();
        await(() -> l.getChildAt(0).findViewById(R.id.xianShi_xuanXiang).isShown());
        int[] ids = {R.id.boFang_zanTing, R.id.sheZhi_lingSheng, R.id.geQu_dianZhan, R.id.geQu_xiaZai};
        for (int k = 0; k < ids.length; k++) {
            l.getChildAt(0).findViewById(ids[k]).performClick();
            // The condition is always true, so this only lets pending work run once; its result is
            // ignored.
            AppHost.waitFor(() -> true);
            assertEquals(shown + k + 1, ShadowToast.shownToastCount());
            assertEquals("您未开通会员,暂时无法享受专属铃声", ShadowToast.getTextOfLatestToast());
        }
        // After all four presses nothing plays, no activity was started and no file was saved.
        assertFalse(playing("b") || l.getChildAt(0).findViewById(R.id.boFang_zanTing).isSelected());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(new File(Constant.getXiaZai(), "贵妃醉酒选段-梅韵-00:05.mp3").exists());
    }

    /**
     * Matches by comparing DataSource values built from the same URL as in setUp; a player
     * stopped, paused or on another song does not count.
     */
    private boolean playing(String song) {
        for (ShadowMediaPlayer p : players)
            if (p.getState() == ShadowMediaPlayer.State.STARTED && DataSource.toDataSource(MUSIC + song + ".mp3").equals(p.getDataSource()))
                return true;
        return false;
    }
}
