// Stand-in for the app's backend: account balance and top-up, station recharge cards (buy, activate
// into the station card wallet, transfer), "517" outside-gas cards, ticket coupons and red envelopes.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static stub.server.Store.fmt;
import static stub.server.Store.i;
import static stub.server.Store.l;
import static stub.server.Store.m;
import static stub.server.Store.o;
import static stub.server.Store.s;

final class Cards {
    private Cards() {
    }

    /** Member card states: 0 not activated, 1 activated, 2 transferred out. */
    static void register(StubServer srv) {
        Store db = srv.db;

        // ---- balance and top-up ----
        srv.on("member/getMemberAccountInfo", c -> {
            JsonObject mem = c.me();
            List<JsonObject> rows = db.where("balanceRecords", r -> l(r, "mid") == l(mem, "id"));
            BigDecimal packs = BigDecimal.ZERO;
            for (JsonObject p : db.where("cardPacks", p -> l(p, "mid") == l(mem, "id"))) packs = packs.add(m(p, "acBalance"));
            JsonObject p = c.page(rows);
            return o("totalBalance", fmt(m(mem, "accountBalance").add(packs)), "baccount", fmt(m(mem, "accountBalance")),
                    "raccount", fmt(packs), "vaccount", "0.00", "rechares", p.get("records"), "total", rows.size());
        });
        srv.on("member/recharge/deposit", c -> {
            c.me();
            JsonObject g = c.has("gcode") ? db.find("grouponsets", "gcode", c.s("gcode")) : db.t("grouponsets").get(0);
            if (g == null) throw new StubServer.Refusal(1, "充值活动不存在");
            return o("grouponset", g, "payChannel", 3, "payType", 1);
        });
        srv.on("member/recharge/depositorder", c -> {
            JsonObject mem = c.me();
            JsonObject g = c.has("gcode") ? db.find("grouponsets", "gcode", c.s("gcode")) : db.t("grouponsets").get(0);
            if (g == null) throw new StubServer.Refusal(1, "充值活动不存在");
            BigDecimal fee = Store.money(c.has("realFee") ? c.s("realFee") : c.s("gasfee"));
            JsonObject rule = null;
            for (JsonElement e : g.getAsJsonArray("grouponRules"))
                if (m(e.getAsJsonObject(), "minfee").compareTo(fee) == 0) rule = e.getAsJsonObject();
            if (fee.signum() <= 0) throw new StubServer.Refusal(1, "请输入充值金额");
            JsonObject ord = Orders.newOrder(srv, mem, "recharge", null);
            ord.addProperty("gcode", s(g, "gcode"));
            ord.addProperty("payments", fmt(fee));
            ord.addProperty("payAmount", fmt(fee));
            ord.addProperty("gift", rule == null ? "0.00" : fmt(m(rule, "getfee")));
            ord.addProperty("giftCoin", rule == null ? 0 : l(rule, "coin"));
            ord.addProperty("paymethod", Orders.ONLINE);
            return Orders.entity(srv, ord);
        });
        srv.on("member/recharge/createPayOrder", c -> Orders.payParams(srv, unpaid(srv, c, "recharge"), c.s("platform")));
        srv.on("member/recharge/paysuccess", c -> new StubServer.Whole(Orders.paidAnswer(srv, Orders.mine(srv, c))));

        // ---- recharge cards of a station ----
        srv.on("recharge/getdata", c -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject st = c.has("identifier") ? Stations.station(db, c.s("identifier")) : c.has("sid") ? Stations.station(db, c.s("sid")) : null;
            for (JsonObject r : db.t("rechargeCards")) {
                if (st != null && l(r, "sid") != l(st, "id")) continue;
                if (c.has("name") && !String.valueOf(s(r, "cname")).contains(c.s("name").trim())) continue;
                JsonObject v = Store.copy(r);
                v.addProperty("status", i(r, "left_num") <= 0 ? 1 : i(r, "status"));
                v.addProperty("left_num", String.valueOf(i(r, "left_num")));
                rows.add(v);
            }
            return o("list", Store.arr(rows), "total", rows.size(), "descr", s(db.config, "rechargeCardDescr"));
        });
        srv.on("recharge/topay", c -> {
            JsonObject mem = c.me();
            JsonObject card = db.find("rechargeCards", "id", c.s("cardId"));
            if (card == null || i(card, "status") != 0) throw new StubServer.Refusal(1, "该充值卡不可购买");
            int n = c.i("number", 1);
            if (n < 1) throw new StubServer.Refusal(1, "已经是最低数目");
            if (n > i(card, "left_num")) throw new StubServer.Refusal(1, "库存不足");
            JsonObject st = db.find("stations", "id", s(card, "sid"));
            JsonObject ord = Orders.newOrder(srv, mem, "card", st);
            BigDecimal pay = m(card, "discount_value").multiply(BigDecimal.valueOf(n));
            ord.addProperty("cardId", s(card, "id"));
            ord.addProperty("num", String.valueOf(n));
            ord.addProperty("cardName", s(card, "cname"));
            ord.addProperty("faceValue", s(card, "face_value"));
            ord.addProperty("payments", fmt(pay));
            ord.addProperty("payAmount", fmt(pay));
            ord.addProperty("paymethod", Orders.ONLINE);
            card.addProperty("left_num", i(card, "left_num") - n);
            return o("cor_no", s(ord, "orderNo"), "orderNo", s(ord, "orderNo"), "payType", 1, "payChannel", 3, "paymoney", fmt(pay),
                    "payAmount", fmt(pay), "num", String.valueOf(n), "name", s(card, "cname"));
        });
        srv.on("recharge/unifiedorder", c -> Orders.payParams(srv, unpaid(srv, c, "card"), c.s("platform")));
        srv.on("recharge/paysuccess", c -> new StubServer.Whole(Orders.paidAnswer(srv, Orders.mine(srv, c))));
        srv.on("recharge/payresult", c -> Orders.payResult(srv, Orders.mine(srv, c)));
        srv.on("recharge/rechargeCard", c -> {
            List<JsonObject> rows = db.where("memberCards", x -> l(x, "mid") == c.mid() && i(x, "status") != 2);
            JsonObject p = c.page(rows);
            return o("records", p.get("records"), "total", rows.size());
        });
        srv.on("recharge/activationCard", c -> {
            JsonObject mem = c.me();
            JsonArray ids = c.body.has("cardList") ? c.body.getAsJsonArray("cardList") : new JsonArray();
            if (ids.size() == 0) throw new StubServer.Refusal(1, "您还未选择充值卡，请选择充值卡");
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement e : ids) {
                JsonObject card = db.find("memberCards", "id", e.getAsString());
                if (card == null || l(card, "mid") != l(mem, "id") || i(card, "status") != 0) throw new StubServer.Refusal(1, "充值卡不可激活");
                cards.add(card);
            }
            for (JsonObject card : cards) {
                card.addProperty("status", 1);
                JsonObject pack = pack(db, mem, l(card, "sid"));
                BigDecimal before = m(pack, "acBalance");
                pack.addProperty("acBalance", fmt(before.add(m(card, "face_value"))));
                db.insert("cardPackRecords", o("id", db.id(), "acid", s(pack, "acid"), "mid", l(mem, "id"), "amount_pre", fmt(before),
                        "amount_rec", fmt(m(card, "face_value")), "order_ctime", Store.now(), "createtimestr", Store.now(),
                        "remark", "激活充值卡 " + s(card, "cardno"), "sname", s(pack, "sname")));
            }
            return o("num", String.valueOf(cards.size()));
        });
        srv.on("recharge/transferCard", c -> {
            JsonObject mem = c.me();
            JsonObject card = db.find("memberCards", "id", c.has("id") ? c.s("id") : c.s("cardId"));
            if (card == null || l(card, "mid") != l(mem, "id") || i(card, "status") != 0) throw new StubServer.Refusal(1, "该充值卡不能转让");
            // the receiver's phone confirms with the code sent to it
            String phone = c.has("mobile") ? c.s("mobile") : c.s("phone");
            String want = phone == null ? null : srv.pendingSms.get(phone);
            if (want == null || !want.equals(c.s("vcode"))) throw new StubServer.Refusal(1, "验证码错误");
            srv.pendingSms.remove(phone);
            JsonObject to = db.find("members", "phone", phone);
            if (to == null) throw new StubServer.Refusal(1, "受让人不存在");
            if (to == mem) throw new StubServer.Refusal(1, "不能转让给自己");
            card.addProperty("status", 2);
            JsonObject copy = Store.copy(card);
            copy.addProperty("id", db.id());
            copy.addProperty("mid", l(to, "id"));
            copy.addProperty("status", 0);
            copy.addProperty("gmt_create", Store.now());
            copy.addProperty("remark", "来自" + s(mem, "phone") + "的转让");
            db.insert("memberCards", copy);
            return o("name", s(to, "name"), "num", "1");
        });

        // ---- the station card wallet ----
        srv.on("member/MyCardPack", c -> {
            List<JsonObject> rows = db.where("cardPacks", p -> l(p, "mid") == c.mid());
            return Store.page(rows, c.current(), c.size()).get("records");
        });
        srv.on("member/pageRechargeOrders", c ->
                c.page(db.where("cardPackRecords", r -> l(r, "mid") == c.mid() && (!c.has("acid") || Store.eq(r, "acid", c.s("acid"))))));

        // ---- 517 outside-gas cards ----
        srv.on("wyq/wyqactivity", c -> {
            JsonObject st = Stations.station(db, c.s("identifier"));
            JsonObject unpaid = c.member == null ? null : Orders.unpaid(srv, c.mid(), "wyq");
            return o("gzStation", Stations.view(db, st, 0, 0), "discardlist", Store.arr(db.where("wyqCards", w -> l(w, "sid") == l(st, "id"))),
                    "unpaidOrder", unpaid == null ? null : Orders.entity(srv, unpaid));
        });
        srv.on("wyq/createOrder", c -> {
            JsonObject mem = c.me();
            if (Orders.unpaid(srv, l(mem, "id"), "wyq") != null) throw new StubServer.Refusal(1, "您有一笔待支付订单");
            JsonObject w = null;
            for (JsonObject x : db.where("wyqCards", x -> Store.eq(x, "cardTypeId", c.s("cardTypeId")) && Store.eq(x, "sid", c.s("sid"))))
                if (!c.has("assignmentId") || Store.eq(x, "assignmentId", c.s("assignmentId"))) w = x;
            if (w == null) throw new StubServer.Refusal(1, "卡不存在");
            int n = c.i("num", 1);
            if (n < 1) throw new StubServer.Refusal(1, "已经是最低数目");
            if (n > i(w, "limitNum") || i(w, "salesNum") + n > i(w, "totalNum")) throw new StubServer.Refusal(1, "不能超过限购数量");
            JsonObject ord = Orders.newOrder(srv, mem, "wyq", db.find("stations", "id", s(w, "sid")));
            BigDecimal pay = m(w, "discountValue").multiply(BigDecimal.valueOf(n));
            ord.addProperty("wyqId", s(w, "id"));
            ord.addProperty("num", String.valueOf(n));
            ord.addProperty("cardTypeName", s(w, "cardTypeName"));
            ord.addProperty("faceValue", s(w, "faceValue"));
            ord.addProperty("discountValue", s(w, "discountValue"));
            ord.addProperty("payments", fmt(pay));
            ord.addProperty("payAmount", fmt(pay));
            ord.addProperty("paymethod", Orders.ONLINE);
            w.addProperty("salesNum", i(w, "salesNum") + n);
            return o("orderNo", s(ord, "orderNo"), "payType", 1, "payChannel", 3, "paymoney", fmt(pay), "payAmount", fmt(pay), "num", String.valueOf(n));
        });
        srv.on("wyq/selectPayType", c -> {
            JsonObject ord = c.has("orderNo") ? Orders.mine(srv, c) : Orders.unpaid(srv, c.mid(), "wyq");
            if (ord == null || !Orders.live(srv, ord)) throw new StubServer.Refusal(1, "订单已关闭");
            return o("orderNo", s(ord, "orderNo"), "payType", 1, "payChannel", 3, "paymoney", s(ord, "payments"), "payAmount", s(ord, "payments"));
        });
        srv.on("wyq/selectUnpaidOrder", c -> {
            JsonObject ord = Orders.unpaid(srv, c.mid(), "wyq");
            return ord == null ? null : Orders.entity(srv, ord);
        });
        srv.on("wyq/closeOrder", c -> {
            JsonObject ord = Orders.mine(srv, c);
            Orders.confirm(srv, ord);
            if (i(ord, "status") != Orders.UNPAID) throw new StubServer.Refusal(1, "订单已支付或已关闭");
            Orders.close(srv, ord);
            return o("unpaidOrder", null);
        });
        srv.on("wyq/toPay", c -> Orders.payParams(srv, unpaid(srv, c, "wyq"), c.s("platform")));
        srv.on("wyq/paySuccess", c -> new StubServer.Whole(Orders.paidAnswer(srv, Orders.mine(srv, c))));
        srv.on("wyq/payResult", c -> {
            JsonObject ord = Orders.mine(srv, c);
            JsonObject r = Orders.payResult(srv, ord);
            JsonObject rec = r.getAsJsonObject("record");
            int st = i(ord, "status");
            rec.addProperty("status", st == Orders.UNPAID ? 0 : st == Orders.PAID ? 1 : st == Orders.REFUNDED ? 3 : 5);
            rec.addProperty("cardTypeNam", s(ord, "cardTypeName"));
            rec.addProperty("type", 1);
            rec.addProperty("num", i(ord, "num"));
            return r;
        });
        srv.on("wyq/selectOrderList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ord : db.where("orders", x -> l(x, "mid") == c.mid() && "wyq".equals(s(x, "kind")))) rows.add(Orders.entity(srv, ord));
            JsonObject p = c.page(rows);
            return o("records", p.get("records"), "total", rows.size());
        });

        // ---- ticket coupons ----
        srv.on("member/pageMemberTicket", c -> {
            int state = c.i("couponstate", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : db.where("userCoupons", u -> l(u, "mid") == c.mid() && i(u, "couponstate") == state)) rows.add(coupon(db, u));
            if (state == 0)
                for (JsonObject g : db.where("tgOwned", g -> l(g, "mid") == c.mid() && i(g, "couponState") == 0)) {
                    JsonObject a = db.find("tgCoupons", "couponSn", s(g, "couponSn"));
                    rows.add(o("id", s(g, "id"), "couponfee", s(a, "faceValue"), "couponstartstr", s(g, "couponStart"), "couponendstr", s(g, "couponEnd"),
                            "cardTicket", o("id", 0, "title", s(a, "couponName"), "subtitle", s(a, "subtitle"), "type", 4, "fee", s(a, "faceValue"),
                                    "minconsump", s(a, "useThresholdValue"), "instructions", s(a, "useDescription"))));
                }
            JsonObject p = c.page(rows);
            return o("records", p.get("records"), "total", rows.size());
        });
        srv.on("member/exchangeCtCode", c -> {
            JsonObject mem = c.me();
            if (!c.has("ctCode")) throw new StubServer.Refusal(1, "请输入优惠券兑换码");
            JsonObject code = db.find("ctCodes", "code", c.s("ctCode").trim().toUpperCase());
            if (code == null || i(code, "used") == 1) throw new StubServer.Refusal(1, "兑换码无效或已使用");
            code.addProperty("used", 1);
            JsonObject u = giveTicket(db, l(mem, "id"), l(code, "ticketId"), "兑换码");
            JsonArray recs = new JsonArray();
            recs.add(coupon(db, u));
            return o("records", recs, "total", 1);
        });
        srv.on("member/getMemberTicketInfo", c -> {
            JsonObject u = db.find("userCoupons", "id", c.s("ucid"));
            if (u == null || l(u, "mid") != c.mid()) throw new StubServer.Refusal(1, "优惠券不存在");
            JsonObject t = db.find("tickets", "id", s(u, "couponid"));
            JsonObject uc = Store.copy(u);
            uc.add("cardTicket", t);
            return o("userCardTicket", uc, "mainul", o("ultype", 0, "muls", new JsonArray(), "musertype", s(t, "musertype"), "managementModel", s(t, "managementModel"), "mplatform", s(t, "mplatform")),
                    "exul", o("euls", new JsonArray(), "eusertype", s(t, "eusertype"), "eplatform", s(t, "eplatform")));
        });

        // ---- red envelopes ----
        srv.on("member/pageRedPack", c -> c.page(db.where("redPacks", r -> l(r, "mid") == c.mid())));
    }

    /** Called by Orders.settle for the card kinds of order. */
    static void settle(StubServer srv, JsonObject ord, JsonObject mem) {
        Store db = srv.db;
        String kind = s(ord, "kind");
        if ("recharge".equals(kind)) {
            BigDecimal before = m(mem, "accountBalance");
            BigDecimal add = m(ord, "payments").add(m(ord, "gift"));
            mem.addProperty("accountBalance", fmt(before.add(add)));
            // a balance entry: amount_rec what came in, amount_pre the gift on top (the app shows "赠送X元")
            db.insert("balanceRecords", o("mid", l(mem, "id"), "amount_pre", fmt(m(ord, "gift")), "amount_rec", "+" + fmt(m(ord, "payments")),
                    "order_ctime", Store.now(), "remark", "账户充值 " + s(ord, "orderNo")));
            if (l(ord, "giftCoin") > 0) Members.coins(db, mem, l(ord, "giftCoin"), "充值赠送");
        } else if ("card".equals(kind)) {
            JsonObject card = db.find("rechargeCards", "id", s(ord, "cardId"));
            for (int k = 0; k < i(ord, "num"); k++) {
                long id = db.id();
                db.insert("memberCards", o("id", id, "mid", l(mem, "id"), "sid", l(card, "sid"), "cardno", "RC" + id + srv.code(4),
                        "name", s(card, "cname"), "face_value", s(card, "face_value"), "discount_value", s(card, "discount_value"),
                        "faceValue", s(card, "face_value"), "discountValue", s(card, "discount_value"),
                        "gmt_create", Store.now(), "status", 0, "orderNo", s(ord, "orderNo"), "isCheck", false));
            }
        } else if ("wyq".equals(kind)) {
            JsonObject w = db.find("wyqCards", "id", s(ord, "wyqId"));
            for (int k = 0; k < i(ord, "num"); k++) {
                long id = db.id();
                db.insert("wyqOwned", o("id", id, "mid", l(mem, "id"), "cardno", "517" + id + srv.code(6), "cardTypeId", s(w, "cardTypeId"),
                        "faceValue", s(w, "faceValue"), "orderNo", s(ord, "orderNo"), "gmt_create", Store.now()));
            }
        }
    }

    /** Called by Orders.close: gives back the stock an unpaid card order held. */
    static void closed(StubServer srv, JsonObject ord) {
        Store db = srv.db;
        if ("card".equals(s(ord, "kind"))) {
            JsonObject card = db.find("rechargeCards", "id", s(ord, "cardId"));
            card.addProperty("left_num", i(card, "left_num") + i(ord, "num"));
        } else if ("wyq".equals(s(ord, "kind"))) {
            JsonObject w = db.find("wyqCards", "id", s(ord, "wyqId"));
            w.addProperty("salesNum", i(w, "salesNum") - i(ord, "num"));
        }
    }

    static JsonObject giveTicket(Store db, long mid, long ticketId, String source) {
        JsonObject t = db.find("tickets", "id", ticketId);
        if (t == null) throw new StubServer.Refusal(1, "优惠券不存在");
        long days = Math.max(1, l(t, "validDays"));
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + days * 86_400_000L));
        return db.insert("userCoupons", o("id", db.id(), "mid", mid, "couponid", ticketId, "couponstate", 0, "couponfee", s(t, "fee"),
                "couponstart", Store.today(), "couponend", end, "couponstartstr", Store.today(), "couponendstr", end,
                "createtime", Store.now(), "source", source));
    }

    private static JsonObject coupon(Store db, JsonObject u) {
        return o("id", s(u, "id"), "couponfee", s(u, "couponfee"), "couponstartstr", s(u, "couponstartstr"), "couponendstr", s(u, "couponendstr"),
                "cardTicket", db.find("tickets", "id", s(u, "couponid")));
    }

    private static JsonObject pack(Store db, JsonObject mem, long sid) {
        for (JsonObject p : db.where("cardPacks", p -> l(p, "mid") == l(mem, "id") && l(p, "sid") == sid)) return p;
        JsonObject st = db.find("stations", "id", sid);
        long acid = db.id();
        return db.insert("cardPacks", o("acid", String.valueOf(acid), "id", acid, "mid", l(mem, "id"), "sid", sid,
                "sname", st == null ? null : s(st, "sname"), "acBalance", "0.00", "createTime", Store.now()));
    }

    private static JsonObject unpaid(StubServer srv, StubServer.Call c, String kind) {
        JsonObject ord = Orders.mine(srv, c);
        if (!kind.equals(s(ord, "kind"))) throw new StubServer.Refusal(1, "订单不存在");
        if (!Orders.live(srv, ord)) throw new StubServer.Refusal(1, i(ord, "status") == Orders.PAID ? "订单已支付" : "订单已关闭");
        return ord;
    }
}
