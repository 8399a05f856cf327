/*
 * Shows prize entries as a 3-column grid in a centered dialog that scales in, at 85% width and 60%
 * height. Callers hand the list in with setPrizes before showing. initView then builds the adapter
 * over whatever list the field holds at that moment and adds an empty-state view. Tapping close
 * dismisses the dialog.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.Gravity;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.entity.LotteryPrizePoolBean;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.PrizePoolAdapter;

import java.util.ArrayList;

/**
 * Centered grid of the prizes a bottle can give.
 */
public class PrizePoolDialog extends BaseDialogFragment {

    private static final String TAG = PrizePoolDialog.class.getSimpleName();

    ImageView ivClose;
    RecyclerView rvPrizePool;

    /**
     * Starts as an empty list, so initView has a list even when setPrizes was never called.
     * setPrizes replaces the reference, so it must run before initView.
     */
    private ArrayList<LotteryPrizePoolBean> prizes = new ArrayList<>();

    public static PrizePoolDialog newInstance() {
        return new PrizePoolDialog();
    }

    @Override
    protected void initView() {
        // The adapter is local and receives the list held now; a later setPrizes call changes only
        // the field, not this adapter.
        PrizePoolAdapter adapter = new PrizePoolAdapter(R.layout.item_prize_pool, prizes);
        adapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
        // With three columns, 7 prizes fill rows of 3, 3 and 1.
        rvPrizePool.setLayoutManager(new GridLayoutManager(activity, 3));
        rvPrizePool.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_prize_pool;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.85);
    }

    @Override
    protected int getHeight() {
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.6);
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.SCALE;
    }

    /**
     * Returns this for chaining with newInstance and showDialog.
     */
    public PrizePoolDialog setPrizes(ArrayList<LotteryPrizePoolBean> prizes) {
        this.prizes = prizes;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    /**
     * Reached from the close button; it dismisses without touching the list.
     */
    public void onViewClicked() {
        dismiss();
    }
}
