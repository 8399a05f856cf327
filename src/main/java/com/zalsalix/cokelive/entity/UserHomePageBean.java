/*
 * Holds one user's profile page as Gson decodes it from server JSON through the SerializedName
 * keys, and carries it between Android components as a Parcelable. Most flags arrive as strings,
 * and the boolean helpers treat only the exact text "1" as true, so null, empty or other values
 * read as false. LiangBean, NewBean, RoomInfoBean, GiftBean and PhotoBean each parcel themselves.
 * The outer writeToParcel and the Parcel constructor must keep one shared field order for a copy
 * to round-trip. isMine compares the profile id with the uid that SPHelper supplies.
 */
package com.zalsalix.cokelive.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zalsalix.cokelive.model.SPHelper;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class UserHomePageBean implements Parcelable {

    @SerializedName("avatar")

    private String avatar;
    @SerializedName("avatar_thumb")

    private String avatarThumb;
    @SerializedName("user_nicename")

    private String nickname;
    @SerializedName("id")

    private String id;
    @SerializedName("goodnum")

    private String goodnum;
    @SerializedName("sex")

    private String sex;
    @SerializedName("age")

    private String age;
    @SerializedName("constellation")

    private String constellation;
    @SerializedName("signature")

    private String signature;
    @SerializedName("province")

    private String province;
    @SerializedName("city")

    private String city;
    @SerializedName("is_in_room")

    private String isHaveRoom;   //是否入了房
    @SerializedName("star_ranking_list")

    private String star;
    @SerializedName("treasure_ranking_list")

    private String rich;
    @SerializedName("birthday")

    private String birthday;
    @SerializedName("isattention")

    private String isAttention;   //是否关注对方
    @SerializedName("isblack")

    private String isBlack;     //是否拉黑
    /**
     * Nested object that stays null when the JSON has no liang key; it is parcelled with
     * writeParcelable, so a null value comes back as null.
     */
    @SerializedName("liang")

    private LiangBean liang;
    @SerializedName("is_new")

    private NewBean newBean;
    @SerializedName("room_info")

    private RoomInfoBean roomInfo;  //房间信息
    /**
     * Null when the JSON omits the key; writeTypedList and createTypedArrayList carry a null list
     * through the parcel as null, and an empty list as an empty list.
     */
    @SerializedName("user_gift_list")

    private List<GiftBean> gifts;
    @SerializedName("photos")

    private List<PhotoBean> photos;

    /**
     * Kept as strings exactly as the server sends them, so callers that need arithmetic must parse
     * them first.
     */
    @SerializedName("fans_num")
    private String fansQuantity;//粉丝数
    @SerializedName("follows_num")
    private String followQuantity;//关注数
    @SerializedName("level")
    private String level;//等级

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Falls back to the full avatar when the thumbnail is null or empty, so a profile with only an
     * avatar still has an image; e.g. avatarThumb "" and avatar "a.png" gives "a.png".
     */
    public String getAvatarThumb() {
        return TextUtils.isEmpty(avatarThumb) ? avatar : avatarThumb;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getFansQuantity() {
        return fansQuantity;
    }

    public String getFollowQuantity() {
        return followQuantity;
    }

    public List<GiftBean> getGifts() {
        return gifts;
    }

    public String getGoodnum() {
        return goodnum;
    }

    /**
     * Joins province and city with no separator, e.g. province "X" and city "Y" give "XY";
     * String.format prints a null part as the text null.
     */
    public String getHometown() {
        return String.format("%s%s", province, city);
    }

    public String getId() {
        return id;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public String getIsHaveRoom() {
        return isHaveRoom;
    }

    public String getLevel() {
        return level;
    }

    public LiangBean getLiang() {
        return liang;
    }

    public NewBean getNewBean() {
        return newBean;
    }

    public String getNickname() {
        return nickname;
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public String getProvince() {
        return province;
    }

    public String getRich() {
        return rich;
    }

    public RoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    /**
     * Turns null and empty into "", so callers can compare or display the value without a null
     * check.
     */
    public String getSex() {
        return TextUtils.isEmpty(sex) ? "" : sex;
    }

    /**
     * Maps the sex code to a display label: "1" gives the male label, "2" the female label, and
     * null or any other value, including "", the undisclosed label. Null is swapped for "" first
     * because a switch on a null String throws NullPointerException.
     */
    public String getSexValue() {
        switch (sex == null ? "" : sex) {
            case "1":
                return "男";
            case "2":
                return "女";
            default:
                return "保密";
        }
    }

    public String getSignature() {
        return signature;
    }

    public String getStar() {
        return star;
    }

    /**
     * True only for the exact string "1"; equals is called on the literal, so a null field reads
     * as false instead of throwing.
     */
    public boolean isAttention() {
        return "1".equals(isAttention);
    }

    /**
     * Same rule as isAttention: only "1" counts, and null gives false.
     */
    public boolean isBlack() {
        return "1".equals(isBlack);
    }

    public boolean isHaveRoom() {
        return "1".equals(isHaveRoom);
    }

    /**
     * Compares the uid returned by SPHelper with this profile's id; it is true only when the two
     * strings are equal, and a null id gives false.
     */
    public boolean isMine() {
        return SPHelper.getUid().equals(id);
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setFansQuantity(String fansQuantity) {
        this.fansQuantity = fansQuantity;
    }

    public void setFollowQuantity(String followQuantity) {
        this.followQuantity = followQuantity;
    }

    public void setGifts(List<GiftBean> gifts) {
        this.gifts = gifts;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public void setIsHaveRoom(String isHaveRoom) {
        this.isHaveRoom = isHaveRoom;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLiang(LiangBean liang) {
        this.liang = liang;
    }

    public void setNewBean(NewBean newBean) {
        this.newBean = newBean;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotos(List<PhotoBean> photos) {
        this.photos = photos;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRich(String rich) {
        this.rich = rich;
    }

    public void setRoomInfo(RoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStar(String star) {
        this.star = star;
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.avatarThumb);
        dest.writeString(this.nickname);
        dest.writeString(this.id);
        dest.writeString(this.goodnum);
        dest.writeString(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.constellation);
        dest.writeString(this.signature);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.isHaveRoom);
        dest.writeString(this.star);
        dest.writeString(this.rich);
        dest.writeString(this.birthday);
        dest.writeString(this.isAttention);
        dest.writeString(this.isBlack);
        // writeParcelable records each nested bean's class name so readParcelable can find its
        // CREATOR; a null bean is written as null and read back as null.
        dest.writeParcelable(this.liang, flags);
        dest.writeParcelable(this.newBean, flags);
        dest.writeParcelable(this.roomInfo, flags);
        // Typed lists are written as a count followed by each element, with no class names, so the
        // reader has to name GiftBean.CREATOR and PhotoBean.CREATOR explicitly.
        dest.writeTypedList(this.gifts);
        dest.writeTypedList(this.photos);
        dest.writeString(this.fansQuantity);
        dest.writeString(this.followQuantity);
        dest.writeString(this.level);
    }

    /**
     * Rebuilds a bean from a parcel written by writeToParcel, reading the values in exactly the
     * order they were written.
     */
    protected UserHomePageBean(Parcel in) {
        this.avatar = in.readString();
        this.avatarThumb = in.readString();
        this.nickname = in.readString();
        this.id = in.readString();
        this.goodnum = in.readString();
        this.sex = in.readString();
        this.age = in.readString();
        this.constellation = in.readString();
        this.signature = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.isHaveRoom = in.readString();
        this.star = in.readString();
        this.rich = in.readString();
        this.birthday = in.readString();
        this.isAttention = in.readString();
        this.isBlack = in.readString();
        // Passes each nested type's class loader so the framework can resolve its CREATOR when the
        // bean is unparcelled in another component.
        this.liang = in.readParcelable(LiangBean.class.getClassLoader());
        this.newBean = in.readParcelable(NewBean.class.getClassLoader());
        this.roomInfo = in.readParcelable(RoomInfoBean.class.getClassLoader());
        this.gifts = in.createTypedArrayList(GiftBean.CREATOR);
        this.photos = in.createTypedArrayList(PhotoBean.CREATOR);
        this.fansQuantity = in.readString();
        this.followQuantity = in.readString();
        this.level = in.readString();
    }

    /**
     * Parcelable factory: createFromParcel delegates to the Parcel constructor, and newArray
     * allocates an array of the requested size.
     */
    public static final Creator<UserHomePageBean> CREATOR = new Creator<UserHomePageBean>() {
        @Override
        public UserHomePageBean createFromParcel(Parcel source) {
            return new UserHomePageBean(source);
        }

        @Override
        public UserHomePageBean[] newArray(int size) {
            return new UserHomePageBean[size];
        }
    };

    /**
     * One profile photo; it extends the XBanner SimpleBannerInfo so a list of photos can feed a
     * banner view. id has no SerializedName, so Gson matches it to the JSON key id by field name,
     * while image is read from thumb.
     */
    public static class PhotoBean extends SimpleBannerInfo implements Parcelable {

        private String id;
        @SerializedName("thumb")
        private String image;

        /**
         * Reads id and then image, the order writeToParcel uses.
         */
        protected PhotoBean(Parcel in) {
            this.id = in.readString();
            this.image = in.readString();
        }

        @Override
        public Object getXBannerUrl() {
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }


        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.image);
        }

        public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
            @Override
            public PhotoBean createFromParcel(Parcel source) {
                return new PhotoBean(source);
            }

            @Override
            public PhotoBean[] newArray(int size) {
                return new PhotoBean[size];
            }
        };
    }

    /**
     * One gift on the profile, with icon, name and count all kept as text. The public constructor
     * lets code build entries locally, while Gson and the Parcel constructor fill the same three
     * fields.
     */
    public static class GiftBean implements Parcelable {

        @SerializedName("gifticon")
        private String icon;
        @SerializedName("giftname")
        private String name;
        @SerializedName("giftcount")
        private String quantity;

        public GiftBean(String icon, String name, String quantity) {
            this.icon = icon;
            this.name = name;
            this.quantity = quantity;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getQuantity() {
            return quantity;
        }


        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        /**
         * Writes icon, name and quantity in this order; the Parcel constructor below reads them in
         * the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.icon);
            dest.writeString(this.name);
            dest.writeString(this.quantity);
        }

        protected GiftBean(Parcel in) {
            this.icon = in.readString();
            this.name = in.readString();
            this.quantity = in.readString();
        }

        public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
            @Override
            public GiftBean createFromParcel(Parcel source) {
                return new GiftBean(source);
            }

            @Override
            public GiftBean[] newArray(int size) {
                return new GiftBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Parsed from the is_new object: a flag kept as text plus a thumbnail, parcelled in the order
     * isNew, newThumb.
     */
    public static class NewBean implements Parcelable {

        @SerializedName("is_new")
        private String isNew;
        @SerializedName("new_thumb")
        private String newThumb;

        protected NewBean(Parcel in) {
            this.isNew = in.readString();
            this.newThumb = in.readString();
        }

        public static final Creator<NewBean> CREATOR = new Creator<NewBean>() {
            @Override
            public NewBean createFromParcel(Parcel source) {
                return new NewBean(source);
            }

            @Override
            public NewBean[] newArray(int size) {
                return new NewBean[size];
            }
        };

        public String getIsNew() {
            return isNew;
        }

        public String getNewThumb() {
            return newThumb;
        }

        /**
         * True when isNew is exactly "1".
         */
        public boolean ifIsNew() {
            return isNew.equals("1");
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public void setNewThumb(String newThumb) {
            this.newThumb = newThumb;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.isNew);
            dest.writeString(this.newThumb);
        }
    }

    /**
     * Room details attached to the profile. audience is an int, so Gson leaves it at 0 when the
     * key is absent and the parcel carries it with writeInt and readInt; the other fields stay
     * strings.
     */
    public static class RoomInfoBean implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String name;
        @SerializedName("islive")
        private String isLive;
        @SerializedName("audience")
        private int audience;   //观众人数
        @SerializedName("users_num")
        private String onlineUsers;   //在线人数

        protected RoomInfoBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.isLive = in.readString();
            this.audience = in.readInt();
            this.onlineUsers = in.readString();
        }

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

        public int getAudience() {
            return audience;
        }

        public String getId() {
            return id;
        }

        public String getIsLive() {
            return isLive;
        }

        public String getName() {
            return name;
        }

        public String getOnlineUsers() {
            return onlineUsers;
        }

        /**
         * True only when isLive is exactly "1"; null, "0" and other values give false.
         */
        public boolean isInLive() {
            return "1".equals(isLive);
        }

        public void setAudience(int audience) {
            this.audience = audience;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnlineUsers(String onlineUsers) {
            this.onlineUsers = onlineUsers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is id, name, isLive, audience, onlineUsers, and the constructor has to read
         * the int at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.isLive);
            dest.writeInt(this.audience);
            dest.writeString(this.onlineUsers);
        }
    }

    /**
     * Holds the liang flag and its thumbnail from the liang object; isLiang() treats only "1" as
     * set.
     */
    public static class LiangBean implements Parcelable {

        @SerializedName("is_liang")
        private String isLiang;
        @SerializedName("liang_thumb")
        private String thumb;

        protected LiangBean(Parcel in) {
            this.isLiang = in.readString();
            this.thumb = in.readString();
        }

        public static final Creator<LiangBean> CREATOR = new Creator<LiangBean>() {
            @Override
            public LiangBean createFromParcel(Parcel source) {
                return new LiangBean(source);
            }

            @Override
            public LiangBean[] newArray(int size) {
                return new LiangBean[size];
            }
        };

        public String getIsLiang() {
            return isLiang;
        }

        public String getThumb() {
            return thumb;
        }

        public boolean isLiang() {
            return "1".equals(isLiang);
        }

        public void setIsLiang(String isLiang) {
            this.isLiang = isLiang;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes isLiang and then thumb, the order the Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.isLiang);
            dest.writeString(this.thumb);
        }
    }
}
