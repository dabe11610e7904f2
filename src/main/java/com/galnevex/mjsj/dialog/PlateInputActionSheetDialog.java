/*
 * Shows a bottom-anchored dialog with an on-screen keyboard for typing a vehicle plate into eight
 * character slots, and hands the text to a PlateResultLisenter. Call builder() once after the
 * constructor and before show(), hide(), hideOthers() or showOthers(); until then the dialog and
 * views are null. In entry mode, key presses fill the first empty slot (getLastIndex) and
 * viewHandler() then picks which key grids show from how far the plate is filled. In edit mode,
 * set through setEdit(true) and setEditText(...) before show(), the user taps a filled slot, which
 * becomes editOld, and keys overwrite only that slot. Dismissing the dialog by any route resets
 * mode, slots, button labels and the highlight.
 */
package com.galnevex.mjsj.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bg.baseutillib.tool.ToastUtil;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.adapter.PlatePrintABCAdapter;
import com.galnevex.mjsj.adapter.PlatePrintProvincesAdapter;
import com.galnevex.mjsj.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class PlateInputActionSheetDialog {

    private Activity context;
    private Display display;
    private Dialog dialog;
    private View view;
    /**
     * Callback for the finished plate: result(...) for a new entry, editResult(...) for an edit,
     * with the edited text and the string last passed to setEditText.
     */
    public interface PlateResultLisenter{
        void editResult(String result,String inputOld);
        void result(String result);
    }
    //车牌第一个字
    private static final String[] provinces = {"企", "川", "陕", "甘", "青", "宁", "湘", "京", "津", "冀", "晋", "蒙",
            "辽", "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "粤", "桂", "琼", "渝", "贵", "云", "藏", "新"};
    //第二个主车牌    数字   0-9
    private static final String number[] = {"0","1","2","3","4","5","6","7","8","9"};
    //第二个主车牌    字母
    private static final String abc[] = {"Q", "W", "E", "R", "T", "Y", "U", "I", "0", "P"};
    //第二个主车牌    字母
    private static final String abc_q[] = {"A", "S", "D", "F", "G", "H", "J", "K", "L"};
    //第二个主车牌    字母
    private static final String abc_z[] = {"Z", "X", "C", "V", "B", "N", "M"};
    //特殊车牌
    private static final String tesu[] = {"警", "学", "领"};
    private MyGridView provincesView;
    private MyGridView abcView;
    private MyGridView abcqView;
    private MyGridView abczView;
    private MyGridView numberView;
    private LinearLayout tesuView;
    private LinearLayout otheors;
    private TextView delplate;
    private LinearLayout lastview;
    private TextView p1;
    private TextView p2;
    private TextView p3;
    private TextView p4;
    private TextView p5;
    private TextView p6;
    private TextView p7;
    private TextView p8;
    private TextView jing;
    private TextView xue;
    private TextView ling;
    private TextView gua;
    private TextView inputok;

    private PlatePrintABCAdapter abcAdapter;
    private PlatePrintABCAdapter abcAdapterq;
    private PlatePrintABCAdapter abcAdapterz;
    private PlatePrintABCAdapter numberAdapter;
    private PlatePrintProvincesAdapter provincesAdapter;
    /**
     * Slot views in input order, which is the order they are added in initView: p1, p2, p8, p3 to
     * p7. Every index used below (0, 1, 5, 7) refers to this list, not to the view names, so index
     * 2 is p8.
     */
    private List<TextView> plateViews = new ArrayList<>();
    private boolean edit = false;//是否为修改的车牌
    /**
     * Original plate for an edit; returned unchanged as the second argument of editResult.
     */
    private String editText;
    public String getEditText() {
        return editText;
    }

    /**
     * Clears all eight slots, then writes the string one character per slot in list order. Passing
     * "" only clears them.
     */
    public void setEditText(String editText) {
        this.editText = editText;
        for (TextView v:plateViews
             ) {
            v.setText("");
        }

        // getLastIndex() is the first empty slot, so each character lands after the previous one.
        // With more than eight characters it returns 7, so the extras keep overwriting the last
        // slot.
        for (int i=0;i<editText.length();i++){
            plateViews.get(getLastIndex()).setText(String.valueOf(editText.charAt(i)));
        }
    }

    private PlateResultLisenter lisenter;
    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Needs an Activity because it inflates a layout and reads the default display, whose width
     * builder() uses.
     */
    public PlateInputActionSheetDialog(Activity context,PlateResultLisenter lisenter) {
        this.lisenter = lisenter;
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates the keyboard layout, wires every key, and builds the Dialog with its show and
     * dismiss listeners. Returns this so it can be chained, for example new
     * PlateInputActionSheetDialog(a, l).builder().show().
     */
    public PlateInputActionSheetDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.print_plate, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        // initView() must run before the listeners below, because they use inputok, delplate and
        // plateViews, which it assigns.
        initView();
        // 获取自定义Dialog布局中的控件
        otheors = view.findViewById(R.id.plate_input_others);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Pinned to the bottom-left with zero offset; together with the screen-width minimum, the
        // sheet spans the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        // Every dismissal ends edit mode and restores the entry-mode button labels. It empties the
        // slots and shows only the province grid again, so the next show() starts clean.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                inputok.setText("完成");
                delplate.setText("删除");
                setEdit(false);
                setEditText("");
                viewHandler();
                // Restores the normal white style of the slot that was selected for editing, then
                // forgets it.
                if(editOld!=null){
                    editOld.setBackground(context.getResources().getDrawable(R.drawable.plate_input_white));
                    editOld.setTextColor(context.getResources().getColor(R.color.colorFontOrange));
                }
                editOld = null;

            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // In entry mode each opening starts blank. In edit mode the text already placed by
                // setEditText is kept.
                if (!edit){
                    for (TextView v : plateViews){
                        v.setText("");
                    }
                    viewHandler();
                }

            }
        });
        return this;
    }
    public void hideOthers(){
        otheors.setVisibility(View.GONE);
    }
    public void showOthers(){
        otheors.setVisibility(View.VISIBLE);
    }
    public void show() {
        dialog.show();
    }
    public void hide() {
        dialog.hide();
    }
    /**
     * Looks up all views and attaches adapters and listeners. The slot list is filled here, so
     * this runs only once per builder() call.
     */
    private void initView(){
        provincesView = view.findViewById(R.id.plate_input_provinces);
        abcView = view.findViewById(R.id.plate_input_abc);
        abcqView = view.findViewById(R.id.plate_input_abcq);
        abczView = view.findViewById(R.id.plate_input_abcz);
        lastview = view.findViewById(R.id.plate_input_abcz_line);
        tesuView = view.findViewById(R.id.plate_input_tesu);
        numberView = view.findViewById(R.id.plate_input_number);
        inputok = view.findViewById(R.id.inputok);

        delplate = view.findViewById(R.id.delplate);
        p1 = view.findViewById(R.id.p1);
        plateViews.add(p1);
        p2 = view.findViewById(R.id.p2);
        plateViews.add(p2);

        // p8 is added third on purpose of the list order, so it is the third slot filled in entry
        // mode.
        p8 = view.findViewById(R.id.p8);
        plateViews.add(p8);
        p3 = view.findViewById(R.id.p3);
        plateViews.add(p3);
        p4 = view.findViewById(R.id.p4);
        plateViews.add(p4);
        p5 = view.findViewById(R.id.p5);
        plateViews.add(p5);
        p6 = view.findViewById(R.id.p6);
        plateViews.add(p6);
        p7 = view.findViewById(R.id.p7);
        plateViews.add(p7);

        jing = view.findViewById(R.id.jing);
        xue = view.findViewById(R.id.xue);
        ling = view.findViewById(R.id.ling);
        gua = view.findViewById(R.id.gua);

        provincesAdapter = new PlatePrintProvincesAdapter(context,provinces);
        abcAdapter = new PlatePrintABCAdapter(context, abc);
        numberAdapter = new PlatePrintABCAdapter(context,number);
        abcAdapterz = new PlatePrintABCAdapter(context, abc_z);
        abcAdapterq = new PlatePrintABCAdapter(context, abc_q);
        provincesView.setAdapter(provincesAdapter);
        abcView.setAdapter(abcAdapter);
        abcqView.setAdapter(abcAdapterq);
        numberView.setAdapter(numberAdapter);
        abczView.setAdapter(abcAdapterz);
        // Slot taps do something only in edit mode (see valclick).
        p1.setOnClickListener(valclick);
        p2.setOnClickListener(valclick);
        p3.setOnClickListener(valclick);
        p4.setOnClickListener(valclick);
        p5.setOnClickListener(valclick);
        p6.setOnClickListener(valclick);
        p7.setOnClickListener(valclick);
        p8.setOnClickListener(valclick);
        initLisenter();
    }
    private void initLisenter() {
        provincesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (!edit){
                    // In entry mode a province always replaces slot 0 and never appends, so
                    // picking another province just swaps the first character.
                    plateViews.get(0).setText(provinces[i]);
                    viewHandler();
                }else {
                    if (editOld!=null){
                        editOld.setText(provinces[i]);
                        viewHandler();
                    }else {
                        // In edit mode nothing is written until a slot has been tapped; the toast
                        // asks the user to pick one.
                        ToastUtil.showShort("请选择你要修改的车牌字母");
                    }
                }
            }
        });
        abcView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!edit){
                    // Letters append at the first empty slot. This grid is hidden while slot 0 is
                    // empty, so letters normally land from index 1 on.
                    plateViews.get(getLastIndex()).setText(abc[i]);
                }else {
                    if (editOld!=null){
                        editOld.setText(abc[i]);
                    }
                }
                viewHandler();
            }
        });

        abcqView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!edit){
                    plateViews.get(getLastIndex()).setText(abc_q[i]);
                }else {
                    if (editOld!=null){
                        editOld.setText(abc_q[i]);
                    }
                }
                viewHandler();
            }
        });
        numberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!edit){
                    // A digit is refused while slot 0 is empty (last == 0). Here, unlike the
                    // letter grids, the edit branch does not call viewHandler().
                    int last = getLastIndex();
                    if (last>=1){
                        plateViews.get(last).setText(number[i]);
                        viewHandler();
                    }
                }else {
                    if (editOld!=null){
                        editOld.setText(number[i]);
                    }
                }
            }
        });
        abczView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!edit){
                    plateViews.get(getLastIndex()).setText(abc_z[i]);
                }else {
                    if (editOld!=null){
                        editOld.setText(abc_z[i]);
                    }
                }
                viewHandler();
            }
        });

        // The four special keys share clickListener, which writes each view's tag string as the
        // character.
        jing.setOnClickListener(clickListener);
        xue.setOnClickListener(clickListener);
        ling.setOnClickListener(clickListener);
        gua.setOnClickListener(clickListener);
        delplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button means delete in entry mode and in the edit default, and cancel
                // after a slot is selected for editing (viewHandler(View) relabels it).
                if (delplate.getText().toString().equals("删除")){
                    TextView last = null;
                    // Finds the last non-empty slot in list order, not the first empty one. With
                    // "京A123" typed it picks the slot holding "3".
                    for (TextView v2:plateViews){
                        if (!TextUtils.isEmpty(v2.getText())){
                            last = v2;
                        }
                    }
                    if (edit){
                        // While editing, only a last filled slot whose tag parses above 7 may be
                        // cleared; other characters can only be replaced. A non-numeric tag would
                        // throw here.
                        if (last!=null&&Integer.parseInt(last.getTag().toString())>7){
                            last.setText("");
                            viewHandler();
                        }else {
                            ToastUtil.showShort("修改时无法删除,请点击修改");
                        }
                    }else {
                        if (last!=null){
                            last.setText("");
                        }
                        viewHandler();
                    }

                }else {
                    // The cancel label closes the dialog, and the dismiss listener discards the
                    // edit.
                    dialog.dismiss();
                }
            }
        });
        inputok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text and the edit flag are read after dismiss(), whose listener clears both.
                // This works because Dialog delivers the dismiss callback through a posted
                // message, after this handler returns.
                dialog.dismiss();
                Log.e("inputPlateS ", getViewTextPlate());
                if (!edit){
                    lisenter.result(getViewTextPlate());
                }else {
                    lisenter.editResult(getViewTextPlate(),getEditText());
                }

            }
        });
    }

    /**
     * Concatenates all slots in list order; empty slots add nothing, so a partly filled plate
     * gives a shorter string.
     */
    private String getViewTextPlate(){
        String textPlate = "";
        for (TextView p:plateViews
                ) {
            textPlate = textPlate +p.getText();
        }
        return textPlate;
    }
    /**
     * Slot selected for overwriting in edit mode; null when none is selected. It is shared by
     * valclick, the key listeners and the dismiss listener.
     */
    private TextView editOld;

    /**
     * Selects a slot for editing: highlights it orange, returns the previously selected slot to
     * white, and shows the grids that fit that slot's position.
     */
    View.OnClickListener valclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!edit){
                return;
            }
            TextView clickText =  (TextView) v;
            // Empty slots cannot be selected, so edits only replace existing characters.
            if (!TextUtils.isEmpty(clickText.getText())){
                v.setBackground(context.getResources().getDrawable(R.drawable.plate_input_orage));
                clickText.setTextColor(context.getResources().getColor(R.color.white));
                if (editOld!=null){
                    editOld.setBackground(context.getResources().getDrawable(R.drawable.plate_input_white));
                    editOld.setTextColor(context.getResources().getColor(R.color.colorFontOrange));
                }
                editOld = clickText;
                viewHandler(v);
            }
        }
    };

    /**
     * Special key press. In entry mode it appends the key's tag only while slot 7 is still empty,
     * so it never overwrites the last character. Neither branch calls viewHandler().
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!edit){
                if (TextUtils.isEmpty(plateViews.get(7).getText())) {

                    plateViews.get(getLastIndex()).setText((String)v.getTag());
                }
            }else {
                if (editOld!=null){
                    editOld.setText((String)v.getTag());
                }
            }
        }
    };
    //计算最后一个字符TextView的位置
    private int getLastIndex() {
        // Counts filled slots from the front and stops at the first empty one. For example, slots
        // "京","A","" and so on give 2. Gaps after the first empty slot are ignored.
        int index = 0;
        for (TextView p : plateViews
                ) {
            String chars = p.getText()+"";
            if (!TextUtils.isEmpty(chars)) {
                index++;
            } else {
                return index;
            }
        }
        // All eight filled gives 7, so further appends overwrite the last slot instead of going
        // out of range.
        if (index>=8){
            return 7;
        }
        return index;
    }
    /**显示隐藏处理函数*/
    private void viewHandler() {
        //如果第一个为空，只显示省份
        if (TextUtils.isEmpty(plateViews.get(0).getText())) {
            // With no first character only the province grid shows; digits and letters are hidden
            // until a province is chosen.
            provincesView.setVisibility(View.VISIBLE);
            numberView.setVisibility(View.GONE);
            tesuView.setVisibility(View.GONE);
            lastview.setVisibility(View.GONE);
            abcView.setVisibility(View.GONE);
            abcqView.setVisibility(View.GONE);
            abczView.setVisibility(View.GONE);
            //如果第一个不为空，隐藏省份和汉字，显示数字字母,隐藏特殊第一行
        } else if (TextUtils.isEmpty(plateViews.get(1).getText())) {
            // Once slot 0 is filled, provinces are hidden and digits plus all three letter rows
            // are shown. The next branch is the complement of this test and shows the same grids.
            provincesView.setVisibility(View.GONE);
            numberView.setVisibility(View.VISIBLE);
            tesuView.setVisibility(View.GONE);
            lastview.setVisibility(View.VISIBLE);
            abcView.setVisibility(View.VISIBLE);
            abcqView.setVisibility(View.VISIBLE);
            abczView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(plateViews.get(1).getText())) {
            numberView.setVisibility(View.VISIBLE);
            tesuView.setVisibility(View.GONE);
            provincesView.setVisibility(View.GONE);
            lastview.setVisibility(View.VISIBLE);
            abcView.setVisibility(View.VISIBLE);
            abcqView.setVisibility(View.VISIBLE);
            abczView.setVisibility(View.VISIBLE);
        }
        //第六个不为空时显示特殊选项
        if (!TextUtils.isEmpty(plateViews.get(5).getText())) {
            // With six characters in (index 5 filled) the special-character row appears, and the
            // province grid stays hidden.
            provincesView.setVisibility(View.GONE);
            tesuView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Edit-mode counterpart of viewHandler(): chooses grids from the tapped slot's numeric tag,
     * not from how far the plate is filled. It also switches the buttons to confirm and cancel.
     */
    private void viewHandler(View v) {
        inputok.setText("确认");
        delplate.setText("取消");
        //点击第一个，只显示省份
        if (v.getTag().toString().equals("1")) {
            // Tag "1" is the first character, so only provinces may replace it.
            provincesView.setVisibility(View.VISIBLE);
            numberView.setVisibility(View.GONE);
            tesuView.setVisibility(View.GONE);
            lastview.setVisibility(View.GONE);
            abcView.setVisibility(View.GONE);
            abcqView.setVisibility(View.GONE);
            abczView.setVisibility(View.GONE);
            //点击第二个，隐藏省份和汉字，显示数字字母,隐藏特殊第一行
        } else if (v.getTag().toString().equals("2")) {
            numberView.setVisibility(View.VISIBLE);
            tesuView.setVisibility(View.GONE);
            provincesView.setVisibility(View.GONE);
            lastview.setVisibility(View.VISIBLE);
            abcView.setVisibility(View.VISIBLE);
            abcqView.setVisibility(View.VISIBLE);
            abczView.setVisibility(View.VISIBLE);
        } else  if (Integer.parseInt(v.getTag().toString())>2) {
            // Tags above 2 show the same grids as tag "2"; the next test adds the special row for
            // the later positions.
            numberView.setVisibility(View.VISIBLE);
            tesuView.setVisibility(View.GONE);
            provincesView.setVisibility(View.GONE);
            lastview.setVisibility(View.VISIBLE);
            abcView.setVisibility(View.VISIBLE);
            abcqView.setVisibility(View.VISIBLE);
            abczView.setVisibility(View.VISIBLE);
        }
        //后面几位显示特殊选项
        if (Integer.parseInt(v.getTag().toString())>6) {
            // Tags above 6 also get the special-character row.
            provincesView.setVisibility(View.GONE);
            tesuView.setVisibility(View.VISIBLE);
        }

        // For tags above 7 the left button goes back to delete, which the delete handler allows
        // only for such slots.
        if (Integer.parseInt(v.getTag().toString())>7&&((TextView)v).getText()!=null) {
            delplate.setText("删除");
        }

    }

}
