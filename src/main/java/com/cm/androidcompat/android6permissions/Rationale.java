package com.cm.androidcompat.android6permissions;

/**
 * A request held back to explain it first: resume() asks the system, cancel() reports the
 * request as failed.
 */
public interface Rationale {
    void resume();

    void cancel();
}
