/*
 * Customises the base scanning view with a 16:9 aspect ratio and the high-frequency scan type, and
 * relays results to one optional listener. Both result callbacks log the content and, when a
 * listener is set, call the overload that matches its type: a String from resultBackFile or a
 * Result from resultBack.
 */
package com.elnovio.zxing.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.ailiwean.core.Result;
import com.ailiwean.core.view.style1.NBZxingView;
import com.ailiwean.core.zxing.ScanTypeConfig;
import com.google.android.cameraview.AspectRatio;

public class CusScanView extends NBZxingView {
    public static final String TAG = CusScanView.class.getSimpleName();

    /**
     * Package-private and unset until setOnScanResultListener is called; while it is null, results
     * are only logged.
     */
    OnScanResultListener onScanResultListener;

    public CusScanView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CusScanView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public CusScanView(Context context) {
        super(context);
    }

    public void setOnScanResultListener(OnScanResultListener onScanResultListener) {
        this.onScanResultListener = onScanResultListener;
    }

    /**
     * Passes the path unchanged to the inherited parseFile.
     */
    public void toParse(String filePath) {
        this.parseFile(filePath);
    }

    @Override
    protected AspectRatio provideAspectRatio() {
        return AspectRatio.of(16,9);
    }


    @Override
    public ScanTypeConfig getScanType() {
        return ScanTypeConfig.HIGH_FREQUENCY;
    }

    @Override
    protected void resultBackFile(String content) {
        Log.d(TAG, "resultBack: " + content);
        if (onScanResultListener != null) {
            onScanResultListener.onScanResult(content);
        }
    }

    @Override
    public void resultBack(Result result) {
        Log.d(TAG, "resultBack: " + result);
        if (onScanResultListener != null) {
            onScanResultListener.onScanResult(result);
        }
    }

    /**
     * Two overloads keep String and Result deliveries apart, so an implementer must handle both.
     */
    public interface OnScanResultListener {
        void onScanResult(String scanResult);
        void onScanResult(Result scanResult);
    }
}
