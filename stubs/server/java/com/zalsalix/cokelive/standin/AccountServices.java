// Stand-in server: the app server's sign-in, account, profile, config and fixed-list calls (Login.*, User.*, Auth.*, home.*).
package com.zalsalix.cokelive.standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountServices {

    /** The salt the app appends to the signed value. */
    static final String SALT = "API_SALT_PLACEHOLDER";

    private AccountServices() {
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Refuses the call unless field sign = md5("key=<value>&salt"). */
    static void checkSign(Call c, String key, String value) {
        if (!md5(key + "=" + value + "&" + SALT).equalsIgnoreCase(c.p("sign"))) {
            throw new Reply.Failure(403, "签名错误");
        }
    }

    static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    private static Reply sendCode(Call c, String purpose, String mobile) {
        if (!isMobile(mobile)) {
            throw new Reply.Failure(400, "请输入正确的手机号");
        }
        String code = c.store.newSmsCode(purpose, mobile);
        // The code is only printed to standard output, and no SMS is sent, even though the reply
        // says one was.
        System.out.println("[stand-in SMS] " + mobile + " (" + purpose + "): " + code);
        return Reply.ok("验证码已发送");
    }

    private static Reply login(Call c, Store.User user, String type) {
        c.store.signIn(user);
        return Reply.ok("登录成功", Views.login(c.server.base(), user, type));
    }

    private static Store.User thirdUser(Call c, String type, String openid, String nickname, String avatar, String sex) {
        Store.User user = type.isEmpty() ? anyOpenId(c.store, openid) : c.store.userByOpenId(type, openid);
        if (user == null) {
            user = c.store.createUser("");
            user.openIds.put(type.isEmpty() ? "third" : type, openid);
            if (!nickname.isEmpty()) {
                user.nickname = nickname;
            }
            user.avatar = avatar;
            if ("1".equals(sex) || "2".equals(sex)) {
                user.sex = sex;
            }
        }
        return user;
    }

    private static Store.User anyOpenId(Store store, String openid) {
        for (Store.User user : store.users.values()) {
            if (!user.deleted && !openid.isEmpty() && user.openIds.containsValue(openid)) {
                return user;
            }
        }
        return null;
    }

    static void register(StandInServer s) {
        // ------------------------------------------------------------ sign-in
        s.on("Login.getLoginCode", c -> {
            checkSign(c, "mobile", c.p("mobile"));
            return sendCode(c, "login", c.p("mobile"));
        });
        s.on("Login.getBindingCode", c -> {
            checkSign(c, "mobile", c.p("mobile"));
            return sendCode(c, "bind", c.p("mobile"));
        });
        s.on("Login.userLogin", c -> {
            String mobile = c.p("user");
            if (!c.store.useSmsCode("login", mobile, c.p("pass"))) {
                throw new Reply.Failure(400, "验证码错误");
            }
            Store.User user = c.store.userByMobile(mobile);
            if (user == null) {
                user = c.store.createUser(mobile);
            }
            return login(c, user, "phone");
        });
        s.on("Login.oneKeyUserLogin", c -> {
            checkSign(c, "user_login", c.p("mobile"));
            if (!isMobile(c.p("mobile"))) {
                throw new Reply.Failure(400, "本机号码获取失败");
            }
            Store.User user = c.store.userByMobile(c.p("mobile"));
            if (user == null) {
                user = c.store.createUser(c.p("mobile"));
            }
            return login(c, user, "phone");
        });
        s.on("Login.get_phone", c -> {
            checkSign(c, "alitoken", c.p("alitoken"));
            // the carrier's token carries the number in this stand-in
            if (!isMobile(c.p("alitoken"))) {
                throw new Reply.Failure(400, "本机号码获取失败");
            }
            return Reply.one(Json.obj("mobile", c.p("alitoken"), "phone", c.p("alitoken")));
        });
        s.on("Login.userThirdBinding", c -> {
            checkSign(c, "openid", c.p("openid"));
            Store.User user = c.store.userByOpenId(c.p("type"), c.p("openid"));
            return Reply.one(Json.obj("is_binding", user != null && !user.mobile.isEmpty() ? "1" : "0"));
        });
        s.on("Login.userLoginByThirdBingding", c -> c.fields.containsKey("open_id") ? loginByThird(c) : bindThird(c));
        s.on("Login.userLoginByThird", AccountServices::loginByThird);
        s.on("Login.merge", c -> {
            Store.User third = c.store.userByToken(c.p("user"), c.p("password"));
            Store.User phone = c.store.user(c.p("openid"));
            if (third == null || phone == null) {
                throw new Reply.Failure(400, "账号信息已失效，请重新登录");
            }
            Store.User kept = "phoneid".equals(c.p("type")) ? phone : third;
            Store.User gone = kept == phone ? third : phone;
            if (kept != gone) {
                kept.openIds.putAll(gone.openIds);
                if (kept.mobile.isEmpty()) {
                    kept.mobile = gone.mobile;
                }
                kept.diamond += gone.diamond;
                kept.votestotal += gone.votestotal;
                kept.charmTotal += gone.charmTotal;
                kept.consumption += gone.consumption;
                gone.deleted = true;
                gone.token = null;
            }
            return login(c, kept, kept == phone ? "phone" : "third");
        });
        s.on("Login.getLogoutCode", c -> {
            Store.User me = c.me();
            if (!me.mobile.equals(c.p("mobile"))) {
                throw new Reply.Failure(400, "请输入绑定的手机号");
            }
            return sendCode(c, "logout", c.p("mobile"));
        });
        s.on("Login.logoutAccount", c -> {
            Store.User me = c.me();
            if (!me.mobile.equals(c.p("mobile")) || !c.store.useSmsCode("logout", c.p("mobile"), c.p("code"))) {
                throw new Reply.Failure(400, "验证码错误");
            }
            for (Store.Room room : c.store.rooms.values()) {
                c.store.leave(room, me);
            }
            me.deleted = true;
            me.token = null;
            return Reply.ok("账号已注销");
        });
        s.on("Login.set_user_info", c -> {
            Store.User me = c.me();
            if (c.p("nickname").isEmpty()) {
                throw new Reply.Failure(400, "请填写昵称");
            }
            me.province = c.p("province");
            me.nickname = c.p("nickname");
            me.realName = c.p("real_name");
            if ("1".equals(c.p("sex")) || "2".equals(c.p("sex"))) {
                me.sex = c.p("sex");
            }
            if (c.has("invite_code") && me.invitedBy.isEmpty()) {
                for (Store.User user : c.store.users.values()) {
                    if (user != me && user.inviteCode.equalsIgnoreCase(c.p("invite_code"))) {
                        me.invitedBy = String.valueOf(user.id);
                    }
                }
            }
            me.infoSet = true;
            return Reply.ok("资料已保存");
        });

        // ------------------------------------------------------------ profile
        s.on("User.getBaseInfo", c -> Reply.one(mine(c, c.me())));
        s.on("User.updateFields", c -> {
            Store.User me = c.me();
            if (c.fields.containsKey("nickname") && c.p("nickname").isEmpty()) {
                return Reply.refuse(1, "昵称不能为空");
            }
            me.birthday = c.p("birthday");
            me.nickname = c.p("nickname");
            if ("1".equals(c.p("sex")) || "2".equals(c.p("sex"))) {
                me.sex = c.p("sex");
            }
            me.signature = c.p("signature");
            me.city = c.p("city");
            return Reply.ok("修改成功");
        });
        StandInServer.Service upload = c -> {
            Store.User me = c.me();
            Call.Upload file = c.files.get("file");
            if (file == null || file.bytes.length == 0) {
                throw new Reply.Failure(400, "请选择图片");
            }
            String url = c.server.saveFile(file);
            String id = c.store.newId();
            if ("User.updateAvatar".equalsIgnoreCase(c.service)) {
                me.avatar = url;
            } else if ("User.updatePhotos".equalsIgnoreCase(c.service)) {
                me.photos.add(new String[]{id, url});
            }
            return Reply.ok("上传成功", Json.obj("id", id, "avatar", url, "avatar_thumb", url, "thumb", url));
        };
        s.on("User.updateAvatar", upload);
        s.on("User.updatePhotos", upload);
        s.on("User.updatePhoto", upload);
        s.on("User.delPhoto", c -> {
            Store.User me = c.me();
            for (int i = 0; i < me.photos.size(); i++) {
                if (me.photos.get(i)[0].equals(c.p("photoId"))) {
                    me.photos.remove(i);
                    return Reply.ok("删除成功");
                }
            }
            throw new Reply.Failure(400, "照片不存在");
        });
        s.on("Auth.checkAuth", c -> Reply.one(auth(c, c.me())));
        s.on("Auth.authSave", c -> {
            Store.User me = c.me();
            if (c.p("faceimg").isEmpty() || !c.p("face_remark").matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw new Reply.Failure(400, "请填写真实姓名和正确的身份证号");
            }
            me.realName = c.p("faceimg");
            me.cerNo = c.p("face_remark");
            me.authStatus = 1;
            return Reply.ok("认证成功", auth(c, me));
        });
        s.on("User.getUserHome", c -> Reply.one(home(c, c.user("id"), c.meOrNull())));

        // ------------------------------------------------------------ parental control
        s.on("home.get_is_patriarch", c -> Reply.one(Json.obj("is_patriarch", c.me().patriarchPin.isEmpty() ? "0" : "1")));
        s.on("User.setPatriarch", c -> {
            Store.User me = c.me();
            if (!c.p("childs").matches("\\d{4}") || !c.p("childs").equals(c.p("confirm_childs"))) {
                throw new Reply.Failure(400, "两次输入的密码不一致");
            }
            me.patriarchPin = c.p("childs");
            return Reply.ok("青少年模式已开启");
        });
        s.on("User.checkPatriarch", c -> {
            if (!c.me().patriarchPin.equals(c.p("childs"))) {
                throw new Reply.Failure(400, "密码错误");
            }
            return Reply.ok("密码正确");
        });
        s.on("User.cancelPatriarch", c -> {
            Store.User me = c.me();
            if (me.patriarchPin.isEmpty() || !me.patriarchPin.equals(c.p("parents"))) {
                throw new Reply.Failure(400, "密码错误");
            }
            me.patriarchPin = "";
            return Reply.ok("青少年模式已关闭");
        });

        // ------------------------------------------------------------ config and fixed lists
        s.on("home.getConfig", c -> Reply.one(Catalog.config(c.server.base(), c.server.getChatUrl(), c.server.agoraAppId)));
        s.on("home.getSlide", c -> {
            List<Object> banners = new ArrayList<>();
            for (String[] article : Catalog.ARTICLES) {
                String pic = Catalog.image(c.server.base(), "slide_" + article[0]);
                String url = c.server.base() + "article/" + article[0];
                banners.add(Json.obj("pic", pic, "url", url));
            }
            return Reply.one(Json.obj("banners", banners));
        });
        s.on("User.getAboutUs", c -> {
            List<Object> list = new ArrayList<>();
            for (String[] article : Catalog.ARTICLES) {
                list.add(Json.obj("id", article[0], "title", article[1]));
            }
            return Reply.one(Json.obj("list", list));
        });
        s.on("User.getArticleInfo", c -> {
            String[] article = Catalog.article(c.p("id"));
            if (article == null) {
                throw new Reply.Failure(404, "文章不存在");
            }
            return Reply.one(Json.obj("id", article[0], "title", article[1], "content", article[2]));
        });
        s.on("User.getServiceInfo", c -> Reply.one(Json.obj("qr_code", Catalog.image(c.server.base(), "service_qr"),
                "wechat_account", "standin_service")));
        s.on("Level.getLevelList", c -> {
            Store.User me = c.me();
            int level = Store.wealthLevel(me.consumption);
            long next = (long) level * level * 100;
            List<Object> levels = new ArrayList<>();
            for (int i = 1; i <= 6; i++) {
                String b = c.server.base();
                levels.add(Json.obj("come", "", "head", Catalog.image(b, "level_head_" + i),
                        "level_up", ((i - 1) * 10 + 1) + "-" + (i * 10), "levelname", "Lv" + ((i - 1) * 10 + 1),
                        "special_effects", "", "text_color", "#FF4081", "thumb", Catalog.image(b, "level_" + i),
                        "vip_thumb", Catalog.image(b, "vip_" + i)));
            }
            int percent = (int) Math.min(100, me.consumption * 100 / Math.max(1, next));
            return Reply.one(Json.obj("level_list", levels, "user_info", Json.obj("avatar", Views.avatar(c.server.base(), me),
                    "gap", (int) Math.max(0, next - me.consumption), "level", String.valueOf(level),
                    "user_nicename", me.nickname, "percent", percent)));
        });
        s.on("Live.getBackgroundList", c -> {
            List<Object> list = new ArrayList<>();
            for (String[] background : Catalog.BACKGROUNDS) {
                list.add(Json.obj("id", background[0], "name", background[1],
                        "thumb", Catalog.image(c.server.base(), "background_" + background[0])));
            }
            return Reply.list(list);
        });
        s.on("Live.getExpressionList", c -> {
            List<Object> list = new ArrayList<>();
            for (String[] expression : Catalog.EXPRESSIONS) {
                list.add(Json.obj("id", expression[0], "name", expression[1], "is_noble", "0",
                        "icon", Catalog.image(c.server.base(), "emoji_" + expression[0])));
            }
            return Reply.one(Json.obj("expressionlist", list));
        });
        s.on("Live.get_all_gift", c -> {
            List<Object> list = new ArrayList<>();
            for (String[] gift : Catalog.GIFTS) {
                Map<String, Object> json = Catalog.giftJson(c.server.base(), gift);
                json.put("needcoin", gift[2]);
                json.put("swftype", String.valueOf(json.get("swftype")));
                list.add(json);
            }
            return Reply.one(Json.obj("giftlist", list));
        });
        s.on("Live.get_all_car", c -> {
            List<Object> list = new ArrayList<>();
            for (String[] item : Catalog.SHOP) {
                if ("1".equals(item[3])) {
                    list.add(Json.obj("id", item[0], "name", item[1], "needcoin", item[2], "sign", "", "words", "",
                            "swf", Catalog.animation(c.server.base(), "shop_anim_" + item[0]), "swftime", "3",
                            "thumb", Catalog.image(c.server.base(), "shop_" + item[0])));
                }
            }
            return Reply.one(Json.obj("carlist", list));
        });
        s.on("User.get_recommend", c -> {
            Store.User me = c.me();
            return Reply.one(Json.obj("code", me.inviteCode, "recommend_url", c.server.base() + "article/1?invite=" + me.inviteCode));
        });
        s.on("feedback.feedbackSave", c -> {
            Store.User me = c.me();
            if (c.p("content").isEmpty() && c.p("kind").isEmpty()) {
                throw new Reply.Failure(400, "请填写反馈内容");
            }
            c.store.feedbacks.add(Json.obj("uid", me.id, "real_name", c.p("real_name"), "mobile", c.p("mobile"),
                    "kind", c.p("kind"), "content", c.p("content"), "addtime", Store.now()));
            return Reply.ok("感谢你的反馈");
        });
        s.on("square.getQiniu", c -> Reply.one(Json.obj("token", c.server.newUploadToken())));
    }

    private static Reply loginByThird(Call c) {
        checkSign(c, "openid", c.p("open_id"));
        String type = "qq".equals(c.p("token")) || "wx".equals(c.p("token")) ? c.p("token") : "";
        Store.User third = thirdUser(c, type, c.p("open_id"), "", c.p("uhead"), c.p("sex"));
        c.store.signIn(third);
        Store.User phone = null;
        for (Store.User user : c.store.users.values()) {
            if (user != third && !user.deleted && !third.mobile.isEmpty() && third.mobile.equals(user.mobile)) {
                phone = user;
            }
        }
        Object phoneInfo = null;
        if (phone != null) {
            c.store.signIn(phone);
            phoneInfo = Views.login(c.server.base(), phone, "phone");
        }
        return Reply.ok("登录成功", Json.obj("thirdInfo", Views.login(c.server.base(), third, "third"), "phoneInfo", phoneInfo));
    }

    /**
     * Binds a third-party account to a phone (fields sign, openid, open_name, uhead, open_source). The sign covers
     * open_name under the key openid; when one of openid / open_name is a mobile number with a binding code sent,
     * the other is the third-party id and the code must be among the remaining fields.
     */
    private static Reply bindThird(Call c) {
        checkSign(c, "openid", c.p("open_name"));
        String mobile = isMobile(c.p("openid")) ? c.p("openid") : isMobile(c.p("open_name")) ? c.p("open_name") : "";
        String type = "qq".equals(c.p("open_source")) || "wx".equals(c.p("open_source")) ? c.p("open_source") : "";
        if (mobile.isEmpty() || c.store.smsCodes.get("bind:" + mobile) == null) {
            Store.User user = thirdUser(c, type, c.p("openid"), c.p("open_name"), c.p("uhead"), "");
            return login(c, user, "third");
        }
        String openid = mobile.equals(c.p("openid")) ? c.p("open_name") : c.p("openid");
        boolean codeMatches = false;
        for (String field : new String[]{"uhead", "open_source", "source"}) {
            codeMatches |= c.store.useSmsCode("bind", mobile, c.p(field));
        }
        if (!codeMatches) {
            throw new Reply.Failure(400, "验证码错误");
        }
        Store.User user = thirdUser(c, type, openid, "", "", "");
        // a phone account of its own on this mobile stays: the next third-party login offers merging the two
        user.mobile = mobile;
        return login(c, user, "third");
    }

    static Map<String, Object> auth(Call c, Store.User user) {
        String verified = user.authStatus == 1 ? "1" : "0";
        return Json.obj("is_realname", verified, "real_name", user.realName,
                "url", c.server.base() + "article/1");
    }

    /** MineBean. */
    static Map<String, Object> mine(Call c, Store.User me) {
        String base = c.server.base();
        int level = Store.wealthLevel(me.consumption);
        long next = (long) level * level * 100;
        int friends = 0;
        int fans = 0;
        for (Store.User user : c.store.users.values()) {
            if (!user.deleted && user.follows.contains(me.id)) {
                fans++;
                if (me.follows.contains(user.id)) {
                    friends++;
                }
            }
        }
        List<Object> menu = new ArrayList<>();
        for (String[][] group : Catalog.MENU) {
            List<Object> entries = new ArrayList<>();
            for (String[] entry : group) {
                entries.add(Json.obj("id", entry[0], "name", entry[1], "href", "", "thumb", Catalog.image(base, "menu_" + entry[0])));
            }
            menu.add(entries);
        }
        return Json.obj("id", String.valueOf(me.id), "avatar", Views.avatar(base, me), "avatar_thumb", Views.avatar(base, me),
                "user_nicename", me.nickname, "signature", me.signature, "sex", me.sex, "birthday", me.birthday,
                "age", Views.age(me), "constellation", Views.constellation(me), "city", me.city, "province", me.province, "cer_no", me.cerNo,
                "mobile", me.mobile, "consumption", Json.str(me.consumption),
                "level", Json.obj("level_percent", (int) Math.min(100, me.consumption * 100 / Math.max(1, next)),
                        "next_exp", Json.str(next), "next_level_name", "Lv" + (level + 1), "now_exp", Json.str(me.consumption),
                        "now_level", String.valueOf(level), "now_level_name", "Lv" + level),
                "votestotal", Json.str(me.votestotal), "wealth_rank", "", "anchor_rank", "",
                "level_anchor", Views.charmLevel(me), "level_anchor_thumb", "", "is_new", Views.isNew(me),
                "liang", Json.obj("is_liang", 0, "liang_thumb", ""), "goodnum", String.valueOf(me.id),
                "friends", String.valueOf(friends), "follows", String.valueOf(me.follows.size()), "fans", String.valueOf(fans),
                "list", menu, "auth_status", String.valueOf(me.authStatus), "photos", Views.photos(me),
                "toushi", Views.frame(base, me));
    }

    /** UserHomePageBean. */
    static Map<String, Object> home(Call c, Store.User user, Store.User viewer) {
        String base = c.server.base();
        int fans = 0;
        for (Store.User other : c.store.users.values()) {
            if (!other.deleted && other.follows.contains(user.id)) {
                fans++;
            }
        }
        List<Object> gifts = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : user.giftWall.entrySet()) {
            String[] gift = Catalog.gift(entry.getKey());
            if (gift != null) {
                gifts.add(Json.obj("gifticon", Catalog.image(base, "gift_" + gift[0]), "giftname", gift[1],
                        "giftcount", String.valueOf(entry.getValue())));
            }
        }
        Store.Room room = c.store.roomOf(user);
        Object roomInfo = room == null ? null : Json.obj("id", room.id, "title", room.title,
                "islive", room.members.isEmpty() ? "0" : "1", "audience", room.members.size(),
                "users_num", String.valueOf(room.members.size()));
        return Json.obj("avatar", Views.avatar(base, user), "avatar_thumb", Views.avatar(base, user),
                "user_nicename", user.nickname, "id", String.valueOf(user.id), "goodnum", String.valueOf(user.id),
                "sex", user.sex, "age", Views.age(user), "constellation", Views.constellation(user), "signature", user.signature,
                "province", user.province, "city", user.city, "is_in_room", user.currentRoom.isEmpty() ? "0" : "1",
                "star_ranking_list", "", "treasure_ranking_list", "", "birthday", user.birthday,
                "isattention", viewer != null && viewer.follows.contains(user.id) ? "1" : "0",
                "isblack", viewer != null && viewer.blacks.contains(user.id) ? "1" : "0",
                "liang", Json.obj("is_liang", "0", "liang_thumb", ""),
                "is_new", Json.obj("is_new", String.valueOf(Views.isNew(user).get("is_new")), "new_thumb", ""),
                "room_info", roomInfo, "user_gift_list", gifts, "photos", Views.photos(user),
                "fans_num", String.valueOf(fans), "follows_num", String.valueOf(user.follows.size()),
                "level", Views.level(user));
    }
}
