/*
 * Tests the profile tab (我的) of the main screen against a running test server. Each test registers
 * and logs in a fresh phone number over HTTP, then stores the login in SPUtils. It then builds
 * MainActivity, selects the fourth tab and waits until the shown user name matches. Clicks go
 * through press, which idles the main looper after each performClick; click also returns the
 * intent the page started, and tests check its class name and often start that activity through
 * AppHost.start. The controller and main fields are set only by openMyPage, so every test calls it
 * before any helper that reads main.
 */
package com.belvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvonia.activity.AboutActivity;
import com.belvonia.activity.CollectionActivity;
import com.belvonia.activity.FeedbackActivity;
import com.belvonia.activity.MainActivity;
import com.belvonia.activity.MemberActivity;
import com.belvonia.activity.MyDiyActivity;
import com.belvonia.activity.MyRingtoneActivity;
import com.belvonia.activity.PersonalNewsActivity;
import com.belvonia.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

public class MyPageTest extends AppHost {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Reads the whole response body of a URL into memory in 4096-byte chunks. Server setup calls
     * ignore the result; the portrait check compares it byte for byte. A failing connection or
     * read throws and so fails the calling test.
     */
    private static byte[] get(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Stops at the first read that returns 0 or -1, so the body is whatever arrived before
        // then.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        in.close();
        return out.toByteArray();
    }

    // registers and logs in through the server, then opens 我的 and waits for the profile
    private void openMyPage(String phone, String name) throws Exception {
        // Registration and login are separate endpoints under this one base.
        String u = "http://203.0.113.1:8080/max/chucai/";
        get(u + "userinfo.jsp?userid=" + phone + "&password=pw1234&name=" + URLEncoder.encode(name, "UTF-8"));
        // The login reply body is the account number as text. trim strips surrounding whitespace
        // such as a trailing newline before parseInt; a body that is not an integer throws
        // NumberFormatException and fails the test.
        int account = Integer.parseInt(new String(get(u + "login.jsp?userid=" + phone + "&password=pw1234"), "UTF-8").trim());
        // Both keys are written before MainActivity is built, so the app starts logged in.
        // Selecting the profile tab then shows the profile rather than starting LoginActivity, as
        // StartAndHomeTest checks for the logged-out case.
        SPUtils.put("logonFree", phone);
        SPUtils.put("accountFree", account);
        // setup drives create, start and resume. The controller is kept so later steps can pause,
        // resume or destroy this same activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((TabLayout) main.findViewById(R.id.main_TabLayout)).getTabAt(3).select();
        // The name comes from a server reply, so it is polled instead of read straight after the
        // tab switch.
        assertTrue(AppHost.waitFor(textIs(R.id.yongHu_name, name)));
    }

    /**
     * The text is read each time the Callable runs, not when it is built, so polling sees later
     * updates.
     */
    private Callable<Boolean> textIs(int id, String text) {
        return textIs(main, id, text);
    }

    private static Callable<Boolean> textIs(Activity a, int id, String text) {
        return () -> text.equals(((TextView) a.findViewById(id)).getText().toString());
    }

    // ButterKnife's debounce is a static flag re-set by a posted task: run it after each click
    private static void press(View v) {
        v.performClick();
        // Idling runs the posted task that lets clicks through again; without it the next press in
        // the same test would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(int id) {
        press(main.findViewById(id));
        // Returns the next started intent recorded by the activity shadow, or null if the click
        // started none; callers then call getComponent on it directly.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void membershipBadgeAndMemberPage() throws Exception {
        String phone = "13900000101";
        openMyPage(phone, "小会员");
        View badge = main.findViewById(R.id.Member_Icon);
        // Gives the pending membership lookup time to finish, so the GONE check reflects the
        // server's answer for an unpaid account rather than only the layout's first state.
        settle();
        assertEquals(View.GONE, badge.getVisibility());
        Intent intent = click(R.id.baoYue);
        assertEquals(MemberActivity.class.getName(), intent.getComponent().getClassName());
        MemberActivity member = AppHost.start(MemberActivity.class, intent);
        assertEquals("小会员", ((TextView) member.findViewById(R.id.huiYuan_name)).getText().toString());
        settle();
        assertEquals("未开通", ((TextView) member.findViewById(R.id.huiYuan_zhuangTai)).getText().toString());

        // Calendar.MONTH is zero-based, hence the +1. For example, a test run in March reads 2 and
        // records month 3 of the current year.
        Calendar cd = Calendar.getInstance();
        AppHost.server().recordPaidMonth(phone, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH) + 1);
        // Pausing and resuming re-runs the page's resume path; the test relies on it to make the
        // page fetch membership again and show the badge.
        controller.pause().resume();
        assertTrue(AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE));
        // A new MemberActivity is started from a fresh click because the earlier one read its
        // status before the payment was recorded.
        member = AppHost.start(MemberActivity.class, click(R.id.baoYue));
        assertTrue(AppHost.waitFor(textIs(member, R.id.huiYuan_zhuangTai, "已开通")));
    }

    @Test
    public void rowsCacheFeedbackAndLogout() throws Exception {
        openMyPage("13900000102", "小明");
        // These rows only start activities, so only the target class of each intent is checked.
        // AboutActivity is then started with no intent to show that it opens on its own.
        assertEquals(MyRingtoneActivity.class.getName(), click(R.id.woDe_lingSheng).getComponent().getClassName());
        assertEquals(MyDiyActivity.class.getName(), click(R.id.woDE_Diy).getComponent().getClassName());
        assertEquals(CollectionActivity.class.getName(), click(R.id.woDE_shouCheng).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click(R.id.guanYu).getComponent().getClassName());
        AppHost.start(AboutActivity.class, null);

        Intent intent = click(R.id.yiJian);
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity feedback = AppHost.start(FeedbackActivity.class, intent);
        EditText text = (EditText) feedback.findViewById(R.id.fanKui_EditText);
        // Text of only spaces must count as empty: it is refused with a toast rather than
        // submitted.
        text.setText("  ");
        press(feedback.findViewById(R.id.tiJiao));
        assertEquals("内容为空.", ShadowToast.getTextOfLatestToast());
        text.setText("铃声太少");
        press(feedback.findViewById(R.id.tiJiao));
        assertEquals("提交成功.", ShadowToast.getTextOfLatestToast());
        // A successful submit clears the input field.
        assertEquals("", text.getText().toString());

        // Puts a 3000-byte file into an img folder under the cache dir, so clearing the cache has
        // something to delete and its size label has something to reset.
        File dir = new File(main.getCacheDir(), "img");
        dir.mkdirs();
        File junk = new File(dir, "a.bin");
        FileOutputStream out = new FileOutputStream(junk);
        out.write(new byte[3000]);
        out.close();
        press(main.findViewById(R.id.qingLi_huanCun));
        assertFalse(junk.exists());
        assertEquals("0.0B", ((TextView) main.findViewById(R.id.daXiao)).getText().toString());
        assertEquals("清理成功.", ShadowToast.getTextOfLatestToast());

        // Logout asks for confirmation in an AlertDialog, and only its positive button logs out.
        press(main.findViewById(R.id.tuiChu_zhangHao));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Logout writes an empty logonFree and an accountFree of -1. The defaults passed here ("x"
        // and 0) differ from those values, so the asserts prove the values were written and not
        // just removed.
        assertEquals("", SPUtils.get("logonFree", "x"));
        assertEquals(-1, SPUtils.get("accountFree", 0));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_ViewPager)).getCurrentItem());
    }

    @Test
    public void editProfileAndPortrait() throws Exception {
        openMyPage("13900000103", "旧名");
        Intent edit = click(R.id.xiuGai_geRen);
        assertEquals(PersonalNewsActivity.class.getName(), edit.getComponent().getClassName());
        PersonalNewsActivity personal = AppHost.start(PersonalNewsActivity.class, edit);

        // Tapping the portrait opens a content picker through ACTION_GET_CONTENT. The pick is then
        // delivered by hand with receiveResult and a file Uri.
        press(personal.findViewById(R.id.geRen_touXiang));
        Intent pick = shadowOf(personal).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(personal.getFilesDir(), "pick.png");
        // These bytes only need to survive the upload unchanged; later they are compared byte for
        // byte with what the server serves back.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0, 'I', 'E', 'N', 'D', 1, 2, 3};
        Files.write(png.toPath(), image);
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload runs off the main thread, so the test waits for the success toast rather than
        // checking at once.
        assertTrue(AppHost.waitFor(() -> "头像修改成功.".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) personal.findViewById(R.id.geRen_name)).setText("新名");
        ((EditText) personal.findViewById(R.id.geRen_qianMing)).setText("天天好心情");
        press(personal.findViewById(R.id.baoCun_geRen));
        // Saving finishes the edit screen with RESULT_OK. The test then delivers that result to
        // main itself, using the original edit intent as the request.
        assertTrue(AppHost.waitFor(personal::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(personal).getResultCode());

        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(AppHost.waitFor(textIs(R.id.yongHu_name, "新名")));
        assertEquals("天天好心情", ((TextView) main.findViewById(R.id.qianMing)).getText().toString());
        // The member-page intent carries the portrait's address in its "portrait" extra, and
        // fetching it must return exactly the uploaded bytes.
        String route = click(R.id.baoYue).getStringExtra("portrait");
        assertTrue(Arrays.equals(image, get(route)));

        // opened again it shows the current profile; a new name alone keeps the signature
        personal = AppHost.start(PersonalNewsActivity.class, click(R.id.xiuGai_geRen));
        // The edit screen fills its fields from the server's current profile, so the signature is
        // polled until it appears.
        assertTrue(AppHost.waitFor(textIs(personal, R.id.geRen_qianMing, "天天好心情")));
        assertEquals("新名", ((EditText) personal.findViewById(R.id.geRen_name)).getText().toString());
        ((EditText) personal.findViewById(R.id.geRen_name)).setText("又一名");
        press(personal.findViewById(R.id.baoCun_geRen));
        assertTrue(AppHost.waitFor(personal::isFinishing));
        // The first edit intent is reused as the request when delivering this second result to
        // main.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(AppHost.waitFor(textIs(R.id.yongHu_name, "又一名")));
        assertEquals("天天好心情", ((TextView) main.findViewById(R.id.qianMing)).getText().toString());

        // closed before the profile and membership answers arrive (the server waits on its lock): they are let be
        synchronized (AppHost.server()) {
            // While the server's monitor is held, the requests started by this resume stay
            // pending. The activity is then destroyed inside the same block, so their answers can
            // arrive only after it is gone.
            controller.pause().resume();
            controller.pause().stop().destroy();
        }
        // Once the lock is released the late replies are handled; the test passes if this raises
        // nothing.
        settle();
    }
}
