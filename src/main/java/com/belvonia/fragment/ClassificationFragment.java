/*
 * Shows a fixed set of nine music categories as a three-column grid. initView builds the adapter
 * with no data and attaches it; initData then builds the category list from label and drawable
 * pairs and hands it over, so initData needs classificationAdapter to have been created by
 * initView first.
 */
package com.belvonia.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.adapter.ClassificationAdapter;
import com.belvonia.base.BaseFragment;
import com.belvonia.bean.Classification;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends BaseFragment {


    @BindView(R.id.reMen_fenLei_List)
    RecyclerView reMenFenLeiList;
    private ClassificationAdapter classificationAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_classification;
    }

    @Override
    protected void initView() {
        // The adapter starts with null data; the list arrives later through setDatas in initData.
        classificationAdapter = new ClassificationAdapter(getContext(), null);
        // Three columns, so the nine categories below fill exactly three rows.
        reMenFenLeiList.setLayoutManager(new GridLayoutManager(getContext(), 3));

        reMenFenLeiList.setAdapter(classificationAdapter);
    }

    @Override
    protected void initData() {
        // Entries appear in the grid in insertion order, left to right and then top to bottom; the
        // drawable numbering does not follow that order.
        List<Classification> list = new ArrayList<>();
        list.add(new Classification("动感歌曲", R.drawable.classification6));
        list.add(new Classification("感恩歌曲", R.drawable.classification4));
        list.add(new Classification("华语流行", R.drawable.classification1));
        list.add(new Classification("节日歌曲", R.drawable.classification5));
        list.add(new Classification("京剧", R.drawable.classification7));
        list.add(new Classification("青春洋溢", R.drawable.classification3));
        list.add(new Classification("伤感情歌", R.drawable.classification2));
        list.add(new Classification("网络原创", R.drawable.classification8));
        list.add(new Classification("纯音乐", R.drawable.classification9));
        classificationAdapter.setDatas(list);
    }
}
