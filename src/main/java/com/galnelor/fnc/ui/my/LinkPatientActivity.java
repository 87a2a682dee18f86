/*
 * Lets the user add, edit or view one linked patient: name, ID number, sex, birthday, link type,
 * phone and, for young children, a guardian. The launch flag read in initData picks the mode: it
 * fills the form from a PatientLink extra and locks fields in edit and detail modes, then loads
 * the sex and link-type dictionaries from the local cache or from the server. A valid ID number
 * typed into the form fills in the birthday and sex at once, while dialogs let the user set sex,
 * type, birthday and guardian by hand. The save click checks the fields and sends them through
 * PatientLinkPresenter, whose success callback posts refresh events and closes the screen.
 */
package com.galnelor.fnc.ui.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.request.SavePatientLinkReqParam;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.interfaces.contract.DictInfoContract;
import com.galnelor.fnc.interfaces.contract.PatientLinkContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.DictInfoPresenter;
import com.galnelor.fnc.presenter.PatientLinkPresenter;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.DictUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.IDCardNumUtil;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ValidateUtils;
import com.galnelor.fnc.widget.BottomDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 修改或添加就诊人界面
 */

public class LinkPatientActivity extends BaseActivity implements DictInfoContract.View,
        PatientLinkContract.View, DatePickerDialog.OnDateSetListener {

    /**
     * Log tag passed to LogUtils, built from the class's simple name.
     */
    private static final String TAG = "TAG" + LinkPatientActivity.class.getSimpleName();
    public NBSTraceUnit _nbs_trace;
    /** 标题栏 */
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    /** 标题栏左按钮 */
    @BindView(R.id.ibtn_left)
    ImageButton mIbtnLeft;
    /** 标题 */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /** 标题栏标题 */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /** 标题栏右按钮 */
    @BindView(R.id.ibtn_right)
    ImageButton mIbtnRight;
    /** 就诊人姓名 */
    @BindView(R.id.et_patient_name)
    EditText mEtPatientName;
    /** 就诊人身份证 */
    @BindView(R.id.et_patient_idNo)
    EditText mEtPatientIdNo;
    /** 就诊人性别 */
    @BindView(R.id.tv_patient_sex)
    TextView mTvPatientSex;
    /** 就诊人生日 */
    @BindView(R.id.tv_patient_birthday)
    TextView mTvPatientBirthday;
    /** 就诊人类型 */
    @BindView(R.id.tv_patient_type)
    TextView mTvPatientType;
    /** 就诊人电话 */
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    /** 保存并同步健康卡 */
    @BindView(R.id.btn_save_link_patient)
    Button mBtnSaveLinkPatient;
    /** 选择就诊人类型 */
    @BindView(R.id.rl_select_patient_type)
    RelativeLayout mRlSelectPatientType;
    /** 选择就诊人性别 */
    @BindView(R.id.rl_select_patient_sex)
    RelativeLayout mRlSelectPatientSex;
    /** 选择就诊人生日 */
    @BindView(R.id.rl_select_patient_birthday)
    RelativeLayout mRlSelectPatientBirthday;
    /** 选择监护人信息 */
    @BindView(R.id.rl_guardian_info)
    RelativeLayout rlGuardianInfo;
    /** 监护人姓名、身份证 */
    @BindView(R.id.tv_guardian_info)
    TextView tvGuardianInfo;
    /** 身份证 文字 */
    @BindView(R.id.tv_id_lable)
    TextView mTvIdLable;
    /** 监护人姓名提示 */
    @BindView(R.id.tv_name_lable)
    TextView mTvNameLable;
    /** 字典 相关业务 */
    private DictInfoPresenter mDictInfoPresenter;
    /** 就诊人 相关业务 */
    private PatientLinkPresenter mPatientLinkPresenter;
    /** 就诊人 类型 字典数据 */
    private List<Dict> mTypeDictList;
    /** 就诊人 性别 字典数据 */
    private List<Dict> mSexDictList;
    /** 就诊人 类型 */
    private List<String> mTypeList;
    /** 就诊人 性别 */
    private List<String> mSexList;
    /** 默认选择 该就诊人类型 */
    private int mSelectedTypeIndex = 0;
    /**
     * Server key of the link being edited; only getDataFromIntent fills it, so in add mode it
     * keeps its empty start value and no link key is sent on save.
     */
    private String mPatientLinkFlow = "";
    /** 日期分隔符 */
    private static final String DATE_SEPARATOR = "-";
    /** 监护人姓名 */
    private String mGuardianName;
    /** 监护人身份证 */
    private String mGuardianIdNo;
    /**
     * Held in a field so the close and confirm listeners created with the guardian dialog can
     * dismiss it; each call to showAddGuardianDialog replaces it.
     */
    private BottomDialog mGuardianBottomDialog;

    /**  新增就诊人 */
    public static final int JUMP_FLAG_ADD = 1;
    /**  修改就诊人 */
    public static final int JUMP_FLAG_EDIT = 2;
    /**  查看就诊人详情 */
    public static final int JUMP_FLAG_DETAIL = 3;
    //界面跳转标志
    @IntDef({JUMP_FLAG_ADD, JUMP_FLAG_EDIT, JUMP_FLAG_DETAIL})
    public @interface JumpFlag{}

    /** 界面跳转标志 新增、编辑 */
    private int jumpFlag;
    /** 就诊人 类型 */
    private String mTypeId;
    /** 就诊人 类型 name */
    private String mTypeName;
    /** 就诊人 姓名 */
    private String mPatientName;
    /** 就诊人 性别 */
    private String mPatientSexName;
    /** 就诊人 身份证 */
    private String mIdNo;
    /** 就诊人 电话 */
    private String mPatientPhone;
    /** 就诊人 出生日期 名称 */
    private String mBirthday;
    /** 就诊人信息 key */
    public static final String KEY_PATIENT_LINK_ITEM = "patientLinkItem";
    /** 跳转标志 key */
    public static final String KEY_JUMP_FLAG = "jumpFlag";
    /**
     * Dictionary id of the chosen sex, the value sent on save, set from the intent, the ID-number
     * watcher or the sex dialog.
     */
    private String patientSexId;
    /**
     * Key of the logged-in account's patient, read from AccountManager in initData and sent as the
     * owner of the link.
     */
    private String mPatientFlow;

    /**
     * 新增、编辑就诊人
     * @param context
     * @param jumpFlag 跳转标志
     * @param item 就诊人实体
     *
     */
    public static void start(Context context, int jumpFlag, PatientLink item){
        // Edit and detail modes need the item extra, because getDataFromIntent reads fields of it
        // without a null check.
        Intent intent = new Intent(context, LinkPatientActivity.class);
        intent.putExtra(KEY_JUMP_FLAG, jumpFlag);
        intent.putExtra(KEY_PATIENT_LINK_ITEM, item);
        context.startActivity(intent);
    }

    /**
     * 新增或编辑就诊人
     * @param context
     */
    public static void start(Context context, @JumpFlag int jumpFlag){
        // Puts no item extra, so it suits only JUMP_FLAG_ADD; an edit or detail flag here would
        // make getDataFromIntent read a null link.
        Intent intent = new Intent(context, LinkPatientActivity.class);
        intent.putExtra(KEY_JUMP_FLAG, jumpFlag);
        context.startActivity(intent);
    }

    @Override
    public void initBasePresenter() {
        // Both presenters take this activity as their view, so results return through
        // getDictSuccess and savePatientLinkSuccess.
        mDictInfoPresenter = new DictInfoPresenter(this);
        mPatientLinkPresenter = new PatientLinkPresenter(this);
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        // A missing flag reads as 0, matches no case below, and leaves the form unlocked with no
        // title set; only the dictionary loading still runs.
        jumpFlag = intent.getIntExtra(KEY_JUMP_FLAG, 0);
        switch(jumpFlag) {
            case JUMP_FLAG_ADD :
                mTvTitle.setText(R.string.add_link_patient);
                mBtnSaveLinkPatient.setText("添加并创建健康卡");

                break;
            case JUMP_FLAG_EDIT :
                mTvTitle.setText(R.string.edit_link_patient);
                mBtnSaveLinkPatient.setText("保存并同步健康卡");
                getDataFromIntent(intent);
                // Marks a link whose type id is "Self"; for such a link the phone field is locked
                // further down.
                boolean b = "Self".equals(mTypeId);
                // The name is locked only when the stored link has one, so a link saved without a
                // name can still get one here.
                if (StringUtils.isNotEmpty(mPatientName)) {
                    mEtPatientName.setText(mPatientName);
                    mEtPatientName.setEnabled(false);
                }
                mTvPatientSex.setText(mPatientSexName);
                mTvPatientBirthday.setText(mBirthday);
                mEtPatientIdNo.setText(StringUtils.getMaskedIdNumber(mIdNo));

                // Birthday and sex come from a valid ID number, so when the stored number passes
                // the check those two rows are locked and lose their side icons, but only if a
                // value is present.
                if (IDCardNumUtil.userIdCardNumValidate(mIdNo)) {
                    //判断身份证是否合法 合法直接屏蔽 不能修改
                    if (StringUtils.isNotEmpty(mBirthday)) {
                        clearCompoundDrawables(mTvPatientBirthday);
                        mRlSelectPatientBirthday.setEnabled(false);
                    }
                    if (StringUtils.isNotEmpty(mPatientSexName)) {
                        clearCompoundDrawables(mTvPatientSex);
                        mTvPatientSex.setEnabled(false);
                    }

                    if (IDCardNumUtil.userIdCardNumValidate(mIdNo)) {
                        mEtPatientIdNo.setText(StringUtils.getMaskedIdNumber(mIdNo));
                        mEtPatientIdNo.setEnabled(false);
                    }
                }
                // The link type can never change when editing: its row is disabled and its
                // selector icon removed.
                mTvPatientType.setText(mTypeName);
                mRlSelectPatientType.setEnabled(false);
                clearCompoundDrawables(mTvPatientType);
                mEtPhoneNum.setEnabled(!b);
                mEtPhoneNum.setText(mPatientPhone);

                // The label joins name and ID number with two spaces; when both are blank it is
                // cleared so the save check for a young child still sees it as empty.
                if(StringUtils.isEmpty(mGuardianName)&&StringUtils.isEmpty(mGuardianIdNo)){
                    tvGuardianInfo.setText("");
                }else {
                    tvGuardianInfo.setText(mGuardianName + "  " + mGuardianIdNo);
                }

                break;
            // Detail mode is read-only: every input and selector is disabled, hints are cleared so
            // empty fields stay blank, and the save button is hidden.
            case JUMP_FLAG_DETAIL :
                mTvTitle.setText(R.string.patient_detail);
                getDataFromIntent(intent);
                mEtPatientName.setText(mPatientName);
                mEtPatientName.setHint("");
                mEtPatientName.setEnabled(false);
                mTvPatientSex.setText(mPatientSexName);
                clearCompoundDrawables(mTvPatientSex);
                mTvPatientBirthday.setText(mBirthday);
                mTvPatientBirthday.setHint("");
                clearCompoundDrawables(mTvPatientBirthday);
                mEtPatientIdNo.setText(StringUtils.getMaskedIdNumber(mIdNo));
                mEtPatientIdNo.setEnabled(false);
                mEtPatientIdNo.setHint("");
                mTvPatientType.setText(mTypeName);
                clearCompoundDrawables(mTvPatientType);
                mBtnSaveLinkPatient.setVisibility(View.GONE);
                mRlSelectPatientBirthday.setEnabled(false);
                mRlSelectPatientSex.setEnabled(false);
                mRlSelectPatientType.setEnabled(false);
                mEtPhoneNum.setText(mPatientPhone);
                mEtPhoneNum.setEnabled(false);
                mEtPhoneNum.setHint("");
                clearCompoundDrawables(tvGuardianInfo);
                rlGuardianInfo.setEnabled(false);
                tvGuardianInfo.setHint("");
                // The guardian label here is built even when both parts are blank, giving only the
                // two separating spaces.
                tvGuardianInfo.setText(mGuardianName + "  " + mGuardianIdNo);

                break;
            default : break;
        }

        // The type list is read from the cache only when cached sex data exists; otherwise
        // getDict(0) fetches both, and getDictSuccess rebuilds both lists.
        mSexDictList = DictUtils.getSavedDict(this, "UserSex");
        if (CollectionUtils.isNotEmpty(mSexDictList)) {
            ///将Dict List 转化为 文字List
            resolveUserSexDict();
            mTypeDictList = DictUtils.getSavedDict(this, "PatLinkType");
            ///将Dict List 转化为 文字List
            resolvePatientLinkTypeDict();
        } else {
            //向服务器请求 性别、就诊人类型字典
            mDictInfoPresenter.getDict(0);
        }
    }

    @Override
    public void initView() {

    }

    private void getDataFromIntent(Intent intent) {
        // Each field goes through strSafe before it is stored, so the form setters and save
        // request receive these values instead of the raw link fields.
        final PatientLink link = (PatientLink) intent.getSerializableExtra(KEY_PATIENT_LINK_ITEM);
        mPatientLinkFlow = StringUtils.strSafe(link.getPatientLinkFlow());
        mPatientName = StringUtils.strSafe(link.getName());
        patientSexId = StringUtils.strSafe(link.getSexId());
        mPatientSexName = StringUtils.strSafe(link.getSexName());
        mBirthday = StringUtils.strSafe(link.getBirthday());
        mIdNo = StringUtils.strSafe(link.getIdNo());
        mTypeId = StringUtils.strSafe(link.getLinkTypeId());
        mTypeName = StringUtils.strSafe(link.getLinkTypeName());
        mPatientPhone = StringUtils.strSafe(link.getPhone());
        mGuardianIdNo = StringUtils.strSafe(link.getGuardianIdNo());
        mGuardianName = StringUtils.strSafe(link.getGuardianName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_link_patient;
    }

    /**
     * 页面事件
     */
    @Override
    public void initListener() {
        super.initListener();
        // Each text change validates the whole ID field; a valid number drives the birthday and
        // sex fields, and any other text clears mIdNo so the save click checks the field again.
        mEtPatientIdNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String idNo = s.toString();
                // The check runs on the upper-cased text so a lowercase final x validates. The
                // unmodified text is what gets stored in mIdNo; any other text clears it, so the
                // save checks the field again.
                if (IDCardNumUtil.userIdCardNumValidate(idNo.toUpperCase())) {
                    mIdNo = idNo;
                    // Characters 6 to 13 of the number are passed to DateUtil.formatTime;
                    // showBottomDateDialog later splits mBirthday on "-" into year, month and day
                    // parts.
                    mBirthday = DateUtil.getInstance().formatTime(idNo.substring(6,14));
                    mTvPatientBirthday.setText(mBirthday);
                    // The sex is filled in only once the sex dictionary has loaded, as the sex
                    // dialog needs it too.
                    if (CollectionUtils.isNotEmpty(mSexDictList)) {
                        // A result of 1 from isSex is shown as 男 and any other value as 女; the
                        // name is then looked up in mSexList, so it must match one of the
                        // dictionary names.
                        int sex = IDCardNumUtil.isSex(idNo);
                        mPatientSexName = sex == 1 ? "男" : "女";
                        // mSexList is built in the same order as mSexDictList, so the index of the
                        // name in one list gives the matching Dict in the other.
                        patientSexId = mSexDictList.get(mSexList.indexOf(mPatientSexName)).getDictId();
                        mTvPatientSex.setText(mPatientSexName);
                    }
                } else {
                    mIdNo = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The what argument is not used; the server list holds both dictionaries. The sex entries are
     * saved to the cache under "UserSex", while the "PatLinkType" entries are only filtered from
     * this response, not saved here.
     */
    @Override
    public void getDictSuccess(List<Dict> dictList, int what) {
        ///将Dict List 保存到缓存中
        mSexDictList = DictUtils.saveAndGetDict(this, dictList, "UserSex");
        ///将Dict List 转化为 文字List
        resolveUserSexDict();
        ///重新解析就诊人类型
        mTypeDictList = DictUtils.filterDict(dictList, "PatLinkType");
        resolvePatientLinkTypeDict();
    }

    /**
     * 将就诊人类型Dict List 转化为 文字List
     */
    private void resolvePatientLinkTypeDict() {
        // Builds a name list parallel to mTypeDictList, so a picker index selects the same
        // position in both lists.
        mTypeList = new ArrayList<>();
        // The index is reset first, so a type id with no match in the dictionary leaves the picker
        // on its first entry.
        mSelectedTypeIndex = 0;
        for (int i = 0; i < mTypeDictList.size(); i++) {
            Dict dict = mTypeDictList.get(i);
            mTypeList.add(dict.getDictName());
            // Records the position of the current link type so the picker opens on it; if ids
            // repeat, the last match wins.
            if (StringUtils.equals(dict.getDictId(), mTypeId)) {
                mSelectedTypeIndex = i;
            }
        }
    }

    /**
     * 将性别Dict List 转化为 文字List
     */
    private void resolveUserSexDict() {
        // Names are added in dictionary order, which keeps the index lookups in the sex dialog and
        // the ID watcher aligned with mSexDictList.
        mSexList = new ArrayList<>();
        for (Dict dict : mSexDictList) {
            mSexList.add(dict.getDictName());
        }
    }

    @Override
    public void judgePatientLinkInfoSuccess(boolean success) {

    }

    /**
     * 选择性别
     */
    private void showBottomSexDialog() {

        // Without the sex dictionary a chosen name could not be turned into a dict id, so the
        // dialog is not shown.
        if (CollectionUtils.isEmpty(mSexDictList)) {
            //若性别字典为空 则返回
            return ;
        }
        View dialogView = View.inflate(this, R.layout.view_dialog_select_sex, null);
        RadioGroup radioGroup = dialogView.findViewById(R.id.rg_sex_choose);
        RadioButton rbtn_man = dialogView.findViewById(R.id.rbtn_man);
        RadioButton rbtn_woman = dialogView.findViewById(R.id.rbtn_woman);
        // Only a current value equal to the woman string checks that button; any other value,
        // including an empty one, checks man.
        if (getString(R.string.woman).equals(mPatientSexName)) {
            rbtn_woman.setChecked(true);
        } else {
            rbtn_man.setChecked(true);
        }
        new AlertDialog.Builder(this)
                .setTitle("选择性别")
                .setView(dialogView)
                .setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name comes from the string resources and is then looked up in
                        // mSexList, so the resource strings must match the dictionary names.
                        switch (radioGroup. getCheckedRadioButtonId()) {
                            case R.id.rbtn_woman:
                                mPatientSexName = getString(R.string.woman);
                                break;
                            case R.id.rbtn_man:
                                mPatientSexName = getString(R.string.man);
                                break;
                            default:
                                break;
                        }
                        mTvPatientSex.setText(mPatientSexName);
                        // indexOf returns the position in the name list, which equals the position
                        // of the same Dict in mSexDictList.
                        int dictIndex = mSexList.indexOf(mPatientSexName);
                        patientSexId = mSexDictList.get(dictIndex).getDictId();

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * 选择就诊人类型
     */
    private void showBottomTypeDialog(int selectItemIndex) {
        // An empty type dictionary would leave the picker with nothing to offer, so it is not
        // shown.
        if (CollectionUtils.isEmpty(mTypeDictList)) {
            return ;
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                mSelectedTypeIndex = options1;
                // Only the first picker column is used; its index points into both mTypeList and
                // mTypeDictList, and the id chosen here is what savePatientLink sends.
                Dict dict = mTypeDictList.get(mSelectedTypeIndex);
                mTypeName = dict.getDictName();
                mTypeId = dict.getDictId();
                mTvPatientType.setText(mTypeName);
            }
        }).setSubmitColor(ResUtils.getColor(R.color.colorPrimary))
                .setCancelColor(ResUtils.getColor(R.color.colorPrimary))
                .build();
        // The picker shows the parallel name list, and selectItemIndex, taken from
        // mSelectedTypeIndex, sets the row it opens on.
        pickerView.setPicker(mTypeList);
        pickerView.setSelectOptions(selectItemIndex);
        pickerView.show();
    }

    /**
     * 选择出生日期
     */
    private void showBottomDateDialog() {
        int year;
        int month;
        int day;
        // With no birthday yet, the picker opens on today's date.
        if (StringUtils.isEmpty(mBirthday)) {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH); //从0开始计数
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // A stored birthday is split on "-" into year, month and day; a month part of 03
            // becomes Calendar month 2, because the picker counts months from 0.
            String[] split = mBirthday.split(DATE_SEPARATOR);
            year = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]) - 1;
            day = Integer.valueOf(split[2]);
        }
        LogUtils.d(TAG, "showBottomDateDialog: mBirthday " + mBirthday		+ " "+ year + " "+ month+ " "+ day);
        // The dialog is shown under the tag "date_dialog", the same text as DIALOG_TAG, which
        // onDateSet checks before it accepts a date.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, year, month, day);
        datePickerDialog.show(getFragmentManager(), "date_dialog");
    }

    /**
     * Tag that onDateSet compares with the dialog's tag to ignore date callbacks from other
     * dialogs.
     */
    private static final String DIALOG_TAG = "date_dialog";

    /**
     * 选择出生日期回调
     * @param view
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Dates from a dialog without the expected tag are ignored.
        if (StringUtils.equals(view.getTag(), DIALOG_TAG)) {
            Calendar chooseDate = Calendar.getInstance(Locale.getDefault());
            chooseDate.set(year, monthOfYear, dayOfMonth);
            // A birthday after the current moment is refused with a toast and leaves mBirthday
            // unchanged.
            if (chooseDate.after(Calendar.getInstance())) {
                toast("请选择之前的日期");
                return ;
            }
            // Formats the date as yyyy-MM-dd with a 1-based, zero-padded month, the form
            // showBottomDateDialog splits again when reopening.
            mBirthday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(chooseDate.getTime());
            LogUtils.d(TAG, "onDateSet: mBirthday " + mBirthday);
            mTvPatientBirthday.setText(mBirthday);
        }
    }

    @Override
    public void savePatientLinkSuccess(PatientLink link) {
        // Checks the type id held by this screen, not the one in the returned link; for a "Self"
        // link the account's cached name, birthday and sex id are updated and event 65282 is
        // posted.
        if ("Self".equals(mTypeId)) {
            AccountManager.getInstance().savePatientName(this, StringUtils.strSafe(link.getName()));
            AccountManager.getInstance().saveBirthDay(this, StringUtils.strSafe(link.getBirthday()));
            AccountManager.getInstance().savePatientSexId(this, StringUtils.strSafe(link.getSexId()));
            // Event 65289 carries the saved link on every successful save, and the screen then
            // closes.
            EventBusUtils.sendEvent(new BaseEvent<>(65282));
        }
        //刷新就诊人列表
        EventBusUtils.sendEvent(new BaseEvent<>(65289, link));
        finish();
    }

    @Override
    public void delPatientLinkSuccess() {

    }

    @Override
    public void getPatientLinkListSuccess(List<PatientLink> linkList) {

    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void showErrorPage() {
    }

    @Override
    public void showEmptyPage() {
    }

    @Override
    public void showNetWorkErrorPage() {
    }

    @Override
    public void showSucessPage() {
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void showProgress(String msg) {
        // The msg argument is ignored; the loading dialog always gets an empty text.
        showLoadingDialog("");
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    /**
     * The numeric ids in the annotation bind clicks to this method; the switch dispatches on the
     * clicked view's id, and ids with no case do nothing.
     */
    @OnClick({2131296581, 2131296588, 2131297019, 2131297016, 2131297015, 2131297017, 2131296387, 2131296988})
    public void onViewClicked(View view) {
        // The three selector rows hide the soft keyboard first so the dialog or picker is not
        // covered.
        switch (view.getId()) {
            case R.id.rl_select_patient_sex:
                hideSoftKeyboard();
                //选择就诊人性别
                showBottomSexDialog();
                break;
            case R.id.rl_select_patient_birthday:
                hideSoftKeyboard();
                //选择就诊人出生日期
                showBottomDateDialog();
                break;
            case R.id.rl_select_patient_type:
                hideSoftKeyboard();
                //选择就诊人类型
                showBottomTypeDialog(mSelectedTypeIndex);
                break;
            case R.id.ibtn_left:
                //关闭当前界面
                finish();
                break;
            case R.id.btn_save_link_patient:
                //保存就诊人信息
                final String patientName = StringUtils.getEditText(mEtPatientName);
                // Checks run in form order and stop at the first failure with its toast, so one
                // click reports at most one problem.
                if (StringUtils.isEmpty(patientName)) {
                    toast(getString(R.string.user_name_can_not_empty));
                    return ;
                }

                // The ID field is read only when mIdNo is still empty. In edit mode the field
                // shows a masked number, so the full stored ID is sent unless the user edits it.
                // A valid number in the field was already copied by the text watcher.
                if (StringUtils.isEmpty(mIdNo)) {
                    final String idNo = StringUtils.getEditText(mEtPatientIdNo);
                    if (StringUtils.isEmpty(idNo)) {
                        toast("请输入身份证号");
                        return;
                    }
                    if (!IDCardNumUtil.userIdCardNumValidate(idNo.toUpperCase())) {
                        toast("请填写真实就诊信息");
                        return ;
                    }
                    mIdNo = idNo;
                }

                // The sex and birthday checks read the displayed text, but the request sends
                // patientSexId and the birthday text read here.
                String patientSex = StringUtils.getTextView(mTvPatientSex);
                if (StringUtils.isEmpty(patientSex)) {
                    toast(getString(R.string.sex_can_not_empty));
                    return ;
                }
                final String patientBirthday = StringUtils.getTextView(mTvPatientBirthday);
                if (StringUtils.isEmpty(patientBirthday)) {
                    toast(getString(R.string.birthday_can_not_empty));
                    return ;
                }
                final String patientPhone = StringUtils.getEditText(mEtPhoneNum);
                if (StringUtils.isEmpty(patientPhone)) {
                    toast(getString(R.string.phone_hint));
                    return ;
                }
                if (!ValidateUtils.isMobile(patientPhone)) {
                    toast(getString(R.string.phone_num_not_correct));
                    return ;
                }

                // The age comes from the displayed birthday; at 6 or under a guardian is required,
                // so an age of 6 needs one and an age of 7 does not.
                int age = IDCardNumUtil.getAgeByDateString(patientBirthday);
                String guardianInfo = StringUtils.getTextView(tvGuardianInfo);
                boolean isMinor = age <= 6;//是否小于等于6婴幼儿
                if(isMinor&&StringUtils.isEmpty(guardianInfo)){
                    toast("请填写监护人信息");
                    return;
                }

                // Fields are copied in one request; the presenter reports back through
                // savePatientLinkSuccess, and showProgress and dismissProgress show and hide the
                // loading dialog.
                SavePatientLinkReqParam linkReqParam = new SavePatientLinkReqParam();
                linkReqParam.setPatientFlow(mPatientFlow);
                // Only a stored link key is sent, which sets the request apart from one for a new
                // link.
                if (StringUtils.isNotEmpty(mPatientLinkFlow)) {
                    linkReqParam.setPatientLinkFlow(mPatientLinkFlow);
                }
                linkReqParam.setName(patientName);
                linkReqParam.setBirthday(patientBirthday);
                linkReqParam.setSexId(patientSexId);
                linkReqParam.setLinkTypeId(mTypeId);
                linkReqParam.setIdNo(mIdNo);
                linkReqParam.setPhone(patientPhone);
                linkReqParam.setGuardianIdNo(mGuardianIdNo);
                linkReqParam.setGuardianName(mGuardianName);
                // The guardian fields are sent as held, so when no guardian was entered they carry
                // whatever the intent or the dialog left in them.
                mPatientLinkPresenter.savePatientLink(linkReqParam);
                break;
            case R.id.rl_guardian_info://新增/编辑 监护人信息
                showAddGuardianDialog();
                break;
        }
    }

    /**
     * 清除四周的图片
     * @param tvPatientSex
     */
    private void clearCompoundDrawables(TextView tvPatientSex) {
        // Removes the drawables on all four sides of the view, so it no longer shows an icon for a
        // row that can't be chosen.
        tvPatientSex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Padding values are in pixels, so the 16 on the right is not scaled for screen density.
        tvPatientSex.setPadding(0, 0, 16, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter created in initBasePresenter gets unDisposable on teardown; the null
        // checks cover a teardown that happens before they were made.
        if (mDictInfoPresenter != null) {
            mDictInfoPresenter.unDisposable();
        }
        if (mPatientLinkPresenter != null) {
            mPatientLinkPresenter.unDisposable();
        }
    }

    /**
     * 若是监护人信息，编辑状态
     *
     */
    private void showAddGuardianDialog(){

        View contentView = View.inflate(this, R.layout.view_dialog_add_guardian, null);
        // A new dialog and content view are made for each open, so text typed into one that was
        // closed without confirming is lost.
        mGuardianBottomDialog = new BottomDialog(this, contentView);
        EditText etName = contentView.findViewById(R.id.et_name);
        EditText etIdNo = contentView.findViewById(R.id.et_id_no);
        ImageView closeIv = contentView.findViewById(R.id.close_dialog_iv);
        Button btnOk = contentView.findViewById(R.id.btn_ok);

        // Closing drops the typed values; the guardian fields change only through the confirm
        // button.
        closeIv.setOnClickListener(v -> mGuardianBottomDialog.dismiss());

        //载入原有相关监护人信息
        if(StringUtils.isNotEmpty(mGuardianName)){
            etName.setText(mGuardianName);
        }
        if(StringUtils.isNotEmpty(mGuardianIdNo)){
            etIdNo.setText(mGuardianIdNo);
        }

        // Confirm checks the name, then the ID, then its validity, stopping at the first failure,
        // before anything on the screen is updated.
        btnOk.setOnClickListener(v -> {

            String name = StringUtils.getEditText(etName);
            String idNo = StringUtils.getEditText(etIdNo);

            if (StringUtils.isEmpty(name)) {
                toast("监护人姓名不能为空");
                return;
            }
            if (StringUtils.isEmpty(idNo)) {
                toast("监护人身份证号不能为空");
                return;
            }

            // Unlike the patient number, the guardian number is checked as typed, without
            // upper-casing it first.
            if(!IDCardNumUtil.userIdCardNumValidate(idNo)){
                toast("请填写真实监护人信息");
                return;
            }
            //更新页面
            this.mGuardianName = name;
            // Stores both parts for the save request and updates the label, which the save check
            // reads to decide if a guardian is present.
            this.mGuardianIdNo = idNo;
            tvGuardianInfo.setText(name + "  " + idNo);
            //关闭dialog
            mGuardianBottomDialog.dismiss();
        });

        mGuardianBottomDialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the time spent setting up the screen is
        // recorded too.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for monitoring, then leaves handling to the base class.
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
        // Each lifecycle override reports its step to the monitoring library around the super call
        // and changes no behavior of the screen.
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
