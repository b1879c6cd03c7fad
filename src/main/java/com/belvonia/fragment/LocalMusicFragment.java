/*
 * Shows music already on the device, queried through the content resolver, in a vertical list. All
 * setup happens in initData: the query runs, then a new adapter is created from the result and
 * attached.
 */
package com.belvonia.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.adapter.LocalAdapter;
import com.belvonia.base.BaseFragment;
import com.belvonia.bean.Mp3Info;
import com.belvonia.util.FileManager;

import java.io.IOException;
import java.util.List;

public class LocalMusicFragment extends BaseFragment {

    @BindView(R.id.local_List)
    RecyclerView localList;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_local_music;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        List<Mp3Info> mp3Infos = null;
        // On IOException the stack trace is printed and mp3Infos stays null, so the adapter is
        // constructed with a null list.
        try {
            mp3Infos = FileManager.getMp3Infos(getActivity().getContentResolver());
         } catch (IOException e) {
            e.printStackTrace();
        }
        // A new adapter and layout manager are created each time initData runs.
        LocalAdapter localAdapter = new LocalAdapter(getContext(), mp3Infos);
        localList.setLayoutManager(new LinearLayoutManager(getContext()));
        localList.setAdapter(localAdapter);
    }
}
