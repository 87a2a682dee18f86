/*
 * Shows one consultation: onRefresh asks QuestionPresenter for the detail of the question named by
 * the intent extra, and getQuestionDetailSuccess fills the doctor header, a patient summary, the
 * message list and the pay and input bars from the reply. Follow-up messages go through a bottom
 * dialog, where each picked or captured photo is compressed in onActivityResult, uploaded by
 * UpLoadImgPresenter and added to two parallel lists: local paths for the thumbnails and server
 * names for the request. Success callbacks from the presenters feed back into the views, and a
 * successful send, a paid PayResultEvent or the other handled event code all reload the detail.
 * The pay button and the daily checkbox read mQuestion, so the first detail load must finish
 * before either is clicked.
 */
package com.galnelor.fnc.ui.question;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.QuestionDetailAdapter;
import com.galnelor.fnc.adpter.UploadPicMrAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.base.retrofit.UploadWrapper;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.event.PayResultEvent;
import com.galnelor.fnc.entity.request.AppendQuestionParam;
import com.galnelor.fnc.entity.request.FavDocReqParam;
import com.galnelor.fnc.entity.request.SaveIsShowDailyParam;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.FavUserRespEntity;
import com.galnelor.fnc.entity.response.Question;
import com.galnelor.fnc.entity.response.QuestionDetailRespEntity;
import com.galnelor.fnc.entity.response.QuestionInfo;
import com.galnelor.fnc.entity.response.QuestionListRespEntity;
import com.galnelor.fnc.entity.response.QuestionPreInfoRespEntity;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.FavDocContract;
import com.galnelor.fnc.interfaces.contract.QuestionContract;
import com.galnelor.fnc.interfaces.contract.UpLoadImgContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.PhotoManager;
import com.galnelor.fnc.presenter.FavDocPresenter;
import com.galnelor.fnc.presenter.QuestionPresenter;
import com.galnelor.fnc.presenter.UpLoadImgPresenter;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.BottomDialog;
import com.galnelor.fnc.widget.DividerItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * @Description: 咨询详情
 */


public class QuestionDetailActivity extends BaseMvpActivity<QuestionPresenter> implements QuestionContract.View, FavDocContract.View, UpLoadImgContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The tag is the class's simple name prefixed with "TAG", and both LogUtils and
     * android.util.Log use it.
     */
    private static final String TAG = "TAG" + QuestionDetailActivity.class.getSimpleName();

    // 咨询流水
    private static final String KEY_QUESTION_FLOW = "questionFlow";

    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.swip)
    SwipeRefreshLayout mSwip;
    /**
     * Holds the loading, empty, error, no-network and success states that the show*Page overrides
     * switch between.
     */
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.iv_doctor_avatar)
    ImageView mIvDoctorAvatar;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_doctor_career)
    TextView mTvDocCareer;
    @BindView(R.id.tv_hospital_name)
    TextView mTvHosName;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;
    /**
     * Receives the multi-line patient and question summary assembled in getQuestionDetailSuccess.
     */
    @BindView(R.id.tv_question_info)
    TextView mTvQuestionInfo;
    /**
     * Visible only while the loaded question allows asking; tapping it opens showInputDialog.
     */
    @BindView(R.id.ll_chat_input)
    LinearLayoutCompat mLlChatInput;
    @BindView(R.id.tv_left_times)
    TextView mTvLeftTimes;
    @BindView(R.id.lrv_consult_detail)
    LuRecyclerView mLrvConsultDetail;
    /**
     * Hidden whenever the reply's top message is empty.
     */
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.ll_information)
    LinearLayout mLlInformation;
    /**
     * Visible only while the question's isShowPay flag is "Y".
     */
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Mirrors the question's isShowDaily flag after each load, and a tap sends the new state to
     * the server.
     */
    @BindView(R.id.cb_control_daily)
    CheckBox cbControlDaily;

    /**
     * Adapter for the message rows; the RecyclerView receives it only wrapped in
     * mLuRecyclerViewAdapter.
     */
    private QuestionDetailAdapter mConsultDetailAdapter;
    /**
     * Read from AccountManager in initData and passed with every presenter request.
     */
    private String mPatientFlow;
    /**
     * Taken from the KEY_QUESTION_FLOW extra; it is null if the activity was started without that
     * extra.
     */
    private String mQuestionFlow;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private FavDocPresenter mFavDocPresenter;
    /**
     * Copied from question.getUserFlow() on each load and null before the first one, so follow and
     * doctor-detail taps before then pass null.
     */
    private String mDoctorFlow;
    /**
     * The most recently loaded question, null until getQuestionDetailSuccess runs once.
     */
    private Question mQuestion;
    /**
     * Both are recreated on each showInputDialog call; submitQuestionConSuccess clears the field
     * and closes the dialog.
     */
    private EditText mEtInput;
    private BottomDialog mInputDialog;
    private PhotoManager mPhotoManager;
    /**
     * Path of the latest compressed image, set in onActivityResult and read in uploadImgSuccess to
     * pair the local file with its uploaded name.
     */
    private String mCompressorFile;
    private UploadPicMrAdapter mUploadPicMrAdapter;
    /**
     * photoList and imgNames run in parallel: index i holds a local path and its server image
     * name, so every add and remove touches both at the same index.
     */
    private List<String> photoList = new ArrayList<>();
    private List<String> imgNames = new ArrayList<>();
    private UpLoadImgPresenter mUpLoadImgPresenter;
    /**
     * Comes from the reply's pay tip and is handed to PayActivity.
     */
    private String mPayTip;
    private boolean mDailyEnable;

    /**
     * Context.startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; from an
     * Activity the new screen joins the current task.
     */
    public static void start(Context context, String questionFlow) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_QUESTION_FLOW, questionFlow);
        context.startActivity(intent);
    }

    @Override
    public QuestionPresenter initPresenter() {
        // The presenter receives this activity as its QuestionContract.View and calls back into
        // the *Success and requestDataFinish methods.
        return new QuestionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initView() {
        // Sets the title, colours part of the checkbox label, and prepares the list; it loads no
        // data.
        mTvTitle.setText("咨询详情");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.question_buy_color));
        SpannableStringBuilder builder = new SpannableStringBuilder(cbControlDaily.getText());
        // Colours characters 5 to 8, since the end index is exclusive, so the label needs at least
        // 9 characters or setSpan throws IndexOutOfBoundsException.
        builder.setSpan(colorSpan, 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cbControlDaily.setText(builder);
        cbControlDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A CheckBox toggles before its click listener runs, so isChecked() already holds
                // the state the user just chose.
                mDailyEnable = cbControlDaily.isChecked();
                SaveIsShowDailyParam param = new SaveIsShowDailyParam();
                param.setDailyMrFlag(mDailyEnable ? "Y" : "N");
                param.setPatientFlow(mPatientFlow);
                // Reads mQuestion, so this click depends on a detail load having completed.
                param.setPatientLinkFlow(mQuestion.getPatientLinkFlow());
                // saveIsShowDailySuccess does nothing, so the box keeps the user's choice until
                // the next load overwrites it from the server.
                mPresenter.saveIsShowDaily(param);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mSwip.setColorSchemeResources(R.color.colorPrimary);
        mConsultDetailAdapter = new QuestionDetailAdapter(QuestionDetailActivity.this);
        mLrvConsultDetail.setLayoutManager(new LinearLayoutManager(QuestionDetailActivity.this));
        // Adds a transparent px5 divider, which only puts spacing between rows.
        mLrvConsultDetail.addItemDecoration(new DividerItemDecoration(QuestionDetailActivity.this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelSize(R.dimen.px5), R.color.transparent));
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mConsultDetailAdapter);
        mLrvConsultDetail.setAdapter(mLuRecyclerViewAdapter);
        // Stops the list from dispatching nested scroll events to its parents.
        mLrvConsultDetail.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // Presenters and flows are set before onRefresh, because the delayed request reads
        // mPatientFlow and mQuestionFlow.
        super.initData();
        mFavDocPresenter = new FavDocPresenter(this);
        mUpLoadImgPresenter = new UpLoadImgPresenter(this);
        Intent intent = getIntent();
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        mQuestionFlow = intent.getStringExtra(KEY_QUESTION_FLOW);
        LogUtils.d(TAG, "initData: " + mQuestionFlow);
        // Photo files are cached in a cache_photo folder at the external storage root.
        mPhotoManager = new PhotoManager(new File(Environment.getExternalStorageDirectory(), "cache_photo"));
        // Initial load, going through the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner shows at once, and the request is posted 320 ms later on the application
        // handler; requestDataFinish hides it. Each call queues its own delayed request.
        mSwip.setRefreshing(true);
        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getQuestionDetail(mPatientFlow, mQuestionFlow);
            }
        }, 320);
    }

    @Override
    public void initListener() {
        super.initListener();
        mSwip.setOnRefreshListener(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true makes the base class deliver events to receiveEvent.
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Code 65312 carries a PayResultEvent and reloads only when its result is 1; code 1044533
        // reloads unconditionally; all other codes are ignored.
        switch (event.getCode()) {
            case 65312:
                PayResultEvent payResultEvent = (PayResultEvent) event.getData();
                if (payResultEvent.getResult() == 1) {
                    onRefresh();
                }
                break;
            case 1044533:
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void receiveStickyEvent(BaseEvent event) {
        // Sticky events get no handling beyond the base class.
        super.receiveStickyEvent(event);
    }

    /**
     * A single handler serves all six ids and picks the action by view id.
     */
    @OnClick({R.id.ibtn_left, R.id.tv_focus, R.id.rl_user_info, R.id.tv_pay, R.id.ll_chat_input, R.id.ibtn_right})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_focus:
                // The follow request is typed "Doctor"; favUserSuccess updates the label from the
                // reply's isFavorited value.
                FavDocReqParam param = new FavDocReqParam(mPatientFlow, "Doctor", mDoctorFlow);
                mFavDocPresenter.favUser(param);
                break;
            case R.id.rl_user_info:
                DoctorDetailActivity.launch(this, "Doctor", mDoctorFlow);
                break;
            case R.id.tv_pay: {
                // Price comes from mQuestion, so the detail must be loaded; receiveEvent reloads
                // on a PayResultEvent whose result is 1.
                PayActivity.launchForQuestion(this, mQuestion.getPrice(), mQuestionFlow, 0, mPayTip, "questionDetail");
            }
            break;
            case R.id.ll_chat_input: {
                showInputDialog();
            }
            break;
            case R.id.ibtn_right: {
                // Opens a fixed web page in WebViewActivity.
                WebViewActivity.launch(this, "https://www.wenjuan.com/s/buEZRnT/#");
            }
            break;
            default:
                break;
        }
    }

    /**
     * A new dialog and adapter are built on every call, but photoList and imgNames persist, so
     * images uploaded before still show until a send succeeds.
     */
    private void showInputDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_question_input, null);
        mInputDialog = new BottomDialog(this, view);
        mEtInput = view.findViewById(R.id.et_input);
        final TextView tvCount = view.findViewById(R.id.tv_count);
        final ImageView ivSend = view.findViewById(R.id.iv_send);
        RecyclerView rvAddPic = view.findViewById(R.id.rv_add_pic);
        // Send stays disabled until text is entered; attached images alone cannot enable it.
        ivSend.setEnabled(false);
        // The counter shows typed length over 408 and is updated in afterTextChanged: typing
        // "hello" shows "5/408".
        tvCount.setText("0/408");
        rvAddPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        int width = getResources().getDimensionPixelOffset(R.dimen.px100);
        LogUtils.d(TAG, "showInputDialog: " + width);
        // The px100 dimension sets the thumbnail size, and the dashed drawable is the add-picture
        // cell.
        mUploadPicMrAdapter = new UploadPicMrAdapter(this, width, R.mipmap.btn_pic_add_dashed, false);
        rvAddPic.setAdapter(mUploadPicMrAdapter);
        // The adapter receives the activity's photoList, and setDataList is called again after
        // each change to refresh it.
        mUploadPicMrAdapter.setDataList(photoList);
        mUploadPicMrAdapter.setOnAddClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int subPosition) {
                showSelectPhotoDialog();
            }
        });
        mUploadPicMrAdapter.setOnDeleteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int subPosition) {
                // The same position is removed from both lists, so each remaining path stays
                // paired with its server name.
                photoList.remove(position);
                imgNames.remove(position);
                mUploadPicMrAdapter.setDataList(photoList);
            }
        });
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
                // Only an empty field disables send, so whitespace-only text still enables it.
                ivSend.setEnabled(s.toString().length() != 0);
            }
        });
        ivSend.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          NBSActionInstrumentation.onClickEventEnter(v, this);
                                          // The request carries the typed text and the server
                                          // image names rather than local paths; on success
                                          // submitQuestionConSuccess runs.
                                          String content = mEtInput.getText().toString();
                                          AppendQuestionParam param = new AppendQuestionParam();
                                          param.setPatientFlow(mPatientFlow);
                                          param.setQuestionFlow(mQuestionFlow);
                                          param.setDetailContent(content);
                                          param.setImgNames(imgNames);
                                          mPresenter.submitQuestionCon(param);
                                          NBSActionInstrumentation.onClickEventExit();
                                      }
                                  }

        );
        // Asks for the soft keyboard to be visible when the dialog opens.
        mInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputDialog.show();
    }

    /**
     * Each option first requests its permission, then starts an activity for result from inside
     * the permission callback.
     */
    private void showSelectPhotoDialog() {
        View view = View.inflate(this, R.layout. view_dialog_select_photo, null);
        TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        TextView tvGallery = view.findViewById(R.id.tv_gallery);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        tvTakePhoto.setOnClickListener(v -> {
            requestUploadPhotoByTakePhotoPermission((permissions, action) -> {
                try {
                    Intent takePhotoIntent = mPhotoManager.getTakePhotoIntent();
                    // Request code 65282 selects the camera branch in onActivityResult.
                    startActivityForResult(takePhotoIntent, 65282);
                } catch (Exception e) {
                    toast("获取照片文件异常");
                    e.printStackTrace();
                } finally {
                    // The finally block closes the chooser whether or not building the camera
                    // intent threw.
                    dialog.dismiss();
                }
            });
        });
        tvGallery.setOnClickListener(v -> {
            requestUploadPhotoByGalleryPermission((permissions, action) -> {
                Intent galleryIntent = mPhotoManager.getSystemGalleryIntent();
                // Request code 65281 selects the gallery branch in onActivityResult.
                startActivityForResult(galleryIntent, 65281);
                dialog.dismiss();
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick uploads nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 65281: {
                    // The gallery branch compresses the returned content Uri, passing 5242880 as
                    // the size limit.
                    mCompressorFile = mPhotoManager.getCompressorGalleryFilePathWithMaxSize(this,
                            data.getData(), 5242880);
                }
                break;
                case 65282: {
                    // The camera branch reads the output file path that PhotoManager recorded when
                    // it built the capture intent.
                    mCompressorFile = mPhotoManager.getCompressorFilePathWithMaxSize(this, mPhotoManager.getCameraFilePath(),
                            5242880);
                }
                break;
                default:
                    break;
            }
            Log.d(TAG, "onActivityResult: " + mCompressorFile);
            // An empty path stops here with a toast, and no upload happens.
            if (StringUtils.isEmpty(mCompressorFile)) {
                toast("获取图片出错");
                return;
            }
            // The file goes out as multipart field "img" under type "Question"; only
            // uploadImgSuccess adds it to the lists.
            MultipartBody.Part part = UploadWrapper.uploadFilePart("img", mCompressorFile);
            mUpLoadImgPresenter.uploadImg("Question", mPatientFlow, part);
        }
    }

    @Override
    public void favUserSuccess(FavUserRespEntity entity) {
        // isFavorited 1 shows the followed state; any other value shows the unfollowed one.
        boolean focus = entity.getIsFavorited() == 1;
        setFocusStatus(focus);
    }


    /**
     * These QuestionContract callbacks belong to other screens' requests and are no-ops here.
     */
    @Override
    public void getQuestionListSuccess(QuestionListRespEntity entity, int count) {

    }

    @Override
    public void getDoctorListSuccess(List<Doctor> list) {
    }

    @Override
    public void getQuestionPreInfoSuccess(QuestionPreInfoRespEntity entity) {

    }

    @Override
    public void createQuestionSuccess(QuestionInfo info) {

    }

    @Override
    public void createQuestionFinish() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getQuestionDetailSuccess(QuestionDetailRespEntity entity) {
        // Each success reapplies the server state to every view, so a reload also resets the
        // checkbox and the bars.
        mLlInformation.setVisibility(View.VISIBLE);
        Question question = entity.getQuestion();
        mQuestion = question;
        // Only the exact string "Y" checks the box; any other value unchecks it.
        mDailyEnable = StringUtils.equals("Y", question.getIsShowDaily());
        cbControlDaily.setChecked(mDailyEnable);
        mPayTip = entity.getPayTip();
        if (StringUtils.equals(question.getAllowAsk(), "Y")) {
            mLlChatInput.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadRoundImage(this, entity.getQuestion().getPatientHeadImg(), mIvAvatar, R.mipmap.img_user_man);
        } else {
            mLlChatInput.setVisibility(View.GONE);
        }
        if (StringUtils.equals(question.getIsShowPay(), "Y")) {
            mLlPay.setVisibility(View.VISIBLE);
            // For example, price 20 gives "¥20 去支付".
            mTvPay.setText("¥" + question.getPrice() + " 去支付");
        } else {
            mLlPay.setVisibility(View.GONE);
        }
        // Kept for the follow and doctor-detail actions in onClicked.
        mDoctorFlow = question.getUserFlow();
        QuestionDetailRespEntity.PreInfoBean preInfo = entity.getPreInfo();
        // strSafe supplies the text, and the tip's visibility follows whether the top message is
        // empty.
        mTvTip.setVisibility(StringUtils.isEmpty(entity.getTopMessage()) ? View.GONE : View.VISIBLE);
        mTvTip.setText(StringUtils.strSafe(entity.getTopMessage()));
        ImageLoadUtils.loadRoundImage(this, question.getUserHeadImg(), mIvDoctorAvatar,
                ImageLoadUtils.getDefaultDoctorAvatar(question.getUserSexId()));
        mTvDoctorName.setText(StringUtils.strSafe(question.getUserName()));
        mTvDocCareer.setText(StringUtils.strSafe(question.getTitleName()));
        mTvHosName.setText(StringUtils.strSafe(question.getHosName()));
        // The patient and question lines are always present; each pre-info line is left out when
        // empty, and the drug line ends without a newline. With only a symptom set, three lines
        // result.
        String patientInfo = "咨询患者: " + question.getPatientLinkName() + " (" + question.getLinkTypeName() + ") "
                + question.getPatientSexName() + ", " + question.getPatientAge() + "岁" + "\n";
        String questionInfo = "咨询问题: " + question.getQuestionTitle() + "\n";
        String symptom = StringUtils.isEmpty(preInfo.getSymptom()) ? "" : "症状" + ":" + preInfo.getSymptom() + "\n";
        String duration = StringUtils.isEmpty(preInfo.getDuration()) ? "" : "患病时长" + ":" + preInfo.getDuration() + "\n";
        String pastHistory = StringUtils.isEmpty(preInfo.getPastMedicalHistory()) ? "" : "既往史: " + preInfo.getPastMedicalHistory() + "\n";
        String allergic = StringUtils.isEmpty(preInfo.getAllergicHistory()) ? "" : "过敏史: " + preInfo.getAllergicHistory() + "\n";
        String medicine = StringUtils.isEmpty(preInfo.getDrugUse()) ? "" : "就医用药详情: " + preInfo.getDrugUse();
        mTvQuestionInfo.setText(patientInfo + questionInfo + symptom + duration + pastHistory + allergic + medicine);
        // Replaces the whole message list with the reply's detail list.
        mConsultDetailAdapter.setDataList(entity.getDetailList());
        // Uses the same two label and background states as setFocusStatus, here taken from
        // isFavorite "Y".
        if (StringUtils.equals(question.getIsFavorite(), "Y")) {
            mTvFocus.setText("已关注");
            mTvFocus.setBackgroundResource(R.drawable.shape_gray_radius);
        } else {
            mTvFocus.setText("关注");
            mTvFocus.setBackgroundResource(R.drawable.shape_primary_radius);
        }
        // Besides toggling the bar, this sets the remaining-message text: a limitNum of 3 puts 3
        // into the sentence.
        if (StringUtils.equals(question.getAllowAsk(), "Y")) {
            mLlChatInput.setVisibility(View.VISIBLE);
            mTvLeftTimes.setText("您还可发送" + question.getLimitNum() + "条提问消息");
            ImageLoadUtils.loadRoundImage(this, question.getPatientHeadImg(), mIvAvatar, R.mipmap.img_user_man);
        } else {
            mLlChatInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestDataFinish() {
        // Stops the spinner started by onRefresh; the null check skips it when the view is not
        // bound.
        if (mSwip != null) {
            mSwip.setRefreshing(false);
        }
    }

    /**
     * Toggles the follow label between the gray followed style and the primary unfollowed style.
     */
    private void setFocusStatus(boolean focus) {
        if (focus) {
            mTvFocus.setText("已关注");
            mTvFocus.setBackgroundResource(R.drawable.shape_gray_radius);
        } else {
            mTvFocus.setText("关注");
            mTvFocus.setBackgroundResource(R.drawable.shape_primary_radius);
        }
    }

    @Override
    public void saveIsShowDailySuccess() {

    }

    @Override
    public void submitQuestionConSuccess() {
        // After a successful send the text and both lists are cleared, so the next dialog starts
        // empty, and a reload shows the new message.
        mEtInput.setText("");
        mInputDialog.dismiss();
        photoList.clear();
        imgNames.clear();
        onRefresh();
    }

    @Override
    public void uploadImgSuccess(UploadImgEntity entity) {
        // Pairs the last compressed path with the name the server returned, appending both at the
        // same index.
        photoList.add(mCompressorFile);
        imgNames.add(entity.getImgName());
        mUploadPicMrAdapter.setDataList(photoList);
    }

    /**
     * A failed upload adds nothing, so the lists and thumbnails stay as they were.
     */
    @Override
    public void uploadImgFail() {

    }

    @Override
    public void showLoadingPage() {
        // Each show*Page override calls the base version, then switches mSll to the matching
        // state.
        super.showLoadingPage();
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

    /**
     * =====================================================================
     * Activity的生命周期方法
     * =====================================================================
     */
    @Override
    protected void onResume() {
        // Each lifecycle override only brackets the super call with performance instrumentation
        // hooks and keeps the default behaviour.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Records the key press, then returns the superclass result unchanged.
        return  super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onDestroy() {
        // Detaches the two presenters created in initData; the null checks cover a destroy before
        // initData ran.
        super.onDestroy();
        if (mFavDocPresenter != null) {
            mFavDocPresenter.detach();
        }
        if (mUpLoadImgPresenter != null) {
            mUpLoadImgPresenter.detach();
        }
    }

    /**
     * ==========================================================================
     * Activity进入时 启动 性能监控
     * ==========================================================================
     */
    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the whole creation, including view setup, falls
        // inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
}
