/*
 * Maps ConfigurationEntity objects to rows of one SQLite table through greenDAO's AbstractDao. The
 * table has no key column, so the key type is Void and readKey, getKey, hasKey and
 * updateKeyAfterInsert answer only null or false. Writing goes through bindValues, which copies
 * each getter into a statement parameter, and reading goes through readEntity, which builds or
 * refills an entity from cursor columns. The 81 columns keep one order across four places: the
 * Properties ordinals, the CREATE TABLE text, the bind indices (ordinal plus one) and the cursor
 * positions (offset plus ordinal), and all four must change together. Six converter fields, shared
 * by both directions, turn list-valued fields into text and back.
 */
package com.zalsalix.cokelive.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalsalix.cokelive.db.convert.LevelEntityConverter;
import com.zalsalix.cokelive.db.convert.LiveClazzEntityConverter;
import com.zalsalix.cokelive.db.convert.RegalClazzEntityConverter;
import com.zalsalix.cokelive.db.convert.StarRaingEntityConverter;
import com.zalsalix.cokelive.db.convert.StringConverter;
import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
import com.zalsalix.cokelive.db.entity.LevelEntity;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.db.entity.RegalClazzEntity;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONFIGURATION".
*/
public class ConfigurationEntityDao extends AbstractDao<ConfigurationEntity, Void> {

    /**
     * Bare table name without quotes, while the SQL in createTable and dropTable writes the same
     * name inside double quotes, so a rename has to touch all three places. greenDAO's DaoConfig
     * looks this constant up by reflection, so its name and its public static final form are part
     * of how the DAO gets configured.
     */
    public static final String TABLENAME = "CONFIGURATION";

    /**
     * Properties of entity ConfigurationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The five arguments are ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is also the column's position: readEntity reads this property
         * from offset + 0 and bindValues binds it at parameter 1, and likewise every property here
         * is read at offset + ordinal and bound at ordinal + 1. No property sets the primary-key
         * flag, and all of them declare String.class, even the ones whose entity field is a list.
         */
        public final static Property MaintainSwitch = new Property(0, String.class, "maintainSwitch", false, "MAINTAIN_SWITCH");
        public final static Property MaintainTips = new Property(1, String.class, "maintainTips", false, "MAINTAIN_TIPS");
        public final static Property Sitename = new Property(2, String.class, "sitename", false, "SITENAME");
        public final static Property Site = new Property(3, String.class, "site", false, "SITE");
        public final static Property Copyright = new Property(4, String.class, "copyright", false, "COPYRIGHT");
        public final static Property NameCoin = new Property(5, String.class, "nameCoin", false, "NAME_COIN");
        public final static Property NameVotes = new Property(6, String.class, "nameVotes", false, "NAME_VOTES");
        public final static Property Mobile = new Property(7, String.class, "mobile", false, "MOBILE");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        /**
         * ApkEwm, IpaEwm and WechatEwm take ordinals 9 to 11, so they are bound at parameters 10
         * to 12 and read from offset + 9 to offset + 11.
         */
        public final static Property ApkEwm = new Property(9, String.class, "apkEwm", false, "APK_EWM");
        public final static Property IpaEwm = new Property(10, String.class, "ipaEwm", false, "IPA_EWM");
        public final static Property WechatEwm = new Property(11, String.class, "wechatEwm", false, "WECHAT_EWM");
        public final static Property SinaIcon = new Property(12, String.class, "sinaIcon", false, "SINA_ICON");
        public final static Property SinaTitle = new Property(13, String.class, "sinaTitle", false, "SINA_TITLE");
        public final static Property SinaDesc = new Property(14, String.class, "sinaDesc", false, "SINA_DESC");
        public final static Property SinaUrl = new Property(15, String.class, "sinaUrl", false, "SINA_URL");
        public final static Property QqIcon = new Property(16, String.class, "qqIcon", false, "QQ_ICON");
        public final static Property QqTitle = new Property(17, String.class, "qqTitle", false, "QQ_TITLE");
        public final static Property QqDesc = new Property(18, String.class, "qqDesc", false, "QQ_DESC");
        public final static Property QqUrl = new Property(19, String.class, "qqUrl", false, "QQ_URL");
        /**
         * ApkVer through IpaDes occupy ordinals 20 to 26, with IosShelves placed between IpaVer
         * and IpaUrl; the table, the binds and the reads follow this exact order rather than
         * grouping columns by name.
         */
        public final static Property ApkVer = new Property(20, String.class, "apkVer", false, "APK_VER");
        public final static Property ApkUrl = new Property(21, String.class, "apkUrl", false, "APK_URL");
        public final static Property ApkDes = new Property(22, String.class, "apkDes", false, "APK_DES");
        public final static Property IpaVer = new Property(23, String.class, "ipaVer", false, "IPA_VER");
        public final static Property IosShelves = new Property(24, String.class, "iosShelves", false, "IOS_SHELVES");
        public final static Property IpaUrl = new Property(25, String.class, "ipaUrl", false, "IPA_URL");
        public final static Property IpaDes = new Property(26, String.class, "ipaDes", false, "IPA_DES");
        public final static Property PcUrl = new Property(27, String.class, "pcUrl", false, "PC_URL");
        public final static Property QrUrl = new Property(28, String.class, "qrUrl", false, "QR_URL");
        public final static Property WxSiteurl = new Property(29, String.class, "wxSiteurl", false, "WX_SITEURL");
        public final static Property ShareTitle = new Property(30, String.class, "shareTitle", false, "SHARE_TITLE");
        public final static Property ShareDes = new Property(31, String.class, "shareDes", false, "SHARE_DES");
        public final static Property AppAndroid = new Property(32, String.class, "appAndroid", false, "APP_ANDROID");
        public final static Property AppIos = new Property(33, String.class, "appIos", false, "APP_IOS");
        public final static Property VideoShareTitle = new Property(34, String.class, "videoShareTitle", false, "VIDEO_SHARE_TITLE");
        public final static Property VideoShareDes = new Property(35, String.class, "videoShareDes", false, "VIDEO_SHARE_DES");
        /**
         * Dimension-like values such as this one and Fps at ordinal 39 are stored as text. A
         * QueryBuilder ordering on such a column compares characters, not numbers: given the
         * values 9 and 10, TEXT order puts 10 first, because the character 1 sorts before 9.
         */
        public final static Property LiveWidth = new Property(36, String.class, "liveWidth", false, "LIVE_WIDTH");
        public final static Property LiveHeight = new Property(37, String.class, "liveHeight", false, "LIVE_HEIGHT");
        public final static Property Keyframe = new Property(38, String.class, "keyframe", false, "KEYFRAME");
        public final static Property Fps = new Property(39, String.class, "fps", false, "FPS");
        public final static Property Quality = new Property(40, String.class, "quality", false, "QUALITY");
        public final static Property LiveIsblock = new Property(41, String.class, "liveIsblock", false, "LIVE_ISBLOCK");
        /**
         * Stored in IS_VERIFY at ordinal 42; Android_is_verify at ordinal 80 is a separate column,
         * and the DAO reads and writes the two independently, with no link between their values.
         */
        public final static Property IsVerify = new Property(42, String.class, "isVerify", false, "IS_VERIFY");
        public final static Property AnthPayCoin = new Property(43, String.class, "anthPayCoin", false, "ANTH_PAY_COIN");
        public final static Property SproutKey = new Property(44, String.class, "sproutKey", false, "SPROUT_KEY");
        public final static Property SproutWhite = new Property(45, String.class, "sproutWhite", false, "SPROUT_WHITE");
        public final static Property SproutSkin = new Property(46, String.class, "sproutSkin", false, "SPROUT_SKIN");
        public final static Property SproutSaturated = new Property(47, String.class, "sproutSaturated", false, "SPROUT_SATURATED");
        public final static Property SproutPink = new Property(48, String.class, "sproutPink", false, "SPROUT_PINK");
        public final static Property SproutEye = new Property(49, String.class, "sproutEye", false, "SPROUT_EYE");
        public final static Property SproutFace = new Property(50, String.class, "sproutFace", false, "SPROUT_FACE");
        public final static Property LikeGetSprayCount = new Property(51, String.class, "likeGetSprayCount", false, "LIKE_GET_SPRAY_COUNT");
        public final static Property LikeGetSprayMoney = new Property(52, String.class, "likeGetSprayMoney", false, "LIKE_GET_SPRAY_MONEY");
        public final static Property TransmitGetSprayCount = new Property(53, String.class, "transmitGetSprayCount", false, "TRANSMIT_GET_SPRAY_COUNT");
        public final static Property TransmitGetSprayMoney = new Property(54, String.class, "transmitGetSprayMoney", false, "TRANSMIT_GET_SPRAY_MONEY");
        public final static Property GuideproPostHuazhi = new Property(55, String.class, "guideproPostHuazhi", false, "GUIDEPRO_POST_HUAZHI");
        public final static Property GuideproPostCoin = new Property(56, String.class, "guideproPostCoin", false, "GUIDEPRO_POST_COIN");
        public final static Property VideoPostHuazhi = new Property(57, String.class, "videoPostHuazhi", false, "VIDEO_POST_HUAZHI");
        /**
         * Stored and read as an arbitrary string, like the other switch-like properties here such
         * as MaintainSwitch and TurntableSwitch; this DAO never parses or checks the value, so
         * whatever string the entity holds is what the row holds.
         */
        public final static Property MandatoryUpdate = new Property(58, String.class, "mandatoryUpdate", false, "MANDATORY_UPDATE");
        /**
         * Ratios and amounts such as this one, CoinWithdrawalRatio and MinCoin are strings as
         * well; no arithmetic happens in this DAO, and query comparisons built on these properties
         * follow text rules, as the LiveWidth example shows.
         */
        public final static Property CoinToDiamondRatio = new Property(59, String.class, "coinToDiamondRatio", false, "COIN_TO_DIAMOND_RATIO");
        public final static Property CoinWithdrawalRatio = new Property(60, String.class, "coinWithdrawalRatio", false, "COIN_WITHDRAWAL_RATIO");
        public final static Property MinCoin = new Property(61, String.class, "minCoin", false, "MIN_COIN");
        public final static Property TurntableSwitch = new Property(62, String.class, "turntableSwitch", false, "TURNTABLE_SWITCH");
        public final static Property TurntablePrice = new Property(63, String.class, "turntablePrice", false, "TURNTABLE_PRICE");
        public final static Property BottleConversionRate = new Property(64, String.class, "bottleConversionRate", false, "BOTTLE_CONVERSION_RATE");
        public final static Property ChatServer = new Property(65, String.class, "chatServer", false, "CHAT_SERVER");
        public final static Property UserAgreement = new Property(66, String.class, "userAgreement", false, "USER_AGREEMENT");
        public final static Property PrivacyAgreement = new Property(67, String.class, "privacyAgreement", false, "PRIVACY_AGREEMENT");
        public final static Property LiveRoomDataTips = new Property(68, String.class, "liveRoomDataTips", false, "LIVE_ROOM_DATA_TIPS");
        /**
         * Ordinals 69 to 72 (this one, RegalClass, StarRating and LevelEntityList) back list
         * fields on the entity but are declared String.class, because each column holds the single
         * string produced by the matching converter field. A query condition on one of these
         * properties therefore works against that stored text, not against the elements of the
         * list.
         */
        public final static Property LiveClass = new Property(69, String.class, "liveClass", false, "LIVE_CLASS");
        public final static Property RegalClass = new Property(70, String.class, "regalClass", false, "REGAL_CLASS");
        public final static Property StarRating = new Property(71, String.class, "starRating", false, "STAR_RATING");
        public final static Property LevelEntityList = new Property(72, String.class, "levelEntityList", false, "LEVEL_ENTITY_LIST");
        public final static Property QiniuDomain = new Property(73, String.class, "qiniuDomain", false, "QINIU_DOMAIN");
        public final static Property SignKey = new Property(74, String.class, "signKey", false, "SIGN_KEY");
        /**
         * LoginType and ShareType, at ordinals 75 and 76, are List<String> on the entity and are
         * stored as text through their own StringConverter instances. They sit between plain
         * string columns, so converted and plain columns are interleaved in the ordinal sequence.
         */
        public final static Property LoginType = new Property(75, String.class, "loginType", false, "LOGIN_TYPE");
        public final static Property ShareType = new Property(76, String.class, "shareType", false, "SHARE_TYPE");
        public final static Property AgoraAppid = new Property(77, String.class, "agoraAppid", false, "AGORA_APPID");
        public final static Property AgoraAppCertificate = new Property(78, String.class, "agoraAppCertificate", false, "AGORA_APP_CERTIFICATE");
        /**
         * The field name keeps its underscore, so the entity's accessors are getUsers_live and
         * setUsers_live, while the column name is the upper-case USERS_LIVE.
         */
        public final static Property Users_live = new Property(79, String.class, "users_live", false, "USERS_LIVE");
        /**
         * The last ordinal is 80, so the table has 81 columns. A new property would take ordinal
         * 81 and then need, in step, a column appended in createTable, a bind at index 82 in both
         * bindValues overloads, a constructor argument read from offset + 81 and a setter call in
         * the in-place readEntity. Missing any one of these leaves a column that is written but
         * never read, or a value read from the wrong position.
         */
        public final static Property Android_is_verify = new Property(80, String.class, "android_is_verify", false, "ANDROID_IS_VERIFY");
    }

    /**
     * One converter object per list column, created with the DAO and shared by both bindValues
     * overloads and both readEntity overloads. This one turns List<LiveClazzEntity> into the text
     * stored in LIVE_CLASS and back again. It is only ever called with non-null values: a null
     * list is never bound, and a NULL column never reaches it.
     */
    private final LiveClazzEntityConverter liveClassConverter = new LiveClazzEntityConverter();
    /**
     * Serves REGAL_CLASS at ordinal 70 the same way, converting List<RegalClazzEntity> in
     * bindValues and back in readEntity.
     */
    private final RegalClazzEntityConverter regalClassConverter = new RegalClazzEntityConverter();
    /**
     * Serves STAR_RATING at ordinal 71 for List<StarRaingEntity>.
     */
    private final StarRaingEntityConverter starRatingConverter = new StarRaingEntityConverter();
    /**
     * Serves LEVEL_ENTITY_LIST at ordinal 72 for List<LevelEntity>.
     */
    private final LevelEntityConverter levelEntityListConverter = new LevelEntityConverter();
    /**
     * Converts List<String> for LOGIN_TYPE at ordinal 75. It is a separate instance from
     * shareTypeConverter, although both are StringConverter, so each of the two columns has its
     * own object.
     */
    private final StringConverter loginTypeConverter = new StringConverter();
    /**
     * Converts List<String> for SHARE_TYPE at ordinal 76.
     */
    private final StringConverter shareTypeConverter = new StringConverter();

    /**
     * Hands the DaoConfig to AbstractDao, which takes the table name, the column list and the
     * prepared statements from it; no session is attached on this path.
     */
    public ConfigurationEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also passes the DaoSession to AbstractDao; this class
     * keeps no field of its own for the session.
     */
    public ConfigurationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "CONFIGURATION",
        // which does nothing when the table is already there; with false, it is a plain CREATE
        // TABLE, which SQLite rejects with an error on an existing table. With true, a table
        // created earlier with fewer columns is left as it is, so a column added below stays
        // absent from it until the table is dropped and created again.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All 81 columns are declared TEXT in ordinal order, with no PRIMARY KEY, UNIQUE, NOT NULL
        // or DEFAULT clause. Every column therefore accepts NULL, the schema allows any number of
        // rows, and rows are told apart only by SQLite's implicit rowid. readEntity reads by
        // position, so this column order is what makes offset + ordinal land on the right value; a
        // new column belongs at the end of this list.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIGURATION\" (" + //
                "\"MAINTAIN_SWITCH\" TEXT," + // 0: maintainSwitch
                "\"MAINTAIN_TIPS\" TEXT," + // 1: maintainTips
                "\"SITENAME\" TEXT," + // 2: sitename
                "\"SITE\" TEXT," + // 3: site
                "\"COPYRIGHT\" TEXT," + // 4: copyright
                "\"NAME_COIN\" TEXT," + // 5: nameCoin
                "\"NAME_VOTES\" TEXT," + // 6: nameVotes
                "\"MOBILE\" TEXT," + // 7: mobile
                "\"ADDRESS\" TEXT," + // 8: address
                "\"APK_EWM\" TEXT," + // 9: apkEwm
                "\"IPA_EWM\" TEXT," + // 10: ipaEwm
                "\"WECHAT_EWM\" TEXT," + // 11: wechatEwm
                "\"SINA_ICON\" TEXT," + // 12: sinaIcon
                "\"SINA_TITLE\" TEXT," + // 13: sinaTitle
                "\"SINA_DESC\" TEXT," + // 14: sinaDesc
                "\"SINA_URL\" TEXT," + // 15: sinaUrl
                "\"QQ_ICON\" TEXT," + // 16: qqIcon
                "\"QQ_TITLE\" TEXT," + // 17: qqTitle
                "\"QQ_DESC\" TEXT," + // 18: qqDesc
                "\"QQ_URL\" TEXT," + // 19: qqUrl
                "\"APK_VER\" TEXT," + // 20: apkVer
                "\"APK_URL\" TEXT," + // 21: apkUrl
                "\"APK_DES\" TEXT," + // 22: apkDes
                "\"IPA_VER\" TEXT," + // 23: ipaVer
                "\"IOS_SHELVES\" TEXT," + // 24: iosShelves
                "\"IPA_URL\" TEXT," + // 25: ipaUrl
                "\"IPA_DES\" TEXT," + // 26: ipaDes
                "\"PC_URL\" TEXT," + // 27: pcUrl
                "\"QR_URL\" TEXT," + // 28: qrUrl
                "\"WX_SITEURL\" TEXT," + // 29: wxSiteurl
                "\"SHARE_TITLE\" TEXT," + // 30: shareTitle
                "\"SHARE_DES\" TEXT," + // 31: shareDes
                "\"APP_ANDROID\" TEXT," + // 32: appAndroid
                "\"APP_IOS\" TEXT," + // 33: appIos
                "\"VIDEO_SHARE_TITLE\" TEXT," + // 34: videoShareTitle
                "\"VIDEO_SHARE_DES\" TEXT," + // 35: videoShareDes
                "\"LIVE_WIDTH\" TEXT," + // 36: liveWidth
                "\"LIVE_HEIGHT\" TEXT," + // 37: liveHeight
                "\"KEYFRAME\" TEXT," + // 38: keyframe
                "\"FPS\" TEXT," + // 39: fps
                "\"QUALITY\" TEXT," + // 40: quality
                "\"LIVE_ISBLOCK\" TEXT," + // 41: liveIsblock
                "\"IS_VERIFY\" TEXT," + // 42: isVerify
                "\"ANTH_PAY_COIN\" TEXT," + // 43: anthPayCoin
                "\"SPROUT_KEY\" TEXT," + // 44: sproutKey
                "\"SPROUT_WHITE\" TEXT," + // 45: sproutWhite
                "\"SPROUT_SKIN\" TEXT," + // 46: sproutSkin
                "\"SPROUT_SATURATED\" TEXT," + // 47: sproutSaturated
                "\"SPROUT_PINK\" TEXT," + // 48: sproutPink
                "\"SPROUT_EYE\" TEXT," + // 49: sproutEye
                "\"SPROUT_FACE\" TEXT," + // 50: sproutFace
                "\"LIKE_GET_SPRAY_COUNT\" TEXT," + // 51: likeGetSprayCount
                "\"LIKE_GET_SPRAY_MONEY\" TEXT," + // 52: likeGetSprayMoney
                "\"TRANSMIT_GET_SPRAY_COUNT\" TEXT," + // 53: transmitGetSprayCount
                "\"TRANSMIT_GET_SPRAY_MONEY\" TEXT," + // 54: transmitGetSprayMoney
                "\"GUIDEPRO_POST_HUAZHI\" TEXT," + // 55: guideproPostHuazhi
                "\"GUIDEPRO_POST_COIN\" TEXT," + // 56: guideproPostCoin
                "\"VIDEO_POST_HUAZHI\" TEXT," + // 57: videoPostHuazhi
                "\"MANDATORY_UPDATE\" TEXT," + // 58: mandatoryUpdate
                "\"COIN_TO_DIAMOND_RATIO\" TEXT," + // 59: coinToDiamondRatio
                "\"COIN_WITHDRAWAL_RATIO\" TEXT," + // 60: coinWithdrawalRatio
                "\"MIN_COIN\" TEXT," + // 61: minCoin
                "\"TURNTABLE_SWITCH\" TEXT," + // 62: turntableSwitch
                "\"TURNTABLE_PRICE\" TEXT," + // 63: turntablePrice
                "\"BOTTLE_CONVERSION_RATE\" TEXT," + // 64: bottleConversionRate
                "\"CHAT_SERVER\" TEXT," + // 65: chatServer
                "\"USER_AGREEMENT\" TEXT," + // 66: userAgreement
                "\"PRIVACY_AGREEMENT\" TEXT," + // 67: privacyAgreement
                "\"LIVE_ROOM_DATA_TIPS\" TEXT," + // 68: liveRoomDataTips
                "\"LIVE_CLASS\" TEXT," + // 69: liveClass
                "\"REGAL_CLASS\" TEXT," + // 70: regalClass
                "\"STAR_RATING\" TEXT," + // 71: starRating
                "\"LEVEL_ENTITY_LIST\" TEXT," + // 72: levelEntityList
                "\"QINIU_DOMAIN\" TEXT," + // 73: qiniuDomain
                "\"SIGN_KEY\" TEXT," + // 74: signKey
                "\"LOGIN_TYPE\" TEXT," + // 75: loginType
                "\"SHARE_TYPE\" TEXT," + // 76: shareType
                "\"AGORA_APPID\" TEXT," + // 77: agoraAppid
                "\"AGORA_APP_CERTIFICATE\" TEXT," + // 78: agoraAppCertificate
                "\"USERS_LIVE\" TEXT," + // 79: users_live
                "\"ANDROID_IS_VERIFY\" TEXT);"); // 80: android_is_verify
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the statement is DROP TABLE IF EXISTS "CONFIGURATION", which
        // succeeds when the table is absent; with false, it is DROP TABLE "CONFIGURATION", and
        // SQLite reports that there is no such table if it was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIGURATION\"";
        // Removes the table together with every stored row. Running createTable afterwards gives
        // an empty table with the current column list, which is how a table built with an older
        // column list gets replaced.
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared insert or update statement through greenDAO's
     * DatabaseStatement wrapper. The SQLiteStatement overload below does the same work through
     * Android's own statement class. AbstractDao calls that overload when the statement is a plain
     * SQLiteStatement and this one otherwise, so the two bodies must stay identical, index for
     * index and check for check.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfigurationEntity entity) {
        // Prepared statements are reused from one entity to the next, and every null field below
        // is skipped rather than bound, so this reset is what leaves those parameters NULL.
        // Without it, a field that is null now but was set on the previous entity bound to this
        // statement would be written with that earlier entity's value.
        stmt.clearBindings();
 
        // Parameter indices start at 1, so MAINTAIN_SWITCH, ordinal 0, is bound at 1. A null
        // getter result is not bound: the parameter stays NULL, and readEntity turns it back into
        // null.
        String maintainSwitch = entity.getMaintainSwitch();
        if (maintainSwitch != null) {
            stmt.bindString(1, maintainSwitch);
        }
 
        String maintainTips = entity.getMaintainTips();
        if (maintainTips != null) {
            stmt.bindString(2, maintainTips);
        }
 
        // Each getter is called exactly once per bindValues call, in ordinal order, so a getter
        // that computes its value sees calls in the same sequence as the columns.
        String sitename = entity.getSitename();
        if (sitename != null) {
            stmt.bindString(3, sitename);
        }
 
        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(4, site);
        }
 
        String copyright = entity.getCopyright();
        if (copyright != null) {
            stmt.bindString(5, copyright);
        }
 
        String nameCoin = entity.getNameCoin();
        if (nameCoin != null) {
            stmt.bindString(6, nameCoin);
        }
 
        String nameVotes = entity.getNameVotes();
        if (nameVotes != null) {
            stmt.bindString(7, nameVotes);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String apkEwm = entity.getApkEwm();
        if (apkEwm != null) {
            stmt.bindString(10, apkEwm);
        }
 
        String ipaEwm = entity.getIpaEwm();
        if (ipaEwm != null) {
            stmt.bindString(11, ipaEwm);
        }
 
        // WECHAT_EWM, ordinal 11, is bound at 12.
        String wechatEwm = entity.getWechatEwm();
        if (wechatEwm != null) {
            stmt.bindString(12, wechatEwm);
        }
 
        String sinaIcon = entity.getSinaIcon();
        if (sinaIcon != null) {
            stmt.bindString(13, sinaIcon);
        }
 
        String sinaTitle = entity.getSinaTitle();
        if (sinaTitle != null) {
            stmt.bindString(14, sinaTitle);
        }
 
        String sinaDesc = entity.getSinaDesc();
        if (sinaDesc != null) {
            stmt.bindString(15, sinaDesc);
        }
 
        String sinaUrl = entity.getSinaUrl();
        if (sinaUrl != null) {
            stmt.bindString(16, sinaUrl);
        }
 
        String qqIcon = entity.getQqIcon();
        if (qqIcon != null) {
            stmt.bindString(17, qqIcon);
        }
 
        String qqTitle = entity.getQqTitle();
        if (qqTitle != null) {
            stmt.bindString(18, qqTitle);
        }
 
        String qqDesc = entity.getQqDesc();
        if (qqDesc != null) {
            stmt.bindString(19, qqDesc);
        }
 
        String qqUrl = entity.getQqUrl();
        if (qqUrl != null) {
            stmt.bindString(20, qqUrl);
        }
 
        String apkVer = entity.getApkVer();
        if (apkVer != null) {
            stmt.bindString(21, apkVer);
        }
 
        String apkUrl = entity.getApkUrl();
        if (apkUrl != null) {
            stmt.bindString(22, apkUrl);
        }
 
        String apkDes = entity.getApkDes();
        if (apkDes != null) {
            stmt.bindString(23, apkDes);
        }
 
        String ipaVer = entity.getIpaVer();
        if (ipaVer != null) {
            stmt.bindString(24, ipaVer);
        }
 
        String iosShelves = entity.getIosShelves();
        if (iosShelves != null) {
            stmt.bindString(25, iosShelves);
        }
 
        String ipaUrl = entity.getIpaUrl();
        if (ipaUrl != null) {
            stmt.bindString(26, ipaUrl);
        }
 
        String ipaDes = entity.getIpaDes();
        if (ipaDes != null) {
            stmt.bindString(27, ipaDes);
        }
 
        String pcUrl = entity.getPcUrl();
        if (pcUrl != null) {
            stmt.bindString(28, pcUrl);
        }
 
        String qrUrl = entity.getQrUrl();
        if (qrUrl != null) {
            stmt.bindString(29, qrUrl);
        }
 
        String wxSiteurl = entity.getWxSiteurl();
        if (wxSiteurl != null) {
            stmt.bindString(30, wxSiteurl);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(31, shareTitle);
        }
 
        String shareDes = entity.getShareDes();
        if (shareDes != null) {
            stmt.bindString(32, shareDes);
        }
 
        String appAndroid = entity.getAppAndroid();
        if (appAndroid != null) {
            stmt.bindString(33, appAndroid);
        }
 
        String appIos = entity.getAppIos();
        if (appIos != null) {
            stmt.bindString(34, appIos);
        }
 
        String videoShareTitle = entity.getVideoShareTitle();
        if (videoShareTitle != null) {
            stmt.bindString(35, videoShareTitle);
        }
 
        String videoShareDes = entity.getVideoShareDes();
        if (videoShareDes != null) {
            stmt.bindString(36, videoShareDes);
        }
 
        String liveWidth = entity.getLiveWidth();
        if (liveWidth != null) {
            stmt.bindString(37, liveWidth);
        }
 
        String liveHeight = entity.getLiveHeight();
        if (liveHeight != null) {
            stmt.bindString(38, liveHeight);
        }
 
        String keyframe = entity.getKeyframe();
        if (keyframe != null) {
            stmt.bindString(39, keyframe);
        }
 
        String fps = entity.getFps();
        if (fps != null) {
            stmt.bindString(40, fps);
        }
 
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(41, quality);
        }
 
        String liveIsblock = entity.getLiveIsblock();
        if (liveIsblock != null) {
            stmt.bindString(42, liveIsblock);
        }
 
        // Worked index: IS_VERIFY has ordinal 42 in Properties, so it is bound here at 42 + 1 = 43
        // and read back from offset + 42.
        String isVerify = entity.getIsVerify();
        if (isVerify != null) {
            stmt.bindString(43, isVerify);
        }
 
        String anthPayCoin = entity.getAnthPayCoin();
        if (anthPayCoin != null) {
            stmt.bindString(44, anthPayCoin);
        }
 
        String sproutKey = entity.getSproutKey();
        if (sproutKey != null) {
            stmt.bindString(45, sproutKey);
        }
 
        String sproutWhite = entity.getSproutWhite();
        if (sproutWhite != null) {
            stmt.bindString(46, sproutWhite);
        }
 
        String sproutSkin = entity.getSproutSkin();
        if (sproutSkin != null) {
            stmt.bindString(47, sproutSkin);
        }
 
        String sproutSaturated = entity.getSproutSaturated();
        if (sproutSaturated != null) {
            stmt.bindString(48, sproutSaturated);
        }
 
        String sproutPink = entity.getSproutPink();
        if (sproutPink != null) {
            stmt.bindString(49, sproutPink);
        }
 
        String sproutEye = entity.getSproutEye();
        if (sproutEye != null) {
            stmt.bindString(50, sproutEye);
        }
 
        String sproutFace = entity.getSproutFace();
        if (sproutFace != null) {
            stmt.bindString(51, sproutFace);
        }
 
        // LIKE_GET_SPRAY_COUNT at 52 through TRANSMIT_GET_SPRAY_MONEY at 55 keep the order of
        // ordinals 51 to 54.
        String likeGetSprayCount = entity.getLikeGetSprayCount();
        if (likeGetSprayCount != null) {
            stmt.bindString(52, likeGetSprayCount);
        }
 
        String likeGetSprayMoney = entity.getLikeGetSprayMoney();
        if (likeGetSprayMoney != null) {
            stmt.bindString(53, likeGetSprayMoney);
        }
 
        String transmitGetSprayCount = entity.getTransmitGetSprayCount();
        if (transmitGetSprayCount != null) {
            stmt.bindString(54, transmitGetSprayCount);
        }
 
        String transmitGetSprayMoney = entity.getTransmitGetSprayMoney();
        if (transmitGetSprayMoney != null) {
            stmt.bindString(55, transmitGetSprayMoney);
        }
 
        String guideproPostHuazhi = entity.getGuideproPostHuazhi();
        if (guideproPostHuazhi != null) {
            stmt.bindString(56, guideproPostHuazhi);
        }
 
        String guideproPostCoin = entity.getGuideproPostCoin();
        if (guideproPostCoin != null) {
            stmt.bindString(57, guideproPostCoin);
        }
 
        String videoPostHuazhi = entity.getVideoPostHuazhi();
        if (videoPostHuazhi != null) {
            stmt.bindString(58, videoPostHuazhi);
        }
 
        // The value is bound exactly as the getter returns it; no trimming, parsing or validation
        // happens, either here or for any other plain string field.
        String mandatoryUpdate = entity.getMandatoryUpdate();
        if (mandatoryUpdate != null) {
            stmt.bindString(59, mandatoryUpdate);
        }
 
        String coinToDiamondRatio = entity.getCoinToDiamondRatio();
        if (coinToDiamondRatio != null) {
            stmt.bindString(60, coinToDiamondRatio);
        }
 
        String coinWithdrawalRatio = entity.getCoinWithdrawalRatio();
        if (coinWithdrawalRatio != null) {
            stmt.bindString(61, coinWithdrawalRatio);
        }
 
        String minCoin = entity.getMinCoin();
        if (minCoin != null) {
            stmt.bindString(62, minCoin);
        }
 
        // TURNTABLE_SWITCH is bound at 63 and TURNTABLE_PRICE at 64; both are plain text and never
        // pass through a converter.
        String turntableSwitch = entity.getTurntableSwitch();
        if (turntableSwitch != null) {
            stmt.bindString(63, turntableSwitch);
        }
 
        String turntablePrice = entity.getTurntablePrice();
        if (turntablePrice != null) {
            stmt.bindString(64, turntablePrice);
        }
 
        String bottleConversionRate = entity.getBottleConversionRate();
        if (bottleConversionRate != null) {
            stmt.bindString(65, bottleConversionRate);
        }
 
        String chatServer = entity.getChatServer();
        if (chatServer != null) {
            stmt.bindString(66, chatServer);
        }
 
        String userAgreement = entity.getUserAgreement();
        if (userAgreement != null) {
            stmt.bindString(67, userAgreement);
        }
 
        String privacyAgreement = entity.getPrivacyAgreement();
        if (privacyAgreement != null) {
            stmt.bindString(68, privacyAgreement);
        }
 
        // Index 69 is the last plain string before the list columns; indices 70 to 73 carry
        // converter output instead of a raw getter value.
        String liveRoomDataTips = entity.getLiveRoomDataTips();
        if (liveRoomDataTips != null) {
            stmt.bindString(69, liveRoomDataTips);
        }
 
        // A null list is left unbound and so is stored as NULL. A non-null list, empty or not, is
        // passed to liveClassConverter, and the string it returns is what gets bound. On reading,
        // a NULL column yields a null list, so a null list comes back as null, while an empty list
        // comes back as whatever convertToEntityProperty builds from the converter's text for it.
        List<LiveClazzEntity> liveClass = entity.getLiveClass();
        if (liveClass != null) {
            stmt.bindString(70, liveClassConverter.convertToDatabaseValue(liveClass));
        }
 
        List<RegalClazzEntity> regalClass = entity.getRegalClass();
        if (regalClass != null) {
            stmt.bindString(71, regalClassConverter.convertToDatabaseValue(regalClass));
        }
 
        List<StarRaingEntity> starRating = entity.getStarRating();
        if (starRating != null) {
            stmt.bindString(72, starRatingConverter.convertToDatabaseValue(starRating));
        }
 
        List<LevelEntity> levelEntityList = entity.getLevelEntityList();
        if (levelEntityList != null) {
            stmt.bindString(73, levelEntityListConverter.convertToDatabaseValue(levelEntityList));
        }
 
        // Plain strings resume at indices 74 and 75, between the two converted groups, so the kind
        // of a column cannot be told from its index; each bind line must keep the index that its
        // property's ordinal gives it.
        String qiniuDomain = entity.getQiniuDomain();
        if (qiniuDomain != null) {
            stmt.bindString(74, qiniuDomain);
        }
 
        String signKey = entity.getSignKey();
        if (signKey != null) {
            stmt.bindString(75, signKey);
        }
 
        // LOGIN_TYPE, ordinal 75, is bound at 76 through loginTypeConverter, and SHARE_TYPE
        // follows at 77 through its own instance, even though both convert List<String>.
        List<String> loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(76, loginTypeConverter.convertToDatabaseValue(loginType));
        }
 
        List<String> shareType = entity.getShareType();
        if (shareType != null) {
            stmt.bindString(77, shareTypeConverter.convertToDatabaseValue(shareType));
        }
 
        // AGORA_APPID at 78 and AGORA_APP_CERTIFICATE at 79 are plain strings, bound unchanged.
        String agoraAppid = entity.getAgoraAppid();
        if (agoraAppid != null) {
            stmt.bindString(78, agoraAppid);
        }
 
        String agoraAppCertificate = entity.getAgoraAppCertificate();
        if (agoraAppCertificate != null) {
            stmt.bindString(79, agoraAppCertificate);
        }
 
        String users_live = entity.getUsers_live();
        if (users_live != null) {
            stmt.bindString(80, users_live);
        }
 
        // Index 81 is the final parameter, matching ANDROID_IS_VERIFY at ordinal 80; a new
        // property would need index 82, both here and in the other overload.
        String android_is_verify = entity.getAndroid_is_verify();
        if (android_is_verify != null) {
            stmt.bindString(81, android_is_verify);
        }
    }

    /**
     * Android SQLiteStatement version of the binding above. It runs in place of the
     * DatabaseStatement overload when the statement AbstractDao holds is a plain SQLiteStatement,
     * so its indices, null checks and converter calls have to mirror that overload line for line.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigurationEntity entity) {
        // Same reset as in the other overload, needed for the same reason: the skipped null fields
        // rely on it to be NULL rather than holding a stale value from the statement's previous
        // use.
        stmt.clearBindings();
 
        String maintainSwitch = entity.getMaintainSwitch();
        if (maintainSwitch != null) {
            stmt.bindString(1, maintainSwitch);
        }
 
        String maintainTips = entity.getMaintainTips();
        if (maintainTips != null) {
            stmt.bindString(2, maintainTips);
        }
 
        String sitename = entity.getSitename();
        if (sitename != null) {
            stmt.bindString(3, sitename);
        }
 
        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(4, site);
        }
 
        String copyright = entity.getCopyright();
        if (copyright != null) {
            stmt.bindString(5, copyright);
        }
 
        String nameCoin = entity.getNameCoin();
        if (nameCoin != null) {
            stmt.bindString(6, nameCoin);
        }
 
        String nameVotes = entity.getNameVotes();
        if (nameVotes != null) {
            stmt.bindString(7, nameVotes);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String apkEwm = entity.getApkEwm();
        if (apkEwm != null) {
            stmt.bindString(10, apkEwm);
        }
 
        String ipaEwm = entity.getIpaEwm();
        if (ipaEwm != null) {
            stmt.bindString(11, ipaEwm);
        }
 
        String wechatEwm = entity.getWechatEwm();
        if (wechatEwm != null) {
            stmt.bindString(12, wechatEwm);
        }
 
        // SINA_ICON, ordinal 12, is bound at 13; the Sina and QQ fields occupy indices 13 to 20 in
        // the same order as their Properties entries.
        String sinaIcon = entity.getSinaIcon();
        if (sinaIcon != null) {
            stmt.bindString(13, sinaIcon);
        }
 
        String sinaTitle = entity.getSinaTitle();
        if (sinaTitle != null) {
            stmt.bindString(14, sinaTitle);
        }
 
        String sinaDesc = entity.getSinaDesc();
        if (sinaDesc != null) {
            stmt.bindString(15, sinaDesc);
        }
 
        String sinaUrl = entity.getSinaUrl();
        if (sinaUrl != null) {
            stmt.bindString(16, sinaUrl);
        }
 
        String qqIcon = entity.getQqIcon();
        if (qqIcon != null) {
            stmt.bindString(17, qqIcon);
        }
 
        String qqTitle = entity.getQqTitle();
        if (qqTitle != null) {
            stmt.bindString(18, qqTitle);
        }
 
        String qqDesc = entity.getQqDesc();
        if (qqDesc != null) {
            stmt.bindString(19, qqDesc);
        }
 
        String qqUrl = entity.getQqUrl();
        if (qqUrl != null) {
            stmt.bindString(20, qqUrl);
        }
 
        String apkVer = entity.getApkVer();
        if (apkVer != null) {
            stmt.bindString(21, apkVer);
        }
 
        String apkUrl = entity.getApkUrl();
        if (apkUrl != null) {
            stmt.bindString(22, apkUrl);
        }
 
        String apkDes = entity.getApkDes();
        if (apkDes != null) {
            stmt.bindString(23, apkDes);
        }
 
        String ipaVer = entity.getIpaVer();
        if (ipaVer != null) {
            stmt.bindString(24, ipaVer);
        }
 
        String iosShelves = entity.getIosShelves();
        if (iosShelves != null) {
            stmt.bindString(25, iosShelves);
        }
 
        String ipaUrl = entity.getIpaUrl();
        if (ipaUrl != null) {
            stmt.bindString(26, ipaUrl);
        }
 
        String ipaDes = entity.getIpaDes();
        if (ipaDes != null) {
            stmt.bindString(27, ipaDes);
        }
 
        String pcUrl = entity.getPcUrl();
        if (pcUrl != null) {
            stmt.bindString(28, pcUrl);
        }
 
        String qrUrl = entity.getQrUrl();
        if (qrUrl != null) {
            stmt.bindString(29, qrUrl);
        }
 
        String wxSiteurl = entity.getWxSiteurl();
        if (wxSiteurl != null) {
            stmt.bindString(30, wxSiteurl);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(31, shareTitle);
        }
 
        String shareDes = entity.getShareDes();
        if (shareDes != null) {
            stmt.bindString(32, shareDes);
        }
 
        // APP_ANDROID is bound at 33 and APP_IOS at 34, matching ordinals 32 and 33.
        String appAndroid = entity.getAppAndroid();
        if (appAndroid != null) {
            stmt.bindString(33, appAndroid);
        }
 
        String appIos = entity.getAppIos();
        if (appIos != null) {
            stmt.bindString(34, appIos);
        }
 
        String videoShareTitle = entity.getVideoShareTitle();
        if (videoShareTitle != null) {
            stmt.bindString(35, videoShareTitle);
        }
 
        String videoShareDes = entity.getVideoShareDes();
        if (videoShareDes != null) {
            stmt.bindString(36, videoShareDes);
        }
 
        String liveWidth = entity.getLiveWidth();
        if (liveWidth != null) {
            stmt.bindString(37, liveWidth);
        }
 
        String liveHeight = entity.getLiveHeight();
        if (liveHeight != null) {
            stmt.bindString(38, liveHeight);
        }
 
        String keyframe = entity.getKeyframe();
        if (keyframe != null) {
            stmt.bindString(39, keyframe);
        }
 
        String fps = entity.getFps();
        if (fps != null) {
            stmt.bindString(40, fps);
        }
 
        String quality = entity.getQuality();
        if (quality != null) {
            stmt.bindString(41, quality);
        }
 
        String liveIsblock = entity.getLiveIsblock();
        if (liveIsblock != null) {
            stmt.bindString(42, liveIsblock);
        }
 
        String isVerify = entity.getIsVerify();
        if (isVerify != null) {
            stmt.bindString(43, isVerify);
        }
 
        String anthPayCoin = entity.getAnthPayCoin();
        if (anthPayCoin != null) {
            stmt.bindString(44, anthPayCoin);
        }
 
        // SPROUT_KEY through SPROUT_FACE take the consecutive indices 45 to 51.
        String sproutKey = entity.getSproutKey();
        if (sproutKey != null) {
            stmt.bindString(45, sproutKey);
        }
 
        String sproutWhite = entity.getSproutWhite();
        if (sproutWhite != null) {
            stmt.bindString(46, sproutWhite);
        }
 
        String sproutSkin = entity.getSproutSkin();
        if (sproutSkin != null) {
            stmt.bindString(47, sproutSkin);
        }
 
        String sproutSaturated = entity.getSproutSaturated();
        if (sproutSaturated != null) {
            stmt.bindString(48, sproutSaturated);
        }
 
        String sproutPink = entity.getSproutPink();
        if (sproutPink != null) {
            stmt.bindString(49, sproutPink);
        }
 
        String sproutEye = entity.getSproutEye();
        if (sproutEye != null) {
            stmt.bindString(50, sproutEye);
        }
 
        String sproutFace = entity.getSproutFace();
        if (sproutFace != null) {
            stmt.bindString(51, sproutFace);
        }
 
        String likeGetSprayCount = entity.getLikeGetSprayCount();
        if (likeGetSprayCount != null) {
            stmt.bindString(52, likeGetSprayCount);
        }
 
        String likeGetSprayMoney = entity.getLikeGetSprayMoney();
        if (likeGetSprayMoney != null) {
            stmt.bindString(53, likeGetSprayMoney);
        }
 
        String transmitGetSprayCount = entity.getTransmitGetSprayCount();
        if (transmitGetSprayCount != null) {
            stmt.bindString(54, transmitGetSprayCount);
        }
 
        String transmitGetSprayMoney = entity.getTransmitGetSprayMoney();
        if (transmitGetSprayMoney != null) {
            stmt.bindString(55, transmitGetSprayMoney);
        }
 
        String guideproPostHuazhi = entity.getGuideproPostHuazhi();
        if (guideproPostHuazhi != null) {
            stmt.bindString(56, guideproPostHuazhi);
        }
 
        String guideproPostCoin = entity.getGuideproPostCoin();
        if (guideproPostCoin != null) {
            stmt.bindString(57, guideproPostCoin);
        }
 
        String videoPostHuazhi = entity.getVideoPostHuazhi();
        if (videoPostHuazhi != null) {
            stmt.bindString(58, videoPostHuazhi);
        }
 
        String mandatoryUpdate = entity.getMandatoryUpdate();
        if (mandatoryUpdate != null) {
            stmt.bindString(59, mandatoryUpdate);
        }
 
        String coinToDiamondRatio = entity.getCoinToDiamondRatio();
        if (coinToDiamondRatio != null) {
            stmt.bindString(60, coinToDiamondRatio);
        }
 
        String coinWithdrawalRatio = entity.getCoinWithdrawalRatio();
        if (coinWithdrawalRatio != null) {
            stmt.bindString(61, coinWithdrawalRatio);
        }
 
        String minCoin = entity.getMinCoin();
        if (minCoin != null) {
            stmt.bindString(62, minCoin);
        }
 
        String turntableSwitch = entity.getTurntableSwitch();
        if (turntableSwitch != null) {
            stmt.bindString(63, turntableSwitch);
        }
 
        String turntablePrice = entity.getTurntablePrice();
        if (turntablePrice != null) {
            stmt.bindString(64, turntablePrice);
        }
 
        String bottleConversionRate = entity.getBottleConversionRate();
        if (bottleConversionRate != null) {
            stmt.bindString(65, bottleConversionRate);
        }
 
        String chatServer = entity.getChatServer();
        if (chatServer != null) {
            stmt.bindString(66, chatServer);
        }
 
        String userAgreement = entity.getUserAgreement();
        if (userAgreement != null) {
            stmt.bindString(67, userAgreement);
        }
 
        String privacyAgreement = entity.getPrivacyAgreement();
        if (privacyAgreement != null) {
            stmt.bindString(68, privacyAgreement);
        }
 
        String liveRoomDataTips = entity.getLiveRoomDataTips();
        if (liveRoomDataTips != null) {
            stmt.bindString(69, liveRoomDataTips);
        }
 
        List<LiveClazzEntity> liveClass = entity.getLiveClass();
        if (liveClass != null) {
            // SQLiteStatement.bindString throws IllegalArgumentException when it is given null, so
            // liveClassConverter, and likewise each of the other converters, must return a
            // non-null string for any non-null list. The check above guards only the list itself,
            // not the converter's result.
            stmt.bindString(70, liveClassConverter.convertToDatabaseValue(liveClass));
        }
 
        List<RegalClazzEntity> regalClass = entity.getRegalClass();
        if (regalClass != null) {
            stmt.bindString(71, regalClassConverter.convertToDatabaseValue(regalClass));
        }
 
        List<StarRaingEntity> starRating = entity.getStarRating();
        if (starRating != null) {
            stmt.bindString(72, starRatingConverter.convertToDatabaseValue(starRating));
        }
 
        List<LevelEntity> levelEntityList = entity.getLevelEntityList();
        if (levelEntityList != null) {
            // LEVEL_ENTITY_LIST is bound at 73 and read back from offset + 72 by the same
            // levelEntityListConverter instance, which keeps the two directions paired.
            stmt.bindString(73, levelEntityListConverter.convertToDatabaseValue(levelEntityList));
        }
 
        String qiniuDomain = entity.getQiniuDomain();
        if (qiniuDomain != null) {
            stmt.bindString(74, qiniuDomain);
        }
 
        // SIGN_KEY, ordinal 74, is bound at 75, just before the LOGIN_TYPE converter bind at 76.
        String signKey = entity.getSignKey();
        if (signKey != null) {
            stmt.bindString(75, signKey);
        }
 
        List<String> loginType = entity.getLoginType();
        if (loginType != null) {
            // Indices 76 and 77 are all that separate LOGIN_TYPE from SHARE_TYPE. Both columns are
            // TEXT and both values come from StringConverter, so swapping these two bind lines
            // would still run without error and would store each list in the other's column.
            stmt.bindString(76, loginTypeConverter.convertToDatabaseValue(loginType));
        }
 
        List<String> shareType = entity.getShareType();
        if (shareType != null) {
            stmt.bindString(77, shareTypeConverter.convertToDatabaseValue(shareType));
        }
 
        String agoraAppid = entity.getAgoraAppid();
        if (agoraAppid != null) {
            stmt.bindString(78, agoraAppid);
        }
 
        String agoraAppCertificate = entity.getAgoraAppCertificate();
        if (agoraAppCertificate != null) {
            stmt.bindString(79, agoraAppCertificate);
        }
 
        String users_live = entity.getUsers_live();
        if (users_live != null) {
            // USERS_LIVE at 80 and ANDROID_IS_VERIFY at 81 close the parameter list, so a new
            // column goes after them, at 82.
            stmt.bindString(80, users_live);
        }
 
        String android_is_verify = entity.getAndroid_is_verify();
        if (android_is_verify != null) {
            stmt.bindString(81, android_is_verify);
        }
    }

    /**
     * The table has no key column, so nothing is taken from the cursor: offset is ignored and the
     * result is null, the only value the Void key type allows.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ConfigurationEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 81 column values to the ConfigurationEntity
        // constructor in ordinal order. The arguments are positional, so their order must match
        // the constructor's parameters; two adjacent String parameters would accept each other's
        // value without a compile error. Property i is read from offset + i. With offset 0,
        // MAINTAIN_SWITCH comes from column 0. With offset 5, as when five columns of another
        // table come first in a joined row, it comes from column 5, and ANDROID_IS_VERIFY comes
        // from column 85.
        ConfigurationEntity entity = new ConfigurationEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // maintainSwitch
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // maintainTips
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sitename
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // site
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // copyright
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nameCoin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nameVotes
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mobile
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // apkEwm
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ipaEwm
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wechatEwm
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sinaIcon
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sinaTitle
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sinaDesc
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sinaUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // qqIcon
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // qqTitle
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // qqDesc
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // qqUrl
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // apkVer
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // apkUrl
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // apkDes
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ipaVer
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // iosShelves
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ipaUrl
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ipaDes
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pcUrl
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // qrUrl
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // wxSiteurl
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // shareTitle
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // shareDes
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // appAndroid
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // appIos
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // videoShareTitle
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // videoShareDes
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // liveWidth
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // liveHeight
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // keyframe
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // fps
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // quality
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // liveIsblock
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // isVerify
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // anthPayCoin
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // sproutKey
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // sproutWhite
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // sproutSkin
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // sproutSaturated
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // sproutPink
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // sproutEye
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // sproutFace
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // likeGetSprayCount
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // likeGetSprayMoney
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // transmitGetSprayCount
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // transmitGetSprayMoney
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // guideproPostHuazhi
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // guideproPostCoin
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // videoPostHuazhi
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // mandatoryUpdate
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // coinToDiamondRatio
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // coinWithdrawalRatio
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // minCoin
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // turntableSwitch
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // turntablePrice
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // bottleConversionRate
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // chatServer
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // userAgreement
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // privacyAgreement
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // liveRoomDataTips
            cursor.isNull(offset + 69) ? null : liveClassConverter.convertToEntityProperty(cursor.getString(offset + 69)), // liveClass
            cursor.isNull(offset + 70) ? null : regalClassConverter.convertToEntityProperty(cursor.getString(offset + 70)), // regalClass
            cursor.isNull(offset + 71) ? null : starRatingConverter.convertToEntityProperty(cursor.getString(offset + 71)), // starRating
            cursor.isNull(offset + 72) ? null : levelEntityListConverter.convertToEntityProperty(cursor.getString(offset + 72)), // levelEntityList
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // qiniuDomain
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // signKey
            cursor.isNull(offset + 75) ? null : loginTypeConverter.convertToEntityProperty(cursor.getString(offset + 75)), // loginType
            cursor.isNull(offset + 76) ? null : shareTypeConverter.convertToEntityProperty(cursor.getString(offset + 76)), // shareType
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // agoraAppid
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // agoraAppCertificate
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // users_live
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80) // android_is_verify
        );
        // Returns a fresh instance; this method keeps no cache, so two reads of the same row
        // through it produce two distinct objects.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConfigurationEntity entity, int offset) {
        // Refills an existing entity in place through its setters, using the same offset + ordinal
        // positions as the constructor-based overload. Every column is tested with isNull first,
        // so a NULL column sets the field to null instead of leaving its previous value, and no
        // converter is ever handed a null string. For example, with offset 0, a NULL in column 0
        // clears maintainSwitch.
        entity.setMaintainSwitch(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMaintainTips(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSitename(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSite(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCopyright(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNameCoin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNameVotes(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setApkEwm(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIpaEwm(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWechatEwm(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSinaIcon(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSinaTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSinaDesc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSinaUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setQqIcon(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setQqTitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setQqDesc(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setQqUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // APK_VER comes from offset + 20; the setters are called in ordinal order, though each
        // call is independent of the others.
        entity.setApkVer(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setApkUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setApkDes(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIpaVer(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIosShelves(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIpaUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIpaDes(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPcUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setQrUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setWxSiteurl(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setShareTitle(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setShareDes(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setAppAndroid(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setAppIos(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setVideoShareTitle(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setVideoShareDes(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setLiveWidth(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setLiveHeight(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setKeyframe(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setFps(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setQuality(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setLiveIsblock(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setIsVerify(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setAnthPayCoin(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setSproutKey(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSproutWhite(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setSproutSkin(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setSproutSaturated(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setSproutPink(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setSproutEye(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setSproutFace(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setLikeGetSprayCount(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setLikeGetSprayMoney(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setTransmitGetSprayCount(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setTransmitGetSprayMoney(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setGuideproPostHuazhi(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setGuideproPostCoin(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setVideoPostHuazhi(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setMandatoryUpdate(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setCoinToDiamondRatio(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setCoinWithdrawalRatio(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setMinCoin(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setTurntableSwitch(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setTurntablePrice(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setBottleConversionRate(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setChatServer(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setUserAgreement(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setPrivacyAgreement(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setLiveRoomDataTips(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        // Columns 69 to 72 pass through their converters, and each setter receives whatever the
        // converter builds from the stored text, so the list fields on the entity after this call
        // come entirely from the row.
        entity.setLiveClass(cursor.isNull(offset + 69) ? null : liveClassConverter.convertToEntityProperty(cursor.getString(offset + 69)));
        entity.setRegalClass(cursor.isNull(offset + 70) ? null : regalClassConverter.convertToEntityProperty(cursor.getString(offset + 70)));
        entity.setStarRating(cursor.isNull(offset + 71) ? null : starRatingConverter.convertToEntityProperty(cursor.getString(offset + 71)));
        entity.setLevelEntityList(cursor.isNull(offset + 72) ? null : levelEntityListConverter.convertToEntityProperty(cursor.getString(offset + 72)));
        // QINIU_DOMAIN and SIGN_KEY, at offset + 73 and offset + 74, sit between the two converted
        // groups and are read as plain strings.
        entity.setQiniuDomain(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setSignKey(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        // LOGIN_TYPE and SHARE_TYPE are read from offset + 75 and offset + 76, one position lower
        // than the parameter indices 76 and 77 used when binding.
        entity.setLoginType(cursor.isNull(offset + 75) ? null : loginTypeConverter.convertToEntityProperty(cursor.getString(offset + 75)));
        entity.setShareType(cursor.isNull(offset + 76) ? null : shareTypeConverter.convertToEntityProperty(cursor.getString(offset + 76)));
        entity.setAgoraAppid(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setAgoraAppCertificate(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setUsers_live(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        // The highest position read is offset + 80, so the cursor must expose at least offset + 81
        // columns; with offset 0 that is the 81 columns of a full row of this table.
        entity.setAndroid_is_verify(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ConfigurationEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ConfigurationEntity entity) {
        // Entities here carry no key, so the argument is not inspected and the result is null for
        // every entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ConfigurationEntity entity) {
        // Reports every entity as keyless, whatever its field values, in line with getKey and
        // readKey returning null.
        return false;
    }

    /**
     * Returns true to AbstractDao, declaring that existing ConfigurationEntity instances may be
     * changed; the in-place readEntity above does this through a setter for each of the 81
     * columns.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
