/*
 * Shows an example car photo chosen by the type extra and lets the user take a replacement:
 * cameraUpload opens a PzDialog whose i_know button dismisses it and, 200 ms later, requests
 * camera permission. Once permission is granted, ImageGridActivity starts with TAKE set to true
 * under request code 1001. A 1001 result with result code 1004 posts the first returned image path
 * on the LiveEventBus key "task_pic" and closes the screen.
 */
package com.cm.ylsf.ui.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.AcitivityTaskExampleLayoutBinding;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public class TaskExampleActivity extends BaseBindingActivity<AcitivityTaskExampleLayoutBinding> {
    /**
     * Set from the type extra in initView; -1 when the extra is absent.
     */
    private int type;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * type picks the example image in initView: 1 shows img_car_back, 2 img_car_left, 3
     * img_car_right; any other value keeps the layout's own image.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, TaskExampleActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    private void showDialog() {
        PzDialog pzDialog = (PzDialog) new XPopup.Builder(getContext())
                .asCustom(new PzDialog(getContext()))
                .show();
        pzDialog.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pzDialog.dismiss();
                // The permission request is posted on taskImg with a 200 ms delay instead of
                // running inside the click handler, so it starts after dismiss() has returned.
                binding.taskImg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reqCameraPermission();
                    }
                }, 200);

            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        initTitle();
        setOnClickListener(binding.cameraUpload);

        type = getIntent().getIntExtra("type", -1);
        if (type == 2) {
            binding.taskImg.setImageResource(R.drawable.img_car_left);
        } else if (type == 3) {
            binding.taskImg.setImageResource(R.drawable.img_car_right);
        } else if (type == 1) {
            binding.taskImg.setImageResource(R.drawable.img_car_back);
        }


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.cameraUpload) {
            showDialog();
        }
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        Intent intent = new Intent(this, ImageGridActivity.class);

        intent.putExtra("TAKE", true);

        startActivityForResult(intent, 1001);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;


        //添加图片返回
        if ((resultCode == 1004 && requestCode == 1001) || requestCode == 1002) {
            ArrayList items = (ArrayList) data.getSerializableExtra("extra_result_items");
            for (int i = 0; i < 1; i++) {

                // Only the first item is used, so the returned list must not be empty.
                ImageItem it = (ImageItem) items.get(i);

                if (requestCode == 1001) {
                    LiveEventBus.get("task_pic").post(it.path);
                    finish();
                }

                Log.d(TAG, "onActivityResult: " + it.path);
            }
        }


    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("示例图片");
        titleModule.setLeftEvent(view -> {
            finish();
        });
    }
}
