/*
 * Lists saved recordings from the recording directory. initView builds the adapter with no data
 * and passes it this fragment and the empty-state image. initData reads the files and, only when
 * some exist, hides that image and gives the list to the adapter.
 */
package com.belvonia.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.adapter.ClippingsAdapter;
import com.belvonia.base.BaseFragment;
import com.belvonia.base.Constant;
import com.belvonia.bean.Mp3Bean;
import com.belvonia.util.FileManager;

import java.util.List;

public class MyRecordingFragment extends BaseFragment {


    @BindView(R.id.recording_List)
    RecyclerView recordingList;
    @BindView(R.id.meiyou_two)
    ImageView meiyou_two;
    private ClippingsAdapter clippingsAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recording;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter starts with a null list; the fragment and meiyou_two are passed in.
        clippingsAdapter = new ClippingsAdapter(getContext(), null, this, meiyou_two);
        recordingList.setLayoutManager(new LinearLayoutManager(getContext()));
        recordingList.setAdapter(clippingsAdapter);

    }

    @Override
    protected void initData() {
        List<Mp3Bean> mp3List = FileManager.getMp3List(Constant.getLuYinpath());
        // With zero files nothing changes, so the empty-state image stays as the layout defines
        // it.
        if (mp3List.size() > 0) {
            meiyou_two.setVisibility(View.GONE);
            clippingsAdapter.setData(mp3List);
        }
    }

}
