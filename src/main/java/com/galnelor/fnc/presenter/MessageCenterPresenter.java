/*
 * Backs the message center screen with six requests, each routed to view.getDataSuccess with a
 * fixed tag: 0 recent contact doctors, 1 system messages, 2 mark as read, 3 unread check, 4 answer
 * list, 5 finish treatment. Each callback counts only result id 200 as success and otherwise
 * toasts the server's result type. Network errors toast a generic error string after the base
 * error handling. The three list loads call showLoading first, while mark as read, unread check
 * and finish treatment run without it.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.ChatMsgParam;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.HttpExceptionEntity;
import com.galnelor.fnc.entity.response.QuestionDetailListEntity;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.interfaces.callback.SimpleMyCallBack;
import com.galnelor.fnc.interfaces.contract.MessageCenterContract;
import com.galnelor.fnc.ui.base.BaseCommonPresenter;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ToastUtil;

import rx.Subscription;

public class MessageCenterPresenter extends BaseCommonPresenter<MessageCenterContract.View> implements MessageCenterContract.Presenter {

    public MessageCenterPresenter(MessageCenterContract.View view) {
        super(view);
    }

    @Override
    public void getData(String patientFlow) {
        view.showLoading();
        Subscription subscription = mApiWrapper.getRecentContactDoctor(patientFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<RecentContactDoctorEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        // The toast goes through the ToastUtil singleton directly, not through the
                        // view, so the view is not told of network errors.
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(RecentContactDoctorEntity entity) {
                        // Only an exact id of 200 counts; for example, id 500 shows the entity's
                        // result type as a toast and skips the view.
                        if (entity.getResultId() == 200) {
                            view.getDataSuccess(entity, 0);
                        } else {
                            ToastUtil.getInstance().showShort(entity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getSysMessageList(String patientFlow, Integer pageIndex, Integer pageSize) {
        view.showLoading();
        Subscription subscription = mApiWrapper.getSysMessageList(patientFlow, pageIndex, pageSize)
                .subscribe(newMySubscriber(new SimpleMyCallBack<SystemMessageListEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(SystemMessageListEntity entity) {
                        if (entity.getResultId() == 200) {
                            // Changing any tag number here changes which branch of the view's
                            // handler receives the entity, so tags 0 to 5 must stay distinct.
                            view.getDataSuccess(entity, 1);
                        } else {
                            ToastUtil.getInstance().showShort(entity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void notifyReaded(ChatMsgParam param) {
        Subscription subscription = mApiWrapper.notifyReaded(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(BaseResponseEntity entity) {
                        if (entity.getResultId() == 200) {
                            view.getDataSuccess(entity, 2);
                        } else {
                            ToastUtil.getInstance().showShort(entity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void isContainUnReadMsg(String patientFlow) {
        Subscription subscription = mApiWrapper.isContainUnReadMsg(patientFlow)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ChatMsgEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(ChatMsgEntity entity) {
                        if (entity.getResultId() == 200) {
                            view.getDataSuccess(entity, 3);
                        } else {
                            ToastUtil.getInstance().showShort(entity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getAnswerList(String patientFlow, Integer pageIndex, Integer pageSize) {
        view.showLoading();
        Subscription subscription = mApiWrapper.getAnswerList(patientFlow, pageIndex, pageSize)
                .subscribe(newMySubscriber(new SimpleMyCallBack<QuestionDetailListEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(QuestionDetailListEntity entity) {
                        if (entity.getResultId() == 200) {
                            view.getDataSuccess(entity, 4);
                        } else {
                            ToastUtil.getInstance().showShort(entity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void finishTreatment(ChatMsgParam param) {
        Subscription subscription = mApiWrapper.finishTreatment(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<BaseResponseEntity>() {
                    @Override
                    public void onError(HttpExceptionEntity mHttpExceptionEntity) {
                        super.onError(mHttpExceptionEntity);
                        ToastUtil.getInstance().showShort(GlobalUtil.getInstance().getResString(R.string.request_data_error));
                    }

                    @Override
                    public void onNext(BaseResponseEntity entity) {
                        if (entity.getResultId() == 200) {
                            // A failed finish request is only toasted, so the view hears nothing
                            // when the id is not 200.
                            view.getDataSuccess(entity, 5);
                        } else {
                            ToastUtil.getInstance().showShort(entity.getResultType());
                        }
                    }
                }));
        mCompositeSubscription.add(subscription);
    }
}
