/*
 * Binds MyFragment's avatar, two text labels, a size label and a member icon, and wires nine
 * clickable rows to one onViewClicked(View). The constructor first fills the five fields, then
 * sets a debouncing listener on each row and keeps every row view in its own field. onViewClicked
 * must therefore branch on the view id. unbind nulls the five fields, removes all nine listeners
 * and throws if called again.
 */
package com.belvonia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View woDeLingShengView;
  private View woDEDiyView;
  private View woDEShouChengView;
  private View xiuGaiGeRenView;
  private View baoYueView;
  private View qingLiHuanCunView;
  private View yiJianView;
  private View guanYuView;
  private View tuiChuZhangHaoView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is a CircleImageView from the de.hdodenhof library, so the layout must use that
    // class for the touXiang id.
    target.touXiang = Utils.findRequiredViewAsType(source, R.id.touXiang, "field 'touXiang'", CircleImageView.class);
    target.yongHuName = Utils.findRequiredViewAsType(source, R.id.yongHu_name, "field 'yongHuName'", TextView.class);
    target.qianMing = Utils.findRequiredViewAsType(source, R.id.qianMing, "field 'qianMing'", TextView.class);
    target.daXiao = Utils.findRequiredViewAsType(source, R.id.daXiao, "field 'daXiao'", TextView.class);
    // The field name Member_Icon matches the id spelling, and the lookup depends on that match.
    target.Member_Icon = Utils.findRequiredViewAsType(source, R.id.Member_Icon, "field 'Member_Icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.woDe_lingSheng, "method 'onViewClicked'");
    woDeLingShengView = view;
    // Debouncing ignores a click that arrives before the previous one's re-enable has run on the
    // main thread, so a double tap on a row acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.woDE_Diy, "method 'onViewClicked'");
    woDEDiyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.woDE_shouCheng, "method 'onViewClicked'");
    woDEShouChengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiuGai_geRen, "method 'onViewClicked'");
    xiuGaiGeRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoYue, "method 'onViewClicked'");
    baoYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qingLi_huanCun, "method 'onViewClicked'");
    qingLiHuanCunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiJian, "method 'onViewClicked'");
    yiJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanYu, "method 'onViewClicked'");
    guanYuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last row follows the same pattern: its view is kept for cleanup and its clicks go to the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.tuiChu_zhangHao, "method 'onViewClicked'");
    tuiChuZhangHaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // target is null only after a previous unbind, which makes this second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment holds no view references once the binding ends.
    target.touXiang = null;
    target.yongHuName = null;
    target.qianMing = null;
    target.daXiao = null;
    target.Member_Icon = null;

    // Every listener is removed before its field is nulled, because the field is the only way back
    // to the view.
    woDeLingShengView.setOnClickListener(null);
    woDeLingShengView = null;

    woDEDiyView.setOnClickListener(null);
    woDEDiyView = null;

    woDEShouChengView.setOnClickListener(null);
    woDEShouChengView = null;

    xiuGaiGeRenView.setOnClickListener(null);
    xiuGaiGeRenView = null;

    baoYueView.setOnClickListener(null);
    baoYueView = null;

    qingLiHuanCunView.setOnClickListener(null);
    qingLiHuanCunView = null;

    yiJianView.setOnClickListener(null);
    yiJianView = null;

    guanYuView.setOnClickListener(null);
    guanYuView = null;

    tuiChuZhangHaoView.setOnClickListener(null);
    tuiChuZhangHaoView = null;
  }
}
