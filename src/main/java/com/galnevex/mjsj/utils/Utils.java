/*
 * Static helpers used across the app: unit conversions between dp, sp and pixels based on display
 * metrics, a navigation-bar height probe, a click debounce, an MD5 hex digest and a non-cancelable
 * dialog that works with hosts implementing ISaftyDialog. It also covers view-id generation,
 * resource access through the GalneVexSjApp.app singleton, emptiness checks, an installed-package
 * lookup and device vendor or model checks. The methods do not call each other, except that
 * getColor goes through getResource. Only isNotFastClick keeps state, in one static timestamp
 * shared by every caller.
 */
package com.galnevex.mjsj.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.galnevex.mjsj.ISaftyDialog;
import com.galnevex.mjsj.GalneVexSjApp;
import com.galnevex.mjsj.OnCusDialogInterface;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Utils {

    /**
     * Multiplies i by density and truncates toward zero with no rounding; at density 2.0 and i =
     * 15 it returns 30.
     */
    public static int px2dip(Context context, int i) {
        return (int) (context.getResources().getDisplayMetrics().density * i);
    }
    /**
     * Calls Display.getRealMetrics by reflection to get the full physical screen height, then
     * subtracts the height the default display reports for apps, so the result is the space taken
     * by system bars. For example, 2340 real minus 2210 reported gives 130. Any reflection failure
     * is printed and 0 is returned.
     */
    public static int getVirtualBarHeigh(Context activity) {
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int dpi = 0;
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            dpi = dm.heightPixels - wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }


    /**
     * Time of the last accepted click in epoch milliseconds; it starts at 0, so the first call
     * passes.
     */
    private static long lastClickTime;
    public final static int DELAY = 1000;
    /**
     * 判断上次点击时间是否在1000毫秒以外，防重复点击
     */
    public static boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        // The test is strictly greater than DELAY: after an accepted click at t, a call at t+1000
        // returns false and one at t+1001 returns true. Rejected calls do not move the timestamp,
        // so rapid taps never extend the window.
        if( currentTime - lastClickTime > DELAY ) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }
    /**
     * 获得EditText内容,并把光标移动文字的末尾
     */
    public static void setEditTextFocus(EditText edittext){
        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        edittext.requestFocus();
        edittext.findFocus();

        // The cursor index is the length of the trimmed text, so for "ab  " the cursor lands at 2,
        // before the trailing spaces.
        Editable etable =  edittext.getText();
        String str = etable.toString().trim();
        Selection.setSelection(edittext.getText(), str.length());
    }

    /**
     * MD5 加密
     */
    public static String md5(String inputText) {
        // Null and empty input both return an empty string instead of a digest.
        if(TextUtils.isEmpty(inputText)){
            return "";
        }
        try {
            // 拿到一个MD5转换器（如果想要SHA1参数换成”SHA1”）
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // 输入的字符串转换成字节数组
            byte[] inputByteArray = inputText.getBytes();
            // inputByteArray是输入字符串转换得到的字节数组
            messageDigest.update(inputByteArray);
            // 转换并返回结果，也是字节数组，包含16个元素
            byte[] resultByteArray = messageDigest.digest();
            // 字符数组转换成字符串返回
            StringBuilder builder = new StringBuilder();
            for (byte aResultByteArray : resultByteArray) {
                // Masking with 0xFF turns the signed byte into 0–255 before hex conversion.
                // Single-digit results get a leading zero, so byte 0x0A becomes "0a" and the
                // output is always 32 characters.
                String hex = Integer.toHexString(0xFF & aResultByteArray);
                if (hex.length() == 1) {
                    builder.append("0").append(hex);
                } else
                    builder.append(hex);
            }
            return builder.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void showDialog(final Context context,String title,String message,String posText,String negText,final OnCusDialogInterface dialogInterface) {
        try {
            if (context != null){
                // If the host implements ISaftyDialog and verifyDialogFlag returns true, the call
                // returns at once and no dialog is built or shown.
                if(context instanceof ISaftyDialog && ((ISaftyDialog)context).verifyDialogFlag()) {
                    return;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if(title != null) {
                builder.setTitle(title);
            }
            // Non-cancelable, so back press and outside taps do not close it; only the buttons do.
            // Each button clears the host flag through hideDialogFlag before the callback runs.
            builder.setCancelable(false);
            builder.setMessage(message);
            if(posText != null) {
                builder.setPositiveButton(posText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(context != null && context instanceof ISaftyDialog) {
                            ((ISaftyDialog) context).hideDialogFlag();
                        }
                        dialog.dismiss();
                        if(dialogInterface != null) {
                            dialogInterface.onConfirmClick();
                        }
                    }
                });
            }
            if(negText != null) {
                builder.setNegativeButton(negText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(context != null && context instanceof ISaftyDialog) {
                            ((ISaftyDialog) context).hideDialogFlag();
                        }
                        dialog.dismiss();
                        if(dialogInterface != null) {
                            dialogInterface.onCancelClick();
                        }
                    }
                });
            }

            AlertDialog dialog = builder.create();
            dialog.show();
            // The host flag is set only after show returns. Any exception while building or
            // showing is swallowed, so the caller gets no signal.
            if(context != null && context instanceof ISaftyDialog) {
                ((ISaftyDialog) context).showDialogFlag();
            }
        }catch (Exception e) {}
    }

    public static int generateViewId() {
        int viewId;
        // API 17 and above use the framework generator; older versions take the hash code of a
        // random UUID, which can be any int.
        if(Build.VERSION.SDK_INT >= 17) {
            viewId = View.generateViewId();
        } else {
            viewId = UUID.randomUUID().hashCode();
        }

        return viewId;
    }

    public static int getColor(int color) {
        return getResource().getColor(color);
    }

    public static Resources getResource() {
        // Reads the static GalneVexSjApp.app instance, so that field must be set before
        // getResource or getColor is called.
        return GalneVexSjApp.app.getResources();
    }
    public static int dp2px(Context context, int dpVal) {
        // The added 0.5 rounds to nearest: at density 1.5, dpVal 3 gives 4.5 + 0.5 = 5.0, so 5
        // instead of the truncated 4.
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }
    public static int sp2px(Context context,int spVal){
        // Same rounding as dp2px, but scaledDensity also includes the user's font scale.
        return (int) (context.getResources().getDisplayMetrics().scaledDensity * spVal + 0.5f);
    }

    /**
     * 验证 String,List,Map 等对象有效性
     */
    public static boolean isNotEmpty(Object mData){
        // Null, empty String, empty Collection and empty Map count as empty. Any other object,
        // including the number 0 or the blank string " ", counts as not empty.
        if(null == mData ){
            return false;
        }
        if(mData == ""){
            return false ;
        }
        if(mData instanceof String){
            if(((String) mData).length() == 0){
                return false;
            }
        }else if(mData instanceof Collection<?>){
            if(((Collection<?>) mData).size() == 0){
                return false;
            }
        }else if(mData instanceof Map<?,?>){
            if(((Map<?,?>) mData).size() == 0){
                return false;
            }
        }
        return true;
    }
    /**
     * 判断程序是否存在
     *
     * @param packageName
     *            判断的包名
     * @return 返回判断的状态
     */
    public static boolean isInstallationApp(Context context,String packageName) {
        PackageManager manager = context.getPackageManager();
        // Scans every installed package returned with flags 0 and compares exact package names; a
        // null list is treated as not installed.
        List<PackageInfo> getAllPackages = manager.getInstalledPackages(0);// 获取所有已经安装的程序
        if (getAllPackages != null) {
            for (int i = 0; i < getAllPackages.size(); i++) {
                //根据条件筛选获取
                if (getAllPackages.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Calling equals on the literal means a null DEVICE_VENDOR yields false instead of throwing;
     * these comparisons are case-sensitive.
     */
    public static boolean isVanstone(){
        return "vanstone".equals(GalneVexSjApp.DEVICE_VENDOR);
    }

    public static boolean isSunmiV2S(){
        // A prefix match, so any model string beginning with this literal counts.
        return GalneVexSjApp.DEVICE_MODEL.startsWith("v2s");
    }
    public static boolean isSunmiV1(){
        return "v2".equals(GalneVexSjApp.DEVICE_MODEL);
    }
    public static boolean isSunmi(){
        return "sunmi".equals(GalneVexSjApp.DEVICE_VENDOR);
    }
}
