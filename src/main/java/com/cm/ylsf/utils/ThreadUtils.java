package com.cm.ylsf.utils;

import com.elnovio.baselib.utils.HandlerUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks on a background IO pool and reports their outcome on the main thread.
 */
public class ThreadUtils {
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ThreadUtils-io");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * doInBackground runs on the IO pool. Exactly one of onSuccess, onFail and onCancel follows,
     * on the main thread.
     */
    public static <T> void executeByIo(SimpleTask<T> task) {
        IO_POOL.execute(task::run);
    }

    public static abstract class SimpleTask<T> {
        private static final int NEW = 0;
        private static final int DONE = 1;
        private static final int CANCELLED = 2;

        private final AtomicInteger state = new AtomicInteger(NEW);

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        /**
         * Has no effect once a result has been delivered. Otherwise onCancel follows on the main
         * thread and any later result is dropped.
         */
        public void cancel() {
            if (state.compareAndSet(NEW, CANCELLED)) {
                HandlerUtil.getMainHandler().post(this::onCancel);
            }
        }

        public boolean isCanceled() {
            return state.get() == CANCELLED;
        }

        private void run() {
            if (state.get() != NEW) {
                return;
            }
            T result;
            try {
                result = doInBackground();
            } catch (Throwable t) {
                deliver(() -> onFail(t));
                return;
            }
            deliver(() -> onSuccess(result));
        }

        // The state changes on the main thread, so a cancel before delivery drops the result.
        private void deliver(Runnable callback) {
            HandlerUtil.getMainHandler().post(() -> {
                if (state.compareAndSet(NEW, DONE)) {
                    callback.run();
                }
            });
        }
    }
}
