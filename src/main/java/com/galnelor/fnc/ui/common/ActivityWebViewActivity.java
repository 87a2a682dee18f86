/*
 * Shows a web page inside an AgentWeb view under a title bar and lets links on that page drive
 * native actions: opening a medicine detail, adding an item to the cart, or opening the
 * consultation form. launch() passes the URL as an extra. initView() reads it and loads it after
 * appending the app's version name to the user agent. Links are intercepted by mWebViewClient, and
 * for a non-http link with a hierarchical URI the executeTypeId, itemFlow and itemName query
 * values are dispatched through intent(). The cart count is requested through the presenter once a
 * patient flow is known, again after a login event, and again after each successful add.
 */
package com.galnelor.fnc.ui.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.LoginStatusEvent;
import com.galnelor.fnc.entity.request.AddShopCartParams;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.response.GetCartCountRespEntity;
import com.galnelor.fnc.interfaces.contract.AddShopCartContract;
import com.galnelor.fnc.interfaces.contract.GetCartCountContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.ActivityManager;
import com.galnelor.fnc.presenter.AddShopCartPresenter;
import com.galnelor.fnc.presenter.GetCartCountPresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.medicine.MedicineDetailActivity;
import com.galnelor.fnc.ui.my.PersonInfoActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.util.AppUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * <pre>
 *     desc   : 活动网页界面
 * </pre>
 */
public class ActivityWebViewActivity extends BaseMvpActivity<GetCartCountContract.Presenter> implements GetCartCountContract.View, AddShopCartContract.View {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_wrap)
    LinearLayout llWrap;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;

    /**
     * Starts as the launch URL and is overwritten with each link intercepted on API 21 and above.
     */
    private AgentWeb mAgentWeb;
    private String mUrl;
    private QBadgeView mBageView;
    private AddShopCartPresenter mAddShopCartPresenter;
    /**
     * Set by initData(); addShopCartSuccess() reuses it, so the count refresh uses the value from
     * the last initData() call.
     */
    private String mPatientFlow;

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // login status changed
            case 65281:
                LoginStatusEvent loginStatusEvent = (LoginStatusEvent) event.getData();
                // Only a status of 1 re-runs initData(); any other status leaves the page and the
                // badge as they are.
                if (loginStatusEvent.getStatus() == 1) {
                    initData();//处理登录之后的事务
                }
                break;
            default:
                break;
        }
    }

    /**
     * initView() reads the URL back under the "url" key, so the activity expects to be started
     * with these extras.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, ActivityWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public GetCartCountContract.Presenter initPresenter() {
        return new GetCartCountPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // A second presenter handles add-to-cart while mPresenter, from initPresenter(), handles
        // the cart count; both report back to this activity.
        mAddShopCartPresenter = new AddShopCartPresenter(this);

        tvTitle.setText(ResUtils.getText(R.string.str_loading_m));
        mUrl = getIntent().getExtras().getString("url");

        ibtnRight.setImageResource(R.mipmap.ic_nav_cart);

        // The badge is attached to the right image button, with its text size and offsets passed
        // with the true flag for dp units; both the badge and the button start hidden.
        mBageView = new QBadgeView(this);
        mBageView.setBadgeGravity(Gravity.END | Gravity.TOP);
        mBageView.setShowShadow(false);
        mBageView.setBadgeTextSize(8, true);
        mBageView.setBadgeBackgroundColor(getResources().getColor(R.color.color_red));
        mBageView.setGravityOffset(1, 4, true);
        mBageView.bindTarget(ibtnRight);

        ibtnRight.setVisibility(View.GONE);
        mBageView.setVisibility(View.GONE);


        // The web view fills llWrap (-1 is MATCH_PARENT) and shows a red progress indicator; the
        // page is loaded only at the end of this method, after the user agent has been extended,
        // so the first request already carries the suffix.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWrap, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ResUtils.getColor(R.color.color_red))
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(null);
        String userAgentString = mAgentWeb.getAgentWebSettings().getWebSettings().getUserAgentString();
        String verName = AppUtils.getVerName(this);
        // The existing user agent gets a suffix with this app's version name, so the page and
        // server can read it from each request.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(userAgentString + "; HihealthyWebview /" + verName);
        LogUtils.i("gh",mAgentWeb.getAgentWebSettings().getWebSettings().getUserAgentString());
        mAgentWeb.getUrlLoader().loadUrl(mUrl);
    }

    @Override
    public void initListener() {
        // Tapping the badge requires a login. When logged in, ActivityManager is asked to finish
        // all activities and an event is posted before this activity finishes too; otherwise the
        // login screen opens.
        mBageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (AccountManager.getInstance().isLogin(ActivityWebViewActivity.this)) {
                    ActivityManager.getInstance().finishAllActivity();
                    // switch to the cart tab
                    EventBusUtils.sendEvent(new BaseEvent<>(65317, 2));
                    finish();
                } else {
                    launchActivity(VerifyCodeLoginActivity.class);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void initData() {
        // No request is made while the patient flow is empty, which leaves the badge untouched.
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        if (StringUtils.isNotEmpty(mPatientFlow)) {
            mPresenter.getCartCount(mPatientFlow);
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        // Handles link navigation on API 21 and above; returning true tells the WebView that this
        // code took care of the link.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mUrl = request.getUrl().toString();
                // startsWith("http") also matches https. On API 26 and above the WebView loads the
                // link itself; below that, AgentWeb reloads it and the WebView's own load is
                // cancelled.
                if (mUrl.startsWith("http")) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        return false;
                    } else {
                        mAgentWeb.getUrlLoader().loadUrl(mUrl);
                        return true;
                    }
                } else {
                    Uri uri = Uri.parse(mUrl);
                    // Opaque URIs, such as a tel: link, have no readable query, so they return
                    // false and are left to the WebView.
                    if (uri == null || !uri.isHierarchical()) {
                        return false;
                    }
                    String executeTypeId = uri.getQueryParameter("executeTypeId");
                    String itemFlow = uri.getQueryParameter("itemFlow");
                    String itemName = uri.getQueryParameter("itemName");
                    intent(executeTypeId, itemFlow, itemName);
                }
            }
            return true;
        }

        // Handles links the same way for the String overload, except that http links always go
        // through AgentWeb and mUrl is not updated.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http")) {
                mAgentWeb.getUrlLoader().loadUrl(url);
                return true;
            } else {
                Uri uri = Uri.parse(url);
                if (uri == null || !uri.isHierarchical()) {
                    return false;
                }
                String executeTypeId = uri.getQueryParameter("executeTypeId");
                String itemFlow = uri.getQueryParameter("itemFlow");
                String itemName = uri.getQueryParameter("itemName");
                intent(executeTypeId, itemFlow, itemName);
                return true;
            }
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Progress changes are ignored; the title bar shows the page title as soon as a
            // non-empty one arrives, replacing the loading text set in initView().
            if (StringUtils.isNotEmpty(title)) {
                tvTitle.setText(title);
            }
        }
    };


    /**
     * Maps the link's type name to a number first and then acts on that number. A missing or
     * unknown name keeps i at -1, which matches no case, and QuickMed maps to 4, whose case does
     * nothing.
     */
    private void intent(String string, String itemFlow, String itemName) {
        string = StringUtils.strSafe(string);
        int i = -1;
        switch (string) {
            case "MedDetail":
                i = 1;
                break;
            case "PutInCart":
                i = 2;
                break;
            case "VisitMed":
                i = 3;
                break;
            case "QuickMed":
                i = 4;
                break;
        }

        switch (i) {
            case 1:
                //进入药品详情页
                MedicineDetailActivity.launch(this, itemFlow, null, null);
                break;
            // Adding needs a login and then filled-in personal data; only when both hold is one
            // unit of itemFlow sent for the current patient flow.
            case 2:
                //往购物车内加入一件商品
                if (!AccountManager.getInstance().isLogin(this)) {
                    startActivity(new Intent(this, VerifyCodeLoginActivity.class));
                } else {
                    if (!AccountManager.getInstance().isSetPersonData(this)) {
                        PersonInfoActivity.start(this, 1);
                    } else {
                        AddShopCartParams params = new AddShopCartParams(AccountManager.getInstance().getPatientFlow(this), itemFlow, 1);
                        mAddShopCartPresenter.addShopCart(params);
                    }
                }
                break;
            case 3:
                //根据当前商品直接进入填写问诊信息页面
                List<ChangeOrderInfoRequestParams.MedItemsBean> medItemsBeans = new ArrayList<>();
                // The consultation form gets a single-item list with quantity 1, and itemFlow and
                // itemName pass through strSafe before they are stored.
                ChangeOrderInfoRequestParams.MedItemsBean medItemsBean = new ChangeOrderInfoRequestParams.MedItemsBean(StringUtils.strSafe(itemFlow), 1, StringUtils.strSafe(itemName));
                medItemsBeans.add(medItemsBean);

                // The same login and personal-data checks as for the cart decide whether the form
                // opens.
                if (!AccountManager.getInstance().isLogin(this)) {
                    Intent intent2 = new Intent(this, VerifyCodeLoginActivity.class);
                    startActivity(intent2);
                } else if (!AccountManager.getInstance().isSetPersonData(this)) {
                    PersonInfoActivity.start(this, 1);
                } else {
                    ReviewInfoActivity.start(this, medItemsBeans, null);
                }
                break;
            case 4:
                //快速问诊
                break;
        }
    }

    @Override
    public void getCartCountSuccess(GetCartCountRespEntity getCartCountRespEntity) {
        // The badge number comes straight from the response total, although the badge itself was
        // hidden in initView().
        mBageView.setBadgeNumber(getCartCountRespEntity.getTotalCount());
    }

    @Override
    public void addShopCartSuccess() {
        // Refreshing after an add keeps the badge in step with the server's count.
        mPresenter.getCartCount(mPatientFlow);
    }

    @OnClick({R.id.ibtn_left, R.id.ibtn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                // Only the left button has a case. It turns off caching before going back, so the
                // previous page is fetched from the network, and it finishes the activity when
                // there is no web history left.
                mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                if (!mAgentWeb.back()) {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // AgentWeb consumes the key when it can act on it, such as going back in its history, and
        // caching is then turned off as for the back button; otherwise the activity handles the
        // key normally.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing and instrumentation calls wrap each lifecycle super call so that its
        // duration is recorded.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
    protected void onDestroy() {
        // The web view's lifecycle is torn down before the activity's own destroy runs.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

}
