package com.elnovio.zxing.scan;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ailiwean.core.Result;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CusScanViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void decodedFileReachesTheListener() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("ylsf:任务-42", BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File qr = folder.newFile("qr.png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File notImage = folder.newFile("note.txt");
        Files.write(notImage.toPath(), "no code".getBytes());

        CusScanView view = new CusScanView(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        view.setOnScanResultListener(new CusScanView.OnScanResultListener() {
            @Override
            public void onScanResult(String scanResult) {
                results.add(scanResult);
            }

            @Override
            public void onScanResult(Result scanResult) {
                results.add("result " + scanResult);
            }
        });
        view.toParse(qr.getPath());
        // A file with no readable code comes back empty.
        view.toParse(notImage.getPath());
        assertEquals("[ylsf:任务-42, ]", results.toString());
    }
}
