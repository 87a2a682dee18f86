/*
 * Hosts the message tab: a two-title indicator bound to a ViewPager of message pages, inside a
 * swipe-to-refresh layout, plus a panel shown when the user is not logged in. requestData is the
 * single loading path, reached from initData, pull-to-refresh, the error view's retry and a fixed
 * set of event bus codes. When logged in, it asks MessagePresenter for message info;
 * getMsgInfoSuccess then pushes the result into the pager's fragments and the unread badges, and
 * refreshComplete stops the spinner. When logged out, it shows the login panel, zeroes the badges
 * and stops the spinner at once.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.MessageTagViewPagerAdapter;
import com.galnelor.fnc.adpter.MessageTitleAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpFragment;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.MsgInfoRespEntity;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.interfaces.contract.MessageContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.MessagePresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.galnelor.fnc.widget.ViewPagerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MessageTabFragment extends BaseMvpFragment<MessagePresenter> implements MessageContract.View
        , SwipeRefreshLayout.OnRefreshListener, StateLinearLayout.onErrorRefreshListener {

    @BindView(R.id.indicator_title)
    MagicIndicator mIndicatorTitle;
    @BindView(R.id.vp_message)
    ViewPager mVpMessage;
    @BindView(R.id.ll_no_login)
    LinearLayout mLlNoLogin;
    @BindView(R.id.btn_go_login)
    Button mBtnGoLogin;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.swip)
    ViewPagerSwipeRefreshLayout mSwipeRefreshLayout;
    private MessageTitleAdapter mMessageTitleAdapter;
    private MessageTagViewPagerAdapter mViewPagerAdapter;
    /**
     * Shared with MessageTitleAdapter; it holds the two titles added in initView, each starting
     * with a count of 0.
     */
    private List<MessageTitleAdapter.TitleItem> mTitleList = new ArrayList<>(2);

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_tab;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent baseEvent) {
        // events that change the message state trigger a reload
        switch (baseEvent.getCode()) {
            // Any code not listed here falls to default and causes no reload.
            case 65281:
            case 65313:
            case 65320:
            case 1044529:
            case 1044530:
            case 1044533:
            case 1044534:
                requestData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Order matters, because updateUnreadNum gives the first title the pending list size and
        // the second the unread message count.
        mTitleList.add(new MessageTitleAdapter.TitleItem("待处理", 0));
        mTitleList.add(new MessageTitleAdapter.TitleItem("消息", 0));

        mMessageTitleAdapter = new MessageTitleAdapter(mTitleList);
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(mMessageTitleAdapter);
        mIndicatorTitle.setNavigator(navigator);
        // Uses the child fragment manager because the pager's pages are nested inside this
        // fragment.
        mViewPagerAdapter = new MessageTagViewPagerAdapter(getChildFragmentManager());
        mVpMessage.setAdapter(mViewPagerAdapter);
        // The helper keeps the indicator in step with page swipes; taps on titles go the other
        // way, through the listener set in initListener.
        ViewPagerHelper.bind(mIndicatorTitle, mVpMessage);
        mTv.setText("未登录");
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
    }


    @Override
    protected void initData() {
        requestData();

    }

    @Override
    public void onRefresh() {

        // Code 1044536 is not among those handled in receiveEvent, so even if this event is
        // delivered back here, it triggers no second reload.
        EventBusUtils.sendEvent(new BaseEvent<>(1044536));
        requestData();
    }

    private void requestData() {
        // The spinner starts and title clicks are blocked up front; each branch below then sets
        // the final state.
        mSwipeRefreshLayout.setRefreshing(true);
        mMessageTitleAdapter.setClickable(false);
        if (AccountManager.getInstance().isLogin(getContext())) {
            mLlNoLogin.setVisibility(View.GONE);
            mSll.setVisibility(View.VISIBLE);
            mMessageTitleAdapter.setClickable(true);
            String patientFlow = AccountManager.getInstance().getPatientFlow(getContext());
            mPresenter.getMsgInfo(patientFlow);
        } else {
            mLlNoLogin.setVisibility(View.VISIBLE);
            mSll.setVisibility(View.GONE);
            // Logged out, both badges drop to 0 and the spinner stops immediately, since no
            // presenter request is made that could end it.
            mMessageTitleAdapter.updateUnreadNum(0, 0);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSll.setonErrorRefreshListener(this);
        mMessageTitleAdapter.setOnIndicatorClickListener(new MessageTitleAdapter.OnIndicatorClickListener() {
            @Override
            public void onIndicatorClick(int index) {
                // Tapping a title moves the pager to the page with the same index.
                mVpMessage.setCurrentItem(index);
            }
        });

    }


    @Override
    public void getMsgInfoSuccess(MsgInfoRespEntity msgInfoRespEntity) {
        mMessageTitleAdapter.setClickable(true);
        mViewPagerAdapter.updateFragmentData(msgInfoRespEntity);
        // For example, 3 pendings and 5 unread messages give the badges 3 and 5, in title order.
        mMessageTitleAdapter.updateUnreadNum(msgInfoRespEntity.getPendings().size(), msgInfoRespEntity.getMsgUnReadNum());
    }

    /**
     * The remaining MessageContract callbacks have empty bodies, so these responses change nothing
     * on this screen.
     */
    @Override
    public void getMsgNumSuccess(int msgSize) {

    }

    @Override
    public void getCenterSuccess(RecentContactDoctorEntity recentContactDoctorEntity) {

    }

    @Override
    public void getSysMsgList(SystemMessageListEntity systemMessageListEntity, int page) {

    }

    @Override
    public void isContainUnReadMsg(ChatMsgEntity chatMsgEntity) {

    }

    @Override
    public void finishTreatmentSuccess() {

    }

    @Override
    public void refreshComplete() {
        // Ends the spinner that requestData turned on.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.btn_go_login)
    public void onViewClicked(View view) {
        // Only a tap on the login button opens the verification code login screen.
        if (view.getId() == R.id.btn_go_login) {
            launchActivity(VerifyCodeLoginActivity.class);
        }
    }


    @Override
    public void onErrorRefresh() {
        // Retrying from the error view reruns the same login check and request as pull-to-refresh,
        // but without broadcasting the refresh event.
        requestData();
    }

    /**
     * As with the other state callbacks, the base fragment runs first, then the StateLinearLayout
     * shows the matching view.
     */
    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        mSll.showLoading();
    }

    @Override
    public void showEmptyPage() {
        super.showEmptyPage();
        mSll.showEmpty();
    }

    @Override
    public void showErrorPage() {
        super.showErrorPage();
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        super.showNetWorkErrorPage();
        mSll.showNoNetwork();
    }

    @Override
    public void showSucessPage() {
        super.showSucessPage();
        mSll.showSuccess();
    }
}
