/*
 * Base for fragments that inflates the subclass layout, binds its views with ButterKnife and runs
 * its set-up hooks every time it resumes.
 */
package com.belvonia.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    protected Unbinder bind;
    private Intent intent;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null parent means the root view does not take layout params from the container.
        View view = inflater.inflate(this.getLayoutRes(), null);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These run on every resume, not once, so initView and initData must cope with being
        // called repeatedly.
        initView();
        initData();
    }


    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    protected void startActivity(Context context, Class cla) {
        // Like the activity version, a single lazily created Intent is reused for every launch.
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cla);
        startActivity(intent);
    }
}
