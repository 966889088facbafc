/*
 * Links the profile edit screen and its presenter. The presenter loads user info and submits
 * edits, and the view gets the info or a success callback.
 */
package com.cm.ylsf.ui.mine;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.UserInfo;

public interface UserInfoContract {

    interface View extends BaseView<Presenter> {
        void handleUserInfo(UserInfo userInfo);

        void handleSuc();
    }

    interface Presenter extends BasePresenter {

        void modify(String userName, String gender, String path);

        void getUserInfo();
    }
}
