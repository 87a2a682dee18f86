/*
 * A generic presenter base that holds a view and an API wrapper and builds RxJava 1 subscribers
 * that route network results to a SimpleMyCallBack. Successful responses go through a token check
 * first. An expired token clears the login, resets JPush alias and tags and posts a login-status
 * event, while other responses go to the callback. Errors are mapped to toast messages by type,
 * and the view's loading indicator is hidden on completion or error. Calling unsubscribe marks the
 * shared CompositeSubscription as unsubscribed, which makes every subscriber from this presenter
 * drop later results.
 */
package com.galnelor.fnc.ui.base;

import android.net.ParseException;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.interfaces.BaseView;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.manager.LoginManager;
import com.galnelor.fnc.service.api.ApiWrapper;
import com.galnelor.fnc.service.exception.ResultException;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.NetworkUtil;
import com.galnelor.fnc.util.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * @Package: com.galnelor.fnc.ui.base
 * @ClassName: BaseCommonPresenter
 * @Description: Presenter基类
 */
public class BaseCommonPresenter<T extends BaseView> {

    /**
     * The view may stay null when the no-argument constructor is used, so every use below is
     * null-checked.
     */
    public T view;

    /**
     * Besides holding subscriptions, this serves as the flag that onNext checks. Once it is
     * unsubscribed it stays so, and results arriving later are ignored.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    protected ApiWrapper mApiWrapper = new ApiWrapper();

    public BaseCommonPresenter() {
    }

    public BaseCommonPresenter(T view) {
        this.view = view;
    }

    /**
     * 精简版 --> SimpleMyCallBack<T>
     * 对应传入的泛型参数 --> Subscriber<T>
     * 同步此操作时 --> 记得为每个类型都设置返回泛类型
     */

    protected <E> Subscriber newMySubscriber(SimpleMyCallBack onNext) {
        // Completion hides loading and then notifies the callback. RxJava does not call
        // onCompleted after onError, so on error only the onError branch below runs.
        return new Subscriber<E>() {

            @Override
            public void onCompleted() {
                if (view != null) {
                    view.hideLoading();
                }
                onNext.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                try {
                    // HTTP 401 and 403 show the permission message, and every other HTTP status
                    // shows the server error message. None of these reach the callback.
                    if (e instanceof HttpException) {//HTTP错误
                        HttpException httpException = (HttpException) e;
                        switch (httpException.code()) {
                            case 403:
                            case 401:
                                ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.permission_error));
                                break;
                            default:
                                ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.server_error));
                                break;
                        }

                    } else if (e instanceof ResultException) {//服务器返回的错误
                        // The error body is parsed with Gson into HttpExceptionEntity. An
                        // IOException from reading the body is printed and otherwise ignored,
                        // leaving no toast and no callback.
                        try {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            String bodyStr = body.string();
                            Gson gson = new Gson();
                            HttpExceptionEntity mHttpExceptionEntity = gson.fromJson(bodyStr,
                                    HttpExceptionEntity.class);
                            // The callback's onError is only invoked here, and only when the
                            // parsed entity carries a resultType. Every other error path reports
                            // through toasts alone.
                            if (mHttpExceptionEntity != null && mHttpExceptionEntity.getResultType() != null) {
                                ToastUtil.getInstance().showShort(mHttpExceptionEntity.getResultType());
                                onNext.onError(mHttpExceptionEntity);
                            }
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }

                    } else if (e instanceof JsonParseException || e instanceof JSONException
                            || e instanceof ParseException) {//解析错误
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.data_parse_error));

                    } else {
                        // Any error not matched above is reported as a lost connection if the
                        // device is offline, and as a server error otherwise.
                        if (!NetworkUtil.getInstance().isNetConnected(MyApplication.getApplication())) {
                            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.network_not_connect));
                        } else {
                            ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.server_error));
                        }
                    }
                    if (view != null) {
                        view.hideLoading();
                    }
                } catch (Exception exception) {
                    if (view != null) {
                        view.hideLoading();
                    }
                    exception.printStackTrace();
                }
            }

            @Override
            public void onNext(E t) {
                // Results arriving after unsubscribe() are discarded without a toast or a
                // callback.
                if (!mCompositeSubscription.isUnsubscribed()) {
                    // Every result type E must be a BaseResponseEntity, because any other type
                    // fails this cast.
                    BaseResponseEntity baseResponseEntity = (BaseResponseEntity) t;
                    // On a token error the callback's onNext is skipped. The server's resultType
                    // is shown, the stored user info is cleared and the login-status event is
                    // sent.
                    if (baseResponseEntity.isTokenError()) {//Token过期
                        ToastUtil.getInstance().showShort(baseResponseEntity.getResultType());
                        LoginManager.getInstance().clearUserInfo(MyApplication.getApplication().getApplicationContext());
                        // JPush is passed an empty alias and null tags after the user info is
                        // cleared.
                        JPushInterface.setAliasAndTags(MyApplication.getApplication().getApplicationContext(),
                                "", null, null);
                        //发送登录状态变更事件
                        EventBusUtils.sendEvent(new BaseEvent<>(65286,
                                new LoginStatus(2)));
                    } else {
                        onNext.onNext(t);
                    }
                }
            }
        };
    }

    //取消订阅
    public void unsubscribe() {
        // This is typically called when the view goes away. It is irreversible for this presenter,
        // because subscribers created afterwards also see isUnsubscribed as true.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
