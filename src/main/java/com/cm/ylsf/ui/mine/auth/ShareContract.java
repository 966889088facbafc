package com.cm.ylsf.ui.mine.auth;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

/**
 * Reports a location as longitude and latitude strings.
 */
public interface ShareContract {

    interface Presenter extends BasePresenter {
        void share(String longitude,String latitude);

    }

    interface View extends BaseView<Presenter> {

    }
}
