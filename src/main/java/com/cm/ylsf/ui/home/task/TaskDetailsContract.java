/*
 * Links the task screens to their presenter. The view receives the task, the driver status result
 * and the receive success. The presenter loads details, checks driver status and sends the claim
 * with a location.
 */
package com.cm.ylsf.ui.home.task;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.Taskbean;

public interface TaskDetailsContract {
    interface View extends BaseView<Presenter> {
        void handleTask (Taskbean taskbean);
        void handleDriverStatus (boolean isSuc, int driverStatus);
        void handleReceiveSuc ();
    }

    interface Presenter extends BasePresenter {
        void getTaskDetails (String taskId);
        void getDriverStatus (String taskId);
        /**
         * lat and lng are latitude and longitude as decimal strings.
         */
        void receiveTask (String taskId, String city, String lat, String lng);
    }
}
