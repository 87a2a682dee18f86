/*
 * Hosts a web page in an AgentWeb view and turns its non-http links into native actions: opening a
 * medicine's details, adding an item to the cart, or starting a consultation once available
 * departments are checked. A badge on the cart area shows the count from GetCartCountPresenter,
 * refreshed at start, after a cart add, on return from login and on event 65284. Cart adds and
 * consultations first require login and a complete profile; otherwise the login or personal data
 * screen opens for a result. The activity forwards its lifecycle and key callbacks to AgentWeb.
 */
package com.galnelor.fnc.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.AddShopCartParams;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.response.Department;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.entity.response.GetCartCountRespEntity;
import com.galnelor.fnc.interfaces.contract.AddShopCartContract;
import com.galnelor.fnc.interfaces.contract.DepartmentDetailContract;
import com.galnelor.fnc.interfaces.contract.GetCartCountContract;
import com.galnelor.fnc.manager.ApkManager;
import com.galnelor.fnc.presenter.AddShopCartPresenter;
import com.galnelor.fnc.presenter.DepartmentDetailPresenter;
import com.galnelor.fnc.presenter.GetCartCountPresenter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.medicine.MedicineDetailsActivity;
import com.galnelor.fnc.ui.my.PersonDataActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.NetUtils;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.ResourceUtils;
import com.galnelor.fnc.util.StatusBarUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements the cart count and cart add views itself; the department lookup reports to the
 * separate departmentDetailView object instead, whose contract has the same method names but uses
 * the loading dialog.
 */
public class ComActivityWebViewActivity extends BaseActivity implements StateLinearLayout.onErrorRefreshListener, GetCartCountContract.View, AddShopCartContract.View {

    @Bind(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_cart)
    LinearLayout llCart;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.sll)
    StateLinearLayout sll;
    private AgentWeb mAgentWeb;
    private QBadgeView mBageView;
    /**
     * Created in initView; onActivityResult, receiveEvent and addShopCartSuccess all call it, so
     * they depend on initView having run.
     */
    private GetCartCountPresenter getCartCountPresenter;

    /**
     * Page loaded at start and loaded again by onErrorRefresh.
     */
    private String url;//网址

    private int tag;

    /**
     * 问诊参数
     */
    private DepartmentDetailPresenter departmentDetailPresenter;
    /**
     * One-item list built by the VisitMed action and read later in availableDeptListSuccess, so it
     * must be set before the department lookup starts.
     */
    private ArrayList<ChangeOrderInfoRequestParams.MedItemsBean> mMedItemsLists;

    /**
     * 加入购物车添加商品参数
     */
    private AddShopCartPresenter addShopCartPresenter;
    /**
     * Profile values reread from preferences on each cart add or consultation check; all three
     * must be non-empty to proceed.
     */
    private String personName, personSex, personBirthday;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, the login screen, is handled here: on success the badge is
        // refreshed if a patient flow is stored. Results for 289 and 296 are ignored, and the cart
        // add that led to login is not retried.
        if (2 == requestCode) {
            if (RESULT_OK == resultCode) {
                if (StringUtils.isNotEmpty(PreferenceUtil.getInstance().getPatientFlow(this))) {
                    getCartCountPresenter.getCartCount(PreferenceUtil.getInstance().getPatientFlow(this));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comactivitywebview);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Event 65281 closes this screen; the cart area click set in bindEvent sends this same
            // code.
            case 65281:
                finish();
                break;
            case 65284:
                // Event 65284 refreshes the badge with whatever patient flow is stored, without
                // the emptiness check made in initView.
                getCartCountPresenter.getCartCount(PreferenceUtil.getInstance().getPatientFlow(this));
                break;
            // Event 65286 carries a LoginStatus; only type 2 closes the screen.
            case 65286:
                LoginStatus loginStatus = (LoginStatus) event.getData();
                if (loginStatus.getType() == 2) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initView() {
        //角标
        mBageView = new QBadgeView(this);
        mBageView.setBadgeGravity(Gravity.TOP | Gravity.END);
        mBageView.setShowShadow(false);
        mBageView.setBadgeTextSize(8, true);
        mBageView.setBadgeBackgroundColor(getResources().getColor(R.color.red));
        mBageView.setGravityOffset(1, 4, true);
        mBageView.bindTarget(llCart);

        getCartCountPresenter = new GetCartCountPresenter(this);
        addShopCartPresenter = new AddShopCartPresenter(this);

        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.white), 120);

        // No count request is made until a patient flow is stored.
        if (StringUtils.isNotEmpty(PreferenceUtil.getInstance().getPatientFlow(this))) {
            getCartCountPresenter.getCartCount(PreferenceUtil.getInstance().getPatientFlow(this));
        }
    }

    @Override
    public void initData() {
        // Placeholder title until mCallback receives the page's own title.
        tvTitle.setText("加载中...");
        tag = getIntent().getIntExtra("tag", 0);
        url = getIntent().getStringExtra("url");
        // The web view fills sll, since -1 is MATCH_PARENT for both width and height; the page
        // itself is loaded further down, only after the network check.
        mAgentWeb = AgentWeb.with(this)                .setAgentWebParent(sll,new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator()
                .setIndicatorColor(ResourceUtils.getColor(this, R.color.red_color))
                .setReceivedTitleCallback(mCallback)
                .setSecutityType(AgentWeb.SecurityType.strict)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(null);

        // Appends the fixed marker string and the app's version name to the WebView's default user
        // agent, and logs the result.
        String strUserAgent = mAgentWeb.getAgentWebSettings().getWebSettings().getUserAgentString();
        String strVersionName = ApkManager.getInstance().getVersionName(this);
        strUserAgent = strUserAgent + "; HihealthyWebview /" + strVersionName;
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(strUserAgent);
        LogUtils.i("gh", mAgentWeb.getAgentWebSettings().getWebSettings().getUserAgentString());

        // Without a connection the container shows its no-network state; its refresh callback,
        // onErrorRefresh, loads the same url later.
        if (NetUtils.isCon(this)) {
            sll.showSuccess();
            mAgentWeb.getLoader().loadUrl(url);
        } else {
            sll.showNoNetwork();
        }
    }

    @Override
    public void bindEvent() {
        sll.setonErrorRefreshListener(this);
        // Sends event 65281, which receiveEvent answers by finishing; because a view keeps only
        // one click listener, this replaces any listener set earlier on llCart.
        llCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.sendEvent(new BaseEvent<>(65281));
            }
        });
    }

    @OnClick({R.id.ibtn_left, R.id.ll_cart})
    public void onClick(View view) {
        // Back first steps back through the web history, and the screen closes only when back()
        // returns false; ibtn_left is the only case handled here.
        switch (view.getId()) {
            case R.id.ibtn_left:
                if (!mAgentWeb.back()) {
                    finish();
                }
                break;
        }
    }

    /**
     * 客户端跳转
     */
    public void actionIntent(String executeTypeId, String itemFlow, String itemName) {
        // Dispatches on the executeTypeId taken from a link's query: MedDetail opens the medicine
        // screen, PutInCart adds to the cart and VisitMed starts a consultation, while QuickMed
        // and any other value do nothing.
        switch (StringUtils.strSafe(executeTypeId)) {
            case "MedDetail":
                Intent intent = new Intent(this, MedicineDetailsActivity.class);
                intent.putExtra("itemFlow", StringUtils.strSafe(itemFlow));
                startActivity(intent);
                break;
            case "PutInCart":
                // A user who is not logged in gets the login screen with request code 2. A
                // logged-in user missing name, sex or birthday gets the personal data screen with
                // jumpFlag "1" and request code 289.
                if (PreferenceUtil.getInstance().getLoginStatus(this)) {
                    personName = PreferenceUtil.getInstance().getPatientName(this);
                    personSex = PreferenceUtil.getInstance().getSexName(this);
                    personBirthday = PreferenceUtil.getInstance().getBirthday(this);
                    if (!TextUtils.isEmpty(personName) && !TextUtils.isEmpty(personSex) && !TextUtils.isEmpty(personBirthday)) {
                        // Always adds a quantity of 1; addShopCartSuccess then refreshes the badge.
                        AddShopCartParams addShopCartParams = new AddShopCartParams(PreferenceUtil.getInstance().getPatientFlow(this), itemFlow, 1);
                        addShopCartPresenter.addShopCart(addShopCartParams);
                    } else {
                        showToast(getString(R.string.complete_personal_data));
                        Intent intent1 = new Intent(this, PersonDataActivity.class);
                        intent1.putExtra("jumpFlag", "1");
                        startActivityForResult(intent1, 289);
                    }
                } else {
                    Intent intent2 = new Intent(this, VerifyCodeLoginActivity.class);
                    startActivityForResult(intent2, 2);
                }
                break;
            case "QuickMed":

                break;
            case "VisitMed"://问诊
                // A fresh list is made each time, so only the latest tapped item goes to the
                // consultation, with quantity 1.
                mMedItemsLists = new ArrayList<>();
                mMedItemsLists.add(new ChangeOrderInfoRequestParams.MedItemsBean(StringUtils.strSafe(itemFlow), 1, StringUtils.strSafe(itemName)));
                checkIsExitDepartment();
                break;
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //不拦截http开头的页面,正常加载
            if (url.startsWith("http")) {
                mAgentWeb.getLoader().loadUrl(url);
                return true;
            } else {
                //其他链接按参数在客户端内跳转
                Uri uri = Uri.parse(url);
                if (uri != null && uri.isHierarchical()) {
                    String executeTypeId = uri.getQueryParameter("executeTypeId");//跳转类型
                    String itemFlow = uri.getQueryParameter("itemFlow");//商品标识
                    String itemName = uri.getQueryParameter("itemName");//商品名称
                    actionIntent(executeTypeId, itemFlow, itemName);
                    return true;
                }
                return false;
            }
        }
    };

    private ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // An empty title keeps the current text. A title over 12 characters goes through
            // subString(title, 12) with "..." appended, so a 20-character title shows shortened
            // while a 12-character one shows whole.
            if (!StringUtils.isEmpty(title)) {
                if (title.length() > 12) {
                    tvTitle.setText(StringUtils.subString(title, 12) + "...");
                } else {
                    tvTitle.setText(title);
                }
            }
        }
    };

    @Override
    protected void onPause() {
        // Forwards the pause to AgentWeb's web lifecycle before the activity's own.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after super.onDestroy, then each presenter is detached;
        // departmentDetailPresenter stays null until a consultation check has run, hence the null
        // checks.
        mAgentWeb.getWebLifeCycle().onDestroy();
        if (getCartCountPresenter != null) {
            getCartCountPresenter.detach();
        }
        if (addShopCartPresenter != null) {
            addShopCartPresenter.detach();
        }
        if (departmentDetailPresenter != null) {
            departmentDetailPresenter.detach();
        }
    }

    @Override
    public void onErrorRefresh() {
        // Retry from the no-network state: shows the content and reloads the stored url.
        sll.showSuccess();
        mAgentWeb.getLoader().loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the first claim on key presses; when it consumes one, the activity's
        // default handling is skipped.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 查询可问诊科室列表
     */
    private void checkIsExitDepartment() {
        // Uses the same login and profile gate as PutInCart, with the same request codes 2 and
        // 289.
        if (PreferenceUtil.getInstance().getLoginStatus(this)) {
            personName = PreferenceUtil.getInstance().getPatientName(this);
            personSex = PreferenceUtil.getInstance().getSexName(this);
            personBirthday = PreferenceUtil.getInstance().getBirthday(this);
            if (!TextUtils.isEmpty(personName) && !TextUtils.isEmpty(personSex) && !TextUtils.isEmpty(personBirthday)) {
                // Created on first use and reused afterwards; it reports to departmentDetailView,
                // not to the activity.
                if (departmentDetailPresenter == null) {
                    departmentDetailPresenter = new DepartmentDetailPresenter(departmentDetailView);
                }
                // The empty second argument is passed as is; the result comes back to
                // departmentDetailView's availableDeptListSuccess.
                departmentDetailPresenter.availableDeptList(PreferenceUtil.getInstance().getPatientFlow(this), "");
            } else {
                showToast(getString(R.string.complete_personal_data));
                Intent intent1 = new Intent(this, PersonDataActivity.class);
                intent1.putExtra("jumpFlag", "1");
                startActivityForResult(intent1, 289);
            }
        } else {
            Intent intent2 = new Intent(this, VerifyCodeLoginActivity.class);
            startActivityForResult(intent2, 2);
        }
    }

    private DepartmentDetailContract.View departmentDetailView = new DepartmentDetailContract.View() {
        @Override
        public void dismissProgress() {
            // These callbacks use the loading dialog and ignore the message, unlike the activity's
            // own progress callbacks; the page-state callbacks below do nothing.
            hideLoadingDialog();
        }

        @Override
        public void showProgress(String msg) {
            showLoadingDialog();
        }

        @Override
        public void toast(String msg) {
            showToast(msg);
        }

        @Override
        public void showNetWorkErrorPage() {
        }

        @Override
        public void showSucessPage() {
        }

        @Override
        public void showEmptyPage() {
        }

        @Override
        public void showErrorPage() {
        }

        @Override
        public void showLoadingPage() {
        }

        @Override
        public void availableDeptListSuccess(DeptListEntity deptListEntity) {
                    // With no departments a toast shows and the screen stays; otherwise
                    // ReviewInfoActivity receives mMedItemsLists under "medItemsLists", for
                    // request code 296.
                    List<Department> deptList = deptListEntity.getDeptList();
                    if (deptList.size() == 0) {
                        ToastUtil.getInstance().showShort("暂无可问诊的科室！");
                    } else {
                        Intent intent = new Intent(ComActivityWebViewActivity.this, ReviewInfoActivity.class);
                        intent.putExtra("medItemsLists", mMedItemsLists);
                        startActivityForResult(intent, 296);
                    }
        }
    };

    @Override
    public void getCartCountSuccess(GetCartCountRespEntity getCartCountEntity) {
        // The badge shows the total count carried in the presenter's response.
        mBageView.setBadgeNumber(getCartCountEntity.getTotalCount());
    }

    @Override
    public void showProgress(String msg) {
        // The cart presenters show a progress dialog with their message, not the loading dialog.
        showProgressDialog(msg);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void toast(String msg) {
        ToastUtil.getInstance().showShort(msg);
    }

    @Override
    public void showNetWorkErrorPage() {
    }

    @Override
    public void showSucessPage() {
    }

    @Override
    public void showEmptyPage() {
    }

    @Override
    public void showErrorPage() {
    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void addShopCartSuccess() {
        // Uses the stored patient flow directly, as the 65284 event handler does.
        getCartCountPresenter.getCartCount(PreferenceUtil.getInstance().getPatientFlow(this));
    }
}
