/*
 * Butter Knife binding for SearchDialog. The constructor finds each view field in the inflated
 * layout and wires the back, search, clear, room and user views to one shared debouncing listener
 * that calls SearchDialog.onClick. unbind() reverses both steps and may run only once per binding.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class SearchDialog_ViewBinding implements Unbinder {
  private SearchDialog target;

  /**
   * Keeps the clickable views so that unbind detaches the listener from exactly the set it was
   * attached to.
   */
  private View[] clickViews;

  @UiThread
  public SearchDialog_ViewBinding(final SearchDialog target, View source) {
    this.target = target;

    // One listener instance serves all five views; the debouncing base class drops a repeat tap
    // that arrives before the previous one is handled.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field and method for that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack' and method 'onClick'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'", TextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom' and method 'onClick'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser' and method 'onClick'", TextView.class);
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", ViewPager2.class);
    // The array is built after the lookups, so every entry is non-null. etSearch, llHistory,
    // rvHistory, llResult and vpSearch get no click listener.
    clickViews = new View[]{target.ivBack, target.tvSearch, target.tvClear, target.tvRoom, target.tvUser};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDialog target = this.target;
    // A second call throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llHistory = null;
    target.tvClear = null;
    target.rvHistory = null;
    target.llResult = null;
    target.tvRoom = null;
    target.tvUser = null;
    target.vpSearch = null;

    // Listeners are removed so that the views no longer call into a dialog whose fields have just
    // been nulled.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
