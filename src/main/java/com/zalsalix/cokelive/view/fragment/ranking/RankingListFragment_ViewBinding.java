/*
 * Looks up the ranking list and the "my ranking" text in the fragment's layout and stores them in
 * its fields. unbind nulls them and may run only once, because a second call throws on the cleared
 * target.
 */
package com.zalsalix.cokelive.view.fragment.ranking;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class RankingListFragment_ViewBinding implements Unbinder {
  private RankingListFragment target;

  @UiThread
  public RankingListFragment_ViewBinding(final RankingListFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with the description string.
    target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rvRanking'", RecyclerView.class);
    target.tvMyRanking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tvMyRanking'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRanking = null;
    target.tvMyRanking = null;
  }
}
