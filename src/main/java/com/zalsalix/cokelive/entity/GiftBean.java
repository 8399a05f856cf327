/*
 * Gift-panel data that Gson parses from JSON. The outer object holds the ordinary, ranked and bag
 * gift lists, the users a gift can be sent to, a diamond balance, a type string and a set of
 * button flags, and each nested class models one of those parts. Every class here is also
 * Parcelable, so an instance can be written to an Android Parcel and rebuilt from it. Each
 * writeToParcel and its matching Parcel constructor must handle the same fields in the same order,
 * and any field left out of that pair comes back at its default after a round trip.
 */
package com.zalsalix.cokelive.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 礼物列表
 */
public class GiftBean implements Parcelable {
    /**
     * The JSON key is "randgiftlist" but the field is exposed as rankGiftList. It uses the same
     * GiftlistBean element type as giftlist and giftPackageList.
     */
    @SerializedName("randgiftlist")
    private List<GiftlistBean> rankGiftList;
    @SerializedName("giftlist")
    private List<GiftlistBean> giftlist;
    @SerializedName("type")
    private String type;
    /**
     * The bag list, read from "giftlistbag". It has the same element type as giftlist, so the
     * isHot, isLuxury and isSvga checks apply to its entries too.
     */
    @SerializedName("giftlistbag")
    private List<GiftlistBean> giftPackageList;
    @SerializedName("gift_users_list")
    private List<GiftUsersListBean> giftUsersList;
    /**
     * Gson parses this straight into a BigDecimal. writeToParcel does not write it, so a GiftBean
     * rebuilt from a Parcel has diamond null.
     */
    @SerializedName("diamond")
    private BigDecimal diamond;
    /**
     * A nested object holding the user's management flags. Unlike the lists, it is parceled with
     * writeParcelable.
     */
    @SerializedName("button")
    private ButtonBean button;

    public ButtonBean getButton() {
        return button;
    }

    public BigDecimal getDiamond() {
        return diamond;
    }

    public List<GiftlistBean> getGiftPackageList() {
        return giftPackageList;
    }

    public List<GiftUsersListBean> getGiftUsersList() {
        return giftUsersList;
    }

    public List<GiftlistBean> getGiftlist() {
        return giftlist;
    }

    public List<GiftlistBean> getRankGiftList() {
        return rankGiftList;
    }

    public String getType() {
        return type;
    }

    public void setButton(ButtonBean button) {
        this.button = button;
    }

    public void setDiamond(BigDecimal diamond) {
        this.diamond = diamond;
    }

    public void setGiftPackageList(List<GiftlistBean> giftPackageList) {
        this.giftPackageList = giftPackageList;
    }

    public void setGiftUsersList(List<GiftUsersListBean> giftUsersList) {
        this.giftUsersList = giftUsersList;
    }

    public void setGiftlist(List<GiftlistBean> giftlist) {
        this.giftlist = giftlist;
    }

    public void setRankGiftList(List<GiftlistBean> rankGiftList) {
        this.rankGiftList = rankGiftList;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Holds int flags from the server, and each is... method turns one of them into a boolean. A
     * flag counts only at its exact value, which is 1 for some flags and 2 for others, so 0, any
     * other number or a missing key (Gson leaves 0) reads as false.
     */
    public static class ButtonBean implements Parcelable {
        @SerializedName("is_button")
        private int isButton;
        @SerializedName("is_microphone")
        private int isMicrophone;
        @SerializedName("is_admin_button")
        private int isAdminButton;
        @SerializedName("set_admin")
        private int setAdmin;
        @SerializedName("set_shutup")
        private int setShutup;

        public int getIsAdminButton() {
            return isAdminButton;
        }

        public int getIsButton() {
            return isButton;
        }

        public int getIsMicrophone() {
            return isMicrophone;
        }

        public int getSetAdmin() {
            return setAdmin;
        }

        public int getSetShutup() {
            return setShutup;
        }

        /**
         * 是否有解除管理员的按钮
         */
        public boolean isHaveAdminBtn() {
            // True only when isButton is 1; an isButton of 0 or 2 gives false.
            return isButton == 1;
        }

        /**
         * 是否有设置管理的按钮
         */
        public boolean isHaveSetAdminBtn() {
            return isAdminButton == 1;
        }

        /**
         * 是否是管理员
         */
        public boolean isSetAdmin() {
            // Unlike the button flags, this compares with 2: setAdmin = 2 gives true, while
            // setAdmin = 1 gives false.
            return setAdmin == 2;
        }

        /**
         * 是否屏蔽禁言
         */
        public boolean isShutUp() {
            // This also compares with 2, so setShutup = 1 reads as not shut up.
            return setShutup == 2;
        }

        /**
         * 是否是麦上人的状态
         */
        public boolean isTopMic() {
            return isMicrophone == 1;
        }

        public void setIsAdminButton(int isAdminButton) {
            this.isAdminButton = isAdminButton;
        }

        public void setIsButton(int isButton) {
            this.isButton = isButton;
        }

        public void setIsMicrophone(int isMicrophone) {
            this.isMicrophone = isMicrophone;
        }

        public void setSetAdmin(int setAdmin) {
            this.setAdmin = setAdmin;
        }

        public void setSetShutup(int setShutup) {
            this.setShutup = setShutup;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five ints in this order, and the Parcel constructor reads them back in the
            // same order. Swapping two of these writes would silently swap those two flags on the
            // reading side.
            dest.writeInt(this.isButton);
            dest.writeInt(this.isMicrophone);
            dest.writeInt(this.isAdminButton);
            dest.writeInt(this.setAdmin);
            dest.writeInt(this.setShutup);
        }

        public ButtonBean() {
        }

        protected ButtonBean(Parcel in) {
            this.isButton = in.readInt();
            this.isMicrophone = in.readInt();
            this.isAdminButton = in.readInt();
            this.setAdmin = in.readInt();
            this.setShutup = in.readInt();
        }

        /**
         * Android rebuilds a ButtonBean through this static field. createFromParcel delegates to
         * the Parcel constructor, and newArray only allocates an array.
         */
        public static final Parcelable.Creator<ButtonBean> CREATOR = new Parcelable.Creator<ButtonBean>() {
            @Override
            public ButtonBean createFromParcel(Parcel source) {
                return new ButtonBean(source);
            }

            @Override
            public ButtonBean[] newArray(int size) {
                return new ButtonBean[size];
            }
        };
    }

    /**
     * One user who can receive a gift. isChecked is a local selection flag, changed through
     * setChecked.
     */
    public static class GiftUsersListBean implements Parcelable {
        @SerializedName("site_id")
        private int siteId;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("text")
        private String name;
        @SerializedName("avatar")
        private String avatar;
        private boolean isChecked = false;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only userId, name and avatar travel through the Parcel, so siteId comes back as 0.
            // The write order must match the reads in the Parcel constructor.
            dest.writeString(this.userId);
            dest.writeString(this.name);
            dest.writeString(this.avatar);
        }

        public GiftUsersListBean() {
        }

        protected GiftUsersListBean(Parcel in) {
            this.userId = in.readString();
            this.name = in.readString();
            this.avatar = in.readString();
        }

        public static final Parcelable.Creator<GiftUsersListBean> CREATOR = new Parcelable.Creator<GiftUsersListBean>() {
            @Override
            public GiftUsersListBean createFromParcel(Parcel source) {
                return new GiftUsersListBean(source);
            }

            @Override
            public GiftUsersListBean[] newArray(int size) {
                return new GiftUsersListBean[size];
            }
        };
    }

    /**
     * One gift entry. needcoin arrives as an int price, and mark, type and swftype are codes
     * tested by isHot, isLuxury and isSvga.
     */
    public static class GiftlistBean implements Parcelable {
        @SerializedName("id")
        private String id;
        @SerializedName("type")
        private String type;
        @SerializedName("mark")
        private String mark;
        @SerializedName("giftname")
        private String name;
        @SerializedName("needcoin")
        private int price;
        @SerializedName("gifticon")
        private String icon;
        @SerializedName("swf")
        private String swf;
        @SerializedName("swftime")
        private String swfTime;
        @SerializedName("swftype")
        private int swfType;
        @SerializedName("giftcount")
        private int count;
        @SerializedName("isButton")
        private int isButton;
        @SerializedName("sid")
        private int sid;

        public int getCount() {
            return count;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public int getIsButton() {
            return isButton;
        }

        public String getMark() {
            return mark;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getSid() {
            return sid;
        }

        public String getSwf() {
            return swf;
        }

        public String getSwfTime() {
            return swfTime;
        }

        public int getSwfType() {
            return swfType;
        }

        public String getType() {
            return type;
        }

        /**
         * 是否是热门礼物
         */
        public boolean isHot() {
            // Comparing from the constant side means a null mark returns false instead of
            // throwing.
            return "1".equals(mark);
        }

        /**
         * 是否是豪华礼物
         */
        public boolean isLuxury() {
            // Tests the gift's own type field, not GiftBean's outer type. "1" means luxury, and
            // anything else or null gives false.
            return "1".equals(type);
        }

        /**
         * 是否是SVGA动画
         */
        public boolean isSvga() {
            // swfType == 1 picks the SVGA format; 0 or any other value gives false.
            return swfType == 1;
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

        public void setIsButton(int isButton) {
            this.isButton = isButton;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setSwf(String swf) {
            this.swf = swf;
        }

        public void setSwfTime(String swfTime) {
            this.swfTime = swfTime;
        }

        public void setSwfType(int swfType) {
            this.swfType = swfType;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes ten fields, strings and ints, in a fixed order. isButton and sid are not
            // written, so they read back as 0. Each readString or readInt in the Parcel
            // constructor must line up with this sequence.
            dest.writeString(this.id);
            dest.writeString(this.type);
            dest.writeString(this.mark);
            dest.writeString(this.name);
            dest.writeInt(this.price);
            dest.writeString(this.icon);
            dest.writeString(this.swf);
            dest.writeString(this.swfTime);
            dest.writeInt(this.swfType);
            dest.writeInt(this.count);
        }

        public GiftlistBean() {
        }

        protected GiftlistBean(Parcel in) {
            this.id = in.readString();
            this.type = in.readString();
            this.mark = in.readString();
            this.name = in.readString();
            this.price = in.readInt();
            this.icon = in.readString();
            this.swf = in.readString();
            this.swfTime = in.readString();
            this.swfType = in.readInt();
            this.count = in.readInt();
        }

        public static final Parcelable.Creator<GiftlistBean> CREATOR = new Parcelable.Creator<GiftlistBean>() {
            @Override
            public GiftlistBean createFromParcel(Parcel source) {
                return new GiftlistBean(source);
            }

            @Override
            public GiftlistBean[] newArray(int size) {
                return new GiftlistBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is giftlist, giftPackageList, type, giftUsersList, button, rankGiftList,
        // which differs from the field declaration order, and the Parcel constructor reads in
        // exactly this order. writeTypedList stores a null list as a marker that
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.giftlist);
        dest.writeTypedList(this.giftPackageList);
        dest.writeString(this.type);
        dest.writeTypedList(this.giftUsersList);
        // writeParcelable records the class name before the data. A null button therefore reads
        // back as null, and a non-null one needs a class loader on the reading side.
        dest.writeParcelable(this.button, flags);
        dest.writeTypedList(this.rankGiftList);
    }

    /**
     * Gson and callers use this no-arg constructor, and every field starts null.
     */
    public GiftBean() {
    }

    protected GiftBean(Parcel in) {
        this.giftlist = in.createTypedArrayList(GiftlistBean.CREATOR);
        this.giftPackageList = in.createTypedArrayList(GiftlistBean.CREATOR);
        this.type = in.readString();
        this.giftUsersList = in.createTypedArrayList(GiftUsersListBean.CREATOR);
        // ButtonBean's class loader lets readParcelable resolve the class name that
        // writeParcelable wrote.
        this.button = in.readParcelable(ButtonBean.class.getClassLoader());
        this.rankGiftList = in.createTypedArrayList(GiftlistBean.CREATOR);
    }

    /**
     * Android uses this entry point to recreate a GiftBean from a Parcel, for example when the
     * object is carried in a Bundle.
     */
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
}
