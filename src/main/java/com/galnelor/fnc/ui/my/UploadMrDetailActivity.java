/*
 * Shows one read-only Mr record that another screen passes in through the intent, with start
 * building that intent. initView binds the views and builds a four-column photo grid. initData
 * then fills the text fields and photos from the Mr extra, and initListener opens a photo viewer
 * when a thumbnail is tapped. Both of those later steps use views and the adapter that initView
 * creates, so initView has to run first. The lifecycle overrides wrap each super call with
 * instrumentation calls.
 */
package com.galnelor.fnc.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.UploadPicMrDetailAdapter;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传病历详情页面
 */
public class UploadMrDetailActivity extends BaseActivity {

    /**
     * Read back with a default of true, so an intent without this extra is treated as editable.
     */
    public static final String KEY_EDIT_PATIENT = "editPatient";//是否是编辑患者
    /**
     * The record is read back with getSerializableExtra, so it must go into the intent as a
     * Serializable.
     */
    public static final String KEY_MR_ITEM = "mrItem";//病历对象

    public NBSTraceUnit _nbs_trace;

    /**
     * These fields are filled by the matching ViewBinding during ButterKnife.bind and are null
     * before that call.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_inquiry_patients)
    TextView mTvInquiryPatients;
    @BindView(R.id.tv_inquiry_times)
    TextView mTvInquiryTimes;
    @BindView(R.id.tv_inquiry_hospitals)
    TextView mTvInquiryHospitals;
    @BindView(R.id.tv_inquiry_departments)
    TextView mTvInquiryDepartments;
    @BindView(R.id.tv_doctor_inquirys)
    TextView mTvDoctorInquirys;
    @BindView(R.id.tv_inquiry)
    TextView mTvInquiry;
    @BindView(R.id.tv_condition_sketch)
    TextView mTvConditionSketch;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.rv_add_pic)
    RecyclerView mRvAddPic;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    /**
     * Created in initView, and used by both initData and initListener.
     */
    private UploadPicMrDetailAdapter uploadPicMrDetailAdapter;

    private Mr mMr;
    private boolean editPatient;

    /**
     * Puts the flag and the record in the intent. A null record is allowed; initData then leaves
     * every field at its layout default.
     */
    public static void start(Context context, boolean editPatient, Mr mr) {
        Intent intent = new Intent(context, UploadMrDetailActivity.class);
        intent.putExtra(KEY_EDIT_PATIENT, editPatient);
        intent.putExtra(KEY_MR_ITEM, mr);
        context.startActivity(intent);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
    }

    @Override
    protected boolean isRegisterEventBus() {//注册eventbus
        return true;
    }

    @Override
    public void initView() {
        // Must come first, because every view field used below is null until binding runs.
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.upload_mr_detail));
        uploadPicMrDetailAdapter = new UploadPicMrDetailAdapter(this);
        // The photo thumbnails are laid out four per row.
        mRvAddPic.setLayoutManager(new GridLayoutManager(this, 4));
        mRvAddPic.setAdapter(uploadPicMrDetailAdapter);
        mRvAddPic.addItemDecoration(new SpaceItemDecoration(0, 10, 10, 0));
        // This tells the RecyclerView that its own size does not change with the adapter's
        // content, so data updates do not resize it.
        mRvAddPic.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent nothing is filled in, and editPatient stays false.
        if (intent != null) {
            editPatient = intent.getBooleanExtra(KEY_EDIT_PATIENT, true);
            // In read-only mode, removes the compound drawables from three of the text views:
            // patients, hospitals and inquiry. The times, departments and doctor views keep
            // theirs.
            if (!editPatient) {
                mTvInquiryPatients.setCompoundDrawables(null, null, null, null);
                mTvInquiryHospitals.setCompoundDrawables(null, null, null, null);
                mTvInquiry.setCompoundDrawables(null, null, null, null);
            }
            mMr = (Mr) intent.getSerializableExtra(KEY_MR_ITEM);
            if (mMr != null) {
                mTvInquiryPatients.setText(StringUtils.strSafe(mMr.getPatientLinkName()));
                // An empty visit date shows as an empty string, so the date formatter only ever
                // receives a non-empty value.
                mTvInquiryTimes.setText(StringUtils.isEmpty(mMr.getTrDate()) ? "" : DateUtil.getInstance().formatTime(mMr.getTrDate()));
                mTvInquiryHospitals.setText(StringUtils.strSafe(mMr.getTrHosName()));
                mTvInquiryDepartments.setText(StringUtils.strSafe(mMr.getTrDeptName()));
                mTvDoctorInquirys.setText(StringUtils.strSafe(mMr.getTrDoctorName()));
                mTvInquiry.setText(StringUtils.strSafe(mMr.getDiagnosis()));
                mTvConditionSketch.setText(StringUtils.strSafe(mMr.getCc()));
                List<String> photoUrlList = mMr.getPhotoUrlList();
                // The photo list is handed to the adapter only when it has items. With null or an
                // empty list, the adapter keeps whatever list it started with.
                if(CollectionUtils.isNotEmpty(photoUrlList)){
                    uploadPicMrDetailAdapter.setDataList(photoUrlList);
                }
            }
        }
    }

    @Override
    public void initListener() {
        uploadPicMrDetailAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int viewType) {
                // Copies the adapter's list into a new ArrayList and passes that, with the tapped
                // position, to the photo viewer. The viewer therefore gets a separate list object,
                // not the adapter's own.
                List<String> dataList = uploadPicMrDetailAdapter.getDataList();
                ArrayList<String> listClone = new ArrayList<>(dataList.size());
                listClone.addAll(dataList);
                PhotoViewActivity.launch(UploadMrDetailActivity.this, position, listClone);
            }
        });
    }


    /**
     * Only the left button does anything, by closing the screen. A right-button click falls
     * through to default and is ignored.
     */
    @OnClick({R.id.ibtn_left, R.id.ibtn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_mr_detail;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup (layout and the init
        // steps) falls inside the traced span.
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
        // Each lifecycle override brackets its super call with begin and end instrumentation
        // calls. onStart and onStop report to the state monitor before calling super.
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
