/* Stand-in for NBZxing's ScanTypeConfig (a camera scan library no registry serves): which barcode formats a scan view decodes. */
package com.ailiwean.core.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.List;

public enum ScanTypeConfig {
    // The formats met most often: QR codes and common 1D codes.
    HIGH_FREQUENCY(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13);

    private final List<BarcodeFormat> formats;

    ScanTypeConfig(BarcodeFormat... formats) {
        this.formats = Arrays.asList(formats);
    }

    public List<BarcodeFormat> getFormats() {
        return formats;
    }
}
