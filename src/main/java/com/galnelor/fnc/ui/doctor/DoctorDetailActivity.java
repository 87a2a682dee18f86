/*
 * Loads one doctor's or druggist's profile through DoctorPresenter and fills the screen from the
 * reply, while FavDocPresenter handles the follow toggle. launch() stores the type id and user
 * flow as extras, initView() reads them back, and initData() sends them with the current patient's
 * flow so the reply carries that patient's follow state. docDetailSucess() fills every view;
 * favUserSuccess() later updates only the follow label and count. Because the follow presenter is
 * not the one returned by initPresenter(), onDestroy() calls its unDisposable() itself.
 */
package com.galnelor.fnc.ui.doctor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.request.FavDocReqParam;
import com.galnelor.fnc.entity.response.DocRespEntity;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.FavUserRespEntity;
import com.galnelor.fnc.interfaces.contract.DoctorContract;
import com.galnelor.fnc.interfaces.contract.FavDocContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.DoctorPresenter;
import com.galnelor.fnc.presenter.FavDocPresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.question.QuestionPatientSelectActivity;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.StringUtils;

/**
 * Profile of a doctor or druggist (typeId "Doctor" / "Druggist"): who they are, follow or unfollow
 * them, and start a text question or a follow-up visit with them.
 */
public class DoctorDetailActivity extends BaseMvpActivity<DoctorContract.Presenter>
        implements DoctorContract.View, FavDocContract.View {

    /**
     * Extra keys written by launch() and read back in initView(); both sides must use the same
     * strings.
     */
    private static final String KEY_TYPE_ID = "typeId";
    private static final String KEY_USER_FLOW = "userFlow";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_doctor_avatar)
    ImageView mIvDoctorAvatar;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_doctor_career)
    TextView mTvDoctorCareer;
    @BindView(R.id.tv_hos_name)
    TextView mTvHosName;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_follow_num)
    TextView mTvFollowNum;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_question)
    TextView mTvQuestion;
    @BindView(R.id.tv_visit)
    TextView mTvVisit;

    /**
     * Copied from the extras in initView(); both the profile request and the follow request
     * identify the profile with them.
     */
    private String mTypeId;
    private String mUserFlow;
    /**
     * Second presenter for the follow toggle, built in initView() and released in onDestroy().
     */
    private FavDocPresenter mFavDocPresenter;

    public static void launch(Context context, @Doctor.DoctorTypeId String typeId, String userFlow) {
        Intent intent = new Intent(context, DoctorDetailActivity.class);
        intent.putExtra(KEY_TYPE_ID, typeId);
        intent.putExtra(KEY_USER_FLOW, userFlow);
        context.startActivity(intent);
    }

    @Override
    public DoctorContract.Presenter initPresenter() {
        return new DoctorPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    /**
     * Registration is what lets receiveEvent() hear bus events; without it the reload after a
     * login never happens.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // After a login the follow state belongs to the new patient.
        if (event.getCode() == 65281) {
            initData();
        }
    }

    @Override
    public void initView() {
        // Only the druggist type id gets the druggist title; any other value shows the doctor
        // title.
        mTypeId = getIntent().getStringExtra(KEY_TYPE_ID);
        mUserFlow = getIntent().getStringExtra(KEY_USER_FLOW);
        mTvTitle.setText(StringUtils.equals(mTypeId, Doctor.TYPE_ID_DRUGGIST)
                ? R.string.scr_druggist_detail : R.string.scr_doctor_detail);
        mFavDocPresenter = new FavDocPresenter(this);
    }

    @Override
    public void initData() {
        // The patient flow is read on every call, so the reload after a login sends the new
        // patient's flow.
        mPresenter.docDetail(AccountManager.getInstance().getPatientFlow(this), mTypeId, mUserFlow);
    }

    @Override
    public void docDetailSucess(DocRespEntity docRespEntity) {
        Doctor doctor = docRespEntity.getUserInfo();
        // A reply without user info leaves the screen as it was.
        if (doctor == null) {
            return;
        }
        ImageLoadUtils.loadRoundImage(this, doctor.getImgUrl(), mIvDoctorAvatar, R.mipmap.img_doctor);
        mTvDoctorName.setText(StringUtils.strSafe(doctor.getUserName()));
        mTvDoctorCareer.setText(StringUtils.strSafe(doctor.getUserTitle()));
        // Hospital and department share one line joined by a space, each part passed through
        // strSafe on its own.
        mTvHosName.setText(StringUtils.strSafe(doctor.getHosName()) + " " + StringUtils.strSafe(doctor.getDeptName()));
        mTvGood.setText(getString(R.string.scr_good_at, StringUtils.strSafe(doctor.getUserGood())));
        mTvIntroduction.setText(StringUtils.strSafe(doctor.getOrgIntroduction()));
        // The doctor counts as followed only when favorStatus is exactly "Y".
        showFollow(StringUtils.equals(doctor.getFavorStatus(), "Y"), doctor.getFavorNum());
        // For example, questionFlag "Y", questionIsFree "N" and price "20" shows the question
        // entry with the price text built from "20"; questionFlag "N" hides the entry.
        showEntry(mTvQuestion, R.string.scr_question_entry, doctor.getQuestionFlag(),
                doctor.getQuestionIsFree(), doctor.getQuestionPrice());
        showEntry(mTvVisit, R.string.scr_visit_entry, doctor.getVisitFlag(),
                doctor.getVisitIsFree(), doctor.getVisitPrice());
    }

    /**
     * An entry shows only when its flag is "Y"; it names the price, or "free" when isFree is "Y".
     */
    private void showEntry(TextView tv, int label, String flag, String isFree, String price) {
        // Visibility and text are decided apart: the text is set even for a hidden entry.
        tv.setVisibility(StringUtils.equals(flag, "Y") ? View.VISIBLE : View.GONE);
        tv.setText(getString(label, StringUtils.equals(isFree, "Y")
                ? getString(R.string.scr_free) : getString(R.string.scr_price, StringUtils.strSafe(price))));
    }

    private void showFollow(boolean followed, int favorNum) {
        // Label and selected state always change together, so the layout can style a followed
        // button from setSelected.
        mTvFollow.setText(followed ? R.string.scr_followed : R.string.scr_follow);
        mTvFollow.setSelected(followed);
        // favorNum is formatted into the follow-count string, so 12 followers shows that string
        // with 12.
        mTvFollowNum.setText(getString(R.string.scr_follow_num, favorNum));
    }

    @Override
    public void favUserSuccess(FavUserRespEntity entity) {
        // The toggle reply carries the new state and count, so the screen updates from it without
        // loading the profile again.
        showFollow(entity.getIsFavorited() == FavUserRespEntity.STATUS_FAV, entity.getFavorNum());
    }

    @OnClick({R.id.ibtn_left, R.id.tv_follow, R.id.tv_question, R.id.tv_visit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_follow:
                // The server toggles the follow state and answers with the new one.
                if (!AccountManager.getInstance().isLogin(this)) {
                    // Without a login the login screen opens and no request is sent; the login's
                    // bus event later reloads the profile.
                    launchActivity(VerifyCodeLoginActivity.class);
                } else {
                    mFavDocPresenter.favUser(new FavDocReqParam(
                            AccountManager.getInstance().getPatientFlow(this), mTypeId, mUserFlow));
                }
                break;
            case R.id.tv_question:
            case R.id.tv_visit:
                // A consult needs a logged-in patient with a completed profile.
                if (!checkPersonData()) {
                    // The patient chooser opens only when checkPersonData() returns false; the
                    // tapped view picks question or visit mode.
                    QuestionPatientSelectActivity.start(this, mUserFlow, view.getId() == R.id.tv_question
                            ? QuestionPatientSelectActivity.TYPE_QUESTION : QuestionPatientSelectActivity.TYPE_VISIT);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFavDocPresenter.unDisposable();
    }
}
