/*
 * Runs a patient's chat screen with one doctor. Paged history goes into a reversed RecyclerView,
 * while live messages and cards are appended to chatLayout below it, and text and pictures go out
 * through ChatMsgPresenter. initView must bind the views first, since initData and bindEvent use
 * them. initData then fetches the doctor detail and subscribes messageHandler to the message
 * queue. A MrAdvice message leads through TreatInfoContractView to a prescription card, its
 * confirm button through OrderContractView to a pay card, and a successful payment result to a
 * prompt. Cards are found again by string tags built from prescriptionIndex and payViewIndex.
 */
package com.galnelor.fnc.ui.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.ChatMsgParam;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;
import com.galnelor.fnc.entity.request.OrderCommitParam;
import com.galnelor.fnc.entity.response.ChatMessage;
import com.galnelor.fnc.entity.response.ChatMessageEntity;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.HistoryChatEntity;
import com.galnelor.fnc.entity.response.NoticeView;
import com.galnelor.fnc.entity.response.Recipe;
import com.galnelor.fnc.entity.response.RecipeMedicine;
import com.galnelor.fnc.entity.response.TreatInfoEntity;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.ChatmsgOrderCommitListener;
import com.galnelor.fnc.interfaces.ChatmsgPageChangeListener;
import com.galnelor.fnc.interfaces.contract.ChatMsgContract;
import com.galnelor.fnc.interfaces.contract.DoctorDetailContract;
import com.galnelor.fnc.interfaces.contract.MessageCenterContract;
import com.galnelor.fnc.interfaces.contract.OrderContract;
import com.galnelor.fnc.interfaces.contract.TreatInfoContract;
import com.galnelor.fnc.manager.MQMessage;
import com.galnelor.fnc.manager.MessageManager;
import com.galnelor.fnc.presenter.ChatMsgPresenter;
import com.galnelor.fnc.presenter.DoctorDetailPresenter;
import com.galnelor.fnc.presenter.MessageCenterPresenter;
import com.galnelor.fnc.presenter.OrderPresenter;
import com.galnelor.fnc.presenter.TreatInfoPresenter;
import com.galnelor.fnc.base.retrofit.UploadWrapper;
import com.galnelor.fnc.ui.adapter.HistoryChatAdapter;
import com.galnelor.fnc.ui.adapter.PrescriptionGridAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.ui.my.InquiryRecordDetailActivity;
import com.galnelor.fnc.ui.order.OrderConfirmationActivity;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.DensityUtil;
import com.galnelor.fnc.util.FaceUtil;
import com.galnelor.fnc.util.ImageFactory;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.MiPicUtil;
import com.galnelor.fnc.util.MyFileUtil;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.GlideCircleTransform;
import com.galnelor.fnc.view.GlideRoundTransform;
import com.galnelor.fnc.view.KeyBoardChangeListener;
import com.galnelor.fnc.view.MyOpenGridView;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.MyScrollView;
import com.galnelor.fnc.view.RoundedCornersTransformation;
import com.galnelor.fnc.view.TitleLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Implements the refresh, keyboard, order-commit and page-change callbacks itself. The last two
 * are handed to historyChatAdapter, so rows in the history list reach getRecipe and change through
 * this activity.
 */
public class ChatMessageActivity extends BaseActivity implements OnRefreshListener, KeyBoardChangeListener.KeyBoardListener,ChatmsgOrderCommitListener,ChatmsgPageChangeListener{

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.chat_msg_et)
    EditText chatMsgEt;
    @Bind(R.id.chat_send_btn)
    ImageView chatSendBtn;
    @Bind(R.id.face_vp)
    ViewPager faceVp;
    @Bind(R.id.point_layout)
    LinearLayout pointLayout;
    @Bind(R.id.face_choose_layout)
    RelativeLayout faceChooseLayout;
    @Bind(R.id.bottom_chat_layout)
    LinearLayout bottomChatLayout;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Every fullScroll(FOCUS_DOWN) in this class scrolls this view, so the newest live row or card
     * comes into view.
     */
    @Bind(R.id.swipe_target)
    MyScrollView scrollView;
    //历史聊天内容
    @Bind(R.id.history_chat_recyclerview)
    MyRecyclerView historyChatRecyclerView;
    //本次就诊最新聊天
    @Bind(R.id.chat_layout)
    LinearLayout chatLayout;
    @Bind(R.id.chat_msg_send_tv)
    TextView chatMsgSendTv;
    @Bind(R.id.scroll_inner_ll)
    LinearLayout scrollInnerLl;

    /**
     * Subscription handle returned in initData. onDestroy and the logout branch of receiveEvent
     * cancel its consumer tag when one is present, then close its connection.
     */
    private MQMessage mqMessage;
    private LinearLayoutManager layoutManager;
    private HistoryChatAdapter historyChatAdapter;
    private ChatMsgPresenter chatMsgPresenter;
    private TreatInfoPresenter treatInfoPresenter;
    private MessageCenterPresenter messageCenterPresenter;
    private DoctorDetailPresenter doctorDetailPresenter;
    private OrderPresenter orderPresenter;
    /**
     * Read from the intent with default true. false hides the input bar in initData and suppresses
     * the doctor's greeting in doctorDetailView, but a later history reply can show the bar again.
     */
    private boolean allowChat;
    private DialogPlus dialogPlus;
    private LayoutInflater inflater;
    /**
     * imgUri and imgPath are set when the camera is launched and read when result 273 arrives, so
     * the result branch knows which file to wait for and which URI to scan. The album path and
     * sendPic overwrite imgPath as well.
     */
    private Uri imgUri;
    private String imgPath;
    private Doctor doctor;
    private String doctorFlow;
    /**
     * Register flow of the latest Chat message from this doctor. Outgoing text and pictures carry
     * it, and it is null until such a message arrives.
     */
    private String registerFlow;
    /**
     * Schedule flow from the doctor detail reply. An empty value means the offline prompt is
     * shown.
     */
    private String schFlow;
    /**
     * Register flow of the prescription card treated as current. A new card with the same register
     * makes the older card invalid, and one with a different register replaces this value.
     */
    private String tempRegister;
    private String patientFlow;
    private String patientImgUrl;
    /**
     * curPageIndex 0 means no history page is loaded yet, and pageCount starts at 1. So the first
     * onRefresh passes its check and requests page 1, and the reply then replaces pageCount.
     */
    private Integer curPageIndex = 0;
    private Integer pageCount = 1;
    // The oldest message shown so far: each history request asks for the page before it.
    private String lastChatFlow = "";
    /**
     * Counts prescription cards added so far. Card N is tagged prescription_N, so N - 1 finds the
     * previous card.
     */
    private Integer prescriptionIndex =0;
    //payTv定位
    private Integer payViewIndex;
    /**
     * Created in initView on the thread running it. Used for the scroll and focus posts from
     * keyboard, message and history callbacks.
     */
    private Handler mHandler;
    private KeyBoardChangeListener mKeyboardChangeListener;
    /**
     * Set true only when the doctor has no schedule flow. The first patient message then adds the
     * offline prompt once more, and bindData clears the flag.
     */
    private boolean isFirst;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_message);
        initApi();
    }

    /**
     * With reverse layout, item 0 sits at the bottom. Each history page is turned newest first,
     * so the newest record ends up next to the live messages below.
     */
    @Override
    public void initView() {
        // Must come before any @Bind field is used: bottomChatLayout, titleLayout and the other
        // views stay null until this call.
        ButterKnife.bind(this);
        //取消右侧按钮
        titleLayout.setViewVisible(titleLayout.getTitleRightLayout(),false);
        //布局实例化
        inflater = LayoutInflater.from(this);
        //设置聊天记录布局管理器
        layoutManager=new LinearLayoutManager(this);
        //反转Item
        layoutManager.setReverseLayout(true);
        //重新布局从最后一个Item开始布局
        layoutManager.setStackFromEnd(true);
        historyChatRecyclerView.setLayoutManager(layoutManager);
        //聊天记录适配器
        historyChatAdapter = new HistoryChatAdapter(this);
        historyChatRecyclerView.setAdapter(historyChatAdapter);
        //设置子控件固定大小，提高效率
        historyChatRecyclerView.setHasFixedSize(true);
        historyChatAdapter.setChatmsgPageChangeListener(this);
        //设置订单确认接口
        historyChatAdapter.setOrderCommitListener(this);

        mHandler = new Handler();
    }

    @Override
    public void initData() {
        // Patient flow and avatar come from preferences, not from the intent. patientFlow keys the
        // queue binding, the history requests and order commits.
        patientFlow = PreferenceUtil.getInstance().getPatientFlow(this);
        patientImgUrl = PreferenceUtil.getInstance().getAvatar(this);
        Intent intent = getIntent();
        if (intent != null){
            //是否允许聊天
            allowChat = intent.getBooleanExtra("allowChat",true);
            if (!allowChat) {
                bottomChatLayout.setVisibility(View.GONE);
            }
            // The doctor extra is used directly for the title, doctorFlow and later for the
            // doctor's avatar in ChatViewHolder.
            doctor = (Doctor) intent.getSerializableExtra("doctor");
            String doctorName = doctor.getDoctorName() == null ? "" : doctor.getDoctorName();
            //设置标题
            titleLayout.setTextValue(doctorName);
            doctorFlow = doctor.getDoctorFlow();
            if (doctorDetailPresenter == null){
                doctorDetailPresenter = new DoctorDetailPresenter(doctorDetailView);
            }
            // The reply arrives in doctorDetailView with TimerValue 0, and it decides between the
            // offline prompt and the greeting.
            doctorDetailPresenter.getDoctorData(patientFlow,doctorFlow);
            //订阅者创建
            String patBindingKey = "user." + patientFlow;
            if (messageCenterPresenter == null){
                messageCenterPresenter = new MessageCenterPresenter(msgCenterView);
            }
            if (chatMsgPresenter == null){
                chatMsgPresenter = new ChatMsgPresenter(chatMsgView);
            }
            //订阅
            MessageManager.getInstance().setupConnectionFactory();
            // The binding key is "user." plus the patient flow, so patient flow P42 gives
            // user.P42. setupConnectionFactory is called on the same MessageManager first.
            // Messages then reach messageHandler, and the returned handle is kept for teardown.
            mqMessage = MessageManager.getInstance().subscribeMessage(patBindingKey,messageHandler);
        }
    }


    /**
     * 根据发送的消息类型展示不同布局
     * @param viewType 消息布局类型
     * @param object 消息内容
     * @param <T> 消息内容类型
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public <T> void showChatView(int viewType, T object) {
        // Nothing is added once chatLayout is null. Each case inflates a new row and appends it to
        // the end of chatLayout, so live content always stacks below the history list. Types: 1
        // patient message, 2 doctor message, 3 prescription card, 4 pay card, 5 offline prompt, 6
        // payment prompt, 7 doctor notice.
        if (chatLayout != null) {
            View view = null;
            boolean hasInflated = false;
            switch (viewType) {
                //患者发送消息布局
                case 1:
                    ChatViewHolder sendHolder;
                    if (!hasInflated) {
                        view = inflater.inflate(R.layout.chat_send_my_message, null);
                        hasInflated = true;
                        sendHolder = new ChatViewHolder(view);
                        view.setTag(sendHolder);
                    } else {
                        sendHolder = (ChatViewHolder) view.getTag();
                    }
                    // The row is added before bindData runs. A prompt that bindData adds for a
                    // patient message therefore lands below that message.
                    chatLayout.addView(view);
                    sendHolder.bindData((ChatMessage) object);
                    break;
                //收到医生消息布局
                case 2:
                    ChatViewHolder receiveHolder;
                    if (!hasInflated) {
                        view = inflater.inflate(R.layout.chat_receive_other_message, null);
                        hasInflated = true;
                        receiveHolder = new ChatViewHolder(view);
                        view.setTag(receiveHolder);
                    } else {
                        receiveHolder = (ChatViewHolder) view.getTag();
                    }
                    chatLayout.addView(view);
                    receiveHolder.bindData((ChatMessage) object);
                    break;
                //接收处方布局
                case 3:
                    // Incremented before tagging, so the first card is prescription_1.
                    prescriptionIndex++;
                    view = inflater.inflate(R.layout.doctor_prescription_item,null);
                    view.setTag("prescription_"+ prescriptionIndex);
                    chatLayout.addView(view);
                    showPrescriptionView(view, (TreatInfoEntity) object);
                    //当前处方与上一个处方属于同一次就诊时更新之前的处方
                    if (registerFlow.equals(tempRegister)){
                        // The register check above runs for every card. For the first MrAdvice
                        // message with register A, messageHandler has already set tempRegister to
                        // A, so this branch runs with index 1, and each helper's prescriptionIndex
                        // > 1 guard skips it. A second card for A (index 2) invalidates
                        // prescription_1 and removes the current pay card and notify_1. A card for
                        // register B takes the else branch, makes B current and leaves older cards
                        // untouched.
                        updatePrescriptionView();
                        removePayView();
                        removeNotifyView();
                    }else {
                        //不相等将当前挂号流水号赋予
                        tempRegister = registerFlow;
                    }
                    break;
                //付款布局
                case 4:
                    // From OrderContractView, payViewIndex has just been set to prescriptionIndex.
                    // From getRecipe it carries whatever value it holds then.
                    view = inflater.inflate(R.layout.prescription_pay_item,null);
                    view.setTag("pay_" + payViewIndex);
                    chatLayout.addView(view);
                    showPayView(view, (Recipe) object);
                    break;
                //系统提示消息布局
                case 5:
                    PromptViewHolder promptHolder;
                    if (!hasInflated) {
                        view = inflater.inflate(R.layout.chat_prompt_message_text, null);
                        hasInflated = true;
                        promptHolder = new PromptViewHolder(view);
                        view.setTag(promptHolder);
                    } else {
                        promptHolder = (PromptViewHolder) view.getTag();
                    }
                    chatLayout.addView(view);
                    // Prompt rows carry no data; the string key chooses the text in
                    // PromptViewHolder.
                    promptHolder.bindData("sysMsg");
                    break;
                //支付后提示视图
                case 6:
                    PromptViewHolder payHolder;
                    if (!hasInflated) {
                        view = inflater.inflate(R.layout.chat_prompt_message_text, null);
                        hasInflated = true;
                        payHolder = new PromptViewHolder(view);
                        view.setTag(payHolder);
                    } else {
                        payHolder = (PromptViewHolder) view.getTag();
                    }
                    chatLayout.addView(view);
                    // The prompt is added first. updatePayView then changes only the pay card
                    // tagged with the current payViewIndex, and only if its label still reads
                    // non_pay.
                    payHolder.bindData("payMsg");
                    //处方支付成功后更新视图
                    updatePayView();
                    break;
                //医生提示信息
                case 7:
                    view = inflater.inflate(R.layout.default_warn_item,null);
                    // Tagged with the current prescriptionIndex, which pairs the notice with the
                    // latest card. removeNotifyView can then drop it when a newer card for the
                    // same register arrives.
                    view.setTag("notify_" + prescriptionIndex);
                    chatLayout.addView(view);
                    showNotifyView(view, (NoticeView) object);

                    break;
                default:
                    break;
            }
            // Scrolls to the bottom 800 ms after every append, whatever the view type. The field
            // is checked again when the delay ends.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }
            }, 800);
        }
    }

    /**
     * 填充医生提示信息布局
     * @param view 布局view
     * @param noticeView 实体
     */
    private void showNotifyView(View view, final NoticeView noticeView) {
        final TextView okTv = (TextView) view.findViewById(R.id.ok_tv);
        TextView notifyTv = (TextView) view.findViewById(R.id.notify_tv);
        TextView warnTv = (TextView) view.findViewById(R.id.warn_tv);
        notifyTv.setText(noticeView.getNotify());
        warnTv.setText(noticeView.getWarn());

        okTv.setClickable(true);
        // The OK button works once: the first tap greys it out, disables it and opens the inquiry
        // record for the notice's register flow.
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okTv.setText(getString(R.string.confirm_ok));
                okTv.setClickable(false);
                okTv.setBackgroundResource(R.drawable.round_corner_chat_msg_gray_bg);
                //跳转
                Intent intent = new Intent();
                intent.putExtra("registerFlow", noticeView.getRegisterFlow());
                intent.setClass(ChatMessageActivity.this, InquiryRecordDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a refresh state still running when the screen pauses, so the spinner is not left
        // showing.
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void bindEvent() {
        // Title, picture-button and send-label clicks all go to onClick, which dispatches on the
        // view id.
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
        //下拉刷新绑定
        swipeToLoadLayout.setOnRefreshListener(this);
        chatSendBtn.setOnClickListener(this);
        chatMsgSendTv.setOnClickListener(this);
        // Keyboard show and hide events reach onKeyboardChange. onDestroy destroys this listener.
        mKeyboardChangeListener = new KeyBoardChangeListener(this);
        mKeyboardChangeListener.setKeyBoardListener(this);
        chatMsgEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler tempHandle = new Handler();
                // Posted rather than run directly, so the scroll happens after the current tap has
                // been handled.
                tempHandle.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
        chatMsgEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty field shows the send label and hides the picture button, and an
                // empty one swaps them back. The two are never visible together, and clearing the
                // field after sending brings the picture button back.
                if (s.length() > 0){
                    chatMsgSendTv.setVisibility(View.VISIBLE);
                    chatSendBtn.setVisibility(View.GONE);
                }else {
                    chatMsgSendTv.setVisibility(View.GONE);
                    chatSendBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false so the scroll view still handles the touch after the keyboard is
                // hidden.
                hideSoftKeyboard();
                return false;
            }
        });
        //设置展开刷新
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the refreshing state is set once the swipe layout is attached, and the
                // screen opens refreshing.
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * 是否注册EventBus
     *
     * @return true:是
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 接收其他页面发送的EventBus
     */
    @Override
    protected void receiveEvent(BaseEvent baseEvent) {
        super.receiveEvent(baseEvent);
        // 65288 only closes the screen. For 65286 with a LoginStatus of type 2, the consumer is
        // cancelled and the connection closed before finishing, the same teardown as in onDestroy.
        // Exceptions there are printed, and the screen still finishes.
        switch (baseEvent.getCode()) {
            case 65288:
                finish();
                break;
            case 65286:
                LoginStatus loginStatus = (LoginStatus) baseEvent.getData();
                if (loginStatus.getType() == 2) {
                    try {
                        if (mqMessage != null) {
                            if (!TextUtils.isEmpty(mqMessage.getConsumerTag())) {
                                mqMessage.getChannel().basicCancel(mqMessage.getConsumerTag());
                            }
                            mqMessage.getConnection().close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The picture button opens the picture dialog. The send label sends only non-empty text,
        // so a tap with an empty field does nothing.
        switch (v.getId()) {
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.chat_send_btn:
                showBottomDialog();
                break;
            case R.id.chat_msg_send_tv:
                String text = chatMsgEt.getText().toString();
                if (text.length() > 0){
                    sendMessage(text);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The request runs 200 ms later, but the spinner is stopped at once below, so the
        // indicator does not wait for the server.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passes only while curPageIndex < pageCount. After page 1 of 3, two more pulls
                // load pages 2 and 3, and later pulls do nothing. Each request asks for 10 records
                // before lastChatFlow.
                if (curPageIndex != pageCount && curPageIndex < pageCount) {
                    //页码+1
                    curPageIndex++;
                    chatMsgPresenter.getHistoryChatMsg(patientFlow, doctorFlow, lastChatFlow, 10, curPageIndex);
                }
            }
        }, 200);
        swipeToLoadLayout.setRefreshing(false);
    }


    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // Only the show event is handled. It scrolls to the bottom at once, then 50 ms later makes
        // the field focusable and gives it focus.
        if (isShow) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //设置 et获得焦点 防止底部抖动
                    chatMsgEt.setFocusable(true);
                    chatMsgEt.setFocusableInTouchMode(true);
                    chatMsgEt.requestFocus();
                }
            }, 50);

        }
    }

    /**
     * 滚动到底部
     */
    @Override
    public void change() {
        // Reached through ChatmsgPageChangeListener from historyChatAdapter. It scrolls to the
        // bottom after 400 ms.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        }, 400);
    }

    @Override
    public void getRecipe(Recipe recipe) {
        // Reached through ChatmsgOrderCommitListener from historyChatAdapter. A non-null Recipe
        // adds a pay card below the live messages.
        if (recipe!=null){
            showChatView(4,recipe);
        }
    }

    /**
     * 发送文本信息
     * @param message 文本内容
     */
    private void sendMessage(String message) {
        ChatMsgReqParam chatMsgParam = new ChatMsgReqParam();
        chatMsgParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(this));
        chatMsgParam.setDoctorFlow(doctorFlow);
        // registerFlow is null until a doctor Chat message has set it.
        chatMsgParam.setRegisterFlow(registerFlow);
        chatMsgParam.setText(message);

        // The row is added locally right after the send call, without waiting for
        // sendChatTxtSuccess. Clearing the field first also hides the send label through the text
        // watcher.
        chatMsgPresenter.sendChatTxt(chatMsgParam);
        ChatMessage chatMessage = new ChatMessage(DateUtil.getDateForChat());
        chatMessage.setChatType("Text");
        chatMessage.setSender("Pat");
        chatMessage.setChatValue(message);
        chatMsgEt.setText("");
        showChatView(1, chatMessage);
    }

    /**
     * 发送图片
     * @param imgPath 图片路径
     */
    private void sendPic(String imgPath) {
        //判断大小
        File file = new File(imgPath);
        long length = file.length();
        // Files over 8,000,000 bytes (about 7.6 MiB) are recompressed into a new file before
        // upload. The local echo then shows that compressed file.
        if (length > 8000000){
            Bitmap imageBitmap = ImageFactory.getimage(imgPath);
            //压缩后另存为新文件
            imgPath = MyFileUtil.getInstance().createImgFile().getAbsolutePath();
            ImageFactory.saveImage(imageBitmap, imgPath);
        }
        //发送图片
        chatMsgPresenter.sendChatImg(patientFlow, doctorFlow, registerFlow, UploadWrapper.uploadFilePart("file", imgPath));
        // The row shows a local path, not a URL, so ChatViewHolder loads the file from disk and
        // opens the same path when tapped.
        ChatMessage chatMessage = new ChatMessage(DateUtil.getDateForChat());
        chatMessage.setChatType("Image");
        chatMessage.setSender("Pat");
        //设置本地路径
        chatMessage.setLocalImgPath(imgPath);
        showChatView(1, chatMessage);
    }

    /**
     * @描述 处方信息布局
     */
    private void showPrescriptionView(View view, final TreatInfoEntity treatInfo) {
        // The status label holds the confirm state as text, and updatePrescriptionView reads that
        // text back later to decide whether to invalidate this card.
        final TextView confirmStatusTv = (TextView) view.findViewById(R.id.confirm_status_tv);
        TextView diagnoseTv = (TextView) view.findViewById(R.id.diagnose_tv);
        TextView suggestTv = (TextView) view.findViewById(R.id.suggest_tv);
        MyOpenGridView gvPrescription = (MyOpenGridView) view.findViewById(R.id.gv_prescription);
        LinearLayout confirmOrderLayout = (LinearLayout) view.findViewById(R.id.confirm_order_layout);
        TextView totalTv = (TextView) view.findViewById(R.id.total_tv);
        final TextView orderOkTv = (TextView) view.findViewById(R.id.order_ok_tv);
        String confirmStatus;
        if (treatInfo.getConfirmStatus() == null) {
            confirmStatus = "";
        } else {
            confirmStatus = treatInfo.getConfirmStatus();
        }
        //购买药品列表
        List<RecipeMedicine> medicineList = treatInfo.getAdvices();
        final String containDTP;
        if (treatInfo.getContainDTP() == null) {
            containDTP = "";
        } else {
            containDTP = treatInfo.getContainDTP();
        }
        // With no medicines the order area is hidden and the label cleared. An empty label later
        // keeps updatePrescriptionView from marking this card invalid.
        if (medicineList != null && medicineList.size() > 0) {
            confirmOrderLayout.setVisibility(View.VISIBLE);
            //添加处方数据
            gvPrescription.setAdapter(new PrescriptionGridAdapter(this, medicineList));
            if ("Confirmed".equals(confirmStatus)) {
                confirmStatusTv.setText("(" + getString(R.string.confirm_ok) + ")");
            } else {
                confirmStatusTv.setText("(" + getString(R.string.un_confirm) + ")");
            }
        } else {
            confirmOrderLayout.setVisibility(View.GONE);
            confirmStatusTv.setText("");
        }
        diagnoseTv.setText(treatInfo.getMr().getZd() == null ? "" : treatInfo.getMr().getZd());
        suggestTv.setText(treatInfo.getMr().getYz() == null ? "" : treatInfo.getMr().getYz());
        // The total is formatted with the shared FusionField.df pattern.
        totalTv.setText(FusionField.df.format(treatInfo.getTotalAmount()));
        orderOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new OrderPresenter replaces the field on each tap, so onDestroy unsubscribes
                // only the latest one. The view object carries this card's register and
                // containDTP.
                orderPresenter = new OrderPresenter(new OrderContractView(containDTP, treatInfo.getRegisterFlow()));
                OrderCommitParam orderCommitParam = new OrderCommitParam();
                orderCommitParam.setPatientFlow(patientFlow);
                orderCommitParam.setRegisterFlow(treatInfo.getRegisterFlow());
                //确认订单
                orderPresenter.orderCommit(orderCommitParam);
                // The button and label switch to confirmed before the reply arrives. A successful
                // reply adds the pay card through OrderContractView.
                orderOkTv.setClickable(false);
                orderOkTv.setText(getString(R.string.confirm_ok));
                orderOkTv.setBackgroundResource(R.drawable.round_corner_chat_msg_gray_bg);
                confirmStatusTv.setText("(" + getString(R.string.confirm_ok) + ")");
            }
        });
    }

    /**
     * 当前页面显示的处方属于同一诊次时将之前处方支付与确认状态更新为无效
     */
    private void updatePrescriptionView() {
        // Looks up the card tagged one below the current index. Only a label that reads exactly
        // (un_confirm) or (confirm_ok) is switched to invalid, so a card with an empty or already
        // invalid label stays as it is.
        if (prescriptionIndex > 1 && registerFlow.equals(tempRegister)) {
            View view = chatLayout.findViewWithTag("prescription_" + (prescriptionIndex - 1));
            TextView confirmStatusTv = (TextView) view.findViewById(R.id.confirm_status_tv);
            TextView orderOkTv = (TextView) view.findViewById(R.id.order_ok_tv);
            String confirmStatus = confirmStatusTv.getText().toString();
            String unConfirmStatusStr = "(" + getString(R.string.un_confirm) + ")";
            String confirmOkStatusStr = "(" + getString(R.string.confirm_ok) + ")";
            // Both labels are rebuilt from the same string resources showPrescriptionView used, so
            // the comparison matches its text exactly.
            if (unConfirmStatusStr.equals(confirmStatus) || confirmOkStatusStr.equals(confirmStatus)) {
                orderOkTv.setClickable(false);
                orderOkTv.setText(getString(R.string.invalided));
                orderOkTv.setBackgroundResource(R.drawable.round_corner_chat_msg_gray_bg);
                confirmStatusTv.setText("(" + getString(R.string.invalided) + ")");
            }
            chatLayout.invalidate();
        }
    }

    /**
     * 当前页面显示的处方属于同一诊次时移除之前的支付布局，首个处方不移除
     */
    private void removePayView() {
        // The tag comes from payViewIndex, set when the last order commit succeeded, rather than
        // from prescriptionIndex - 1. If no view carries that tag, nothing is removed.
        if (prescriptionIndex > 1){
            View view = chatLayout.findViewWithTag("pay_"  + payViewIndex);
            if (view != null){
                chatLayout.removeView(view);
                chatLayout.invalidate();
            }
        }
    }
    /**
     * 当前页面显示的处方属于同一诊次时移除上一次的提示信息
     */
    private void removeNotifyView() {
        // Notices are tagged with the prescriptionIndex current when they were added, so notify_(N
        // - 1) is the notice that followed the previous card.
        if (prescriptionIndex > 1 ){
            View view = chatLayout.findViewWithTag("notify_" + (prescriptionIndex - 1));
            if (view != null){
                chatLayout.removeView(view);
                chatLayout.invalidate();
            }

        }
    }


    /**
     * 弹出选择照片弹窗
     */
    private void showBottomDialog() {
        hideSoftKeyboard();
        // Each call inflates a new dialog and stores it in dialogPlus. getPhotoFromCamera and
        // getPhotoFromAlbum dismiss that instance, so this method has to run before them.
        View inflate = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_select_pic, null);
        dialogPlus = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(inflate)).setGravity(Gravity.BOTTOM).create();
        TextView photographTv = (TextView) inflate.findViewById(R.id.photograph_tv);
        TextView fromAlbumSelectPhotoTv = (TextView) inflate.findViewById(R.id.from_album_select_tv);
        Button cancelBtn = (Button) inflate.findViewById(R.id.cancel_btn);
        photographTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //6.0运行时权限的处理
                if (AndPermission.hasPermission(ChatMessageActivity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //拍照
                    getPhotoFromCamera();
                } else {
                    // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. Request code
                    // 100 routes the answer to getCameraYes or getCamreaNo.
                    AndPermission.with(ChatMessageActivity.this)
                            .requestCode(100)
                            .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    AndPermission.rationaleDialog(ChatMessageActivity.this, rationale).show();
                                }
                            })
                            .send();
                }

            }
        });
        fromAlbumSelectPhotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission is already held, the album opens at once. Otherwise, on API 16
                // and above, the request uses code 200 and the answer goes to getReadYes or
                // getReadNo; below API 16 the tap does nothing.
                if (AndPermission.hasPermission(ChatMessageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    getPhotoFromAlbum();
                } else if (Build.VERSION.SDK_INT >= 16) {
                    AndPermission.with(ChatMessageActivity.this)
                            .requestCode(200)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    AndPermission.rationaleDialog(ChatMessageActivity.this, rationale).show();
                                }
                            })
                            .send();
                }

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });

        dialogPlus.show();
    }

    /**
     * 显示支付布局
     * @param view 布局view
     * @param recipe 订单实体
     */
    private void showPayView(View view, final Recipe recipe){
        // On tap the label becomes non_pay, the button is disabled and order confirmation opens
        // with request code 9. onActivityResult makes it clickable again unless the result is
        // RESULT_OK, and updatePayView turns non_pay into pay_success.
        final TextView nowPayTv = (TextView) view.findViewById(R.id.now_pay_tv);
        nowPayTv.setClickable(true);
        nowPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowPayTv.setText(getString(R.string.non_pay));
                nowPayTv.setClickable(false);
                nowPayTv.setBackgroundResource(R.drawable.round_corner_chat_msg_gray_bg);
                Intent intent = new Intent();
                intent.putExtra("recipeFlow", recipe.getRecipeFlow());
                intent.setClass(ChatMessageActivity.this, OrderConfirmationActivity.class);
                startActivityForResult(intent, 9);
            }
        });

    }

    /**
     * 支付成功后更新视图为支付成功
     */
    private void updatePayView(){
        // Only a card whose label still reads non_pay, meaning its button was tapped, changes to
        // pay_success.
        View view = chatLayout.findViewWithTag("pay_" + payViewIndex);
        if (view != null) {
            TextView nowPayTv = (TextView) view.findViewById(R.id.now_pay_tv);
            String payStatus = nowPayTv.getText().toString();
            if (getString(R.string.non_pay).equals(payStatus)) {
                nowPayTv.setText(getString(R.string.pay_success));
            }
            chatLayout.invalidate();
        }
    }


    /**
     * 拍照获取图片
     */
    private void getPhotoFromCamera() {
        // Dismisses the dialog from showBottomDialog, which the permission callback path also
        // relies on.
        dialogPlus.dismiss();
        //跳转到照相的Activity
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //临时添加一个读取的权限
        openCameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //临时添加一个写入的权限
        openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        MyFileUtil myFileUtils = MyFileUtil.getInstance();
        //生成图片存储的文件
        File file = myFileUtils.createImgFile();
        // Kept in fields because the result for code 273 arrives in onActivityResult. There the
        // code waits for this file and scans it into the gallery through imgUri.
        imgPath = file.getAbsolutePath();
        imgUri = MyFileUtil.getUriForFile(this ,file);
        //指定照片存储位置
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(openCameraIntent, 273);
    }

    /**
     * 相册获取照片
     */
    private void getPhotoFromAlbum() {
        dialogPlus.dismiss();
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Code 274 returns the picked content URI, which dealPicHandler turns into a file path.
        startActivityForResult(intent, 274);

    }

    /**
     * 调用系统扫描把图片添加到系统相册
     */
    private void addPicToAlbum() {
        // Uses imgUri from the most recent camera launch.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imgUri);
        sendBroadcast(mediaScanIntent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The camera and album branches do not read resultCode. The camera branch decides from the
        // file length, and the album branch from whether data is present.
        switch (requestCode) {
            //相册请求码
            case 274:
                // The URI is passed to dealPicHandler as a Message, which resolves it and sends
                // the picture when handled.
                if (data != null) {
                    Message msg = new Message();
                    msg.obj = data.getData();
                    dealPicHandler.sendMessage(msg);
                }
                break;
            //拍照请求码
            case 273:
                addPicToAlbum();
                File file = new File(imgPath);
                long length = file.length();
                LogUtils.d("Photo File Length:", String.valueOf(length));
                if (length > 0){
                    sendPic(imgPath);
                }else {
                    LogUtils.d("Photo File Not Saved Yet!");
                    // Trace: with uploadTime 1 the loop spins until more than 2000 ms have passed,
                    // then uploadTime becomes 2 and the length is read again. Further checks
                    // follow after 4000 and 6000 ms, and at the last one uploadTime 4 exceeds 3
                    // and ends the loop. An empty or missing file after that, as after a cancelled
                    // capture, sends nothing. The loop runs on the thread that delivered the
                    // result.
                    long start = Calendar.getInstance().getTimeInMillis();
                    int uploadTime = 1;
                    //等待照片写入，最多约6秒
                    while (length  == 0){
                        long current = Calendar.getInstance().getTimeInMillis();
                        if (current - start <= uploadTime * 2000){
                            continue;
                        }
                        uploadTime++;
                        length = file.length();
                        if (length > 0 || uploadTime > 3){
                            break;
                        }
                    }
                    if (length > 0){
                        sendPic(imgPath);
                    }
                }
                break;
            //支付结果
            case 9:
                // On RESULT_OK a payment prompt is added and updatePayView runs. Otherwise the pay
                // button tagged with payViewIndex becomes clickable again for another try.
                if (RESULT_OK == resultCode){
                    showChatView(6, null);
                } else {
                    View payView = chatLayout.findViewWithTag("pay_" + payViewIndex);
                    if (payView != null) {
                        payView.findViewById(R.id.now_pay_tv).setClickable(true);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Turns a gallery URI into a file path. It reads the MediaStore DATA column through the
     * content resolver, or uses MiPicUtil when the query returns no cursor. Any exception is
     * printed and no picture is sent.
     */
    private Handler dealPicHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                Uri selectedImage = (Uri) msg.obj;
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                if (cursor != null) {
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imgPath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }
                } else {
                    imgPath = MiPicUtil.getPath(mContext,selectedImage);
                }
                sendPic(imgPath);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so AndPermission can call the @PermissionYes and @PermissionNo
        // methods below by request code.
        AndPermission.onRequestPermissionsResult(ChatMessageActivity.this, requestCode, permissions, grantResults);
    }

    @PermissionYes(100)
    private void getCameraYes(List<String> grantedPermissions) {
        //拍照
        getPhotoFromCamera();
    }

    @PermissionNo(100)
    private void getCamreaNo(List<String> deniedPermissions) {
        // The toast shows on every denial, while the settings dialog appears only when the
        // permission is denied for good.
        showToast(getString(R.string.reject_permission));
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(ChatMessageActivity.this, deniedPermissions)) {
            // 第一种：用默认的提示语。
            AndPermission.defaultSettingDialog(ChatMessageActivity.this, 0).show();
        }
    }

    @PermissionYes(200)
    private void getReadYes(List<String> grantedPermissions) {
        getPhotoFromAlbum();
    }

    @PermissionNo(200)
    private void getReadNo(List<String> deniedPermissions) {
        // Same handling as the camera denial, for request code 200.
        showToast(getString(R.string.reject_permission));
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(ChatMessageActivity.this, deniedPermissions)) {
            // 第一种：用默认的提示语。
            AndPermission.defaultSettingDialog(ChatMessageActivity.this, 0).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 消息回调
     */
    final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // msg.obj is a JSON string, and an empty one is ignored. Only a message of type Chat
            // from this screen's doctor is shown and marked read; other parsed messages change
            // nothing.
            final String message = (String) msg.obj;
            //处理消息
            if (!TextUtils.isEmpty(message)) {
                Gson gson = new Gson();
                ChatMessageEntity chatMessageEntity = gson.fromJson(message,ChatMessageEntity.class);
                //创建一个参数实体
                ChatMsgParam chatMsgParam = new ChatMsgParam();
                // The parameter is built before the type check but is only sent when the message
                // is handled below.
                chatMsgParam.setChatFlows(chatMessageEntity.getData().getChatFlow());
                if ("Chat".equals(chatMessageEntity.getMsgType()) && doctorFlow.equals(chatMessageEntity.getData().getDoctorFlow())){
                    //挂号流水号赋予
                    registerFlow = chatMessageEntity.getData().getRegisterFlow();
                    //首次处方临时挂号标识设置
                    if (TextUtils.isEmpty(tempRegister) || tempRegister.equals(registerFlow)){
                        // tempRegister changes here only when it is empty or already equal. A
                        // message for a new register leaves it on the old one until the next
                        // prescription card replaces it.
                        tempRegister = registerFlow;
                    }
                    // A MrAdvice message with a register fetches the prescription asynchronously,
                    // and the card appears when TreatInfoContractView gets the reply. Any other
                    // chat type is shown directly as a doctor row.
                    if ("MrAdvice".equals(chatMessageEntity.getData().getChatType()) && !TextUtils.isEmpty(registerFlow)){
                        //处方信息
                        //传递挂号流水号
                        historyChatAdapter.setChange(registerFlow);
                        // A new presenter per message, holding a view that keeps this register
                        // even if registerFlow changes before the reply.
                        treatInfoPresenter = new TreatInfoPresenter(new TreatInfoContractView(registerFlow));
                        treatInfoPresenter.getTreatInfo(patientFlow,registerFlow);
                    }else {
                        //图片或文本信息
                        showChatView(2, chatMessageEntity.getData());
                    }
                    //标示消息已读
                    messageCenterPresenter.notifyReaded(chatMsgParam);
                    //改变系统消息标识
                    FusionField.containSysMsg = "N";
                    // Two broadcasts with app-defined actions go out after the read mark and the
                    // system-message flag change.
                    Intent numIntent = new Intent();
                    numIntent.setAction("com.galnelor.fnc.redpoint");
                    mContext.sendBroadcast(numIntent);
                    Intent sysIntent = new Intent();
                    sysIntent.setAction("com.galnelor.fnc.messageCenter");
                    mContext.sendBroadcast(sysIntent);
                    // A 200 ms scroll in addition to the one showChatView schedules.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (scrollView != null) {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        }
                    }, 200);
                }
            }
        }
    };

    /**
     * 聊天消息视图填充ViewHolder
     */
    class ChatViewHolder {
        @Bind(R.id.chat_msg_send_time_tv)
        TextView chatMsgSendTimeTv;
        @Bind(R.id.chat_msg_user_head_iv)
        ImageView chatMsgUserHeadIv;
        @Bind(R.id.chat_msg_content_tv)
        TextView chatMsgContentTv;
        @Bind(R.id.chat_msg_pic_iv)
        ImageView chatMsgPicIv;
        @Bind(R.id.chat_msg_pic_layout)
        LinearLayout chatMsgPicLayout;

        /**
         * Fills the five row fields through ChatMessageActivity$ChatViewHolder$$ViewBinder. The
         * view must already be inflated from a row layout that contains all five ids.
         */
        public ChatViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * 绑定数据
         *
         * @param chatMessage 消息实体
         */
        public void bindData(ChatMessage chatMessage) {
            //用户布局填充
            if ("Pat".equals(chatMessage.getSender())) {
                // The row is already in chatLayout, so this prompt lands below the patient's
                // message. Clearing isFirst limits it to one extra prompt.
                if (TextUtils.isEmpty(schFlow) && isFirst){
                    showChatView(5, null);
                    isFirst = false;
                }
                String sexName = PreferenceUtil.getInstance().getSexName(ChatMessageActivity.this);
                // Without a stored avatar URL, the default image follows the stored sex name. A
                // sex name that matches neither string leaves the background unset.
                if (TextUtils.isEmpty(patientImgUrl)) {
                    if (!TextUtils.isEmpty(sexName)) {
                        if (getString(R.string.woman).equals(sexName)) {
                            chatMsgUserHeadIv.setBackgroundResource(R.mipmap.img_avatar_w);
                        } else if (getString(R.string.man).equals(sexName)) {
                            chatMsgUserHeadIv.setBackgroundResource(R.mipmap.img_avatar_m);
                        }
                    } else {
                        chatMsgUserHeadIv.setBackgroundResource(R.mipmap.img_head);
                    }
                } else {
                    // The patient's URL loads with GlideRoundTransform at radius 360, and the
                    // default head is used as both placeholder and error image.
                    Glide.with(ChatMessageActivity.this).load(patientImgUrl).placeholder(R.mipmap.img_head).error(R.mipmap.img_head).transform(new GlideRoundTransform(ChatMessageActivity.this, 360)).into(chatMsgUserHeadIv);
                }
            } else {
                // Any sender other than Pat gets the doctor's image from the intent's Doctor, or
                // the default doctor icon.
                String doctorHeadImgUrl = doctor.getImgUrl();
                if (!TextUtils.isEmpty(doctorHeadImgUrl)) {
                    Glide.with(ChatMessageActivity.this).asBitmap().load(doctorHeadImgUrl).apply(new RequestOptions().placeholder(R.mipmap.img_doctor).error(R.mipmap.img_doctor).transform(new GlideCircleTransform(ChatMessageActivity.this))).into(chatMsgUserHeadIv);
                } else {
                    chatMsgUserHeadIv.setBackgroundResource(R.mipmap.img_doctor);
                }
            }
            //设置消息内容
            chatMsgSendTimeTv.setText(DateUtil.getInstance().formatDate(chatMessage.getChatTime()));
            String chatType = chatMessage.getChatType();
            if ("Text".equals(chatType)) {
                // Empty text leaves the row's visibility unchanged. FaceUtil turns the text into a
                // SpannableString before it is shown.
                if (!TextUtils.isEmpty(chatMessage.getChatValue())) {
                    chatMsgPicLayout.setVisibility(View.GONE);
                    chatMsgContentTv.setVisibility(View.VISIBLE);
                    //转换为Spannable字符串
                    SpannableString spannableString = FaceUtil.getInstance().getExpressionString(ChatMessageActivity.this, chatMessage.getChatValue());
                    //设置内容
                    chatMsgContentTv.setText(spannableString);
                }
            } else if ("Image".equals(chatType)) {
                //网络图片url或本地图片路径，点击大图展示
                final String imgUrl = chatMessage.getChatValue();
                final String localImgPath = chatMessage.getLocalImgPath();

                // One Bundle serves both tap handlers. Each tap puts a one-element list with the
                // shown source under EXTRA_IMAGE_URLS before opening PhotoViewActivity.
                final Bundle bundle = new Bundle();

                if (!TextUtils.isEmpty(imgUrl)) {
                    chatMsgPicLayout.setVisibility(View.VISIBLE);
                    chatMsgContentTv.setVisibility(View.GONE);
                    Glide.with(ChatMessageActivity.this).asBitmap().load(imgUrl).apply(new RequestOptions().placeholder(R.mipmap.img_send_image).error(R.mipmap.img_send_image).transform(new RoundedCornersTransformation(ChatMessageActivity.this, DensityUtil.getInstance().dip2px(ChatMessageActivity.this, 5), 0,
                            RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT))).into(chatMsgPicIv);
                    //绑定点击事件 大图展示
                    chatMsgPicLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bundle.putStringArrayList(PhotoViewActivity.EXTRA_IMAGE_URLS, new ArrayList<>(Collections.singletonList(imgUrl)));
                            skipActivity(PhotoViewActivity.class, bundle);
                        }
                    });
                }
                // When both a URL and a local path are set, this block runs second, so the local
                // file wins for both the picture and the tap target.
                if (!TextUtils.isEmpty(localImgPath)) {
                    chatMsgPicLayout.setVisibility(View.VISIBLE);
                    chatMsgContentTv.setVisibility(View.GONE);
                    Glide.with(ChatMessageActivity.this).asBitmap().load(localImgPath).apply(new RequestOptions().placeholder(R.mipmap.img_send_image).error(R.mipmap.img_send_image).transform(new RoundedCornersTransformation(ChatMessageActivity.this, DensityUtil.getInstance().dip2px(ChatMessageActivity.this, 5), 0,
                            RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT))).into(chatMsgPicIv);
                    //绑定点击事件 大图展示
                    chatMsgPicLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bundle.putStringArrayList(PhotoViewActivity.EXTRA_IMAGE_URLS, new ArrayList<>(Collections.singletonList(localImgPath)));
                            skipActivity(PhotoViewActivity.class, bundle);
                        }
                    });
                }

            }
        }
    }


    /**
     * 系统提示消息ViewHolder
     */
    class PromptViewHolder {
        @Bind(R.id.chat_prompt_message_tv)
        TextView chatPromptmessageTv;

        PromptViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Keys other than sysMsg and payMsg leave the text as inflated.
         */
        public void bindData(String viewType) {
            if ("sysMsg".equals(viewType)) {
                chatPromptmessageTv.setText("该医生暂不在线,待医生上线后会尽快回复");
            }else if ("payMsg".equals(viewType)){
                chatPromptmessageTv.setText(getString(R.string.you_payed_success));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mKeyboardChangeListener != null) {
            mKeyboardChangeListener.destroy();
        }
        // The consumer is cancelled before the connection is closed. Exceptions are caught here so
        // that destroyThread and the presenter releases below still run.
        try {
            if (mqMessage != null) {
                //取消队列
                if (!TextUtils.isEmpty(mqMessage.getConsumerTag())) {
                    mqMessage.getChannel().basicCancel(mqMessage.getConsumerTag());
                }
                mqMessage.getConnection().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MessageManager.getInstance().destroyThread();
        if (chatMsgPresenter != null) {
            chatMsgPresenter.detach();
        }
        if (treatInfoPresenter != null) {
            treatInfoPresenter.unsubscribe();
        }
        if (orderPresenter != null) {
            orderPresenter.unsubscribe();
        }
        if (messageCenterPresenter != null) {
            messageCenterPresenter.unsubscribe();
        }
    }

    //业务层接口回调实现
    private MessageCenterContract.View msgCenterView = new MessageCenterContract.View() {
        // All three callbacks are empty, so replies to notifyReaded cause no change on screen.
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public <T> void getDataSuccess(T object, int TimerValue) {

        }
    };
    /**
     * Only toast and getHistoryChatMsgSuccess act; the send, progress and page-state callbacks are
     * empty.
     */
    private ChatMsgContract.View chatMsgView = new ChatMsgContract.View() {
        @Override
        public void dismissProgress() {

        }

        @Override
        public void showProgress(String msg) {

        }

        @Override
        public void toast(String msg) {
            showToast(msg);
        }

        @Override
        public void showNetWorkErrorPage() {
        }

        @Override
        public void showSucessPage() {
        }

        @Override
        public void showEmptyPage() {
        }

        @Override
        public void showErrorPage() {
        }

        @Override
        public void showLoadingPage() {
        }

        @Override
        public void sendChatTxtSuccess(String msgId) {

        }

        @Override
        public void sendChatImgSuccess() {

        }

        @Override
        public void confirmAdviceSuccess() {
        }

        @Override
        public void refreshComplete() {
        }

        /*
        获取历史聊天记录回调
         */
        @Override
        public void getHistoryChatMsgSuccess(HistoryChatEntity historyChat, int operate) {
            // "Y" shows the input bar and any other value hides it, whatever initData set from
            // allowChat.
            if ("Y".equals(StringUtils.strSafe(historyChat.getIsChatable()))){
                bottomChatLayout.setVisibility(View.VISIBLE);
            }else {
                bottomChatLayout.setVisibility(View.GONE);
            }
            // pageCount and lastChatFlow feed the next onRefresh request.
            pageCount = historyChat.getPageCount();
            lastChatFlow = historyChat.getLastChatFlow();
            historyChatAdapter.setDoctor(doctor);
            // A page comes oldest first; the list shows the newest first.
            Collections.reverse(historyChat.getHistoryChats());
            historyChatAdapter.addAllItem(historyChat.getHistoryChats());
            // Scrolls only after the first page, so loading older pages does not jump to the
            // bottom.
            if (scrollView != null && curPageIndex == 1){
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollView != null) {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }
                },800);
            }

        }

    };

    private DoctorDetailContract.View doctorDetailView = new DoctorDetailContract.View() {
        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public <T> void getDataSuccess(T object, int TimerValue) {
            // TimerValue 0 is the doctor detail reply; other values are ignored.
            switch (TimerValue) {
                case 0:
                    Doctor doctor = (Doctor) object;
                    schFlow = doctor.getSchFlow();
                    // With no schedule flow, the offline prompt is added now and isFirst is set so
                    // the first patient message repeats it. Otherwise a local greeting row from
                    // the doctor appears, but only when chat is allowed.
                    if (TextUtils.isEmpty(schFlow)){
                        isFirst = true;
                        showChatView(5, null);
                    }else {
                        if (allowChat){
                            ChatMessage chatMessage = new ChatMessage(DateUtil.getDateForChat());
                            chatMessage.setSender("Doc");
                            chatMessage.setChatType("Text");
                            chatMessage.setChatValue("你好，请问主要是哪里不舒服？");
                            showChatView(2,chatMessage);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Carries the register that started the request. getDataSuccess stamps it on the entity, and
     * the card's confirm button later commits the order with it.
     */
    private class TreatInfoContractView implements TreatInfoContract.View {

        private String registerFlow;

        public TreatInfoContractView(String registerFlow) {
            this.registerFlow = registerFlow;
        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public <T> void getDataSuccess(T object, int TimerValue) {
            TreatInfoEntity treatInfo = (TreatInfoEntity) object;
            treatInfo.setRegisterFlow(registerFlow);
            showChatView(3, treatInfo);
        }
    }

    /**
     * Created on each confirm tap with that card's register and containDTP.
     */
    private class OrderContractView implements OrderContract.View {

        private String containDTP;
        private String registerFlow;

        public OrderContractView(String containDTP, String registerFlow) {
            this.containDTP = containDTP;
            this.registerFlow = registerFlow;
        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public <T> void getDataSuccess(T object, int TimerValue) {
            switch (TimerValue) {
                // payViewIndex takes the number of prescription cards so far, so the new pay
                // card's tag matches the latest card's index. removePayView, updatePayView and the
                // payment result all find the card by this tag.
                case 0:
                    //展示订单
                    payViewIndex = prescriptionIndex;
                    showChatView(4, (Recipe) object);
                    break;
                default:
                	break;
            }

        }
    }
}
