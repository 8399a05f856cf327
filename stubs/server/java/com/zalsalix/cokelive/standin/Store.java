// Stand-in server: the in-memory store of the app server's stand-in (users, codes, rooms, gifts, money, posts).
package com.zalsalix.cokelive.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    static final int SEAT_COUNT = 8;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    /** Codes sent by SMS, by purpose + ":" + mobile. */
    final Map<String, String> smsCodes = new HashMap<>();
    final List<GiftLog> giftLogs = new ArrayList<>();
    final List<Map<String, Object>> headlines = new ArrayList<>();
    final List<Square> squares = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Transfer> transfers = new ArrayList<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    final List<Prize> raffleLogs = new ArrayList<>();
    final List<Prize> dialLogs = new ArrayList<>();
    final Map<String, Set<Integer>> squareLikes = new HashMap<>();
    final Random random = new Random();

    private int nextUserId = 10001;
    private int nextRoomId = 100001;
    private int nextId = 1;

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ---------------------------------------------------------------- users

    User createUser(String mobile) {
        User user = new User();
        user.id = nextUserId++;
        user.mobile = mobile == null ? "" : mobile;
        user.nickname = "用户" + user.id;
        user.created = now();
        user.inviteCode = Integer.toString(user.id * 7 + 100000, 36).toUpperCase();
        users.put(user.id, user);
        notices.add(new Notice(newId(), user.id, 0, "official", "欢迎来到语音直播间，祝你玩得开心！"));
        return user;
    }

    User user(String id) {
        try {
            User user = users.get(Integer.parseInt(id.trim()));
            return user == null || user.deleted ? null : user;
        } catch (RuntimeException e) {
            return null;
        }
    }

    User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (!user.deleted && !mobile.isEmpty() && mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    User userByOpenId(String type, String openid) {
        for (User user : users.values()) {
            if (!user.deleted && !openid.isEmpty() && openid.equals(user.openIds.get(type))) {
                return user;
            }
        }
        return null;
    }

    User userByToken(String uid, String token) {
        User user = user(uid);
        return user != null && user.token != null && user.token.equals(token) ? user : null;
    }

    /** A fresh session token for the user (the old one stops working). */
    String signIn(User user) {
        user.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        user.lastLogin = now();
        user.logins++;
        return user.token;
    }

    /** Stores and returns a new 6-digit code for the mobile. */
    String newSmsCode(String purpose, String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(purpose + ":" + mobile, code);
        return code;
    }

    /** Whether the code matches the one sent; a matching code is used up. */
    boolean useSmsCode(String purpose, String mobile, String code) {
        String sent = smsCodes.get(purpose + ":" + mobile);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(purpose + ":" + mobile);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- rooms

    Room createRoom(User owner) {
        Room room = new Room();
        room.id = String.valueOf(nextRoomId++);
        room.owner = owner.id;
        room.created = now();
        rooms.put(room.id, room);
        return room;
    }

    Room room(String id) {
        return id == null ? null : rooms.get(id.trim());
    }

    Room roomOf(User owner) {
        for (Room room : rooms.values()) {
            if (room.owner == owner.id) {
                return room;
            }
        }
        return null;
    }

    /** Takes the user out of the room: member list, seat, apply queue. */
    void leave(Room room, User user) {
        room.members.remove(user.id);
        room.applyQueue.remove(user.id);
        int seat = room.seatOf(user.id);
        if (seat > 0) {
            room.seats[seat] = 0;
        }
        if (room.id.equals(user.currentRoom)) {
            user.currentRoom = "";
        }
    }

    // ---------------------------------------------------------------- levels

    static int wealthLevel(long consumption) {
        return Math.min(60, 1 + (int) Math.sqrt(consumption / 100.0));
    }

    static int charmLevel(long charm) {
        return Math.min(60, 1 + (int) Math.sqrt(charm / 100.0));
    }

    // ---------------------------------------------------------------- records

    static final class User {
        int id;
        String mobile = "";
        String token;
        final Map<String, String> openIds = new HashMap<>();
        String nickname = "";
        String avatar = "";
        String sex = "1";
        String age = "18";
        String birthday = "";
        String city = "";
        String province = "";
        String signature = "";
        String realName = "";
        final List<String[]> photos = new ArrayList<>();
        /** 0 none, 1 verified. */
        int authStatus;
        String cerNo = "";
        long diamond;
        /** Charm received, withdrawable as coin. */
        long votestotal;
        /** Charm received in all (for the anchor level and charm ranking). */
        long charmTotal;
        /** Diamonds spent (wealth). */
        long consumption;
        boolean infoSet;
        String patriarchPin = "";
        String inviteCode = "";
        String invitedBy = "";
        long created;
        long lastLogin;
        int logins;
        boolean deleted;
        boolean closeSpecial;
        String currentRoom = "";
        long readCommentsUntil;
        long readNoticesUntil;
        final Set<Integer> follows = new LinkedHashSet<>();
        final Set<Integer> blacks = new LinkedHashSet<>();
        final Map<String, Integer> backpack = new LinkedHashMap<>();
        final Map<String, Integer> giftWall = new LinkedHashMap<>();
        /** Corkscrews held: one count for every bottle, as the bottle dialogs show it; an opening takes the bottle's number. */
        int corkscrews;
        int luckyValue;
        /** Shop items owned: item id -> time bought. */
        final Map<String, Long> items = new LinkedHashMap<>();
        String mountId = "";
        String frameId = "";
        final Set<String> collectedRooms = new LinkedHashSet<>();
        final LinkedList<String> visitedRooms = new LinkedList<>();
        final Set<String> collectedMusic = new LinkedHashSet<>();
        int invitesSent;
    }

    static final class Room {
        String id;
        int owner;
        String title = "";
        String notice = "";
        String thumb = "";
        String background = "";
        String classId = "1";
        String password = "";
        String type = "0";
        long created;
        boolean closedMic;
        final Set<Integer> members = new LinkedHashSet<>();
        final int[] seats = new int[SEAT_COUNT + 1];
        final boolean[] seatMuted = new boolean[SEAT_COUNT + 1];
        final boolean[] seatLocked = new boolean[SEAT_COUNT + 1];
        final Set<Integer> applyQueue = new LinkedHashSet<>();
        final Set<Integer> admins = new LinkedHashSet<>();
        final Set<Integer> shutUp = new LinkedHashSet<>();
        final Set<Integer> blacks = new LinkedHashSet<>();
        final Map<Integer, Long> kickedUntil = new HashMap<>();
        /** Room charm per receiver since the last reset. */
        final Map<Integer, Long> charm = new LinkedHashMap<>();
        long votestotal;

        int seatOf(int userId) {
            for (int i = 1; i <= SEAT_COUNT; i++) {
                if (seats[i] == userId) {
                    return i;
                }
            }
            return 0;
        }

        int freeSeat() {
            for (int i = 1; i <= SEAT_COUNT; i++) {
                if (seats[i] == 0 && !seatLocked[i]) {
                    return i;
                }
            }
            return 0;
        }

        boolean canManage(int userId) {
            return userId == owner || admins.contains(userId);
        }
    }

    static final class GiftLog {
        int from;
        int to;
        String room;
        String giftId;
        int num;
        long coin;
        long time;
    }

    static final class Square {
        String id;
        int uid;
        String type = "";
        String link = "";
        String describe = "";
        String area = "";
        String lat = "0";
        String lon = "0";
        String showArea = "0";
        String img = "";
        long time;
    }

    static final class Comment {
        String id;
        String squareId;
        int uid;
        String pid = "0";
        int toUid;
        String content = "";
        long time;
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    /** A system or official message to one user (0 = everyone). */
    static final class Notice {
        final String id;
        final int to;
        final int from;
        final String kind;
        final String content;
        final long time = now();
        String giftName = "";
        String giftIcon = "";
        String giftCount = "";

        Notice(String id, int to, int from, String kind, String content) {
            this.id = id;
            this.to = to;
            this.from = from;
            this.kind = kind;
            this.content = content;
        }
    }

    /** A recharge order: unpaid until a test marks it paid. */
    static final class Order {
        String id;
        int uid;
        String channel;
        String fee;
        long diamonds;
        boolean paid;
        long time;
    }

    static final class Withdrawal {
        String id;
        int uid;
        long amount;
        String account;
        String status = "0";
        long time;
    }

    static final class Transfer {
        int from;
        int to;
        long amount;
        long time;
    }

    /** A prize won (bottle or turntable). */
    static final class Prize {
        String id;
        int uid;
        String giftId;
        int count;
        long value;
        String kind = "";
        long time;
    }
}
