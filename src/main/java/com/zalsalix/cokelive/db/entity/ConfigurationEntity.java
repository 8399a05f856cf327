/*
 * Holds a flat set of configuration values that Gson reads from a JSON object, pairing each
 * private field with a JSON key through its SerializedName annotation. Every scalar value is kept
 * as a String, including on/off flags, sizes, rates and amounts. Six values are lists: typed lists
 * for the class and level tables, and plain string lists for login and share types. Only three
 * methods go beyond plain get/set: two turn rate strings into doubles and one turns the turntable
 * flag into a boolean. Fields stay null until deserialization, the full constructor or a setter
 * fills them, so there is no call order to follow beyond that.
 */
package com.zalsalix.cokelive.db.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson matches JSON keys to fields by the SerializedName value, not by the Java field name or
 * where the field is declared. A field can be renamed freely, but editing an annotation string
 * unbinds that field from its key, and the field then stays null after parsing.
 */
public class ConfigurationEntity {

    //维护开关
    @SerializedName("maintain_switch")
    private String maintainSwitch;
    //维护提示文字
    @SerializedName("maintain_tips")
    private String maintainTips;
    //标题
    @SerializedName("sitename")
    private String sitename;
    //网站链接
    @SerializedName("site")
    private String site;
    //版权信息
    @SerializedName("copyright")
    private String copyright;
    //金币名称
    @SerializedName("name_coin")
    private String nameCoin;
    //票票名称
    @SerializedName("name_votes")
    private String nameVotes;
    //客服电话
    @SerializedName("mobile")
    private String mobile;
    //客服地址
    @SerializedName("address")
    private String address;
    //android版二维码
    @SerializedName("apk_ewm")
    private String apkEwm;
    //ios版二维码
    @SerializedName("ipa_ewm")
    private String ipaEwm;
    //微信公众号二维码
    @SerializedName("wechat_ewm")
    private String wechatEwm;
    //微博消息图标
    @SerializedName("sina_icon")
    private String sinaIcon;
    //微博信息标题
    @SerializedName("sina_title")
    private String sinaTitle;
    //微博信息简述
    @SerializedName("sina_desc")
    private String sinaDesc;
    //微博信息地址
    @SerializedName("sina_url")
    private String sinaUrl;
    //qq信息图标
    @SerializedName("qq_icon")
    private String qqIcon;
    //qq信息标题
    @SerializedName("qq_title")
    private String qqTitle;
    //qq信息简述
    @SerializedName("qq_desc")
    private String qqDesc;
    //qq信息地址
    @SerializedName("qq_url")
    private String qqUrl;
    //android客户端版本
    @SerializedName("apk_ver")
    private String apkVer;
    //android客户端下载地址
    @SerializedName("apk_url")
    private String apkUrl;
    //android客户端更新描述
    @SerializedName("apk_des")
    private String apkDes;
    //ios客户端版本
    @SerializedName("ipa_ver")
    private String ipaVer;
    //ios客户端审核状态
    @SerializedName("ios_shelves")
    private String iosShelves;
    //ios客户端下载地址
    @SerializedName("ipa_url")
    private String ipaUrl;
    //ios客户端更新描述
    @SerializedName("ipa_des")
    private String ipaDes;
    //pc客户端下载地址
    @SerializedName("pc_url")
    private String pcUrl;
    //分享二维码添加
    @SerializedName("qr_url")
    private String qrUrl;
    //微信右下角链接
    @SerializedName("wx_siteurl")
    private String wxSiteurl;
    //分享标题
    @SerializedName("share_title")
    private String shareTitle;
    //分享简述
    @SerializedName("share_des")
    private String shareDes;
    //android客户端下载，官网下载地址
    @SerializedName("app_android")
    private String appAndroid;
    //ios客户端下载，官网下载地址
    @SerializedName("app_ios")
    private String appIos;
    //影片分享标题
    @SerializedName("video_share_title")
    private String videoShareTitle;
    //影片分享简述
    @SerializedName("video_share_des")
    private String videoShareDes;
    //推流默认宽度
    @SerializedName("live_width")
    private String liveWidth;
    //推流默认高度
    @SerializedName("live_height")
    private String liveHeight;
    /**
     * Kept as the raw string from the JSON, like the other stream values around it; nothing here
     * checks or converts it, so callers that need a number must parse it and deal with null or bad
     * input themselves.
     */
    @SerializedName("keyframe")
    private String keyframe;
    /**
     * Also a raw string, null when the key is absent from the JSON, with no numeric helper of its
     * own.
     */
    @SerializedName("fps")
    private String fps;
    //摄像头数据格式
    @SerializedName("quality")
    private String quality;
    //该服务器域名/IP地址，屏蔽了无法直接观看
    @SerializedName("live_isblock")
    private String liveIsblock;
    //上传图片是否需要经过鉴定 1:开启 0:关闭
    @SerializedName("is_verify")
    private String isVerify;
    //打赏主播获得多少经验
    @SerializedName("anth_pay_coin")
    private String anthPayCoin;
    //美肤开关
    @SerializedName("sprout_key")
    private String sproutKey;
    //美白
    @SerializedName("sprout_white")
    private String sproutWhite;
    //磨皮
    @SerializedName("sprout_skin")
    private String sproutSkin;
    //饱和度
    @SerializedName("sprout_saturated")
    private String sproutSaturated;
    //粉嫩
    @SerializedName("sprout_pink")
    private String sproutPink;
    //大眼
    @SerializedName("sprout_eye")
    private String sproutEye;
    //瘦脸
    @SerializedName("sprout_face")
    private String sproutFace;
    @SerializedName("like_get_spray_count")
    private String likeGetSprayCount;

    /**
     * Returns the stored string unchanged, which is null if the key was absent or the no-argument
     * constructor built the object.
     */
    public String getLikeGetSprayCount() {
        return likeGetSprayCount;
    }

    public void setLikeGetSprayCount(String likeGetSprayCount) {
        this.likeGetSprayCount = likeGetSprayCount;
    }

    public String getLikeGetSprayMoney() {
        return likeGetSprayMoney;
    }

    public void setLikeGetSprayMoney(String likeGetSprayMoney) {
        this.likeGetSprayMoney = likeGetSprayMoney;
    }

    public String getTransmitGetSprayCount() {
        return transmitGetSprayCount;
    }

    public void setTransmitGetSprayCount(String transmitGetSprayCount) {
        this.transmitGetSprayCount = transmitGetSprayCount;
    }

    public String getTransmitGetSprayMoney() {
        return transmitGetSprayMoney;
    }

    public void setTransmitGetSprayMoney(String transmitGetSprayMoney) {
        this.transmitGetSprayMoney = transmitGetSprayMoney;
    }

    public String getGuideproPostHuazhi() {
        return guideproPostHuazhi;
    }

    public void setGuideproPostHuazhi(String guideproPostHuazhi) {
        this.guideproPostHuazhi = guideproPostHuazhi;
    }

    public String getGuideproPostCoin() {
        return guideproPostCoin;
    }

    public void setGuideproPostCoin(String guideproPostCoin) {
        this.guideproPostCoin = guideproPostCoin;
    }

    public String getVideoPostHuazhi() {
        return videoPostHuazhi;
    }

    public void setVideoPostHuazhi(String videoPostHuazhi) {
        this.videoPostHuazhi = videoPostHuazhi;
    }

    /**
     * Bound to the like_get_spray_money key, and read and written through the accessors declared
     * above.
     */
    @SerializedName("like_get_spray_money")
    private String likeGetSprayMoney;
    @SerializedName("transmit_get_spray_count")
    private String transmitGetSprayCount;
    @SerializedName("transmit_get_spray_money")
    private String transmitGetSprayMoney;
    /**
     * The value under guidepro_post_huazhi, kept as text, like the guidepro_post_coin and
     * video_post_huazhi values that follow.
     */
    @SerializedName("guidepro_post_huazhi")
    private String guideproPostHuazhi;
    @SerializedName("guidepro_post_coin")
    private String guideproPostCoin;
    @SerializedName("video_post_huazhi")
    private String videoPostHuazhi;
    //强制更新，1强制、0不强制
    @SerializedName("mandatory_update")
    private String mandatoryUpdate;
    //金币兑换可可值
    @SerializedName("kelebi_rate")
    private String coinToDiamondRatio;
    //金币可可币的提现率 可可提现率 比例
    @SerializedName("klb_tx_rate")
    private String coinWithdrawalRatio;
    //金币提现最低额
    @SerializedName("cash_min")
    private String minCoin;
    //转盘开关是否开启 1开启
    @SerializedName("dzp_lock")
    private String turntableSwitch;
    //转盘价格
    @SerializedName("dial_money")
    private String turntablePrice;
    //水晶瓶兑换比例(钻石兑换金币 ： 1:多少金币)
    @SerializedName("convert_num")
    private String bottleConversionRate;
    //聊天IP地址
    @SerializedName("chatserver")
    private String chatServer;
    //客户端用户协议
    @SerializedName("h5_xieyi")
    private String userAgreement;
    //客户端隐私协议
    @SerializedName("h5_yinsi")
    private String privacyAgreement;
    //直播间内数据的提示文字
    @SerializedName("room_show_msg")
    private String liveRoomDataTips;
    //直播类型
    @SerializedName("liveclass")
    private List<LiveClazzEntity> liveClass;
    /**
     * The Java name does not follow the JSON key here: the levelanchor array fills regalClass.
     * Gson builds one RegalClazzEntity for each array element, in array order.
     */
    @SerializedName("levelanchor")
    private List<RegalClazzEntity> regalClass;
    /**
     * The JSON key is level, but the list is stored in starRating as StarRaingEntity elements. A
     * missing key leaves it null, while an empty JSON array gives an empty list, so callers must
     * handle both.
     */
    @SerializedName("level")
    private List<StarRaingEntity> starRating;
    /**
     * The JSON array under lvs becomes levelEntityList, again with a Java name that differs from
     * the key.
     */
    @SerializedName("lvs")
    private List<LevelEntity> levelEntityList;
    //七牛图片域名
    @SerializedName("qiniu_domain")
    private String qiniuDomain;
    /**
     * Stored exactly as received under sign_key. This class never reads or changes it apart from
     * its getter and setter.
     */
    @SerializedName("sign_key")
    private String signKey;
    /**
     * A JSON array of strings becomes this list. For example, ["a","b"] gives a list of size 2 in
     * that order, and a missing key leaves the field null rather than empty.
     */
    @SerializedName("login_type")
    private List<String> loginType;
    /**
     * Filled the same way as loginType, from the share_type array. Duplicate entries in the JSON
     * are kept, because a List does not remove them.
     */
    @SerializedName("share_type")
    private List<String> shareType;
    /**
     * The string under agora_appid. It pairs with agoraAppCertificate below, and both keep the
     * JSON text as is.
     */
    @SerializedName("agora_appid")
    private String agoraAppid;
    @SerializedName("agora_app_certificate")
    private String agoraAppCertificate;
    /**
     * These two field names match their JSON keys, underscores included. Their accessor names keep
     * the underscore too, so callers must use getUsers_live and getAndroid_is_verify.
     */
    @SerializedName("users_live")
    private String users_live;
    @SerializedName("android_is_verify")
    private String android_is_verify;

    /**
     * Plain accessor, placed ahead of the constructor instead of beside the other getters.
     */
    public String getAgoraAppCertificate() {
        return agoraAppCertificate;
    }

    public void setAgoraAppCertificate(String agoraAppCertificate) {
        this.agoraAppCertificate = agoraAppCertificate;
    }

    /**
     * Assigns all 81 parameters to the field of the same name, in the order they are declared.
     * Almost all parameters are Strings, so passing two of them in swapped positions still
     * compiles and puts the values in the wrong fields. Any call site must follow this order
     * exactly, and adding a field means changing this signature and every caller.
     */
    public ConfigurationEntity(String maintainSwitch, String maintainTips, String sitename, String site, String copyright, String nameCoin, String nameVotes, String mobile, String address, String apkEwm, String ipaEwm, String wechatEwm, String sinaIcon, String sinaTitle, String sinaDesc, String sinaUrl, String qqIcon, String qqTitle, String qqDesc, String qqUrl, String apkVer, String apkUrl, String apkDes, String ipaVer, String iosShelves, String ipaUrl, String ipaDes, String pcUrl, String qrUrl, String wxSiteurl, String shareTitle, String shareDes, String appAndroid, String appIos, String videoShareTitle, String videoShareDes, String liveWidth, String liveHeight, String keyframe, String fps, String quality, String liveIsblock, String isVerify, String anthPayCoin, String sproutKey, String sproutWhite, String sproutSkin, String sproutSaturated, String sproutPink, String sproutEye, String sproutFace, String likeGetSprayCount, String likeGetSprayMoney, String transmitGetSprayCount, String transmitGetSprayMoney, String guideproPostHuazhi, String guideproPostCoin, String videoPostHuazhi, String mandatoryUpdate, String coinToDiamondRatio, String coinWithdrawalRatio, String minCoin, String turntableSwitch, String turntablePrice, String bottleConversionRate, String chatServer, String userAgreement, String privacyAgreement, String liveRoomDataTips, List<LiveClazzEntity> liveClass, List<RegalClazzEntity> regalClass, List<StarRaingEntity> starRating, List<LevelEntity> levelEntityList, String qiniuDomain, String signKey, List<String> loginType, List<String> shareType, String agoraAppid, String agoraAppCertificate,String users_live,String android_is_verify) {
        this.maintainSwitch = maintainSwitch;
        this.maintainTips = maintainTips;
        this.sitename = sitename;
        this.site = site;
        this.copyright = copyright;
        this.nameCoin = nameCoin;
        this.nameVotes = nameVotes;
        this.mobile = mobile;
        this.address = address;
        this.apkEwm = apkEwm;
        this.ipaEwm = ipaEwm;
        this.wechatEwm = wechatEwm;
        this.sinaIcon = sinaIcon;
        this.sinaTitle = sinaTitle;
        this.sinaDesc = sinaDesc;
        this.sinaUrl = sinaUrl;
        this.qqIcon = qqIcon;
        this.qqTitle = qqTitle;
        this.qqDesc = qqDesc;
        this.qqUrl = qqUrl;
        this.apkVer = apkVer;
        this.apkUrl = apkUrl;
        this.apkDes = apkDes;
        this.ipaVer = ipaVer;
        this.iosShelves = iosShelves;
        this.ipaUrl = ipaUrl;
        this.ipaDes = ipaDes;
        this.pcUrl = pcUrl;
        this.qrUrl = qrUrl;
        this.wxSiteurl = wxSiteurl;
        this.shareTitle = shareTitle;
        this.shareDes = shareDes;
        this.appAndroid = appAndroid;
        this.appIos = appIos;
        this.videoShareTitle = videoShareTitle;
        this.videoShareDes = videoShareDes;
        // Width and height are stored as strings here, as everywhere else in the constructor;
        // nothing is parsed or checked at build time.
        this.liveWidth = liveWidth;
        this.liveHeight = liveHeight;
        this.keyframe = keyframe;
        this.fps = fps;
        this.quality = quality;
        this.liveIsblock = liveIsblock;
        this.isVerify = isVerify;
        this.anthPayCoin = anthPayCoin;
        this.sproutKey = sproutKey;
        this.sproutWhite = sproutWhite;
        this.sproutSkin = sproutSkin;
        this.sproutSaturated = sproutSaturated;
        this.sproutPink = sproutPink;
        this.sproutEye = sproutEye;
        this.sproutFace = sproutFace;
        this.likeGetSprayCount = likeGetSprayCount;
        this.likeGetSprayMoney = likeGetSprayMoney;
        this.transmitGetSprayCount = transmitGetSprayCount;
        this.transmitGetSprayMoney = transmitGetSprayMoney;
        this.guideproPostHuazhi = guideproPostHuazhi;
        this.guideproPostCoin = guideproPostCoin;
        this.videoPostHuazhi = videoPostHuazhi;
        this.mandatoryUpdate = mandatoryUpdate;
        this.coinToDiamondRatio = coinToDiamondRatio;
        this.coinWithdrawalRatio = coinWithdrawalRatio;
        this.minCoin = minCoin;
        this.turntableSwitch = turntableSwitch;
        this.turntablePrice = turntablePrice;
        this.bottleConversionRate = bottleConversionRate;
        this.chatServer = chatServer;
        this.userAgreement = userAgreement;
        this.privacyAgreement = privacyAgreement;
        this.liveRoomDataTips = liveRoomDataTips;
        // The four list references are stored directly, not copied, so the caller and this object
        // share the same list instances.
        this.liveClass = liveClass;
        this.regalClass = regalClass;
        this.starRating = starRating;
        this.levelEntityList = levelEntityList;
        this.qiniuDomain = qiniuDomain;
        this.signKey = signKey;
        this.loginType = loginType;
        this.shareType = shareType;
        this.agoraAppid = agoraAppid;
        this.agoraAppCertificate = agoraAppCertificate;
        // Assigns the last two values, in the same order as they appear in the parameter list.
        this.users_live  = users_live;
        this.android_is_verify = android_is_verify;
    }

    /**
     * Returns the stored string unchanged, with no formatting or checks.
     */
    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the result
     * changes what later calls see.
     */
    public List<String> getLoginType() {
        return loginType;
    }

    public void setLoginType(List<String> loginType) {
        this.loginType = loginType;
    }

    /**
     * Like getLoginType, this hands out the shared list instance, or null if the key was absent.
     */
    public List<String> getShareType() {
        return shareType;
    }

    public void setShareType(List<String> shareType) {
        this.shareType = shareType;
    }

    public String getAgoraAppid() {
        return agoraAppid;
    }

    public void setAgoraAppid(String agoraAppid) {
        this.agoraAppid = agoraAppid;
    }

    public String getQiniuDomain() {
        return qiniuDomain;
    }

    public void setQiniuDomain(String qiniuDomain) {
        this.qiniuDomain = qiniuDomain;
    }

    public String getSproutKey() {
        return sproutKey;
    }

    public void setSproutKey(String sproutKey) {
        this.sproutKey = sproutKey;
    }

    public String getSproutWhite() {
        return sproutWhite;
    }

    public void setSproutWhite(String sproutWhite) {
        this.sproutWhite = sproutWhite;
    }

    public String getSproutSkin() {
        return sproutSkin;
    }

    public void setSproutSkin(String sproutSkin) {
        this.sproutSkin = sproutSkin;
    }

    public String getSproutSaturated() {
        return sproutSaturated;
    }

    public void setSproutSaturated(String sproutSaturated) {
        this.sproutSaturated = sproutSaturated;
    }

    public String getSproutPink() {
        return sproutPink;
    }

    public void setSproutPink(String sproutPink) {
        this.sproutPink = sproutPink;
    }

    public String getSproutEye() {
        return sproutEye;
    }

    public void setSproutEye(String sproutEye) {
        this.sproutEye = sproutEye;
    }

    public String getSproutFace() {
        return sproutFace;
    }

    public void setSproutFace(String sproutFace) {
        this.sproutFace = sproutFace;
    }

    public String getAnthPayCoin() {
        return anthPayCoin;
    }

    public void setAnthPayCoin(String anthPayCoin) {
        this.anthPayCoin = anthPayCoin;
    }

    /**
     * The switch comes back as raw text. Unlike the turntable flag, there is no boolean helper, so
     * each caller decides which values mean on.
     */
    public String getMaintainSwitch() {
        return maintainSwitch;
    }

    public void setMaintainSwitch(String maintainSwitch) {
        this.maintainSwitch = maintainSwitch;
    }

    public String getMaintainTips() {
        return maintainTips;
    }

    public void setMaintainTips(String maintainTips) {
        this.maintainTips = maintainTips;
    }


    /**
     * Returns the list parsed from the lvs key, or whatever list setLevelEntityList stored last.
     */
    public List<LevelEntity> getLevelEntityList() {
        return levelEntityList;
    }

    public void setLevelEntityList(List<LevelEntity> levelEntityList) {
        this.levelEntityList = levelEntityList;
    }

    public String getSitename() {
        return sitename;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getNameCoin() {
        return nameCoin;
    }

    public void setNameCoin(String nameCoin) {
        this.nameCoin = nameCoin;
    }

    public String getNameVotes() {
        return nameVotes;
    }

    public void setNameVotes(String nameVotes) {
        this.nameVotes = nameVotes;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getApkEwm() {
        return apkEwm;
    }

    public void setApkEwm(String apkEwm) {
        this.apkEwm = apkEwm;
    }

    public String getIpaEwm() {
        return ipaEwm;
    }

    public void setIpaEwm(String ipaEwm) {
        this.ipaEwm = ipaEwm;
    }

    public String getWechatEwm() {
        return wechatEwm;
    }

    public void setWechatEwm(String wechatEwm) {
        this.wechatEwm = wechatEwm;
    }

    public String getSinaIcon() {
        return sinaIcon;
    }

    public void setSinaIcon(String sinaIcon) {
        this.sinaIcon = sinaIcon;
    }

    public String getSinaTitle() {
        return sinaTitle;
    }

    public void setSinaTitle(String sinaTitle) {
        this.sinaTitle = sinaTitle;
    }

    public String getSinaDesc() {
        return sinaDesc;
    }

    public void setSinaDesc(String sinaDesc) {
        this.sinaDesc = sinaDesc;
    }

    public String getSinaUrl() {
        return sinaUrl;
    }

    public void setSinaUrl(String sinaUrl) {
        this.sinaUrl = sinaUrl;
    }

    public String getQqIcon() {
        return qqIcon;
    }

    public void setQqIcon(String qqIcon) {
        this.qqIcon = qqIcon;
    }

    public String getQqTitle() {
        return qqTitle;
    }

    public void setQqTitle(String qqTitle) {
        this.qqTitle = qqTitle;
    }

    public String getQqDesc() {
        return qqDesc;
    }

    public void setQqDesc(String qqDesc) {
        this.qqDesc = qqDesc;
    }

    public String getQqUrl() {
        return qqUrl;
    }

    public void setQqUrl(String qqUrl) {
        this.qqUrl = qqUrl;
    }

    public String getApkVer() {
        return apkVer;
    }

    public void setApkVer(String apkVer) {
        this.apkVer = apkVer;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkDes() {
        return apkDes;
    }

    public void setApkDes(String apkDes) {
        this.apkDes = apkDes;
    }

    public String getIpaVer() {
        return ipaVer;
    }

    public void setIpaVer(String ipaVer) {
        this.ipaVer = ipaVer;
    }

    public String getIosShelves() {
        return iosShelves;
    }

    public void setIosShelves(String iosShelves) {
        this.iosShelves = iosShelves;
    }

    public String getIpaUrl() {
        return ipaUrl;
    }

    public void setIpaUrl(String ipaUrl) {
        this.ipaUrl = ipaUrl;
    }

    public String getIpaDes() {
        return ipaDes;
    }

    public void setIpaDes(String ipaDes) {
        this.ipaDes = ipaDes;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getWxSiteurl() {
        return wxSiteurl;
    }

    public void setWxSiteurl(String wxSiteurl) {
        this.wxSiteurl = wxSiteurl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getAppAndroid() {
        return appAndroid;
    }

    public void setAppAndroid(String appAndroid) {
        this.appAndroid = appAndroid;
    }

    public String getAppIos() {
        return appIos;
    }

    public void setAppIos(String appIos) {
        this.appIos = appIos;
    }

    public String getVideoShareTitle() {
        return videoShareTitle;
    }

    public void setVideoShareTitle(String videoShareTitle) {
        this.videoShareTitle = videoShareTitle;
    }

    public String getVideoShareDes() {
        return videoShareDes;
    }

    public void setVideoShareDes(String videoShareDes) {
        this.videoShareDes = videoShareDes;
    }

    public String getLiveWidth() {
        return liveWidth;
    }

    public void setLiveWidth(String liveWidth) {
        this.liveWidth = liveWidth;
    }

    public String getLiveHeight() {
        return liveHeight;
    }

    public void setLiveHeight(String liveHeight) {
        this.liveHeight = liveHeight;
    }

    public String getKeyframe() {
        return keyframe;
    }

    public void setKeyframe(String keyframe) {
        this.keyframe = keyframe;
    }

    public String getFps() {
        return fps;
    }

    public void setFps(String fps) {
        this.fps = fps;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getLiveIsblock() {
        return liveIsblock;
    }

    public void setLiveIsblock(String liveIsblock) {
        this.liveIsblock = liveIsblock;
    }

    /**
     * The stored comment gives 1 and 0 as its values, but the getter returns the text as is, and
     * comparing it is left to the caller.
     */
    public String getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    /**
     * Also returned as raw text. A caller checking for 1 should compare strings, for example with
     * TextUtils.equals, so that a null value is handled.
     */
    public String getMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public void setMandatoryUpdate(String mandatoryUpdate) {
        this.mandatoryUpdate = mandatoryUpdate;
    }

    public String getCoinToDiamondRatio() {
        return coinToDiamondRatio;
    }

    public void setCoinToDiamondRatio(String coinToDiamondRatio) {
        this.coinToDiamondRatio = coinToDiamondRatio;
    }

    /**
     * Turns coinToDiamondRatio into a double so callers can do arithmetic without parsing it
     * themselves. For example, "2.5" gives 2.5, "10" gives 10.0, and "1,5" throws inside and gives
     * 0.
     */
    public double getCoinToDiamondRatioValue() {
        try {
            // Double.parseDouble ignores leading and trailing whitespace and accepts exponents, so
            // " 3 " gives 3.0 and "1e2" gives 100.0. "NaN" and "Infinity" also parse, so they come
            // back as is, not as 0.
            return Double.parseDouble(coinToDiamondRatio);
        } catch (Exception e) {
            // A null field throws NullPointerException and bad text throws NumberFormatException,
            // and both fall through to 0. A caller therefore cannot tell a missing or malformed
            // rate from a real "0", and dividing by the result can give Infinity or NaN.
            return 0;
        }
    }


    public String getCoinWithdrawalRatio() {
        return coinWithdrawalRatio;
    }

    public void setCoinWithdrawalRatio(String coinWithdrawalRatio) {
        this.coinWithdrawalRatio = coinWithdrawalRatio;
    }

    /**
     * Works like getCoinToDiamondRatioValue but reads coinWithdrawalRatio. For example, "0.7"
     * gives 0.7, and a null or unparsable value gives 0.
     */
    public double getCoinWithdrawalRatioValue() {
        try {
            // Parses the raw field on every call; the result is not cached, so a later
            // setCoinWithdrawalRatio takes effect right away.
            return Double.parseDouble(coinWithdrawalRatio);
        } catch (Exception e) {
            // The catch takes any Exception, so both the null case and bad number text end here
            // with 0.
            return 0;
        }
    }

    /**
     * Kept as a string with no numeric helper, unlike the two ratios above, so callers must parse
     * it themselves.
     */
    public String getMinCoin() {
        return minCoin;
    }

    public void setMinCoin(String minCoin) {
        this.minCoin = minCoin;
    }

    /**
     * True only when turntableSwitch is exactly "1". A null value gives false, and so do "0",
     * "01", " 1" and "true", because there is no trimming or number parsing.
     */
    public boolean isTurntableOpen() {
        // TextUtils.equals accepts null on either side. With the literal first, a missing switch
        // value gives false instead of throwing.
        return TextUtils.equals("1", turntableSwitch);
    }

    /**
     * Returns the raw flag text, for callers that need a value other than the "1" check in
     * isTurntableOpen.
     */
    public String getTurntableSwitch() {
        return turntableSwitch;
    }

    public void setTurntableSwitch(String turntableSwitch) {
        this.turntableSwitch = turntableSwitch;
    }

    /**
     * The price comes back as text, and this class does not parse it.
     */
    public String getTurntablePrice() {
        return turntablePrice;
    }

    public void setTurntablePrice(String turntablePrice) {
        this.turntablePrice = turntablePrice;
    }

    /**
     * The comment on the field describes the value as an exchange ratio, but it is stored and
     * returned as unparsed text.
     */
    public String getBottleConversionRate() {
        return bottleConversionRate;
    }

    public void setBottleConversionRate(String bottleConversionRate) {
        this.bottleConversionRate = bottleConversionRate;
    }

    /**
     * Returns the chatserver value exactly as given in the JSON.
     */
    public String getChatServer() {
        return chatServer;
    }

    public void setChatServer(String chatServer) {
        this.chatServer = chatServer;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public String getLiveRoomDataTips() {
        return liveRoomDataTips;
    }

    public void setLiveRoomDataTips(String liveRoomDataTips) {
        this.liveRoomDataTips = liveRoomDataTips;
    }

    /**
     * Returns the parsed liveclass list instance, not a copy, or null if the key was missing.
     */
    public List<LiveClazzEntity> getLiveClass() {
        return liveClass;
    }

    public void setLiveClass(List<LiveClazzEntity> liveClass) {
        this.liveClass = liveClass;
    }

    /**
     * Gives back the list that was filled from the levelanchor key.
     */
    public List<RegalClazzEntity> getRegalClass() {
        return regalClass;
    }

    public void setRegalClass(List<RegalClazzEntity> regalClass) {
        this.regalClass = regalClass;
    }

    /**
     * Gives back the list that was filled from the level key.
     */
    public List<StarRaingEntity> getStarRating() {
        return starRating;
    }

    public void setStarRating(List<StarRaingEntity> starRating) {
        this.starRating = starRating;
    }

    /**
     * The underscore in this accessor name follows the field name, which in turn matches the
     * users_live JSON key.
     */
    public String getUsers_live() {
        return users_live;
    }

    public void setUsers_live(String users_live) {
        this.users_live = users_live;
    }

    /**
     * Returns the string stored under android_is_verify. This value is separate from the is_verify
     * value behind getIsVerify.
     */
    public String getAndroid_is_verify() {
        return android_is_verify;
    }

    public void setAndroid_is_verify(String android_is_verify) {
        this.android_is_verify = android_is_verify;
    }

    /**
     * Leaves every field null. Gson can create the object through this constructor and then set
     * each field whose key appears in the JSON, so keys that are missing leave their fields null.
     */
    public ConfigurationEntity() {
    }


}
