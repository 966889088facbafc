/*
 * Binds MyTaskBean rows into item_task_layout through its view binding. Name, duration, picture
 * and amount come from the task's basic entity, and the status label comes from its info entity.
 */
package com.cm.ylsf.ui.home;

import android.graphics.Color;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ItemTaskLayoutBinding;
import com.elnovio.baselib.BaseBindingQuickAdapter;
import com.elnovio.baselib.net.response.MyTaskBean;
import com.elnovio.baselib.utils.NumberDealUtil;

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

public class MyTaskAdapter extends BaseBindingQuickAdapter<MyTaskBean, ItemTaskLayoutBinding> {


    public MyTaskAdapter(List<MyTaskBean> data) {
        super(R.layout.item_task_layout, data);
    }

    /**
     * Overwritten with the current row's binding at the start of every convert call, so it carries
     * nothing from one row to the next.
     */
    private ItemTaskLayoutBinding binding;

    @Override
    protected void convert(BaseBindingHolder holder, MyTaskBean bean) {
        binding = holder.getViewBinding();
        binding.tvTaskName.setText(bean.getTaskBasicEntity().getTaskName());
        binding.tvTaskTime.setText("期限："+bean.getTaskBasicEntity().getTaskDuration() + "天");
        // 图片
        EasyGlide.loadImage(binding.taskImg.getContext(), bean.getTaskBasicEntity().getTaskPic(), binding.taskImg);
        // The amount is turned into a string by concatenation before MoveZero formats it.
        binding.amount.setText(NumberDealUtil.MoveZero(bean.getTaskBasicEntity().getTaskAmount() + ""));
        // Statuses -1 and 0 each get their own label and color, 1 and 2 share one label, and any
        // other value changes neither the text nor the color.
        switch (bean.getTaskInfoEntity().getTaskStatus()) {
            case -1://未开始
                binding.taskStatus.setText("未开始");
                binding.taskStatus.setTextColor(Color.parseColor("#23CF6D"));
                break;
            case 0://进行中
                binding.taskStatus.setText("进行中");
                binding.taskStatus.setTextColor(Color.parseColor("#0FB5F9"));
                break;
            case 1://已结束
            case 2:
                binding.taskStatus.setText("已结束");
                binding.taskStatus.setTextColor(Color.parseColor("#F9C500"));
                break;
        }

    }

}
