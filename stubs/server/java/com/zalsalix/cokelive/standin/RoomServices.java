// Stand-in server: the app server's room calls (rooms, seats, moderation, gifts, charm, emoticons, music, room data).
package com.zalsalix.cokelive.standin;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomServices {

    static final int ROOM_PAGE = 50;
    static final long KICK_SECONDS = 30 * 60;
    static final int INVITES_PER_DAY = 3;

    private RoomServices() {
    }

    /** A room named by one of two fields (the app sends some pairs in either order); the other field's value at [1]. */
    static Object[] roomAndOther(Call c, String roomField, String otherField) {
        Store.Room room = c.store.room(c.p(roomField));
        String other = c.p(otherField);
        if (room == null) {
            room = c.store.room(c.p(otherField));
            other = c.p(roomField);
        }
        if (room == null) {
            throw new Reply.Failure(404, "房间不存在");
        }
        return new Object[]{room, other};
    }

    static void requireManager(Store.Room room, Store.User me) {
        if (!room.canManage(me.id)) {
            throw new Reply.Failure(403, "只有房主和管理员可以操作");
        }
    }

    static boolean looksLikeUrl(String value) {
        return value.contains("/") || value.startsWith("http");
    }

    static Map<String, Object> userBrief(String base, Store store, Store.User user) {
        return Views.user(base, store, user, null);
    }

    static void register(StandInServer s) {
        // ------------------------------------------------------------ rooms
        s.on("Live.createRoom", c -> {
            Store.User me = c.me();
            if (c.store.roomOf(me) != null) {
                return Reply.error(400, "你已经创建过房间了");
            }
            // the create screen sends (category, "0" for none, name, background, cover, notice) in these fields
            String title = c.p("title");
            String type = c.p("type");
            boolean screenOrder = title.matches("\\d?") && !type.matches("\\d?");
            if (screenOrder) {
                title = c.p("type");
                type = c.p("title");
            }
            if (title.isEmpty()) {
                return Reply.error(400, "请输入房间名称");
            }
            Store.Room room = c.store.createRoom(me);
            room.title = title;
            room.type = type;
            if (screenOrder) {
                room.classId = "0".equals(type) ? room.classId : type;
                room.background = c.p("spic");
                room.thumb = c.p("password");
                room.notice = c.p("cate_id");
                return Reply.ok("创建成功", Views.room(c.server.base(), c.store, room, me));
            }
            if (looksLikeUrl(c.p("password"))) {
                room.background = c.p("spic");
                room.thumb = c.p("password");
            } else {
                room.thumb = c.p("spic");
                room.password = c.p("password");
            }
            room.classId = c.has("cate_id") ? c.p("cate_id") : Catalog.CLASSES[0][0];
            return Reply.ok("创建成功", Views.room(c.server.base(), c.store, room, me));
        });
        s.on("Live.ishaveRoom", c -> {
            Store.Room room = c.store.roomOf(c.me());
            return Reply.one(Json.obj("is_have_room", room == null ? "0" : "1", "room_id", room == null ? "" : room.id));
        });
        s.on("Live.roomInfo", c -> {
            Store.User me = c.me();
            Store.Room room = c.store.room(c.p("userId"));
            if (room == null && c.store.user(c.p("userId")) != null) {
                room = c.store.roomOf(c.store.user(c.p("userId")));
            }
            if (room == null) {
                throw new Reply.Failure(404, "房间不存在");
            }
            return Reply.one(Json.obj("room_info", Views.room(c.server.base(), c.store, room, me)));
        });
        s.on("Live.editRoomInfo", c -> {
            Store.User me = c.me();
            Store.Room room = c.room("roomid");
            requireManager(room, me);
            if (!c.p("title").isEmpty()) {
                room.title = c.p("title");
            }
            if (!c.p("spic").isEmpty()) {
                room.thumb = c.p("spic");
            }
            if (c.has("signal")) {
                // the info screen sends (background, cover, category, notice) in notice, spic, signal, cate_id
                if (!c.p("notice").isEmpty()) {
                    room.background = c.p("notice");
                }
                room.classId = c.p("signal");
                room.notice = c.p("cate_id");
                return Reply.ok("修改成功");
            }
            if (looksLikeUrl(c.p("notice"))) {
                room.background = c.p("notice");
            } else if (c.fields.containsKey("notice")) {
                room.notice = c.p("notice");
            }
            if (c.has("cate_id")) {
                room.classId = c.p("cate_id");
            }
            return Reply.ok("修改成功");
        });
        s.on("Live.set_notice", c -> {
            Store.User me = c.me();
            Store.Room room = c.room("room_id");
            requireManager(room, me);
            room.notice = c.p("content");
            return Reply.ok("公告已更新");
        });
        s.on("Live.setRoomPass", c -> {
            Store.User me = c.me();
            Store.Room room = c.room("roomId");
            requireManager(room, me);
            if (!c.p("password").matches("\\d{4}")) {
                throw new Reply.Failure(400, "请输入4位数字密码");
            }
            room.password = c.p("password");
            return Reply.ok("房间已上锁");
        });
        s.on("Live.cancelRoomPass", c -> {
            Store.User me = c.me();
            Store.Room room = c.room("room_id");
            requireManager(room, me);
            room.password = "";
            return Reply.ok("房间已解锁");
        });
        s.on("Live.enterRoom", c -> {
            Store.User me = c.me();
            Store.Room room = c.store.room(c.p("roomId"));
            if (room == null) {
                return Reply.refuse(2, "房间不存在");
            }
            if (room.blacks.contains(me.id)) {
                return Reply.refuse(2, "你已被禁止进入该房间");
            }
            Long kicked = room.kickedUntil.get(me.id);
            if (kicked != null && kicked > Store.now()) {
                return Reply.refuse(2, "你已被踢出房间，请稍后再来");
            }
            if (!room.password.isEmpty() && !room.canManage(me.id) && !room.members.contains(me.id)) {
                if (!c.has("roomPass")) {
                    return Reply.refuse(1, "请输入房间密码");
                }
                if (!room.password.equals(c.p("roomPass"))) {
                    throw new Reply.Failure(400, "房间密码错误");
                }
            }
            for (Store.Room other : c.store.rooms.values()) {
                if (other != room && other.members.contains(me.id)) {
                    c.store.leave(other, me);
                }
            }
            room.members.add(me.id);
            me.currentRoom = room.id;
            me.visitedRooms.remove(room.id);
            me.visitedRooms.addFirst(room.id);
            while (me.visitedRooms.size() > 50) {
                me.visitedRooms.removeLast();
            }
            return Reply.ok("进入房间", Views.enterRoom(c.server.base(), c.store, room, me));
        });
        s.on("live.getRoom", c -> {
            Store.User me = c.me();
            return Reply.one(Views.enterRoom(c.server.base(), c.store, c.room("id"), me));
        });
        s.on("Live.quitRoom", c -> {
            Store.User me = c.me();
            Store.Room room = c.room("room_id");
            int seat = room.seatOf(me.id);
            c.store.leave(room, me);
            return Reply.ok("已退出房间", Json.obj("site_num", String.valueOf(seat), "type", seat > 0 ? 1 : 0,
                    "user_info", Json.obj("level", Views.level(me), "level_anchor", Views.charmLevel(me),
                            "user_nicename", me.nickname, "user_id", String.valueOf(me.id))));
        });
        s.on("Live.getUserLists", c -> {
            Store.User me = c.me();
            Store.Room room = c.room("room_id");
            return Reply.list(Views.users(c.server.base(), c.store, room.members, me));
        });
        s.on("Home.getLookRoomList", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (String id : me.visitedRooms) {
                Store.Room room = c.store.room(id);
                if (room != null) {
                    list.add(Views.room(c.server.base(), c.store, room, me));
                }
            }
            return Reply.list(list);
        });
        s.on("live.collectRoom", c -> {
            Store.User me = c.me();
            Store.Room room = c.room("id");
            boolean collect = !me.collectedRooms.remove(room.id);
            if (collect) {
                me.collectedRooms.add(room.id);
            }
            return Reply.ok(collect ? "收藏成功" : "已取消收藏", Json.obj("is_collect", collect ? "1" : "0"));
        });
        s.on("live.my_collect_room", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (String id : me.collectedRooms) {
                Store.Room room = c.store.room(id);
                if (room != null) {
                    list.add(Views.room(c.server.base(), c.store, room, me));
                }
            }
            return Reply.list(list);
        });
        s.on("home.getRoomList", c -> {
            Store.User me = c.me();
            String type = c.p("type");
            String keywords = c.p("keywords").toLowerCase();
            int page = 1;
            if (keywords.matches("\\d{1,3}")) {
                // a short number here is the list's page (room ids are longer)
                page = Integer.parseInt(keywords);
                keywords = "";
            }
            List<Store.Room> rooms = new ArrayList<>(c.store.rooms.values());
            rooms.sort((a, b) -> b.members.size() - a.members.size());
            List<Object> list = new ArrayList<>();
            for (Store.Room room : rooms) {
                boolean ofClass = type.isEmpty() || "0".equals(type) || type.equals(room.classId);
                boolean matches = keywords.isEmpty() || room.title.toLowerCase().contains(keywords) || room.id.equals(keywords);
                if (ofClass && matches) {
                    list.add(Views.room(c.server.base(), c.store, room, me));
                }
            }
            return Reply.one(Json.obj("room_list", Json.page(list, page, ROOM_PAGE)));
        });

        // ------------------------------------------------------------ seats
        s.on("live.set_mic", c -> {
            Store.User me = c.me();
            Object[] pair = roomAndOther(c, "room_id", "user_id");
            Store.Room room = (Store.Room) pair[0];
            Store.User target = c.store.user((String) pair[1]);
            if (target == null) {
                target = me;
            }
            int seat = room.seatOf(target.id);
            if (seat > 0) {
                if (target != me) {
                    requireManager(room, me);
                }
                room.seatMuted[seat] = !room.seatMuted[seat];
                return Reply.ok(room.seatMuted[seat] ? "已闭麦" : "已开麦", Json.obj("site_id", String.valueOf(seat),
                        "is_close_mic", room.seatMuted[seat] ? "1" : "0"));
            }
            if (!room.members.contains(target.id)) {
                throw new Reply.Failure(400, "请先进入房间");
            }
            if (!room.canManage(target.id)) {
                boolean apply = !room.applyQueue.remove(target.id);
                if (apply) {
                    room.applyQueue.add(target.id);
                }
                return Reply.ok(apply ? "已申请上麦，请等待房主同意" : "已取消申请", Json.obj("site_id", "0", "is_close_mic", "0"));
            }
            int free = room.freeSeat();
            if (free == 0) {
                throw new Reply.Failure(400, "麦位已满");
            }
            room.seats[free] = target.id;
            room.applyQueue.remove(target.id);
            return Reply.ok("上麦成功", Json.obj("site_id", String.valueOf(free), "is_close_mic", room.seatMuted[free] ? "1" : "0"));
        });
        s.on("live.user_apply_microphone_list", c -> {
            Store.User me = c.me();
            return Reply.list(Views.users(c.server.base(), c.store, c.room("room_id").applyQueue, me));
        });
        s.on("live.getEmbraceUserLists", c -> {
            Store.User me = c.me();
            Store.Room room = c.room("id");
            List<Integer> ids = new ArrayList<>();
            for (Integer id : room.members) {
                if (room.seatOf(id) == 0) {
                    ids.add(id);
                }
            }
            return Reply.list(Views.users(c.server.base(), c.store, ids, me));
        });
        s.on("Live.top_microphone", c -> {
            Store.User me = c.me();
            Object[] pair = roomAndOther(c, "room_id", "user_id");
            Store.Room room = (Store.Room) pair[0];
            requireManager(room, me);
            Store.User target = c.store.user((String) pair[1]);
            if (target == null || !room.members.contains(target.id)) {
                throw new Reply.Failure(400, "该用户不在房间内");
            }
            int seat = c.i("is_close", 0);
            if (seat < 1 || seat > Store.SEAT_COUNT || room.seats[seat] != 0 || room.seatLocked[seat]) {
                seat = room.freeSeat();
            }
            if (seat == 0) {
                throw new Reply.Failure(400, "麦位已满");
            }
            int old = room.seatOf(target.id);
            if (old > 0) {
                room.seats[old] = 0;
            }
            room.seats[seat] = target.id;
            room.applyQueue.remove(target.id);
            return Reply.ok("已抱上麦", Json.obj("is_microphone", "1", "site_id", String.valueOf(seat),
                    "user_info", userBrief(c.server.base(), c.store, target)));
        });
        s.on("Live.down_microphone", c -> {
            Store.User me = c.me();
            Object[] pair = roomAndOther(c, "room_id", "user_id");
            Store.Room room = (Store.Room) pair[0];
            Store.User target = c.store.user((String) pair[1]);
            if (target == null) {
                target = me;
            }
            if (target != me) {
                requireManager(room, me);
            }
            int seat = room.seatOf(target.id);
            if (seat == 0) {
                throw new Reply.Failure(400, "该用户不在麦上");
            }
            room.seats[seat] = 0;
            return Reply.ok("已下麦", Json.obj("is_microphone", "0", "site_id", String.valueOf(seat),
                    "user_info", userBrief(c.server.base(), c.store, target)));
        });
        s.on("Live.ban_microphone", c -> {
            Store.User me = c.me();
            Object[] pair = roomAndOther(c, "room_id", "user_id");
            Store.Room room = (Store.Room) pair[0];
            requireManager(room, me);
            String target = (String) pair[1];
            int seat = 0;
            if (target.matches("\\d") && Integer.parseInt(target) >= 1 && Integer.parseInt(target) <= Store.SEAT_COUNT) {
                seat = Integer.parseInt(target);
            } else if (c.store.user(target) != null) {
                seat = room.seatOf(c.store.user(target).id);
            }
            if (seat == 0) {
                throw new Reply.Failure(400, "麦位不存在");
            }
            // 1 lock the seat, 2 unlock it, 3 mute its microphone, 4 unmute it
            String action = c.p("is_close");
            String message;
            switch (action) {
                case "1":
                    room.seatLocked[seat] = true;
                    message = "已锁麦";
                    break;
                case "2":
                    room.seatLocked[seat] = false;
                    message = "已解锁";
                    break;
                case "3":
                    room.seatMuted[seat] = true;
                    message = "已禁麦";
                    break;
                default:
                    room.seatMuted[seat] = false;
                    message = "已解除禁麦";
                    break;
            }
            Store.User onSeat = c.store.users.get(room.seats[seat]);
            return Reply.ok(message, Json.obj("site_id", String.valueOf(seat), "type", action,
                    "user_info", onSeat == null ? null : userBrief(c.server.base(), c.store, onSeat)));
        });

        // ------------------------------------------------------------ moderation
        s.on("Live.setAdmin", c -> {
            Store.User me = c.me();
            Object[] pair = roomAndOther(c, "room_id", "user_id");
            Store.Room room = (Store.Room) pair[0];
            if (room.owner != me.id) {
                throw new Reply.Failure(403, "只有房主可以设置管理员");
            }
            Store.User target = c.store.user((String) pair[1]);
            if (target == null || target == me) {
                throw new Reply.Failure(400, "用户不存在");
            }
            boolean admin = !room.admins.remove(target.id);
            if (admin) {
                room.admins.add(target.id);
            }
            return Reply.ok(admin ? "已设为管理员" : "已取消管理员", Json.obj("type", admin ? 1 : 0,
                    "user_info", userBrief(c.server.base(), c.store, target)));
        });
        s.on("Live.getAdminList", c -> {
            Store.Room room = c.room("room_id");
            List<Object> list = new ArrayList<>();
            for (Integer id : room.admins) {
                Store.User user = c.store.users.get(id);
                list.add(Json.obj("id", String.valueOf(user.id), "user_id", String.valueOf(user.id),
                        "user_nicename", user.nickname, "sex", user.sex, "level", Views.level(user),
                        "avatar", Views.avatar(c.server.base(), user), "goodnum", "0"));
            }
            return Reply.list(list);
        });
        s.on("Live.setShutUp", c -> {
            Store.User me = c.me();
            Object[] pair = roomAndOther(c, "room_id", "user_id");
            Store.Room room = (Store.Room) pair[0];
            requireManager(room, me);
            Store.User target = c.store.user((String) pair[1]);
            if (target == null || target.id == room.owner) {
                throw new Reply.Failure(400, "不能禁言该用户");
            }
            boolean mute = "1".equals(c.p("shutup"));
            if (mute) {
                room.shutUp.add(target.id);
            } else {
                room.shutUp.remove(target.id);
            }
            return Reply.ok(mute ? "已禁言" : "已解除禁言", Json.obj("type", mute ? "1" : "2",
                    "to_user_info", userBrief(c.server.base(), c.store, target)));
        });
        s.on("Live.kicking", c -> {
            Store.User me = c.me();
            Object[] pair = roomAndOther(c, "room_id", "user_id");
            Store.Room room = (Store.Room) pair[0];
            requireManager(room, me);
            Store.User target = c.store.user((String) pair[1]);
            if (target == null || target.id == room.owner || target == me) {
                throw new Reply.Failure(400, "不能踢出该用户");
            }
            c.store.leave(room, target);
            room.kickedUntil.put(target.id, Store.now() + KICK_SECONDS);
            return Reply.ok("已踢出房间", Json.obj("is_kick", "1", "to_user_info", userBrief(c.server.base(), c.store, target)));
        });
        s.on("Live.setBlack", c -> {
            Store.User me = c.me();
            Object[] pair = roomAndOther(c, "room_id", "user_id");
            Store.Room room = (Store.Room) pair[0];
            requireManager(room, me);
            Store.User target = c.store.user((String) pair[1]);
            if (target == null || target.id == room.owner || target == me) {
                throw new Reply.Failure(400, "不能拉黑该用户");
            }
            boolean black = !room.blacks.remove(target.id);
            if (black) {
                room.blacks.add(target.id);
                c.store.leave(room, target);
            }
            return Reply.ok(black ? "已拉黑" : "已移出黑名单", Json.obj("is_kick", black ? "1" : "0",
                    "to_user_info", userBrief(c.server.base(), c.store, target)));
        });
        s.on("Live.getPop", c -> {
            Store.User me = c.me();
            Object[] pair = roomAndOther(c, "room_id", "user_id");
            Store.Room room = (Store.Room) pair[0];
            Store.User target = c.store.user((String) pair[1]);
            if (target == null) {
                throw new Reply.Failure(404, "用户不存在");
            }
            boolean manage = room.canManage(me.id) && target != me && target.id != room.owner;
            // the card's buttons offer the change: take up (1) or down, make admin (2) or normal (1), mute (2) or let speak (1)
            return Reply.one(Json.obj("button", Json.obj("is_admin_button", room.owner == me.id && target != me ? 1 : 0,
                    "is_button", manage ? 1 : 0, "is_microphone", room.seatOf(target.id) > 0 ? 0 : 1,
                    "set_admin", room.admins.contains(target.id) ? 1 : 2, "set_shutup", room.shutUp.contains(target.id) ? 1 : 2),
                    "user_info", Views.user(c.server.base(), c.store, target, me)));
        });

        // ------------------------------------------------------------ gifts, charm, effects, emoticons
        StandInServer.Service giftList = c -> {
            Store.User me = c.me();
            Store.Room room = c.has("room_id") ? c.store.room(c.p("room_id")) : null;
            List<Object> gifts = new ArrayList<>();
            List<Object> luxury = new ArrayList<>();
            for (String[] gift : Catalog.GIFTS) {
                Map<String, Object> json = Catalog.giftJson(c.server.base(), gift);
                json.put("giftcount", 0);
                json.put("isButton", 0);
                json.put("sid", 0);
                gifts.add(json);
                if ("1".equals(gift[3])) {
                    luxury.add(json);
                }
            }
            List<Object> bag = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : me.backpack.entrySet()) {
                String[] gift = Catalog.gift(entry.getKey());
                if (gift != null && entry.getValue() > 0) {
                    Map<String, Object> json = Catalog.giftJson(c.server.base(), gift);
                    json.put("giftcount", entry.getValue());
                    json.put("isButton", 0);
                    json.put("sid", 0);
                    bag.add(json);
                }
            }
            List<Object> users = new ArrayList<>();
            if (room != null) {
                for (int i = 1; i <= Store.SEAT_COUNT; i++) {
                    Store.User user = c.store.users.get(room.seats[i]);
                    if (user != null) {
                        users.add(Json.obj("site_id", i, "user_id", String.valueOf(user.id), "text", user.nickname,
                                "avatar", Views.avatar(c.server.base(), user), "isChecked", false));
                    }
                }
            }
            boolean manage = room != null && room.canManage(me.id);
            return Reply.one(Json.obj("randgiftlist", luxury, "giftlist", gifts, "type", c.has("category") ? c.p("category") : "1",
                    "giftlistbag", bag, "gift_users_list", users, "diamond", me.diamond,
                    "button", Json.obj("is_button", manage ? 1 : 0, "is_microphone", room != null && room.seatOf(me.id) > 0 ? 1 : 0,
                            "is_admin_button", room != null && room.owner == me.id ? 1 : 0, "set_admin", 0, "set_shutup", 0)));
        };
        s.on("Live.getGiftList", giftList);
        s.on("Live.getBoxList", giftList);
        s.on("Live.sendGift", RoomServices::sendGift);
        s.on("Live.reset_charm", c -> {
            Store.User me = c.me();
            Store.Room room = c.room("room_id");
            requireManager(room, me);
            room.charm.clear();
            room.votestotal = 0;
            return Reply.ok("魅力值已清空");
        });
        s.on("Home.roomCharmReset", c -> {
            Store.User me = c.me();
            Object[] pair = roomAndOther(c, "room_id", "user_id");
            Store.Room room = (Store.Room) pair[0];
            requireManager(room, me);
            Store.User target = c.store.user((String) pair[1]);
            if (target == null) {
                room.charm.clear();
                room.votestotal = 0;
            } else {
                Long gone = room.charm.remove(target.id);
                room.votestotal -= gone == null ? 0 : gone;
            }
            return Reply.ok("魅力值已清空");
        });
        s.on("Live.setGiftSpecial", c -> {
            Store.User me = c.me();
            me.closeSpecial = !me.closeSpecial;
            return Reply.ok(me.closeSpecial ? "已关闭礼物特效" : "已开启礼物特效", Json.obj("is_close_special", me.closeSpecial ? 1 : 0));
        });
        s.on("live.sendExpression", c -> {
            Store.User me = c.me();
            Object[] pair = roomAndOther(c, "room_id", "user_id");
            Store.Room room = (Store.Room) pair[0];
            String expression = c.p("expression_id");
            String[] found = null;
            for (String[] candidate : Catalog.EXPRESSIONS) {
                if (candidate[1].equals(expression)) {
                    found = candidate;
                }
            }
            if (found == null) {
                throw new Reply.Failure(404, "表情不存在");
            }
            int seat = room.seatOf(me.id);
            if (seat == 0 && room.owner != me.id) {
                throw new Reply.Failure(400, "上麦后才能发送表情");
            }
            return Reply.one(Json.obj("expression_id", found[0], "site_id", String.valueOf(seat),
                    "url", Catalog.animation(c.server.base(), "emoji_" + found[0])));
        });

        // ------------------------------------------------------------ music
        s.on("music.searchMusic", c -> {
            Store.User me = c.me();
            String keyword = c.p("title");
            int page = 1;
            if (keyword.matches("\\d{1,3}") && !c.p("id").matches("\\d*")) {
                page = Integer.parseInt(keyword);
                keyword = c.p("id");
            } else if (keyword.matches("\\d{1,3}") && c.p("id").isEmpty()) {
                page = Integer.parseInt(keyword);
                keyword = "";
            }
            List<Object> list = new ArrayList<>();
            for (String[] music : Catalog.MUSIC) {
                if (keyword.isEmpty() || music[1].contains(keyword) || music[2].contains(keyword) || music[0].equals(keyword)) {
                    list.add(Catalog.musicJson(c.server.base(), music, me.collectedMusic.contains(music[0])));
                }
            }
            return Reply.list(Json.page(list, page, ROOM_PAGE));
        });
        s.on("music.collectMusic", c -> {
            Store.User me = c.me();
            boolean known = false;
            for (String[] music : Catalog.MUSIC) {
                known |= music[0].equals(c.p("music_id"));
            }
            if (!known) {
                throw new Reply.Failure(404, "歌曲不存在");
            }
            boolean collect = !me.collectedMusic.remove(c.p("music_id"));
            if (collect) {
                me.collectedMusic.add(c.p("music_id"));
            }
            return Reply.ok(collect ? "已添加到我的音乐" : "已移除", Json.obj("iscollect", collect ? "1" : "0"));
        });
        s.on("music.getCollectMusicLists", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (String[] music : Catalog.MUSIC) {
                if (me.collectedMusic.contains(music[0])) {
                    list.add(Catalog.musicJson(c.server.base(), music, true));
                }
            }
            return Reply.list(list);
        });

        // ------------------------------------------------------------ invites, room data
        s.on("live.invite_fans", c -> {
            Store.User me = c.me();
            Store.Room room = c.room("roomId");
            if (me.invitesSent >= INVITES_PER_DAY) {
                throw new Reply.Failure(400, "今日邀请次数已用完");
            }
            me.invitesSent++;
            int sent = 0;
            for (Integer fan : SocialServices.fans(c.store, me)) {
                c.store.notices.add(new Store.Notice(c.store.newId(), fan, me.id, "official",
                        me.nickname + " 邀请你进入房间「" + room.title + "」(ID " + room.id + ")"));
                sent++;
            }
            return Reply.ok("已邀请 " + sent + " 位粉丝");
        });
        s.on("Live.getInviteCount", c -> Reply.one(Json.obj("count", String.valueOf(Math.max(0, INVITES_PER_DAY - c.me().invitesSent)))));
        s.on("live.get_room_exesel", c -> {
            Store.User me = c.me();
            Store.Room room = c.room("room_id");
            requireManager(room, me);
            long from = parseTime(c.p("stime"), 0);
            long to = parseTime(c.p("etime"), Long.MAX_VALUE);
            StringBuilder csv = new StringBuilder("time,sender,receiver,gift,count,diamonds\n");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (Store.GiftLog log : c.store.giftLogs) {
                if (room.id.equals(log.room) && log.time >= from && log.time <= to) {
                    String[] gift = Catalog.gift(log.giftId);
                    csv.append(format.format(new Date(log.time * 1000L))).append(',').append(log.from).append(',')
                            .append(log.to).append(',').append(gift == null ? log.giftId : gift[1]).append(',')
                            .append(log.num).append(',').append(log.coin).append('\n');
                }
            }
            String url = c.server.saveFile(new Call.Upload("room_" + room.id + ".csv", "text/csv",
                    csv.toString().getBytes(StandardCharsets.UTF_8)));
            return Reply.one(Json.obj("host", url));
        });
    }

    /** Seconds from "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss" or a number of seconds. */
    static long parseTime(String value, long fallback) {
        if (value.matches("\\d{9,11}")) {
            return Long.parseLong(value);
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                long seconds = new SimpleDateFormat(pattern).parse(value).getTime() / 1000L;
                return pattern.length() == 10 && fallback == Long.MAX_VALUE ? seconds + 24 * 3600 - 1 : seconds;
            } catch (java.text.ParseException e) {
                // next pattern
            }
        }
        return fallback;
    }

    /** Live.sendGift: debit the sender (diamonds or backpack), credit each receiver's charm, log for the rankings. */
    private static Reply sendGift(Call c) {
        Store.User me = c.me();
        Store.Room room = c.room("room_id");
        String[] gift = Catalog.gift(c.p("gift_id"));
        if (gift == null) {
            throw new Reply.Failure(404, "礼物不存在");
        }
        int num = c.i("num", 1);
        if (num < 1) {
            throw new Reply.Failure(400, "数量错误");
        }
        Map<Integer, Store.User> receivers = new LinkedHashMap<>();
        for (String id : c.p("touid").split(",")) {
            Store.User user = c.store.user(id);
            if (user != null && user != me) {
                receivers.put(user.id, user);
            }
        }
        if (receivers.isEmpty() && room.owner != me.id) {
            receivers.put(room.owner, c.store.users.get(room.owner));
        }
        if (receivers.isEmpty()) {
            throw new Reply.Failure(400, "请选择送礼对象");
        }
        int price = Integer.parseInt(gift[2]);
        long totalCount = (long) num * receivers.size();
        long cost = price * totalCount;
        // "1" a diamond gift, "2" one from the backpack, "3" a box gift (Live.getBoxList), paid in diamonds
        boolean fromBag = "2".equals(c.p("giftids")) || "bag".equals(c.p("giftids"));
        if (fromBag) {
            Integer have = me.backpack.get(gift[0]);
            if (have == null || have < totalCount) {
                throw new Reply.Failure(400, "背包礼物数量不足");
            }
            me.backpack.put(gift[0], (int) (have - totalCount));
        } else {
            if (me.diamond < cost) {
                throw new Reply.Failure(400, "钻石不足，请先充值");
            }
            me.diamond -= cost;
        }
        me.consumption += cost;
        long perReceiver = (long) price * num;
        List<Object> accepted = new ArrayList<>();
        List<Object> giftInfo = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (Store.User receiver : receivers.values()) {
            receiver.votestotal += perReceiver;
            receiver.charmTotal += perReceiver;
            Integer wall = receiver.giftWall.get(gift[0]);
            receiver.giftWall.put(gift[0], (wall == null ? 0 : wall) + num);
            Long charm = room.charm.get(receiver.id);
            room.charm.put(receiver.id, (charm == null ? 0 : charm) + perReceiver);
            room.votestotal += perReceiver;
            Store.GiftLog log = new Store.GiftLog();
            log.from = me.id;
            log.to = receiver.id;
            log.room = room.id;
            log.giftId = gift[0];
            log.num = num;
            log.coin = perReceiver;
            log.time = Store.now();
            c.store.giftLogs.add(log);
            if ("1".equals(gift[3])) {
                c.store.headlines.add(0, headline(c, room.id, me, receiver, gift, num, "1", ""));
                announce(c, me, gift, num, me.nickname + " 送给 " + receiver.nickname + " " + gift[1] + "×" + num);
            }
            accepted.add(Json.obj("user_id", String.valueOf(receiver.id), "user_nicename", receiver.nickname,
                    "avatar", Views.avatar(c.server.base(), receiver), "votestotal", Json.str(room.charm.get(receiver.id))));
            Map<String, Object> info = Catalog.giftJson(c.server.base(), gift);
            info.put("needcoin", gift[2]);
            info.put("swftype", String.valueOf(info.get("swftype")));
            info.put("sid", room.seatOf(receiver.id));
            info.put("touid", String.valueOf(receiver.id));
            info.put("show_type", "1".equals(gift[3]) ? "1" : "0");
            giftInfo.add(info);
            names.append(names.length() == 0 ? "" : ",").append(receiver.nickname);
        }
        Map<String, Object> sender = Json.obj("user_id", String.valueOf(me.id), "user_nicename", me.nickname,
                "level", Views.level(me), "level_anchor", Views.charmLevel(me), "avatar", Views.avatar(c.server.base(), me),
                "diamond", Json.str(me.diamond));
        Map<String, Object> info = Json.obj("isnew", (Integer) Views.isNew(me).get("is_new"), "avatar", Views.avatar(c.server.base(), me),
                "user_nicename", me.nickname, "level", Views.level(me), "room_id", room.id, "level_anchor", Views.charmLevel(me),
                "user_id", String.valueOf(me.id), "sex", me.sex, "user_auth", Views.userAuth(room, me.id), "liangname", "",
                "touid", c.p("touid"), "tonickname", names.toString(), "swf", "1".equals(gift[3]) ? Catalog.animation(c.server.base(), "gift_anim_" + gift[0]) : "",
                "swftype", "1".equals(gift[3]) ? 1 : 0, "gift_info", giftInfo, "send_user_info", sender,
                "giftcount", String.valueOf(num), "accept_users_list", accepted, "giftname", gift[1], "needcoin", gift[2],
                "show_type", "1".equals(gift[3]) ? "1" : "0", "is_raffle_inform", price >= 520 ? "1" : "0");
        return Reply.ok("赠送成功", info);
    }

    /** A system message to everyone (the system message list is the same for all users). */
    static void announce(Call c, Store.User from, String[] gift, int count, String text) {
        Store.Notice notice = new Store.Notice(c.store.newId(), 0, from.id, "sys", text);
        notice.giftName = gift[1];
        notice.giftIcon = Catalog.image(c.server.base(), "gift_" + gift[0]);
        notice.giftCount = String.valueOf(count);
        c.store.notices.add(notice);
    }

    /** A headline entry (HeadlineBean): msg_type "1" gift, "2" bottle prize. */
    static Map<String, Object> headline(Call c, String roomId, Store.User from, Store.User to, String[] gift, int count,
                                        String type, String bottleType) {
        return Json.obj("room_id", roomId, "bottle_type", bottleType, "gifticon", Catalog.image(c.server.base(), "gift_" + gift[0]),
                "touid", to == null ? "" : String.valueOf(to.id), "uid", String.valueOf(from.id), "giftname", gift[1],
                "user_nicename", from.nickname, "to_user_nicename", to == null ? "" : to.nickname,
                "avatar", Views.avatar(c.server.base(), from), "to_avatar", to == null ? "" : Views.avatar(c.server.base(), to),
                "giftcount", String.valueOf(count), "msg_type", type, "addtime", String.valueOf(Store.now()));
    }
}
