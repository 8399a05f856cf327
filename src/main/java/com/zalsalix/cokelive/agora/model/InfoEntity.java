/*
 * Holds one room message or user record that travels as JSON. Gson maps each key in the
 * SerializedName annotations onto a Java field, fromJsonString builds an instance, and
 * toJsonString writes it back under the same keys. Most flags arrive as strings and are read
 * through boolean helpers that compare against "1" or "2", and a few boolean setters write those
 * strings back. Nested static beans carry gift, receiver, sender and prize-list data in the same
 * way. Equality and hashing rest on userId alone, so collections treat two records of one user as
 * the same entry.
 */
package com.zalsalix.cokelive.agora.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zalsalix.cokelive.entity.LotteryInfoEntity;
import com.zalsalix.cokelive.entity.UserInfoBean;

import java.util.List;

/**
 * Mutable bean with no validation: the plain setters store their argument as given, and getters
 * return the stored references, so a list obtained from a getter is the same object held inside.
 * Being Cloneable lets clone() copy it field by field.
 */
public class InfoEntity implements Cloneable{

    /**
     * Kept as an int, unlike most flags, so a missing "isnew" key leaves 0, and toJsonString
     * always writes it.
     */
    @SerializedName("isnew")
    private int isNew;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("user_nicename")
    private String nickname;
    @SerializedName("level")
    private String level;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("level_anchor")
    private String levelAnchor;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("token")
    private String token;
    @SerializedName("sex")
    private String sex;
    /**
     * Read through isAnchor, which treats only "2" as an anchor, so null or any other value counts
     * as not one.
     */
    @SerializedName("user_auth")
    private String userType;

    /**
     * Like the other string flags with an is... helper, this reads as true only for the exact text
     * "1", so null, "0" or anything else reads as false.
     */
    @SerializedName("is_car")
    private String isMount;
    @SerializedName("car_url")
    private String mountUrl;
    @SerializedName("car_name")
    private String mountName;

    @SerializedName("liangname")
    private String liang;
    @SerializedName("isEnterRoom")
    private String isEnterRoom;
    @SerializedName("isLock")
    private String isLock;
    @SerializedName("isUpMicro")
    private String isUpMic;
    @SerializedName("isOpenMic")
    private String isOpenMic;
    @SerializedName("isOpenSeat")
    private String isOpenSeat;
    @SerializedName("isShutUp")
    private String isShutUp;
    @SerializedName("barrage")
    private String barrage;
    @SerializedName("touid")
    private String touid;
    @SerializedName("tonickname")
    private String toNickname;
    @SerializedName("tolevel")
    private String toLevel;
    @SerializedName("toseatid")
    private String toSeatId;
    /**
     * Filled from the "site_id" key, and seatState below from "site_type". The Java names differ
     * from the JSON keys, so search by key when tracing server data.
     */
    @SerializedName("site_id")
    private String seatId;
    @SerializedName("site_type")
    private String seatState;
    @SerializedName("notice")
    private String notice;
    @SerializedName("isSetAdmin")
    private String isSetAdmin;
    @SerializedName("emoji_id")
    private String emojiId;
    @SerializedName("swfname")
    private String emojiName;
    @SerializedName("emoji_icon")
    private String emojiIcon;
    @SerializedName("swf")
    private String emojiAnimLink;
    /**
     * Compared with 1 in isSvga, so an absent key leaves 0, which reads as not SVGA. GiftInfoBean
     * keeps its own "swftype" as a String instead.
     */
    @SerializedName("swftype")
    private int swfType;
    @SerializedName("anchor_id")
    private String hostId;
    @SerializedName("gift_info")
    private List<GiftInfoBean> giftInfo;
    @SerializedName("send_user_info")
    private SendUserInfoBean sendUserInfo;
    /**
     * Defaults to "1", which stays when the JSON has no "giftcount" key. The long constructor
     * overwrites it with whatever it is passed, null included.
     */
    @SerializedName("giftcount")
    private String giftcount = "1";
    @SerializedName("accept_users_list")
    private List<AcceptUsersListBean> acceptUsersList;
    @SerializedName("box_is_button")
    private String boxIsButton;
    @SerializedName("box_swf")
    private String boxSwf;
    @SerializedName("box_time")
    private String boxTime;
    @SerializedName("is_turntable_draw")
    private String isTurntableDraw;
    @SerializedName("win_gift_list")
    private List<WinGiftListBean> winGiftList;
    @SerializedName("giftname")
    private String turntableGiftName;
    @SerializedName("needcoin")
    private String giftValue;

    /**
     * The nested gift and prize beans use the same key, and every isSpecialDisplay helper treats
     * only "2" as special display.
     */
    @SerializedName("show_type")
    private String showType;

    @SerializedName("lottery_info")
    private List<LotteryInfoEntity> lotteryInfoEntitieList;

    public List<LotteryInfoEntity> getLotteryInfoEntitieList() {
        return lotteryInfoEntitieList;
    }

    public void setLotteryInfoEntitieList(List<LotteryInfoEntity> lotteryInfoEntitieList) {
        this.lotteryInfoEntitieList = lotteryInfoEntitieList;
    }

    @SerializedName("user_info")
    private UserInfoBean userInfoBean;

    /**
     * Only "1" makes isFullChannelNotification true. The nested gift and prize beans read their
     * own copy of this key the same way.
     */
    @SerializedName("is_raffle_inform")
    private String isRaffleInform;

    /**
     * Gson builds instances through this no-argument constructor, so field initializers such as
     * the giftcount default also apply to parsed records.
     */
    public InfoEntity() {
    }

    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException for malformed
     * JSON, so callers must handle both. Unknown keys are ignored, and absent ones keep their
     * defaults.
     */
    public static InfoEntity fromJsonString(String str) {
        Gson gson=new Gson();
        InfoEntity infoEntity=gson.fromJson(str,InfoEntity.class);
        return infoEntity;
    }
    @Override
    public boolean equals(@Nullable Object obj) {

        // Equality uses userId only. Two records with different rooms, seats or gifts but the same
        // userId are equal, and so are two with a null userId, because TextUtils.equals treats two
        // nulls as the same.
        if (obj instanceof InfoEntity) {
            return TextUtils.equals(userId, ((InfoEntity) obj).userId);
        }

        // For any other type, null included, this falls back to identity comparison, and since obj
        // is not an InfoEntity the result is false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes userId alone to stay consistent with equals. A null userId hashes to 0, matching
        // the rule that two null ids are equal.
        return userId == null ? 0 : userId.hashCode();
    }

    public List<AcceptUsersListBean> getAcceptUsersList() {
        return acceptUsersList;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBarrage() {
        return barrage;
    }

    public String getBoxIsButton() {
        return boxIsButton;
    }

    public String getBoxSwf() {
        return boxSwf;
    }

    public String getBoxTime() {
        return boxTime;
    }

    public String getEmojiAnimLink() {
        return emojiAnimLink;
    }

    public String getEmojiIcon() {
        // Falls back to the animation link when the icon is null or empty. With emojiIcon "" and
        // emojiAnimLink "a.svga" the result is "a.svga", and if both are unset the link's value,
        // possibly null, is returned.
        return TextUtils.isEmpty(emojiIcon) ? emojiAnimLink : emojiIcon;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public String getEmojiName() {
        return emojiName;
    }

    public List<GiftInfoBean> getGiftInfo() {
        return giftInfo;
    }

    public String getGiftValue() {
        return giftValue;
    }

    public String getGiftcount() {
        return giftcount;
    }

    public String getHostId() {
        return hostId;
    }

    public String getIsEnterRoom() {
        return isEnterRoom;
    }

    public String getIsLock() {
        return isLock;
    }

    public String getIsMount() {
        return isMount;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getIsOpenMic() {
        return isOpenMic;
    }

    public String getIsOpenSeat() {
        return isOpenSeat;
    }

    public String getIsRaffleInform() {
        return isRaffleInform;
    }

    public String getIsSetAdmin() {
        return isSetAdmin;
    }

    public String getIsShutUp() {
        return isShutUp;
    }

    public String getIsTurntableDraw() {
        return isTurntableDraw;
    }

    public String getIsUpMic() {
        return isUpMic;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelAnchor() {
        return levelAnchor;
    }

    public String getLiang() {
        return liang;
    }

    public String getMountName() {
        return mountName;
    }

    public String getMountUrl() {
        return mountUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNotice() {
        return notice;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSeatId() {
        return seatId;
    }

    public String getSeatState() {
        return seatState;
    }

    public SendUserInfoBean getSendUserInfo() {
        return sendUserInfo;
    }

    public String getSex() {
        return sex;
    }

    public String getShowType() {
        return showType;
    }

    public int getSwfType() {
        return swfType;
    }

    public String getToLevel() {
        return toLevel;
    }

    public String getToNickname() {
        // Falls back to this record's own nickname when no receiver nickname is set. A null
        // toNickname with nickname "nick1" returns "nick1", so the result is non-empty whenever
        // either field is.
        return TextUtils.isEmpty(toNickname) ? nickname : toNickname;
    }

    public String getToSeatId() {
        return toSeatId;
    }

    public String getToken() {
        return token;
    }

    public String getTouid() {
        return touid;
    }

    public String getTurntableGiftName() {
        return turntableGiftName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public List<WinGiftListBean> getWinGiftList() {
        return winGiftList;
    }

    public boolean isAnchor() {
        // Only the exact string "2" counts, so null, "1" or padded text such as " 2" give false.
        return TextUtils.equals("2", userType);
    }

    public boolean isEnterRoom() {
        return TextUtils.equals("1", isEnterRoom);
    }

    public boolean isFullChannelNotification() {
        return TextUtils.equals(isRaffleInform, "1");
    }

    public boolean isLock() {
        return TextUtils.equals("1", isLock);
    }

    public boolean isMount() {
        return TextUtils.equals("1", isMount);
    }

    public boolean isOpenMic() {
        return TextUtils.equals("1", isOpenMic);
    }

    public boolean isOpenSeat() {
        return TextUtils.equals("1", isOpenSeat);
    }

    public boolean isSetAdmin() {
        return TextUtils.equals("1", isSetAdmin);
    }

    public boolean isShutUp() {
        return TextUtils.equals("1", isShutUp);
    }

    public boolean isSpecialDisplay() {
        return TextUtils.equals("2", showType);
    }

    public boolean isSvga() {
        // Compares the int field, so no null check is needed. Any value other than 1, including
        // the default 0, gives false.
        return 1 == swfType;
    }

    public boolean isTurntableDraw() {
        return TextUtils.equals("1", isTurntableDraw);
    }

    public boolean isUpMic() {
        return TextUtils.equals("1", isUpMic);
    }

    public void setAcceptUsersList(List<AcceptUsersListBean> acceptUsersList) {
        this.acceptUsersList = acceptUsersList;
    }

    // "1" marks an admin, "2" a regular user
    public void setAdmin(boolean admin) {
        // Writes "2" where setIsEnterRoom(boolean) and isUpMic(boolean) write "0". Because
        // isSetAdmin() only checks for "1", false reads back as false either way.
        isSetAdmin = admin ? "1" : "2";
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBarrage(String barrage) {
        this.barrage = barrage;
    }

    public void setBoxIsButton(String boxIsButton) {
        this.boxIsButton = boxIsButton;
    }

    public void setBoxSwf(String boxSwf) {
        this.boxSwf = boxSwf;
    }

    public void setBoxTime(String boxTime) {
        this.boxTime = boxTime;
    }

    public void setEmojiAnimLink(String emojiAnimLink) {
        this.emojiAnimLink = emojiAnimLink;
    }

    public void setEmojiIcon(String emojiIcon) {
        this.emojiIcon = emojiIcon;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

    public void setGiftInfo(List<GiftInfoBean> giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setGiftValue(String giftValue) {
        this.giftValue = giftValue;
    }

    public void setGiftcount(String giftcount) {
        this.giftcount = giftcount;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    /**
     * Boolean overload of the String setter below. True stores "1" and false stores "0", so
     * isEnterRoom() reads back what was set.
     */
    public void setIsEnterRoom(boolean enterRoom) {
        isEnterRoom = enterRoom ? "1" : "0";
    }

    public void setIsEnterRoom(String isEnterRoom) {
        this.isEnterRoom = isEnterRoom;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setIsMount(String isMount) {
        this.isMount = isMount;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsOpenMic(String isOpenMic) {
        this.isOpenMic = isOpenMic;
    }

    public void setIsOpenSeat(String isOpenSeat) {
        this.isOpenSeat = isOpenSeat;
    }

    public void setIsRaffleInform(String isRaffleInform) {
        this.isRaffleInform = isRaffleInform;
    }

    public void setIsSetAdmin(String isSetAdmin) {
        this.isSetAdmin = isSetAdmin;
    }

    public void setIsShutUp(String isShutUp) {
        this.isShutUp = isShutUp;
    }

    public void setIsTurntableDraw(String isTurntableDraw) {
        this.isTurntableDraw = isTurntableDraw;
    }

    public void setIsUpMic(String isUpMic) {
        this.isUpMic = isUpMic;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelAnchor(String levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    public void setLiang(String liang) {
        this.liang = liang;
    }

    public void setMountName(String mountName) {
        this.mountName = mountName;
    }

    public void setMountUrl(String mountUrl) {
        this.mountUrl = mountUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setSeatState(String seatState) {
        this.seatState = seatState;
    }

    public void setSendUserInfo(SendUserInfoBean sendUserInfo) {
        this.sendUserInfo = sendUserInfo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSwfType(int swfType) {
        this.swfType = swfType;
    }

    public void setToLevel(String toLevel) {
        this.toLevel = toLevel;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setToSeatId(String toSeatId) {
        this.toSeatId = toSeatId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public void setTurntableGiftName(String turntableGiftName) {
        this.turntableGiftName = turntableGiftName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWinGiftList(List<WinGiftListBean> winGiftList) {
        this.winGiftList = winGiftList;
    }

    /**
     * Writes the same SerializedName keys that fromJsonString reads, so the output can be parsed
     * back into an equal record. By default Gson leaves out null fields, while the int fields
     * isNew and swfType are always written.
     */
    public String toJsonString(){
        Gson gson=new Gson();
        String infoJson=gson.toJson(this);
        return infoJson;
    }

    /**
     * Copies only userId from the other record, and every other field, seat, gift and flag alike,
     * stays as it was. A null info throws NullPointerException.
     */
    public void update(InfoEntity info) {
        this.userId = info.getUserId();
    }

    @NonNull
    @Override
    protected InfoEntity clone() throws CloneNotSupportedException {
        return (InfoEntity) super.clone();
    }

    /**
     * A setter despite its name, overloading the boolean isUpMic(). True stores "1" and false
     * stores "0".
     */
    public void isUpMic(boolean upMic) {
        isUpMic = upMic ? "1" : "0";
    }

    /**
     * Sets only userId, which is all that equals and hashCode compare, so such a record matches
     * any full record with the same id in a collection. Other fields stay null or 0, and giftcount
     * stays "1".
     */
    public InfoEntity(String userId) {
        this.userId = userId;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /**
     * Positional constructor. Here sex is followed directly by userType, while the long
     * constructor below puts liang between them, so argument lists copied from one call to the
     * other shift by one. Fields not listed keep their defaults: giftcount "1" and null or 0
     * elsewhere.
     */
    public InfoEntity(String avatar, String nickname, String level, String roomId, String levelAnchor, String userId
            , String token, String sex, String userType, String isMount, String mountUrl, String mountName) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.level = level;
        this.roomId = roomId;
        this.levelAnchor = levelAnchor;
        this.userId = userId;
        this.token = token;
        this.sex = sex;
        this.userType = userType;
        this.isMount = isMount;
        this.mountUrl = mountUrl;
        this.mountName = mountName;
    }

    /**
     * Assigns every field from its argument with no checks. Passing null for giftcount replaces
     * the "1" default with null, and the lists are stored as given, not copied.
     */
    public InfoEntity(String avatar, String nickname, String level, String roomId, String levelAnchor, String userId
            , String token, String sex, String liang, String userType, String isMount, String mountUrl, String mountName
            , String isEnterRoom, String isLock, String isUpMic, String isOpenMic, String isOpenSeat, String isShutUp, String barrage
            , String touid, String toNickname, String toLevel, String toSeatId, String seatId, String seatState, String notice, String isSetAdmin
            , String emojiId, String emojiName, String emojiIcon, String emojiAnimLink, int swfType, String hostId
            , List<GiftInfoBean> giftInfo, SendUserInfoBean sendUserInfo
            , String giftcount, List<AcceptUsersListBean> acceptUsersList, String boxIsButton, String boxSwf, String boxTime
            , String isTurntableDraw, List<WinGiftListBean> winGiftList, String turntableGiftName, String giftValue
            , String showType, List<LotteryInfoEntity> lotteryInfoEntitieList, UserInfoBean userInfoBean, String isRaffleInform) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.level = level;
        this.roomId = roomId;
        this.levelAnchor = levelAnchor;
        this.userId = userId;
        this.token = token;
        this.sex = sex;
        this.liang = liang;
        this.userType = userType;
        this.isMount = isMount;
        this.mountUrl = mountUrl;
        this.mountName = mountName;
        this.isEnterRoom = isEnterRoom;
        this.isLock = isLock;
        this.isUpMic = isUpMic;
        this.isOpenMic = isOpenMic;
        this.isOpenSeat = isOpenSeat;
        this.isShutUp = isShutUp;
        this.barrage = barrage;
        this.touid = touid;
        this.toNickname = toNickname;
        this.toLevel = toLevel;
        this.toSeatId = toSeatId;
        this.seatId = seatId;
        this.seatState = seatState;
        this.notice = notice;
        this.isSetAdmin = isSetAdmin;
        this.emojiId = emojiId;
        this.emojiName = emojiName;
        this.emojiIcon = emojiIcon;
        this.emojiAnimLink = emojiAnimLink;
        this.swfType = swfType;
        this.hostId = hostId;
        this.giftInfo = giftInfo;
        this.sendUserInfo = sendUserInfo;
        this.giftcount = giftcount;
        this.acceptUsersList = acceptUsersList;
        this.boxIsButton = boxIsButton;
        this.boxSwf = boxSwf;
        this.boxTime = boxTime;
        this.isTurntableDraw = isTurntableDraw;
        this.winGiftList = winGiftList;
        this.turntableGiftName = turntableGiftName;
        this.giftValue = giftValue;
        this.showType = showType;
        this.lotteryInfoEntitieList = lotteryInfoEntitieList;
        this.userInfoBean=userInfoBean;
        this.isRaffleInform=isRaffleInform;
    }

    /**
     * Entry of the accept_users_list array. Its clone() is shallow and declared to return Object,
     * so callers must cast the result.
     */
    public static class AcceptUsersListBean implements Cloneable {

        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_nicename")
        private String userNicename;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("votestotal")
        private String votestotal;

        public String getAvatarX() {
            return avatar;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserNicename() {
            return userNicename;
        }

        public String getVotestotal() {
            return votestotal;
        }

        public void setAvatarX(String avatar) {
            this.avatar = avatar;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserNicename(String userNicename) {
            this.userNicename = userNicename;
        }

        public void setVotestotal(String votestotal) {
            this.votestotal = votestotal;
        }

        @NonNull
        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * One gift from the gift_info array. It repeats the show_type and is_raffle_inform keys of the
     * outer record, so each gift is checked on its own by the same "2" and "1" rules.
     */
    public static class GiftInfoBean implements Cloneable {

        @SerializedName("id")
        private String id;
        @SerializedName("type")
        private String type;
        @SerializedName("giftname")
        private String giftname;
        @SerializedName("needcoin")
        private String needcoin;
        @SerializedName("gifticon")
        private String gifticon;
        @SerializedName("swf")
        private String swf;
        @SerializedName("swftime")
        private String swftime;
        /**
         * Unlike the outer swfType, this is a String, and no helper in this class reads it.
         */
        @SerializedName("swftype")
        private String swfType;
        @SerializedName("mark")
        private String mark;
        /**
         * An int, so a missing "sid" key leaves 0, which isbox treats as not a box.
         */
        @SerializedName("sid")
        private int sid;
        @SerializedName("touid")
        private String touid;

        @SerializedName("show_type")
        private String showType;

        @SerializedName("is_raffle_inform")
        private String isRaffleInform;

        public String getGifticon() {
            return gifticon;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getId() {
            return id;
        }

        public String getIsRaffleInform() {
            return isRaffleInform;
        }

        public String getMark() {
            return mark;
        }

        public String getNeedcoin() {
            return needcoin;
        }

        public String getShowType() {
            return showType;
        }

        public int getSid() {
            return sid;
        }

        public String getSwfX() {
            return swf;
        }

        public String getSwftime() {
            return swftime;
        }

        public String getSwftypeX() {
            return swfType;
        }

        public String getTouid() {
            return touid;
        }

        public String getType() {
            return type;
        }

        public boolean isFullChannelNotification() {
            return TextUtils.equals(isRaffleInform,"1");
        }

        /**
         * Only type "1" counts as luxury, so null or any other type gives false.
         */
        public boolean isLuxuryGift() {
            return TextUtils.equals("1",type);
        }

        public boolean isSpecialDisplay() {
            return TextUtils.equals("2", showType);
        }

        public boolean isbox() {
            // Any positive sid counts: sid 3 returns true, while 0 or a negative sid returns
            // false.
            return sid > 0;
        }

        public void setGifticon(String gifticon) {
            this.gifticon = gifticon;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsRaffleInform(String isRaffleInform) {
            this.isRaffleInform = isRaffleInform;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setNeedcoin(String needcoin) {
            this.needcoin = needcoin;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setSwfX(String swf) {
            this.swf = swf;
        }

        public void setSwftime(String swftime) {
            this.swftime = swftime;
        }

        public void setSwftypeX(String swfType) {
            this.swfType = swfType;
        }

        public void setTouid(String touid) {
            this.touid = touid;
        }

        public void setType(String type) {
            this.type = type;
        }

        @NonNull
        @Override
        protected GiftInfoBean clone() throws CloneNotSupportedException {
            return (GiftInfoBean) super.clone();
        }
    }

    /**
     * Sender details from send_user_info. It is not Cloneable, so a cloned InfoEntity shares the
     * same SendUserInfoBean instance with the original.
     */
    public static class SendUserInfoBean {

        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_nicename")
        private String userNicename;
        @SerializedName("level")
        private String level;
        @SerializedName("level_anchor")
        private String levelAnchor;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("diamond")
        private String diamond;

        public String getAvatarX() {
            return avatar;
        }

        public String getDiamond() {
            return diamond;
        }

        public String getLevelAnchor() {
            return levelAnchor;
        }

        public String getLevelX() {
            return level;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserNicename() {
            return userNicename;
        }

        public void setAvatarX(String avatar) {
            this.avatar = avatar;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public void setLevelAnchor(String levelAnchor) {
            this.levelAnchor = levelAnchor;
        }

        public void setLevelX(String level) {
            this.level = level;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserNicename(String userNicename) {
            this.userNicename = userNicename;
        }
    }

    /**
     * One prize from win_gift_list. The Java names differ from the keys: value holds "needcoin",
     * name holds "giftname" and icon holds "gifticon". The outer record maps the first two of
     * these keys to giftValue and turntableGiftName.
     */
    public static class WinGiftListBean {

        @SerializedName("id")
        private String id;
        @SerializedName("needcoin")
        private String value;
        @SerializedName("giftname")
        private String name;
        @SerializedName("gifticon")
        private String icon;
        /**
         * An int, unlike the outer String giftcount, so a missing key gives 0 here rather than
         * "1".
         */
        @SerializedName("giftcount")
        private int count;

        @SerializedName("show_type")
        private String showType;

        @SerializedName("is_raffle_inform")
        private String isRaffleInform;

        @SerializedName("bottle_type")
        private String bottleType;

        public String getBottleType() {
            return bottleType;
        }

        public int getCount() {
            return count;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIsRaffleInform() {
            return isRaffleInform;
        }

        public String getName() {
            return name;
        }

        public String getShowType() {
            return showType;
        }

        public String getValue() {
            return value;
        }

        /**
         * Same rule as the outer record and GiftInfoBean: only "1" is true, and the argument order
         * does not matter since TextUtils.equals is symmetric.
         */
        public boolean isFullChannelNotification() {
            return TextUtils.equals(isRaffleInform,"1");
        }

        public boolean isSpecialDisplay() {
            return TextUtils.equals("2", showType);
        }

        public void setBottleType(String bottleType) {
            this.bottleType = bottleType;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsRaffleInform(String isRaffleInform) {
            this.isRaffleInform = isRaffleInform;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
