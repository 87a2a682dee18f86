/*
 * Shows one medicine purchase order and lets the user change how it is received and paid, then
 * submit or pay it. orderPresenter loads the detail with the patient and recipe flows and reports
 * back through orderView: resultType 5 fills the screen and caches address data, resultType 1
 * answers a commit. A choice made in the wheel dialog or the address list is sent at once as an
 * Update commit. The pay row sends Submit and may open OrderPayActivity. An evaluation dialog
 * opens after an order commit or a payment, using tag labels loaded by dictInfoPresenter.
 */
package com.galnelor.fnc.ui.order;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.OrderCommitInfoParam;
import com.galnelor.fnc.entity.request.RegisterEvalParam;
import com.galnelor.fnc.entity.response.DeliveryAddr;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.Eval;
import com.galnelor.fnc.entity.response.MedicineShop;
import com.galnelor.fnc.entity.response.OrderInfoEntity;
import com.galnelor.fnc.entity.response.RecipeDetail;
import com.galnelor.fnc.entity.response.RecipeDetailEntity;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.contract.DictInfoContract;
import com.galnelor.fnc.interfaces.contract.OrderContract;
import com.galnelor.fnc.interfaces.contract.RegisterEvalContract;
import com.galnelor.fnc.interfaces.listener.OnWheelChangedListener;
import com.galnelor.fnc.interfaces.listener.OnWheelScrollListener;
import com.galnelor.fnc.presenter.DeliveryAddrPresenter;
import com.galnelor.fnc.presenter.DictInfoPresenter;
import com.galnelor.fnc.presenter.OrderPresenter;
import com.galnelor.fnc.presenter.RegisterEvalPresenter;
import com.galnelor.fnc.ui.adapter.MedicineInfoGridAdapter;
import com.galnelor.fnc.ui.adapter.PrivilegeListAdapter;
import com.galnelor.fnc.ui.adapter.SelectTextWheelAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.my.ReceiverAddressList2Activity;
import com.galnelor.fnc.ui.pay.OrderPayActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.view.MyOpenGridView;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleLayout;
import com.galnelor.fnc.view.wheel.WheelView;
import com.galnelor.fnc.widget.StarBarView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买药品订单详情
 */
public class BuyMedicineOrderDetailActivity extends BaseActivity
        implements RegisterEvalContract.View{

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.order_id_num_tv)
    TextView orderIdNumTv; // 订单号
    @Bind(R.id.lack_medicine_iv)
    ImageView lackMedicineIv; // 缺药标志
    @Bind(R.id.order_create_time_tv)
    TextView orderCreateTimeTv; // 订单创建时间
    @Bind(R.id.recipe_price_tv)
    TextView recipePriceTv; // 总计
    @Bind(R.id.deal_status_tv)
    TextView dealStatusTv; // 交易状态
    @Bind(R.id.pay_status_tv)
    TextView payStatusTv; // 支付状态
    @Bind(R.id.delivering_status_tv)
    TextView deliveringStatusTv; // 配送状态
    @Bind(R.id.receiving_way_tv)
    TextView receivingWayTv; // 领取方式
    @Bind(R.id.pay_way_tv)
    TextView payWayTv; // 支付方式
    /**
     * Tapping it opens ReceiverAddressList2Activity with request code 8. After a detail load, its
     * visibility is decided by isAdressUpdate.
     */
    @Bind(R.id.receiving_arrow_layout)
    LinearLayout receivingArrowLayout; // 右箭头布局
    @Bind(R.id.receiving_info_tv)
    TextView receivingInfoTv; // 取药信息
    @Bind(R.id.receiving_name_tv)
    TextView receivingNameTv; // 取药人
    @Bind(R.id.receiving_phone_tv)
    TextView receivingPhoneTv; // 取药人电话
    @Bind(R.id.receiving_addr_tv)
    TextView receivingAddrTv; // 取药地址
    /**
     * Grid of the order's medicines; both the detail response and the commit response replace its
     * list.
     */
    @Bind(R.id.medicine_info_gv)
    MyOpenGridView medicineInfoGv;
    @Bind(R.id.pay_price_tv)
    TextView payPriceTv; // 应付金额
    @Bind(R.id.pay_layout)
    LinearLayout payLayout; // 去支付布局
    /**
     * Detail loads set both the clickable and the enabled state on this row and on payWayLayout.
     * Clickable comes from the order status; enabled comes from isDelyUpdate or isPayUpdate.
     */
    @Bind(R.id.receiving_way_layout)
    RelativeLayout receivingWayLayout; // 领取方式
    @Bind(R.id.pay_way_layout)
    RelativeLayout payWayLayout; // 支付方式
    /**
     * Its label switches between now_pay and a submit text. orderOkTv has no listener of its own;
     * clicks are handled on payLayout.
     */
    @Bind(R.id.order_ok_tv)
    TextView orderOkTv; // 去支付
    @Bind(R.id.yuan_tv)
    TextView yuanTv; // 元
    @Bind(R.id.dely_price_tv)
    TextView delyPriceTv; // 配送费用
    @Bind(R.id.privilege_rv)
    MyRecyclerView privilegeRv; // 优惠
    @Bind(R.id.tv_payremind)
    TextView tvPayRemind; // 支付提醒

    /**
     * Identifies the order. It is sent with pationtFlow to every detail load and commit, and to
     * the payment screen.
     */
    private String recipeFlow; // 处方流水号
    /**
     * Intent extra compared with ORDER_COMMIT and PAY_SUCESS to decide when the evaluation dialog
     * appears; null matches neither.
     */
    private String actionFrom;
    /**
     * Only its emptiness is used, to show or hide lackMedicineIv on each detail load.
     */
    private String lackFlow; // 缺药处方流水号
    /**
     * Read from PreferenceUtil rather than the intent, and read again after returning from
     * payment.
     */
    private String pationtFlow; // 就诊人流水号
    /**
     * A null value from the detail is stored as empty. An empty value blocks a Submit for a
     * delivery order.
     */
    private String harvestFlow; // 收货地址流水号
    /**
     * Pickup place chosen for self pickup. An empty value blocks a Submit. A non-empty value
     * combined with Self and Spot locks the order's choice rows.
     */
    private String orgFlow; // 取药地址流水号
    /**
     * The harvest fields cache the delivery address, so switching the receiving way back to
     * delivery can redisplay it without reloading. Both the detail load and the address picker
     * refill them.
     */
    private String harvestName; // 收货人
    private String harvestPhone; // 收货人电话
    private String harvestProvName; // 省名称
    private String harvestCityName; // 市名称
    private String harvestDistName; // 区名称
    private String harvestAddress; // 收货人地址
    /**
     * The Org fields hold the pickup place, which is redisplayed when self pickup is chosen in the
     * wheel dialog.
     */
    private String OrgName; // 医院名称
    private String OrgPhone; // 医院电话
    private String OrgAddress; // 医院地址

    /**
     * Option list shared by both wheel dialogs; it is cleared and refilled on every tap so options
     * from the other dialog don't carry over.
     */
    private List<Dict> noticeViews;
    /**
     * Compared with UnPay to decide whether the pay amount is shown and whether a Submit opens the
     * payment screen.
     */
    private String payStatusId;
    /**
     * The logic reads the chosen way back from the text views and compares it with string
     * resources, so these two fields hold displayed text, not ids.
     */
    private String receivingName; // 领取方式（配送，到店自取）
    private String payWayName; // 支付方式（在线支付，到店支付）

    private LinearLayoutManager layoutManager;
    private MedicineInfoGridAdapter medicineInfoGridAdapter;
    private PrivilegeListAdapter privilegeListAdapter;

    private OrderPresenter orderPresenter; // 购买药品订单管理器
    private DeliveryAddrPresenter deliveryAddrPresenter; // 收货地址管理器
    /**
     * Submits evaluations. This activity is its view, so results come back through evalSuccess and
     * toast.
     */
    private RegisterEvalPresenter registerEvalPresenter;

    /**
     * Callback object for orderPresenter. getDataSuccess casts t according to resultType: 1
     * becomes an OrderInfoEntity from a commit, and 5 becomes a RecipeDetailEntity from a detail
     * load. Other types are ignored.
     */
    private OrderContract.View orderView = new OrderContract.View() {
        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        @Override
        public <T> void getDataSuccess(T t, int resultType) {
            switch (resultType) {
                case 1:
                    // Commit result. The new total replaces payPrice before anything else, so a
                    // pay launch that follows sends the updated amount.
                    OrderInfoEntity infoEntity = (OrderInfoEntity) t;
                    payPrice = infoEntity.getTotalPrice();
                    String payRemind = infoEntity.getPayRemind();
                    if (StringUtils.isNotEmpty(StringUtils.strSafe(payRemind))) {
                        tvPayRemind.setVisibility(View.VISIBLE);
                        tvPayRemind.setText(payRemind);
                    } else {
                        tvPayRemind.setVisibility(View.GONE);
                    }
                    // An order marked not payable shows an expiry toast and closes the screen;
                    // nothing else in the response is displayed.
                    if ("N".equals(StringUtils.strSafe(infoEntity.getIsPayable()))) {
                        showToast("当前订单已过期");
                        finish();
                    } else {
                        // Prices are formatted with FusionField.df and given the yuan suffix. The
                        // pay amount gets no suffix because yuanTv sits beside it.
                        recipePriceTv.setText(new StringBuilder(FusionField.df.format(infoEntity.getRecipePrice())).append(getString(R.string.yuan)));
                        delyPriceTv.setText(new StringBuilder(FusionField.df.format(infoEntity.getDelyPrice())).append(getString(R.string.yuan)));
                        payPriceTv.setText(FusionField.df.format(payPrice));
                        medicineInfoGridAdapter.setList(infoEntity.getRecipeMedList());
                        privilegeListAdapter.setListItem(infoEntity.getPrivilegeInfos());
                        // isPayOrder is true only when the commit came from the pay row as a
                        // Submit. Update commits from the dialogs stop here after refreshing
                        // prices and lists.
                        if (isPayOrder) {
                            // The pay way is read from the text view, so this compares displayed
                            // text with R.string.online.
                            payWayName = payWayTv.getText().toString();
                            if (getString(R.string.online).equals(payWayName)) {
                                // Online and still UnPay: open OrderPayActivity with request code
                                // 261 and return without reloading. onActivityResult reloads when
                                // payment reports 259.
                                if ("UnPay".equals(payStatusId)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("jumpFlag", "3");
                                    intent.putExtra("patientFlow", pationtFlow);
                                    intent.putExtra("recipeFlow", recipeFlow);
                                    intent.putExtra("payPrice", payPrice);
                                    intent.putExtra("payRemind", payRemind);
                                    intent.setClass(BuyMedicineOrderDetailActivity.this, OrderPayActivity.class);
                                    startActivityForResult(intent, 261);
                                    return;
                                }
                            }
                            // Any other Submit, such as spot payment or an order already paid,
                            // reloads the detail and shows the order_ok toast.
                            orderPresenter.getRecipeDetail(pationtFlow, recipeFlow);
                            showToast(getString(R.string.order_ok));
                        }
                    }
                    break;
                case 5:
                    // Detail load. It sets the state fields first, then the views, then the
                    // per-order edit flags. Those flags override some of the visibility chosen
                    // earlier in this case.
                    RecipeDetailEntity entity = (RecipeDetailEntity) t;
                    RecipeDetail recipeDetail = entity.getRecipeDetail();
                    // 评价接口用到
                    registerFlow = recipeDetail.getRegisterFlow();
                    // 支付提醒
                    String payRemind2 = recipeDetail.getPayRemind();
                    // 支付状态名称
                    String payStatusName = recipeDetail.getPayStatusName();
                    // 领取方式Id
                    String delyTypeId = recipeDetail.getDelyTypeId();
                    // 支付方式Id
                    String payTypeId = recipeDetail.getPayTypeId();
                    // 交易状态Id
                    String statusId = recipeDetail.getStatusId();
                    // Kept in a field because the pay decision in resultType 1 reads it later.
                    payStatusId = recipeDetail.getPayStatusId();
                    // Null flows become empty strings, so the TextUtils.isEmpty checks here and in
                    // orderCommit treat a missing id as not chosen.
                    harvestFlow = recipeDetail.getHarvestFlow() == null ? "" : recipeDetail.getHarvestFlow();
                    orgFlow = recipeDetail.getDelyFlow() == null ? "" : recipeDetail.getDelyFlow();
                    if (StringUtils.isNotEmpty(StringUtils.strSafe(payRemind2))) {
                        tvPayRemind.setVisibility(View.VISIBLE);
                        tvPayRemind.setText(payRemind2);
                    } else {
                        tvPayRemind.setVisibility(View.GONE);
                    }
                    // The shortage icon shows only when the intent carried a lackFlow.
                    if (StringUtils.isEmpty(lackFlow)) {
                        lackMedicineIv.setVisibility(View.GONE);
                    } else {
                        lackMedicineIv.setVisibility(View.VISIBLE);
                    }
                    // First pass at what can be edited. A canceled or paid order hides the arrow
                    // and pay rows and makes both choice rows unclickable. So does a self pickup
                    // paid at the store with a pickup place set. Visibility set here is replaced
                    // later by the isAdressUpdate and isPayShow checks; the clickable state stays.
                    if ("Canceled".equals(statusId)// 已取消状态
                            || getString(R.string.paid).equals(payStatusName)) {
                        receivingArrowLayout.setVisibility(View.GONE);
                        payLayout.setVisibility(View.GONE);
                        receivingWayLayout.setClickable(false);
                        payWayLayout.setClickable(false);
                    } else if ("Self".equals(delyTypeId)
                            && "Spot".equals(payTypeId)
                            && !TextUtils.isEmpty(orgFlow)) {
                        receivingArrowLayout.setVisibility(View.GONE);
                        payLayout.setVisibility(View.GONE);
                        receivingWayLayout.setClickable(false);
                        payWayLayout.setClickable(false);
                    } else {
                        // All other orders stay editable, including self pickup without an
                        // orgFlow.
                        receivingArrowLayout.setVisibility(View.VISIBLE);
                        payLayout.setVisibility(View.VISIBLE);
                        receivingWayLayout.setClickable(true);
                        payWayLayout.setClickable(true);
                    }
                    // The detail total replaces whatever a previous commit stored.
                    payPrice = recipeDetail.getTotalPrice();
                    orderIdNumTv.setText(recipeDetail.getRecipeNo() == null ?
                            "" : recipeDetail.getRecipeNo());
                    orderCreateTimeTv.setText(recipeDetail.getRecipeDateTime() == null ?
                            "" : recipeDetail.getRecipeDateTime());
                    recipePriceTv.setText(new StringBuilder(FusionField.df.format(recipeDetail.getRecipePrice()))
                            .append(getString(R.string.yuan)));
                    delyPriceTv.setText(new StringBuilder(FusionField.df.format(recipeDetail.getDelyPrice()))
                            .append(getString(R.string.yuan)));
                    dealStatusTv.setText(recipeDetail.getStatusName() == null ?
                            "" : recipeDetail.getStatusName());
                    payStatusTv.setText(recipeDetail.getPayStatusName() == null ?
                            "" : recipeDetail.getPayStatusName());
                    deliveringStatusTv.setText(recipeDetail.getDelyStatusName() == null ?
                            "" : recipeDetail.getDelyStatusName());
                    receivingWayTv.setText(recipeDetail.getDelyTypeName() == null ?
                            getString(R.string.dely) : recipeDetail.getDelyTypeName()); // 默认为配送
                    payWayTv.setText(recipeDetail.getPayTypeName() == null ?
                            getString(R.string.online) : recipeDetail.getPayTypeName()); // 默认为在线支付
                    // Both address sets are cached even though only one is displayed, so the wheel
                    // dialog can switch ways without another load.
                    harvestName = recipeDetail.getHarvestName() == null ?
                            "" : recipeDetail.getHarvestName();
                    harvestPhone = recipeDetail.getHarvestPhone() == null ?
                            "" : recipeDetail.getHarvestPhone();
                    harvestProvName = recipeDetail.getHarvestProvName() == null ?
                            "" : recipeDetail.getHarvestProvName();
                    harvestCityName = recipeDetail.getHarvestCityName() == null ?
                            "" : recipeDetail.getHarvestCityName();
                    harvestDistName = recipeDetail.getHarvestDistName() == null ?
                            "" : recipeDetail.getHarvestDistName();
                    harvestAddress = recipeDetail.getHarvestAddress() == null ?
                            "" : recipeDetail.getHarvestAddress();
                    OrgName = recipeDetail.getDelyName() == null ?
                            "" : recipeDetail.getDelyName();
                    OrgPhone = recipeDetail.getDelyPhone() == null ?
                            "" : recipeDetail.getDelyPhone();
                    OrgAddress = recipeDetail.getDelyAddress() == null ?
                            "" : recipeDetail.getDelyAddress();
                    // Only Dely and Self change the receiving block; any other delyTypeId leaves
                    // the previous text in place.
                    if ("Dely".equals(delyTypeId)) {
                        receivingInfoTv.setText(getString(R.string.dely_address));
                        receivingNameTv.setText(harvestName);
                        receivingPhoneTv.setText(harvestPhone);
                        receivingAddrTv.setText(new StringBuilder(harvestProvName)
                                .append(harvestCityName).append(harvestDistName).append(harvestAddress));
                    } else if ("Self".equals(delyTypeId)) {
                        receivingInfoTv.setText(getString(R.string.self_address));
                        receivingNameTv.setText(OrgName);
                        receivingPhoneTv.setText(OrgPhone);
                        receivingAddrTv.setText(OrgAddress);
                    }
                    // 如果为在线支付并且未支付，则显示立即支付
                    if ("Online".equals(payTypeId) && "UnPay".equals(payStatusId)) {
                        yuanTv.setVisibility(View.VISIBLE);
                        payPriceTv.setVisibility(View.VISIBLE);
                        orderOkTv.setText(getString(R.string.now_pay));
                    } else {
                        // Any pay type other than Online, or an order already paid, hides the
                        // amount and shows the submit label.
                        yuanTv.setVisibility(View.GONE);
                        payPriceTv.setVisibility(View.GONE);
                        orderOkTv.setText("提交订单");
                    }
                    payPriceTv.setText(FusionField.df.format(payPrice));
                    medicineInfoGridAdapter.setList(recipeDetail.getRecipeMedList());
                    privilegeListAdapter.setListItem(recipeDetail.getPrivilegeInfos());
                    // Per-order edit flags from the entity. Only an exact "N" disables or hides a
                    // control; null or any other value leaves it enabled and visible.
                    String isDelyUpdate = entity.getIsDelyUpdate();
                    String isPayUpdate = entity.getIsPayUpdate();
                    String isAdressUpdate = entity.getIsAdressUpdate();
                    String isPayShow = entity.getIsPayShow();
                    // setEnabled is separate from the clickable state set above, and either one
                    // can stop the row's onClick from running.
                    if ("N".equals(isDelyUpdate)) {
                        receivingWayLayout.setEnabled(false);
                    } else {
                        receivingWayLayout.setEnabled(true);
                    }
                    if ("N".equals(isPayUpdate)) {
                        payWayLayout.setEnabled(false);
                    } else {
                        payWayLayout.setEnabled(true);
                    }
                    // This runs after the status branch, so the arrow's final visibility depends
                    // only on this flag.
                    if ("N".equals(isAdressUpdate)) {
                        receivingArrowLayout.setVisibility(View.GONE);
                        receivingArrowLayout.setEnabled(false);
                    } else {
                        receivingArrowLayout.setVisibility(View.VISIBLE);
                        receivingArrowLayout.setEnabled(true);
                    }
                    // Likewise, the pay row's final visibility depends only on isPayShow.
                    if ("N".equals(isPayShow)) {
                        payLayout.setVisibility(View.GONE);
                    } else {
                        payLayout.setVisibility(View.VISIBLE);
                    }

                    // 支付成功后进入时弹出一次评价框
                    if (TextUtils.equals(PAY_SUCESS, actionFrom) && tag == 0) {
                        // tag is 0 only until the first evaluation dialog is built. After a
                        // payment, the dialog therefore opens on the first detail load and not on
                        // later reloads.
                        showEvalCommitDialog(registerFlow);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Boxed total from the latest detail or commit response. It is sent to OrderPayActivity and
     * formatted into payPriceTv.
     */
    private Double payPrice;
    /**
     * The current wheel dialog; each showBottomDialog call replaces it with a new one.
     */
    private DialogPlus selectBottomDialogPlus;

    /**
     * 0 until showEvalCommitDialog runs, then 1 for the rest of the activity's life.
     */
    private int tag = 0; // 是否弹出评论框

    /**
     * Opts in to the event bus, so receiveEvent gets login and payment events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // A LoginStatus of type 2 closes the screen; other types are ignored here.
            case 65286: // 重新登录
                LoginStatus data = (LoginStatus) event.getData();
                if (data.getType() == 2) {
                    finish();
                }
                break;
            // 支付回调
            case 65288:
                // Payment notice through the bus: reload the detail so the new status shows.
                orderPresenter.getRecipeDetail(pationtFlow, recipeFlow);
                break;
        }
    }

    /**
     * Index last reported by the wheel; it is read when the confirm button is tapped.
     */
    private int selectedIndex;
    private WheelView wheelview;
    private SelectTextWheelAdapter selectTextWheelAdapter;

    // 评价时需要使用
    private String registerFlow;
    /**
     * registerFlow1 comes from the intent. It is used for the evaluation right after an order
     * commit, before any detail load has set registerFlow.
     */
    private String registerFlow1;

    /**
     * Evaluation tag names. A star count of n shows entry n-1 as the hint.
     */
    private List<Dict> mDictLists; // 评价字典数据
    private DictInfoPresenter dictInfoPresenter;

    /**
     * Set by every orderCommit call and read when the commit result returns, to decide whether to
     * go on to payment.
     */
    private boolean isPayOrder;

    /**
     * Only sets the layout; the views are bound in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_medicine_order_detail);
    }

    @Override
    public void initView() {
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        noticeViews = new ArrayList<>();
        titleLayout.setTextValue(getString(R.string.purchase_order_detail));
        titleLayout.setViewVisible(titleLayout.getRightButton(), false);
        titleLayout.setViewVisible(titleLayout.getMessageIv(), false);
        medicineInfoGridAdapter = new MedicineInfoGridAdapter(this);
        medicineInfoGv.setAdapter(medicineInfoGridAdapter);
        layoutManager = new LinearLayoutManager(this);
        privilegeRv.setLayoutManager(layoutManager);
        privilegeListAdapter = new PrivilegeListAdapter(this);
        privilegeRv.setAdapter(privilegeListAdapter);
        // Tells RecyclerView that changes to the privilege list's items won't change its own size.
        privilegeRv.setHasFixedSize(true);

        // Starts empty, so the star listener's emptiness check has a list to test before the
        // dictionary arrives.
        mDictLists = new ArrayList<>();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Created lazily, so a later call such as the one in onActivityResult reuses the same
        // presenter.
        if (null == orderPresenter) {
            orderPresenter = new OrderPresenter(orderView);
        }
        // All ids and the first detail load come from the intent; without an intent, no detail is
        // requested.
        if (null != intent) {
            pationtFlow = PreferenceUtil.getInstance().getPatientFlow(this);
            recipeFlow = intent.getStringExtra("recipeFlow");
            lackFlow = intent.getStringExtra("lackFlow");
            actionFrom = intent.getStringExtra("actionFrom");
            registerFlow1 = intent.getStringExtra("registerFlow"); // 评价时使用
            orderPresenter.getRecipeDetail(pationtFlow, recipeFlow);
        }
        registerEvalPresenter = new RegisterEvalPresenter(this);

        // 评价标签获取
        dictInfoPresenter = new DictInfoPresenter(dictInfoView);
        // Loads the EvalTag dictionary for the star hints; dictInfoView ignores the type passed
        // back.
        dictInfoPresenter.getDict(EVAL, 0);

        // 提交订单到预评价流程
        if (TextUtils.equals(ORDER_COMMIT, actionFrom)) {
            // Opened straight away after an order commit, using the register flow from the intent,
            // because no detail has arrived yet.
            showEvalCommitDialog(registerFlow1);
        }
    }

    @Override
    public void bindEvent() {
        // The activity is the click listener for all five views, and onClick dispatches by view
        // id.
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        receivingArrowLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        receivingWayLayout.setOnClickListener(this);
        payWayLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A fresh Intent is made per click, and only the address case uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.receiving_arrow_layout: // 设置取药信息
                receivingName = receivingWayTv.getText().toString();
                // 只有收货方式为到店自取的情况下，才需要传处方流水号去筛选取药地址列表
                if (getString(R.string.self).equals(receivingName)) {
                    intent.putExtra("recipeFlow", recipeFlow); // 处方流水号
                }
                // Results come back on request code 8, either as result 294 with a DeliveryAddr or
                // as 295 with a MedicineShop.
                intent.putExtra("jumpFlag", "1");
                intent.setClass(BuyMedicineOrderDetailActivity.this,
                        ReceiverAddressList2Activity.class);
                startActivityForResult(intent, 8);
                break;
            case R.id.pay_layout: // 去支付
                // The pay row always commits as Submit, which first checks that an address or
                // pickup place is set.
                orderCommit(true, "Submit");
                break;
            case R.id.receiving_way_layout: // 领取方式
                if (noticeViews.size() > 0) {
                    noticeViews.clear();
                }
                // Options are rebuilt as delivery then self pickup, so wheel index 0 is delivery.
                noticeViews.add(new Dict(getString(R.string.dely)));
                noticeViews.add(new Dict(getString(R.string.self)));
                showBottomDialog(0, noticeViews);
                break;
            case R.id.pay_way_layout: // 支付方式
                // Pay options depend on the displayed receiving way. Self pickup offers online and
                // spot; delivery offers online only.
                receivingName = receivingWayTv.getText().toString();
                if (noticeViews.size() > 0) {
                    noticeViews.clear();
                }
                // 若收获方式是到店自取，支付方式可以选择到店支付
                if (getString(R.string.self).equals(receivingName)) {
                    noticeViews.add(new Dict(getString(R.string.online)));
                    noticeViews.add(new Dict(getString(R.string.spot)));
                    showBottomDialog(1, noticeViews);
                } else { // 若收获方式是配送，支付方式只能选择在线支付
                    noticeViews.add(new Dict(getString(R.string.online)));
                    showBottomDialog(1, noticeViews);
                }
                break;
        }
    }

    // Activity 跳转返回时回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Payment finished: pass 259 on to this screen's caller, then reload so the new pay status
        // shows.
        if (261 == requestCode
                && 259 == resultCode) { // 支付回调
            setResult(259, new Intent());
            pationtFlow = PreferenceUtil.getInstance().getPatientFlow(this);
            if (orderPresenter == null) {
                orderPresenter = new OrderPresenter(orderView);
            }
            orderPresenter.getRecipeDetail(pationtFlow, recipeFlow);
        }
        // Address picker result. A null data intent returns before the Update commit. Any result
        // code other than 294 or 295 skips both branches but still sends the commit.
        if (8 == requestCode) {
            if (294 == resultCode) { // 收货地址信息
                if (null == data) {
                    return;
                }
                DeliveryAddr da = (DeliveryAddr) data.getSerializableExtra("deliveryAddr");
                harvestFlow = da.getHarvestFlow();
                harvestName = da.getHarvestName() == null ?
                        "" : da.getHarvestName();
                harvestPhone = da.getMobilePhone() == null ?
                        "" : da.getMobilePhone();
                harvestProvName = da.getProvinceName() == null ?
                        "" : da.getProvinceName();
                harvestCityName = da.getCityName() == null ?
                        "" : da.getCityName();
                harvestDistName = da.getDistrictName() == null ?
                        "" : da.getDistrictName();
                harvestAddress = da.getDetailedAddress() == null ?
                        "" : da.getDetailedAddress();
                receivingNameTv.setText(harvestName);
                receivingPhoneTv.setText(harvestPhone);
                receivingAddrTv.setText(new StringBuilder(harvestProvName)
                        .append(harvestCityName).append(harvestDistName)
                        .append(harvestAddress));
            } else if (295 == resultCode) { // 取药地址信息
                if (null == data) {
                    return;
                }
                MedicineShop medicineShop = (MedicineShop) data.getSerializableExtra("medicineShop");
                orgFlow = medicineShop.getOrgFlow();
                OrgName = medicineShop.getOrgName() == null ?
                        "" : medicineShop.getOrgName();
                OrgPhone = medicineShop.getOrgPhone() == null ?
                        "" : medicineShop.getOrgPhone();
                OrgAddress = medicineShop.getOrgAddress() == null ?
                        "" : medicineShop.getOrgAddress();
                receivingNameTv.setText(OrgName);
                receivingPhoneTv.setText(OrgPhone);
                receivingAddrTv.setText(OrgAddress);
            }
            // Sends the new address or pickup place as an Update. Its result lands in resultType
            // 1, which refreshes prices without reloading because isPayOrder is false.
            orderCommit(false, "Update");
        }
    }

    // 购买药品订单提交信息
    private void orderCommit(boolean isHarvestFlow, String type) {
        // Builds one commit from the displayed choices. isHarvestFlow true means a Submit from the
        // pay row, which needs the matching address; false sends the commit at once. Example: way
        // text equal to R.string.self and pay text equal to R.string.online give delyTypeId Self,
        // orgFlow set and payTypeId Online.
        isPayOrder = isHarvestFlow;
        OrderCommitInfoParam orderCommitInfoParam = new OrderCommitInfoParam();
        orderCommitInfoParam.setType(type);
        orderCommitInfoParam.setPatientFlow(pationtFlow);
        orderCommitInfoParam.setRecipeFlow(recipeFlow);
        receivingName = receivingWayTv.getText().toString();
        // Any receiving text other than the delivery string is treated as self pickup; below, any
        // pay text other than online is treated as spot.
        if (getString(R.string.dely).equals(receivingName)) { // 配送
            orderCommitInfoParam.setDelyTypeId("Dely");
            orderCommitInfoParam.setHarvestFlow(harvestFlow);
        } else { // 到店自取
            orderCommitInfoParam.setDelyTypeId("Self");
            orderCommitInfoParam.setOrgFlow(orgFlow);
        }
        payWayName = payWayTv.getText().toString();
        if (getString(R.string.online).equals(payWayName)) { // 在线支付
            orderCommitInfoParam.setPayTypeId("Online");
        } else { // 到店支付
            orderCommitInfoParam.setPayTypeId("Spot");
        }
        // A Submit is blocked with a toast when the needed flow is empty, so no request goes out.
        if (isHarvestFlow) { // 是否为提交订单
            if (getString(R.string.dely).equals(receivingName)) {
                // 判断是否选择了配送地址
                if (!TextUtils.isEmpty(harvestFlow)) {
                    orderPresenter.orderCommitInfo(orderCommitInfoParam);
                } else {
                    showToast(getString(R.string.address_can_not_empty));
                }
            } else {
                // 判断是否选择了购药地址
                if (!TextUtils.isEmpty(orgFlow)) {
                    orderPresenter.orderCommitInfo(orderCommitInfoParam);
                } else {
                    showToast(getString(R.string.medicine_address_can_not_empty));
                }
            }
        } else {
            // 支付(选择配送,自取设置)
            orderPresenter.orderCommitInfo(orderCommitInfoParam);
        }
    }

    /**
     * Dictionary key for the evaluation tags.
     */
    private static final String EVAL = "EvalTag";
    /**
     * actionFrom values that open the evaluation dialog.
     */
    private static final String ORDER_COMMIT = "ordercommit";
    private static final String PAY_SUCESS = "PAY_SUCESS";

    /**
     * The dialog is kept in dialogPlus so evalSuccess can close it. Setting tag here marks it as
     * shown for this activity.
     */
    private void showEvalCommitDialog(final String registerFlow) {
        // Marks the dialog as shown before building it, so a detail load after payment will not
        // open a second one.
        tag = 1;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_eval, null);
        dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)
                .create();
        final StarBarView starBarView;
        final EditText etContent;
        Button btnCommit;
        ImageView ivClose;
        final TextView tvTip;
        starBarView = (StarBarView) view.findViewById(R.id.sbv);
        etContent = (EditText) view.findViewById(R.id.et_input);
        btnCommit = (Button) view.findViewById(R.id.btn_commit);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        // Starts at five stars; the hint text is not set until the mark changes.
        starBarView.setStarMark(5);
        starBarView.setCanClick(true);
        starBarView.setOnStarChangeListener(new StarBarView.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The mark is truncated to an int, and mark n reads dictionary entry n-1; for
                // example, 3 stars shows mDictLists.get(2). A mark below 1 matches no case and
                // leaves the hint unchanged.
                switch ((int) mark) {
                    case 1:
                        if (!CollectionUtils.isEmpty(mDictLists)) {

                            tvTip.setText(mDictLists.get(0).getDictName());
                        }
                        break;
                    case 2:
                        if (!CollectionUtils.isEmpty(mDictLists)) {

                            tvTip.setText(mDictLists.get(1).getDictName());
                        }
                        break;
                    case 3:
                        if (!CollectionUtils.isEmpty(mDictLists)) {

                            tvTip.setText(mDictLists.get(2).getDictName());
                        }
                        break;
                    case 4:

                        if (!CollectionUtils.isEmpty(mDictLists)) {

                            tvTip.setText(mDictLists.get(3).getDictName());
                        }
                        break;
                    case 5:

                        if (!CollectionUtils.isEmpty(mDictLists)) {

                            tvTip.setText(mDictLists.get(4).getDictName());
                        }
                        break;
                }
            }
        });
        dialogPlus.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score sent is twice the whole star count, so 4 stars submits 8 and 5 stars
                // submits 10.
                Integer integer = (int) starBarView.getStarMark();
                String strContent = StringUtils.getEditText(etContent);
                RegisterEvalParam params = new RegisterEvalParam();
                params.setEvalContent(strContent);
                params.setEvalScore(integer * 2);
                params.setPatientFlow(pationtFlow);
                params.setRegisterFlow(registerFlow);
                // The dialog stays open until evalSuccess dismisses it.
                registerEvalPresenter.registerEval(params);
            }
        });

    }

    // 底部选择列表
    private void showBottomDialog(final int selectType, final List<Dict> dictList) {
        // Reset so that confirming without scrolling picks the first option.
        selectedIndex = 0;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.select_location_list, null);
        selectBottomDialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)
                .create();
        wheelview = (WheelView) view.findViewById(R.id.wheelview);
        // All options are visible at once; the lists built in onClick have one or two entries.
        wheelview.setVisibleItems(dictList.size());
        selectTextWheelAdapter = new SelectTextWheelAdapter(this, dictList);
        wheelview.setViewAdapter(selectTextWheelAdapter);
        wheelview.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selectedIndex = newValue;
            }
        });
        wheelview.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The highlight is applied only when scrolling stops, and then the wheel is
                // redrawn.
                selectTextWheelAdapter.setSelectIndex(selectedIndex);
                wheelview.invalidateWheel(false);
            }
        });
        TextView confirmTv = (TextView) view.findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then applies the choice.
                if (null != selectBottomDialogPlus &&
                        selectBottomDialogPlus.isShowing()) {
                    selectBottomDialogPlus.dismiss();
                }
                Dict dict = dictList.get(selectedIndex);
                // Receiving way: delivery forces the pay text to online and shows the cached
                // delivery address; self pickup shows the cached pickup place.
                if (selectType == 0) { // 领取方式
                    receivingWayTv.setText(dict.getDictName());
                    receivingName = receivingWayTv.getText().toString();
                    if (getString(R.string.dely).equals(receivingName)) { // 配送，支付方式只能为在线支付
                        payWayTv.setText(getString(R.string.online));
                        receivingInfoTv.setText(getString(R.string.dely_address));
                        receivingNameTv.setText(harvestName);
                        receivingPhoneTv.setText(harvestPhone);
                        receivingAddrTv.setText(new StringBuilder(harvestProvName)
                                .append(harvestCityName).append(harvestDistName).append(harvestAddress));
                    } else {
                        receivingInfoTv.setText(getString(R.string.self_address));
                        receivingNameTv.setText(OrgName);
                        receivingPhoneTv.setText(OrgPhone);
                        receivingAddrTv.setText(OrgAddress);
                    }
                    // Either choice is sent immediately as an Update; a Submit only comes from the
                    // pay row.
                    orderCommit(false, "Update");
                } else if (selectType == 1) { // 支付方式
                    // 支付方式（在线支付/到店支付）每次提交订单，都更新支付方式
                    payWayTv.setText(dict.getDictName());
                    orderCommit(false, "Update");
                }
                // Runs for both dialog types, so the amount row follows the pay text after every
                // confirm.
                payWayName = payWayTv.getText().toString();
                if (getString(R.string.online).equals(payWayName)) { // 在线支付
                    yuanTv.setVisibility(View.VISIBLE);
                    payPriceTv.setVisibility(View.VISIBLE);
                    orderOkTv.setText(getString(R.string.now_pay));
                } else { // 到店支付
                    yuanTv.setVisibility(View.GONE);
                    payPriceTv.setVisibility(View.GONE);
                    orderOkTv.setText("提交订单");
                }
            }
        });
        selectBottomDialogPlus.show();
    }

    /**
     * Releases the three presenters. Each is null-checked because initData may not have created
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderPresenter != null) {
            orderPresenter.unsubscribe();
        }
        if (registerEvalPresenter != null) {
            registerEvalPresenter.detach();
        }
        if (dictInfoPresenter != null) {
            dictInfoPresenter.detach();
        }
    }

    private DialogPlus dialogPlus;

    /**
     * The RegisterEvalContract.View callbacks reuse the activity's loading dialog and toast.
     */
    @Override
    public void dismissProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showProgress(String msg) {
        showLoadingDialog();
    }

    @Override
    public void toast(String msg) {
        ToastUtil.getInstance().showShort(msg);
    }

    // This screen has no page states; the evaluation presenter reports through the dialog only.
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

    /**
     * Closes the evaluation dialog; tag stays 1, so the dialog does not reopen.
     */
    @Override
    public void evalSuccess() {
        if (dialogPlus != null) {
            dialogPlus.dismiss();
        }
    }

    /** This screen only submits evaluations; it never searches them. */
    @Override
    public void searchEvalSuccess(Eval response) {
    }

    /**
     * Receives the evaluation tag dictionary. Only getDictSuccess does work; the page-state
     * callbacks are empty.
     */
    private DictInfoContract.View dictInfoView = new DictInfoContract.View() {
        @Override
        public void dismissProgress() {
            hideLoadingDialog();
        }

        @Override
        public void showProgress(String msg) {
            showLoadingDialog();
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
        public void getDictSuccess(List<Dict> dictList, int type) {
            // Clears the previous list object, then swaps in the new one; the type argument is
            // ignored.
            if (!CollectionUtils.isEmpty(mDictLists)) {
                mDictLists.clear();
            }
            mDictLists = dictList;
        }
    };
}
