/*
 * Shows a paged, pull-to-refresh list of medicine search results for a search term passed in the
 * launch intent, and starts add-to-cart, dispensing and consultation flows from the tapped item.
 * onRefresh and onLoadMore send the same search request with an offset: request code 65281
 * replaces the list, 65282 appends to it, and getMedSearchSucess stores the next offset and the
 * "more" flag the server returns. A hand-tracked swipe direction from dispatchTouchEvent, together
 * with that flag, lets the scroll listener start a manual load at the end of the list. The filter
 * dialog only toggles the available flag, which the next request sends. The optional quantity
 * dialog saves single-item lists that medForRecipeSuccess later hands to the order or review
 * screens.
 */
package com.galnelor.fnc.ui.medicine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.MedSearchResultDataAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.LoginStatusEvent;
import com.galnelor.fnc.entity.request.AddShopCartParams;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.request.MedSearchReqParam;
import com.galnelor.fnc.entity.request.OrderRecipeParam;
import com.galnelor.fnc.entity.response.GetCartCountRespEntity;
import com.galnelor.fnc.entity.response.Goods;
import com.galnelor.fnc.entity.response.GoodsEntity;
import com.galnelor.fnc.entity.response.MedDetailRespEntity;
import com.galnelor.fnc.entity.response.MedSearchRespEntity;
import com.galnelor.fnc.entity.response.RecipeRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.AddShopCartContract;
import com.galnelor.fnc.interfaces.contract.GetCartCountContract;
import com.galnelor.fnc.interfaces.contract.MedicineContract;
import com.galnelor.fnc.interfaces.contract.OrderRecipeContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.ActivityManager;
import com.galnelor.fnc.presenter.AddShopCartPresenter;
import com.galnelor.fnc.presenter.GetCartCountPresenter;
import com.galnelor.fnc.presenter.MedicinePresenter;
import com.galnelor.fnc.presenter.OrderRecipePresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.my.PersonInfoActivity;
import com.galnelor.fnc.ui.order.OrderDetailActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.util.AppUtils;
import com.galnelor.fnc.util.DisplayUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StatusBarUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.BottomDialog;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the view for four presenters: the base search presenter plus add-to-cart, cart-count and
 * order-recipe presenters. It also handles list, refresh, error-page and click callbacks itself.
 */
public class MedicineSearchResultActivity extends BaseMvpActivity<MedicineContract.Presenter> implements MedicineContract.View, OnItemClickListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, StateLinearLayout.onErrorRefreshListener, AddShopCartContract.View, GetCartCountContract.View, OrderRecipeContract.View, View.OnClickListener {
    /**
     * Log tag, built from the class's simple name with a fixed prefix.
     */
    private static final String TAG ="TAG"+MedicineSearchResultActivity.class.getSimpleName();
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.lurv)
    LuRecyclerView lurv;
    @BindView(R.id.sll)
    StateLinearLayout sll;

    /**
     * Holds the result items. mLuRecyclerViewAdapter wraps it so the list can show its loading and
     * no-more footer.
     */
    private MedSearchResultDataAdapter mDataAdapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;

    /**
     * Filter flag, "Y" or "N", sent with each search request. It starts as "Y", and the filter
     * dialog flips it.
     */
    private String available = "Y";
    /**
     * Offset for the next page. onRefresh resets it to 0, and each successful search replaces it
     * with the resultIndex from the response.
     */
    private int mResultIndex;
    /**
     * "Y" while the server reports more results. The scroll listener only starts a manual load
     * while it equals "Y".
     */
    private String mIsExistMore = "Y";

    /**
     * Always puts a "search" extra, with empty input replaced by "". initData can therefore read
     * it back without a missing-key case. The empty Bundle passed to putExtras adds no entries.
     */
    public static void launch(Context context, String search) {
        Intent intent = new Intent(context, MedicineSearchResultActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("search", StringUtils.isEmptyDefaultValue(search, ""));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private DialogPlus mDialogPlus;
    private BottomDialog mBottomDialog;
    private QBadgeView mBageView;
    private AddShopCartPresenter mAddShopCartPresenter;
    private GetCartCountPresenter mGetCartCountPresenter;
    private OrderRecipePresenter mOrderRecipePresenter;
    /**
     * The item last tapped in the list. The quantity dialog and the recipe flow read their name,
     * spec and flow from it.
     */
    private Goods mSelectGoods;
    /**
     * Filled by the quantity dialog's OK button. medForRecipeSuccess later passes these two lists
     * to the order and review screens, so they only hold data once that button has run.
     */
    private ArrayList<ChangeOrderInfoRequestParams.MedItemsBean> mMedItemsLists;
    private ArrayList<GoodsEntity> mGoodsLists;
    private String mStrSearchContent;
    /**
     * Quantity chosen in the quantity dialog. It is reset to 1 each time the dialog opens and is
     * kept between 1 and the item's sell maximum.
     */
    private int mAmount;

    @Override
    protected void receiveEvent(BaseEvent event) {
        switch (event.getCode()) {
            case 65281:  //登录
                if (((LoginStatusEvent) event.getData()).getStatus() == 1) {
                    onRefresh();
                }
                break;
            case 65315:  //刷新购物车数量
                // The cart count is requested only when a patient flow is stored, so events that
                // arrive before one exists do nothing.
                String patientFlow = AccountManager.getInstance().getPatientFlow(this);
                if (StringUtils.isNotEmpty(patientFlow)) {
                    mGetCartCountPresenter.getCartCount(patientFlow);
                }
                break;
        }
    }

    @Override
    public MedicineContract.Presenter initPresenter() {
        return new MedicinePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine_search_result;
    }

    @Override
    public void initView() {
        // The right button gets the cart icon and is then hidden again. The badge bound to it
        // starts hidden as well.
        tvTitle.setText("药品搜索结果");
        ibtnRight.setVisibility(View.VISIBLE);
        ibtnRight.setImageResource(R.mipmap.ic_nav_cart);
        ibtnRight.setVisibility(View.GONE);
        mBageView = new QBadgeView(this);
        mBageView.setBadgeGravity(Gravity.END | Gravity.TOP);
        mBageView.setShowShadow(false);
        mBageView.setBadgeTextSize(8, true);
        mBageView.setBadgeBackgroundColor(getResources().getColor(R.color.color_red));
        mBageView.setGravityOffset(1, 4, true);
        mBageView.bindTarget(ibtnRight);
        mBageView.setVisibility(View.GONE);
        //设置刷新时动画的颜色，可以设置4个
        swip.setColorSchemeResources(R.color.colorPrimary);
        // The plain adapter must exist before the wrapper is built from it and set on the list.
        // initListener later attaches the item-click listener to mDataAdapter, so initView has to
        // run first.
        mDataAdapter = new MedSearchResultDataAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        lurv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 4));
        lurv.setLayoutManager(new LinearLayoutManager(this));
        lurv.setHasFixedSize(true);
        // The footer hints are given in the order loading, no more, no network.
        lurv.setLoadingMoreProgressStyle(22);

        lurv.setFooterViewColor(R.color.colorAccent, R.color.color_light_font, R.color.color_bg);
        lurv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
        lurv.setAdapter(mLuRecyclerViewAdapter);

        // Builds the filter dialog once here. The filter button and the search button then only
        // show or dismiss this single instance.
        this.initFilterDialog();
    }

    @Override
    public void initData() {
        // The extra presenters are created before onRefresh and the cart-count call. receiveEvent
        // and the item clicks also use them, so they must exist before any event or tap arrives.
        mGetCartCountPresenter = new GetCartCountPresenter(this);
        mOrderRecipePresenter = new OrderRecipePresenter(this);
        mAddShopCartPresenter = new AddShopCartPresenter(this);
        // The search term has to be set before onRefresh, because every search request sends
        // mStrSearchContent.
        mStrSearchContent = getIntent().getExtras().getString("search");
        etSearch.setText(StringUtils.strSafe(mStrSearchContent));
        String patientFlow = AccountManager.getInstance().getPatientFlow(this);
        onRefresh();
        if (StringUtils.isNotEmpty(patientFlow)) {
            mGetCartCountPresenter.getCartCount(patientFlow);
        }
    }

    @Override
    public void initListener() {
        lurv.setOnLoadMoreListener(this);
        swip.setOnRefreshListener(this);
        sll.setonErrorRefreshListener(this);
        mDataAdapter.setmOnItemClickListener(this);
        // Tapping the cart badge closes every activity through ActivityManager and then posts
        // event 65317 with data 2 for whichever screen handles it.
        mBageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ActivityManager.getInstance().finishAllActivity();
                EventBusUtils.sendEvent(new BaseEvent<>(65317, 2));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Extra load-more trigger: once scrolling stops, a load starts when the last recorded
        // swipe was upward, the server reported more results and the last position is visible.
        lurv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                LogUtils.d(TAG, "onScrollStateChanged: " + lastVisibleItem + " " + lurv.getAdapter().getItemCount() + " " + totalItemCount + " " + mIsExistMore);
                //newState  0 静止  1 开始滚动  --->SCROLL_STATE_DRAGGING  2 惯性滚动--->SCROLL_STATE_SETTLING
                switch(newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:   //表示RecyclerView已停止滚动
                        // mTouchStatus comes from dispatchTouchEvent. This means a fling that
                        // simply comes to rest at the end does not trigger a load unless the
                        // finger moved up by at least 300 px.
                        if (mTouchStatus == TOUCH_PULL_UP && StringUtils.equals(mIsExistMore, "Y")) {
                            // Example: with 20 positions, the load starts only when
                            // findLastVisibleItemPosition returns 19.
                            if (lastVisibleItem == (totalItemCount - 1)) {
                                lurv.manualLoad();
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:   //表示RecyclerView正在被用户拖动
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING	:  //	飞动 表示RecyclerView由于用户触摸引起的惯性移动
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.d(TAG, "onScrolled: " + dx + " " + dy);
            }
        });
    }

    // 手指按下时的Y坐标
    private float mLastY = 0;
    private static final int TOUCH_PULL_SHORT = 0;
    private static final int TOUCH_PULL_DOWN = 1;
    private static final int TOUCH_PULL_UP = 2;
    private int mTouchStatus = TOUCH_PULL_SHORT;
    /**
     * Classifies each completed swipe that lands below the list's top edge in the window. The
     * event is always passed on to super, so normal touch handling is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int[] location = new int[2];
        lurv.getLocationInWindow(location);
        LogUtils.d(TAG, "dispatchTouchEvent: " + event.getY() + " " + event.getRawY() + " " + location[1] + " " + event.getAction());
        // Touches above the list's top (title bar, search box) are ignored, so they neither record
        // a start point nor change mTouchStatus.
        if (event.getY() > location[1]) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // The difference is up minus down, in pixels. For example, down at 1200 and up
                    // at 800 gives -400, which is TOUCH_PULL_UP. A difference of exactly 300 is
                    // counted as short, and exactly -300 as pull up.
                    if(event.getY() - mLastY > 300){
                        mTouchStatus = TOUCH_PULL_DOWN;
                    } else if(event.getY() - mLastY > -300) {
                        mTouchStatus = TOUCH_PULL_SHORT;
                    } else {
                        mTouchStatus = TOUCH_PULL_UP;
                    }
                    LogUtils.d(TAG, "dispatchTouchEvent: " + (event.getY() - mLastY) + " " + mTouchStatus);
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onRefresh() {
        LogUtils.d(TAG, "onRefresh: ");
        mResultIndex = 0;
        lurv.setRefreshing(true);
        swip.setRefreshing(true);
        String patientFlow = AccountManager.getInstance().getPatientFlow(this);
        // Page size is fixed at 10. The current filter flag and patient flow are read at call
        // time, so filter changes take effect here.
        mPresenter.getMedSearch(new MedSearchReqParam(mStrSearchContent, patientFlow, available, mResultIndex, 10), 65281);
    }

    @Override
    public void onLoadMore() {
        LogUtils.d(TAG, "onLoadMore: ");
        String patientFlow = AccountManager.getInstance().getPatientFlow(this);
        mPresenter.getMedSearch(new MedSearchReqParam(mStrSearchContent, patientFlow, available, mResultIndex, 10), 65282);
    }

    @Override
    public void refreshComplete() {
        // Null and state checks allow this to run when the spinner is not showing, or before views
        // are bound.
        if (swip != null && swip.isRefreshing()) {
            swip.setRefreshing(false);
        }
    }

    /**
     * Builds a dialog pinned to the top, 95 dp below the window's top edge. Both the icon and its
     * row toggle the same flag, and the hide icon only dismisses. Toggling does not search again;
     * the new value is sent with the next refresh, for example when the search icon is tapped.
     */
    private void initFilterDialog() {
        StatusBarUtils.getStatusBarHeight(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View title = inflater.inflate(R.layout.view_filter_available, null);

        ImageView ivAvailable = title.findViewById(R.id.iv_available);
        LinearLayout llAvailable = title.findViewById(R.id.ll_available);
        ImageView ivHide = title.findViewById(R.id.iv_hide);
        mDialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(title))
                .setGravity(Gravity.TOP)
                .setOutMostMargin(0, DisplayUtils.dp2px(95), 0, 0)
                .create();
        // Sets the first icon from the current flag, so the dialog starts in step with the "Y"
        // default.
        if (TextUtils.equals("Y", available)) {
            ivAvailable.setImageResource(R.mipmap.btn_agree_s);
        } else {
            ivAvailable.setImageResource(R.mipmap.btn_agree);
        }
        ivAvailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (TextUtils.equals("Y", available)) {
                    ivAvailable.setImageResource(R.mipmap.btn_agree);
                    available = "N";
                } else {
                    ivAvailable.setImageResource(R.mipmap.btn_agree_s);
                    available = "Y";
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        llAvailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (TextUtils.equals("Y", available)) {
                    ivAvailable.setImageResource(R.mipmap.btn_agree);
                    available = "N";
                } else {
                    ivAvailable.setImageResource(R.mipmap.btn_agree_s);
                    available = "Y";
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ivHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mDialogPlus.isShowing()) {
                    mDialogPlus.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void getMedSearchSucess(MedSearchRespEntity entity, int requestCode) {
        LogUtils.d(TAG, "getMedSearchSucess: " + entity.getIsExistMore());
        switch (requestCode) {
            case 65281:
                mResultIndex = entity.getResultIndex();
                mDataAdapter.setDataList(entity.getItems());
                break;
            case 65282:
                mResultIndex = entity.getResultIndex();
                mDataAdapter.addAll(entity.getItems());
                break;
        }
        // The footer state follows the response. "N" switches the list to its no-more footer, and
        // any other value leaves loading enabled.
        mIsExistMore = entity.getIsExistMore();
        lurv.refreshComplete(10);
        lurv.setNoMore(StringUtils.equals(entity.getIsExistMore(), "N"));
    }

    @Override
    @OnClick({R.id.ibtn_left, R.id.iv_search, R.id.tv_filter, R.id.ibtn_right})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.iv_search:
                // The typed text replaces the stored search term before validation. An empty entry
                // shows a toast and sends no request, but the stored term is still overwritten.
                mStrSearchContent = StringUtils.getEditText(etSearch);
                if (StringUtils.isEmpty(mStrSearchContent)) {
                    toast("请输入药品名");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Closes the filter dialog and keyboard before searching again, so the refreshed
                // list is visible.
                if (mDialogPlus.isShowing()) {
                    mDialogPlus.dismiss();
                }
                hideSoftKeyboard();
                onRefresh();
                break;
            case R.id.tv_filter:
                if (mDialogPlus.isShowing()) {
                    mDialogPlus.dismiss();
                } else {
                    mDialogPlus.show();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(View view, int position, int flag) {
        // The position indexes mDataAdapter's own list, so it must not include the wrapper's
        // header or footer.
        mSelectGoods = (Goods) mDataAdapter.getDataList().get(position);
        switch (flag) {
            case 1:
                MedicineDetailActivity.launch(this, mSelectGoods.getFlow(), null, null);
                break;
            case 2:  //加入购物车
                if (!AccountManager.getInstance().isLogin(this)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    return;
                } else if (!AccountManager.getInstance().isSetPersonData(this)) {
                    PersonInfoActivity.start(this, 1);
                    return;
                }
                String patientFlow = AccountManager.getInstance().getPatientFlow(this);
                // Adds exactly one unit. addShopCartSuccess leaves the screen unchanged
                // afterwards.
                mAddShopCartPresenter.addShopCart(new AddShopCartParams(patientFlow, mSelectGoods.getFlow(), 1));
                break;
            case 3:  //配药
                if (!AccountManager.getInstance().isLogin(this)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    return;
                } else if (!AccountManager.getInstance().isSetPersonData(this)) {
                    PersonInfoActivity.start(this, 1);
                    return;
                }
                // Checks that the WeChat package is installed before using the WeChat SDK. Without
                // it the mini program cannot be opened, so only a toast is shown.
                if (!AppUtils.isInstall(getApplication(), "com.tencent.mm")) {
                    toast("未安装微信");
                    return;
                }
                startMiniProgram(mSelectGoods.getFlow());
                break;
            case 4:  //就诊配药
                if (!AccountManager.getInstance().isLogin(this)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    return;
                } else if (!AccountManager.getInstance().isSetPersonData(this)) {
                    PersonInfoActivity.start(this, 1);
                    return;
                }
                // Passes a one-item list holding just the flow and name of the tapped item to the
                // review screen.
                List<ChangeOrderInfoRequestParams.MedItemsBean> list = new ArrayList<>();
                list.add(new ChangeOrderInfoRequestParams.MedItemsBean(mSelectGoods.getFlow(),mSelectGoods.getName()));
                ReviewInfoActivity.start(this, list, null);
                break;
        }
    }

    // 启动小程序
    private void startMiniProgram(String flow) {
        // Builds a WeChat mini-program launch request and sends it through the SDK. With an empty
        // flow the path is "", so no item page is specified; otherwise the item flow goes in as
        // the itemFlow query parameter.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        if (StringUtils.isEmpty(flow)) {
            req.path = String.format("");
        } else {
            req.path = String.format("pages/goods-detail/index?itemFlow=%s&comefrom=notScan", flow); //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }

        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    public void onErrorRefresh() {
        onRefresh();
    }

    @Override
    public void showEmptyPage() {
        sll.showEmpty();
    }

    @Override
    public void showLoadingPage() {
        sll.showLoading();
    }

    @Override
    public void showSucessPage() {
        sll.showSuccess();
    }

    @Override
    public void showErrorPage() {
        sll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        sll.showNoNetwork();
    }

    @Override
    public void getMedDetailSucess(MedDetailRespEntity entity) {

    }

    @Override
    public void addShopCartSuccess() {
    }

    @Override
    public void getCartCountSuccess(GetCartCountRespEntity entity) {
        mBageView.setBadgeNumber(entity.getTotalCount());
    }

    @Override
    public void medForRecipeSuccess(RecipeRespEntity entity) {
        String dest = entity.getDest();
        String message = entity.getMessage();
        switch (dest.trim()) {
            case "order":
                OrderDetailActivity.launch(this, "orderSelf", "", "", mGoodsLists);
                break;
            case "orderAndPat":
                OrderDetailActivity.launch(this, "orderAndPat", "", "", mGoodsLists);
                break;
            case "visit":
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                if (StringUtils.isNotEmpty(message)) {
                    builder.setMessage(message);
                }
                // In the "visit" dialog, store pickup opens the order screen in "orderAndPat"
                // mode. The clinic button rechecks personal data before opening the review screen
                // with the saved items.
                builder.setNegativeButton("门店自提", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        OrderDetailActivity.launch(MedicineSearchResultActivity.this, "orderAndPat", "", "", mGoodsLists);
                    }
                });
                builder.setPositiveButton(R.string.clinic_medicine, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (!AccountManager.getInstance().isSetPersonData(MedicineSearchResultActivity.this)) {
                            PersonInfoActivity.start(MedicineSearchResultActivity.this, 1);
                            return;
                        }
                        ReviewInfoActivity.start(MedicineSearchResultActivity.this, mMedItemsLists, null);
                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * Opens a bottom sheet to choose a quantity for mSelectGoods, starting at 1. OK saves one-item
     * lists for the later recipe callback and sends the recipe request with the chosen amount.
     */
    private void showSelectNumDialog() {
        mAmount = 1;
        View rootView = View.inflate(this, R.layout.view_dialog_select_num, null);
        mBottomDialog = new BottomDialog(this, rootView);
        ImageView closeDialogIv = rootView.findViewById(R.id.close_dialog_iv);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        TextView tvSpecification = rootView.findViewById(R.id.tv_specification);
        TextView tvFrom = rootView.findViewById(R.id.tv_from);
        TextView tvPrice = rootView.findViewById(R.id.tv_price);
        TextView tvAmount = rootView.findViewById(R.id.tvAmount);
        Button btnDecrease = rootView.findViewById(R.id.btnDecrease);
        Button btnIncrease = rootView.findViewById(R.id.btnIncrease);
        Button btnOK = rootView.findViewById(R.id.btn_ok);
        tvName.setText(StringUtils.strSafe(mSelectGoods.getName()));
        tvSpecification.setText(StringUtils.strSafe(mSelectGoods.getSpec()));
        tvFrom.setText(StringUtils.strSafe(mSelectGoods.getFactoryName()));
        // Builds the price line from spans: a smaller grey label, a smaller currency sign, then
        // the pack price.
        tvPrice.setText(SpanStringUtils.getBuilder("")
                .append(this,"参考价：").setForegroundColor(ResUtils.getColor(R.color.color_mid_font)).setProportion(0.8f)
                .append(this, "¥").setProportion(0.75f)
                .append(this, StringUtils.strSafe(mSelectGoods.getMedPackPrice())).create(this));

        btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The lower bound is 1: a tap at 1 returns without changing anything.
                if (mAmount <= 1) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mAmount--;
                tvAmount.setText(String.valueOf(mAmount));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The upper bound is the item's sell maximum. For example, with a maximum of 3, a
                // tap at 3 only shows a toast and leaves the amount at 3.
                if (mAmount >= mSelectGoods.getSellMaxNumber()) {
                    toast("已达到最大购买数");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mAmount++;
                tvAmount.setText(String.valueOf(mAmount));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        closeDialogIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mBottomDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                mBottomDialog.dismiss();
                // New lists are created on each OK, so only the item and amount from this dialog
                // are later sent to the order or review screen.
                mMedItemsLists = new ArrayList<>();
                mGoodsLists = new ArrayList<>();
                ChangeOrderInfoRequestParams.MedItemsBean param = new ChangeOrderInfoRequestParams.MedItemsBean(StringUtils.strSafe(mSelectGoods.getFlow()),  mAmount,
                        StringUtils.strSafe(mSelectGoods.getName()),StringUtils.strSafe(mSelectGoods.getSpec()),
                        StringUtils.strSafe(mSelectGoods.getFactoryName()),StringUtils.strSafe(mSelectGoods.getCode()));
                mMedItemsLists.add(param);
                GoodsEntity entity = new GoodsEntity(StringUtils.strSafe(mSelectGoods.getFlow()),mAmount);
                mGoodsLists.add(entity);
                String patientFlow = AccountManager.getInstance().getPatientFlow(MedicineSearchResultActivity.this);
                // The request carries the patient flow, the item flow and the chosen amount.
                // medForRecipeSuccess decides the next screen from its response.
                mOrderRecipePresenter.medForRecipe(new OrderRecipeParam(patientFlow, mSelectGoods.getFlow(), mAmount));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mBottomDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAddShopCartPresenter != null) {
            mAddShopCartPresenter.unDisposable();
        }
        if (mOrderRecipePresenter != null) {
            mOrderRecipePresenter.unDisposable();
        }
        if (mGetCartCountPresenter != null) {
            mGetCartCountPresenter.unDisposable();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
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
