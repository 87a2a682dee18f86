/*
 * Screen that fills in and submits an Mr record, either prefilled from an existing Mr passed in
 * the intent or started from a bare patient link flow and name. The patient, hospital, doctor and
 * department are picked on other screens or dialogs, and their results come back as EventBus
 * events that receiveEvent sorts by code. Each photo is picked or shot, compressed, then uploaded
 * alone through UpLoadImgPresenter. The server's image name is collected into imgNames and the
 * local path into photoList. Pressing upload copies the on-screen text and those names into an
 * UploadMrParam and hands it to MrPresenter, which calls back uploadMrSuccess to broadcast the
 * result and close.
 */
package com.galnelor.fnc.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.UploadPicMrAdapter;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.retrofit.UploadWrapper;
import com.galnelor.fnc.entity.event.SelectDoctorEvent;
import com.galnelor.fnc.entity.event.SelectHospitalEvent;
import com.galnelor.fnc.entity.event.UploadMrEvent;
import com.galnelor.fnc.entity.request.UploadMrParam;
import com.galnelor.fnc.entity.response.Department;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.Hospital;
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.entity.response.PatientInfoEntity;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.MrContract;
import com.galnelor.fnc.interfaces.contract.UpLoadImgContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.PhotoManager;
import com.galnelor.fnc.presenter.MrPresenter;
import com.galnelor.fnc.presenter.UpLoadImgPresenter;
import com.galnelor.fnc.ui.fragment.DepartmentSelectDialogFragment;
import com.galnelor.fnc.ui.fragment.PatientSelectDialogFragment;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

/**
 * Acts as the view for two presenters (image upload and Mr calls) and as the date picker's
 * callback, so all results land back on this activity.
 */
public class UpLoadMrActivity extends BaseActivity implements UpLoadImgContract.View, MrContract.View, DatePickerDialog.OnDateSetListener {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_select_patient)
    LinearLayout mLlSelectPatient;
    @BindView(R.id.tv_inquiry_patients)
    TextView mTvInquiryPatients;
    @BindView(R.id.tv_inquiry_times)
    TextView mTvInquiryTimes;
    @BindView(R.id.ll_select_times)
    LinearLayout mLlSelectTimes;
    @BindView(R.id.tv_inquiry_hospitals)
    TextView mTvInquiryHospitals;
    @BindView(R.id.ll_select_hospitals)
    LinearLayout mLlSelectHospitals;
    @BindView(R.id.tv_inquiry_departments)
    TextView mTvInquiryDepartments;
    @BindView(R.id.ll_select_department)
    LinearLayout mLlSelectDepartment;
    @BindView(R.id.tv_doctor_inquirys)
    TextView mTvDoctorInquirys;
    @BindView(R.id.ll_select_doctors)
    LinearLayout mLlSelectDoctors;
    @BindView(R.id.et_inquiry)
    EditText mEtInquiry;
    @BindView(R.id.ll_confirm_inquiry)
    LinearLayout mLlConfirmInquiry;
    @BindView(R.id.rv_add_pic)
    RecyclerView mRvAddPic;
    @BindView(R.id.btn_upload_mr)
    Button mBtnUploadMr;

    /**
     * Built in initView with a cache folder on external storage; it makes the camera and gallery
     * intents and compresses the returned image.
     */
    private PhotoManager mPhotoManager;
    private MrPresenter mMrPresenter;
    private UpLoadImgPresenter mUpLoadImgPresenter;
    private UploadPicMrAdapter mUploadPicMrAdapter;
    /**
     * Never null after initData, since both of its branches create it; the department dialog and
     * the upload read its flow without a null check.
     */
    private PatientLink mPatientLinkInfo;
    /**
     * Stays null until getHosAndDocListSuccess runs, so opening the hospital picker before then
     * passes null to SelectHospitalActivity.
     */
    private List<Hospital> hospitalList;
    /**
     * Flow of the record being edited, taken from the Mr extra; it stays null when the screen was
     * started for a new record, and either way it is sent as the param's mrFlow.
     */
    private String mRflow;
    private String mTrHosName;
    private String mTrDeptName;
    private String mTrHosFlow;
    private String mTrDoctorFlow;
    private String mTrDoctorName;
    private String mDiagnosis;
    private String mTrDate;
    /**
     * Path of the most recently compressed image, kept between onActivityResult and
     * uploadImgSuccess so the success callback knows which local file to show.
     */
    private String mCompressorFile;
    /**
     * Set only by a type 2 hospital event; when it is non-null its flow overrides mTrHosFlow at
     * upload time and its doctor list feeds the doctor picker.
     */
    private Hospital mHospital;
    private Doctor mDoctor;
    private String mPatientFlow;
    /**
     * Defaults to true when the extra is absent, as with the start overload that takes only an Mr.
     */
    private boolean mEditPatient;

    @BindView(R.id.et_condition_sketch)
    EditText mEtConditionSketch;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    private String mCc;
    /**
     * photoList and imgNames are parallel lists: index i of each describes the same picture. Adds
     * and deletes must touch both at the same position.
     */
    private List<String> photoList;
    private List<String> imgNames;

    private static final String TAG = "TAGUpLoadMrActivity";

    public static final String KEY_PATIENT_LINK_NAME = "patientLinkName";
    public static final String KEY_PATIENT_LINK_FLOW = "patientLinkFlow";
    public static final String KEY_EDIT_PATIENT = "editPatient";
    public static final String KEY_MR_ITEM = "mrItem";

    /**
     * Opens the screen to edit an existing record; with no edit flag in the intent, the patient
     * row stays selectable.
     */
    public static void start(Context context, Mr item) {
        Intent starter = new Intent(context, UpLoadMrActivity.class);
        starter.putExtra(KEY_MR_ITEM, item);
        context.startActivity(starter);
    }

    /**
     * Same as the overload above, but the caller decides whether the patient may be changed.
     */
    public static void start(Context context, boolean editPatient, Mr item) {
        Intent starter = new Intent(context, UpLoadMrActivity.class);
        starter.putExtra(KEY_MR_ITEM, item);
        starter.putExtra(KEY_EDIT_PATIENT, editPatient);
        context.startActivity(starter);
    }

    /**
     * Opens the screen for a new record for the given patient link; no Mr extra is set, so
     * initData takes its else branch.
     */
    public static void start(Context context, String patientLinkFlow, String patientLinkName, boolean editPatient) {
        Intent starter = new Intent(context, UpLoadMrActivity.class);
        starter.putExtra(KEY_PATIENT_LINK_FLOW, patientLinkFlow);
        starter.putExtra(KEY_PATIENT_LINK_NAME, patientLinkName);
        starter.putExtra(KEY_EDIT_PATIENT, editPatient);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_mr;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initBasePresenter() {
        mMrPresenter = new MrPresenter(this);
        mUpLoadImgPresenter = new UpLoadImgPresenter(this);
    }

    /**
     * Lays the picture strip out horizontally; the adapter is created here because initListener
     * and initData both use it.
     */
    @Override
    public void initView() {
        mTvTitle.setText(R.string.upload_mr);
        mUploadPicMrAdapter = new UploadPicMrAdapter(this);
        mRvAddPic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRvAddPic.setAdapter(mUploadPicMrAdapter);
        mPhotoManager = new PhotoManager(new File(Environment.getExternalStorageDirectory(), "cache_photo"));
    }

    /**
     * Prefills the form from the Mr extra when present, otherwise from the link flow and name
     * extras. It then loads the hospital and doctor list that the hospital picker needs.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        mEditPatient = intent.getBooleanExtra(KEY_EDIT_PATIENT,true);
        // When editing the patient is not allowed, the row loses its drawable and is disabled, so
        // its click case in onClick is never reached.
        if(!mEditPatient){
            mTvInquiryPatients.setCompoundDrawables(null,null,null,null);
            mLlSelectPatient.setEnabled(false);
        }
        Mr item = (Mr) intent.getSerializableExtra(KEY_MR_ITEM);
        if (item != null) {
            String patientLinkFlow = item.getPatientLinkFlow();
            mTvInquiryPatients.setText(item.getPatientLinkName());
            mTvInquiryHospitals.setText(item.getTrHosName());
            mEtInquiry.setText(item.getDiagnosis());
            mEtConditionSketch.setText(item.getCc());
            // The counter is read back from the field after setText, so it shows what the EditText
            // holds. For example, a 12-character complaint shows "12/300".
            mCc = StringUtils.getEditText(mEtConditionSketch);
            mTvNum.setText(mCc.length() + "/300");
            mTrHosFlow = item.getTrHosFlow();
            mRflow = item.getMrFlow();
            imgNames = item.getPhotoNameList();
            photoList = item.getPhotoUrlList();
            if (mPatientLinkInfo == null) {
                mPatientLinkInfo = new PatientLink();
            }
            mPatientLinkInfo.setPatientLinkFlow(patientLinkFlow);
            // Existing photos are shown by the URLs from the record, while photos added later are
            // shown by local compressed paths; both sit in the same photoList.
            if (photoList != null) {
                mUploadPicMrAdapter.setDataList(photoList);
            }
        } else {
            String flow = intent.getStringExtra(KEY_PATIENT_LINK_FLOW);
            String name = intent.getStringExtra(KEY_PATIENT_LINK_NAME);
            mTvInquiryPatients.setText(name);
            if (mPatientLinkInfo == null) {
                mPatientLinkInfo = new PatientLink();
            }
            mPatientLinkInfo.setPatientLinkFlow(flow);
        }
        // The account's patient flow is sent with every image upload and with the record, and it
        // scopes the patient and department dialogs.
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        mMrPresenter.getHosAndDocList();
    }

    @Override
    public void initListener() {
        // The add cell opens the camera/gallery chooser; the delete cell removes one picture by
        // adapter position.
        mUploadPicMrAdapter.setOnAddClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                showSelectPhotoDialog();
            }
        });
        mUploadPicMrAdapter.setOnDeleteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                // Removing from both lists at the same index keeps the parallel lists aligned. The
                // adapter is then given the shortened list to redraw.
                photoList.remove(position);
                imgNames.remove(position);
                mUploadPicMrAdapter.setDataList(photoList);
            }
        });
    }

    /**
     * 选择照片
     */
    private void showSelectPhotoDialog() {
        View view = View.inflate(this, R.layout.view_dialog_select_photo, null);
        TextView takePhoto = view.findViewById(R.id.tv_take_photo);
        TextView gallery = view.findViewById(R.id.tv_gallery);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        takePhoto.setOnClickListener(v -> requestUploadPhotoByTakePhotoPermission((permissions, grantResults) -> {
            try {
                // getTakePhotoIntent can throw IOException. The finally still closes the chooser,
                // so a failure leaves only the toast on screen.
                startActivityForResult(mPhotoManager.getTakePhotoIntent(), 65282);
            } catch (IOException e) {
                toast("获取照片文件异常");
                e.printStackTrace();
            } finally {
                dialog.dismiss();
            }
        }));
        gallery.setOnClickListener(v -> requestUploadPhotoByGalleryPermission((permissions, grantResults) -> {
            startActivityForResult(mPhotoManager.getSystemGalleryIntent(), 65281);
            dialog.dismiss();
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 65281:
                    mCompressorFile = mPhotoManager.getCompressorGalleryFilePathWithMaxSize(this, data.getData(), 5242880);
                    break;
                case 65282:
                    mCompressorFile = mPhotoManager.getCompressorFilePathWithMaxSize(this, mPhotoManager.getCameraFilePath(), 5242880);
                    break;
                default:
                    break;
            }
            Log.d(TAG, "onActivityResult: " + mCompressorFile);
            // An empty path means compression or lookup failed; no upload is started and the lists
            // stay unchanged.
            if (StringUtils.isEmpty(mCompressorFile)) {
                toast("获取图片出错");
                return;
            }
            MultipartBody.Part part = UploadWrapper.uploadFilePart("img", mCompressorFile);
            mUpLoadImgPresenter.uploadImg("MR", mPatientFlow, part);
        }
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 65289:
                PatientLink checkedPatients = (PatientLink) event.getData();
                // A null patient in the event keeps the current selection and label.
                if (checkedPatients != null) {
                    mPatientLinkInfo = checkedPatients;
                    mTvInquiryPatients.setText(mPatientLinkInfo.getName());
                }
                break;
            case 65297:
                SelectHospitalEvent selectHospitalEvent = (SelectHospitalEvent) event.getData();
                // Type 1 carries only a hospital name and clears mHospital. Type 2
                // carries a Hospital object whose flow is read at upload time.
                switch (selectHospitalEvent.getType()) {
                    case 1:
                        mHospital = null;
                        mTrHosName = selectHospitalEvent.getStrHospital();
                        mTvInquiryHospitals.setText(mTrHosName);
                        break;
                    case 2:
                        mHospital = selectHospitalEvent.getHospital();
                        mTrHosName = mHospital.getHosName();
                        mTvInquiryHospitals.setText(mTrHosName);
                        break;
                }
                break;
            // Doctor result. A typed name (type 1) carries no Doctor, so no doctor flow is sent.
            case 65296:
                SelectDoctorEvent selectDoctorEvent = (SelectDoctorEvent) event.getData();
                mDoctor = selectDoctorEvent.getDoctor();
                // The label shows the Doctor's user name when one was picked, otherwise the typed
                // name carried by the event.
                mTvDoctorInquirys.setText(mDoctor != null ? mDoctor.getUserName() : selectDoctorEvent.getStrDoctorName());
                break;
            case 65303:
                // Only the department's name is kept, in the label. The upload reads it back from
                // the TextView and sends no department flow.
                mTvInquiryDepartments.setText(((Department) event.getData()).getDeptName());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ibtn_left, R.id.ll_select_patient, R.id.ll_select_hospitals,
            R.id.ll_select_doctors, R.id.ll_select_department, R.id.ll_select_times,R.id.btn_upload_mr,R.id.const_upload_mr})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ll_select_patient:
                PatientSelectDialogFragment dialogFragment = PatientSelectDialogFragment.newInstance(mPatientFlow, mPatientLinkInfo, false);
                dialogFragment.show(getSupportFragmentManager(), "fragment_patient_dialog");
                break;
            case R.id.ll_select_hospitals:
                SelectHospitalActivity.start(this, hospitalList, mHospital);
                break;
            case R.id.ll_select_doctors:
                // The doctor picker gets the chosen hospital's doctor list, or null when the
                // hospital was typed in or not yet chosen.
                SelectDoctorActivity.launch(this, mHospital != null ? mHospital.getDoctorList() : null);
                break;
            case R.id.ll_select_department:
                DepartmentSelectDialogFragment.newInstance(mPatientFlow, mPatientLinkInfo.getPatientLinkFlow(), null).show(getSupportFragmentManager(), "fragment_department_dialog");
                break;
            case R.id.ll_select_times:
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                // The dialog opens on today's date in the default locale; the picked value comes
                // back through onDateSet.
                DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "date_dialog");
                break;
            case R.id.btn_upload_mr:
                // Flows are taken from picked objects only. A typed hospital keeps whatever
                // mTrHosFlow already held, whether from the edited record or null. A doctor flow
                // is set only when a Doctor object was picked.
                if (mHospital != null) {
                    mTrHosFlow = mHospital.getHosFlow();
                }
                if (mDoctor != null) {
                    mTrDoctorFlow = mDoctor.getUserFlow();
                }
                // Names, diagnosis, complaint and date are read from the screen at press time, not
                // from the event handlers, so the text shown is exactly what is sent.
                mTrHosName = StringUtils.getTextView(mTvInquiryHospitals);
                mTrDeptName = StringUtils.getTextView(mTvInquiryDepartments);
                mTrDoctorName = StringUtils.getTextView(mTvDoctorInquirys);
                mDiagnosis = StringUtils.getTextView(mEtInquiry);
                mCc = StringUtils.getEditText(mEtConditionSketch);
                mTrDate = StringUtils.getTextView(mTvInquiryTimes);
                // The patient label is the only required field; everything else may go up empty.
                if (StringUtils.isEmpty(StringUtils.getTextView(mTvInquiryPatients))) {
                    toast("请选择就诊人！");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                UploadMrParam param = new UploadMrParam();
                param.setPatientFlow(mPatientFlow);
                param.setPatientLinkFlow(mPatientLinkInfo.getPatientLinkFlow());
                param.setTrDate(mTrDate);
                param.setTrHosName(mTrHosName);
                param.setTrHosFlow(mTrHosFlow);
                param.setTrDeptName(mTrDeptName);
                param.setTrDoctorName(mTrDoctorName);
                param.setTrDoctorFlow(mTrDoctorFlow);
                param.setDiagnosis(mDiagnosis);
                param.setCc(mCc);
                // imgNames may be null when no picture was ever added or loaded.
                param.setImgNames(imgNames);
                param.setMrFlow(mRflow);
                mMrPresenter.uploadMr(param);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1.
        mTvInquiryTimes.setText(String.format(Locale.getDefault(), "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showErrorPage() {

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
    public void uploadMrSuccess(String mrFlow) {
        UploadMrEvent uploadMrEvent = new UploadMrEvent(mrFlow, mDiagnosis, mTrHosName);
        EventBusUtils.sendEvent(new BaseEvent<>(65298, uploadMrEvent));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getMrListSuccess(PatientInfoEntity patientInfoEntity) {

    }

    @Override
    public void getHosAndDocListSuccess(List<Hospital> hospitalList) {
        LogUtils.d(TAG, "getHosAndDocListSuccess: " + hospitalList.size());
        this.hospitalList = hospitalList;
    }

    @Override
    public void uploadImgSuccess(UploadImgEntity uploadImgEntity) {
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        photoList.add(mCompressorFile);
        mUploadPicMrAdapter.setDataList(photoList);
        if (imgNames == null) {
            imgNames = new ArrayList<>();
        }
        imgNames.add(uploadImgEntity.getImgName());
    }

    @Override
    public void uploadImgFail() {

    }

    @Override
    public void showProgress(String string) {
        showLoadingDialog(string);
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMrPresenter != null) {
            mMrPresenter.unDisposable();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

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

}
