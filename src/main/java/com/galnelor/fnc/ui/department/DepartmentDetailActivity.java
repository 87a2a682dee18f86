/*
 * Shows one department's profile page: its name, score stars, counts, introduction, tag labels and
 * a paged list of its doctors, all loaded through DepartmentDetailPresenter. Pages are requested
 * ten at a time. When the scroll view reaches its bottom, the swipe layout's load-more hook fires,
 * which advances curPageIndex until the server's pageCount is reached. The consult button either
 * opens login, the personal-data form or the consult screen. After a successful login, a chain
 * runs: pre-registration status is fetched first, its result is kept in preRegister, then a
 * quick-register request is made. Its doctor response is matched against preRegister to decide
 * between a consult-choice dialog, the queue, payment, an ongoing video call or a re-queue prompt.
 * The three presenters are created lazily and detached in onDestroy.
 */
package com.galnelor.fnc.ui.department;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.QueueParam;
import com.galnelor.fnc.entity.response.DepartmentInfo;
import com.galnelor.fnc.entity.response.DepartmentInfoEntity;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.entity.response.QueueInfo;
import com.galnelor.fnc.entity.response.Register;
import com.galnelor.fnc.entity.response.RegisterStatusRespEntity;
import com.galnelor.fnc.entity.response.RegistrationInfo;
import com.galnelor.fnc.entity.response.SchInfo;
import com.galnelor.fnc.interfaces.contract.DepartmentDetailContract;
import com.galnelor.fnc.interfaces.contract.PatientQueueContract;
import com.galnelor.fnc.interfaces.contract.PreRegistrationContract;
import com.galnelor.fnc.manager.DialogManager;
import com.galnelor.fnc.presenter.DepartmentDetailPresenter;
import com.galnelor.fnc.presenter.PatientQueuePresenter;
import com.galnelor.fnc.presenter.PreRegistrationPresenter;
import com.galnelor.fnc.ui.adapter.DepartmentLabelListAdapter;
import com.galnelor.fnc.ui.adapter.MyFollowDoctorAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.chat.ChatMessageActivity;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.consultation.StartConsultActivity;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.ui.my.PersonDataActivity;
import com.galnelor.fnc.ui.patient.ConfirmInterrogationActivity;
import com.galnelor.fnc.ui.patient.PatientQueueActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.ui.search.SearchActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StatusBarUtils;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.util.ViewUtil;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.view.TitleTransLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室详情界面
 */

public class DepartmentDetailActivity extends BaseActivity implements OnLoadMoreListener {
    /**
     * These bound view fields stay null until ButterKnife.bind runs in initView. They are
     * package-private so that the generated binder can assign them directly.
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ScrollView scrollView;
    @Bind(R.id.department_name_tv)
    TextView departmentNameTv;
    @Bind(R.id.department_label_recyclerview)
    MyRecyclerView departmentLabelRecyclerview;
    @Bind(R.id.star_level_layout)
    LinearLayout starLevelLayout;
    @Bind(R.id.star_score_tv)
    TextView starScoreTv;
    @Bind(R.id.allocated_quantity_tv)
    TextView allocatedQuantityTv;
    @Bind(R.id.allocated_quantity_layout)
    LinearLayout allocatedQuantityLayout;
    @Bind(R.id.reception_tv)
    TextView receptionTv;
    @Bind(R.id.reception_layout)
    LinearLayout receptionLayout;
    @Bind(R.id.attention_degree_tv)
    TextView attentionDegreeTv;
    @Bind(R.id.attention_degree_layout)
    LinearLayout attentionDegreeLayout;
    @Bind(R.id.department_doctor_recyclerview)
    MyRecyclerView departmentDoctorRecyclerview;
    @Bind(R.id.interrogation_tv)
    TextView interrogationTv;
    @Bind(R.id.interrogation_layout)
    LinearLayout interrogationLayout;
    @Bind(R.id.introduction_tv)
    TextView introductionTv;
    @Bind(R.id.introduction_content_tv)
    TextView introductionContentTv;
    @Bind(R.id.introduction_layout)
    LinearLayout introductionLayout;
    @Bind(R.id.title_layout)
    TitleTransLayout titleLayout;

    private DepartmentLabelListAdapter departmentLabelListAdapter;
    private MyFollowDoctorAdapter myFollowDoctorAdapter;
    private DepartmentDetailPresenter departmentDetailPresenter;
    /**
     * Holds the LinearLayoutManager created in initView for the doctor list. The label list gets
     * its own staggered-grid manager instead.
     */
    RecyclerView.LayoutManager layoutManager;//当前布局样式
    private String deptFlow;// 科室id
    private String deptName;// 科室名称
    private String patientFlow;// 患者id
    private Doctor doctor;// 预约的我的医生
    // 分页相关参数
    private Integer curPageIndex = 1;
    /**
     * Stays null until the first getDeptInfoSuccess response arrives. Until then, onLoadMore does
     * not treat any page as the last one.
     */
    private Integer pageCount;
    /**
     * Pre-registration record filled in by getRegisterStatusSuccess. quickRegisterSuccess compares
     * its user flow with the quick-register doctor to pick a path. If it is null, the choice
     * dialog is shown.
     */
    private Register preRegister;
    private PreRegistrationPresenter preRegistrationPresenter;// 预挂号信息
    private PatientQueuePresenter patientQueuePresenter;// 患者候诊
    /**
     * Kept as a field so that the OverSee dialog's own button listeners can close it through
     * DialogManager.
     */
    private Dialog overSeeDialog;// 看诊结束之后是否重新排队的弹框
    /**
     * Written only by onActivityResult. onClick reads login state into a local variable of the
     * same name, which shadows this field.
     */
    private boolean loginStatus;// 登录状态

    // ScrollView滚动监听事件
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        // Triggers load-more when the user has scrolled to the end. The first test passes only
        // when the viewport's bottom edge (scrollY plus height) is beyond the child's height. For
        // example, with child height 2000 and viewport 800, scrollY 1201 gives 2001 > 2000. The
        // second test then confirms the view cannot scroll any further down. Setting loading-more
        // on the swipe layout is what leads to onLoadMore.
        @Override
        public void onScrollChanged() {
            if (scrollView.getChildAt(0).getHeight() < (scrollView.getScrollY() + scrollView.getHeight())) {
                if (!ViewCompat.canScrollVertically(scrollView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2, the login screen, is handled here. Results for request codes 17 and
        // 289 from onClick fall through and are ignored.
        if (2 == requestCode) {// 登录页面返回
            loginStatus = PreferenceUtil.getInstance().getLoginStatus(this);
            // -1 is Activity.RESULT_OK. The stored login flag must also be true, so a screen that
            // returned OK without logging in does not start the registration chain.
            if ((-1) == resultCode && loginStatus) {// 登录成功
                patientFlow = PreferenceUtil.getInstance().getPatientFlow(this);
                if (preRegistrationPresenter == null) {
                    // Created lazily in case initData did not create it, for example when there
                    // was no intent. Its callback, preRegistrationView, continues the chain with
                    // quickRegister.
                    preRegistrationPresenter = new PreRegistrationPresenter(preRegistrationView);
                }
                preRegistrationPresenter.getRegisterStatus(patientFlow);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_detail);
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        // initApi is inherited from BaseActivity. The shown code does not show the order in which
        // it calls initView, initData and bindEvent, but those methods need initView's binding to
        // have run before they touch any view field.
        initApi();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Code 65286 carries a LoginStatus payload. Only type 2 closes this page, and any
            // other type is ignored. The cast assumes every event with this code carries a
            // LoginStatus.
            case 65286: {
                LoginStatus data = (LoginStatus) event.getData();
                if (data.getType() == 2) {
                    finish();
                }
                break;
            }
        }
    }

    @Override
    public void initView() {
        // Must run before any bound field is used. Every view field stays null until this call.
        ButterKnife.bind(this);
        titleLayout.setViewVisible(titleLayout.getSearchTv(), true);
        titleLayout.setViewVisible(titleLayout.getRightButton(), false);
        titleLayout.setViewVisible(titleLayout.getBgFl(), true);

        // 科室标签使用三列瀑布流布局
        departmentLabelRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        departmentLabelListAdapter = new DepartmentLabelListAdapter(this);
        departmentLabelRecyclerview.setAdapter(departmentLabelListAdapter);
        // 设置科室标签的间距
        departmentLabelRecyclerview.addItemDecoration(new SpaceItemDecoration(0, 0, 20, 14));
        departmentLabelRecyclerview.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        departmentDoctorRecyclerview.setLayoutManager(layoutManager);
        myFollowDoctorAdapter = new MyFollowDoctorAdapter(this);
        departmentDoctorRecyclerview.setAdapter(myFollowDoctorAdapter);
        // 设置科室医生的间距
        departmentDoctorRecyclerview.addItemDecoration(new SpaceItemDecoration(0, 0, 16, 16));
        departmentDoctorRecyclerview.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // The patient id is re-read from preferences here, and again after login in
            // onActivityResult, because it can change while the page is open.
            patientFlow = PreferenceUtil.getInstance().getPatientFlow(this);
            deptFlow = intent.getStringExtra("deptFlow");
            if (departmentDetailPresenter == null) {
                departmentDetailPresenter = new DepartmentDetailPresenter(departmentDetailView);
            }
            // Requests page 1 (curPageIndex starts at 1) with a page size of 10. Later pages reuse
            // the same size in onLoadMore. A null deptFlow extra is passed on as is.
            departmentDetailPresenter.getDeptInfo(deptFlow, curPageIndex, 10);
            if (preRegistrationPresenter == null) {
                preRegistrationPresenter = new PreRegistrationPresenter(preRegistrationView);
            }
        }
    }

    @Override
    public void onPause() {
        // Clears an active load-more spinner so that it is not left showing when the user returns
        // to the page.
        super.onPause();
        // 当界面修改取消loading状态
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Called for each page response. The doctor list is passed to addAllItem, while the tag labels
     * are replaced through setListItem from that page's tag string.
     */
    private void showData(DepartmentInfo departmentInfo) {
        // 加载科室医生列表
        myFollowDoctorAdapter.addAllItem(departmentInfo.getDoctorList());
        // 加载科室号标签列表数据
        String deptTags = departmentInfo.getDeptTags();
        // An empty or null tag string leaves the current labels unchanged.
        if (!TextUtils.isEmpty(deptTags)) {
            // Splits on commas. For example, "A,B,C" gives three labels. Java's split drops
            // trailing empty strings, so "A,B," gives two, but an empty segment in the middle
            // ("A,,B") still produces an empty label.
            String[] deptTagList = deptTags.split(",");
            List<String> deptTagNameList = new ArrayList<>();
            for (String str : deptTagList) {
                deptTagNameList.add(str);
            }
            departmentLabelListAdapter.setListItem(deptTagNameList);
        }
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        titleLayout.getSearchTv().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
        interrogationLayout.setOnClickListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The listener is registered on the scroll view's ViewTreeObserver. Without it, nothing in
        // the shown code ever sets loading-more, so later pages would never be requested.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.search_tv:// 搜索页面
                skipActivity(SearchActivity.class);
                break;
            case R.id.title_right_layout:// 消息足迹
                skipActivity(MessageCenterActivity.class);
                break;
            case R.id.interrogation_layout:// 开始问诊
                // Login state is read from preferences each time rather than taken from the
                // loginStatus field, so the check reflects the current stored value.
                boolean loginStatus = PreferenceUtil.getInstance().getLoginStatus(DepartmentDetailActivity.this);
                if (loginStatus) {// 先判断是否登录
                    String personName = PreferenceUtil.getInstance().getPatientName(DepartmentDetailActivity.this);
                    String personSex = PreferenceUtil.getInstance().getSexName(DepartmentDetailActivity.this);
                    String personBirthday = PreferenceUtil.getInstance().getBirthday(DepartmentDetailActivity.this);
                    // Name, sex and birthday must all be non-empty before a consult can start.
                    // Otherwise the user is sent to the profile form with jumpFlag "1".
                    if (TextUtils.isEmpty(personName) || TextUtils.isEmpty(personSex) || TextUtils.isEmpty(personBirthday)) {// 判断个人资料是否完善
                        showToast(getString(R.string.complete_personal_data));
                        Intent intent = new Intent(DepartmentDetailActivity.this, PersonDataActivity.class);
                        intent.putExtra("jumpFlag", "1");
                        startActivityForResult(intent, 289);// 完善个人资料
                    } else {// 个人资料已经完善
                        Intent intent = new Intent(DepartmentDetailActivity.this, StartConsultActivity.class);
                        intent.putExtra("deptFlow", deptFlow);
                        intent.putExtra("deptName", deptName);
                        // Passes deptName, which getDeptInfoSuccess fills in. Before the first
                        // response arrives it is still null.
                        startActivityForResult(intent, 17);
                    }
                } else {
                    Intent intent = new Intent(DepartmentDetailActivity.this, VerifyCodeLoginActivity.class);
                    // Request code 2 is the one onActivityResult checks. A successful login there
                    // starts the pre-registration and quick-register chain instead of opening
                    // StartConsultActivity.
                    startActivityForResult(intent, 2);// 登录页面
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Runs the page step after a 1000 ms delay. If pageCount is known and curPageIndex has
        // reached it, the user only sees a toast. For example, with pageCount 3 and curPageIndex 3
        // there is no request, while with curPageIndex 2 the index becomes 3 and page 3 is
        // requested. The spinner is cleared in both cases.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pageCount != null && curPageIndex >= pageCount) {
                    ToastUtil.getInstance().showShort(getString(R.string.no_more_data));
                } else {
                    curPageIndex++;
                    departmentDetailPresenter.getDeptInfo(deptFlow, curPageIndex, 10);
                }
                // Checks for null before stopping the spinner, because the delayed runnable can
                // still run after the view has gone.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, 1000);
    }


    /**
     * 科室详情界面的回调
     */
    private DepartmentDetailContract.View departmentDetailView = new DepartmentDetailContract.View() {
        // Only toast and the two success callbacks act. The loading, error and page-state hooks
        // are left empty.
        @Override
        public void showProgress(String msg) {
        }

        @Override
        public void dismissProgress() {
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
        public void availableDeptListSuccess(DeptListEntity deptList) {
        }

        // Called once for each requested page, so the header fields below are rewritten with every
        // page. pageCount is refreshed from each response, and deptName falls back to an empty
        // string so StartConsultActivity never receives null after this point.
        @Override
        public void getDeptInfoSuccess(DepartmentInfoEntity departmentInfoEntity) {
                    // 请求科室详情和医生列表
                    DepartmentInfo departmentInfo = departmentInfoEntity.getDept();
                    pageCount = departmentInfoEntity.getPageCount();
                    deptName = (departmentInfo.getDeptName() == null) ? "" : departmentInfo.getDeptName();
                    departmentNameTv.setText(deptName);
                    if (null != departmentInfo.getDeptScore()) {
                        // Old stars are removed before new ones are drawn. Without this, every
                        // loaded page would add another row of stars.
                        starLevelLayout.removeAllViews();
                        ViewUtil.loadGameStarLevel(mContext, departmentInfo.getDeptScore(), starLevelLayout);
                    }
                    // A null score shows as "0" followed by the score label. Otherwise the score
                    // value is concatenated with that label.
                    starScoreTv.setText((departmentInfo.getDeptScore() == null) ? "0" + getString(R.string.score) : departmentInfo.getDeptScore() + getString(R.string.score));
                    introductionContentTv.setText((departmentInfo.getDeptInfo() == null) ? "" : departmentInfo.getDeptInfo());
                    // The allocated-quantity count is always shown as an em dash, whatever the
                    // response holds.
                    allocatedQuantityTv.setText("\u2014");
                    receptionTv.setText((departmentInfo.getRegVideoNum() == null) ? "0" : departmentInfo.getRegVideoNum() + "");
                    attentionDegreeTv.setText((departmentInfo.getFavoriteNum() == null) ? "0" : departmentInfo.getFavoriteNum() + "");
                    showData(departmentInfo);
        }

        // Reached only through getRegisterStatusSuccess, so preRegister has already been set from
        // that response, though it may still be null. A missing or empty schFlow means there is no
        // doctor to consult, and the user only sees a toast.
        @Override
        public void quickRegisterSuccess(Doctor data) {
                    // 快速挂号回调
                    doctor = data;
                    String schFlow = doctor.getSchFlow();
                    if (null != schFlow && !TextUtils.isEmpty(schFlow)) {
                        String personName = PreferenceUtil.getInstance().getPatientName(DepartmentDetailActivity.this);
                        String personSex = PreferenceUtil.getInstance().getSexName(DepartmentDetailActivity.this);
                        String personBirthday = PreferenceUtil.getInstance().getBirthday(DepartmentDetailActivity.this);
                        // Same profile check as onClick, but here the form is opened with jumpFlag
                        // "2" and without expecting a result.
                        if (TextUtils.isEmpty(personName) || TextUtils.isEmpty(personSex) || TextUtils.isEmpty(personBirthday)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("jumpFlag", "2");
                            skipActivity(PersonDataActivity.class, bundle);
                        } else {
                            // If there is no pre-registration, or it belongs to a different
                            // doctor, the user chooses how to consult. Otherwise the existing
                            // registration's status decides where to go next.
                            if (null == preRegister || !doctor.getDoctorFlow().equals(preRegister.getUserFlow())) {
                                // 弹出提示框选择哪种方式问诊
                                View layout = getLayoutInflater().inflate(R.layout.mydialog, null);
                                AlertDialog.Builder builder = new AlertDialog.Builder(DepartmentDetailActivity.this);
                                builder.setView(layout);
                                TextView btn1Tv = (TextView) layout.findViewById(R.id.btn1_tv);
                                TextView btn2Tv = (TextView) layout.findViewById(R.id.btn2_tv);
                                // The AlertDialog is kept as a final local variable so that each
                                // button can dismiss it before leaving the page.
                                final Dialog dialog = builder.show();
                                btn1Tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        SchInfo schInfo = new SchInfo();
                                        schInfo.setSchFlow(doctor.getSchFlow());
                                        // The first button opens ConfirmInterrogationActivity with
                                        // a SchInfo that carries only the doctor's schFlow. The
                                        // second button opens a text chat with the doctor.
                                        ConfirmInterrogationActivity.start(DepartmentDetailActivity.this, personName, doctor, schInfo);
                                    }
                                });
                                btn2Tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        dialog.dismiss();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("doctor", doctor);
                                        skipActivity(ChatMessageActivity.class, bundle);
                                    }
                                });

                            } else {
                                // StatusId gives the visit state and PayStatusId gives the payment
                                // state. Combinations not handled below do nothing, for example
                                // UnSee with any payment status other than Payed or UnPay.
                                String patientPayStatus = preRegister.getStatusId();
                                String payStatusId = preRegister.getPayStatusId();
                                // If the visit is waiting and already paid, the page goes to the
                                // queue screen in JUMPFLAG_QUEUE mode and closes itself.
                                if ("UnSee".equals(patientPayStatus)) {// 等待看诊
                                    if ("Payed".equals(payStatusId)) {// 已经支付
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("jumpFlag", PatientQueueActivity.JUMPFLAG_QUEUE);
                                        bundle.putSerializable("doctor", doctor);
                                        bundle.putString("schFlow", preRegister.getSchFlow());
                                        bundle.putString("registerFlow", preRegister.getRegisterFlow());
                                        skipActivity(PatientQueueActivity.class, bundle);
                                        finish();
                                    } else if ("UnPay".equals(payStatusId)) {// 待支付
                                        // Opens payment for the existing registration, with the
                                        // doctor's video price converted to a Double. This page
                                        // stays open.
                                        PayActivity.launch(DepartmentDetailActivity.this, PayActivity.PAY_REGISTER, preRegister.getRegisterFlow(), doctor,
                                                Double.valueOf(doctor.getRegVideoPrice()), preRegister.getSchFlow(), preRegister.getDynamicKey(),
                                                preRegister.getRegisterNo(), preRegister.getVideoType());
                                    }
                                } else if ("InSee".equals(patientPayStatus)) {// 正在看诊
                                    // The video type decides which call is started. "Agora" passes
                                    // the dynamic key, and any other value starts the cloud call
                                    // with the register number instead. The page closes either
                                    // way.
                                    if ("Agora".equals(preRegister.getVideoType())) {
                                        TreatChatActivity.startAgoraVideo(DepartmentDetailActivity.this, doctor.getUserFlow(), doctor.getUserName(), doctor.getUserTitle(),
                                                doctor.getImgUrl(), preRegister.getRegisterFlow(), "", preRegister.getDynamicKey(), false);
                                    } else {
                                        TreatChatActivity.startTxCloudVideo(DepartmentDetailActivity.this, doctor.getUserFlow(), doctor.getUserName(), doctor.getUserTitle(),
                                                doctor.getImgUrl(), preRegister.getRegisterFlow(), "", preRegister.getRegisterNo(), false);
                                    }
                                    finish();
                                } else if ("OverSee".equals(patientPayStatus)) {// 看诊完毕再次排队
                                    // Created before the dialog because the re-queue dialog's
                                    // first listener calls queueExit on it.
                                    if (null == patientQueuePresenter) {
                                        patientQueuePresenter = new PatientQueuePresenter(patientQueueView);
                                    }
                                    // The first listener exits the queue for this patient and
                                    // registration. The page then closes when queueExitSuccess
                                    // arrives. The second listener reopens the queue screen in
                                    // JUMPFLAG_RESUME mode with the stored schFlow and
                                    // registerFlow, then closes at once.
                                    overSeeDialog = DialogManager.getInstance().showMessageDialog(DepartmentDetailActivity.this, getString(R.string.wether_confirm_need_again_queue), getString(R.string.give_up),
                                            getString(R.string.again_queue), 2,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogManager.getInstance().closeDialog(overSeeDialog);
                                                    QueueParam queueParam = new QueueParam();
                                                    queueParam.setPatientFlow(patientFlow);
                                                    queueParam.setRegisterFlow(preRegister.getRegisterFlow());
                                                    patientQueuePresenter.queueExit(queueParam);
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogManager.getInstance().closeDialog(overSeeDialog);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("jumpFlag", PatientQueueActivity.JUMPFLAG_RESUME);
                                                    bundle.putSerializable("doctor", doctor);
                                                    bundle.putString("schFlow", preRegister.getSchFlow());
                                                    bundle.putString("registerFlow", preRegister.getRegisterFlow());
                                                    skipActivity(PatientQueueActivity.class, bundle);
                                                    finish();
                                                }
                                            });
                                }
                            }
                        }
                    } else {
                        ToastUtil.getInstance().showShort(getString(R.string.current_have_not_doctor_can_interrogation));
                    }
        }
    };

    /**
     * 预挂号的回调
     */
    private PreRegistrationContract.View preRegistrationView = new PreRegistrationContract.View() {
        @Override
        public void showProgress(String msg) {
        }

        @Override
        public void dismissProgress() {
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
        public void getRegisterSuccess(RegistrationInfo registerId) {
        }

        // This is the middle step of the post-login chain. preRegister must be stored before
        // quickRegister is called, because quickRegisterSuccess reads it to choose a path.
        @Override
        public void getRegisterStatusSuccess(RegisterStatusRespEntity registerStatusRespEntity) {
                    // 请求的是预挂号信息
                    // 这里请求到预挂号信息之后进行快速挂号操作
                    preRegister = registerStatusRespEntity.getRegisterInfo();
                    departmentDetailPresenter.quickRegister(patientFlow, deptFlow);
        }
    };

    /**
     * 患者候诊的回调
     */
    private PatientQueueContract.View patientQueueView = new PatientQueueContract.View() {
        // Only toast, dismissProgress and queueExitSuccess act for the queue presenter. Every
        // other hook is left empty.
        @Override
        public void showProgress(String msg) {
        }

        @Override
        public void dismissProgress() {
            // Only dismissProgress acts; showProgress does nothing.
            hideLoadingDialog();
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
        public void getQueueInfoSuccess(QueueInfo queueInfo) {
        }

        @Override
        public void queueResumeSuccess(QueueInfo queueInfo) {
        }

        // The queueExit result: the page closes.
        @Override
        public void queueExitSuccess() {
                    finish();
        }
    };

    /**
     * Each presenter is detached only if it was created, because all three are created lazily and
     * any of them may still be null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (departmentDetailPresenter != null) {
            departmentDetailPresenter.detach();
        }
        if (null != preRegistrationPresenter) {
            preRegistrationPresenter.detach();
        }
        if (null != patientQueuePresenter) {
            patientQueuePresenter.detach();
        }
    }

}
