/*
 * Pairs the password-reset screen with its presenter. The view receives the phone-registration
 * flag, the code-sending reply and the password-change reply, and the presenter declares the three
 * matching requests.
 */
package com.cm.ylsf.ui.psw;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.RetrievePswRes;
import com.elnovio.baselib.net.response.SendMsgRes;

public interface RetrievePswContract {
    interface View extends BaseView<Presenter>{

         void handleCheckPhoneNum(boolean registered);

        void getIdentifyingCode(SendMsgRes res);

        void handleConfirm(RetrievePswRes res);
    }

    interface Presenter extends BasePresenter {
        void reqPhoneRegist(String phone);

        void reqGetCode(String mobile);

        void reqChangePassword(String mobile, String password, String code,String version);
    }
}
