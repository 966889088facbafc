package com.cm.ylsf.ui.mine.auth;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

/**
 * Reports a completed share: the share type (W, WP or Q) and the shared link.
 */
public interface ShareContract {

    interface Presenter extends BasePresenter {
        void share(String shareType,String shareUrl);

    }

    interface View extends BaseView<Presenter> {

    }
}
