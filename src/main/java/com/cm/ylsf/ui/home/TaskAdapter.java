package com.cm.ylsf.ui.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.ylsf.R;
import com.elnovio.baselib.net.response.Taskbean;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.NumberDealUtil;

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

/**
 * Renders Taskbean rows with item_task_layout, the same layout that MyTaskAdapter uses.
 */
public class TaskAdapter extends BaseQuickAdapter<Taskbean, BaseViewHolder> {
    public TaskAdapter(List<Taskbean> data) {
        super(R.layout.item_task_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Taskbean bean) {
        // A row without a start time skips all of the binding below, emptied so that a recycled
        // row does not keep the previous task's data.
        if (TextUtils.isEmpty(bean.getStartTime())) {
            holder.setText(R.id.tv_task_name, "").setText(R.id.tv_task_time, "").setText(R.id.amount, "").setText(R.id.task_status, "");
            ((ImageView) holder.getView(R.id.task_img)).setImageDrawable(null);
            return;
        }
        holder.setText(R.id.tv_task_name, bean.getTaskName());
        holder.setText(R.id.tv_task_time, "期限："+bean.getTaskDuration() + "天");
        holder.setText(R.id.amount, NumberDealUtil.MoveZero(bean.getTaskAmount()+""));
        ImageView view = holder.getView(R.id.task_img);
        EasyGlide.loadImage(view.getContext(),bean.getTaskPic(),view);
        TextView state = holder.getView(R.id.task_status);

        // Status -1, 0 and 1 map to not started, in progress and ended. Any other value leaves the
        // label's text and color as they were.
        switch (bean.getTaskStatus()){
            case -1://未开始
                state.setText("未开始");
                state.setTextColor(Color.parseColor("#23CF6D"));
                break;
            case 0://进行中
                state.setText("进行中");
                state.setTextColor(Color.parseColor("#0FB5F9"));
                break;
            // Unlike MyTaskAdapter, status 2 has no case here.
            case 1://已结束
                state.setText("已结束");
                state.setTextColor(Color.parseColor("#F9C500"));
                break;
        }
        Log.d("okhttp", "TaskAdapter: "+ DateUtils.currentTime());
    }
}
