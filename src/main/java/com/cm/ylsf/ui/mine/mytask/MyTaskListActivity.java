/*
 * Shows the signed-in user's tasks in a list. initView builds the presenter, title, adapter and
 * empty view, then asks the presenter for data. The presenter calls back into handleList with the
 * tasks, and into completeRefresh or showTip when the request ends or fails. Tapping a row opens
 * task details unless its status is 1 or 2. The empty view's button closes this screen and posts
 * to the jump_main event channel.
 */
package com.cm.ylsf.ui.mine.mytask;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.ylsf.R;
import com.cm.ylsf.databinding.ActivityMyTaskLayoutBinding;
import com.cm.ylsf.ui.home.MyTaskAdapter;
import com.cm.ylsf.ui.home.task.MyTaskDetailsActivity;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.net.response.MyTaskBean;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.helper.NoDoubleItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class MyTaskListActivity extends BaseBindingActivity<ActivityMyTaskLayoutBinding> implements MyTaskContract.View {

    /**
     * Assigned only through setPresenter; the getList call at the end of initView needs it to be
     * set by then.
     */
    private MyTaskContract.Presenter presenter;

    /**
     * Kept as one instance for the screen's life; handleList refills it in place rather than
     * replacing it.
     */
    private  List<MyTaskBean> list = new ArrayList<>();
    private MyTaskAdapter taskadapter;

    @Override
    protected void initView() {
        super.initView();
        new MyTaskPresenter(this);
        initTitle();
        taskadapter = new MyTaskAdapter(list);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(taskadapter);

        taskadapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyTaskBean bean= (MyTaskBean) adapter.getItem(position);
                if(bean==null){
                    return;
                }
                // Statuses 1 and 2 are both treated as ended and only show a tip; any other
                // status, such as 0 or 3, opens the details screen with the task id and status.
                if(bean.getTaskInfoEntity().getTaskStatus()!=2 && bean.getTaskInfoEntity().getTaskStatus()!=1){
                    MyTaskDetailsActivity.launch(getContext(), bean.getTaskBasicEntity().getTaskId(),bean.getTaskInfoEntity().getTaskStatus());
                }else {
                    showTip("当前任务已结束！");
                }
            }
        });

        // Inflated with a null parent and shown by the adapter while the list is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_task_layout_view, null);
        taskadapter.setEmptyView(view);
        TextView tvJump = view.findViewById(R.id.tv_jump);
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish runs first, then the post sends true to whatever listens on jump_main.
                LiveEventBus.get("jump_main", Boolean.class).post(true);
            }
        });

        presenter.getList();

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
        titleModule.setActionTitle("我的任务");
        titleModule.setLeftEvent(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });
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
    public void setPresenter(MyTaskContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void handleList(List<MyTaskBean> lists) {
        // A null result leaves the current rows untouched; otherwise the rows are fully replaced,
        // not appended to.
        if(lists==null){
            return;
        }
        list.clear();
        list.addAll(lists);
        taskadapter.notifyDataSetChanged();
    }
}
