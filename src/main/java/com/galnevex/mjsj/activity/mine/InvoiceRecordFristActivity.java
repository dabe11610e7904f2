/*
 * Collects an invoice application for gas charges and sends it to the server in one of three
 * modes, chosen by the int extra "fromP": 0 submits a new application, 2 re-applies against an
 * existing record, and 4 edits an existing record. initData reads the extras, then either loads
 * saved buyer details (mode 0) or the stored record (modes 2 and 4) into the form. Toggles for
 * invoice type and buyer type rewrite the invoicetype and buyertype fields, and setHeadType and
 * setInvoicetype repaint the form from them. The confirm button checks the form and opens a
 * summary dialog, whose callback sends the request for the current mode. For company buyers, a
 * business licence image may be required; it is picked from the gallery, and its remote path is
 * stored in busilicense while the upload runs.
 */
package com.galnevex.mjsj.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.LoadingProgressDialog;
import com.bg.baseutillib.view.TitleBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galnevex.mjsj.OnCusDialogInterface;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.OssSgin;
import com.galnevex.mjsj.dialog.InvoiceConfirmDialog;
import com.galnevex.mjsj.dialog.ParagraphDialog;
import com.galnevex.mjsj.event.UpLoadEvent;
import com.galnevex.mjsj.net.Site.InvoiceDao;
import com.galnevex.mjsj.net.Site.VehicleDao;
import com.galnevex.mjsj.net.Site.request.InvoiceRequest;
import com.galnevex.mjsj.net.Site.response.CompanyCodeReq;
import com.galnevex.mjsj.net.Site.response.InvoiceReq;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.utils.StringUtils;
import com.galnevex.mjsj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceRecordFristActivity extends RvBaseActivity implements InvoiceConfirmDialog.DialogButtonClickListener, ParagraphDialog.DialogButtonClickListener {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_sendtype)
    TextView tv_sendtype;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_paragraph)
    EditText et_paragraph;
    /**
     * The view id is tv_head_person, but it is bound as an editable field and holds the personal
     * buyer's header text, used when buyertype is 1.
     */
    @BindView(R.id.tv_head_person)
    EditText et_head_person;


    @BindView(R.id.tv_head)
    EditText et_head;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.iv_no_check)
    ImageView iv_no_check;

    @BindView(R.id.ll_qy)
    LinearLayout ll_qy;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.tv_qy)
    TextView tv_qy;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.ll_invoice)
    LinearLayout ll_invoice;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.iv_delete)
    RelativeLayout iv_delete;
    @BindView(R.id.iv_upload_tag)
    ImageView iv_upload_tag;
    /**
     * Stays null until getInstance runs; showDialog and closeDialog do nothing while it is null.
     */
    private LoadingProgressDialog mLoadingProgressDialog;

    /**
     * Sent in the confirm dialog's summary; in modes 2 and 4 it is replaced by the stored record's
     * totalfee.
     */
    private String totalMoney;
    /**
     * Passed through unchanged from the launching intent into the new-application and edit
     * requests.
     */
    private String applyrecordlist;
    private String puemail;
    private int pickupid;
    private String invoiceDemoUrl;
    /**
     * Identifies the existing record that modes 2 and 4 load, re-apply or update.
     */
    private String invoicerid;
    /**
     * Stays 0 when the "fromP" extra is absent, so a plain launch behaves as a new application.
     */
    private int from;

    /**
     * Holds true from the start, and no shown code reads it or changes it.
     */
    private boolean isCheck = true;
    /**
     * 0 means no type has been chosen yet, and the confirm button refuses to continue while it is
     * 0; it is sent to the server as a string, for example "-1".
     */
    private int invoicetype = 0;// -1表示电子普通；2表示电子专用
    private int buyertype = 0;// 0 --> 企业用户 1 --> 个人用户
    /**
     * Remote path of the uploaded licence image, built as fileurl plus dir in fileGet; it is reset
     * to "" when the upload fails, the image is deleted, or the licence section is first revealed.
     */
    private String busilicense;
    /**
     * Index 0 holds the local path of the picked licence image, which fileGet passes to
     * uploadImage.
     */
    private String[] imgPath = new String[2];

    /**
     * The order matters in onRequestPermissionsResult, where only grantResults[0], the entry for
     * READ_EXTERNAL_STORAGE, is checked.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private VehicleDao vehicleDao = new VehicleDao();
    /**
     * Selects what fileGet does with the upload signature; 0 is the licence image, and it is set
     * to 0 before every picker launch.
     */
    private int type;
    /**
     * Passed to the picker as the preselection, then cleared once a result has been used, so each
     * new pick starts with nothing selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set when the user accepts the first-time licence prompt; lets a switch back to company buyer
     * re-show the licence section that a switch to personal buyer hid.
     */
    private boolean isShowbusilicense;
    /**
     * The buyer details last saved on the server, loaded only in mode 0; the head field's focus
     * listener compares the typed name with it.
     */
    InvoiceReq invoice;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_invoicing_record_frist;
    }

    /**
     * Each extra is read only when getSerializableExtra returns non-null, so for absent keys the
     * field keeps its default; this also covers the int extras, since a boxed Integer is
     * Serializable.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The check avoids registering twice, because EventBus rejects a second registration of
        // the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (getIntent().getSerializableExtra("totalMoney") != null) {
            totalMoney = getIntent().getStringExtra("totalMoney");
        }
        if (getIntent().getSerializableExtra("applyrecordlist") != null) {
            applyrecordlist = getIntent().getStringExtra("applyrecordlist");
        }
        if (getIntent().getSerializableExtra("puemail") != null) {
            puemail = getIntent().getStringExtra("puemail");
        }
        if (getIntent().getSerializableExtra("pickupid") != null) {
            pickupid = getIntent().getIntExtra("pickupid", 0);
        }
        if (getIntent().getSerializableExtra("invoiceDemoUrl") != null) {
            invoiceDemoUrl = getIntent().getStringExtra("invoiceDemoUrl");
        }
        if (getIntent().getSerializableExtra("invoicerid") != null) {
            invoicerid = getIntent().getStringExtra("invoicerid");
        }
        LogUtils.e("jsh", "invoicerid:" + invoicerid);

        if (getIntent().getSerializableExtra("fromP") != null) {
            from = getIntent().getIntExtra("fromP", 0);
        }
        LogUtils.e("jsh", "from:" + from);
        // Mode 0 preselects the ordinary electronic type (-1) and fetches saved buyer details,
        // which fill the head, tax number, email and phone fields.
        if (from == 0) {
            tv_money.setText(totalMoney + " 元");
            tv_content.setText("天然气");
            tv_sendtype.setText("电子邮件");

            invoicetype = -1;
            setInvoicetype();
            invoiceNameInfo(true);
            setHeadType();
        } else if (from == 2) {
            findViewById(R.id.email).setVisibility(View.GONE);
            findViewById(R.id.phone).setVisibility(View.GONE);
            findViewById(R.id.remark).setVisibility(View.GONE);
            findViewById(R.id.ll_update_money).setVisibility(View.GONE);
            findViewById(R.id.ll_tip).setVisibility(View.VISIBLE);


            titleBar.setCenterText("作废重开");
            getUserInvoiceRecord(true);
            setHeadType();
        } else if (from == 4) {
            getUserInvoiceRecord(true);
            findViewById(R.id.ll_update_money).setVisibility(View.GONE);
            setHeadType();
        }
    }

    /**
     * Paints the two type icons from invoicetype; the value 0 matches neither branch, so the icons
     * keep whatever they showed before.
     */
    private void setInvoicetype() {
        if (invoicetype == -1) {
            iv_check.setImageResource(R.mipmap.car_y_s);
            iv_no_check.setImageResource(R.mipmap.car_y_n);
        } else if (invoicetype == 2) {
            iv_check.setImageResource(R.mipmap.car_y_n);
            iv_no_check.setImageResource(R.mipmap.car_y_s);
        }
    }

    /**
     * Shows the company header and tax-number row or the personal header for the current
     * buyertype; modes 0 and 2/4 differ only in that 2/4 also toggle the ll_update button, which
     * opens the company lookup dialog.
     */
    private void setHeadType() {
        if (from == 0) {
            if (buyertype == 0) {
                et_head.setVisibility(View.VISIBLE);
                findViewById(R.id.re_paragraph).setVisibility(View.VISIBLE);
                et_head_person.setVisibility(View.GONE);
            } else {
                et_head.setVisibility(View.GONE);
                findViewById(R.id.re_paragraph).setVisibility(View.GONE);
                et_head_person.setVisibility(View.VISIBLE);
            }
        } else if (from == 2 || from == 4) {
            if (buyertype == 0) {
                et_head.setVisibility(View.VISIBLE);
                findViewById(R.id.re_paragraph).setVisibility(View.VISIBLE);
                et_head_person.setVisibility(View.GONE);
                // In modes 2 and 4, an empty company header also clears the tax number, so a
                // number without a name is never left on screen.
                if (et_head.getText().length() == 0) {
                    et_paragraph.setText("");
                }
                findViewById(R.id.ll_update).setVisibility(View.VISIBLE);
            } else {
                et_head.setVisibility(View.GONE);
                findViewById(R.id.re_paragraph).setVisibility(View.GONE);
                et_head_person.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_update).setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void initListener() {
        // When the company header loses focus, the tax number is cleared if the name no longer
        // matches the saved buyerName, and the licence requirement is looked up again for the new
        // name.
        et_head.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // invoice is non-null only after invoiceNameInfo succeeds, so in modes 2 and 4
                    // the tax number is kept on focus loss.
                    if (invoice != null && !invoice.buyerName.equals(et_head.getText().toString())) {
                        et_paragraph.setText("");
                    }
                    checkBusinessLicense();
                }
            }
        });
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new InvoiceDao();
    }

    @OnClick({R.id.btnSure, R.id.re_image, R.id.ll_qy, R.id.ll_no_check, R.id.ll_person, R.id.ll_update_money,
            R.id.ll_update, R.id.ll_check, R.id.iv_upload, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Validation stops at the first failing rule and shows one toast; only a form that
            // passes opens InvoiceConfirmDialog, and the request itself is sent from
            // onConfirmDialogButtonClick.
            case R.id.btnSure://确定开票信息
                // In mode 2 an unset type still blocks the submit, but without a toast.
                if (invoicetype == 0) {
                    if (from != 2) {
                        ToastUtil.showShort("请选择发票类型");
                    }
                    return;
                }
                if (buyertype == 0) {
                    if (et_head.getText().length() == 0) {
                        ToastUtil.showShort("请填写公司抬头");
                        return;
                    }
                    if (et_paragraph.getText().length() == 0) {
                        ToastUtil.showShort("请填写公司税务登记证号");
                        return;
                    }
                    if (!checknsrsbh(et_paragraph.getText().toString())) {
                        ToastUtil.showShort("请填写正确的公司税务登记证号");
                        return;
                    }
                } else {
                    if (et_head_person.getText().length() == 0) {
                        ToastUtil.showShort("请填写个人抬头");
                        return;
                    }
                }

                if (et_phone.getText().length() == 0) {
                    if (et_email.getText().length() == 0 && from != 2) {
                        ToastUtil.showShort("请填写邮箱");
                        return;
                    } else if (!StringUtils.isEmail(et_email.getText().toString()) && from != 2) {
                        ToastUtil.showShort("请填写正确邮箱");
                        return;
                    }
                }

                if (et_email.getText().length() == 0) {
                    if (et_phone.getText().length() == 0 && from != 2) {
                        ToastUtil.showShort("请填写手机号码");
                        return;
                    } else if (et_phone.getText().length() != 11 && from != 2) {
                        ToastUtil.showShort("请填写正确手机号码");
                        return;
                    }
                }

                // The Vatsinfo object only feeds the summary dialog; the request sent to the
                // server is built again from the fields in invoiceConfirm, reapplyInvoice or
                // updateUserInvoiceRecord.
                InvoiceReq.Vatsinfo vatsinfo = new InvoiceReq.Vatsinfo();
                if (invoicetype == -1) {
                    vatsinfo.typeName = "电子普通发票";
                } else {
                    vatsinfo.typeName = "电子专用发票";
                }
                vatsinfo.remark = et_remark.getText().toString();
                vatsinfo.totalMoney = totalMoney;

                if (buyertype == 0) {
                    vatsinfo.cname = et_head.getText().toString();
                } else {
                    vatsinfo.cname = et_head_person.getText().toString();
                }
                // The tax number is copied even for a personal buyer, in which case it holds
                // whatever the hidden field contains.
                vatsinfo.taxpayerid = et_paragraph.getText().toString();
                vatsinfo.email = et_email.getText().toString();
                vatsinfo.buyphone = et_phone.getText().toString();

                new InvoiceConfirmDialog(this, vatsinfo, 1).showDialog(this::onConfirmDialogButtonClick);
                break;


            // Tapping the image area opens the picker only while no image preview is shown; once
            // an image is shown, iv_upload handles the tap and re-picks.
            case R.id.re_image:
                if (iv_upload.getVisibility() == View.GONE) {
                    type = 0;
                    // Without write-storage permission, the request (code 99) is made first, and
                    // the picker opens from onRequestPermissionsResult if it is granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 99);
                    } else {
                        startCameraAndPhoto();
                    }
                }
                break;
            case R.id.iv_upload:
                type = 0;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 99);
                } else {
                    startCameraAndPhoto();
                }
                break;
            case R.id.iv_delete:
                // Confirming the delete restores the empty upload placeholder and clears both the
                // remote path and the local path; the picked file itself is untouched.
                Utils.showDialog(this, "操作提示", "确定要删除图片吗?", "确定", "取消", new OnCusDialogInterface() {
                    @Override
                    public void onConfirmClick() {
                        iv_upload.setVisibility(View.GONE);
                        iv_upload_tag.setVisibility(View.VISIBLE);

                        busilicense = "";
                        imgPath[0] = null;
                        iv_delete.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                break;
            case R.id.ll_check://电子普票
                invoicetype = -1;
                setInvoicetype();
                break;
            case R.id.ll_no_check://电子专票
                invoicetype = 2;
                setInvoicetype();
                break;
            // Switching to company buyer re-enables the special-type option, and shows the licence
            // section again only if the user accepted the licence prompt earlier.
            case R.id.ll_qy://公司
                buyertype = 0;
                ll_qy.setBackgroundResource(R.color.color_f39);
                tv_qy.setTextColor(getResources().getColor(R.color.write));
                ll_person.setBackgroundResource(R.color.password_line);
                tv_person.setTextColor(getResources().getColor(R.color.color_66));
                findViewById(R.id.ll_no_check).setVisibility(View.VISIBLE);
                if (isShowbusilicense) {
                    ll_invoice.setVisibility(View.VISIBLE);
                }
                setHeadType();
                setInvoicetype();
                break;
            // A personal buyer can only take the ordinary type, so invoicetype is forced to -1 and
            // both the special option and the licence section are hidden.
            case R.id.ll_person://个人
                buyertype = 1;
                invoicetype = -1;
                setInvoicetype();

                ll_person.setBackgroundResource(R.color.color_f39);
                tv_person.setTextColor(getResources().getColor(R.color.write));
                ll_qy.setBackgroundResource(R.color.password_line);
                tv_qy.setTextColor(getResources().getColor(R.color.color_66));
                findViewById(R.id.ll_no_check).setVisibility(View.GONE);
                ll_invoice.setVisibility(View.GONE);
                setHeadType();
                break;
            // The amount-change row closes this screen, returning to the previous one.
            case R.id.ll_update_money:
                finish();
                break;
            case R.id.ll_update:
                // Opens the company lookup; the chosen entry arrives in the three-argument
                // onConfirmDialogButtonClick.
                new ParagraphDialog(this, "", -3).showDialog(this::onConfirmDialogButtonClick);
                break;
        }
    }

    /**
     * String.matches requires the whole input to match one alternative: 15, 17, 18 or 20
     * characters, each a digit or an uppercase letter other than O. For example, 18 digits pass,
     * while 16 characters, any lowercase letter, or the letter O fail.
     */
    public static boolean checknsrsbh(String str) {
        // 15, 17, 18, 20位纳税人识别号校验
        String regex = "^[0-9A-NP-Z]{15}|[0-9A-NP-Z]{17}|[0-9A-NP-Z]{18}|[0-9A-NP-Z]{20}$";
        if (str.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onConfirmDialogButtonClick(boolean confirm, int dialogType) {
        if (confirm) {
            if (from == 0)
                invoiceConfirm(true);
            else if (from == 2) {
                reapplyInvoice(true);
            } else if (from == 4) {
                updateUserInvoiceRecord(true);
            }
        }
    }

    /**
     * Builds a new application from the form; busilicense is attached only while the licence
     * section is visible, so a hidden section sends no licence even if a path is stored.
     */
    private void invoiceConfirm(boolean showProgress) {
        InvoiceRequest request = new InvoiceRequest();
        request.buyertype = buyertype;
        request.invoicetype = invoicetype + "";
        if (buyertype == 0) {
            request.invoicename = et_head.getText().toString();
            request.taxpayerid = et_paragraph.getText().toString();
        } else {
            request.invoicename = et_head_person.getText().toString();
        }
        if (ll_invoice.getVisibility() == View.VISIBLE) {
            request.busilicense = busilicense;
        }
        request.applyrecordlist = applyrecordlist;
        request.puemail = et_email.getText().toString();
        request.putel = et_phone.getText().toString();
        request.recordremark = et_remark.getText().toString();
        ((InvoiceDao) createRequestData).invoiceConfirm(this, showProgress, request, new RxNetCallback<InvoiceReq>() {
            @Override
            public void onSuccess(InvoiceReq model) {
                ToastUtil.showShort("提交成功");
                // Tells other screens subscribed to UpLoadEvent to refresh; this activity is
                // itself subscribed, so onRefershEvent also runs for it.
                EventBus.getDefault().post(new UpLoadEvent());
                finish();
            }

            @Override
            public void onFail(String errorMessage, String code) {
                // Server failures only show a toast when a message is present; the form stays
                // open, so the user can correct it and confirm again.
                if (!TextUtils.isEmpty(errorMessage)) ToastUtil.showShort(errorMessage);
            }

            @Override
            public void onError(ApiException exception) {
                if (!TextUtils.isEmpty(exception.getMessage())) ToastUtil.showShort(exception.getMessage());
            }
        });
    }

    /**
     * Same fields as invoiceConfirm, plus invoicerid, so the server edits the existing record
     * instead of creating one.
     */
    private void updateUserInvoiceRecord(boolean showProgress) {
        InvoiceRequest request = new InvoiceRequest();
        request.invoicerid = invoicerid;
        if (buyertype == 0) {
            request.invoicename = et_head.getText().toString();
            request.taxpayerid = et_paragraph.getText().toString();
        } else {
            request.invoicename = et_head_person.getText().toString();
        }
        request.buyertype = buyertype;
        request.invoicetype = invoicetype + "";
        request.puemail = et_email.getText().toString();
        if (ll_invoice.getVisibility() == View.VISIBLE) {
            request.busilicense = busilicense;
        }
        request.applyrecordlist = applyrecordlist;
        request.putel = et_phone.getText().toString();
        request.recordremark = et_remark.getText().toString();
        ((InvoiceDao) createRequestData).updateUserInvoiceRecord(this, showProgress, request, new RxNetCallback<InvoiceReq>() {
            @Override
            public void onSuccess(InvoiceReq model) {
                ToastUtil.showShort("修改成功");
                EventBus.getDefault().post(new UpLoadEvent());
                finish();
            }

            @Override
            public void onFail(String errorMessage, String code) {
                if (!TextUtils.isEmpty(errorMessage)) ToastUtil.showShort(errorMessage);
            }

            @Override
            public void onError(ApiException exception) {
                if (!TextUtils.isEmpty(exception.getMessage())) ToastUtil.showShort(exception.getMessage());
            }
        });
    }


    /**
     * Sends only the record id, buyer type, invoice type, names, tax number and optional licence;
     * email, phone, remark and the apply list are left out, which matches the rows hidden in mode
     * 2.
     */
    private void reapplyInvoice(boolean showProgress) {
        InvoiceRequest request = new InvoiceRequest();
        request.invoicerid = invoicerid;
        request.buyertype = buyertype;
        request.invoicetype = invoicetype + "";

        if (buyertype == 0) {
            request.invoicename = et_head.getText().toString();
            request.taxpayerid = et_paragraph.getText().toString();
        } else {
            request.invoicename = et_head_person.getText().toString();
        }
        if (ll_invoice.getVisibility() == View.VISIBLE) {
            request.busilicense = busilicense;
        }

        ((InvoiceDao) createRequestData).reapplyInvoice(this, showProgress, request, new RxNetCallback<InvoiceReq>() {
            @Override
            public void onSuccess(InvoiceReq model) {
                ToastUtil.showShort("修改成功");
                EventBus.getDefault().post(new UpLoadEvent());
                finish();
            }

            @Override
            public void onFail(String errorMessage, String code) {
                if (!TextUtils.isEmpty(errorMessage)) ToastUtil.showShort(errorMessage);
            }

            @Override
            public void onError(ApiException exception) {
                if (!TextUtils.isEmpty(exception.getMessage())) ToastUtil.showShort(exception.getMessage());
            }
        });
    }

    /**
     * Fetches the saved buyer details used in mode 0; the response is kept in invoice for the head
     * field's focus listener, and a filled header then triggers the licence check.
     */
    private void invoiceNameInfo(boolean showProgress) {
        ((InvoiceDao) createRequestData).invoiceNameInfo(this, showProgress, new RxNetCallback<InvoiceReq>() {
            @Override
            public void onSuccess(InvoiceReq mode) {
                invoice = mode;
                if (mode != null) {
                    et_head.setText(mode.buyerName);
                    et_paragraph.setText(mode.buyerTaxNo);
                    et_email.setText(mode.buyerEmail);
                    et_phone.setText(mode.buyerMobile);
                    checkBusinessLicense();
                } else {
                    et_head.setText("");
                    et_paragraph.setText("");
                    et_email.setText("");
                    et_phone.setText("");
                }
            }

            @Override
            public void onFail(String errorMessage, String code) {
                if (!TextUtils.isEmpty(errorMessage)) ToastUtil.showShort(errorMessage);
            }

            @Override
            public void onError(ApiException exception) {
                if (!TextUtils.isEmpty(exception.getMessage())) ToastUtil.showShort(exception.getMessage());
            }
        });
    }

    /**
     * Loads the record named by invoicerid and copies it into the form, including invoicetype,
     * buyertype and totalMoney, so a later submit re-sends these values unless the user changes
     * them.
     */
    private void getUserInvoiceRecord(boolean showProgress) {
        InvoiceRequest request = new InvoiceRequest();
        request.invoicerid = invoicerid;
        ((InvoiceDao) createRequestData).getUserInvoiceRecord(this, showProgress, request, new RxNetCallback<InvoiceReq>() {
            @Override
            public void onSuccess(InvoiceReq mode) {
                if (mode != null && mode.invoiceRecord != null) {
                    et_paragraph.setText(mode.invoiceRecord.buyerTaxNo);
                    et_email.setText(mode.invoiceRecord.buyerEmail);
                    et_phone.setText(mode.invoiceRecord.buyerMobile);
                    tv_money.setText(mode.invoiceRecord.totalfee + " 元");
                    invoicetype = mode.invoiceRecord.invoicetype;
                    buyertype = mode.invoiceRecord.buyertype;
                    et_remark.setText(mode.invoiceRecord.recordremark);
                    totalMoney = mode.invoiceRecord.totalfee;
                    setInvoicetype();


                    // The stored invoicename goes into the company header or the personal header
                    // depending on the record's buyertype, and the buyer toggles are repainted to
                    // match before setHeadType sets field visibility.
                    if (buyertype == 0) {
                        et_head.setText(mode.invoiceRecord.invoicename);
                        ll_qy.setBackgroundResource(R.color.color_f39);
                        tv_qy.setTextColor(getResources().getColor(R.color.write));
                        ll_person.setBackgroundResource(R.color.password_line);
                        tv_person.setTextColor(getResources().getColor(R.color.color_66));
                        findViewById(R.id.ll_no_check).setVisibility(View.VISIBLE);
                    } else if (buyertype == 1) {
                        et_head_person.setText(mode.invoiceRecord.invoicename);
                        ll_person.setBackgroundResource(R.color.color_f39);
                        tv_person.setTextColor(getResources().getColor(R.color.write));
                        ll_qy.setBackgroundResource(R.color.password_line);
                        tv_qy.setTextColor(getResources().getColor(R.color.color_66));
                        findViewById(R.id.ll_no_check).setVisibility(View.GONE);
                    }
                    setHeadType();
                }
            }

            @Override
            public void onFail(String errorMessage, String code) {
                if (!TextUtils.isEmpty(errorMessage)) ToastUtil.showShort(errorMessage);
            }

            @Override
            public void onError(ApiException exception) {
                if (!TextUtils.isEmpty(exception.getMessage())) ToastUtil.showShort(exception.getMessage());
            }
        });
    }

    /**
     * Asks the server whether the company header already has licence data; it returns early for a
     * personal buyer or an empty header, and the call runs without a progress indicator.
     */
    private void checkBusinessLicense() {
        if (buyertype == 1)
            return;
        // The flag is reset before the lookup, so a switch back to company buyer only re-shows the
        // licence section if the prompt is accepted again for the current name.
        isShowbusilicense = false;
        if (et_head.getText().toString().length() == 0) {
            return;
        }
        InvoiceRequest request = new InvoiceRequest();
        request.invoiceName = et_head.getText().toString();
        ((InvoiceDao) createRequestData).checkBusinessLicense(this, false, request, new RxNetCallback<InvoiceReq>() {
            @Override
            public void onSuccess(InvoiceReq mode) {
                // A returned vatsInfo means the company is already known, so no licence is needed
                // and the section is hidden.
                if (mode != null && mode.vatsInfo != null) {
                    ll_invoice.setVisibility(View.GONE);
                } else {
                    // The prompt is shown only while the section is hidden; a repeated check for
                    // the same name with the section already open does not prompt again.
                    if (ll_invoice.getVisibility() == View.GONE) {
                        Utils.showDialog(InvoiceRecordFristActivity.this, "操作提示", "首次申请开票上传公司营业执照", "确定", "", new OnCusDialogInterface() {
                            @Override
                            public void onConfirmClick() {
                                ll_invoice.setVisibility(View.VISIBLE);
                                isShowbusilicense = true;
                                busilicense = "";
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    }
                }
            }

            // Lookup errors and failures are silent and leave the licence section as it was.
            @Override
            public void onError(ApiException exception) {

            }

            @Override
            public void onFail(String errorMessage, String code) {

            }
        });


    }

    /**
     * Runs on the main thread because it touches the activity; any UpLoadEvent, including this
     * screen's own, closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(UpLoadEvent mode) {
        finish();
    }


    /**
     * Fetches an upload signature, then uploads the picked licence image with it. busilicense is
     * set to the expected remote path before the upload finishes, and uploadImage resets it to ""
     * on failure.
     */
    private void fileGet() {
        showDialog();
        vehicleDao.fileGet(mContext, false, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin model) {
                // A null signature ends the flow quietly, leaving busilicense unchanged.
                if (model == null) {
                    closeDialog();
                    return;
                }
                if (type == 0) {
                    busilicense = model.fileurl + model.dir;
                    uploadImage(model, imgPath[0]);
                }
            }

            @Override
            public void onError(ApiException exception) {
                closeDialog();
            }

            @Override
            public void onFail(String errorMessage, String code) {
                closeDialog();
            }

        });
    }

    /**
     * Uploads file with the signature; each callback runs its work through runOnUiThread, so the
     * dialog and toast are always handled on the main thread, whatever thread the result arrives
     * on.
     */
    private void uploadImage(OssSgin model, String file) {
        vehicleDao.uploadImage(mContext, model, file, new RxNetCallback<OssSgin>() {
            @Override
            public void onSuccess(OssSgin model) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        ToastUtil.showShort("上传成功");
                    }
                });
            }

            @Override
            public void onError(ApiException exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        busilicense = "";
                        closeDialog();
                        ToastUtil.showShort("上传失败");
                    }
                });
            }

            @Override
            public void onFail(String errorMessage, String code) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        busilicense = "";
                        closeDialog();
                        ToastUtil.showShort("上传失败");
                    }
                });
            }
        });
    }


    /**
     * Creates the "uploading" dialog once; showDialog and closeDialog depend on it having been
     * called first.
     */
    public void getInstance() {
        if (mLoadingProgressDialog == null)
            mLoadingProgressDialog = new LoadingProgressDialog(this, R.style.LoadingDialog, "上传中");
    }


    public void showDialog() {
        if (mLoadingProgressDialog != null && !mLoadingProgressDialog.isShowing())
            mLoadingProgressDialog.show();
    }

    public void closeDialog() {
        if (mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing())
            mLoadingProgressDialog.dismiss();
    }


    /**
     * Opens the camera directly with free-form cropping and 90% crop quality, delivering the
     * result to onActivityResult under the same CHOOSE_REQUEST code as the gallery picker.
     */
    private void startCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(90)// 原图裁剪后裁剪质量大小
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Opens the gallery for exactly one image, with a camera shortcut and compression but no
     * cropping, so the aspect-ratio and crop-frame settings have no visible effect.
     */
    private void startCameraAndPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(122, 122)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .cropCompressQuality(90)// 原图裁剪后裁剪质量大小 int
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker result. The preview uses the compressed file, but the upload uses the
        // original path from getPath; the first entry is read without a size check.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择
            selectList = PictureSelector.obtainMultipleResult(data);
            GlideManager.loadFileUrl(selectList.get(0).getCompressPath(), iv_upload);
            iv_upload.setVisibility(View.VISIBLE);
            imgPath[0] = selectList.get(0).getPath();
            iv_upload_tag.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);


            // The upload starts at once; selectList is cleared afterwards, so the next pick does
            // not preselect this image.
            fileGet();
            selectList.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the permission request was cancelled
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 99) {
            startCameraAndPhoto();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))//加上判断
            EventBus.getDefault().unregister(this);
        // Releases the pending network work of the request object that all the invoice calls use,
        // after EventBus has been unregistered.
        createRequestData.onDisposed();
    }


    @Override
    public void onConfirmDialogButtonClick(boolean confirm, int dialogType, CompanyCodeReq.CompanyInvInfo code) {
        if (confirm && code != null) {
            et_head.setText(code.name);
            et_paragraph.setText(code.taxNo);
            checkBusinessLicense();
        }

    }
}
