/*
 * Final registration step. It reads the verified phone from the "phone" extra, checks the nickname
 * and two password fields, then posts userid, password and name to the server. Only a response
 * body of exactly "0" counts as success; it shows a toast and closes the screen.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class RegistrationFinalActivity extends BaseActivity {

    @BindView(R.id.Final_name) EditText FinalName;
    @BindView(R.id.Final_miMam) EditText FinalMiMam;
    @BindView(R.id.Final_miMam_two) EditText FinalMiMamTwo;
    private String phone;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_final;
    }

    @Override
    protected void initView() {
        // Null if the activity was started without the extra; requestServer sends whatever is
        // here.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tuiChu_zhuCe_Final, R.id.zhuCe_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tuiChu_zhuCe_Final://退出注册
                finish();
                break;
            case R.id.zhuCe_new://注册
                registerAccountNumber();
                break;
        }
    }

    /**
     * 注册账号
     */
    private void registerAccountNumber() {
        final String finalName = FinalName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(finalName)) {
            Global.showToast("请输入昵称");
        } else {
            String passwordOne = FinalMiMam.getText().toString().trim();
            String passwordTwo = FinalMiMamTwo.getText().toString().trim();
            // Both entries are trimmed, must be non-empty and must be equal, so " abc" and "abc "
            // match as "abc".
            if (!TextUtils.isEmpty(passwordOne) && !TextUtils.isEmpty(passwordTwo) && passwordOne.equals(passwordTwo)) {
                requestServer(passwordOne, finalName);
            } else {
                Global.showToast("密码输入有误.");
            }
        }
    }

    /**
     * 注册
     */
    private void requestServer(String password, final String name) {
        // Sends the values as form parameters; the nickname check above runs before this is
        // reached.
        OkGo.post("http://203.0.113.10:8080/max/chucai/userinfo.jsp?")
                .params("userid", phone)
                .params("password", password)
                .params("name", name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Any body other than "0", including an empty one, is reported as an
                        // already registered account.
                        if (TextUtils.isEmpty(s) || !"0".equals(s)) {
                            Global.showToast("此账号已经注册!");
                        } else {
                            Global.showToast("注册成功!请登录!");
                            finish();
                        }
                    }
                });
    }
}
