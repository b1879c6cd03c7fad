/*
 * Lists MP3 files found in two local directories, with the placeholder image meiydz left showing
 * when none are found. initData reads both folders through FileManager and appends the second
 * folder's entries after the first. It touches the adapter and placeholder only when the combined
 * list is non-empty.
 */
package com.belvonia.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.adapter.RingingToneAdapter;
import com.belvonia.base.BaseFragment;
import com.belvonia.base.Constant;
import com.belvonia.bean.Mp3Bean;
import com.belvonia.util.FileManager;

import java.util.List;

public class RingingToneFragment extends BaseFragment {


    @BindView(R.id.ringing_tone_List)
    RecyclerView ringingToneList;
    private RingingToneAdapter ringingToneAdapter;
    @BindView(R.id.meiydz)
    ImageView meiydz;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ringing_tone;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter also receives this fragment and the meiydz view, alongside the initial null
        // data.
        ringingToneAdapter = new RingingToneAdapter(getContext(), null, this, meiydz);
        ringingToneList.setLayoutManager(new LinearLayoutManager(getContext()));
        ringingToneList.setAdapter(ringingToneAdapter);
    }

    @Override
    protected void initData() {
        List<Mp3Bean> mp3List = FileManager.getMp3List(Constant.getJianJipath());
        List<Mp3Bean> mp3List1 = FileManager.getMp3List(Constant.getLuYinpath());
        // Entries from getLuYinpath come after those from getJianJipath in the combined list.
        mp3List.addAll(mp3List1);
        // With zero files, the placeholder keeps its layout visibility and the adapter keeps its
        // initial null data.
        if (mp3List.size() > 0) {
            meiydz.setVisibility(View.GONE);
            ringingToneAdapter.setData(mp3List);
        }

    }
}
