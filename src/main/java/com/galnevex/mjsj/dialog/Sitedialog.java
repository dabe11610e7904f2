/*
 * Shows a bottom sheet-style dialog with one station's details from a SiteInfoEntity. It fills in
 * the image, name, distance, update time, a badge chosen from the recommendation and
 * management-model fields, and an optional fuel-price list. Tags are read from showTags, which may
 * be a plain string array or objects with colors, and drawn as buttons in a flow layout. Taps on
 * the navigation, detail, header or price-row areas are all reported through a single listener
 * method as action codes 1 to 4, each passed together with the same entity.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.view.XRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.adapter.SiteFuelAdapter;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.bean.entity.TempEntity;
import com.galnevex.mjsj.constant.GlobalConstants;
import com.galnevex.mjsj.net.Site.response.CompanyCodeReq;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.view.AutoFlowLayout;
import com.galnevex.mjsj.view.CustomButton;

import java.util.ArrayList;
import java.util.List;

public class Sitedialog {
    private Context mContext;
    private SiteInfoEntity mode;
    private AlertDialog dlg = null;
    private int mReqCode;
    public int type;
    private View contentView;
    TextView tv_site_name;
    TextView tv_site_distance;
    private SiteFuelAdapter siteFuelAdapter;
    ImageView iv_site;
    ImageView iv_open;
    TextView tv_update_time;
    TextView tv_open_tip;
    RelativeLayout re_nav;
    XRecyclerView recyclerViewFuel;
    private List<CompanyCodeReq.CompanyCodes> tempDatas = new ArrayList<>();
    AutoFlowLayout afl_cotent;
    LinearLayout ll_remind;
    TextView tv_remind_msg;

    /**
     * mode must be non-null; showDialog reads its fields without checks.
     */
    public Sitedialog(Context context, SiteInfoEntity mode, int reqCode) {
        mContext = context;
        this.mode = mode;
        mReqCode = reqCode;
    }

    /**
     * Creates a new dialog on every call. Every tap handler passes true as the first argument; the
     * second argument is an action code (1 to 4), not mReqCode.
     */
    public void showDialog(DialogButtonClickListener listener) {
        //使用builder创建出对象
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        // Gravity is set on the window after show(), so the dialog sits at the bottom of the
        // screen.
        dlg.getWindow().setGravity(Gravity.BOTTOM);

        //使用inflate(int resource,ViewGroup root)
        //参数1：代表布局文件
        //参数2：view，将来会给这个view设置宽高
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_site_item, null);
        //Dialog中onCreate(Bundle)的第一个方法，必须要调用Window.setContentView
        dlg.setContentView(contentView);
        // Full width is applied through the window attributes rather than the content view's
        // params, so the sheet spans the whole screen width.
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dlg.getWindow().setAttributes(params);
        // Back or an outside tap closes the dialog without calling the listener.
        dlg.setCancelable(true);
        tv_site_name = (TextView) contentView.findViewById(R.id.tv_site_name);
        tv_site_distance = (TextView) contentView.findViewById(R.id.tv_site_distance);
        iv_site = (ImageView) contentView.findViewById(R.id.iv_site);
        iv_open = (ImageView) contentView.findViewById(R.id.iv_open);
        tv_update_time = (TextView) contentView.findViewById(R.id.tv_update_time);
        tv_open_tip = (TextView) contentView.findViewById(R.id.tv_open_tip);
        re_nav = (RelativeLayout) contentView.findViewById(R.id.re_nav);
        recyclerViewFuel = (XRecyclerView) contentView.findViewById(R.id.recyclerViewFuel);
        afl_cotent = (AutoFlowLayout) contentView.findViewById(R.id.afl_cotent);
        tv_remind_msg = (TextView) contentView.findViewById(R.id.tv_remind_msg);
        ll_remind = (LinearLayout) contentView.findViewById(R.id.ll_remind);
        // An empty or null imgurl falls back to GlobalConstants.DEFAULT_IMAGE_URL; both branches
        // use the same placeholder and error drawable.
        if (TextUtils.isEmpty(mode.imgurl)) {
            GlideManager.loadUrl(GlobalConstants.DEFAULT_IMAGE_URL, iv_site, 7, false, R.mipmap.site_list_defalut, R.mipmap.site_list_defalut);
        } else {
            GlideManager.loadUrl(mode.imgurl, iv_site, 7, false, R.mipmap.site_list_defalut, R.mipmap.site_list_defalut);
        }
        tv_site_name.setText(mode.sname);
        tv_site_distance.setText(mode.distancevalue);
        tv_update_time.setText("更新时间:" + mode.priceLastTime);
        // recommendation == 1 takes priority: it shows the remind banner and the recommend badge
        // and skips managementModel entirely.
        if (mode.recommendation == 1) {
            iv_open.setImageResource(R.mipmap.site_remecond);
            ll_remind.setVisibility(View.VISIBLE);
            tv_remind_msg.setSelected(true);
            tv_remind_msg.setText(mode.recommendContent);
        } else {
            ll_remind.setVisibility(View.GONE);
            // Values 1, 2 and 3 each get their own badge; any other value, including 0 or
            // negative, shows the not-open badge.
            if (mode.managementModel == 1 || mode.managementModel == 2 || mode.managementModel == 3) {
                if (mode.managementModel == 1) {
                    iv_open.setImageResource(R.mipmap.site_zy);
                } else if (mode.managementModel == 2) {
                    iv_open.setImageResource(R.mipmap.site_lm);
                } else if (mode.managementModel == 3) {
                    iv_open.setImageResource(R.mipmap.site_hz);
                }
            } else {
                iv_open.setImageResource(R.mipmap.site_no_open);
            }
        }
        // With null stationPrices the recycler gets no layout manager or adapter and stays empty.
        if (mode.stationPrices != null) {
            recyclerViewFuel.setLayoutManager(new LinearLayoutManager(mContext));
            siteFuelAdapter = new SiteFuelAdapter(mContext, mode.stationPrices);
            recyclerViewFuel.setAdapter(siteFuelAdapter);
            // showPrice is copied onto the adapter after it is attached, from the entity's
            // showprice flag.
            siteFuelAdapter.showPrice = mode.showprice;
            siteFuelAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Tapping any price row sends the same code 4 as the header area, no matter
                    // which position was tapped.
                    listener.onConfirmDialogButtonClick(true, 4, mode);

                }
            });
        }
        // afl_cotent is made visible first and hidden again below if no tags can be built.
        if (mode.showTags != null) {
            afl_cotent.setVisibility(View.VISIBLE);

            String tags = mode.showTags.toString();
            Gson gson = new Gson();
            List<SiteInfoEntity.TagsPrice> list = new ArrayList<>();
            // 纯字符串数组形式的标签
            if (tags.contains("]") && !tags.contains("{")) {
                List<String> tag = gson.fromJson(tags, new TypeToken<List<String>>() {
                }.getType());
                for (String s : tag) {
                    SiteInfoEntity.TagsPrice tagsPrice = new SiteInfoEntity.TagsPrice();
                    tagsPrice.tagName = s;
                    list.add(tagsPrice);
                }
            } else {
                // Object-style tags are read by serializing the whole entity to JSON and parsing
                // it back as TempEntity, whose showTags field holds typed TagsPrice items.
                TempEntity tempEntity = gson.fromJson(gson.toJson(mode), new TypeToken<TempEntity>() {
                }.getType());
                List<SiteInfoEntity.TagsPrice> temp = new ArrayList<>();
                List<SiteInfoEntity.TagsPrice> temp1 = new ArrayList<>();
                // 有填充色的标签排在前面
                for (SiteInfoEntity.TagsPrice tagsPrice : tempEntity.showTags) {
                    if (TextUtils.isEmpty(tagsPrice.fillColor)) {
                        temp.add(tagsPrice);
                    } else {
                        temp1.add(tagsPrice);
                    }
                }
                list.addAll(temp1);
                list.addAll(temp);
            }
            // Each tag inflates its own attribute_item view; clearViews runs first so only this
            // list's tags end up in the layout.
            if (list.size() > 0) {
                afl_cotent.setVisibility(View.VISIBLE);
                afl_cotent.clearViews();
                for (int i = 0; i < list.size(); i++) {
                    View childView = LayoutInflater.from(mContext).inflate(R.layout.attribute_item, null);
                    CustomButton tv_attr_tag = (CustomButton) childView.findViewById(R.id.tv_attr_tag);
                    tv_attr_tag.setText(list.get(i).tagName);
                    // A tag with a fill color gets that background and white text; a tag without
                    // one gets an outlined background and color_f39 text.
                    if (!TextUtils.isEmpty(list.get(i).fillColor)) {
                        tv_attr_tag.setBackgroundColor(Color.parseColor(list.get(i).fillColor));
                        tv_attr_tag.setTextColor(mContext.getResources().getColor(R.color.write));
                    } else {
                        tv_attr_tag.setTextColor(mContext.getResources().getColor(R.color.color_f39));
                        tv_attr_tag.setBackgroundResource(R.drawable.site_mjzy_btn_line_bg);
                    }
                    afl_cotent.addView(childView);
                }
            } else {
                afl_cotent.setVisibility(View.GONE);
                afl_cotent.clearViews();
            }
        } else {
            afl_cotent.setVisibility(View.GONE);
        }


        // open == 0 shows the update time and price list and hides the tip; any other value does
        // the reverse.
        if (mode.open == 0) {
            tv_open_tip.setVisibility(View.GONE);
            tv_update_time.setVisibility(View.VISIBLE);
            recyclerViewFuel.setVisibility(View.VISIBLE);
        } else {
            tv_open_tip.setVisibility(View.VISIBLE);
            tv_update_time.setVisibility(View.GONE);
            recyclerViewFuel.setVisibility(View.GONE);
        }
        // Only this handler dismisses the dialog, and it does so before reporting code 1; codes 2,
        // 3 and 4 leave the dialog showing.
        re_nav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
                listener.onConfirmDialogButtonClick(true, 1, mode);
            }
        });
        contentView.findViewById(R.id.ll_site_nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmDialogButtonClick(true, 2, mode);
            }
        });
        contentView.findViewById(R.id.ll_site_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmDialogButtonClick(true, 3, mode);
            }
        });
        contentView.findViewById(R.id.re_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmDialogButtonClick(true, 4, mode);
            }
        });
    }

    /**
     * reqCode carries the tapped area's action code (1 to 4), and siteInfoEntity is always the
     * entity passed to the constructor.
     */
    public interface DialogButtonClickListener {
        public void onConfirmDialogButtonClick(boolean getOrder, int reqCode, SiteInfoEntity siteInfoEntity);
    }

}
