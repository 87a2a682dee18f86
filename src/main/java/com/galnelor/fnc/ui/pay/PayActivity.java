/*
 * Shows the amount owed for a registration, a prescription order or a paid question, asks the
 * server which payment channels apply, and runs the one the user picks. initData reads the launch
 * extras for the tag and calls getPayChannel. getPayChannelSuccess then either reveals the native
 * method rows or loads a hosted page in AgentWeb. Pressing pay requests channel data through
 * getChannelPay, and getChannelPaySuccess hands it to the Alipay SDK, the WeChat SDK or an Alipay
 * QR intent. Outcomes return as event code 65312, as hihealthy links from the hosted page, or
 * through onStart when mNeedCheckPayStatus is set; each path ends in payFinish, whose server
 * answer decides the next screen.
 */
package com.galnelor.fnc.ui.pay;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.galnelor.fnc.R;
import com.galnelor.fnc.alipay.PayResult;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.PayResultEvent;
import com.galnelor.fnc.entity.request.QueueParam;
import com.galnelor.fnc.entity.response.ChannelPayFinishRespEntity;
import com.galnelor.fnc.entity.response.ChannelPayRespEntity;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.GetPayChannelRespEntity;
import com.galnelor.fnc.entity.response.QueueInfo;
import com.galnelor.fnc.interfaces.contract.PatientQueueContract;
import com.galnelor.fnc.interfaces.contract.PayContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.PatientQueuePresenter;
import com.galnelor.fnc.presenter.PayPresenter;
import com.galnelor.fnc.ui.my.QuestionHistoryListActivity;
import com.galnelor.fnc.ui.onlinevisit.MedListActivity;
import com.galnelor.fnc.ui.onlinevisit.OnlineVisitChatActivity;
import com.galnelor.fnc.ui.order.OrderListActivity;
import com.galnelor.fnc.ui.order.PaySucessActivity;
import com.galnelor.fnc.ui.patient.PatientQueueActivity;
import com.galnelor.fnc.ui.question.QuestionDetailActivity;
import com.galnelor.fnc.util.AppUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.WxMiniUtils;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the patient-queue view as well as the pay view, so the registration back-out can exit
 * the queue through mPatientQueuePresenter. Of the queue callbacks, only queueExitSuccess does any
 * work.
 */
public class PayActivity extends BaseMvpActivity<PayContract.Presenter>
        implements PayContract.View, PatientQueueContract.View {
    /**
     * Tag values stored under KEY_TAG. The tag decides which flow field (mRegisterFlow, mOrderFlow
     * or mQuestionFlow) is sent as the order id in every channel request. It also decides which
     * screen follows a confirmed payment.
     */
    public static final String PAY_REGISTER = "Register";
    public static final String PAY_RECIPE = "Recipe";
    public static final String PAY_QUESTION = "Question";
    /**
     * Values of mQuestionType. The field starts at -1, but the question tag reads it with getInt,
     * which yields 0 (QUESTION_TYPE_QUESTION) when the extra is absent.
     */
    public static final int QUESTION_TYPE_QUESTION = 0;
    public static final int QUESTION_TYPE_VISIT = 1;
    /**
     * Values of mQuestionFrom. QUESTION_FROM_CREATE leads to the question detail page after paying
     * and to the history list on back. QUESTION_FROM_ADDITIONAL reopens the chat on the original
     * question flow.
     */
    public static final String QUESTION_FROM_CREATE = "questionCreate";
    public static final String QUESTION_FROM_DETAIL = "questionDetail";
    public static final String QUESTION_FROM_ADDITIONAL = "questionAdditional";
    private static final String KEY_TAG = "tag";
    /**
     * Holds a double for the register launcher but a String for the question launchers. initData
     * reads it back with the matching getter per tag.
     */
    private static final String KEY_PRICE = "payPrice";
    private static final String KEY_REMIND = "remind";
    private static final String KEY_QUESTION_FLOW = "questionFlow";
    private static final String KEY_ORIGINAL_QUESTION_FLOW = "originalQuestionFlow";
    private static final String KEY_VIDEO_TYPE = "videoType";
    private static final String KEY_REGISTER_NO = "register_no";
    private static final String KEY_AGORAKEY = "AgoraKey";
    private static final String KEY_QUESTION_TYPE = "questionType";
    private static final String KEY_QUESTION_FROM = "questionFrom";
    /**
     * Local ids for the selected method. changePayType sets mPayType to one of them, and both
     * onClick and getChannelPaySuccess switch on it, so a new method needs a case in all three.
     */
    private static final int PAY_TYPE_ALI = 1;
    private static final int PAY_TYPE_WX = 2;
    private static final int PAY_TYPE_WX_MINI = 3;
	private static final int PAY_TYPE_QR_ALI = 4;
    private static final String TAG = "TAGPayActivity";

    /**
     * Stays null when no tag extra was passed; initData then returns before any channel request is
     * made.
     */
    private String mTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;

    @BindView(R.id.tv_pay_remind)
    TextView tvPayRemind;
    @BindView(R.id.btn_pay)
    Button btnPay;

    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.ll_native_pay)
    LinearLayout mLlNativePay;

    private String mOrderNo;
    private String mRegisterFlow;
    private String mDest;

    private String mActualPrice;

    private String mOrderFlow;

    private String mRemind;

    private Doctor mDoctor;

    private String mSchFlow;

    @BindView(R.id.rl_alipay)
    RelativeLayout rlAliPay;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxPay;
	@BindView(R.id.rl_qr_alipay)
	RelativeLayout rlQrAliPay;
    @BindView(R.id.rl_wxpay_mini)
    RelativeLayout rlWxPayMini;
    @BindView(R.id.iv_type_alipay)
    ImageView ivTypeAlipay;
    @BindView(R.id.iv_type_wxpay)
    ImageView ivTypeWxpay;
	@BindView(R.id.iv_type_qr_alipay)
	ImageView ivTypeQrAlipay;
    @BindView(R.id.iv_type_wxpay_mini)
    ImageView ivTypeWxpayMini;

    /**
     * Defaults to the Alipay SDK path, so pressing pay before any row is tapped charges through
     * that channel. getPayChannelSuccess may replace it with the first channel the server lists.
     */
    private int mPayType = PAY_TYPE_ALI;
    /**
     * Set before the user is handed to an outside app (QR Alipay or the WeChat mini program) so
     * that onStart queries the result on return. Cleared by getChannelPayFinishSuccess and by a
     * failed QR launch.
     */
    private boolean mNeedCheckPayStatus;
    private String mOrderNotifContent;
    private PatientQueuePresenter mPatientQueuePresenter;
    private String mPatientFlow;

    private AgentWeb mAgentWeb;
    private IWXAPI mApi;

    /**
     * agora_key
     */
    private String mAgoraKey;

    /**
     * videoType
     */
    private String mVideoType;

    /**
     * register_no
     */
    private String mRegisterNo;

    private String mOriginalQuestionFlow;
    private String mQuestionFlow;

    private int mQuestionType = -1;
    private String mQuestionFrom;

    /**
     * Referer value sent with the first hosted page load and with every link the WebViewClient
     * reloads itself.
     */
    private String mRefererString;

    @Override
    public PayContract.Presenter initPresenter() {
        return new PayPresenter(this);
    }

    /**
     * Code 65312 carries a PayResultEvent from the Alipay thread and from the web links. Results 3
     * and 2 only toast, while 4 asks the server through payFinish. Result 1, which this class
     * posts after a confirmed payment, has no case here and is ignored. Code 65337 only disables
     * the pay button.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()){
            case 65312:
                PayResultEvent payResultEvent = (PayResultEvent) event.getData();
                switch (payResultEvent.getResult()){
                    case 3:
                        toast("支付失败");
                        break;
                    case 2:
                        toast("支付已取消");
                        break;
					case 4:
                        payFinish();
						break;
                }
                break;
            case 65337:
                btnPay.setEnabled(false);
                break;
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("");
        initThisPresenter();
    }

    private void initThisPresenter() {
        // Kept separate from mPresenter and used only by the registration back-out dialog in
        // onBackFinish.
        mPatientQueuePresenter = new PatientQueuePresenter(this);
    }


    /**
     * @param tag   @see @Tag
     */
    public static void launch(Context context, String tag,
                              String registerFlow, Doctor doctor, double payPrice, String schFlow, String agoracKey, String registerNo, String videoType) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAG, tag);//就诊
        bundle.putString("registerFlow", registerFlow);
        // Stored as a double, so initData reads it with getDouble. A missing value shows as 0.0.
        bundle.putDouble(KEY_PRICE, payPrice);
        bundle.putString("schFlow", schFlow);
        bundle.putSerializable("doctor", doctor);
        bundle.putString(KEY_AGORAKEY, agoracKey);
        bundle.putString(KEY_VIDEO_TYPE, videoType);
        bundle.putString(KEY_REGISTER_NO, registerNo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launch(Context context, String tag, String dest,
                              String registerFlow, String orderNo, String orderFlow, String remind, String actualPrice, String orderNotifContent) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAG, tag);//处方
        // A dest of "detail" makes back just finish; any other value opens the order list first.
        bundle.putString("dest", dest);
        bundle.putString("registerFlow", registerFlow);
        bundle.putString("orderNo", orderNo);
        bundle.putString("orderFlow", orderFlow);
        bundle.putString(KEY_REMIND, remind);
        bundle.putString("actualPrice", actualPrice);
        bundle.putString("orderNotifContent", orderNotifContent);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 问答支付
     * @param questionFlow 问答flow
     * @param originalQuestionFlow 原始问答流水
     */
    public static void launchForQuestion(Context context, String payPrice, String questionFlow, String originalQuestionFlow,
                                         int questionType,
                                         String remind, String questionFrom) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAG, PAY_QUESTION);//问答
        bundle.putString(KEY_PRICE, payPrice);
        bundle.putString(KEY_REMIND, remind);
        bundle.putString(KEY_QUESTION_FLOW, questionFlow);
        bundle.putInt(KEY_QUESTION_TYPE, questionType);
        bundle.putString(KEY_QUESTION_FROM, questionFrom);
        // Read back only for QUESTION_FROM_ADDITIONAL visits, where the chat resumes on this
        // original flow after payment.
        bundle.putString(KEY_ORIGINAL_QUESTION_FLOW, originalQuestionFlow);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 问答支付
     * @param questionFlow 问答流水
     */
    public static void launchForQuestion(Context context, String payPrice, String questionFlow,
                                         int questionType,
                                         String remind, String questionFrom) {
        Intent intent = new Intent(context, PayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAG, PAY_QUESTION);//问答
        bundle.putString(KEY_PRICE, payPrice);
        bundle.putString(KEY_REMIND, remind);
        bundle.putString(KEY_QUESTION_FLOW, questionFlow);
        bundle.putInt(KEY_QUESTION_TYPE, questionType);
        bundle.putString(KEY_QUESTION_FROM, questionFrom);
        // Same extras without the original flow, so mOriginalQuestionFlow stays null for these
        // launches.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mTag = bundle.getString(KEY_TAG);
        }

        // The bundle can only be null when mTag is also null, so this return keeps the switch
        // below from reading a null bundle.
        if (StringUtils.isEmpty(mTag)) return;

        // Each branch stores its own extras and sends its own flow id as the order key; the answer
        // arrives in getPayChannelSuccess.
        switch (mTag) {
            case PAY_QUESTION:
                mQuestionFlow = bundle.getString(KEY_QUESTION_FLOW);//接口参数flow
                mOriginalQuestionFlow = bundle.getString(KEY_ORIGINAL_QUESTION_FLOW);
                String payPrice = bundle.getString(KEY_PRICE);
                tvPayPrice.setText(payPrice);

                mQuestionType = bundle.getInt(KEY_QUESTION_TYPE);
                mQuestionFrom = bundle.getString(KEY_QUESTION_FROM);
                mRemind = bundle.getString(KEY_REMIND);
                if (StringUtils.isNotEmpty(mRemind)) {
                    tvPayRemind.setVisibility(View.VISIBLE);
                    tvPayRemind.setText(mRemind);
                }

                // 获取支付渠道列表
                mPresenter.getPayChannel(mPatientFlow, mTag, mQuestionFlow);
                break;
            case PAY_REGISTER:
                mDoctor = (Doctor) bundle.getSerializable("doctor");
                double payPrice1 = bundle.getDouble(KEY_PRICE, 0.0);
                mSchFlow = bundle.getString("schFlow");
                mRegisterFlow = bundle.getString("registerFlow");
                // String.valueOf on the double prints a decimal point, so 25.5 shows "25.5" and 30
                // shows "30.0".
                tvPayPrice.setText(String.valueOf(payPrice1));
                mAgoraKey = bundle.getString(KEY_AGORAKEY);
                // 获取支付渠道列表
                mPresenter.getPayChannel(mPatientFlow, mTag, mRegisterFlow);
                mVideoType = bundle.getString(KEY_VIDEO_TYPE);
                mRegisterNo = bundle.getString(KEY_REGISTER_NO);
                break;
            case PAY_RECIPE:
                mDest = bundle.getString("dest");
                mRegisterFlow = bundle.getString("registerFlow");
                mOrderNo = bundle.getString("orderNo");
                mOrderFlow = bundle.getString("orderFlow");
                mRemind = bundle.getString(KEY_REMIND);
                mActualPrice = bundle.getString("actualPrice");
                mOrderNotifContent = bundle.getString("orderNotifContent");
                tvPayPrice.setText(mActualPrice);
                if (StringUtils.isNotEmpty(mRemind)) {
                    tvPayRemind.setVisibility(View.VISIBLE);
                    tvPayRemind.setText(mRemind);
                }
                // 获取支付渠道列表
                mPresenter.getPayChannel(mPatientFlow, mTag, mOrderFlow);
                break;
            default:
                break;
        }


    }

    /**
     * Row taps only change the selection. btn_pay resolves the order flow from mTag and starts the
     * selected method. The instrumentation exit call has to run on every path, which is why the
     * early return in the QR case repeats it.
     */
    @OnClick({R.id.rl_alipay, R.id.rl_wxpay, R.id.btn_pay, R.id.rl_qr_alipay, R.id.rl_wxpay_mini, R.id.ibtn_left})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_qr_alipay:
                changePayType(PAY_TYPE_QR_ALI);
				break;
            case R.id.rl_alipay:
                changePayType(PAY_TYPE_ALI);
                break;
            case R.id.rl_wxpay:
                changePayType(PAY_TYPE_WX);
                break;
            case R.id.rl_wxpay_mini:
                changePayType(PAY_TYPE_WX_MINI);
                break;
            case R.id.ibtn_left:
                onBackFinish();
                break;
            case R.id.btn_pay:
                // 处理支付状态
                String orderFlow = "";
                switch (mTag) {
                    case PAY_REGISTER:
                        orderFlow = mRegisterFlow;
                        break;
                    case PAY_RECIPE:
                        orderFlow = mOrderFlow;
                        break;
                    case PAY_QUESTION:
                        orderFlow = mQuestionFlow;
                        break;
                }
                // Channel names sent here differ from the tokens getPayChannelSuccess reads from
                // the server list: the SDK path sends "alipay" while that list uses "ali".
                switch (mPayType) {
                    case PAY_TYPE_ALI:
                        mPresenter.getChannelPay(mPatientFlow, mTag, orderFlow, "alipay");
                        break;
                    case PAY_TYPE_QR_ALI:
						// 判断是否安装支付宝
						if(!AppUtils.isInstall(this, "com.eg.android.AlipayGphone")){
							toast("支付宝未安装");
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						// Set before the request so that, once aliQrPay sends the user away, the
						// return through onStart triggers payFinish.
						mNeedCheckPayStatus = true;
                        mPresenter.getChannelPay(mPatientFlow, mTag, orderFlow, "zhaosAli");
                        break;
                    case PAY_TYPE_WX:
                        // 判断是否安装微信客户端
                        boolean install = AppUtils.isInstall(this, "com.tencent.mm");
                        if (install) {
                            mPresenter.getChannelPay(mPatientFlow, mTag, orderFlow, "wx");
                        } else {
                            toast("微信未安装");
                        }
                        break;
                    case PAY_TYPE_WX_MINI:
                        mNeedCheckPayStatus = true;
                        // No server request comes before the mini program launch. The current time
                        // in milliseconds is passed as the last argument, and the status is read
                        // on return through onStart.
                        WxMiniUtils.startNingBoPayChannel(this, orderFlow, mTag, "", String.valueOf(System.currentTimeMillis()));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // Also runs on the first start, but the flag is false then. After an outside payment app
        // hands control back, this is where payFinish fires.
        if (mNeedCheckPayStatus) {
            payFinish();
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Asks the server for the status of the current tag's flow. The button stays disabled until
     * getChannelPayFinishSuccess re-enables it on failure. With an unknown tag no request is sent,
     * but the button is still disabled.
     */
    private void payFinish() {
        if (StringUtils.equals(mTag, PAY_REGISTER)) {
            mPresenter.getChannelPayFinish(mPatientFlow, mTag, mRegisterFlow);
        } else if (StringUtils.equals(mTag, PAY_RECIPE)) {
            mPresenter.getChannelPayFinish(mPatientFlow, mTag, mOrderFlow);
        } else if (StringUtils.equals(mTag, PAY_QUESTION)) {
            mPresenter.getChannelPayFinish(mPatientFlow, mTag, mQuestionFlow);
        }

        btnPay.setEnabled(false);
    }

    /**
     * Keeps one row icon marked as selected and the other three plain. An unknown type changes
     * nothing and leaves the previous mPayType in place.
     */
    private void changePayType(int type) {
        switch (type) {
            case PAY_TYPE_ALI:
                mPayType = PAY_TYPE_ALI;
                ivTypeAlipay.setImageResource(R.mipmap.ic_select_payment);
                ivTypeQrAlipay.setImageResource(R.mipmap.ic_payment_options);
                ivTypeWxpayMini.setImageResource(R.mipmap.ic_payment_options);
                ivTypeWxpay.setImageResource(R.mipmap.ic_payment_options);
                break;
            case PAY_TYPE_WX:
                mPayType = PAY_TYPE_WX;
                ivTypeAlipay.setImageResource(R.mipmap.ic_payment_options);
                ivTypeQrAlipay.setImageResource(R.mipmap.ic_payment_options);
                ivTypeWxpayMini.setImageResource(R.mipmap.ic_payment_options);
                ivTypeWxpay.setImageResource(R.mipmap.ic_select_payment);
                break;
            case PAY_TYPE_WX_MINI:
                mPayType = PAY_TYPE_WX_MINI;
                ivTypeAlipay.setImageResource(R.mipmap.ic_payment_options);
                ivTypeWxpay.setImageResource(R.mipmap.ic_payment_options);
                ivTypeQrAlipay.setImageResource(R.mipmap.ic_payment_options);
                ivTypeWxpayMini.setImageResource(R.mipmap.ic_select_payment);
                break;
            case PAY_TYPE_QR_ALI:
                mPayType = PAY_TYPE_QR_ALI;
                ivTypeAlipay.setImageResource(R.mipmap.ic_payment_options);
				ivTypeWxpayMini.setImageResource(R.mipmap.ic_payment_options);
				ivTypeWxpay.setImageResource(R.mipmap.ic_payment_options);
				ivTypeQrAlipay.setImageResource(R.mipmap.ic_select_payment);
            default:
                break;
        }
    }

    @Override
    public void getChannelPaySuccess(ChannelPayRespEntity entity) {
        // Dispatches the channel payload by the current mPayType. The mini program path makes no
        // getChannelPay request, so it has no case. The QR branch takes the code from
        // getZhaoShangALi().
        switch (mPayType) {
            case PAY_TYPE_ALI:
                alipay(StringUtils.strSafe(entity.getAlipay()));
                break;
            case PAY_TYPE_WX:
                wxpay(entity.getWx());
                break;
			case PAY_TYPE_QR_ALI:
				aliQrPay(entity.getZhaoShangALi().getQrcode());
            default:
                break;
        }
    }

    @Override
    public void getChannelPayFinishSuccess(ChannelPayFinishRespEntity entity) {
        // The flag and FLAG_SECURE are cleared first, so a later onStart does not query again and
        // the hosted page's screen protection ends.
        mNeedCheckPayStatus = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Failure is reported when payStatus is empty or payStatusId is anything other than
        // "Payed"; both cases re-enable the button so the user can retry.
        if (StringUtils.isEmpty(entity.getPayStatus())) {
            btnPay.setEnabled(true);
            toast("支付失败");
        } else {
            if (StringUtils.equals("Payed", entity.getPayStatusId())) {
                // 支付成功
                EventBusUtils.sendEvent(new BaseEvent<>(65312, new PayResultEvent(1)));
                switch (mTag) {
                    case PAY_REGISTER:
                        // Non-cancelable dialog, so the only way on is confirm. Confirm opens the
                        // queue screen with the registration data read in initData and closes this
                        // one.
                        AlertDialog.Builder builder=new AlertDialog.Builder(this).setCancelable(false);
                        builder.setTitle(ResUtils.getText(R.string.str_tip))
                                .setMessage(getString(R.string.you_payed_success)).setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PatientQueueActivity.start(PayActivity.this, 1, mSchFlow ,mRegisterFlow,"",mDoctor,mAgoraKey,mRegisterNo,mVideoType);
                                finish();
                            }
                        }).show();

                        break;
                    case PAY_RECIPE:
                        toast("支付成功");
                        // 判断是否有非处方药
                        if (StringUtils.equals("Y", entity.getHasNoPayAdvice())) {
                            mRegisterFlow = entity.getRegisterFlow();
                            MedListActivity.start(this, mRegisterFlow);
                        } else {
                            // 没有，跳转支付结果页面
                            PaySucessActivity.launch(this, "Online", mOrderNo, mOrderFlow, mRegisterFlow, mOrderNotifContent);
                        }
                        finish();
                        break;
                    case PAY_QUESTION:
                        toast("支付成功");

                        // Questions opened from creation go to their detail page. Visits open the
                        // chat on the original flow when additional and on the new flow otherwise.
                        // Every type, including unknown ones, reaches the finish below.
                        switch (mQuestionType) {
                            case QUESTION_TYPE_QUESTION:
                                if (StringUtils.equals(mQuestionFrom, QUESTION_FROM_CREATE)) {
                                    // 转去问题详情页面
                                    QuestionDetailActivity.start(this, mQuestionFlow);
                                }
                                finish();
                                break;
                            case QUESTION_TYPE_VISIT:
                                if (StringUtils.equals(QUESTION_FROM_ADDITIONAL, mQuestionFrom)) {
                                    // 进入追加问题界面
                                    OnlineVisitChatActivity.startAfterRequestionBuy(this, mOriginalQuestionFlow);
                                } else {
                                    // 进入在线就诊
                                    OnlineVisitChatActivity.start(this, mQuestionFlow);
                                }
                                break;
                        }

                        finish();

                        break;
                }
            } else {
                btnPay.setEnabled(true);
                toast("支付失败");
            }
        }
    }

    @Override
    public void getPayChannelSuccess(GetPayChannelRespEntity entity) {
        // Native rows show when either the second or the third channel id is present, and the
        // third id, a comma list, takes priority. For example, "ali,wx" hides the QR Alipay and
        // mini program rows and selects the Alipay SDK row. "wx,zhaosWx" hides both Alipay rows
        // and selects WeChat, because the default follows the order ali, zhaosAli, wx, zhaosWx.
        if (StringUtils.isNotEmpty(entity.getSecondPayChannelId()) || StringUtils.isNotEmpty(entity.getThirdPayChannelId())) {
            tvTitle.setText(getString(R.string.select_pay_type));
            mLlNativePay.setVisibility(View.VISIBLE);
            // 展示原生的
            if (StringUtils.isNotEmpty(entity.getThirdPayChannelId())) {
                // 支付渠道列表
                String thirdId = entity.getThirdPayChannelId();
                // Matching is by exact token, so "ali" does not match "zhaosAli", and a token with
                // surrounding spaces would miss.
                List<String> payChannelList = Arrays.asList(thirdId.split(","));
                if (!payChannelList.contains("ali")) {
                    rlAliPay.setVisibility(View.GONE);
                }
				if(!payChannelList.contains("zhaosAli")){
					rlQrAliPay.setVisibility(View.GONE);
				}
                if (!payChannelList.contains("wx")) {
                    rlWxPay.setVisibility(View.GONE);
                }
                if (!payChannelList.contains("zhaosWx")) {
                    rlWxPayMini.setVisibility(View.GONE);
                }
                if(payChannelList.contains("ali")){
                    changePayType(PAY_TYPE_ALI);
				}else if(payChannelList.contains("zhaosAli")){
					changePayType(PAY_TYPE_QR_ALI);
                }else if(payChannelList.contains("wx")){
                    changePayType(PAY_TYPE_WX);
                }else if(payChannelList.contains("zhaosWx")){
                    changePayType(PAY_TYPE_WX_MINI);
                }

            } else {
                // 按二级支付渠道隐藏对应的支付方式
                switch (entity.getSecondPayChannelId()) {
                    case "Native":
                        rlWxPayMini.setVisibility(View.GONE);
                        break;
                    case "ningBo":
                        rlWxPay.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

        } else {
            // 打开h5
            switch (StringUtils.strSafe(entity.getPayChannelId())) {
                case "Medicaluion":
                    // FLAG_SECURE keeps the hosted payment page out of screenshots until
                    // getChannelPayFinishSuccess clears it.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    mLlNativePay.setVisibility(View.GONE);
                    // webview
                    mRefererString = entity.getMedical().getReferer();
                    // agentweb
                    mAgentWeb = AgentWeb.with(this)
                            .setAgentWebParent(mSll, new
                                    LinearLayout.LayoutParams(-1, -1))
                            .useDefaultIndicator(ResUtils.getColor(R.color.color_red))
                            .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                            .setWebViewClient(mWebViewClient)
                            .setWebChromeClient(mWebChromeClient)
                            .createAgentWeb()
                            .ready()
                            .go(null);
                    WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
                    // Appends a marker and the app version name to the existing user agent, then
                    // logs the result.
                    webSettings.setUserAgentString(webSettings.getUserAgentString() + "; HihealthyWebview /" + AppUtils.getVerName(this));
                    LogUtils.d(TAG, webSettings.getUserAgentString());
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", mRefererString);

                    // Any link the page follows later goes through mWebViewClient, which
                    // re-attaches the same Referer.
                    mAgentWeb.getUrlLoader().loadUrl(entity.getMedical().getUrl(), extraHeaders);
                    break;
                case "Native":
                    tvTitle.setText(getString(R.string.select_pay_type));
                    mLlNativePay.setVisibility(View.VISIBLE);
                    rlWxPayMini.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    private void alipay(final String strAliInfo) {
        // Re-enables the button and runs payV2 on a new thread, because the call blocks until the
        // Alipay flow returns. Only status "9000" maps to result 4, which receiveEvent turns into
        // a server check; every other status posts result 3, the failure toast.
        btnPay.setEnabled(true);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(strAliInfo, true);

                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                LogUtils.d(TAG, "run: resultStatus "+resultStatus);
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBusUtils.sendEvent(new BaseEvent<>(65312, new PayResultEvent(4)));
                } else {
                    EventBusUtils.sendEvent(new BaseEvent<>(65312, new PayResultEvent(3)));
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wxpay(ChannelPayRespEntity.Wx entity) {
        // Copies the server's signed order fields into a PayReq one by one and sends it. Nothing
        // here waits for the outcome or sets mNeedCheckPayStatus.
        btnPay.setEnabled(true);
        mApi =  WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        mApi.registerApp("YOUR_WX_APP_ID");

        PayReq request = new PayReq();
        request.appId=entity.getAppid();
        request.partnerId=entity.getPartnerid();;
        request.prepayId=entity.getPrepayid();
        request.nonceStr=entity.getNoncestr();
        request.timeStamp=entity.getTimestamp();
        request.sign=entity.getSign();
        request.packageValue=entity.getPackagestr();
        LogUtils.d(TAG, "wx pay"+request.toString());
        mApi.sendReq(request);
    }

	/**
	 * 打开支付宝二维码支付
	 * @param qrCode
	 */
	private void aliQrPay(String qrCode){
		// On a failed launch the flag is cleared, so returning to the screen does not query an
		// order the user never reached.
		if (!generateAlipayQrPayUrl(this, qrCode)) {
			mNeedCheckPayStatus = false;
			toast("调起支付宝失败");
		}
	}

    /**
     * URL-encodes the code as UTF-8 into the qrcode parameter and appends the current milliseconds
     * as _t; for example, a code "a b&c" becomes "a+b%26c". Any exception from encoding or from
     * starting the intent returns false, so the caller only sees success or failure.
     */
    public static boolean generateAlipayQrPayUrl(Context context, String qrCode) {
        try {
            String str = "alipayqr://platformapi/startapp?saId=10000007&qrcode=";
            str = str + URLEncoder.encode(qrCode, "utf-8");
            openUri(context, str + "&_t=" + System.currentTimeMillis());
            return true;
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

	/**
	 * 打开支付宝二维码支付
	 * @param context
	 * @param url
	 */
    private static void openUri(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK is needed because the context passed in need not be an activity. The explicit
		// component means the start throws when that app is missing instead of offering another
		// handler; generateAlipayQrPayUrl catches the exception.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(new ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.LauncherActivity"));
		context.startActivity(intent);
    }

    /**
     * Both the toolbar back button and the system back key end here, replacing the default finish.
     * Registrations need a confirmed queue exit, finished later by queueExitSuccess. Recipe and
     * question flows finish at once after any redirect.
     */
    private void onBackFinish() {
        switch (mTag) {
            case PAY_REGISTER:
                AlertDialog.Builder builder=new AlertDialog.Builder(this).setCancelable(false);
                builder.setTitle(ResUtils.getText(R.string.str_tip))
                        .setMessage("是否确认退号？")
                        .setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
                        .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                QueueParam queueParam=new QueueParam();
                                queueParam.setPatientFlow(mPatientFlow);
                                queueParam.setRegisterFlow(mRegisterFlow);
                                mPatientQueuePresenter.queueExit(queueParam);
                            }
                        }).show();

                break;
            case PAY_RECIPE:
                if (TextUtils.equals(mDest, "detail")) {
                    // 回到详情
                    finish();
                } else {
                    // 回到列表
                    launchActivity(OrderListActivity.class);
                    finish();
                }
                break;
            case PAY_QUESTION:
                // Only questions launched from creation redirect to the history list, filtered by
                // type; detail and additional launches just close.
                if (StringUtils.equals(mQuestionFrom, QUESTION_FROM_CREATE)) {
                    // 转去我的问题记录
                    switch (mQuestionType) {
                        case QUESTION_TYPE_QUESTION:
                            QuestionHistoryListActivity.start(this, "Question");
                            break;
                        case QUESTION_TYPE_VISIT:
                            QuestionHistoryListActivity.start(this, "Visit");
                            break;
                        default:
                            break;
                    }
                }

                finish();
                break;
        }
    }

    @Override
    public void queueExitSuccess() {
        // The registration back-out closes only after the server confirms the exit. Until then the
        // user stays on this screen.
        finish();
    }

    @Override
    public void getQueueInfoSuccess(QueueInfo queueInfo) {

    }

    @Override
    public void queueResumeSuccess(QueueInfo queueInfo) {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    public @interface Tag {}


    private WebViewClient mWebViewClient = new WebViewClient(){

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            String url =request.getUrl().toString();

            final Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", mRefererString);
            LogUtils.d(TAG, "shouldOverrideUrlLoading request : url "+url );
            PayTask task = new PayTask(PayActivity.this);
            // Returns true when the SDK takes the URL over. Its callback then reports a return
            // URL, which is loaded on the UI thread because WebView calls must happen there.
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    // 支付结果返回
                    LogUtils.d(TAG, " shouldOverrideUrlLoading  request onPayResult: " + result.getResultCode() + " " + result.getReturnUrl());
                    if (StringUtils.isNotEmpty(result.getReturnUrl())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAgentWeb.getUrlLoader().loadUrl(result.getReturnUrl(), extraHeaders);
                            }
                        });
                    }
                }
            });
            LogUtils.d(TAG, "shouldOverrideUrlLoading request : isIntercepted " + isIntercepted);
            if (isIntercepted) return true;

            // Returning true after loading the URL here keeps the Referer header on in-page
            // navigation. The "http" prefix also matches "https".
            if (url.startsWith("http")) {
                mAgentWeb.getUrlLoader().loadUrl(url, extraHeaders);
                return true;
            }
            Uri weChatUri = Uri.parse(url);
            if (url.startsWith("weixin://wap/pay")) {
                try {
                    Intent weChatIntent = new Intent(Intent.ACTION_VIEW, weChatUri);
                    startActivity(weChatIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // A missing WeChat app shows a dialog instead of crashing; the link is still
                    // consumed.
                    new AlertDialog.Builder(PayActivity.this).setTitle("提示").setMessage("微信未安装！").setPositiveButton("确认",null).show();
                }
                return true;
            }
            if (url.startsWith("hihealthy")) {
                Uri issueUri = Uri.parse(url);
                String queryParameter= issueUri.getQueryParameter("executeTypeId");

                LogUtils.d(TAG, "shouldOverrideUrlLoading: request schema "+ issueUri.getScheme()   +" queryParameter " + queryParameter);
                // executeTypeId "Payed" posts result 4, which leads to payFinish, so the server
                // still confirms the payment. Any other value, or none, posts result 3.
                if (StringUtils.equals(queryParameter, "Payed")) {
                    EventBusUtils.sendEvent(new BaseEvent<>(65312, new PayResultEvent(4)));
                } else {
                    EventBusUtils.sendEvent(new BaseEvent<>(65312, new PayResultEvent(3)));
                }
                return true;
            }

            // Other schemes fall back to the WebView's own handling.
            return false;

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d(TAG, "shouldOverrideUrlLoading: url "+ url);

            final Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", mRefererString);

            PayTask task = new PayTask(PayActivity.this);
            // Same interception as the request-based override: the SDK is tried first, and its
            // return URL is loaded on the UI thread with the Referer headers.
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    // 支付结果返回
                    LogUtils.d(TAG, " shouldOverrideUrlLoading onPayResult: " + result.getResultCode() + " " + result.getReturnUrl());
                    if (StringUtils.isNotEmpty(result.getReturnUrl())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAgentWeb.getUrlLoader().loadUrl(result.getReturnUrl(), extraHeaders);
                            }
                        });
                    }
                }
            });
            LogUtils.d(TAG, "shouldOverrideUrlLoading: isIntercepted "+ isIntercepted);
            if (isIntercepted) return true;

            if (url.startsWith("http")) {
                mAgentWeb.getUrlLoader().loadUrl(url, extraHeaders);
                return true;
            }

            Uri weChatUri = Uri.parse(url);
            if (url.startsWith("weixin://wap/pay")) {
                try {
                    Intent weChatIntent = new Intent(Intent.ACTION_VIEW, weChatUri);
                    startActivity(weChatIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    new AlertDialog.Builder(PayActivity.this).setTitle("提示").setMessage("微信未安装！").setPositiveButton("确认",null).show();
                }
                return true;
            }
            // Same mapping as above: only executeTypeId "Payed" yields result 4.
            if (url.startsWith("hihealthy")) {
                Uri issueUri = Uri.parse(url);
                String queryParameter= issueUri.getQueryParameter("executeTypeId");
                LogUtils.d(TAG, "shouldOverrideUrlLoading: schema +"+issueUri.getScheme() + "queryParameter "+queryParameter);
                if (StringUtils.equals(queryParameter, "Payed")) {
                    EventBusUtils.sendEvent(new BaseEvent<>(65312, new PayResultEvent(4)));
                } else {
                    EventBusUtils.sendEvent(new BaseEvent<>(65312, new PayResultEvent(3)));
                }
                return true;
            }

            return false;
        }

    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (StringUtils.isNotEmpty(title)) {
                tvTitle.setText(title);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        // Back steps through the hosted page's history first. Only when the page cannot go back
        // does the key reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAgentWeb != null && mAgentWeb.back()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
       LogUtils.d(TAG, "onBackPressed: ");
        // Does not call super, so leaving the screen depends on what onBackFinish decides for the
        // tag.
        onBackFinish();
    }

    @Override
    protected void onDestroy() {
        // mAgentWeb exists only on the hosted channel path, so native payments skip this release.
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        // Each base state change is mirrored onto the StateLinearLayout that also hosts the web
        // view.
        mSll.showLoading();
    }

    @Override
    public void showEmptyPage() {
        super.showEmptyPage();
        mSll.showEmpty();
    }

    @Override
    public void showErrorPage() {
        super.showErrorPage();
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        super.showNetWorkErrorPage();
        mSll.showNoNetwork();
    }

    @Override
    public void showSucessPage() {
        super.showSucessPage();
        mSll.showSuccess();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
