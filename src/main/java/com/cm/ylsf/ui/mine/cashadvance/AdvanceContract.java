/*
 * Declares the withdrawal contract: the presenter submits an amount string, and the view receives
 * the raw server response in handleSuc.
 */
package com.cm.ylsf.ui.mine.cashadvance;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.BaseRes;

public interface AdvanceContract {

    interface Presenter extends BasePresenter {

        void withDraw(String amount);

    }

    interface View extends BaseView<Presenter> {

        void handleSuc(BaseRes baseRes);
    }
}
