/*
 * Drives the personal centre tab: it shows the signed-in patient's name, masked phone number,
 * avatar and counts of saved articles, follows and credits, or placeholder values when nobody is
 * signed in. Loading, pull to refresh and several event bus codes all go through onRefresh, which
 * either asks the PersonInfoPresenter for the patient's data or resets the views at once; the
 * presenter answers through getPersonInfoSuccess and refreshComplete. Taps on menu entries open
 * the matching screens, most through launchCheckLoginActivity, while the consult, visit and
 * address entries check login themselves and open the verification code login screen instead.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpFragment;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.response.Patient;
import com.galnelor.fnc.entity.response.PersonalCenter;
import com.galnelor.fnc.interfaces.contract.PersonInfoContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.PersonInfoPresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.ui.graphicdiary.GraphicDiaryListActivity;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.ui.my.CreditsActivity;
import com.galnelor.fnc.ui.my.InquiryRecordHistoryActivity;
import com.galnelor.fnc.ui.my.LinkPatientListActivity;
import com.galnelor.fnc.ui.my.MedicalCheckHistoryActivity;
import com.galnelor.fnc.ui.my.MrListActivity;
import com.galnelor.fnc.ui.my.MyCollectActivity;
import com.galnelor.fnc.ui.my.MyFollowActivity;
import com.galnelor.fnc.ui.my.PersonInfoActivity;
import com.galnelor.fnc.ui.my.QuestionHistoryListActivity;
import com.galnelor.fnc.ui.my.ReceiverAddressListActivity;
import com.galnelor.fnc.ui.my.SettingActivity;
import com.galnelor.fnc.ui.order.OrderListActivity;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/****************************************************************************
 *   Description : 个人中心界面
 ****************************************************************************/
public class MyFragment extends BaseMvpFragment<PersonInfoContract.Presenter>
        implements PersonInfoContract.View, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "TAGMyFragment";

    /**
     * Its spinner is turned on at the start of onRefresh and turned off only by refreshComplete.
     */
    @BindView(R.id.swip)
    SwipeRefreshLayout mSwipRefresh;
    /**
     * Hidden in initView, yet its icon is still updated by the sticky event handler.
     */
    @BindView(R.id.ibtn_msg)
    ImageButton mIbgnMsg;
    @BindView(R.id.tv_un_login)
    TextView mTvUnLogin;
    @BindView(R.id.tv_patient_info)
    TextView mTvPatientInfo;
    @BindView(R.id.tv_patient_mobile)
    TextView mTvPatientMobile;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_collect_num)
    TextView mTvCollectNum;
    @BindView(R.id.tv_follow_num)
    TextView mTvFollowNum;
    @BindView(R.id.tv_credits_num)
    TextView mTvCreditsNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Any of these four codes reloads the personal data through initData and onRefresh; other
        // codes are ignored.
        switch (event.getCode()) {
            case 65281:
            case 65282:
            case 65288:
            case 65313:
                initData();
                break;
        }
    }

    @Override
    protected void receiveStickyEvent(BaseEvent event) {
        super.receiveStickyEvent(event);
        // Sticky event 65318 swaps the message icon between the unread and read images according
        // to the application's unread flag, even while the button is hidden.
        if (event.getCode() == 65318) {
            if (MyApplication.getApplication().isUnRead()) {
                mIbgnMsg.setImageResource(R.mipmap.ic_nav_message_wr);
            } else {
                mIbgnMsg.setImageResource(R.mipmap.ic_nav_message_w);
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSwipRefresh.setColorSchemeResources(R.color.colorPrimary);
        mIbgnMsg.setVisibility(View.GONE); //顶部的消息按钮隐藏
    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public PersonInfoContract.Presenter initPresenter() {
        return new PersonInfoPresenter(this);
    }

    @Override
    public void initData() {
        // Initial loading shares the pull-to-refresh path, so both show the spinner and apply the
        // same login check.
        onRefresh();
    }

    @Override
    protected void initListener() {
        mSwipRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The spinner is shown before the login check; the signed-in path relies on the presenter
        // calling refreshComplete to stop it, while the signed-out path stops it straight away.
        mSwipRefresh.setRefreshing(true);
        if (AccountManager.getInstance().isLogin(mActivity)) {
            // The request is keyed by the stored patient flow; the views are switched to the
            // signed-in layout right after it is made, so name and phone keep their previous text
            // until getPersonInfoSuccess sets new text.
            mPresenter.getPersonInfo(AccountManager.getInstance().getPatientFlow(mActivity));
            mTvUnLogin.setVisibility(View.GONE);
            mTvPatientInfo.setVisibility(View.VISIBLE);
            mTvPatientMobile.setVisibility(View.VISIBLE);
        } else { //未登录
            refreshComplete();
            mTvUnLogin.setVisibility(View.VISIBLE);
            mTvPatientInfo.setVisibility(View.GONE);
            mTvPatientMobile.setVisibility(View.GONE);
            // Signed out, the avatar goes back to the default image and each count shows "--".
            mIvAvatar.setImageResource(R.mipmap.img_avatar_def);

            //关注数
            mTvFollowNum.setText("--");
            //积分
            mTvCreditsNum.setText("--");
            //收藏文章数
            mTvCollectNum.setText("--");
        }
    }

    /**
     * Counts are shown as plain numbers through String.valueOf; for example a credits value of 120
     * shows as "120".
     */
    @Override
    public void getPersonInfoSuccess(PersonalCenter personalCenter) {
        //收藏文章数
        mTvCollectNum.setText(String.valueOf(personalCenter.getFavArtivlesNum()));
        //关注数
        mTvFollowNum.setText(String.valueOf(personalCenter.getFollowingNum()));
        //积分
        mTvCreditsNum.setText(String.valueOf(personalCenter.getPatinetCredits()));

        // The phone number is masked through StringUtils before display, and the default avatar
        // resource is passed to the image loader along with the URL.
        Patient patientInfo = personalCenter.getPatientInfo();
        //手机号码
        mTvPatientMobile.setText(StringUtils.getMaskedPhoneNumber(patientInfo.getPatientPhone()));
        //头像
        ImageLoadUtils.loadRoundImage(mActivity, patientInfo.getPatientImgUrl(),
                mIvAvatar, R.mipmap.img_avatar_def);
        //名称
        mTvPatientInfo.setText(patientInfo.getPatientName());
    }

    @Override
    public void refreshComplete() {
        // The null check guards a call that arrives when mSwipRefresh is null, such as after its
        // binding is cleared.
        if (mSwipRefresh != null) {
            mSwipRefresh.setRefreshing(false);
        }
    }

    /**
     * Saving is not handled on this screen.
     */
    @Override
    public void savePersonInfoSuccess(Patient patientInfo) {
    }

    @OnClick({R.id.ibtn_msg, R.id.ibtn_setting, R.id.tv_menu_person,
            R.id.iv_avatar, R.id.ll_my_follow, R.id.tv_visit_history,
            R.id.tv_inquiry_record, R.id.tv_receiving_address,
            R.id.tv_check_history, R.id.tv_link_patient, R.id.tv_graphic_dariy,
            R.id.tv_order_list, R.id.tv_help, R.id.tv_my_mr_list,
            R.id.tv_un_login, R.id.ll_credits, R.id.tv_my_consult, R.id.tv_patient_info,
            R.id.tv_patient_mobile, R.id.ll_my_collect
    })
    public void onClick(View view) {
        // Every path out of onClick must call onClickEventExit once to match this enter call,
        // which is why the early returns below call it before returning.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_msg: //消息
                launchCheckLoginActivity(MessageCenterActivity.class);
                break;
            case R.id.ibtn_setting: // 设置
                launchCheckLoginActivity(SettingActivity.class);
                break;
            // Five views (sign-in prompt, profile entry, avatar, name and phone) all lead to the
            // personal info screen.
            case R.id.tv_un_login: //未登录
            case R.id.tv_menu_person: // 个人资料
            case R.id.iv_avatar: // 患者头像
            case R.id.tv_patient_info:
            case R.id.tv_patient_mobile:
                launchCheckLoginActivity(PersonInfoActivity.class);
                break;
            case R.id.ll_my_collect: //我的收藏
                launchCheckLoginActivity(MyCollectActivity.class);
                break;
            case R.id.ll_my_follow: //我的关注
                launchCheckLoginActivity(MyFollowActivity.class);
                break;
            case R.id.ll_credits: //我的积分
                launchCheckLoginActivity(CreditsActivity.class);
                break;
            //咨询历史
            case R.id.tv_my_consult:
                // This entry checks login itself because it starts the question history with the
                // "Question" argument; when signed out it opens the verification code login screen
                // and returns early.
                if (!AccountManager.getInstance().isLogin(mActivity)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                QuestionHistoryListActivity.start(getActivity(), "Question");
                break;
            //就诊记录
            case R.id.tv_visit_history:
                if (!AccountManager.getInstance().isLogin(mActivity)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Same screen as the consult entry, started with "Visit" instead.
                QuestionHistoryListActivity.start(getActivity(), "Visit");
                break;
            //问诊记录
            case R.id.tv_inquiry_record:
                launchCheckLoginActivity(InquiryRecordHistoryActivity.class);
                break;
            //病历管理
            case R.id.tv_my_mr_list:
                launchCheckLoginActivity(MrListActivity.class);
                break;
            case R.id.tv_link_patient: //就诊人管理
                launchCheckLoginActivity(LinkPatientListActivity.class);
                break;
            case R.id.tv_check_history: // 检查检验
                launchCheckLoginActivity(MedicalCheckHistoryActivity.class);
                break;
            case R.id.tv_graphic_dariy: // 图文日记
                launchCheckLoginActivity(GraphicDiaryListActivity.class);
                break;
            case R.id.tv_order_list: // 订单管理
                launchCheckLoginActivity(OrderListActivity.class);
                break;
            case R.id.tv_receiving_address: // 我的地址
                if (AccountManager.getInstance().isLogin(mActivity)) {
                    // The address list is started with the argument 2; signed out, the login
                    // screen opens instead.
                    ReceiverAddressListActivity.start(getActivity(), 2);
                } else {
                    launchActivity(VerifyCodeLoginActivity.class);
                }
                break;
            //帮助中心
            case R.id.tv_help:
                // The help centre opens in a web view at ApiService.HELP_CENTER and needs no
                // login.
                WebViewActivity.launch(getActivity(), ApiService.HELP_CENTER);
                break;
            // Unmatched ids fall through to the exit call below.
            default:
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
