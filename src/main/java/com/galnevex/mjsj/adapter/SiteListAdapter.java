/*
 * Binds each station record to one row of a list, and wires that row's navigation, price, tag and
 * phone taps. A row shows the image, name, distance, price update time, notice, a recommendation
 * or operating-mode badge, a nested fuel-price list and service tags. bindData runs once per row
 * and first rebinds the adapter's own view fields to that row with ButterKnife, so those fields
 * point only at the row currently being bound. Taps go to the NavClickListener given to the
 * constructor, tagged with the row index. setData replaces the contents of the shared list and
 * refreshes every row.
 */
package com.galnevex.mjsj.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.view.XRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.bean.entity.TempEntity;
import com.galnevex.mjsj.constant.GlobalConstants;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.view.AutoFlowLayout;
import com.galnevex.mjsj.view.CustomButton;

import java.util.ArrayList;
import java.util.List;

/***
 * 站列表adapter
 */
public class SiteListAdapter extends BaseListAdapter<SiteInfoEntity> {
    /**
     * Backing list returned by setDataList; setData clears and refills this same object, so a
     * caller still holding the constructor's list sees the new contents.
     */
    private List<SiteInfoEntity> mDataList;
    private Context mContext;
    /**
     * Every bindData call overwrites these fields with the views of the row being bound, so they
     * are valid only for that row until the next bind.
     */
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.tv_site_distance)
    TextView tv_site_distance;
    @BindView(R.id.iv_site)
    ImageView iv_site;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.tv_update_time)
    TextView tv_update_time;
    @BindView(R.id.tv_open_tip)
    TextView tv_open_tip;
    @BindView(R.id.re_nav)
    RelativeLayout re_nav;
    @BindView(R.id.recyclerViewFuel)
    XRecyclerView recyclerViewFuel;
    @BindView(R.id.afl_cotent)
    AutoFlowLayout mFlowLayout;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.ll_list_notice)
    LinearLayout ll_list_notice;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    @BindView(R.id.tv_remind_msg)
    TextView tv_remind_msg;
    @BindView(R.id.ll_remind)
    LinearLayout ll_remind;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.re_phone)
    RelativeLayout re_phone;
    public int type;
    public double latitude;
    public double Longitude;
    /**
     * A new instance is created each time a row with prices is bound, so this always refers to the
     * most recently bound such row.
     */
    private SiteFuelAdapter siteFuelAdapter;
    /**
     * bindData's click handlers call this without a null check, so the constructor must receive a
     * non-null listener.
     */
    private NavClickListener listener;
    private SiteTagAdapter tagAdapter;

    public SiteListAdapter(Context mContext, List<SiteInfoEntity> mDataList, NavClickListener listener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.listener = listener;
    }

    @Override
    protected List<SiteInfoEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        // The single layout used by every row, because setItemViewType always returns 0.
        return new int[]{
                R.layout.site_list_item,
        };
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }


    @Override
    protected void bindData(int itemViewType, final int index, BgViewHolder bgViewHolder, List<SiteInfoEntity> list) {
        // Rebinding on each call is what points the shared fields at this row's views before
        // anything is set on them.
        ButterKnife.bind(this, bgViewHolder.itemView);
        // Declared final so the click listeners below capture this row's entity and index.
        final SiteInfoEntity mode = list.get(index);
        //图片
        if (!(TextUtils.isEmpty(mode.imgurl) || !mode.imgurl.contains("http"))) {
            GlideManager.loadUrl(mode.imgurl, iv_site,5,false,R.mipmap.site_list_defalut,R.mipmap.site_list_defalut);
        } else {
            GlideManager.loadUrl(GlobalConstants.DEFAULT_IMAGE_URL, iv_site,5,false,R.mipmap.site_list_defalut,R.mipmap.site_list_defalut);
        }
        tv_site_name.setText(mode.sname);
        tv_site_distance.setText(mode.distancevalue);
        // The text is also cleared when there is no time, so a recycled row never keeps the
        // previous station's time.
        if (!TextUtils.isEmpty(mode.priceLastTime)){
            tv_update_time.setText(""+mode.priceLastTime);
        }else {
            tv_update_time.setText("");
        }
        // The notice strip is shown only when noticeContent is non-empty and is hidden otherwise.
        if (!TextUtils.isEmpty(mode.noticeContent)){
            textView.setSelected(true);
            textView.setText(mode.noticeContent);
            ll_list_notice.setVisibility(View.VISIBLE);
        }else {
            ll_list_notice.setVisibility(View.GONE);
        }
        // Hidden first so that only recommended rows show the phone area, even when a row view is
        // reused.
        re_phone.setVisibility(View.GONE);
        // Recommended rows get the recommend badge, reminder text and phone number. Other rows
        // hide the reminder and take their badge from managementModel: 1, 2 and 3 each map to
        // their own image, and any other value, such as 0, maps to the not-open image.
        if (mode.recommendation==1){//是否为推荐
            re_phone.setVisibility(View.VISIBLE);
            iv_open.setImageResource(R.mipmap.site_remecond);
            ll_remind.setVisibility(View.VISIBLE);
            tv_remind_msg.setSelected(true);
            tv_remind_msg.setText(mode.recommendContent);
            tv_phone.setText(mode.tel);
        }else {
            ll_remind.setVisibility(View.GONE);
            if (mode.managementModel==1||mode.managementModel==2||mode.managementModel==3){
                if (mode.managementModel==1){
                    iv_open.setImageResource(R.mipmap.site_zy);
                }
                if (mode.managementModel==2){
                    iv_open.setImageResource(R.mipmap.site_lm);
                }
                if (mode.managementModel==3){
                    iv_open.setImageResource(R.mipmap.site_hz);
                }
            }else {
                iv_open.setImageResource(R.mipmap.site_no_open);
            }
        }
        //价格
        if (mode.stationPrices!=null){
            recyclerViewFuel.setLayoutManager(new LinearLayoutManager(mContext));
            siteFuelAdapter=new SiteFuelAdapter(mContext,mode.stationPrices);
            siteFuelAdapter.recommendation=mode.recommendation;
            siteFuelAdapter.isFrist=index==0?true:false;
            siteFuelAdapter.showPrice=mode.showprice;
            recyclerViewFuel.setAdapter(siteFuelAdapter);
            // A tap on any price line reports this station's index, not the price position.
            siteFuelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    listener.onItemClick(index);
                }
            });
        }
        //服务标签
        if (mode.showTags!=null){
            mFlowLayout.setVisibility(View.VISIBLE);
            String content = mode.showTags.toString();
            Gson gson = new Gson();
            List<SiteInfoEntity.TagsPrice> taglist=new ArrayList<SiteInfoEntity.TagsPrice>();
            // If the string form of showTags has no "]" or contains "{", the tags are treated as
            // objects. The whole entity is round-tripped through JSON into TempEntity so that
            // showTags can be read as typed TagsPrice entries.
            if (!content.contains("]")||content.contains("{")){
                TempEntity tempEntity=gson.fromJson(gson.toJson(mode),new TypeToken<TempEntity>() {
                }.getType());
                List<SiteInfoEntity.TagsPrice> nocolorlist=new ArrayList<SiteInfoEntity.TagsPrice>();
                List<SiteInfoEntity.TagsPrice> colorlist=new ArrayList<SiteInfoEntity.TagsPrice>();
                // Coloured tags come first and uncoloured ones after, each group keeping its
                // order; for example A (no colour), B (#FF0000), C (no colour) becomes B, A, C.
                for (SiteInfoEntity.TagsPrice tag : tempEntity.showTags) {
                    if (TextUtils.isEmpty(tag.fillColor)){
                        nocolorlist.add(tag);
                    }else {
                        colorlist.add(tag);
                    }
                }
                taglist.addAll(colorlist);
                taglist.addAll(nocolorlist);
            }else {
                // Otherwise the string is parsed as a JSON array of plain strings, and each one
                // becomes a TagsPrice with only tagName set; for example ["A","B"] gives two tags.
                List<String> mList = gson.fromJson(content, new TypeToken<List<String>>() {
                }.getType());
                for (String data : mList) {
                    SiteInfoEntity.TagsPrice tagsPrice=new SiteInfoEntity.TagsPrice();
                    tagsPrice.tagName=data;
                    taglist.add(tagsPrice);
                }
            }
            // Old tag views are cleared before new ones are added, so a reused row does not pile
            // up tags. An empty result hides and clears the layout.
            if (taglist.size()>0){
                mFlowLayout.clearViews();
                for (int i = 0; i < taglist.size(); i++) {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.attribute_item, null);
                    CustomButton mTvAttrTag = inflate.findViewById(R.id.tv_attr_tag);
                    mTvAttrTag.setText(taglist.get(i).tagName);
                    // The inverted white style applies only to the first row when it is
                    // recommended; every other row gets the red style.
                    if (mode.recommendation==1&&index==0){//满街红
                        mTvAttrTag.setTextColor(mContext.getResources().getColor(R.color.write));
                        mTvAttrTag.setBackgroundResource(R.drawable.site_mjzy_btn_write_bg);
                    }else {
                        mTvAttrTag.setTextColor(mContext.getResources().getColor(R.color.color_ff6));
                        mTvAttrTag.setBackgroundResource(R.drawable.site_mjzy_btn_red_bg);
                    }
                    mFlowLayout.addView(inflate);
                    mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {
                            listener.onItemClick(index);
                        }
                    });
                }
            }else {
                mFlowLayout.setVisibility(View.GONE);
                mFlowLayout.clearViews();
            }
        }else {
            mFlowLayout.setVisibility(View.GONE);
        }
        // When open is 0, the update time shows and the price list shows only if prices exist. Any
        // other value shows the closed tip and hides both.
        if (mode.open==0){//是否营业
            tv_open_tip.setVisibility(View.GONE);
            tv_update_time.setVisibility(View.VISIBLE);
            recyclerViewFuel.setVisibility(mode.stationPrices!=null?View.VISIBLE:View.GONE);
        }else {
            tv_open_tip.setVisibility(View.VISIBLE);
            tv_update_time.setVisibility(View.GONE);
            recyclerViewFuel.setVisibility(View.GONE);
        }
        // Navigation passes both coordinate pairs and the station name, leaving the choice between
        // them to the listener.
        re_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonNavClick(mode.latitude,mode.longitude,mode.amapLatitude,mode.amapLongitude,mode.sname);
            }
        });
        // Same first-and-recommended test as the tags. The else branch restores the default
        // background and colours, which reused rows need after showing the highlighted style.
        if (mode.recommendation==1&&index==0){//满街红
            ll_item.setBackgroundResource(R.drawable.site_frist_remmend_bg);
            tv_site_name.setTextColor(mContext.getResources().getColor(R.color.write));
            tv_update_time.setTextColor(mContext.getResources().getColor(R.color.write));
            tv_remind_msg.setTextColor(mContext.getResources().getColor(R.color.write));
        }else {
            ll_item.setBackgroundResource(R.drawable.main_bg);
            tv_site_name.setTextColor(mContext.getResources().getColor(R.color.color_33));
            tv_update_time.setTextColor(mContext.getResources().getColor(R.color.color_66));
            tv_remind_msg.setTextColor(mContext.getResources().getColor(R.color.color_66));
        }
        re_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE, the tap only requests LoginActivity.PERMISSIONS_STORAGE with
                // request code 100 and places no call. The cast requires mContext to be an
                // Activity.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 没有授权，申请权限
                    ActivityCompat.requestPermissions((Activity) mContext, LoginActivity.PERMISSIONS_STORAGE, 100);
                } else {
                    callPhone(mode.tel);
                }
            }
        });
    }

    // 添加和刷新数据,这里一定要进行clear 否则会有重复数据
    public void setData(List<SiteInfoEntity> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the entity at index from the same backing list the rows are drawn from.
     */
    public SiteInfoEntity getModle(int index) {
        return mDataList.get(index);
    }

    /**
     * onButtonNavClick receives the station's two coordinate pairs and its name; onItemClick
     * receives the row index from price-line and tag taps.
     */
    public interface  NavClickListener{
        void onButtonNavClick(double latitude,double longitude,double amapLatitude,double amapLongitude,String site);
        void onItemClick(int index);
    }
    /***
     * 打电话
     * @param number
     */
    private void callPhone(String number) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        mContext.startActivity(intent);

    }
}
