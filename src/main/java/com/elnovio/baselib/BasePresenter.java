package com.elnovio.baselib;

/**
 * The presenter side of every contract.
 */
public interface BasePresenter {
    /**
     * Detaches the view and disposes the requests still running.
     */
    void recycle();
}
