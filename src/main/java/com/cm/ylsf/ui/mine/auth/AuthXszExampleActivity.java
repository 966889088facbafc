/*
 * Shows an example screen with two upload buttons; either one requests camera permission and then
 * opens ImageGridActivity under request code 1002. The boolean pic carries which button was
 * pressed from onClick to handleCameraPermissionGranted, so it has to be set before
 * reqCameraPermission is called. When a 1002 result arrives, the path of the first returned
 * ImageItem is posted on the LiveEventBus key "xsz" and the screen closes.
 */
package com.cm.ylsf.ui.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.AcitivityAuthXszExampleLayoutBinding;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class AuthXszExampleActivity extends BaseBindingActivity<AcitivityAuthXszExampleLayoutBinding> {
    /**
     * True after picUpload and false after cameraUpload; it starts as false, so a grant before any
     * click behaves like cameraUpload.
     */
    private boolean pic = false;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        setOnClickListener(binding.cameraUpload, binding.picUpload);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.picUpload) {
            pic = true;
            reqCameraPermission();
        } else if (v == binding.cameraUpload) {
            pic = false;
            reqCameraPermission();
        }
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        Intent intent = new Intent(this, ImageGridActivity.class);
        // TAKE is the inverse of pic: cameraUpload sends true and picUpload sends false.
        if (!pic) {
            intent.putExtra("TAKE", true);
        } else {
            intent.putExtra("TAKE", false);
        }
        startActivityForResult(intent, 1002);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AuthXszExampleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;


        //添加图片返回
        if ((resultCode == 1004 && requestCode == 1001) || requestCode == 1002) {
            ArrayList items = (ArrayList) data.getSerializableExtra("extra_result_items");
            // Only index 0 is read, so the returned list must hold at least one item; items.get(0)
            // throws on an empty list.
            for (int i = 0; i < 1; i++) {

                ImageItem it = (ImageItem) items.get(i);

                if (requestCode == 1002) {
                    LiveEventBus.get("xsz").post(it.path);
                    // finish() does not return from the method, so the log line below still runs.
                    finish();

                }

                Log.d(TAG, "onActivityResult: " + it.path);
            }
        }


    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("行驶证");
        titleModule.setLeftEvent(view -> {
            finish();
        });
    }
}
