/*
 * Lets the user view and edit the patient profile, then save it. PersonInfoPresenter loads the
 * profile, and getPersonInfoSuccess fills the form and attaches the edit watchers. Any edit,
 * picker use or new avatar shows the save button. Sex names come from the "UserSex" dictionary,
 * saved locally or fetched on demand; the birthday comes from a date picker or is derived from a
 * typed ID number. A picked photo is compressed, shown and uploaded at once, and only its returned
 * name is kept. Saving validates the form, sends the unmasked ID, chosen sex id and image name,
 * stores the returned patient, posts an event and closes.
 */
package com.galnelor.fnc.ui.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.retrofit.UploadWrapper;
import com.galnelor.fnc.entity.request.PersonInfoParam;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.entity.response.PersonalCenter;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.interfaces.contract.DictInfoContract;
import com.galnelor.fnc.interfaces.contract.PersonInfoContract;
import com.galnelor.fnc.interfaces.contract.UpLoadImgContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.PhotoManager;
import com.galnelor.fnc.presenter.DictInfoPresenter;
import com.galnelor.fnc.presenter.PersonInfoPresenter;
import com.galnelor.fnc.presenter.UpLoadImgPresenter;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.DictUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.IDCardNumUtil;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

/**
 * This activity is the view for three presenters and the date picker's listener, so every callback
 * below lands here and updates widgets or fields directly.
 */
public class PersonInfoActivity extends BaseActivity implements PersonInfoContract.View,
        DictInfoContract.View, DatePickerDialog.OnDateSetListener, UpLoadImgContract.View {

    /**
     * Log tag built from the simple class name with a "TAG" prefix, used by the LogUtils.d calls.
     */
    private static final String TAG = "TAG" + PersonInfoActivity.class.getSimpleName();
    /**
     * Public trace unit for the NBS instrumentation; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.ibtn_left)
    ImageButton mIbtnLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton mIbtnRight;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.et_person_name)
    EditText mEtPersonName;
    @BindView(R.id.tv_cardid)
    TextView mTvCardid;
    @BindView(R.id.et_person_id)
    EditText mEtPersonId;
    @BindView(R.id.btn_person_save)
    Button mBtnPersonSave;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_person_phone)
    TextView mTvPersonPhone;
    @BindView(R.id.tv_person_sex)
    TextView mTvPersonSex;
    @BindView(R.id.tv_person_birthday)
    TextView mTvPersonBirthday;
    private PhotoManager mPhotoManager;
    // 头像本地路径
    private String mCompressorFile;
    /**
     * Birthday text. The date picker sets it in yyyy-MM-dd form, and it can also come from the
     * server or an ID number; showBottomDateDialog splits it on DATE_SEPARATOR into three numbers.
     */
    private String mBirthday;
    /**
     * Tag given to the date picker; onDateSet ignores callbacks from a picker without it.
     */
    private static final String DIALOG_TAG = "date_dialog";
    private static final String DATE_SEPARATOR = "-";
    /**
     * Set true by any edit of the ID field, and set false when a valid server number is shown or a
     * changed number passes validation on save.
     */
    private boolean mIsIdCardNumChanged = false;
    /**
     * Unmasked ID number that is sent on save; the field may show a masked form, so its text is
     * used only after the user changes it.
     */
    private String mIdNo;
    // 性别对应的集合
    private List<String> mSexList;
    /**
     * Sex dictionary entries; mSexList holds their names in the same order, so an index in one
     * list selects the entry in the other.
     */
    private List<Dict> mSexDictList;
    private String mSexName;
    /**
     * Image name from the last successful upload, sent as imgName on save; null until an upload
     * succeeds.
     */
    private String mPatientAvatarName;
    /**
     * Patient identifier from AccountManager, used to load, upload and save.
     */
    private String mPatientFlow;
    /**
     * Avatar URL, first from AccountManager and then replaced by the server value; when empty, the
     * avatar is chosen by sex name.
     */
    private String mPatientImgUrl;
    /**
     * Dictionary id of the chosen sex; set only when the sex dialog is confirmed, and sent as-is
     * on save.
     */
    private String mSexId;
    private DictInfoPresenter mDictInfoPresenter;
    private PersonInfoPresenter mPersonInfoPresenter;
    private UpLoadImgPresenter mUpLoadImgPresenter;
    /**
     * Flag from the launching intent, -1 when absent.
     */
    private int mJumpFlag;
    /**
     * 跳转标记 key
     */
    private static final String KEY_JUMP_FLAG = "jumpFlag";

    /**
     * Launches this screen; pass JUMP_FLAG_COMPLETE to show a toast asking the user to complete
     * the profile.
     */
    public static void start(Context mContext, int jumpFlag) {
        Intent intent = new Intent(mContext, PersonInfoActivity.class);
        intent.putExtra(KEY_JUMP_FLAG, jumpFlag);
        mContext.startActivity(intent);
    }

    public static final int  JUMP_FLAG_COMPLETE = 1;//完善个人信息

    /**
     * Handles results of the camera and gallery intents started in showSelectPhotoDialog; both
     * turn the picture into a compressed local file path limited by the given maximum size.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // Request code of the gallery intent; the chosen image arrives as the result's
                // data URI.
                case 65281:
                    mCompressorFile = mPhotoManager.getCompressorGalleryFilePathWithMaxSize(this, data.getData(), 5242880);
                    break;
                // Request code of the camera intent; the picture is read from the photo manager's
                // camera file path, so the result data is not used.
                case 65282:
                    mCompressorFile = mPhotoManager.getCompressorFilePathWithMaxSize(this, mPhotoManager.getCameraFilePath(), 5242880);
                    break;
                // Any other code leaves mCompressorFile unchanged, so the steps below act on the
                // previous path.
                default:
                    break;
            }
            LogUtils.d(TAG, "onActivityResult: " + mCompressorFile);

            // An empty path ends with a toast; nothing is shown or uploaded and the save button
            // stays as it was.
            if (StringUtils.isEmpty(mCompressorFile)) {
                toast("获取图片出错");
            } else {
                // 显示本地路径图片
                ImageLoadUtils.loadRoundImage(this, mCompressorFile, mIvAvatar, R.mipmap.img_avatar_def);
                // 开始上传头像
                MultipartBody.Part body = UploadWrapper.uploadFilePart("img", mCompressorFile);
                // 上传头像
                mUpLoadImgPresenter.uploadImg("Avatar", mPatientFlow, body);
                // 显示保存按钮
                mBtnPersonSave.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initBasePresenter() {
        // Each presenter gets this activity as its view.
        mPersonInfoPresenter = new PersonInfoPresenter(this);
        mDictInfoPresenter = new DictInfoPresenter(this);
        mUpLoadImgPresenter = new UpLoadImgPresenter(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.personal_info);
    }

    /**
     * Reads the jump flag and account values, requests the profile, and prepares the photo manager
     * and sex names. If no sex dictionary is saved locally, the names are built later in
     * getDictSuccess.
     */
    @Override
    public void initData() {
        // 获取跳转标记
        mJumpFlag  = getIntent().getIntExtra(KEY_JUMP_FLAG,-1);
        if (mJumpFlag  == JUMP_FLAG_COMPLETE){
            toast("请完善个人资料");
        }
        mPatientImgUrl = AccountManager.getInstance().getPatientImgUrl(this);
        // 获取用户id
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        // 获取个人信息
        mPersonInfoPresenter.getPersonInfo(mPatientFlow);

        // Both photo intents come from this manager, so it must exist before the avatar dialog is
        // used.
        mPhotoManager = new PhotoManager(new File(Environment.getExternalStorageDirectory(), "cache_photo"));

        // 获取本地性别字典
        mSexDictList = DictUtils.getSavedDict(this, "UserSex");
        // 非空 拿到性别列表
        if (CollectionUtils.isNotEmpty(mSexDictList)) {
            resolveUserSexDict();
        }
    }

    @Override
    public void initListener() {
        // 重试事件
        mSll.setonErrorRefreshListener(new StateLinearLayout.onErrorRefreshListener() {
            // The state layout's error page retries the same profile request.
            @Override
            public void onErrorRefresh() {
                // 重新获取数据
                mPersonInfoPresenter.getPersonInfo(mPatientFlow);
            }
        });
    }

    /**
     * Fills the form from the server profile. The two text watchers are added only after the
     * fields are set, so loading the name and masked ID neither shows the save button nor marks
     * the ID as changed.
     */
    @Override
    public void getPersonInfoSuccess(PersonalCenter entity) {
        Patient patientInfo = entity.getPatientInfo();
        // 姓名
        mEtPersonName.setText(StringUtils.strSafe(patientInfo.getPatientName()));
        // strSafe guards each value from the profile before it reaches the views and fields.
        mBirthday = StringUtils.strSafe(patientInfo.getBirthday());
        mTvPersonBirthday.setText(mBirthday);
        // 身份证号
        mIdNo = StringUtils.strSafe(patientInfo.getPatientIdCard());
        // Only a present, valid number is masked and locked. Otherwise the field is left editable
        // and untouched, and the user must enter a number before saving.
        if (StringUtils.isNotEmpty(mIdNo) && IDCardNumUtil.userIdCardNumValidate(mIdNo)) {
            // 展现需要 遮盖处理过的 展示
            mEtPersonId.setText(StringUtils.getMaskedIdNumber(mIdNo));
            mEtPersonId.setEnabled(false);
            mIsIdCardNumChanged = false;
        }
        // 姓名变化监听
        mEtPersonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any name edit reveals the save button.
                mBtnPersonSave.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 身份证监听
        mEtPersonId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 填写之后就变化了数据
                mIsIdCardNumChanged = true;
                mBtnPersonSave.setVisibility(View.VISIBLE);
                String idCardNum = s.toString();
                // 校验
                if (IDCardNumUtil.userIdCardNumValidate(idCardNum.toUpperCase()) &&
                        StringUtils.isEmpty(StringUtils.getTextView(mTvPersonBirthday))) {
                    // This runs only when the typed number validates and no birthday is shown yet,
                    // so an existing birthday is never overwritten. The eight characters at
                    // indexes 6 to 13 are treated as the birth date; for example "19900315" taken
                    // from those positions is passed to formatTime.
                    mBirthday = DateUtil.getInstance().formatTime(idCardNum.substring(6, 14));
                    mTvPersonBirthday.setText(mBirthday);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 手机号 写死的 只能遮挡显示
        mTvPersonPhone.setText(StringUtils.getMaskedPhoneNumber(patientInfo.getPatientPhone()));
        // 性别 这里可以判断获取文字显示
        mSexName = StringUtils.strSafe(patientInfo.getPatientSexName());
        mTvPersonSex.setText(mSexName);
        // The AccountManager URL is replaced by the server value here, even when that value is
        // empty.
        mPatientImgUrl = patientInfo.getPatientImgUrl();
        // With no avatar URL, the picture follows the sex name: woman, man, or the default image
        // for any other value.
        if (TextUtils.isEmpty(mPatientImgUrl)) {
            if (getString(R.string.woman).equals(mSexName)) {
                mIvAvatar.setImageResource(R.mipmap.img_user_woman);
            } else if (getString(R.string.man).equals(mSexName)) {
                mIvAvatar.setImageResource(R.mipmap.img_user_man);
            } else {
                mIvAvatar.setImageResource(R.mipmap.img_avatar_def);
            }
        } else {
            ImageLoadUtils.loadRoundImage(this, mPatientImgUrl, mIvAvatar, R.mipmap.img_avatar_def);
        }
    }

    /**
     * Stores the returned patient in AccountManager and posts event code 65282 before the screen
     * closes.
     */
    @Override
    public void savePersonInfoSuccess(Patient entity) {
        // 保存用户信息 写入账户管理
        AccountManager.getInstance().saveUserInfo(this, entity);
        // 发送刷新通知
        EventBusUtils.sendEvent(new BaseEvent<>(65282));
        // 关闭页面
        finish();
    }

    @Override
    public void uploadImgSuccess(UploadImgEntity entity) {
        // Only the name is kept; the avatar view already shows the local file, and nothing is
        // saved until the save button is pressed.
        mPatientAvatarName = entity.getImgName();
    }

    @Override
    public void refreshComplete() {// 个人中心刷新完成
    }

    /**
     * Reached after the sex row triggered a fetch. Saves the list under "UserSex", rebuilds the
     * names and opens the dialog the click asked for.
     */
    @Override
    public void getDictSuccess(List<Dict> dictList, int dictType) {
        // 这里获取数据之后更新数据 重新生成性别列表
        mSexDictList = DictUtils.saveAndGetDict(this, dictList, "UserSex");
        // 拿到性别列表
        resolveUserSexDict();
        // 显示
        showBottomSexDialog();
    }

    /**
     * Rebuilds mSexList from mSexDictList in order, which keeps both lists index-aligned for the
     * lookup in the sex dialog.
     */
    private void resolveUserSexDict() {
        mSexList = new ArrayList<>();
        for (Dict dict : mSexDictList) {
            mSexList.add(dict.getDictName());
        }
    }

    @Override
    public void uploadImgFail() {
        // 头像上传失败: the observer has shown the error; the avatar shown before the pick comes back.
        if (TextUtils.isEmpty(mPatientImgUrl)) {
            if (getString(R.string.woman).equals(mSexName)) {
                mIvAvatar.setImageResource(R.mipmap.img_user_woman);
            } else if (getString(R.string.man).equals(mSexName)) {
                mIvAvatar.setImageResource(R.mipmap.img_user_man);
            } else {
                mIvAvatar.setImageResource(R.mipmap.img_avatar_def);
            }
        } else {
            ImageLoadUtils.loadRoundImage(this, mPatientImgUrl, mIvAvatar, R.mipmap.img_avatar_def);
        }
    }

    @Override
    public void showProgress(String message) {
        // The loading dialog is driven by the presenters through these two callbacks.
        showLoadingDialog(message);
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showSucessPage() {
        // Page states are shown on the StateLinearLayout; its error page retries through the
        // listener set in initListener.
        mSll.showSuccess();
    }

    @Override
    public void showLoadingPage() {
        mSll.showLoading();
    }

    @Override
    public void showEmptyPage() {
        mSll.showEmpty();
    }

    @Override
    public void showErrorPage() {
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        mSll.showNoNetwork();
    }

    @OnClick({R.id.ibtn_left, R.id.iv_avatar, R.id.rl_person_belong, R.id.btn_person_save, R.id.rl_person_sex, R.id.rl_person_birth_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.iv_avatar:
                showSelectPhotoDialog();
                break;
            // The belong row is bound but has no action.
            case R.id.rl_person_belong:
                break;
            case R.id.btn_person_save:
                // 保存个人信息
                // 姓名
                String personName = StringUtils.getEditText(mEtPersonName);
                if (StringUtils.isEmpty(personName)) {
                    toast(getString(R.string.user_name_can_not_empty));
                    return;
                }
                // 校验生日
                String personBirthDay = StringUtils.getTextView(mTvPersonBirthday);
                if (StringUtils.isEmpty(personBirthDay)) {
                    toast(getString(R.string.birthday_can_not_empty));
                    return;
                }
                // 校验性别
                String personSex = StringUtils.getTextView(mTvPersonSex);
                if (StringUtils.isEmpty(personSex)) {
                    toast(getString(R.string.sex_can_not_empty));
                    return;
                }
                //  身份证号码
                String idNumber = StringUtils.getEditText(mEtPersonId);
                // An empty ID field also clears mIdNo, so a previously loaded number is not kept
                // for later saves.
                if (StringUtils.isEmpty(idNumber)){
                    mIdNo = "";
                    toast("请输入身份证号");
                    return;
                }
                // When the ID is unchanged, mIdNo from the server is sent instead of the masked
                // field text. When it changed, the uppercased number must validate and then
                // becomes mIdNo.
                if (mIsIdCardNumChanged) {
                    // 校验身份证号
                    if (!IDCardNumUtil.userIdCardNumValidate(idNumber.toUpperCase())){
                        toast(getString(R.string.id_card_num_not_correct));
                        return;
                    }
                    mIdNo = idNumber.toUpperCase();
                    mIsIdCardNumChanged = false;
                }
                // mSexId and mPatientAvatarName are sent as they stand, including null when the
                // sex dialog was never confirmed or nothing was uploaded.
                PersonInfoParam personInfoParam = new PersonInfoParam();
                personInfoParam.setPatientFlow(mPatientFlow);
                personInfoParam.setPatientName(personName);
                personInfoParam.setBirthday(personBirthDay);
                personInfoParam.setPatientSexId(mSexId);
                personInfoParam.setPatientIdCard(mIdNo);
                personInfoParam.setImgName(mPatientAvatarName);
                mPersonInfoPresenter.savePersonInfo(personInfoParam);
                break;
            case R.id.rl_person_sex:
                // 性别选择
                if (CollectionUtils.isEmpty(mSexDictList)) {
                    mDictInfoPresenter.getDict(0);
                } else {
                    showBottomSexDialog();
                }
                mBtnPersonSave.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_person_birth_day:
                // 弹出日期选择
                showBottomDateDialog();
                mBtnPersonSave.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Offers camera or gallery. Each option first requests its permission, then starts its intent
     * with the request code that onActivityResult checks.
     */
    private void showSelectPhotoDialog() {
        View contentView = View.inflate(this, R.layout.view_dialog_select_photo, null);
        TextView tvTakePoto = contentView.findViewById(R.id.tv_take_photo);
        TextView tvGallery = contentView.findViewById(R.id.tv_gallery);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final AlertDialog dialog = builder.setView(contentView).show();

        // 拍照
        tvTakePoto.setOnClickListener(v -> {
            // Any exception while building or starting the camera intent becomes a toast, and
            // finally dismisses the dialog in both cases.
            requestUploadPhotoByTakePhotoPermission((deniedPermissions, grantedPermissions) -> {
                try {
                    Intent intentPhoto = mPhotoManager.getTakePhotoIntent();
                    startActivityForResult(intentPhoto, 65282);
                } catch (Exception e) {
                    toast("获取照片文件异常");
                    e.printStackTrace();
                } finally {
                    dialog.dismiss();
                }
            });
        });
        // 本地图片
        tvGallery.setOnClickListener(v -> {
            // The gallery path has no try/catch; the dialog is dismissed after the intent starts.
            requestUploadPhotoByGalleryPermission((deniedPermissions, grantedPermissions) -> {
                Intent intentSysLocalImage = mPhotoManager.getSystemGalleryIntent();
                startActivityForResult(intentSysLocalImage, 65281);
                dialog.dismiss();
            });
        });
    }

    private void showBottomSexDialog() {
        View contentView = View.inflate(this, R.layout.view_dialog_select_sex, null);
        RadioGroup radioGroup = contentView.findViewById(R.id.rg_sex_choose);
        RadioButton rbtnMan = contentView.findViewById(R.id.rbtn_man);
        RadioButton rbtnWoman = contentView.findViewById(R.id.rbtn_woman);
        // 设置当前选择
        if (getString(R.string.woman).equals(mSexName)) {
            rbtnWoman.setChecked(true);
        } else {
            rbtnMan.setChecked(true);
        }
        // 确定
        DialogInterface.OnClickListener onConfirmClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An unknown checked id leaves mSexName unchanged.
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                switch (checkedRadioButtonId) {
                    case R.id.rbtn_man:
                        mSexName = getString(R.string.man);
                        break;
                    case R.id.rbtn_woman:
                        mSexName = getString(R.string.woman);
                        break;
                    default:
                        break;
                }
                mTvPersonSex.setText(mSexName);
                // The chosen name's index in mSexList selects the Dict in mSexDictList. For
                // example, if mSexList is [A, B] and B is chosen, index 1 gives the second entry's
                // id.
                mSexId = mSexDictList.get(mSexList.indexOf(mSexName)).getDictId();
            }
        };
        // 取消
        DialogInterface.OnClickListener onCancelClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };

        new AlertDialog.Builder(this)
                .setTitle("选择性别")
                .setView(contentView)
                .setPositiveButton(R.string.str_confirm, onConfirmClickListener)
                .setNegativeButton(R.string.cancel, onCancelClickListener)
                .show();
    }

    private void showBottomDateDialog() {
        int year, month, day;
        // 默认就是当前时间
        if (StringUtils.isEmpty(mBirthday)) {
            Calendar curCalendar = Calendar.getInstance(Locale.getDefault());
            year = curCalendar.get(Calendar.YEAR);
            month = curCalendar.get(Calendar.MONTH);
            day = curCalendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // 已经选择之后 显示所选
            String[] birthDayArr = mBirthday.split(DATE_SEPARATOR);
            year = Integer.valueOf(birthDayArr[0]);
            month = Integer.valueOf(birthDayArr[1]) - 1;
            day = Integer.valueOf(birthDayArr[2]);
        }
        LogUtils.d(TAG, "showBottomDateDialog: mBirthday " + mBirthday + " " + year + " " + month + " " + day);
        // 底部弹窗
        DatePickerDialog.newInstance(this, year, month, day).show(getFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Only callbacks from the picker shown with DIALOG_TAG are handled.
        if (StringUtils.equals(view.getTag(), DIALOG_TAG)) {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // set keeps the current time of day, so picking today stays within now and passes. A
            // future date shows a toast and keeps the old birthday.
            calendar.set(year, monthOfYear, dayOfMonth);
            if (calendar.after(Calendar.getInstance())) {
                toast("请选择之前的日期");
                return;
            }
            // The zero-based month is formatted back as one-based, for example (1990, 2, 15)
            // becomes "1990-03-15".
            mBirthday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
            LogUtils.d(TAG, "onDateSet: mBirthday " + mBirthday);
            mTvPersonBirthday.setText(mBirthday);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the three presenters created in initBasePresenter.
        mPersonInfoPresenter.detach();
        mDictInfoPresenter.detach();
        mUpLoadImgPresenter.detach();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super so the trace covers the base class's creation work; the
        // other lifecycle overrides wrap super in the same way.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
        // The state monitor is told about the start before super runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super runs, mirroring onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
