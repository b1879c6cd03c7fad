/*
 * Lets the logged-in user, identified by the stored logonFree value, view and edit a nickname,
 * signature and avatar. initData posts the user id to geRen, parses the JSON reply with Gson into
 * UserInformationBean and fills the form. Saving sends the name and signature to geRenXiuGai and,
 * on a reply of 0, sets RESULT_OK and closes. Changing the avatar takes three steps in order: pick
 * an image, upload a cached copy to shangChuan, then link the returned route to the user through
 * guanLian before showing it.
 */
package com.belvonia.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;
import com.belvonia.base.Global;
import com.belvonia.base.MyURL;
import com.belvonia.bean.UserInformationBean;
import com.belvonia.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主要业务:
 * 修改个人信息界面
 */
public class PersonalNewsActivity extends BaseActivity {
    @BindView(R.id.geRen_touXiang)
    CircleImageView geRenTouXiang;
    @BindView(R.id.geRen_name)
    EditText geRenName;
    @BindView(R.id.geRen_qianMing)
    EditText geRenQianMing;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_personal_news;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        OkGo.post(MyURL.geRen)
                .params("userID", (String) SPUtils.get("logonFree", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        UserInformationBean data = new Gson().fromJson(body, UserInformationBean.class);
                        // Gson returns null for an empty body, in which case the form keeps its
                        // layout values.
                        if (data != null) {
                            geRenName.setText(data.getName());
                            geRenQianMing.setText(data.getAutograph());
                            // Without a route, the avatar view is left as the layout defines it.
                            if (!TextUtils.isEmpty(data.getRoute())) {
                                Glide.with(PersonalNewsActivity.this).load(data.getRoute()).into(geRenTouXiang);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.tuiChu_geRen, R.id.geRen_touXiang, R.id.baoCun_geRen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tuiChu_geRen:
                finish();
                break;
            case R.id.geRen_touXiang://选择头像
                // Request code 1 is matched in onActivityResult so that only this pick is handled
                // there.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 1);
                break;
            case R.id.baoCun_geRen://保存
                save();
                break;
        }
    }

    private void save() {
        String name = geRenName.getText().toString().trim();
        // Only the nickname is required; an empty signature is still sent.
        if (TextUtils.isEmpty(name)) {
            Global.showToast("请输入昵称");
            return;
        }
        OkGo.get(MyURL.geRenXiuGai)
                .params("userID", (String) SPUtils.get("logonFree", ""))
                .params("name", name)
                .params("autograph", geRenQianMing.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if ("0".equals(s)) {
                            Global.showToast("修改成功.");
                            // Signals success to a caller that started this screen for a result.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Global.showToast("修改失败.");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Every pick overwrites the same cache file, so only the latest image is uploaded.
            File file = new File(getCacheDir(), "touXiang.jpg");
            // The picked item is a content URI, so it is copied through the content resolver into
            // a real file the upload can send. Both streams close when the block ends.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                Global.showToast("图片读取失败.");
                // A failed copy stops here, so no partial file is uploaded.
                return;
            }
            uploadPortrait(file);
        }
    }

    //上传头像
    private void uploadPortrait(File file) {
        OkGo.post(MyURL.shangChuan)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (TextUtils.isEmpty(s)) {
                            Global.showToast("头像上传失败.");
                        } else {
                            // The trimmed reply is treated as the stored image's route and must be
                            // linked before the avatar changes.
                            linkPortrait(s.trim());
                        }
                    }
                });
    }

    //关联头像
    private void linkPortrait(final String route) {
        OkGo.get(MyURL.guanLian)
                .params("userID", (String) SPUtils.get("logonFree", ""))
                .params("route", route)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if ("0".equals(s)) {
                            // The avatar view is updated only after the link succeeds, loading
                            // from the same route that was sent to the server.
                            Glide.with(PersonalNewsActivity.this).load(route).into(geRenTouXiang);
                            Global.showToast("头像修改成功.");
                        } else {
                            Global.showToast("头像上传失败.");
                        }
                    }
                });
    }
}
