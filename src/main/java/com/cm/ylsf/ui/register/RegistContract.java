/*
 * Pairs the registration presenter with its view: reqPhoneRegist answers through
 * handleCheckPhoneNum, reqGetCode through getIdentifyingCode, and reqRegist through handleRegist.
 */
package com.cm.ylsf.ui.register;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.RegisterRes;
import com.elnovio.baselib.net.response.SendMsgRes;

public interface RegistContract {

    interface Presenter extends BasePresenter {
        void reqGetCode(String phoneNum);

        /**
         * version is the app version from the caller; RegistPresenter adds the device details
         * itself.
         */
        void reqRegist(String phoneNum, String password, String code, String version);

        void reqPhoneRegist(String phoneNum);
    }


    interface View extends BaseView<Presenter> {
        /**
         * 获取验证码
         * @param msgRes
         */
        void getIdentifyingCode(SendMsgRes msgRes);

        /**
         * 注册
         * @param registerRes
         */
        void handleRegist(RegisterRes registerRes);

        /**
         * 检测手机号
         * @param hasReg
         */
        void handleCheckPhoneNum(boolean hasReg);
    }
}
