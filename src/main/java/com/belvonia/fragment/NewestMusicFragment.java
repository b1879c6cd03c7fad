/*
 * Lists the tracks returned for type "2" in a plain vertical list, with no banner, player or
 * progress bar. initView creates the adapter with null data, and initData fills it from one GET
 * request. Only the success callback is handled, so after a failed request setData is never called
 * and no message is shown.
 */
package com.belvonia.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.adapter.NewestMusicAdapter;
import com.belvonia.base.BaseFragment;
import com.belvonia.bean.ClassificationBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class NewestMusicFragment extends BaseFragment {


    @BindView(R.id.newest_List)
    RecyclerView newestList;
    private NewestMusicAdapter newestMusicAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_newest_music;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // No data yet; setData supplies the parsed list when the response arrives.
        newestMusicAdapter = new NewestMusicAdapter(getContext(), null);
        newestList.setLayoutManager(new LinearLayoutManager(getContext()));
        newestList.setAdapter(newestMusicAdapter);
    }

    @Override
    protected void initData() {
        OkGo.get("http://203.0.113.2:8080/max/chucai/music.jsp?")
                .params("type", "2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // The TypeToken lets Gson build an ArrayList of ClassificationBean from
                        // the JSON array.
                        ArrayList<ClassificationBean> list = new Gson().fromJson(body, new TypeToken<ArrayList<ClassificationBean>>() {
                        }.getType());
                        newestMusicAdapter.setData(list);
                    }
                });
    }
}
