/*
 * Pairs the profile screen's view and presenter. The presenter fetches user info and
 * authentication status, and the view receives each result through its own callback.
 */
package com.cm.ylsf.ui.mine;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.AuthBean;
import com.elnovio.baselib.net.response.UserInfo;

public interface MineContract {

    interface View extends BaseView<Presenter> {

        void handleUserInfo(UserInfo info);

        void handleAuth(AuthBean bean);

    }

    interface Presenter extends BasePresenter {

        void getUserInfo();
        void getAuthStatus();

    }
}
