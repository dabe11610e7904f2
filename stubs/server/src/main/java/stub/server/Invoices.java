// Stand-in for the app's backend: e-invoices for paid refuelling orders (apply, re-apply, edit,
// void, history); each issued invoice is a real PDF file written here and served from this server.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Store.fmt;
import static stub.server.Store.i;
import static stub.server.Store.l;
import static stub.server.Store.m;
import static stub.server.Store.o;
import static stub.server.Store.s;

final class Invoices {
    private Invoices() {
    }

    /** Invoice states: 1 issued, 2 voided. */
    static final int ISSUED = 1, VOIDED = 2;
    private static final String[] FIELDS = {"invoicetype", "buyertype", "invoicename", "taxpayerid", "busilicense", "puemail", "putel",
            "recordremark", "regaddr", "regfixtel", "bankname", "bankaccountno", "invoiceinfo", "pickupid"};

    static void register(StubServer srv) {
        Store db = srv.db;
        srv.on("invoice/getInvoiceInstructions", c -> s(db.config, "invoiceInstructions"));
        srv.on("invoice/getInvoiceDetail", c -> {
            JsonObject mem = c.me();
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (JsonObject ord : invoiceable(db, l(mem, "id"))) {
                String ym = String.valueOf(s(ord, "paytime")).substring(0, 7);
                JsonObject g = months.computeIfAbsent(ym, k -> o("isCheck", false, "type", 0, "dealyear", Integer.parseInt(k.substring(0, 4)),
                        "dealmonth", Integer.parseInt(k.substring(5, 7)), "userEnableInvoiceRecordDetails", new JsonArray()));
                g.getAsJsonArray("userEnableInvoiceRecordDetails").add(o("invoiceid", s(ord, "id"), "sname", s(ord, "sname"),
                        "gastype", i(ord, "gastype"), "gasvolume", s(ord, "gasvolume"), "totalfee", s(ord, "payments"),
                        "invoicefee", s(ord, "payments"), "applytime", s(ord, "paytime"), "dealtime", s(ord, "paytime"), "isCheck", false));
            }
            return o("enableinvoicerecord", Store.arr(new ArrayList<>(months.values())), "invoicetype", 1,
                    "vatsInfo", vats(db, mem), "pickuplist", pickups(mem), "invoiceDemoUrl", srv.url("invoice/demo.pdf"));
        });
        srv.files.put("invoice/demo.pdf", pdf(new String[]{"E-INVOICE SAMPLE", "This is a sample of the electronic invoice."}));
        srv.on("invoice/getVatsInfo", c -> {
            JsonObject mem = c.me();
            JsonObject last = null;
            for (JsonObject inv : db.where("invoices", x -> l(x, "mid") == l(mem, "id"))) if (last == null) last = inv;
            return o("vatsInfo", vats(db, mem), "buyerName", last == null ? "" : s(last, "invoicename"),
                    "buyerTaxNo", last == null ? "" : s(last, "taxpayerid"), "buyerEmail", last == null ? "" : s(last, "puemail"),
                    "buyerMobile", last == null ? s(mem, "phone") : s(last, "putel"));
        });
        srv.on("invoice/checkBusinessLicense", c -> {
            c.me();
            JsonObject t = db.find("invoiceTitles", "cname", String.valueOf(c.s("invoiceName")).trim());
            return o("vatsInfo", t);
        });
        srv.on("invoice/getUserInvoiceRecord", c -> o("invoiceRecord", record(mine(db, c))));
        srv.on("invoice/getApplyRecord", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject inv : db.where("invoices", x -> l(x, "mid") == c.mid())) rows.add(entity(inv));
            JsonObject p = c.page(rows);
            return o("records", p.get("records"), "total", rows.size());
        });
        srv.on("invoice/invoiceConfirmNew", c -> {
            JsonObject mem = c.me();
            List<JsonObject> orders = orders(db, l(mem, "id"), c.s("applyrecordlist"));
            JsonObject inv = db.insert("invoices", o("invoicerid", String.valueOf(db.id()), "mid", l(mem, "id"), "applytime", Store.now()));
            fill(db, c, inv);
            issue(srv, inv, orders);
            return o("invoiceRecord", record(inv));
        });
        srv.on("invoice/reapplyInvoice", c -> {
            JsonObject old = mine(db, c);
            if (i(old, "invoicestate") != VOIDED) throw new StubServer.Refusal(1, "只有已作废的发票可以重新申请");
            List<JsonObject> orders = orders(db, c.mid(), s(old, "orderIds"));
            JsonObject inv = db.insert("invoices", o("invoicerid", String.valueOf(db.id()), "mid", c.mid(), "applytime", Store.now(),
                    "invoiceReapplyRecordId", s(old, "invoicerid")));
            for (String f : FIELDS) inv.add(f, old.get(f));
            fill(db, c, inv);
            issue(srv, inv, orders);
            return o("invoiceRecord", record(inv));
        });
        srv.on("invoice/updateUserInvoiceRecord", c -> {
            JsonObject inv = mine(db, c);
            if (i(inv, "invoicestate") != ISSUED) throw new StubServer.Refusal(1, "该发票不能修改");
            fill(db, c, inv);
            issue(srv, inv, orders(db, c.mid(), s(inv, "orderIds"), s(inv, "invoicerid")));
            return o("invoiceRecord", record(inv));
        });
        srv.on("invoice/invoiceCancel", c -> {
            JsonObject inv = mine(db, c);
            if (i(inv, "invoicestate") != ISSUED) throw new StubServer.Refusal(1, "该发票不能作废");
            inv.addProperty("invoicestate", VOIDED);
            inv.addProperty("dealtime", Store.now());
            for (String id : String.valueOf(s(inv, "orderIds")).split(",")) {
                JsonObject ord = db.find("orders", "id", id);
                if (ord != null) ord.remove("invoicerid");
            }
            return o("invoiceRecord", record(inv));
        });
        srv.on("invoice/getCompanyCode", c -> {
            c.me();
            List<JsonObject> codes = new ArrayList<>();
            for (JsonObject t : db.t("invoiceTitles"))
                if (!c.has("keyWord") || String.valueOf(s(t, "cname")).contains(c.s("keyWord")))
                    codes.add(o("code", s(t, "taxpayerid"), "name", s(t, "cname"), "isCheck", false));
            return o("companyCodes", Store.arr(codes));
        });
        srv.on("invoice/getCompanyInvInfo", c -> {
            c.me();
            JsonObject t = db.find("invoiceTitles", "cname", c.has("invoiceName") ? c.s("invoiceName") : c.s("keyWord"));
            return o("companyInvInfo", t == null ? null : o("name", s(t, "cname"), "taxNo", s(t, "taxpayerid")));
        });
    }

    private static List<JsonObject> invoiceable(Store db, long mid) {
        return db.where("orders", x -> l(x, "mid") == mid && ("gas".equals(s(x, "kind")) || "hqt".equals(s(x, "kind")))
                && i(x, "status") == Orders.PAID && s(x, "invoicerid") == null && m(x, "payments").signum() > 0);
    }

    private static List<JsonObject> orders(Store db, long mid, String ids, String... allowInvoice) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject ord = db.find("orders", "id", id.trim());
            boolean free = ord != null && (s(ord, "invoicerid") == null || (allowInvoice.length > 0 && allowInvoice[0].equals(s(ord, "invoicerid"))));
            if (ord == null || l(ord, "mid") != mid || i(ord, "status") != Orders.PAID || !free) throw new StubServer.Refusal(1, "开票记录不可用");
            out.add(ord);
        }
        if (out.isEmpty()) throw new StubServer.Refusal(1, "请选择开票金额");
        return out;
    }

    private static void fill(Store db, StubServer.Call c, JsonObject inv) {
        for (String f : FIELDS) if (c.has(f)) inv.addProperty(f, c.s(f).trim());
        if (c.has("invoiceName")) inv.addProperty("invoicename", c.s("invoiceName").trim());
        if (i(inv, "invoicetype") == 0) throw new StubServer.Refusal(1, "请选择发票类型");
        if (s(inv, "invoicename") == null || s(inv, "invoicename").isEmpty()) throw new StubServer.Refusal(1, i(inv, "buyertype") == 0 ? "请填写公司抬头" : "请填写个人抬头");
        if (s(inv, "puemail") == null || !s(inv, "puemail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StubServer.Refusal(1, "请填写正确邮箱");
        if (i(inv, "buyertype") == 0) {
            if (s(inv, "taxpayerid") == null || !s(inv, "taxpayerid").matches("[0-9A-Z]{15,20}")) throw new StubServer.Refusal(1, "请填写正确的公司税务登记证号");
            JsonObject t = db.find("invoiceTitles", "cname", s(inv, "invoicename"));
            String lic = s(inv, "busilicense");
            if (t == null && (lic == null || lic.isEmpty())) throw new StubServer.Refusal(1, "首次申请开票上传公司营业执照");
            if (t == null) t = db.insert("invoiceTitles", o("cname", s(inv, "invoicename")));
            t.addProperty("taxpayerid", s(inv, "taxpayerid"));
            if (lic != null && !lic.isEmpty()) t.addProperty("busilicense", lic);
            inv.addProperty("busilicense", s(t, "busilicense"));
        }
    }

    /** Issues (or re-issues) the invoice over these orders: amount, state and a new PDF. */
    private static void issue(StubServer srv, JsonObject inv, List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO, volume = BigDecimal.ZERO;
        List<String> ids = new ArrayList<>();
        for (JsonObject ord : orders) {
            total = total.add(m(ord, "payments"));
            volume = volume.add(m(ord, "gasvolume"));
            ids.add(s(ord, "id"));
            ord.addProperty("invoicerid", s(inv, "invoicerid"));
        }
        inv.addProperty("orderIds", String.join(",", ids));
        inv.addProperty("totalfee", fmt(total));
        inv.addProperty("invoicefee", fmt(total));
        inv.addProperty("gasvolume", fmt(volume));
        inv.addProperty("sname", s(orders.get(0), "sname"));
        inv.addProperty("gastype", i(orders.get(0), "gastype"));
        inv.addProperty("invoicestate", ISSUED);
        inv.addProperty("dealtime", Store.now());
        String no = String.valueOf(srv.db.id()) + srv.code(6);
        inv.addProperty("invoiceid", no);
        String key = "invoice/" + s(inv, "invoicerid") + "-" + no + ".pdf";
        srv.files.put(key, pdf(new String[]{
                "ELECTRONIC INVOICE",
                "Invoice No.: " + no,
                "Date: " + Store.now(),
                "Buyer: " + ascii(s(inv, "invoicename")),
                "Taxpayer ID: " + ascii(s(inv, "taxpayerid")),
                "Orders: " + String.join(", ", ids),
                "Quantity: " + fmt(volume),
                "Total (CNY): " + fmt(total)}));
        JsonArray recs = new JsonArray();
        recs.add(o("pdfUrl", srv.url(key)));
        inv.add("aisinoRecords", recs);
    }

    private static JsonObject mine(Store db, StubServer.Call c) {
        JsonObject inv = db.find("invoices", "invoicerid", c.s("invoicerid"));
        if (inv == null || l(inv, "mid") != c.mid()) throw new StubServer.Refusal(1, "发票记录不存在");
        return inv;
    }

    private static JsonObject entity(JsonObject inv) {
        JsonObject e = Store.copy(inv);
        e.remove("orderIds");
        e.add("invoicePickupInfo", o("pickupid", i(inv, "pickupid"), "puemail", s(inv, "puemail"), "prpuname", s(inv, "invoicename")));
        return e;
    }

    private static JsonObject record(JsonObject inv) {
        return o("buyertype", i(inv, "buyertype"), "invoicename", s(inv, "invoicename"), "totalfee", s(inv, "totalfee"),
                "invoicetype", i(inv, "invoicetype"), "recordremark", s(inv, "recordremark"), "buyerMobile", s(inv, "putel"),
                "buyerEmail", s(inv, "puemail"), "buyerTaxNo", s(inv, "taxpayerid"));
    }

    private static JsonObject vats(Store db, JsonObject mem) {
        for (JsonObject inv : db.where("invoices", x -> l(x, "mid") == l(mem, "id") && s(x, "regaddr") != null))
            return o("cname", s(inv, "invoicename"), "taxpayerid", s(inv, "taxpayerid"), "regaddr", s(inv, "regaddr"), "regfixtel", s(inv, "regfixtel"),
                    "bankname", s(inv, "bankname"), "bankaccountno", s(inv, "bankaccountno"), "busilicense", s(inv, "busilicense"),
                    "email", s(inv, "puemail"), "buyphone", s(inv, "putel"), "infostate", 1, "typeName", "增值税专用发票");
        return null;
    }

    private static JsonArray pickups(JsonObject mem) {
        JsonArray a = new JsonArray();
        a.add(o("pickupid", 1, "puemail", null, "prpuname", "电子邮箱"));
        return a;
    }

    private static String ascii(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) b.append(ch >= 32 && ch < 127 ? String.valueOf(ch) : String.format("\\u%04x", (int) ch));
        return b.toString();
    }

    /** A minimal one-page PDF (Helvetica text lines) with a correct cross-reference table. */
    static byte[] pdf(String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 380 Td 18 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET\n");
        byte[] content = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 420] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                null,
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] offsets = new int[objs.length];
        write(out, "%PDF-1.4\n");
        for (int k = 0; k < objs.length; k++) {
            offsets[k] = out.size();
            if (objs[k] != null) write(out, (k + 1) + " 0 obj\n" + objs[k] + "\nendobj\n");
            else {
                write(out, (k + 1) + " 0 obj\n<< /Length " + content.length + " >>\nstream\n");
                out.write(content, 0, content.length);
                write(out, "endstream\nendobj\n");
            }
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
