/*
 * Shows one follow-up consultation as a chat thread and lets the patient add text or photo
 * messages, buy more question packages within a time limit and toggle a daily-record flag. On
 * creation it subscribes to a message-queue topic for this question and loads the newest page of
 * messages through OnlineVisitPresenter. Pulling down loads older pages using the cursor from the
 * previous response. Sends, uploads, payment events, confirmations, queue messages and countdown
 * expiry all end in a full reload of the newest page rather than local list edits. Most screen
 * state (current question, cursor, countdown) is rebuilt in getVisitChatDetailSuccess on every
 * load.
 */
package com.galnelor.fnc.ui.onlinevisit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.OnlineVisitDetailAdapter;
import com.galnelor.fnc.adpter.RequestionBuySettingAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.base.retrofit.UploadWrapper;
import com.galnelor.fnc.entity.event.PayResultEvent;
import com.galnelor.fnc.entity.request.AppendQuestionParam;
import com.galnelor.fnc.entity.request.ConfirmVisitRecipeReqParam;
import com.galnelor.fnc.entity.request.SaveIsShowDailyParam;
import com.galnelor.fnc.entity.response.Question;
import com.galnelor.fnc.entity.response.QuestionInfo;
import com.galnelor.fnc.entity.response.RequestionBuySetting;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.entity.response.VisitAdviceRecipe;
import com.galnelor.fnc.entity.response.VisitChatDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitChatMsg;
import com.galnelor.fnc.entity.response.VisitDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitRecipeListRespEntity;
import com.galnelor.fnc.interfaces.contract.OnlineVisitContract;
import com.galnelor.fnc.interfaces.contract.UpLoadImgContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.MQMessage;
import com.galnelor.fnc.manager.PhotoManager;
import com.galnelor.fnc.manager.RabbitMQManager;
import com.galnelor.fnc.presenter.OnlineVisitPresenter;
import com.galnelor.fnc.presenter.UpLoadImgPresenter;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.BottomDialog;
import com.galnelor.fnc.widget.RequestionBuyLayoutManager;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

public class OnlineVisitChatActivity extends BaseMvpActivity<OnlineVisitPresenter> implements OnlineVisitContract.View, SwipeRefreshLayout.OnRefreshListener, StateLinearLayout.onErrorRefreshListener, UpLoadImgContract.View {
    public static final String KEY_QUESTION_FLOW = "questionFlow";

    /**
     * Log tag for the upload path and the queue handler; its value is "TAG" followed by the simple
     * class name.
     */
    private final static String TAG = "TAG" + OnlineVisitChatActivity.class.getSimpleName();
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_top_message)
    TextView mTvTopMessage;
    @BindView(R.id.cb_control_daily)
    CheckBox cbControlDaily;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.ll_chat_input)
    LinearLayout mLlChatInput;
    @BindView(R.id.ll_add_pic)
    LinearLayout mLlAddPic;
    @BindView(R.id.tv_question_buy_remaining_time)
    TextView mTvQuestionBuyRemainingTime;
    @BindView(R.id.rv_requestion_buy)
    RecyclerView mRvRequestionBuy;
    @BindView(R.id.rl_requestion_buy_container)
    RelativeLayout mRlRequestionBuyContainer;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    private UpLoadImgPresenter mUpLoadImgPresenter;
    private OnlineVisitDetailAdapter mOnlineVisitDetailAdapter;
    /**
     * Paging cursor returned by the server: cleared before a reload and sent back unchanged when
     * loading older messages.
     */
    private String mFirstDetailFlow = "";
    /**
     * Server's has-more flag from the last load; only "Y" enables pull-to-refresh.
     */
    private String mHaveMore = "Y";
    private String mQuestionFlow;
    /**
     * Question from the most recent load; the checkbox and package click listeners read it, so
     * they rely on a load having finished first.
     */
    private Question mQuestion;
    private String mPatientFlow;
    private EditText mEtInput;
    private BottomDialog mInputDialog;
    /**
     * Path of the compressed image from the last camera or gallery result; an empty value aborts
     * the upload.
     */
    private String mCompressorFile;
    private PhotoManager mPhotoManager;
    private String mRegisterFlow;
    /**
     * At most one countdown runs; each load cancels the old one before starting another, so two
     * timers never write the same label.
     */
    private CountDownTimer timer;
    private boolean mDailyEnable;
    private RequestionBuySettingAdapter mRequestionBuySettingAdapter;
    private ArrayList<RequestionBuySetting> mRequestionBuySettingsList;
    private boolean mIsShowBuyPackage;
    /**
     * Countdown length in milliseconds, set just before getCountDownTime reads it.
     */
    private long mRemainingMilliSeconds;
    private Handler mMQHandler;
    /**
     * Handle for the queue subscription, kept so onDestroy can close it.
     */
    private MQMessage mMQMessage;

    /**
     * Opens the chat for a question; a non-Activity context cannot start an activity without
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
     */
    public static void start(Context context, String questionFlow) {
        Intent intent = new Intent(context, OnlineVisitChatActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_QUESTION_FLOW, questionFlow);
        context.startActivity(intent);
    }

    /**
     * Used after a package purchase: FLAG_ACTIVITY_CLEAR_TOP removes the screens above an existing
     * chat instance, so the user returns to the chat instead of stacking a second one.
     */
    public static void startAfterRequestionBuy(Context context, String questionFlow) {
        Intent intent = new Intent(context, OnlineVisitChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_QUESTION_FLOW, questionFlow);
        context.startActivity(intent);
    }

    @Override
    public OnlineVisitPresenter initPresenter() {
        return new OnlineVisitPresenter(this);
    }

    /**
     * Sets the title, highlights part of the checkbox label and wires the daily-record toggle and
     * the package list.
     */
    @Override
    public void initView() {
        mTvTitle.setText("复诊沟通详情");
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.question_buy_color));
        SpannableStringBuilder builder = new SpannableStringBuilder(cbControlDaily.getText());
        // Colours characters 5 to 8 of the checkbox label; setSpan throws if the label is shorter
        // than 9 characters, so the layout text must keep that length.
        builder.setSpan(span, 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cbControlDaily.setText(builder);
        cbControlDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The checked state is read after the click has toggled it, so the saved flag
                // matches what the user now sees.
                mDailyEnable = cbControlDaily.isChecked();
                SaveIsShowDailyParam saveIsShowDailyParam = new SaveIsShowDailyParam();
                saveIsShowDailyParam.setDailyMrFlag(mDailyEnable ? "Y" : "N");
                saveIsShowDailyParam.setPatientFlow(mPatientFlow);
                // Dereferences mQuestion, which is only set once a chat load has succeeded.
                saveIsShowDailyParam.setPatientLinkFlow(mQuestion.getPatientLinkFlow());
                mPresenter.saveIsShowDaily(saveIsShowDailyParam);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mSrl.setColorSchemeResources(R.color.colorPrimary);
        mRequestionBuySettingAdapter = new RequestionBuySettingAdapter(this);
        mRvRequestionBuy.setLayoutManager(new RequestionBuyLayoutManager(this));
        mRvRequestionBuy.setAdapter(mRequestionBuySettingAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        mUpLoadImgPresenter = new UpLoadImgPresenter(this);
        // Photos are cached under a cache_photo folder in external storage; PhotoManager builds
        // the camera and gallery intents and compresses their results.
        mPhotoManager = new PhotoManager(new File(Environment.getExternalStorageDirectory(), "cache_photo"));
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        mQuestionFlow = getIntent().getStringExtra(KEY_QUESTION_FLOW);
        mOnlineVisitDetailAdapter = new OnlineVisitDetailAdapter(this);
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        mRvMessage.setAdapter(mOnlineVisitDetailAdapter);
        // The handler holds the activity weakly, so a message arriving after this screen is gone
        // does nothing.
        mMQHandler = new MQHandler(this);
        // Topic name is "question." + question flow + ".pat"; for flow Q1 it becomes
        // question.Q1.pat.
        String topic = "question." + mQuestionFlow + ".pat";
        mMQMessage = RabbitMQManager.getInstance().subscribeMsg(topic, mMQHandler);
        // Initial load of the newest page; initListener also uses the adapter created above, so
        // this method must run before it.
        requestData(65281);
    }

    // 65281 reloads the latest page, 65282 loads older messages
    private void requestData(int requestType) {
        // Shows the spinner for every request; requestDataComplete hides it again.
        mSrl.setRefreshing(true);
        switch (requestType) {
            case 65281:
                mFirstDetailFlow = "";
                // Passing an empty cursor asks for the newest 10 messages.
                mPresenter.getVisitChatDetail(mPatientFlow, mQuestionFlow, mFirstDetailFlow, 10, 65281);
                break;
            case 65282:
                // Passing the cursor saved from the last response asks for the 10 messages before
                // it.
                mPresenter.getVisitChatDetail(mPatientFlow, mQuestionFlow, mFirstDetailFlow, 10, 65282);
                break;
        }
    }

    @Override
    public void initListener() {
        mSll.setonErrorRefreshListener(this);
        mSrl.setOnRefreshListener(this);
        // The adapter reports a type with each click: 1 confirms the advised recipe, 2 opens the
        // medicine list and 3 opens the message's photos.
        mOnlineVisitDetailAdapter.setmOnItemClickListener((view, position, type) -> {
            VisitChatMsg msg = mOnlineVisitDetailAdapter.getDataList().get(position);
            switch (type) {
                case 1:
                    ConfirmVisitRecipeReqParam confirmVisitRecipeReqParam = new ConfirmVisitRecipeReqParam(mPatientFlow, mQuestionFlow, mRegisterFlow);
                    mPresenter.confirmAdviceRecipe(confirmVisitRecipeReqParam);
                    break;
                case 2:
                    // Without a register flow there is no medicine list to show, so the click is
                    // ignored.
                    if (StringUtils.isEmpty(mRegisterFlow)) {
                        return;
                    }
                    MedListActivity.start(OnlineVisitChatActivity.this, mRegisterFlow);
                    break;
                case 3:
                    // Opens the viewer at the first photo with a copy of the message's URL list.
                    PhotoViewActivity.launch(OnlineVisitChatActivity.this, 0, new ArrayList<>(msg.getPhotoUrlList()));
                    break;
            }
        });

        mRequestionBuySettingAdapter.setmOnItemClickListener((view, position, type) -> {
            // Passes the full package list and the tapped index so the list screen can show every
            // package; mQuestion must already be loaded.
            RequestionBuySettingListActivity.start(this,mRequestionBuySettingsList,position,mQuestionFlow,mQuestion.getUserFlow(),mPatientFlow);
        });

        mRvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling up by more than 28 pixels in a single event hides the photo picker
                // panel.
                if (dy < -28) {
                    mLlAddPic.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 65312:
                PayResultEvent data = (PayResultEvent) event.getData();
                if (1 == data.getResult()) {
                    requestData(65281);
                }
                break;
            case 65313:
                requestData(65281);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_visit_chat;
    }

    @OnClick({R.id.ibtn_left, R.id.ibtn_right, R.id.iv_add_pic, R.id.ll_chat_input, R.id.tv_gallery, R.id.tv_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ibtn_right:
                // Right title button opens a fixed survey page in the in-app browser.
                WebViewActivity.launch(this, "https://www.wenjuan.com/s/buEZRnT/#");
                break;
            case R.id.iv_add_pic:
                // Toggles the gallery and camera panel.
                mLlAddPic.setVisibility(mLlAddPic.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_chat_input:
                showInputDialog();
                break;
            case R.id.tv_gallery:
                // The gallery is only opened once the permission callback fires; its result
                // returns with request code 65281.
                requestUploadPhotoByGalleryPermission((list, type) -> {
                    try {
                        startActivityForResult(mPhotoManager.getSystemGalleryIntent(), 65281);
                    } catch (Exception e) {
                        toast("获取照片异常");
                        e.printStackTrace();
                    }
                });
                break;
            case R.id.tv_take_photo:
                // The camera is only opened once the permission callback fires; its result returns
                // with request code 65282.
                requestUploadPhotoByTakePhotoPermission((list, type) -> {
                    try {
                        startActivityForResult(mPhotoManager.getTakePhotoIntent(), 65282);
                    } catch (Exception e) {
                        toast("获取照片异常");
                        e.printStackTrace();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the panel open and uploads nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        mLlAddPic.setVisibility(View.GONE);
        switch (requestCode) {
            case 65281:
                // Gallery results come as a content Uri in the intent; camera results are read
                // from the file path PhotoManager gave the camera.
                mCompressorFile = mPhotoManager.getCompressorGalleryFilePathWithMaxSize(this, data.getData(), 5242880);
                break;
            case 65282:
                mCompressorFile = mPhotoManager.getCompressorFilePathWithMaxSize(this, mPhotoManager.getCameraFilePath(), 5242880);
                break;
        }
        Log.d(TAG, "onActivityResult: " + mCompressorFile);
        if (StringUtils.isEmpty(mCompressorFile)) {
            toast("获取图片出错");
            return;
        }
        // The file goes into a multipart part named "img", uploaded under type "Question" for this
        // patient.
        MultipartBody.Part part = UploadWrapper.uploadFilePart("img", mCompressorFile);
        mUpLoadImgPresenter.uploadImg("Question", mPatientFlow, part);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onRefresh() {
        requestData(65282);
    }

    @Override
    public void onErrorRefresh() {
        requestData(65281);
    }

    @Override
    public void uploadImgSuccess(UploadImgEntity uploadImgEntity) {
        AppendQuestionParam param = new AppendQuestionParam();
        List<String> imgNames = new ArrayList<>();
        imgNames.add(uploadImgEntity.getImgName());
        param.setImgNames(imgNames);
        param.setQuestionFlow(mQuestionFlow);
        param.setPatientFlow(mPatientFlow);
        mPresenter.submitVisitCon(param);
    }

    @Override
    public void uploadImgFail() {

    }

    /**
     * 获取倒计时间
     */
    private void getCountDownTime() {
        // Ticks once a second over mRemainingMilliSeconds; a non-positive length makes
        // CountDownTimer finish at once, hiding the container and reloading.
        timer = new CountDownTimer(mRemainingMilliSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //毫秒级转化为多少天多少时多少分多少秒
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                //剩余毫秒数
                long mod = millisUntilFinished - days * (1000 * 60 * 60 * 24);
                // Splits the remaining time into units: 90,061,000 ms gives 1 day, 1 hour, 1
                // minute and 1 second.
                long hours = mod / (1000 * 60 * 60);
                long mod1 = mod - hours * (1000 * 60 * 60);
                long minutes = mod1 / (1000 * 60);
                long mod2 = mod1 - minutes * (1000 * 60);
                long seconds = mod2 / 1000;

                // Leading zero units are left out, so 61,000 ms shows only minutes and seconds,
                // "1分1秒内可购买".
                if (days > 0) {
                    mTvQuestionBuyRemainingTime.setText(days + "天" + hours + "时" + minutes + "分" + seconds + "秒内可购买");
                } else {
                    if (hours > 0) {
                        mTvQuestionBuyRemainingTime.setText(hours + "时" + minutes + "分" + seconds + "秒内可购买");
                    } else {
                        if (minutes > 0) {
                            mTvQuestionBuyRemainingTime.setText(minutes + "分" + seconds + "秒内可购买");
                        } else {
                            mTvQuestionBuyRemainingTime.setText(seconds + "秒内可购买");
                        }
                    }

                }
            }

            @Override
            public void onFinish() {
                // When the buy window ends the package block is hidden and the thread is reloaded
                // so the server can update the ask state.
                mRlRequestionBuyContainer.setVisibility(View.GONE);
                requestData(65281);
                cancel();
            }
        };
        timer.start();
    }

    @Override
    public void getVisitDetailSuccess(VisitDetailRespEntity visitDetailRespEntity) {

    }

    @Override
    public void createVisitSuccess(QuestionInfo questionInfo) {

    }

    @Override
    public void createVisitFinish() {

    }

    @Override
    public void visitRecipeListSuccess(List<VisitAdviceRecipe> visitAdviceRecipe) {

    }

    @Override
    public void getVisitChatDetailSuccess(VisitChatDetailRespEntity entity, int requestType) {
        mIsShowBuyPackage = StringUtils.equals("Y", entity.getIsShowBuyPackage());
        //是否显示次数购买模块
        mRlRequestionBuyContainer.setVisibility(View.GONE);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mIsShowBuyPackage) {
            mRlRequestionBuyContainer.setVisibility(View.VISIBLE);
            // The limit time comes as yyyyMMddHHmmss text; its difference from now, taken as
            // seconds, becomes the countdown length in milliseconds.
            Date showBuyPackageLimitTime = DateUtil.dateParse(entity.getShowBuyPackageLimitTime(), "yyyyMMddHHmmss");
            Date curTime = new Date(System.currentTimeMillis());
            long seconds = DateUtil.TimeDiff(showBuyPackageLimitTime, curTime);
            mRemainingMilliSeconds = seconds * 1000;
            getCountDownTime();
            mRequestionBuySettingsList = entity.getQuestionBuySettingList();
            mRequestionBuySettingAdapter.setDataList(mRequestionBuySettingsList);
        }

        Question question = entity.getQuestion();
        mQuestion = question;
        // Input is shown only when the server allows asking; otherwise the input bar and photo
        // panel are both hidden.
        if (StringUtils.equals(entity.getQuestion().getAllowAsk(), "Y")) {
            mLlChatInput.setVisibility(View.VISIBLE);
        } else {
            mLlChatInput.setVisibility(View.GONE);
            mLlAddPic.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(entity.getTopMessage())) {
            mTvTopMessage.setVisibility(View.GONE);
        } else {
            mTvTopMessage.setVisibility(View.VISIBLE);
            mTvTopMessage.setText(entity.getTopMessage());
        }
        mRegisterFlow = question.getRegisterFlow();
        mDailyEnable = StringUtils.equals("Y", question.getIsShowDaily());
        cbControlDaily.setChecked(mDailyEnable);
        // Stores the new paging cursor and has-more flag; the next pull-down sends this cursor.
        mFirstDetailFlow = entity.getFirstDetailFlow();
        mHaveMore = entity.getHasMore();
        mSrl.setEnabled(StringUtils.equals(mHaveMore, "Y"));
        StringBuilder patInfo = new StringBuilder();
        // Builds a header such as name(relation) sex, age岁 for the adapter's patient row.
        patInfo.append(question.getPatientLinkName())
                .append("(").append(question.getLinkTypeName()).append(") ")
                .append(question.getPatientSexName()).append(", ").append(question.getPatientAge()).append("岁");
        mOnlineVisitDetailAdapter.initPatInfo(question.getPatientHeadImg(), patInfo.toString(), question.getUserHeadImg(), question.getUserName());
        // The placeholder avatar depends on whether the sex id is "Man".
        ImageLoadUtils.loadRoundImage(this, question.getPatientHeadImg(), mIvAvatar, StringUtils.equals(question.getPatientSexId(), "Man") ? R.mipmap.img_user_man : R.mipmap.img_user_woman);
        // A fresh load replaces the list and scrolls to the end; a closed question gets a local
        // hint message appended after the server messages.
        if (requestType == 65281) {
            if (StringUtils.equals(question.getQuestionStatusId(), "Closed")) {
                VisitChatMsg closeMsg = new VisitChatMsg(DateUtil.getDateForChat());
                closeMsg.setDetailTypeId("Hint");
                closeMsg.setDetailContent("您好，本次问诊已结束。");
                entity.getChatList().add(closeMsg);
            }
            mOnlineVisitDetailAdapter.setDataList(entity.getChatList());
            scrollToBottom();
        } else {
            // Older messages go at the top, and a 200 pixel upward scroll shows that new content
            // appeared.
            mOnlineVisitDetailAdapter.insertAll(0, entity.getChatList());
            mRvMessage.scrollBy(0, -200);
        }
    }

    /**
     * Jumps to the last message; an empty list is skipped because there is no position to scroll
     * to.
     */
    private void scrollToBottom() {
        List<VisitChatMsg> dataList = mOnlineVisitDetailAdapter.getDataList();
        if (CollectionUtils.isNotEmpty(dataList)) {
            mRvMessage.scrollToPosition(dataList.size() - 1);
        }
    }

    @Override
    public void submitVisitConSuccess(VisitChatMsg msg) {
        requestData(65281);
    }

    @Override
    public void getAdviceMedListSuccess(VisitRecipeListRespEntity entity) {
    }

    @Override
    public void requestDataComplete() {
        if (mSrl != null && mSrl.isRefreshing()) {
            mSrl.setRefreshing(false);
        }
    }

    @Override
    public void saveIsShowDailySuccess() {

    }

    @Override
    public void confirmAdviceRecipeSuccess(VisitChatMsg msg) {
        EventBusUtils.sendEvent(new BaseEvent<>(1044535));
        requestData(65281);
    }

    /**
     * A new bottom dialog and input field are built on every tap; mEtInput always refers to the
     * latest one.
     */
    private void showInputDialog() {
        View rightInfoView = View.inflate(this, R.layout.view_dialog_visit_input, null);
        mInputDialog = new BottomDialog(this, rightInfoView);
        mEtInput = rightInfoView.findViewById(R.id.et_input);
        TextView tvCount = rightInfoView.findViewById(R.id.tv_count);
        ImageView ivSend = rightInfoView.findViewById(R.id.iv_send);
        ivSend.setEnabled(false);
        // The counter shows the current length over 408; nothing in this method blocks longer
        // text.
        tvCount.setText("0/408");
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(s.toString().length() + "/408");
                // Send stays disabled while the field is empty, and the click handler checks
                // again.
                ivSend.setEnabled(s.toString().length() != 0);
            }
        });
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                String content = mEtInput.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    toast("请输入内容");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                AppendQuestionParam param = new AppendQuestionParam();
                param.setDetailContent(content);
                param.setQuestionFlow(mQuestionFlow);
                param.setPatientFlow(mPatientFlow);
                mPresenter.submitVisitCon(param);
                // Field is cleared and the dialog closed right away; the thread refreshes only
                // when submitVisitConSuccess arrives.
                mEtInput.setText("");
                mInputDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Asks for the soft keyboard to show when the dialog opens.
        mInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputDialog.show();
    }

    public String getQuestionFlow() {
        return mQuestionFlow;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Back first closes an open photo panel and is consumed; only a second press reaches the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mLlAddPic.getVisibility() == View.VISIBLE) {
            mLlAddPic.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUpLoadImgPresenter != null) {
            mUpLoadImgPresenter.detach();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mOnlineVisitDetailAdapter.getMediaPlayerHolder().release();
        RabbitMQManager.getInstance().close(mMQMessage);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Receives queue messages for this question; any non-empty string triggers a full reload and
     * its content is never parsed.
     */
    private static class MQHandler extends Handler {
        private WeakReference<OnlineVisitChatActivity> mActivityWeakReference;

        public MQHandler(OnlineVisitChatActivity activity) {
            mActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OnlineVisitChatActivity activity = mActivityWeakReference.get();
            if (null == activity) {
                return;
            }
            String msgStr = (String) msg.obj;
            LogUtils.d(TAG, "handleMessage MQHandler " + msgStr);
            if (StringUtils.isEmpty(msgStr)) {
                return;
            }
            // A message arriving while the activity is closing is dropped, so no request starts
            // against a dead screen.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.requestData(65281);

        }
    }
}
