/*
 * Confirms that the user is taking a task. It shows the task card and the user's saved receiving
 * contact. On submit it asks for location permission, takes one location fix and sends the task
 * id, city, latitude and longitude to the presenter. The presenter answers through the
 * TaskDetailsContract.View callbacks: handleTask fills the card and sets the submit button,
 * completeRefresh hides the progress and handleReceiveSuc opens a dialog. Either dialog button
 * finishes this screen and posts on the task_receive channel, which the details screen observes.
 * onDestroy releases the presenter and stops the location client.
 */
package com.cm.ylsf.ui.home.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cm.ylsf.R;
import com.cm.ylsf.databinding.AcitivityTaskConfirmLayoutBinding;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.cm.ylsf.ui.mine.receive.ReceiveActivity;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.net.response.Taskbean;
import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.widget.TitleModule;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;

import me.bzcoder.easyglide.EasyGlide;

public class TaskConfirmActivity extends BaseBindingActivity<AcitivityTaskConfirmLayoutBinding> implements TaskDetailsContract.View {
    /**
     * Read from the task_id extra in initView, so it is null if the screen was started without
     * that extra.
     */
    private String taskId;
    private TaskDetailsContract.Presenter presenter;
    private Taskbean taskbean;
    /**
     * Null until the first permission grant; initLocation replaces it on each grant and onDestroy
     * stops it.
     */
    private LocationClient mLocClient;

    /**
     * The id travels as the task_id extra that initView reads back.
     */
    public static void launch (Context context, String id) {
        Intent intent = new Intent(context, TaskConfirmActivity.class);
        intent.putExtra("task_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        taskId = getIntent().getStringExtra("task_id");
        // The instance is not kept here: the presenter field is filled only by setPresenter, and
        // getTaskDetails below needs it non-null, so construction must call setPresenter before
        // returning.
        new TaskDetailsPresenter(this);
        initTitle();

        // This progress stays up until the presenter reports back through completeRefresh.
        showProgress();
        presenter.getTaskDetails(taskId);

        setOnClickListener(binding.tvSubmit, binding.linAddress);

        // Filled once now from the cached user info, then again on every value posted on the sh
        // channel; the observer is bound to this activity's lifecycle and ignores the posted
        // value.
        setAddress();
        LiveEventBus
                .get("sh", String.class).observe(this, value -> {
                setAddress();
        });
    }

    /**
     * Reads all three fields from the shared user info on each call, so it shows whatever was last
     * stored there.
     */
    private void setAddress() {
        binding.name.setText(ContextConfigs.getInstance().getUserInfo().getReceivingName());
        binding.phone.setText(ContextConfigs.getInstance().getUserInfo().getReceivingPhone());
        binding.address.setText(ContextConfigs.getInstance().getUserInfo().getReceivingAddress());
    }

    private void initTitle() {
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setActionTitle("领取任务");
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish ();
            }
        });
    }

    @Override
    public void onClick(android.view.View view) {
        // Submit does not send at once: it starts the permission request, and the send happens
        // only after a usable fix reaches initLocation's listener.
        if (view == binding.tvSubmit) {
            reqLocationPermission();
        } else if (view == binding.linAddress) {
            startActivity(new Intent(getContext(), ReceiveActivity.class));
        }
    }

    @Override
    protected void handleLocationPermissionGranted() {
        super.handleLocationPermissionGranted();
        initLocation ();
    }

    /**
     * A new client and listener are created each time permission is granted; an earlier client is
     * stopped first.
     */
    public void initLocation(){
        if (mLocClient != null) mLocClient.stop();
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(new BDAbstractLocationListener(){
            @Override
            public void onReceiveLocation(BDLocation bdLocation){
                Log.d("zxw", "location: " + bdLocation.getAddrStr());
                // a failed fix has no position: nothing is sent, and a later fix still is
                if (bdLocation.getLocType() == BDLocation.TypeServerError || bdLocation.getLocType() == BDLocation.TypeNetWorkException
                        || bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                    showTip("定位失败，请检查定位服务");
                    return;
                }
                //这里的BDLocation包含了很多定位的结果，包括地址、GPS信息等
                presenter.receiveTask(taskId, bdLocation.getCity(), bdLocation.getLatitude() + "", bdLocation.getLongitude() + "");
                // Only a usable fix reaches this point, so after one send the listener removes
                // itself and later periodic fixes send nothing.
                mLocClient.unRegisterLocationListener(this);
            }
        });

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        // 30 * 60 * 1000 = 1,800,000 ms asks for a repeat fix every 30 minutes, but the listener
        // unhooks after its first good fix, so the first result is the one that counts.
        option.setScanSpan(30 * 60 * 1000);
        // Address lookup is requested so that getCity and getAddrStr carry values in the callback.
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(TaskDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.recycle();
        }
        // Stopping the client here ends scanning along with the screen.
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }

    @Override
    public void handleTask(Taskbean taskbean) {
        // A null task leaves the card and the button as they were.
        if (taskbean == null) {
            return;
        }
        this.taskbean = taskbean;
        binding.taskLayout.tvTaskName.setText(taskbean.getTaskName());
        binding.taskLayout.tvTaskTime.setText("期限：" + taskbean.getTaskDuration() + "天");
        binding.taskLayout.amount.setText(NumberDealUtil.MoveZero("" + taskbean.getTaskAmount()));
        EasyGlide.loadImage(getContext(), taskbean.getTaskPic(), binding.taskLayout.taskImg);
        // Status -1, 0 and 1 set the badge and the button, and only 0 enables submit; any other
        // value leaves the button as the layout set it.
        switch (taskbean.getTaskStatus()) {
            case -1:
                binding.taskLayout.taskStatus.setText("未开始");
                binding.taskLayout.taskStatus.setTextColor(Color.parseColor("#23CF6D"));
                binding.tvSubmit.setEnabled(false);
                binding.tvSubmit.setText("未开始");
                binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.button_gray));
                break;
            case 0:
                binding.taskLayout.taskStatus.setText("进行中");
                binding.taskLayout.taskStatus.setTextColor(Color.parseColor("#0FB5F9"));
                binding.tvSubmit.setEnabled(true);
                binding.tvSubmit.setText("确认提交");
                binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.button_blue));
                break;
            case 1:
                binding.taskLayout.taskStatus.setText("已结束");
                binding.taskLayout.taskStatus.setTextColor(Color.parseColor("#F9C500"));
                binding.tvSubmit.setEnabled(false);
                binding.tvSubmit.setText("已结束");
                binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.button_gray));
                break;
        }
        // Runs after the switch, so no places left overrides any status: status 0 with taskNum 0
        // still ends disabled with the used-up label.
        if (taskbean.getTaskNum() <= 0) {
            binding.tvSubmit.setEnabled(false);
            binding.tvSubmit.setText("已领完");
            binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.button_gray));
        }
    }

    /**
     * The driver check happens on the details screen, so this screen has nothing to do with its
     * result.
     */
    @Override
    public void handleDriverStatus(boolean isSuc, int driverStatus) {

    }

    @Override
    public void handleReceiveSuc() {
        showTaskDialog();
    }

    private void showTaskDialog() {
        TaskDialog taskDialog = new TaskDialog(getContext());
        // show() returns the popup, which is cast back to TaskDialog so that the listeners below
        // are set on the shown instance.
        taskDialog = (TaskDialog) new XPopup.Builder(getContext()).asCustom(taskDialog).show();
        taskDialog.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish ();
                // The post on task_receive is what closes the details screen, whose observer
                // finishes on any value.
                LiveEventBus.get("task_receive").post("");

                // Only this button also opens the web page; the back listener below just finishes
                // and posts.
                WebViewActivity.launch(getContext(), "", "https://app.example/share/share_page_app/login.html");
            }
        });
        taskDialog.setBackOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish ();
                LiveEventBus.get("task_receive").post("");
            }
        });
    }
}
