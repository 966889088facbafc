/*
 * Links the wallet screen to its presenter: the view asks for data through postWallet and receives
 * the response through handleWallet.
 */
package com.cm.ylsf.ui.wallet;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.WalletBean;

public interface WalletContract {
    // 定义activie中的业务逻辑实现
    interface Presenter extends BasePresenter {


         void postWallet();
    }

    // 通过Callback将结果回调给activity处理
    interface View extends BaseView<WalletContract.Presenter> {
        void handleWallet(WalletBean walletBean);
    }
}
