/*
 * Declares the callbacks for saving a delivery address: the presenter submits name, phone and
 * address, and the view handles success.
 */
package com.cm.ylsf.ui.mine.receive;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface ReceiveContract {

    interface View extends BaseView<Presenter> {
        void handleSuc();

    }

    interface Presenter extends BasePresenter {
        void updateAddress( String receivingUserName, String receivingPhone, String receivingAddress);
    }

}
