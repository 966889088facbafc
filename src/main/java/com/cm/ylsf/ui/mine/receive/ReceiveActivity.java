/*
 * Edits the user's delivery name, phone and address and submits them through the presenter.
 * initView fills the form from the stored user info. The region field opens a three-level picker.
 * Submit validates the fields, then joins region and details into one address string. On success
 * the presenter calls handleSuc, which closes the screen and posts to the sh event channel.
 */
package com.cm.ylsf.ui.mine.receive;

import android.text.TextUtils;
import android.view.View;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityReceiveLayoutBinding;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.net.response.UserInfo;
import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.widget.TitleModule;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ReceiveActivity extends BaseBindingActivity<ActivityReceiveLayoutBinding> implements ReceiveContract.View {

    private ReceiveContract.Presenter presenter;

    @Override
    protected void initView() {
        super.initView();

        initTitle();

        // The presenter reaches this screen through setPresenter; clicks on submit and on the
        // region field are routed to onClick below.
        new ReceivePresenter(this);
        setOnClickListener(binding.submit,binding.address);

        UserInfo userInfo =  ContextConfigs.getInstance().getUserInfo();
        // Prefills only when name, address and phone are all non-empty; if any one of them is
        // blank, the form starts empty.
        if(!TextUtils.isEmpty(userInfo.getReceivingName())&&!TextUtils.isEmpty(userInfo.getReceivingAddress())&&!TextUtils.isEmpty(userInfo.getReceivingPhone())){
            binding.name.setText(userInfo.getReceivingName());
            binding.phone.setText(userInfo.getReceivingPhone());
            // region and details are stored joined by the first space
            String[] address = userInfo.getReceivingAddress().split(" ", 2);
            binding.address.setText(address[0]);
            // An address with no space yields one element, so only the region field is filled.
            if(address.length > 1){
                binding.addressDetails.setText(address[1]);
            }
        }

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("编辑收货地址");
        titleModule.setLeftEvent(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(android.view.View view) {
        if (view == binding.submit) {

            // Fields are checked in the order name, phone, region, details, each after trimming;
            // the first empty one shows its prompt and stops the submit.
            if (TextUtils.isEmpty(binding.name.getText().toString().trim())) {
                showTip("请输入收货人姓名");
                return;
            } else if (TextUtils.isEmpty(binding.phone.getText().toString().trim())) {
                showTip("请输入收货人手机号码");
                return;
            } else if (TextUtils.isEmpty(binding.address.getText().toString().trim())) {
                showTip("请输入收货人所在地区");
                return;
            } else if (TextUtils.isEmpty(binding.addressDetails.getText().toString().trim())) {
                showTip("请输入收货人详细地址");
                return;
            }

            // Joined with one space, so the split in initView restores both fields: region A with
            // details B 12 becomes A B 12, which splits back into A and B 12. The untrimmed text
            // is what gets sent.
            String address = binding.address.getText().toString()+" "+binding.addressDetails.getText().toString();

            presenter.updateAddress(binding.name.getText().toString(),binding.phone.getText().toString(),address);

        }else if(view == binding.address){

            AddressPicker picker = new AddressPicker(this);
            picker.setAddressMode(0);
            // The picker opens preselected on Shanghai, Shanghai, Huangpu.
            picker.setDefaultValue("上海市", "上海市", "黄浦区");

            picker.setOnAddressPickedListener(new OnAddressPickedListener() {
                @Override
                public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                    // Province, city and county names are concatenated without separators, so this
                    // step adds no space of its own ahead of the one used to join the details.
                    binding.address.setText(province.getName()+city.getName()+county.getName());
                }
            });
            picker.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
                @Override
                public void onLinkageSelected(Object first, Object second, Object third) {
                    // While the wheels scroll, the title shows the three items currently selected;
                    // picker is captured from the enclosing onClick.
                    picker.getTitleView().setText(
                            String.format("%s%s%s",
                                    picker.getFirstWheelView().formatItem(first),
                                    picker.getSecondWheelView().formatItem(second),
                                    picker.getThirdWheelView().formatItem(third)));
                }
            });
            picker.show();
        }
    }

    @Override
    public void showError(int res) {
        showErrorToast(res);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(ReceiveContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void handleSuc() {
        // Finishes before showing the tip, then posts an empty string on the sh channel.
        finish();
        showTip("上传或修改成功");
        LiveEventBus.get("sh", String.class).post("");
    }
}
