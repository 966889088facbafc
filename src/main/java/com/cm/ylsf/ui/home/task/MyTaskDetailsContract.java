/*
 * Contract between the task detail screen and its presenter: the View receives the task state, the
 * day history, a compressed photo and the submit result tip, while the Presenter loads state,
 * compresses a photo path and submits a photo clock-in or a location-only sign-in.
 */
package com.cm.ylsf.ui.home.task;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.MyTaskDayBean;
import com.elnovio.baselib.net.response.Taskbean;

import java.io.File;
import java.util.List;

public interface MyTaskDetailsContract {
    interface View extends BaseView<Presenter>{

        void handleTask(Taskbean taskbean,int type, int currentPingMethod);

        void handleSignOrPing(String tip);

        void handleYasuo(File file);

        void handleTaskTime(List<MyTaskDayBean> myTaskDayBeans);
    }

    interface Presenter extends BasePresenter{

        void getPingType(String taskId);

        void ping(String task_id, String type ,String latitude,String longitude,File file);

        void sign(String task_id, String type,String latitude,String longitude);

        void yasuo(String path);
    }
}
