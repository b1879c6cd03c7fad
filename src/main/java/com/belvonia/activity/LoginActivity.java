/*
 * Shows a phone and password form. The dengLu click posts both values to the login URL; on a
 * usable reply it saves the phone under logonFree and the returned number under accountFree, then
 * closes. MainActivity treats an empty logonFree as logged out. The tuiChu_dengLu click closes
 * without logging in, and zhuCe opens RegisterActivity.
 */
package com.belvonia.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;
import com.belvonia.base.Global;
import com.belvonia.base.MyURL;
import com.belvonia.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主要业务:
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.dengLu_shouJi)
    EditText dengLuShouJi;
    @BindView(R.id.dengLu_miMa)
    EditText dengLuMiMa;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_login;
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

    @OnClick({R.id.tuiChu_dengLu, R.id.dengLu, R.id.zhuCe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tuiChu_dengLu:
                finish();
                break;
            case R.id.dengLu:
                login();
                break;
            case R.id.zhuCe:
                jumpActivity(this, RegisterActivity.class);
                break;
        }
    }

    private void login() {
        final String phone = dengLuShouJi.getText().toString().trim();
        String password = dengLuMiMa.getText().toString().trim();
        // Both inputs are trimmed first, so entries of only whitespace count as empty and no
        // request is sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Global.showToast("账号或密码为空.");
            return;
        }
        OkGo.post(MyURL.dengLu)
                .params("userid", phone)
                .params("password", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // An empty body or -1 means rejected; anything else is taken as the
                        // account number. For example, a reply of " 42 " stores the phone and the
                        // integer 42.
                        if (TextUtils.isEmpty(s) || "-1".equals(s.trim())) {
                            Global.showToast("账号或密码错误");
                        } else {
                            SPUtils.put("logonFree", phone);
                            SPUtils.put("accountFree", Integer.valueOf(s.trim()));
                            Global.showToast("登录成功");
                            finish();
                        }
                    }
                });
    }
}
