/*
 * Links the phone change screen and its presenter. The presenter requests an SMS code and submits
 * the change, and the view receives each reply.
 */
package com.cm.ylsf.ui.mine;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.SendMsgRes;

public interface ModifyPhoneContract {

    interface Presenter extends BasePresenter {

        void reqGetCode(String phoneNumber);


        void reqModifyPhone(String phoneNumber, String verCode);


    }

    interface View extends BaseView<Presenter> {


        void getIdentifyingCode(SendMsgRes res);

        void handleModifySuccess(int code, String message);


    }
}
