/*
 * Collects feedback text. Submit checks that the trimmed text is non-empty, shows a success toast
 * and clears the field; nothing is sent or stored here, and the exit button closes the screen.
 */
package com.belvonia.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;
import com.belvonia.base.Global;

/**
 * 主要业务:
 * 意见反馈界面
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.fanKui_EditText)
    EditText fanKuiEditText;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tuiChu_fanKui, R.id.tiJiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tuiChu_fanKui:
                this.finish();
                break;

            case R.id.tiJiao:
                // Trimming makes input of only spaces count as empty, which shows the "内容为空."
                // toast.
                String text = fanKuiEditText.getText().toString().trim();

                if (!TextUtils.isEmpty(text)) {
                    Global.showToast("提交成功.");
                    // Clearing the field after the toast leaves it empty for the next entry.
                    fanKuiEditText.setText("");
                } else {
                    Global.showToast("内容为空.");
                }
                break;
            default:
                break;
        }
    }
}
