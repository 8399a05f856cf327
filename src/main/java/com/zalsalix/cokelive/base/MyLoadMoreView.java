/*
 * Supplies the load-more footer for a list adapter through the library's BaseLoadMoreView. The
 * root view is inflated from layout_load_more. All four state getters (loading, complete, fail and
 * end) return the same load_more view. convert hides that one view for every status, so the
 * footer's content is gone after every bind.
 */
package com.zalsalix.cokelive.base;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.util.Utils;

import org.jetbrains.annotations.NotNull;

public class MyLoadMoreView extends BaseLoadMoreView {

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    private void setViewVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, int position, @NotNull LoadMoreStatus loadMoreStatus) {
        // All four getters return the same view, so these calls set GONE on one view four times.
        // loadMoreStatus and position are never read.
        setViewVisible(getLoadingView(holder), false);
        setViewVisible(getLoadComplete(holder), false);
        setViewVisible(getLoadFailView(holder), false);
        setViewVisible(getLoadEndView(holder), false);
    }

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        // Only the layout id is passed to Utils.inflate2; the parent argument is not used.
        View inflate = Utils.inflate2(R.layout.layout_load_more);
        return inflate;
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        // Resolves load_more inside the holder's footer view, and the three getters below resolve
        // that same id.
        return holder.getView(R.id.load_more);
    }

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more);
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more);
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more);
    }

}
