/*
 * Shows a member's name and avatar, passed in by the caller as the userName and portrait extras.
 * It then asks the queryMember URL whether the stored logonFree user is a member for the current
 * month. The screen shows 已开通 when the reply is exactly ok, and 未开通 otherwise.
 */
package com.belvonia.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;
import com.belvonia.base.MyURL;
import com.belvonia.util.SPUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主要业务:
 * 包月会员界面
 */
public class MemberActivity extends BaseActivity {
    @BindView(R.id.huiYuan_touXiang)
    CircleImageView huiYuanTouXiang;
    @BindView(R.id.huiYuan_name)
    TextView huiYuanName;
    @BindView(R.id.huiYuan_zhuangTai)
    TextView huiYuanZhuangTai;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_member;
    }

    @Override
    protected void initView() {
        String portrait = getIntent().getStringExtra("portrait");
        huiYuanName.setText(getIntent().getStringExtra("userName"));
        // An empty or absent portrait leaves the avatar view as the layout defines it.
        if (!TextUtils.isEmpty(portrait)) {
            Glide.with(this).load(portrait).into(huiYuanTouXiang);
        }
    }

    @Override
    protected void initListener() {
    }

    //查询本月会员
    @Override
    protected void initData() {
        Calendar cd = Calendar.getInstance();
        OkGo.get(MyURL.queryMember)
                .params("key", (String) SPUtils.get("logonFree", ""))
                .params("year", cd.get(Calendar.YEAR))
                .params("month", cd.get(Calendar.MONTH) + 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // Any other reply, including ok with surrounding whitespace, counts as not
                        // opened.
                        huiYuanZhuangTai.setText("ok".equals(body) ? "已开通" : "未开通");
                    }
                });
    }

    @OnClick(R.id.tuiChu_huiYuan)
    public void onViewClicked() {
        this.finish();
    }
}
