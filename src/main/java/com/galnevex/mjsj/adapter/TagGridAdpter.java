/*
 * Supplies grid cells that show a site's price tags, one cell per TagsPrice entry in the list
 * given to the constructor. getView reuses recycled cells through a ViewHolder kept in the view's
 * tag, then styles each cell. A tag with a fill color gets that color as its background and the
 * write text color; a tag without one gets an outlined drawable and the color_f39 text color.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;

import java.util.List;

public class TagGridAdpter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * The list is held by reference, so changes to it appear only after the adapter is told its
     * data changed; getCount throws if the list is null.
     */
    private List<SiteInfoEntity.TagsPrice> iconlist;
    private Context context;

    public TagGridAdpter(Context context, List<SiteInfoEntity.TagsPrice> iconlist) {
        this.iconlist = iconlist;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return iconlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entry, so callers that need the TagsPrice
        // must read the list directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // TextView lookup is cached in the tag; later reuse skips findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.site_tag_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SiteInfoEntity.TagsPrice discount = iconlist.get(position);
        viewHolder.tv_tag.setText(discount.tagName);
        // Both branches set the background and the text color, because a recycled cell keeps the
        // styling of the tag it showed before. Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse; "#FF8800" parses.
        if (!TextUtils.isEmpty(discount.fillColor)) {
            convertView.setBackgroundColor(Color.parseColor(discount.fillColor));
            viewHolder.tv_tag.setBackgroundColor(Color.parseColor(discount.fillColor));
            viewHolder.tv_tag.setTextColor(context.getResources().getColor(R.color.write));
        } else {
            convertView.setBackgroundResource(R.drawable.site_mjzy_btn_line_bg);
            viewHolder.tv_tag.setTextColor(context.getResources().getColor(R.color.color_f39));
            viewHolder.tv_tag.setBackgroundResource(R.drawable.site_mjzy_btn_line_bg);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tv_tag;
    }
}
