/*
 * Profile edit screen for nickname, gender and avatar. On start it asks UserInfoPresenter for the
 * current user info, which fills the fields through handleUserInfo. The gender picker and the
 * image picker then update the gender and path fields. The title's right action submits nickname,
 * gender and path through modify, and handleSuc reloads the info and closes the screen.
 */
package com.cm.ylsf.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityModifyUserinfoLayoutBinding;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.TitleModule;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

public class ModifyMyUserInfoActivity extends BaseBindingActivity<ActivityModifyUserinfoLayoutBinding>
        implements UserInfoContract.View {

    private UserInfoContract.Presenter presenter;
    /**
     * Starts at -1 and is set from server data or the picker: 0 for male, 1 for female. It is sent
     * as a string, so a value never set goes out as "-1".
     */
    private int gender = -1;
    /**
     * Local path of a newly picked avatar; stays null unless an image is picked.
     */
    private String path;

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        new UserInfoPresenter(this);
        // presenter is assigned only in setPresenter, which must have run by now for this call to
        // work.
        presenter.getUserInfo();
        setOnClickListener(
                binding.linGender, binding.linHead
        );
        // Set up to pick one image without cropping, which matches the single item read back in
        // onActivityResult.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(true);             //显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);

    }
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initTitle() {
        TitleModule title = new TitleModule(binding.titleContainer);
        title.setActionLeftIcon(R.drawable.icon_back_black);
        title.setActionTitle("编辑资料");
        title.setActionRightText("完成");
        title.setRightEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the trimmed nickname, the gender code as text (0 becomes "0"), and path,
                // which is null when no new avatar was chosen.
                presenter.modify(binding.tvNickName.getText().toString().trim(), gender + "", path);
                showProgress("提交中。。。");
            }
        });
        title.setLeftEvent(v -> finish());
    }


    @Override
    public void onClick(View v) {
        if (v == binding.linGender) {
            List<String> list = new ArrayList<>();
            list.add("男");
            list.add("女");
            OptionPicker optionPicker = new OptionPicker(this);
            optionPicker.setTitle("性别");
            optionPicker.setBodyWidth(140);
            optionPicker.setData(list);
            optionPicker.setDefaultPosition(2);

            optionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    // Position 0 maps to 0; any other position maps to 1.
                    if (position == 0) {
                        binding.gender.setText("男");
                        gender = 0;
                    } else {
                        binding.gender.setText("女");
                        gender = 1;
                    }
                }
            });
            optionPicker.show();
        } else if (v == binding.linHead) {
            reqCameraPermission();
        }
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        // Starts the picker only after camera permission is granted; its result comes back under
        // request code 1003.
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", false); // 是否是直接打开相机
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Handles only result code 1004 for request 1003. The chosen items arrive as a
        // serializable list under extra_result_items.
        if (resultCode == 1004 && requestCode == 1003) {
            ArrayList<ImageItem> resultImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            ImageItem imageItem = resultImages.get(0);
            // Takes the first item; with multi-select off it is the only one.
            path = imageItem.path;
            Log.d(TAG, "onActivityResult: " + imageItem.path);
            EasyGlide.loadRoundCornerImage(getContext(), imageItem.path, UIUtils.dp2px(20), 0, binding.headView, R.drawable.icon_head);
        }
    }

    @Override
    public void handleUserInfo(UserInfo info) {
        EasyGlide.loadRoundCornerImage(getContext(), info.getUserImg(), UIUtils.dp2px(20), 0, binding.headView, R.drawable.icon_head);
        binding.tvNickName.setText(info.getUserName());
        if (!TextUtils.isEmpty(info.getGender())) {
            // Only "0" means male. Any other non-empty value is treated as female, and an empty
            // value leaves gender unchanged.
            if (info.getGender().equals("0")) {
                gender = 0;
                binding.gender.setText("男");
            } else {
                gender = 1;
                binding.gender.setText("女");
            }
        }
    }




    @Override
    public void handleSuc() {
        // Reloads the user info, then closes this screen. MineFragment, which opened it with
        // request code 10010, reloads again on return.
        presenter.getUserInfo();
        finish();
    }

    @Override
    public void showError(int msgResId) {
        showErrorToast(msgResId);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(UserInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
