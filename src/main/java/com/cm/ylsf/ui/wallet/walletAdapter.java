/*
 * Binds each wallet history entry to a row of item_wallet_time_layout. An entry that has a profit
 * part is shown as income with a "+" sign; any other entry is read as a withdrawal and shown with
 * a "-" sign. Both amounts go through MoveZero and end in 元. The divider line is hidden only on
 * the last row.
 */
package com.cm.ylsf.ui.wallet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ItemWalletTimeLayoutBinding;
import com.elnovio.baselib.BaseBindingQuickAdapter;
import com.elnovio.baselib.net.response.WalletBean;
import com.elnovio.baselib.utils.NumberDealUtil;

import java.util.List;

public class walletAdapter extends BaseBindingQuickAdapter<WalletBean.DataBean.DbProfitEntityListBean, ItemWalletTimeLayoutBinding> {
    public walletAdapter(@Nullable List<WalletBean.DataBean.DbProfitEntityListBean> data) {
        super(R.layout.item_wallet_time_layout, data);
    }

    /**
     * Replaced on every convert call, so it refers only to the row bound most recently.
     */
    private ItemWalletTimeLayoutBinding binding;

    @Override
    protected void convert(@NonNull BaseBindingHolder helper, WalletBean.DataBean.DbProfitEntityListBean bean) {
        binding = helper.getViewBinding();
        // With five items, only position 4 hides the line. Rows are recycled, so the else branch
        // has to turn the line back on.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            binding.line.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
        }
        //根据类型区分提现还是获得
        if (bean.getProfitEntity()!=null){
            binding.tv1.setText(bean.getProfitEntity().getProfitDes()); //提成
            binding.time.setText(bean.getProfitEntity().getUpdateTime()); // 时间
            binding.amount.setText("+"+ NumberDealUtil.MoveZero(bean.getProfitEntity().getPingProfit()+"")+"元"); //多少
        }else {
            // This branch reads withdrawEntity without a null check, so every entry that lacks a
            // profit part must carry one.
            binding.tv1.setText(bean.getWithdrawEntity().getDescription()); //提现说明
            binding.time.setText(bean.getWithdrawEntity().getUpdateTime()); // 时间
            binding.amount.setText("-"+NumberDealUtil.MoveZero(bean.getWithdrawEntity().getWithdrawAmount()+"")+"元"); //多少
        }

    }
}
