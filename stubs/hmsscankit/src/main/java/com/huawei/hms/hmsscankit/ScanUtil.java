// Stand-in for HMS Scan Kit's ScanUtil (com.huawei.hms.hmsscankit): startScan opens the scan screen
// (ScanActivity) for a result; the code found comes back as an HmsScan extra under RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    // the app also reads it as the literal "SCAN_RESULT"
    public static final String RESULT = "SCAN_RESULT";

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanActivity.class), requestCode);
        return 0;
    }
}
