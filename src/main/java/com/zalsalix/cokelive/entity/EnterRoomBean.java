/*
 * Holds the reply for entering a room as Gson builds it from JSON: the room's details, its seat
 * list, the entering user's own details and the user_auth value, with the two detail objects as
 * nested beans. All three classes implement Parcelable, so the whole tree can be put in an Intent
 * or Bundle and rebuilt on the other side. Each class writes its fields to the Parcel in a fixed
 * order, and its Parcel constructor reads them back in exactly that order, so a field added or
 * moved must change both places together. The boolean helpers turn the server's string flags into
 * booleans by comparing them with "1", "2" or "0".
 */
package com.zalsalix.cokelive.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zalsalix.cokelive.agora.model.Seat;

import java.util.List;

public class EnterRoomBean implements Parcelable {

    /**
     * Android looks up this public static field to rebuild instances from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<EnterRoomBean> CREATOR = new Creator<EnterRoomBean>() {
        @Override
        public EnterRoomBean createFromParcel(Parcel source) {
            return new EnterRoomBean(source);
        }

        @Override
        public EnterRoomBean[] newArray(int size) {
            return new EnterRoomBean[size];
        }
    };

    @SerializedName("room_info")
    private RoomInfoBean roomInfo;

    /**
     * Filled from the room_site_info array; it is parcelled with writeTypedList and rebuilt with
     * Seat.CREATOR, so Seat's own write and read order governs each element.
     */
    @SerializedName("room_site_info")
    private List<Seat> seats;
    @SerializedName("user_info")
    private OwnerInfoBean userInfo;

    /**
     * Kept as the raw user_auth string; no method here interprets its value.
     */
    @SerializedName("user_auth")
    private String userType;

    /**
     * Gson and callers building the bean by hand use this empty constructor; every field stays
     * null until Gson or the setters fill it.
     */
    public EnterRoomBean() {

    }

    /**
     * Reads userType, room info, user info and seats in the same order writeToParcel writes them;
     * reading in another order would hand one field's bytes to another. A null bean or list
     * written by writeToParcel comes back as null here, and each nested bean is loaded with its
     * own class loader.
     */
    protected EnterRoomBean(Parcel in) {
        userType = in.readString();
        roomInfo = in.readParcelable(RoomInfoBean.class.getClassLoader());
        userInfo = in.readParcelable(OwnerInfoBean.class.getClassLoader());
        seats = in.createTypedArrayList(Seat.CREATOR);
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    public OwnerInfoBean getUserInfo() {
        return userInfo;
    }

    public String getUserType() {
        return userType;
    }

    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }

    public void setUserInfo(OwnerInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        // Returns 0, flagging no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userType);
        dest.writeParcelable(roomInfo, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeTypedList(seats);
    }

    /**
     * Details of the entering user: levels, nickname, the flag strings is_shutup, is_collect,
     * is_close_special and is_car, mount details, background image and the two token strings. It
     * is parcelled as thirteen strings in a fixed order.
     */
    public static class OwnerInfoBean implements Parcelable {

        public static final Creator<OwnerInfoBean> CREATOR = new Creator<OwnerInfoBean>() {
            @Override
            public OwnerInfoBean createFromParcel(Parcel source) {
                return new OwnerInfoBean(source);
            }

            @Override
            public OwnerInfoBean[] newArray(int size) {
                return new OwnerInfoBean[size];
            }
        };
        @SerializedName("background_img")
        private String backgroundImg;
        /**
         * Raw flag string; isGiftEffectsOff reports true only when it is exactly "1".
         */
        @SerializedName("is_close_special")
        private String isCloseSpecial;
        /**
         * Raw flag string read two ways: isCollect checks for "1", while showCollectBtn accepts
         * either "0" or "1".
         */
        @SerializedName("is_collect")
        private String isCollect;
        /**
         * Raw flag string; isShutUp reports true only when it is exactly "1".
         */
        @SerializedName("is_shutup")
        private String isShutup;
        @SerializedName("level")
        private String level;
        @SerializedName("level_anchor")
        private String levelAnchor;
        @SerializedName("user_nicename")
        private String nickname;
        @SerializedName("user_id")
        private String userId;
        /**
         * Raw flag string; isMount reports true only when it is exactly "1".
         */
        @SerializedName("is_car")
        private String isMount; // 坐骑开关
        @SerializedName("car_url")
        private String mountUrl; // 坐骑地址
        @SerializedName("car_name")
        private String mountName; // 坐骑名
        @SerializedName("rtctoken")
        private String rtctoken;
        @SerializedName("rtmtoken")
        private String rtmtoken;

        public OwnerInfoBean() {

        }

        /**
         * Reads the thirteen strings in the order writeToParcel writes them, starting with userId
         * and the two tokens; the order of the field declarations does not matter, only this
         * sequence.
         */
        protected OwnerInfoBean(Parcel in) {
            userId = in.readString();
            rtctoken = in.readString();
            rtmtoken = in.readString();
            level = in.readString();
            levelAnchor = in.readString();
            nickname = in.readString();
            isShutup = in.readString();
            isCloseSpecial = in.readString();
            isCollect = in.readString();
            backgroundImg = in.readString();
            isMount = in.readString();
            mountUrl = in.readString();
            mountName = in.readString();
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getIsCloseSpecial() {
            return isCloseSpecial;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public String getIsMount() {
            return isMount;
        }

        public String getIsShutup() {
            return isShutup;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelAnchor() {
            return levelAnchor;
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

        public String getRtctoken() {
            return rtctoken;
        }

        public String getRtmtoken() {
            return rtmtoken;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * TextUtils.equals is null-safe, so a missing is_collect gives false rather than an
         * exception.
         */
        public boolean isCollect() {
            return TextUtils.equals("1", isCollect);
        }

        /**
         * Putting the literal first keeps this null-safe: a null is_close_special reads as effects
         * on.
         */
        public boolean isGiftEffectsOff() {
            return "1".equals(isCloseSpecial);
        }

        public boolean isMount() {
            return TextUtils.equals("1", isMount);
        }

        public boolean isShutUp() {
            return "1".equals(isShutup);
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setIsCloseSpecial(String isCloseSpecial) {
            this.isCloseSpecial = isCloseSpecial;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsMount(String isMount) {
            this.isMount = isMount;
        }

        public void setIsShutup(String isShutup) {
            this.isShutup = isShutup;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLevelAnchor(String levelAnchor) {
            this.levelAnchor = levelAnchor;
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

        public void setRtctoken(String rtctoken) {
            this.rtctoken = rtctoken;
        }

        public void setRtmtoken(String rtmtoken) {
            this.rtmtoken = rtmtoken;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Decides whether a collect control appears at all, apart from its state: "0" and "1" both
         * return true, while null, an empty string or any other value such as "2" return false.
         * With "0" this returns true while isCollect returns false.
         */
        public boolean showCollectBtn() {
            return TextUtils.equals("0", isCollect) || TextUtils.equals("1", isCollect);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(rtctoken);
            dest.writeString(rtmtoken);
            dest.writeString(level);
            dest.writeString(levelAnchor);
            dest.writeString(nickname);
            dest.writeString(isShutup);
            dest.writeString(isCloseSpecial);
            dest.writeString(isCollect);
            dest.writeString(backgroundImg);
            dest.writeString(isMount);
            dest.writeString(mountUrl);
            dest.writeString(mountName);
        }
    }

    /**
     * Details of the room itself: owner avatar and frame, channel name, ids, title, notice, counts
     * and status strings. It is parcelled as seventeen strings in a fixed order.
     */
    public static class RoomInfoBean implements Parcelable {
        public static final Creator<RoomInfoBean> CREATOR = new Creator<RoomInfoBean>() {
            @Override
            public RoomInfoBean createFromParcel(Parcel source) {
                return new RoomInfoBean(source);
            }

            @Override
            public RoomInfoBean[] newArray(int size) {
                return new RoomInfoBean[size];
            }
        };
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("live_toushi")
        private String avatarFrame;
        @SerializedName("background_img")
        private String background;
        @SerializedName("channelName")
        private String channelName;
        @SerializedName("id")
        private String id;
        @SerializedName("islive")//直播状态 1-live
        private String isLive;
        @SerializedName("is_live_pass")
        private String isLivePass;
        /**
         * Holds more than two meaningful values: isMicOff tests for "1", while isLive treats "2"
         * as not live.
         */
        @SerializedName("is_close_mic")
        private String isMicOff;
        @SerializedName("liveclassid")
        private String liveClassId;//自定義分類id
        @SerializedName("liveid")
        private String liveId;
        @SerializedName("user_nicename")
        private String nickname;
        @SerializedName("notice")
        private String notice;
        @SerializedName("nums")
        private String nums;
        @SerializedName("roomgoodnum")
        private String roomGoodNum;
        @SerializedName("title")
        private String roomName;
        @SerializedName("sex")
        private String sex;//1:男 2:女
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("votestotal")
        private String votestotal;
        @SerializedName("zombie_num")
        private String zombie_num;
        public RoomInfoBean() {
        }
        /**
         * Reads in the same sequence as writeToParcel below, with id and liveId first and
         * liveClassId last.
         */
        protected RoomInfoBean(Parcel in) {
            id = in.readString();
            liveId = in.readString();
            nickname = in.readString();
            avatar = in.readString();
            avatarFrame = in.readString();
            votestotal = in.readString();
            sex = in.readString();
            roomName = in.readString();
            isLive = in.readString();
            channelName = in.readString();
            notice = in.readString();
            isLivePass = in.readString();
            nums = in.readString();
            thumb = in.readString();
            background = in.readString();
            isMicOff = in.readString();
            liveClassId = in.readString();
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public String getBackground() {
            return background;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getId() {
            return id;
        }

        public String getIsLive() {
            return isLive;
        }

        public String getIsLivePass() {
            return isLivePass;
        }

        public String getIsMicOff() {
            return isMicOff;
        }

        public String getLiveClassId() {
            return liveClassId;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNotice() {
            return notice;
        }

        public String getNums() {
            return nums;
        }

        public String getRoomGoodNum() {
            return roomGoodNum;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getSex() {
            return sex;
        }

        public String getThumb() {
            return thumb;
        }

        public String getVotestotal() {
            return votestotal;
        }

        public String getZombie_num() {
            return zombie_num;
        }

        /**
         * Only "2" counts; "1", null or any other value returns false.
         */
        public boolean isGirl() {
            return "2".equals(sex);
        }

        /**
         * Live requires isLive "1" and isMicOff not "2". For example, "1" with "1" gives true
         * (live with the mic closed), "1" with null gives true, "1" with "2" gives false, and "0"
         * gives false whatever the mic value.
         */
        public boolean isLive() {
            return "1".equals(isLive) && !"2".equals(isMicOff);
        }

        /**
         * Reports true only when is_live_pass is exactly "1"; null reads as unlocked.
         */
        public boolean isLock() {
            return "1".equals(isLivePass);
        }

        /**
         * Only "1" counts here; "2" returns false even though isLive treats it as not live.
         */
        public boolean isMicOff() {
            return "1".equals(isMicOff);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        public void setIsLivePass(String isLivePass) {
            this.isLivePass = isLivePass;
        }

        public void setIsMicOff(String isMicOff) {
            this.isMicOff = isMicOff;
        }

        public void setLiveClassId(String liveClassId) {
            this.liveClassId = liveClassId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setRoomGoodNum(String roomGoodNum) {
            this.roomGoodNum = roomGoodNum;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setVotestotal(String votestotal) {
            this.votestotal = votestotal;
        }

        public void setZombie_num(String zombie_num) {
            this.zombie_num = zombie_num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(liveId);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeString(avatarFrame);
            dest.writeString(votestotal);
            dest.writeString(sex);
            dest.writeString(roomName);
            dest.writeString(isLive);
            dest.writeString(channelName);
            dest.writeString(notice);
            dest.writeString(isLivePass);
            dest.writeString(nums);
            dest.writeString(thumb);
            dest.writeString(background);
            dest.writeString(isMicOff);
            dest.writeString(liveClassId);
        }
    }
}
