/*
 * Lists audio files from a clippings directory and shows a placeholder image when there are none.
 * initView creates the adapter, passing it this fragment and the placeholder; initData scans the
 * directory and, only if it finds files, hides the placeholder and hands the list to the adapter.
 */
package com.belvonia.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.adapter.ClippingsAdapterS;
import com.belvonia.base.BaseFragment;
import com.belvonia.base.Constant;
import com.belvonia.bean.Mp3Bean;
import com.belvonia.util.FileManager;

import java.util.List;

public class MyClippingsFragment extends BaseFragment {


    @BindView(R.id.clippings_List)
    RecyclerView clippingsList;
    @BindView(R.id.meiyou_one)
    ImageView meiyou_one;
    private ClippingsAdapterS clippingsAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_clippings;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Starts with null data; initData supplies the scanned list.
        clippingsAdapter = new ClippingsAdapterS(getContext(), null, this, meiyou_one);
        clippingsList.setLayoutManager(new LinearLayoutManager(getContext()));
        clippingsList.setAdapter(clippingsAdapter);

    }

    @Override
    protected void initData() {
        List<Mp3Bean> mp3List = FileManager.getMp3List(Constant.getJianJipath());
        // An empty scan leaves the placeholder visible and the adapter without data.
        if (mp3List.size() > 0) {
            meiyou_one.setVisibility(View.GONE);
            clippingsAdapter.setData(mp3List);
        }
    }

}
