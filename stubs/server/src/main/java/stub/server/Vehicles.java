// Stand-in for the app's backend: the member's vehicles and their certificates (driving licence,
// gas cylinder, pressure gauge, safety valve), real-name data, and the upload signing (file/get).
package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static stub.server.Store.i;
import static stub.server.Store.l;
import static stub.server.Store.o;
import static stub.server.Store.s;

final class Vehicles {
    private Vehicles() {
    }

    /** Certificate states the app shows: 0 rejected, 1 to upload, 2 under review, 3 approved. */
    static final int TO_UPLOAD = 1, REVIEW = 2;

    static void register(StubServer srv) {
        Store db = srv.db;
        srv.on("vehicle/showvechilelist", c -> list(db, c.mid()));
        srv.on("vehicle/getVehicleGascerInfo", c -> list(db, c.mid()));
        srv.on("vehicle/addvechile", c -> {
            String lic = plate(c.s("license"));
            if (!db.where("vehicles", v -> Store.eq(v, "license", lic) && i(v, "delflag") == 0).isEmpty())
                throw new StubServer.Refusal(1, "该车牌已被添加");
            JsonObject v = add(db, c.mid(), lic, c.i("veFuelType", 0));
            if (c.i("def", 0) == 1) setDefault(db, c.mid(), v);
            return list(db, c.mid());
        });
        srv.on("vehicle/delvechile", c -> {
            JsonObject v = mine(db, c);
            v.addProperty("delflag", 1);
            if (i(v, "def") == 1) {
                v.addProperty("def", 0);
                List<JsonObject> rest = list(db, c.mid());
                if (!rest.isEmpty()) setDefault(db, c.mid(), rest.get(0));
                else c.me().add("license", null);
            }
            return list(db, c.mid());
        });
        srv.on("vehicle/modvdef", c -> {
            setDefault(db, c.mid(), mine(db, c));
            return list(db, c.mid());
        });
        srv.on("vehicle/modvehicletype", c -> {
            JsonObject v = mine(db, c);
            v.addProperty("veFuelType", c.i("veFuelType", 0));
            v.addProperty("gmtModified", Store.now());
            return list(db, c.mid());
        });
        srv.on("vehicle/modvechile", c -> {
            // company members have one vehicle: its plate is changed (or the vehicle made)
            String lic = plate(c.s("license"));
            List<JsonObject> mineList = list(db, c.mid());
            JsonObject v = mineList.isEmpty() ? add(db, c.mid(), lic, 0) : mineList.get(0);
            v.addProperty("license", lic);
            setDefault(db, c.mid(), v);
            return list(db, c.mid());
        });
        StubServer.Route info = c -> o("vechile", mine(db, c));
        srv.on("vehicle/showvechileinfo", info);
        srv.on("vehicle/showmodvechile", info);
        srv.on("vehicle/showuplicense", c -> mine(db, c));
        srv.on("vehicle/showupgascer", c -> mine(db, c));
        srv.on("vehicle/vlupload", c -> {
            JsonObject v = mine(db, c);
            v.addProperty("vlPage", ownFile(srv, c.s("url"), "请上传行驶证"));
            v.addProperty("vlState", REVIEW);
            return touch(v);
        });
        srv.on("vehicle/vcerupload", c -> {
            JsonObject v = mine(db, c);
            if (!c.has("cylindernum")) throw new StubServer.Refusal(1, "请输入气瓶编号");
            if (!c.has("checkdate")) throw new StubServer.Refusal(1, "请选择下次检验日期");
            v.addProperty("cerpath", ownFile(srv, c.s("url"), "请上传气瓶证"));
            v.addProperty("cylindernum", c.s("cylindernum"));
            v.addProperty("checkdate", c.s("checkdate"));
            v.addProperty("gascerstate", REVIEW);
            return touch(v);
        });
        srv.on("vehicle/presCerUpload", c -> {
            JsonObject v = mine(db, c);
            if (!c.has("presModel")) throw new StubServer.Refusal(1, "请输入压力表型号");
            if (!c.has("presNextDate")) throw new StubServer.Refusal(1, "请选择下次检验日期");
            v.addProperty("presReportPath", ownFile(srv, c.s("presReportPath"), "请上传检测证书"));
            v.addProperty("presTagPath", ownFile(srv, c.s("presTagPath"), "请上传吊牌"));
            v.addProperty("presModel", c.s("presModel"));
            v.addProperty("presNextDate", c.s("presNextDate"));
            v.addProperty("presState", REVIEW);
            return touch(v);
        });
        srv.on("vehicle/safecerupload", c -> {
            JsonObject v = mine(db, c);
            if (!c.has("safeModel")) throw new StubServer.Refusal(1, "请输入安全阀型号");
            if (!c.has("safeNextDate")) throw new StubServer.Refusal(1, "请选择下次检验日期");
            v.addProperty("safeReportPath", ownFile(srv, c.s("safeReportPath"), "请上传检测证书"));
            v.addProperty("safeTagPath", ownFile(srv, c.s("safeTagPath"), "请上传吊牌"));
            v.addProperty("safeModel", c.s("safeModel"));
            v.addProperty("safeNextDate", c.s("safeNextDate"));
            v.addProperty("safeState", REVIEW);
            return touch(v);
        });

        // ---- real name ----
        srv.on("vehicle/selectInfo", c -> {
            JsonObject r = db.find("realNames", "userId", c.mid());
            return r != null ? r : o("userId", c.mid(), "status", 0); // 0: not verified yet (the app shows 去认证)
        });
        srv.on("vehicle/save", c -> {
            if (!c.has("realName")) throw new StubServer.Refusal(1, "请输入姓名");
            if (!String.valueOf(c.s("idCardNo")).matches("\\d{17}[\\dXx]")) throw new StubServer.Refusal(1, "请输入正确的身份证号");
            JsonObject r = db.find("realNames", "userId", c.mid());
            if (r == null) r = db.insert("realNames", o("id", db.id(), "userId", c.mid(), "gmtCreate", Store.now()));
            r.addProperty("realName", c.s("realName"));
            r.addProperty("idCardNo", c.s("idCardNo").toUpperCase());
            r.addProperty("frontUrl", ownFile(srv, c.s("frontUrl"), "请上传身份证正面"));
            r.addProperty("backUrl", ownFile(srv, c.s("backUrl"), "请上传身份证反面"));
            r.addProperty("driverUrl", ownFile(srv, c.s("driverUrl"), "请上传驾驶证"));
            r.addProperty("status", 1); // 1 submitted: the app reads 0 as not verified, 2 as refused, others as verified
            r.add("reason", null);
            r.addProperty("gmtModified", Store.now());
            return r;
        });

        // ---- uploads ----
        srv.on("file/get", c -> {
            c.me();
            long expire = System.currentTimeMillis() / 1000 + 1800;
            String dir = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
            String policy = Base64.getEncoder().encodeToString(("{\"expiration\":" + expire + ",\"conditions\":[[\"eq\",\"$key\",\"" + dir + "\"]]}")
                    .getBytes(StandardCharsets.UTF_8));
            return o("accessid", "stub-server", "host", srv.baseUrl() + "oss/upload", "policy", policy, "signature", srv.sign(policy),
                    "expire", String.valueOf(expire), "dir", dir, "fileurl", srv.baseUrl() + "files/");
        });
        // the direct multipart upload: its file parts are stored by the router and arrive here as URLs
        srv.on("file/upload", c -> {
            c.me();
            if (!c.body.has("_multipart")) throw new StubServer.Refusal(1, "请选择文件");
            c.body.remove("_multipart");
            String url = c.body.has("file") ? s(c.body, "file") : null;
            return o("url", url, "files", c.body);
        });
    }

    static JsonObject add(Store db, long mid, String license, int fuelType) {
        JsonObject v = db.find("vehicles", "license", license);
        if (v != null && l(v, "mid") == mid && i(v, "delflag") == 0) return v;
        long vid = db.id();
        v = o("vid", vid, "veNum", "V" + vid, "mid", mid, "license", license, "veFuelType", fuelType, "veType", 0, "delflag", 0,
                "def", 0, "disableFlag", 0, "vlState", TO_UPLOAD, "gascerstate", TO_UPLOAD, "safeState", TO_UPLOAD, "presState", TO_UPLOAD,
                "gmtCreate", Store.now(), "gmtModified", Store.now());
        db.t("vehicles").add(v);
        if (list(db, mid).size() == 1) setDefault(db, mid, v);
        return v;
    }

    static List<JsonObject> list(Store db, long mid) {
        return db.where("vehicles", v -> l(v, "mid") == mid && i(v, "delflag") == 0);
    }

    private static void setDefault(Store db, long mid, JsonObject v) {
        for (JsonObject o : list(db, mid)) o.addProperty("def", o == v ? 1 : 0);
        JsonObject m = db.find("members", "id", mid);
        if (m != null) m.addProperty("license", s(v, "license"));
    }

    private static JsonObject mine(Store db, StubServer.Call c) {
        long mid = c.mid();
        JsonObject v = db.find("vehicles", "veNum", c.s("veNum"));
        if (v == null && c.has("license")) v = db.find("vehicles", "license", c.s("license"));
        if (v == null || l(v, "mid") != mid || i(v, "delflag") == 1) throw new StubServer.Refusal(1, "车辆不存在");
        return v;
    }

    private static JsonObject touch(JsonObject v) {
        v.addProperty("gmtModified", Store.now());
        return v;
    }

    private static String plate(String p) {
        if (p == null || p.trim().length() < 7 || p.trim().length() > 8) throw new StubServer.Refusal(1, "请输入正确的车牌号");
        return p.trim().toUpperCase();
    }

    /** The URL must name a file stored on this server (uploaded through file/get or file/upload). */
    static String ownFile(StubServer srv, String url, String missing) {
        String prefix = srv.baseUrl() + "files/";
        if (url == null || !url.startsWith(prefix) || !srv.files.containsKey(url.substring(prefix.length())))
            throw new StubServer.Refusal(1, missing);
        return url;
    }
}
