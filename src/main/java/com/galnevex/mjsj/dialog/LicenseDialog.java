/*
 * Shows a searchable single-choice list of plates and returns the chosen name to a listener.
 * mDataList is the caller's list, and tempDatas holds the entries that match the search box. The
 * adapter is built on tempDatas, so filtering refills that list in place and then notifies the
 * adapter. The selection lives in the isCheck flags of the shared entries, and confirm reads them
 * from tempDatas.
 */
package com.galnevex.mjsj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.adapter.ParagraphAdapter;
import com.galnevex.mjsj.net.Site.response.CompanyCodeReq;

import java.util.ArrayList;
import java.util.List;

public class LicenseDialog {
    private Context mContext;
    private AlertDialog dlg = null;
    private View contentView;
    private TextView mConfirmBtn = null;
    private int mReqCode;
    public int type;
    private XRecyclerView recyclerView;
    /**
     * Replaced by the constructor's list, so the entries and their isCheck flags are shared with
     * the caller.
     */
    private List<CompanyCodeReq.CompanyCodes> mDataList = new ArrayList<>();
    private ParagraphAdapter adapter;
    private EditText et_search;
    /**
     * The list handed to the adapter. The code only clears and refills it in place before
     * notifying.
     */
    private List<CompanyCodeReq.CompanyCodes> tempDatas = new ArrayList<>();
    DialogButtonClickListener listener;

    /**
     * A null list would make initRecyclerView fail on addAll.
     */
    public LicenseDialog(Context mContext, List<CompanyCodeReq.CompanyCodes> mDataList, int mReqCode) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mReqCode = mReqCode;
    }

    public interface DialogButtonClickListener {
        void onConfirmDialogButtonClick(boolean isConfirmed, int reqCode, String item1);
    }

    public void showDialog(DialogButtonClickListener listener) {
        this.listener = listener;
        dlg = new AlertDialog.Builder(mContext, R.style.DialogStyle).create();
        dlg.show();
        // Cleared after show() so the search field can take focus and raise the soft keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.paragraph_dialog,
                null);
        dlg.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // 85% of screen width, e.g. 1080 px gives 918.
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics()
                .widthPixels * 0.85);
        contentView.setLayoutParams(layoutParams);
        dlg.setCancelable(true);
        mConfirmBtn = (TextView) contentView
                .findViewById(R.id.mConfirmBtn);
        recyclerView = (XRecyclerView) contentView
                .findViewById(R.id.recyclerView);
        et_search = (EditText) contentView
                .findViewById(R.id.et_search);
        et_search.setHint("请输入车牌号");
        et_search.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            // Rebuilds tempDatas from the full list on every edit, using a case-sensitive
            // substring match on name. For example, typing 12 keeps every plate containing 12, and
            // an empty box restores all entries. Check flags are untouched, so a checked entry
            // hidden by the search stays checked.
            @Override
            public void afterTextChanged(Editable s) {
                String newTest = s.toString();
                tempDatas.clear();
                if (!TextUtils.isEmpty(newTest)) {
                    for (CompanyCodeReq.CompanyCodes companyCodes : mDataList) {
                        if (companyCodes.name.contains(newTest)) {
                            tempDatas.add(companyCodes);
                        }
                    }
                } else {
                    tempDatas.addAll(mDataList);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first checked entry among those shown, so a checked entry hidden by
                // the search is not found.
                String item = "";
                for (CompanyCodeReq.CompanyCodes companyCodes : tempDatas) {
                    if (companyCodes.isCheck) {
                        item = companyCodes.name;
                        break;
                    }
                }
                // With nothing chosen, the dialog just closes and the listener is not called.
                if (!TextUtils.isEmpty(item)) {
                    listener.onConfirmDialogButtonClick(true, mReqCode, item);
                    dlg.dismiss();
                } else {
                    dlg.dismiss();
                }
            }
        });
        initRecyclerView();
    }


    /**
     * Runs at the end of showDialog, after the views are found, and starts by showing the full
     * list.
     */
    private void initRecyclerView() {
        tempDatas.addAll(mDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ParagraphAdapter(mContext, tempDatas);
        adapter.type = 1;
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Compares by name. For distinct names, the tapped entry's flag flips and every
                // other shown entry is cleared, so tapping an unchecked plate selects it alone and
                // tapping it again clears it. Entries hidden by the search keep their flags.
                CompanyCodeReq.CompanyCodes modle = adapter.getModle(position);
                for (CompanyCodeReq.CompanyCodes companyCodes : tempDatas) {
                    if (companyCodes.name.equals(modle.name)) {
                        companyCodes.isCheck = !modle.isCheck;
                    } else {
                        companyCodes.isCheck = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

}
