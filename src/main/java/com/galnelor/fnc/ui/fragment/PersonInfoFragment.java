/*
 * Shows and edits the logged-in patient's profile: name, birthday, sex, ID card number, a masked
 * phone number and the avatar. showData loads the record through PersonalInfoPresenter, and its
 * personalInfoView callbacks then fill the views, finish the save, or show a new avatar.
 * DictInfoPresenter supplies the sex options for a bottom picker. The avatar flow runs from a
 * bottom sheet to the camera or gallery, then through onActivityResult, EXIF rotation and a system
 * crop, and ends in an upload whose answer arrives as result type 10. Fields such as imgPath,
 * imgUri, smallFilePath, sexId and phoneNo carry state between these asynchronous steps.
 */
package com.galnelor.fnc.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.PersonInfoParam;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.PatientInfo;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.contract.DictInfoContract;
import com.galnelor.fnc.interfaces.contract.PersonalInfoContract;
import com.galnelor.fnc.presenter.DictInfoPresenter;
import com.galnelor.fnc.presenter.PersonalInfoPresenter;
import com.galnelor.fnc.base.retrofit.UploadWrapper;
import com.galnelor.fnc.ui.base.BaseFragment;
import com.galnelor.fnc.ui.my.PersonDataActivity;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.DictUtils;
import com.galnelor.fnc.util.IDCardNumUtil;
import com.galnelor.fnc.util.ImageFactory;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.MiPicUtil;
import com.galnelor.fnc.util.MyFileUtil;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.view.GlideRoundTransform;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人信息
 */
public class PersonInfoFragment extends BaseFragment {

    @Bind(R.id.avatar_iv)
    ImageView avatarIv;
    @Bind(R.id.select_avatar_iv)
    ImageView selectAvatarIv;
    @Bind(R.id.person_name_et)
    EditText personNameEt;
    @Bind(R.id.person_birthday_tv)
    TextView personBirthdayTv;
    @Bind(R.id.person_sex_tv)
    TextView personSexTv;
    @Bind(R.id.person_id_et)
    EditText personIdEt;
    @Bind(R.id.person_phone_et)
    TextView personPhoneEt;
    @Bind(R.id.person_save_tv)
    TextView personSaveTv;
    @Bind(R.id.person_id_rl)
    RelativeLayout personIdRl;
    @Bind(R.id.person_name_rl)
    RelativeLayout personNameRl;
    @Bind(R.id.person_sex_rl)
    RelativeLayout personSexRl;

    /**
     * Created lazily in showData and released in onDestroyView.
     */
    private PersonalInfoPresenter personalInfoPresenter;
    /**
     * Holds the full phone number from the server. The text view shows a masked copy, and saving
     * sends this value instead.
     */
    private String phoneNo;
    /**
     * Avatar URL read from preferences in showData. While it is empty, the avatar shows a default
     * image chosen by sex.
     */
    private String patientImgUrl;
    private String sexName;
    /**
     * Set only when the user picks an entry in the sex picker. A save without a pick sends
     * whatever value is here, which may be null.
     */
    private String sexId;
    /**
     * Read from the "jumpFlag" argument. When it is "2", the result code is not set after a save.
     */
    private String jumpFlag;
    private DictInfoPresenter dictInfoPresenter;
    /**
     * dictLists holds the display names and dictListd the Dict entries, index for index, so a
     * picker position can index either list.
     */
    private List<String> dictLists;
    private List<Dict> dictListd;
    private int selectedSexIndex = 0;
    private DialogPlus selectBottomSexDialogPlus;
    private TimePickerView pvTime;
    private String birthday;
    private String idCardNum;
    private DialogPlus dialogPlus;

    /**
     * imgUri and imgPath are set by getPhotoFromCamera or the gallery handler, and the later
     * result handling and crop use them.
     */
    private Uri imgUri;
    private String imgPath;
    /**
     * Output file of the crop. Request 275 uploads it, and result type 10 shows it in the avatar.
     */
    private String smallFilePath;

    private PersonalInfoContract.View personalInfoView = new PersonalInfoContract.View() {

        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        // resultType picks the call that finished: 1 loads the profile, 2 saves it, 10 uploads the
        // avatar. Each case casts t to the type its request returns.
        @Override
        public <T> void getDataSuccess(T t, int resultType) {
            switch (resultType) {
                case 1://患者信息
                    PatientInfo patientInfo = (PatientInfo) t;
                    // Example for the masking below: "13812345678" displays as "138****5678",
                    // while a six-character number displays unchanged.
                    phoneNo = patientInfo.getPatientPhone();
                    personNameEt.setText(patientInfo.getPatientName() == null ? "" : patientInfo.getPatientName());
                    personBirthdayTv.setText(patientInfo.getBirthday() == null ? "" : patientInfo.getBirthday());
                    personSexTv.setText(patientInfo.getSexName() == null ? "" : patientInfo.getSexName());
                    personIdEt.setText(patientInfo.getIdNo() == null ? "" : patientInfo.getIdNo());
                    // In a phone number of at least 7 characters, characters 4 to 7 are shown as
                    // "****". A shorter number is shown as it is.
                    personPhoneEt.setText(phoneNo == null ? "" : (phoneNo.length() < 7 ? phoneNo : phoneNo.substring(0, 3) + "****" + phoneNo.substring(7)));
                    // sexName is kept so the picker preselection in getDictSuccess and the default
                    // avatar can be compared against it later.
                    sexName = patientInfo.getSexName() == null ? "" : patientInfo.getSexName();
                    // An uploaded avatar URL wins over the default. Otherwise the default matches
                    // the woman or man string, and any other value falls back to the neutral head.
                    if (TextUtils.isEmpty(patientImgUrl)) {
                        if (getString(R.string.woman).equals(sexName)) {
                            avatarIv.setImageResource(R.mipmap.img_avatar_w);
                        } else {
                            if (getString(R.string.man).equals(sexName)) {
                                avatarIv.setImageResource(R.mipmap.img_avatar_m);
                            } else {
                                avatarIv.setImageResource(R.mipmap.img_head);
                            }
                        }
                    } else {
                        // The 360 passed to GlideRoundTransform is its rounding value. The same
                        // placeholder and error image as the neutral default are used.
                        Glide.with(getActivity()).load(patientImgUrl).placeholder(R.mipmap.img_head).error(R.mipmap.img_head).transform(new GlideRoundTransform(getActivity(), 360)).into(avatarIv);
                    }
                    break;
                case 2://保存信息
                    // Result code 290 with an empty intent tells the calling activity the profile
                    // changed, except when the fragment was opened with jumpFlag "2".
                    if (!"2".equals(jumpFlag)) {
                        getActivity().setResult(290, new Intent());
                    }
                    // This casts the host to PersonDataActivity, so the fragment only works inside
                    // that activity. When its isUpload flag is set, the pager moves to page 1 and
                    // the flag is cleared before the activity finishes.
                    if (((PersonDataActivity)getActivity()).isUpload){
                        ((PersonDataActivity)getActivity()).personalVp.setCurrentItem(1);
                        ((PersonDataActivity)getActivity()).isUpload = false;
                    }
                    // Name, birthday and sex are cached in preferences from the views' current
                    // text, which matches what was just sent to the server.
                    PreferenceUtil.getInstance().setPatientName(getActivity(), personNameEt.getText().toString());
                    PreferenceUtil.getInstance().setBirthday(getActivity(), personBirthdayTv.getText().toString());
                    PreferenceUtil.getInstance().setSexName(getActivity(), personSexTv.getText().toString());
                    getActivity().finish();
                    break;
                case 10://上传头像
                    UploadImgEntity uploadImgEntity = (UploadImgEntity) t;
                    PreferenceUtil.getInstance().setAvatar(getActivity(), uploadImgEntity.getPatientImgUrl());
                    // Shows the local cropped file rather than the returned URL, so the image
                    // appears without a second download.
                    Glide.with(getActivity()).load(smallFilePath).placeholder(R.mipmap.img_head).error(R.mipmap.img_head).transform(new GlideRoundTransform(getActivity(), 360)).into(avatarIv);
                    break;
            }
        }
    };

    private DictInfoContract.View dictInfoView = new DictInfoContract.View() {

        @Override
        public void dismissProgress() {
            hideLoadingDialog();
        }

        @Override
        public void showProgress(String msg) {
            showLoadingDialog();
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
        public void getDictSuccess(List<Dict> dictList, int type) {
            // The dictionary answer holds every type; the sex picker takes the UserSex entries.
            String dictTypeId = "UserSex";
            // dictList is replaced by the filtered list, and dictListd then shares that same list,
            // so both lists stay index-aligned with dictLists.
            dictList = DictUtils.filterDict(dictList, dictTypeId);
            dictLists = new ArrayList<String>();
            dictListd = new ArrayList<Dict>();
            dictListd = dictList;
            for (Dict dict : dictList) {
                dictLists.add(dict.getDictName());
            }
            if ("UserSex".equals(dictTypeId)) {
                // The preselected index is set from the name, not looked up in dictLists: woman
                // gives 1, and anything else, including an empty name, gives 0.
                if (getString(R.string.woman).equals(sexName)) {
                    selectedSexIndex = 1;
                } else {
                    selectedSexIndex = 0;
                }
                showBottomSexDialog(selectedSexIndex);
            }
        }
    };

    /**
     * Runs on the looper of the thread that created the fragment. It turns the picked image Uri
     * into a file path, fixes rotation, and starts the crop. Any exception is printed and the crop
     * is not started.
     */
    private Handler dealPicHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                Uri imageUri = (Uri) msg.obj;
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // The path is first read from the MediaStore DATA column of the picked Uri. If the
                // query gives no cursor, MiPicUtil.getPath resolves it instead.
                Cursor cursor = getActivity().getContentResolver().query(imageUri, filePathColumn, null, null, null);
                if (cursor != null) {
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imgPath = cursor.getString(columnIndex);
                    } finally {
                        cursor.close();
                    }
                } else {
                    imgPath = MiPicUtil.getPath(mContext, imageUri);
                }
                rotateImageIdNeed(imgPath);
                // The path is turned back into a content Uri for the crop intent, after
                // rotateImageIdNeed may have rewritten the file.
                startPhotoZoom(MyFileUtil.getImageContentUri(getActivity(), new File(imgPath)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 reloads the profile only on success and while the user is still logged in.
        // Other request codes fall through to the switch below.
        if (2 == requestCode) {
            if (Activity.RESULT_OK == resultCode && PreferenceUtil.getInstance().getLoginStatus(getActivity())) {
                showData();
            }
        }
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 273: // 调用照相机返回
                    // Camera result: imgPath and imgUri were set in getPhotoFromCamera before the
                    // camera started. A file of length 0 means the camera has not finished writing
                    // it yet.
                    addPicToAlbum();
                    File tempFile = new File(imgPath);
                    long fileLength = tempFile.length();
                    LogUtils.d("Photo File Length:", String.valueOf(fileLength));
                    if (fileLength > 0) {
                        rotateImageIdNeed(imgPath);
                        startPhotoZoom(imgUri);
                    } else {
                        LogUtils.d("Photo File Not Saved Yet!");
                        // 每隔2秒检查一次照片是否已写入，最多检查到第3次
                        long startTime = Calendar.getInstance().getTimeInMillis();
                        int i = 1;
                        // Trace: the length is read again once more than 2000, 4000 and 6000 ms
                        // have passed. After the third read i is 4, so the loop ends even if the
                        // file is still empty. The loop keeps running on this thread the whole
                        // time.
                        while (fileLength == 0){
                            long endTime = Calendar.getInstance().getTimeInMillis();
                            if (endTime-startTime > i*2000) {
                                i++;
                                fileLength = tempFile.length();
                                if (fileLength > 0){
                                    break;
                                }
                                if(i > 3){
                                    break;
                                }
                            }
                        }
                        // If the photo never appeared, nothing happens and no crop starts.
                        if (fileLength > 0) {
                            rotateImageIdNeed(imgPath);
                            startPhotoZoom(imgUri);
                        }
                    }
                    break;
                case 274: //调用相册返回
                    if (data != null) {
                        // Gallery result: the picked Uri goes to dealPicHandler as msg.obj instead
                        // of being handled inline.
                        Message msg = new Message();
                        msg.obj = data.getData();
                        dealPicHandler.sendMessage(msg);
                    }
                    break;
                case 275:
                    //裁剪完成后上传头像
                    if (data != null) {
                        // The crop result uploads smallFilePath under the part name
                        // "patientHeadImg" for the patient flow id in preferences. The answer
                        // comes back as result type 10.
                        personalInfoPresenter.uploadPatImg(PreferenceUtil.getInstance().getPatientFlow(getActivity()), UploadWrapper.uploadFilePart("patientHeadImg", smallFilePath));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_person_info;
    }

    @Override
    public void initView() {
        showData();
    }

    /**
     * Called from initView and again after request 2 succeeds. The presenters are created only
     * once, so a reload reuses them. The profile request answers through getDataSuccess type 1.
     */
    private void showData() {
        patientImgUrl = PreferenceUtil.getInstance().getAvatar(getActivity());
        Bundle b = getArguments();
        if (b != null) {
            jumpFlag = b.getString("jumpFlag");
        }
        if (personalInfoPresenter == null) {
            personalInfoPresenter = new PersonalInfoPresenter(personalInfoView);
        }
        if (dictInfoPresenter == null) {
            dictInfoPresenter = new DictInfoPresenter(dictInfoView);
        }
        personalInfoPresenter.getPersonInfo(PreferenceUtil.getInstance().getPatientFlow(getActivity()));
    }

    @Override
    public void bindEvent() {
        // The fragment is the shared click listener, and onClick sorts the clicks by view id.
        avatarIv.setOnClickListener(this);
        personBirthdayTv.setOnClickListener(this);
        personSexRl.setOnClickListener(this);
        personSexTv.setOnClickListener(this);
        personSaveTv.setOnClickListener(this);
        personIdRl.setOnClickListener(this);
        personIdEt.setOnClickListener(this);
        personNameRl.setOnClickListener(this);
        personNameEt.setOnClickListener(this);

        //身份证输入框监听事件
        personIdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On every edit, a number that passes IDCardNumUtil has characters 6 to 13 read as
                // its birth date. For example, "19900101" at those positions is passed to
                // formatTime.
                idCardNum = personIdEt.getText().toString();
                if (IDCardNumUtil.userIdCardNumValidate(idCardNum.toUpperCase())) {
                    birthday = DateUtil.getInstance().formatTime(idCardNum.substring(6, 14));
                    //生日栏为空时
                    if (TextUtils.isEmpty(personBirthdayTv.getText())) {
                        personBirthdayTv.setText(birthday);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar_iv:
                showBottomDialog();
                break;
            case R.id.person_name_rl:
                // Tapping the row focuses the name field and opens the soft keyboard. The same
                // steps follow for the ID row below.
                personNameEt.setFocusable(true);
                personNameEt.setFocusableInTouchMode(true);
                personNameEt.requestFocus();
                personNameEt.requestFocusFromTouch();
                InputMethodManager inputManager = (InputMethodManager) personNameEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(personNameEt, 0);
                break;
            case R.id.person_name_et:
                personSaveTv.setVisibility(View.VISIBLE);
                break;
            case R.id.person_birthday_tv:
                hideSoftKeyboard();
                showBottomDateDialog();
                personSaveTv.setVisibility(View.VISIBLE);
                break;
            case R.id.person_sex_rl:
            case R.id.person_sex_tv:
                // The dictionary request answers in getDictSuccess, which opens the sex picker.
                // The picker only appears after that reply.
                dictInfoPresenter.getDict(0);
                personSaveTv.setVisibility(View.VISIBLE);
                break;
            case R.id.person_id_rl:
                personIdEt.setFocusable(true);
                personIdEt.setFocusableInTouchMode(true);
                personIdEt.requestFocus();
                personIdEt.requestFocusFromTouch();
                InputMethodManager imputManager = (InputMethodManager) personIdEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imputManager.showSoftInput(personIdEt, 0);
                break;
            case R.id.person_id_et:
                personSaveTv.setVisibility(View.VISIBLE);
                break;
            case R.id.person_save_tv:
                // Checks run in order: name, birthday and sex must be non-blank after trimming.
                // The ID number may be empty, but when given it must pass IDCardNumUtil. The first
                // failure shows its toast and stops the save.
                if (TextUtils.isEmpty(personNameEt.getText().toString().trim())) {
                    showToast(getString(R.string.user_name_can_not_empty));
                    break;
                }
                if (TextUtils.isEmpty(personBirthdayTv.getText().toString().trim())) {
                    showToast(getString(R.string.birthday_can_not_empty));
                    break;
                }
                if (TextUtils.isEmpty(personSexTv.getText().toString().trim())) {
                    showToast(getString(R.string.sex_can_not_empty));
                    break;
                }
                idCardNum = personIdEt.getText().toString();
                if (!TextUtils.isEmpty(idCardNum)) {
                    if (!IDCardNumUtil.userIdCardNumValidate(idCardNum.toUpperCase())) {
                        showToast(getString(R.string.id_card_num_not_correct));
                        break;
                    }
                }
                // The request takes the unmasked phoneNo and sexId, not the text shown in those
                // views. The save answers in getDataSuccess type 2.
                PersonInfoParam personInfoParam = new PersonInfoParam();
                personInfoParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(getActivity()));
                personInfoParam.setPatientName(personNameEt.getText().toString());
                personInfoParam.setBirthday(personBirthdayTv.getText().toString());
                personInfoParam.setPatientSexId(sexId);
                personInfoParam.setPatientIdCard(personIdEt.getText().toString());
                personInfoParam.setPatientPhone(phoneNo);
                personalInfoPresenter.savePersonInfo(personInfoParam);
                break;
            default:
                break;
        }
    }

    /**
     * 底部弹出选择头像框
     */
    private void showBottomDialog() {
        // The bottom sheet offers camera, gallery and cancel. dialogPlus is kept in a field so
        // getPhotoFromCamera and getPhotoFromAlbum can dismiss it.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chat_select_pic, null);
        dialogPlus = DialogPlus.newDialog(getActivity()).setContentHolder(new ViewHolder(view)).setGravity(Gravity.BOTTOM).create();
        TextView photographTv = (TextView) view.findViewById(R.id.photograph_tv);
        TextView fromAlbumSelectPhotoTv = (TextView) view.findViewById(R.id.from_album_select_tv);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);

        photographTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera is refused while FusionField.isTreatingVideo is set.
                if (FusionField.isTreatingVideo) {
                    showToast(getString(R.string.current_is_inquiring_can_not_photo_from_camera));
                } else {
                    //检测是否有相机权限
                    if (AndPermission.hasPermission(getActivity(), Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //去拍照
                        getPhotoFromCamera();
                    } else {//没有权限，申请权限
                        // Asks for camera and write-storage access with request code 100. The
                        // answer reaches getCameraYes or getCamreaNo through
                        // onRequestPermissionsResult.
                        AndPermission.with(getActivity())
                                .requestCode(100)
                                .permission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                                    }
                                }).send();
                    }
                }
            }
        });

        fromAlbumSelectPhotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否有文件读写权限
                if (AndPermission.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    getPhotoFromAlbum();
                } else {
                    //申请权限
                    if (Build.VERSION.SDK_INT >= 16) {
                        // If write-storage access is missing, read access is requested under code
                        // 200 from the fragment. This only happens on API 16 and above; below
                        // that, the tap does nothing.
                        AndPermission.with(PersonInfoFragment.this)
                                .requestCode(200)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                                    }
                                }).send();
                    }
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

    private void getPhotoFromCamera() {
        dialogPlus.dismiss();
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The camera writes into this new file. imgPath and imgUri must be stored before starting,
        // because the result handler for request 273 reads them.
        File imgFile = MyFileUtil.getInstance().createImgFile();
        imgPath = imgFile.getAbsolutePath();
        imgUri = MyFileUtil.getImageContentUri(getActivity(), imgFile);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(openCameraIntent, 273);
    }

    //从相册获取图片
    private void getPhotoFromAlbum() {
        dialogPlus.dismiss();
        Intent pictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pictureIntent.setType("image/*");
        startActivityForResult(pictureIntent, 274);
    }

    //将照片加入系统相册
    private void addPicToAlbum() {
        // Broadcasts a media scan for imgUri so the new photo becomes visible to other apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imgUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to AndPermission, which calls the @PermissionYes or @PermissionNo
        // method whose code matches, 100 or 200.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(100)
    private void getCameraYes(List<String> grantedPermissions) {
        //去拍照
        getPhotoFromCamera();
    }

    @PermissionNo(100)
    private void getCamreaNo(List<String> deniedPermissions) {
        showToast(getString(R.string.reject_permission));
        //申请中断，是否权限被拒，
        if (AndPermission.hasAlwaysDeniedPermission(PersonInfoFragment.this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(PersonInfoFragment.this, 0).show();
        }
    }

    @PermissionYes(200)
    private void getReadYes(List<String> grantedPermissions) {
        //去相册选图
        getPhotoFromAlbum();
    }

    @PermissionNo(200)
    private void getReadNo(List<String> deniedPermissions) {
        showToast(getString(R.string.reject_permission));
        //申请中断，是否权限被拒，
        if (AndPermission.hasAlwaysDeniedPermission(PersonInfoFragment.this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(PersonInfoFragment.this, 0).show();
        }
    }

    //判断是否需要旋转
    private void rotateImageIdNeed(String imgPath) {
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            int result = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            int degree = 0;
            switch (result) {
                case 3:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case 8:
                    degree = 270;
                    break;
            }
            if (degree != 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // First pass reads only the size. Example: 4000x3000 gives be = (int)(4000/360) +
                // 1 = 12. A square image matches neither branch, so it keeps be = 1 and is decoded
                // at full size.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgPath, options);
                float hh = 360.0F;
                float ww = hh;
                int w = options.outWidth;
                int h = options.outHeight;
                int be = 1;
                if (w > h && w > ww) {
                    be = (int) (w / ww);
                    be++;
                } else if (h > w && h > hh) {
                    be = (int) (h / hh);
                    be++;
                }
                if (be <= 0)
                    be = 1;
                options.inSampleSize = be;
                options.inJustDecodeBounds = false;
                Bitmap bitmap1 = BitmapFactory.decodeFile(imgPath, options);
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                // Rotates the sampled bitmap and passes it to ImageFactory.saveImage with the
                // original path. The camera or gallery file is replaced by a smaller, upright
                // copy.
                Bitmap resizedBitmap = Bitmap.createBitmap(bitmap1, 0, 0,
                        bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
                ImageFactory.saveImage(resizedBitmap, imgPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri uri
     */
    private void startPhotoZoom(Uri uri) {
        // Asks the system crop activity for a 1:1 crop of 800x800. The output goes to a new file
        // whose path is kept in smallFilePath for the upload under request 275.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 800);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        //裁剪图片存
        File imgFile = MyFileUtil.getInstance().createImgFile();
        smallFilePath = imgFile.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(smallFilePath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 275);
    }

    /**
     * 底部弹出选择性别框
     */
    private void showBottomSexDialog(int opt) {
        OptionsPickerView optionsPickerView = new OptionsPickerView(getActivity());
        // The picker shows dictLists, so getDictSuccess must have filled it before this call. opt
        // sets the row that starts selected.
        optionsPickerView.setPicker(dictLists);
        optionsPickerView.setCyclic(false, false, false);
        optionsPickerView.setCancelable(true);
        optionsPickerView.setSelectOptions(opt);
        optionsPickerView.show();
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                selectedSexIndex = options1;
                // The chosen position indexes dictListd, the list aligned with dictLists, to get
                // both the display name and the id that the save sends.
                Dict dict = dictListd.get(options1);
                sexName = dict.getDictName();
                // The default avatar follows the new sex only while no uploaded avatar URL exists.
                if (TextUtils.isEmpty(patientImgUrl)) {
                    if (getString(R.string.woman).equals(sexName)) {
                        avatarIv.setImageResource(R.mipmap.img_avatar_w);
                    } else {
                        if (getString(R.string.man).equals(sexName)) {
                            avatarIv.setImageResource(R.mipmap.img_avatar_m);
                        } else {
                            avatarIv.setImageResource(R.mipmap.img_head);
                        }
                    }
                }
                sexId = dict.getDictId();
                personSexTv.setText(sexName);
            }
        });
    }

    /**
     * 底部弹出选择生日日期框
     */
    private void showBottomDateDialog() {
        birthday = personBirthdayTv.getText().toString();
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Example: if the current year is Y, the picker allows years Y−100 through Y. It starts at
        // the shown birthday when one is set, otherwise at today.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR));
        if (TextUtils.isEmpty(birthday)) {
            pvTime.setTime(new Date());
        } else {
            pvTime.setTime(DateUtil.getInstance().getDate(birthday));
        }
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is formatted back through DateUtil, the same helper used to
                // parse the field's text when the picker opens.
                personBirthdayTv.setText(DateUtil.getInstance().getDate(date));
            }
        });
        pvTime.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters are released before ButterKnife clears the views, so no pending callback
        // writes to fields that are being set to null.
        if (personalInfoPresenter != null) {
            personalInfoPresenter.unsubscribe();
        }
        if (dictInfoPresenter != null) {
            dictInfoPresenter.detach();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated root through the generated ViewBinder. This
        // must happen before bindEvent or initView use those fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
