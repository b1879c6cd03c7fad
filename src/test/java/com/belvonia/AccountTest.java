package com.belvonia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belvonia.activity.LoginActivity;
import com.belvonia.activity.RegisterActivity;
import com.belvonia.activity.RegistrationFinalActivity;
import com.belvonia.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountTest extends AppHost {
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void clickAndWaitToast(Activity a, int id, final String toast) throws Exception {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        assertTrue(toast, AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return toast.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    private static Intent nextStarted(final Activity a) throws Exception {
        final Intent[] next = new Intent[1];
        assertTrue(AppHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
            }
        }));
        return next[0];
    }

    // the password goes in the POST body, never in the address
    private static void assertPasswordInBody(String file) throws Exception {
        String line = AppHost.server().lastRequest.get(file);
        assertTrue(line, line.startsWith("POST ") && !line.contains("abc123"));
    }

    @Test
    public void registerThenLogin() throws Exception {
        String phone = "13912345678";
        LoginActivity login = AppHost.start(LoginActivity.class, null);
        login.findViewById(R.id.zhuCe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        RegisterActivity register = AppHost.start(RegisterActivity.class, toRegister);
        type(register, R.id.shouJi_haoMa_new, "1391234567");
        clickAndWaitToast(register, R.id.get_yanZhengMa, "手机号码格式不对,请重新输入!");
        assertTrue(ShadowLog.getLogsForTag("SMSSDK").isEmpty());
        type(register, R.id.shouJi_haoMa_new, phone);
        clickAndWaitToast(register, R.id.get_yanZhengMa, "正在获取验证码...");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        Matcher m = Pattern.compile("验证码 (\\d+)").matcher(logs.get(logs.size() - 1).msg);
        assertTrue(m.find());
        type(register, R.id.miMa_new, m.group(1) + "0");
        clickAndWaitToast(register, R.id.xiaYiBu, "验证码有误..");
        assertNull(shadowOf(register).getNextStartedActivity());
        type(register, R.id.miMa_new, m.group(1));
        register.findViewById(R.id.xiaYiBu).performClick();
        Intent toFinal = nextStarted(register);
        assertEquals(RegistrationFinalActivity.class.getName(), toFinal.getComponent().getClassName());
        assertEquals(phone, toFinal.getStringExtra("phone"));
        assertTrue(register.isFinishing());

        RegistrationFinalActivity fin = AppHost.start(RegistrationFinalActivity.class, toFinal);
        type(fin, R.id.Final_name, "小明");
        type(fin, R.id.Final_miMam, "abc123");
        type(fin, R.id.Final_miMam_two, "abc123");
        clickAndWaitToast(fin, R.id.zhuCe_new, "注册成功!请登录!");
        assertTrue(fin.isFinishing());
        assertPasswordInBody("userinfo.jsp");

        type(login, R.id.dengLu_shouJi, phone);
        type(login, R.id.dengLu_miMa, "abc124");
        clickAndWaitToast(login, R.id.dengLu, "账号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.get("logonFree", ""));
        type(login, R.id.dengLu_miMa, "abc123");
        clickAndWaitToast(login, R.id.dengLu, "登录成功");
        assertTrue(login.isFinishing());
        assertPasswordInBody("login.jsp");
        assertEquals(phone, SPUtils.get("logonFree", ""));
        assertTrue((Integer) SPUtils.get("accountFree", -1) > 0);
    }

    @Test
    public void isMobileAcceptsOnly11DigitNumbersOf13_15_17_18() {
        for (String ok : new String[]{"13012345678", "15912345678", "17712345678", "18000000000"})
            assertTrue(ok, RegisterActivity.isMobile(ok));
        for (String bad : new String[]{"", "12012345678", "14012345678", "16012345678", "19012345678",
                "1301234567", "130123456789", "23012345678", "1301234567a", " 13012345678"})
            assertFalse(bad, RegisterActivity.isMobile(bad));
    }

    @Test
    public void finalRefusesEmptyNameMismatchedPasswordsAndTakenPhone() throws Exception {
        Intent intent = new Intent().putExtra("phone", "15811112222");
        RegistrationFinalActivity fin = AppHost.start(RegistrationFinalActivity.class, intent);
        type(fin, R.id.Final_miMam, "pw1");
        type(fin, R.id.Final_miMam_two, "pw1");
        clickAndWaitToast(fin, R.id.zhuCe_new, "请输入昵称");
        type(fin, R.id.Final_name, "阿明");
        type(fin, R.id.Final_miMam_two, "pw2");
        clickAndWaitToast(fin, R.id.zhuCe_new, "密码输入有误.");
        type(fin, R.id.Final_miMam_two, "pw1");
        clickAndWaitToast(fin, R.id.zhuCe_new, "注册成功!请登录!");
        RegistrationFinalActivity again = AppHost.start(RegistrationFinalActivity.class, intent);
        type(again, R.id.Final_name, "阿强");
        type(again, R.id.Final_miMam, "pw9");
        type(again, R.id.Final_miMam_two, "pw9");
        clickAndWaitToast(again, R.id.zhuCe_new, "此账号已经注册!");
        assertFalse(again.isFinishing());
    }
}
