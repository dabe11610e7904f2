// Stand-in for the app's backend: log-in (SMS code, WeChat), the member's profile, level and
// invitations, public data (version, areas, adverts, agreements), messages, feedback and reports.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static stub.server.Store.i;
import static stub.server.Store.l;
import static stub.server.Store.o;
import static stub.server.Store.s;

final class Members {
    private Members() {
    }

    static void register(StubServer srv) {
        Store db = srv.db;
        JsonObject cfg = db.config;
        // pages the app opens as URLs, and the app package the version check points at
        srv.files.put("pages/vue/cooperation.html", s(cfg, "cooperationHtml").getBytes(StandardCharsets.UTF_8));
        srv.files.put("app/" + s(cfg.getAsJsonObject("version"), "file"), appPackage(s(cfg.getAsJsonObject("version"), "lastVersion")));

        // ---- auth ----
        srv.on("auth/imgCaptcha", c -> {
            String text = srv.code(4);
            String uuid = UUID.randomUUID().toString();
            srv.imageCaptchas.put(uuid, text);
            return o("uuid", uuid, "imageBase64", "data:image/png;base64," + png(text));
        });
        srv.on("auth/sendPhoneCaptcha", c -> {
            String phone = c.s("phone");
            if (!validPhone(phone)) throw new StubServer.Refusal(1, "请输入正确的手机号");
            if (c.has("imageUUID")) {
                String want = srv.imageCaptchas.remove(c.s("imageUUID"));
                if (want == null || !want.equalsIgnoreCase(String.valueOf(c.s("imageCaptcha")).trim()))
                    throw new StubServer.Refusal(1, "图形验证码错误");
            }
            int type = c.i("captchaType", 1);
            if (type == 3 && c.member != null && phone.equals(s(c.member, "phone")) == false && db.find("members", "phone", phone) != null)
                throw new StubServer.Refusal(1, "该手机号已被使用");
            String code = srv.code(6);
            srv.smsCodes.put(phone, code);
            srv.pendingSms.put(phone, code);
            // No text message is sent here: the code is only printed to standard output, whereas a
            // real log-in service delivers it to the phone by SMS.
            System.out.println("[stub-server] SMS code for " + phone + ": " + code);
            return o("bussData", "验证码已发送");
        });
        StubServer.Route phoneLogin = c -> {
            String phone = c.s("phone");
            checkSms(srv, phone, c.s("captcha"));
            JsonObject m = db.find("members", "phone", phone);
            if (m == null) {
                m = newMember(db, phone, null);
                bindInviter(db, m, c.s("inviteCode"));
            }
            if (c.has("cid")) m.addProperty("cid", c.s("cid"));
            return new StubServer.Whole(o("data", login(srv, m)));
        };
        srv.on("auth/login/captcha", phoneLogin);
        srv.on("auth/login/quick", phoneLogin);
        srv.on("auth/login/wechat", c -> {
            String code = c.s("code");
            if (code == null || code.trim().isEmpty()) throw new StubServer.Refusal(1, "微信授权失败");
            if (!srv.usedWechatCodes.add(code)) throw new StubServer.Refusal(1, "授权码已使用");
            // The openid is derived locally from a SHA-1 of the authorisation code, with no call
            // to WeChat, whereas a real WeChat log-in exchanges the code with WeChat's servers to
            // get the user's openid.
            String openid = "o" + sha1(code).substring(0, 20);
            JsonObject m = db.find("members", "openid", openid);
            if (m == null) {
                m = newMember(db, null, openid);
                m.add("weChatInfo", o("nickname", "微信用户" + openid.substring(1, 5), "headimgurl", null));
            }
            if (c.has("cid")) m.addProperty("cid", c.s("cid"));
            return new StubServer.Whole(o("data", login(srv, m)));
        });
        srv.on("auth/logout", c -> {
            long mid = c.mid();
            srv.sessions.values().removeIf(v -> v == mid);
            return null;
        });

        // ---- member profile ----
        srv.on("member/getUserInfo", c -> view(db, c.me()));
        srv.on("member/MyAccountInfo", c -> view(db, c.me()));
        srv.on("member/getMemberLevel/curr", c -> levels(db, c.me()));
        srv.on("member/getMemberLevel/all", c -> levels(db, c.me()));
        srv.on("member/modifyUserName", c -> {
            if (!c.has("name")) throw new StubServer.Refusal(1, "请输入姓名");
            c.me().addProperty("name", c.s("name").trim());
            return view(db, c.me());
        });
        srv.on("member/modifyPhone", c -> {
            JsonObject m = c.me();
            if (c.i("step", 1) == 1) {
                if (!String.valueOf(c.s("oldPhone")).equals(s(m, "phone"))) throw new StubServer.Refusal(1, "原手机号不正确");
                checkSms(srv, c.s("oldPhone"), c.s("oldCaptcha"));
                m.addProperty("phoneChangeOk", System.currentTimeMillis());
                return view(db, m);
            }
            if (System.currentTimeMillis() - l(m, "phoneChangeOk") > 30 * 60_000L) throw new StubServer.Refusal(1, "请先验证原手机号");
            String phone = c.has("newPhone") ? c.s("newPhone") : c.s("phone");
            checkSms(srv, phone, c.has("newCaptcha") ? c.s("newCaptcha") : c.s("captcha"));
            if (db.find("members", "phone", phone) != null) throw new StubServer.Refusal(1, "该手机号已被使用");
            m.addProperty("phone", phone);
            m.remove("phoneChangeOk");
            return view(db, m);
        });
        srv.on("member/searchInviteCode", c -> {
            JsonObject inviter = db.find("members", "inviteCode", String.valueOf(c.s("inviteCode")).trim().toUpperCase());
            if (inviter == null) throw new StubServer.Refusal(1, "邀请码不存在");
            return view(db, inviter);
        });
        srv.on("member/bindInviteCode", c -> {
            JsonObject m = c.me();
            if (i(m, "inviteState") == 1) throw new StubServer.Refusal(1, "您已绑定过邀请人");
            if (!bindInviter(db, m, c.s("inviteCode"))) throw new StubServer.Refusal(1, "邀请码不存在");
            return view(db, m);
        });
        srv.on("member/perfectInfo", c -> {
            JsonObject m = c.me();
            if (!c.has("name")) throw new StubServer.Refusal(1, "请输入您的姓名");
            if (s(m, "phone") == null) {
                String phone = c.s("phone");
                checkSms(srv, phone, c.s("captcha"));
                JsonObject other = db.find("members", "phone", phone);
                if (other != null && other != m) throw new StubServer.Refusal(1, "该手机号已被使用");
                m.addProperty("phone", phone);
            }
            m.addProperty("name", c.s("name").trim());
            if (c.has("license")) {
                String lic = c.s("license").trim().toUpperCase();
                m.addProperty("license", lic);
                Vehicles.add(db, Store.l(m, "id"), lic, c.i("fuelType", 0));
            }
            if (c.has("inviteCode") && i(m, "inviteState") == 0) bindInviter(db, m, c.s("inviteCode"));
            return o("member", view(db, m), "xauthToken", null);
        });
        srv.on("member/getMemberQrCode", c -> {
            JsonObject m = c.me();
            JsonObject st = m.has("stationDto") && !m.get("stationDto").isJsonNull() ? m.getAsJsonObject("stationDto") : null;
            return o("inviteCode", s(m, "inviteCode"),
                    "memberQrCode", srv.baseUrl() + "wx/member/register?invite=" + s(m, "inviteCode") + "&qrcodesoure=1",
                    "stationQrCode", st == null ? null : srv.baseUrl() + "wx/station/service?action=stationwx&qrcodesoure=2&invite=" + s(m, "inviteCode") + "&identifier=" + s(st, "identifier"),
                    "stationId", st == null ? null : s(st, "identifier"), "stationName", st == null ? null : s(st, "sname"),
                    "subMessage", "每邀请一位好友注册，奖励" + s(cfg, "inviteCoin") + "加币");
        });
        srv.on("member/wechatQrcodeConvert", c -> {
            String url = String.valueOf(c.s("url"));
            for (JsonObject st : db.t("stations")) {
                JsonArray codes = st.has("wxQrcodes") ? st.getAsJsonArray("wxQrcodes") : new JsonArray();
                for (JsonElement q : codes) {
                    JsonObject qo = q.getAsJsonObject();
                    if (url.equals(s(qo, "url")))
                        return new StubServer.Whole(o("data", o("type", 1, "stationId", s(st, "id"), "gunNum", i(qo, "gunNum"), "identifier", s(st, "identifier"))));
                }
            }
            throw new StubServer.Refusal(1, "无效站点");
        });

        // ---- public ----
        srv.on("pub/getVersion", c -> {
            JsonObject v = cfg.getAsJsonObject("version");
            return o("status", i(v, "status"), "lastVersion", s(v, "lastVersion"), "content", s(v, "content"), "channel", s(v, "channel"),
                    "updateType", i(v, "updateType"), "host", srv.baseUrl(), "downloadUrl", srv.url("app/" + s(v, "file")));
        });
        srv.on("pub/getAppConfig", c -> cfg.get("appConfig"));
        srv.on("pub/getAreaList", c -> Store.arr(db.t("provinces")));
        srv.on("pub/getStationAreaList", c -> {
            // only the provinces and cities that have stations
            JsonArray out = new JsonArray();
            for (JsonObject p : db.t("provinces")) {
                JsonArray cities = new JsonArray();
                for (JsonElement ce : p.getAsJsonArray("children")) {
                    JsonObject city = ce.getAsJsonObject();
                    if (!db.where("stations", st -> Store.eq(st, "cid", s(city, "code"))).isEmpty()) cities.add(city);
                }
                if (cities.size() > 0) {
                    JsonObject pc = Store.copy(p);
                    pc.add("children", cities);
                    out.add(pc);
                }
            }
            return out;
        });
        srv.on("pub/agreement/1", c -> s(cfg, "privacyHtml"));
        srv.on("pub/agreement/2", c -> s(cfg, "serviceHtml"));
        srv.on("pub/getWxmpUrl", c -> srv.baseUrl() + "files/pages");
        // the rule pages are opened with isUrl=false: the answer is the page's HTML
        srv.on("mall/getRuleDescription", c -> s(cfg, "coinRuleHtml"));
        srv.on("member/getLevelRuleDescription", c -> s(cfg, "levelRuleHtml"));
        StubServer.Route adverts = c -> {
            String pos = c.arg == null ? "1" : c.arg;
            List<JsonObject> rows = db.where("adverts", a -> Store.eq(a, "position", pos));
            rows.sort((a, b) -> i(a, "sort") - i(b, "sort"));
            return Store.arr(rows);
        };
        srv.on("advert/list/*", adverts);
        srv.on("station/getAdvertList", adverts);

        // ---- messages, feedback, reports ----
        srv.on("message/getPageList", c -> {
            long mid = c.mid();
            List<JsonObject> rows = db.where("messages", x -> l(x, "mid") == 0 || l(x, "mid") == mid);
            return c.page(rows);
        });
        srv.on("feedback/save", c -> {
            if (!c.has("feedback")) throw new StubServer.Refusal(1, "请输入对应的信息");
            if (!c.has("name")) throw new StubServer.Refusal(1, "请输入姓名");
            if (!validPhone(c.s("phone"))) throw new StubServer.Refusal(1, "请输入正确的手机号");
            db.insert("feedback", o("id", db.id(), "mid", c.mid(), "name", c.s("name"), "phone", c.s("phone"),
                    "feedback", c.s("feedback"), "feedbackContent", c.s("feedback"), "gmtCreate", Store.now(), "status", 0,
                    "reply", null, "replyContent", null, "replyTime", null));
            return o("total", db.where("feedback", f -> l(f, "mid") == c.mid()).size(), "records", new JsonArray());
        });
        srv.on("feedback/selectPages", c -> c.page(db.where("feedback", f -> l(f, "mid") == c.mid())));
        srv.on("report/reportOrUpdate", c -> {
            long mid = c.mid();
            if (!c.has("name") || !c.has("detailed") || !c.has("provinceCode")) throw new StubServer.Refusal(1, "请填写完整的站点信息");
            JsonObject r = c.has("id") ? db.find("reports", "id", c.s("id")) : null;
            if (c.has("id") && (r == null || l(r, "mid") != mid)) throw new StubServer.Refusal(1, "上报记录不存在");
            if (r == null) r = db.insert("reports", o("id", db.id(), "mid", mid, "gmtCreate", Store.now(), "delflag", 0, "status", 0, "remark", "待审核"));
            for (String k : new String[]{"name", "phone", "detailed", "provinceCode", "cityCode", "districtCode"}) r.addProperty(k, c.s(k));
            r.addProperty("gmtModified", Store.now());
            return o("identifier", s(r, "id"));
        });
        srv.on("report/selectPages", c -> c.page(db.where("reports", r -> l(r, "mid") == c.mid() && i(r, "delflag") == 0)));
        srv.on("report/delete", c -> {
            JsonObject r = db.find("reports", "id", c.s("id"));
            if (r == null || l(r, "mid") != c.mid()) throw new StubServer.Refusal(1, "上报记录不存在");
            r.addProperty("delflag", 1);
            return o("identifier", s(r, "id"));
        });
    }

    // ---- helpers shared by the areas ----

    /** The member as UserBean.BussDataBean, with the counts worked out from the state. */
    static JsonObject view(Store db, JsonObject m) {
        JsonObject v = Store.copy(m);
        long mid = l(m, "id");
        v.addProperty("ticketCount", db.where("userCoupons", u -> l(u, "mid") == mid && i(u, "couponstate") == 0).size()
                + db.where("tgOwned", u -> l(u, "mid") == mid && i(u, "couponState") == 0).size());
        v.addProperty("accountBalance", Store.fmt(Store.m(m, "accountBalance")));
        v.addProperty("coin", String.valueOf(l(m, "coin")));
        v.addProperty("realNameAuth", db.find("realNames", "userId", mid) != null && i(db.find("realNames", "userId", mid), "status") == 1);
        v.remove("openid");
        v.remove("phoneChangeOk");
        return v;
    }

    /** Adds (or with a negative delta takes) coins and writes the ledger line. */
    static void coins(Store db, JsonObject m, long delta, String remark) {
        long after = l(m, "coin") + delta;
        if (after < 0) throw new StubServer.Refusal(1, "加币不足");
        m.addProperty("coin", after);
        if (delta > 0) m.addProperty("growth", l(m, "growth") + delta);
        db.insert("coinRecords", o("mid", l(m, "id"), "afterCoin", String.valueOf(after), "changeCoin", String.valueOf(delta),
                "createtimestr", Store.now(), "remark", remark, "changetype", delta > 0 ? 1 : 2));
    }

    static JsonObject levels(Store db, JsonObject m) {
        List<JsonObject> lv = new ArrayList<>(db.t("levels"));
        lv.sort((a, b) -> i(a, "levelThreshold") - i(b, "levelThreshold"));
        long growth = l(m, "growth");
        JsonObject cur = lv.get(0), next = null;
        for (int k = 0; k < lv.size(); k++) {
            if (growth >= l(lv.get(k), "levelThreshold")) {
                cur = lv.get(k);
                next = k + 1 < lv.size() ? lv.get(k + 1) : null;
            }
        }
        JsonObject c = Store.copy(cur);
        c.addProperty("coin", String.valueOf(l(m, "coin")));
        c.addProperty("growth", String.valueOf(growth));
        c.addProperty("userId", String.valueOf(l(m, "id")));
        JsonObject n = next == null ? null : Store.copy(next);
        if (n != null) n.remove("level");
        return o("currMemberLevel", c, "nextMemberLevel", n);
    }

    private static void checkSms(StubServer srv, String phone, String code) {
        String want = phone == null ? null : srv.pendingSms.get(phone);
        if (want == null || code == null || !want.equals(code.trim())) throw new StubServer.Refusal(1, "验证码错误");
        srv.pendingSms.remove(phone);
    }

    private static boolean validPhone(String p) {
        return p != null && p.matches("1\\d{10}");
    }

    private static JsonObject newMember(Store db, String phone, String openid) {
        long id = db.id();
        JsonObject m = o("id", id, "phone", phone, "openid", openid, "name", null, "license", null, "membertype", 0,
                "coin", 0, "growth", 0, "accountBalance", "0.00", "inviteCode", "MJ" + id, "memberidentifier", "M" + id,
                "inviteState", 0, "regsource", openid == null ? "app" : "wechat", "paystatus", 0, "mtCreate", Store.now());
        db.t("members").add(m);
        return m;
    }

    private static boolean bindInviter(Store db, JsonObject m, String code) {
        if (code == null || code.trim().isEmpty()) return false;
        JsonObject inviter = db.find("members", "inviteCode", code.trim().toUpperCase());
        if (inviter == null || inviter == m) return false;
        m.addProperty("inviteState", 1);
        m.addProperty("inviteName", s(inviter, "name"));
        m.addProperty("inviterId", l(inviter, "id"));
        coins(db, inviter, l(db.config, "inviteCoin"), "邀请好友奖励");
        return true;
    }

    private static JsonObject login(StubServer srv, JsonObject m) {
        return o("member", view(srv.db, m), "xauthToken", srv.newToken(l(m, "id")), "country", "CN");
    }

    private static String png(String text) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(40, 60, 140));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text, 14, 29);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** pub/getQrCode, a public image path: the PNG of the QR code of this content. */
    static byte[] qrPng(String content) throws IOException {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String sha1(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    /** The downloadable package the version check names: a zip archive with the version inside. */
    private static byte[] appPackage(String version) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(out)) {
                z.putNextEntry(new ZipEntry("version.txt"));
                z.write(("stand-in package " + version).getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
