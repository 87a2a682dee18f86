/*
 * Drives a form for uploading one chronic-disease prescription record. launch passes an order id,
 * initData asks the presenter for the record and option lists, and getNcdsInfoSucess copies the
 * record into the str* fields and the screen. The user edits fields in several ways: hospital and
 * doctor selection screens, whose results return as bus events in receiveEvent; bottom pickers for
 * medicine and frequency; a date picker; and two text inputs. The upload button checks the visible
 * values in a fixed order, builds a SaveNcdsInfoParam from the str* fields plus the typed
 * diagnosis, dose and date, and hands it to the presenter. saveNcdsInfoSucess then shows a dialog
 * that broadcasts an event and closes the screen.
 */
package com.galnelor.fnc.ui.ncds;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.SelectDoctorEvent;
import com.galnelor.fnc.entity.event.SelectHospitalEvent;
import com.galnelor.fnc.entity.request.SaveNcdsInfoParam;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.GetNcdsEntryRespEntity;
import com.galnelor.fnc.entity.response.Hospital;
import com.galnelor.fnc.entity.response.NcdsRespEntity;
import com.galnelor.fnc.interfaces.contract.NcdsContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.NcdsPresenter;
import com.galnelor.fnc.ui.my.SelectDoctorActivity;
import com.galnelor.fnc.ui.my.SelectHospitalActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 慢病处方
 */
public class NcdsUploadActivity extends BaseMvpActivity<NcdsContract.Presenter> implements NcdsContract.View, DatePickerDialog.OnDateSetListener {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.rl_medical_person)
    RelativeLayout rlMedicalPerson;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_doctor)
    RelativeLayout rlDoctor;
    @BindView(R.id.rl_med_name)
    RelativeLayout rlMedName;
    @BindView(R.id.rl_med_specifications)
    RelativeLayout rlMedSpecifications;
    @BindView(R.id.rl_med_dose)
    RelativeLayout rlMedDose;
    @BindView(R.id.rl_med_frequency)
    RelativeLayout rlMedFrequency;
    /**
     * Upload reads the diagnosis from this field at click time, not from strDiagnosis.
     */
    @BindView(R.id.et_diagnosis_value)
    EditText etDiagnosisValue;
    @BindView(R.id.btn_upload)
    TextView btnUpload;
    /**
     * Wrapper whose loading, empty, error, no-network and content states are switched by the show*
     * callbacks at the end of this class.
     */
    @BindView(R.id.sll)
    StateLinearLayout sll;
    @BindView(R.id.tv_medical_person_value)
    TextView tvMedicalPersonValue;
    @BindView(R.id.tv_hospital_value)
    TextView tvHospitalValue;
    @BindView(R.id.tv_doctor_value)
    TextView tvDoctorValue;
    @BindView(R.id.tv_med_name_value)
    TextView tvMedNameValue;
    @BindView(R.id.tv_med_specifications_value)
    TextView tvMedSpecificationsValue;
    /**
     * Its text, not the loaded strDoseAmount, is what upload sends. A TextWatcher added in
     * initListener ties the unit label's visibility to it.
     */
    @BindView(R.id.et_med_dose_value)
    EditText etMedDoseValue;
    @BindView(R.id.tv_med_doseunit_value)
    TextView tvMedDoseunitValue;
    @BindView(R.id.tv_med_frequency_value)
    TextView tvMedFrequencyValue;
    /**
     * The first-dose date sent on upload is this label's text; only onDateSet writes it.
     */
    @BindView(R.id.tv_med_time)
    TextView tvMedTime;


    /**
     * Patient id of the signed-in account, sent with mOrderFlow to fetch the record in initData.
     */
    private String mPatientFlow;
    /**
     * Order id read from the launch extra "orderFlow".
     */
    private String mOrderFlow;
    /**
     * One buffer shared by both bottom pickers. It is emptied and refilled with medicine or
     * frequency rows each time a picker opens, and read by index when the user confirms.
     */
    private List<Dict> mNoticeViews;
    /**
     * Hospital options from the fetched record, handed whole to SelectHospitalActivity.
     */
    private List<Hospital> mHosList;
    /**
     * Doctors offered by SelectDoctorActivity. It is null until a hospital is matched on load or
     * picked, and after a pick it is the very list object that Hospital holds.
     */
    private List<Doctor> mDocList;
    /**
     * Medicine options; each carries the default dose, unit and frequency that are applied when it
     * is picked.
     */
    private List<NcdsRespEntity.MedItemsBean> mMedItemsLists;
    private List<NcdsRespEntity.AdviceFreqsBean> mAdviceFreqsLists;//用药频次列表

    private String strPatientFlow;//用户关联ID(就诊人_id)
    private String strOrderFlow;//第三方处方编码(第三方处方id)
    private String strRegisterFlow;//登记流水(第三方就诊记录号)
    private String strOfflineMrFlow;//线下就诊流水(第三方证号)
    private String strPatientLinkFlow;//患者登记流水(与外部科室处方所传一致)
    private String strRecipePatName;//患者姓名(病人的姓名)
    private String strTrHosFlow;//开方机构编号(第三方医院id)
    private String strTrHosName;//开方机构名称(第三方开具医院名称)
    private String strTrDocFlow;//开方医生id(第三方开具医生id)
    private String strTrDocName;//开方医生名称(第三方开具医生名称)
    private String strItemFlow;//药品流水(第三方药品id)
    private String strItemCode;//药品编码(第三方药品编码)
    private String strItemName;//药品名称
    private String strItemSpec;//药品规格
    private String strDoseAmount;//单次用药量
    private String strDoseUnitId;//单次用药单位id
    private String strDoseUnitName;//单次用药单位
    private String strAdviceFreqId;//服药频次id
    private String strAdviceFreqName;//服药频次
    private String strFirstDoseDate;//首次用药时间
    private String strDiagnosis;//诊断内容

    /**
     * Hospital last picked from the list screen; only a type 2 hospital event sets it.
     */
    private Hospital mHospital;
    private int mHospitalPosition;
    /**
     * Doctor last picked from the list screen; only a type 2 doctor event sets it.
     */
    private Doctor mDoctor;
    /**
     * Row last confirmed in the medicine picker, used to preselect that row when the picker
     * reopens; it starts at 0.
     */
    private int mSelectMedPosition;
    private int mSelectMedFrePosition;//用药频率position

    private String recipePatName;

    /**
     * Starts this screen with the order id stored under "orderFlow", the same key initData reads
     * back.
     */
    public static void launch(Context ct, String strOrderFlow) {
        Intent intent = new Intent(ct, NcdsUploadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderFlow", strOrderFlow);
        intent.putExtras(bundle);
        ct.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * Applies results from the doctor and hospital selection screens, dispatched by event code.
     * Type 1 carries a typed name, type 2 an object picked from a list, and any other type changes
     * nothing.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Doctor result. Typed text sets the name and clears strTrDocFlow, since a typed
            // doctor has no id.
            case 65296:
                SelectDoctorEvent selectDoctorEvent = (SelectDoctorEvent) event.getData();
                int type = selectDoctorEvent.getType();
                switch (type) {
                    case 1://输入
                        strTrDocName = selectDoctorEvent.getStrDoctorName();
                        strTrDocFlow = "";
                        tvDoctorValue.setText(strTrDocName);
                        break;
                    case 2://选择
                        // A picked doctor supplies both a name and an id, so the upload can send
                        // the id along with the name.
                        mDoctor = selectDoctorEvent.getDoctor();
                        strTrDocName = mDoctor.getUserName();
                        strTrDocFlow = mDoctor.getUserFlow();
                        tvDoctorValue.setText(strTrDocName);
                        break;
                    default:
                        break;
                }
                break;
            // Hospital result. Both the typed and the picked branch blank the doctor name, id and
            // label, so a doctor chosen under the previous hospital is never uploaded with the new
            // one.
            case 65297:
                SelectHospitalEvent selectHospitalEvent = (SelectHospitalEvent) event.getData();
                int hostype = selectHospitalEvent.getType();
                switch (hostype) {
                    case 1://输入
                        if (!CollectionUtils.isEmpty(mDocList)) {
                            // 换成新的空列表,不清空医院自带的医生列表
                            mDocList = new ArrayList<>();
                        }
                        // The typed name replaces the old one, and strTrHosFlow is cleared since a
                        // typed hospital has no id.
                        strTrHosName = selectHospitalEvent.getStrHospital();
                        strTrHosFlow = "";
                        tvHospitalValue.setText(strTrHosName);
                        strTrDocName = "";
                        strTrDocFlow = "";
                        tvDoctorValue.setText("");
                        break;
                    case 2://选择
                        // A pick takes the id and name from the Hospital and makes that hospital's
                        // own doctor list the one the doctor screen will offer.
                        mHospital = selectHospitalEvent.getHospital();
                        strTrHosFlow = mHospital.getHosFlow();
                        strTrHosName = mHospital.getHosName();
                        tvHospitalValue.setText(mHospital.getHosName());
                        mDocList = mHospital.getDoctorList();
                        strTrDocName = "";
                        strTrDocFlow = "";
                        tvDoctorValue.setText("");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public NcdsContract.Presenter initPresenter() {
        return new NcdsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ncds_upload;
    }

    @Override
    public void initView() {
        tvTitle.setText("慢病处方上传");
    }

    /**
     * Reads the account's patient id and the launch order id, and allocates the picker buffer
     * before any click can use it. It then starts the fetch, whose result arrives in
     * getNcdsInfoSucess.
     */
    @Override
    public void initData() {
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);

        mOrderFlow = getIntent().getExtras().getString("orderFlow");
        mNoticeViews = new ArrayList<>();
        mPresenter.getNcdsInfo(mPatientFlow, mOrderFlow);
    }

    @Override
    public void initListener() {
        // The unit label starts hidden. The watcher below shows it only while the dose field holds
        // text other than spaces: typing " " keeps it hidden and typing "2" shows it.
        tvMedDoseunitValue.setVisibility(View.GONE);

        etMedDoseValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This also fires when code calls setText on the dose field, so loading or picking
                // a medicine that has a dose reveals the unit too.
                if (StringUtils.isEmpty(charSequence.toString().trim())) {
                    tvMedDoseunitValue.setVisibility(View.GONE);
                } else {
                    tvMedDoseunitValue.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void getNcdsIsShowSucess(GetNcdsEntryRespEntity getNcdsEntryRespEntity) {

    }

    /**
     * Fills the form state from the fetched record in this order: option lists, then every str*
     * field, then the doctors of the hospital whose id matches the record's, then the visible
     * fields.
     */
    @Override
    public void getNcdsInfoSucess(NcdsRespEntity ncdsRespEntity) {
        NcdsRespEntity.NcdsInfoBean ncdsInfo = ncdsRespEntity.getNcdsInfo();
        mAdviceFreqsLists = ncdsRespEntity.getAdviceFreqs();
        mHosList = ncdsRespEntity.getHospitals();
        mMedItemsLists = ncdsRespEntity.getMedItems();
        // Each value passes through StringUtils.strSafe before it is stored. These stored values,
        // not the labels, are what upload sends for ids, names and units.
        strOrderFlow = StringUtils.strSafe(ncdsInfo.getOrderFlow());
        strPatientFlow = StringUtils.strSafe(ncdsInfo.getPatientFlow());
        strRegisterFlow = StringUtils.strSafe(ncdsInfo.getRegisterFlow());
        strOfflineMrFlow = StringUtils.strSafe(ncdsInfo.getOfflineMrFlow());
        strPatientLinkFlow = StringUtils.strSafe(ncdsInfo.getPatientLinkFlow());
        strRecipePatName = StringUtils.strSafe(ncdsInfo.getRecipePatName());
        strTrHosFlow = StringUtils.strSafe(ncdsInfo.getTrHosFlow());
        strTrHosName = StringUtils.strSafe(ncdsInfo.getTrHosName());
        strTrDocFlow = StringUtils.strSafe(ncdsInfo.getTrDocFlow());
        strTrDocName = StringUtils.strSafe(ncdsInfo.getTrDocName());
        strItemFlow = StringUtils.strSafe(ncdsInfo.getItemFlow());
        strItemCode = StringUtils.strSafe(ncdsInfo.getItemCode());
        strItemName = StringUtils.strSafe(ncdsInfo.getItemName());
        strItemSpec = StringUtils.strSafe(ncdsInfo.getItemSpec());
        strDoseAmount = StringUtils.strSafe(ncdsInfo.getDoseAmount());
        strDoseUnitId = StringUtils.strSafe(ncdsInfo.getDoseUnitId());
        strDoseUnitName = StringUtils.strSafe(ncdsInfo.getDoseUnitName());
        strAdviceFreqId = StringUtils.strSafe(ncdsInfo.getAdviceFreqId());
        strAdviceFreqName = StringUtils.strSafe(ncdsInfo.getAdviceFreqName());
        strFirstDoseDate = StringUtils.strSafe(ncdsInfo.getFirstDoseDate());
        strDiagnosis = StringUtils.strSafe(ncdsInfo.getDiagnosis());

        // Only a record with a hospital id can preload doctors. The loop has no break, so if
        // several hospitals share the id the last one's list wins; with no match, mDocList keeps
        // its previous value.
        if(!CollectionUtils.isEmpty(mHosList) && StringUtils.isNotEmpty(strTrHosFlow)){
            for(Hospital hos : mHosList){
                if(TextUtils.equals(hos.getHosFlow(),strTrHosFlow)){//如果id相等,取出医生
                    mDocList = hos.getDoctorList();
                }
            }
        }

        tvMedicalPersonValue.setText(strRecipePatName);
        tvHospitalValue.setText(strTrHosName);
        tvDoctorValue.setText(strTrDocName);
        tvMedNameValue.setText(strItemName);
        tvMedSpecificationsValue.setText(strItemSpec);
        etDiagnosisValue.setText(strDiagnosis);
        if (StringUtils.isNotEmpty(strDoseUnitName)) {
            // The leading space separates the unit from the dose digits; for example, unit "mg" is
            // shown as " mg" beside the dose field.
            tvMedDoseunitValue.setText(" " + strDoseUnitName);
        }
        if (StringUtils.isNotEmpty(strDoseAmount)) {
            // Setting the dose fires the watcher from initListener, which makes the unit label
            // visible.
            etMedDoseValue.setText(strDoseAmount);
        }
        tvMedFrequencyValue.setText(strAdviceFreqName);

    }

    @Override
    public void saveNcdsInfoSucess() {/**设置弹框不能取消*/
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so its
        // button is the only way out. The button sends event 65316 and then finishes this screen.
        new AlertDialog.Builder(this).setCancelable(false).setView(View.inflate(NcdsUploadActivity.this, R.layout.view_dialog_ncds_save_tip, null)).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                EventBusUtils.sendEvent(new BaseEvent<>(65316));
                finish();
            }
        }).show();
    }

    /**
     * Single click handler for the bound views. Each early return calls onClickEventExit itself,
     * so every onClickEventEnter stays paired with exactly one exit, like the exit at the end of
     * the normal path.
     */
    @OnClick({R.id.ibtn_left, R.id.rl_medical_person, R.id.rl_hospital, R.id.rl_doctor, R.id.rl_med_name, R.id.rl_med_specifications, R.id.rl_med_dose, R.id.rl_med_frequency, R.id.btn_upload, R.id.ll_med_time})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left://返回
                finish();
                break;
            // The full hospital list goes to the selection screen, whose result comes back through
            // receiveEvent.
            case R.id.rl_hospital://选择医院
                SelectHospitalActivity.start(this, mHosList);
                break;
            case R.id.rl_doctor:
                //选择医生
                String text = StringUtils.getTextView(tvHospitalValue);
                if (StringUtils.isEmpty(text)) {
                    toast("请选择医院");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                SelectDoctorActivity.launch(this, mDocList);
                break;
            case R.id.rl_med_name://选择药品
                // With no medicine options the click does nothing.
                if (CollectionUtils.isEmpty(mMedItemsLists)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The buffer is emptied before refilling so rows from the other picker never mix
                // in. Each row label joins name and spec with one space: name "A" and spec "B"
                // give "A B".
                if (CollectionUtils.isNotEmpty(mNoticeViews)) {
                    mNoticeViews.clear();
                }
                for (NcdsRespEntity.MedItemsBean medItemsBean : mMedItemsLists) {
                    mNoticeViews.add(new Dict(medItemsBean.getItemName() + " " + medItemsBean.getItemSpec(),
                            medItemsBean.getItemFlow(), medItemsBean.getItemCode(),
                            medItemsBean.getItemName(), medItemsBean.getItemSpec(),
                            medItemsBean.getDoseAmount(), medItemsBean.getDoseUnitId(),
                            medItemsBean.getDoseUnitName(), medItemsBean.getAdviceFreqId(),
                            medItemsBean.getAdviceFreqName()));
                }
                showBottomTypeDialog(mNoticeViews, 1);
                break;
            case R.id.rl_med_frequency://用药频次
                if (CollectionUtils.isEmpty(mAdviceFreqsLists)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (CollectionUtils.isNotEmpty(mNoticeViews)) {
                    mNoticeViews.clear();
                }
                // Frequency rows carry only an id and a name, which the picker reads back through
                // getDictId and getDictName.
                for (NcdsRespEntity.AdviceFreqsBean adviceFreqsBean : mAdviceFreqsLists) {
                    mNoticeViews.add(new Dict(adviceFreqsBean.getAdviceFreqId(), adviceFreqsBean.getAdviceFreqName()));
                }
                showBottomTypeDialog(mNoticeViews, 2);
                break;
            case R.id.ll_med_time:
                // The date picker opens on today's date in the default locale; its result arrives
                // in onDateSet.
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "med_time");
                break;
            case R.id.btn_upload:

                // Diagnosis and dose come from the edit texts at click time, so whatever was typed
                // last is sent; the typed dose also replaces strDoseAmount.
                String strDiagnose = StringUtils.getEditText(etDiagnosisValue);
                strDoseAmount = StringUtils.getEditText(etMedDoseValue);

                // Checks run in form order and stop at the first empty field, with a toast naming
                // it. They test the visible text, so a field counts as filled when its label is
                // non-empty, whether or not an id was set.
                if (StringUtils.isEmpty(StringUtils.getTextView(tvMedicalPersonValue))) {
                    toast("请选择就诊人");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getTextView(tvHospitalValue))) {
                    toast("请选择处方医院");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getTextView(tvDoctorValue))) {
                    toast("请选择处方医生");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getEditText(etDiagnosisValue))) {
                    toast("请填写诊断内容");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getTextView(tvMedNameValue))) {
                    toast("请选择药品名称");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getTextView(tvMedSpecificationsValue))) {
                    toast("请选择药品规格");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getEditText(etMedDoseValue))) {
                    toast("请填写单次剂量");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getTextView(tvMedFrequencyValue))) {
                    toast("请选择用药频次");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (StringUtils.isEmpty(StringUtils.getTextView(tvMedTime))) {
                    toast("请填写首次用药时间");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Ids and names come from the str* fields, which are set on load, by the selection
                // events, or by the medicine and frequency pickers. The first-dose date is taken
                // straight from the date label.
                SaveNcdsInfoParam ncdsInfo = new SaveNcdsInfoParam();
                ncdsInfo.setOrderFlow(strOrderFlow);
                ncdsInfo.setPatientFlow(strPatientFlow);
                ncdsInfo.setRegisterFlow(strRegisterFlow);
                ncdsInfo.setOfflineMrFlow(strOfflineMrFlow);
                ncdsInfo.setPatientLinkFlow(strPatientLinkFlow);
                ncdsInfo.setRecipePatName(strRecipePatName);
                ncdsInfo.setTrHosFlow(strTrHosFlow);
                ncdsInfo.setTrHosName(strTrHosName);
                ncdsInfo.setTrDocFlow(strTrDocFlow);
                ncdsInfo.setTrDocName(strTrDocName);

                ncdsInfo.setDiagnosis(strDiagnose);
                ncdsInfo.setDoseAmount(strDoseAmount);
                ncdsInfo.setDoseUnitId(strDoseUnitId);
                ncdsInfo.setDoseUnitName(strDoseUnitName);
                ncdsInfo.setAdviceFreqId(strAdviceFreqId);
                ncdsInfo.setAdviceFreqName(strAdviceFreqName);
                ncdsInfo.setItemCode(strItemCode);
                ncdsInfo.setItemFlow(strItemFlow);
                ncdsInfo.setItemName(strItemName);
                ncdsInfo.setItemSpec(strItemSpec);
                ncdsInfo.setFirstDoseDate(StringUtils.getTextView(tvMedTime));

                // The presenter reports success through saveNcdsInfoSucess.
                mPresenter.saveNcdsInfo(ncdsInfo);

                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * type为1是药品
     * type为其他是频率
     *
     * @param mNoticeViews
     * @param type
     */
    private void showBottomTypeDialog(List<Dict> mNoticeViews, int type) {
        // On confirm, options1 indexes the list passed in. A medicine pick (type 1) overwrites the
        // item fields and also resets dose, unit and frequency to that medicine's defaults,
        // emptying any it lacks. Any other type changes only the frequency id, name and label.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                Dict dict = mNoticeViews.get(options1);
                if (type == 1) {
                    mSelectMedPosition = options1;
                    strItemFlow = StringUtils.strSafe(dict.getItemFlow());
                    strItemCode = StringUtils.strSafe(dict.getItemCode());
                    strItemName = StringUtils.strSafe(dict.getItemName());
                    strItemSpec = StringUtils.strSafe(dict.getItemSpec());

                    strDoseAmount = StringUtils.strSafe(dict.getDoseAmount());
                    strDoseUnitId = StringUtils.strSafe(dict.getDoseUnitId());
                    strDoseUnitName = StringUtils.strSafe(dict.getDoseUnitName());

                    strAdviceFreqId = StringUtils.strSafe(dict.getAdviceFreqId());
                    strAdviceFreqName = StringUtils.strSafe(dict.getAdviceFreqName());

                    tvMedNameValue.setText(strItemName);
                    // Empty values clear the field rather than leaving a previous medicine's spec,
                    // dose, unit or frequency on screen.
                    if (StringUtils.isNotEmpty(strItemSpec)) {
                        tvMedSpecificationsValue.setText(strItemSpec);
                    } else {
                        tvMedSpecificationsValue.setText("");
                    }
                    if (StringUtils.isNotEmpty(strDoseAmount)) {
                        // This setText fires the dose watcher, so an empty default dose hides the
                        // unit label again.
                        etMedDoseValue.setText(strDoseAmount);
                    } else {
                        etMedDoseValue.setText("");
                    }
                    if (StringUtils.isNotEmpty(strDoseUnitName)) {
                        tvMedDoseunitValue.setText(" " + strDoseUnitName);
                    } else {
                        tvMedDoseunitValue.setText("");
                    }
                    if (StringUtils.isNotEmpty(strAdviceFreqName)) {
                        tvMedFrequencyValue.setText(strAdviceFreqName);
                    } else {
                        tvMedFrequencyValue.setText("");
                    }

                } else {
                    mSelectMedFrePosition = options1;
                    // Frequency values are stored as the row gives them, without passing through
                    // strSafe.
                    strAdviceFreqId = dict.getDictId();
                    strAdviceFreqName = dict.getDictName();
                    tvMedFrequencyValue.setText(dict.getDictName());
                }
            }
        }).setSubmitColor(ResUtils.getColor(R.color.colorPrimary)).setCancelColor(ResUtils.getColor(R.color.colorPrimary)).build();
        // Preselects the row last confirmed for this picker type, so medicine and frequency keep
        // separate positions; both start at row 0.
        pvOptions.setPicker(mNoticeViews);
        if (type == 1) {
            pvOptions.setSelectOptions(mSelectMedPosition);
        } else {
            pvOptions.setSelectOptions(mSelectMedFrePosition);
        }
        pvOptions.show();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1. Parts are not zero-padded: month index 2 and
        // day 7 give "-3-7" after the year.
        tvMedTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
    }

    /**
     * These page-state callbacks from the presenter only forward to the StateLinearLayout wrapper.
     */
    @Override
    public void showLoadingPage() {
        sll.showLoading();
    }

    @Override
    public void showEmptyPage() {
        sll.showEmpty();
    }

    @Override
    public void showErrorPage() {
        sll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        sll.showNoNetwork();
    }

    @Override
    public void showSucessPage() {
        sll.showSuccess();
    }

    /**
     * The lifecycle overrides wrap the framework calls with tracing hooks. Begin hooks run before
     * super and end hooks after it, so each measured span covers the super call.
     */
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
        // Stop reports the state change before super and has no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
