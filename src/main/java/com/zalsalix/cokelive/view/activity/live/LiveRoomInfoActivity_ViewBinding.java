/*
 * Finds each view of the live-room info form in the inflated layout, casts it to its expected
 * widget type and stores it in the matching field of the activity. Seven of those views also get a
 * debouncing click listener that sends every tap to the activity's one onViewClicked(View)
 * handler. Each clickable view is also kept in a private field here, so unbind can detach its
 * listener after the activity's fields are nulled. Construction runs on the UI thread with the
 * layout already inflated; unbind clears everything and may run only once.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.RoundImageView;

public class LiveRoomInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark the bindings as already
   * cleared.
   */
  private LiveRoomInfoActivity target;

  /**
   * These private fields hold the same objects as the activity's clickable fields. They are kept
   * so unbind can still reach the views to remove listeners after it has nulled the activity's
   * fields.
   */
  private View ivTopBarLeftView;

  private View rlCoverView;

  private View rlBackgroundView;

  private View rlClazzTypeView;

  private View rlAdminsView;

  private View btnConfirmView;

  private View rlDownloadView;

  @UiThread
  public LiveRoomInfoActivity_ViewBinding(final LiveRoomInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field and method given here. A layout that drops a view therefore fails at bind time, not
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    ivTopBarLeftView = view;
    // All seven listeners capture the final target parameter. The debouncing listener drops a tap
    // that comes in before the previous one has been handled, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reaches the same handler, which has to tell the views apart by p0's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'etRoomName'", EditText.class);
    target.etPlay = Utils.findRequiredViewAsType(source, R.id.et_play, "field 'etPlay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    rlCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_background, "field 'rlBackground' and method 'onViewClicked'");
    target.rlBackground = Utils.castView(view, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    rlBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", RoundImageView.class);
    // The class-type row is looked up under R.id.rv_live_clazz, not an id derived from the field
    // name, so renaming the layout id means changing it in both places here.
    view = Utils.findRequiredView(source, R.id.rv_live_clazz, "field 'rlClazzType' and method 'onViewClicked'");
    target.rlClazzType = Utils.castView(view, R.id.rv_live_clazz, "field 'rlClazzType'", RelativeLayout.class);
    rlClazzTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClazzType = Utils.findRequiredViewAsType(source, R.id.tv_clazz_type, "field 'tvClazzType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_admins, "field 'rlAdmins' and method 'onViewClicked'");
    target.rlAdmins = Utils.castView(view, R.id.rl_admins, "field 'rlAdmins'", RelativeLayout.class);
    rlAdminsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_download, "field 'rlDownload' and method 'onViewClicked'");
    target.rlDownload = Utils.castView(view, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
    rlDownloadView = view;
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
    // The reference is copied to a local first, so the fields can still be cleared after
    // this.target is set to null.
    LiveRoomInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.etRoomName = null;
    target.etPlay = null;
    target.rlCover = null;
    target.ivCover = null;
    target.rlBackground = null;
    target.ivBackground = null;
    target.rlClazzType = null;
    target.tvClazzType = null;
    target.rlAdmins = null;
    target.btnConfirm = null;
    target.rlDownload = null;

    // The anonymous listeners hold the activity through target. Detaching them stops the views
    // from keeping the activity reachable after unbind.
    ivTopBarLeftView.setOnClickListener(null);
    ivTopBarLeftView = null;
    rlCoverView.setOnClickListener(null);
    rlCoverView = null;
    rlBackgroundView.setOnClickListener(null);
    rlBackgroundView = null;
    rlClazzTypeView.setOnClickListener(null);
    rlClazzTypeView = null;
    rlAdminsView.setOnClickListener(null);
    rlAdminsView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlDownloadView.setOnClickListener(null);
    rlDownloadView = null;
  }
}
