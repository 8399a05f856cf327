/*
 * Keeps an in-memory list of channel messages, splitting each gift message into one copy per
 * recipient before appending it. Both add methods append and return the index of the last element,
 * getMessageList exposes the live list, and release empties it.
 */
package com.zalsalix.cokelive.agora.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChannelData {
    private List<MessageEntity> mMessageList;

    public ChannelData() {
        mMessageList = new ArrayList<>();
    }

    public int addAllMessage(List<MessageEntity> messageEntities) {
        mMessageList.addAll(messageEntities);
        // Returns the index of the last element, so adding an empty list to an empty store gives
        // -1.
        return mMessageList.size() - 1;
    }

    public int addMessage(MessageEntity messageEntity) {
        InfoEntity info = messageEntity.getData().getInfoEntitie();
        if (messageEntity.getService().equals("app_sendGift") || messageEntity.getService().equals("app_allChannelGift")) {
            // Split a gift message into one copy per recipient
            List<InfoEntity.GiftInfoBean> giftInfos = info.getGiftInfo();
            List<InfoEntity.AcceptUsersListBean> acceptUsersList = info.getAcceptUsersList();
            List<MessageEntity> mm = new ArrayList<>();
            for (int i = 0; i < acceptUsersList.size(); i++) {
                Gson gson = new Gson();
                List<InfoEntity.AcceptUsersListBean> acceptUsersListBeans = new ArrayList<>();
                List<InfoEntity.GiftInfoBean> giftInfoBeans = new ArrayList<>();
                // A Gson round trip makes a separate copy, so replacing its gift and recipient
                // lists leaves the original and the other copies untouched.
                mm.add(gson.fromJson(gson.toJson(messageEntity), MessageEntity.class));
                int lastIndex = 0;
                // With a single gift, every recipient gets gift 0; otherwise gift i pairs with
                // recipient i, so with three gifts recipient 2 gets gift 2.
                if (giftInfos.size() > 1) {
                    lastIndex = i;
                }
                giftInfoBeans.add(info.getGiftInfo().get(lastIndex));
                acceptUsersListBeans.add(info.getAcceptUsersList().get(i));
                mm.get(i)
                        .getData()
                        .getInfoEntitie()
                        .setGiftInfo(giftInfoBeans);
                mm.get(i)
                        .getData()
                        .getInfoEntitie()
                        .setAcceptUsersList(acceptUsersListBeans);
            }
            mMessageList.addAll(mm);
        } else {
            mMessageList.add(messageEntity);
        }
        // A gift with three recipients added to five stored messages yields index 7.
        return mMessageList.size() - 1;
    }

    public List<MessageEntity> getMessageList() {
        // Returns the backing list itself, so changes made by callers show up in this store.
        return mMessageList;
    }

    public void release() {
        mMessageList.clear();
    }
}
