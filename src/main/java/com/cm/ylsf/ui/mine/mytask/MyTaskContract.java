/*
 * Declares the view and presenter callbacks for the task list screen: the presenter fetches tasks
 * and hands them to handleList.
 */
package com.cm.ylsf.ui.mine.mytask;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.MyTaskBean;

import java.util.List;

public interface MyTaskContract {

    interface View extends BaseView<Presenter> {
        void handleList(List<MyTaskBean> list);
    }

    interface Presenter extends BasePresenter {
        void  getList();
    }

}
