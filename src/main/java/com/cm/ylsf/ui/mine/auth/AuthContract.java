/*
 * Pairs the auth screen with its presenter: the presenter loads the status and uploads the images,
 * and reports back through handleAuthState and handleSubmit.
 */
package com.cm.ylsf.ui.mine.auth;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.AuthBean;
import com.elnovio.baselib.net.response.BaseRes;

public interface AuthContract {
    interface View extends BaseView<Presenter> {
        void handleSubmit(BaseRes baseRes);

        void handleAuthState(AuthBean data);
    }

    interface Presenter extends BasePresenter {
        void yasuo(String jszPath, String xszPath,String zfbId);

        void getAuthStatus();
    }
}
