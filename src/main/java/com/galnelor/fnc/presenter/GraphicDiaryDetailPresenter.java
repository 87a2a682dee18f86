/*
 * Saves one graphic diary entry through Api.saveDailyMr while a progress indicator is shown. The
 * response body is typed as Object and ignored; only success or failure matters. Success tells the
 * view, shows a saved toast and broadcasts a BaseEvent with code 16711749. Failure tells the view
 * and shows the server's message as a toast.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.response.GraphicDiary;
import com.galnelor.fnc.interfaces.contract.GraphicDiaryDetailContract;
import com.galnelor.fnc.util.EventBusUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GraphicDiaryDetailPresenter extends BasePresenterImpl<GraphicDiaryDetailContract.View> implements GraphicDiaryDetailContract.Presenter {

    public GraphicDiaryDetailPresenter(GraphicDiaryDetailContract.View view) {
        super(view);
    }

    @Override
    public void saveGraphicDiary(GraphicDiary graphicDiary) {
        // Passes an empty string rather than null as the progress text.
        view.showProgress("");
        Api.getInstance().saveDailyMr(graphicDiary)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registers the save request with the base presenter on subscribe.
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        view.dismissProgress();
                        view.saveGraphicDiarySuccess();
                        view.toast("已保存");
                        // GraphicDiaryPresenter.deleteGraphicDiary posts an event with the same
                        // code, so any subscriber to it reacts to both saves and deletes.
                        EventBusUtils.sendEvent(new BaseEvent<GraphicDiary>(16711749));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // Progress is cleared before the failure callback, and the msg handed to
                        // onError becomes the toast text.
                        view.dismissProgress();
                        view.saveGraphicDiaryFail();
                        view.toast(msg);
                    }
                });
    }
}
