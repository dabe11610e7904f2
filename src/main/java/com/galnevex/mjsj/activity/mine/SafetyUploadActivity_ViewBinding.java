/*
 * Wires SafetyUploadActivity to its layout. The constructor finds each required view by id, stores
 * the typed ones in the activity's fields, and gives ten clickable views a debouncing listener
 * that forwards to onViewClicked. The clickable views are also kept in this object so that unbind
 * can later remove their listeners and null both sets of references.
 */
package com.galnevex.mjsj.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

/**
 * Holds the target activity until unbind; a null target marks bindings that have already been
 * cleared.
 */
public class SafetyUploadActivity_ViewBinding implements Unbinder {
    private SafetyUploadActivity target;

    /**
     * References to every view given a click listener, kept only so that unbind can detach those
     * listeners.
     */
    private View view7f090187;
    private View view7f09014b;
    private View view7f090188;
    private View view7f09014c;
    private View view7f09007c;
    private View view7f090462;
    private View view7f090463;
    private View view7f0902e7;
    private View view7f0902e8;
    private View view7f0902d7;

    public SafetyUploadActivity_ViewBinding(SafetyUploadActivity target) {
        // Binds against the activity's decor view, so every id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public SafetyUploadActivity_ViewBinding(final SafetyUploadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onViewClicked'");
        target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
        view7f090187 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the previous one is
        // handled, which guards against double submits and stacked dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that take no click are only looked up and cast; no reference is kept here for
        // them.
        target.iv_upload_tag = Utils.findRequiredViewAsType(source, R.id.iv_upload_tag, "field 'iv_upload_tag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", RelativeLayout.class);
        view7f09014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload1, "field 'iv_upload1' and method 'onViewClicked'");
        target.iv_upload1 = Utils.castView(view, R.id.iv_upload1, "field 'iv_upload1'", ImageView.class);
        view7f090188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_upload_tag1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_tag1, "field 'iv_upload_tag1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onViewClicked'");
        target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", RelativeLayout.class);
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        // The submit button, the sample links and the image and date rows take a click handler but
        // have no field in the activity.
        view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onViewClicked'");
        view7f09007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
        view7f090462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look1, "method 'onViewClicked'");
        view7f090463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_image, "method 'onViewClicked'");
        view7f0902e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_image1, "method 'onViewClicked'");
        view7f0902e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_date, "method 'onViewClicked'");
        view7f0902d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SafetyUploadActivity target = this.target;
        // A second unbind fails fast instead of silently clearing null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so they no longer keep the view tree alive once it is
        // released.
        target.iv_upload = null;
        target.iv_upload_tag = null;
        target.iv_delete = null;
        target.iv_upload1 = null;
        target.iv_upload_tag1 = null;
        target.iv_delete1 = null;
        target.tv_date = null;
        target.et_number = null;

        // Detaches each listener, since the listeners hold the activity as their target.
        view7f090187.setOnClickListener(null);
        view7f090187 = null;
        view7f09014b.setOnClickListener(null);
        view7f09014b = null;
        view7f090188.setOnClickListener(null);
        view7f090188 = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f090462.setOnClickListener(null);
        view7f090462 = null;
        view7f090463.setOnClickListener(null);
        view7f090463 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
        view7f0902e8.setOnClickListener(null);
        view7f0902e8 = null;
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
    }
}
