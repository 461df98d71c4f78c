/*
 * Butter Knife binding for an order-detail screen. It looks up 18 views under the given root,
 * casts each to its declared type, and assigns it to the activity's field. Two views, tv_biao_hao
 * and tv_back, also forward clicks to the activity's onClick(View), which has to tell them apart
 * by the view it receives. unbind nulls every field and detaches both listeners, and it may run
 * only once.
 */
package com.ralrovio.business.mine.order.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrovio.R;

public class OrderDetailActivity2_ViewBinding implements Unbinder {
  private OrderDetailActivity2 target;

  /**
   * The two click views are kept here rather than read back from the activity, because tv_back has
   * no field and unbind must still reach both to remove their listeners.
   */
  private View view7f09055e;

  private View view7f090554;

  public OrderDetailActivity2_ViewBinding(OrderDetailActivity2 target) {
    // Binding against the decor view requires setContentView to have run; any required id missing
    // from the layout throws during the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity2_ViewBinding(final OrderDetailActivity2 target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.viewCourseAdd = Utils.findRequiredViewAsType(source, R.id.view_course_add, "field 'viewCourseAdd'", LinearLayout.class);
    target.tvJiaGe = Utils.findRequiredViewAsType(source, R.id.tv_jia_ge, "field 'tvJiaGe'", TextView.class);
    target.tvKuaiDiFei = Utils.findRequiredViewAsType(source, R.id.tv_kuai_di_fei, "field 'tvKuaiDiFei'", TextView.class);
    target.tvYouHui = Utils.findRequiredViewAsType(source, R.id.tv_you_hui, "field 'tvYouHui'", TextView.class);
    target.tvZongJiaGe = Utils.findRequiredViewAsType(source, R.id.tv_zong_jia_ge, "field 'tvZongJiaGe'", TextView.class);
    target.tvZongGong = Utils.findRequiredViewAsType(source, R.id.tv_zong_gong, "field 'tvZongGong'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast to TextView, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_biao_hao, "field 'tvBiaoHao' and method 'onClick'");
    target.tvBiaoHao = Utils.castView(view, R.id.tv_biao_hao, "field 'tvBiaoHao'", TextView.class);
    view7f09055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because both listeners call the same onClick.
        target.onClick(p0);
      }
    });
    target.tvFkSj = Utils.findRequiredViewAsType(source, R.id.tv_fk_sj, "field 'tvFkSj'", TextView.class);
    target.tvFkFs = Utils.findRequiredViewAsType(source, R.id.tv_fk_fs, "field 'tvFkFs'", TextView.class);
    target.tvShouHuo = Utils.findRequiredViewAsType(source, R.id.tv_shou_huo, "field 'tvShouHuo'", TextView.class);
    target.viewShouHuo = Utils.findRequiredViewAsType(source, R.id.view_shou_huo, "field 'viewShouHuo'", RelativeLayout.class);
    target.tvShouHuoRen = Utils.findRequiredViewAsType(source, R.id.tv_shou_huo_ren, "field 'tvShouHuoRen'", TextView.class);
    target.tvSjh = Utils.findRequiredViewAsType(source, R.id.tv_sjh, "field 'tvSjh'", TextView.class);
    target.tvDiZhi = Utils.findRequiredViewAsType(source, R.id.tv_di_zhi, "field 'tvDiZhi'", TextView.class);
    target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tvSpecs'", TextView.class);
    target.viewSpecsAdd = Utils.findRequiredViewAsType(source, R.id.view_specs_add, "field 'viewSpecsAdd'", LinearLayout.class);
    // tv_back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f090554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity2 target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.viewCourseAdd = null;
    target.tvJiaGe = null;
    target.tvKuaiDiFei = null;
    target.tvYouHui = null;
    target.tvZongJiaGe = null;
    target.tvZongGong = null;
    target.tvBiaoHao = null;
    target.tvFkSj = null;
    target.tvFkFs = null;
    target.tvShouHuo = null;
    target.viewShouHuo = null;
    target.tvShouHuoRen = null;
    target.tvSjh = null;
    target.tvDiZhi = null;
    target.tvSpecs = null;
    target.viewSpecsAdd = null;

    // Clearing the listeners drops the anonymous objects that capture target, so the views no
    // longer reference the activity.
    view7f09055e.setOnClickListener(null);
    view7f09055e = null;
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
  }
}
