/*
 * Covers the launch screen and the main screen's tabs, search, login redirect and three web links.
 * The start test advances the main looper's clock to check the permission request and the timed
 * hand-off to MainActivity. The other tests press views through click, which idles the looper
 * after each performClick, and read started intents from the activity shadow. Login state comes
 * only from the logonFree key in SPUtils, which decides whether the fourth tab starts
 * LoginActivity.
 */
package com.belvonia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.belvonia.activity.LoginActivity;
import com.belvonia.activity.MainActivity;
import com.belvonia.activity.SearchResultActivity;
import com.belvonia.activity.StartActivity;
import com.belvonia.activity.WebActivity;
import com.belvonia.base.Constant;
import com.belvonia.util.SPUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

@Config(qualifiers = "h2000dp")
public class StartAndHomeTest extends AppHost {
    /**
     * Idling runs work the click posted, so the next assertion sees its effects.
     */
    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAsksPermissionsThenOpensMainAfter3s() {
        StartActivity start = AppHost.start(StartActivity.class, null);
        ShadowActivity.PermissionsRequest req = shadowOf(start).getLastRequestedPermission();
        // The request uses request code 1 and must include storage read and write plus audio
        // recording; containsAll allows further permissions.
        assertEquals(1, req.requestCode);
        assertTrue(Arrays.asList(req.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)));
        // Clears any intent recorded before the delay, so the null check below can only see the
        // delayed start.
        shadowOf(start).getNextStartedActivity();
        // At 2900 ms nothing has been started; 100 ms more reaches 3000 ms, when MainActivity must
        // open and the start screen finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void homePagesSearchLoginAndBack() throws Exception {
        MainActivity main = AppHost.start(MainActivity.class, null);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_TabLayout);
        assertEquals("铃声\nDIY\n发现\n我的\n", AppHost.texts(tabs));
        // An empty search box only shows a toast and starts nothing.
        click(main, R.id.souSuo);
        assertEquals("请输入搜索内容.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        ((EditText) main.findViewById(R.id.souSuo_EditText)).setText(" 雨 ");
        click(main, R.id.souSuo);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("雨", search.getStringExtra(Constant.string));
        final SearchResultActivity result = AppHost.start(SearchResultActivity.class, search);
        final RecyclerView list = (RecyclerView) result.findViewById(R.id.jieGuo_List);
        // Results arrive asynchronously, so the test waits until the list has children before
        // counting them.
        assertTrue(AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        }));
        assertEquals(2, list.getAdapter().getItemCount());
        String shown = AppHost.texts(list);
        assertTrue(shown, shown.contains("谢谢你妈妈\n陈晓雨") && shown.contains("一个人的雨天\n苏念"));

        // Logged out, the profile tab starts LoginActivity. Tab 2 is selected before logging in so
        // that selecting tab 3 again counts as a new selection.
        tabs.getTabAt(3).select();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tabs.getTabAt(2).select();
        SPUtils.put("logonFree", "13800000001");
        tabs.getTabAt(3).select();
        assertNull(shadowOf(main).getNextStartedActivity());
        // setCurrentItem with no arguments must bring both the pager and the tab row back to the
        // first page.
        main.setCurrentItem();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_ViewPager)).getCurrentItem());
        assertTrue(tabs.getTabAt(0).isSelected());
    }

    @Test
    public void findLinksOpenWebPages() {
        MainActivity main = AppHost.start(MainActivity.class, null);
        String[] urls = new String[3];
        int[] ids = {R.id.h5_one, R.id.h5_two, R.id.h5_three};
        // Each link starts WebActivity with its URL in the "h5Url" extra, and the page's WebView
        // must load exactly that URL.
        for (int i = 0; i < 3; i++) {
            click(main, ids[i]);
            Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            urls[i] = web.getStringExtra("h5Url");
            WebActivity page = AppHost.start(WebActivity.class, web);
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.h5_WebView)).getLastLoadedUrl());
        }
        // The first URL must start with the expected host, and a set of size 3 shows that the
        // three URLs all differ.
        assertTrue(urls[0].startsWith("http://box.10155.com/"));
        assertEquals(3, new java.util.HashSet<>(Arrays.asList(urls)).size());
    }
}
