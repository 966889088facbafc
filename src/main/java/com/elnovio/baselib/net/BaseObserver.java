package com.elnovio.baselib.net;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cm.ylsf.ui.login.LoginActivity;
import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.net.response.BaseRes;
import com.elnovio.baselib.utils.ContextConfigs;
import com.elnovio.baselib.utils.SPUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps its subscription in the presenter's CompositeDisposable, so recycle() ends it, and hands
 * each answer to onSuccess, but for code 401 (the login has ended, e.g. the account logged in on
 * another device): then the user is logged out and LoginActivity tells why.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private final CompositeDisposable compositeDisposable;

    public BaseObserver(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseRes && ((BaseRes) t).getCode() == 401) {
            // Only while a user is stored, so that several such answers open one login screen.
            if (ContextConfigs.getInstance().getUserInfo() != null) {
                // what logout on the settings screen does
                SPUtils.clear();
                Context context = ContextConfigs.getInstance().getAppContext();
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BaseActivity.ACTION_FINISH));
                context.startActivity(new Intent(context, LoginActivity.class).putExtra("kicked", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
