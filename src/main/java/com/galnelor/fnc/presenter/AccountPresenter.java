/*
 * Drives account actions for an AccountContract.View: refreshing a token, logging out, and
 * changing, resetting or setting a password. Each method calls one Api endpoint, passes its
 * subscription to addDisposable from BasePresenterImpl, applies RxSchedulers.io_main, and reports
 * through a BaseObserver whose onError first runs the base handling. Every method except
 * refreshToken shows a progress indicator before the request and dismisses it on both success and
 * failure.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.response.ChangeTokenRespEntity;
import com.galnelor.fnc.interfaces.contract.AccountContract;
import com.galnelor.fnc.util.ResUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AccountPresenter extends BasePresenterImpl<AccountContract.View> implements AccountContract.Presenter {

    public AccountPresenter(AccountContract.View view) {
        super(view);
    }

    @Override
    public void refreshToken(String oldToken) {
        Api.getInstance().changeToken(oldToken).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The subscription goes to addDisposable as soon as it starts, before any result
                // can arrive.
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<ChangeTokenRespEntity>io_main()).subscribe(new BaseObserver<ChangeTokenRespEntity>() {
            @Override
            protected void onSuccess(ChangeTokenRespEntity model) {
                // The callback runs after the request returns, so view is rechecked here rather
                // than assumed from the time of the call.
                if (view != null) {
                    view.refreshTokenSucess(model);
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                if (view != null) {
                    // The view receives only the error code; the message is left to the base
                    // onError.
                    view.refreshTokenError(code);
                }
            }
        });
    }

    @Override
    public void logout(String userId) {
        // This call uses view without a null check, so a view must be attached when logout is
        // called; only the callbacks guard against null.
        view.showProgress(null);
        Api.getInstance().patLogout(userId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<BaseRespose>io_main()).subscribe(new BaseObserver<BaseRespose>() {
            @Override
            protected void onSuccess(BaseRespose model) {
                if (view != null) {
                    view.dismissProgress();
                    // A successful logout only hides progress and shows a resource string; the
                    // view gets no separate success callback.
                    view.toast(ResUtils.getText(R.string.str_logout_success));
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                if (view != null) {
                    view.dismissProgress();
                }
            }
        });
    }

    @Override
    public void modPassword(ModPasswordParam param) {
        view.showProgress("");
        Api.getInstance().modPassword(param).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<BaseRespose>io_main()).subscribe(new BaseObserver<BaseRespose>() {
            @Override
            protected void onSuccess(BaseRespose model) {
                if (view != null) {
                    // Toast, then dismiss, then modPasswordSuccess, so the success callback runs
                    // after the progress indicator is gone.
                    view.toast("修改成功");
                    view.dismissProgress();
                    view.modPasswordSuccess();
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                if (view != null) {
                    view.dismissProgress();
                }
            }
        });
    }

    @Override
    public void forgetPassword(ModPasswordParam param) {
        // Uses the same ModPasswordParam and the same toast text as modPassword; only the endpoint
        // and the view callback differ.
        view.showProgress("");
        Api.getInstance().forgetPassword(param).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<BaseRespose>io_main()).subscribe(new BaseObserver<BaseRespose>() {
            @Override
            protected void onSuccess(BaseRespose model) {
                if (view != null) {
                    view.toast("修改成功");
                    view.dismissProgress();
                    view.forgetPasswordSuccess();
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                if (view != null) {
                    view.dismissProgress();
                }
            }
        });
    }

    @Override
    public void setPassword(ModPasswordParam param) {
        view.showProgress("");
        Api.getInstance().setPassword(param).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).compose(RxSchedulers.<BaseRespose>io_main()).subscribe(new BaseObserver<BaseRespose>() {
            @Override
            protected void onSuccess(BaseRespose model) {
                if (view != null) {
                    // Same order as the other password calls: toast, dismiss, then the success
                    // callback.
                    view.toast("密码设置成功");
                    view.dismissProgress();
                    view.setPasswordSuccess();
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                if (view != null) {
                    // On failure only progress is dismissed; any message to the user comes from
                    // the base onError.
                    view.dismissProgress();
                }
            }
        });
    }

}
