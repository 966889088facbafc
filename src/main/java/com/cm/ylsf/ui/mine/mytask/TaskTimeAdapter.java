/*
 * Binds one day's sign-in or photo record per row: a time, a colored status label, an optional
 * photo, an earned amount and a divider. convert uses pingType to pick the photo branch or the
 * sign-in branch, then sets the amount and the divider the same way for both. Image taps are
 * exposed as child clicks for the hosting screen to handle.
 */
package com.cm.ylsf.ui.mine.mytask;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ItemTaskTimeLayoutBinding;
import com.elnovio.baselib.BaseBindingQuickAdapter;
import com.elnovio.baselib.net.response.MyTaskDayBean;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.utils.UIUtils;

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

public class TaskTimeAdapter extends BaseBindingQuickAdapter<MyTaskDayBean, ItemTaskTimeLayoutBinding> {

    /**
     * Overwritten on each convert call, so it only points at the row currently being bound.
     */
    private ItemTaskTimeLayoutBinding binding;

    public TaskTimeAdapter(List<MyTaskDayBean> data) {
        super(R.layout.item_task_time_layout,data);
    }

    @Override
    protected void convert(BaseBindingHolder helper, MyTaskDayBean item) {

        binding = helper.getViewBinding();
        Context context =binding.getRoot().getContext();
        // Photo statuses: -2, -1, 0 and 1 each get their own label and color. Any other value
        // shows only the time, with the label emptied.
        if(item.getPingType()==1){
            // The image is hidden when there is no photo URL, but the load call below still runs
            // with that empty value.
            boolean isHasImg = !TextUtils.isEmpty(item.getPingImg());
            binding.image.setVisibility(isHasImg ? View.VISIBLE : View.GONE);
            EasyGlide.loadRoundCornerImage(binding.image.getContext(), item.getPingImg(), UIUtils.dp2px(5f), 0, binding.image);
            if(item.getPingStatus().equals("-2")){
                // Each labeled status adds a space after the time to separate it from the label;
                // the unlabeled fallback leaves the space out.
                binding.time.setText(item.getCreateTime()+" ");
                binding.status.setText("未拍照");
                binding.status.setTextColor(context.getResources().getColor(R.color.red));
            }else if(item.getPingStatus().equals("-1")){
                binding.time.setText(item.getCreateTime()+" ");
                binding.status.setText("未通过");
                binding.status.setTextColor(context.getResources().getColor(R.color.red));
            }else if(item.getPingStatus().equals("0")){
                binding.time.setText(item.getCreateTime()+" ");
                binding.status.setText("审核中");
                binding.status.setTextColor(context.getResources().getColor(R.color.yellow));
            }else if(item.getPingStatus().equals("1")){
                binding.time.setText(item.getCreateTime()+" ");
                binding.status.setText("已通过");
                binding.status.setTextColor(context.getResources().getColor(R.color.blue));
            }else {
                binding.time.setText(item.getCreateTime());
                binding.status.setText("");
            }
        }else {
            binding.image.setVisibility(View.GONE);
            // Sign-in rows know only -2 (not signed in, red) and 1 (signed in, blue); any other
            // value, such as 0, shows only the time and an empty label.
            if(item.getPingStatus().equals("-2")){
                binding.time.setText(item.getCreateTime()+" ");
                binding.status.setText("未签到");
                binding.status.setTextColor(context.getResources().getColor(R.color.red));
            }else if(item.getPingStatus().equals("1")){
                binding.time.setText(item.getCreateTime()+" ");
                binding.status.setText("已签到");
                binding.status.setTextColor(context.getResources().getColor(R.color.blue));
            }else {
                binding.time.setText(item.getCreateTime());
                binding.status.setText("");
            }
        }

        // Only a positive amount is shown, as a plus sign, the amount passed through MoveZero, and
        // the yuan sign; zero or a negative amount clears the text.
        binding.money.setText(item.getPingAmount()>0.0?"+"+NumberDealUtil.MoveZero(item.getPingAmount()+"")+"元":"");

        // Hides the divider under the last row; with three items, only position 2 loses it.
        if(helper.getLayoutPosition()==getData().size()-1){
            binding.line.setVisibility(View.GONE);
        }else {
            // recycled rows must show the divider again
            binding.line.setVisibility(View.VISIBLE);
        }
        // Registers the image as a child view, so image taps reach the adapter's child-click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.image);
    }



}
