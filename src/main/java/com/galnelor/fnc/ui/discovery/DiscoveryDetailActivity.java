/*
 * Shows one guidance article and lets the user like it, collect it, follow its author and share
 * it. The article id, or a push id, comes from the launching intent. A push id is resolved first
 * through ArticleByPushPresenter, and the first article it returns is then loaded by id through
 * the detail presenter. Presenter success callbacks fill the header, the WebView body, the counts
 * and the recommended list, and record like, collect and follow changes in an UpdateDiscoveryEvent
 * that onDestroy posts on the event bus. Scrolling swaps the centred title for an author line, and
 * the lifecycle methods pause the WebView and switch JavaScript off and on.
 */
package com.galnelor.fnc.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.MedRecommendDataAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.UpdateDiscoveryEvent;
import com.galnelor.fnc.entity.request.ArticleReqParam;
import com.galnelor.fnc.entity.request.FavDocReqParam;
import com.galnelor.fnc.entity.request.ShareArticleReqParams;
import com.galnelor.fnc.entity.response.Article;
import com.galnelor.fnc.entity.response.ArticleDetailRespEntity;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.entity.response.FavArticleRespEntity;
import com.galnelor.fnc.entity.response.FavUserRespEntity;
import com.galnelor.fnc.entity.response.PraArticleRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.ArticleListByPushContract;
import com.galnelor.fnc.interfaces.contract.DiscoveryDetailContract;
import com.galnelor.fnc.interfaces.contract.FavDocContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.ActionManager;
import com.galnelor.fnc.manager.ActivityManager;
import com.galnelor.fnc.presenter.ArticleByPushPresenter;
import com.galnelor.fnc.presenter.DiscoveryDetailPresenter;
import com.galnelor.fnc.presenter.FavDocPresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.ui.medicine.MedicineSearchActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.util.AppUtils;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ViewAnimationUtils;
import com.galnelor.fnc.widget.BottomDialog;
import com.galnelor.fnc.widget.DiscoverMorePop;
import com.galnelor.fnc.widget.MyNestedScrollView;
import com.galnelor.fnc.widget.NoScrollWebView;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for three presenters: the detail presenter from initPresenter, FavDocPresenter
 * for following the author and ArticleByPushPresenter for push ids. It also listens to the scroll
 * view, the recommended list, the share callbacks and the state layout's retry button.
 */
public class DiscoveryDetailActivity extends BaseMvpActivity<DiscoveryDetailContract.Presenter> implements DiscoveryDetailContract.View, MyNestedScrollView.ScrollListener, FavDocContract.View, ArticleListByPushContract.View, OnItemClickListener, PlatformActionListener, StateLinearLayout.onErrorRefreshListener {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title_focus)
    TextView tvTitleFocus;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.rl_author)
    RelativeLayout rlAuthor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hosname)
    TextView tvHosname;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.nswv)
    NoScrollWebView nswv;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.nsv)
    MyNestedScrollView nsv;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    private MedRecommendDataAdapter mMedRecommendDataAdapter;
    /**
     * Id of the article on screen. It comes from the intent, or from the first article of a push
     * result, and is sent with like, collect and share requests; when it is non-empty, onDestroy
     * posts the update event.
     */
    private String mArticleFlow;
    /**
     * The share key and path id are written on each platform tap in shareUI and read later in
     * share(), so a share always carries the key of the most recent tap.
     */
    private String mStrShareKey;
    private String mStrSharePathId;
    /**
     * Patient id from AccountManager. When it is empty, like, collect and follow open the login
     * screen instead of calling a presenter.
     */
    private String mPatientFlow;
    /**
     * Set only in getArticleDetailSuccess; the scroll handler, share(), the author clicks and the
     * follow request all read its fields.
     */
    private Article mArticleDetail;
    /**
     * Rebuilt on every shareUI call and dismissed once the presenter approves the share.
     */
    private BottomDialog mShareDialog;
    private FavDocPresenter mFavDocPresenter;
    /**
     * Kept so the WebView callbacks and the lifecycle methods can switch image blocking and
     * JavaScript after setup.
     */
    private WebSettings mWebSettings;
    private DiscoverMorePop mDiscoverMorePop;

    private ArticleByPushPresenter mArticleByPushPresenter;
    /**
     * When non-empty, requestData resolves the article through the push presenter instead of
     * loading it by id.
     */
    private String mPushFlow;

    //数据更新事件
    private UpdateDiscoveryEvent mUpdateDiscoveryEvent = new UpdateDiscoveryEvent();

    /**
     * The extra keys must match the ones initData reads. Recommended items pass "" as pushFlow so
     * the new screen loads by article id.
     */
    public static void launch(Context context, String articleFlow, String pushFlow) {
        Intent intent = new Intent(context, DiscoveryDetailActivity.class);
        intent.putExtra("articleFlow", articleFlow);
        intent.putExtra("pushFlow", pushFlow);
        // Pushes open articles from the receiver's context, which is no Activity.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 65281:
                initData();
                break;
        }
    }

    @Override
    public DiscoveryDetailContract.Presenter initPresenter() {
        return new DiscoveryDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discovery_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The tracing calls wrap super.onCreate so that the base class setup falls inside the
        // measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView() {
        tvTitle.setText("发现•用药指导");
        ibtnRight.setVisibility(View.VISIBLE);
        ibtnRight.setImageResource(R.mipmap.ic_menu_o);

        //推荐阅读
        mMedRecommendDataAdapter = new MedRecommendDataAdapter(this);
        // With nested scrolling off, the outer MyNestedScrollView scrolls the list together with
        // the article instead of the list scrolling on its own.
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 2));
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setAdapter(mMedRecommendDataAdapter);

        //webView
        initWebView();

        //弹框
        mDiscoverMorePop = new DiscoverMorePop(this);
    }

    @Override
    public void initData() {
        mFavDocPresenter = new FavDocPresenter(this);
        mArticleByPushPresenter = new ArticleByPushPresenter(this);

        Intent intent = getIntent();
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        mArticleFlow = intent.getStringExtra("articleFlow");
        mPushFlow = intent.getStringExtra("pushFlow");

        requestData();
    }

    /**
     * Chooses where the article comes from. It is also the retry path from onErrorRefresh.
     * Example: pushFlow "" and articleFlow "A1" leads to getArticleDetail(patientFlow, "A1"); a
     * non-empty pushFlow leads to getArticleListByPush, whose callback loads the detail.
     */
    public void requestData() {
        if (StringUtils.isNotEmpty(mPushFlow)) {
            mArticleByPushPresenter.getArticleListByPush(mPatientFlow, mPushFlow);
        } else {
            mPresenter.getArticleDetail(mPatientFlow, mArticleFlow);
        }
    }

    @Override
    public void initListener() {
        mSll.setonErrorRefreshListener(this);

        mMedRecommendDataAdapter.setOnItemclickListener(this);

        nsv.setScrollListener(this);

        //弹框点击
        mDiscoverMorePop.getLlMessage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mDiscoverMorePop != null) {
                    mDiscoverMorePop.dismiss();
                }
                //退出之前所有的Activity
                ActivityManager.getInstance().finishAllActivity();
                EventBusUtils.sendEvent(new BaseEvent<Integer>(65317, 1));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mDiscoverMorePop.getLlDiscovery().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mDiscoverMorePop != null) {
                    mDiscoverMorePop.dismiss();
                }
                //退出之前所有的Activity
                ActivityManager.getInstance().finishAllActivity();
                EventBusUtils.sendEvent(new BaseEvent<Integer>(65317, 2));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mDiscoverMorePop.getLlCart().setVisibility(View.GONE);
        mDiscoverMorePop.getLlMed().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mDiscoverMorePop != null) {
                    mDiscoverMorePop.dismiss();
                }
                // The medicine row keeps this screen open and stacks the search screen on top.
                launchActivity(MedicineSearchActivity.class);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mDiscoverMorePop.getLlFz().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mDiscoverMorePop != null) {
                    mDiscoverMorePop.dismiss();
                }
                launchCheckPersonDataActivity(ReviewInfoActivity.class);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mDiscoverMorePop.getLlFree().setVisibility(View.GONE);
        // The row is hidden just above, so this listener runs only if the row is made visible
        // again; it opens a fixed CMS page in WebViewActivity.
        mDiscoverMorePop.getLlFree().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mDiscoverMorePop != null) {
                    mDiscoverMorePop.dismiss();
                }
                WebViewActivity.launch(DiscoveryDetailActivity.this, "http://www.cms-host.example/jeewx/hiCmsController.do?newsContent&newsId=4028858f67629e05016762a1069a0006");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Turns JavaScript on and zoom off, loads without cache, and holds back network images until a
     * page starts loading.
     */
    private void initWebView() {
        //webView
        mWebSettings = nswv.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//启用Javascript ，
        mWebSettings.setSupportZoom(false);//不支持缩放
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setBlockNetworkImage(true);// 把图片加载放在最后来加载渲染
        nswv.setWebViewClient(new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (str.startsWith("http")) {
                    nswv.loadUrl(str);
                    return true;
                } else {
                    // Action links have a hierarchical form carrying executeTypeId, itemFlow and
                    // itemName in the query; an opaque URI is left to the WebView.
                    Uri uri = Uri.parse(str);
                    if (uri == null || !uri.isHierarchical()) {
                        return false;
                    }
                    String executeTypeId = uri.getQueryParameter("executeTypeId");
                    String itemFlow = uri.getQueryParameter("itemFlow");
                    String itemName = uri.getQueryParameter("itemName");
                    ActionManager.articleIntent(DiscoveryDetailActivity.this, executeTypeId, itemFlow, itemName);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // 开启图片加载
                mWebSettings.setBlockNetworkImage(false);
                super.onPageStarted(webView, str, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // 开启图片加载
                mWebSettings.setBlockNetworkImage(false);
            }
        });
    }

    @Override
    public void isCanShareArticle(String platformName) {
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
        share(platformName);
    }

    @Override
    public void getArticleDetailSuccess(ArticleDetailRespEntity articleDetailRespEntity) {
        mArticleDetail = articleDetailRespEntity.getArticleDetail();

        ArrayList<String> articleTitleImgs = mArticleDetail.getArticleTitleImgs();
        if (CollectionUtils.isNotEmpty(articleTitleImgs)) {
            ImageLoadUtils.loadImageFitCenter(this, StringUtils.strSafe(articleTitleImgs.get(0)), ivCover, R.mipmap.img_medicine);
        } else {
            ivCover.setVisibility(View.GONE);
        }
        tvContentTitle.setText(StringUtils.strSafe(mArticleDetail.getArticleTitle()));
        tvName.setText(StringUtils.strSafe(mArticleDetail.getAuthorName()));
        // Example: organisation "City Hospital" with title "Pharmacist" shows "City
        // Hospital-Pharmacist"; an empty title shows only "City Hospital".
        if (StringUtils.isEmpty(mArticleDetail.getTitleName())) {
            tvHosname.setText(StringUtils.strSafe(mArticleDetail.getAuthorOrgName()));
        } else {
            tvHosname.setText(StringUtils.strSafe(mArticleDetail.getAuthorOrgName()) + "-" + StringUtils.strSafe(mArticleDetail.getTitleName()));
        }
        ImageLoadUtils.loadRoundImage(this, StringUtils.strSafe(mArticleDetail.getAuthorImg()), ivAvatar, R.mipmap.img_doctor);
        // Loading the body URL sends the page through the WebViewClient above, which is where
        // images are unblocked.
        nswv.loadUrl(mArticleDetail.getDetailUrl());

        tvLike.setText("赞(" + mArticleDetail.getPraiseNum() + ")");
        tvCollect.setText("收藏(" + mArticleDetail.getFavoriteNum() + ")");

        if (TextUtils.equals("Y", StringUtils.strSafe(mArticleDetail.getIsFavUser()))) {
            tvTitleFocus.setText("已关注");
            tvTitleFocus.setBackgroundResource(R.drawable.shape_gray_radius);
        } else {
            tvTitleFocus.setText("关注");
            tvTitleFocus.setBackgroundResource(R.drawable.shape_primary_radius);
        }
        if (TextUtils.equals("Y", StringUtils.strSafe(mArticleDetail.getIsPraise()))) {
            Drawable drawable = ResUtils.getDrawable(R.mipmap.ic_like_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
            tvLike.setTextColor(ResUtils.getColor(R.color.colorPrimary));
        } else {
            Drawable drawable = ResUtils.getDrawable(R.mipmap.ic_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
            tvLike.setTextColor(ResUtils.getColor(R.color.color_mid_font));
        }
        if (TextUtils.equals("Y", StringUtils.strSafe(mArticleDetail.getIsFavArt()))) {
            Drawable drawable = ResUtils.getDrawable(R.mipmap.ic_collect_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
            tvCollect.setTextColor(ResUtils.getColor(R.color.colorPrimary));
        } else {
            Drawable drawable = ResUtils.getDrawable(R.mipmap.ic_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
            tvCollect.setTextColor(ResUtils.getColor(R.color.color_mid_font));
        }

        // Without recommended articles the whole recommendation section is hidden, not only the
        // list.
        if (CollectionUtils.isNotEmpty(articleDetailRespEntity.getArticleList())) {
            mMedRecommendDataAdapter.setDataList(articleDetailRespEntity.getArticleList());
        } else {
            llRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void favoriteArticleSuccess(FavArticleRespEntity favArticleRespEntity) {
        if (favArticleRespEntity.getIsFavorited() == 1) {
            Drawable drawable = ResUtils.getDrawable(R.mipmap.ic_collect_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
            tvCollect.setTextColor(ResUtils.getColor(R.color.colorPrimary));
            mUpdateDiscoveryEvent.setFavoriteNum(1);
            toast("收藏成功");
        } else {
            Drawable drawable = ResUtils.getDrawable(R.mipmap.ic_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
            tvCollect.setTextColor(ResUtils.getColor(R.color.color_mid_font));
            mUpdateDiscoveryEvent.setFavoriteNum(-1);
        }
        tvCollect.setText("收藏(" + favArticleRespEntity.getFavoriteNum() + ")");
    }

    @Override
    public void praiseArticleSuccess(PraArticleRespEntity praArticleRespEntity) {
        if (praArticleRespEntity.getIsPraised() == 1) {
            Drawable drawable = ResUtils.getDrawable(R.mipmap.ic_like_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
            tvLike.setTextColor(ResUtils.getColor(R.color.colorPrimary));
            mUpdateDiscoveryEvent.setPraiseNum(1);
            toast("点赞成功");
        } else {
            Drawable drawable = ResUtils.getDrawable(R.mipmap.ic_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
            tvLike.setTextColor(ResUtils.getColor(R.color.color_mid_font));
            mUpdateDiscoveryEvent.setPraiseNum(-1);
        }
        tvLike.setText("赞(" + praArticleRespEntity.getPraiseNum() + ")");
    }

    /**
     * Builds a new dialog on each call. A platform tap creates a fresh UUID share key and sets the
     * path id, then asks the presenter whether this patient may share. The platform name is passed
     * through so isCanShareArticle can call share() with it.
     */
    private void shareUI() {
        View view = View.inflate(this, R.layout.view_share, null);
        ImageButton btnClose = view.findViewById(R.id.ibtn_close);
        TextView tvShareWechat = view.findViewById(R.id.tv_share_wechat);
        TextView tvShareWechatF = view.findViewById(R.id.tv_share_wechat_f);

        mShareDialog = new BottomDialog(this, view);

        tvShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mStrShareKey = AppUtils.getUUID();
                mStrSharePathId = "Wechat";
                mPresenter.isCanShareArticle(new ShareArticleReqParams(mPatientFlow, mArticleFlow, mStrShareKey, mStrSharePathId), Wechat.NAME);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvShareWechatF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mStrShareKey = AppUtils.getUUID();
                mStrSharePathId = "WechatMoments";
                mPresenter.isCanShareArticle(new ShareArticleReqParams(mPatientFlow, mArticleFlow, mStrShareKey, mStrSharePathId), WechatMoments.NAME);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mShareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mShareDialog.show();
    }

    private void share(String platformName) {
        // The parameters are joined with "&" and are not encoded. Example: a share URL ending in
        // "?id=1" with patient P, path Wechat and key K becomes
        // "...?id=1&patientFlow=P&sharePathId=Wechat&shareKey=K".
        String shareUrl = StringUtils.strSafe(mArticleDetail.getShareUrl()) + "&patientFlow=" + mPatientFlow + "&sharePathId=" + mStrSharePathId + "&shareKey=" + mStrShareKey;
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(StringUtils.strSafe(mArticleDetail.getArticleTitle()));
        shareParams.setTitleUrl(shareUrl);
        shareParams.setText(StringUtils.strSafe(mArticleDetail.getArticlePreview()));
        shareParams.setUrl(shareUrl);
        // An image is attached only when the first title image exists and is non-empty; otherwise
        // the webpage is shared without one.
        if (!CollectionUtils.isEmpty(mArticleDetail.getArticleTitleImgs())) {
            String s = mArticleDetail.getArticleTitleImgs().get(0);
            if (!StringUtils.isEmpty(s)) {
                shareParams.setImageUrl(s);
            }
        }

        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // The result comes back through onComplete, onError or onCancel on this activity. Each one
        // posts its toast with runOnUiThread, so it works whichever thread delivers the result.
        Platform platform = ShareSDK.getPlatform(platformName);
        //设置回调
        platform.setPlatformActionListener(this);
        //分享
        platform.share(shareParams);
    }

    @Override
    public void favUserSuccess(FavUserRespEntity favUserRespEntity) {
        switch (favUserRespEntity.getIsFavorited()) {
            case 0:
                tvTitleFocus.setText("关注");
                tvTitleFocus.setBackgroundResource(R.drawable.shape_primary_radius);
                mUpdateDiscoveryEvent.setFav(0);
                break;
            case 1:
                tvTitleFocus.setText("已关注");
                tvTitleFocus.setBackgroundResource(R.drawable.shape_gray_radius);
                mUpdateDiscoveryEvent.setFav(1);
                break;
        }
    }

    @Override
    public void getArticleListByPushSuccess(DiscoveryHomeRespEntity discoveryHomeRespEntity) {
        List<Article> articleList = discoveryHomeRespEntity.getArticleList();

        if (CollectionUtils.isEmpty(articleList) || null == articleList.get(0)) {
        } else {
            mArticleFlow = articleList.get(0).getArticleFlow();
            mPresenter.getArticleDetail(mPatientFlow, mArticleFlow);
        }
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < 300) {
            tvTitle.setText("发现•用药指导");
            ViewAnimationUtils.goneViewByAlpha(tvTitleFocus, 200);
            ViewAnimationUtils.goneViewByAlpha(tvLeftTitle, 200);
            ViewAnimationUtils.visibleViewByAlpha(tvTitle, 200);
        } else {
            ViewAnimationUtils.visibleViewByAlpha(tvLeftTitle, 400);
            ViewAnimationUtils.goneViewByAlpha(tvTitle, 100);
            // The author name at normal size, then the organisation at 0.8 of that size in the mid
            // font colour, separated by a space.
            SpannableStringBuilder name = SpanStringUtils.getBuilder("")
                    .append(this, StringUtils.strSafe(mArticleDetail.getAuthorName()))
                    .append(this, " " + StringUtils.strSafe(mArticleDetail.getAuthorOrgName())).setProportion(0.8f)
                    .setForegroundColor(ResUtils.getColor(R.color.color_mid_font))
                    .create(this);
            tvLeftTitle.setText(name);
            ViewAnimationUtils.visibleViewByAlpha(tvTitleFocus, 400);
        }
    }

    @OnClick({R.id.ibtn_right, R.id.ibtn_left, R.id.iv_avatar, R.id.ll_like, R.id.ll_collect, R.id.ll_share, R.id.rl_author, R.id.tv_title_focus})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ibtn_right:
                if (!mDiscoverMorePop.isShowing()) {
                    mDiscoverMorePop.showPopupWindow(ibtnRight);
                }
                break;
            case R.id.iv_avatar:
            case R.id.rl_author:
                // Only the author types "Doctor" and "Druggist" open a profile page; a tap on any
                // other type does nothing.
                switch (StringUtils.strSafe(mArticleDetail.getAuthorTypeId())) {
                    case "Doctor":
                        DoctorDetailActivity.launch(this, "Doctor", mArticleDetail.getAuthorFlow());
                        break;
                    case "Druggist":
                        DoctorDetailActivity.launch(this, "Druggist", mArticleDetail.getAuthorFlow());
                        break;
                }
                break;
            case R.id.ll_like:
                if (StringUtils.isEmpty(mPatientFlow)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mPresenter.praiseArticle(new ArticleReqParam(mPatientFlow, mArticleFlow));
                break;
            case R.id.ll_collect:
                if (StringUtils.isEmpty(mPatientFlow)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mPresenter.favoriteArticle(new ArticleReqParam(mPatientFlow, mArticleFlow));
                break;
            case R.id.ll_share:
                shareUI();
                break;
            case R.id.tv_title_focus:
                if (StringUtils.isEmpty(mPatientFlow)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Follow is sent through the separate FavDocPresenter, and its result comes back
                // in favUserSuccess.
                mFavDocPresenter.favUser(new FavDocReqParam(mPatientFlow, mArticleDetail.getAuthorTypeId(), mArticleDetail.getAuthorFlow()));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        launch(this, mMedRecommendDataAdapter.getDataList().get(position).getArticleFlow(), "");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast("分享成功");
            }
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast("分享失败");
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast("分享取消");
            }
        });
    }

    @Override
    public void onErrorRefresh() {
        requestData();
    }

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

    @Override
    public void refreshComplete() {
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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        //不可见时关闭javascript
        mWebSettings.setJavaScriptEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        nswv.onPause();
    }

    @Override
    protected void onResume() {
        // JavaScript is switched off in onStop and back on here, so it runs only while the screen
        // is in the foreground.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        nswv.onResume();
        //重新开启javascript
        mWebSettings.setJavaScriptEnabled(true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        // The update event is posted only when an article id is known. For example, a push launch
        // that found no article and had no id in the intent posts nothing.
        super.onDestroy();

        if (StringUtils.isNotEmpty(mArticleFlow)) {
            EventBusUtils.sendEvent(new BaseEvent<UpdateDiscoveryEvent>(1044531, mUpdateDiscoveryEvent));
        }

        // The WebView is removed from its parent and the field is cleared, so later code must not
        // use nswv.
        if (nswv != null) {
            nswv.destroy();
            nswv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            nswv.clearHistory();
            ((ViewGroup) nswv.getParent()).removeView(nswv);
            nswv.destroy();
            nswv = null;
        }

        // Null when initData never ran, hence the check.
        if (mFavDocPresenter != null) {
            mFavDocPresenter.unDisposable();
        }

        // A popup window still showing when the activity is destroyed would leak its window, so it
        // is dismissed here.
        if (mDiscoverMorePop != null && mDiscoverMorePop.isShowing()) {
            mDiscoverMorePop.dismiss();
        }
    }
}
