/*
 * Collects a follow-up consultation request (patient, medical record, department, condition text,
 * stable flag and medicines) and submits it through MedicineClinicPresenter. initData fills these
 * choices from the intent's OrderReviewInfoRespEntity and medicine list, then asks the presenter
 * whether a schedule exists, and that answer enables or disables the submit button. Choices made
 * in the dialog fragments and on the scan screen come back as bus events to receiveEvent, which
 * overwrites the shared selection fields. Submitting checks the fields in a fixed order, then a
 * consult-way dialog calls SaveDiagnoseInfo. saveDiagnoseInfoSuccess then either requests a
 * registration preview for video or opens a text chat.
 */
package com.galnelor.fnc.ui.patient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.AddDrugListAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.ScanEvent;
import com.galnelor.fnc.entity.event.UploadMrEvent;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.request.DiagnoseParam;
import com.galnelor.fnc.entity.response.Department;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.IsExistSchResponseEntity;
import com.galnelor.fnc.entity.response.MedicineEntity;
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.entity.response.OrderReviewInfoRespEntity;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.entity.response.RegisterPreViewEntity;
import com.galnelor.fnc.entity.response.SaveDiagnoseInfoRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.OnPermissionListener;
import com.galnelor.fnc.interfaces.contract.MedicineClinicContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.MedicineClinicPresenter;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.fragment.DepartmentSelectDialogFragment;
import com.galnelor.fnc.ui.fragment.MrSelectDialogFragment;
import com.galnelor.fnc.ui.fragment.PatientSelectDialogFragment;
import com.galnelor.fnc.ui.medicine.MedicineScanActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.PatientUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：复诊界面
 */
@SuppressLint("NonConstantResourceId")
public class ReviewInfoActivity extends BaseMvpActivity<MedicineClinicPresenter> implements OnPermissionListener, MedicineClinicContract.View {

    private static final String TAG = "TAGReviewInfoActivity";
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.ibtn_left)
    ImageButton mIbtnLeft;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton mIbtnRight;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.rv_medicine)
    RecyclerView mRvMedicine;
    @BindView(R.id.rbtn_case_stable)
    RadioButton mRbtnCaseStable;
    @BindView(R.id.rbtn_case_unstable)
    RadioButton mRbtnCaseUnstable;
    @BindView(R.id.rg_case)
    RadioGroup mRgCase;
    @BindView(R.id.btn_submit_review_info)
    Button mBtnSubmitReviewInfo;
    @BindView(R.id.tv_select_patient)
    TextView mTvSelectPatient;
    @BindView(R.id.tv_select_mr)
    TextView mTvSelectMr;
    @BindView(R.id.tv_select_department)
    TextView mTvSelectDepartment;
    @BindView(R.id.et_condition_sketch)
    EditText mEtConditionSketch;
    @BindView(R.id.tv_text_length)
    TextView mTvTextLength;
    //选择中的病历
    private Mr mSelectedMr = new Mr();
    //选择中的就诊人
    private PatientLink mPatientLinkInfo = new PatientLink();
    //选择中的科室
    private Department mSelectedDept = new Department();
    //药品适配器
    private AddDrugListAdapter mAddDrugListAdapter;
    //药品数据
    private List<MedicineEntity> mMedicineEntityList = new ArrayList<>();
    //扫描二维码后装载药品的具体位置
    private int mScanQRPosition;
    /**
     * The account's patient flow, read in initData. It is passed to every presenter call and every
     * selection dialog.
     */
    private String mPatientFlow;
    /**
     * Department flow sent by SaveDiagnoseInfo. initData sets it from the previous visit's
     * department, and submit replaces it only when mSelectedDept carries a non-empty flow.
     */
    private String mDeptFlow;
    private Doctor mDoctor;
    /**
     * Holds "Y" or "N" from the radio group. It stays null until a radio is checked, and submit
     * refuses to go on while it is empty.
     */
    private String mStableFlag;
    /**
     * Follows the condition edit text on every change and is read again from the field on submit,
     * so SaveDiagnoseInfo sends the text as it was at submit time.
     */
    private String mCondition;
    private OrderReviewInfoRespEntity mData;
    private static final String KEY_DATA = "data";
    private static final String KEY_MEDITEMS_LIST = "medItemsLists";
    /**
     * Starts true so the first onStart skips the patient re-check. It turns false only when
     * initData's intercept callback reports a failed check, and later onStart calls then check
     * again.
     */
    private boolean isFirstLoad = true;

    /**
     * The list is cast to Serializable, so callers must pass a serializable List implementation
     * such as ArrayList, or the cast throws. initData reads both extras back under the same keys.
     */
    public static void start(Context context, List<ChangeOrderInfoRequestParams.MedItemsBean> medItems, OrderReviewInfoRespEntity data) {
        Intent intent = new Intent(context, ReviewInfoActivity.class);
        intent.putExtra(KEY_MEDITEMS_LIST, (Serializable) medItems);
        intent.putExtra(KEY_DATA, data);
        context.startActivity(intent);
    }

    @Override
    public MedicineClinicPresenter initPresenter() {
        return new MedicineClinicPresenter(this);
    }

    /**
     * Creates the adapter that initData and initListener later use, so this has to run before
     * them.
     */
    @Override
    public void initView() {
        mTvTitle.setText(R.string.clinic_medicine);
        mAddDrugListAdapter = new AddDrugListAdapter(this);
        mRvMedicine.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the medicine list scrolls with the enclosing NestedScrollView
        // and does not scroll on its own.
        mRvMedicine.setNestedScrollingEnabled(false);
        mRvMedicine.setAdapter(mAddDrugListAdapter);

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        /**
         * 回到当前界面时，需要再次校验就诊人
         */
        if (mData != null && !isFirstLoad) {
            OrderReviewInfoRespEntity.PatientLinkInfo patientLinkInfo = mData.getPatientLinkInfo();
            if (patientLinkInfo != null) {
                // Runs the same patient check as initData. A false first callback argument shows
                // the link dialog for the returned patient.
                PatientUtils.launchIntercept(mPatientFlow, patientLinkInfo.getPatientLinkFlow(), (boo, pa) -> {
                    if (!boo) {
                        //展示联系弹窗
                        PatientUtils.showLinkPatientDialog(this, pa);
                    }
                });
            }
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Fills the initial choices from the intent extras. It depends on mAddDrugListAdapter, which
     * initView created.
     */
    @Override
    public void initData() {
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        mData = (OrderReviewInfoRespEntity) getIntent().getSerializableExtra(KEY_DATA);
        if (mData != null) {
            OrderReviewInfoRespEntity.DepInfo depInfo = mData.getDepInfo();
            OrderReviewInfoRespEntity.MrInfo mrInfo = mData.getMrInfo();
            OrderReviewInfoRespEntity.PatientLinkInfo patientLinkInfo = mData.getPatientLinkInfo();
            if (patientLinkInfo != null) {
                /**
                 * 就诊人数据。性别，年龄，联系人flow和联系人名字，联系人flow如果为空则为本人
                 */
                PatientUtils.launchIntercept(mPatientFlow, patientLinkInfo.getPatientLinkFlow(), (boo, pa) -> {
                    if (!boo) {
                        isFirstLoad = false;
                        PatientUtils.showLinkPatientDialog(this, pa);
                    }
                });
                // The local names run crosswise here: patientName holds the link flow and
                // patientLinkFlow holds the name. The branches below use each value in that sense.
                String patientName = StringUtils.strSafe(patientLinkInfo.getPatientLinkFlow());
                String patientLinkFlow = StringUtils.strSafe(patientLinkInfo.getName());
                String patientSex = StringUtils.strSafe(patientLinkInfo.getSexName());
                String patientAge = StringUtils.strSafe(patientLinkInfo.getAge());
                // An empty link flow means the account holder. mPatientLinkInfo keeps its
                // default link flow but takes the name, sex and age, and the "本人" text still
                // counts as a chosen patient for the later text-based checks.
                if (StringUtils.isEmpty(patientName)) {
                    mPatientLinkInfo.setName(patientLinkFlow);
                    mPatientLinkInfo.setSexName(patientSex);
                    mPatientLinkInfo.setAge(patientAge);
                    mTvSelectPatient.setText("本人");
                } else {
                    mPatientLinkInfo.setPatientLinkFlow(patientName);
                    mPatientLinkInfo.setName(patientLinkFlow);
                    mPatientLinkInfo.setSexName(patientSex);
                    mPatientLinkInfo.setAge(patientAge);
                    // The display is name/sex/age, e.g. a name, a sex and "30" give
                    // "name/sex/30岁". Later checks only test that this text is non-empty.
                    mTvSelectPatient.setText(patientLinkFlow + "/" + patientSex + "/" + patientAge + "岁");
                }
            }
            // Copying the previous record into mSelectedMr lets the submit check on its mr flow
            // pass without reopening the record dialog. A diagnosis "D" with hospital "H" shows as
            // "D（H）", and with no hospital just "D".
            if (mrInfo != null) {
                String mrFlow = StringUtils.strSafe(mrInfo.getMrFlow());
                String hsoName = StringUtils.strSafe(mrInfo.getHospital());
                String diagnosis = StringUtils.strSafe(mrInfo.getDiagnosis());
                mSelectedMr.setMrFlow(mrFlow);
                mSelectedMr.setTrHosName(hsoName);
                mSelectedMr.setDiagnosis(diagnosis);
                if (StringUtils.isEmpty(hsoName)) {
                    mTvSelectMr.setText(diagnosis);
                } else {
                    mTvSelectMr.setText(diagnosis + "（" + hsoName + "）");
                }
            }
            /**
             * 默认展示上次复诊的科室
             */
            if (depInfo != null) {
                // mSelectedDept keeps its empty default here, so submit keeps this flow unless the
                // user picks another department.
                mDeptFlow = StringUtils.strSafe(depInfo.getDeptFlow());
                mTvSelectDepartment.setText(StringUtils.strSafe(depInfo.getDeptName()));
            }
        }
        // The unchecked cast depends on start having stored a list of MedItemsBean under this key.
        List<ChangeOrderInfoRequestParams.MedItemsBean> medItemsBeans = (List<ChangeOrderInfoRequestParams.MedItemsBean>) getIntent().getSerializableExtra(KEY_MEDITEMS_LIST);
        if (CollectionUtils.isNotEmpty(medItemsBeans)) {
            for (ChangeOrderInfoRequestParams.MedItemsBean medItemsBean : medItemsBeans) {
                MedicineEntity medicine = new MedicineEntity();
                medicine.setFlow(medItemsBean.getItemFlow());
                medicine.setName(medItemsBean.getItemName());
                medicine.setSpec(medItemsBean.getItemSpec());
                medicine.setFactoryName(medItemsBean.getFactoryName());
                medicine.setCode(medItemsBean.getFactoryName());
                mMedicineEntityList.add(medicine);
            }
        }
        // The adapter gets this same list instance, so getBarCodeMedSuccess edits it in place
        // through getDataList.
        mAddDrugListAdapter.setDataList(mMedicineEntityList);

        //是否存在排班
        mPresenter.isExistSch(mPatientFlow);
    }

    @Override
    public void initListener() {
        // This observer only logs, and no behavior depends on it.
        mAddDrugListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                LogUtils.d(TAG, "onChanged: ");
            }
        });
        //点击扫一扫
        mAddDrugListAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int viewType) {
                // The row index is kept so that, after the scan screen returns, receiveEvent and
                // getBarCodeMedSuccess know which row to replace.
                mScanQRPosition = position;
                LogUtils.d(TAG, "onItemClick: mScanQRPosition " + mScanQRPosition);
                // The scanner opens only after the permission callback fires.
                requestScanQrAndWriteStoragePermission((permissions, requestCode) -> {
                    launchActivity(MedicineScanActivity.class);
                });
            }
        });
        //选择当前病情
        mRgCase.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves mStableFlag as it was.
                switch (checkedId) {
                    case R.id.rbtn_case_stable:
                        mStableFlag = "Y";
                        break;
                    case R.id.rbtn_case_unstable:
                        mStableFlag = "N";
                        break;
                    default:
                        break;
                }


            }
        });

        mEtConditionSketch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change updates mCondition and the counter, e.g. 12 characters show
                // "12/300". The 300 is only displayed here and is not enforced by this code.
                mCondition = s.toString();
                mTvTextLength.setText(mCondition.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Events reach this method because isRegisterEventBus returns true. Each case either updates
     * the selection state or finishes the screen.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        switch (event.getCode()) {
            //点击扫一扫
            case 65300:
                //列的焦点移除掉
                mRvMedicine.getChildAt(mScanQRPosition).clearFocus();
                ScanEvent scanEvent = (ScanEvent) event.getData();
                LogUtils.d(TAG, "receiveEvent: " + scanEvent.getResult() + " " + mScanQRPosition);
                //执行获取当前机构里可使用的药品信息
                String barCode = scanEvent.getResult();
                // An empty scan result leaves the method without any lookup. The lookup result
                // arrives in getBarCodeMedSuccess.
                if (StringUtils.isEmpty(barCode)) {
                    return;
                }
                mPresenter.getBarCodeMed(mPatientFlow, barCode);
                break;
            //更新科室信息
            case 65303:
                // Only mSelectedDept changes here. Its flow is copied into mDeptFlow at submit
                // time.
                Department department = (Department) event.getData();
                if (department == null) {
                    return;
                }
                mSelectedDept = department;
                mTvSelectDepartment.setText(mSelectedDept.getDeptName());
                break;
            //选择病历回调
            case 65314:
                Mr sMr = (Mr) event.getData();
                if (sMr == null) {
                    return;
                }
                // The chosen record replaces the field outright, and its diagnosis also fills the
                // condition text, which the text watcher copies into mCondition.
                mSelectedMr = sMr;
                String diagnosis = mSelectedMr.getDiagnosis();
                String hosName = mSelectedMr.getTrHosName();
                String name;
                if (StringUtils.isNotEmpty(hosName)) {
                    name = diagnosis + "（" + hosName + "）";
                } else {
                    name = diagnosis;
                }
                mTvSelectMr.setText(name);
                mEtConditionSketch.setText(diagnosis);
                break;
            //上传病历回调
            case 65298:
                // Unlike the previous case, this one edits the existing mSelectedMr object rather
                // than replacing it. hosName and diagnosis reuse the variables declared in the
                // earlier case, because a switch shares one scope.
                UploadMrEvent uploadMrEvent = (UploadMrEvent) event.getData();
                String flow = uploadMrEvent.getOfflineMrFlow();
                hosName = uploadMrEvent.getHosName();
                diagnosis = uploadMrEvent.getDiagnosis();
                mSelectedMr.setMrFlow(flow);
                mSelectedMr.setTrHosName(hosName);
                mSelectedMr.setDiagnosis(diagnosis);
                String hos_name;
                if (StringUtils.isNotEmpty(hosName)) {
                    // The display uses plain parentheses with spaces, e.g. "D (H) ", while the
                    // record-dialog case uses full-width brackets.
                    hos_name = diagnosis + " (" + hosName + ") ";
                } else {
                    hos_name = diagnosis;
                }
                mTvSelectMr.setText(hos_name);
                setEtConditionSketch(diagnosis);
                break;
            //更新就诊人
            case 65289:
                // A new patient clears the record, department and condition, so nothing chosen for
                // the previous patient can be submitted. The cleared department text forces a new
                // department pick before submit passes.
                mPatientLinkInfo = (PatientLink) event.getData();
                if (mPatientLinkInfo != null) {
                    /**
                     * 重置所有数据。
                     */
                    mSelectedMr = new Mr();
                    mTvSelectMr.setText("");
                    //选择中的科室
                    mSelectedDept = new Department();
                    mTvSelectDepartment.setText("");
                    mEtConditionSketch.setText("");
                    String patientName = StringUtils.strSafe(mPatientLinkInfo.getName()) + "/" + StringUtils.strSafe(mPatientLinkInfo.getSexName()) + "/" + StringUtils.strSafe(mPatientLinkInfo.getAge()) + "岁";
                    mTvSelectPatient.setText(patientName);
                }

                break;
            //关闭当前界面
            case 1044521:

                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Every early return below calls onClickEventExit itself, to match the onClickEventEnter at
     * the top.
     */
    @OnClick({R.id.ibtn_left, R.id.ibtn_right, R.id.btn_submit_review_info,
            R.id.ll_select_patient, R.id.ll_select_mr, R.id.ll_select_department})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            //选择就诊人
            case R.id.ll_select_patient:
                PatientSelectDialogFragment.newInstance(mPatientFlow, mPatientLinkInfo, true).show(getSupportFragmentManager(), "fragment_patient_dialog");
                break;
            //选择病历
            case R.id.ll_select_mr:
                // Patient choice is tested by the TextView's text, so the "本人" text set in
                // initData counts as chosen.
                if (StringUtils.getTextView(mTvSelectPatient).isEmpty()) {
                    toast("请先选择就诊人！");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The current record's flow is passed so the dialog can mark it, and an empty
                // string is passed when there is none.
                MrSelectDialogFragment.newInstance(mPatientFlow, mPatientLinkInfo.getPatientLinkFlow(), mPatientLinkInfo.getName(), mSelectedMr != null ? mSelectedMr.getMrFlow() : "").show(getSupportFragmentManager(), "fragment_mr_dialog");
                break;
            //问诊科室
            case R.id.ll_select_department:
                if (StringUtils.getTextView(mTvSelectPatient).isEmpty()) {
                    toast("请先选择就诊人！");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                DepartmentSelectDialogFragment.newInstance(mPatientFlow, mPatientLinkInfo.getPatientLinkFlow(), mSelectedDept != null ? mSelectedDept.getDeptFlow() : "").show(getSupportFragmentManager(), "fragment_department_dialog");
                break;
            //点击提交
            case R.id.btn_submit_review_info:
                // This event is posted before any check, so it goes out even when a check below
                // fails.
                EventBusUtils.sendEvent(new BaseEvent<>(65313));
                String patientInfo = StringUtils.getTextView(mTvSelectPatient);
                //就诊人
                if (StringUtils.isEmpty(patientInfo)) {
                    toast("请选择就诊人！");
                    mScrollView.scrollTo(0, mTvSelectPatient.getTop());
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //病历
                if (mSelectedMr == null || StringUtils.isEmpty(mSelectedMr.getMrFlow())) {
                    toast("请选择处方");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //科室
                String deptName = StringUtils.getTextView(mTvSelectDepartment);
                if (StringUtils.isEmpty(deptName)) {
                    toast("请选择问诊科室！");
                    mScrollView.scrollTo(0, mTvSelectDepartment.getTop());
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //病情描述
                mCondition = StringUtils.getEditText(mEtConditionSketch);
                if (StringUtils.isEmpty(mCondition)) {
                    toast("请填写病情描述！");
                    setEditTextFocus(mEtConditionSketch);
                    mScrollView.scrollTo(0, mEtConditionSketch.getTop());
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //当前病情
                if (StringUtils.isEmpty(mStableFlag)) {
                    toast("请选择当前病情！");
                    mScrollView.scrollTo(0, mRgCase.getTop());
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                /**
                 * 选择成员后，用户未选择科室，这里取默认的科室。即上一次复诊的科室
                 */
                if (StringUtils.isNotEmpty(mSelectedDept.getDeptFlow())) {
                    mDeptFlow = mSelectedDept.getDeptFlow();
                }

                //检测通过，选择问诊方式
                showConsultWayDialog();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * On a granted permission, the scan permission is requested and the scanner opens once that is
     * granted too.
     */
    @Override
    public void onActionGranted(List<String> permissions, int requestCode) {
        requestScanQrPermission((permissions1, requestCode1) -> {
            launchActivity(MedicineScanActivity.class);
        });

    }


    /**
     * A non-empty diagnosis replaces the text and puts the cursor at its end, e.g. a 5-character
     * diagnosis sets selection 5. An empty one leaves the text as it is and focuses the field so
     * the user can type.
     */
    private void setEtConditionSketch(String diagnosis) {
        if (StringUtils.isNotEmpty(diagnosis)) {
            mEtConditionSketch.setText(diagnosis);
            mEtConditionSketch.setSelection(diagnosis.length());
        } else {
            setEditTextFocus(mEtConditionSketch);
        }
    }

    /**
     * 获取焦点
     */
    private void setEditTextFocus(EditText mEtClinicDiagnose) {
        // Both focus modes are switched on before the requests, so the field can take focus even
        // if it was not focusable before.
        mEtClinicDiagnose.setFocusable(true);
        mEtClinicDiagnose.setFocusableInTouchMode(true);
        mEtClinicDiagnose.requestFocus();
        mEtClinicDiagnose.requestFocusFromTouch();
    }

    /**
     * 获取挂号缴费预览成功
     */
    @Override
    public void getRegisterPreViewSuccess(RegisterPreViewEntity data) {
        // Built straight from mPatientLinkInfo in the same name/sex/age岁 form as the patient text,
        // then passed along with the preview's doctor and schedule to the confirmation screen.
        String patientinfo = mPatientLinkInfo.getName() + "/" + mPatientLinkInfo.getSexName() + "/" + mPatientLinkInfo.getAge() + "岁";
        ConfirmInterrogationActivity.start(ReviewInfoActivity.this, patientinfo, data.getDoctorInfo(), data.getSchInfo());
    }

    @Override
    public void getIsExitSuccess(IsExistSchResponseEntity data) {
        // The button shows once this answer arrives. Only "Y" enables it with the submit text. Any
        // other value, null included, disables it, puts the server message on it and shows the
        // toast message.
        mBtnSubmitReviewInfo.setVisibility(View.VISIBLE);
        String isExist = data.getIsExist();
        if (StringUtils.equals("Y", isExist)) {
            mBtnSubmitReviewInfo.setEnabled(true);
            mBtnSubmitReviewInfo.setText(R.string.submit);
        } else {
            toast(StringUtils.strSafe(data.getToastMessage()));
            mBtnSubmitReviewInfo.setEnabled(false);
            mBtnSubmitReviewInfo.setText(data.getMessage());
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps. Cancel just closes it, and each
     * option calls SaveDiagnoseInfo with its type and then dismisses.
     */
    private void showConsultWayDialog() {

        @SuppressLint("InflateParams")
        View container = LayoutInflater.from(ReviewInfoActivity.this).inflate(R.layout.view_dialog_consult_type, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("请选择问诊方式")
                .setView(container)
                .setNegativeButton(ResUtils.getText(R.string.str_cancel), null);

        AlertDialog dialog = builder.show();
        container.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SaveDiagnoseInfo("Video");
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        container.findViewById(R.id.tv_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                SaveDiagnoseInfo("ImgTxt");
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * 修改处方信息
     *
     * @param registerType 接诊类型
     */
    private void SaveDiagnoseInfo(String registerType) {
        // Builds the request from state that the submit checks have just passed.
        DiagnoseParam param = new DiagnoseParam();
        param.setPatientFlow(mPatientFlow);
        param.setDiagnose(mCondition);
        param.setStableFlag(mStableFlag);
        List<MedicineEntity> dataList = mAddDrugListAdapter.getDataList();
        String name;
        List<DiagnoseParam.MedItemParam> medItemParamList = new ArrayList<>();
        // Rows with an empty name are skipped, such as the blank row added after a scan. A named
        // row with no flow is sent with "-1" as its flow.
        for (MedicineEntity medicine : dataList) {
            name = medicine.getName();
            if (StringUtils.isNotEmpty(name)) {
                String flow = medicine.getFlow();
                if (StringUtils.isEmpty(flow)) {
                    medItemParamList.add(new DiagnoseParam.MedItemParam(name, "-1"));
                } else {
                    medItemParamList.add(new DiagnoseParam.MedItemParam(name, flow));
                }
            }
        }
        param.setItemList(medItemParamList);
        // This is either the previous department or the one picked in the dialog, as settled on
        // submit.
        param.setDeptFlow(mDeptFlow);
        param.setRegisterType(registerType);
        param.setPatientLinkFlow(mPatientLinkInfo.getPatientLinkFlow());
        if (mSelectedMr != null) {
            param.setOfflineMrFlow(mSelectedMr.getMrFlow());
        }
        mPresenter.saveDiagnoseInfo(param, registerType);
    }

    /**
     * 修改处方后的回调
     *
     * @param data         修改诊断信息后返回的数据
     * @param registerType 类型
     */
    @Override
    public void saveDiagnoseInfoSuccess(SaveDiagnoseInfoRespEntity data, String registerType) {
        // "Video" asks for a registration preview of the returned schedule, and
        // getRegisterPreViewSuccess opens the confirmation screen with it. "ImgTxt" opens a text
        // chat with the returned doctor and closes this screen. Any other type does nothing.
        mDoctor = data.getDoctorInfo();
        switch (registerType) {
            case "Video":
                //進入当前说明该医生可以问诊。执行预览接口
                mPresenter.getRegisterPreView(mPatientFlow, data.getSchFlow());
                break;
            case "ImgTxt":
                TreatChatActivity.startText(ReviewInfoActivity.this, mDoctor.getUserFlow(), mDoctor.getUserName(), mDoctor.getUserTitle(), mDoctor.getImgUrl(), "", true);
                finish();
                break;
            default:

                break;
        }

    }


    /**
     * The page-state callbacks below are left empty, so this screen shows no loading, error or
     * empty pages.
     */
    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showNetWorkErrorPage() {

    }

    @Override
    public void showEmptyPage() {

    }

    @Override
    public void showErrorPage() {

    }

    /**
     * Presenter progress is shown as the base class's loading dialog.
     */
    @Override
    public void showProgress(String s) {
        showLoadingDialog(s);
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showSucessPage() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_info;
    }

    /**
     * Returning true is what routes bus events into receiveEvent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 扫码获取药品成功
     */
    @Override
    public void getBarCodeMedSuccess(MedicineEntity barCodeMed) {
        LogUtils.d(TAG, "getBarCodeMedSuccess: " + barCodeMed);
        // A missing result or one without a flow shows a toast and leaves the list unchanged.
        if (barCodeMed == null || StringUtils.isEmpty(barCodeMed.getFlow())) {
            toast("暂无该药品数据");
            return;
        }
        List<MedicineEntity> dataList = mAddDrugListAdapter.getDataList();
        // The scanned medicine replaces the stored row. When that row was the last one, a blank
        // row is added for the next scan. E.g. with 3 rows, a scan at position 2 gives 4 rows, and
        // a scan at position 0 keeps 3.
        dataList.set(mScanQRPosition, barCodeMed);
        if (mScanQRPosition == dataList.size() - 1) {
            dataList.add(new MedicineEntity());
        }
        mAddDrugListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class's setup is measured too.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The lifecycle and key overrides below only wrap the super calls with instrumentation hooks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
