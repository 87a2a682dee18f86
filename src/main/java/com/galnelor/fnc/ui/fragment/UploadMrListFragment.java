/*
 * Lists the patient's uploaded medical records ten per page and lets the user add a new one.
 * showData requests a page through a presenter that is built once around the anonymous view
 * callback. The callback replaces the list when page 1 returns and appends any other page.
 * Load-more raises curPageIndex until it reaches the last reported page count, and a successful
 * return from the add or edit screen resets it to 1.
 */
package com.galnelor.fnc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.response.PatientInfoEntity;
import com.galnelor.fnc.interfaces.contract.PersonalInfoContract;
import com.galnelor.fnc.presenter.PersonalInfoPresenter;
import com.galnelor.fnc.ui.adapter.UploadMrListAdapter;
import com.galnelor.fnc.ui.base.BaseFragment;
import com.galnelor.fnc.ui.my.PersonDataActivity;
import com.galnelor.fnc.ui.my.UpLoadMrActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.ToastUtil;

public class UploadMrListFragment extends BaseFragment implements OnLoadMoreListener {
    @Bind(R.id.add_prescription_tv)
    TextView addPrescriptionTv;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private RecyclerView.LayoutManager layoutManager;//线性布局管理者

    private UploadMrListAdapter uploadPrescriptionListAdapter;//处方列表适配器

    private PersonalInfoPresenter personalInfoPresenter;

    /**
     * Holds the next page to show; showData requests it, and the response handler uses it to
     * choose between replacing and appending.
     */
    private Integer curPageIndex = 1;//当前页码
    /**
     * Stays null until the first response arrives, so load-more goes ahead without a limit until
     * then.
     */
    private Integer pageCount;//总页码

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 288: 新增病历返回, 292: 编辑病历返回
        if ((288 == requestCode || 292 == requestCode)
                && Activity.RESULT_OK == resultCode) {
            // Going back to page 1 makes the response clear the list, so the added or edited
            // record shows up in a fresh first page.
            curPageIndex = 1;
            showData(curPageIndex);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_upload_prescription_list;
    }

    @Override
    public void initView() {
        uploadPrescriptionListAdapter = new UploadMrListAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(uploadPrescriptionListAdapter);
        swipeTarget.setHasFixedSize(true);
        showData(curPageIndex);
    }

    /**
     * 展示数据
     */
    private void showData(Integer curPageIndex) {
        // The parameter shadows the field of the same name; the request asks for that page, at a
        // fixed size of 10, for the patient flow kept in preferences.
        String patientFlow = PreferenceUtil.getInstance().getPatientFlow(getActivity());
        MrListParam param = new MrListParam();
        param.setPatientFlow(patientFlow);
        param.setOpCode("Center");
        param.setPageIndex(curPageIndex);
        param.setPageSize(10);
        // The presenter is built only once and reused for every later page.
        if (null == personalInfoPresenter) {
            personalInfoPresenter = new PersonalInfoPresenter(uploadPrescrionView);
        }
        personalInfoPresenter.getmrList(param);
    }

    @Override
    public void bindEvent() {
        addPrescriptionTv.setOnClickListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_prescription_tv:
                String personName = PreferenceUtil.getInstance().getPatientName(getActivity());
                String personSex = PreferenceUtil.getInstance().getSexName(getActivity());
                String personBirthday = PreferenceUtil.getInstance().getBirthday(getActivity());
                // If name, sex or birthday is missing, the user is sent to the first page of the
                // host's pager with isUpload set, instead of the upload screen; the casts require
                // the host to be PersonDataActivity.
                if (TextUtils.isEmpty(personName) || TextUtils.isEmpty(personSex) || TextUtils.isEmpty(personBirthday)) {
                    showToast(getString(R.string.input_inquiry_data));
                    ((PersonDataActivity) getActivity()).personalVp.setCurrentItem(0);
                    ((PersonDataActivity) getActivity()).isUpload = true;
                    break;
                }
                Intent intent = new Intent(getActivity(), UpLoadMrActivity.class);
                // Request code 288 routes a successful return to onActivityResult, which reloads
                // page 1.
                startActivityForResult(intent, 288);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The check runs after a one-second delay. With pageCount 3 and curPageIndex 3 it only
        // shows the no-more-data toast; with curPageIndex 2 it moves to 3 and requests that page.
        // The indicator is stopped in both cases, guarded in case the view is gone.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pageCount != null && curPageIndex >= pageCount) {
                    ToastUtil.getInstance().showShort(getString(R.string.no_more_data));
                } else {
                    curPageIndex++;
                    showData(curPageIndex);
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, 1000);
    }

    private PersonalInfoContract.View uploadPrescrionView = new PersonalInfoContract.View() {

        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        @Override
        public <T> void getDataSuccess(T t, int resultType) {
            switch (resultType) {
                // Type 6 carries a PatientInfoEntity; its page count is stored for load-more, and
                // the current page decides whether the records replace the list or are appended.
                case 6:
                    PatientInfoEntity patientInfoEntity = (PatientInfoEntity) t;
                    pageCount = patientInfoEntity.getPageCount();
                    if (curPageIndex == 1) {
                        uploadPrescriptionListAdapter.clearItems();
                        uploadPrescriptionListAdapter.setListItem(patientInfoEntity.getMrList());
                    } else {
                        uploadPrescriptionListAdapter.addAllItem(patientInfoEntity.getMrList());
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onPause() {
        super.onPause();
        // Stops a load-more indicator that would otherwise keep spinning after the fragment leaves
        // the foreground.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter exists only if showData has run, hence the null check.
        if (personalInfoPresenter != null) {
            personalInfoPresenter.unsubscribe();
        }
    }
}
