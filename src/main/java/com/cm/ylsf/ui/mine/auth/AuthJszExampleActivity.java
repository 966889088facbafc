/*
 * Example screen for the jsz image: either button requests the camera permission, and once it is
 * granted an ImageGridActivity opens either straight on the camera or on the gallery. The first
 * returned image path is posted on the "jsz" LiveEventBus channel, which AuthActivity observes,
 * and this screen then closes.
 */
package com.cm.ylsf.ui.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.AcitivityAuthJszExampleLayoutBinding;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class AuthJszExampleActivity extends BaseBindingActivity<AcitivityAuthJszExampleLayoutBinding> {
    /**
     * True when the gallery button was tapped and false for the camera; it is read after the
     * permission grant to choose the TAKE extra.
     */
    private boolean pic=false;
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        setOnClickListener(binding.cameraUpload,binding.picUpload);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v==binding.picUpload){
            pic=true;
            reqCameraPermission();
        }else if(v==binding.cameraUpload){
            pic=false;
            reqCameraPermission();
        }
    }


    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        Intent intent = new Intent(this, ImageGridActivity.class);
        if(!pic){
            intent.putExtra("TAKE", true); // 是否是直接打开相机
        }else{
            intent.putExtra("TAKE", false); // 是否是直接打开相机

        }
        // Request code 1001 marks a result that should be forwarded to the auth screen.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Accepts either a 1001 request finished with result code 1004 or any 1002 result; only
        // the first item of the returned list is used, and only a 1001 result is forwarded.
        if ((resultCode == 1004&&requestCode==1001)||requestCode==1002) {  //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            ImageItem item = images.get(0);
            //发送数据到认证页
            if(requestCode==1001){
                LiveEventBus.get("jsz").post(item.path);
                finish();
            }
            Log.d(TAG, "onActivityResult: "+item.path);
        }
    }

    /**
     * Starts this screen from any Context with a plain intent and no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AuthJszExampleActivity.class);
        context.startActivity(intent);
    }

    private void initTitle() {
        final TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("驾驶证");
        titleModule.setLeftEvent(view -> {
            finish();
        });
    }

}
