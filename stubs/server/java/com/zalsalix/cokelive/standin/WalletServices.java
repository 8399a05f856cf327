// Stand-in server: the app server's wallet, recharge, withdrawal, transfer, bottle, turntable, shop and ranking calls.
package com.zalsalix.cokelive.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WalletServices {

    static final int RECORD_PAGE = 50;

    private WalletServices() {
    }

    static void register(StandInServer s) {
        // ------------------------------------------------------------ wallet
        s.on("User.getBalance", c -> {
            Store.User me = c.me();
            List<Object> rules = new ArrayList<>();
            for (String[] rule : Catalog.RECHARGE) {
                rules.add(Json.obj("id", rule[0], "money", rule[1]));
            }
            return Reply.one(Json.obj("aliapp_key_android", "standin-dummy", "aliapp_partner", "standin-dummy",
                    "aliapp_seller_id", "standin-dummy", "aliapp_switch", "1", "rules", rules,
                    "votestotal", Json.str(me.votestotal), "diamond", Json.str(me.diamond),
                    "rate", String.valueOf(Catalog.DIAMONDS_PER_YUAN), "sifang_name", "", "sifang_switch", "0",
                    "wx_appid", "standin-dummy", "wx_appsecret", "standin-dummy", "wx_key", "standin-dummy",
                    "wx_mchid", "standin-dummy", "wx_switch", "1"));
        });
        s.on("Charge.getAliPay", c -> {
            Store.Order order = order(c, "alipay");
            return Reply.one(Json.obj("order_id", order.id, "order_info", "standin_order=" + order.id + "&total_fee=" + order.fee,
                    "orderInfo", "standin_order=" + order.id + "&total_fee=" + order.fee));
        });
        s.on("Charge.getWxOrder", c -> {
            Store.Order order = order(c, "wxpay");
            return Reply.one(Json.obj("appid", "standin-dummy", "partnerid", "standin-dummy", "prepayid", "standin-prepay-" + order.id,
                    "package", "Sign=WXPay", "noncestr", Long.toHexString(c.store.random.nextLong()),
                    "timestamp", String.valueOf(Store.now()), "sign", "standin-dummy", "out_trade_no", order.id));
        });
        s.on("Wallet.getChargeList", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (int i = c.store.orders.size() - 1; i >= 0; i--) {
                Store.Order order = c.store.orders.get(i);
                if (order.uid == me.id && order.paid) {
                    list.add(Json.obj("coin", Json.str(order.diamonds), "money", order.fee, "record_id", order.id,
                            "addtime", Json.str(order.time), "type", "alipay".equals(order.channel) ? "1" : "2"));
                }
            }
            return Reply.list(Json.page(list, c.page(), RECORD_PAGE));
        });
        s.on("Wallet.getWalletInfo", c -> {
            Store.User me = c.me();
            return Reply.one(Json.obj("diamond", Json.str(me.diamond), "votestotal", Json.str(me.votestotal),
                    "auth_status", me.authStatus, "withdrawal_content", "魅力值满" + Catalog.CASH_MIN + "可提现，"
                            + Catalog.COIN_PER_YUAN + "魅力值=1元", "log_url", c.server.base() + "earnings?", "is_transfer", "1",
                    "cer_no", me.cerNo, "rate", String.valueOf(Catalog.COIN_PER_YUAN), "withdraw_per", "0",
                    "withdraw_yuan", Json.str(me.votestotal / Catalog.COIN_PER_YUAN)));
        });
        s.on("Wallet.cashToDiamond", c -> {
            Store.User me = c.me();
            long charm = c.l("charm", 0);
            if (charm <= 0 || charm > me.votestotal) {
                throw new Reply.Failure(400, "魅力值不足");
            }
            me.votestotal -= charm;
            me.diamond += charm * Catalog.COIN_TO_DIAMOND;
            return Reply.ok("兑换成功");
        });
        s.on("User.setCash", c -> {
            Store.User me = c.me();
            long amount = c.l("diamonds", 0);
            if (me.authStatus != 1) {
                throw new Reply.Failure(400, "请先完成实名认证");
            }
            if (amount < Catalog.CASH_MIN || amount > me.votestotal) {
                throw new Reply.Failure(400, amount > me.votestotal ? "可提现魅力值不足" : "最低提现" + Catalog.CASH_MIN);
            }
            if (c.p("pay_bankid").isEmpty()) {
                throw new Reply.Failure(400, "请填写收款账号");
            }
            Store.Withdrawal withdrawal = new Store.Withdrawal();
            withdrawal.id = c.store.newId();
            withdrawal.uid = me.id;
            withdrawal.amount = amount;
            withdrawal.account = c.p("pay_bankid");
            withdrawal.time = Store.now();
            c.store.withdrawals.add(withdrawal);
            me.votestotal -= amount;
            return Reply.ok("提现申请已提交，请等待审核");
        });
        s.on("User.getMyWithdraw", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (int i = c.store.withdrawals.size() - 1; i >= 0; i--) {
                Store.Withdrawal withdrawal = c.store.withdrawals.get(i);
                if (withdrawal.uid == me.id) {
                    String yuan = Json.str(withdrawal.amount / Catalog.COIN_PER_YUAN);
                    list.add(Json.obj("account", withdrawal.account, "money", yuan, "transfer_fee", "0", "final_money", yuan,
                            "status", withdrawal.status, "status_txt", "0".equals(withdrawal.status) ? "审核中" : "已到账",
                            "addtime", Json.str(withdrawal.time)));
                }
            }
            return Reply.list(Json.page(list, c.page(), RECORD_PAGE));
        });
        s.on("Wallet.getUserNickname", c -> {
            c.me();
            Store.User user = c.user("source");
            return Reply.one(Json.obj("id", String.valueOf(user.id), "user_nicename", user.nickname,
                    "avatar", Views.avatar(c.server.base(), user)));
        });
        s.on("Wallet.donateCash", c -> {
            Store.User me = c.me();
            long amount = c.l("diamonds", 0);
            // the transfer screen sends the receiver's id in this field
            Store.User to = c.store.user(c.p("pay_password"));
            if (to == null || to == me) {
                throw new Reply.Failure(400, "收款用户不存在");
            }
            if (amount <= 0 || amount > me.diamond) {
                throw new Reply.Failure(400, "钻石不足");
            }
            me.diamond -= amount;
            to.diamond += amount;
            Store.Transfer transfer = new Store.Transfer();
            transfer.from = me.id;
            transfer.to = to.id;
            transfer.amount = amount;
            transfer.time = Store.now();
            c.store.transfers.add(transfer);
            return Reply.ok("转赠成功");
        });
        s.on("Wallet.getDonateList", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (int i = c.store.transfers.size() - 1; i >= 0; i--) {
                Store.Transfer transfer = c.store.transfers.get(i);
                if (transfer.from == me.id || transfer.to == me.id) {
                    list.add(Json.obj("uid", String.valueOf(transfer.from), "touid", String.valueOf(transfer.to),
                            "money", Json.str(transfer.amount), "addtime", Json.str(transfer.time),
                            "type", transfer.from == me.id ? "1" : "2",
                            "goodnum", String.valueOf(transfer.from == me.id ? transfer.to : transfer.from)));
                }
            }
            return Reply.one(Json.obj("money", Json.str(me.diamond), "list", Json.page(list, c.page(), RECORD_PAGE)));
        });

        // ------------------------------------------------------------ bottles
        s.on("Raffle.raffle_list", c -> {
            Store.User me = c.me();
            List<Object> raffles = new ArrayList<>();
            List<Object> bottles = new ArrayList<>();
            for (String[] bottle : Catalog.BOTTLES) {
                String img = Catalog.image(c.server.base(), "bottle_" + bottle[0]);
                String rules = bottle[1] + "：每个开瓶器" + Catalog.CORKSCREW_PRICE + "钻石，每开一次幸运值+1，" + Catalog.CONVERT_NUM + "幸运值可兑换1个开瓶器";
                raffles.add(Json.obj("id", bottle[0], "img", img, "money", Integer.parseInt(bottle[2]), "raffle_content", rules));
                bottles.add(Json.obj("id", bottle[0], "name", bottle[1], "img", img, "corkscrew_count", Catalog.corkscrews(bottle),
                        "rules", rules, "price", Integer.parseInt(bottle[2])));
            }
            return Reply.one(Json.obj("diamond", Json.str(me.diamond), "raffle_list", raffles,
                    "corkscrew_count", me.corkscrews, "lucky_value", me.luckyValue, "bottles", bottles));
        });
        s.on("raffle.corkscrew_list", c -> {
            Store.User me = c.me();
            String[] bottle = Catalog.bottle(c.p("page"));
            if (bottle == null) {
                bottle = Catalog.BOTTLES[0];
            }
            List<Object> list = new ArrayList<>();
            for (int count : new int[]{1, 10, 100}) {
                list.add(Json.obj("corkscrew", String.valueOf(count), "price", String.valueOf(count * Catalog.CORKSCREW_PRICE),
                        "bottle_id", bottle[0]));
            }
            return Reply.one(Json.obj("list", list, "price", String.valueOf(Catalog.CORKSCREW_PRICE), "diamond", Json.str(me.diamond),
                    "bottle_id", bottle[0]));
        });
        s.on("raffle.buy_corkscrew", c -> {
            Store.User me = c.me();
            // the bottle dialogs send the count in the field bottle_id (the bottle type or the price in num); a corkscrew
            // costs the same for every bottle
            long num = c.l("bottle_id", 0);
            if (num < 1) {
                throw new Reply.Failure(400, "请选择开瓶器");
            }
            long cost = num * Catalog.CORKSCREW_PRICE;
            if (me.diamond < cost) {
                throw new Reply.Failure(400, "钻石不足，请先充值");
            }
            me.diamond -= cost;
            me.consumption += cost;
            me.corkscrews += num;
            return Reply.ok("购买成功", Json.obj("diamond", Json.str(me.diamond)));
        });
        s.on("Raffle.raffle", WalletServices::openBottles);
        s.on("raffle.conversion_corkscrew", c -> {
            Store.User me = c.me();
            if (me.luckyValue < Catalog.CONVERT_NUM) {
                throw new Reply.Failure(400, "幸运值不足" + Catalog.CONVERT_NUM);
            }
            me.luckyValue -= Catalog.CONVERT_NUM;
            me.corkscrews++;
            return Reply.ok("兑换成功，获得1个开瓶器");
        });
        s.on("Raffle.raffle_gift_list", c -> {
            c.me();
            String[] only = Catalog.bottle(c.p("source"));
            List<Object> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (String[] bottle : Catalog.BOTTLES) {
                if (only != null && only != bottle) {
                    continue;
                }
                for (String id : bottle[3].split(",")) {
                    String[] gift = Catalog.gift(id);
                    if (!seen.contains(id)) {
                        seen.add(id);
                        list.add(Json.obj("id", gift[0], "icon", Catalog.image(c.server.base(), "gift_" + gift[0]),
                                "name", gift[1], "value", gift[2]));
                    }
                }
            }
            return Reply.list(list);
        });
        s.on("Raffle.luck_list", c -> {
            Store.User me = c.me();
            // field page: "day" or "week" ranks the luck won by opening bottles in that period; none ranks the luck held
            long since = periodStart(c.p("page"));
            Map<Integer, Integer> luck = new HashMap<>();
            for (Store.User user : c.store.users.values()) {
                if (!user.deleted && since == 0 && user.luckyValue > 0) {
                    luck.put(user.id, user.luckyValue);
                }
            }
            for (Store.Prize prize : c.store.raffleLogs) {
                Store.User user = c.store.users.get(prize.uid);
                if (since > 0 && prize.time >= since && !user.deleted) {
                    luck.merge(user.id, prize.count, Integer::sum);
                }
            }
            List<Store.User> users = new ArrayList<>();
            for (Integer id : luck.keySet()) {
                users.add(c.store.users.get(id));
            }
            users.sort((a, b) -> luck.get(b.id) - luck.get(a.id));
            List<Object> list = new ArrayList<>();
            int previous = -1;
            for (Store.User user : users) {
                Map<String, Object> json = Views.user(c.server.base(), c.store, user, me);
                json.put("votestotal", String.valueOf(luck.get(user.id)));
                json.put("difference", previous < 0 ? "0" : String.valueOf(previous - luck.get(user.id)));
                previous = luck.get(user.id);
                list.add(json);
            }
            return Reply.list(Json.page(list, c.page(), RECORD_PAGE));
        });
        s.on("raffle.my_raffle_log", c -> {
            Store.User me = c.me();
            return Reply.list(prizes(c, c.store.raffleLogs, me, false));
        });

        // ------------------------------------------------------------ turntable
        s.on("raffle.dial_gift_list", c -> {
            c.me();
            List<Object> list = new ArrayList<>();
            for (String[] dial : Catalog.DIAL) {
                list.add(dialJson(c, dial));
            }
            return Reply.list(list);
        });
        s.on("raffle.dial_raffle", c -> {
            Store.User me = c.me();
            int times = c.i("id", 1);
            if (times < 1 || times > 100) {
                times = 1;
            }
            long cost = (long) times * Catalog.DIAL_PRICE;
            if (me.diamond < cost) {
                throw new Reply.Failure(400, "钻石不足，请先充值");
            }
            me.diamond -= cost;
            me.consumption += cost;
            List<Object> won = new ArrayList<>();
            for (int i = 0; i < times; i++) {
                String[] dial = pick(c.store, Catalog.DIAL);
                String[] gift = Catalog.gift(dial[1]);
                me.backpack.put(gift[0], count(me.backpack, gift[0]) + 1);
                c.store.dialLogs.add(prize(c, me, gift, 1, "dial"));
                won.add(dialJson(c, dial));
            }
            return Reply.list(won);
        });
        s.on("raffle.dial_log", c -> {
            c.me();
            List<Object> list = new ArrayList<>();
            for (int i = c.store.dialLogs.size() - 1; i >= 0 && list.size() < 50; i--) {
                Store.Prize prize = c.store.dialLogs.get(i);
                Store.User user = c.store.users.get(prize.uid);
                String[] gift = Catalog.gift(prize.giftId);
                list.add(Json.obj("id", prize.id, "uid", String.valueOf(prize.uid), "user_nicename", user == null ? "" : user.nickname,
                        "gift_id", gift[0], "giftname", gift[1], "gifticon", Catalog.image(c.server.base(), "gift_" + gift[0]),
                        "needcoin", gift[2], "giftcount", String.valueOf(prize.count), "addtime", Json.str(prize.time)));
            }
            return Reply.list(list);
        });
        s.on("raffle.my_dial_gift", c -> Reply.list(prizes(c, c.store.dialLogs, c.me(), true)));

        // ------------------------------------------------------------ shop
        s.on("Shop.index", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (String[] item : Catalog.SHOP) {
                if (c.p("source").isEmpty() || "0".equals(c.p("source")) || item[3].equals(c.p("source"))) {
                    Map<String, Object> json = Catalog.shopJson(c.server.base(), item);
                    json.put("ifbuy", me.items.containsKey(item[0]) ? "1" : "0");
                    list.add(json);
                }
            }
            return Reply.list(list);
        });
        s.on("shop.buy", c -> {
            Store.User me = c.me();
            String[] item = Catalog.shopItem(c.p("id"));
            if (item == null) {
                throw new Reply.Failure(400, "商品不存在");
            }
            long price = Long.parseLong(item[2]);
            if (me.diamond < price) {
                throw new Reply.Failure(400, "钻石不足，请先充值");
            }
            me.diamond -= price;
            me.consumption += price;
            me.items.put(item[0], Store.now());
            return Reply.ok("购买成功");
        });
        s.on("shop.my", c -> {
            Store.User me = c.me();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Long> entry : me.items.entrySet()) {
                String[] item = Catalog.shopItem(entry.getKey());
                boolean used = item[0].equals(me.mountId) || item[0].equals(me.frameId);
                Map<String, Object> info = Catalog.shopJson(c.server.base(), item);
                info.put("ifbuy", "1");
                info.put("addtime", Json.str(entry.getValue()));
                list.add(Json.obj("id", item[0], "status", used ? "1" : "0", "addtime", Json.str(entry.getValue()),
                        "endtime", Json.str(entry.getValue() + Long.parseLong(item[4]) * 24 * 3600), "info", info));
            }
            return Reply.list(Json.page(list, c.page(), RECORD_PAGE));
        });
        s.on("shop.switch", c -> {
            Store.User me = c.me();
            String[] item = Catalog.shopItem(c.p("id"));
            if (item == null || !me.items.containsKey(item[0])) {
                throw new Reply.Failure(400, "请先购买");
            }
            boolean mount = "1".equals(item[3]);
            String current = mount ? me.mountId : me.frameId;
            String next = item[0].equals(current) ? "" : item[0];
            if (mount) {
                me.mountId = next;
            } else {
                me.frameId = next;
            }
            return Reply.ok(next.isEmpty() ? "已停用" : "已启用");
        });

        // ------------------------------------------------------------ rankings and headlines
        // the rankings screen asks Home.getWealthList for its 豪气榜 and Home.consumeList for its 魅力榜
        s.on("Home.consumeList", c -> ranking(c, null, "charm", c.p("page")));
        s.on("Home.getWealthList", c -> ranking(c, null, "wealth", c.p("page")));
        s.on("home.getInfluenceList", c -> ranking(c, null, "influence", c.p("page")));
        s.on("Home.roomCharmList", c -> ranking(c, c.room("room_id"), "charm", c.p("page")));
        s.on("Home.roomConsumeList", c -> ranking(c, c.room("room_id"), "wealth", c.p("page")));
        s.on("home.RoomConsumeList", c -> ranking(c, c.room("room_id"), "wealth", c.p("date")));
        s.on("home.getHeadline", c -> {
            c.me();
            String type = c.p("type");
            int size = c.i("room_id", 20);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> headline : c.store.headlines) {
                if (type.isEmpty() || type.equals(headline.get("msg_type"))) {
                    list.add(headline);
                }
            }
            return Reply.one(Json.obj("headline_list", Json.page(list, c.page(), size < 1 || size > 100 ? 20 : size)));
        });
    }

    private static Store.Order order(Call c, String channel) {
        Store.User me = c.me();
        double fee;
        try {
            fee = Double.parseDouble(c.p("fee"));
        } catch (NumberFormatException e) {
            fee = 0;
        }
        if (fee <= 0) {
            throw new Reply.Failure(400, "请选择充值金额");
        }
        Store.Order order = new Store.Order();
        order.id = "SI" + Store.now() + c.store.newId();
        order.uid = me.id;
        order.channel = channel;
        order.fee = c.p("fee");
        order.diamonds = Math.round(fee * Catalog.DIAMONDS_PER_YUAN);
        order.time = Store.now();
        c.store.orders.add(order);
        return order;
    }

    /** The page of the user's earnings (收益明细): the charm each gift brought, with its time, newest first. */
    static String earnings(Store store, Store.User me) {
        StringBuilder rows = new StringBuilder();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = store.giftLogs.size() - 1; i >= 0; i--) {
            Store.GiftLog log = store.giftLogs.get(i);
            if (log.to == me.id) {
                rows.append("<p>").append(format.format(new Date(log.time * 1000L))).append(" ").append(Catalog.gift(log.giftId)[1])
                        .append("×").append(log.num).append(" +").append(log.coin).append("魅力值</p>");
            }
        }
        return rows.length() == 0 ? "<p>暂无收益</p>" : rows.toString();
    }

    static int count(Map<String, Integer> counts, String key) {
        Integer value = counts.get(key);
        return value == null ? 0 : value;
    }

    /** A random row of a table whose last column is its weight. */
    static String[] pick(Store store, String[][] table) {
        int total = 0;
        for (String[] row : table) {
            total += Integer.parseInt(row[row.length - 1]);
        }
        int at = store.random.nextInt(total);
        for (String[] row : table) {
            at -= Integer.parseInt(row[row.length - 1]);
            if (at < 0) {
                return row;
            }
        }
        return table[table.length - 1];
    }

    static Map<String, Object> dialJson(Call c, String[] dial) {
        String[] gift = Catalog.gift(dial[1]);
        return Json.obj("id", dial[0], "giftname", gift[1], "gifticon", Catalog.image(c.server.base(), "gift_" + gift[0]),
                "needcoin", gift[2], "is_raffle_inform", Integer.parseInt(gift[2]) >= 520 ? "1" : "0",
                "dial_raffle_odds", dial[2], "show_type", "1".equals(gift[3]) ? "1" : "0");
    }

    static Store.Prize prize(Call c, Store.User user, String[] gift, int count, String kind) {
        Store.Prize prize = new Store.Prize();
        prize.id = c.store.newId();
        prize.uid = user.id;
        prize.giftId = gift[0];
        prize.count = count;
        prize.value = (long) count * Integer.parseInt(gift[2]);
        prize.kind = kind;
        prize.time = Store.now();
        return prize;
    }

    static List<Object> prizes(Call c, List<Store.Prize> logs, Store.User me, boolean turntable) {
        List<Object> list = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            Store.Prize prize = logs.get(i);
            if (prize.uid == me.id) {
                String[] gift = Catalog.gift(prize.giftId);
                String icon = Catalog.image(c.server.base(), "gift_" + gift[0]);
                list.add(turntable
                        ? Json.obj("id", prize.id, "uid", String.valueOf(prize.uid), "gift_id", gift[0], "consumption", String.valueOf(Catalog.DIAL_PRICE),
                        "giftname", gift[1], "gifticon", icon, "addtime", Json.str(prize.time))
                        : Json.obj("id", prize.id, "time", Json.str(prize.time), "name", gift[1], "icon", icon,
                        "quantity", String.valueOf(prize.count), "total", Json.str(prize.value), "bottle_type", prize.kind));
            }
        }
        return list;
    }

    /** Raffle.raffle: open bottles with corkscrews, prizes into the backpack, lucky value up. */
    private static Reply openBottles(Call c) {
        Store.User me = c.me();
        // the dialogs send (bottle, count, room) in the fields type, bottle_id, pay_pwd
        String[] bottle = Catalog.bottle(c.p("type"));
        int times = c.i("bottle_id", 1);
        if (bottle == null) {
            bottle = Catalog.bottle(c.p("bottle_id"));
            times = c.i("type", 1);
        }
        if (bottle == null) {
            throw new Reply.Failure(404, "漂流瓶不存在");
        }
        if (times < 1 || times > 100) {
            times = 1;
        }
        int need = times * Catalog.corkscrews(bottle);
        if (me.corkscrews < need) {
            throw new Reply.Failure(400, "开瓶器不足，请先购买");
        }
        me.corkscrews -= need;
        me.luckyValue += times;
        String[] ids = bottle[3].split(",");
        String[] weights = bottle[4].split(",");
        String[][] table = new String[ids.length][];
        for (int i = 0; i < ids.length; i++) {
            table[i] = new String[]{ids[i], weights[i]};
        }
        Map<String, Integer> won = new HashMap<>();
        List<String> order = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            String id = pick(c.store, table)[0];
            if (!won.containsKey(id)) {
                order.add(id);
            }
            won.put(id, count(won, id) + 1);
        }
        Store.Room room = c.store.room(c.p("pay_pwd"));
        List<Object> list = new ArrayList<>();
        for (String id : order) {
            String[] gift = Catalog.gift(id);
            int count = won.get(id);
            me.backpack.put(id, count(me.backpack, id) + count);
            Store.Prize prize = prize(c, me, gift, count, bottle[0]);
            c.store.raffleLogs.add(prize);
            boolean inform = Integer.parseInt(gift[2]) >= 520;
            if (inform) {
                c.store.headlines.add(0, RoomServices.headline(c, room == null ? "" : room.id, me, null, gift, count, "2", bottle[0]));
                RoomServices.announce(c, me, gift, count, me.nickname + " 在" + bottle[1] + "中开出 " + gift[1] + "×" + count);
            }
            list.add(Json.obj("id", gift[0], "needcoin", gift[2], "giftname", gift[1],
                    "gifticon", Catalog.image(c.server.base(), "gift_" + gift[0]), "giftcount", count,
                    "show_type", inform ? "1" : "0", "is_raffle_inform", inform ? "1" : "0", "bottle_type", bottle[0]));
        }
        return Reply.ok("开瓶成功", Json.obj("isnew", (Integer) Views.isNew(me).get("is_new"),
                "avatar", Views.avatar(c.server.base(), me), "user_nicename", me.nickname, "level", Views.level(me),
                "room_id", room == null ? "" : room.id, "level_anchor", Views.charmLevel(me), "user_id", String.valueOf(me.id),
                "sex", me.sex, "win_gift_list", list, "giftcount", String.valueOf(times)));
    }

    /** The start (seconds) of this day, week or month when the value names one of them, else 0. */
    static long periodStart(String period) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if ("week".equals(period)) {
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        } else if ("month".equals(period)) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        } else if (!"day".equals(period)) {
            return 0;
        }
        return calendar.getTimeInMillis() / 1000L;
    }

    /** RankingBean: wealth (diamonds given), charm (received) or influence (fans); per room and period when given. */
    private static Reply ranking(Call c, Store.Room room, String kind, String pageOrPeriod) {
        Store.User me = c.me();
        long since = periodStart(pageOrPeriod);
        int page = 1;
        if (since == 0) {
            try {
                page = Integer.parseInt(pageOrPeriod);
            } catch (NumberFormatException e) {
                page = 1;
            }
            if (page < 1 || page > 100) {
                page = 1;
            }
        }
        Map<Integer, Long> totals = new HashMap<>();
        if ("influence".equals(kind)) {
            for (Store.User user : c.store.users.values()) {
                if (!user.deleted) {
                    totals.put(user.id, (long) SocialServices.fans(c.store, user).size());
                }
            }
        } else if (room != null && "charm".equals(kind) && since == 0) {
            totals.putAll(room.charm);
        } else {
            for (Store.GiftLog log : c.store.giftLogs) {
                if (log.time >= since && (room == null || room.id.equals(log.room))) {
                    int who = "charm".equals(kind) ? log.to : log.from;
                    totals.put(who, (totals.containsKey(who) ? totals.get(who) : 0) + log.coin);
                }
            }
        }
        List<Map.Entry<Integer, Long>> entries = new ArrayList<>(totals.entrySet());
        entries.removeIf(entry -> entry.getValue() <= 0 || c.store.user(String.valueOf(entry.getKey())) == null);
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> list = new ArrayList<>();
        String myRanking = "0";
        long previous = -1;
        for (int i = 0; i < entries.size(); i++) {
            Store.User user = c.store.users.get(entries.get(i).getKey());
            long total = entries.get(i).getValue();
            Map<String, Object> json = Views.user(c.server.base(), c.store, user, me);
            json.put("totalcoin", Json.str(total));
            json.put("votestotal", Json.str(total)); // the value the ranking lists show
            json.put("difference", previous < 0 ? "0" : Json.str(previous - total));
            previous = total;
            list.add(json);
            if (user == me) {
                myRanking = String.valueOf(i + 1);
            }
        }
        return Reply.one(Json.obj("my_ranking", myRanking, "my_totalcoin", Json.str(totals.containsKey(me.id) ? totals.get(me.id) : 0),
                "user_list", Json.page(list, page, RECORD_PAGE)));
    }
}
