/*
 * Shows the signed-in user's profile and a membership badge, and routes each menu tap to another
 * screen, a cache clear or a logout prompt. Both network requests send the string stored under
 * "logonFree" as the user key. The profile request runs from initData, the membership check from
 * initView, and both run again on every onResume, so coming back to this tab refreshes them. A
 * successful profile response goes through setData, which fills the views and keeps the image path
 * and name for the membership screen. The logout dialog is built once in initView and reused for
 * every logout tap.
 */
package com.belvonia.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvonia.R;
import com.belvonia.activity.AboutActivity;
import com.belvonia.activity.CollectionActivity;
import com.belvonia.activity.FeedbackActivity;
import com.belvonia.activity.MainActivity;
import com.belvonia.activity.MemberActivity;
import com.belvonia.activity.MyDiyActivity;
import com.belvonia.activity.MyRingtoneActivity;
import com.belvonia.activity.PersonalNewsActivity;
import com.belvonia.base.BaseFragment;
import com.belvonia.base.Global;
import com.belvonia.bean.UserInformationBean;
import com.belvonia.util.ClearUtil;
import com.belvonia.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

public class MyFragment extends BaseFragment {

    private String TAG = "MyFragment";

    @BindView(R.id.touXiang)
    CircleImageView touXiang;
    @BindView(R.id.yongHu_name)
    TextView yongHuName;
    @BindView(R.id.qianMing)
    TextView qianMing;
    @BindView(R.id.daXiao)
    TextView daXiao;
    @BindView(R.id.Member_Icon)
    ImageView Member_Icon;
    /**
     * Filled only by setData from the profile response, and null until one succeeds. If the
     * membership screen is opened before that, it receives null extras.
     */
    private String userName;
    private String portrait;
    /**
     * Built once by initDialog during initView and shown only from the logout tap.
     */
    private AlertDialog dialog;
    private ClearUtil clearUtil;

    /**
     * Runs each time the fragment returns to the foreground. It re-fetches the profile and
     * membership state so changes made on other screens show up without rebuilding the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestPersonalInformation();
        queryMember();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // Must exist before any tap, because the cache-clear case calls it without a check.
        clearUtil = new ClearUtil(getContext());
        initDialog();
        queryMember();
    }

    //查询会员
    private void queryMember() {
        // Calendar.MONTH is zero-based, hence the +1. In March get returns 2, so month becomes 3
        // before it is sent with the year and the stored key.
        Calendar cd = Calendar.getInstance();
        int year = cd.get(Calendar.YEAR);
        int month = cd.get(Calendar.MONTH) + 1;
        OkGo.get("http://203.0.113.1:8080/alipay/chucailingsheng-query.jsp?")
                .params("key", (String) SPUtils.get("logonFree", ""))
                .params("year", year)
                .params("month", month)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String body, Call call, Response response) {
                        // Returns early when the fragment is detached, since getActivity is then
                        // null and the UI post below could not be made.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the exact body "ok" shows the badge. Any other reply,
                                // including an empty one, hides it.
                                if ("ok".equals(body)) {
                                    Member_Icon.setVisibility(View.VISIBLE);
                                } else {
                                    Member_Icon.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }

    private void initDialog() {
        dialog = new AlertDialog.Builder(getContext())
                .setTitle("确认对话框")
                .setMessage("确定退出当前账号吗?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Writing an empty key and -1 means the next profile and membership
                        // requests send an empty key. Both prohibitClick flags are then set true
                        // before the host activity changes page through setCurrentItem.
                        SPUtils.put("logonFree", "");
                        SPUtils.put("accountFree", -1);
                        MemberFragment.prohibitClick = MemberFragments.prohibitClick = true;
                        // The cast requires that this fragment is hosted by MainActivity.
                        MainActivity activity = (MainActivity) getActivity();
                        activity.setCurrentItem();
                    }
                })
                .create();
    }

    @Override
    protected void initData() {
        requestPersonalInformation();
    }

    private void requestPersonalInformation() {
        // The body is logged at error level and parsed by Gson into a UserInformationBean.
        OkGo.post("http://203.0.113.2:8080/max/chucai/user_info.jsp?")
                .params("userID", (String) SPUtils.get("logonFree", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Log.e(TAG, body);
                        UserInformationBean userInformationBean = new Gson().fromJson(body, UserInformationBean.class);
                        // setData touches views and Glide, so it is skipped when parsing yields
                        // null or the fragment is no longer attached to an activity.
                        if (userInformationBean != null && getActivity() != null) {
                            setData(userInformationBean);
                        }
                    }
                });
    }

    @OnClick({R.id.woDe_lingSheng, R.id.woDE_Diy, R.id.woDE_shouCheng, R.id.xiuGai_geRen, R.id.baoYue,
            R.id.qingLi_huanCun, R.id.yiJian, R.id.guanYu, R.id.tuiChu_zhangHao})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.xiuGai_geRen://修改个人
                intent = new Intent(getContext(), PersonalNewsActivity.class);
                // Request code 2 is the value onActivityResult checks to reload the profile after
                // editing.
                startActivityForResult(intent, 2);
                break;
            case R.id.woDe_lingSheng://我的彩铃
                startActivity(getContext(), MyRingtoneActivity.class);
                break;
            case R.id.woDE_Diy://我的Diy
                startActivity(getContext(), MyDiyActivity.class);
                break;
            case R.id.woDE_shouCheng://我的收藏
                startActivity(getContext(), CollectionActivity.class);
                break;
            case R.id.baoYue://包月会员
                intent = new Intent(getContext(), MemberActivity.class);
                // These are the values from the last setData call.
                intent.putExtra("portrait", portrait);
                intent.putExtra("userName", userName);
                startActivity(intent);
                break;
            case R.id.qingLi_huanCun://清理缓存
                clearUtil.clearAppCache();
                // The size is read after clearing, so the label shows what is left.
                daXiao.setText(clearUtil.getCacheSize());
                Global.showToast("清理成功.");

                break;
            case R.id.yiJian://意见
                startActivity(getContext(), FeedbackActivity.class);
                break;
            case R.id.guanYu://关于
                startActivity(getContext(), AboutActivity.class);
                break;
            case R.id.tuiChu_zhangHao://退出账号
                dialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including a cancelled edit.
        if (requestCode == 2)
            requestPersonalInformation();
    }

    public void setData(UserInformationBean data) {
        portrait = data.getRoute();
        userName = data.getName();
        yongHuName.setText(data.getName());
        qianMing.setText(data.getAutograph());
        // TextUtils.isEmpty is true for both null and "", so a missing image path falls back to
        // the bundled drawable instead of a Glide load.
        if (!TextUtils.isEmpty(portrait)) {
            Glide.with(getActivity()).load(portrait).into(touXiang);
        } else {
            touXiang.setImageResource(R.drawable.tx);
        }
    }

}
