/*
 * Shows one medicine's details and runs the actions for buying it. initData reads the item flow,
 * barcode and an optional serialized MedDetailRespEntity from the launching Intent. If the entity
 * is there, the page is filled at once; otherwise MedicinePresenter fetches it and
 * getMedDetailSucess passes it to the same initPageData. initPageData copies the item's fields
 * into member strings that the quantity dialog and later requests read, so the buy actions depend
 * on it having run. Clicks check login and completed personal data first, then add to the cart,
 * open the review flow, start the WeChat mini program, or open a quantity dialog whose
 * confirmation asks OrderRecipePresenter where to go next. Three helper presenters are recreated
 * on every initData and released in onDestroy.
 */
package com.galnelor.fnc.ui.medicine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.MedDetailPrivilegeDataAdapter;
import com.galnelor.fnc.adpter.MedDetailRecommendDataAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.request.AddShopCartParams;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.request.OrderRecipeParam;
import com.galnelor.fnc.entity.response.Article;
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
import com.galnelor.fnc.ui.discovery.DiscoveryDetailActivity;
import com.galnelor.fnc.ui.my.PersonInfoActivity;
import com.galnelor.fnc.ui.order.OrderDetailActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.util.AppUtils;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.BottomDialog;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements the view contracts of four presenters, so this one activity receives all of their
 * callbacks: detail loading, cart count, recipe routing and add-to-cart.
 */
public class MedicineDetailActivity extends BaseMvpActivity<MedicineContract.Presenter> implements
        MedicineContract.View, StateLinearLayout.onErrorRefreshListener, GetCartCountContract.View,
        OrderRecipeContract.View, AddShopCartContract.View, OnItemClickListener {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.sll)
    StateLinearLayout sll;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.ll_wrap_join)
    LinearLayout llWrapJoin;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_med_name)
    TextView tvMedName;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.ll_shopcart_saleoff)
    LinearLayout llShopcartSaleoff;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_indications)
    TextView tvIndications;
    @BindView(R.id.tv_contraindication)
    TextView tvContraindication;
    @BindView(R.id.tv_medpackprice)
    TextView tvMedpackprice;
    @BindView(R.id.tv_dosingrouteinfo)
    TextView tvDosingrouteinfo;
    @BindView(R.id.tv_medattention)
    TextView tvMedattention;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_tab_cart)
    ImageView mIvTabCart;
    @BindView(R.id.tv_wechat_buy)
    TextView mTvWechatBuy;
    @BindView(R.id.tv_goto_treat)
    TextView mTvGotoTreat;
    @BindView(R.id.rl_buy_or_treat)
    RelativeLayout mRlBuyOrTreat;
    @BindView(R.id.iv_tab_cart_saleoff)
    ImageView ivTabCartSaleOff;
    @BindView(R.id.ll_wrap_saleoff)
    LinearLayout llWrapSaleoff;
    @BindView(R.id.iv_sale_off)
    ImageView ivSaleOff;
    @BindView(R.id.ll_shopcart)
    LinearLayout llShopcart;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    @BindView(R.id.rv_privilege)
    RecyclerView rvPrivilege;

    @BindView(R.id.view_divider_privilege)
    View viewDividerPrivilege;

    @BindView(R.id.iv_tmp_type)
    ImageView ivTmpType;

    /**
     * Badge attached to llShopcart in initView; getCartCountSuccess writes the cart total into it.
     */
    private QBadgeView mBageView;
    private QBadgeView mBageView2;

    //请求参数
    private String mPatientFlow;//病人flow
    /**
     * Starts as the flow passed in the Intent, but initPageData replaces it with the loaded item's
     * flow, so later cart and recipe requests use the loaded item.
     */
    private String mStrItemFlow;//药品flow
    private String mStrBarCode;//药品条码
    //弹框中显示的药品信息
    private String mStrItemName;//药品名称
    private String mStrFactoryName;//生产厂家
    private String mStrItemSpec;//药品规格
    private String mStrItemCode;//药品编码
    private String mStrMedPackPrice;//价格
    /**
     * Upper bound for the dialog's increase button. Since mAmount starts at 1, a value of 1 or
     * less means the increase is always refused.
     */
    private int mSellMaxNumber;//最大购买数
    /**
     * initPageData treats "Y" as sold out and hides the buy and treat bar.
     */
    private String mStrIsSoldOut;//是否已结束销售

    private BottomDialog mBottomDialog;
    /**
     * Quantity chosen in the dialog. It is reset to 1 each time the dialog opens and the decrease
     * button never takes it below 1.
     */
    private int mAmount;

    private AddShopCartPresenter mAddShopCartPresenter;
    private OrderRecipePresenter mOrderRecipePresenter;
    private GetCartCountPresenter mGetCartCountPresenter;

    /**
     * Built when the dialog's OK is pressed and read by medForRecipeSuccess. This list carries the
     * quantity and item fields for the review screen; it is null until the first confirmation.
     */
    private ArrayList<ChangeOrderInfoRequestParams.MedItemsBean> mMedItemsLists;
    /**
     * Built alongside mMedItemsLists on confirm; it holds flow and quantity and is passed to
     * OrderDetailActivity.
     */
    private ArrayList<GoodsEntity> mGoodsLists;
    private MedDetailRecommendDataAdapter mRecommendDataAdapter;
    private MedDetailPrivilegeDataAdapter mMedPrivilegeDataAdapter;
    //药品详情数据缓存
    private MedDetailRespEntity mData;

    /**
     * The keys "itemFlow", "barCode" and "data" must match the ones initData reads. data may be
     * null, in which case the page loads over the network using itemFlow and barCode.
     */
    public static void launch(Context context, String itemflow, String barCode, MedDetailRespEntity data) {
        Intent intent = new Intent(context, MedicineDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("itemFlow", itemflow);
        bundle.putString("barCode", barCode);
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Event code 65281 runs initData again, which recreates the helper presenters and reloads
        // both the detail and the cart count.
        if (event.getCode() == 65281) {
            initData();
        }
    }

    @Override
    public MedicineContract.Presenter initPresenter() {
        return new MedicinePresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("药品详情");
        //购物车Badge
        mBageView = new QBadgeView(this);
        // The badge sits at the top-right of llShopcart with an 18 by 4 offset and small text, and
        // no shadow.
        mBageView.setBadgeGravity(Gravity.END | Gravity.TOP);
        mBageView.setShowShadow(false);
        mBageView.setBadgeTextSize(8, true);
        mBageView.setBadgeBackgroundColor(getResources().getColor(R.color.color_red));
        mBageView.setGravityOffset(18, 4, true);
        mBageView.bindTarget(llShopcart);

        mRecommendDataAdapter = new MedDetailRecommendDataAdapter(this);
        // Both lists use vertical linear layouts. The recommend adapter also receives item clicks
        // in initListener, and those are routed to onItemClick.
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        rvRecommend.setNestedScrollingEnabled(true);
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setAdapter(mRecommendDataAdapter);

        mMedPrivilegeDataAdapter = new MedDetailPrivilegeDataAdapter(this);
        rvPrivilege.setLayoutManager(new LinearLayoutManager(this));
        rvPrivilege.setNestedScrollingEnabled(true);
        rvPrivilege.setHasFixedSize(true);
        rvPrivilege.setAdapter(mMedPrivilegeDataAdapter);
    }

    @Override
    public void initData() {
        // receiveEvent can call initData again, and the presenter fields are replaced just below.
        // So unDisposable is called on any presenters from an earlier run before they are dropped.
        if (mGetCartCountPresenter != null) {
            mGetCartCountPresenter.unDisposable();
        }
        if (mOrderRecipePresenter != null) {
            mOrderRecipePresenter.unDisposable();
        }
        if (mAddShopCartPresenter != null) {
            mAddShopCartPresenter.unDisposable();
        }
        mGetCartCountPresenter = new GetCartCountPresenter(this);
        mOrderRecipePresenter = new OrderRecipePresenter(this);
        mAddShopCartPresenter = new AddShopCartPresenter(this);
        //请求所需参数
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        //前页面传递过来的数据
        Bundle bundle = getIntent().getExtras();
        // Missing keys fall back to an empty string, so getMedDetail receives "" rather than null.
        mStrItemFlow = bundle.getString("itemFlow", "");
        mStrBarCode = bundle.getString("barCode", "");
        mData = (MedDetailRespEntity) bundle.getSerializable("data");

        // A detail entity passed by the previous page skips the network request; without one, the
        // presenter fetches it and getMedDetailSucess fills the page later.
        if (mData == null) {
            //从网络获取数据
            mPresenter.getMedDetail(mPatientFlow, mStrItemFlow, mStrBarCode);
        } else {
            //使用前页面传过来的数据
            initPageData(mData);
        }

        //请求购物车数量
        if (StringUtils.isNotEmpty(mPatientFlow)) {
            // The cart count is only requested when a patient flow exists, so without one the
            // badge keeps its empty state.
            mGetCartCountPresenter.getCartCount(mPatientFlow);
        }
    }

    @Override
    public void initListener() {
        sll.setonErrorRefreshListener(this);
        mRecommendDataAdapter.setmOnItemClickListener(this);
    }


    /**
     * Fills every view from the loaded detail and caches the item fields used by the dialog and
     * the click handlers. It reads medDetail and its item without null checks.
     */
    private void initPageData(MedDetailRespEntity data) {

        MedDetailRespEntity.MedDetail medDetail = data.getMedDetail();

        Goods goods = medDetail.getItem();

        //药品类型
        switch (StringUtils.strSafe(goods.getTypeId())) {
            // Type "1" shows the prescription icon, and "2" and "3" show their own icons. Any
            // other value, including a null id made empty by strSafe, hides the icon.
            case "1":
                ivType.setImageResource(R.mipmap.ic_rx);
                break;
            case "2":
                ivType.setImageResource(R.mipmap.ic_no_medicine);
                break;
            case "3":
                ivType.setImageResource(R.mipmap.ic_otc);
                break;
            default:
                ivType.setVisibility(View.GONE);
                break;
        }

        //药品温度类型
        switch (StringUtils.strSafe(goods.getTmpTypeId())) {
            // Only "Cool" and "Cold" get a temperature tag icon; other values hide ivTmpType.
            case "Cool":
                ivTmpType.setImageResource(R.mipmap.ic_tag_cold);
                break;
            case "Cold":
                ivTmpType.setImageResource(R.mipmap.ic_tag_cold_chain);
                break;
            default:
                ivTmpType.setVisibility(View.GONE);
                break;
        }

        //价格
        SpannableStringBuilder builder = SpanStringUtils.getBuilder("")
                .append(this, "¥").setProportion(0.75f)
                .append(this, StringUtils.strSafe(goods.getMedPackPrice())).create(this);
        // The price is drawn as a smaller "¥" at 0.75 scale followed by the package price; a null
        // price shows as strSafe's fallback.
        tvPrice.setText(builder);


        // These cached values outlive this call. showSelectNumDialog, the add-to-cart request and
        // the recipe request all read them rather than mData.
        mStrItemFlow = goods.getFlow();
        mStrItemName = goods.getName();
        mStrFactoryName = goods.getFactoryName();
        mStrItemSpec = goods.getSpec();
        mStrItemCode = goods.getCode();
        mStrMedPackPrice = goods.getMedPackPrice();
        mSellMaxNumber = goods.getSellMaxNumber();
        mStrIsSoldOut = goods.getIsSoldOut();

        //是否有禁售
        if ("Y".equals(StringUtils.strSafe(mStrIsSoldOut))) {
            // In the sold-out state the sale-off wrapper and icon are shown and the whole buy or
            // treat bar is hidden, so no purchase button can be pressed.
            llWrapSaleoff.setVisibility(View.VISIBLE);
            ivSaleOff.setVisibility(View.VISIBLE);
            mRlBuyOrTreat.setVisibility(View.GONE);
        } else {
            llWrapSaleoff.setVisibility(View.GONE);
            llShopcartSaleoff.setVisibility(View.GONE);
            ivSaleOff.setVisibility(View.GONE);
            mRlBuyOrTreat.setVisibility(View.VISIBLE);

            // Only type "1" items show the treat button; every other type shows the WeChat buy
            // button instead. The two are never shown together.
            if (StringUtils.equals(StringUtils.strSafe(goods.getTypeId()), "1")) {
                //处方药才能去诊疗
                mTvGotoTreat.setVisibility(View.VISIBLE);
                mTvWechatBuy.setVisibility(View.GONE);
            } else {
                //不是处方药可以去买
                mTvGotoTreat.setVisibility(View.GONE);
                mTvWechatBuy.setVisibility(View.VISIBLE);
            }
        }


        //不显示加入购物车
        llWrapJoin.setVisibility(View.GONE);

        // Name, specification and maker use different helpers: strSafe for the bare name, and
        // strSafeTip after the fixed labels.
        tvMedName.setText(StringUtils.strSafe(goods.getName()));

        tvSpecification.setText("规格：" + StringUtils.strSafeTip(goods.getSpec()));


        tvFrom.setText("生产厂家：" + StringUtils.strSafeTip(goods.getFactoryName()));
        tvIndications.setText(StringUtils.strSafeTip(goods.getIndications()));
        tvContraindication.setText(StringUtils.strSafeTip(goods.getContraindication()));
        tvMedattention.setText(StringUtils.strSafeTip(goods.getMedAttention()));

        // Route and dose strings are joined with no separator between them.
        tvDosingrouteinfo.setText(StringUtils.strSafeTip(goods.getDosingRouteInfo()) + StringUtils.strSafeTip(goods.getDoseAmountInfo()));

        // The hint line starts with a segment carrying the ic_hint image resource, followed by the
        // label and the detail's hint text.
        SpannableStringBuilder builderHint = SpanStringUtils.getBuilder("")
                .append(this, "tu").setResourceId(R.mipmap.ic_hint)
                .append(this, " 温馨提示：" + StringUtils.strSafeTip(medDetail.getHint())).create(this);
        tvHint.setText(builderHint);

        // The privilege list is set even when it is empty; only the recommend section is hidden
        // when it has no data.
        mMedPrivilegeDataAdapter.setDataList(medDetail.getPrivilegeInfos());

        // An empty article list hides the whole recommend block. Otherwise the adapter's list
        // becomes the one onItemClick indexes into by position.
        if (CollectionUtils.isEmpty(data.getArticleList())) {
            llRecommend.setVisibility(View.GONE);
        } else {
            //设置推荐列表
            mRecommendDataAdapter.setDataList(data.getArticleList());
        }

    }


    @Override
    public void getMedDetailSucess(MedDetailRespEntity data) {
        // Stored so the treat and WeChat click handlers, which read mData, see the fetched detail.
        mData = data;
        initPageData(mData);
    }

    @Override
    public void getMedSearchSucess(MedSearchRespEntity data, int position) {

    }

    /**
     * Every branch that returns early calls onClickEventExit first, so each onClickEventEnter is
     * paired with exactly one exit.
     */
    @OnClick({R.id.ibtn_left, R.id.tv_add_cart, R.id.tv_pay_now, R.id.tv_wechat_buy, R.id.tv_goto_treat, R.id.iv_tab_cart})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.iv_tab_cart:
                // Finishes all activities tracked by ActivityManager, then posts event code 65317
                // with payload 2 for whichever screen handles it.
                ActivityManager.getInstance().finishAllActivity();
                BaseEvent event=new BaseEvent<>(65317,2);
                EventBusUtils.sendEvent(event);
                break;
            case R.id.tv_add_cart:
                //判断是否登录
                if (!AccountManager.getInstance().isLogin(this)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //判断是否完善信息
                if (!AccountManager.getInstance().isSetPersonData(this)) {
                    PersonInfoActivity.start(this, 1);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //请求加入购物
                mAddShopCartPresenter.addShopCart(new AddShopCartParams(mPatientFlow, mStrItemFlow, 1));

                break;
            case R.id.tv_goto_treat:
                //判断是否登录
                if (!AccountManager.getInstance().isLogin(this)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //判断是否完善信息
                if (!AccountManager.getInstance().isSetPersonData(this)) {
                    PersonInfoActivity.start(this, 1);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //调用诊疗接口
                List<ChangeOrderInfoRequestParams.MedItemsBean> arrayList = new ArrayList<>();
                // Builds a one-item list from the item's flow and name only. If mData has no item,
                // nothing happens.
                if (mData.getMedDetail() != null && mData.getMedDetail().getItem() != null) {
                    Goods goods = mData.getMedDetail().getItem();
                    arrayList.add(new ChangeOrderInfoRequestParams.MedItemsBean(
                            goods.getFlow(), goods.getName()));
                    ReviewInfoActivity.start(this, arrayList, null);
                }
                break;
            case R.id.tv_pay_now:
                //判断是否登录
                if (!AccountManager.getInstance().isLogin(this)) {
                    launchActivity(VerifyCodeLoginActivity.class);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //判断是否完善信息
                if (!AccountManager.getInstance().isSetPersonData(this)) {
                    PersonInfoActivity.start(this, 1);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //弹窗
                showSelectNumDialog();
                break;
            case R.id.tv_wechat_buy:
                // The item is checked before login, so when no item is loaded the click does
                // nothing, even for a guest.
                if (mData.getMedDetail() != null && mData.getMedDetail().getItem() != null) {

                    //判断是否登录
                    if (!AccountManager.getInstance().isLogin(this)) {
                        launchActivity(VerifyCodeLoginActivity.class);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    //判断是否完善信息
                    if (!AccountManager.getInstance().isSetPersonData(this)) {
                        PersonInfoActivity.start(this, 1);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    gotoWechat(mData.getMedDetail().getItem().getFlow());
                }
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Checks that the WeChat package is installed; without it the user gets a toast and no request
     * is sent.
     */
    private void gotoWechat(String itemFlow) {
        if (!AppUtils.isInstall(getApplication(), "com.tencent.mm")) {
            toast("未安装微信");
            return;
        }
        //跳转到小程序
        startMiniProgram(itemFlow);
    }

    //启动小程序
    private void startMiniProgram(String itemFlow) {
        String appid = "YOUR_WECHAT_APP_ID"; // 微信appid
        IWXAPI api = WXAPIFactory.createWXAPI(this, appid);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        // An empty flow sends an empty path. Otherwise the path opens the goods page: flow "A1"
        // gives "pages/goods-detail/index?itemFlow=A1&comefrom=notScan".
        if (StringUtils.isEmpty(itemFlow)) {
            req.path = "";
        } else {
            //跳转到对应商品
            req.path = String.format("pages/goods-detail/index?itemFlow=%s&comefrom=notScan", itemFlow);
        }
        req.miniprogramType = 0;// 正式版
        api.sendReq(req);
    }

    /**
     * 选择数量
     */
    private void showSelectNumDialog() {
        mAmount = 1;//默认为1
        View contentView = View.inflate(this, R.layout.view_dialog_select_num, null);
        mBottomDialog = new BottomDialog(this, contentView);
        //关闭
        ImageView ivClose = contentView.findViewById(R.id.close_dialog_iv);
        //药品名称
        TextView tvName = contentView.findViewById(R.id.tv_name);
        //规格
        TextView tvSpecification = contentView.findViewById(R.id.tv_specification);
        //出厂商
        TextView tvFrom = contentView.findViewById(R.id.tv_from);
        //药品价格
        TextView tvPrice = contentView.findViewById(R.id.tv_price);
        TextView tvAmount = contentView.findViewById(R.id.tvAmount);
        Button btnDecrease = contentView.findViewById(R.id.btnDecrease);
        Button btnIncrease = contentView.findViewById(R.id.btnIncrease);
        Button btnOk = contentView.findViewById(R.id.btn_ok);

        // The dialog shows the cached fields set by initPageData, not the views on the page.
        tvName.setText(StringUtils.strSafe(mStrItemName));
        tvSpecification.setText(StringUtils.strSafe(mStrItemSpec));
        tvFrom.setText(StringUtils.strSafe(mStrFactoryName));

        //价格
        SpannableStringBuilder builderPrice = SpanStringUtils.getBuilder("")
                .append(this, "参考价：").setForegroundColor(ResUtils.getColor(R.color.color_mid_font)).setProportion(0.8f)
                .append(this, "¥").setProportion(0.75f)
                .append(this, StringUtils.strSafe(mStrMedPackPrice)).create(this);
        tvPrice.setText(builderPrice);

        // 点击减小
        btnDecrease.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                // The quantity floor is 1: pressing decrease at 1 leaves it at 1 without updating
                // the text.
                if (mAmount <= 1) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mAmount--;
                tvAmount.setText(String.valueOf(mAmount));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 点击增加
        btnIncrease.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                // The ceiling is mSellMaxNumber. With a maximum of 3, the amount goes 1 to 2 to 3,
                // and the next press shows the limit toast and keeps 3.
                if (mAmount >= mSellMaxNumber) {
                    toast("已达到最大购买数");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mAmount++;
                tvAmount.setText(String.valueOf(mAmount));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mBottomDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog closes, the recipe request is sent with the chosen amount, and then
                // the two lists are rebuilt. medForRecipeSuccess reads those lists, so they must
                // be set before its callback runs.
                mBottomDialog.dismiss();
                //请求处方
                mOrderRecipePresenter.medForRecipe(new OrderRecipeParam(mPatientFlow, mStrItemFlow, mAmount));
                mMedItemsLists = new ArrayList<>();
                mGoodsLists = new ArrayList<>();
                // The review list item carries flow, amount, name, spec, maker and code, each made
                // non-null by strSafe.
                mMedItemsLists.add(new ChangeOrderInfoRequestParams.MedItemsBean(
                        StringUtils.strSafe(mStrItemFlow), mAmount, StringUtils.strSafe(mStrItemName), StringUtils.strSafe(mStrItemSpec),
                        StringUtils.strSafe(mStrFactoryName), StringUtils.strSafe(mStrItemCode)));
                mGoodsLists.add(new GoodsEntity(StringUtils.strSafe(mStrItemFlow), mAmount));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mBottomDialog.show();
    }


    @Override
    public void onErrorRefresh() {

    }

    @Override
    public void refreshComplete() {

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
    public void showEmptyPage() {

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
    public void getCartCountSuccess(GetCartCountRespEntity data) {
        //设置购物车数量
        mBageView.setBadgeNumber(data.getTotalCount());
    }


    @Override
    public void medForRecipeSuccess(RecipeRespEntity resultEntity) {
        // The trimmed dest chooses the route. "order" opens an orderSelf order, "orderAndPat"
        // opens an orderAndPat order, "visit" asks the user, and any other value does nothing.
        switch (resultEntity.getDest().trim()) {
            case "order":
                OrderDetailActivity.launch(this, "orderSelf", "", "", mGoodsLists);
                break;
            case "orderAndPat":
                OrderDetailActivity.launch(this, "orderAndPat", "", "", mGoodsLists);
                break;
            //提示门店自提或者继续问诊
            case "visit":
                // The message is set only when it is non-empty, so a blank message shows only the
                // two buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String message = resultEntity.getMessage();
                if (StringUtils.isNotEmpty(message)) {
                    builder.setMessage(message);
                }

                // Pickup in store goes to the same orderAndPat order screen as the "orderAndPat"
                // dest, with the goods list from the dialog.
                builder.setNegativeButton("门店自提", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OrderDetailActivity.launch(MedicineDetailActivity.this, "orderAndPat", "", "", mGoodsLists);
                    }
                });

                builder.setPositiveButton(R.string.clinic_medicine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Personal data is checked again before opening review; the review screen
                        // receives mMedItemsLists, which includes the chosen quantity.
                        if (!AccountManager.getInstance().isSetPersonData(MedicineDetailActivity.this)) {
                            PersonInfoActivity.start(MedicineDetailActivity.this, 1);
                            return;
                        }
                        //请求诊疗接口
                        ReviewInfoActivity.start(MedicineDetailActivity.this, mMedItemsLists, null);
                    }
                });
                builder.show();
                break;
        }
    }

    @Override
    public void addShopCartSuccess() {
        //更新购物车数量
        mGetCartCountPresenter.getCartCount(mPatientFlow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine_detail;
    }

    @Override
    protected void onDestroy() {
        // Releases all three helper presenters created in initData; the null checks cover an
        // activity destroyed before initData ran.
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
    public void onItemClick(View view, int position, int secPosition) {
        //发现详情
        DiscoveryDetailActivity.launch(this, ((Article) mRecommendDataAdapter.getDataList().get(position)).getArticleFlow(), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end hook runs after it, so the
        // recorded span includes the base class's setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        // The start and stop of the activity are reported to the state monitor before the super
        // calls run.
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
    protected void onResume() {
        // The begin and end hooks bracket super.onResume so the resume work is timed.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onRestart() {
        // The restart is timed the same way, with begin and end hooks around super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded and then passed unchanged to the default handling, whose
        // return value is kept.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
