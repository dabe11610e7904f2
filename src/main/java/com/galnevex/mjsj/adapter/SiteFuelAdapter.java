/*
 * Shows a station's fuel entries in the site_fuel_type_item layout, in one of two modes picked by
 * the public type field. Type 1 shows a selectable name chip styled by isChoose; any other value
 * shows a coloured fuel badge and, when showPrice is 1, a member price and a listed price read
 * from the entry's typePrices. isFrist and recommendation then switch the price texts to white or
 * to grey tones. The public fields are read on each bind, so they must be set before the list is
 * refreshed.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;

import java.util.List;

public class SiteFuelAdapter extends BaseListAdapter<SiteInfoEntity.StationPrice> {
	private List<SiteInfoEntity.StationPrice> mDataList;
	private Context mContext;
	@BindView(R.id.tv_fuel_type)
	TextView tv_fuel_type;
	@BindView(R.id.tv_price)
	TextView tv_price;
	@BindView(R.id.tv_y)
	TextView tv_y;
	@BindView(R.id.tv_sisting_price)
	TextView tv_sisting_price;
	@BindView(R.id.ll_fuel_type)
	LinearLayout ll_fuel_type;
	@BindView(R.id.ll_fuel)
	LinearLayout ll_fuel;
	@BindView(R.id.tv_fuel)
	TextView tv_fuel;
	/**
	 * 1 shows prices; any other value blanks them.
	 */
	public int showPrice;
	public int type;
	public int recommendation;
	public boolean isFrist = false;
	public SiteFuelAdapter(Context context, List<SiteInfoEntity.StationPrice> mDataList) {
		mContext = context;
		this.mDataList = mDataList;
	}

	@Override
	protected int[] setItemLayouts() {
		return new int[]{R.layout.site_fuel_type_item};
	}

	@Override
	protected List<SiteInfoEntity.StationPrice> setDataList() {
		return mDataList;
	}

	@Override
	protected void bindData(int i, final int position, BgViewHolder bgViewHolder, List<SiteInfoEntity.StationPrice> list) {
		// Points the adapter's shared view fields at this row's views; each branch below sets or
		// hides both layouts because rows are reused.
		ButterKnife.bind(this,bgViewHolder.itemView);
		final SiteInfoEntity.StationPrice mode = list.get(position);
		if(type ==1 ){
			ll_fuel.setVisibility(View.VISIBLE);
			ll_fuel_type.setVisibility(View.GONE);
			tv_fuel.setText(mode.itemName);
			if(mode.isChoose){
				tv_fuel.setTextColor(mContext.getResources().getColor(R.color.color_f39));
				tv_fuel.setBackgroundResource(R.drawable.site_detail_eva_tag_bg);
			}else{
				tv_fuel.setTextColor(mContext.getResources().getColor(R.color.color_66));
				tv_fuel.setBackgroundResource(R.drawable.fule_bg_n);
			}
		}else {
			ll_fuel.setVisibility(View.GONE);
			ll_fuel_type.setVisibility(View.VISIBLE);
			tv_fuel_type.setText(mode.itemName);
			// Names other than these three keep whatever background and colour the reused view
			// last had.
			if ("LNG".equals(mode.itemName)) {
				tv_fuel_type.setBackgroundResource(R.drawable.site_lng_btn_bg);
				tv_fuel_type.setTextColor(mContext.getResources().getColor(R.color.color_f39));
			} else if ("CNG".equals(mode.itemName)) {
				tv_fuel_type.setBackgroundResource(R.drawable.site_cng_btn_bg);
				tv_fuel_type.setTextColor(mContext.getResources().getColor(R.color.color_009));
			} else if ("柴油".equals(mode.itemName)) {
				tv_fuel_type.setBackgroundResource(R.drawable.site_oil_btn_bg);
				tv_fuel_type.setTextColor(mContext.getResources().getColor(R.color.color_990));
			}
			if (showPrice == 1) {
				tv_y.setVisibility(View.VISIBLE);
				// Cleared first so a reused row never keeps the previous entry's prices.
				tv_price.setText("");
				tv_sisting_price.setText("");
				for (SiteInfoEntity.TypePrice p : mode.typePrices) {
					if (p.custtype == 1 && p.type == 2) {
						tv_price.setText(p.price + "");
					} else if (p.custtype == 0 && p.type == 0) {
						tv_sisting_price.setText("挂牌价¥" + p.price);
						// Strike-through depends on tv_price being set already, so the order in
						// typePrices matters: with an entry (custtype 1, type 2, price 5.2) before
						// one with (0, 0, price 6), the listed price 6 is struck through at size
						// 10; in the reverse order it stays plain at size 16.
						if (!TextUtils.isEmpty(tv_price.getText().toString())) {
							tv_sisting_price.getPaint().setFlags(tv_sisting_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
							tv_sisting_price.setTextSize(10);
						} else {
							tv_sisting_price.getPaint().setFlags(tv_sisting_price.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
							tv_sisting_price.setTextSize(16);
						}
					}
				}
				// tv_y is hidden when no entry set tv_price.
				if (TextUtils.isEmpty(tv_price.getText().toString())) {
					tv_y.setVisibility(View.GONE);
				}
			} else {
				tv_y.setVisibility(View.GONE);
				tv_price.setText("");
				tv_sisting_price.setText("");
			}
		}
		// Both flags must hold for white text; otherwise the listed price is grey beside a member
		// price and dark when it stands alone.
		if(isFrist && recommendation==1){
			tv_y.setTextColor(mContext.getResources().getColor(R.color.write));
			tv_price.setTextColor(mContext.getResources().getColor(R.color.write));
			tv_sisting_price.setTextColor(mContext.getResources().getColor(R.color.write));
		}else{
			tv_y.setTextColor(mContext.getResources().getColor(R.color.color_33));
			tv_price.setTextColor(mContext.getResources().getColor(R.color.color_33));
			if (!TextUtils.isEmpty(tv_price.getText().toString())) {
				tv_sisting_price.setTextColor(mContext.getResources().getColor(R.color.color_99));
			} else {
				tv_sisting_price.setTextColor(mContext.getResources().getColor(R.color.color_33));
			}
		}
	}

	public void setData(List<SiteInfoEntity.StationPrice> list) {
		mDataList.clear();
		mDataList.addAll(list);
		notifyDataSetChanged();
	}
	public SiteInfoEntity.StationPrice getModle(int position) {
		return mDataList.get(position);
	}

	@Override
	public int setItemViewType(int i) {
		return 0;
	}
}
