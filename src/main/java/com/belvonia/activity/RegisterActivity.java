/*
 * Lets a user prove they own a phone number before registering. It asks the SMSSDK service to text
 * a code to the entered number, then submits the code typed into the second field; on success it
 * opens RegistrationFinalActivity with the phone. The event handler is registered in initView and
 * unregistered in onDestroy. SDK callbacks are reposted to the main looper before any toast or
 * navigation happens.
 */
package com.belvonia.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;
import com.belvonia.base.Global;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.shouJi_haoMa_new) EditText shouJiHaoMaNew;
    @BindView(R.id.miMa_new) EditText miMaNew;
    /**
     * Set only when a code is requested and reused on submit, so editing the number afterwards
     * does not change what is verified; it is still null if submit is pressed first.
     */
    private String phone;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tuiChu_zhuCe, R.id.get_yanZhengMa, R.id.xiaYiBu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tuiChu_zhuCe:
                finish();
                break;
            case R.id.get_yanZhengMa:
                phone = shouJiHaoMaNew.getText().toString();
                if (isMobile(phone)){
                    // The same "86" zone string is passed by the submit call below; both calls
                    // must agree for the code to match.
                    SMSSDK.getVerificationCode("86", phone);
                }else {
                    Global.showToast("手机号码格式不对,请重新输入!");
                }
                break;
            case R.id.xiaYiBu:
                String code = miMaNew.getText().toString().trim();
                SMSSDK.submitVerificationCode("86", phone, code);
                break;
        }
    }

    /**
     * Pattern.matches needs the whole string to match: 11 digits, first 1, second 3, 5, 7 or 8.
     * "13812345678" passes; "16812345678" and the 10-digit "1381234567" fail.
     */
    public static final String REGEX_MOBILE = "^[1][3578][0-9]{9}$";
    public static boolean isMobile(String mobile) {
        return Pattern.matches(REGEX_MOBILE, mobile);
    }

    /**
     * afterEvent may arrive off the UI thread, so its arguments are copied into a Message and
     * handled by a Handler on the main looper. Each callback builds its own Handler.
     */
    EventHandler eventHandler = new EventHandler() {
        public void afterEvent(int event, int result, Object data) {
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            new Handler(Looper.getMainLooper(), new Handler.Callback() {

                @Override
                public boolean handleMessage(Message msg) {
                    int event = msg.arg1;
                    int result = msg.arg2;
                    Object data = msg.obj;
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            Global.showToast("正在获取验证码...");
                        } else {
                            ((Throwable) data).printStackTrace();
                            Global.showToast("获取验证码失败.");
                        }
                    } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            // The verified phone travels as the "phone" extra, and finish()
                            // removes this screen from the back stack.
                            Intent intent = new Intent(RegisterActivity.this,RegistrationFinalActivity.class);
                            intent.putExtra("phone",phone);
                            startActivity(intent);
                            finish();
                        } else {
                            ((Throwable) data).printStackTrace();
                            Global.showToast("验证码有误..");
                        }
                    }
                    return false;
                }
            }).sendMessage(msg);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops SDK callbacks from reaching this destroyed activity.
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
