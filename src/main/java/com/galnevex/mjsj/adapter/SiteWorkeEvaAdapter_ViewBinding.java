/*
 * Wires eight views of an evaluation list item into the fields of a SiteWorkeEvaAdapter, and later
 * clears them. The constructor looks up each view by id in the source view and assigns it;
 * ButterKnife's lookup throws if a view is missing or has the wrong type. unbind drops the target
 * and nulls every field, and works only once per binding.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class SiteWorkeEvaAdapter_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fields; it becomes null on unbind, which is how a second
     * call is detected.
     */
    private SiteWorkeEvaAdapter target;

    public SiteWorkeEvaAdapter_ViewBinding(SiteWorkeEvaAdapter target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.ivHeadImage, "field 'ivHeadImage'", ImageView.class);
        target.iv_eva1 = Utils.findRequiredViewAsType(source, R.id.iv_eva1, "field 'iv_eva1'", ImageView.class);
        target.iv_eva2 = Utils.findRequiredViewAsType(source, R.id.iv_eva2, "field 'iv_eva2'", ImageView.class);
        target.iv_eva3 = Utils.findRequiredViewAsType(source, R.id.iv_eva3, "field 'iv_eva3'", ImageView.class);
        target.iv_eva4 = Utils.findRequiredViewAsType(source, R.id.iv_eva4, "field 'iv_eva4'", ImageView.class);
        target.iv_eva5 = Utils.findRequiredViewAsType(source, R.id.iv_eva5, "field 'iv_eva5'", ImageView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    }

    @Override
    public void unbind() {
        SiteWorkeEvaAdapter target = this.target;
        // this.target is cleared before the fields, so a repeated unbind stops here instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.ivHeadImage = null;
        target.iv_eva1 = null;
        target.iv_eva2 = null;
        target.iv_eva3 = null;
        target.iv_eva4 = null;
        target.iv_eva5 = null;
        target.tv_score = null;
    }
}
