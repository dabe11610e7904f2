/*
 * Drives the e-invoice screens under Robolectric against a backend that each test starts and logs
 * member 13800000001 into, then stops. Each test first pays a refuelling order through payGas. It
 * then walks the screens from the invoice list through amount picking to the buyer form, feeds the
 * form an intent directly, or issues the invoice straight through the DAO. Outcomes are checked
 * through toasts, dialogs, row texts and the history fetched by history(). Calls that reach the
 * backend are followed by idle() or Backend.await before any assertion reads their result.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.InvoiceEntity;
import com.galnevex.mjsj.bean.entity.OrderEntity;
import com.galnevex.mjsj.net.Site.InvoiceDao;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.InvoiceRequest;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.Site.response.BalancePayReq;
import com.galnevex.mjsj.net.Site.response.InvoiceReq;
import com.galnevex.mjsj.utils.VersionDownload;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static com.galnevex.mjsj.Backend.click;
import static com.galnevex.mjsj.Backend.idle;
import static com.galnevex.mjsj.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-invoices: apply (J43, with the licence picture through the upload path N8), history, void and PDF (J44). */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

    /**
     * A new one is started for every test in start() and stopped in stop().
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // Logging in only after the backend is up gives every screen and DAO call below a member
        // to act for.
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void personalInvoiceForAPaidOrderFromTheInvoiceScreens() {
        payGas("10"); // 10 x 4.50
        // setup() runs the full create, start and resume cycle; idle() then gives the list's load
        // a chance to finish before the button is tapped.
        MyInvoiceActivity mine = Robolectric.buildActivity(MyInvoiceActivity.class).setup().get();
        idle();
        click(mine.findViewById(R.id.btnActive));
        // The button only starts the next screen; the test builds that screen itself from the
        // captured intent, because Robolectric does not launch it.
        Intent toPick = shadowOf(mine).getNextStartedActivity();
        InvoicingRecordActivity pick = Robolectric.buildActivity(InvoicingRecordActivity.class, toPick).setup().get();
        idle();
        // The 10 units at 4.50 appear as a single ¥45.00 row to pick from.
        assertTrue(texts(pick.findViewById(R.id.recyclerView)).contains("¥45.00"));
        click(pick.findViewById(R.id.btnNext));
        // Pressing next with nothing selected is refused with a toast asking for an invoice
        // amount, and no screen is started.
        assertEquals("请选择开票金额", ShadowToast.getTextOfLatestToast());
        click(pick.findViewById(R.id.re_check)); // all
        // Selecting all sums the rows, so the one 45.00 row gives a total of 45.00.
        assertEquals("45.00", ((TextView) pick.findViewById(R.id.tv_totalfee)).getText().toString());
        click(pick.findViewById(R.id.btnNext));

        Intent toForm = shadowOf(pick).getNextStartedActivity();
        InvoiceRecordFristActivity form = Robolectric.buildActivity(InvoiceRecordFristActivity.class, toForm).setup().get();
        idle();
        // The form shows the amount handed on by the picker, with the 元 unit appended.
        assertEquals("45.00 元", ((TextView) form.findViewById(R.id.tv_money)).getText().toString());
        click(form.findViewById(R.id.ll_person));
        ((EditText) form.findViewById(R.id.tv_head_person)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText(""); // prefilled from the last buyer data
        ((EditText) form.findViewById(R.id.et_email)).setText("zs@example");
        click(form.findViewById(R.id.btnSure));
        // An address with no domain suffix fails the form's e-mail check.
        assertEquals("请填写正确邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_email)).setText("zs@example.com");
        // A valid form opens a confirmation dialog, and only its tv_sure sends the application;
        // idle() lets that request return before the toast is read.
        click(form.findViewById(R.id.btnSure));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Success closes both the form and the picker that opened it.
        assertTrue(form.isFinishing() && pick.isFinishing());

        String rows = texts(mine.findViewById(R.id.recyclerView)); // reloaded on the upload event
        // rows is passed as the failure message so a mismatch shows the whole list; buyer name,
        // amount and issued status must sit next to each other in one row.
        assertTrue(rows, rows.contains("张三|¥45.00|已开票"));
    }

    @Test
    public void companySpecialInvoiceUploadsTheLicenceFirstTime() throws Exception {
        // The intent carries what the picker would pass: the order id with a trailing comma as the
        // id list, 90.00 for 20 units at 4.50, and invoice type 1.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), InvoiceRecordFristActivity.class)
                .putExtra("applyrecordlist", payGas("20") + ",").putExtra("totalMoney", "90.00").putExtra("invoicetype", 1);
        InvoiceRecordFristActivity form = Robolectric.buildActivity(InvoiceRecordFristActivity.class, in).setup().get();
        idle();
        click(form.findViewById(R.id.ll_qy));
        click(form.findViewById(R.id.ll_no_check)); // electronic special VAT invoice
        EditText head = form.findViewById(R.id.tv_head);
        head.setText("北京测试科技有限公司");
        // Calling the focus listener with hasFocus false acts as leaving the name field, which is
        // when the company check runs; idle() lets its answer arrive.
        head.getOnFocusChangeListener().onFocusChange(head, false);
        idle();
        AlertDialog prompt = alert();
        // A company with no licence on file gets this first-time prompt, and accepting it makes
        // the licence section ll_invoice visible.
        assertEquals("首次申请开票上传公司营业执照", shadowOf(prompt).getMessage().toString());
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_invoice).getVisibility());

        // Storage access is granted before re_image is tapped, so the tap starts the picker for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form.findViewById(R.id.re_image));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // A real 40 by 30 PNG is written to the cache directory so the upload carries decodable
        // image bytes.
        File photo = new File(form.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's answer comes back as a one-path list under picker.resultPaths, and the
        // upload toast shows the form acted on it.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker.resultPaths", picked));
        idle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_paragraph)).setText("91110000ABCDEFGHO2");
        ((EditText) form.findViewById(R.id.et_email)).setText("fin@example.com");
        // This tax number differs from the accepted one only in its 17th character, a letter O
        // where 1 is accepted, and it is refused with a toast.
        click(form.findViewById(R.id.btnSure));
        assertEquals("请填写正确的公司税务登记证号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_paragraph)).setText("91110000ABCDEFGH12");
        click(form.findViewById(R.id.btnSure));
        // Confirming through tv_sure submits, as in the personal flow.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // This test issues a single invoice, so the first history record is the one just
        // submitted.
        InvoiceEntity issued = history().getRecords().get(0);
        // After ll_no_check is chosen the stored type is 2, not the 1 the intent carried.
        assertEquals(2, issued.invoicetype);
        assertEquals("90.00", issued.invoicefee);
        // busilicense is read as a URL and its content is fetched.
        try (InputStream stored = new URL(issued.busilicense).openStream()) {
            assertTrue(readAll(stored).length > 0); // the picture went to object storage under the signed key
        }
    }

    @Test
    public void voidingAnInvoiceFreesItsOrderAndThePdfIsShown() throws Exception {
        String order = payGas("10");
        // The invoice is issued directly through InvoiceDao, so this test covers only the list,
        // the PDF and voiding; the id list uses the same trailing-comma form as the screens.
        InvoiceRequest apply = new InvoiceRequest();
        apply.buyertype = 1;
        apply.invoicetype = "-1";
        apply.invoicename = "张三";
        apply.puemail = "zs@example.com";
        apply.applyrecordlist = order + ",";
        AtomicReference<InvoiceReq> issued = new AtomicReference<>();
        new InvoiceDao().invoiceConfirm(RuntimeEnvironment.getApplication(), false, apply, new Backend.Callback<InvoiceReq>(issued));
        // The test relies on await returning once the callback has stored the answer, so that
        // history() below sees the new invoice.
        Backend.await(issued);
        // The PDF link comes from the first aisino record of the first invoice and is compared
        // with what the row and the viewer use.
        String pdfUrl = history().getRecords().get(0).aisinoRecords.get(0).pdfUrl;

        MyInvoiceActivity mine = Robolectric.buildActivity(MyInvoiceActivity.class).setup().get();
        idle();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        texts(list);
        click(list.getChildAt(0).findViewById(R.id.tv_look)); // the row opens its PDF
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(OpenPdfInvoiceActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pdfUrl, open.getStringExtra("pdfUrl"));
        // the app downloads the PDF and hands the file to PDFView (its PdfRenderer does not render under Robolectric)
        OpenPdfInvoiceActivity pdf = Robolectric.buildActivity(OpenPdfInvoiceActivity.class, open).setup().get();
        // it asks for storage; the member allows it, and each asked permission answers as the system holds it
        ShadowActivity.PermissionsRequest asked = shadowOf(pdf).getLastRequestedPermission();
        // The grant must come first, because the result array is built from checkSelfPermission
        // and would otherwise report denial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric records a permission request but does not answer it, so the test calls the
        // handler itself with the original code and permissions.
        pdf.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                Arrays.stream(asked.requestedPermissions).mapToInt(pdf::checkSelfPermission).toArray());
        idle();
        // ISO-8859-1 maps every byte to one char, so the binary PDF can be searched for its header
        // and text without decoding errors.
        String file = new String(Files.readAllBytes(new File(VersionDownload.path, "mj.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(file.startsWith("%PDF") && file.contains("ELECTRONIC INVOICE") && file.contains("45.00"));
        click(pdf.findViewById(R.id.btnSure)); // open elsewhere
        // Opening elsewhere starts an intent whose data is the remote PDF URL, not the downloaded
        // file.
        assertEquals(pdfUrl, shadowOf(pdf).getNextStartedActivity().getDataString());

        // Voiding asks first, and only the positive button sends the request.
        click(list.getChildAt(0).findViewById(R.id.tv_cancel));
        AlertDialog ask = alert();
        assertEquals("确定作废此发票？", shadowOf(ask).getMessage().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        // The outcome arrives as a second dialog titled with the result, which is dismissed before
        // the list is checked.
        AlertDialog done = alert();
        assertEquals("作废成功", shadowOf(done).getTitle().toString());
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        String rows = texts(list);
        // The same row now reads voided instead of issued.
        assertTrue(rows, rows.contains("张三|¥45.00|已作废"));

        // Built without an intent, the picker lists the invoiceable orders, and the order of the
        // voided invoice is back among them.
        InvoicingRecordActivity again = Robolectric.buildActivity(InvoicingRecordActivity.class).setup().get();
        idle();
        assertTrue("the order can be invoiced again", texts(again.findViewById(R.id.recyclerView)).contains("¥45.00"));
    }

    /** A refuelling order at station S0001 (LNG, 4.50 a unit) paid from the balance; returns its id. */
    private static String payGas(String volume) {
        // The amounts asserted in the tests, such as 10 units giving 45.00, depend on this station
        // and gas type.
        OrderRequest create = new OrderRequest();
        create.identifier = "S0001";
        create.gastype = "0";
        create.gasvolume = volume;
        create.paymethod = "GALNEVEX";
        AtomicReference<OrderEntity> order = new AtomicReference<>();
        new OrderDao().creatOrder(RuntimeEnvironment.getApplication(), false, create, "", new Backend.Callback<OrderEntity>(order));
        Backend.await(order);
        // Payment is keyed by orderNo, while the method returns orderid, which is the value the
        // invoice screens and requests take.
        OrderRequest pay = new OrderRequest();
        pay.orderNo = order.get().orderNo;
        AtomicReference<BalancePayReq> paid = new AtomicReference<>();
        new OrderDao().localpayaction(RuntimeEnvironment.getApplication(), false, "", pay, new Backend.Callback<BalancePayReq>(paid));
        Backend.await(paid);
        // A missing payment answer fails here rather than later in an invoice assertion.
        assertNotNull("paid", paid.get());
        return order.get().orderid;
    }

    private static InvoiceReq history() {
        // Asks for page 1 with up to 10 invoices of the logged-in member and waits for the answer.
        InvoiceRequest page = new InvoiceRequest();
        page.current = 1;
        page.size = 10;
        AtomicReference<InvoiceReq> answer = new AtomicReference<>();
        new InvoiceDao().invoiceHistory(RuntimeEnvironment.getApplication(), false, page, new Backend.Callback<InvoiceReq>(answer));
        Backend.await(answer);
        return answer.get();
    }


    /** The last message dialog on screen. */
    static AlertDialog alert() {
        AlertDialog found = null;
        // Scans every dialog shown so far and keeps the last AlertDialog that is still showing, so
        // a message already dismissed is skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) found = (AlertDialog) d;
        // Fails the test when no message dialog is open.
        assertNotNull("a message dialog is shown", found);
        return found;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies through a 4096-byte buffer until read reports no more bytes; an empty stream
        // gives an empty array.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
