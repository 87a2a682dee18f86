/*
 * Reads, resumes and exits a queue entry through Api and reports to PatientQueueContract.View.
 * Each request registers its Disposable through addDisposable when subscribed, applies
 * RxSchedulers.io_main and is handled by a BaseObserver. Reading and resuming show progress, and
 * on success pass the queue info taken from the returned QueueInfoEntity before dismissing it.
 * Exiting shows no progress; on success it tells the view and posts two BaseEvents, 65319 then
 * 65320, through EventBusUtils.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.QueueParam;
import com.galnelor.fnc.entity.response.QueueInfoEntity;
import com.galnelor.fnc.interfaces.contract.PatientQueueContract;
import com.galnelor.fnc.util.EventBusUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PatientQueuePresenter extends BasePresenterImpl<PatientQueueContract.View>
    implements PatientQueueContract.Presenter{
    public PatientQueuePresenter(PatientQueueContract.View view) {
        super(view);
    }

    @Override
    public void getQueueInfo(String orderEid, String useeid) {
        view.showProgress("");
        Api.getInstance().getQueueInfo(orderEid, useeid)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<QueueInfoEntity>io_main())
                .subscribe(new BaseObserver<QueueInfoEntity>() {
                    @Override
                    protected void onSuccess(QueueInfoEntity data) {
                        view.getQueueInfoSuccess(data.getQueueInfo());
                        view.dismissProgress();
                    }

                    @Override
                    protected void onError(String code, int tag) {
                        super.onError(code, tag);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void queueResume(QueueParam queueParam) {
        view.showProgress("");
        Api.getInstance().queueResume(queueParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<QueueInfoEntity>io_main())
                .subscribe(new BaseObserver<QueueInfoEntity>() {
                    @Override
                    protected void onSuccess(QueueInfoEntity data) {
                        view.queueResumeSuccess(data.getQueueInfo());
                        view.dismissProgress();
                    }

                    @Override
                    protected void onError(String code, int tag) {
                        super.onError(code, tag);
                        view.dismissProgress();
                    }
                });
    }

    @Override
    public void queueExit(QueueParam queueParam) {
        Api.getInstance().queueExit(queueParam)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new BaseObserver<BaseRespose>() {
                    @Override
                    protected void onSuccess(BaseRespose data) {
                        view.queueExitSuccess();
                        // Both events are sent after queueExitSuccess, in this order.
                        EventBusUtils.sendEvent(new BaseEvent<>(65319));
                        EventBusUtils.sendEvent(new BaseEvent<>(65320));
                    }

                    @Override
                    protected void onError(String code, int tag) {
                        super.onError(code, tag);
                    }
                });
    }
}
