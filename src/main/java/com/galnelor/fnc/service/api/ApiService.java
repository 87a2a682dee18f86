/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method binds a path relative to
 * the client's base URL, puts @Query arguments in the URL and dropping any that are null, and
 * serializes @Body objects through the configured converter. Most methods return an RxJava 1
 * Observable whose request runs on subscription; sendErrorInfo instead returns a Call that the
 * caller executes or enqueues itself. One name can map to different paths, as getPatientInfo does
 * for patRegister and login. The two sendChatImg overloads post to one path, with or without
 * regeisterFlow. Multipart methods send a single file Part.
 */
package com.galnelor.fnc.service.api;

import com.galnelor.fnc.entity.request.AddShopCartParams;
import com.galnelor.fnc.entity.request.AdjustCartAmountParam;
import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.request.CartForRecipeParam;
import com.galnelor.fnc.entity.request.ChangeRecipeInfoRequestParams;
import com.galnelor.fnc.entity.request.ChatMsgParam;
import com.galnelor.fnc.entity.request.CheckVerityCodeParam;
import com.galnelor.fnc.entity.request.ConfirmHarvestParam;
import com.galnelor.fnc.entity.request.ConsultationParam;
import com.galnelor.fnc.entity.request.DeleteCartParam;
import com.galnelor.fnc.entity.request.DiagnoseParam;
import com.galnelor.fnc.entity.request.ErrorInfoParam;
import com.galnelor.fnc.entity.request.FavoriteDoctorParam;
import com.galnelor.fnc.entity.request.HarvestParam;
import com.galnelor.fnc.entity.request.IllnessDescriptionParam;
import com.galnelor.fnc.entity.request.LinkPatientParam;
import com.galnelor.fnc.entity.request.LoginParam;
import com.galnelor.fnc.entity.request.MedForRecipeParam;
import com.galnelor.fnc.entity.request.MedSearchParms;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.request.NotifySendParam;
import com.galnelor.fnc.entity.request.OrderCommitInfoParam;
import com.galnelor.fnc.entity.request.OrderCommitParam;
import com.galnelor.fnc.entity.request.PersonInfoParam;
import com.galnelor.fnc.entity.request.PreRegistrationParam;
import com.galnelor.fnc.entity.request.QueueParam;
import com.galnelor.fnc.entity.request.RegisterEvalParams;
import com.galnelor.fnc.entity.request.RegisterParam;
import com.galnelor.fnc.entity.request.SearchParam;
import com.galnelor.fnc.entity.request.UploadMrParam;
import com.galnelor.fnc.entity.request.VerityCodeParam;
import com.galnelor.fnc.entity.response.AdsPopInfo;
import com.galnelor.fnc.entity.response.AgoraKeyEntity;
import com.galnelor.fnc.entity.response.BaseResponseEntity;
import com.galnelor.fnc.entity.response.ChangeOrderInfoEntity;
import com.galnelor.fnc.entity.response.ChangeRecipeInfoEntity;
import com.galnelor.fnc.entity.response.ChannelPayRespEntity;
import com.galnelor.fnc.entity.response.ChannelPayFinishEntity;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.ChineseDistrictEntity;
import com.galnelor.fnc.entity.response.CommitOrderEntity;
import com.galnelor.fnc.entity.response.ConsultDetailListEntity;
import com.galnelor.fnc.entity.response.ConsultListEntity;
import com.galnelor.fnc.entity.response.DeliveryAddrEntity;
import com.galnelor.fnc.entity.response.DeliveryAddrListEntity;
import com.galnelor.fnc.entity.response.DepartmentInfoEntity;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.entity.response.DictInfoEntity;
import com.galnelor.fnc.entity.response.DoctorInfoEntity;
import com.galnelor.fnc.entity.response.DrugStoreListEntity;
import com.galnelor.fnc.entity.response.DuibaRespEntity;
import com.galnelor.fnc.entity.response.FavoriteDoctorListEntity;
import com.galnelor.fnc.entity.response.GetCartCountEntity;
import com.galnelor.fnc.entity.response.HealthRecordEntity;
import com.galnelor.fnc.entity.response.HistoryChatEntity;
import com.galnelor.fnc.entity.response.HosAndDocListEntity;
import com.galnelor.fnc.entity.response.IsExistSchResponseEntity;
import com.galnelor.fnc.entity.response.MedDetailsEntity;
import com.galnelor.fnc.entity.response.MedSearchEntity;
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
import com.galnelor.fnc.entity.response.QueueInfoEntity;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.RecipeDetail2Entity;
import com.galnelor.fnc.entity.response.RecipeDetailEntity;
import com.galnelor.fnc.entity.response.RecipeEntity;
import com.galnelor.fnc.entity.response.RecipeListEntity;
import com.galnelor.fnc.entity.response.RecipePayFinishEntity;
import com.galnelor.fnc.entity.response.RecipeResultEntity;
import com.galnelor.fnc.entity.response.RecomDeptListEntity;
import com.galnelor.fnc.entity.response.RecomDoctorListEntity;
import com.galnelor.fnc.entity.response.RefreshTokenRespEntity;
import com.galnelor.fnc.entity.response.RegisterDetailEntity;
import com.galnelor.fnc.entity.response.RegisterListEntity;
import com.galnelor.fnc.entity.response.RegisterPayFinishEntity;
import com.galnelor.fnc.entity.response.RegisterPayInfoEntity;
import com.galnelor.fnc.entity.response.RegisterPreViewEntity;
import com.galnelor.fnc.entity.response.RegisterStatusEntity;
import com.galnelor.fnc.entity.response.RegistrationInfoEntity;
import com.galnelor.fnc.entity.response.ScheduleInfoListEntity;
import com.galnelor.fnc.entity.response.SearchEvalRespEntity;
import com.galnelor.fnc.entity.response.SearchResultEntity;
import com.galnelor.fnc.entity.response.SeekDoctorListEntity;
import com.galnelor.fnc.entity.response.ShopCartEntity;
import com.galnelor.fnc.entity.response.SlideInfoEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.entity.response.TreatInfoEntity;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.entity.response.UploadMrEntity;
import com.galnelor.fnc.entity.response.VerifyInfoEntity;
import com.galnelor.fnc.entity.response.VersionEntity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * api 服务接口
 **/

public interface ApiService {

    // 获取轮播图信息
    @GET("sliderPic")
    Observable<SlideInfoEntity> getSliderInfo();

    /**
     * @param paramsRequestBody 参数集合(可选)：key {"smsBizId","mobile"}smsBizId、mobile必填，分别为业务标识和手机号
     * @return */
    @POST("verifyCode")
    Observable<VerifyInfoEntity> getVerifyInfo(@Body VerityCodeParam paramsRequestBody);

    /**
     * @param paramsRequestBody
     * @return */
    @POST("checkVerifyCode")
    Observable<VerifyInfoEntity> checkVerifyInfo(@Body CheckVerityCodeParam paramsRequestBody);

    /**
     * @param paramsRequestBody 参数实体类：key {"pwd","smsBizId","mobile","linkMobile","linkName","idNo"}pwd:新密码
     *                          smsBizId、mobile:必填，分别为业务标识和手机号 linkMobile linkName idNo：参保人身份验证
     * @return */
    @POST("register")
    Observable<RegistrationInfoEntity> getRegister(@Body PreRegistrationParam paramsRequestBody);

    /**
     * @param paramsRequestBody 参数实体类，key {"bizTypeId", "linkMobile", "linkName", "idNo"} :
     *                          bizTypeId :必填 业务id，注册为R,重置R
     * @return */
    @POST("patRegister")
    Observable<PatientInfoEntity> getPatientInfo(@Body RegisterParam paramsRequestBody);

    /**
     * @param paramsRequestBody 参数实体类，key {"patientFlow", "pwd"} : pwd
     *                          非明文密码，必须采用非对称加密方式，统一由安卓提供公钥
     * @return */
    @POST("login")
    Observable<PatientInfoEntity> getPatientInfo(@Body LoginParam paramsRequestBody);

    // 验证码登录
    @POST("authCodeLogin")
    Observable<PatientInfoEntity> authCodeLogin(@Body LoginParam paramsRequestBody);

    /**
     * @param paramsRequestBody 参数实体类，key {"patientFlow"}
     * @return */
    @POST("mrList")
    Observable<PatientInfoEntity> getmrList(@Body MrListParam paramsRequestBody);

    /**
     * 重置密码，修改密码
     *
     * @param paramsRequestBody 参数实体类，key {"patientFlow", "newPwd", "smsBizId", "mobile"} :
     *                          smsBizId、mobile必填，分别为业务标识和手机号
     * @return */
    @POST("forgetPassword")
    Observable<BaseResponseEntity> forgetPassword(@Body ModPasswordParam paramsRequestBody);

    /**
     * @param paramsRequestBody 参数实体类，key {"patientFlow", "oldPwd", "newPwd"} : pwd
     *                          非明文密码，必须采用非对称加密方式，统一由安卓提供公钥
     * @return */
    @POST("modPassword")
    Observable<BaseResponseEntity> modPassword(@Body ModPasswordParam paramsRequestBody);

    /**
     * @param paramsRequestBody 参数实体类，key {"patientFlow",
     *                          "pwd"}pwd:非明文密码，必须采用非对称加密方式，统一由安卓提供公钥
     * @return */
    @POST("initializePasswd")
    Observable<BaseResponseEntity> setPassword(@Body ModPasswordParam paramsRequestBody);

    /**
     * @param deptFlow 科室标识
     * @return */
    @GET("deptInfo")
    Observable<DepartmentInfoEntity> getDeptInfo(@Query("deptFlow") String deptFlow, @Query("pageIndex") Integer pageIndex,
                                                 @Query("pageSize") Integer pageSize);

    //推荐科室
    @GET("recomDeptList")
    Observable<RecomDeptListEntity> recomDeptList(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    //推荐名医
    @GET("recomDoctorList")
    Observable<RecomDoctorListEntity> recomDoctorList(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * 科室的模糊匹配查询
     *
     * @return */
    @GET("deptList")
    Observable<DeptListEntity> seekDoctorDeptList(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    //推荐医生：选择科室后
    @GET("doctorList")
    Observable<SeekDoctorListEntity> seekDoctorList(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * 医生的模糊匹配查询 :
     *
     * @return */
    @POST("dddSearch")
    Observable<SearchResultEntity> getSearchResult(@Body SearchParam paramsRequestBody);

    //挂号。key为：data。data的value为Json字符串   预览挂号信息
    @GET("registerPreView")
    Observable<RegisterPreViewEntity> getRegisterPreView(@Query("patientFlow") String patientFlow, @Query("schFlow") String schFlow);

    /**
     * 网银支付（支付宝/微信/银联）支付信息获取 key: data data 的value为Json字符串
     *
     * @return */
    @GET("registerPayInfo")
    Observable<RegisterPayInfoEntity> getRegisterPayInfo(@Query("patientFlow") String patientFlow, @Query("schFlow") String schFlow,
                                                         @Query("regeisterFlow") String regeisterFlow, @Query("payChannel") String payChannel);

    /**
     * Confirms a registration payment using the same patientFlow, schFlow and regeisterFlow triple
     * that getRegisterPayInfo takes, without payChannel, so a caller can reuse the identifiers
     * from the pay-info request. All three go into the URL as query strings. Retrofit drops any
     * that are null rather than sending an empty value, so a missing identifier shortens the query
     * instead of failing on the client. The key regeisterFlow is sent exactly as spelled here and
     * in the other registration calls, so renaming it in one place changes what the server
     * receives.
     */
    @GET("registerPayFinish")
    Observable<RegisterPayFinishEntity> getRegisterPayFinish(@Query("patientFlow") String patientFlow, @Query("schFlow") String schFlow,
                                                             @Query("regeisterFlow") String regeisterFlow);

    /**
     * 个人中心：判断是否存在已预约的号源，并可立即就诊
     *
     * @param patientFlow
     * @return */
    @GET("registerStatus")
    Observable<RegisterStatusEntity> getRegisterStatus(@Query("patientFlow") String patientFlow);

    /**
     * 个人中心
     *
     * @param patientFlow
     * @return */
    @GET("personalCenter")
    Observable<PersonalCenterEntity> getPersonalCenter(@Query("patientFlow") String patientFlow);

    /**
     * 退出登录
     *
     * @param patientFlow
     * @return */
    @GET("patLogout")
    Observable<BaseResponseEntity> patLogout(@Query("patientFlow") String patientFlow);

    /**
     * Maps the path changeToken to the method refreshToken, so searching the code by one name does
     * not find the other. The only input is patientFlow as a query string; no token value is
     * passed as a parameter. The configured converter parses the reply into
     * RefreshTokenRespEntity. As with every Observable in this interface, the request is not sent
     * until something subscribes, so a caller that builds the Observable but never subscribes
     * refreshes nothing.
     */
    @GET("changeToken")
    Observable<RefreshTokenRespEntity> refreshToken(@Query("patientFlow") String patientFlow);

    /**
     * 字典数据
     *
     * @param dictTypeId
     * @return */
    @GET("dictInfo")
    Observable<DictInfoEntity> getDictInfo(@Query("dictTypeId") String dictTypeId);

    /**
     * 获取参保人信息
     *
     * @param patientFlow
     * @return */
    @GET("getPersonInfo")
    Observable<PatientInfoEntity> getPersonInfo(@Query("patientFlow") String patientFlow);

    /**
     * 修改就诊人信息
     *
     * @param paramsRequestBody 参数实体类，key {"patientFlow","personName","personIdNo","personBirth",
     *                          "personSex","personTel","nationId","unitOuterFlow","personCity","personReside",
     *                          "personAddress","contactName","contactRela","contactTel"}
     * @return */
    @POST("personInfo")
    Observable<PatientInfoEntity> savePersonInfo(@Body PersonInfoParam paramsRequestBody);

    /**
     * 获取网络部署的时间是否在排班时间区间内
     *
     * @return isExist=0 不存在 isExist=1 存在
     */
    @GET("isExistSch")
    Observable<IsExistSchResponseEntity> isExistSch();

    /**
     * 新增就诊人
     *
     * @param paramsRequestBody 参数实体类，key {"patientFlow","linkName","linkSex","linkBirth",
     *                          "linkIdNo","linkTel"}
     * @return */
    @POST("savePatientLink")
    Observable<PatientLink> savePatientLink(@Body LinkPatientParam paramsRequestBody);

    /**
     * 就诊人管理
     *
     * @param patientFlow
     * @return */
    @GET("patientLinkList")
    Observable<PatientLinkEntity> patientLinkList(@Query("patientFlow") String patientFlow);

    // 省市区数据
    @GET("chineseDistrict")
    Observable<ChineseDistrictEntity> getChineseDistrict();

    /**
     * Reads the delivery addresses for patientFlow from the getHarvest path; the method name and
     * the path differ, so both must be kept in mind when tracing a request. The whole set comes
     * back in one DeliveryAddrListEntity, because, unlike the paged lists in this interface, no
     * pageIndex or pageSize is sent. addHarvest, modHarvest, setDefaultHarvest and delHarvest
     * below all post the same HarvestParam type to act on this set.
     */
    @GET("getHarvest")
    Observable<DeliveryAddrListEntity> getDeliveryAddrList(@Query("patientFlow") String patientFlow);

    /**
     * Creates a delivery address from a HarvestParam that the converter serializes as the JSON
     * body. setDefaultHarvest and delHarvest only report a BaseResponseEntity status. This call
     * and modHarvest instead return a DeliveryAddrEntity, so the caller receives an address entity
     * rather than a bare status. The interface does not fix which HarvestParam fields are
     * required, because one class serves all four harvest writes. A field left null is sent or
     * skipped according to the converter's null handling, not rejected here.
     */
    @POST("addHarvest")
    Observable<DeliveryAddrEntity> addHarvest(@Body HarvestParam harvestParam);

    /**
     * Updates an existing address with the same HarvestParam type used to create one. Nothing in
     * the signature separates creating from updating; only the path, modHarvest versus addHarvest,
     * tells the two requests apart. The response is a DeliveryAddrEntity, matching addHarvest, so
     * code that consumes the result of either call can share one handler.
     */
    @POST("modHarvest")
    Observable<DeliveryAddrEntity> modHarvest(@Body HarvestParam harvestParam);

    /**
     * Marks one address as the default, again with a HarvestParam body. The reply is only a
     * BaseResponseEntity status, not the updated address or list. Any local record of which
     * address is the default therefore stays unchanged until the caller updates it or reloads the
     * list through getDeliveryAddrList.
     */
    @POST("defaultHarvest")
    Observable<BaseResponseEntity> setDefaultHarvest(@Body HarvestParam harvestParam);

    /**
     * Deletes an address by posting a HarvestParam to delHarvest, using POST rather than an HTTP
     * DELETE, as the other removals here such as delPatientLink and delCart also do. Only a
     * BaseResponseEntity status comes back. A caller holding the address list must drop the entry
     * itself or fetch getDeliveryAddrList again to see the result.
     */
    @POST("delHarvest")
    Observable<BaseResponseEntity> delHarvest(@Body HarvestParam harvestParam);

    /**
     * 删除就诊人
     *
     * @param paramsRequestBody 参数实体类，key {"patientFlow","patientLinkFlow"}
     * @return */
    @POST("delPatientLink")
    Observable<BaseResponseEntity> delPatientLink(@Body LinkPatientParam paramsRequestBody);

    /**
     * 挂号记录
     *
     * @param paramsRequestBody 参数实体类，key {"patientFlow","patientLinkFlow","startTime","endTime",
     *                          "regeisterStatusId","pageSize","nextPage"}
     * @return */
    @POST("registerList")
    Observable<RegisterListEntity> getRegisterList(@Body BaseRequestListParam paramsRequestBody);

    /**
     * 处方列表
     *
     * @param paramsRequestBody 参数实体类，{"patientFlow","patientLinkFlow","startTime","endTime"
     *                          "recipeStatusId","recipeType","pageSize","nextPage"}
     * @return */
    @POST("recipeList")
    Observable<RecipeListEntity> getRecipeList(@Body BaseRequestListParam paramsRequestBody);

    /**
     * 挂号详情/取消挂号
     *
     * @param patientFlow
     * @param regFlow
     * @return */
    @GET("registerDetail")
    Observable<RegisterDetailEntity> getRegisterDetail(@Query("patientFlow") String patientFlow, @Query("registerFlow") String regFlow);

    /**
     * 处方详情   推荐商店列表
     *
     * @return */
    @GET("recipeDetail")
    Observable<RecipeDetailEntity> getRecipeDetail(@Query("patientFlow") String patientFlow, @Query("recipeFlow") String recipeFlow);

    /**
     * Calls the same recipeDetail path with the same patientFlow and recipeFlow queries as
     * getRecipeDetail above, and differs only in the response type: the converter builds a
     * RecipeDetail2Entity from the reply instead of a RecipeDetailEntity. Each Observable sends
     * its own request, so using both for one recipe costs two identical round trips. Changing the
     * path or a query name on one of the pair does not change the other, so the two can start
     * hitting different endpoints without any compile error.
     */
    @GET("recipeDetail")
    Observable<RecipeDetail2Entity> getRecipeDetail2(@Query("patientFlow") String patientFlow, @Query("recipeFlow") String recipeFlow);
    /**
     * 商家列表
     *
     * @return */
    @GET("drugStoreList")
    Observable<DrugStoreListEntity> getDrugStoreList(@Query("patientFlow") String patientFlow,
                                                     @Query("recipeFlow") String recipeFlow,
                                                     @Query("itemFlows") String itemFlows);


    @Headers({"Content-Type:application/json",
            "Accept:application/json"})
    @POST("commitOrder")
    Observable<CommitOrderEntity> commitOrder(@Body RequestBody body);

    // 提交订单
    @POST("orderCommit")
    Observable<RecipeEntity> orderCommit(@Body OrderCommitParam orderCommitParam);

    @POST("orderCommitInfo")
    Observable<OrderInfoEntity> orderCommitInfo(@Body OrderCommitInfoParam orderCommitInfoParam);

    /**
     * Sends an order change as a raw RequestBody with the same fixed JSON Content-Type and Accept
     * headers as commitOrder. The caller serializes the change itself, and the converter only
     * parses the ChangeOrderInfoEntity reply. The header strings have no space after the colon;
     * Retrofit splits each entry at its first colon and trims the value, so that form is accepted.
     * An entry with no colon would be rejected when Retrofit first parses this method.
     */
    @Headers({"Content-Type:application/json",
            "Accept:application/json"})
    @POST("changeOrderInfo")
    Observable<ChangeOrderInfoEntity> changeOrderInfo(@Body RequestBody body);


    /**
     * 网银支付（支付宝/微信/银联）支付信息获取 key: data data 的value为Json字符串
     * key: data
     * value : Json string
     *
     * @return */
    @GET("orderPayInfo")
    Observable<RegisterPayInfoEntity> orderPay(@Query("patientFlow") String patientFlow, @Query("recipeFlow") String recipeFlow,
                                               @Query("payChannel") String payChannel);

    /**
     * Confirms an order payment at recipePayFinish. The path names a recipe while the method says
     * order, and recipeFlow is the key in both. It takes the same patientFlow and recipeFlow as
     * orderPay, which reads pay info from orderPayInfo, but without payChannel. Its reply type,
     * RecipePayFinishEntity, is specific to this call. By contrast, orderPay shares
     * RegisterPayInfoEntity with the registration and question pay-info calls, so finish results
     * cannot go through one common type the way pay-info results can.
     */
    @GET("recipePayFinish")
    Observable<RecipePayFinishEntity> orderPayFinish(@Query("patientFlow") String patientFlow, @Query("recipeFlow") String recipeFlow);

    /**
     * 通过一维码获取药品信息
     *
     * @return */
    @GET("getBarCodeMed")
    Observable<MedicineListEntity> getBarCodeMed(@Query("patientFlow") String patientFlow,
                                                 @Query("barCode") String barCode);
    /**
     * 获取药学部员一对一答疑
     * @return */
    @GET("questionDeptList")
    Observable<DeptListEntity> getDeptList(@Query("patientFlow") String patientFlow);

    // 可选科室
    @GET("availableDeptList")
    Observable<DeptListEntity> availableDeptList(@Query("patientFlow") String patientFlow,
                                                 @Query("patientLinkFlow") String patientLinkFlow);

    /**
     * 新增药学部员一对一答疑
     *
     * @return */
    @POST("addQuestion")
    Observable<QuestionEntity> addQuestion(@Body ConsultationParam consultationParam);

    /**
     * 获取疑问详情
     *
     * @return */
    @GET("questionDetail")
    Observable<ConsultDetailListEntity> getQuestionDetail(@Query("patientFlow") String patientFlow, @Query("questionFlow") String questionFlow,
                                                          @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * Pages through questions using two String filters, answerFlag and statusId, whose allowed
     * values this interface does not restrict. Because Retrofit omits null query values, passing
     * null for a filter removes it from the URL entirely instead of sending an empty string.
     * pageIndex and pageSize are boxed Integers, so null drops the paging keys from the request. A
     * value such as pageIndex 1 with pageSize 10 appears in the URL as pageIndex=1&pageSize=10.
     */
    @GET("questionList")
    Observable<ConsultListEntity> getQuestionList(@Query("patientFlow") String patientFlow, @Query("answerFlag") String answerFlag,
                                                  @Query("statusId") String statusId, @Query("pageIndex") Integer pageIndex,
                                                  @Query("pageSize") Integer pageSize);

    // 答疑列表
    @GET("answerList")
    Observable<QuestionDetailListEntity> getAnswerList(@Query("patientFlow") String patientFlow,
                                                       @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    // 答疑支付信息
    @GET("questionPayInfo")
    Observable<RegisterPayInfoEntity> questionPayInfo(@Query("patientFlow") String patientFlow, @Query("questionFlow") String questionFlow,
                                                      @Query("payChannel") String payChannel);

    // 答疑支付完成
    @GET("questionPayFinish")
    Observable<QuestionPayFinishEntity> questionPayFinish(@Query("patientFlow") String patientFlow,
                                                          @Query("questionFlow") String questionFlow);

    /**
     * Fetches a VersionEntity with no parameters, so the request carries no patientFlow or other
     * identifier, and every caller sends the same URL. Like the other Observables it is lazy:
     * building it sends nothing until subscription. With the RxJava 1 call adapter, each
     * additional subscriber sends the request again rather than sharing the first reply.
     */
    @GET("version")
    Observable<VersionEntity> getVersion();

    // 耗材部件推荐列表查询
    @GET("medRecomList")
    Observable<MedicineFaqEntity> getMedRecomList();

    // 推荐耗材问答列表查询
    @GET("medFaqList")
    Observable<MedicineFaqEntity> getMedFaqList(@Query("itemFlow") String itemFlow,
                                                @Query("stdFlow") String stdFlow,
                                                @Query("barCode") String barCode,
                                                @Query("pageIndex") Integer pageIndex,
                                                @Query("pageSize") Integer pageSize);

    // 获取消息推送
    @GET("msgCenter")
    Observable<RecentContactDoctorEntity> getRecentContactDoctor(@Query("patientFlow") String patientFlow);

    // 是否含有未读消息
    @GET("isContainUnReadMsg")
    Observable<ChatMsgEntity> isContainUnReadMsg(@Query("patientFlow") String patientFlow);

    // 消息中心
    @GET("sysMsgList")
    Observable<SystemMessageListEntity> getSysMessageList(@Query("patientFlow") String patientFlow,
                                                          @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);


    // 挂号是否评价过
    @GET("searchEval")
    Observable<SearchEvalRespEntity> searchEval(@Query("patientFlow") String patientFlow, @Query("registerFlow") String registerFlow);

    // 挂号评价
    @POST("registerEval")
    Observable<BaseResponseEntity> registerEval(@Body RegisterEvalParams params);

    // 发送聊天文字
    @POST("chatTxtSend")
    Observable<ChatMsgEntity> sendChatTxt(@Body ChatMsgParam paramsRequestBody);

    // 消息已读确认
    @POST("chatConfirm")
    Observable<BaseResponseEntity> notifyReaded(@Body ChatMsgParam paramsRequestBody);

    // 发送聊天图片
    @Multipart
    @POST("chatImgSend")
    Observable<ChatMsgEntity> sendChatImg(@Query("patientFlow") String patientFlow, @Query("doctorFlow") String doctorFlow,
                                          @Query("schFlow") String schFlow, @Query("regeisterFlow") String registerFlow,
                                          @Part MultipartBody.Part file);

    // 发送聊天图片
    @Multipart
    @POST("chatImgSend")
    Observable<ChatMsgEntity> sendChatImg(@Query("patientFlow") String patientFlow, @Query("doctorFlow") String doctorFlow,
                                          @Query("schFlow") String schFlow, @Part MultipartBody.Part file);

    // 排队信息
    @GET("queue")
    Observable<QueueInfoEntity> getQueueInfo(@Query("patientFlow") String patientFlow, @Query("schFlow") String schFlow,
                                             @Query("regeisterFlow") String regeisterFlow);

    // 预约退号
    @POST("queueExit")
    Observable<BaseResponseEntity> queueExit(@Body QueueParam paramsRequestBody);

    // 取消预约退号
    @POST("queueResume")
    Observable<QueueInfoEntity> queueResume(@Body QueueParam paramsRequestBody);

    // 自建推送
    @POST("notifySend")
    Observable<BaseResponseEntity> sendNotifyInfo(@Body NotifySendParam entity);

    // 日志数据
    @POST("uploadAppLog")
    Call<BaseResponseEntity> sendErrorInfo(@Body ErrorInfoParam params);

    // 完成就诊
    @POST("finishTreatment")
    Observable<BaseResponseEntity> finishTreatment(@Body ChatMsgParam params);

    // 就诊信息
    @GET("trInfo")
    Observable<TreatInfoEntity> getTreatInfo(@Query("patientFlow") String patientFlow,
                                             @Query("registerFlow") String registerFlow);

    // 弹窗广告信息
    @GET("popInfo")
    Observable<AdsPopInfo> getAdsPopInfo(@Query("patientFlow") String patientFlow);

    // 关注医生
    @POST("favoriteDoctor")
    Observable<BaseResponseEntity> favoriteDoctor(@Body FavoriteDoctorParam params);

    // 关注医生列表
    @GET("favoriteDoctorList")
    Observable<FavoriteDoctorListEntity> favoriteDoctorList(@Query("patientFlow") String patientFlow,
                                                            @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    // 医生排班列表
    @GET("scheduleList")
    Observable<ScheduleInfoListEntity> getScheduleList(@Query("doctorFlow") String doctorFlow,
                                                       @Query("startDate") String startDate, @Query("endDate") String endDate);

    // 一键挂号
    @GET("quickRegister")
    Observable<DoctorInfoEntity> quickRegister(@Query("patientFlow") String patientFlow, @Query("deptFlow") String deptFlow);

    // 可选医院和医生
    @GET("optionalHosAndDoc")
    Observable<HosAndDocListEntity> getHosAndDocList();

    // 确认收货
    @POST("recipeCommitReceive")
    Observable<BaseResponseEntity> confirmHarvest(@Body ConfirmHarvestParam paramsRequestBody);

    // 渠道支付信息
    @GET("channelPayInfo")
    Observable<ChannelPayRespEntity> getChannelPay(@Query("patientFlow") String patientFlow, @Query("bizTypeId") String bizTypeId,
                                               @Query("bizFlow") String bizFlow, @Query("channelId") String channelId);

    // 渠道支付完成
    @GET("channelPayFinish")
    Observable<ChannelPayFinishEntity> getChannelPayFinish(@Query("patientFlow") String patientFlow, @Query("bizTypeId") String bizTypeId,
                                                           @Query("bizFlow") String bizFlow);

    //获取医生信息
    @GET("doctorInfo")
    Observable<DoctorInfoEntity> getDoctorInfo(@Query("patientFlow") String patientFlow, @Query("doctorFlow") String doctorFlow);

    /**
     * 上次历史聊天记录
     *
     * @param patientFlow
     * @param doctorFlow
     * @param order
     * @return
     */
    @GET("historyChatRecord")
    Observable<HistoryChatEntity> getHistoryChatRecord(@Query("patientFlow") String patientFlow, @Query("doctorFlow") String doctorFlow,
                                                       @Query("order") String order, @Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize);

    /**
     * 健康档案
     *
     * @param patientFlow
     * @return
     */
    @GET("hrInfoView")
    Observable<HealthRecordEntity> getHealthRecordInfo(@Query("patientFlow") String patientFlow);

    /**
     * 购物车商品列表
     *
     * @param patientFlow
     * @return
     */
    @GET("cartList")
    Observable<ShopCartEntity> cardList(@Query("patientFlow") String patientFlow, @Query("medTypeId") String medTypeId);

    /**
     * 添加商品到购物车
     *
     * @param addShopCartParams
     * @return
     */
    @POST("addCart")
    Observable<BaseResponseEntity> addShopCart(@Body AddShopCartParams addShopCartParams);

    /**
     * 删除购物车商品
     *
     * @param deleteCartParams
     * @return
     */
    @POST("delCart")
    Observable<BaseResponseEntity> delCart(@Body DeleteCartParam deleteCartParams);

    /**
     * 提交购物车商品去处方
     *
     * @param cartForRecipeParam
     * @return
     */
    @POST("cartForRecipe")
    Observable<RecipeResultEntity> cartForRecipe(@Body CartForRecipeParam cartForRecipeParam);

    /**
     * 提交药品去处方
     *
     * @param medForRecipeParam
     * @return
     */
    @POST("medForRecipe")
    Observable<RecipeResultEntity> medForRecipe(@Body MedForRecipeParam medForRecipeParam);

    /**
     * 药品搜索
     *
     * @param medSearchParms
     * @return
     */
    @POST("medSearch")
    Observable<MedSearchEntity> medSearch(@Body MedSearchParms medSearchParms);

    /**
     * 药品详情页
     * @param patientFlow
     * @param itemFlow
     * @param barCode
     * @return
     */
    @GET("medDetail")
    Observable<MedDetailsEntity> medDetails(@Query("patientFlow") String patientFlow, @Query("itemFlow") String itemFlow,
                                            @Query("barCode") String barCode);

    /**
     * 调整购物车商品数量
     * @param adjustCartAmountParam
     * @return
     */
    @POST("adjustCartAmount")
    Observable<BaseResponseEntity> adjustCartAmount(@Body AdjustCartAmountParam adjustCartAmountParam);

    /**
     * 上传医学影像--病历合并
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("uploadPatImg")
    Observable<UploadImgEntity> uploadPatImg(@Query("patientFlow") String patientFlow, @Part MultipartBody.Part file);


    /**
     * 上传医学影像--联系人图
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("uploadImg")
    Observable<UploadImgEntity> uploadImg(@Query("patientFlow") String patientFlow, @Part MultipartBody.Part file);

    /**
     * 有序充值
     *
     * @param patientFlow
     * @param dbredirect 跳转链接url
     * @return */
    @GET("dui8")
    Observable<DuibaRespEntity> dui8(@Query("patientFlow") String patientFlow,
                                     @Query("dbredirect") String dbredirect);

    /**
     * 获取购物车数量
     *
     * @param patientFlow
     * @return `success`(boolean)：是否处理成功
     * `message`(string)：错误提示信息
     * `code`(string)：错误编码
     * `totalCount`(number)：商品数量
     */
    @GET("getCartCount")
    Observable<GetCartCountEntity> getCartCount(@Query("patientFlow") String patientFlow);


    /**
     * 声网key获取
     *
     * @param uid "uid":number 唯一 Integer 类型的用户 ID
     * @param channelId "channelId":string 频道名字，字符串类型
     * @return `success`(boolean)：是否处理成功
     * `message`(string)：错误提示信息
     * `code`(string)：错误编码
     * `cont`(string)：声网key
     */
    @GET("agoraKey")
    Observable<AgoraKeyEntity> getAgoraKey(@Query("uid") Integer uid,
                                      @Query("channelId") String channelId);

    /**
     * 修改/驳回处方
     *
     * @param params 参数实体类，key {"recipeFlow","type","patientFlow","saleModeId","itemFlows"}
     *                          recipeFlow:必填，处方单标识
     *                          type:必填，操作类型：0 修改 1 驳回
     *                          源单据提交时有值，代表院外购药，无值院内；
     *                          不为空时，表示需配送，地址为在用地址
     * @return
     */
    @POST("changeRecipeInfo")
    Observable<ChangeRecipeInfoEntity> changeRecipeInfo(@Body ChangeRecipeInfoRequestParams params);

    /**
     * 上传图片
     *
     * @param file
     * @return */
    @Multipart
    @POST("uploadQuestionImg")
    Observable<UploadImgEntity> uploadQuestionImg(@Query("patientFlow") String patientFlow, @Part MultipartBody.Part file);

    /**
     * 病历上传
     *
     * @param paramsRequestBody 参数实体类
     * @return */
    @POST("uploadOfflineMR")
    Observable<UploadMrEntity> uploadMr(@Body UploadMrParam paramsRequestBody);

    // 初步诊断
    @POST("saveDiagnoseInfo")
    Observable<BaseResponseEntity> saveDiagnoseInfo(@Body DiagnoseParam params);

    // 病情描述
    @POST("registerCc")
    Observable<BaseResponseEntity> saveRegisterCc(@Body IllnessDescriptionParam params);
}
