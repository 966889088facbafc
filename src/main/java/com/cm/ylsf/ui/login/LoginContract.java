/*
 * Binds the login screen and its presenter: the view asks for a login, and the presenter answers
 * through handleLogin.
 */
package com.cm.ylsf.ui.login;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

/**
 * @decribe 登录契约类
 */
public interface LoginContract {

    interface Presenter extends BasePresenter {

        void reqLogin(String phoneNum,String pwd);
    }

    interface View extends BaseView<Presenter> {

        /**
         * Called with true when login succeeds.
         */
        void handleLogin(boolean isSuc);
    }
}
