/*
 * Three tappable items, each opening WebActivity on a different web page. The page address is
 * passed as an intent extra under the key "h5Url", and it is the only data the intent carries.
 */
package com.belvonia.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.activity.WebActivity;
import com.belvonia.base.BaseFragment;

public class FindFragment extends BaseFragment {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.h5_one, R.id.h5_two, R.id.h5_three})
    public void onViewClicked(View view) {
        // One intent is built up front; the switch only picks which address goes into its extra,
        // and then the intent is started.
        Intent intent=new Intent(getContext(), WebActivity.class);
        // The three cases match the three ids bound above, so every click sets an address before
        // startActivity runs.
        switch (view.getId()) {
            case R.id.h5_one:
                intent.putExtra("h5Url","http://box.10155.com/Club/portal/gedan.do?act=gedandetail&id=170057");
                break;
            case R.id.h5_two:
                intent.putExtra("h5Url","http://box.10155.com/Club/portal/gedan.do?act=gedandetail&id=170059");
                break;
            case R.id.h5_three:
                intent.putExtra("h5Url","http://box.10155.com/Club/portal/gedan.do?act=gedandetail&id=168274");
                break;
        }
        startActivity(intent);
    }
}
