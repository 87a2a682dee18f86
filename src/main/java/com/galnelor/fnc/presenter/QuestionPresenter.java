/*
 * Drives the question screens for a view that follows QuestionContract: loading pre-info, creating
 * a question, listing and detailing questions, appending content and setting the daily-record
 * visibility flag. Each network method starts one Api call, registers it with addDisposable, and
 * answers only through view callbacks. The methods signal progress in different ways. Some show a
 * progress dialog, the list and detail loaders end with requestDataFinish and a page state, and
 * submitQuestionCon shows nothing. On failure, the page-state loaders choose between a
 * network-error page for code 65281 and a generic error page.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.AppendQuestionParam;
import com.galnelor.fnc.entity.request.CreateQuestionParam;
import com.galnelor.fnc.entity.request.QuestionVisitReqParam;
import com.galnelor.fnc.entity.request.SaveIsShowDailyParam;
import com.galnelor.fnc.entity.response.CreateConsultRespEntity;
import com.galnelor.fnc.entity.response.QuestionDetailRespEntity;
import com.galnelor.fnc.entity.response.QuestionListRespEntity;
import com.galnelor.fnc.entity.response.QuestionPreInfoRespEntity;
import com.galnelor.fnc.interfaces.contract.QuestionContract;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtils;

public class QuestionPresenter extends BasePresenterImpl<QuestionContract.View> implements QuestionContract.Presenter {
    public QuestionPresenter(QuestionContract.View view) {
        super(view);
    }

    @Override
    public void getDoctorList(String doctorId) {
        view.getDoctorListSuccess(null);
    }

    @Override
    public void saveIsShowDaily(SaveIsShowDailyParam param) {
        // The progress indicator is dismissed on both outcomes below, before any toast or callback
        // runs.
        view.showProgress("");
        Api.getInstance().putDailyMrFlag(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(Object respose) {
                        view.dismissProgress();
                        // Only a flag of "N" adds the long toast. "Y" or any other value goes
                        // straight to saveIsShowDailySuccess.
                        if (StringUtils.equals("N",param.getDailyMrFlag())){
                            ToastUtils.showLong("医生已无法查看病程记录");
                        }
                        view.saveIsShowDailySuccess();
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        view.dismissProgress();
                        // Unlike most failure paths in this class, the error message passed to
                        // onError is shown to the user here.
                        view.toast(errorMsg);
                    }
                });
    }

    @Override
    public void getQuestionPreInfo(String patientId, String toDoctorId) {
        // This method combines a progress dialog with page states: on success the page switches to
        // the success state before the data callback runs.
        view.showProgress("");
        Api.getInstance().getQuestionPreInfo(patientId,toDoctorId)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<QuestionPreInfoRespEntity>() {
                    @Override
                    protected void onSuccess(QuestionPreInfoRespEntity respose) {
                        view.dismissProgress();
                        view.showSucessPage();
                        view.getQuestionPreInfoSuccess(respose);
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        view.dismissProgress();
                        // Code 65281 (no connection) selects the network-error page. Any other
                        // code gets the generic error page.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                            return;
                        }
                        view.showErrorPage();
                    }
                });
    }

    @Override
    public void createQuestion(CreateQuestionParam param) {
        view.showProgress("");
        Api.getInstance().createQuestion(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<CreateConsultRespEntity>() {
                    @Override
                    protected void onSuccess(CreateConsultRespEntity respose) {
                        // createQuestionFinish runs after either outcome, and after
                        // createQuestionSuccess on success, so the view can treat it as the one
                        // callback that follows every completed createQuestion call.
                        view.dismissProgress();
                        // Only the getQuestionInfo() part of the response is passed on.
                        view.createQuestionSuccess(respose.getQuestionInfo());
                        view.createQuestionFinish();
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        view.dismissProgress();
                        view.createQuestionFinish();
                    }
                });
    }

    @Override
    public void getQuestionList(QuestionVisitReqParam param, int type) {
        // No progress dialog is shown here; requestDataFinish on both paths ends the view's
        // loading state instead. type is not sent with the request. It is only passed back to the
        // view and checked below.
        Api.getInstance().questionList(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<QuestionListRespEntity>() {
                    @Override
                    protected void onSuccess(QuestionListRespEntity respose) {
                        view.showSucessPage();
                        view.requestDataFinish();
                        view.getQuestionListSuccess(respose,type);
                        // The empty page is checked only when type is 65281, and only after
                        // getQuestionListSuccess has run, so it replaces the success page set
                        // above. For example, type 65281 with an empty list shows the empty page,
                        // while any other type with an empty list keeps the success page.
                        if (type == 65281){
                            if (CollectionUtils.isEmpty(respose.getQuestionList())){
                                view.showEmptyPage();
                            }
                        }
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        view.requestDataFinish();
                        // Code 65281 (no connection) goes to the network-error page, every other
                        // code to the generic error page, after requestDataFinish has already run.
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                            return;
                        }
                        view.showErrorPage();
                    }
                });
    }

    @Override
    public void getQuestionDetail(String patientId, String toDoctorId) {
        Api.getInstance().questionDetail(patientId,toDoctorId)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<QuestionDetailRespEntity>() {
                    @Override
                    protected void onSuccess(QuestionDetailRespEntity respose) {
                        // This follows the same order as the list loader: success page, then
                        // requestDataFinish, then the data callback. Failures use the same 65281
                        // split.
                        view.showSucessPage();
                        view.requestDataFinish();
                        view.getQuestionDetailSuccess(respose);
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        view.requestDataFinish();
                        if (code == 65281) {
                            view.showNetWorkErrorPage();
                            return;
                        }
                        view.showErrorPage();
                    }
                });
    }

    @Override
    public void submitQuestionCon(AppendQuestionParam param) {
        // This call shows no progress and calls nothing on the view when it fails, so
        // submitQuestionConSuccess is the only signal the view receives.
        Api.getInstance().submitQuestionCon(param)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<BaseRespose>() {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        view.submitQuestionConSuccess();
                    }
                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                    }
                });
    }
}
