// Stand-in server: the app server's social calls (follows, fans, friends, blacklist, search, square posts, messages).
package com.zalsalix.cokelive.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class SocialServices {

    static final int USER_PAGE = 50;
    static final int SQUARE_PAGE = 10;

    private SocialServices() {
    }

    static void register(StandInServer s) {
        // ------------------------------------------------------------ follows, fans, friends, blacklist
        s.on("user.setAttent", c -> {
            Store.User me = c.me();
            Store.User target = c.user("touid");
            if (target == me) {
                throw new Reply.Failure(400, "不能关注自己");
            }
            boolean follow = !me.follows.remove(target.id);
            if (follow) {
                me.follows.add(target.id);
            }
            return Reply.ok(follow ? "关注成功" : "已取消关注", Json.obj("isattent", follow ? "1" : "0"));
        });
        s.on("User.getFollowsList", c -> {
            Store.User me = c.me();
            List<Integer> ids = new ArrayList<>(me.follows);
            Collections.reverse(ids);
            return Reply.list(Json.page(Views.users(c.server.base(), c.store, ids, me), c.page(), USER_PAGE));
        });
        s.on("User.getFansList", c -> {
            Store.User me = c.me();
            return Reply.list(Json.page(Views.users(c.server.base(), c.store, fans(c.store, me), me), c.page(), USER_PAGE));
        });
        s.on("User.getFriendList", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (Integer id : fans(c.store, me)) {
                Store.User user = c.store.users.get(id);
                if (me.follows.contains(id)) {
                    list.add(Json.obj("touid", String.valueOf(user.id), "user_nicename", user.nickname,
                            "avatar_thumb", Views.avatar(c.server.base(), user), "firstLetter", "", "pinyin", ""));
                }
            }
            return Reply.list(list);
        });
        s.on("User.setBlack", c -> {
            Store.User me = c.me();
            Store.User target = c.user("user_id");
            // "0" removes; "1" on a user already in the list removes too (the blacklist screen sends "1")
            if ("0".equals(c.p("black_id")) || me.blacks.contains(target.id)) {
                me.blacks.remove(target.id);
                return Reply.ok("已移出黑名单");
            }
            me.blacks.add(target.id);
            me.follows.remove(target.id);
            return Reply.ok("已加入黑名单");
        });
        s.on("User.getBlackList", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (Integer id : me.blacks) {
                Store.User user = c.store.users.get(id);
                list.add(Json.obj("user_id", String.valueOf(user.id),
                        "avatar", Views.avatar(c.server.base(), user), "user_nicename", user.nickname,
                        "signature", user.signature, "age", Views.age(user), "sex", user.sex));
            }
            return Reply.list(Json.page(list, c.page(), USER_PAGE));
        });
        s.on("User.CheckBeforeSend", c -> {
            Store.User me = c.me();
            Store.Room room = c.store.room(c.p("room_id"));
            if (room != null) {
                // before a room chat message: refused while the sender is muted in that room
                if (room.shutUp.contains(me.id)) {
                    throw new Reply.Failure(403, "你已被禁言");
                }
                return Reply.ok("");
            }
            Store.User target = c.store.user(c.p("room_id"));
            if (target == null) {
                return Reply.refuse(2, "用户不存在");
            }
            if (target.blacks.contains(me.id)) {
                return Reply.refuse(1, "对方已将你拉黑");
            }
            if (me.blacks.contains(target.id)) {
                return Reply.refuse(1, "你已将对方拉黑");
            }
            return Reply.ok(me.follows.contains(target.id) ? "1" : "0");
        });
        s.on("User.userRecm", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (Store.User user : c.store.users.values()) {
                if (user != me && !user.deleted && user.token != null && !me.blacks.contains(user.id)) {
                    list.add(Json.obj("id", String.valueOf(user.id), "avatar", Views.avatar(c.server.base(), user),
                            "user_nicename", user.nickname,
                            "tag", c.store.roomOf(user) != null || !user.currentRoom.isEmpty() ? "recm" : "new"));
                }
            }
            return Reply.ok("", list.size() > 20 ? list.subList(0, 20) : list);
        });
        s.on("Home.search", c -> {
            Store.User me = c.me();
            String keyword = c.p("keywords");
            int page = 1;
            if (keyword.matches("\\d{1,3}") && !c.p("room").isEmpty()) {
                page = Integer.parseInt(keyword);
                keyword = c.p("room");
            }
            String key = keyword.toLowerCase(Locale.ROOT);
            List<Object> rooms = new ArrayList<>();
            List<Object> users = new ArrayList<>();
            if (!key.isEmpty()) {
                for (Store.Room room : c.store.rooms.values()) {
                    if (room.id.equals(key) || room.title.toLowerCase(Locale.ROOT).contains(key)) {
                        rooms.add(Json.obj("id", room.id, "channelName", "room_" + room.id,
                                "is_live_pass", room.password.isEmpty() ? "0" : "1",
                                "islive", room.members.isEmpty() ? "0" : "1", "live_class_name", Views.className(room.classId),
                                "liveid", String.valueOf(room.owner), "num", room.members.size(), "thumb", room.thumb,
                                "title", room.title));
                    }
                }
                for (Store.User user : c.store.users.values()) {
                    if (!user.deleted && (String.valueOf(user.id).equals(key)
                            || user.nickname.toLowerCase(Locale.ROOT).contains(key))) {
                        users.add(Json.obj("avatar", Views.avatar(c.server.base(), user), "goodnum", String.valueOf(user.id),
                                "id", String.valueOf(user.id), "isattention", me.follows.contains(user.id) ? "1" : "0",
                                "level", Views.level(user), "level_anchor", Views.charmLevel(user),
                                "user_nicename", user.nickname, "sex", user.sex, "signature", user.signature,
                                "votestotal", Json.str(user.charmTotal)));
                    }
                }
            }
            return Reply.one(Json.obj("room_list", Json.page(rooms, page, USER_PAGE),
                    "user_list", Json.page(users, page, USER_PAGE)));
        });

        // ------------------------------------------------------------ square
        s.on("square.add", c -> {
            Store.User me = c.me();
            if (c.p("describe").isEmpty() && c.p("img").isEmpty() && c.p("link").isEmpty()) {
                throw new Reply.Failure(400, "请输入内容");
            }
            Store.Square square = new Store.Square();
            square.id = c.store.newId();
            square.uid = me.id;
            square.type = c.p("type");
            square.link = c.p("link");
            square.describe = c.p("describe");
            square.area = c.p("area");
            square.lat = c.p("lat");
            square.lon = c.p("lon");
            square.showArea = c.p("show_area");
            square.img = c.p("img");
            square.time = Store.now();
            c.store.squares.add(0, square);
            return Reply.ok("发布成功");
        });
        s.on("square.index", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (Store.Square square : c.store.squares) {
                if (!me.blacks.contains(square.uid)) {
                    list.add(square(c, square, me));
                }
            }
            return Reply.list(Json.page(list, c.page(), SQUARE_PAGE));
        });
        s.on("square.byuser", c -> {
            Store.User me = c.me();
            Store.User user = c.user("user_id");
            List<Object> list = new ArrayList<>();
            for (Store.Square square : c.store.squares) {
                if (square.uid == user.id) {
                    list.add(square(c, square, me));
                }
            }
            return Reply.list(Json.page(list, c.page(), SQUARE_PAGE));
        });
        s.on("square.info", c -> {
            Store.User me = c.me();
            Store.Square square = findSquare(c.store, c.p("id"));
            if (square == null) {
                throw new Reply.Failure(404, "动态已删除");
            }
            return Reply.one(square(c, square, me));
        });
        s.on("square.del", c -> {
            Store.User me = c.me();
            Store.Square square = findSquare(c.store, c.p("id"));
            if (square == null || square.uid != me.id) {
                throw new Reply.Failure(400, "只能删除自己的动态");
            }
            c.store.squares.remove(square);
            c.store.comments.removeIf(comment -> comment.squareId.equals(square.id));
            return Reply.ok("删除成功");
        });
        s.on("square.zan", c -> {
            Store.User me = c.me();
            Set<Integer> likes;
            if ("comment".equals(c.p("user_id"))) {
                Store.Comment comment = findComment(c.store, c.p("square_id"));
                if (comment == null) {
                    throw new Reply.Failure(400, "评论不存在");
                }
                likes = comment.likes;
            } else {
                if (findSquare(c.store, c.p("square_id")) == null) {
                    throw new Reply.Failure(400, "动态已删除");
                }
                likes = squareLikes(c.store, c.p("square_id"));
            }
            boolean liked = !likes.remove(me.id);
            if (liked) {
                likes.add(me.id);
            }
            return Reply.ok(liked ? "点赞成功" : "已取消点赞");
        });
        s.on("square.commentAdd", c -> {
            Store.User me = c.me();
            Store.Square square = findSquare(c.store, c.p("id"));
            if (square == null) {
                throw new Reply.Failure(400, "动态已删除");
            }
            if (c.p("textContent").isEmpty()) {
                throw new Reply.Failure(400, "请输入评论内容");
            }
            Store.Comment comment = new Store.Comment();
            comment.id = c.store.newId();
            comment.squareId = square.id;
            comment.uid = me.id;
            Store.Comment parent = findComment(c.store, c.p("to_uid"));
            comment.pid = parent == null ? "0" : parent.id;
            Store.User to = c.store.user(c.p("source"));
            comment.toUid = to != null ? to.id : parent != null ? parent.uid : square.uid;
            comment.content = c.p("textContent");
            comment.time = Store.now();
            c.store.comments.add(comment);
            return Reply.ok("评论成功");
        });
        s.on("square.commentDel", c -> {
            Store.User me = c.me();
            Store.Comment comment = findComment(c.store, c.p("id"));
            Store.Square square = comment == null ? null : findSquare(c.store, comment.squareId);
            if (comment == null || (comment.uid != me.id && (square == null || square.uid != me.id))) {
                throw new Reply.Failure(400, "无权删除该评论");
            }
            c.store.comments.removeIf(other -> other == comment || other.pid.equals(comment.id));
            return Reply.ok("删除成功");
        });
        s.on("square.recomment", c -> {
            Store.User me = c.me();
            String id = c.p("square_id");
            boolean ofSquare = findSquare(c.store, id) != null;
            List<Object> list = new ArrayList<>();
            for (Store.Comment comment : c.store.comments) {
                if (ofSquare ? comment.squareId.equals(id) && "0".equals(comment.pid) : comment.pid.equals(id)) {
                    list.add(comment(c, comment, me));
                }
            }
            return Reply.list(Json.page(list, Math.max(1, c.i("comment_id", 1)), SQUARE_PAGE));
        });
        s.on("square.commentMy", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (int i = c.store.comments.size() - 1; i >= 0; i--) {
                Store.Comment comment = c.store.comments.get(i);
                Store.Square square = findSquare(c.store, comment.squareId);
                if (comment.uid != me.id && square != null && (comment.toUid == me.id || square.uid == me.id)) {
                    Map<String, Object> json = comment(c, comment, me);
                    json.put("user_nicename", json.get("nickname"));
                    json.put("square", square(c, square, me));
                    list.add(json);
                }
            }
            me.readCommentsUntil = Store.now();
            return Reply.list(Json.page(list, c.page(), SQUARE_PAGE));
        });
        s.on("square.unReadNum", c -> {
            Store.User me = c.me();
            int comments = 0;
            for (Store.Comment comment : c.store.comments) {
                Store.Square square = findSquare(c.store, comment.squareId);
                if (comment.uid != me.id && comment.time > me.readCommentsUntil && square != null
                        && (comment.toUid == me.id || square.uid == me.id)) {
                    comments++;
                }
            }
            int notices = 0;
            for (Store.Notice notice : c.store.notices) {
                if ((notice.to == me.id || notice.to == 0) && notice.time > me.readNoticesUntil) {
                    notices++;
                }
            }
            return Reply.one(Json.obj("unReadCommentNum", String.valueOf(comments), "unMsgPostReadNum", String.valueOf(notices)));
        });

        // ------------------------------------------------------------ messages
        s.on("User.getSysMsg", c -> {
            List<Object> list = new ArrayList<>();
            for (int i = c.store.notices.size() - 1; i >= 0; i--) {
                Store.Notice notice = c.store.notices.get(i);
                if ("sys".equals(notice.kind) && notice.to == 0) {
                    Store.User from = c.store.users.get(notice.from);
                    list.add(Json.obj("uid", String.valueOf(notice.from),
                            "avatar", from == null ? "" : Views.avatar(c.server.base(), from),
                            "user_nicename", from == null ? "系统消息" : from.nickname, "gifticon", notice.giftIcon,
                            "giftcount", notice.giftCount, "msg_type", notice.giftName.isEmpty() ? "0" : "1",
                            "giftname", notice.giftName, "bottle_type", "", "addtime", Json.str(notice.time),
                            "msg", notice.content));
                }
            }
            return Reply.list(Json.page(list, c.page(), SQUARE_PAGE));
        });
        s.on("User.getMsgpost", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (int i = c.store.notices.size() - 1; i >= 0; i--) {
                Store.Notice notice = c.store.notices.get(i);
                if ("official".equals(notice.kind) && (notice.to == 0 || notice.to == me.id)) {
                    list.add(Json.obj("content", notice.content, "update_time", Json.str(notice.time)));
                }
            }
            me.readNoticesUntil = Store.now();
            return Reply.list(list);
        });
        s.on("User.deletedUnRead", c -> {
            Store.User me = c.me();
            me.readNoticesUntil = Store.now();
            me.readCommentsUntil = Store.now();
            return Reply.ok("已清除未读消息");
        });
    }

    static List<Integer> fans(Store store, Store.User me) {
        List<Integer> ids = new ArrayList<>();
        for (Store.User user : store.users.values()) {
            if (!user.deleted && user.follows.contains(me.id)) {
                ids.add(user.id);
            }
        }
        Collections.reverse(ids);
        return ids;
    }

    static Set<Integer> squareLikes(Store store, String squareId) {
        Set<Integer> likes = store.squareLikes.get(squareId);
        if (likes == null) {
            likes = new LinkedHashSet<>();
            store.squareLikes.put(squareId, likes);
        }
        return likes;
    }

    static Store.Square findSquare(Store store, String id) {
        for (Store.Square square : store.squares) {
            if (square.id.equals(id)) {
                return square;
            }
        }
        return null;
    }

    static Store.Comment findComment(Store store, String id) {
        for (Store.Comment comment : store.comments) {
            if (comment.id.equals(id)) {
                return comment;
            }
        }
        return null;
    }

    /** SquareListEntity. */
    static Map<String, Object> square(Call c, Store.Square square, Store.User viewer) {
        Store.User user = c.store.users.get(square.uid);
        Set<Integer> likes = squareLikes(c.store, square.id);
        int comments = 0;
        for (Store.Comment comment : c.store.comments) {
            if (comment.squareId.equals(square.id)) {
                comments++;
            }
        }
        boolean video = "video".equals(square.type);
        // a post's pictures come as its link (PublishActivity); a video's img is its cover
        return Json.obj("id", square.id, "uid", String.valueOf(square.uid), "type", square.type, "status", "1",
                "createtime", Json.str(square.time), "deletetime", "0", "describe", square.describe, "img", video ? square.img : square.link,
                "area", square.area, "property", "", "lat", square.lat, "lon", square.lon,
                "video", video ? square.link : "", "audio", "", "zan", String.valueOf(likes.size()),
                "ifzan", viewer != null && likes.contains(viewer.id) ? 1 : 0, "comment", String.valueOf(comments),
                "user", user == null ? null : Views.user(c.server.base(), c.store, user, viewer),
                "commentList", new ArrayList<Object>(), "show_area", square.showArea,
                "is_new", user == null ? Json.obj("is_new", 0, "new_thumb", "") : Views.isNew(user));
    }

    /** CommentEntity. */
    static Map<String, Object> comment(Call c, Store.Comment comment, Store.User viewer) {
        Store.User user = c.store.users.get(comment.uid);
        Store.User to = c.store.users.get(comment.toUid);
        int replies = 0;
        for (Store.Comment other : c.store.comments) {
            if (other.pid.equals(comment.id)) {
                replies++;
            }
        }
        Store.Square square = findSquare(c.store, comment.squareId);
        return Json.obj("id", comment.id, "uid", String.valueOf(comment.uid), "sid", comment.squareId,
                "nickname", user == null ? "" : user.nickname, "pid", comment.pid, "content", comment.content,
                "ip", "", "createtime", Json.str(comment.time), "deletetime", "0", "status", "1",
                "avatar", user == null ? "" : Views.avatar(c.server.base(), user),
                "tonickname", to == null ? "" : to.nickname, "type", square == null ? "" : square.type,
                "zan", String.valueOf(comment.likes.size()), "re_num", String.valueOf(replies),
                "ifzan", viewer != null && comment.likes.contains(viewer.id) ? 1 : 0,
                // a comment on the post itself names nobody; a reply names whom it answers
                "atname", to == null || "0".equals(comment.pid) ? "" : to.nickname,
                "atid", to == null || "0".equals(comment.pid) ? "" : String.valueOf(to.id));
    }
}
