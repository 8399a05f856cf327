/*
 * Presenter for the chat room screen: each public method starts one request from model, routes it
 * through RxTransformer.switchSchedulers and handleResult, subscribes an RxSubscriber built with
 * the view, and registers the returned Disposable with addSubscription. Every callback checks
 * isViewAttached before calling the view, so a reply that lands after the view detaches reaches no
 * view method. A few calls chain: enterRoom may call exitRoom before the new room is shown, and
 * loadGiftList starts its gift request only from inside the box-list callback. loadRankingAndUsers
 * and loadRankingAndEnterInfo merge two requests and pick the view method by the runtime type of
 * each reply's info.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICChatRoom;
import com.zalsalix.cokelive.entity.CollectBean;
import com.zalsalix.cokelive.entity.DetermineIsHaveRoomBean;
import com.zalsalix.cokelive.entity.DownMicBean;
import com.zalsalix.cokelive.entity.EmoticonBean;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.entity.GiftBean;
import com.zalsalix.cokelive.entity.GiftEffectsBean;
import com.zalsalix.cokelive.entity.InviteCountBean;
import com.zalsalix.cokelive.entity.KickOutBean;
import com.zalsalix.cokelive.entity.LaheBean;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.entity.RankingBean;
import com.zalsalix.cokelive.entity.SeatStatusBean;
import com.zalsalix.cokelive.entity.SendEmoticonBean;
import com.zalsalix.cokelive.entity.SetAdminBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.SetMicBean;
import com.zalsalix.cokelive.entity.SetMusicBean;
import com.zalsalix.cokelive.entity.ShutUpBean;
import com.zalsalix.cokelive.entity.TopMicBean;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.entity.UserPopInfoBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.util.SPUtils;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * model and addSubscription are not declared here and come from BasePresenter; the view given to
 * the constructor is the one every RxSubscriber below is built with.
 */
public class PChatRoom extends BasePresenter<ICChatRoom.View> implements ICChatRoom.Presenter {
    public PChatRoom(ICChatRoom.View view) {
        super(view);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * The parameters arrive as (rid, uid) but model.getPop takes uid first, so they are swapped on
     * the call; the pop info from the reply goes to showUserPopInfo.
     */
    @Override
    public void getUserPopInfo(String rid, String uid) {
        // switchSchedulers and handleResult are composed before subscribeWith, so the subscriber
        // receives what both transformers pass on, and the Disposable that subscribeWith returns
        // is what addSubscription keeps.
        addSubscription(model.getPop(uid, rid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<UserPopInfoBean>>(view){
                    @Override
                    protected void _onNext(ResponseBean<UserPopInfoBean> userPopInfoBeanResponseBean) {
                        if (isViewAttached()){
                            view.showUserPopInfo(userPopInfoBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    /**
     * Enters room rid with password pwd and acts only when the reply code is 0; any other code
     * makes no view call here, unlike joinRoom, which toasts the message.
     */
    @Override
    public void enterRoom(String rid, final String pwd) {
        addSubscription(model.enterRoom(rid, pwd)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view,true) {
                    @Override
                    protected void _onNext(ResponseBean<EnterRoomBean> enterRoomBeanResponseBean) {
                        if (isViewAttached()){
                            if (enterRoomBeanResponseBean.getData().getCode() == 0){
                                // When the static LiveRoomActivity.initialRoomId is non-null, that
                                // room is quit first through exitRoom, which forwards this
                                // EnterRoomBean to showExitRoom once the quit reply arrives;
                                // otherwise the new room state is shown at once. Example:
                                // initialRoomId "A" and entering "B" with code 0 gives
                                // quitRoom("A") and then showExitRoom(exitInfo, infoOfB).
                                if (LiveRoomActivity.initialRoomId != null){
                                    exitRoom(LiveRoomActivity.initialRoomId  ,enterRoomBeanResponseBean.getData().getInfo());
                                }else{
                                    view.showRoomState(enterRoomBeanResponseBean.getData().getInfo());
                                }
                            }
                        }
                    }
                })
        );
    }

    /**
     * Sends rid and message through model.setRoomPass; whatever msg the reply carries is passed to
     * showRoomError.
     */
    @Override
    public void sendRoomMessage(String rid, String message) {
        addSubscription(model.setRoomPass(rid, message)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean roomSayBean) {
                        if(isViewAttached()){
                            view.showRoomError(roomSayBean.getData().getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void getCollectInfo(String rid) {
        // Requests model.collectRoom(rid) and hands the CollectBean to showCollect.
        addSubscription(model.collectRoom(rid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<CollectBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<CollectBean> collectBeanResponseBean) {
                        if (isViewAttached()){
                            view.showCollect(collectBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    /**
     * Uses the same model.enterRoom request as enterRoom and getRoomInfo but branches on the reply
     * code; rid and code are final because the anonymous subscriber reads them.
     */
    @Override
    public void joinRoom(final String rid, final String code) {
        addSubscription(model.enterRoom(rid , code)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view,true) {
                    @Override
                    protected void _onNext(ResponseBean<EnterRoomBean> enterRoomBeanResponseBean) {
                        if(isViewAttached()){
                            // Code 0 shows the room info together with the code sent; code 1 first
                            // calls showHint(rid) and then toasts the message; any other code only
                            // toasts it. Example: a code 1 reply with msg "x" for room "r" gives
                            // showHint("r") and then a toast of "x".
                            if (enterRoomBeanResponseBean.getData().getCode() == 0){
                                view.showEnterRoomResult(enterRoomBeanResponseBean.getData().getInfo(),code);
                            }else if (enterRoomBeanResponseBean.getData().getCode() == 1){
                                view.showHint(rid);
                                ToastUtil.show(enterRoomBeanResponseBean.getData().getMsg());
                            }else{
                                ToastUtil.show(enterRoomBeanResponseBean.getData().getMsg());
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void postCommand(String usid) {
          // Calls model.inviteFans(usid) and shows the reply's msg through showTip.
          addSubscription(model.inviteFans(usid)
                  .compose(RxTransformer.switchSchedulers())
                  .compose(RxTransformer.handleResult())
                  .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                      @Override
                      protected void _onNext(ResponseBean responseBean) {
                          if (isViewAttached()){
                              view.showTip(responseBean.getData().getMsg());
                          }
                      }
                  })
          );
    }
    @Override
    public void loadRankingAndUsers(String rid) {
        // Both requests are raw Flowables: the ranking uses the fixed "week" argument, as
        // getRanking does, and merge emits each reply as it completes, so either view update can
        // come first.
        Flowable rankingF = model.getRoomConsumeList(rid, "week");
        Flowable usersF = model.getUserLists(rid);
        Flowable f = Flowable.merge(rankingF, usersF);
        // On the raw Flowable, subscribeWith returns an erased type, so the result is cast back to
        // Disposable before it is registered.
        addSubscription((Disposable) f
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<?>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<?> userBean) {
                        // The runtime type of info decides the branch; a reply whose info is
                        // neither UserInfoBean nor RankingBean, null included, updates nothing.
                        Object object = userBean.getData().getInfo();
                        if (isViewAttached()){
                            if (object instanceof UserInfoBean) {
                                // For user replies the list is read from getInfoArray, not
                                // getInfo, and the cast needs that array to be a UserInfoBean[] at
                                // runtime, otherwise a ClassCastException is thrown.
                                view.showUserListUpdate((UserInfoBean[]) userBean.getData().getInfoArray());
                            } else if (object instanceof RankingBean) {
                                view.showRanking((RankingBean)object);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void getRoomInfo(String rid,String pwd) {
        // Same enterRoom request again, but without checking the code: whatever info comes back is
        // passed to showEnterRoomState.
        addSubscription(model.enterRoom(rid,pwd)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view,true) {
                    @Override
                    protected void _onNext(ResponseBean<EnterRoomBean> enterRoomBeanResponseBean) {
                        if (isViewAttached()){
                            view.showEnterRoomState(enterRoomBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void getRoomStatus(String rid) {
        // Calls model.checkBeforeSend(rid) and hands the whole ResponseBean to showResponse,
        // leaving the view to read its code and data; the subscriber is built with false where the
        // enterRoom variants pass true.
        addSubscription(model.checkBeforeSend(rid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view,false) {
                    @Override
                    protected void _onNext(ResponseBean responseBean) {
                        if (isViewAttached()){
                            view.showResponse(responseBean);
                        }
                    }
                })
        );
    }

    @Override
    public void setMic(String rid, String switchsMic) {
        // Passes switchsMic through unchanged as a string and shows the SetMicBean via showSetMic.
        addSubscription(model.setMic(rid,switchsMic)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SetMicBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SetMicBean> setMicBeanResponseBean) {
                        if (isViewAttached()){
                            view.showSetMic(setMicBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void requestNotice(String rid) {
        // Calls model.resetCharm(rid); the reply's msg goes to showWarning.
        addSubscription(model.resetCharm(rid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean ecobmpaStringBean) {
                        if (isViewAttached()){
                            view.showWarning(ecobmpaStringBean.getData().getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Quits room rid and forwards enterRoomBean untouched, together with the exit info, to
     * showExitRoom; enterRoom passes the newly entered room here so the view receives both in one
     * call.
     */
    @Override
    public void exitRoom(String rid,EnterRoomBean enterRoomBean) {
        addSubscription(model.quitRoom(rid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<ExitRoomBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<ExitRoomBean> exitRoomBeanResponseBean) {
                        if (isViewAttached()){
                            view.showExitRoom(exitRoomBeanResponseBean.getData().getInfo(),enterRoomBean);
                        }
                    }
                })
        );
    }

    @Override
    public void getMusicList() {
        // Loads model.getCollectMusicLists with no arguments and shows the info array through
        // showMusicList.
        addSubscription(model.getCollectMusicLists()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<MusicBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<MusicBean> musicBeanResponseBean) {
                        if (isViewAttached()){
                            view.showMusicList(musicBeanResponseBean.getData().getInfoArray());
                        }
                    }
                })
        );
    }

    @Override
    public void setAdmin(String rid, String uid) {
        // Calls model.setAdmin(rid, uid); the SetAdminBean goes to showAdminSet.
        addSubscription(model.setAdmin(rid,uid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SetAdminBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SetAdminBean> setAdminBeanResponseBean) {
                        if (isViewAttached()){
                            view.showAdminSet(setAdminBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void cancelMusic(String muid) {
        // Calls model.cancelRoomPass(muid) and shows the reply's msg through showToast.
        addSubscription(model.cancelRoomPass(muid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean canceldeleteBeanResponseBean) {
                        if (isViewAttached()){
                            view.showToast(canceldeleteBeanResponseBean.getData().getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void shutUp(String rid, String uid, String time) {
        // Forwards rid, uid and time unchanged to model.setShutUp; the ShutUpBean goes to
        // showShutUp.
        addSubscription(model.setShutUp(rid,uid,time)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<ShutUpBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<ShutUpBean> disableSayBeanResponseBean) {
                        if (isViewAttached()){
                            view.showShutUp(disableSayBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    //设置歌曲
    @Override
    public void setMusic(String muid) {
        // Calls model.collectMusic(muid); the SetMusicBean goes to showSetMusic.
        addSubscription(model.collectMusic(muid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SetMusicBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SetMusicBean> setMusicBeanResponseBean) {
                        if (isViewAttached()){
                            view.showSetMusic(setMusicBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void checkRoomExists() {
        // model.isHaveRoom takes no room id; the DetermineIsHaveRoomBean goes to showRoomCheck.
        addSubscription(model.isHaveRoom()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<DetermineIsHaveRoomBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<DetermineIsHaveRoomBean> roomCheckBeanResponseBean) {
                        if (isViewAttached()){
                            view.showRoomCheck(roomCheckBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void followUser(String sid, String usid) {
        // Calls model.roomCharmReset(sid, usid) and passes the reply's msg to showInfo, the same
        // view method getInfo2 feeds with an InfoEntity.
        addSubscription(model.roomCharmReset(sid,usid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean removeBeanResponseBean) {
                        if (isViewAttached()){
                            view.showInfo(removeBeanResponseBean.getData().getMsg());
                        }
                    }
                })
        );

    }

    @Override
    public void getInviteCount() {
        // No arguments; the InviteCountBean goes to showInviteCount.
        addSubscription(model.getInviteCount()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<InviteCountBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<InviteCountBean> inviteCountBeanResponseBean) {
                        if (isViewAttached()){
                            view.showInviteCount(inviteCountBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void getLaheInfo(String rid, String usid) {
        // Calls model.setLiveBlack(rid, usid); the LaheBean goes to showLahe.
        addSubscription(model.setLiveBlack(rid,usid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<LaheBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<LaheBean> laheBeanResponseBean) {
                        if (isViewAttached()){
                            view.showLahe(laheBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }
    @Override
    public void downMic(String rid, String usid, String muid) {
        // rid, usid and muid go to model.downMicrophone in the same order; the DownMicBean goes to
        // showDownMic.
        addSubscription(model.downMicrophone(rid,usid,muid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<DownMicBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<DownMicBean> downMicBeanResponseBean) {
                        if (isViewAttached()){
                            view.showDownMic(downMicBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void getRanking(String rid) {
        // Requests only the "week" ranking, the same one the merged loaders fetch, and shows it
        // via showRanking.
        addSubscription(model.getRoomConsumeList(rid, "week")
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<RankingBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<RankingBean> rankingBeanResponseBean) {
                        if (isViewAttached()){
                            view.showRanking(rankingBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void sendEmoticon(String mtid, String rid, String usid) {
        // model.sendExpression takes its arguments in the reverse order of this method, usid then
        // rid then mtid; the SendEmoticonBean goes to showSendEmoticon.
        addSubscription(model.sendExpression(usid,rid, mtid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SendEmoticonBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SendEmoticonBean> sendEmoticonBeanResponseBean) {
                        if (isViewAttached()){
                            view.showSendEmoticon(sendEmoticonBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void kickOut(String rid, String usid) {
        // Calls model.kickOut(rid, usid); the KickOutBean goes to showKickOut.
        addSubscription(model.kickOut(rid,usid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<KickOutBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<KickOutBean> inviteBeanResponseBean) {
                        if (isViewAttached()){
                            view.showKickOut(inviteBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void getUserList(String rid, String type) {
        // type goes both to model.getRoomConsumeRank and back to showUserList with the
        // RankingBean's user info list, so the view gets each list together with the type it was
        // requested for.
        addSubscription(model.getRoomConsumeRank(rid,type)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<RankingBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<RankingBean> userListBeanResponseBean) {
                        if (isViewAttached()){
                            view.showUserList(userListBeanResponseBean.getData().getInfo().getUserInfoList(),type);
                        }
                    }
                })
        );
    }

    /**
     * Runs two requests in sequence: the box list first, then, from inside its callback, the gift
     * list, so the gift request starts only after a box-list reply arrives while the view is
     * attached. Example: boxes [A, B], gifts [C] and isVerify unset gives showGift with [A, B, C],
     * A and B marked isButton 1; with isVerify true it gets [C] alone.
     */
    @Override
    public void loadGiftList(String rid, final String uid) {
        final RxSubscriber<ResponseBean<GiftBean>> subscriber1 = new RxSubscriber<ResponseBean<GiftBean>>(view) {
            @Override
            protected void _onNext(ResponseBean<GiftBean> giftBeanResponseBean) {
                if (isViewAttached()){
                    GiftBean mGiftBeanA = giftBeanResponseBean.getData().getInfo();
                    // Marks every box gift with setIsButton(1) before they can be merged into the
                    // regular list; an empty box list skips the loop.
                    if (mGiftBeanA.getGiftlist().size() > 0){
                        for (int i = 0;i<mGiftBeanA.getGiftlist().size();i++){
                            mGiftBeanA.getGiftlist().get(i).setIsButton(1);
                        }
                    }
                    // model.getGiftList takes uid before rid; mGiftBeanA is captured so the second
                    // callback can merge its list.
                    addSubscription(model.getGiftList(uid,rid)
                            .compose(RxTransformer.switchSchedulers())
                            .compose(RxTransformer.handleResult())
                            .subscribeWith(new RxSubscriber<ResponseBean<GiftBean>>(view) {
                                @Override
                                protected void _onNext(ResponseBean<GiftBean> mGiftBeanResponseBean) {
                                    if (isViewAttached()){
                                        GiftBean mGiftBean = mGiftBeanResponseBean.getData().getInfo();
                                        // The stored "isVerify" flag, read through SPUtils with
                                        // default false, decides whether the box gifts are shown
                                        // at all.
                                        boolean isverfy = SPUtils.get("isVerify",false);
                                        if (!isverfy){
                                            // addAll at index 0 puts the box gifts ahead of the
                                            // regular gifts, keeping their own order, so
                                            // getGiftlist must return a list that accepts
                                            // insertion.
                                            mGiftBean.getGiftlist().addAll(0,mGiftBeanA.getGiftlist());
                                        }
                                        view.showGift(mGiftBean);
                                    }
                                }
                            })
                    );
                }
            }
        };
        // The box-list request is what starts the chain; subscriber1 above handles its reply.
        addSubscription(model.getBoxList()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(subscriber1)
        );
    }

    @Override
    public void getGiftEffects() {
        // Calls model.setGiftSpecial with no arguments; the GiftEffectsBean goes to
        // showGiftEffects.
        addSubscription(model.setGiftSpecial()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<GiftEffectsBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<GiftEffectsBean> giftEffectsBeanResponseBean) {
                        if (isViewAttached()){
                            view.showGiftEffects(giftEffectsBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void loadRankingAndEnterInfo(String rid) {
        // Merges the "week" ranking with model.getRoom(rid); replies arrive in completion order
        // and each is routed by the type of its info below.
        Flowable rankingF = model.getRoomConsumeList(rid, "week");
        Flowable enterRoomF = model.getRoom(rid);
        Flowable f = Flowable.merge(rankingF, enterRoomF);
        addSubscription((Disposable) f
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<?>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<?> responseBean) {
                        if (isViewAttached()){
                            Object object = responseBean.getData().getInfo();
                            // EnterRoomBean goes to showEnterRoomInfo and RankingBean to
                            // showRanking; any other type, or null info, is ignored.
                            if (object instanceof EnterRoomBean){
                                view.showEnterRoomInfo((EnterRoomBean) object);
                            }else if (object instanceof RankingBean){
                                view.showRanking((RankingBean) object);
                            }
                        }
                    }
                })
        );

    }

    @Override
    public void setAttention(String tuid) {
        // Calls model.setAttention(tuid); the SetAttentionBean goes to showSetAttentionResult.
        addSubscription(model.setAttention(tuid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SetAttentionBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SetAttentionBean> setAttentionBeanResponseBean) {
                        if (isViewAttached()){
                            view.showSetAttentionResult(setAttentionBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void getEmoticons() {
        // model.getExpressionList takes no arguments; the EmoticonBean goes to showEmoticon.
        addSubscription(model.getExpressionList()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<EmoticonBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<EmoticonBean> emoticonBeanResponseBean) {
                        if (isViewAttached()){
                            view.showEmoticon(emoticonBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void getSeatStatus(String rid, String muid, String showmode) {
        // Forwards rid, muid and showmode to model.banMicrophone; the SeatStatusBean goes to
        // showSeatStatus.
        addSubscription(model.banMicrophone(rid,muid,showmode)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SeatStatusBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SeatStatusBean> seatStatusBeanResponseBean) {
                        if (isViewAttached()){
                            view.showSeatStatus(seatStatusBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }
    @Override
    public void topMic(String rid, String muid, String muname) {
        // Forwards rid, muid and muname to model.topMicrophone; the TopMicBean goes to showTopMic.
        addSubscription(model.topMicrophone(rid,muid,muname)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<TopMicBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<TopMicBean> topMicBeanResponseBean) {
                        if (isViewAttached()){
                            view.showTopMic(topMicBeanResponseBean.getData().getInfo());
                        }
                    }
                })
        );
    }

    @Override
    public void getInfo2(String user_id, String room_id, String access_token, final String name, final String speaker) {
        // All five arguments go to model.sendGift in the order received; the InfoEntity from the
        // reply goes to showInfo.
        addSubscription(model.sendGift(user_id,room_id,access_token,name,speaker)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<InfoEntity>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<InfoEntity> infoEntityResponseBean) {
                        if (isViewAttached()){
                            view.showInfo(infoEntityResponseBean.getData().getInfo());
                        }
                    }
                })
        );

    }
}
