/*
 * Shows one image full-screen on a black background. Callers start it through showBigActivity,
 * which puts the image id into the "fileId" extra. onCreate then inflates the binding, sets up a
 * title bar whose only action is back, reads that extra and hands it to EasyGlide as the image
 * source.
 */
package com.cm.ylsf.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityShowBigImageLayoutBinding;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;

import me.bzcoder.easyglide.EasyGlide;

public class BigImageActivity extends BaseActivity{

    private ActivityShowBigImageLayoutBinding binding;

    private String imageId;



    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned here, before initTitle and initView, because both of them
        // dereference it.
        setContentView((binding = ActivityShowBigImageLayoutBinding.inflate(getLayoutInflater())).getRoot());
        initTitle();
        initGetIncoming();
        initView();
    }

    private void initTitle() {
        TitleModule title = new TitleModule(binding.titleContainer);
        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setActionTitle("查看大图");
        title.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initGetIncoming() {
        // Null when the activity was started without this extra.
        imageId = getIntent().getStringExtra("fileId");
    }
    /**
     * The extra key written here must match the one read in initGetIncoming.
     */
    public static void showBigActivity(Context context, String fileId) {
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra("fileId", fileId);
        context.startActivity(intent);
    }


    private void initView() {
        // With a null or empty id the view keeps its layout state: there is no black background
        // and no load.
        if (TextUtils.isEmpty(imageId)) {
            return;
        }
        binding.iv.setBackgroundColor(Color.BLACK);
        // The id goes straight to EasyGlide as the load source, so it must be something EasyGlide
        // can load.
        EasyGlide.loadImage(getContext(), imageId, binding.iv);
    }
    

}
