/*
 * Shows the patient's side of a chat with one doctor for one registration, either as text only or
 * alongside a video visit. History comes in pages through ChatMsgPresenter, which calls back into
 * the view methods here. Each page is put in front of the rows already in ChatDetailAdapter, with
 * mLastChatFlow as the paging cursor and mHaveMore deciding whether pull-to-refresh asks for more.
 * Live messages arrive from RabbitMQ subscriptions and are handed to two static Handlers that hold
 * the fragment weakly; in video mode a second treatment route reports when the doctor finishes or
 * commits visit info. Prescription confirmation, end-of-visit rows and order events all add or
 * rewrite rows in that same adapter list, and any subscription still open is closed in
 * onDestroyView.
 */
package com.galnelor.fnc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.ChatDetailAdapter;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseFragment;
import com.galnelor.fnc.base.retrofit.UploadWrapper;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.event.OrderEvent;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;
import com.galnelor.fnc.entity.response.Advice;
import com.galnelor.fnc.entity.response.ChatMessage;
import com.galnelor.fnc.entity.response.ChatMessageMQEntity;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.HistoryChatEntity;
import com.galnelor.fnc.entity.response.MsgInfoRespEntity;
import com.galnelor.fnc.entity.response.NotifyEntity;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.interfaces.contract.ChatMsgContract;
import com.galnelor.fnc.interfaces.contract.MessageContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.MQMessage;
import com.galnelor.fnc.manager.PhotoManager;
import com.galnelor.fnc.manager.RabbitMQManager;
import com.galnelor.fnc.presenter.ChatMsgPresenter;
import com.galnelor.fnc.presenter.MessagePresenter;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.ui.my.InquiryRecordDetailActivity;
import com.galnelor.fnc.ui.onlinevisit.MedListActivity;
import com.galnelor.fnc.ui.order.OrderDetailActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.FragmentUtils;
import com.galnelor.fnc.util.GsonUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StatusBarUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.BottomDialog;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.galnelor.fnc.widget.airpanel.AirPanel;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

/**
 * Acts as the view for both ChatMsgPresenter and MessagePresenter, so several of the view
 * callbacks below are left empty on purpose.
 */
public class TreatChatMessageFragment extends BaseFragment implements AirPanel.OnStateChangedListener,
    AirPanel.PanelListener, SwipeRefreshLayout.OnRefreshListener, FragmentUtils.OnBackClickListener, ChatMsgContract.View, MessageContract.View {

  @BindView(R.id.btn_back) Button mBtnBack;
  @BindView(R.id.ibtn_right) ImageButton ibtnRight;
  @BindView(R.id.tv_title) TextView mTvTitle;
  /**
   * The input bar is shown only when a history page reports the chat as chatable. It is hidden
   * again when either side ends the video visit.
   */
  @BindView(R.id.ll_chat_input) LinearLayoutCompat mLLChatInput;
  @BindView(R.id.rv_message) RecyclerView mRvMessage;
  @BindView(R.id.srl) SwipeRefreshLayout mSrl;
  @BindView(R.id.iv_avatar) ImageView mIvAvatar;
  @BindView(R.id.iv_chat_img) ImageView mIvChatImg;
  @BindView(R.id.sll) StateLinearLayout mSll;

  private static final String TAG = "TAGTreatChatMessageFragment";
  /**
   * Chat modes. Any value other than TYPE_TEXT takes the video branch in initData, which picks a
   * different chat route and also opens the treatment route.
   */
  public static final int TYPE_TEXT = 1;
  public static final int TYPE_VIDEO = 2;

  /**
   * Source-only IntDef, so lint flags any int passed to newInstance that is not one of the two
   * modes.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({TYPE_TEXT, TYPE_VIDEO
  }) public @interface TypeFlag {
  }

  /**
   * Argument keys. newInstance writes them and initView reads them back from the same Bundle keys.
   */
  private static final String KEY_DOCTOR_FLOW = "doctorFlow";
  private static final String KEY_DOCTOR_NAME = "doctorName";
  private static final String KEY_DOCTOR_AVATAR = "doctorAvatar";
  private static final String KEY_DOCTOR_TITLE = "doctorTitle";
  private static final String KEY_REGISTER_FLOW = "registerFlow";
  private static final String KEY_TYPE = "type";
  private static final String KEY_SHOW_QUESTION = "showQuestion";

  /**
   * Attachment panel root, looked up in initView. It is opened and closed by the image button, by
   * scrolling the list up and by back handling.
   */
  private AirPanel.Boss mPanelBoss;
  private ChatDetailAdapter mChatDetailAdapter;
  /**
   * Paging cursor passed to getHistoryChatMsg. It is empty before the first page and afterwards
   * holds the last chat flow the latest page reported. While it is empty, the doctor greeting row
   * may be added.
   */
  private String mLastChatFlow = "";
  /**
   * Taken from each history page. onRefresh requests another page only while it equals "Y".
   */
  private String mHaveMore = "Y";
  private String mDoctorFlow;
  private String mPatientFlow;
  private String mRegisterFlow;
  private String mDoctorAvatarUrl;
  private String mPatientAvatarUrl;
  private ChatMsgPresenter mChatMsgPresenter;
  private PhotoManager mPhotoManager;
  /**
   * Path of the most recently compressed gallery or camera image. sendChatImgSuccess reads it to
   * show the sent image locally.
   */
  private String mCompressorFile;
  /**
   * Handle for the chat-route subscription. onDestroyView passes it to close.
   */
  private MQMessage mMQMessage;
  private BottomDialog mInputDialog;
  private boolean mIsShowQuestion;
  /**
   * Adapter position of the advice row whose confirm was tapped, read back by
   * confirmAdviceSuccess.
   */
  private int mPosition;
  private int mChatType;
  /**
   * Handle for the treatment-route subscription. It stays null in text mode.
   */
  private MQMessage mMQTreatment;
  private Handler mMQHandler;
  private Handler mTreatmentMQHandler;
  /**
   * Set when a prescription is confirmed during a video for this registration, so the confirm hint
   * and calculate rows wait until the visit ends. It is cleared once those rows are added or when
   * a new MrAdvice chat message arrives.
   */
  private boolean mIsShowCalculateOperationAfterVideo = false;
  /**
   * Set once the patient ends the visit. It stops a later doctor-finish notice from adding end
   * rows, and it tells onDestroyView that the treatment subscription is already closed.
   */
  private boolean mIsPatFinishVideo;
  /**
   * Order flow taken from the latest order event. Item type 5 opens its detail, and shows a toast
   * instead while it is still empty.
   */
  private String mOderFlow;
  private MessagePresenter mMessagePresenter;

  /**
   * @param doctorFlow     医生编号
   * @param doctorName     医生名字
   * @param doctorTitle    医生职称
   * @param registerFlow   挂号单编号
   * @param type           聊天类型
   * @param isShowQuestion 是否显示问候语
   * @return TreatChatMessageFragment
   */
  public static TreatChatMessageFragment newInstance(String doctorFlow,
                                                     String doctorName,
                                                     String doctorTitle,
                                                     String doctorAvatar, String registerFlow,
                                                     @TypeFlag int type,
                                                     boolean isShowQuestion) {
    // The values go into the fragment arguments Bundle, which the framework keeps when it
    // recreates the fragment.
    Bundle args = new Bundle();
    args.putString(KEY_DOCTOR_FLOW, doctorFlow);
    args.putString(KEY_DOCTOR_NAME, doctorName);
    args.putString(KEY_DOCTOR_TITLE, doctorTitle);
    args.putString(KEY_DOCTOR_AVATAR, doctorAvatar);
    args.putString(KEY_REGISTER_FLOW, registerFlow);
    args.putInt(KEY_TYPE, type);
    args.putBoolean(KEY_SHOW_QUESTION, isShowQuestion);
    TreatChatMessageFragment messageFragment = new TreatChatMessageFragment();
    messageFragment.setArguments(args);
    return messageFragment;
  }

  /**
   * Handles the two picture request codes started from onClick: 65281 for the system gallery and
   * 65282 for the camera. Both results are compressed under the same size cap and then uploaded as
   * a multipart part named "img". The local path stays in mCompressorFile so the image row can be
   * shown once the upload succeeds.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 65281:
          mCompressorFile =
              mPhotoManager.getCompressorGalleryFilePathWithMaxSize(mActivity, data.getData(), 5242880);
          break;
        case 65282:
          mCompressorFile =
              mPhotoManager.getCompressorFilePathWithMaxSize(mActivity, mPhotoManager.getCameraFilePath(), 5242880);
          break;
        default:
          break;
      }
      // An empty path means compression failed. The upload is skipped and the user gets a toast.
      if (StringUtils.isEmpty(mCompressorFile)) {
        toast("选取图片出错");
        return;
      }
      MultipartBody.Part part = UploadWrapper.uploadFilePart("img", mCompressorFile);
      mChatMsgPresenter.sendChatImg(mPatientFlow, mDoctorFlow, mRegisterFlow, part);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_treat_chat_message;
  }

  /**
   * Reads the setup values from the given Bundle under the same keys newInstance writes. Then it
   * fills the title and avatar, colors the status bar and attaches the adapter to the list. The
   * back-to-video button is shown only when the host is TreatChatActivity and a video is running.
   */
  @Override protected void initView(Bundle savedInstanceState) {
    mChatType = savedInstanceState.getInt(KEY_TYPE);
    mDoctorFlow = savedInstanceState.getString(KEY_DOCTOR_FLOW);
    mRegisterFlow = savedInstanceState.getString(KEY_REGISTER_FLOW);
    mDoctorAvatarUrl = savedInstanceState.getString(KEY_DOCTOR_AVATAR);
    // For example, name A and title B give the title A(B).
    mTvTitle.setText(savedInstanceState.getString(KEY_DOCTOR_NAME)
        + "(" + savedInstanceState.getString(KEY_DOCTOR_TITLE) + ")");
    mIsShowQuestion = savedInstanceState.getBoolean(KEY_SHOW_QUESTION);
    mPatientAvatarUrl = AccountManager.getInstance().getPatientImgUrl(mActivity);
    ImageLoadUtils.loadRoundImage(mActivity, mPatientAvatarUrl, mIvAvatar, R.mipmap.img_user_man);
    LogUtils.d(TAG, "initView: " + mDoctorFlow);
    StatusBarUtils.setColor(getActivity(), ResUtils.getColor(R.color.color_light_gray), 0);
    mSrl.setColorSchemeResources(R.color.colorPrimary);
    // The panel root is found by id and cast to AirPanel.Boss. initListener depends on this field
    // already being set.
    mPanelBoss = (AirPanel.Boss) mRootView.findViewById(R.id.air_panel_root);
    mChatDetailAdapter = new ChatDetailAdapter(mActivity);
    mRvMessage.setLayoutManager(new LinearLayoutManager(mActivity));
    mRvMessage.setAdapter(mChatDetailAdapter);
    showBackToVideo(mActivity instanceof TreatChatActivity && ((TreatChatActivity) mActivity).isDuringVideo());
  }

  /**
   * Sets up the photo cache manager, the patient flow and both presenters, starts the first
   * history load, then subscribes to live messages for the current mode.
   */
  @Override protected void initData() {
    super.initData();
    mPhotoManager = new PhotoManager(new File(Environment.getExternalStorageDirectory(), "cache_photo"));
    mPatientFlow = AccountManager.getInstance().getPatientFlow(mActivity);
    mChatMsgPresenter = new ChatMsgPresenter(this);
    mMessagePresenter = new MessagePresenter(this);
    // The first page uses tag 65281, so getHistoryChatMsgSuccess scrolls to the newest row instead
    // of nudging the list.
    requestData(65281);
    // The treatment handler is created before the mode branch because registerTreatmentMQ passes
    // it to the subscription.
    mTreatmentMQHandler = new TreatmentMQHandler(this);
    LogUtils.d(TAG, "initData: mRegisterFlow " + mRegisterFlow + " mChatType " + mChatType);
    String route;
    // Text mode listens on the patient's route, so patient flow P1 gives user.P1. Video mode
    // listens on the registration's route, so registration R1 gives chat.R1.pat.
    if (mChatType == TYPE_TEXT) {
      route = "user." + mPatientFlow;
    } else {
      route = "chat." + mRegisterFlow + ".pat";
      // The treatment route is subscribed only in video mode. It is closed in patFinishVideo, or
      // in onDestroyView if still open.
      registerTreatmentMQ();
    }
    mMQHandler = new MQHandler(this);
    mMQMessage = RabbitMQManager.getInstance().subscribeMsg(route, mMQHandler);
  }

  /**
   * Subscribes TreatmentMQHandler to the registration's treatment route, so R1 gives
   * treatment.R1.pat. The handle is kept for a later close.
   */
  private void registerTreatmentMQ() {
    String route = "treatment." + mRegisterFlow + ".pat";
    mMQTreatment = RabbitMQManager.getInstance().subscribeMsg(route, mTreatmentMQHandler);
  }

  /**
   * Wires the panel, refresh, item-click and scroll listeners. It relies on initView having
   * created mPanelBoss and the adapter.
   */
  @Override protected void initListener() {
    super.initListener();
    mPanelBoss.setup(this);
    mPanelBoss.setOnStateChangedListener(this);
    mSrl.setOnRefreshListener(this);
    mChatDetailAdapter.setOnItemClickListener(new ChatDetailAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, int position, int itemType) {
        // The adapter decides the item type. The row itself is read from the adapter list at the
        // clicked position.
        final ChatMessage entity = mChatDetailAdapter.getDataList().get(position);
        LogUtils.d(TAG, "onItemClick: " + entity);
        switch (itemType) {
          // Opens the e-prescription page for the row's own registration flow, which may differ
          // from this fragment's registration.
          case 2:
            WebViewActivity.launch(mActivity, ApiService.ERECIPE + entity.getRegisterFlow());
            break;
          // Image row: its chat value is the image address, shown alone in the photo viewer
          // starting at index 0.
          case 1:
            ArrayList<String> imgPaths = new ArrayList<>(1);
            imgPaths.add(entity.getChatValue());
            PhotoViewActivity.launch(getActivity(), 0, imgPaths);
            break;
          case 3:
            //处方确认
            mPosition = position;
            LogUtils.d(TAG, "onItemClick: confirm " + mPosition);
            String registerFlow = entity.getRegisterFlow();
            ChatMsgReqParam param1 = new ChatMsgReqParam();
            param1.setPatientFlow(mPatientFlow);
            param1.setRegisterFlow(registerFlow);
            mChatMsgPresenter.confirmAdvice(param1);
            break;
          case 4:
            // Calculate row: opens the medicine list for the row's registration. Rows without a
            // registration flow are only logged.
            String calculateRegisterFlow = entity.getRegisterFlow();
            if (StringUtils.isEmpty(calculateRegisterFlow)) {
              LogUtils.d(TAG, "onItemClick: mRegisterFlow empty");
              return;
            }
            MedListActivity.start(mActivity, calculateRegisterFlow);
            break;
          case 5:
            // Order-detail row: uses the order flow stored by receiveEvent, not any value from the
            // row.
            if (StringUtils.isEmpty(mOderFlow)) {
              toast("订单号为空");
              return;
            }
            OrderDetailActivity.launch(mActivity, "detail", mOderFlow, "", null);
            break;
          case 6:
            // Uses this fragment's registration flow rather than the row's.
            InquiryRecordDetailActivity.start(mActivity, mRegisterFlow, false);
            break;
          default:
            break;
        }
      }
    });
    mRvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A negative dy means the content moved toward older messages. A move of more than 28
        // pixels in one callback closes an open panel.
        if (dy < -28) {
          if (mPanelBoss.isOpen()) {
            mPanelBoss.closePanel();
          }
        }
      }
    });
  }

  /**
   * The null check lets the host call this before the views are bound.
   */
  public void showBackToVideo(boolean isShowBackBtn) {
    if (mBtnBack != null) {
      mBtnBack.setVisibility(isShowBackBtn ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Pull-to-refresh loads older messages. When there are none left, it only stops the spinner.
   */
  @Override public void onRefresh() {
    LogUtils.d(TAG, "onRefresh: " + mHaveMore);
    if (StringUtils.equals(mHaveMore, "Y")) {
      requestData(65282);
    } else {
      mSrl.setRefreshing(false);
    }
  }

  /**
   * Shows the spinner, then posts the history request on the app handler after 320 ms for the
   * first load or 280 ms for a refresh, passing 10 as the count. The cursor is read when the
   * Runnable runs, not when it is posted. The tag is passed through so the success callback can
   * tell a first load from a refresh. Any other tag only starts the spinner.
   */
  private void requestData(final int requestTag) {
    LogUtils.d(TAG, "requestData: ");
    mSrl.setRefreshing(true);
    switch (requestTag) {
      case 65281:
        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
          @Override public void run() {
            mChatMsgPresenter.getHistoryChatMsg(mPatientFlow, mDoctorFlow, mLastChatFlow, 10, requestTag);
          }
        }, 320);
        break;
      case 65282:
        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
          @Override public void run() {
            mChatMsgPresenter.getHistoryChatMsg(mPatientFlow, mDoctorFlow, mLastChatFlow, 10, requestTag);
          }
        }, 280);
        break;
      default:
        break;
    }
  }

  @Override public void requestHideSoftKeyboard() {
    LogUtils.d(TAG, "requestHideSoftKeyboard: ");
  }

  /**
   * Scrolls to the last row each time the panel opens.
   */
  @Override public void onPanelStateChanged(boolean isOpen) {
    LogUtils.d(TAG, "onPanelStateChanged: " + isOpen);
    if (isOpen) {
      scrollToBottom();
    }
  }

  @Override public void onSoftKeyboardStateChanged(boolean isShow) {
    LogUtils.d(TAG, "onSoftKeyboardStateChanged: " + isShow);
  }

  /**
   * A hidden fragment turns the status bar to the dark color. A visible one gets the light gray
   * that initView sets.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    LogUtils.d(TAG, "onHiddenChanged: " + hidden);
    StatusBarUtils.setColor(getActivity(), ResUtils.getColor(hidden ? R.color.color_light_black : R.color.color_light_gray), 0);
  }

  @Override protected boolean isRegisterEventBus() {
    return true;
  }

  /**
   * For event code 65313 with order operation 1, stores the order flow and turns the newest
   * calculate row into an order-detail row. The search runs from the end and stops at the first
   * match, so only the latest calculate row changes. If there is none, only mOderFlow is updated.
   */
  @Override protected void receiveEvent(BaseEvent baseEvent) {
    super.receiveEvent(baseEvent);
    switch (baseEvent.getCode()) {
      case 65313:
        OrderEvent event1 = (OrderEvent) baseEvent.getData();
        switch (event1.getOrderOperation()) {
          case 1:
            String oderFlow = event1.getOderFlow();
            mOderFlow = oderFlow;
            List<ChatMessage> data = mChatDetailAdapter.getDataList();
            for (int i = data.size() - 1; i >= 0; i--) {
              ChatMessage message = data.get(i);
              if (StringUtils.equals(message.getOperateType(), "calculate")) {
                message.setOperateType("orderDetail");
                message.setChatValue(ResUtils.getText(R.string.see_order_detail));
                mChatDetailAdapter.notifyItemChanged(i);
                break;
              }
            }
            break;
        }
        break;
    }
  }

  /**
   * Appends the text returned in the callback as a sent row, then scrolls down.
   */
  @Override public void sendChatTxtSuccess(String entity) {
    mChatDetailAdapter.sendText(entity);
    scrollToBottom();
  }

  /**
   * Relies on mCompressorFile still holding the path that onActivityResult uploaded.
   */
  @Override public void sendChatImgSuccess() {
    mChatDetailAdapter.sendImage(mCompressorFile);
    scrollToBottom();
  }

  /**
   * Each page is inserted at position 0, ahead of the rows already shown, so older pages stack
   * above newer ones.
   */
  @Override public void getHistoryChatMsgSuccess(HistoryChatEntity entity, int requestTag) {
    mHaveMore = entity.getHaveMore();
    if (StringUtils.equals(entity.getIsChatable(), "Y")) {
      mLLChatInput.setVisibility(View.VISIBLE);
    }
    List<ChatMessage> dataList = entity.getHistoryChats();
    // A null list becomes an empty one so a hint or greeting row can still be added to it.
    if (dataList == null) {
      dataList = new ArrayList<>();
    }
    if (StringUtils.equals(entity.getIsChatable(), "Y")) {
      // When the doctor is offline, an offline hint is added to the page. Otherwise the greeting
      // is added only on the first page (empty cursor), only in text mode and only if newInstance
      // asked for it.
      if (StringUtils.equals(entity.getDocIsOnline(), "N")) {
        ChatMessage chatContent = new ChatMessage(DateUtil.getDateForChat());
        chatContent.setChatType("hint");
        chatContent.setChatValue("该医生暂不在线,待医生上线后会尽快回复");
        dataList.add(chatContent);
      } else if (StringUtils.isEmpty(mLastChatFlow) && mChatType == TYPE_TEXT && mIsShowQuestion) {
        ChatMessage chatContent = new ChatMessage(DateUtil.getDateForChat());
        chatContent.setChatType("Text");
        chatContent.setChatValue("你好，请问主要是哪里不舒服？");
        chatContent.setSender("Doc");
        // The greeting is stamped with the current device time in the same date pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        chatContent.setChatTime(format.format(new Date()));
        chatContent.setSenderImgUrl(mDoctorAvatarUrl);
        dataList.add(chatContent);
      }
    }

    // The cursor moves even when the page has no rows, so the next refresh continues from the
    // server's last flow.
    mLastChatFlow = entity.getLastChatFlow();
    if (dataList.size() > 0) {
      mChatDetailAdapter.insertAll(0, dataList);
      // The first load jumps to the newest row. A refresh instead scrolls 200 pixels toward the
      // top so some of the inserted older rows come into view.
      if (requestTag == 65281) {
        scrollToBottom();
      } else {
        mRvMessage.scrollBy(0, -200);
      }
      // Event 1044530 is posted only when rows were inserted.
      EventBusUtils.sendEvent(new BaseEvent<ChatMessage>(1044530));
    }
  }

  /**
   * Marks the advice at mPosition as confirmed and refreshes that row with a payload. If the
   * advice allows creating an order, it then adds a confirm hint row and a calculate row.
   */
  @Override public void confirmAdviceSuccess() {
    List<ChatMessage> data = mChatDetailAdapter.getDataList();
    data.get(mPosition).getMrAdvice().setConfirmStatusId("Confirmed");
    data.get(mPosition).getMrAdvice().setConfirmStatusName("已确认");
    mChatDetailAdapter.notifyItemChanged(mPosition, "payload");
    String registerFlow = data.get(mPosition).getRegisterFlow();
    Advice mrAdvice = data.get(mPosition).getMrAdvice();
    boolean canCreateOrder = mrAdvice == null ? false : StringUtils.equals("Y", mrAdvice.getCanCreateOrder());
    LogUtils.d(TAG, "confirmAdviceSuccess: canCreateOrder " + canCreateOrder);
    if (!canCreateOrder) {
      return;
    }
    // During a video for this same registration, the two rows wait behind
    // mIsShowCalculateOperationAfterVideo. Otherwise they are appended now.
    if (((TreatChatActivity) mActivity).isDuringVideo() && StringUtils.equals(registerFlow, mRegisterFlow)) {
      LogUtils.d(TAG, "confirmAdviceSuccess: mIsShowCalculateOperationAfterVideo ");
      mIsShowCalculateOperationAfterVideo = true;
    } else {
      LogUtils.d(TAG, "confirmAdviceSuccess: add item");
      int dataSize = data.size();
      ChatMessage message = new ChatMessage(DateUtil.getDateForChat());
      message.setChatType("hint");
      message.setChatValue("您已确认处方");
      data.add(message);
      ChatMessage message1 = new ChatMessage(DateUtil.getDateForChat());
      message1.setOperateType("calculate");
      message1.setChatValue(ResUtils.getText(R.string.go_to_calculate));
      message1.setRegisterFlow(registerFlow);
      data.add(message1);
      // For example, with 8 rows dataSize is 8, the new rows land at positions 8 and 9, and the
      // list scrolls to 9.
      mChatDetailAdapter.notifyItemRangeInserted(dataSize, 2);
      int bottomPosition = data.size() - 1;
      mRvMessage.scrollToPosition(bottomPosition);
    }
  }

  @Override public void finishTreatmentSuccess() {
    //do nothing
  }

  /**
   * Stops the spinner that requestData started. The null check covers a call that arrives when the
   * view is not bound.
   */
  @Override public void refreshComplete() {
    if (mSrl != null && mSrl.isRefreshing()) {
      mSrl.setRefreshing(false);
    }
  }

  @Override public void showProgress(String message) {
  }

  @Override public void dismissProgress() {
  }

  /**
   * Back first closes an open panel. Next, under ReviewInfoActivity it finishes the host, and
   * during a video it only hides this fragment. Returning false means back was not consumed here.
   */
  @Override public boolean onBackClick() {
    if (mPanelBoss.isOpen()) {
      mPanelBoss.closePanel();
      return true;
    }
    if (mActivity instanceof ReviewInfoActivity) {
      mActivity.finish();
      return true;
    }
    if (mActivity instanceof TreatChatActivity && ((TreatChatActivity) mActivity).isDuringVideo()) {
      FragmentUtils.hideFragment(this);
      return true;
    }
    return false;
  }

  /**
   * One handler for every bound click, branched by view id.
   */
  @OnClick({
      R.id.iv_chat_img, R.id.tv_open_input, R.id.tv_gallery, R.id.tv_take_photo, R.id.ibtn_left, R.id.ibtn_right, R.id.btn_back
  }) public void onClick(View view) {
    switch (view.getId()) {
      // Back-to-video button: only hides this fragment.
      case R.id.btn_back:
        FragmentUtils.hideFragment(this);
        break;
      // Left button: in review info it finishes the host; in TreatChatActivity it hides the
      // fragment during a video and finishes the activity otherwise.
      case R.id.ibtn_left:
        if (mActivity instanceof ReviewInfoActivity) {
          mActivity.finish();
        } else if (mActivity instanceof TreatChatActivity) {
          TreatChatActivity activity = (TreatChatActivity) mActivity;
          if (activity.isDuringVideo()) {
            FragmentUtils.hideFragment(this);
          } else {
            activity.finish();
          }
        }
        break;
      case R.id.ibtn_right:
        WebViewActivity.launch(mActivity, "https://www.wenjuan.com/s/buEZRnT/#");
        break;
      case R.id.iv_chat_img:
        if (mPanelBoss.isOpen()) {
          mPanelBoss.closePanel();
        } else {
          mPanelBoss.openPanel();
        }
        break;
      case R.id.tv_gallery:
        // The gallery starts only from the permission callback, and its result returns to
        // onActivityResult under 65281.
        getBaseActivity().requestUploadPhotoByGalleryPermission((permission, allGranted) ->
            startActivityForResult(mPhotoManager.getSystemGalleryIntent(), 65281));
        break;
      case R.id.tv_open_input:
        showInputDialog();
        break;
      case R.id.tv_take_photo:
        // Taking a photo is refused with a toast while a video is running.
        if (((TreatChatActivity) mActivity).isDuringVideo()) {
          toast("视频过程中无法拍照");
          return;
        }
        getBaseActivity().requestUploadPhotoByTakePhotoPermission(((permission, allGranted) -> {
          try {
            // Creating the camera intent can throw IOException, which ends in a toast instead of
            // launching the camera.
            startActivityForResult(mPhotoManager.getTakePhotoIntent(), 65282);
          } catch (IOException e) {
            toast("获取照片文件异常");
            e.printStackTrace();
          }
        }));
        break;
      default:
        break;
    }
  }

  /**
   * Builds a new bottom dialog on every call, with the keyboard shown, a character counter shown
   * against 300 and a send button enabled only for non-empty text. Sending clears the field and
   * closes the dialog at once; the text row appears later, through sendChatTxtSuccess.
   */
  private void showInputDialog() {
    View inflate = View.inflate(getContext(), R.layout.view_dialog_treat_input, null);
    final EditText etInput = inflate.findViewById(R.id.et_content);
    final TextView tvCount = inflate.findViewById(R.id.tv_count);
    final TextView tvSend = inflate.findViewById(R.id.tv_send);
    mInputDialog = new BottomDialog(getContext(), inflate);
    mInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    mInputDialog.show();
    tvCount.setText("0/300");
    etInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, typing five characters enables send and shows 5/300.
        tvSend.setEnabled(s.length() != 0);
        tvCount.setText(s.length() + "/300");
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
    tvSend.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String text = StringUtils.getEditText(etInput);
        ChatMsgReqParam param = new ChatMsgReqParam();
        param.setPatientFlow(mPatientFlow);
        param.setDoctorFlow(mDoctorFlow);
        param.setRegisterFlow(mRegisterFlow);
        param.setText(text);
        mChatMsgPresenter.sendChatTxt(param);
        etInput.setText("");
        mInputDialog.dismiss();
      }
    });
  }

  /**
   * This screen uses MessagePresenter only for chatConfirm, so these callbacks do nothing.
   */
  @Override public void isContainUnReadMsg(ChatMsgEntity response) {

  }

  @Override public void getMsgNumSuccess(int response) {

  }

  @Override public void getSysMsgList(SystemMessageListEntity response, int requestTag) {

  }

  @Override public void getCenterSuccess(RecentContactDoctorEntity response) {

  }

  @Override public void getMsgInfoSuccess(MsgInfoRespEntity response) {

  }

  /**
   * Skips an empty list, where size minus one would give position -1.
   */
  private void scrollToBottom() {
    List<ChatMessage> data1 = mChatDetailAdapter.getDataList();
    if (CollectionUtils.isNotEmpty(data1)) {
      int bottomPosition = data1.size() - 1;
      mRvMessage.scrollToPosition(bottomPosition);
    }
  }

  /**
   * Runs after the doctor-finish rows are added. It ends the host's video if one is still running,
   * closes the panel and hides the input bar.
   */
  private void docFinishVideo() {
    if (mActivity instanceof TreatChatActivity) {
      TreatChatActivity activity = (TreatChatActivity) mActivity;
      if (activity.isDuringVideo()) {
        activity.docFinishVideo();
      }
    }
    if (mPanelBoss.isOpen()) {
      mPanelBoss.closePanel();
    }
    mLLChatInput.setVisibility(View.GONE);
  }

  /**
   * Appends any deferred confirm and calculate rows, then an end hint and a registerDetail row, to
   * the end of the list. It marks the visit finished and closes the treatment subscription. With
   * the deferred flag set, four rows are added; otherwise two.
   */
  public void patFinishVideo() {
    List<ChatMessage> chatMessages = new ArrayList<>(3);
    if (mIsShowCalculateOperationAfterVideo) {
      ChatMessage message = new ChatMessage(DateUtil.getDateForChat());
      message.setChatType("hint");
      message.setChatValue("您已确认处方");
      chatMessages.add(message);

      ChatMessage message1 = new ChatMessage(DateUtil.getDateForChat());
      message1.setOperateType("calculate");
      message1.setChatValue(ResUtils.getText(R.string.go_to_calculate));
      message1.setRegisterFlow(mRegisterFlow);
      chatMessages.add(message1);
      mIsShowCalculateOperationAfterVideo = false;
    }
    ChatMessage message = new ChatMessage(DateUtil.getDateForChat());
    message.setChatValue("您已结束问诊");
    message.setChatType("hint");
    chatMessages.add(message);
    ChatMessage message1 = new ChatMessage(DateUtil.getDateForChat());
    message1.setOperateType("registerDetail");
    message1.setChatValue("确定");
    chatMessages.add(message1);
    mChatDetailAdapter.insertAll(mChatDetailAdapter.getDataList().size(), chatMessages);
    scrollToBottom();
    mIsPatFinishVideo = true;
    // The flag is already set here, so onDestroyView will not close this same handle again.
    RabbitMQManager.getInstance().close(mMQTreatment);
    if (mPanelBoss.isOpen()) {
      mPanelBoss.closePanel();
    }
    mLLChatInput.setVisibility(View.GONE);
  }

  /**
   * Page-state callbacks do nothing on this screen.
   */
  @Override public void showLoadingPage() {

  }

  @Override public void showErrorPage() {

  }

  @Override public void showEmptyPage() {

  }

  @Override public void showSucessPage() {

  }

  @Override public void showNetWorkErrorPage() {

  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The chat subscription is closed here, and the treatment one unless patFinishVideo closed it.
    RabbitMQManager.getInstance().close(mMQMessage);
    // mMQTreatment stays null in text mode, so only video mode reaches this close.
    if (mMQTreatment != null && !mIsPatFinishVideo) {
      RabbitMQManager.getInstance().close(mMQTreatment);
    }
  }

  @Override public void onDetach() {
    LogUtils.d(TAG, "onDetach: ");
    super.onDetach();
  }

  @Override public void onDestroy() {
    LogUtils.d(TAG, "onDestroy: ");
    super.onDestroy();
  }

  /**
   * Handles treatment-route notices, which arrive as JSON strings in msg.obj. The fragment is held
   * through a WeakReference, so messages that arrive after it has been collected are dropped.
   */
  private static class TreatmentMQHandler extends Handler {
    private WeakReference<TreatChatMessageFragment> mWeakReference;

    public TreatmentMQHandler(TreatChatMessageFragment messageFragment) {
      mWeakReference = new WeakReference<>(messageFragment);
    }

    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      TreatChatMessageFragment messageFragment = mWeakReference.get();
      if (messageFragment == null) {
        return;
      }
      String message = (String) msg.obj;
      if (StringUtils.isEmpty(message)) {
        return;
      }
      LogUtils.d(TAG, "handleMessage: TreatmentMQHandler " + message);
      NotifyEntity resp = GsonUtils.fromJson(message, NotifyEntity.class);
      // doc-finish-tm is ignored once the patient has finished, so the end rows are not added
      // twice. Otherwise it adds any deferred rows, a doctor-finished hint and a registerDetail
      // row, then calls docFinishVideo.
      if (StringUtils.equals(resp.getData().getBizType(), "doc-finish-tm") && !messageFragment.mIsPatFinishVideo) {
        List<ChatMessage> chatMessages = new ArrayList<>(4);
        if (messageFragment.mIsShowCalculateOperationAfterVideo) {
          ChatMessage message1 = new ChatMessage(DateUtil.getDateForChat());
          message1.setChatType("hint");
          message1.setChatValue("您已确认处方");
          chatMessages.add(message1);
          ChatMessage message2 = new ChatMessage(DateUtil.getDateForChat());
          message2.setOperateType("calculate");
          message2.setChatValue(ResUtils.getText(R.string.go_to_calculate));
          message2.setRegisterFlow(messageFragment.mRegisterFlow);
          chatMessages.add(message2);
          messageFragment.mIsShowCalculateOperationAfterVideo = false;
        }
        ChatMessage message1 = new ChatMessage(DateUtil.getDateForChat());
        message1.setChatType("hint");
        message1.setChatValue("医生已结束问诊！");
        chatMessages.add(message1);
        ChatMessage message2 = new ChatMessage(DateUtil.getDateForChat());
        message2.setOperateType("registerDetail");
        message2.setChatValue("确定");
        List<ChatMessage> data = messageFragment.mChatDetailAdapter.getDataList();
        chatMessages.add(message2);
        // Inserting at the current size appends after all existing rows.
        messageFragment.mChatDetailAdapter.insertAll(data.size(), chatMessages);
        messageFragment.scrollToBottom();
        messageFragment.docFinishVideo();
      } else if (StringUtils.equals(resp.getData().getBizType(), "doc-commit-tm-info")) {
        if (messageFragment.mActivity instanceof TreatChatActivity) {
          TreatChatActivity activity = (TreatChatActivity) messageFragment.mActivity;
          if (activity.isDuringVideo() && !messageFragment.isVisible()) {
            activity.showPrescriptionDialog();
          }
        }
      }
    }
  }

  /**
   * Handles chat-route messages. Messages whose doctor flow differs from this chat's doctor are
   * dropped, which matters on the text route because that route is keyed only by the patient.
   */
  private static class MQHandler extends Handler {
    private WeakReference<TreatChatMessageFragment> mWeakReference;

    public MQHandler(TreatChatMessageFragment messageFragment) {
      mWeakReference = new WeakReference<>(messageFragment);
    }

    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      TreatChatMessageFragment messageFragment = mWeakReference.get();
      if (messageFragment == null) {
        return;
      }
      String message = (String) msg.obj;
      if (StringUtils.isEmpty(message)) {
        return;
      }
      LogUtils.d(TAG, "handleMessage: MQHandler " + message);
      ChatMessageMQEntity resp = GsonUtils.fromJson(message, ChatMessageMQEntity.class);
      if (!StringUtils.equals(resp.getData().getDoctorFlow(), messageFragment.mDoctorFlow)) {
        return;
      }
      // Only messages of type Chat are shown. A new MrAdvice message also clears any calculate
      // rows still waiting for the visit to end.
      if (StringUtils.equals(resp.getMsgType(), "Chat")) {
        ChatMessage data = resp.getData();
        if (StringUtils.equals(data.getChatType(), "MrAdvice")) {
          messageFragment.mIsShowCalculateOperationAfterVideo = false;
        }
        messageFragment.mChatDetailAdapter.addChatMessage(data);
        messageFragment.scrollToBottom();
        // Each shown message is acknowledged by its chat flow through MessagePresenter, but only
        // while the fragment is still added.
        if (messageFragment.isAdded()) {
          ChatMsgReqParam mRequestParam = new ChatMsgReqParam();
          mRequestParam.setChatFlows(data.getChatFlow());
          messageFragment.mMessagePresenter.chatConfirm(mRequestParam);
        }
      }
    }
  }
}
