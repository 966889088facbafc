/*
 * Drives the home tab, which has a banner carousel, a task list fed by HomePresenter, and a city
 * picker that narrows the tasks. initView wires the two adapters over the fragment's own
 * bannerBeans and tasks lists. loadData asks the presenter for banners, and for tasks in the
 * current city using the host MainActivity's coordinates. Results come back through handleBanner
 * and handleTask, which refill those lists in place, and completeRefresh hides the progress shown
 * in loadData. The city field is shared state: updateCity, the picker result and the task_receive
 * event all re-fetch tasks with it.
 */
package com.cm.ylsf.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cm.basewidgets.aop.SingleClick;
import com.cm.ylsf.MainActivity;
import com.cm.ylsf.databinding.FragmentHomeLayoutBinding;
import com.cm.ylsf.ui.home.task.TaskDetailsActivity;
import com.cm.ylsf.ui.mine.WebViewActivity;
import com.elnovio.baselib.BaseBindingFragment;
import com.elnovio.baselib.media.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.media.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.net.response.BannerBean;
import com.elnovio.baselib.net.response.Taskbean;
import com.elnovio.baselib.utils.DateUtils;
import com.elnovio.baselib.utils.KvUtils;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.baselib.widget.helper.NoDoubleItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseBindingFragment<FragmentHomeLayoutBinding> implements HomeContract.View {

    /**
     * Assigned only through setPresenter, and every fetch in this class goes through it.
     */
    private HomeContract.Presenter presenter;
    private ImageAdapter bannerAdapter;
    private TaskAdapter taskadapter;
    /**
     * Host activity taken from getActivity() in initView; it supplies the latitude, longitude and
     * located city used for task fetches.
     */
    private  MainActivity activity;
    /**
     * City sent with each task request; it starts as the default label shown in the header and is
     * replaced by updateCity or the picker result.
     */
    private String city = "全国";

    @Override
    protected void initView() {
        binding.city.setText(city);
        // The cast requires the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        activity = (MainActivity) getActivity();
        // 构造时通过 setPresenter 回传
        new HomePresenter(this);

        // The adapter keeps its own copy of the banners, so handleBanner hands them over with
        // setDatas.
        bannerAdapter = new ImageAdapter(bannerBeans);

        //指示器
        binding.banner.setAdapter(bannerAdapter);
        // The indicator is a separate view from the layout; selected and normal dots differ only
        // in color, and both widths are set to 20dp with a 2dp height.
        binding.banner.setIndicator(binding.indicator, false);
        binding.banner.setIndicatorSelectedColor(Color.parseColor("#FF0FB5F9"));
        binding.banner.setIndicatorNormalColor(Color.parseColor("#FFF8F8F8"));
        binding.banner.setIndicatorWidth(UIUtils.dp2px(20), UIUtils.dp2px(20));
        binding.banner.setIndicatorHeight(UIUtils.dp2px(2));
        //和Banner绑定
        binding.banner.addBannerLifecycleObserver(this);

        // tasks and bannerBeans are declared further down, but as field initializers they are
        // already non-null when initView runs; handleTask refills this same tasks object in place
        // and then only notifies the adapter.
        taskadapter = new TaskAdapter(tasks);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(taskadapter);

        // Tapping a banner opens WebViewActivity with that banner's title and link.
        bannerAdapter.setOnBannerListener((data, position) -> {
            WebViewActivity.launch(getActivity(),data.getTitle(),data.getLink());
        });
        taskadapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored; otherwise only the task id is passed to
                // TaskDetailsActivity.
                Taskbean bean = (Taskbean) adapter.getItem(position);
                if (bean == null) return;
                TaskDetailsActivity.launch(getContext(),bean.getTaskId());

            }
        });

        // 领取任务成功通知刷新
        LiveEventBus.get("task_receive", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Re-fetches with the current city field, so after a task is received the list
                // stays on the last chosen city.
                presenter.getTask(city,activity.getLat(),activity.getLng());
            }
        });

        // Only lin1 is registered here, and onClick ignores any other view.
        setOnClickListener(binding.lin1);
    }

    /**
     * Shows the given city, keeps it in the city field for later refreshes and reloads tasks for it.
     */
    public void updateCity(String city,String mLat,String mLon){
        this.city = city;
        binding.city.setText(city);
        presenter.getTask(city,mLat,mLon);
    }
    @SingleClick
    @Override
    public void onClick(View view) {
        if(view == binding.lin1){
             // 首页定位所在城市和切换城市
            if (TextUtils.isEmpty(activity.getCity())){
                // With no located city yet, control goes to the activity's jumpGps(), and the
                // picker is offered only once a city is known.
                activity.jumpGps();
            }else {
                Intent intent = new Intent(getContext(), CityListSelectActivity.class);
                intent.putExtra("city", activity.getCity());
                // Request code 50 routes the picker's result to the matching branch in
                // onActivityResult.
                startActivityForResult(intent, 50);
            }

        }
    }

    @Override
    protected void handleCameraPermissionGranted() {
        super.handleCameraPermissionGranted();
        // Request code 12333 is matched in onActivityResult together with result code 1004.
        startActivityForResult(new Intent(getContext(), ImageGridActivity.class), 12333);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004 && requestCode == 12333) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // The image picker result only logs the first selected path; nothing else is done with
            // the images.
            Log.d("BaseFragment", "onActivityResult: " + images.get(0).path);
        } else if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            //从城市控件返回
            if (data == null) return;
            // For request 50 with RESULT_OK, the chosen CityInfoBean is read from the cityinfo
            // extra, and a missing intent or bean leaves the city unchanged.
            CityInfoBean cityInfoBean = data.getExtras().getParcelable("cityinfo");
            if (cityInfoBean == null)return;
            // The name is stored under history_city, shown in the header and kept in city before
            // the re-fetch, so later refreshes use it too.
            KvUtils.encode("history_city",cityInfoBean.getName());
            binding.city.setText(cityInfoBean.getName());
            city = (cityInfoBean.getName());

            presenter.getTask(city,activity.getLat(),activity.getLng());
        }
    }

    @Override
    protected void loadData() {
        // Both requests below call completeRefresh on their view callbacks, which dismisses this
        // progress, so whichever finishes first hides it.
        showProgress();
        presenter.getBanner();
        presenter.getTask(city,activity.getLat(),activity.getLng());
    }

    /**
     * Backing list handed to ImageAdapter in initView.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();
    @Override
    public void handleBanner(List<BannerBean> bannerBeanList) {
        // A null response leaves the current banners in place; otherwise the list is replaced
        // wholesale and set on the adapter again.
        if (bannerBeanList != null){
            bannerBeans.clear();
            bannerBeans.addAll(bannerBeanList);
            bannerAdapter.setDatas(bannerBeans);
        }
    }

    private List<Taskbean> tasks = new ArrayList<>();
    @Override
    public void handleTask(List<Taskbean> task) {
        // Unlike handleBanner, a null list still clears the tasks, so the list then shows empty.
        tasks.clear();
        if (task != null){
            tasks.addAll(task);

        }
        taskadapter.notifyDataSetChanged();
        Log.d("okhttp", "handleTask: "+ DateUtils.currentTime());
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
    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is set only through setPresenter, so the check skips recycle when none was
        // attached.
        if (presenter != null) {
            presenter.recycle();
        }
    }
}
