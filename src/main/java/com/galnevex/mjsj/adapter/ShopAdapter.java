/*
 * Shows a list of ShopEntity items in the shop_item layout, with one view type only. For each row,
 * bindData binds the adapter's view fields to that row's views, fills in the image, name and coin
 * cost, and sends clicks on the exchange icon to the ShopClickListener with the row position and
 * item. setData and getModle both work on the list handed to the constructor.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.ShopEntity;
import com.galnevex.mjsj.utils.GlideManager;

import java.util.List;

public class ShopAdapter extends BaseListAdapter<ShopEntity> {
	private List<ShopEntity> mDataList;
	private Context mContext;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_price)
	TextView tv_price;
	@BindView(R.id.iv_image)
	ImageView iv_image;
	@BindView(R.id.tv_coin)
	TextView tv_coin;
	@BindView(R.id.iv_exchange)
	ImageView iv_exchange;
	private ShopClickListener listener;
	public ShopAdapter(Context context, List<ShopEntity> mDataList, ShopClickListener listener) {
		mContext = context;
		this.mDataList = mDataList;
		this.listener = listener;
	}

	@Override
	protected int[] setItemLayouts() {
		return new int[]{R.layout.shop_item};
	}

	@Override
	protected List<ShopEntity> setDataList() {
		return mDataList;
	}

	@Override
	protected void bindData(int i, final int position, BgViewHolder bgViewHolder, List<ShopEntity> list) {
		// Rebinds the adapter's shared view fields to this row on every call, so the fields only
		// hold the row that was bound last.
		ButterKnife.bind(this,bgViewHolder.itemView);
		final ShopEntity mode = list.get(position);
		GlideManager.loadUrl(mode.getPicview(),iv_image, 7);
		tv_name.setText(mode.getName());
		tv_coin.setText(mode.getNeedcoin()+"加币");
		iv_exchange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onButtonNavClick(position,mode);
			}
		});
	}

	/**
	 * Replaces the contents of the constructor's list in place, so the caller's list changes too.
	 */
	public void setData(List<ShopEntity> list) {
		mDataList.clear();
		mDataList.addAll(list);
		notifyDataSetChanged();
	}
	public ShopEntity getModle(int position) {
		return mDataList.get(position);
	}

	@Override
	public int setItemViewType(int i) {
		return 0;
	}

	public interface ShopClickListener{
		void onButtonNavClick(int position, ShopEntity data);
	}
}
