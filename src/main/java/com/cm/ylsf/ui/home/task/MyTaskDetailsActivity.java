/*
 * Shows one task's details and its daily clock-in history, and submits either a photo clock-in or
 * a location-only sign-in. initView reads the task id and status from the intent, builds the
 * presenter and asks it for the task state. handleTask then enables at most one of the sign and
 * upload buttons. A sign-in sets pingType to "2" before asking for location permission; a photo
 * path arrives on the "task_pic" event bus, is compressed by the presenter and comes back through
 * handleYasuo as type "1". Once permission is granted, initLocation starts a location client whose
 * first fix with a pending request sends it and clears pingType and pingFile. A successful submit
 * reloads the task state.
 */
package com.cm.ylsf.ui.home.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.ylsf.R;
import com.cm.ylsf.databinding.AcitivityMyTaskDetailsLayoutBinding;
import com.cm.ylsf.ui.mine.BigImageActivity;
import com.cm.ylsf.ui.mine.auth.TaskExampleActivity;
import com.cm.ylsf.ui.mine.mytask.TaskTimeAdapter;
import com.elnovio.baselib.BaseBindingActivity;
import com.elnovio.baselib.media.image.imagepicker.ImagePicker;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.net.response.MyTaskDayBean;
import com.elnovio.baselib.net.response.Taskbean;
import com.elnovio.baselib.utils.NumberDealUtil;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.elnovio.baselib.widget.helper.NoDoubleItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

public class MyTaskDetailsActivity extends BaseBindingActivity<AcitivityMyTaskDetailsLayoutBinding> implements MyTaskDetailsContract.View {
    private TaskTimeAdapter adapter;
    private MyTaskDetailsContract.Presenter presenter;
    /**
     * Status passed in at launch; handleTask labels -1, 0, 1 and 2, and any other value, including
     * the default -3, leaves the status text unchanged.
     */
    private int taskStatus;
    private String taskId;
    /**
     * Last method reported by handleTask and forwarded to TaskExampleActivity when upload is
     * tapped; it stays 0 until the first handleTask.
     */
    int currentPingMethod;

    /**
     * Backing list handed to the adapter once; handleTaskTime refills it in place so the adapter
     * keeps seeing the same list.
     */
    private List<MyTaskDayBean> list = new ArrayList<>();

    /**
     * The extra keys here must match the ones read in initView.
     */
    public static void launch(Context context, String taskId,int status) {
        Intent intent = new Intent(context, MyTaskDetailsActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        taskId = getIntent().getStringExtra("task_id");
        taskStatus = getIntent().getIntExtra("status", -3);
        // The new presenter is not stored here; presenter is assigned only in setPresenter, which
        // must have run before the getPingType call below uses it.
        new MyTaskDetailsPresenter(this);

        initTitle();
        // The progress shown here is dismissed through completeRefresh, which the presenter calls
        // on every outcome of getPingType.
        showProgress();

        adapter = new TaskTimeAdapter(list);
        // Only taps on a row's image react, opening that day's pingImg full size; other child
        // views are ignored.
        adapter.setOnItemChildClickListener(new NoDoubleItemChildClickListener() {
            @Override
            public void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position) {
                MyTaskDayBean myTaskDayBean = (MyTaskDayBean) adapter.getItem(position);
                if (view.getId() == R.id.image) {
                    BigImageActivity.showBigActivity(getContext(),myTaskDayBean.getPingImg());
                }

            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);


        setOnClickListener(binding.sign,binding.upload);

        // Configures the picker returned by getInstance for single selection without camera or
        // crop, for the photo picks that follow.
        ImagePicker instance = ImagePicker.getInstance();
        instance.setShowCamera(false);
        instance.setMultiMode(false);
        instance.setCrop(false);        //是否裁剪

        presenter.getPingType(taskId);

        // Observed with this activity as lifecycle owner; each posted path starts a compression
        // whose single result comes back through handleYasuo.
        LiveEventBus.get("task_pic", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.d(TAG, "onActivityResult: " + s);
                presenter.yasuo(s);
            }
        });
    }
    /**
     * Replaced by a new client each time location permission is granted and initLocation runs.
     */
    private LocationClient mLocClient;

    /**
     * onReceiveLocation submits the clock-in only while pingType is "1" and pingFile is set. Both
     * must hold when the location arrives.
     */
    @Override
    public void handleYasuo(File file) {
        reqLocationPermission();
        pingFile = file;
        pingType = "1";
    }

    /**
     * Pending request shared with the location listener: "" means nothing pending, "1" a photo
     * clock-in using pingFile, "2" a sign-in.
     */
    private String pingType = "";
    private File pingFile = null;

    private void initTitle() {
        TitleModule action = new TitleModule(binding.titleContainer);
        action.setActionLeftIcon(R.drawable.icon_back_black);
        action.setActionTitle("任务详情");
        action.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Which button is clickable at all is decided in handleTask; sign only arms pingType after the
     * user confirms the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.upload) {
            TaskExampleActivity.launch(getContext(),currentPingMethod);
        } else if (v == binding.sign) {
            mDialogHelper.showAlertTip(getContext(), "开始签到？", new DialogListener() {
                @Override
                public void onDialogClick(View view) {
                    pingType = "2";
                    reqLocationPermission();
                }
            }, null, false);
        }
    }

    @Override
    protected void handleLocationPermissionGranted() {
        super.handleLocationPermissionGranted();
        // Location is started only after permission, so the pending request set earlier is sent
        // from the first usable fix.
        initLocation();
    }

    public void initLocation() {
        //定位服务的客户端
        mLocClient = new LocationClient(this);
        //定位监听，拿到一次结果后提交签到或打卡，随后注销监听
        mLocClient.registerLocationListener(
                new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        Log.d("zxw", "location: " + location.getAddrStr());
                        // A fix that arrives with nothing pending returns before unregistering, so
                        // the listener stays and a later fix can still send a request.
                        if (TextUtils.isEmpty(pingType)) {
                            return;
                        }
                        if (pingType.equals("1")) {
                            if (pingFile == null) {
                                return;
                            }
                            // Coordinates are sent as decimal strings by concatenation, e.g.
                            // latitude 39.9 becomes "39.9".
                            presenter.ping(taskId, "1", location.getLatitude() + "", location.getLongitude() + "", pingFile);
                        } else if (pingType.equals("2")) {
                            presenter.sign(taskId, "2", location.getLatitude() + "", location.getLongitude() + "");
                        }
                        // Clearing the state and unregistering makes each armed request go out at
                        // most once per fix.
                        pingType = "";
                        pingFile = null;
                        mLocClient.unRegisterLocationListener(this);
                    }
                });
        // With an interval of 1800000 ms, a fix that arrives with nothing pending is followed by
        // the next one about 30 minutes later.
        LocationClientOption option = new LocationClientOption();

        /**
         *设置是否使用gps
         */
        option.setOpenGps(true);

        /**
         *设置发起定位请求的间隔，单位ms
         */
        option.setScanSpan(1800000);

        /**
         *设置返回经纬度坐标类型
         * bd09ll：百度经纬度坐标
         */
        option.setCoorType("bd09ll");

        //需要地址信息
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();

    }


    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        // Opens the picker in take mode with request code 1003, the code onActivityResult checks
        // for.
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void showError(int errorCode) {
        showErrorToast(errorCode);
    }

    /**
     * Ends the progress started in initView or by a compression or submit; the presenter calls
     * this before it shows a tip or hands over data.
     */
    @Override
    public void completeRefresh() {
        dismissProgress();
    }

    @Override
    public void setPresenter(MyTaskDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The null check covers a destroy that happens before setPresenter was ever called.
            presenter.recycle();
        }
    }

    @Override
    public void handleTask(Taskbean taskbean,int currentPingType, int currentPingMethod) {
        // A null task leaves every view, and currentPingMethod, as they were.
        if (taskbean == null) {
            return;
        }
        this.currentPingMethod = currentPingMethod;
        binding.taskLayout.tvTaskName.setText(taskbean.getTaskName());
        binding.taskLayout.tvTaskTime.setText("期限：" + taskbean.getTaskDuration() + "天");
        binding.taskLayout.amount.setText(NumberDealUtil.MoveZero(""+taskbean.getTaskAmount()));
        EasyGlide.loadImage(getContext(), taskbean.getTaskPic(), binding.taskLayout.taskImg);

        // Type 1 enables only upload, type 2 only sign, and any other value disables both, so at
        // most one kind of submit is possible.
        if (currentPingType == 1) {
            binding.ivSign.setImageResource(R.drawable.icon_sign_gray);
            binding.ivUpload.setImageResource(R.drawable.icon_upload_blue);
            binding.upload.setBackground(getResources().getDrawable(R.drawable.blue_line_bg));
            binding.sign.setBackground(getResources().getDrawable(R.drawable.grey_line_bg));
            binding.sign.setEnabled(false);
            binding.upload.setEnabled(true);
        } else if(currentPingType == 2){
            binding.ivSign.setImageResource(R.drawable.icon_sign);
            binding.ivUpload.setImageResource(R.drawable.icon_upload);
            binding.sign.setBackground(getResources().getDrawable(R.drawable.blue_line_bg));
            binding.upload.setBackground(getResources().getDrawable(R.drawable.grey_line_bg));
            binding.sign.setEnabled(true);
            binding.upload.setEnabled(false);
        }else{
            binding.ivSign.setImageResource(R.drawable.icon_sign_gray);
            binding.ivUpload.setImageResource(R.drawable.icon_upload);
            binding.sign.setBackground(getResources().getDrawable(R.drawable.grey_line_bg));
            binding.upload.setBackground(getResources().getDrawable(R.drawable.grey_line_bg));
            binding.sign.setEnabled(false);
            binding.upload.setEnabled(false);
        }

        // Uses the status from the launch intent, not from the server response.
        switch (taskStatus) {
            case -1:
                binding.taskLayout.taskStatus.setText("未开始");
                binding.taskLayout.taskStatus.setTextColor(Color.parseColor("#23CF6D"));
                break;
            case 0:
                binding.taskLayout.taskStatus.setText("进行中");
                binding.taskLayout.taskStatus.setTextColor(Color.parseColor("#0FB5F9"));
                break;
            case 1:
            case 2:
                binding.taskLayout.taskStatus.setText("已结束");
                binding.taskLayout.taskStatus.setTextColor(Color.parseColor("#F9C500"));
                break;
        }

    }

    @Override
    public void handleTaskTime(List<MyTaskDayBean> mytaskdayBeans) {
        // A null or empty result keeps the previously shown rows instead of clearing them.
        if (mytaskdayBeans == null || mytaskdayBeans.size() == 0) {
            return;
        }
        list.clear();
        list.addAll(mytaskdayBeans);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void handleSignOrPing(String tip) {
        showTip(tip);
        // Refetching after success updates the buttons and the day list to reflect the new
        // clock-in.
        presenter.getPingType(taskId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1003 answered with result 1004 is read, and a null data intent stops here
        // first.
        if (data == null) {
            return;
        }
        if (resultCode == 1004 && requestCode == 1003) {
            //添加图片返回
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
        }
    }
}
