/*
 * Shows the shopping cart as two pages in a ViewPager, one ShopCartListFragment built with "Y" and
 * one with "N", under two tab labels. initTab reads the current patient flow: with none, the
 * labels show plain names; otherwise the presenter is asked for cart counts, and
 * getCartCountSuccess writes the counts into the labels and may jump to the page matching the
 * returned medTypeId. Label taps, swipes and that callback all go through changeTab, which keeps
 * the pager page and the label colours in step. Plain events re-run initTab, and a sticky event
 * switches the message icon between its unread and read images.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.CommTabAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpFragment;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.response.GetCartCountRespEntity;
import com.galnelor.fnc.interfaces.contract.GetCartCountContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.GetCartCountPresenter;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：购物车列表页面
 */

public class ShopCartFragment extends BaseMvpFragment<GetCartCountContract.Presenter>
        implements GetCartCountContract.View, ViewPager.OnPageChangeListener {
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Re-read on every initTab call, so a patient change picked up by an event takes effect on the
     * next refresh.
     */
    private String mPatientFlow;                // 当前使用中的就诊人

    private CommTabAdapter mTabAdapter;
    private List<Fragment> mFragmentLists;

    public static ShopCartFragment newInstance() {
        return new ShopCartFragment();
    }

    @Override
    public GetCartCountContract.Presenter initPresenter() {
        return new GetCartCountPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // 这两类事件都需要刷新购物车Tab
        switch (event.getCode()) {
            case 65281:
                initTab();
                break;
            case 65315:
                initTab();
                break;
        }
    }

    /**
     * 处理粘性事件
     *
     * @param event 事件消息
     */
    @Override
    protected void receiveStickyEvent(BaseEvent event) {
        switch (event.getCode()) {
            case 65318:
                // The icon follows the application-wide unread flag as it stands when the sticky
                // event is delivered.
                if (MyApplication.getApplication().isUnRead()) {
                    ibtnRight.setImageResource(R.mipmap.ic_nav_message_r);
                } else {
                    ibtnRight.setImageResource(R.mipmap.ic_nav_message);
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("购物车");
        ibtnRight.setVisibility(View.VISIBLE);

        // 初始化ViewPager
        mFragmentLists = new ArrayList<>();
        // Order matters: page index 0 is the "Y" list and index 1 the "N" list, which is what
        // changeTab's 1→0 and 2→1 mapping assumes.
        mFragmentLists.add(ShopCartListFragment.newInstance("Y"));
        mFragmentLists.add(ShopCartListFragment.newInstance("N"));
        mTabAdapter = new CommTabAdapter(getChildFragmentManager(), mFragmentLists, null);
        // With only two pages, a limit of 2 keeps both list fragments alive when switching instead
        // of recreating them.
        vp.setOffscreenPageLimit(2);                            // 保留的页面数
        vp.setAdapter(mTabAdapter);
    }

    @Override
    protected void initData() {
        // First fill of the labels; later refreshes come only from the events handled in
        // receiveEvent.
        initTab();
    }

    @Override
    protected void initListener() {
        vp.addOnPageChangeListener(this);
    }

    /**
     * 初始化购物车Tab标准
     */
    private void initTab() {
        mPatientFlow = AccountManager.getInstance().getPatientFlow(getActivity());
        // Without a patient no request is made, and the current page and label colours are left as
        // they were.
        if (StringUtils.isEmpty(mPatientFlow)) {
            tvTab1.setText("处方药");
            tvTab2.setText("其他商品");
        } else {
            mPresenter.getCartCount(mPatientFlow);
        }
    }

    @OnClick({R.id.ibtn_right, R.id.tv_tab1, R.id.tv_tab2})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each label tap is mapped to its 1-based tab number; the right button goes through
        // launchCheckLoginActivity rather than starting the message screen directly.
        switch (view.getId()) {
            case R.id.ibtn_right:
                launchCheckLoginActivity(MessageCenterActivity.class);
                break;
            case R.id.tv_tab1:          // 处方药
                changeTab(1);
                break;
            case R.id.tv_tab2:          // 其他药
                changeTab(2);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 获取购物车数量成功
     *
     * @param result 结果实体
     */
    @Override
    public void getCartCountSuccess(GetCartCountRespEntity result) {
        // For example, a recipe count of 3 and an other count of 5 give labels "处方药(3)" and
        // "其他商品(5)".
        tvTab1.setText(String.format("处方药(%d)", result.getRecipeCount()));
        tvTab2.setText(String.format("其他商品(%d)", result.getOtherCount()));

        // Any value other than "Y" or "N", including an empty one, matches no case, so the counts
        // are updated but the page does not change.
        String medTypeId = StringUtils.strSafe(result.getMedTypeId());
        switch (medTypeId) {
            case "Y":              // 处方药
                changeTab(1);
                break;
            case "N":              // 其他商品
                changeTab(2);
                break;
        }
    }

    /**
     * 购物车Tab标签栏切换
     *
     * @param position 需要切换的Tab下标
     */
    private void changeTab(int position) {
        // position is a 1-based tab number and maps to page index position - 1; any other value
        // does nothing.
        switch (position) {
            case 1:         // 处方药
                // If this changes the page, ViewPager calls onPageSelected, which calls changeTab
                // again with the same tab; the second pass sets the page it is already on, so the
                // chain stops there.
                vp.setCurrentItem(0);
                tvTab1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvTab2.setTextColor(getResources().getColor(R.color.color_mid_font));
                break;
            case 2:         // 其他药
                vp.setCurrentItem(1);
                tvTab1.setTextColor(getResources().getColor(R.color.color_mid_font));
                tvTab2.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    /**
     * Required by the listener interface; scroll progress and scroll state are not used.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        // Maps a swiped-to page index back to its 1-based tab so the label colours follow swipes
        // too.
        switch (i) {
            case 0:         // 处方药
                changeTab(1);
                break;
            case 1:         // 其他药
                changeTab(2);
                break;
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
