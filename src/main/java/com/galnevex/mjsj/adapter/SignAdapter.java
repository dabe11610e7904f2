/*
 * Shows sign-in reward rules in the sign_item layout, one row per day. bindData binds the shared
 * view fields to the row, pads the coin count, and picks text, colours and icon by whether the row
 * is the signed day and whether it gives a reward. The isSign field must be set before rows are
 * bound, since it chooses between the today and yesterday wording.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.mall.response.ShopRep;

import java.util.List;

public class SignAdapter extends BaseListAdapter<ShopRep.CoinSignRules> {
	private List<ShopRep.CoinSignRules> mDataList;
	private Context mContext;
	public  int isSign;
	@BindView(R.id.iv_sign)
	ImageView iv_sign;
	@BindView(R.id.tv_desc)
	TextView tv_desc;
	@BindView(R.id.tv_num)
	TextView tv_num;
	public SignAdapter(Context context, List<ShopRep.CoinSignRules> mDataList) {
		mContext = context;
		this.mDataList = mDataList;
	}

	@Override
	protected int[] setItemLayouts() {
		return new int[]{R.layout.sign_item};
	}

	@Override
	protected List<ShopRep.CoinSignRules> setDataList() {
		return mDataList;
	}

	@Override
	protected void bindData(int i, final int position, BgViewHolder bgViewHolder, List<ShopRep.CoinSignRules> list) {
		ButterKnife.bind(this,bgViewHolder.itemView);
		final ShopRep.CoinSignRules mode = list.get(position);
		// Leading spaces roughly align counts of different widths: 5 gives "  +5", 50 gives "
		// +50", 100 gives "+100".
		if(mode.coinNum<9){
			tv_num.setText("  +"+mode.coinNum);
		}else if(mode.coinNum<99){
			tv_num.setText(" +"+mode.coinNum);
		}else{
			tv_num.setText("+"+mode.coinNum);
		}
		if(mode.isSignDay){
			tv_desc.setTextColor(mContext.getResources().getColor(R.color.color_ffb));
			// An isSign of 1 reads 'signed today'; any other value reads 'signed yesterday'.
			if(isSign ==1){
				tv_desc.setText("今日已签");
			}else{
				tv_desc.setText("昨日已签");
			}
			tv_num.setTextColor(mContext.getResources().getColor(R.color.write));
			iv_sign.setImageResource(R.mipmap.sign_one);
		}else{
			tv_desc.setText(mode.signDay+"天");
			tv_desc.setTextColor(mContext.getResources().getColor(R.color.color_99));
			// Days other than the signed day show their day count; reward days get the sign_three
			// icon and a color_d60 count, the others get sign_two and color_ffb.
			if(mode.isReward){
				tv_num.setTextColor(mContext.getResources().getColor(R.color.color_d60));
				iv_sign.setImageResource(R.mipmap.sign_three);
			}else{
				tv_num.setTextColor(mContext.getResources().getColor(R.color.color_ffb));
				iv_sign.setImageResource(R.mipmap.sign_two);
			}
		}
	}

	public void setData(List<ShopRep.CoinSignRules> list) {
		mDataList.clear();
		mDataList.addAll(list);
		notifyDataSetChanged();
	}
	public ShopRep.CoinSignRules getModle(int position) {
		return mDataList.get(position);
	}

	@Override
	public int setItemViewType(int i) {
		return 0;
	}
}
