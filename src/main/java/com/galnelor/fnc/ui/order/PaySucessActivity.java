/*
 * Shows the screen after an order is placed: a header with the order number, a paid or
 * awaiting-payment message and an optional cover image, above a paged list of recommended
 * articles. launch packs the order data into extras, and initData reads them back before any
 * loading starts. onRefresh sends two requests. The main presenter fetches whether to show the
 * cover, and a second presenter fetches the first article page after a delay. Their callbacks fill
 * the header image and the list. onLoadMore moves forward through pages using the shared
 * mPageIndex. Leaving by back or the title button posts an event and finishes.
 */
package com.galnelor.fnc.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.MedRecommendDataAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.event.PayResultEvent;
import com.galnelor.fnc.entity.response.Article;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.entity.response.GetNcdsEntryRespEntity;
import com.galnelor.fnc.entity.response.NcdsRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.ArticleListByItemContract;
import com.galnelor.fnc.interfaces.contract.NcdsContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.ArticleListByItemPresenter;
import com.galnelor.fnc.presenter.NcdsPresenter;
import com.galnelor.fnc.ui.discovery.DiscoveryDetailActivity;
import com.galnelor.fnc.ui.ncds.NcdsAgreementActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功
 */

public class PaySucessActivity extends BaseMvpActivity<NcdsContract.Presenter> implements
        NcdsContract.View, ArticleListByItemContract.View,OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener
        , View.OnClickListener,OnItemClickListener{
    public NBSTraceUnit _nbs_trace;
    /**
     * These four fields are filled by PaySucessActivity_ViewBinding from the layout given by
     * getLayoutId, and are set back to null when it unbinds.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lurv)
    LuRecyclerView lurv;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.sll)
    StateLinearLayout sll;

    /**
     * Views inside the inflated header, looked up in initView from mViewHeader rather than from
     * the activity's own layout.
     */
    private TextView mTvOrderNo,mTvMsg,mTvTip,mTvOrderDetail;
    private  ImageView mIvCover;
    /**
     * The data adapter holds the articles; the wrapping adapter adds the header row and is the one
     * set on lurv, so list changes are announced on it.
     */
    private MedRecommendDataAdapter mMedRecommendDataAdapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    //推荐相关
    private ArticleListByItemPresenter mArticleListByItemPresenter;
    /**
     * Header row shown above the articles; it starts hidden and refreshComplete makes it visible.
     */
    private  View mViewHeader;
    private View mViewLine;
    private LinearLayout mLlRecommend;

    /**
     * Copied from the launch extras in initData; mPayTypeId equal to Online selects the paid
     * wording.
     */
    private String mPayTypeId,mOrderNo,mOrderNotifContent;
    /**
     * mPatientFlow comes from the account manager and the others from extras; mPatientFlow and
     * mOrderFlow go into both presenters' requests.
     */
    private String mPatientFlow,mOrderFlow,mShowncdsentry,mRegisterFlow;
    /**
     * Number of articles asked for per page.
     */
    private static final int PAGESIZE=5;
    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore raises it before its delayed
     * request reads it, and getArticleSuccess compares it with the server's page count.
     */
    private int mPageIndex=1;

    /**
     * @param payType 支付方式
     * @param orderNo 订单号
     * @param notifContent 通知内容
     */
    public static void launch(Context context, String payType,String orderNo,String orderFlow,String registerFlow,String notifContent) {
        Intent intent = new Intent(context, PaySucessActivity.class);
        // The extras keys here must match the ones initData reads; a key spelled differently there
        // would read back as null.
        Bundle bundle = new Bundle();
        bundle.putString("payType",payType);
        bundle.putString("orderNo",orderNo);
        bundle.putString("orderFlow",orderFlow);
        bundle.putString("orderNotifContent",notifContent);
        bundle.putString("registerFlow",registerFlow);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void receiveEvent(BaseEvent event) {
        // Events with codes other than 65316 get only the base class handling.
        super.receiveEvent(event);
        int code = event.getCode();
        switch (code) {
            // An event with code 65316 reloads the cover flag and the first article page.
            case 65316:
                onRefresh();
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public NcdsContract.Presenter initPresenter() {
        // The presenter built here becomes mPresenter, which onRefresh uses for the cover request;
        // the article presenter is created separately in initView.
        return new NcdsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_list;
    }

    @Override
    public void initView() {
        //推荐相关
        mArticleListByItemPresenter=new ArticleListByItemPresenter(this);

        mMedRecommendDataAdapter=new MedRecommendDataAdapter(this);
        mLuRecyclerViewAdapter=new LuRecyclerViewAdapter(mMedRecommendDataAdapter);
        // Inflated against the content view for layout params but not attached, because the
        // adapter adds it as a header; it stays hidden until refreshComplete runs.
        mViewHeader=LayoutInflater.from(this).inflate(R.layout.view_head_paysucess,(ViewGroup) findViewById(android.R.id.content),false);
        mViewHeader.setVisibility(View.GONE);
        mTvOrderNo=mViewHeader.findViewById(R.id.tv_order_no);
        mTvMsg=mViewHeader.findViewById(R.id.tv_msg);
        mIvCover=mViewHeader.findViewById(R.id.iv_cover);
        mViewLine=mViewHeader.findViewById(R.id.view_line);
        mTvTip=mViewHeader.findViewById(R.id.tv_tip);
        mTvOrderDetail=mViewHeader.findViewById(R.id.tv_order_details);
        mLlRecommend=mViewHeader.findViewById(R.id.ll_recommend);

        mLuRecyclerViewAdapter.addHeaderView(mViewHeader);
        swip.setColorSchemeResources(R.color.colorPrimary);
        lurv.setLayoutManager(new LinearLayoutManager(this));
        lurv.setHasFixedSize(true);
        lurv.setLoadingMoreProgressStyle(22);
        lurv.addItemDecoration(new SpaceItemDecoration(0,0,0,2));
        lurv.setFooterViewColor(R.color.colorAccent, R.color.color_light_font,R.color.color_bg);
        // The three hints show in the footer while loading, once setNoMore is true, and when there
        // is no network.
        lurv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
        lurv.setAdapter(mLuRecyclerViewAdapter);
    }

    @Override
    public void initData() {
        mPatientFlow= AccountManager.getInstance().getPatientFlow(this);
        // launch always attaches a bundle, so the extras read below are present when started
        // through it.
        Bundle bundle=getIntent().getExtras();
        mPayTypeId=bundle.getString("payType");
        mOrderNo=bundle.getString("orderNo");
        mOrderFlow=bundle.getString("orderFlow");
        mRegisterFlow=bundle.getString("registerFlow");
        mOrderNotifContent=bundle.getString("orderNotifContent");

        mTvMsg.setText(mOrderNotifContent);
        mTvOrderNo.setText("订单号："+mOrderNo);
        // Any pay type other than Online takes the submitted-and-awaiting-payment wording.
        if(StringUtils.equals(mPayTypeId,"Online")){

            mTvTip.setText("订单支付完成！");
            tvTitle.setText("支付完成");
        }else{

            mTvTip.setText("订单提交成功！(待支付)");
            tvTitle.setText("订单已提交");
        }

       // Loading starts only after the extras are read, since both requests use mOrderFlow.
       onRefresh();
    }

    @Override
    public void initListener() {
       // tv_order_details and iv_cover live in the header, so their clicks are wired by hand here;
       // the binder wires only ibtn_left.
       mTvOrderDetail.setOnClickListener(this);
       mIvCover.setOnClickListener(this);
       lurv.setOnLoadMoreListener(this);
       swip. setOnRefreshListener(this);
       mMedRecommendDataAdapter.setOnItemclickListener(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the first-page request replace the list instead of appending
        // to it.
        mPageIndex=1;
        // Both indicators are switched on; swip is switched off in refreshComplete and lurv in
        // getArticleSuccess.
        lurv.setRefreshing(true);
        swip.setRefreshing(true);
        mPresenter.getNcdsIsShow(mPatientFlow,mOrderFlow);
        // The article request runs 320 ms later on the app handler and reads mPageIndex when it
        // runs; type 65281 marks it as a first-page load in getArticleSuccess.
        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mArticleListByItemPresenter.getArticle(mPatientFlow,mOrderFlow,mPageIndex,PAGESIZE,65281);
            }
        },320);

    }

    @Override
    public void onLoadMore() {
        // Raised before the delayed request, which sends type 65282 so results are appended. For
        // example, the first load-more after a refresh asks for page 2 with 5 items.
        mPageIndex++;
        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mArticleListByItemPresenter.getArticle(mPatientFlow,mOrderFlow,mPageIndex,PAGESIZE,65282);
            }
        },280);

    }

    @Override
    public void refreshComplete() {
        // swip is null once the binder has unbound, hence the check.
        if(swip!=null&&swip.isRefreshing()){
            swip.setRefreshing(false);
        }
        mViewHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void getNcdsInfoSucess(NcdsRespEntity ncdsRespEntity) {

    }

    @Override
    public void getNcdsIsShowSucess(GetNcdsEntryRespEntity getNcdsEntryRespEntity) {
        String cover=StringUtils.strSafe(getNcdsEntryRespEntity.getCover());
        String showNcdsEntry=StringUtils.strSafe(getNcdsEntryRespEntity.getIsShowNcdsEntry());
        // The image loads whatever the flag says; only Y makes the cover visible and therefore
        // clickable.
        ImageLoadUtils.loadImage(this,cover,mIvCover,R.color.color_bg);
        if(TextUtils.equals("Y",showNcdsEntry)){
            mIvCover.setVisibility(View.VISIBLE);
        }else{
            mIvCover.setVisibility(View.GONE);
        }
    }

    @Override
    public void saveNcdsInfoSucess() {

    }

    @Override
    public void getArticleSuccess(DiscoveryHomeRespEntity discoveryHomeRespEntity,int requestType) {
        List<Article> articleList=discoveryHomeRespEntity.getArticleList();
        switch (requestType){
            // An empty first page hides the recommend section, clears the list and returns early,
            // which skips setNoMore.
            case 65281:

                if (CollectionUtils.isEmpty(articleList)) {
                    mLlRecommend.setVisibility(View.GONE);
                    mMedRecommendDataAdapter.setDataList(new ArrayList<Article>());
                    lurv.refreshComplete(0);
                    mLuRecyclerViewAdapter.notifyDataSetChanged();
                    return;
                }
                mLlRecommend.setVisibility(View.VISIBLE);
                mMedRecommendDataAdapter.setDataList(articleList);
                break;
            case 65282:
                mMedRecommendDataAdapter.addAll(articleList);
                break;
        }
        // lurv is told how many items arrived in this response.
        lurv.refreshComplete(articleList.size());
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        // No more pages once the index reaches the page count: page 2 of 2 sets it, page 1 of 3
        // does not.
        lurv.setNoMore(mPageIndex>=discoveryHomeRespEntity.getPageCount());
    }

    @OnClick({R.id.ibtn_left})
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Clicks on iv_cover and tv_order_details arrive from initListener, and clicks on
        // ibtn_left from the binder's listener.
        switch (view.getId()) {
            case R.id.iv_cover:
                NcdsAgreementActivity.launch(this,mOrderFlow);
                break;
            case  R.id.tv_order_details:
                OrderDetailActivity.launch(this,"detail",mOrderFlow,mRegisterFlow,null);
                break;
            case R.id.ibtn_left:
               onBackFinish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // The position is used directly as an index into the data adapter's list to pick the
        // article to open.
        DiscoveryDetailActivity.launch(this,mMedRecommendDataAdapter.getDataList().get(position).getArticleFlow(),"");
    }

    @Override
    public void onBackPressed() {
        // Sends the result event and finishes before the default back handling runs.
        onBackFinish();
        super.onBackPressed();
    }

    private void onBackFinish(){
        // Posts event 65312 carrying PayResultEvent(1) on the event bus, then closes this screen.
        EventBusUtils.sendEvent(new BaseEvent(65312,new PayResultEvent(1)));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The article presenter is not mPresenter, so it is released here after the base class
        // teardown.
        if(mArticleListByItemPresenter!=null){
            mArticleListByItemPresenter.unDisposable();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The tracing calls bracket each super call so the library can time this lifecycle step.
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
