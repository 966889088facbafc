/*
 * Pairs the settings view and presenter: the presenter deregisters the account and the view reacts
 * to its success.
 */
package com.cm.ylsf.ui.mine.setting;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface SettingContract  {
    interface View extends BaseView<Presenter> {
        void handleSuccess();
    }

    interface Presenter extends BasePresenter {
        void getZhuxiao();
    }


}
