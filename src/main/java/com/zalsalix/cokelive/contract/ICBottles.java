/*
 * Pairs a view with seven callbacks (a message String, bottles, corkscrew purchase and holdings,
 * winning records, bottle info as an InfoEntity, and a prize pool array) with a presenter whose
 * six calls all return void. Each presenter call takes only Strings or nothing, so results can
 * reach the screen only through paths other than return values, such as these view methods.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.BottleWinningRecordBean;
import com.zalsalix.cokelive.entity.BottlesBean;
import com.zalsalix.cokelive.entity.BuyCorkscrewBean;
import com.zalsalix.cokelive.entity.CorkscrewsBean;
import com.zalsalix.cokelive.entity.LotteryPrizePoolBean;

public interface ICBottles {

  interface View extends BaseView {
    void showBottlesMessage(String str);
    void showBottles(BottlesBean bottlesBean);
    void showBuyCorkscrewResult(BuyCorkscrewBean buyCorkscrewBean);
    void showCorkscrews(CorkscrewsBean corkscrewsBean);
    void showWinningRecords(BottleWinningRecordBean[] winningRecordBean);
    void showBottleInfo(InfoEntity infoEntity);
    void showPrizePool(LotteryPrizePoolBean[] recordBeans);
  }

  interface Presenter extends IPresenter<View> {
    /**
     * All three arguments are Strings, so their order alone tells rid, uid and piccode apart at a
     * call site.
     */
    void loadBottleInfo(String rid, String uid, String piccode);

    void loadLotteryPrizePool(String bottleId);

    void loadBottles();

    void performBottleAction(String activityId);

    void loadCorkscrews(String userId);

    /**
     * The count is a String, so parsing and range checks are left to the implementation.
     */
    void buyCorkscrew(String userId, String count);
  }
}
