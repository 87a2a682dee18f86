/*
 * Describes the app's HTTP backend as one Retrofit interface, plus a set of page addresses. Each
 * method maps to a relative path, so the request goes to that path under the base URL of the
 * Retrofit instance that builds the proxy. The reply is always an RxJava Observable of
 * BaseRespose, typed with the payload entity, or left raw where only the status counts. GET calls
 * pass patientFlow and record ids such as registerFlow, orderFlow or questionFlow as query values.
 * POST calls send one request object as a body, and two multipart calls upload an image part. The
 * pay calls share a bizTypeId and bizFlow pair, and the chat history calls page by the flow of the
 * last or first item instead of an index.
 */
package com.galnelor.fnc.api;

import com.galnelor.fnc.base.BaseRespose;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.request.AddShopCartParams;
import com.galnelor.fnc.entity.request.AdjustCartAmountParam;
import com.galnelor.fnc.entity.request.AppendQuestionParam;
import com.galnelor.fnc.entity.request.ArticleReqParam;
import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.request.CancelOrderParam;
import com.galnelor.fnc.entity.request.CartRecipeParam;
import com.galnelor.fnc.entity.request.ChangeOrderParam;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;
import com.galnelor.fnc.entity.request.CommitOrderParam;
import com.galnelor.fnc.entity.request.ConfirmHarvestParam;
import com.galnelor.fnc.entity.request.CreateQuestionParam;
import com.galnelor.fnc.entity.request.CreateVisitReqParam;
import com.galnelor.fnc.entity.request.DeleteCartParam;
import com.galnelor.fnc.entity.request.DiagnoseParam;
import com.galnelor.fnc.entity.request.FavDocReqParam;
import com.galnelor.fnc.entity.request.GetKeywordReqParam;
import com.galnelor.fnc.entity.request.HarvestParam;
import com.galnelor.fnc.entity.request.LoginReqParam;
import com.galnelor.fnc.entity.request.MedSearchReqParam;
import com.galnelor.fnc.entity.request.MedicalCheckListReqParam;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.request.NotifySendParam;
import com.galnelor.fnc.entity.request.OrderRecipeParam;
import com.galnelor.fnc.entity.request.PersonInfoParam;
import com.galnelor.fnc.entity.request.PreRegistrationParam;
import com.galnelor.fnc.entity.request.QuestionVisitReqParam;
import com.galnelor.fnc.entity.request.QueueParam;
import com.galnelor.fnc.entity.request.RegisterEvalParam;
import com.galnelor.fnc.entity.request.RegisterParam;
import com.galnelor.fnc.entity.request.RequestionBuyParams;
import com.galnelor.fnc.entity.request.SaveComplaintReqParams;
import com.galnelor.fnc.entity.request.SaveIsShowDailyParam;
import com.galnelor.fnc.entity.request.SaveNcdsInfoParam;
import com.galnelor.fnc.entity.request.SavePatientLinkReqParam;
import com.galnelor.fnc.entity.request.ShareArticleReqParams;
import com.galnelor.fnc.entity.request.SubmitOrderParam;
import com.galnelor.fnc.entity.request.SubmitOrderRespEntity;
import com.galnelor.fnc.entity.request.ThirdPartyBindAccountReqParams;
import com.galnelor.fnc.entity.request.TicketContentReqParam;
import com.galnelor.fnc.entity.request.UploadMrParam;
import com.galnelor.fnc.entity.request.VerifyCodeReqParam;
import com.galnelor.fnc.entity.response.AdjustCartAmountRespEntity;
import com.galnelor.fnc.entity.response.AdsPopRespEntity;
import com.galnelor.fnc.entity.response.ArticleDetailRespEntity;
import com.galnelor.fnc.entity.response.ChangeTokenRespEntity;
import com.galnelor.fnc.entity.response.ChannelPayFinishRespEntity;
import com.galnelor.fnc.entity.response.ChannelPayRespEntity;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.ChineseDistrict;
import com.galnelor.fnc.entity.response.CodeSearchMedRespEntity;
import com.galnelor.fnc.entity.response.ContinueRegisterRespEntity;
import com.galnelor.fnc.entity.response.CreateConsultRespEntity;
import com.galnelor.fnc.entity.response.CreditsRespEntity;
import com.galnelor.fnc.entity.response.DeliveryAddrEntity;
import com.galnelor.fnc.entity.response.DeliveryAddrListEntity;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.entity.response.DictInfoRespEntity;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.entity.response.DocListRespEntity;
import com.galnelor.fnc.entity.response.DocRespEntity;
import com.galnelor.fnc.entity.response.DrugStoreListEntity;
import com.galnelor.fnc.entity.response.EvaluateRespEntity;
import com.galnelor.fnc.entity.response.FavArticleRespEntity;
import com.galnelor.fnc.entity.response.FavUserRespEntity;
import com.galnelor.fnc.entity.response.GetCartCountRespEntity;
import com.galnelor.fnc.entity.response.GetNcdsEntryRespEntity;
import com.galnelor.fnc.entity.response.GetPayChannelRespEntity;
import com.galnelor.fnc.entity.response.GetThirdPartyIsBindRespEntity;
import com.galnelor.fnc.entity.response.GraphicDiary;
import com.galnelor.fnc.entity.response.GraphicDiaryListRespEntity;
import com.galnelor.fnc.entity.response.HistoryChatEntity;
import com.galnelor.fnc.entity.response.HomeRespEntity;
import com.galnelor.fnc.entity.response.HosAndDocListEntity;
import com.galnelor.fnc.entity.response.IsExistSchResponseEntity;
import com.galnelor.fnc.entity.response.JudgePatientLinkInfoRespEntity;
import com.galnelor.fnc.entity.response.MedDetailRespEntity;
import com.galnelor.fnc.entity.response.MedSearchRespEntity;
import com.galnelor.fnc.entity.response.MedicalCheckListRespEntity;
import com.galnelor.fnc.entity.response.MsgInfoRespEntity;
import com.galnelor.fnc.entity.response.MsgNumRespEntity;
import com.galnelor.fnc.entity.response.NcdsRespEntity;
import com.galnelor.fnc.entity.response.OrderDetailRespEntity;
import com.galnelor.fnc.entity.response.OrderListRespEntity;
import com.galnelor.fnc.entity.response.OrderMedsInfoRespEntity;
import com.galnelor.fnc.entity.response.OrderReviewInfoRespEntity;
import com.galnelor.fnc.entity.response.PatientInfoEntity;
import com.galnelor.fnc.entity.response.PatientInforRespEntity;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.entity.response.PatientLinkListRespEntity;
import com.galnelor.fnc.entity.response.PersonalCenter;
import com.galnelor.fnc.entity.response.PraArticleRespEntity;
import com.galnelor.fnc.entity.response.QuestionDetailRespEntity;
import com.galnelor.fnc.entity.response.QuestionListRespEntity;
import com.galnelor.fnc.entity.response.QuestionPreInfoRespEntity;
import com.galnelor.fnc.entity.response.QueueInfoEntity;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.RecipeRespEntity;
import com.galnelor.fnc.entity.response.RecommendInfoRespEntity;
import com.galnelor.fnc.entity.response.RegisterDetailEntity;
import com.galnelor.fnc.entity.response.RegisterListEntity;
import com.galnelor.fnc.entity.response.RegisterPreViewEntity;
import com.galnelor.fnc.entity.response.RegisterStatusRespEntity;
import com.galnelor.fnc.entity.response.RegistrationInfoEntity;
import com.galnelor.fnc.entity.response.RequestionBuyRespEntity;
import com.galnelor.fnc.entity.response.SaveDiagnoseInfoRespEntity;
import com.galnelor.fnc.entity.response.ShopCartRespEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.entity.response.TicketContent;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.entity.response.UploadMrEntity;
import com.galnelor.fnc.entity.response.VerifyInfo;
import com.galnelor.fnc.entity.response.Version;
import com.galnelor.fnc.entity.response.VisitChatDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitChatSendRespEntity;
import com.galnelor.fnc.entity.response.VisitDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitRecipeListRespEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at run time from the annotations, so the path strings and
 * parameter names here must match the server exactly. Query values given as String or Integer are
 * left out of the URL when null. Values given as int are always sent. For example,
 * searchArticle(flow, text, null, null) omits pageIndex and pageSize, while articleListByItem must
 * always send both. Methods marked Multipart need at least one Part parameter. Their other
 * arguments still travel as query values.
 */
public interface ApiService {

    //用户注销地址
    public static final String USER_DELETE = "https://www.wenjuan.com/s/n2UfiexB/#";

    /**
     * Unlike most page addresses below, this one is a fixed absolute URL and is not built from
     * MyApplication.getBaseUrl(). A change of server base therefore leaves it unchanged, and it
     * carries its own query string.
     */
    public static final String FREE_INQURY = "http://www.health-portal.example/jeewx/hiCmsController.do?newsContent&newsId=4028858f67629e05016762a1069a0006";

    //用户协议
    public static final String AGREEMENT = MyApplication.getBaseUrl() + "agreement.htm";
    //关于我们
    public static final String ABOUT_US = MyApplication.getBaseUrl() + "aboutUs.htm";
    //帮助中心、常见问题
    public static final String HELP_CENTER = MyApplication.getBaseUrl() + "helpCenter.htm";
    //健康币套餐说明、健康币规章
    public static final String CREDITSRULES = MyApplication.getBaseUrl() + "creditsRules.htm";
    //在线问诊服务协议
    public static final String INTERROGATION_SERVICE_AGREEMENT = MyApplication.getBaseUrl() + "hosOnlineAgreement.htm";
    //电子处方
    public static final String ERECIPE = MyApplication.getBaseUrl() + "eRecipe.htm?registerFlow=";
    /**
     * These values are not compile-time constants, so MyApplication.getBaseUrl() runs once, when
     * the interface's static fields are initialized. Each string keeps the base in force at that
     * moment, and a base URL changed later is not seen. The constants ending in "=", such as
     * ERECIPE, expect the caller to append a record flow. For example, ERECIPE + registerFlow
     * gives the e-recipe page for that registration.
     */
    public static final String NCDS_AGREEMENT = MyApplication.getBaseUrl() + "getNcdsAgreement.htm";
    //获取问诊和复诊处方
    public static final String ONLINE_VISIT_ERECIPE = MyApplication.getBaseUrl() + "questionERecipe.htm?adviceRecipeFlow=";
    //检查报告
    public static final String CHECK_REPORT = MyApplication.getBaseUrl() + "checkReport.htm?adviceRecipeFlow=";
    //隐私政策
    public static final String PRIVACY_POLICY = MyApplication.getBaseUrl() + "privacyPolicy.htm";
    //用户协议
    public static final String USER_AGREEMENT = MyApplication.getBaseUrl() + "userAgreement.htm";
    //个人信息、设备权限授权
    public static final String APP_PERMISSION = MyApplication.getBaseUrl() + "authorityExplain.htm";
    //SDK第三方信息收集清单
    public static final String SDK_PERMISSION = MyApplication.getBaseUrl() + "personInfo.htm";
    //获取版本信息
    @GET("version")
    Observable<BaseRespose<Version>> version();

    //获取token
    @GET("changeToken")
    Observable<BaseRespose<ChangeTokenRespEntity>> changeToken(@Query("patientFlow") String patientFlow);

    //用户登录（验证码登录）
    @POST("authCodeLogin")
    Observable<BaseRespose<PatientInforRespEntity>> authCodeLogin(@Body LoginReqParam entity);

    //用户登录（密码登录）
    @POST("login")
    Observable<BaseRespose<PatientInforRespEntity>> login(@Body LoginReqParam entity);

    //用户登出
    @GET("patLogout")
    Observable<BaseRespose> patLogout(@Query("patientFlow") String patientFlow);

    //第三方账号绑定
    @POST("thirdPartyBindAccount")
    Observable<BaseRespose<PatientInforRespEntity>> thirdPartyBindAccount(@Body ThirdPartyBindAccountReqParams entity);

    //获取验证码
    @POST("verifyCode")
    Observable<BaseRespose<VerifyInfo>> getVerifyInfo(@Body VerifyCodeReqParam entity);

    //注册
    @POST("patRegister")
    Observable<BaseRespose<PatientInforRespEntity>> getPatientInfo(@Body RegisterParam entity);

    //修改密码
    @POST("modPassword")
    Observable<BaseRespose> modPassword(@Body ModPasswordParam entity);

    //忘记密码
    @POST("forgetPassword ")
    Observable<BaseRespose> forgetPassword(@Body ModPasswordParam entity);

    //设置密码
    @POST("initializePasswd")
    Observable<BaseRespose> setPassword(@Body ModPasswordParam entity);

    //查询购物车数量
    @GET("getCartCount")
    Observable<BaseRespose<GetCartCountRespEntity>> getCartCount(@Query("patientFlow") String patientFlow);

    //首页
    @GET("home")
    Observable<BaseRespose<HomeRespEntity>> home(@Query("patientFlow") String patientFlow);

    //首页广告位
    @GET("popInfo")
    Observable<BaseRespose<AdsPopRespEntity>> adsPopInfo(@Query("patientFlow") String patientFlow);

    //发现-主页
    @GET("discoveryArticle")
    Observable<BaseRespose<DiscoveryHomeRespEntity>> discoveryArticle(@Query("patientFlow") String patientFlow,
                                                                      @Query("index") String index,
                                                                      @Query("pageSize") int pageSize);

    //文章搜索
    @GET("searchArticle")
    Observable<BaseRespose<DiscoveryHomeRespEntity>> searchArticle(@Query("patientFlow") String patientFlow,
                                                                   @Query("searchText") String searchText,
                                                                   @Query("pageIndex") Integer pageIndex,
                                                                   @Query("pageSize") Integer pageSize);

    //查询文章列表
    @GET("articleListByItem")
    Observable<BaseRespose<DiscoveryHomeRespEntity>> articleListByItem(@Query("patientFlow") String patientFlow,
                                                                       @Query("orderFlow") String orderFlow,
                                                                       @Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize);

    //发现-个人空间
    @GET("userInfo")
    Observable<BaseRespose<DocRespEntity>> userInfo(@Query("patientFlow") String patientFlow,
                                                    @Query("typeId") String typeId,
                                                    @Query("userFlow") String userFlow);

    //关注文章
    @POST("favoriteArticle")
    Observable<BaseRespose<FavArticleRespEntity>> favoriteArticle(@Body ArticleReqParam entity);

    //点赞文章
    @POST("praiseArticle")
    Observable<BaseRespose<PraArticleRespEntity>> praiseArticle(@Body ArticleReqParam entity);

    //分享文章
    @POST("shareArticle")
    Observable<BaseRespose> shareArticle(@Body ShareArticleReqParams entity);

    //关注医生
    @POST("favoriteUser")
    Observable<BaseRespose<FavUserRespEntity>> favoriteUser(@Body FavDocReqParam entity);

    //查询我关注的医生
    @GET("favoriteUserList")
    Observable<BaseRespose<DocListRespEntity>> favUserList(@Query("patientFlow") String patientFlow,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("typeId") String typeId);

    //查询文章详情
    @GET("searchArticleDetail")
    Observable<BaseRespose<ArticleDetailRespEntity>> searchArticleDetail(@Query("patientFlow") String patientFlow,
                                                                         @Query("articleFlow") String articleFlow);

    //查询我关注的文章
    @GET("searchFavoriteArticle")
    Observable<BaseRespose<DiscoveryHomeRespEntity>> searchFavoriteArticle(@Query("patientFlow") String patientFlow,
                                                                           @Query("searchText") String searchText,
                                                                           @Query("pageIndex") int pageIndex,
                                                                           @Query("pageSize") int pageSize);

    //查询套餐额度列表
    @GET("creditsList")
    Observable<BaseRespose<CreditsRespEntity>> creditsList(@Query("patientFlow") String patientFlow,
                                                           @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //首页，历史挂号列表
    @POST("registerList")
    Observable<BaseRespose<RegisterListEntity>> getRegisterList(@Body BaseRequestListParam param);

    //挂号前，医院和科室列表
    @GET("optionalHosAndDoc")
    Observable<BaseRespose<HosAndDocListEntity>> getHosAndDocList();

    //获取服务列表（获取该就诊人可预约的科室列表）
    @GET("availableDeptList")
    Observable<BaseRespose<DeptListEntity>> availableDeptList(@Query("patientFlow") String patientFlow,
                                                              @Query("patientLinkFlow") String patientLinkFlow);

    //健康档案-新增档案
    @POST("savePersonalInfo")
    Observable<BaseRespose<PatientInforRespEntity>> savePersonInfo(@Body PersonInfoParam entity);

    //健康档案
    @GET("getMsgInfo")
    Observable<BaseRespose<MsgInfoRespEntity>> getMsgInfo(@Query("patientFlow") String patientFlow);

    //就诊人列表
    @GET("patientLinkList")
    Observable<BaseRespose<PatientLinkListRespEntity>> patientLinkList(@Query("patientFlow") String patientFlow);

    //判断能否添加就诊人
    @GET("judgePatientLinkInfo")
    Observable<BaseRespose<JudgePatientLinkInfoRespEntity>> judgePatientLinkInfo(@Query("patientFlow") String patientFlow, @Query("patientLinkFlow") String patientLinkFlow);

    //新增就诊人
    @POST("savePatientLink")
    Observable<BaseRespose<PatientLink>> savePatientLink(@Body SavePatientLinkReqParam entity);

    //删除就诊人
    @POST("delPatientLink")
    Observable<BaseRespose> delPatientLink(@Body SavePatientLinkReqParam entity);

    //获取个人中心信息
    @GET("personalCenter")
    Observable<BaseRespose<PersonalCenter>> personalCenter(@Query("patientFlow") String patientFlow);

    //系统消息
    @GET("sysMsgList")
    Observable<BaseRespose<SystemMessageListEntity>> getSysMessageList(@Query("patientFlow") String patientFlow,
                                                                       @Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize);

    //获取某个病例下可用的服务或医生列表
    @GET("getQuestionPreInfo")
    Observable<BaseRespose<QuestionPreInfoRespEntity>> getQuestionPreInfo(@Query("patientFlow") String patientFlow, @Query("patientLinkFlow") String patientLinkFlow);

    //发送问诊
    @POST("createQuestion")
    Observable<BaseRespose<CreateConsultRespEntity>> createQuestion(@Body CreateQuestionParam entity);

    //发送复诊
    @POST("createVisit")
    Observable<BaseRespose<CreateConsultRespEntity>> createVisit(@Body CreateVisitReqParam entity);

    //消息列表
    @GET("msgCenter")
    Observable<BaseRespose<RecentContactDoctorEntity>> getMsgCenter(@Query("patientFlow") String patientFlow);

    //消息数量
    @GET("msgNum")
    Observable<BaseRespose<MsgNumRespEntity>> msgNum(@Query("patientFlow") String patientFlow);

    //发送通知
    @POST("notifySend")
    Observable<BaseRespose> sendNotifyInfo(@Body NotifySendParam entity);

    //查询是否存在可挂号信息
    @GET("isExistSch")
    Observable<BaseRespose<IsExistSchResponseEntity>> isExistSch(@Query("patientFlow") String patientFlow);

    //挂号预览
    @GET("registerPreView")
    Observable<BaseRespose<RegisterPreViewEntity>> getRegisterPreView(@Query("patientFlow") String patientFlow,
                                                                      @Query("schFlow") String schFlow);

    //挂号
    @POST("register")
    Observable<BaseRespose<RegistrationInfoEntity>> getRegister(@Body PreRegistrationParam entity);

    //获取要插入图文随访记录的挂号列表
    @GET("continueRegister")
    Observable<BaseRespose<ContinueRegisterRespEntity>> continueRegister(@Query("patientFlow") String patientFlow,
                                                                         @Query("registerFlow") String registerFlow);

    //图文随访提交
    @POST("saveDailyMr")
    Observable<BaseRespose> saveDailyMr(@Body GraphicDiary entity);

    //删除图文随访
    @GET("dailyMrDel")
    Observable<BaseRespose> dailyMrDel(@Query("dailyMrFlow") String dailyMrFlow,
                                       @Query("patientFlow") String patientFlow,
                                       @Query("patientLinkFlow") String patientLinkFlow);

    //图文随访信息
    @GET("getDailyMrList")
    Observable<BaseRespose<GraphicDiaryListRespEntity>> getDailyMrList(@Query("patientFlow") String patientFlow,
                                                                       @Query("patientLinkFlow") String patientLinkFlow,
                                                                       @Query("pageIndex") int pageIndex);

    //挂号详情
    @GET("registerDetail")
    Observable<BaseRespose<RegisterDetailEntity>> getRegisterDetail(@Query("patientFlow") String patientFlow,
                                                                    @Query("registerFlow") String registerFlow,
                                                                    @Query("longitude") String longitude,
                                                                    @Query("latitude") String latitude);

    //评估
    @POST("registerEval")
    Observable<BaseRespose> registerEval(@Body RegisterEvalParam entity);

    //退号
    @POST("queueExit")
    Observable<BaseRespose> queueExit(@Body QueueParam entity);

    //再次排队
    @POST("queueResume")
    Observable<BaseRespose<QueueInfoEntity>> queueResume(@Body QueueParam entity);

    //查询评估
    @GET("searchEval")
    Observable<BaseRespose<EvaluateRespEntity>> searchEval(@Query("patientFlow") String patientFlow,
                                                           @Query("registerFlow") String registerFlow);

    //图文随访保存查看状态
    @POST("putDailyMrFlag")
    Observable<BaseRespose> putDailyMrFlag(@Body SaveIsShowDailyParam entity);

    //选择自提点
    @GET("selfStoreList")
    Observable<BaseRespose<DrugStoreListEntity>> getSelfStoreList(@Query("patientFlow") String patientFlow,
                                                                  @Query("recipeFlow") String recipeFlow,
                                                                  @Query("itemFlows") String itemFlows,
                                                                  @Query("payTypeId") String payTypeId,
                                                                  @Query("longitude") String longitude,
                                                                  @Query("latitude") String latitude,
                                                                  @Query("registerFlow") String registerFlow);


    //查询医学文章
    @GET("articleListByPush")
    Observable<BaseRespose<DiscoveryHomeRespEntity>> articleListByPush(@Query("patientFlow") String patientFlow,
                                                                       @Query("pushFlow") String pushFlow);

    //获取标签
    @GET("getArticleTags")
    Observable<BaseRespose<HomeRespEntity>> getArticleTags(@Query("patientFlow") String patientFlow);

    //推荐标签
    @GET("getRecommendInfo")
    Observable<BaseRespose<RecommendInfoRespEntity>> getRecommendInfo(@Query("patientFlow") String patientFlow);

    //问诊推荐关键词搜索科室、医生
    @POST("getKeywordInfo")
    Observable<BaseRespose<RecommendInfoRespEntity>> getKeywordInfo(@Body GetKeywordReqParam entity);

    //购物车列表
    @GET("cartList")
    Observable<BaseRespose<ShopCartRespEntity>> cardList(@Query("patientFlow") String patientFlow,
                                                         @Query("medTypeId") String medTypeId);

    //选择收获地址列表
    @GET("getHarvest")
    Observable<BaseRespose<DeliveryAddrListEntity>> getDeliveryAddrList(@Query("patientFlow") String patientFlow);

    //新增或编辑购物地址
    @POST("addOrModHarvest")
    Observable<BaseRespose<DeliveryAddrEntity>> addOrModHarvest(@Body HarvestParam entity);

    //设置默认地址
    @POST("defaultHarvest")
    Observable<BaseRespose> setDefaultHarvest(@Body HarvestParam entity);

    //确认收货
    @POST("recipeCommitReceive")
    Observable<BaseRespose> confirmHarvest(@Body ConfirmHarvestParam entity);

    //删除购物地址
    @POST("delHarvest")
    Observable<BaseRespose> delHarvest(@Body HarvestParam entity);

    //查询电子处方
    @POST("medForRecipe")
    Observable<BaseRespose<RecipeRespEntity>> medForRecipe(@Body OrderRecipeParam entity);

    //查询处方
    @POST("cartForOrder")
    Observable<BaseRespose<RecipeRespEntity>> cartForOrder(@Body CartRecipeParam entity);

    //问诊记录查询
    @POST("questionList")
    Observable<BaseRespose<QuestionListRespEntity>> questionList(@Body QuestionVisitReqParam entity);

    //问诊记录详情查询
    @GET("questionDetail")
    Observable<BaseRespose<QuestionDetailRespEntity>> questionDetail(@Query("patientFlow") String patientFlow,
                                                                     @Query("questionFlow") String questionFlow);

    //复诊详情查询
    @GET("visitDetail")
    Observable<BaseRespose<VisitDetailRespEntity>> getVisitDetail(@Query("patientFlow") String patientFlow,
                                                                  @Query("questionFlow") String questionFlow);

    //取消订单
    @POST("cancelOrder")
    Observable<BaseRespose> cancelOrder(@Body CancelOrderParam entity);

    //操作购物车
    @POST("addCart")
    Observable<BaseRespose> addShopCart(@Body AddShopCartParams entity);

    //删除购物车中药品
    @POST("delCart")
    Observable<BaseRespose> delCart(@Body DeleteCartParam entity);

    //对购物车中药品数量进行调整
    @POST("adjustCartAmount")
    Observable<BaseRespose<AdjustCartAmountRespEntity>> adjustCartAmount(@Body AdjustCartAmountParam entity);

    //推荐人、知识分享人和推荐人回显
    @GET("getNcdsEntry")
    Observable<BaseRespose<GetNcdsEntryRespEntity>> getNcdsEntry(@Query("patientFlow") String patientFlow,
                                                                 @Query("orderFlow") String orderFlow);

    //初始化推荐人分享人信息
    @GET("initNcdsInfo")
    Observable<BaseRespose<NcdsRespEntity>> initNcdsInfo(@Query("patientFlow") String patientFlow,
                                                         @Query("orderFlow") String orderFlow);

    //提交按钮 - 保存推荐人分享人信息
    @POST("saveNcdsInfo")
    Observable<BaseRespose> saveNcdsInfo(@Body SaveNcdsInfoParam entity);

    //查询可用的支付方式
    @GET("getPayChannel")
    Observable<BaseRespose<GetPayChannelRespEntity>> getPayChannel(@Query("patientFlow") String patientFlow,
                                                                   @Query("bizTypeId") String bizTypeId,
                                                                   @Query("bizFlow") String bizFlow);


    //提交订单
    @POST("submitOrder")
    Observable<BaseRespose<SubmitOrderRespEntity>> submitOrder(@Body SubmitOrderParam entity);

    //订单列表
    @POST("orderList")
    Observable<BaseRespose<OrderListRespEntity>> orderList(@Body BaseRequestListParam entity);

    //订单详情
    @GET("orderDetail")
    Observable<BaseRespose<OrderDetailRespEntity>> orderDetail(@Query("patientFlow") String patientFlow,
                                                               @Query("orderFlow") String orderFlow);

    //订单预下单
    @POST("preCalculateOrder")
    Observable<BaseRespose<OrderDetailRespEntity>> preCalculateOrder(@Body ChangeOrderParam entity);

    //渠道支付信息
    @GET("channelPayInfo")
    Observable<BaseRespose<ChannelPayRespEntity>> getChannelPay(@Query("patientFlow") String patientFlow,
                                                                @Query("bizTypeId") String bizTypeId,
                                                                @Query("bizFlow") String bizFlow,
                                                                @Query("channelId") String channelId);


    //渠道支付结果查询
    @GET("channelPayFinish")
    Observable<BaseRespose<ChannelPayFinishRespEntity>> getChannelPayFinish(@Query("patientFlow") String patientFlow,
                                                                            @Query("bizTypeId") String bizTypeId,
                                                                            @Query("bizFlow") String bizFlow);


    //订单审核信息
    @GET("getOrderReviewInfo")
    Observable<BaseRespose<OrderReviewInfoRespEntity>> getOrderReviewInfo(@Query("patientFlow") String patientFlow,
                                                                          @Query("orderFlow") String orderFlow);

    //订单药品信息
    @GET("getOrderMedsInfo")
    Observable<BaseRespose<OrderMedsInfoRespEntity>> getOrderMedsInfo(@Query("patientFlow") String patientFlow,
                                                                      @Query("orderFlow") String orderFlow);

    //问诊回显
    @GET("visitChatDetail")
    Observable<BaseRespose<VisitChatDetailRespEntity>> getVisitChatDetail(@Query("patientFlow") String patientFlow,
                                                                          @Query("questionFlow") String questionFlow,
                                                                          @Query("firstDetailFlow") String firstDetailFlow,
                                                                          @Query("pageSize") int pageSize);

    //检测是否存在未读消息, 1有消息，0无消息
    @GET("isContainUnReadMsg")
    Observable<BaseRespose<ChatMsgEntity>> isContainUnReadMsg(@Query("patientFlow") String patientFlow);

    //发送文字消息
    @POST("chatTxtSend")
    Observable<BaseRespose<ChatMsgEntity>> sendChatTxt(@Body ChatMsgReqParam param);

    //聊天确认
    @POST("chatConfirm")
    Observable<BaseRespose> chatConfirm(@Body ChatMsgReqParam param);

    //聊天记录
    @GET("historyChatRecord")
    Observable<BaseRespose<HistoryChatEntity>> getHistoryChatRecord(@Query("patientFlow") String patientFlow,
                                                                    @Query("doctorFlow") String doctorFlow,
                                                                    @Query("lastChatFlow") String lastChatFlow,
                                                                    @Query("pageSize") int pageSize);

    //发送图片消息
    @Multipart
    @POST("chatImgSend")
    Observable<BaseRespose<ChatMsgEntity>> sendChatImg(@Query("patientFlow") String patientFlow,
                                                       @Query("doctorFlow") String doctorFlow,
                                                       @Query("registerFlow") String registerFlow,
                                                       @Part MultipartBody.Part image);


    //医生咨询-结束当前就诊
    @POST("finishTreatment")
    Observable<BaseRespose> finishTreatment(@Body ChatMsgReqParam param);

    //提交问诊回复
    @POST("submitQuestionCon")
    Observable<BaseRespose> submitQuestionCon(@Body AppendQuestionParam param);

    //问诊、复诊-聊天页面查看处方单
    @GET("visitRecipeList")
    Observable<BaseRespose<VisitRecipeListRespEntity>> visitRecipeList(@Query("patientFlow") String patientFlow,
                                                                       @Query("registerFlow") String registerFlow);

    //问诊、复诊、报告-确认处方或检验单
    @POST("confirmAdvice")
    Observable<BaseRespose> confirmAdvice(@Body ChatMsgReqParam param);

    //查看处方单
    @GET("getAdviceMedList")
    Observable<BaseRespose<VisitRecipeListRespEntity>> getAdviceMedList(@Query("patientFlow") String patientFlow,
                                                                        @Query("registerFlow") String registerFlow);

    //根据ticket获取内容
    @POST("getContentByTicket")
    Observable<BaseRespose<TicketContent>> getContentByTicket(@Body TicketContentReqParam entity);

    //读取病历夹
    @POST("mrList")
    Observable<BaseRespose<PatientInfoEntity>> getmrList(@Body MrListParam param);

    //药品搜索
    @POST("searchGoods")
    Observable<BaseRespose<MedSearchRespEntity>> searchGoods(@Body MedSearchReqParam param);

    //检查单
    @POST("checkList")
    Observable<BaseRespose<MedicalCheckListRespEntity>> getCheckList(@Body MedicalCheckListReqParam param);

    //挂号处方预提交
    @POST("registerPreCommitRecipe")
    Observable<BaseRespose<OrderDetailRespEntity>> registerPreCommitRecipe(@Body CommitOrderParam param);

    //自购处方预提交
    @POST("selfPreCommitRecipe")
    Observable<BaseRespose<OrderDetailRespEntity>> selfPreCommitRecipe(@Body CommitOrderParam param);

    //投诉建议
    @POST("saveComplaint")
    Observable<BaseRespose> saveComplaint(@Body SaveComplaintReqParams entity);

    //字典信息查询
    @GET("dictInfo")
    Observable<BaseRespose<DictInfoRespEntity>> dictInfo(@Query("dictTypeId") String dictTypeId);

    //获取市县区
    @GET("chineseDistrict")
    Observable<BaseRespose<ChineseDistrict>> getChineseDistrict();

    //上传文件
    //bizType分组
    @Multipart
    @POST("uploadImg")
    Observable<BaseRespose<UploadImgEntity>> uploadImg(@Query("bizType") String bizType,
                                                       @Query("patientFlow") String patientFlow,
                                                       @Part MultipartBody.Part image);

    //上传文件线下病历
    @POST("uploadOfflineMR")
    Observable<BaseRespose<UploadMrEntity>> uploadMr(@Body UploadMrParam entity);

    //保存诊断信息
    @POST("saveDiagnoseInfo")
    Observable<BaseRespose<SaveDiagnoseInfoRespEntity>> saveDiagnoseInfo(@Body DiagnoseParam param);

    //问诊、复诊、报告-开通会员
    @POST("visitBuyCreate")
    Observable<BaseRespose<RequestionBuyRespEntity>> visitBuyCreate(@Body RequestionBuyParams param);

    //查询挂号状态
    @GET("registerStatus")
    Observable<BaseRespose<RegisterStatusRespEntity>> getRegisterStatus(@Query("patientFlow") String patientFlow);

    /**
     * Looks up a medicine by its scanned bar code for the given patient. The bar code also travels
     * as a query value, and a null one is dropped from the URL by Retrofit. medDetails accepts the
     * same barCode next to an itemFlow, so a detail page can be opened from either key.
     */
    @GET("getBarCodeMed")
    Observable<BaseRespose<CodeSearchMedRespEntity>> getBarCodeMed(@Query("patientFlow") String patientFlow, @Query("barCode") String barCode);

    //药品详情
    @GET("medDetail")
    Observable<BaseRespose<MedDetailRespEntity>> medDetails(@Query("patientFlow") String patientFlow
            , @Query("itemFlow") String itemFlow
            , @Query("barCode") String barCode);

    /**
     * This confirmation is a GET with three query values and no body. It differs from
     * confirmAdvice, which POSTs a ChatMsgReqParam and returns a raw BaseRespose. It returns
     * VisitChatSendRespEntity, the same payload as submitVisitCon, so callers can handle both
     * replies with the same code.
     */
    @GET("confirmAdviceRecipe")
    Observable<BaseRespose<VisitChatSendRespEntity>> confirmAdviceRecipe(@Query("patientFlow") String patientFlow,
                                                                         @Query("questionFlow") String questionFlow,
                                                                         @Query("registerFlow") String registerFlow);


    /**
     * This is the only call keyed by userId, wechatUnionId and wechatOpenId, and it sends no
     * patientFlow. The result tells whether those ids are already bound. The separate
     * thirdPartyBindAccount POST performs the binding and returns the same PatientInforRespEntity
     * as the login calls.
     */
    @GET("getThirdPartyIsBind")
    Observable<BaseRespose<GetThirdPartyIsBindRespEntity>> getThirdPartyIsBind(@Query("userId") String userId,
                                                                               @Query("wechatUnionId") String wechatUnionId,
                                                                               @Query("wechatOpenId") String wechatOpenId);


    //提交复诊回复
    @POST("submitVisitCon")
    Observable<BaseRespose<VisitChatSendRespEntity>> submitVisitCon(@Body AppendQuestionParam param);

    //排队信息
    @GET("queue")
    Observable<BaseRespose<QueueInfoEntity>> getQueueInfo(@Query("patientFlow") String patientFlow,
                                                          @Query("registerFlow") String registerFlow);

}
