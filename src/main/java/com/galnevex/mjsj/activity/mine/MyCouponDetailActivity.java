/*
 * Shows one coupon's details, loaded by the ucid passed in the intent. When the intent's type is 4
 * it makes a group-buy coupon request and also shows the coupon number and its code image.
 * Otherwise it makes a member ticket request, and the result fills the title, type, dates,
 * thresholds and a usage-scope text built from inclusion and exclusion rules. Both requests go
 * through the MemberDao returned by onCreateRequestData, and their callbacks write straight into
 * the bound views. The use button posts a CouponEvent and closes the screen, and the copy row puts
 * the stored coupon number on the clipboard.
 */
package com.galnevex.mjsj.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.CouponDetailEntity;
import com.galnevex.mjsj.bean.entity.GroupBuyEntity;
import com.galnevex.mjsj.bean.entity.UseScopeStationsEntity;
import com.galnevex.mjsj.event.CouponEvent;
import com.galnevex.mjsj.net.Site.MemberDao;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;

public class MyCouponDetailActivity extends RvBaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_couponmoney)
    TextView tv_couponmoney;
    @BindView(R.id.tv_minvolume)
    TextView tv_minvolume;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_use)
    TextView tv_use;
    @BindView(R.id.tv_fanwei)
    TextView tv_fanwei;

    @BindView(R.id.btnuse)
    Button btnuse;

    @BindView(R.id.tv_couponmoneytag)
    TextView tv_couponmoneytag;
    @BindView(R.id.tv_minvolumetag)
    TextView tv_minvolumetag;


    @BindView(R.id.tv_invitecode)
    TextView tv_invitecode;
    @BindView(R.id.iv_code)
    ImageView iv_code;


    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_coupon_detail;
    }

    /**
     * Coupon id from the intent, sent as the ucid of both requests this screen makes.
     */
    private String ucid;
    /**
     * Intent type: 4 selects the group-buy path, and any other value, including the default 0,
     * selects the member ticket path.
     */
    private int type;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each extra is read only when present, so ucid stays null and type stays 0 when the
        // intent lacks them.
        if (null != getIntent().getSerializableExtra("ucid")) {
            ucid = getIntent().getStringExtra("ucid");
        }

        if (null != getIntent().getSerializableExtra("type")) {
            type = getIntent().getIntExtra("type", 0);
        }

        if (type == 4) {
            // ll_tg is made visible only on the group-buy path; the ticket path leaves it as the
            // layout declares it.
            findViewById(R.id.ll_tg).setVisibility(View.VISIBLE);
            getMemberGrouponCouponInfo(true);
        } else {
            memberTicketDetail(true);
        }

    }

    @Override
    public void initListener() {
        findViewById(R.id.btnuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the button reads 立即使用, which getMemberGrouponCouponInfo sets for
                // couponState 0; with any other label the click does nothing.
                String text = btnuse.getText().toString();
                if ("立即使用".equals(text)) {
                    // Tells subscribers on the default EventBus that the coupon is to be used,
                    // then closes this screen.
                    EventBus.getDefault().post(new CouponEvent());
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.ll_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_copy:
                // couponNo is assigned only in getMemberGrouponCouponInfo's success callback; on
                // the ticket path it is never set, and the toast is shown either way.
                copy(couponNo);
                ToastUtil.showShort("复制成功");
                break;
        }
    }

    /**
     * Coupon number from the last group-buy result, shared between that callback and the copy
     * click.
     */
    private String couponNo;

    private void copy(String str) {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);//获取系统剪贴板
        ClipData clipData = ClipData.newPlainText(null, str);    //创建普通字符型ClipData
        cmb.setPrimaryClip(clipData);// 将ClipData内容放到系统剪贴板里
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        // Both request methods cast createRequestData to MemberDao, so they depend on this
        // returning one.
        return new MemberDao();
    }

    /**
     * isToggleLoding is handed to MemberDao unchanged; initData passes true.
     */
    private void memberTicketDetail(boolean isToggleLoding) {
        SiteRequest request = new SiteRequest();
        request.ucid = ucid;
        ((MemberDao) createRequestData).memberTicketDetail(this, isToggleLoding, request, new RxNetCallback<CouponDetailEntity>() {
            // Errors and failures are ignored here, so the views keep their layout content.
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String errorMsg, String requestType) {

            }

            @Override
            public void onSuccess(CouponDetailEntity result) {
                // Nothing is shown unless both the result and its userCardTicket are present; the
                // date range is filled even when cardTicket is missing.
                if (result != null && result.userCardTicket != null) {
                    tv_date.setText(result.userCardTicket.couponstartstr + " 至 " + result.userCardTicket.couponendstr);
                    if (result.userCardTicket.cardTicket != null) {
                        tv_title.setText(result.userCardTicket.cardTicket.title);
                        // Type codes other than 1, 2 and 5 leave typename empty, so tv_type is
                        // cleared.
                        String typename = "";
                        //type=优惠券类型（1折扣券，2满减券，5现金券）
                        int type = (int) result.userCardTicket.cardTicket.type;
                        if (type == 1) {
                            typename = "折扣券";
                        } else if (type == 2) {
                            typename = "满减券";
                        }  else if (type == 5) {
                            typename = "现金券";
                        }
                        tv_type.setText(typename);
                        // The minimum spend row is shown only for a non-empty value that
                        // CharacterOperationUtils.getDoubleumber turns into more than zero; for
                        // example "50" shows 50元, while "0" hides the row.
                        if (!TextUtils.isEmpty(result.userCardTicket.cardTicket.minconsump) && CharacterOperationUtils.getDoubleumber(result.userCardTicket.cardTicket.minconsump) > 0) {
                            tv_couponmoney.setText(result.userCardTicket.cardTicket.minconsump + "元");
                            findViewById(R.id.ll_couponmoney).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.ll_couponmoney).setVisibility(View.GONE);
                        }

                        // Same rule for the minimum volume with a kg suffix: "20" shows 20kg.
                        if (!TextUtils.isEmpty(result.userCardTicket.cardTicket.minvolume) && CharacterOperationUtils.getDoubleumber(result.userCardTicket.cardTicket.minvolume) > 0) {
                            tv_minvolume.setText(result.userCardTicket.cardTicket.minvolume + "kg");
                            findViewById(R.id.ll_minvolume).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.ll_minvolume).setVisibility(View.GONE);
                        }

                        // An empty detail or instructions value leaves the layout text in place
                        // rather than clearing it.
                        if (!TextUtils.isEmpty(result.userCardTicket.cardTicket.coupondetail)) {
                            tv_detail.setText(result.userCardTicket.cardTicket.coupondetail);
                        }

                        if (!TextUtils.isEmpty(result.userCardTicket.cardTicket.instructions)) {
                            tv_use.setText(result.userCardTicket.cardTicket.instructions);
                        }
                    }

                    CouponDetailEntity.Mainul mainulBean = result.mainul;//主要条件
                    String muls = "";
                    String fanwei = "";
                    // An empty managementModel or "-1" adds no station-type limit; otherwise each
                    // code becomes a label.
                    if (TextUtils.isEmpty(mainulBean.managementModel) == false && !"-1".equals(mainulBean.managementModel)) {
                        //管理模式（1自营站点，2联盟站点3合作站点,4未签约） -1不限制
                        if (mainulBean.managementModel.contains(",")) {
                            // Comma lists are split and joined with 、 separators, and unknown
                            // codes are skipped, so "1,3" gives 自营站点、合作站点.
                            String[] split = mainulBean.managementModel.split(",");
                            for (String s : split) {
                                if ("1".equals(s)) {
                                    muls = muls + (TextUtils.isEmpty(muls) ? "" : "、") + "自营站点";
                                } else if ("2".equals(s)) {
                                    muls = muls + (TextUtils.isEmpty(muls) ? "" : "、") + "联盟站点";
                                } else if ("3".equals(s)) {
                                    muls = muls + (TextUtils.isEmpty(muls) ? "" : "、") + "合作站点";
                                } else if ("4".equals(s)) {
                                    muls = muls + (TextUtils.isEmpty(muls) ? "" : "、") + "未签约站点";
                                }
                            }

                        } else {
                            // A single code is mapped directly, and an unknown one leaves muls
                            // empty.
                            String s = mainulBean.managementModel;
                            if ("1".equals(s)) {
                                muls = muls + "自营站点";
                            } else if ("2".equals(s)) {
                                muls = muls + "联盟站点";
                            } else if ("3".equals(s)) {
                                muls = muls + "合作站点";
                            } else if ("4".equals(s)) {
                                muls = muls + "未签约站点";
                            }
                        }
                    }


                    // muls1 collects the included places. For each entry a station name wins over
                    // a company name, which wins over a province name, and every piece ends with
                    // 、.
                    String muls1 = "";
                    if (null != mainulBean.muls) {
                        for (CouponDetailEntity.Muls bean : mainulBean.muls) {
                            if (null != bean.stations && !TextUtils.isEmpty(bean.stations.sname)) {
                                muls1 = muls1 + bean.stations.sname + "、";
                            } else if (null != bean.scompanys && !TextUtils.isEmpty(bean.scompanys.scname)) {
                                muls1 = muls1 + bean.scompanys.scname + "旗下气站、";
                            } else if (null != bean.province && !TextUtils.isEmpty(bean.province.pname)) {
                                muls1 = muls1 + bean.province.pname + "范围内、";
                            }
                        }
                    }
                    // Makes sure a separator stands before the vehicle type and platform text that
                    // follow.
                    if (!TextUtils.isEmpty(muls1) && !"、".equals(muls1.substring(muls1.length() - 1, muls1.length()))) {
                        muls1 = muls1 + "、";
                    }

                    // Trace: stations A and B with musertype "0" and mplatform "2" give
                    // A、B、LNG车辆在APP支付使用. With neither code set the text is A、B、, and the trailing
                    // 、 is then stripped to A、B.
                    if ("0".equals(mainulBean.musertype)) {
                        muls1 = muls1 + "LNG车辆";
                    } else if ("1".equals(mainulBean.musertype)) {
                        muls1 = muls1 + "CNG车辆";
                    } else if ("2".equals(mainulBean.musertype)) {
                        muls1 = muls1 + "柴油车辆";
                    }
                    if ("1".equals(mainulBean.mplatform)) {
                        muls1 = muls1 + "在微信支付使用";
                    } else if ("2".equals(mainulBean.mplatform)) {
                        muls1 = muls1 + "在APP支付使用";
                    }
                    if (!TextUtils.isEmpty(muls1) && "、".equals(muls1.substring(muls1.length() - 1, muls1.length()))) {
                        muls1 = muls1.substring(0, muls1.length() - 1);
                    }

                    // The station-type line ends with a newline so that the place line, when
                    // present, starts below it.
                    if (!TextUtils.isEmpty(muls)) {
                        fanwei = fanwei + "仅限" + muls + "使用" + "\n";
                    }
                    if (!TextUtils.isEmpty(muls1)) {
                        fanwei = fanwei + "仅限在" + muls1 + "使用";
                    }


                    // euls collects the excluded places with the same priority and separators as
                    // muls1, followed by the vehicle type and platform wording; it stays empty
                    // when result.exul is null.
                    String euls = "";
                    if (null != result.exul) {
                        //排除
                        CouponDetailEntity.Exul ex = result.exul;
                        for (CouponDetailEntity.Euls bean : ex.euls) {
                            if (null != bean.stations && !TextUtils.isEmpty(bean.stations.sname)) {
                                euls = euls + bean.stations.sname + "、";
                            } else if (null != bean.scompanys && !TextUtils.isEmpty(bean.scompanys.scname)) {
                                euls = euls + bean.scompanys.scname + "旗下气站、";
                            } else if (null != bean.province && !TextUtils.isEmpty(bean.province.pname)) {
                                euls = euls + bean.province.pname + "范围内、";
                            }
                        }
                        if (!TextUtils.isEmpty(euls) && !"、".equals(euls.substring(euls.length() - 1, euls.length()))) {
                            euls = euls + "、";
                        }

                        if ("0".equals(ex.eusertype)) {
                            euls = euls + "LNG车辆";
                        } else if ("1".equals(ex.eusertype)) {
                            euls = euls + "CNG车辆";
                        } else if ("2".equals(ex.eusertype)) {
                            euls = euls + "柴油车辆";
                        }
                        if ("1".equals(ex.eplatform)) {
                            euls = euls + "在微信支付时";
                        } else if ("2".equals(ex.eplatform)) {
                            euls = euls + "在APP支付时";
                        }
                    }

                    // Strips a trailing 、, as when only excluded places are listed, before euls is
                    // wrapped in 在…不可使用.
                    if (!TextUtils.isEmpty(euls) && "、".equals(euls.substring(euls.length() - 1, euls.length()))) {
                        euls = euls.substring(0, euls.length() - 1);
                    }

                    if (!TextUtils.isEmpty(euls)) {
                        // This newline is added even when fanwei is still empty, so an
                        // exclusion-only scope starts with a blank line.
                        fanwei = fanwei + "\n" + "在" + euls + "不可使用";
                    }

                    // When no rule produced any text, tv_fanwei keeps its layout content.
                    if (!TextUtils.isEmpty(fanwei)) {
                        tv_fanwei.setText(fanwei);
                    }
                }

            }
        });
    }

    /**
     * Loads a group-buy coupon. Unlike memberTicketDetail, it reuses the money row to show the
     * validity period and sets the use button's label from the coupon state.
     */
    private void getMemberGrouponCouponInfo(boolean isToggleLoding) {
        SiteRequest request = new SiteRequest();
        request.ucid = ucid;
        ((MemberDao) createRequestData).getMemberGrouponCouponInfo(this, isToggleLoding, request, new RxNetCallback<GroupBuyEntity>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onFail(String errorMsg, String requestType) {

            }

            @Override
            public void onSuccess(GroupBuyEntity result) {
                if (null != result) {
                    // ll_time is hidden and the money row is relabelled, so tv_couponmoney shows
                    // couponStart 至 couponEnd instead of an amount.
                    findViewById(R.id.ll_time).setVisibility(View.GONE);
                    tv_type.setText(result.couponName);
                    tv_title.setText(result.subtitle);
                    tv_couponmoneytag.setText("有效期：           ");
                    tv_couponmoney.setText(result.couponStart + " 至 " + result.couponEnd);
                    // useDescription is rendered from HTML markup, not shown as plain text.
                    tv_detail.setText(Html.fromHtml(result.useDescription));
                    // useThresholdType picks the unit: 1 is weight in kg, 2 is money in 元, and 3
                    // means no limit. For example, type 2 with validityDays 30 and
                    // useThresholdValue 100 gives 有效期30天，满100元！ and 100元. Other values leave these
                    // views untouched.
                    if (result.useThresholdType == 1) {
                        tv_use.setText("有效期" + result.validityDays + "天，满" + result.useThresholdValue + "kg！");
                        tv_minvolumetag.setText("最低消费重量： ");
                        tv_minvolume.setText(result.useThresholdValue + "kg");
                    } else if (result.useThresholdType == 2) {
                        tv_use.setText("有效期" + result.validityDays + "天，满" + result.useThresholdValue + "元！");
                        tv_minvolumetag.setText("最低消费金额： ");
                        tv_minvolume.setText(result.useThresholdValue + "元");
                    } else if (result.useThresholdType == 3) {
                        tv_use.setText("有效期" + result.validityDays + "天，不限制！");
                        tv_minvolumetag.setText("最低消费： ");
                        tv_minvolume.setText("     不限制");
                    }

                    // Scope "4" lists the station names from useScopeStations, concatenated in
                    // order with nothing between them.
                    if ("4".equals(result.useScope)) {
                        if (null != result.useScopeStations) {
                            String couponrangestr = "";
                            for (UseScopeStationsEntity bean : result.useScopeStations) {
                                couponrangestr = couponrangestr + bean.sname;
                            }
                            tv_fanwei.setText(couponrangestr);
                        }
                    } else {
                        // Other scopes swap each code digit for its label inside the string, so
                        // "1,2" becomes 自营站专用,联盟站专用 with the original comma kept.
                        String string = result.useScope.replace("1", "自营站专用").replace("2", "联盟站专用").replace("3", "合作站专用").replace("4", "指定站点专用");
                        tv_fanwei.setText(string);
                    }
                    // Only state 0 produces the 立即使用 label that initListener's click handler
                    // accepts; states outside 0 to 3 keep the layout label.
                    if (result.couponState == 0) {
                        btnuse.setText("立即使用");
                    } else if (result.couponState == 1) {
                        btnuse.setText("已使用");
                    } else if (result.couponState == 2) {
                        btnuse.setText("已作废");
                    } else if (result.couponState == 3) {
                        btnuse.setText("已过期");
                    }
                }

                // Stores couponNo for the copy row and draws it as a 400 by 400 pixel code image
                // with CodeUtils.createImage.
                if (null != result) {
                    couponNo = result.couponNo;
                    Bitmap mBitmap = CodeUtils.createImage(result.couponNo, 400, 400, null);
                    iv_code.setImageBitmap(mBitmap);
                    tv_invitecode.setText("券编号：" + result.couponNo + " [");
                }
            }
        });
    }

}
