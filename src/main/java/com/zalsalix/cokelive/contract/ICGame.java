/*
 * Pairs a view for game info, a lottery home page, prize pools and records with a presenter whose
 * four void calls load each of these. Only loadGameInfo and loadPrizePool take arguments.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.LotteryHomePageBean;
import com.zalsalix.cokelive.entity.LotteryPrizePoolBean;
import com.zalsalix.cokelive.entity.LotteryRecordEntity;

public interface ICGame {

  interface View extends BaseView {
    void showGameInfo(InfoEntity infoEntity);
    void showLotteryHome(LotteryHomePageBean lotteryHomePageBean);
    void showPrizePools(LotteryPrizePoolBean[] prizePoolBeans);
    void showLotteryRecords(LotteryRecordEntity[] lotteryRecordEntities);
  }

  interface Presenter extends IPresenter<View> {
    void loadPrizePool(String rgId);

    void loadHomePage();

    void loadRecords();

    /**
     * The user id, token and room id are all Strings and are told apart only by their order.
     */
    void loadGameInfo(String userId, String token, String roomId);
  }
}
