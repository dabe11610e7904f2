/*
 * Opens an installed navigation app with a driving route, or shows a toast when the needed app is
 * missing. Each public entry point builds a URI in the target app's scheme from the caller's
 * coordinate and name strings, then starts it through the given Context. The PN_BAIDU_MAP and
 * PN_GAODE_MAP paths first ask isAvilible whether the package is installed, while the Tencent path
 * asks the system to resolve its intent. gcj02_To_Bd09 is a standalone coordinate transform, and
 * the class holds no state besides the package-name constants.
 */
package com.galnevex.mjsj.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.bg.baseutillib.tool.LogUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 如果手机安装了第三方地图，就跳转到第三方地图，然后进行导航
 */
public class ThirdPartyMapsGuide {
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";  // 百度地图
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";   // 高德地图
    public static final String PN_TENCENT_MAP = "com.tencent.map";   // 腾讯地图


    public static void baiduMap(Context context, String slng, String slat, String dlng, String dlat, String sname, String dname) {
        if (isAvilible(context, "com.baidu.BaiduMap")) {
            Intent intent = new Intent();
            // Origin and destination are each written as "lat,lng|name", so the latitude argument
            // goes first even though the parameters list longitude first; the names are
            // concatenated without URL encoding.
            intent.setData(Uri.parse("baidumap://map/direction?" +
                    "origin=" + slat + "," + slng + "|" + sname
                    + "&destination=" + dlat + "," + dlng + "|" + dname
                    + "&mode=driving"));
            context.startActivity(intent);
        } else {//没有安装
            ToastUtils.showShortToast(context, "您尚未安装百度或高德地图");
        }

    }

    public static void goToBaiduActivity(Context context, String slng, String slat, String dlng, String dlat, String aa, String address, String cnm, String tms) {
    }

    /**
     * 跳转到腾讯地图
     *
     * @param context
     * @param address 终点名称
     * @param cnm     终点经度
     * @param tms     终点纬度
     */
    public static void goToTencentMap(Context context, String address, double cnm, double tms) {
        // tocoord is written latitude first ("tms,cnm"), which matches the doc above where tms is
        // the latitude and cnm the longitude.
        String url = "qqmap://map/routeplan?type=drive&to=" + address + "&tocoord=" + tms + "," + cnm;
        Intent _intent = new Intent();
        _intent.setAction("android.intent.action.VIEW");
        _intent.addCategory("android.intent.category.DEFAULT");
        _intent.setData(Uri.parse(url));
        Intent intent = _intent;
        // Resolving first means startActivity is only called when some app handles the qqmap
        // scheme. When none does, the store page for the Tencent package is opened instead, if some
        // app can show it.
        ComponentName cn = intent.resolveActivity(context.getPackageManager());
        if (cn == null) { //未安装
            ToastUtils.showShortToast(context, "您尚未安装腾讯地图");
            //腾讯地图未安装的情况下跳转到应用商店下载页面
            Uri uri = Uri.parse("market://details?id=" + "com.tencent.map");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // If neither the map app nor any app that handles market links is present, the toast
            // is the only result.
            if (it.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(it);
            }
        } else {//安装
            context.startActivity(_intent); // 启动调用
        }

    }


    public static void goToGaoDeMap(Context context, String slng, String slat, String dlng, String dlat, String sname, String dname) {
        LogUtils.e("jsh", (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) + "");
        // The cast requires context to be an Activity whenever this permission is not yet granted;
        // the request is asynchronous, so the navigation below runs without waiting for the user's
        // answer.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    200);
        }


        if (isAvilible(context, "com.autonavi.minimap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage(PN_GAODE_MAP);

            LogUtils.e("jsh", "slng:" + slng);
            LogUtils.e("jsh", "slat:" + slat);
            LogUtils.e("jsh", "dlng:" + dlng);
            LogUtils.e("jsh", "dlat:" + dlat);

            try {
                // Intent.getIntent parses the amapuri string into the intent that is actually
                // started; sid and did are left empty, and start and destination are passed as
                // separate lat and lon fields. A malformed string ends in the catch, with no
                // navigation and no toast.
                Intent intents = Intent.getIntent("amapuri://route/plan/?sid=&slat=" + slat + "&slon=" + slng +
                        "&sname=" + sname + "&did=&dlat=" + dlat + "&dlon=" + dlng + "&dname=" + dname +
                        "&dev=0&t=0");
                context.startActivity(intents);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShortToast(context, "您尚未安装高德地图");
        }
    }

    /**
     * 判断是否安装了应用
     *
     * @param context     上下对象
     * @param packageName 包名
     * @return 是否安装
     */
    private static boolean isAvilible(Context context, String packageName) {

        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks for no extra package details, since only package names are read below; a
        // null list leaves pName empty, so the result is false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        LogUtils.e("jsh", "pinfo:" + pinfo);

        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有true，没有false
    }

    /**
     * 高德坐标转换成百度坐标
     *
     * @param latitude
     * @param longitude
     * @return 纬度、经度
     */
    public static double[] gcj02_To_Bd09(double latitude, double longitude) {
        // Converts the point to polar form (radius z, angle theta), nudges both by small fixed
        // offsets, and then shifts the resulting x and y; the returned array is {latitude,
        // longitude}, the reverse of the argument order.
        double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002;
        double theta = Math.atan2(latitude, longitude) + 0.000003;

        double bd_longitude = z * Math.cos(theta) + 0.0065;  //百度经度
        double bd_latitude = z * Math.sin(theta) + 0.006;  //百度纬度

        double d[] = {bd_latitude, bd_longitude};

        return d;
    }
}
