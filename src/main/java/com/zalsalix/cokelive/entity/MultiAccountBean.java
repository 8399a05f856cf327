/*
 * Pairs two LoginBean records, one under thirdInfo and one under phoneInfo, for JSON handled by
 * Gson. The file also declares InfoBean, a flat account record that Gson can fill from JSON and
 * Android can carry as a Parcelable. InfoBean writes its 27 string fields to a Parcel in one fixed
 * order and reads them back in the same order through CREATOR, so the two sequences must stay in
 * step. Either LoginBean can be null, since the no-argument constructor sets neither.
 */
package com.zalsalix.cokelive.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MultiAccountBean {

    @SerializedName("thirdInfo")
    private LoginBean thirdInfo;
    @SerializedName("phoneInfo")
    private LoginBean phoneInfo;

    public LoginBean getPhoneInfo() {
        return phoneInfo;
    }

    public LoginBean getThirdInfo() {
        return thirdInfo;
    }

    public void setPhoneInfo(LoginBean phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public void setThirdInfo(LoginBean thirdInfo) {
        this.thirdInfo = thirdInfo;
    }

    /**
     * Stores both references as given, with no copying or null checks. The phonInfo parameter
     * fills the phoneInfo field.
     */
    public MultiAccountBean(LoginBean thirdInfo, LoginBean phonInfo) {
        this.thirdInfo = thirdInfo;
        this.phoneInfo = phonInfo;
    }

    /**
     * Leaves both fields null. Gson can use this constructor to create an instance before filling
     * its fields from JSON.
     */
    public MultiAccountBean() {
    }

        /**
         * Declared as a static nested class, so no instance needs an enclosing
         * MultiAccountBean and CREATOR can be static.
         */
        public static class InfoBean implements Parcelable {

        @SerializedName("id")
        private String id;
        @SerializedName("user_nicename")
        private String nickname;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("avatar_thumb")
        private String avatarThumb;
        @SerializedName("sex")
        private String sex;
        @SerializedName("signature")
        private String signature;
        @SerializedName("diamond")
        private String diamond;
        @SerializedName("consumption")
        private String consumption;
        @SerializedName("province")
        private String province;
        @SerializedName("city")
        private String city;
        @SerializedName("birthday")
        private String birthday;
        @SerializedName("age")
        private String age;
        @SerializedName("login_type")
        private String loginType;
        @SerializedName("last_login_time")
        private String lastLoginTime;
        @SerializedName("isreg")
        private String isreg;
        @SerializedName("isagent")
        private String isagent;
        /**
         * The level key is read here as a plain string into regalLevel, whereas MineBean reads a
         * key of the same name as a nested object, so the two classes expect different JSON
         * shapes.
         */
        @SerializedName("level")
        private String regalLevel;
        /**
         * charismaLevel is filled from the level_anchor key, so the Java name and the JSON key do
         * not match.
         */
        @SerializedName("level_anchor")
        private String charismaLevel;
        /**
         * The token is written by writeToParcel along with every other field, so each parcelled
         * copy of an InfoBean carries it.
         */
        @SerializedName("token")
        private String token;
        /**
         * These flags stay raw strings, and no method here interprets them, so callers compare the
         * values themselves.
         */
        @SerializedName("is_logout")
        private String isLogout;
        @SerializedName("is_patriarch")
        private String isPatriarch;
        @SerializedName("is_transfer")
        private String isTransfer;
        @SerializedName("is_set_info")
        private String isSetInfo;
        @SerializedName("votestotal")
        private String votestotal;
        @SerializedName("money")
        private String money;
        @SerializedName("user_status")
        private String userStatus;
        @SerializedName("is_first")
        private String isFirst;

            /**
             * CREATOR here is a static field, shared by the class rather than living on each
             * InfoBean object.
             */
            public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
                @Override
                public InfoBean createFromParcel(Parcel in) {
                    // Delegates to the Parcel constructor, which must read the strings in exactly
                    // the order writeToParcel wrote them.
                    return new InfoBean( in);
                }

                @Override
                public InfoBean[] newArray(int size) {
                    // Only allocates an array of nulls of the requested size. Android calls this
                    // when it rebuilds arrays of InfoBean from a parcel.
                    return new InfoBean[size];
                }
            };

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarThumb() {
            return avatarThumb;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCharismaLevel() {
            return charismaLevel;
        }

        public String getCity() {
            return city;
        }

        public String getConsumption() {
            return consumption;
        }

        public String getDiamond() {
            return diamond;
        }

        public String getId() {
            return id;
        }

        public String getIsFirst() {
            return isFirst;
        }

        public String getIsLogout() {
            return isLogout;
        }

        public String getIsPatriarch() {
            return isPatriarch;
        }

        public String getIsSetInfo() {
            return isSetInfo;
        }

        public String getIsTransfer() {
            return isTransfer;
        }

        public String getIsagent() {
            return isagent;
        }

        public String getIsreg() {
            return isreg;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public String getLoginType() {
            return loginType;
        }

        public String getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProvince() {
            return province;
        }

        public String getRegalLevel() {
            return regalLevel;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getToken() {
            return token;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public String getVotestotal() {
            return votestotal;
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

        public void setCharismaLevel(String charismaLevel) {
            this.charismaLevel = charismaLevel;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public void setDiamond(String diamond) {
            this.diamond = diamond;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        public void setIsLogout(String isLogout) {
            this.isLogout = isLogout;
        }

        public void setIsPatriarch(String isPatriarch) {
            this.isPatriarch = isPatriarch;
        }

        public void setIsSetInfo(String isSetInfo) {
            this.isSetInfo = isSetInfo;
        }

        public void setIsTransfer(String isTransfer) {
            this.isTransfer = isTransfer;
        }

        public void setIsagent(String isagent) {
            this.isagent = isagent;
        }

        public void setIsreg(String isreg) {
            this.isreg = isreg;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegalLevel(String regalLevel) {
            this.regalLevel = regalLevel;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public void setVotestotal(String votestotal) {
            this.votestotal = votestotal;
        }

        /**
         * Needed by Gson and by callers that fill the fields through setters. Every field starts
         * null.
         */
        public InfoBean() {
        }

        /**
         * Reads the 27 strings in the order writeToParcel writes them, id first and isFirst last.
         * Inserting, removing or moving one line here without the same change there shifts every
         * later value into the wrong field. For example, reading city before province would give
         * each field the other's value.
         */
        public InfoBean(Parcel in) {
            id = in.readString();
            nickname = in.readString();
            avatar = in.readString();
            avatarThumb = in.readString();
            sex = in.readString();
            signature = in.readString();
            diamond = in.readString();
            consumption = in.readString();
            province = in.readString();
            city = in.readString();
            birthday = in.readString();
            age = in.readString();
            loginType = in.readString();
            lastLoginTime = in.readString();
            isreg = in.readString();
            isagent = in.readString();
            regalLevel = in.readString();
            charismaLevel = in.readString();
            token = in.readString();
            isLogout = in.readString();
            isPatriarch = in.readString();
            isTransfer = in.readString();
            isSetInfo = in.readString();
            votestotal = in.readString();
            money = in.readString();
            userStatus = in.readString();
            isFirst = in.readString();
        }

            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds only strings and no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Each writeString here pairs with the readString at the same position in
                // InfoBean(Parcel). A null field is written as null and read back as null.
                parcel.writeString(id);
                parcel.writeString(nickname);
                parcel.writeString(avatar);
                parcel.writeString(avatarThumb);
                parcel.writeString(sex);
                parcel.writeString(signature);
                parcel.writeString(diamond);
                parcel.writeString(consumption);
                parcel.writeString(province);
                parcel.writeString(city);
                parcel.writeString(birthday);
                parcel.writeString(age);
                parcel.writeString(loginType);
                parcel.writeString(lastLoginTime);
                parcel.writeString(isreg);
                parcel.writeString(isagent);
                parcel.writeString(regalLevel);
                parcel.writeString(charismaLevel);
                parcel.writeString(token);
                parcel.writeString(isLogout);
                parcel.writeString(isPatriarch);
                parcel.writeString(isTransfer);
                parcel.writeString(isSetInfo);
                parcel.writeString(votestotal);
                parcel.writeString(money);
                parcel.writeString(userStatus);
                // isFirst is written last and read last, so any new field must go at the same
                // position in both methods.
                parcel.writeString(isFirst);
            }
        }
}
