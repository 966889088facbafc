/*
 * Pairs a presenter that requests version info for a given version type with a view that receives
 * the resulting VersionInfoRes.
 */
package com.cm.ylsf.ui.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.net.response.VersionInfoRes;

public interface MainContract {
    interface Presenter extends BasePresenter {
        void getVersion(int versionType);
    }

    interface View extends BaseView<Presenter> {
        void handleVersionInfo(VersionInfoRes versionInfoRes);
    }
}
