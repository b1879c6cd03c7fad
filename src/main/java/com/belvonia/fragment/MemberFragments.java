/*
 * Shows the same type "9" track list as MemberFragment in a vertical list, without a progress bar
 * or player, and runs the same query with the stored key. Its prohibitClick is a separate static
 * flag from MemberFragment's, so the two classes record the server's answer independently.
 * initView creates the adapter and starts the query; initData requests the tracks.
 */
package com.belvonia.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.adapter.MemberAdapters;
import com.belvonia.base.BaseFragment;
import com.belvonia.bean.ClassificationBean;
import com.belvonia.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

public class MemberFragments extends BaseFragment {

    @BindView(R.id.newest_List)
    RecyclerView newestList;

    private MemberAdapters memberAdapters;
    /**
     * Shared by all instances of this class; it stays true until a query's response body is
     * exactly "ok" and is reset to true whenever a new query starts.
     */
    public static boolean prohibitClick = true;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_newest_music;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        queryMember();
    }


    private void queryMember() {
        Calendar cd = Calendar.getInstance();
        int year = cd.get(Calendar.YEAR);//获取年
        // Calendar months run from 0 to 11; the +1 turns December's 11 into 12 for the server.
        int month = cd.get(Calendar.MONTH) + 1;//获取月

        // Any failure or any other response body leaves the flag true.
        prohibitClick = true;
        OkGo.get("http://203.0.113.10:8080/alipay/chucailingsheng-query.jsp?")
                .params("key", (String) SPUtils.get("logonFree", ""))
                .params("year", year)
                .params("month", month)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if ("ok".equals(s)) {
                            prohibitClick = false;
                        }
                    }
                });
    }

    private void initRecyclerView() {
        // Created with null data; the parsed tracks are handed over in initData's callback.
        memberAdapters = new MemberAdapters(getContext(), null);
        newestList.setLayoutManager(new LinearLayoutManager(getContext()));
        newestList.setAdapter(memberAdapters);
    }

    @Override
    protected void initData() {
        OkGo.get("http://203.0.113.20:8080/max/chucai/music.jsp?")
                .params("type", "9")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // The body must be a JSON array of ClassificationBean objects. There is no
                        // onError override here, so a failed request leaves the adapter with the
                        // data it already had.
                        ArrayList<ClassificationBean> list = gson.fromJson(s, new TypeToken<ArrayList<ClassificationBean>>() {
                        }.getType());
                        memberAdapters.setData(list);

                    }
                });
    }


}
