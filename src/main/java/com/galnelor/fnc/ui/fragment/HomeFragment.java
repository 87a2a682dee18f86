/*
 * Drives the home screen. It asks the home presenter for data keyed by the patient flow from
 * AccountManager. It then fills a looping banner, a row of keyword tabs each backed by a child
 * KeywordFragment, and a paged list of recommended doctors. Refreshes start from pull-to-refresh,
 * the first data load and event-bus events; when the fragment is not added, the refresh waits for
 * onResume through mNeedUpdate. The scan button opens a scanner whose result comes back as an
 * event and is sent to a ticket lookup or a medicine lookup. Scrolling blends the toolbar and
 * search box colours against the banner's position.
 */
package com.galnelor.fnc.ui.fragment;

import android.animation.ArgbEvaluator;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.KeywordIndicatorAdapter;
import com.galnelor.fnc.adpter.RecommendDocAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpFragment;
import com.galnelor.fnc.entity.BannerInfoEntity;
import com.galnelor.fnc.entity.event.LoginStatusEvent;
import com.galnelor.fnc.entity.event.ScanEvent;
import com.galnelor.fnc.entity.response.Banner;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.HomeRespEntity;
import com.galnelor.fnc.entity.response.MedDetailRespEntity;
import com.galnelor.fnc.entity.response.MedSearchRespEntity;
import com.galnelor.fnc.entity.response.RecommendInfoRespEntity;
import com.galnelor.fnc.entity.response.TicketContent;
import com.galnelor.fnc.factory.ViewFactory;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.HomeContract;
import com.galnelor.fnc.interfaces.contract.MedicineContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.ActionManager;
import com.galnelor.fnc.presenter.HomePresenter;
import com.galnelor.fnc.presenter.MedicinePresenter;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.ui.medicine.MedicineDetailActivity;
import com.galnelor.fnc.ui.medicine.MedicineScanActivity;
import com.galnelor.fnc.ui.medicine.MedicineSearchActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.ui.search.SearchActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.BannerView;
import com.galnelor.fnc.widget.MyNestedScrollView;
import com.galnelor.fnc.widget.RecommendDocLayoutManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 首页 fragment
 */
public class HomeFragment extends BaseMvpFragment<HomeContract.Presenter> implements HomeContract.View
        , MedicineContract.View
        , View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "TAGHomeFragment";

    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    /**
     * Second presenter, used for medicine lookups. It is created in initData and released in
     * onDestroy, and the non-http scan path in receiveEvent calls it.
     */
    private MedicinePresenter mMedicinePresenter;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    BannerView mBannerView;

    @BindView(R.id.indicator_keyword)
    MagicIndicator mIndicatorKeyword;

    @BindView(R.id.nested_scroll_view)
    MyNestedScrollView mNestedScrollView;

    @BindView(R.id.rv_recommend_doc)
    RecyclerView mRvRecommendDoc;

    @BindView(R.id.ll_recommend_doc)
    LinearLayout mLlRecommendDoc;

    /**
     * Keeps the keyword indicator's selected tab in step with the page shown. It is attached to
     * the indicator in initView and told of each tab click and each reload.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private KeywordIndicatorAdapter mKeywordIndicatorAdapter;
    /**
     * Child pages, one per keyword tab, in the same order as the adapter's keyword list, so a tab
     * position indexes straight into this list; rebuilt on each successful home load.
     */
    private List<Fragment> mFragments = new ArrayList();
    private RecommendDocAdapter mRecommendDocAdapter;// 推荐医生
    /**
     * Holds one extra copy at each end for looping, so when banners exist this list is two longer
     * than mBannerInfoLists.
     */
    private List<ImageView> mBannerImageViews;
    private List<BannerInfoEntity> mBannerInfoLists;
    private ArgbEvaluator mArgbEvaluator;
    /**
     * Background of the search box, recoloured while scrolling; initView casts it, so the layout
     * must give tvSearch a GradientDrawable background.
     */
    private GradientDrawable mTvSearchBgDrawable;

    /**
     * Set when onRefresh runs while the fragment is not added; onResume then repeats the refresh
     * once and clears the flag.
     */
    private boolean mNeedUpdate = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent baseEvent) {
        super.receiveEvent(baseEvent);
        LogUtils.d(TAG, "receiveEvent: " + baseEvent.getCode());
        int code = baseEvent.getCode();
        switch (code) {
            case 65281:
                LoginStatusEvent loginStatusEvent = (LoginStatusEvent) baseEvent.getData();
                //通知刷新
                LogUtils.d(TAG, "receiveEvent: " + isAdded() + " " + isVisible());
                onRefresh();
                break;
            case 65300:
                ScanEvent scanEvent = (ScanEvent) baseEvent.getData();
                if (scanEvent.getRequestCode() == 1) {
                    LogUtils.d(TAG, "receiveEvent: scan result " + scanEvent.getResult());
                    String result = scanEvent.getResult();
                    // A result starting with "http" is looked up as a ticket and answered in
                    // getContentByTicketSuccess. Any other text is shown a loading dialog and sent
                    // as the third argument of getMedDetail.
                    if (result.startsWith("http")) {
                        mPresenter.getContentByTicket(result);
                    } else {
                        showLoadingDialog(null);
                        String patientFlow = AccountManager.getInstance().getPatientFlow(getActivity());
                        mMedicinePresenter.getMedDetail(patientFlow, "", scanEvent.getResult());
                    }
                }
                break;
        }
    }

    @Override
    protected void receiveStickyEvent(BaseEvent baseEvent) {
        int code = baseEvent.getCode();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNeedUpdate) {
            onRefresh();
            mNeedUpdate = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(Bundle state) {
        tvTitle.setVisibility(View.GONE);
        tvSearch.setText(R.string.search_hint_med);
        tvSearch.setEnabled(true);
        tvSearch.setVisibility(View.VISIBLE);
        mTvSearchBgDrawable = (GradientDrawable) tvSearch.getBackground();
        ibtnLeft.setVisibility(View.GONE);
        ibtnRight.setVisibility(View.VISIBLE);
        ibtnRight.setImageResource(R.mipmap.ic_scan_home);
        toolbar.setBackgroundColor(ResUtils.getColor(R.color.home_toolbar_bg));

        swip.setColorSchemeResources(R.color.colorPrimary);
        mArgbEvaluator = new ArgbEvaluator();
        // 关键词指示器
        mKeywordIndicatorAdapter = new KeywordIndicatorAdapter();
        // The navigator draws its tabs from mKeywordIndicatorAdapter, so setting a new keyword
        // list on the adapter later redraws the tabs.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(mKeywordIndicatorAdapter);
        mIndicatorKeyword.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(mIndicatorKeyword);

        // 推荐医生
        mRecommendDocAdapter = new RecommendDocAdapter(getContext());

        RecommendDocLayoutManager recomDocLayManager = new RecommendDocLayoutManager(getContext());
        mRvRecommendDoc.setLayoutManager(recomDocLayManager);
        // Snaps the recommended doctor list to one item per fling, which gives pager-like paging
        // on top of the custom layout manager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRvRecommendDoc);
        mRvRecommendDoc.setAdapter(mRecommendDocAdapter);
    }

    @Override
    protected void initData() {
        // Created before the first refresh and before any scan result can be handled here.
        mMedicinePresenter = new MedicinePresenter(this);
        onRefresh();
    }


    @Override
    protected void initListener() {
        swip.setOnRefreshListener(this);
        mNestedScrollView.setScrollListener(new MyNestedScrollView.ScrollListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 是否滚动超过 banner 高度的 1/3
                int[] location = new int[2];
                mBannerView.getLocationInWindow(location);
                // Example: a 300 px banner gives maxWeight -100. While the banner top stays at or
                // below the window top, the toolbar keeps its home colour. A top of -50 gives
                // ratio 0.5, half-blended colours and still the light icon, because the dark icon
                // needs a ratio above 0.5. Past -100 the toolbar is plain white.
                int maxWeight = -mBannerView.getHeight() / 3;// banner 高度的 1/3（负值）
                int bannerView = location[1];
                if (bannerView < maxWeight) {
                    toolbar.setBackgroundColor(ResUtils.getColor(R.color.color_white));
                } else if (bannerView < 0) {
                    // Both values are negative here, so ratio runs from 0 at the window edge to 1
                    // once a third of the banner has scrolled off.
                    float ratio = bannerView * 1.0f / maxWeight;
                    ibtnRight.setImageResource(ratio > 0.5 ? R.mipmap.ic_scan_home_dark : R.mipmap.ic_scan_home);
                    int color = (int) mArgbEvaluator.evaluate(ratio,
                            ResUtils.getColor(R.color.home_toolbar_bg), ResUtils.getColor(R.color.color_white));
                    toolbar.setBackgroundColor(color);
                    // The search box blends the other way, from white to the search background
                    // colour, as the toolbar turns white.
                    int bgColor = (int) mArgbEvaluator.evaluate(ratio,
                            ResUtils.getColor(R.color.color_white),
                            ResUtils.getColor(R.color.color_search_bg));
                    if (mTvSearchBgDrawable != null) {
                        mTvSearchBgDrawable.setColor(bgColor);
                    }
                } else {
                    toolbar.setBackgroundColor(ResUtils.getColor(R.color.home_toolbar_bg));
                }
            }
        });
        mKeywordIndicatorAdapter.setOnIndicatorClickListener(new KeywordIndicatorAdapter.OnIndicatorClickListener() {
            @Override
            public void onIndicatorClick(int position) {
                // Selects the tab in the indicator, then swaps in the child page with the same
                // index.
                mFragmentContainerHelper.handlePageSelected(position);
                switchPages(position);
            }
        });
        mRecommendDocAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                // Reads the doctor at the clicked position from the adapter's current data and
                // passes its type id and user flow to the detail screen.
                Doctor recommend = mRecommendDocAdapter.getDataList().get(position);
                DoctorDetailActivity.launch(getActivity(), recommend.getTypeId(), recommend.getUserFlow());
            }
        });
    }

    @Override
    public void onRefresh() {
        LogUtils.d(TAG, "onRefresh: " + isAdded() + " " + isVisible());
        // isAdded guards both the spinner and the request; a fragment that is not added only
        // records that a refresh is owed.
        if (isAdded()) {
            swip.setRefreshing(true);
            mPresenter.home(AccountManager.getInstance().getPatientFlow(getActivity()));
        } else {
            mNeedUpdate = true;
        }
    }

    @Override
    public void refreshComplete() {
        // The null check covers a callback that arrives after unbind has cleared the bound views.
        if (swip != null) {
            swip.setRefreshing(false);
        }
    }

    @Override
    public void getMedDetailSucess(MedDetailRespEntity medDetailRespEntity) {
        // A response with no item shows a toast and opens nothing.
        if (medDetailRespEntity.getMedDetail().getItem() == null) {
            toast("暂无数据！");
            return;
        }
        MedicineDetailActivity.launch(getActivity(), "", "", medDetailRespEntity);

    }

    @Override
    public void getKeywordInfoSuccess(RecommendInfoRespEntity entity) {

    }

    @Override
    public void getMedSearchSucess(MedSearchRespEntity medSearchRespEntity, int flag) {

    }

    @Override
    public void getRecommendInfoSuccess(RecommendInfoRespEntity entity) {

    }

    @Override
    public void getHomeSucess(HomeRespEntity respEntity) {
        //更新轮播和推荐关键词
        List<Banner> bannerItems = respEntity.getBanners();
        // Both lists are made new on each load, so banner views from earlier loads are not reused.
        mBannerImageViews = new ArrayList<>();
        mBannerInfoLists = new ArrayList<BannerInfoEntity>();

        // With no banners the banner view is emptied; keywords and recommended doctors are still
        // updated below.
        if (CollectionUtils.isEmpty(bannerItems)) {
            mBannerView.removeAllViews();
        } else {
            for (Banner banner : bannerItems) {
                mBannerInfoLists.add(new BannerInfoEntity(banner.getImgUrl(), banner.getActionType(), banner.getActionValue()));// 将图片链接和跳转链接添加进集合作为对象
            }
            // 首尾各多添加一个 view 以实现循环轮播
            mBannerImageViews.add(ViewFactory.getImageView(getActivity(), mBannerInfoLists.get(mBannerInfoLists.size() - 1).getmImgUrl()));
            for (BannerInfoEntity info : mBannerInfoLists) {
                mBannerImageViews.add(ViewFactory.getImageView(getActivity(), info.getmImgUrl()));
            }
            mBannerImageViews.add(ViewFactory.getImageView(getActivity(), mBannerInfoLists.get(0).getmImgUrl()));
            if (mBannerInfoLists.size() == 1) {
                mBannerView.setWheel(false);
                mBannerView.setScrollable(false);
            } else {
                mBannerView.setCycle(true);
                mBannerView.setWheel(true);
                mBannerView.setScrollable(true);
                mBannerView.setTime(2500);
            }
            mBannerView.setData(mBannerImageViews, mBannerInfoLists, new BannerView.ImageCycleViewListener() {

                @Override
                public void onImageClick(BannerInfoEntity bannerInfoEntity, int postion, View imageView) {
                    // A tapped banner's action type and value go to ActionManager, which picks the
                    // destination.
                    ActionManager.bannerIntent(getActivity(), bannerInfoEntity.getmLinkType(), bannerInfoEntity.getmLinkUrl());
                }
            });
        }
        List<String> keywordList = new ArrayList<>();
        // The fixed recommendation tab always comes first and user keywords follow in response
        // order, so the list holds at least one entry even when the response has none.
        keywordList.add("推荐");
        if (CollectionUtils.isNotEmpty(respEntity.getUserKeywords())) {
            keywordList.addAll(respEntity.getUserKeywords());
        }
        mKeywordIndicatorAdapter.setKeywordList(keywordList);
        // Old child pages are removed and the list cleared before new ones are added, which keeps
        // tab positions and page indexes aligned.
        removeAll();
        for (int i = 0; i < keywordList.size(); i++) {
            if (i == 0) {
                // The first page gets an empty keyword and true; every later page gets its keyword
                // and false.
                mFragments.add(KeywordFragment.newInstance("", true));
            } else {
                mFragments.add(KeywordFragment.newInstance(keywordList.get(i), false));
            }
        }
        // Each reload returns both the indicator and the shown page to the first tab.
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);

        // 推荐医生
        mLlRecommendDoc.setVisibility(CollectionUtils.isEmpty(respEntity.getWannaDocs()) ? View.GONE : View.VISIBLE);
        mRecommendDocAdapter.setDataList(respEntity.getWannaDocs());
    }

    private void switchPages(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace leaves only the chosen page in the container. commitAllowingStateLoss lets the
        // swap run even after state is saved, at the risk of it being lost on restore.
        ft.replace(R.id.fragment_container, mFragments.get(index));
        ft.commitAllowingStateLoss();
    }

    private void removeAll() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : mFragments) {
            // Only attached pages are removed; the rest are dropped when the list is cleared.
            if (fragment.isAdded()) {
                ft.remove(fragment);
            }
        }
        ft.commitAllowingStateLoss();
        mFragments.clear();
    }

    /**
     * 二维码内容
     */
    @Override
    public void getContentByTicketSuccess(TicketContent ticketContent) {
        // Only "Doctor" and "Druggist" open a screen, each passing its type and the ticket's flow
        // to the doctor detail screen.
        String type = StringUtils.strSafe(ticketContent.getType());
        switch (type) {
            case "Doctor":
                DoctorDetailActivity.launch(getActivity(), "Doctor", ticketContent.getFlow());
                break;
            case "Druggist":
                DoctorDetailActivity.launch(getActivity(), "Druggist", ticketContent.getFlow());
                break;
            case "Drugstore":

                break;
            case "Supplier":

                break;
        }

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ibtn_left, R.id.tv_search, R.id.ibtn_right, R.id.rl_inquiry,
            R.id.rl_medicine})
    @Override
    public void onClick(View v) {
        // Instrumentation enter and exit calls bracket the dispatch. The left button is bound to
        // this method too but has no case, so its clicks do nothing.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ibtn_right:
                // The scanner is started from the permission request's callback with request code
                // 1, which receiveEvent checks when the result comes back.
                getBaseActivity().requestScanQrPermission((type, isGranted) -> {
                    //首页扫描药品的时候，需要这个 code
                    MedicineScanActivity.start(mActivity, 1);
                });
                break;
            case R.id.tv_search:
                SearchActivity.launch(getActivity(), 3);
                break;
            case R.id.rl_inquiry:
                launchCheckPersonDataActivity(ReviewInfoActivity.class);
                break;
            case R.id.rl_medicine:
                launchActivity(MedicineSearchActivity.class);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This fragment creates the medicine presenter, so it releases that presenter's
        // subscriptions here; the field is null if initData never ran.
        if (mMedicinePresenter != null) {
            mMedicinePresenter.unDisposable();
        }
    }
}
