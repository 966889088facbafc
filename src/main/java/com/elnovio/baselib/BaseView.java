package com.elnovio.baselib;

/**
 * The view side of every contract. The presenter registers itself through setPresenter when it is
 * constructed, and clears it again in recycle().
 */
public interface BaseView<P> {
    void setPresenter(P presenter);

    void showError(int errorCode);

    /**
     * Called by the presenter when a request has finished, however it finished.
     */
    void completeRefresh();

    void showTip(String content);
}
