/*
 * Holds a user's profile fields and token as Gson decodes them from a login-style reply. It
 * implements Parcelable so Android can carry the object inside an Intent or Bundle. Flags such as
 * is_logout, is_patriarch, is_transfer and is_set_info arrive as strings, and four boolean helpers
 * read each one as true only when it equals "1". writeToParcel and the Parcel constructor form a
 * matched pair, and CREATOR connects the constructor to the framework. Parcel values are read back
 * by position, so both methods must list the same fields in the same order with the same types.
 */
package com.zalsalix.cokelive.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginBean implements Parcelable {

    /**
     * id is the only int field. Gson leaves it at 0 when the key is missing, and it is the first
     * value written to and read from the Parcel.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("user_status")
    private String userStatus;
    @SerializedName("user_nicename")
    private String user_nicename;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("avatar_thumb")
    private String avatarThumb;
    @SerializedName("sex")
    private String sex;
    @SerializedName("signature")
    private String signature;
    @SerializedName("votestotal")
    private String votestotal;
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
    @SerializedName("is_first")
    private String isFirst;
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
     * The "level" key fills regalLevel and the "level_anchor" key fills charismaLevel. Both are
     * kept as Strings.
     */
    @SerializedName("level")
    private String regalLevel;
    @SerializedName("level_anchor")
    private String charismaLevel;
    @SerializedName("money")
    private String money;
    /**
     * The token is written to the Parcel together with the profile, so it travels with every
     * parcelled copy of this bean.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("is_logout")
    private String isLogout;
    /**
     * The is_patriarch key is read as a boolean through isParentalControlModel().
     */
    @SerializedName("is_patriarch")
    private String isPatriarch;
    @SerializedName("is_transfer")
    private String isTransfer;
    @SerializedName("is_set_info")
    private String isSetInfo;

    /**
     * Each of these helpers uses "1".equals(field), which is null-safe. For example, isPatriarch
     * "1" gives true, and "0", "" or null gives false.
     */
    public boolean isParentalControlModel(){
        return "1".equals(isPatriarch);
    }

    public boolean isTransfer(){
        return "1".equals(isTransfer);
    }

    public boolean isNeedSetInfo(){
        return "1".equals(isSetInfo);
    }

    public boolean isLogout(){
        return "1".equals(isLogout);
    }

    public String getIsLogout() {
        return isLogout;
    }

    public void setIsLogout( String isLogout ) {
        this.isLogout = isLogout;
    }

    public String getIsPatriarch() {
        return isPatriarch;
    }

    public void setIsPatriarch( String isPatriarch ) {
        this.isPatriarch = isPatriarch;
    }

    public String getIsTransfer() {
        return isTransfer;
    }

    public void setIsTransfer( String isTransfer ) {
        this.isTransfer = isTransfer;
    }

    public String getIsSetInfo() {
        return isSetInfo;
    }

    public void setIsSetInfo( String isSetInfo ) {
        this.isSetInfo = isSetInfo;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption( String consumption ) {
        this.consumption = consumption;
    }

    public String getVotestotal() {
        return votestotal;
    }

    public void setVotestotal( String votestotal ) {
        this.votestotal = votestotal;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond( String diamond ) {
        this.diamond = diamond;
    }

    public int getId() {
        return id;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus( String userStatus ) {
        this.userStatus = userStatus;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename( String user_nicename ) {
        this.user_nicename = user_nicename;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar( String avatar ) {
        this.avatar = avatar;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb( String avatarThumb ) {
        this.avatarThumb = avatarThumb;
    }

    public String getSex() {
        return sex;
    }

    public void setSex( String sex ) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature( String signature ) {
        this.signature = signature;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince( String province ) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity( String city ) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday( String birthday ) {
        this.birthday = birthday;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst( String isFirst ) {
        this.isFirst = isFirst;
    }

    public String getAge() {
        return age;
    }

    public void setAge( String age ) {
        this.age = age;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType( String loginType ) {
        this.loginType = loginType;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime( String lastLoginTime ) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getIsreg() {
        return isreg;
    }

    public void setIsreg( String isreg ) {
        this.isreg = isreg;
    }

    public String getIsagent() {
        return isagent;
    }

    public void setIsagent( String isagent ) {
        this.isagent = isagent;
    }

    public String getRegalLevel() {
        return regalLevel;
    }

    public void setRegalLevel( String regalLevel ) {
        this.regalLevel = regalLevel;
    }

    public String getCharismaLevel() {
        return charismaLevel;
    }

    public void setCharismaLevel( String charismaLevel ) {
        this.charismaLevel = charismaLevel;
    }

    public String getToken() {
        return token;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney( String money ) {
        this.money = money;
    }

    public void setToken( String token ) {
        this.token = token;
    }


    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * explicit one is needed for new LoginBean() and lets Gson create the instance before it fills
     * the fields.
     */
    public LoginBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only an int and Strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Writes one int followed by 22 Strings. Only the fields written here travel through the
        // Parcel, and any other field is null in the rebuilt object. A new field must be added at
        // the same position here and in the Parcel constructor.
        dest.writeInt( this.id );
        dest.writeString( this.user_nicename );
        dest.writeString( this.avatar );
        dest.writeString( this.avatarThumb );
        dest.writeString( this.sex );
        dest.writeString( this.signature );
        dest.writeString( this.diamond );
        dest.writeString( this.consumption );
        dest.writeString( this.province );
        dest.writeString( this.city );
        dest.writeString( this.birthday );
        dest.writeString( this.age );
        dest.writeString( this.loginType );
        dest.writeString( this.lastLoginTime );
        dest.writeString( this.isreg );
        dest.writeString( this.isagent );
        dest.writeString( this.regalLevel );
        dest.writeString( this.charismaLevel );
        // token sits between charismaLevel and isLogout, and the constructor reads it at that same
        // position.
        dest.writeString( this.token );
        dest.writeString( this.isLogout );
        dest.writeString( this.isPatriarch );
        dest.writeString( this.isTransfer );
        dest.writeString( this.isSetInfo );
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: id with readInt, then the
     * Strings. A skipped or reordered read shifts every later field onto the wrong value.
     */
    protected LoginBean( Parcel in ) {
        this.id = in.readInt();
        this.user_nicename = in.readString();
        this.avatar = in.readString();
        this.avatarThumb = in.readString();
        this.sex = in.readString();
        this.signature = in.readString();
        this.diamond = in.readString();
        this.consumption = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.birthday = in.readString();
        this.age = in.readString();
        this.loginType = in.readString();
        this.lastLoginTime = in.readString();
        this.isreg = in.readString();
        this.isagent = in.readString();
        this.regalLevel = in.readString();
        this.charismaLevel = in.readString();
        this.token = in.readString();
        this.isLogout = in.readString();
        this.isPatriarch = in.readString();
        this.isTransfer = in.readString();
        this.isSetInfo = in.readString();
    }

    /**
     * Android finds this through the public static final field named CREATOR. Renaming it or
     * making it non-static stops the object from being unparcelled.
     */
    public static final Parcelable.Creator<LoginBean> CREATOR = new Parcelable.Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel( Parcel source ) {
            return new LoginBean( source );
        }

        @Override
        public LoginBean[] newArray( int size ) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new LoginBean[size];
        }
    };
}
