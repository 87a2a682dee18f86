package com.galnelor.fnc.base.retrofit;

import android.content.Intent;

import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.home.MainActivity;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Checks the answer envelope. Code 200 hands data to onSuccess; any other code, and any failure,
 * goes to onError(msg, code), whose base form toasts the message. Code 401 (token expired) also
 * logs the user out (the LoginStatusEvent) and opens the code login over the main screen.
 * Failures without an answer use NETWORK_ERROR (no connection) or OTHER_ERROR.
 */
public abstract class BaseObserver<T> implements Observer<BaseRespose<T>> {

    public static final int NETWORK_ERROR = 65281;
    public static final int OTHER_ERROR = 65282;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseRespose<T> resp) {
        if (resp.isSuccess()) {
            onSuccess(resp.getData());
        } else {
            onFailure(resp.getMsg(), resp.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("BaseObserver", "request failed: " + e);
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            onFailure("服务器异常(" + he.code() + ")", he.code());
        } else if (e instanceof IOException) {
            onFailure("网络连接失败，请检查网络", NETWORK_ERROR);
        } else {
            onFailure("数据异常，请稍后重试", OTHER_ERROR);
        }
    }

    @Override
    public void onComplete() {
    }

    private void onFailure(String msg, int code) {
        if (code == BaseRespose.TOKEN_EXPIRED) {
            tokenExpired();
        }
        onError(msg, code);
    }

    private static void tokenExpired() {
        MyApplication app = MyApplication.getApplication();
        // Several requests may fail together: only the first one, while still logged in, acts.
        if (app == null || !AccountManager.getInstance().isLogin(app)) {
            return;
        }
        AccountManager.getInstance().logout(app);
        Intent main = new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivities(new Intent[]{main, new Intent(app, VerifyCodeLoginActivity.class)});
    }

    protected abstract void onSuccess(T data);

    protected void onError(String msg, int code) {
        if (StringUtils.isNotEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }
}
