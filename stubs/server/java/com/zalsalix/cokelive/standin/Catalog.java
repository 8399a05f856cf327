// Stand-in server: the app server's fixed lists (config, gifts, mounts and frames, classes, levels, bottles, music...).
package com.zalsalix.cokelive.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Catalog {

    /** The app's own build number; the config never offers a newer one. */
    static final int APP_VERSION = 31;

    /** id, name, price (diamonds), type ("0" normal, "1" luxury), mark. */
    static final String[][] GIFTS = {
            {"1", "棒棒糖", "1", "0", "0"}, {"2", "玫瑰", "10", "0", "0"}, {"3", "爱心", "52", "0", "1"},
            {"4", "咖啡", "99", "0", "0"}, {"5", "皇冠", "520", "1", "2"}, {"6", "跑车", "1314", "1", "2"},
            {"7", "城堡", "5200", "1", "3"}, {"8", "火箭", "9999", "1", "3"}};
    /** Shop items: id, name, price, type ("1" mount, "2" avatar frame), days. */
    static final String[][] SHOP = {
            {"101", "小摩托", "300", "1", "30"}, {"102", "敞篷跑车", "1800", "1", "30"}, {"103", "飞船", "6600", "1", "30"},
            {"201", "星光头像框", "200", "2", "30"}, {"202", "皇冠头像框", "1200", "2", "30"}};
    /** Room classes: id, name. */
    static final String[][] CLASSES = {{"1", "交友"}, {"2", "电台"}, {"3", "K歌"}, {"4", "游戏"}};
    static final String[][] BACKGROUNDS = {{"1", "星空"}, {"2", "海边"}, {"3", "森林"}, {"4", "城市"}};
    /** The mine tab's menu groups (id, name): the room and favourites entries, then the grid. */
    static final String[][][] MENU = {{{"1", "我的房间"}, {"2", "收藏"}},
            {{"3", "钱包"}, {"4", "等级"}, {"5", "装扮"}, {"6", "实名认证"}, {"7", "帮助与反馈"}, {"8", "邀请好友"},
                    {"9", "设置"}, {"10", "在线客服"}}};
    static final String[][] EXPRESSIONS = {{"1", "微笑"}, {"2", "大笑"}, {"3", "哭泣"}, {"4", "点赞"}, {"5", "爱心"}, {"6", "鼓掌"}};
    /** Bottles: id, name, diamonds one opening takes (in corkscrews of CORKSCREW_PRICE), prize gift ids (with weights in the same order). */
    static final String[][] BOTTLES = {{"1", "普通漂流瓶", "20", "1,2,3,4", "60,25,10,5"},
            {"2", "豪华漂流瓶", "100", "3,4,5,6", "55,30,12,3"}};
    /** Turntable prizes: id, gift id, odds. */
    static final String[][] DIAL = {{"1", "1", "40"}, {"2", "2", "30"}, {"3", "3", "15"}, {"4", "4", "10"}, {"5", "5", "4"}, {"6", "6", "1"}};
    static final int DIAL_PRICE = 20;
    /** Diamonds a corkscrew costs, whichever bottle's tab sells it. */
    static final int CORKSCREW_PRICE = 20;
    /** Lucky value turned into one corkscrew. */
    static final int CONVERT_NUM = 10;
    /** Music: id, title, author, length. */
    static final String[][] MUSIC = {{"1", "晴天", "周杰伦", "269"}, {"2", "小幸运", "田馥甄", "265"},
            {"3", "平凡之路", "朴树", "301"}, {"4", "光年之外", "邓紫棋", "235"}, {"5", "夜空中最亮的星", "逃跑计划", "252"},
            {"6", "稻香", "周杰伦", "223"}, {"7", "成都", "赵雷", "328"}, {"8", "演员", "薛之谦", "261"}};
    /** Articles: id, title, content. */
    static final String[][] ARTICLES = {
            {"1", "用户协议", "<p>使用本应用即表示你同意遵守社区规范。</p>"},
            {"2", "隐私政策", "<p>我们只收集提供服务所需的信息。</p>"},
            {"3", "充值说明", "<p>钻石用于赠送礼物，充值后不可退回。</p>"},
            {"25", "未成年人保护计划", "<p>青少年模式下每日使用时长受限，充值与打赏不可用。</p>"},
            {"30", "排行榜规则", "<p>财富榜按送出礼物的钻石计，魅力榜按收到礼物的魅力值计，每日零点重新统计日榜。</p>"}};
    /** Recharge amounts: id, money (yuan); 1 yuan = 10 diamonds. */
    static final String[][] RECHARGE = {{"1", "6"}, {"2", "30"}, {"3", "68"}, {"4", "198"}, {"5", "648"}};
    static final int DIAMONDS_PER_YUAN = 10;
    /** Charm (coin) per diamond when converting, and per yuan when withdrawing. */
    static final int COIN_TO_DIAMOND = 1;
    static final int COIN_PER_YUAN = 10;
    static final long CASH_MIN = 100;

    private Catalog() {
    }

    static String[] gift(String id) {
        for (String[] gift : GIFTS) {
            if (gift[0].equals(id)) {
                return gift;
            }
        }
        return null;
    }

    static String[] shopItem(String id) {
        for (String[] item : SHOP) {
            if (item[0].equals(id)) {
                return item;
            }
        }
        return null;
    }

    static String[] bottle(String id) {
        for (String[] bottle : BOTTLES) {
            if (bottle[0].equals(id)) {
                return bottle;
            }
        }
        return null;
    }

    /** The corkscrews one opening of the bottle takes (its corkscrew_count). */
    static int corkscrews(String[] bottle) {
        return Integer.parseInt(bottle[2]) / CORKSCREW_PRICE;
    }

    static String[] article(String id) {
        for (String[] article : ARTICLES) {
            if (article[0].equals(id)) {
                return article;
            }
        }
        return null;
    }

    static String image(String base, String name) {
        return base + "static/" + name + ".png";
    }

    static String animation(String base, String name) {
        return base + "static/" + name + ".gif";
    }

    static Map<String, Object> giftJson(String base, String[] gift) {
        return Json.obj("id", gift[0], "type", gift[3], "mark", gift[4], "giftname", gift[1],
                "needcoin", Integer.parseInt(gift[2]), "gifticon", image(base, "gift_" + gift[0]),
                "swf", "1".equals(gift[3]) ? animation(base, "gift_anim_" + gift[0]) : "",
                "swftime", "1".equals(gift[3]) ? "3" : "0", "swftype", "1".equals(gift[3]) ? 1 : 0,
                "sign", "", "is_raffle_inform", Integer.parseInt(gift[2]) >= 520 ? "1" : "0");
    }

    static Map<String, Object> shopJson(String base, String[] item) {
        return Json.obj("type", item[3], "id", item[0], "name", item[1], "thumb", image(base, "shop_" + item[0]),
                "swf", "1".equals(item[3]) ? animation(base, "shop_anim_" + item[0]) : "", "swftime", "3",
                "addtime", "0", "uptime", "0", "needcoin", item[2], "begin_level", "1", "end_level", "60",
                "can_trade", "1", "swftype", "1", "ifbuy", "0", "havaday", item[4], "is_free", "0",
                "is_default", "0", "orderno", item[0], "words", "");
    }

    static Map<String, Object> musicJson(String base, String[] music, boolean collected) {
        return Json.obj("id", music[0], "music_id", music[0], "iscollect", collected ? "1" : "0",
                "title", music[1], "author", music[2], "length", music[3],
                "img_url", image(base, "music_" + music[0]), "file_url", base + "static/music_" + music[0] + ".mp3",
                "use_nums", "0", "collecttime", "");
    }

    /** home.getConfig: the app settings (update, switches, socket address, level and class arrays). */
    static Map<String, Object> config(String base, String chatUrl, String agoraAppId) {
        List<Object> classes = new ArrayList<>();
        for (String[] clazz : CLASSES) {
            classes.add(Json.obj("id", clazz[0], "name", clazz[1], "thumb", image(base, "class_" + clazz[0]),
                    "unselected_thumb", image(base, "class_off_" + clazz[0]), "des", clazz[1], "orderno", clazz[0],
                    "isdefault", "1".equals(clazz[0]) ? "1" : "0"));
        }
        List<Object> stars = new ArrayList<>();
        List<Object> regals = new ArrayList<>();
        List<Object> lvs = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            stars.add(Json.obj("levelid", String.valueOf(i), "thumb", image(base, "star_" + i),
                    "text_color", "#FF" + (i % 2 == 0 ? "8800" : "4081"), "special_effects", "", "head_thumb", ""));
            regals.add(Json.obj("levelid", String.valueOf(i), "thumb", image(base, "regal_" + i),
                    "colour", "#FFAA00", "vip_headframe", "", "vip_showcar", "", "vip_emoji", ""));
            int from = (i - 1) * 10 + 1;
            lvs.add(Json.obj("level", from + "-" + (i * 10), "thumb", image(base, "level_" + i),
                    "vip_thumb", image(base, "vip_" + i), "head", "", "come", "", "level_up", "", "qipao", ""));
        }
        List<String> loginTypes = new ArrayList<>();
        loginTypes.add("qq");
        loginTypes.add("wx");
        return Json.obj("maintain_switch", "0", "maintain_tips", "", "sitename", "语音直播", "site", base,
                "copyright", "© 语音直播", "name_coin", "钻石", "name_votes", "魅力值", "mobile", "", "address", "",
                "apk_ewm", "", "ipa_ewm", "", "wechat_ewm", "", "sina_icon", "", "sina_title", "", "sina_desc", "",
                "sina_url", "", "qq_icon", "", "qq_title", "", "qq_desc", "", "qq_url", "",
                "apk_ver", String.valueOf(APP_VERSION), "apk_url", base + "static/app.apk", "apk_des", "",
                "ipa_ver", "1", "ios_shelves", "1", "ipa_url", "", "ipa_des", "", "pc_url", "", "qr_url", "",
                "wx_siteurl", "", "share_title", "一起来语音直播", "share_des", "来房间一起聊天吧", "app_android", base + "static/app.apk",
                "app_ios", "", "video_share_title", "", "video_share_des", "", "live_width", "0", "live_height", "0",
                "keyframe", "0", "fps", "0", "quality", "0", "live_isblock", "0", "is_verify", "0", "anth_pay_coin", "0",
                "sprout_key", "", "sprout_white", "", "sprout_skin", "", "sprout_saturated", "", "sprout_pink", "",
                "sprout_eye", "", "sprout_face", "", "like_get_spray_count", "0", "like_get_spray_money", "0",
                "transmit_get_spray_count", "0", "transmit_get_spray_money", "0", "guidepro_post_huazhi", "0",
                "guidepro_post_coin", "0", "video_post_huazhi", "0", "mandatory_update", "0",
                "kelebi_rate", String.valueOf(COIN_TO_DIAMOND), "klb_tx_rate", String.valueOf(COIN_PER_YUAN),
                "cash_min", String.valueOf(CASH_MIN), "dzp_lock", "1", "dial_money", String.valueOf(DIAL_PRICE),
                "convert_num", String.valueOf(CONVERT_NUM), "chatserver", chatUrl,
                "h5_xieyi", base + "article/1", "h5_yinsi", base + "article/2",
                "room_show_msg", "房间数据可按时间段导出", "liveclass", classes, "levelanchor", regals, "level", stars,
                "lvs", lvs, "qiniu_domain", base + "files/", "sign_key", "", "login_type", loginTypes,
                "share_type", loginTypes, "agora_appid", agoraAppId, "agora_app_certificate", "",
                "users_live", "", "android_is_verify", "0");
    }
}
