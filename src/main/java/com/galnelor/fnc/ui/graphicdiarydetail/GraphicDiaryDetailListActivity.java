/*
 * Drives a screen that builds or edits one diary entry as a list: a header row at index 0 (patient
 * name and sex, birthday, entry date, title), followed by image rows. The user picks a date, then
 * adds, replaces, retries or deletes up to nine photos from the camera or gallery. Each photo is
 * compressed and uploaded as soon as it is chosen, and the save button runs the diary through the
 * presenter. mTemporaryGraphicDiaryList follows the adapter's rows, and modifyIndex tells the
 * upload callbacks which row they belong to. The save button is disabled while an upload or save
 * is in flight, and the callbacks re-check whether it may be enabled.
 */
package com.galnelor.fnc.ui.graphicdiarydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.GraphicDiaryDetailAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.base.retrofit.UploadWrapper;
import com.galnelor.fnc.entity.response.GraphicDiary;
import com.galnelor.fnc.entity.response.GraphicDiaryDetail;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.interfaces.contract.GraphicDiaryDetailContract;
import com.galnelor.fnc.interfaces.contract.UpLoadImgContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.PhotoManager;
import com.galnelor.fnc.presenter.GraphicDiaryDetailPresenter;
import com.galnelor.fnc.presenter.UpLoadImgPresenter;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;

/**
 * @Description: <添加、修改病程日历详情列表><br>
 */
public class GraphicDiaryDetailListActivity extends BaseMvpActivity<GraphicDiaryDetailContract.Presenter>
        implements SwipeRefreshLayout.OnRefreshListener, StateLinearLayout.onErrorRefreshListener, DatePickerDialog.OnDateSetListener, UpLoadImgContract.View, GraphicDiaryDetailContract.View {

    private static final String TAG = "TAGGrahicDiaryDetailListActivity";
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.ibtn_right)
    ImageButton mIbtnRight;
    @BindView(R.id.rv_graphic_diary)
    RecyclerView mRvGraphicDiary;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * RecyclerView加载更多的adaoter
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    /**
     * Owns the row list. Every change is announced through mLuRecyclerViewAdapter, which wraps
     * this adapter, so notify calls use the wrapper's positions.
     */
    private GraphicDiaryDetailAdapter mDataAdapter;
    private UpLoadImgPresenter mUpLoadImgPresenter;

    /**
     * 当前操作的列表位置，0表示新增图片
     */
    private int modifyIndex;
    /**
     * 外链用户编号
     */
    private String mPatLinkerFlow;
    /**
     * The diary that is saved. The date picker, the title field, deletions and the save handler
     * all write into it, and it goes to the presenter as a whole.
     */
    private GraphicDiary mGraphicDiary;
    /**
     * Row 0 is always the header; image rows start at 1. After the first status check this field
     * is re-pointed at the adapter's own list, so edits here and in the adapter meet.
     */
    private List<GraphicDiaryDetail> mTemporaryGraphicDiaryList = new ArrayList<>(9);
    private PhotoManager mPhotoManager;
    /**
     * Path of the last image prepared for upload. A retry reads the path back from the row's big
     * image URL, not from this field.
     */
    private String mCompressorFile;
    private String mPatientFlow;
    private PatientLink mPatientLink;
    public static final String KEY_PUSH_SOURCE_FLAG = "PushSource";//新增、修改Key标识
    /**
     * Read from the extras in initData and falls back to PUSH_SOURCE_ADD. It chooses the screen
     * title and whether existing detail rows are loaded.
     */
    private int mPushSource = 0;//新增、修改
    public static final String KEY_PAT_LINKER_FLOW_FLAG = "PatLinkerFlw";//患者标识
    public static final String KEY_PAT_LINKER_FLAG = "PatLinker";
    public static final String KEY_GRAPHIC_DIARY_FLAG = "GraphicDiary";
    private String mRecipeFlow;
    private String mRegisterFlow;

    // DATETIME PICKER
    private static final String DATE_SEPARATOR = "-";

    /**
     * The two legal values for the push source extra, checked at compile time through the
     * PushSource annotation below.
     */
    public static final int PUSH_SOURCE_ADD = 0x00;
    public static final int PUSH_SOURCE_MODIFY = 0x01;
    private static final String DIALOG_TAG = "date_dialog";

    @IntDef({PUSH_SOURCE_ADD, PUSH_SOURCE_MODIFY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushSource {

    }

    /**
     * Packs the diary, the patient link, the patient flow and the mode into extras under the KEY_
     * constants that initData reads back. The patient flow is stored under
     * KEY_PAT_LINKER_FLOW_FLAG.
     */
    public static void start(Context from, GraphicDiary diary, PatientLink patientLink, String patientFlow, @PushSource int pushSource) {
        Intent starter = new Intent(from, GraphicDiaryDetailListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PAT_LINKER_FLOW_FLAG, patientFlow);
        bundle.putInt(KEY_PUSH_SOURCE_FLAG, pushSource);
        bundle.putSerializable(KEY_GRAPHIC_DIARY_FLAG, diary);
        bundle.putSerializable(KEY_PAT_LINKER_FLAG, patientLink);
        starter.putExtras(bundle);
        from.startActivity(starter);
    }

    public static void start(Context from) {
        Intent starter = new Intent(from, GraphicDiaryDetailListActivity.class);
        from.startActivity(starter);
    }

    @Override
    public GraphicDiaryDetailContract.Presenter initPresenter() {
        return new GraphicDiaryDetailPresenter(this);
    }


    /**
     * Creates both presenters with this activity as their view. mUpLoadImgPresenter reports
     * through uploadImgSuccess/uploadImgFail, and mPresenter reports through the save callbacks.
     */
    @Override
    public void initBasePresenter() {
        mPresenter = new GraphicDiaryDetailPresenter(this);
        mUpLoadImgPresenter = new UpLoadImgPresenter(this);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        event.getCode();
    }

    @Override
    public void initView() {
        mIbtnRight.setVisibility(View.VISIBLE);
        // 设置下拉圆圈上的颜色
        mSrl.setColorSchemeResources(R.color.colorPrimary);


        mDataAdapter = new GraphicDiaryDetailAdapter(this);

        // The item decoration and fixed size apply to the RecyclerView, while the row data itself
        // lives in mDataAdapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        mRvGraphicDiary.setLayoutManager(new LinearLayoutManager(this));
        mRvGraphicDiary.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 28));
        mRvGraphicDiary.setHasFixedSize(true);

        mRvGraphicDiary.setAdapter(mLuRecyclerViewAdapter);
    }


    @Override
    public void initData() {
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        mPhotoManager = new PhotoManager(new File(Environment.getExternalStorageDirectory(), "cache_photo"));

        Bundle extras = getIntent().getExtras();
        mPatLinkerFlow = extras.getString(KEY_PAT_LINKER_FLOW_FLAG, "");
        mPatientLink = (PatientLink) extras.getSerializable(KEY_PAT_LINKER_FLAG);
        mGraphicDiary = (GraphicDiary) extras.getSerializable(KEY_GRAPHIC_DIARY_FLAG);
        // Stamps the logged-in patient flow and the link's flow onto the diary before any edits,
        // so the saved entry carries both.
        mGraphicDiary.setPatientFlow(mPatientFlow);
        mGraphicDiary.setPatientLinkFlow(mPatientLink.getPatientLinkFlow());
        mPushSource = extras.getInt(KEY_PUSH_SOURCE_FLAG, PUSH_SOURCE_ADD);

        // Builds the header row from the link's birthday ("yyyy-MM-dd" parsed, then reformatted
        // with the display pattern) and from name plus sex in parentheses. The row is tagged
        // "Head".
        Date birthdayDate = DateUtil.dateParse(mPatientLink.getBirthday(), "yyyy-MM-dd");
        String admissionRegistId = mPatientLink.getName() + "(" + mPatientLink.getSexName() + ")";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", Locale.getDefault());
        GraphicDiaryDetail graphicDiaryDetail = new GraphicDiaryDetail("", admissionRegistId, sdf.format(birthdayDate), "", "", "Head");
        //新增
        if (mPushSource == PUSH_SOURCE_ADD) {
            mTvTitle.setText("\u6dfb\u52a0\u75c5\u7a0b\u65e5\u5386");
            //默认添加，首行的姓名和日期不能删

            mTemporaryGraphicDiaryList.add(graphicDiaryDetail);
        } else {
            //修改
            mTvTitle.setText("\u4fee\u6539\u75c5\u7a0b\u65e5\u5386");
            // In edit mode the header also shows the stored entry date, reformatted from
            // "yyyy-MM-dd" into the display pattern, and the stored title.
            graphicDiaryDetail.setParentDate(sdf.format(DateUtil.dateParse(mGraphicDiary.getDailyMrDate(), "yyyy-MM-dd")));
            graphicDiaryDetail.setParentTitle(mGraphicDiary.getDailyMrTitle());
            mTemporaryGraphicDiaryList.add(graphicDiaryDetail);

            // Existing detail rows are retagged "Main" so the adapter treats them like newly added
            // images; they are then appended after the header.
            for (int i = 0; i < mGraphicDiary.getDailMrDetailList().size(); i++) {
                GraphicDiaryDetail detail = mGraphicDiary.getDailMrDetailList().get(i);
                detail.setSectionType("Main");
            }
            mTemporaryGraphicDiaryList.addAll(mGraphicDiary.getDailMrDetailList());
        }

        mDataAdapter.setDataList(mTemporaryGraphicDiaryList);

        // Runs after the adapter holds the list, because it re-reads the list from the adapter.
        initSaveButtonEnableStatus();
    }

    /**
     * Enables save only when an entry date is set and there is at least one image row. For
     * example, header only gives size 1 and the button stays disabled; header plus one photo gives
     * size 2 and it is enabled if a date is present.
     */
    private void initSaveButtonEnableStatus() {
        mTemporaryGraphicDiaryList = mDataAdapter.getDataList();
        //必须添加日期和一张图片
        setRightButtonEnableStatus(!StringUtils.isEmpty(mGraphicDiary.getDailyMrDate()) && mTemporaryGraphicDiaryList.size() > 1);
    }

    @Override
    public void initListener() {
        mSrl.setOnRefreshListener(this);
        mSll.setonErrorRefreshListener(this);
        mDataAdapter.setOnItemClickListener(new GraphicDiaryDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int viewType) {
                // viewType is the adapter's code for the control that was tapped. position is the
                // row index in the shared list.
                switch (viewType) {
                    case 1: // 选择日期
                        showBottomDateDialog();
                        break;
                    case 3: // 添加图片
                        // 0 marks an add: the result is inserted at row 1. The cap counts the
                        // header, so header plus 9 images (size 10) is refused and at most nine
                        // photos are allowed.
                        modifyIndex = 0;
                        //允许上传9张图片
                        if (mTemporaryGraphicDiaryList.size() > 9) {
                            toast("\u6700\u591a\u6dfb\u52a09\u5f20\u56fe\u7247\uff01");
                            return;
                        }
                        showSelectPhotoDialog();
                        break;
                    case 8: // 重新上传图片
                        // Retry re-uploads the local file kept in the row's big image URL.
                        // Position 0 maps to row 1, where a newly added image sits.
                        modifyIndex = position;
                        GraphicDiaryDetail graphicDiaryDetail = null;
                        if (modifyIndex == 0) {
                            graphicDiaryDetail = mDataAdapter.getDataList().get(1);
                        } else {
                            graphicDiaryDetail = mDataAdapter.getDataList().get(modifyIndex);
                        }
                        mCompressorFile = graphicDiaryDetail.getBigImgUrl();
                        MultipartBody.Part part = UploadWrapper.uploadFilePart("img", mCompressorFile);
                        // Save stays disabled until uploadImgSuccess or uploadImgFail re-evaluates
                        // it.
                        setRightButtonEnableStatus(false);
                        mUpLoadImgPresenter.uploadImg("Daily", mPatientFlow, part);

                        break;
                    case 6: // 删除图片
                        // Only rows with a non-empty detail flow are recorded in the diary's
                        // delete list, which is created if the diary has none. Other rows just
                        // leave the list.
                        GraphicDiaryDetail detail = mTemporaryGraphicDiaryList.get(position);

                        List<String> dailyMrDetailList = mGraphicDiary.getDelList();
                        if (dailyMrDetailList == null) {
                            dailyMrDetailList = new ArrayList<>();
                        }

                        if (StringUtils.isNotEmpty(detail.getDailyMrDetailFlow())) {
                            dailyMrDetailList.add(detail.getDailyMrDetailFlow());
                        }
                        mGraphicDiary.setDelList(dailyMrDetailList);

                        // The row is removed from the shared list before notifying, so the adapter
                        // already sees the shorter list. The full refresh then rebinds rows whose
                        // positions shifted.
                        mTemporaryGraphicDiaryList.remove(position);
                        mLuRecyclerViewAdapter.notifyItemRemoved(position);
                        mLuRecyclerViewAdapter.notifyDataSetChanged();

                        initSaveButtonEnableStatus();

                        break;
                    case 5: // 替换图片
                        // A replace keeps the row position in modifyIndex, so onActivityResult
                        // overwrites that row instead of inserting.
                        modifyIndex = position;
                        showSelectPhotoDialog();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemTextUpdate(View view, int position, int viewType, String text) {
                switch (viewType) {
                    case 2: // 标题
                        // The title goes straight into the diary, while a note is stored on the
                        // row it was typed into. Both are picked up at save time.
                        mGraphicDiary.setDailyMrTitle(text);
                        break;
                    case 7: // 图片备注
                        GraphicDiaryDetail diaryDetail = mTemporaryGraphicDiaryList.get(position);
                        diaryDetail.setNote(text);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Left closes the screen. Right collects image rows and saves, but only if a date is set, at
     * least one image exists and no row is waiting for a re-upload.
     */
    @OnClick({R.id.ibtn_left, R.id.ibtn_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ibtn_right:
                //必须添加日期和一张图片
                List<GraphicDiaryDetail> saveList = new ArrayList<>(9);
                boolean isShowReuploadButton = false;
                // Starts at 1 to skip the header row. Every image row is copied into saveList, and
                // any one still flagged for re-upload blocks the save.
                for (int i = 1; i < mTemporaryGraphicDiaryList.size(); i++) {
                    GraphicDiaryDetail detail = mTemporaryGraphicDiaryList.get(i);
                    if (detail.isShowReuploadButton()) {
                        isShowReuploadButton = true;
                    }
                    saveList.add(detail);
                }
                mGraphicDiary.setSaveList(saveList);

                // A missing date is reported before a missing image, so with both absent only the
                // date message shows.
                if (StringUtils.isEmpty(mGraphicDiary.getDailyMrDate()) || mGraphicDiary.getSaveList().size() < 1) {
                    if (StringUtils.isEmpty(mGraphicDiary.getDailyMrDate())) {
                        toast("\u8bf7\u9009\u62e9\u65e5\u671f");
                    } else {
                        toast("\u8bf7\u6dfb\u52a0\u56fe\u7247");
                    }
                    break;
                }
                if (isShowReuploadButton) {
                    toast("\u91cd\u65b0\u4e0a\u4f20\u6216\u5220\u9664\u4e0a\u4f20\u5931\u8d25\u7684\u56fe\u7247\u540e\u518d\u8bd5");
                    break;
                }
                // Disabled before the request so it cannot be sent twice. The save callbacks
                // re-enable it.
                setRightButtonEnableStatus(false);
                mPresenter.saveGraphicDiary(mGraphicDiary);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the picker on the stored entry date when there is one, otherwise on today. Calendar
     * months are 0-based, which matches what the picker takes.
     */
    private void showBottomDateDialog() {
        int year;
        int month;
        int dayOfMonth;

        if (StringUtils.isEmpty(mGraphicDiary.getDailyMrDate())) {
            final Calendar c = Calendar.getInstance(Locale.getDefault());
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        } else {
            Date birthdayDate = DateUtil.dateParse(mGraphicDiary.getDailyMrDate(), "yyyy-MM-dd");
            final Calendar c = Calendar.getInstance(Locale.getDefault());
            c.setTime(birthdayDate);

            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        }


        // Popup Date Picker
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                year,
                month,
                dayOfMonth);
        datePickerDialog.show(getFragmentManager(), DIALOG_TAG);
    }

    /**
     * The drawable and the enabled flag are always set together, so the look matches whether taps
     * are accepted.
     */
    private void setRightButtonEnableStatus(Boolean enable) {
        mIbtnRight.setBackground(enable ? getResources().getDrawable(R.mipmap.save_enable) : getResources().getDrawable(R.mipmap.save_not_enable));
        mIbtnRight.setEnabled(enable);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        String tag = (String) view.getTag();
        // Only the dialog shown under DIALOG_TAG is handled here.
        if (StringUtils.equals(tag, DIALOG_TAG)) {
            Calendar calendarCurrent = Calendar.getInstance(Locale.getDefault());
            // set() keeps the current time of day, so picking today compares about equal to now
            // and passes, while picking tomorrow is after now and is rejected.
            calendarCurrent.set(year, monthOfYear, dayOfMonth);
            //不能选择晚于当前时间的日期
            if (calendarCurrent.after(Calendar.getInstance())) {
                toast("\u8bf7\u9009\u62e9\u4e4b\u524d\u7684\u65e5\u671f");
                return;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", Locale.getDefault());
            SimpleDateFormat formatBirthday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // Stores the date as "yyyy-MM-dd" for the save, and the display form for the
            // description and the header row. Header row 0 is then redrawn.
            mGraphicDiary.setDailyMrDate(formatBirthday.format(calendarCurrent.getTime()));
            LogUtils.d(TAG, "onDateSet: mBirthday " + mGraphicDiary.getDailyMrDate());
            mGraphicDiary.setDailyMrDateDesc(sdf.format(calendarCurrent.getTime()));
            mTemporaryGraphicDiaryList.get(0).setParentDate(mGraphicDiary.getDailyMrDateDesc());

            initSaveButtonEnableStatus();

            mLuRecyclerViewAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Both choices ask for permission first, then start the matching intent once the permission
     * callback runs. The result comes back to onActivityResult under 65282 (camera) or 65281
     * (gallery).
     */
    private void showSelectPhotoDialog() {
        View dialogView = View.inflate(this, R.layout.view_dialog_select_photo, null);
        TextView takePhotoTv = dialogView.findViewById(R.id.tv_take_photo);
        TextView galleryTv = dialogView.findViewById(R.id.tv_gallery);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.show();

        takePhotoTv.setOnClickListener(view -> requestUploadPhotoByTakePhotoPermission((permissions, isAllGranted) -> {
            try {
                startActivityForResult(mPhotoManager.getTakePhotoIntent(), 65282);
            } catch (Exception e) {
                toast("\u83b7\u53d6\u7167\u7247\u6587\u4ef6\u5f02\u5e38");
                e.printStackTrace();
            } finally {
                // Dismissing in finally closes the dialog even when building the camera intent
                // throws.
                dialog.dismiss();
            }
        }));

        galleryTv.setOnClickListener(view -> requestUploadPhotoByGalleryPermission((permissions, isAllGranted) -> {
            startActivityForResult(mPhotoManager.getSystemGalleryIntent(), 65281);
            dialog.dismiss();
        }));
    }

    /**
     * Only RESULT_OK is handled. The picked or shot image is compressed to at most 5 * 1024 * 1024
     * = 5,242,880 bytes before it is placed in the list and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 65281: // 系统相册
                    //对获取的图片进行压缩，防止一次性上传大图
                    mCompressorFile = mPhotoManager.getCompressorGalleryFilePathWithMaxSize(this, data.getData(), 5 * 1024 * 1024);
                    break;
                case 65282: // 拍照
                    //对获取的图片进行压缩，防止一次性上传大图
                    mCompressorFile = mPhotoManager.getCompressorFilePathWithMaxSize(this, mPhotoManager.getCameraFilePath(), 5 * 1024 * 1024);
                    break;
                default:
                    break;
            }
            LogUtils.d(TAG, "onActivityResult: " + mCompressorFile);
            // An empty path means compression failed, so no row is changed and nothing is
            // uploaded.
            if (StringUtils.isEmpty(mCompressorFile)) {
                toast("\u83b7\u53d6\u56fe\u7247\u51fa\u9519");
                return;
            }

            // An add inserts the new image at row 1, just under the header, so the newest photo
            // comes first. Once the list passes 9 entries, the header row is redrawn as well.
            if (modifyIndex == 0) {
                List<GraphicDiaryDetail> detailList = new ArrayList<>();
                detailList.add(new GraphicDiaryDetail("", mCompressorFile, mCompressorFile, "", "Main"));
                mDataAdapter.insertAll(1, detailList);
                mTemporaryGraphicDiaryList = mDataAdapter.getDataList();
                //更新添加图片按钮
                mLuRecyclerViewAdapter.notifyItemInserted(1);

                if (mTemporaryGraphicDiaryList.size() > 9) {
                    mLuRecyclerViewAdapter.notifyItemChanged(0);
                }
                mRvGraphicDiary.scrollToPosition(1);
            } else {
                // A replace swaps both URLs of the row at modifyIndex for the local path, then
                // uploads that file.
                GraphicDiaryDetail graphicDiaryDetail = mDataAdapter.getDataList().get(modifyIndex);
                graphicDiaryDetail.setImgUrl(mCompressorFile);
                graphicDiaryDetail.setBigImgUrl(mCompressorFile);
                mTemporaryGraphicDiaryList = mDataAdapter.getDataList();
                // notify更新指定项
                mLuRecyclerViewAdapter.notifyItemChanged(modifyIndex);
            }

            //图片上传
            MultipartBody.Part part = UploadWrapper.uploadFilePart("img", mCompressorFile);
            // Save stays disabled until the upload reports back.
            setRightButtonEnableStatus(false);
            mUpLoadImgPresenter.uploadImg("Daily", mPatientFlow, part);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_graphic_diary_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * A pull or an error refresh only stops the spinner; no data is reloaded.
     */
    @Override
    public void onErrorRefresh() {
        this.onRefresh();
    }

    @Override
    public void onRefresh() {
        if (mSrl != null) {
            mSrl.setRefreshing(false);
        }
    }

    /**
     * Resolves the row the same way as the retry: modifyIndex 0 means row 1. The image URL is
     * swapped for the name the server returned, while the big image URL keeps the local path for
     * any later re-upload. This relies on modifyIndex still pointing at the uploaded row.
     */
    @Override
    public void uploadImgSuccess(UploadImgEntity entity) {
        initSaveButtonEnableStatus();
        String imgName = entity.getImgName();
        GraphicDiaryDetail graphicDiaryDetail = null;
        if (modifyIndex == 0) {
            graphicDiaryDetail = mDataAdapter.getDataList().get(1);
        } else {
            graphicDiaryDetail = mDataAdapter.getDataList().get(modifyIndex);
        }
        initSaveButtonEnableStatus();
        graphicDiaryDetail.setShowReuploadButton(false);
        graphicDiaryDetail.setImgUrl(imgName);
    }

    /**
     * The save button is re-evaluated before the screen closes. On failure the screen stays open
     * so the user can try again.
     */
    @Override
    public void saveGraphicDiarySuccess() {
        initSaveButtonEnableStatus();
        this.finish();
    }

    @Override
    public void saveGraphicDiaryFail() {
        initSaveButtonEnableStatus();

    }

    /**
     * Flags the uploaded row for re-upload and redraws it, using row 1 when modifyIndex is 0. The
     * save handler then refuses to save until the row is retried successfully or deleted.
     */
    @Override
    public void uploadImgFail() {
        GraphicDiaryDetail graphicDiaryDetail = null;
        if (modifyIndex == 0) {
            graphicDiaryDetail = mDataAdapter.getDataList().get(1);
        } else {
            graphicDiaryDetail = mDataAdapter.getDataList().get(modifyIndex);
        }
        graphicDiaryDetail.setShowReuploadButton(true);
        initSaveButtonEnableStatus();
        mLuRecyclerViewAdapter.notifyItemChanged(modifyIndex == 0 ? 1 : modifyIndex);
    }

    @Override
    public void showProgress(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    /**
     * The tracing calls here and in the lifecycle overrides below bracket each super call, marking
     * where the step begins and ends, and leave behavior unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showSucessPage() {

    }

    @Override
    public void showEmptyPage() {

    }

    @Override
    public void showNetWorkErrorPage() {

    }

    @Override
    public void showErrorPage() {

    }
}
