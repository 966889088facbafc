/*
 * Declares the home screen contract: the presenter fetches banners, and tasks for a city, and the
 * view receives each list through its own handler.
 */
package com.cm.ylsf.ui.home;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.BannerBean;
import com.elnovio.baselib.net.response.Taskbean;

import java.util.List;

public interface HomeContract {
    interface Presenter extends BasePresenter {
        void getBanner();
        /**
         * mLat and mLon may be empty; HomePresenter then leaves them out of the request.
         */
        void getTask(String city, String mLat, String mLon);
    }

    interface View extends BaseView<Presenter> {
        void handleBanner(List<BannerBean> bannerBeans);
        void handleTask(List<Taskbean> task);
    }
}
