// Stand-in for the app's backend: refuelling orders (price x volume less coupons and vouchers),
// their payment (balance, company account, station card; WeChat/Alipay through the Billing
// stand-in), pump (SaaS) and cnooc (hqt) orders, company plates, and group-buy coupons and orders.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stub.server.Store.fmt;
import static stub.server.Store.i;
import static stub.server.Store.l;
import static stub.server.Store.m;
import static stub.server.Store.o;
import static stub.server.Store.s;

final class Orders {
    private Orders() {
    }

    /** Order states: 0 unpaid, 1 paid, 2 closed, 3 refunded. */
    static final int UNPAID = 0, PAID = 1, CLOSED = 2, REFUNDED = 3;
    static final String BALANCE = "GALNEVEX", ONLINE = "MJQZC";

    static void register(StubServer srv) {
        Store db = srv.db;
        for (JsonObject x : db.t("saasOrders")) // seeded pump records are fresh at start
            if (l(x, "createdAt") == 0) {
                x.addProperty("createdAt", System.currentTimeMillis());
                x.addProperty("createtime", Store.now());
            }

        // ---- the order page of a station ----
        srv.on("order/stationwx", c -> {
            JsonObject st = Stations.station(db, c.s("identifier"));
            JsonObject rep = stationRep(srv, st, c.member);
            JsonObject unpaid = c.member == null ? null : unpaid(srv, c.mid(), "gas");
            rep.addProperty("unpaidOrderNo", unpaid == null ? null : s(unpaid, "orderNo"));
            return rep;
        });
        // the page behind the Alipay qrCode link: shows the order; paying happens at the billing service
        srv.on("pay/alipay", c -> {
            JsonObject ord = db.find("orders", "orderNo", c.s("orderNo"));
            if (ord == null) throw new StubServer.Refusal(1, "订单不存在");
            return o("orderNo", s(ord, "orderNo"), "amount", s(ord, "payments"), "paid", i(ord, "status") == PAID);
        });
        srv.on("order/getUnpaidSaasOrders", c -> {
            c.me();
            JsonObject st = Stations.station(db, c.s("stationId"));
            int hours = c.i("intervalTime", 0); // pump records of the last hours
            long since = System.currentTimeMillis() - (hours > 0 ? hours : 1) * 3_600_000L;
            List<JsonObject> rows = db.where("saasOrders", x -> l(x, "stationid") == l(st, "id") && l(x, "orderId") == 0
                    && (!c.has("gun") || Store.eq(x, "guns", c.s("gun"))) && l(x, "createdAt") >= since);
            int size = c.size(), page = Math.max(1, c.i("page", 1));
            return o("records", Store.page(rows, page, size).get("records"));
        });
        srv.on("order/iniorder", c -> Store.copy(createGas(srv, c)));
        srv.on("order/orderconfirm", c -> {
            JsonObject ord = mine(srv, c);
            JsonObject e = entity(srv, ord);
            // an unpaid order's paytime is when its payment window opened (the page counts down from it)
            if (i(ord, "status") == UNPAID) e.addProperty("paytime", s(ord, "createTime"));
            JsonObject rep = o("order", e, "wxpay", ONLINE.equals(s(ord, "paymethod")) && m(ord, "payments").signum() > 0 ? 1 : 0,
                    "payType", 1, "payChannel", 3, "expireTime", minutesLeft(srv, ord), "coupondesc", s(ord, "coupondesc"),
                    "rechargecardfee", "0.00", "orderacpayfee", ord.get("orderacpayfee"), "paystate", 0);
            JsonObject company = company(db, ord);
            if (company != null) {
                rep.addProperty("lname", s(company, "name"));
                rep.addProperty("balance", fmt(m(company, "balance")));
            }
            return rep;
        });
        srv.on("order/localpayaction", c -> {
            JsonObject ord = mine(srv, c);
            if (i(ord, "status") != UNPAID) throw new StubServer.Refusal(1, i(ord, "status") == PAID ? "订单已支付" : "订单已关闭");
            payLocally(srv, ord);
            return payResult(srv, ord);
        });
        srv.on("order/unifiedorder", c -> payParams(srv, unpaidMine(srv, c, null), c.s("platform")));
        srv.on("order/alipayparamapp", c -> payParams(srv, unpaidMine(srv, c, null), "4"));
        srv.on("order/paysuccess", c -> new StubServer.Whole(paidAnswer(srv, mine(srv, c))));
        srv.on("order/getOrderStatus", c -> {
            JsonObject ord = mine(srv, c);
            confirm(srv, ord);
            return new StubServer.Whole(o("data", String.valueOf(i(ord, "status")), "paystate", i(ord, "status"), "order", entity(srv, ord)));
        });
        srv.on("order/payResult", c -> payResult(srv, mine(srv, c)));
        srv.on("order/closeOrder", c -> {
            JsonObject ord = mine(srv, c);
            confirm(srv, ord);
            if (i(ord, "status") != UNPAID) throw new StubServer.Refusal(1, "订单已支付或已关闭");
            close(srv, ord);
            return o("data", String.valueOf(CLOSED), "order", entity(srv, ord));
        });
        srv.on("order/getOrder", c -> entity(srv, mine(srv, c)));
        srv.on("order/pageOrder", c -> pageOf(srv, c, "gas"));
        srv.on("order/hqtPageOrder", c -> pageOf(srv, c, "hqt"));
        srv.on("order/refund", c -> {
            JsonObject ord = mine(srv, c);
            if (i(ord, "status") != PAID) throw new StubServer.Refusal(1, "订单未支付");
            refundLocally(srv, ord);
            return entity(srv, ord);
        });

        // ---- vouchers ----
        srv.on("order/getDouyinCertificates", c -> {
            c.me();
            JsonObject v = db.find("douyinVouchers", "code", String.valueOf(c.s("code")).trim());
            if (v == null || i(v, "used") == 1) throw new StubServer.Refusal(1, "券码无效或已使用");
            if (c.has("poiId") && !c.s("poiId").equals(s(v, "poiId"))) throw new StubServer.Refusal(1, "该券不能在本站使用");
            JsonArray out = new JsonArray();
            out.add(douyin(v));
            return out;
        });
        srv.on("order/validateDouyinCertificates", c -> {
            c.me();
            JsonObject st = Stations.station(db, c.s("sid"));
            JsonArray certs = c.body.has("certificates") ? c.body.getAsJsonArray("certificates") : new JsonArray();
            if (certs.size() == 0) throw new StubServer.Refusal(1, "请输入抖音券码");
            JsonObject last = null;
            for (JsonElement e : certs) {
                JsonObject v = voucher(db, e.getAsJsonObject());
                if (!String.valueOf(s(st, "douyinPoiId")).equals(s(v, "poiId"))) throw new StubServer.Refusal(1, "该券不能在本站使用");
                last = douyin(v);
            }
            return last;
        });
        srv.on("order/getGalnevexCertificates", c -> {
            long mid = c.mid();
            JsonObject st = Stations.station(db, c.has("identifier") ? c.s("identifier") : c.s("sid"));
            BigDecimal amount = Store.money(c.s("amount"));
            List<JsonObject> usable = new ArrayList<>();
            for (JsonObject own : db.where("tgOwned", x -> l(x, "mid") == mid && i(x, "couponState") == 0)) {
                JsonObject act = db.find("tgCoupons", "couponSn", s(own, "couponSn"));
                if (act == null || !usableAt(act, st)) continue;
                int tt = i(act, "useThresholdType"); // 1 kilograms, 2 yuan, 3 none
                BigDecimal reach = tt == 1 ? Store.money(c.s("volume")) : tt == 2 ? amount : null;
                if (reach != null && reach.compareTo(m(act, "useThresholdValue")) < 0) continue;
                if (c.has("code") && !c.s("code").equals(s(own, "couponNo"))) continue;
                usable.add(owned(db, own));
            }
            return o("coupons", Store.arr(usable), "records", Store.arr(usable), "total", usable.size(),
                    "selectedCoupon", usable.isEmpty() ? null : usable.get(0));
        });

        // ---- company plates ----
        srv.on("order/getLicenses", c -> {
            JsonObject co = memberCompany(db, c.me());
            return co == null ? new JsonArray() : co.get("licenses");
        });
        srv.on("order/verifyLicensePlate", c -> {
            JsonObject co = memberCompany(db, c.me());
            if (co == null) throw new StubServer.Refusal(1, "您未加入物流公司");
            if (!hasPlate(co, c.s("licensePlate"))) throw new StubServer.Refusal(1, "车牌号不属于" + s(co, "name"));
            return String.valueOf(c.s("licensePlate")).trim().toUpperCase();
        });
        srv.on("order/sendLogisticsSms", c -> {
            JsonObject co = db.find("companies", "code", c.has("lcode") ? c.s("lcode") : c.s("code"));
            if (co == null) co = memberCompany(db, c.me()); // the app sends only the plate
            if (co == null) throw new StubServer.Refusal(1, "物流公司不存在");
            String code = srv.code(6);
            String phone = s(co, "verifyLicensePlatePhones");
            srv.smsCodes.put(phone, code);
            srv.pendingSms.put(phone, code);
            // No text message is sent in this stub: the code only goes to the console and into the
            // two maps, though the reply says it was sent to the phone.
            System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return o("data", "验证码已发送至" + phone);
        });
        srv.on("order/verifyLogisticsSms", c -> {
            JsonObject mem = c.me();
            JsonObject co = db.find("companies", "code", c.s("lcode"));
            if (co == null) co = memberCompany(db, mem); // the app sends only the code
            if (co == null) throw new StubServer.Refusal(1, "物流公司不存在");
            String phone = s(co, "verifyLicensePlatePhones");
            String want = srv.pendingSms.get(phone);
            if (want == null || !want.equals(c.s("code"))) throw new StubServer.Refusal(1, "验证码错误");
            srv.pendingSms.remove(phone);
            String plate = c.has("licensePlate") ? c.s("licensePlate").trim().toUpperCase() : null;
            if (plate != null && !hasPlate(co, plate)) co.getAsJsonArray("licenses").add(plate);
            joinCompany(mem, co);
            return o("data", plate);
        });
        srv.on("order/unbindLogisticsSms", c -> {
            String phone = s(c.me(), "phone");
            if (memberCompany(db, c.me()) == null) throw new StubServer.Refusal(1, "您未加入物流公司");
            String code = srv.code(6);
            srv.smsCodes.put(phone, code);
            srv.pendingSms.put(phone, code);
            System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return o("data", "验证码已发送");
        });
        srv.on("order/unbindLogisticsMember", c -> {
            JsonObject mem = c.me();
            String phone = s(mem, "phone");
            String want = srv.pendingSms.get(phone);
            if (want == null || !want.equals(c.s("code"))) throw new StubServer.Refusal(1, "验证码错误");
            srv.pendingSms.remove(phone);
            mem.add("logistics", null);
            mem.add("memberCompany", null);
            mem.addProperty("membertype", 0);
            return o("data", "解绑成功");
        });

        // ---- cnooc (hqt) pump orders ----
        srv.on("order/hqtorderdetail", c -> {
            JsonObject h = db.find("hqtOrders", "orderId", c.s("orderId"));
            if (h == null || (c.has("goodsId") && !Store.eq(h, "goodsId", c.s("goodsId")))) throw new StubServer.Refusal(1, "订单不存在");
            JsonObject st = db.find("stations", "id", s(h, "sid"));
            JsonObject rep = stationRep(srv, st, c.member);
            rep.add("gasOrderInfo", hqtInfo(h));
            rep.addProperty("gasfee", s(rep.getAsJsonObject("gasOrderInfo"), "allNeedAmount"));
            return rep;
        });
        srv.on("order/hqtinitorder", c -> {
            JsonObject mem = c.me();
            JsonObject h = db.find("hqtOrders", "orderId", c.s("orderno"));
            if (h == null) throw new StubServer.Refusal(1, "订单不存在");
            if (i(h, "status") != 0) throw new StubServer.Refusal(1, "该订单已支付");
            JsonObject st = db.find("stations", "id", s(h, "sid"));
            JsonObject info = hqtInfo(h);
            JsonObject ord = newOrder(srv, mem, "hqt", st);
            ord.addProperty("hqtOrderId", s(h, "orderId"));
            ord.addProperty("sectionName", s(h, "sectionName"));
            ord.addProperty("alltotalAmount", s(info, "allTotalAmount"));
            ord.addProperty("alldiscountAmount", s(info, "allDiscountAmount"));
            ord.addProperty("allneedAmount", s(info, "allNeedAmount"));
            ord.add("hqtOrderDetailList", info.get("list"));
            price(srv, ord, c, m(info, "allNeedAmount"), BigDecimal.ZERO);
            return Store.copy(ord);
        });

        // ---- group-buy coupons ----
        srv.on("activityTG/getUseScopes", c -> Store.arr(db.t("useScopes")));
        srv.on("activityTG/getList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : db.t("tgCoupons")) {
                if (c.has("useScope") && !"0".equals(c.s("useScope")) && !Store.eq(a, "useScope", c.s("useScope"))) continue;
                if (c.has("sid") && !usableAt(a, Stations.station(db, c.s("sid")))) continue;
                rows.add(activity(db, a));
            }
            return c.page(rows);
        });
        srv.on("activityTG/getDetail/*", c -> {
            JsonObject a = db.find("tgCoupons", "couponSn", c.arg);
            if (a == null) throw new StubServer.Refusal(1, "活动不存在");
            JsonObject unpaid = null;
            if (c.member != null)
                for (JsonObject ord : db.where("orders", x -> "tg".equals(s(x, "kind")) && l(x, "mid") == c.mid() && Store.eq(x, "couponSn", c.arg)))
                    if (live(srv, ord)) unpaid = entity(srv, ord);
            return o("detail", activity(db, a), "couponSn", c.arg, "unpaidOrder", unpaid, "payType", 1, "payChannel", 3,
                    "shareConfig", o("title", s(a, "couponName"), "desc", s(a, "subtitle"), "imgUrl", null,
                            "link", srv.baseUrl() + "wx/activityTG/detail?couponSn=" + c.arg));
        });
        srv.on("activityTG/getHighestActivity/*", c -> {
            JsonObject st = Stations.station(db, c.arg);
            JsonObject best = null;
            for (JsonObject a : db.t("tgCoupons"))
                if (usableAt(a, st) && remaining(a) > 0 && (best == null || m(a, "faceValue").compareTo(m(best, "faceValue")) > 0)) best = a;
            return best == null ? null : activity(db, best);
        });
        srv.on("activityTG/createOrder", c -> {
            JsonObject mem = c.me();
            JsonObject a = db.find("tgCoupons", "couponSn", c.s("couponSn"));
            if (a == null) throw new StubServer.Refusal(1, "活动不存在");
            int qty = c.i("purchaseQuantity", 1);
            if (qty < 1) throw new StubServer.Refusal(1, "数量不能小于1");
            if (qty > remaining(a)) throw new StubServer.Refusal(1, "库存不足");
            if (c.has("latestSnapshot") && !c.s("latestSnapshot").equals(s(a, "latestSnapshot"))) throw new StubServer.Refusal(1, "活动信息已更新，请刷新后重试");
            String day = Store.today();
            int today = 0, total = 0;
            for (JsonObject x : db.where("orders", x -> "tg".equals(s(x, "kind")) && l(x, "mid") == l(mem, "id")
                    && Store.eq(x, "couponSn", s(a, "couponSn")) && i(x, "status") != CLOSED)) {
                total += i(x, "purchaseQuantity");
                if (String.valueOf(s(x, "createTime")).startsWith(day)) today += i(x, "purchaseQuantity");
            }
            if (i(a, "dailyLimitPerUser") > 0 && today + qty > i(a, "dailyLimitPerUser")) throw new StubServer.Refusal(1, "每日购买数量不能大于" + i(a, "dailyLimitPerUser"));
            if (i(a, "totalLimitPerUser") > 0 && total + qty > i(a, "totalLimitPerUser")) throw new StubServer.Refusal(1, "总购买数量不能大于" + i(a, "totalLimitPerUser"));
            JsonObject ord = newOrder(srv, mem, "tg", null);
            ord.addProperty("couponSn", s(a, "couponSn"));
            ord.addProperty("couponName", s(a, "couponName"));
            ord.addProperty("faceValue", s(a, "faceValue"));
            ord.addProperty("purchaseQuantity", qty);
            ord.addProperty("price", s(a, "price"));
            ord.addProperty("purchaseTime", s(ord, "createTime"));
            BigDecimal amount = m(a, "price").multiply(BigDecimal.valueOf(qty));
            ord.addProperty("payableAmount", fmt(amount));
            ord.addProperty("payAmount", fmt(amount));
            ord.addProperty("payments", fmt(amount));
            ord.addProperty("paymethod", ONLINE);
            a.addProperty("soldQuantity", i(a, "soldQuantity") + qty); // held while unpaid
            return entity(srv, ord);
        });
        srv.on("activityTG/toPay", c -> payParams(srv, unpaidMine(srv, c, "tg"), c.s("platform")));
        srv.on("activityTG/paySuccess", c -> { // the group-buy screen reads data as its pay status: 0 unpaid, 2 paid, 3 closed
            JsonObject ord = mine(srv, c);
            JsonObject out = paidAnswer(srv, ord);
            out.addProperty("data", tgPayStatus(ord));
            return new StubServer.Whole(out);
        });
        srv.on("activityTG/payResult", c -> {
            JsonObject ord = mine(srv, c);
            confirm(srv, ord);
            JsonObject rec = entity(srv, ord);
            rec.addProperty("payStatus", tgPayStatus(ord));
            return o("record", rec, "data", i(ord, "status"), "paystate", i(ord, "status"));
        });
        srv.on("activityTG/closeOrder/*", c -> {
            JsonObject ord = find(srv, c, c.arg);
            confirm(srv, ord);
            if (i(ord, "status") != UNPAID) throw new StubServer.Refusal(1, "订单已支付或已关闭");
            close(srv, ord);
            return o("data", String.valueOf(CLOSED), "order", entity(srv, ord));
        });
        srv.on("activityTG/getOrders", c -> pageOf(srv, c, "tg"));
        srv.on("activityTG/getOrderDetail/*", c -> {
            JsonObject ord = find(srv, c, c.arg);
            List<JsonObject> owned = new ArrayList<>();
            for (JsonObject x : db.where("tgOwned", x -> Store.eq(x, "orderNo", s(ord, "orderNo")))) owned.add(owned(db, x));
            return o("order", entity(srv, ord), "orderCoupons", Store.arr(owned));
        });
        srv.on("activityTG/applyRefund", c -> {
            JsonObject ord = mine(srv, c);
            if (!"tg".equals(s(ord, "kind")) || i(ord, "status") != PAID) throw new StubServer.Refusal(1, "该订单不能退款");
            int refunded = 0;
            for (JsonObject x : db.where("tgOwned", x -> Store.eq(x, "orderNo", s(ord, "orderNo")) && i(x, "couponState") == 0)) {
                x.addProperty("couponState", 2);
                refunded++;
            }
            if (refunded == 0) throw new StubServer.Refusal(1, "没有可退款的券");
            ord.addProperty("refundedQuantity", i(ord, "refundedQuantity") + refunded);
            BigDecimal back = m(ord, "price").multiply(BigDecimal.valueOf(refunded));
            ord.add("wxRefundOrder", o("applyrefund", fmt(back), "realrefund", fmt(back), "refundtype", 0, "realstate", 1));
            return o("data", fmt(back), "order", entity(srv, ord));
        });
        srv.on("member/getMemberGrouponCouponInfo", c -> {
            JsonObject own = db.find("tgOwned", "id", c.s("ucid"));
            if (own == null || l(own, "mid") != c.mid()) throw new StubServer.Refusal(1, "优惠券不存在");
            return owned(db, own);
        });
    }

    // ---- orders in general ----

    /** Closes every unpaid order past its time (run before each request). */
    static void sweep(StubServer srv) {
        for (JsonObject ord : new ArrayList<>(srv.db.t("orders"))) live(srv, ord);
    }

    static JsonObject newOrder(StubServer srv, JsonObject mem, String kind, JsonObject st) {
        long id = srv.db.id();
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
        JsonObject ord = o("id", id, "orderid", String.valueOf(id), "orderId", String.valueOf(id), "orderNo", no, "kind", kind,
                "mid", l(mem, "id"), "status", UNPAID, "createTime", Store.now(), "gmtCreate", Store.now(), "createdAt", System.currentTimeMillis(),
                "payType", 1, "payChannel", 3, "expireTime", String.valueOf(l(srv.db.config, "expireMinutes")));
        if (st != null) {
            ord.addProperty("sid", l(st, "id"));
            ord.addProperty("sname", s(st, "sname"));
        }
        srv.db.insert("orders", ord);
        return ord;
    }

    /** Works out the amounts: gross less the member's best ticket coupon, group-buy coupons and vouchers. */
    static void price(StubServer srv, JsonObject ord, StubServer.Call c, BigDecimal gross, BigDecimal volume) {
        Store db = srv.db;
        long mid = l(ord, "mid");
        JsonObject st = db.find("stations", "id", s(ord, "sid"));
        // platform group-buy coupons the member chose
        BigDecimal scoupon = BigDecimal.ZERO;
        JsonArray chosen = new JsonArray();
        for (JsonElement e : c.body.has("mjCertificates") && c.body.get("mjCertificates").isJsonArray() ? c.body.getAsJsonArray("mjCertificates") : new JsonArray()) {
            JsonObject want = e.getAsJsonObject();
            JsonObject own = db.find("tgOwned", "couponNo", s(want, "couponNo"));
            if (own == null) own = db.find("tgOwned", "id", s(want, "id"));
            if (own == null || l(own, "mid") != mid || i(own, "couponState") != 0) throw new StubServer.Refusal(1, "团购券不可用");
            JsonObject act = db.find("tgCoupons", "couponSn", s(own, "couponSn"));
            if (st != null && !usableAt(act, st)) throw new StubServer.Refusal(1, "团购券不能在本站使用");
            int tt = i(act, "useThresholdType"); // 1 kilograms, 2 yuan, 3 none
            BigDecimal reach = tt == 1 ? volume : tt == 2 ? gross : null;
            if (reach != null && reach.compareTo(m(act, "useThresholdValue")) < 0) throw new StubServer.Refusal(1, "未达到团购券使用门槛");
            own.addProperty("couponState", 1);
            own.addProperty("useTime", Store.now());
            own.addProperty("usedOrderNo", s(ord, "orderNo"));
            scoupon = scoupon.add(m(act, "faceValue"));
            chosen.add(s(own, "id"));
        }
        ord.add("tgUsed", chosen);
        // vouchers of the outside platform
        BigDecimal redeemed = BigDecimal.ZERO;
        JsonArray vouchers = new JsonArray();
        for (JsonElement e : c.body.has("certificates") && c.body.get("certificates").isJsonArray() ? c.body.getAsJsonArray("certificates") : new JsonArray()) {
            JsonObject v = voucher(db, e.getAsJsonObject());
            v.addProperty("used", 1);
            redeemed = redeemed.add(m(v, "listMarketAmount"));
            vouchers.add(s(v, "code"));
        }
        ord.add("vouchersUsed", vouchers);
        // the member's best ticket coupon that the amount reaches
        BigDecimal left = gross.subtract(scoupon).subtract(redeemed);
        JsonObject best = null, bestT = null;
        for (JsonObject u : db.where("userCoupons", u -> l(u, "mid") == mid && i(u, "couponstate") == 0)) {
            JsonObject t = db.find("tickets", "id", s(u, "couponid"));
            if (t == null || left.compareTo(m(t, "minconsump")) < 0 || volume.compareTo(m(t, "minvolume")) < 0) continue;
            if (best == null || m(t, "fee").compareTo(m(bestT, "fee")) > 0) {
                best = u;
                bestT = t;
            }
        }
        BigDecimal coupon = BigDecimal.ZERO;
        if (best != null) {
            coupon = m(bestT, "fee").min(left.max(BigDecimal.ZERO));
            best.addProperty("couponstate", 1);
            best.addProperty("orderid", s(ord, "id"));
            best.addProperty("usetime", Store.now());
            ord.addProperty("couponId", s(best, "id"));
            ord.addProperty("couponName", s(bestT, "title"));
            ord.addProperty("coupondesc", s(bestT, "title") + " 抵扣" + fmt(coupon) + "元");
        }
        BigDecimal pay = gross.subtract(scoupon).subtract(redeemed).subtract(coupon).max(BigDecimal.ZERO);
        String method = method(db, db.find("members", "id", s(ord, "mid")), c);
        ord.addProperty("paymethod", method);
        ord.addProperty("gasfee", fmt(gross));
        ord.addProperty("sgasfee", fmt(gross));
        ord.addProperty("scouponfee", fmt(scoupon));
        ord.addProperty("couponfee", fmt(coupon));
        ord.addProperty("redeemedAmount", fmt(redeemed));
        ord.addProperty("actfee", "0.00");
        ord.addProperty("payments", fmt(pay));
        ord.addProperty("payableAmount", fmt(pay));
        ord.addProperty("payAmount", fmt(pay));
        ord.addProperty("alldiscountAmount", fmt(gross.subtract(pay)));
        boolean companyPay = db.find("companies", "code", method) != null;
        ord.add("orderacpayfee", o("payfee", companyPay ? "0.00" : fmt(pay), "acfee", companyPay ? fmt(pay) : "0.00", "balance", null));
    }

    private static JsonObject createGas(StubServer srv, StubServer.Call c) {
        Store db = srv.db;
        JsonObject mem = c.me();
        JsonObject st = Stations.station(db, c.s("identifier"));
        if (i(st, "managementModel") == 4) throw new StubServer.Refusal(1, "暂不支持支付");
        if (unpaid(srv, l(mem, "id"), "gas") != null) throw new StubServer.Refusal(1, "您有一笔待支付订单");
        int gastype = c.i("gastype", -1);
        JsonObject fuel = Stations.fuel(st, gastype);
        if (fuel == null) throw new StubServer.Refusal(1, "该站点无对应燃料类型");
        String method = method(db, mem, c);
        checkMethod(srv, mem, st, method);
        JsonObject company = db.find("companies", "code", method);
        if (company != null && i(company, "verifyLicensePlate") == 1 && !hasPlate(company, c.s("license")))
            throw new StubServer.Refusal(1, "请选择车牌");
        BigDecimal price = m(fuel, "mjPrice"), volume, gross;
        List<JsonObject> pump = new ArrayList<>();
        if (c.body.has("oids") && c.body.get("oids").isJsonArray() && c.body.getAsJsonArray("oids").size() > 0) {
            volume = BigDecimal.ZERO;
            gross = BigDecimal.ZERO;
            for (JsonElement e : c.body.getAsJsonArray("oids")) {
                JsonObject so = db.find("saasOrders", "id", e.getAsString());
                if (so == null || l(so, "stationid") != l(st, "id") || l(so, "orderId") != 0) throw new StubServer.Refusal(1, "加气记录不可用");
                volume = volume.add(m(so, "number"));
                gross = gross.add(m(so, "countprice"));
                pump.add(so);
            }
        } else {
            volume = Store.money(c.s("gasvolume"));
            if (volume.compareTo(new BigDecimal("0.01")) < 0) throw new StubServer.Refusal(1, "请输入正确的加气量");
            gross = price.multiply(volume);
        }
        JsonObject ord = newOrder(srv, mem, "gas", st);
        for (JsonObject so : pump) so.addProperty("orderId", l(ord, "id"));
        ord.addProperty("gastype", gastype);
        ord.addProperty("gasnum", c.i("gasnum", 0));
        ord.addProperty("gasvolume", fmt(volume));
        ord.addProperty("price", fmt(price));
        ord.addProperty("license", c.has("license") ? c.s("license") : s(mem, "license"));
        ord.addProperty("vehiclenum", c.s("vehiclenum"));
        ord.addProperty("swId", c.s("swId"));
        if (company != null) ord.add("wxLogistics", o("name", s(company, "name")));
        price(srv, ord, c, gross, volume);
        return ord;
    }

    /**
     * The paying account: a member whose company pays (memberCompany.usePrivateAct 0) and who did
     * not switch to personal pay (usePrivateAct "1") pays by the company, whatever paymethod the
     * hidden method list left; otherwise the paymethod sent, the balance by default.
     */
    static String method(Store db, JsonObject mem, StubServer.Call c) {
        JsonObject co = memberCompany(db, mem);
        JsonElement mc = mem == null ? null : mem.get("memberCompany");
        if (co != null && mc != null && mc.isJsonObject() && i(mc.getAsJsonObject(), "usePrivateAct") == 0 && !"1".equals(c.s("usePrivateAct")))
            return s(co, "code");
        return c.has("paymethod") ? c.s("paymethod") : BALANCE;
    }

    private static void checkMethod(StubServer srv, JsonObject mem, JsonObject st, String method) {
        if (BALANCE.equals(method) || ONLINE.equals(method)) return;
        JsonObject co = memberCompany(srv.db, mem);
        if (co != null && method.equals(s(co, "code"))) return;
        if (method.startsWith("CARD")) {
            JsonObject pack = srv.db.find("cardPacks", "acid", method.substring(4));
            if (pack != null && l(pack, "mid") == l(mem, "id") && l(pack, "sid") == l(st, "id")) return;
        }
        throw new StubServer.Refusal(1, "不支持的支付方式");
    }

    /** Pays from the member's balance, the station card or the company account. */
    static void payLocally(StubServer srv, JsonObject ord) {
        Store db = srv.db;
        String method = s(ord, "paymethod");
        BigDecimal pay = m(ord, "payments");
        JsonObject mem = db.find("members", "id", s(ord, "mid"));
        JsonObject co = db.find("companies", "code", method);
        if (ONLINE.equals(method)) {
            if (pay.signum() > 0) throw new StubServer.Refusal(1, "请使用微信或支付宝支付");
        } else if (co != null) {
            if (m(co, "balance").compareTo(pay) < 0) throw new StubServer.Refusal(1, "公司账户余额不足!");
            co.addProperty("balance", fmt(m(co, "balance").subtract(pay)));
        } else if (method != null && method.startsWith("CARD")) {
            JsonObject pack = db.find("cardPacks", "acid", method.substring(4));
            if (m(pack, "acBalance").compareTo(pay) < 0) throw new StubServer.Refusal(1, "储值卡余额不足!");
            pack.addProperty("acBalance", fmt(m(pack, "acBalance").subtract(pay)));
            db.insert("cardPackRecords", o("id", db.id(), "acid", s(pack, "acid"), "mid", l(mem, "id"), "amount_rec", "-" + fmt(pay),
                    "amount_pre", fmt(m(pack, "acBalance").add(pay)), "order_ctime", Store.now(), "remark", "加气消费 " + s(ord, "orderNo")));
        } else {
            if (m(mem, "accountBalance").compareTo(pay) < 0) throw new StubServer.Refusal(1, "账户余额不足!");
            mem.addProperty("accountBalance", fmt(m(mem, "accountBalance").subtract(pay)));
            db.insert("balanceRecords", o("mid", l(mem, "id"), "amount_pre", "0.00",
                    "amount_rec", "-" + fmt(pay), "order_ctime", Store.now(), "remark", "加气消费 " + s(ord, "orderNo")));
        }
        settle(srv, ord, method);
    }

    private static void refundLocally(StubServer srv, JsonObject ord) {
        Store db = srv.db;
        BigDecimal pay = m(ord, "payments");
        String method = s(ord, "paymethod");
        JsonObject mem = db.find("members", "id", s(ord, "mid"));
        JsonObject co = db.find("companies", "code", method);
        if (co != null) co.addProperty("balance", fmt(m(co, "balance").add(pay)));
        else if (BALANCE.equals(method)) mem.addProperty("accountBalance", fmt(m(mem, "accountBalance").add(pay)));
        else if (method != null && method.startsWith("CARD")) {
            JsonObject pack = db.find("cardPacks", "acid", method.substring(4));
            pack.addProperty("acBalance", fmt(m(pack, "acBalance").add(pay)));
        }
        ord.addProperty("status", REFUNDED);
        ord.add("wxRefundOrder", o("applyrefund", fmt(pay), "realrefund", fmt(pay), "refundtype", 0, "realstate", 1));
    }

    /** Marks an order paid and does what its kind brings (coupons, cards, balance, evaluation, coins). */
    static void settle(StubServer srv, JsonObject ord, String channel) {
        Store db = srv.db;
        ord.addProperty("status", PAID);
        ord.addProperty("paytime", Store.now());
        ord.addProperty("settledBy", channel);
        JsonObject mem = db.find("members", "id", s(ord, "mid"));
        String kind = s(ord, "kind");
        if ("gas".equals(kind) || "hqt".equals(kind)) {
            if ("hqt".equals(kind)) {
                JsonObject h = db.find("hqtOrders", "orderId", s(ord, "hqtOrderId"));
                if (h != null) h.addProperty("status", 1);
            }
            long evaId = db.id();
            ord.addProperty("evaId", String.valueOf(evaId));
            db.insert("evaluations", o("id", evaId, "mid", l(mem, "id"), "sid", l(ord, "sid"), "sname", s(ord, "sname"), "orderid", s(ord, "id"),
                    "evastatus", 0, "totalAmount", s(ord, "payments"), "createTime", Store.now(), "createtimestr", Store.now(),
                    "headimgurl", null, "evaname", s(mem, "name")));
            long coins = m(ord, "payments").longValue() * l(db.config, "coinPerYuan");
            if (coins > 0) Members.coins(db, mem, coins, "加气消费奖励");
        } else if ("tg".equals(kind)) {
            JsonObject a = db.find("tgCoupons", "couponSn", s(ord, "couponSn"));
            String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + Math.max(1, i(a, "validityDays")) * 86_400_000L));
            for (int k = 0; k < i(ord, "purchaseQuantity"); k++) {
                long id = db.id();
                db.insert("tgOwned", o("id", id, "couponNo", "TG" + id + srv.code(4), "couponSn", s(a, "couponSn"), "mid", l(mem, "id"),
                        "orderNo", s(ord, "orderNo"), "couponState", 0, "purchaseTime", Store.now(), "couponStart", Store.today(), "couponEnd", end));
            }
        } else {
            Cards.settle(srv, ord, mem);
        }
    }

    /** Unpaid WeChat/Alipay orders become paid once the billing service says so. */
    static void confirm(StubServer srv, JsonObject ord) {
        if (live(srv, ord) && srv.billing().isPaid(s(ord, "orderNo"))) settle(srv, ord, "ONLINE");
    }

    /** The answer of the "I have paid" buttons: data 1 paid, 0 unpaid, 2 closed. */
    static JsonObject paidAnswer(StubServer srv, JsonObject ord) {
        confirm(srv, ord);
        int st = i(ord, "status");
        int data = st == PAID ? 1 : st == UNPAID ? 0 : 2;
        JsonObject out = o("data", data, "paystate", data, "evaId", s(ord, "evaId"));
        if (data == 0) out.addProperty("msg", "订单还未完成支付");
        return out;
    }

    /** WeChat / Alipay parameters for an unpaid order (whether it gets paid is the billing service's answer). */
    static JsonObject payParams(StubServer srv, JsonObject ord, String platform) throws Exception {
        String appid = s(srv.db.config, "wxAppId"), partner = s(srv.db.config, "wxPartnerId");
        // The prepay id is made here from the order number, whereas WeChat Pay gives a merchant
        // its prepay id only in answer to the merchant's unified-order request to WeChat.
        String prepay = "wx" + s(ord, "orderNo");
        String nonce = srv.code(16), ts = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner + "&prepayid=" + prepay + "&timestamp=" + ts;
        String biz = "{\"out_trade_no\":\"" + s(ord, "orderNo") + "\",\"total_amount\":\"" + s(ord, "payments") + "\",\"subject\":\"订单" + s(ord, "orderNo") + "\"}";
        String info = "app_id=" + s(srv.db.config, "alipayAppId") + "&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&method=alipay.trade.app.pay&charset=utf-8";
        ord.addProperty("platform", platform);
        return o("paySign", o("appid", appid, "partnerid", partner, "prepayid", prepay, "noncestr", nonce, "timestamp", ts, "sign", srv.sign(signed)),
                "qrCode", srv.baseUrl() + "pay/alipay?orderNo=" + s(ord, "orderNo"),
                "orderInfo", info + "&sign=" + URLEncoder.encode(srv.sign(info), "UTF-8"));
    }

    static JsonObject payResult(StubServer srv, JsonObject ord) {
        confirm(srv, ord);
        Store db = srv.db;
        JsonObject detail = entity(srv, ord);
        JsonObject st = db.find("stations", "id", s(ord, "sid"));
        detail.add("gzStation", st == null ? null : Stations.view(db, st, 0, 0));
        detail.addProperty("sunitprice", s(ord, "price"));
        detail.addProperty("unitprice", s(ord, "price"));
        detail.addProperty("sid", s(ord, "sid"));
        detail.addProperty("paytime", s(ord, "paytime"));
        detail.addProperty("gmt_create", l(ord, "createdAt"));
        int data = i(ord, "status") == PAID ? 1 : i(ord, "status") == UNPAID ? 0 : 2;
        return o("data", data, "paystate", data, "evaId", s(ord, "evaId"), "orderdetail", detail,
                "record", detail, "memberInfo", Members.view(db, db.find("members", "id", s(ord, "mid"))));
    }

    /** The order as OrderEntity. */
    static JsonObject entity(StubServer srv, JsonObject ord) {
        live(srv, ord);
        JsonObject e = Store.copy(ord);
        JsonObject mem = srv.db.find("members", "id", s(ord, "mid"));
        e.add("member", mem == null ? null : Members.view(srv.db, mem));
        JsonObject st = s(ord, "sid") == null ? null : srv.db.find("stations", "id", s(ord, "sid"));
        if (st != null) e.add("gzStation", Stations.view(srv.db, st, 0, 0));
        if ("tg".equals(s(ord, "kind")) && i(ord, "status") == PAID) e.addProperty("status", tgUse(srv.db, ord));
        e.addProperty("payStatus", "tg".equals(s(ord, "kind")) ? String.valueOf(tgPayStatus(ord)) : String.valueOf(i(ord, "status")));
        e.addProperty("payFee", s(ord, "payments"));
        e.addProperty("cardTypeName", s(ord, "cardTypeName"));
        return e;
    }

    /** Closes an unpaid order past its time; true while it can still be paid. */
    static boolean live(StubServer srv, JsonObject ord) {
        if (i(ord, "status") != UNPAID) return false;
        if (minutesLeft(srv, ord) <= 0) {
            close(srv, ord);
            return false;
        }
        return true;
    }

    static int minutesLeft(StubServer srv, JsonObject ord) {
        long end = l(ord, "createdAt") + l(srv.db.config, "expireMinutes") * 60_000L;
        return (int) Math.max(0, (end - System.currentTimeMillis() + 59_999) / 60_000);
    }

    /** Closes an unpaid order and gives back what it held (coupons, vouchers, pump records, stock). */
    static void close(StubServer srv, JsonObject ord) {
        Store db = srv.db;
        ord.addProperty("status", CLOSED);
        for (JsonObject u : db.where("userCoupons", u -> Store.eq(u, "orderid", s(ord, "id")))) {
            u.addProperty("couponstate", 0);
            u.remove("orderid");
        }
        if (ord.has("tgUsed")) for (JsonElement e : ord.getAsJsonArray("tgUsed")) db.find("tgOwned", "id", e.getAsString()).addProperty("couponState", 0);
        if (ord.has("vouchersUsed")) for (JsonElement e : ord.getAsJsonArray("vouchersUsed")) db.find("douyinVouchers", "code", e.getAsString()).addProperty("used", 0);
        for (JsonObject so : db.where("saasOrders", x -> l(x, "orderId") == l(ord, "id"))) so.addProperty("orderId", 0);
        if ("tg".equals(s(ord, "kind"))) {
            JsonObject a = db.find("tgCoupons", "couponSn", s(ord, "couponSn"));
            a.addProperty("soldQuantity", i(a, "soldQuantity") - i(ord, "purchaseQuantity"));
        }
        Cards.closed(srv, ord);
    }

    static JsonObject unpaid(StubServer srv, long mid, String kind) {
        for (JsonObject o : srv.db.where("orders", x -> l(x, "mid") == mid && kind.equals(s(x, "kind"))))
            if (live(srv, o)) return o;
        return null;
    }

    /** The caller's order named by orderNo / orderno / orderid / id. */
    static JsonObject mine(StubServer srv, StubServer.Call c) {
        String key = c.has("orderNo") ? c.s("orderNo") : c.has("orderno") ? c.s("orderno") : c.has("orderid") ? c.s("orderid") : c.s("orderId");
        return find(srv, c, key);
    }

    static JsonObject find(StubServer srv, StubServer.Call c, String key) {
        long mid = c.mid();
        JsonObject ord = key == null ? null : srv.db.find("orders", "orderNo", key);
        if (ord == null && key != null) ord = srv.db.find("orders", "id", key);
        if (ord == null || l(ord, "mid") != mid) throw new StubServer.Refusal(1, "订单不存在");
        return ord;
    }

    private static JsonObject unpaidMine(StubServer srv, StubServer.Call c, String kind) {
        JsonObject ord = mine(srv, c);
        if (kind != null && !kind.equals(s(ord, "kind"))) throw new StubServer.Refusal(1, "订单不存在");
        if (!live(srv, ord)) throw new StubServer.Refusal(1, i(ord, "status") == PAID ? "订单已支付" : "订单已关闭");
        if (m(ord, "payments").signum() <= 0) throw new StubServer.Refusal(1, "订单金额为0，无需在线支付");
        return ord;
    }

    private static JsonObject pageOf(StubServer srv, StubServer.Call c, String kind) {
        long mid = c.mid();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ord : srv.db.where("orders", x -> l(x, "mid") == mid && kind.equals(s(x, "kind")))) {
            live(srv, ord);
            if (i(ord, "status") == PAID || i(ord, "status") == REFUNDED) rows.add(entity(srv, ord));
        }
        JsonObject p = c.page(rows);
        return o("records", p.get("records"), "total", rows.size());
    }

    // ---- station page ----

    static JsonObject stationRep(StubServer srv, JsonObject st, JsonObject mem) {
        Store db = srv.db;
        JsonObject view = Stations.view(db, st, 0, 0);
        JsonArray guns = new JsonArray(), prices = new JsonArray(), pays = new JsonArray();
        for (JsonElement g : st.getAsJsonArray("gunList"))
            guns.add(o("gastype", i(g.getAsJsonObject(), "gastype"), "gunnum", i(g.getAsJsonObject(), "gunnum"), "select", 0));
        for (JsonElement f : st.getAsJsonArray("fuels")) {
            JsonObject fo = f.getAsJsonObject();
            prices.add(o("itemKey", s(fo, "gastype"), "itemName", Stations.fuelName(i(fo, "gastype")), "mjPrice", s(fo, "mjPrice")));
        }
        JsonObject co = mem == null ? null : memberCompany(db, mem);
        JsonObject rep = o("gzstation", view, "gzStation", view, "gzstationgun", guns, "guns", view.get("guns"), "stationPrices", prices,
                "stationLabel", st.get("labels"), "mStationWorkers", Stations.workers(db, st),
                "act_desc", s(st, "actDesc"), "wyq_flag", !db.where("wyqCards", w -> l(w, "sid") == l(st, "id")).isEmpty(),
                "order_flag", i(st, "managementModel") != 4, "card_flag", true,
                "recharge_card_flag", !db.where("rechargeCards", r -> l(r, "sid") == l(st, "id")).isEmpty(),
                "joint_flag", false, "evaluationFlag", true, "douyinPoiId", s(st, "douyinPoiId"), "poiId", s(st, "douyinPoiId"),
                "sid", s(st, "id"), "identifier", s(st, "identifier"), "isLogisiticsStationLimit", false);
        if (mem != null) {
            rep.addProperty("memberPhone", s(mem, "phone"));
            pays.add(o("code", BALANCE, "name", "账户余额", "balance", fmt(m(mem, "accountBalance")), "isCheck", true));
            for (JsonObject p : db.where("cardPacks", p -> l(p, "mid") == l(mem, "id") && l(p, "sid") == l(st, "id")))
                pays.add(o("code", "CARD" + s(p, "acid"), "cardid", s(p, "acid"), "name", s(st, "sname") + "储值卡", "balance", fmt(m(p, "acBalance"))));
            if (co != null) {
                pays.add(o("code", s(co, "code"), "companyname", s(co, "name"), "name", "企业支付", "balance", fmt(m(co, "balance"))));
                rep.add("logistics", o("name", s(co, "name"), "code", s(co, "code"), "vnumservice", i(co, "vnumservice"),
                        "verifyLicensePlate", i(co, "verifyLicensePlate"), "verifyLicensePlatePhones", s(co, "verifyLicensePlatePhones")));
                rep.add("membercompany", mem.get("memberCompany"));
                rep.add("license", co.get("licenses"));
            } else {
                JsonArray own = new JsonArray();
                for (JsonObject v : Vehicles.list(db, l(mem, "id"))) own.add(s(v, "license"));
                rep.add("license", own);
            }
        }
        rep.add("mjpays", pays);
        return rep;
    }

    static JsonObject memberCompany(Store db, JsonObject mem) {
        if (mem == null || !mem.has("logistics") || mem.get("logistics").isJsonNull()) return null;
        return db.find("companies", "code", s(mem.getAsJsonObject("logistics"), "code"));
    }

    private static JsonObject company(Store db, JsonObject ord) {
        return db.find("companies", "code", s(ord, "paymethod"));
    }

    private static boolean hasPlate(JsonObject co, String plate) {
        if (plate == null) return false;
        for (JsonElement e : co.getAsJsonArray("licenses")) if (e.getAsString().equalsIgnoreCase(plate.trim())) return true;
        return false;
    }

    private static void joinCompany(JsonObject mem, JsonObject co) {
        mem.add("logistics", o("code", s(co, "code"), "name", s(co, "name"), "lstate", 1, "allotFlg", "0"));
        mem.add("memberCompany", o("usePrivateAct", 0));
        mem.addProperty("membertype", 1);
    }

    private static JsonObject hqtInfo(JsonObject h) {
        BigDecimal total = BigDecimal.ZERO, disc = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("list")) {
            JsonObject li = Store.copy(e.getAsJsonObject());
            BigDecimal t = m(li, "price").multiply(Store.money(s(li, "commodityNum")));
            li.addProperty("totalPrice", fmt(t));
            li.addProperty("needAmount", fmt(t.subtract(m(li, "discountAmount"))));
            total = total.add(t);
            disc = disc.add(m(li, "discountAmount"));
            list.add(li);
        }
        return o("orderId", s(h, "orderId"), "allTotalAmount", fmt(total), "allDiscountAmount", fmt(disc), "allNeedAmount", fmt(total.subtract(disc)),
                "createTime", s(h, "createTime"), "list", list, "sectionId", s(h, "sectionId"), "sectionName", s(h, "sectionName"), "status", i(h, "status"));
    }

    // ---- vouchers and group-buy helpers ----

    private static JsonObject voucher(Store db, JsonObject want) {
        String code = s(want, "encryptedCode") != null ? s(want, "encryptedCode") : s(want, "code");
        JsonObject v = db.find("douyinVouchers", "encryptedCode", code);
        if (v == null) v = db.find("douyinVouchers", "code", code);
        if (v == null) v = db.find("douyinVouchers", "certificateId", s(want, "certificateId"));
        if (v == null || i(v, "used") == 1) throw new StubServer.Refusal(1, "券码无效或已使用");
        return v;
    }

    private static JsonObject douyin(JsonObject v) {
        JsonObject d = Store.copy(v);
        d.remove("code");
        d.remove("used");
        return d;
    }

    static boolean usableAt(JsonObject act, JsonObject st) {
        if (!"4".equals(s(act, "useScope"))) return true;
        for (JsonElement e : act.getAsJsonArray("sids")) if (e.getAsLong() == l(st, "id")) return true;
        return false;
    }

    private static int remaining(JsonObject a) {
        return i(a, "issueQuantity") - i(a, "soldQuantity");
    }

    private static JsonObject activity(Store db, JsonObject a) {
        JsonObject v = Store.copy(a);
        v.addProperty("remainingQuantity", String.valueOf(remaining(a)));
        JsonArray names = new JsonArray();
        if ("4".equals(s(a, "useScope")))
            for (JsonElement e : a.getAsJsonArray("sids")) {
                JsonObject st = db.find("stations", "id", e.getAsString());
                if (st != null) names.add(o("sname", s(st, "sname")));
            }
        v.add("useScopeStations", names);
        v.addProperty("specifiedSites", names.size() == 0 ? "全部站点" : names.size() + "个站点");
        v.remove("sids");
        return v;
    }

    private static JsonObject owned(Store db, JsonObject own) {
        JsonObject v = activity(db, db.find("tgCoupons", "couponSn", s(own, "couponSn")));
        for (String k : new String[]{"id", "couponNo", "couponState", "purchaseTime", "couponStart", "couponEnd", "useTime"}) v.add(k, own.get(k));
        v.addProperty("expiredTime", s(own, "couponEnd"));
        v.addProperty("couponFee", s(v, "faceValue")); // what it takes off an order (as price() does)
        v.addProperty("useableState", i(own, "couponState") == 0 ? 1 : 0);
        v.addProperty("isChoose", false);
        return v;
    }

    /** Use status of a paid group-buy order: 0 none used, 1 some used, 2 all used, 4 some refunded, 5 all refunded. */
    private static int tgUse(Store db, JsonObject ord) {
        int used = 0, refunded = 0, all = 0;
        for (JsonObject x : db.where("tgOwned", x -> Store.eq(x, "orderNo", s(ord, "orderNo")))) {
            all++;
            if (i(x, "couponState") == 1) used++;
            if (i(x, "couponState") == 2) refunded++;
        }
        if (refunded > 0) return refunded == all ? 5 : 4;
        return used == 0 ? 0 : used == all ? 2 : 1;
    }

    /** Group-buy pay status the app shows: 0 unpaid, 2 paid, 3 closed. */
    private static int tgPayStatus(JsonObject ord) {
        int st = i(ord, "status");
        return st == UNPAID ? 0 : st == CLOSED ? 3 : 2;
    }
}
