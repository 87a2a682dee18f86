/*
 * Collects the disease description, the drug-use text and uploaded photos for a question form. The
 * adapter's add button opens a chooser dialog. The chosen option asks for permission and starts
 * the camera or the gallery. onActivityResult compresses the returned image and hands it to the
 * presenter. uploadImgSuccess then records the local path and the server's image name. photoList
 * and imgNames are kept aligned by index, so a delete at one position removes the same photo from
 * both lists.
 */
package com.galnelor.fnc.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.UploadPicMrAdapter;
import com.galnelor.fnc.base.BaseMvpFragment;
import com.galnelor.fnc.base.retrofit.UploadWrapper;
import com.galnelor.fnc.entity.response.UploadImgEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.UpLoadImgContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.PhotoManager;
import com.galnelor.fnc.presenter.UpLoadImgPresenter;
import com.galnelor.fnc.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Description:病情
 */
public class DiseaseDetailFragment extends BaseMvpFragment<UpLoadImgPresenter> implements UpLoadImgContract.View {

    private static final String TAG = "TAG" + DiseaseDetailFragment.class.getSimpleName();

    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.tv_description_count)
    TextView mTvDescriptionCount;
    @BindView(R.id.et_drug_use)
    EditText mEtDrugUse;
    @BindView(R.id.tv_drug_use_count)
    TextView mTvDrugUseCount;
    @BindView(R.id.rv_question_add_pic)
    RecyclerView mRvQuestionAddPic;

    private PhotoManager mPhotoManager;
    private UploadPicMrAdapter mUploadPicMrAdapter;
    /**
     * Local paths of the uploaded images, shown by the adapter, aligned by index with imgNames.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Image names taken from each upload response, in the same order as photoList; getImgNameList
     * returns this list itself.
     */
    private List<String> imgNames = new ArrayList<>();
    /**
     * Path of the most recently compressed image; uploadImgSuccess reads it, so it must still name
     * the image whose upload just finished.
     */
    private String mCompressorFile;
    private String mPatientFlow;
    /**
     * Denominator for both counter labels, so 12 typed characters show "12/300".
     */
    private int mMaxInputCount = 300;

    public static DiseaseDetailFragment newInstance() {
        DiseaseDetailFragment fragment = new DiseaseDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public UpLoadImgPresenter initPresenter() {
        return new UpLoadImgPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mUploadPicMrAdapter = new UploadPicMrAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRvQuestionAddPic.setLayoutManager(linearLayoutManager);
        mRvQuestionAddPic.setAdapter(mUploadPicMrAdapter);
        // Photo files are placed in a cache_photo folder under external storage.
        mPhotoManager = new PhotoManager(new File(Environment.getExternalStorageDirectory(), "cache_photo"));

        mTvDescriptionCount.setText("0/" + mMaxInputCount);
        mTvDrugUseCount.setText("0/" + mMaxInputCount);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read once here from AccountManager and sent with every upload, so initData must run
        // before any image is picked.
        mPatientFlow = AccountManager.getInstance().getPatientFlow(getContext());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mUploadPicMrAdapter.setOnAddClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                showSelectPhotoDialog();
            }
        });
        mUploadPicMrAdapter.setOnDeleteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                // Removing the same position from both lists keeps them aligned; the adapter is
                // then given the updated path list to redraw.
                photoList.remove(position);
                imgNames.remove(position);
                mUploadPicMrAdapter.setDataList(photoList);
            }
        });

        mEtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over the maximum, e.g. 42 characters give "42/300".
                mTvDescriptionCount.setText(s.toString().length() + "/" + mMaxInputCount);
            }
        });
        mEtDrugUse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvDrugUseCount.setText(s.toString().length() + "/" + mMaxInputCount);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            // 65281: 相册, 65282: 拍照
            switch (requestCode) {
                case 65281:
                    // Both branches pass 5242880 as the size argument to PhotoManager. The gallery
                    // case compresses the URI from the result intent, and the camera case
                    // compresses the path returned by getCameraFilePath.
                    mCompressorFile = mPhotoManager.getCompressorGalleryFilePathWithMaxSize(getContext(), data.getData(),
                            5242880);
                    break;
                case 65282:
                    mCompressorFile = mPhotoManager.getCompressorFilePathWithMaxSize(getContext(), mPhotoManager.getCameraFilePath(),
                            5242880);
                    break;
            }
            Log.d(TAG, "onActivityResult: " + mCompressorFile);
            // A null or empty path means no compressed file was produced, so the upload is
            // skipped.
            if (StringUtils.isEmpty(mCompressorFile)) {
                toast("获取图片出错");
                return;
            }
            // The file is sent as a multipart part named "img", together with the fixed tag
            // "Question" and the patient value from initData.
            MultipartBody.Part part = UploadWrapper.uploadFilePart("img", mCompressorFile);
            mPresenter.uploadImg("Question", mPatientFlow, part);
        }
    }

    @Override
    public void uploadImgSuccess(UploadImgEntity entity) {
        // The path is added only after the server accepts the upload, so the thumbnail row shows
        // uploaded images only, each paired with its returned name.
        photoList.add(mCompressorFile);
        mUploadPicMrAdapter.setDataList(photoList);
        imgNames.add(entity.getImgName());
    }

    @Override
    public void uploadImgFail() {

    }

    private void showSelectPhotoDialog() {
        View view = View.inflate(getActivity(), R.layout.view_dialog_select_photo, null);
        TextView tvTake = view.findViewById(R.id.tv_take_photo);
        TextView tvGallery = view.findViewById(R.id.tv_gallery);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        final AlertDialog dialog = builder.show();

        // The camera intent starts only from the permission callback. Building it can throw
        // IOException, which shows a toast instead. The finally block dismisses the dialog in both
        // cases.
        tvTake.setOnClickListener(v -> getBaseActivity().requestUploadPhotoByTakePhotoPermission((permissions, permissionsResult) -> {
            try {
                startActivityForResult(mPhotoManager.getTakePhotoIntent(), 65282);
            } catch (IOException e) {
                toast("获取照片文件异常");
                e.printStackTrace();
            } finally {
                dialog.dismiss();
            }
        }));

        // The gallery path has no file to create, so the intent is started and the dialog
        // dismissed directly inside the permission callback.
        tvGallery.setOnClickListener(v -> getBaseActivity().requestUploadPhotoByGalleryPermission((permissions, permissionsResult) -> {
            startActivityForResult(mPhotoManager.getSystemGalleryIntent(), 65281);
            dialog.dismiss();
        }));
    }

    public String getDiseaseDescription() {
        return mEtDescription.getText().toString();
    }

    public String getDrugUse() {
        return mEtDrugUse.getText().toString();
    }

    /**
     * Returns the live list, so later uploads or deletes show up in a list a caller already holds.
     */
    public List<String> getImgNameList() {
        return imgNames;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_disease_detail;
    }

}
