/*
 * Turns each ApiService call into an RxJava 1 Observable that makes its request on the io
 * scheduler and delivers its result, or its error, on the Android main thread. Every public method
 * passes its arguments unchanged to one service method and runs the returned Observable through
 * onMain; sometimes the wrapper's method name differs from the service's. An instance holds one
 * service proxy taken from Api.getService(), while the main-thread scheduler is static and shared.
 * No request starts until the caller subscribes, and each new subscription to a returned
 * Observable makes its own request.
 */
package com.galnelor.fnc.service.api;

import android.os.Handler;
import android.os.Looper;

import com.galnelor.fnc.entity.request.AdjustCartAmountParam;
import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.request.CartForRecipeParam;
import com.galnelor.fnc.entity.request.ChangeRecipeInfoRequestParams;
import com.galnelor.fnc.entity.request.ChatMsgParam;
import com.galnelor.fnc.entity.request.CheckVerityCodeParam;
import com.galnelor.fnc.entity.request.ConsultationParam;
import com.galnelor.fnc.entity.request.DeleteCartParam;
import com.galnelor.fnc.entity.request.DiagnoseParam;
import com.galnelor.fnc.entity.request.FavoriteDoctorParam;
import com.galnelor.fnc.entity.request.IllnessDescriptionParam;
import com.galnelor.fnc.entity.request.LinkPatientParam;
import com.galnelor.fnc.entity.request.MedForRecipeParam;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.request.OrderCommitInfoParam;
import com.galnelor.fnc.entity.request.OrderCommitParam;
import com.galnelor.fnc.entity.request.PersonInfoParam;
import com.galnelor.fnc.entity.request.SearchParam;
import com.galnelor.fnc.entity.request.UploadMrParam;
import com.galnelor.fnc.entity.request.VerityCodeParam;
import com.galnelor.fnc.entity.response.AdsPopInfo;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.ChangeOrderInfoEntity;
import com.galnelor.fnc.entity.response.ChangeRecipeInfoEntity;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.CommitOrderEntity;
import com.galnelor.fnc.entity.response.ConsultDetailListEntity;
import com.galnelor.fnc.entity.response.ConsultListEntity;
import com.galnelor.fnc.entity.response.DepartmentInfoEntity;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.entity.response.DoctorInfoEntity;
import com.galnelor.fnc.entity.response.DrugStoreListEntity;
import com.galnelor.fnc.entity.response.HealthRecordEntity;
import com.galnelor.fnc.entity.response.HosAndDocListEntity;
import com.galnelor.fnc.entity.response.MedDetailsEntity;
import com.galnelor.fnc.entity.response.MedicineFaqEntity;
import com.galnelor.fnc.entity.response.MedicineListEntity;
import com.galnelor.fnc.entity.response.OrderInfoEntity;
import com.galnelor.fnc.entity.response.PatientInfoEntity;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.entity.response.PatientLinkEntity;
import com.galnelor.fnc.entity.response.PersonalCenterEntity;
import com.galnelor.fnc.entity.response.QuestionDetailListEntity;
import com.galnelor.fnc.entity.response.QuestionEntity;
import com.galnelor.fnc.entity.response.QuestionPayFinishEntity;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.RecipeDetail2Entity;
import com.galnelor.fnc.entity.response.RecipeDetailEntity;
import com.galnelor.fnc.entity.response.RecipeEntity;
import com.galnelor.fnc.entity.response.RecipeListEntity;
import com.galnelor.fnc.entity.response.RecipePayFinishEntity;
import com.galnelor.fnc.entity.response.RecipeResultEntity;
import com.galnelor.fnc.entity.response.RefreshTokenRespEntity;
import com.galnelor.fnc.entity.response.RegisterPayInfoEntity;
import com.galnelor.fnc.entity.response.ScheduleInfoListEntity;
import com.galnelor.fnc.entity.response.SearchResultEntity;
import com.galnelor.fnc.entity.response.SeekDoctorListEntity;
import com.galnelor.fnc.entity.response.ShopCartEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.entity.response.TreatInfoEntity;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.entity.response.UploadMrEntity;
import com.galnelor.fnc.entity.response.VerifyInfoEntity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The older presenters' calls to the older API (service/api/ApiService): each request runs on the
 * io scheduler and its answer arrives on the main thread.
 */
public class ApiWrapper {

    /**
     * Schedulers.from needs an Executor; the method reference makes its execute post each Runnable
     * to a Handler on the main Looper, so every emission scheduled here runs on the UI thread. It
     * is built once, when the class loads, and Looper.getMainLooper() can be read from any thread,
     * so it works the same when the class is first loaded off the main thread.
     */
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    /**
     * Each ApiWrapper gets its own proxy from retrofit.create, while the Retrofit behind it, with
     * its base URL and RxJava call adapter, is the one static instance in Api.
     */
    private final ApiService service = Api.getService();

    /**
     * subscribeOn moves the subscription, and with it the blocking HTTP call made by the RxJava 1
     * adapter, onto the io thread pool; observeOn then hands onNext, onError and onCompleted to
     * MAIN. Without observeOn the subscriber would run on an io thread and any view update it
     * makes would throw; without subscribeOn a subscription from the main thread would make the
     * request there, which Android rejects. For example, a presenter that subscribes on the main
     * thread gets its entity back on the main thread after the call finishes on an io thread.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(MAIN);
    }

    /**
     * The wrapper applies no check to the returned body, so whatever status it reports comes
     * through onNext; non-2xx HTTP replies and network or parse failures reach onError through
     * Retrofit's adapter.
     */
    public Observable<BaseResponseEntity> adjustCartAmount(AdjustCartAmountParam param) {
        return onMain(service.adjustCartAmount(param));
    }

    public Observable<AdsPopInfo> getAdsPopInfo(String patientFlow) {
        return onMain(service.getAdsPopInfo(patientFlow));
    }

    public Observable<RecipeResultEntity> cartForRecipe(CartForRecipeParam param) {
        return onMain(service.cartForRecipe(param));
    }

    /**
     * Sends the prepared part as is; the caller builds the MultipartBody.Part, including its form
     * name and media type, and the wrapper adds no check on size or type.
     */
    public Observable<UploadImgEntity> uploadQuestionImg(String patientFlow, MultipartBody.Part file) {
        return onMain(service.uploadQuestionImg(patientFlow, file));
    }

    /**
     * pageIndex and pageSize are boxed Integers passed through untouched, as in the other paged
     * calls below; the wrapper neither checks their range nor tracks which page was last asked
     * for, so paging state lives with the caller.
     */
    public Observable<DepartmentInfoEntity> getDeptInfo(String deptFlow, Integer pageIndex, Integer pageSize) {
        return onMain(service.getDeptInfo(deptFlow, pageIndex, pageSize));
    }

    public Observable<DoctorInfoEntity> quickRegister(String patientFlow, String deptFlow) {
        return onMain(service.quickRegister(patientFlow, deptFlow));
    }

    public Observable<DeptListEntity> getDeptList(String patientFlow) {
        return onMain(service.getDeptList(patientFlow));
    }

    public Observable<QuestionEntity> addQuestion(ConsultationParam param) {
        return onMain(service.addQuestion(param));
    }

    /**
     * questionPayInfo and questionPayFinish take the same questionFlow but share no state here, so
     * the caller must carry that value from one call to the other itself.
     */
    public Observable<RegisterPayInfoEntity> questionPayInfo(String patientFlow, String questionFlow, String payChannel) {
        return onMain(service.questionPayInfo(patientFlow, questionFlow, payChannel));
    }

    public Observable<QuestionPayFinishEntity> questionPayFinish(String patientFlow, String questionFlow) {
        return onMain(service.questionPayFinish(patientFlow, questionFlow));
    }

    public Observable<ConsultListEntity> getQuestionList(String patientFlow, String answerFlag, String statusId,
                                                         Integer pageIndex, Integer pageSize) {
        return onMain(service.getQuestionList(patientFlow, answerFlag, statusId, pageIndex, pageSize));
    }

    public Observable<ConsultDetailListEntity> getQuestionDetail(String patientFlow, String questionFlow,
                                                                 Integer pageIndex, Integer pageSize) {
        return onMain(service.getQuestionDetail(patientFlow, questionFlow, pageIndex, pageSize));
    }

    public Observable<MedicineListEntity> getBarCodeMed(String patientFlow, String barCode) {
        return onMain(service.getBarCodeMed(patientFlow, barCode));
    }

    public Observable<BaseResponseEntity> saveDiagnoseInfo(DiagnoseParam param) {
        return onMain(service.saveDiagnoseInfo(param));
    }

    /**
     * Calls service.delCart, so look for that name when tracing this endpoint.
     */
    public Observable<BaseResponseEntity> deleteCartParam(DeleteCartParam param) {
        return onMain(service.delCart(param));
    }

    public Observable<DoctorInfoEntity> getDoctorInfo(String patientFlow, String doctorFlow) {
        return onMain(service.getDoctorInfo(patientFlow, doctorFlow));
    }

    public Observable<ScheduleInfoListEntity> getScheduleList(String doctorFlow, String startDate, String endDate) {
        return onMain(service.getScheduleList(doctorFlow, startDate, endDate));
    }

    public Observable<BaseResponseEntity> favoriteDoctor(FavoriteDoctorParam param) {
        return onMain(service.favoriteDoctor(param));
    }

    public Observable<BaseResponseEntity> saveRegisterCc(IllnessDescriptionParam param) {
        return onMain(service.saveRegisterCc(param));
    }

    public Observable<HealthRecordEntity> getHealthRecordInfo(String patientFlow) {
        return onMain(service.getHealthRecordInfo(patientFlow));
    }

    public Observable<RecipeResultEntity> medForRecipe(MedForRecipeParam param) {
        return onMain(service.medForRecipe(param));
    }

    /**
     * Calls service.medDetails; the wrapper's own name keeps its spelling, so callers use
     * getMedDetials.
     */
    public Observable<MedDetailsEntity> getMedDetials(String patientFlow, String itemFlow, String barCode) {
        return onMain(service.medDetails(patientFlow, itemFlow, barCode));
    }

    public Observable<MedicineFaqEntity> getMedFaqList(String itemFlow, String stdFlow, String barCode,
                                                       Integer pageIndex, Integer pageSize) {
        return onMain(service.getMedFaqList(itemFlow, stdFlow, barCode, pageIndex, pageSize));
    }

    /**
     * Takes no arguments, so the request carries nothing from the caller beyond what the shared
     * Retrofit adds.
     */
    public Observable<MedicineFaqEntity> getMedRecomList() {
        return onMain(service.getMedRecomList());
    }

    public Observable<RecentContactDoctorEntity> getRecentContactDoctor(String patientFlow) {
        return onMain(service.getRecentContactDoctor(patientFlow));
    }

    public Observable<SystemMessageListEntity> getSysMessageList(String patientFlow, Integer pageIndex, Integer pageSize) {
        return onMain(service.getSysMessageList(patientFlow, pageIndex, pageSize));
    }

    public Observable<BaseResponseEntity> notifyReaded(ChatMsgParam param) {
        return onMain(service.notifyReaded(param));
    }

    public Observable<ChatMsgEntity> isContainUnReadMsg(String patientFlow) {
        return onMain(service.isContainUnReadMsg(patientFlow));
    }

    public Observable<QuestionDetailListEntity> getAnswerList(String patientFlow, Integer pageIndex, Integer pageSize) {
        return onMain(service.getAnswerList(patientFlow, pageIndex, pageSize));
    }

    public Observable<BaseResponseEntity> finishTreatment(ChatMsgParam param) {
        return onMain(service.finishTreatment(param));
    }

    /**
     * Takes a ready RequestBody instead of a parameter object, for example one made by
     * PostJsonWrapper.request from JSON text, and commitOrder below does the same; the wrapper
     * neither serializes nor inspects it, so its content type is whatever the caller set.
     */
    public Observable<ChangeOrderInfoEntity> changeOrderInfo(RequestBody body) {
        return onMain(service.changeOrderInfo(body));
    }

    public Observable<CommitOrderEntity> commitOrder(RequestBody body) {
        return onMain(service.commitOrder(body));
    }

    public Observable<ChangeRecipeInfoEntity> changeRecipeInfo(ChangeRecipeInfoRequestParams params) {
        return onMain(service.changeRecipeInfo(params));
    }

    public Observable<RecipeDetail2Entity> getRecipeDetail2(String patientFlow, String recipeFlow) {
        return onMain(service.getRecipeDetail2(patientFlow, recipeFlow));
    }

    public Observable<RecipeEntity> orderCommit(OrderCommitParam param) {
        return onMain(service.orderCommit(param));
    }

    public Observable<OrderInfoEntity> orderCommitInfo(OrderCommitInfoParam param) {
        return onMain(service.orderCommitInfo(param));
    }

    public Observable<RegisterPayInfoEntity> orderPay(String patientFlow, String recipeFlow, String payChannel) {
        return onMain(service.orderPay(patientFlow, recipeFlow, payChannel));
    }

    public Observable<RecipePayFinishEntity> orderPayFinish(String patientFlow, String recipeFlow) {
        return onMain(service.orderPayFinish(patientFlow, recipeFlow));
    }

    public Observable<RecipeListEntity> getRecipeList(BaseRequestListParam param) {
        return onMain(service.getRecipeList(param));
    }

    public Observable<RecipeDetailEntity> getRecipeDetail(String patientFlow, String recipeFlow) {
        return onMain(service.getRecipeDetail(patientFlow, recipeFlow));
    }

    public Observable<DrugStoreListEntity> getDrugStoreList(String patientFlow, String recipeFlow, String itemFlows) {
        return onMain(service.getDrugStoreList(patientFlow, recipeFlow, itemFlows));
    }

    /**
     * Calls service.patientLinkList; savePatientLink and delPatientLink below both take a
     * LinkPatientParam.
     */
    public Observable<PatientLinkEntity> getPatientList(String patientFlow) {
        return onMain(service.patientLinkList(patientFlow));
    }

    public Observable<PatientLink> savePatientLink(LinkPatientParam param) {
        return onMain(service.savePatientLink(param));
    }

    public Observable<BaseResponseEntity> delPatientLink(LinkPatientParam param) {
        return onMain(service.delPatientLink(param));
    }

    public Observable<PersonalCenterEntity> getPersonalCenter(String patientFlow) {
        return onMain(service.getPersonalCenter(patientFlow));
    }

    public Observable<PatientInfoEntity> getPersonInfo(String patientFlow) {
        return onMain(service.getPersonInfo(patientFlow));
    }

    public Observable<PatientInfoEntity> savePersonInfo(PersonInfoParam param) {
        return onMain(service.savePersonInfo(param));
    }

    public Observable<BaseResponseEntity> modPassword(ModPasswordParam param) {
        return onMain(service.modPassword(param));
    }

    public Observable<BaseResponseEntity> forgetPassword(ModPasswordParam param) {
        return onMain(service.forgetPassword(param));
    }

    public Observable<BaseResponseEntity> setPassword(ModPasswordParam param) {
        return onMain(service.setPassword(param));
    }

    public Observable<PatientInfoEntity> getmrList(MrListParam param) {
        return onMain(service.getmrList(param));
    }

    public Observable<UploadMrEntity> uploadMr(UploadMrParam param) {
        return onMain(service.uploadMr(param));
    }

    public Observable<HosAndDocListEntity> getHosAndDocList() {
        return onMain(service.getHosAndDocList());
    }

    /**
     * uploadImg and uploadPatImg have the same signature and differ only in the service method
     * they reach, so swapping one for the other still compiles but sends the file to the other
     * endpoint.
     */
    public Observable<UploadImgEntity> uploadImg(String patientFlow, MultipartBody.Part part) {
        return onMain(service.uploadImg(patientFlow, part));
    }

    public Observable<UploadImgEntity> uploadPatImg(String patientFlow, MultipartBody.Part part) {
        return onMain(service.uploadPatImg(patientFlow, part));
    }

    /**
     * refreshToken goes through onMain like every other call, so a caller that waits for the new
     * token before retrying also gets it on the main thread.
     */
    public Observable<RefreshTokenRespEntity> refreshToken(String patientFlow) {
        return onMain(service.refreshToken(patientFlow));
    }

    public Observable<SearchResultEntity> getSearchResult(SearchParam param) {
        return onMain(service.getSearchResult(param));
    }

    /**
     * Returns DeptListEntity, the same type as getDeptList, but calls a different service method
     * and sends paging values instead of patientFlow.
     */
    public Observable<DeptListEntity> seekDoctorDeptList(Integer pageIndex, Integer pageSize) {
        return onMain(service.seekDoctorDeptList(pageIndex, pageSize));
    }

    public Observable<SeekDoctorListEntity> seekDoctorList(Integer pageIndex, Integer pageSize) {
        return onMain(service.seekDoctorList(pageIndex, pageSize));
    }

    /**
     * Calls service.cardList, forwarding medTypeId as given.
     */
    public Observable<ShopCartEntity> getShopCartLists(String patientFlow, String medTypeId) {
        return onMain(service.cardList(patientFlow, medTypeId));
    }

    public Observable<TreatInfoEntity> getTreatInfo(String patientFlow, String registerFlow) {
        return onMain(service.getTreatInfo(patientFlow, registerFlow));
    }

    /**
     * getVerifyInfo and checkVerifyInfo take different param types but return the same
     * VerifyInfoEntity; the wrapper keeps nothing between them, so anything the check needs must
     * come from the caller.
     */
    public Observable<VerifyInfoEntity> getVerifyInfo(VerityCodeParam param) {
        return onMain(service.getVerifyInfo(param));
    }

    public Observable<VerifyInfoEntity> checkVerifyInfo(CheckVerityCodeParam param) {
        return onMain(service.checkVerifyInfo(param));
    }
}
