/*
 * Drives the online-visit screen by sending each request through Api.getInstance() and reporting
 * the result to the shared view. Every method follows the same path: it subscribes to the Api
 * call, hands the subscription to addDisposable, applies RxSchedulers.io_main(), and then handles
 * the outcome in a BaseObserver whose onError calls super.onError before any view cleanup. The
 * view inherited from BasePresenterImpl is the only state the methods share, and none of them
 * depends on another having run first. Each method that opens a progress indicator with
 * showProgress closes it with dismissProgress on both success and error.
 */
package com.galnelor.fnc.presenter;

import com.galnelor.fnc.api.Api;
import com.galnelor.fnc.base.BasePresenterImpl;
import com.galnelor.fnc.base.retrofit.BaseObserver;
import com.galnelor.fnc.base.retrofit.RxSchedulers;
import com.galnelor.fnc.entity.request.AppendQuestionParam;
import com.galnelor.fnc.entity.request.ConfirmVisitRecipeReqParam;
import com.galnelor.fnc.entity.request.CreateVisitReqParam;
import com.galnelor.fnc.entity.request.SaveIsShowDailyParam;
import com.galnelor.fnc.entity.response.CreateConsultRespEntity;
import com.galnelor.fnc.entity.response.VisitAdviceRecipe;
import com.galnelor.fnc.entity.response.VisitChatDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitChatSendRespEntity;
import com.galnelor.fnc.entity.response.VisitDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitRecipeListRespEntity;
import com.galnelor.fnc.interfaces.contract.OnlineVisitContract;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class OnlineVisitPresenter extends BasePresenterImpl<OnlineVisitContract.View> implements OnlineVisitContract.Presenter {

    /**
     * Hands the view to BasePresenterImpl, which holds the view field that every callback below
     * uses.
     */
    public OnlineVisitPresenter(OnlineVisitContract.View view) {
        super(view);
    }

    @Override
    public void getAdviceMedList(String patientFlow,String questionFlow) {

        // No progress indicator is shown here, so on success the view is told the load finished,
        // switched to the success page and then given the whole entity. On error only
        // requestDataComplete runs, and the current page is left as it is.
        Api.getInstance().getAdviceMedList(patientFlow,questionFlow)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the request is subscribed, before any result arrives, so the
                        // Disposable is registered with the presenter while the call is still in
                        // flight.
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<VisitRecipeListRespEntity>io_main())
                .subscribe(new BaseObserver<VisitRecipeListRespEntity>() {
                    @Override
                    protected void onSuccess(VisitRecipeListRespEntity entity) {
                        view.requestDataComplete();
                        view.showSucessPage();
                        view.getAdviceMedListSuccess(entity);
                    }

                    @Override
                    protected void onError(String message,int code) {
                        // The base observer's error handling runs first; this override only adds
                        // the view's load-complete signal.
                        super.onError(message,code);
                        view.requestDataComplete();
                    }
                });

    }

    @Override
    public void saveIsShowDaily(final SaveIsShowDailyParam param) {
        // An empty message is passed, so the progress indicator opens with no text of its own.
        view.showProgress("");
        Api.getInstance().putDailyMrFlag(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<Object>io_main())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        view.dismissProgress();
                        // The toast, saying the doctor can no longer view the course records,
                        // appears only when the flag being saved is exactly "N"; any other value
                        // skips it. For that reason param is final, so the anonymous observer can
                        // read it.
                        if (StringUtils.equals("N", param.getDailyMrFlag())) {
                            ToastUtils.showLong("医生已无法查看病程记录");
                        }
                        // Runs whatever the flag value is, after the optional toast.
                        view.saveIsShowDailySuccess();
                    }

                    @Override
                    protected void onError(String message,int code) {
                        super.onError(message,code);
                        view.dismissProgress();
                        // Unlike the other methods here, the error message is also shown to the
                        // user.
                        view.toast(message);
                    }
                });
    }

    @Override
    public void createVisit(CreateVisitReqParam param) {
        view.showProgress("");
        Api.getInstance().createVisit(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<CreateConsultRespEntity>io_main())
                .subscribe(new BaseObserver<CreateConsultRespEntity>() {
                    @Override
                    protected void onSuccess(CreateConsultRespEntity entity) {
                        // Only the question info from the response reaches the view.
                        // createVisitFinish follows on success and is also called on error, so the
                        // view receives it in both outcomes.
                        view.createVisitSuccess(entity.getQuestionInfo());
                        view.createVisitFinish();
                        view.dismissProgress();
                    }

                    @Override
                    protected void onError(String message,int code) {
                        super.onError(message,code);
                        view.dismissProgress();
                        view.createVisitFinish();
                    }
                });



    }

    @Override
    public void getVisitDetail(String patientFlow,String questionFlow) {

        Api.getInstance().getVisitDetail(patientFlow,questionFlow)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<VisitDetailRespEntity>io_main())
                .subscribe(new BaseObserver<VisitDetailRespEntity>() {
                    @Override
                    protected void onSuccess(VisitDetailRespEntity entity) {
                        // When view is null, a successful response changes nothing; the error path
                        // below has no such check.
                        if(view!=null){
                            view.requestDataComplete();
                            view.showSucessPage();
                            view.getVisitDetailSuccess(entity);
                        }
                    }

                    @Override
                    protected void onError(String message,int code) {
                        super.onError(message,code);
                        view.requestDataComplete();
                    }
                });

    }

    @Override
    public void getVisitChatDetail(String patientFlow,String questionFlow, String registerFlow, int pageNum,final int tag) {

        // pageNum is sent to the server, but tag is not. It is final so the observer can pass it
        // back unchanged with the result, which tells the view which request the page of chat
        // belongs to.
        Api.getInstance().getVisitChatDetail(patientFlow,questionFlow,registerFlow, pageNum)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<VisitChatDetailRespEntity>io_main())
                .subscribe(new BaseObserver<VisitChatDetailRespEntity>() {
                    @Override
                    protected void onSuccess(VisitChatDetailRespEntity entity) {
                        view.requestDataComplete();
                        view.getVisitChatDetailSuccess(entity,tag);
                        // dismissProgress is called on both outcomes even though this method does
                        // not call showProgress itself.
                        view.dismissProgress();
                    }

                    @Override
                    protected void onError(String message,int code) {
                        super.onError(message,code);
                        view.dismissProgress();
                        view.requestDataComplete();
                    }
                });

    }

    @Override
    public void submitVisitCon(AppendQuestionParam param) {

        // Sends the appended question with no progress indicator, and only the success path
        // reaches the view.
        Api.getInstance().submitVisitCon(param)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<VisitChatSendRespEntity>io_main())
                .subscribe(new BaseObserver<VisitChatSendRespEntity>() {
                    @Override
                    protected void onSuccess(VisitChatSendRespEntity entity) {
                        // Only the chat detail from the response is passed on.
                        view.submitVisitConSuccess(entity.getChatDetail());
                    }

                    @Override
                    protected void onError(String message,int code) {
                        // The override only delegates to the base observer, so a failed send
                        // changes nothing in the view.
                        super.onError(message,code);
                    }
                });

    }

    @Override
    public void confirmAdviceRecipe(ConfirmVisitRecipeReqParam param) {

        // The request object is split into its patient, question and register flows, because the
        // Api call takes them separately. The reply is read as the same type that submitVisitCon
        // uses.
        Api.getInstance().confirmAdviceRecipe(param.getPatientFlow(), param.getQuestionFlow(), param.getRegisterFlow())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<VisitChatSendRespEntity>io_main())
                .subscribe(new BaseObserver<VisitChatSendRespEntity>() {
                    @Override
                    protected void onSuccess(VisitChatSendRespEntity entity) {
                        // As in submitVisitCon, only the chat detail reaches the view, and a
                        // failure leaves the view untouched.
                        view.confirmAdviceRecipeSuccess(entity.getChatDetail());
                    }

                    @Override
                    protected void onError(String message,int code) {
                        super.onError(message,code);
                    }
                });

    }

    @Override
    public void visitRecipeList(String patientFlow, String questionFlow) {
        view.showProgress("");
        Api.getInstance().visitRecipeList(patientFlow, questionFlow)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(RxSchedulers.<VisitRecipeListRespEntity>io_main())
                .subscribe(new BaseObserver<VisitRecipeListRespEntity>() {
                    @Override
                    protected void onSuccess(VisitRecipeListRespEntity entity) {
                        // The page shown depends on the list: a list that CollectionUtils treats
                        // as empty switches to the empty page, and any other list switches to the
                        // success page. In both cases the list is still passed to
                        // visitRecipeListSuccess, and the progress indicator is closed last.
                        List<VisitAdviceRecipe>recipeList = entity.getRecipeList();
                        if(CollectionUtils.isEmpty(recipeList)){
                            view.showEmptyPage();
                        }else{
                            view.showSucessPage();
                        }
                        view.visitRecipeListSuccess(recipeList);
                        view.dismissProgress();
                    }

                    @Override
                    protected void onError(String message,int code) {
                        super.onError(message,code);
                        // The progress indicator is closed before the error page is chosen from
                        // the code.
                        view.dismissProgress();
                        // Only code 65281 (no connection) leads to the network error page. Every
                        // other code shows the general error page.
                        if (code==65281){
                            view.showNetWorkErrorPage();
                        }else{
                            view.showErrorPage();
                        }
                    }
                });

    }


}
