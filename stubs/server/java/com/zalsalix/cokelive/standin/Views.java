// Stand-in server helper: the JSON shapes of users and rooms as the app's beans read them.
package com.zalsalix.cokelive.standin;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Views {

    private Views() {
    }

    static String avatar(String base, Store.User user) {
        return user.avatar.isEmpty() ? Catalog.image(base, "avatar_default_" + (user.id % 4)) : user.avatar;
    }

    static String level(Store.User user) {
        return String.valueOf(Store.wealthLevel(user.consumption));
    }

    static String charmLevel(Store.User user) {
        return String.valueOf(Store.charmLevel(user.charmTotal));
    }

    static String frame(String base, Store.User user) {
        return user.frameId.isEmpty() ? "" : Catalog.image(base, "shop_" + user.frameId);
    }

    /** The age in whole years as of today, from the stored birthday (yyyy-MM-dd); the stored age without one. */
    static String age(Store.User user) {
        LocalDate birthday = birthday(user);
        return birthday == null ? user.age : String.valueOf(Period.between(birthday, LocalDate.now()).getYears());
    }

    /** The zodiac sign of the stored birthday by the usual date ranges (白羊座 from March 21...); "" without one. */
    static String constellation(Store.User user) {
        LocalDate birthday = birthday(user);
        if (birthday == null) {
            return "";
        }
        int day = birthday.getMonthValue() * 100 + birthday.getDayOfMonth();
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
                "射手座", "摩羯座"};
        int sign = 0;
        while (sign < starts.length && day >= starts[sign]) {
            sign++;
        }
        return signs[sign];
    }

    private static LocalDate birthday(Store.User user) {
        try {
            return LocalDate.parse(user.birthday);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static Map<String, Object> isNew(Store.User user) {
        boolean fresh = Store.now() - user.created < 7 * 24 * 3600;
        return Json.obj("is_new", fresh ? 1 : 0, "new_thumb", "");
    }

    /** LoginBean (id is a number). */
    static Map<String, Object> login(String base, Store.User user, String loginType) {
        return Json.obj("id", user.id, "user_status", "1", "user_nicename", user.nickname, "avatar", avatar(base, user),
                "avatar_thumb", avatar(base, user), "sex", user.sex, "signature", user.signature,
                "votestotal", Json.str(user.votestotal), "diamond", Json.str(user.diamond),
                "consumption", Json.str(user.consumption), "province", user.province, "city", user.city,
                "birthday", user.birthday, "is_first", user.logins <= 1 ? "1" : "0", "age", age(user),
                "login_type", loginType, "last_login_time", Json.str(user.lastLogin), "isreg", user.infoSet ? "0" : "1",
                "isagent", "0", "level", level(user), "level_anchor", charmLevel(user), "money", Json.str(user.votestotal),
                "token", user.token, "is_logout", "0", "is_patriarch", user.patriarchPin.isEmpty() ? "0" : "1",
                "is_transfer", "1", "is_set_info", user.infoSet ? "0" : "1");
    }

    /** UserInfoBean (list rows of users). */
    static Map<String, Object> user(String base, Store store, Store.User user, Store.User viewer) {
        String id = String.valueOf(user.id);
        return Json.obj("id", id, "uid", id, "user_id", id, "user_nicename", user.nickname,
                "avatar", avatar(base, user), "avatar_thumb", avatar(base, user), "age", age(user), "sex", user.sex,
                "signature", user.signature, "level", level(user), "level_anchor", charmLevel(user),
                "votestotal", Json.str(user.charmTotal), "room_id", roomIdOf(store, user),
                "is_attention", viewer != null && viewer.follows.contains(user.id) ? "1" : "0",
                "diamond", Json.str(user.diamond), "difference", "0", "toushi", frame(base, user),
                "on_line_room_id", user.currentRoom, "totalcoin", Json.str(user.consumption),
                "is_new", isNew(user), "goodnum", id);
    }

    static String roomIdOf(Store store, Store.User user) {
        Store.Room room = store.roomOf(user);
        return room == null ? "" : room.id;
    }

    static List<Object> users(String base, Store store, Iterable<Integer> ids, Store.User viewer) {
        List<Object> list = new ArrayList<>();
        for (Integer id : ids) {
            Store.User user = store.users.get(id);
            if (user != null && !user.deleted) {
                list.add(user(base, store, user, viewer));
            }
        }
        return list;
    }

    static List<Object> photos(Store.User user) {
        List<Object> list = new ArrayList<>();
        for (String[] photo : user.photos) {
            list.add(Json.obj("id", photo[0], "thumb", photo[1]));
        }
        return list;
    }

    /** LiveRoomBean (room list rows, created room). */
    static Map<String, Object> room(String base, Store store, Store.Room room, Store.User viewer) {
        Store.User owner = store.users.get(room.owner);
        return Json.obj("id", room.id, "rel_num", room.members.size(), "liveid", String.valueOf(room.owner),
                "background_img", room.background, "islive", room.members.isEmpty() ? "0" : "1",
                "channelName", "room_" + room.id, "goodnum", String.valueOf(room.owner), "liveclassid", room.classId,
                "room_id", room.id, "num", String.valueOf(room.members.size()), "name", className(room.classId),
                "roomgoodnum", room.id, "title", room.title, "notice", room.notice,
                "is_live_pass", room.password.isEmpty() ? "0" : "1",
                "is_collect", viewer != null && viewer.collectedRooms.contains(room.id) ? "1" : "0",
                "class_title_color", "FF4081", "class_title_text", className(room.classId),
                "user_nicename", owner == null ? "" : owner.nickname,
                "thumb", room.thumb.isEmpty() && owner != null ? avatar(base, owner) : room.thumb);
    }

    static String className(String id) {
        for (String[] clazz : Catalog.CLASSES) {
            if (clazz[0].equals(id)) {
                return clazz[1];
            }
        }
        return "";
    }

    /** The seats of a room (room_site_info): one entry per seat. */
    static List<Object> seats(String base, Store store, Store.Room room) {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= Store.SEAT_COUNT; i++) {
            Store.User user = room.seats[i] == 0 ? null : store.users.get(room.seats[i]);
            list.add(seat(base, store, room, i, user));
        }
        return list;
    }

    static Map<String, Object> seat(String base, Store store, Store.Room room, int siteId, Store.User user) {
        // site_type: "1" locked, "2" taken through the apply queue (listeners apply, the owner and admins approve)
        return Json.obj("site_id", String.valueOf(siteId), "site_type", room.seatLocked[siteId] ? "1" : "2",
                "is_close_mic", room.seatMuted[siteId] ? "1" : "0",
                "user_info", user == null ? null : user(base, store, user, null));
    }

    /** EnterRoomBean: room_info, room_site_info, user_info (the caller in this room), user_auth. */
    static Map<String, Object> enterRoom(String base, Store store, Store.Room room, Store.User me) {
        Store.User owner = store.users.get(room.owner);
        Map<String, Object> roomInfo = Json.obj("avatar", owner == null ? "" : avatar(base, owner),
                "live_toushi", owner == null ? "" : frame(base, owner), "background_img", room.background,
                "channelName", "room_" + room.id, "id", room.id, "islive", "1",
                "is_live_pass", room.password.isEmpty() ? "0" : "1", "is_close_mic", room.closedMic ? "1" : "0",
                "liveclassid", room.classId, "liveid", String.valueOf(room.owner),
                "user_nicename", owner == null ? "" : owner.nickname, "notice", room.notice,
                "nums", String.valueOf(room.members.size()), "roomgoodnum", room.id, "title", room.title,
                "sex", owner == null ? "1" : owner.sex, "thumb", room.thumb, "votestotal", Json.str(room.votestotal),
                "zombie_num", "0");
        String[] mount = me.mountId.isEmpty() ? null : Catalog.shopItem(me.mountId);
        Map<String, Object> userInfo = Json.obj("background_img", room.background,
                "is_close_special", me.closeSpecial ? "1" : "0",
                "is_collect", me.collectedRooms.contains(room.id) ? "1" : "0",
                "is_shutup", room.shutUp.contains(me.id) ? "1" : "0", "level", level(me),
                "level_anchor", charmLevel(me), "user_nicename", me.nickname, "user_id", String.valueOf(me.id),
                "is_car", mount == null ? "0" : "1",
                "car_url", mount == null ? "" : Catalog.animation(base, "shop_anim_" + mount[0]),
                "car_name", mount == null ? "" : mount[1],
                "rtctoken", "standin-rtc-" + room.id + "-" + me.id, "rtmtoken", "standin-rtm-" + me.id);
        return Json.obj("room_info", roomInfo, "room_site_info", seats(base, store, room), "user_info", userInfo,
                "user_auth", userAuth(room, me.id));
    }

    /** 1 owner, 2 admin, 0 listener. */
    static String userAuth(Store.Room room, int userId) {
        return room.owner == userId ? "1" : room.admins.contains(userId) ? "2" : "0";
    }
}
