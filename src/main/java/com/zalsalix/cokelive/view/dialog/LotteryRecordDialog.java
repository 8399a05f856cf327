/*
 * Shows the current user's lottery records in a centered dialog that scales in, sized at 85% of
 * screen width and 60% of screen height. The presenter is built against this view, and the record
 * request is issued from the initStatusBar hook. PGame hands the result back through
 * showLotteryRecords, which creates the adapter on the first result and swaps data on later ones.
 * The other ICGame callbacks are left empty because this dialog uses only the record list.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.base.fragment.BaseMvpDialogFragment;
import com.zalsalix.cokelive.contract.ICGame;
import com.zalsalix.cokelive.entity.LotteryHomePageBean;
import com.zalsalix.cokelive.entity.LotteryPrizePoolBean;
import com.zalsalix.cokelive.entity.LotteryRecordEntity;
import com.zalsalix.cokelive.presenter.PGame;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.LotteryRecordAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Centered list of the user's own lottery records, loaded when the dialog first shows.
 */
public class LotteryRecordDialog extends BaseMvpDialogFragment<PGame> implements ICGame.View {

    private static final String TAG = LotteryRecordDialog.class.getSimpleName();

    ImageView ivClose;
    RecyclerView rvLotteryRecord;

    /**
     * Created by the first showLotteryRecords call, so it stays null until records arrive; later
     * results reuse it.
     */
    private LotteryRecordAdapter recordAdapter;

    public static LotteryRecordDialog newInstance() {
        return new LotteryRecordDialog();
    }

    @Override
    protected PGame createPresenter() {
        return new PGame(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout manager is set here, before any records can arrive, so the adapter attached
        // later already has a manager to lay it out.
        rvLotteryRecord.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lottery_record;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        // On a 1080-pixel-wide screen this gives (int) 918.0 = 918 pixels; the cast drops any
        // fraction.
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
        // The record load starts from this base-class hook rather than from initView; whatever
        // comes back arrives in showLotteryRecords.
        presenter.loadRecords();
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.SCALE;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    /**
     * Any routed click closes the dialog; the view argument is not inspected.
     */
    public void onViewClicked(View view) {
        dismiss();
    }

    @Override
    public void showLotteryRecords(LotteryRecordEntity[] lotteryRecordEntities) {
        // Arrays.asList alone gives a fixed-size list, so the array is copied into a fresh
        // ArrayList the adapter can grow or shrink. An empty array yields an empty list, which
        // leaves the empty view set below in charge.
        ArrayList<LotteryRecordEntity> records = new ArrayList<>(Arrays.asList(lotteryRecordEntities));
        // The first result creates and attaches the adapter with its empty-state view. Later
        // results replace its data in place instead of attaching a new adapter.
        if (recordAdapter == null) {
            recordAdapter = new LotteryRecordAdapter(R.layout.item_lottery_record, records);
            recordAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvLotteryRecord.setAdapter(recordAdapter);
        } else {
            recordAdapter.replaceData(records);
        }
    }

    @Override
    public void showGameInfo(InfoEntity infoEntity) {

    }

    @Override
    public void showLotteryHome(LotteryHomePageBean lotteryHomePageBean) {

    }

    @Override
    public void showPrizePools(LotteryPrizePoolBean[] prizePoolBeans) {

    }
}
