// Stand-in for the app's backend: coins (daily sign-in once a day, tasks, ledger) and the points
// mall (goods, filters and sorting, redeeming goods for coins, exchange records).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stub.server.Store.i;
import static stub.server.Store.l;
import static stub.server.Store.o;
import static stub.server.Store.s;

final class Mall {
    private Mall() {
    }

    static void register(StubServer srv) {
        Store db = srv.db;
        srv.on("mall/index_v3", c -> {
            JsonObject mem = c.me();
            List<JsonObject> goods = goods(db, c, mem);
            return o("signData", signData(db, mem), "model", o("mscoin", String.valueOf(l(mem, "coin")), "coin", String.valueOf(l(mem, "coin")),
                    "commodities", Store.arr(goods.subList(0, Math.min(6, goods.size())))));
        });
        srv.on("mall/signintoday", c -> {
            JsonObject mem = c.me();
            String today = Store.today();
            if (today.equals(s(mem, "lastSignDate"))) throw new StubServer.Refusal(1, "今日已签到");
            int day = yesterday().equals(s(mem, "lastSignDate")) ? i(mem, "continuitySign") % 7 + 1 : 1;
            long coins = 0;
            for (JsonObject r : db.t("signRules")) if (i(r, "signDay") == day) coins = l(r, "coinNum");
            mem.addProperty("lastSignDate", today);
            mem.addProperty("continuitySign", day);
            db.insert("signIns", o("mid", l(mem, "id"), "date", today, "signDay", day, "coin", coins));
            Members.coins(db, mem, coins, "每日签到");
            return o("coin", String.valueOf(coins), "name", "第" + day + "天签到", "createtime", Store.now());
        });
        srv.on("member/getCoinTask", c -> {
            JsonObject mem = c.me();
            JsonArray out = new JsonArray();
            for (JsonObject t : db.t("tasks")) {
                int doneToday = 0;
                for (JsonObject r : db.where("coinRecords", r -> l(r, "mid") == l(mem, "id") && Store.eq(r, "remark", s(t, "remark"))
                        && String.valueOf(s(r, "createtimestr")).startsWith(Store.today()))) doneToday++;
                // status as TaskItemEntity tells: 1 not reached yet, 3 done; coinNumber = coins still to earn today
                int left = Math.max(0, Math.max(1, i(t, "limit")) - doneToday);
                java.util.regex.Matcher per = java.util.regex.Pattern.compile("^\\d+").matcher(String.valueOf(s(t, "coin")));
                JsonObject v = Store.copy(t);
                v.addProperty("status", left > 0 ? 1 : 3);
                v.addProperty("coinNumber", String.valueOf(per.find() ? Long.parseLong(per.group()) * left : 0));
                v.addProperty("isFinal", left == 0);
                out.add(v);
            }
            return out;
        });
        srv.on("member/getMemberClearCoin", c -> {
            // coins earned more than a year ago and not yet spent expire at the end of this month
            JsonObject mem = c.me();
            String cut = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 365L * 86_400_000L));
            long old = 0;
            for (JsonObject r : db.where("coinRecords", r -> l(r, "mid") == l(mem, "id") && i(r, "changetype") == 1
                    && String.valueOf(s(r, "createtimestr")).compareTo(cut) < 0)) old += l(r, "changeCoin");
            return o("ccoin", String.valueOf(Math.min(old, l(mem, "coin"))), "lcoin", String.valueOf(l(mem, "coin")));
        });
        srv.on("mall/getCoinRecord", c -> o("coinrecords", Store.arr(db.where("coinRecords", r -> l(r, "mid") == c.mid()))));
        srv.on("mall/getCommodList", c -> Store.arr(goods(db, c, c.me())));
        srv.on("mall/getCommodityList", c -> {
            JsonObject mem = c.me();
            return o("coin", String.valueOf(l(mem, "coin")), "sortField", db.config.get("mallSortFields"),
                    "filterType", db.config.get("mallFilterTypes"), "commodities", Store.arr(goods(db, c, mem)));
        });
        srv.on("mall/getCommodityDetail", c -> {
            JsonObject g = c.has("id") ? db.find("commodities", "id", c.s("id")) : db.find("commodities", "code", c.s("code"));
            if (g == null) throw new StubServer.Refusal(1, "商品不存在");
            return view(g);
        });
        srv.on("mall/exchangeConfirm", c -> {
            JsonObject mem = c.me();
            JsonObject g = c.has("comId") ? db.find("commodities", "id", c.s("comId")) : db.find("commodities", "code", c.s("cdcode"));
            if (g == null || i(g, "open") != 1) throw new StubServer.Refusal(1, "商品已下架");
            int n = c.i("mnum", 1);
            if (n < 1) throw new StubServer.Refusal(1, "数量不能小于1");
            if (i(g, "everyExchangeNum") > 0 && n > i(g, "everyExchangeNum")) throw new StubServer.Refusal(1, "每次最大兑换数量不能大于" + i(g, "everyExchangeNum"));
            if (n > i(g, "prizestock")) throw new StubServer.Refusal(1, "库存不足");
            int had = 0;
            for (JsonObject x : db.where("exchanges", x -> l(x, "mid") == l(mem, "id") && Store.eq(x, "comId", s(g, "id")))) had += i(x, "mnum");
            if (i(g, "maxExchangeNum") > 0 && had + n > i(g, "maxExchangeNum")) throw new StubServer.Refusal(1, "已超过最大兑换数量");
            int type = i(g, "gifttype");
            String sname = null;
            if (type == 0) {
                JsonObject st = Stations.station(db, c.has("identifier") ? c.s("identifier") : s(g, "identifier"));
                if (!String.valueOf(s(st, "checkcode")).equals(c.s("checkcode"))) throw new StubServer.Refusal(1, "气站校验码错误");
                sname = s(st, "sname");
            }
            if ((type == 1 || type == 2) && !String.valueOf(c.s("phone")).matches("1\\d{10}")) throw new StubServer.Refusal(1, "请输入正确的联系电话");
            if (type == 2 && (!c.has("name") || !c.has("address"))) throw new StubServer.Refusal(1, "请输入收件人和收件地址");
            long cost = l(g, "needcoin") * n;
            Members.coins(db, mem, -cost, "兑换" + s(g, "name"));
            g.addProperty("prizestock", i(g, "prizestock") - n);
            if (l(g, "ticketid") > 0) for (int k = 0; k < n; k++) Cards.giveTicket(db, l(mem, "id"), l(g, "ticketid"), "加币兑换");
            long id = db.id();
            JsonObject rec = view(g);
            rec.addProperty("id", id);
            rec.addProperty("comId", s(g, "id"));
            rec.addProperty("mid", l(mem, "id"));
            rec.addProperty("mnum", n);
            rec.addProperty("coin", String.valueOf(cost));
            rec.addProperty("code", "EX" + id + srv.code(4));
            rec.addProperty("createtime", Store.now());
            rec.addProperty("actiontime", Store.now());
            rec.addProperty("bstatus", type == 2 ? "待发货" : "已兑换");
            rec.addProperty("sname", sname);
            rec.addProperty("mallname", s(g, "name"));
            db.insert("exchanges", rec);
            return rec;
        });
        srv.on("mall/loadcoinexchangerecord_v3", c -> Store.arr(db.where("exchanges", x -> l(x, "mid") == c.mid())));
    }

    private static List<JsonObject> goods(Store db, StubServer.Call c, JsonObject mem) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : db.t("commodities")) {
            if (i(g, "open") != 1) continue;
            if (c.has("name") && !String.valueOf(s(g, "name")).contains(c.s("name").trim())) continue;
            if (c.has("gifttype") && !"-1".equals(c.s("gifttype")) && !Store.eq(g, "gifttype", c.s("gifttype"))) continue;
            JsonObject v = view(g);
            if (l(g, "needcoin") > l(mem, "coin") && i(v, "commodityFlag") == 0) v.addProperty("commodityFlag", 1);
            rows.add(v);
        }
        String field = c.has("orderField") ? c.s("orderField") : null;
        if (field != null) {
            boolean desc = "desc".equalsIgnoreCase(c.s("orderDirection"));
            rows.sort((a, b) -> (desc ? -1 : 1) * Double.compare(Store.d(a, field), Store.d(b, field)));
        }
        return rows;
    }

    /** Commodity as ShopEntity; commodityFlag 0 can be redeemed, 1 not enough coins, -1 sold out. */
    private static JsonObject view(JsonObject g) {
        JsonObject v = Store.copy(g);
        v.add("activityPrizeLimit", o("prizestock", i(g, "prizestock")));
        v.addProperty("commodityFlag", i(g, "prizestock") > 0 ? 0 : -1);
        v.addProperty("unitprice", s(g, "needcoin"));
        return v;
    }

    private static JsonObject signData(Store db, JsonObject mem) {
        String last = s(mem, "lastSignDate");
        boolean today = Store.today().equals(last);
        int streak = today || yesterday().equals(last) ? i(mem, "continuitySign") : 0;
        JsonArray days = new JsonArray();
        for (JsonObject r : db.t("signRules")) {
            int d = i(r, "signDay");
            int cycleDone = streak == 7 && !today ? 0 : streak;
            days.add(o("id", l(r, "id"), "signDay", d, "coinNum", i(r, "coinNum"), "isReward", d <= cycleDone, "isSignDay", streak > 0 && d == streak));
        }
        return o("isSign", today ? 1 : 0, "continuitySign", streak, "lastSignTime", last, "coinSignRules", Store.arr(db.t("signRules")), "signDatas", days);
    }

    private static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
    }
}
