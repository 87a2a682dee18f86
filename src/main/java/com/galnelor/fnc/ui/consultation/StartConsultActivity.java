/*
 * Screen where a patient writes a condition description, attaches photos and submits a
 * consultation, either to a given doctor, as an addition to an existing question, or as a free
 * consultation to a chosen department. Intent extras choose the mode in initView, and initData
 * loads the patient id and requests the department list. Photos come from the camera (request 273)
 * or the gallery (274); large ones are rescaled, then uploaded through ConsultationPresenter. Each
 * successful upload appends the local path to photoList and the server's name to imgNames.
 * Submitting sends the text, department and image names with addQuestion, and every presenter
 * result returns to startConsultationView keyed by a type number, which either closes the screen
 * or opens the payment screen (request 18).
 */
package com.galnelor.fnc.ui.consultation;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.ConsultationParam;
import com.galnelor.fnc.entity.response.Department;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.entity.response.QuestionEntity;
import com.galnelor.fnc.entity.response.QuestionFlow;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.interfaces.contract.ConsultationContract;
import com.galnelor.fnc.presenter.ConsultationPresenter;
import com.galnelor.fnc.base.retrofit.UploadWrapper;
import com.galnelor.fnc.ui.adapter.BaseRecylerAdapter;
import com.galnelor.fnc.ui.adapter.UploadPicMrAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.ui.pay.ConsultPayActivity;
import com.galnelor.fnc.util.ImageFactory;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.MiPicUtil;
import com.galnelor.fnc.util.MyFileUtil;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.view.TitleLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description: 发起会诊
 */
public class StartConsultActivity extends BaseActivity {

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.condition_sketch_tv)
    EditText conditionSketchTv;
    @Bind(R.id.mr_pic_rl)
    MyRecyclerView mrPicRl;
    @Bind(R.id.add_pic_ll)
    public LinearLayout addPicLl;
    @Bind(R.id.start_consult_tv)
    TextView startConsultTv;
    @Bind(R.id.num_tv)
    TextView numTv;
    @Bind(R.id.inquiry_dept_tv)
    TextView inquiryDeptTv;
    @Bind(R.id.select_dept_rl)
    RelativeLayout selectDeptRl;

    /**
     * Created by whichever of initData, upLoadImg or the submit click runs first. All three pass
     * startConsultationView, so every result lands in one callback.
     */
    private ConsultationPresenter consultationPresenter;
    private LinearLayoutManager layoutManager;
    private UploadPicMrAdapter uploadPicMrAdapter;
    /**
     * Holds whichever bottom dialog was opened last, either the photo-source picker or the delete
     * dialog. getPhotoFromCamera and getPhotoFromAlbum dismiss it, so they expect the picker to be
     * the one stored.
     */
    private DialogPlus dialogPlus;
    /**
     * photoList and imgNames stay index-aligned: both grow on a successful upload and shrink at
     * the same position on delete. Entry i of imgNames is therefore the server name of the photo
     * shown at i.
     */
    private List<String> photoList;                                //图片列表
    private List<String> imgNames;                                 //图片名列表
    /**
     * imgUri and imgPath are set by getPhotoFromCamera before the camera starts and are read back
     * in onActivityResult. The gallery path lookup also overwrites imgPath, and getDataSuccess
     * adds its current value to photoList.
     */
    private Uri imgUri;
    private String imgPath;
    /**
     * Latest text of the description box, refreshed on every change and read again at submit.
     */
    private String cc;
    private String patientFlow;                                   //患者标示
    private String deptFlow;                                      //科室标示
    private String doctorFlow;
    private String deptName;
    /**
     * departmentStrList stays null until the department list arrives as result type 1, and the
     * picker click checks it for that reason. Both lists are in the same order, so a picker index
     * selects the matching Department.
     */
    private List<Department> departmentList;
    private List<String> departmentStrList;
    /**
     * Department picked in the dialog, null until a pick is made. Once set, its flow replaces any
     * deptFlow passed in the intent when the question is submitted.
     */
    private Department department;
    /**
     * Row the picker opens on; it starts at 0, the first department.
     */
    private int selectedDeptIndex = 0;
    private String questionFlow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 273 is the camera capture started in getPhotoFromCamera, which also set
        // imgPath and imgUri; a cancelled capture is ignored. The camera may return before the
        // file is written, so the length is re-read after about 2, 4 and 6 seconds. After the
        // third re-read the wait ends. Only a non-empty file is uploaded; an empty or absent file
        // is dropped after the wait.
        if (273 == requestCode && RESULT_OK == resultCode) {
            // The media scanner is notified before the size check, so the photo is announced even
            // if it is later dropped as empty.
            addPicToAlbum();
            File tempFile = new File(imgPath);
            long fileSize = tempFile.length();
            LogUtils.d("Photo File Length:", String.valueOf(fileSize));
            if (fileSize <= 0){
                LogUtils.d("Photo File Not Saved Yet!");
                long upLoadPhotoTime = Calendar.getInstance().getTimeInMillis();
                int tryTime = 1;
                // Counter trace: tryTime starts at 1 and the first re-read waits for more than
                // 2000 ms. Each re-read raises tryTime by one and moves the next threshold up by
                // 2000 ms. After the read that makes tryTime 4, the check 4 > 3 ends the loop.
                while (fileSize == 0) {
                    long nowTime = Calendar.getInstance().getTimeInMillis();
                    if (nowTime - upLoadPhotoTime > tryTime * 2000) {
                        tryTime++;
                        fileSize = tempFile.length();
                        if (fileSize > 0){
                            break;
                        }
                        if (tryTime > 3){
                            break;
                        }
                    }
                }
                if (fileSize > 0){
                    upLoadImg(imgPath);
                }
            }else {
                upLoadImg(imgPath);
            }
        }
        // The gallery result's content Uri is handed to dealPicHandler, which resolves it to a
        // path and uploads it. The result code is not checked; a null data intent is skipped.
        if (274 == requestCode){
            if(data != null){
                Message message = new Message();
                message.obj = data.getData();
                dealPicHandler.sendMessage(message);
            }
        }
        // Returning from ConsultPayActivity closes this screen whatever result code the pay screen
        // set.
        if (18 == requestCode) {
            // 支付
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up each id in it.
        setContentView(R.layout.activity_start_consult);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // The base class handles the event first. This screen closes only on code 65286 when the
        // LoginStatus it carries has type 2.
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 65286:
                LoginStatus loginStatusTemp = (LoginStatus) event.getData();
                if (loginStatusTemp.getType() == 2) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Extras choose one of three modes, checked in order. A doctorFlow means a question to
        // that doctor; otherwise a questionFlow means an addition to that question; otherwise it
        // is a free consultation that shows the department row and, when deptFlow was passed,
        // prefills it with deptName. The right button and the message icon are hidden in every
        // mode.
        Intent intent = getIntent();
        if (intent != null){
            doctorFlow = intent.getStringExtra("doctorFlow");//接收医生标识
            deptFlow = intent.getStringExtra("deptFlow");
            deptName = intent.getStringExtra("deptName");
            questionFlow = intent.getStringExtra("questionFlow");
            if (doctorFlow != null){
                selectDeptRl.setVisibility(View.GONE);
                titleLayout.setTextValue(getString(R.string.question_consult));
                titleLayout.setViewVisible(titleLayout.getRightButton(), false);
                titleLayout.setViewVisible(titleLayout.getMessageIv(), false);
            } else if (questionFlow != null){
                selectDeptRl.setVisibility(View.GONE);
                titleLayout.setTextValue(getString(R.string.add_consult));
                titleLayout.setViewVisible(titleLayout.getRightButton(), false);
                titleLayout.setViewVisible(titleLayout.getMessageIv(), false);
            }else {
                selectDeptRl.setVisibility(View.VISIBLE);
                titleLayout.setTextValue(getString(R.string.free_consultation));
                titleLayout.setViewVisible(titleLayout.getRightButton(), false);
                titleLayout.setViewVisible(titleLayout.getMessageIv(), false);
                if (deptFlow != null) {
                    inquiryDeptTv.setText(deptName);
                }
            }
        }

        // The lists are created here, so the upload and picker callbacks depend on initView having
        // run.
        photoList = new ArrayList<>();
        departmentList = new ArrayList<>();
        imgNames = new ArrayList<>();
        // Photos are laid out in a grid of four columns.
        layoutManager = new GridLayoutManager(this, 4);
        uploadPicMrAdapter = new UploadPicMrAdapter(this);
        mrPicRl.setLayoutManager(layoutManager);
        mrPicRl.setAdapter(uploadPicMrAdapter);
        mrPicRl.addItemDecoration(new SpaceItemDecoration(0, 10, 10, 0));
        mrPicRl.setHasFixedSize(true);

        uploadPicMrAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // While fewer than four photos are held, the last visible cell is treated as the
                // add cell and tapping it opens the source picker. With four photos, or on any
                // other cell, a tap offers to delete that position. Example with two photos and
                // last visible position 2: tapping 2 opens the picker, and tapping 1 offers to
                // delete entry 1.
                if (position == layoutManager.findLastVisibleItemPosition()){
                    if (photoList.size() != 4){
                        showBottomDialog();
                    }else {
                        //删除
                        showDeleteDialog(position);
                    }
                }else {
                   //删除
                    showDeleteDialog(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The patient id read here is sent with every request on this screen. The department list
        // it requests comes back as result type 1.
        patientFlow = PreferenceUtil.getInstance().getPatientFlow(this);
        if (consultationPresenter == null){
            consultationPresenter = new ConsultationPresenter(startConsultationView);
        }
        consultationPresenter.getDeptList(patientFlow);
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
        selectDeptRl.setOnClickListener(this);
        startConsultTv.setOnClickListener(this);
        conditionSketchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cc = conditionSketchTv.getText().toString();
                // Shows the current length against 300; for example, 12 typed characters give
                // 12/300. Only the counter is updated, and the text itself is not shortened here.
                numTv.setText(cc.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.title_right_layout:
                skipActivity(MessageCenterActivity.class);
                break;
            case R.id.select_dept_rl:
                // The picker opens once the department list has arrived.
                if (departmentStrList != null){
                    if (department != null){
                        // Re-derives the index from the chosen Department so the picker reopens on
                        // it. indexOf compares entries with Department's equals.
                        selectedDeptIndex = departmentList.indexOf(department);
                    }
                    showBottomDeptDialog(selectedDeptIndex);
                }
                break;
            case R.id.start_consult_tv:
                // A department picked in the dialog replaces the deptFlow that came with the
                // intent.
                if (department != null){
                    deptFlow = department.getDeptFlow();
                }
                cc = conditionSketchTv.getText().toString();
                    // deptName is required only in free-consultation mode, when neither doctorFlow
                    // nor questionFlow came with the intent. It is filled either from the intent
                    // extra or by the picker. Example: with no extras and nothing picked, only the
                    // toast appears and no request is sent.
                    if (doctorFlow == null && questionFlow == null && TextUtils.isEmpty(deptName)){
                        showToast("科室不能为空");
                    }else {
                        ConsultationParam consultationParam = new ConsultationParam();
                        consultationParam.setPatientFlow(patientFlow);
                        consultationParam.setDeptFlow(deptFlow);
                        consultationParam.setDoctorFlow(doctorFlow);
                        consultationParam.setQuestionFlow(questionFlow);
                        consultationParam.setDetailContent(cc);
                        // imgNames holds the names returned by the uploads, not local paths. The
                        // answer to addQuestion arrives as result type 2.
                        consultationParam.setImgNames(imgNames);
                        if (consultationPresenter == null){
                            consultationPresenter = new ConsultationPresenter(startConsultationView);
                        }
                        consultationPresenter.addQuestion(consultationParam);
                    }
                break;
        }
    }

    /**
     * 底部弹出框
     */
    private void showBottomDialog(){
        // A new dialog is built on every call and replaces the one previously stored in
        // dialogPlus.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View inflatView = layoutInflater.inflate(R.layout.chat_select_pic, null);
        dialogPlus = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(inflatView)).setGravity(Gravity.BOTTOM).create();
        TextView photographTv = (TextView) inflatView.findViewById(R.id.photograph_tv);
        TextView fromAlbumSelectPhotoTv = (TextView) inflatView.findViewById(R.id.from_album_select_tv);
        Button cancelBtn = (Button) inflatView.findViewById(R.id.cancel_btn);

        photographTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. When either is
                // missing, both are requested under code 100, and getCameraYes goes on to the
                // camera once they are granted.
                if (AndPermission.hasPermission(StartConsultActivity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    getPhotoFromCamera();
                }else {
                    AndPermission.with(StartConsultActivity.this)
                            .requestCode(100)
                            .permission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                    AndPermission.rationaleDialog(StartConsultActivity.this, rationale).show();
                                }
                            }).send();
                }

            }
        });

        fromAlbumSelectPhotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the write permission is missing, READ_EXTERNAL_STORAGE is requested under
                // code 200, but only on API 16 or later, where that permission exists. getReadYes
                // then opens the gallery.
                if (AndPermission.hasPermission(StartConsultActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    getPhotoFromAlbum();
                } else {
                    if (Build.VERSION.SDK_INT >= 16) {
                        AndPermission.with(StartConsultActivity.this)
                                .requestCode(200)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                        AndPermission.rationaleDialog(StartConsultActivity.this, rationale).show();
                                    }
                                }).send();
                    }
                }

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlus.dismiss();
            }
        });

        dialogPlus.show();
    }

    /**
     * 单击图片弹出删除框
     */
    private void showDeleteDialog(final int position) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View inflatView = layoutInflater.inflate(R.layout.delete_pic, null);
        dialogPlus = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(inflatView)).setGravity(Gravity.BOTTOM).create();

        // The delete_pic layout's cancel_btn is the control that removes the photo. The position
        // is captured when the dialog opens.
        Button cancelBtn = (Button) inflatView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same index is removed from both lists, so that image name is no longer sent
                // on submit; the grid is then refreshed from photoList.
                photoList.remove(position);
                imgNames.remove(position);
                uploadPicMrAdapter.setListItem(photoList);
                dialogPlus.dismiss();
            }
        });

        dialogPlus.show();
    }

    /**
     * 拍照
     */
    private void getPhotoFromCamera(){
        // Closes the source picker first. imgPath and imgUri must be set before
        // startActivityForResult, because onActivityResult reads them under request 273.
        dialogPlus.dismiss();
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // These flags give the camera app read and write access to the Uri passed as EXTRA_OUTPUT.
        openCameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        File file = MyFileUtil.getInstance().createImgFile();
        imgPath = file.getAbsolutePath(); // 用于保存调用相机拍照后所生成的文件
        imgUri = MyFileUtil.getUriForFile(this, file); // 获得文件的Uri
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri); // 告诉相机拍摄完毕输出图片到指定的Uri
        startActivityForResult(openCameraIntent, 273);
    }

    /**
     * 从相册中选取
     */
    private void getPhotoFromAlbum() {
        dialogPlus.dismiss();
        // Picks from the external images collection; the choice returns as a content Uri under
        // request 274.
        Intent photopickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photopickerIntent.setType("image/*");
        startActivityForResult(photopickerIntent, 274);
    }

    /**
     * 通知媒体库扫描拍照生成的图片
     */
    private void addPicToAlbum(){
        // Asks the media scanner to index the file at imgUri so the new photo shows up in the
        // gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imgUri);
        sendBroadcast(intent);
    }

    /**
     * 压缩上传图片（前）
     */
    private Handler dealPicHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // The Uri was placed in msg.obj by onActivityResult. For media-store Uris the DATA
                // column gives the file path; when the query returns no cursor, MiPicUtil.getPath
                // resolves the path instead. Any exception is printed, and that photo is not
                // uploaded.
                Uri uri = (Uri) msg.obj;
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor != null){
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        imgPath = picturePath;
                    } finally {
                        cursor.close();
                    }
                }else {
                    imgPath = MiPicUtil.getPath(mContext, uri);
                }
                upLoadImg(imgPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 上传图片(中)
     */
    private void upLoadImg(String imgPath){
        // The parameter shadows the imgPath field, so the path of the rescaled copy is used only
        // for this upload. The field keeps the path set before the call, and that is the path
        // photoList later receives.
        File upLoadImgFile = new File(imgPath);
        long len = upLoadImgFile.length();
        // Files over 8,000,000 bytes (about 7.6 MiB) are rescaled into a new file, so the
        // picked photo itself is left as it is. The upload below then reads the smaller file.
        if (len > 8000000) {  //图片超过8000000字节时先压缩
            Bitmap bitmap = ImageFactory.getimage(imgPath); // 按缩放方式将图片变小
            imgPath = MyFileUtil.getInstance().createImgFile().getAbsolutePath();
            ImageFactory.saveImage(bitmap, imgPath); //再将图片转存为file，准备上传
        }
        if (consultationPresenter == null){
            consultationPresenter = new ConsultationPresenter(startConsultationView);
        }
        // Sends the file as a multipart part named Img. The answer arrives as result type 0 and
        // carries the server's image name.
        consultationPresenter.uploadQuestionImg(patientFlow, UploadWrapper.uploadFilePart("Img", imgPath));
    }

    /**
     * 请求结果回调（后）
     */
    private ConsultationContract.View startConsultationView = new ConsultationContract.View(){

        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        // Results are told apart by type: 0 is an image upload, 1 is the department list, 2 is a
        // created question and 4 is a QuestionFlow with its pay status. Each cast relies on the
        // presenter pairing that type with that class.
        @Override
        public <T> void getDataSuccess(T data, int type) {
            switch (type){
                case 0:
                    // 图片上传
                    UploadImgEntity uploadImgEntity = (UploadImgEntity) data;
                    // The current imgPath field and the returned name are added at the same index,
                    // which keeps the two lists aligned.
                    photoList.add(imgPath);
                    uploadPicMrAdapter.setListItem(photoList);
                    imgNames.add(uploadImgEntity.getImgName());
                    break;
                case 1:
                    // 科室列表
                    DeptListEntity deptListEntity = (DeptListEntity) data;
                    // Replaces the list and rebuilds the name list in the same order, so a picker
                    // index maps directly to a Department.
                    departmentList = deptListEntity.getDeptList();
                    departmentStrList = new ArrayList<>();
                    for (Department department : departmentList){
                        departmentStrList.add(department.getDeptName());
                    }
                    break;
                case 2:
                    QuestionEntity questionEntity = (QuestionEntity) data;
                    String payStatusId=questionEntity.getPayStatusId();
                    // Payed ends the screen with RESULT_OK. UnPay or Failed with a price above 0
                    // opens ConsultPayActivity under request 18, while a price of 0 or less
                    // reports payment as finished to the presenter instead. Any other status
                    // leaves the screen open.
                    switch(payStatusId)
                    {
                        case "Payed":
                            setResult(RESULT_OK);
                            finish();
                            break;
                        case "UnPay":
                        case "Failed":
                            if (questionEntity.getPrice() > 0) {
                                // 未支付或者支付失败，跳转支付
                                Intent it = new Intent();
                                it.putExtra("patientFlow", patientFlow);
                                it.putExtra("questionFlow", questionEntity.getQuestionFlow());
                                it.putExtra("payPrice", questionEntity.getPrice());
                                it.setClass(StartConsultActivity.this,ConsultPayActivity.class);
                                startActivityForResult(it, 18);
                            }else{
                                consultationPresenter.questionPayFinish(patientFlow,questionEntity.getQuestionFlow());
                            }
                            break;
                    }
                    break;
                case 4:
                    QuestionFlow qFlow = (QuestionFlow)data;
                    // Payed sets RESULT_OK and closes the screen. Any other status is shown in a
                    // toast as the current_pay text followed by the status, for example that text
                    // followed by UnPay.
                    if ("Payed".equals(qFlow.getPayStatusId())) {
                        setResult(RESULT_OK);
                        finish();
                        showToast(getString(R.string.you_payed_success));
                    } else {
                        ToastUtil.getInstance().showShort(getString(R.string.current_pay)  + qFlow.getPayStatusId());
                    }
                    break;
            }
        }
    };

    /**
     * 科室列表
     */
    private void showBottomDeptDialog(int opt) {
        // opt selects the row shown first, and the picker neither wraps around nor blocks
        // cancelling.
        OptionsPickerView optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setPicker(departmentStrList);
        optionsPickerView.setCyclic(false, false, false);
        optionsPickerView.setCancelable(true);
        optionsPickerView.setSelectOptions(opt);
        optionsPickerView.show();
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // A pick sets the index, the Department, its name and its flow together and shows
                // the name, so the next open starts on this row.
                selectedDeptIndex = options1;
                department = departmentList.get(options1);
                deptName = department.getDeptName();
                deptFlow = department.getDeptFlow();
                inquiryDeptTv.setText(deptName);

            }
        });
    }

    /**
     * 运行时权限
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission receives the results and calls the method annotated with the matching
        // code, 100 or 200, for granted or denied.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 允许
     * @param grantedPermissions
     */
    @PermissionYes(100)
    private void getCameraYes(List<String> grantedPermissions){
        getPhotoFromCamera();
    }

    /**
     * 拒绝（权限）
     * @param deniedPermissions
     */
    @PermissionNo(100)
    private void getCamreaNo(List<String> deniedPermissions) {
        // After the toast, a settings dialog with default text is shown only when a permission was
        // denied permanently.
        showToast(getString(R.string.reject_permission));
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, 0).show();
        }
    }
    /**
     * 允许
     * @param grantedPermissions
     */
    @PermissionYes(200)
    private void getReadYes(List<String> grantedPermissions){
        getPhotoFromAlbum();
    }

    /**
     * 拒绝（权限）
     * @param deniedPermissions
     */
    @PermissionNo(200)
    private void getReadNo(List<String> deniedPermissions) {
        // Same handling as the camera denial, for the gallery read request under code 200.
        showToast(getString(R.string.reject_permission));
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, 0).show();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only if some request created it. When present, it is unsubscribed
        // as the screen is destroyed.
        if (consultationPresenter != null){
            consultationPresenter.unsubscribe();
        }

    }
}
