// Stand-in for the app's backend: stations (search by keyword/area/favourites sorted by great-circle
// distance, map and route queries, detail), favourites and station/worker evaluations.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static stub.server.Store.d;
import static stub.server.Store.i;
import static stub.server.Store.l;
import static stub.server.Store.o;
import static stub.server.Store.s;

final class Stations {
    private Stations() {
    }

    private static final String[] FUEL = {"LNG", "CNG", "柴油"};
    /** How far from a route point a station still counts as "on the route". */
    private static final double ROUTE_KM = 5;

    static void register(StubServer srv) {
        Store db = srv.db;
        srv.on("station/pageStationDetail", c -> {
            double lat = c.d("latitude"), lon = c.d("longitude");
            String kw = c.has("sname") ? c.s("sname").trim() : null;
            String type = c.has("searchType") ? c.s("searchType") : "distance";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : db.t("stations")) {
                if (kw != null && !(String.valueOf(s(st, "sname")).contains(kw) || String.valueOf(s(st, "saddress")).contains(kw))) continue;
                if (c.has("pid") && !Store.eq(st, "pid", c.s("pid"))) continue;
                if (c.has("cid") && !Store.eq(st, "cid", c.s("cid"))) continue;
                if ("1".equals(c.s("recommend")) && i(st, "recommendation") != 1) continue;
                if (c.has("activeName") && !hasTag(st, c.s("activeName"))) continue;
                if ("store".equals(type) && db.find("collects", "key", c.mid() + ":" + s(st, "id")) == null) continue;
                rows.add(view(db, st, lat, lon));
            }
            sortByDistance(rows, lat, lon);
            return c.page(rows);
        });
        srv.on("station/listHotStation", c -> {
            double lat = c.d("latitude"), lon = c.d("longitude");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : db.where("stations", st -> i(st, "hot") == 1)) rows.add(view(db, st, lat, lon));
            sortByDistance(rows, lat, lon);
            return Store.arr(rows);
        });
        srv.on("station/stationDetail", c -> {
            JsonObject st = station(db, c.s("identifier"));
            long sid = l(st, "id");
            List<JsonObject> evas = db.where("evaluations", e -> l(e, "sid") == sid && i(e, "evastatus") == 1);
            return o("station", view(db, st, c.d("latitude"), c.d("longitude")),
                    "existsCollect", c.member != null && db.find("collects", "key", c.mid() + ":" + sid) != null,
                    "memberDayActivity", st.get("memberDayActivity"),
                    "stationEvaList", Store.arr(evas.subList(0, Math.min(3, evas.size()))),
                    "stationWorkerEvas", workers(db, st));
        });
        srv.on("station/stationForMaps", c -> {
            double lat = c.d("latitude"), lon = c.d("longitude");
            double zoom = c.d("zoom");
            double radius = zoom > 0 ? 40000 / Math.pow(2, zoom) * 2 : 1e9; // about the visible map
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : db.t("stations")) {
                if (c.has("pid") && !Store.eq(st, "pid", c.s("pid"))) continue;
                if (c.has("cid") && !Store.eq(st, "cid", c.s("cid"))) continue;
                if (c.has("oilType") && fuel(st, c.i("oilType", -1)) == null) continue;
                if ((lat != 0 || lon != 0) && Store.km(lat, lon, d(st, "latitude"), d(st, "longitude")) > radius) continue;
                rows.add(view(db, st, c.d("perLatitude"), c.d("perLongitude")));
            }
            sortByDistance(rows, c.d("perLatitude"), c.d("perLongitude"));
            return Store.arr(rows);
        });
        srv.on("station/stationOptimalPrice", c -> {
            JsonArray out = new JsonArray();
            JsonObject best = null;
            for (JsonElement re : c.body.has("val") ? c.body.getAsJsonArray("val") : new JsonArray()) {
                JsonObject r = re.getAsJsonObject();
                BigDecimal min = null;
                for (JsonObject st : alongRoute(db, r.getAsJsonArray("routes")))
                    for (JsonElement f : st.getAsJsonArray("fuels")) {
                        BigDecimal p = Store.m(f.getAsJsonObject(), "mjPrice");
                        if (min == null || p.compareTo(min) < 0) min = p;
                    }
                JsonObject e = o("index", i(r, "index"), "tolls", d(r, "tolls"), "time", d(r, "time"),
                        "minPrice", min == null ? 0 : min.doubleValue(), "isMin", false);
                if (min != null && (best == null || min.doubleValue() < d(best, "minPrice"))) best = e;
                out.add(e);
            }
            if (best != null) best.addProperty("isMin", true);
            return out;
        });
        srv.on("station/stationDeMap", c -> {
            JsonObject v = c.body.has("vals") ? c.body.getAsJsonObject("vals") : new JsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : alongRoute(db, v.has("val") ? v.getAsJsonArray("val") : new JsonArray()))
                rows.add(view(db, st, d(v, "lat"), d(v, "lng")));
            sortByDistance(rows, d(v, "lat"), d(v, "lng"));
            return Store.arr(rows);
        });
        srv.on("member/switchCollectStation", c -> {
            JsonObject st = db.find("stations", "id", c.s("sid"));
            if (st == null) throw new StubServer.Refusal(1, "站点不存在");
            String key = c.mid() + ":" + s(st, "id");
            JsonObject have = db.find("collects", "key", key);
            if (have != null) db.t("collects").remove(have);
            else db.insert("collects", o("key", key, "mid", c.mid(), "sid", l(st, "id")));
            return view(db, st, 0, 0);
        });

        // ---- evaluations ----
        srv.on("station/pageStationEva", c -> {
            JsonObject st = station(db, c.s("sid"));
            return c.page(db.where("evaluations", e -> l(e, "sid") == l(st, "id") && i(e, "evastatus") == 1));
        });
        srv.on("station/pageStationWorkerEvaRecord", c ->
                c.page(db.where("workerEvas", e -> Store.eq(e, "workerId", c.s("sweId")))));
        srv.on("member/pageStationEvaByOrder", c -> {
            int status = c.i("evastatus", 0);
            return c.page(db.where("evaluations", e -> l(e, "mid") == c.mid() && i(e, "evastatus") == status));
        });
        srv.on("station/getStationLabel", c -> {
            JsonObject order = db.find("orders", "id", c.s("orderId"));
            if (order == null || l(order, "mid") != c.mid()) throw new StubServer.Refusal(1, "订单不存在");
            JsonObject st = db.find("stations", "id", s(order, "sid"));
            JsonObject eva = db.find("evaluations", "orderid", s(order, "id"));
            return o("gzStation", view(db, st, 0, 0), "stationLabel", st.get("labels"), "mStationWorkers", workers(db, st),
                    "evaluationFlag", eva != null && i(eva, "evastatus") == 0);
        });
        srv.on("member/saveStationEva", c -> {
            JsonObject eva = db.find("evaluations", "id", c.s("id"));
            if (eva == null || l(eva, "mid") != c.mid()) throw new StubServer.Refusal(1, "评价记录不存在");
            if (i(eva, "evastatus") == 1) throw new StubServer.Refusal(1, "该订单已评价");
            int score = c.i("evascore", 0);
            if (score < 1 || score > 5) throw new StubServer.Refusal(1, "请填气站评价星级");
            JsonObject m = c.me();
            eva.addProperty("evascore", score);
            eva.addProperty("evalabels", c.s("evalabels"));
            eva.addProperty("evawords", c.s("evawords"));
            eva.add("evalabelArr", Store.el(labels(c.s("evalabels"))));
            eva.addProperty("evastatus", 1);
            eva.addProperty("evaname", s(m, "name"));
            eva.addProperty("createTime", Store.now());
            eva.addProperty("createtimestr", Store.now());
            if (c.has("workerId")) saveWorkerEva(db, m, c);
            Members.coins(db, m, l(db.config, "evaCoin"), "评价订单奖励");
            return c.body;
        });
        srv.on("station/stationWorkerEvaInfo", c -> {
            saveWorkerEva(db, c.me(), c);
            return c.body;
        });
    }

    private static void saveWorkerEva(Store db, JsonObject m, StubServer.Call c) {
        JsonObject w = db.find("workers", "id", c.s("workerId"));
        if (w == null) throw new StubServer.Refusal(1, "加气工不存在");
        int score = c.i("workerScore", 0);
        if (score < 1 || score > 5) throw new StubServer.Refusal(1, "请填加气工评价星级");
        List<String> tags = new ArrayList<>();
        if (c.body.has("evaluates")) for (JsonElement e : c.body.getAsJsonArray("evaluates")) tags.add(e.getAsString());
        db.insert("workerEvas", o("id", db.id(), "workerId", s(w, "id"), "mid", l(m, "id"), "evaname", s(m, "name"),
                "evascore", score, "evalabelArr", tags, "evalabels", String.join(",", tags), "evastatus", 1,
                "createTime", Store.now(), "createtimestr", Store.now()));
        List<JsonObject> all = db.where("workerEvas", e -> Store.eq(e, "workerId", s(w, "id")));
        double sum = 0;
        for (JsonObject e : all) sum += i(e, "evascore");
        w.addProperty("score", Store.fmt(BigDecimal.valueOf(sum / all.size())));
    }

    private static List<String> labels(String evalabels) {
        List<String> out = new ArrayList<>();
        if (evalabels != null) for (String p : evalabels.split("[|,]")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    static JsonArray workers(Store db, JsonObject st) {
        JsonArray out = new JsonArray();
        for (JsonObject w : db.where("workers", w -> l(w, "sid") == l(st, "id"))) {
            JsonObject v = Store.copy(w);
            v.addProperty("name", s(w, "workerName"));
            v.addProperty("jobNumber", s(w, "workerno"));
            // the app draws the worker's stars from these records' scores
            v.add("stationWorkerEvaRecords", Store.arr(db.where("workerEvas", e -> Store.eq(e, "workerId", s(w, "id")))));
            out.add(v);
        }
        return out;
    }

    /** Station by identifier, id or pump-system (zk) identifier; refuses when there is none. */
    static JsonObject station(Store db, String key) {
        JsonObject st = key == null ? null : db.find("stations", "identifier", key);
        if (st == null && key != null) st = db.find("stations", "id", key);
        if (st == null && key != null) st = db.find("stations", "zkidentifier", key);
        if (st == null) throw new StubServer.Refusal(1, "站点不存在");
        return st;
    }

    /** The station's fuel entry for a gas type (0 LNG, 1 CNG, 2 diesel), or null. */
    static JsonObject fuel(JsonObject st, int gastype) {
        for (JsonElement f : st.getAsJsonArray("fuels")) if (i(f.getAsJsonObject(), "gastype") == gastype) return f.getAsJsonObject();
        return null;
    }

    static String fuelName(int gastype) {
        return gastype >= 0 && gastype < FUEL.length ? FUEL[gastype] : String.valueOf(gastype);
    }

    private static boolean hasTag(JsonObject st, String tag) {
        if (st.has("showTags")) for (JsonElement t : st.getAsJsonArray("showTags")) if (tag.equals(s(t.getAsJsonObject(), "tagName"))) return true;
        return false;
    }

    private static List<JsonObject> alongRoute(Store db, JsonArray points) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : db.t("stations")) {
            for (JsonElement p : points) {
                JsonObject po = p.getAsJsonObject();
                if (Store.km(d(po, "lat"), d(po, "lng"), d(st, "latitude"), d(st, "longitude")) <= ROUTE_KM) {
                    out.add(st);
                    break;
                }
            }
        }
        return out;
    }

    private static void sortByDistance(List<JsonObject> rows, double lat, double lon) {
        if (lat == 0 && lon == 0) return;
        rows.sort((a, b) -> Double.compare(d(a, "distance"), d(b, "distance")));
    }

    /** The station as SiteInfoEntity: guns, price list and the distance from (lat, lon) when given. */
    static JsonObject view(Store db, JsonObject st, double lat, double lon) {
        JsonObject v = Store.copy(st);
        for (String k : new String[]{"fuels", "labels", "wxQrcodes", "memberDayActivity", "gunList", "checkcode"}) v.remove(k);
        JsonArray prices = new JsonArray(), guns = new JsonArray();
        for (JsonElement fe : st.getAsJsonArray("fuels")) {
            JsonObject f = fe.getAsJsonObject();
            JsonArray tp = new JsonArray();
            tp.add(o("price", s(f, "price"), "custtype", 0, "type", 0));
            if (Store.m(f, "mjPrice").compareTo(Store.m(f, "price")) < 0) tp.add(o("price", s(f, "mjPrice"), "custtype", 1, "type", 2));
            prices.add(o("itemKey", s(f, "gastype"), "itemName", fuelName(i(f, "gastype")), "typePrices", tp, "isChoose", false));
        }
        for (JsonElement ge : st.getAsJsonArray("gunList")) {
            JsonObject g = ge.getAsJsonObject();
            guns.add(o("id", s(st, "id") + "-" + s(g, "gunnum"), "sid", s(st, "id"), "num", i(g, "gunnum"), "gunnum", i(g, "gunnum"),
                    "name", i(g, "gunnum") + "号枪", "gastype", i(g, "gastype"), "oilsname", fuelName(i(g, "gastype")), "select", 0));
        }
        v.add("stationPrices", prices);
        v.add("guns", guns);
        if (!v.has("amapLatitude")) {
            v.addProperty("amapLatitude", d(st, "latitude"));
            v.addProperty("amapLongitude", d(st, "longitude"));
        }
        if (lat != 0 || lon != 0) {
            double km = Store.km(lat, lon, d(st, "latitude"), d(st, "longitude"));
            v.addProperty("distance", String.format("%.2f", km));
            v.addProperty("distancevalue", km >= 1 ? String.format("%.2fkm", km) : Math.round(km * 1000) + "m");
        }
        return v;
    }
}
