/*
 * Lets the user confirm an order for a recipe: choose how it is received, how it is paid and where
 * it goes, then submit. initData asks OrderPresenter for the recipe detail, and the orderView
 * callback fills the prices, address, medicine grid and privilege list, and switches controls on
 * or off from "N" flags. Each change made in the bottom wheel dialog or the address screen
 * (request 8) sends an "Update" through orderCommit. The pay button sends "Submit", and the type 1
 * callback then opens the pay screen (request 258) or the order detail. The text in receivingWayTv
 * and payWayTv is read back as the current choice, and the harvest and Org fields hold the two
 * addresses that the screen switches between.
 */
package com.galnelor.fnc.ui.order;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.OrderCommitInfoParam;
import com.galnelor.fnc.entity.response.DeliveryAddr;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.MedicineShop;
import com.galnelor.fnc.entity.response.OrderInfoEntity;
import com.galnelor.fnc.entity.response.RecipeDetail;
import com.galnelor.fnc.entity.response.RecipeDetailEntity;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.contract.OrderContract;
import com.galnelor.fnc.interfaces.listener.OnWheelChangedListener;
import com.galnelor.fnc.interfaces.listener.OnWheelScrollListener;
import com.galnelor.fnc.presenter.DeliveryAddrPresenter;
import com.galnelor.fnc.presenter.OrderPresenter;
import com.galnelor.fnc.ui.adapter.MedicineInfoGridAdapter;
import com.galnelor.fnc.ui.adapter.PrivilegeListAdapter;
import com.galnelor.fnc.ui.adapter.SelectTextWheelAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.my.ReceiverAddressList2Activity;
import com.galnelor.fnc.ui.pay.OrderPayActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.MyOpenGridView;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleLayout;
import com.galnelor.fnc.view.wheel.WheelView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认
 */
public class OrderConfirmationActivity extends BaseActivity {

    /**
     * These fields are filled by OrderConfirmationActivity$$ViewBinder, which assigns them
     * directly, so they must not become private.
     */
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;

    @Bind(R.id.pay_price_tv)
    TextView payPriceTv;             //合计金额
    @Bind(R.id.pay_layout)
    LinearLayout payLayout;          //提交订单，付款布局

    @Bind(R.id.order_id_num_tv)
    TextView orderIdNumTv;          //订单号
    @Bind(R.id.order_create_time_tv)
    TextView orderCreateTimeTv;     //订单生成时间
    @Bind(R.id.receiving_name_tv)
    TextView receivingNameTv;       //收货人姓名
    @Bind(R.id.receiving_phone_tv)
    TextView receivingPhoneTv;      //收货人手机号
    @Bind(R.id.receiving_layout)
    RelativeLayout receivingLayout;  //选择收货地址布局
    @Bind(R.id.receiving_addr_tv)
    TextView receivingAddrTv;       //收货地址
    @Bind(R.id.medicine_info_gv)
    MyOpenGridView medicineInfoGv;    //药品信息
    @Bind(R.id.recipe_price_tv)
    TextView recipePriceTv;          //小计金额

    @Bind(R.id.receiving_way_layout)
    RelativeLayout receivingWayLayout;  //收货方式布局
    @Bind(R.id.pay_way_layout)
    RelativeLayout payWayLayout; //付款方式布局
    @Bind(R.id.receiving_way_tv)
    TextView receivingWayTv;      //收货方式tv
    @Bind(R.id.pay_way_tv)
    TextView payWayTv;          //付款方式tv
    @Bind(R.id.receiving_info_tv)
    TextView receivingInfoTv;    //收货信息标题
    @Bind(R.id.order_ok_tv)
    TextView  orderOkTv;          //非在线付款时显示为“提交订单”
    @Bind(R.id.yuan_tv)
    TextView  yuanTv;             //“元”
    @Bind(R.id.dely_price_tv)
    TextView delyPriceTv;      //运费
    @Bind(R.id.privilege_rv)
    MyRecyclerView privilegeRv; //优惠

    @Bind(R.id.tv_payremind)
    TextView tvPayRemind;       //付款信息提示


    /**
     * The wheel, its adapter and the dialog are rebuilt on every showBottomDialog call; only the
     * most recent dialog is referenced.
     */
    private WheelView wheelview;
    private SelectTextWheelAdapter selectTextWheelAdapter;
    private DialogPlus selectBottomDialogPlus;
    private MedicineInfoGridAdapter medicineInfoGridAdapter;


    /**
     * A single list is shared by both dialogs. It is cleared and refilled before each
     * showBottomDialog call, and the confirm handler reads the chosen option from it by index.
     */
    private List<Dict> noticeViews;                      //底部选择框选项
    /**
     * Set to 0 when a dialog opens and moved by the wheel's change listener. The confirm button
     * uses it as the index into noticeViews.
     */
    private int selectedIndex;

    /**
     * Always re-read from receivingWayTv before it is compared, so the text view, not this field,
     * decides the current choice.
     */
    private String receivingName;                       //收货方式
    private String payWayName;                          //付款方式
    private String recipeFlow;                          //处方流水号
    private String registerFlow;                        //挂号流水号
    /**
     * The harvest fields come from the recipe detail (type 5) or from a picked DeliveryAddr
     * (result 294). Null parts become "" so the concatenated address never contains the text
     * "null".
     */
    private String harvestFlow;                         // 收货地址流水号
    private String harvestName;                         //收货地址收货人
    private String harvestPhone;                        //收货地址收货人手机号
    private String harvestProvName;                     //收货地址省
    private String harvestCityName;                     //收货地址市
    private String harvestDistName;                     //收货地址区
    private String harvestAddress;                      //详细地址
    /**
     * The Org fields are only set from a picked MedicineShop (result 295) and stay null until
     * then; TextUtils.isEmpty treats null as empty, which the confirm handler relies on.
     */
    private String orgFlow;                             //医院流水
    private String OrgName;                             //医院名称
    private String OrgPhone;                            //医院电话
    private String OrgAddress;                          //医院地址
    private String pationtFlow;                         //患者流水号

    /**
     * Set from the recipe detail and compared with "UnPay" to decide whether a submit goes on to
     * the pay screen.
     */
    private String payStatusId;                         //支付状态

    private Double payPrice;                           //合计价格
    /**
     * Copied from orderCommit's first argument on every call, so it reflects only the most recent
     * commit. The type 1 callback navigates only when it is true.
     */
    private boolean isPayOrder;                         //是否是确认支付
    private OrderPresenter orderPresenter;
    private PrivilegeListAdapter privilegeListAdapter;
    private LinearLayoutManager layoutManager;
    private DeliveryAddrPresenter deliveryAddrPresenter;

    /**
     * Request 258 with result 259 comes back from OrderPayActivity; this screen then reports
     * RESULT_OK and closes. Request 8 comes back from ReceiverAddressList2Activity, where 294
     * carries a DeliveryAddr and 295 a MedicineShop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (258 == requestCode && 259 == resultCode) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
        if (8 == requestCode) {
            if (294 == resultCode) {
                // Returning here also skips the Update commit at the end of the block.
                if (data == null) return;
                DeliveryAddr da = (DeliveryAddr) data.getSerializableExtra("deliveryAddr");
                // harvestFlow is copied as is and may be null; orderCommit checks it with
                // TextUtils.isEmpty, which covers both null and "".
                harvestFlow = da.getHarvestFlow();
                harvestName = da.getHarvestName() == null ? "" : da.getHarvestName();
                harvestPhone = da.getMobilePhone() == null ? "" : da.getMobilePhone();
                harvestProvName = da.getProvinceName() == null ? "" : da.getProvinceName();
                harvestCityName = da.getCityName() == null ? "" : da.getCityName();
                harvestDistName = da.getDistrictName() == null ? "" : da.getDistrictName();
                harvestAddress = da.getDetailedAddress() == null ? "" : da.getDetailedAddress();
                receivingNameTv.setText(harvestName);
                receivingPhoneTv.setText(harvestPhone);
                // The address shows as one joined string: province "P", city "C", district "D" and
                // detail "X" display as "PCDX".
                receivingAddrTv.setText(harvestProvName + harvestCityName + harvestDistName + harvestAddress);
            } else if (295 == resultCode) {
                if (data == null) return;
                MedicineShop ms = (MedicineShop) data.getSerializableExtra("medicineShop");
                orgFlow = ms.getOrgFlow();
                OrgName = ms.getOrgName() == null ? "" : ms.getOrgName();
                OrgPhone = ms.getOrgPhone() == null ? "" : ms.getOrgPhone();
                OrgAddress = ms.getOrgAddress() == null ? "" : ms.getOrgAddress();
                receivingNameTv.setText(OrgName);
                receivingPhoneTv.setText(OrgPhone);
                receivingAddrTv.setText(OrgAddress);
            }
            // Runs for every result code of request 8, including a cancelled pick, so the server
            // receives the current choices again.
            orderCommit(false, "Update");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; binding the views and loading data happen in initView and
        // initData.
        setContentView(R.layout.activity_order_confirmation);
    }

    @Override
    public void initView() {
        // Must come first, because every bound field used below is null until this call.
        ButterKnife.bind(this);
        EventBusUtils.sendEvent((new BaseEvent<>(65282)));
        noticeViews = new ArrayList<>();
        // The right part of the title bar is hidden, leaving only the left (back) part and the
        // title text.
        titleLayout.setViewVisible(titleLayout.getTitleRightLayout(), false);
        titleLayout.setTextValue(getString(R.string.order_confirmation));
        medicineInfoGridAdapter = new MedicineInfoGridAdapter(this);
        medicineInfoGv.setAdapter(medicineInfoGridAdapter);
        layoutManager = new LinearLayoutManager(this);
        privilegeRv.setLayoutManager(layoutManager);
        privilegeListAdapter = new PrivilegeListAdapter(this);
        privilegeRv.setAdapter(privilegeListAdapter);
        privilegeRv.setHasFixedSize(true);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Code 65283 always closes the screen. Code 65286 closes it only when the LoginStatus type
        // is 2. Other codes are left to the base class.
        switch (event.getCode()) {
            case 65283:
                finish();
                break;
            case 65286:
                LoginStatus data = (LoginStatus)event.getData();
                if(data.getType()==2){
                    finish();
                }
                break;
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The patient flow comes from stored preferences and the recipe flow from the
            // launching intent. The presenter is created once and reused by every later
            // orderCommit.
            pationtFlow = PreferenceUtil.getInstance().getPatientFlow(this);
            recipeFlow = intent.getStringExtra("recipeFlow");
            if (orderPresenter == null) {
                orderPresenter = new OrderPresenter(orderView);
            }
            // The answer arrives in orderView.getDataSuccess with resultType 5.
            orderPresenter.getRecipeDetail(pationtFlow, recipeFlow);
        }
    }

    @Override
    public void bindEvent() {
        // All five listeners route to onClick below, which switches on the view id.
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        receivingLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        receivingWayLayout.setOnClickListener(this);
        payWayLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back path: sends event 65288, saves the current choices with an Update, opens the
            // order list and closes this screen. The back key in onKeyDown does the same.
            case R.id.title_left_layout:        //返回
                EventBusUtils.sendEvent(new BaseEvent<>(65288));
                orderCommit(false, "Update");
                startActivity(new Intent(this, BuyMedicineOrderListActivity.class));
                finish();
                break;
            case R.id.pay_layout:               //提交订单
                // Validation of the address or shop happens inside orderCommit, not here.
                orderCommit(true, "Submit");
                break;
            case R.id.receiving_way_layout:     //收货方式
                // Option order matters: index 0 is the dely string and index 1 the self string,
                // and the confirm handler reads by index.
                if (noticeViews.size() > 0) noticeViews.clear();
                noticeViews.add(new Dict(getString(R.string.dely)));
                noticeViews.add(new Dict(getString(R.string.self)));
                showBottomDialog(0, noticeViews);
                break;
            case R.id.pay_way_layout:           //付款方式
                // The pay options depend on the current receiving way: self offers online and
                // spot, while any other text, including empty, offers only online.
                receivingName = receivingWayTv.getText().toString();
                if (noticeViews.size() > 0) noticeViews.clear();
                if (getString(R.string.self).equals(receivingName)) {
                    noticeViews.add(new Dict(getString(R.string.online)));
                    noticeViews.add(new Dict(getString(R.string.spot)));
                    showBottomDialog(1, noticeViews);
                } else {
                    noticeViews.add(new Dict(getString(R.string.online)));
                    showBottomDialog(1, noticeViews);
                }
                break;
            case R.id.receiving_layout:         //收货地址布局
                // recipeFlow is added only for self pickup; jumpFlag "1" is always sent. The
                // result is handled under request code 8 in onActivityResult.
                receivingName = receivingWayTv.getText().toString();
                Intent intent = new Intent();
                if (getString(R.string.self).equals(receivingName)) {
                    intent.putExtra("recipeFlow", recipeFlow);
                }
                intent.putExtra("jumpFlag", "1");
                intent.setClass(this, ReceiverAddressList2Activity.class);
                startActivityForResult(intent, 8);
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void orderCommit(boolean isHarvestFlow, String type) {
        // isHarvestFlow is true only for Submit; it is stored so the type 1 response knows whether
        // to navigate.
        isPayOrder = isHarvestFlow;
        OrderCommitInfoParam orderCommitInfoParam = new OrderCommitInfoParam();
        orderCommitInfoParam.setType(type);
        orderCommitInfoParam.setPatientFlow(pationtFlow);
        orderCommitInfoParam.setRecipeFlow(recipeFlow);
        // Any receiving text other than the dely string counts as "Self" and sends orgFlow, and
        // any pay text other than online counts as "Spot", including an empty text view.
        receivingName = receivingWayTv.getText().toString();
        if (getString(R.string.dely).equals(receivingName)) {
            orderCommitInfoParam.setDelyTypeId("Dely");
            orderCommitInfoParam.setHarvestFlow(harvestFlow);
        } else {
            orderCommitInfoParam.setDelyTypeId("Self");
            orderCommitInfoParam.setOrgFlow(orgFlow);
        }
        payWayName = payWayTv.getText().toString();
        if (getString(R.string.online).equals(payWayName)) {
            orderCommitInfoParam.setPayTypeId("Online");
        } else {
            orderCommitInfoParam.setPayTypeId("Spot");
        }
        // Submit is only sent when the matching id is non-empty: harvestFlow for dely, orgFlow
        // otherwise. If it is empty, a toast is shown and nothing is sent. Update calls are sent
        // with no check.
        if (isHarvestFlow) {
            // 提交订单
            if (getString(R.string.dely).equals(receivingName)) {
                if (!TextUtils.isEmpty(harvestFlow))
                    orderPresenter.orderCommitInfo(orderCommitInfoParam);
                else
                    showToast(getString(R.string.address_can_not_empty));
            } else {
                if (!TextUtils.isEmpty(orgFlow))
                    orderPresenter.orderCommitInfo(orderCommitInfoParam);
                else
                    showToast(getString(R.string.medicine_address_can_not_empty));
            }
        } else {
            orderPresenter.orderCommitInfo(orderCommitInfoParam);
        }
    }

    /**
     * 底部弹出框
     */
    private void showBottomDialog(int selectType, List<Dict> noticeViews) {
        // Reset so that confirming without scrolling picks the first option.
        selectedIndex = 0;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.select_location_list, null);
        selectBottomDialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)
                .create();
        wheelview = (WheelView) view.findViewById(R.id.wheelview);
        // Shows exactly as many rows as there are options, either one or two here.
        wheelview.setVisibleItems(noticeViews.size());
        selectTextWheelAdapter = new SelectTextWheelAdapter(this, noticeViews);
        wheelview.setViewAdapter(selectTextWheelAdapter);
        // The change listener only tracks the index. The scroll-finished listener below then
        // pushes it into the adapter's highlight and redraws the wheel.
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
                selectTextWheelAdapter.setSelectIndex(selectedIndex);
                wheelview.invalidateWheel(false);
            }
        });


        TextView confirmTv = (TextView) view.findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onClick(View v) {
                // The dialog is closed first; the chosen option is then applied to the screen.
                if (selectBottomDialogPlus != null && selectBottomDialogPlus.isShowing())
                    selectBottomDialogPlus.dismiss();
                Dict dict = noticeViews.get(selectedIndex);
                if (selectType == 0) {
                    //收货方式
                    receivingWayTv.setText(dict.getDictName());
                    receivingName = receivingWayTv.getText().toString();
                    // Choosing dely forces the pay way to online, matching the pay dialog, which
                    // offers only online when the way is not self. The harvest address is then
                    // shown again.
                    if (getString(R.string.dely).equals(receivingName)) {
                        payWayTv.setText(getString(R.string.online));
                        receivingInfoTv.setText(getString(R.string.dely_address));
                        receivingNameTv.setText(harvestName);
                        receivingPhoneTv.setText(harvestPhone);
                        receivingAddrTv.setText(harvestProvName + harvestCityName + harvestDistName + harvestAddress);
                    } else {
                        receivingInfoTv.setText(getString(R.string.self_address));
                        receivingNameTv.setText(OrgName);
                        receivingPhoneTv.setText(OrgPhone);
                        receivingAddrTv.setText(OrgAddress);
                        // When self is chosen and no shop has been picked yet (all three Org
                        // fields null or empty), the picker opens at once with the recipe flow.
                        if (TextUtils.isEmpty(OrgName) && TextUtils.isEmpty(OrgPhone) && TextUtils.isEmpty(OrgAddress)) {
                            Intent intent = new Intent();
                            intent.putExtra("recipeFlow", recipeFlow);
                            intent.putExtra("jumpFlag", "1");
                            intent.setClass(OrderConfirmationActivity.this, ReceiverAddressList2Activity.class);
                            startActivityForResult(intent, 8);
                        }
                    }
                    // The Update is sent immediately, even while the picker may still be open; a
                    // later pick sends another Update from onActivityResult.
                    orderCommit(false, "Update");
                } else if (selectType == 1) {
                    //付款方式
                    payWayTv.setText(dict.getDictName());
                    orderCommit(false, "Update");
                }
                // After either choice, the button follows the pay text: online shows the price and
                // "元" with the now_pay label, and anything else hides them and shows "提交订单".
                payWayName = payWayTv.getText().toString();
                if (getString(R.string.online).equals(payWayName)) {
                    yuanTv.setVisibility(View.VISIBLE);
                    payPriceTv.setVisibility(View.VISIBLE);
                    orderOkTv.setText(getString(R.string.now_pay));
                } else {
                    yuanTv.setVisibility(View.GONE);
                    payPriceTv.setVisibility(View.GONE);
                    orderOkTv.setText("提交订单");
                }
            }
        });

        selectBottomDialogPlus.show();
    }

    //订单信息与处方详情回调
    private OrderContract.View orderView = new OrderContract.View() {

        // Loading callbacks forward to the base class's loading dialog.
        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> void getDataSuccess(T result, int resultType) {
            switch (resultType) {
                case 1:
                    OrderInfoEntity orderInfoEntity = (OrderInfoEntity) result;
                    String isPayable = orderInfoEntity.getIsPayable();
                    String orderPayRemind = orderInfoEntity.getPayRemind();
                    // An "N" payable flag shows a toast and stops, so the prices and lists are not
                    // refreshed and no navigation happens.
                    if ("N".equals(StringUtils.strSafe(isPayable))) {
                        showToast("当前订单已过期");
                        return;
                    }
                    // Each price is formatted with FusionField.df; the subtotal and freight get
                    // the yuan string appended, while the total does not because yuanTv shows it.
                    payPrice = orderInfoEntity.getTotalPrice();
                    recipePriceTv.setText(FusionField.df.format(orderInfoEntity.getRecipePrice()) + getString(R.string.yuan));
                    delyPriceTv.setText(FusionField.df.format(orderInfoEntity.getDelyPrice()) + getString(R.string.yuan));
                    payPriceTv.setText(FusionField.df.format(payPrice));
                    medicineInfoGridAdapter.setList(orderInfoEntity.getRecipeMedList());
                    privilegeListAdapter.setListItem(orderInfoEntity.getPrivilegeInfos());
                    // Only after a Submit: online pay with status "UnPay" opens OrderPayActivity
                    // under request 258. Any other case opens the order detail, closes this screen
                    // and shows a toast.
                    if (isPayOrder) {
                        payWayName = payWayTv.getText().toString();
                        if (getString(R.string.online).equals(payWayName) && "UnPay".equals(payStatusId)) {
                            Intent intent = new Intent();
                            intent.putExtra("jumpFlag", "1");
                            intent.putExtra("patientFlow", pationtFlow);
                            intent.putExtra("recipeFlow", recipeFlow);
                            intent.putExtra("payPrice", payPrice);
                            intent.putExtra("payRemind", orderPayRemind);
                            intent.setClass(OrderConfirmationActivity.this, OrderPayActivity.class);
                            startActivityForResult(intent, 258);
                        } else {
                            Intent intent = new Intent(OrderConfirmationActivity.this, BuyMedicineOrderDetailActivity.class);
                            intent.putExtra("recipeFlow", recipeFlow);
                            intent.putExtra("actionFrom", "ordercommit");
                            intent.putExtra("registerFlow", registerFlow);
                            startActivity(intent);
                            finish();
                            showToast(getString(R.string.order_ok));
                        }
                    }
                    break;
                case 5:
                    RecipeDetailEntity recipeDetailEntity = (RecipeDetailEntity) result;
                    RecipeDetail recipeDetail = recipeDetailEntity.getRecipeDetail();
                    // Kept so that a later submit can pass it on to the order detail screen.
                    registerFlow = recipeDetail.getRegisterFlow();
                    payPrice = recipeDetail.getTotalPrice();
                    String payRemind = recipeDetail.getPayRemind();
                    String payTypeId = recipeDetail.getPayTypeId();
                    // The pay reminder shows only when the text is non-empty; otherwise its view
                    // is removed from the layout.
                    if (StringUtils.isNotEmpty(StringUtils.strSafe(payRemind))) {
                        tvPayRemind.setVisibility(View.VISIBLE);
                        tvPayRemind.setText(payRemind);
                    } else {
                        tvPayRemind.setVisibility(View.GONE);
                    }
                    // Stored for the type 1 decision; it is not refreshed by commit responses.
                    payStatusId = recipeDetail.getPayStatusId();
                    orderIdNumTv.setText(recipeDetail.getRecipeNo() == null ? "" : recipeDetail.getRecipeNo());
                    orderCreateTimeTv.setText(recipeDetail.getRecipeDateTime() == null ? "" : recipeDetail.getRecipeDateTime());
                    recipePriceTv.setText(FusionField.df.format(recipeDetail.getRecipePrice()) + getString(R.string.yuan));
                    delyPriceTv.setText(FusionField.df.format(recipeDetail.getDelyPrice()) + getString(R.string.yuan));
                    payPriceTv.setText(FusionField.df.format(payPrice));
                    // Unlike the value taken in onActivityResult, harvestFlow is normalised to ""
                    // here; orderCommit's TextUtils.isEmpty check treats both forms alike.
                    harvestFlow = recipeDetail.getHarvestFlow() == null ? "" : recipeDetail.getHarvestFlow();
                    harvestName = recipeDetail.getHarvestName() == null ? "" : recipeDetail.getHarvestName();
                    harvestPhone = recipeDetail.getHarvestPhone() == null ? "" : recipeDetail.getHarvestPhone();
                    harvestProvName = recipeDetail.getHarvestProvName() == null ? "" : recipeDetail.getHarvestProvName();
                    harvestCityName = recipeDetail.getHarvestCityName() == null ? "" : recipeDetail.getHarvestCityName();
                    harvestDistName = recipeDetail.getHarvestDistName() == null ? "" : recipeDetail.getHarvestDistName();
                    harvestAddress = recipeDetail.getHarvestAddress() == null ? "" : recipeDetail.getHarvestAddress();
                    receivingNameTv.setText(harvestName);
                    receivingPhoneTv.setText(harvestPhone);
                    receivingAddrTv.setText(harvestProvName + harvestCityName + harvestDistName + harvestAddress);
                    medicineInfoGridAdapter.setList(recipeDetail.getRecipeMedList());
                    privilegeListAdapter.setListItem(recipeDetail.getPrivilegeInfos());
                    // The first button state follows the server's payTypeId and payStatusId, while
                    // later dialog choices follow payWayTv's text only.
                    if ("Online".equals(payTypeId) && "UnPay".equals(payStatusId)) {
                        yuanTv.setVisibility(View.VISIBLE);
                        payPriceTv.setVisibility(View.VISIBLE);
                        orderOkTv.setText(getString(R.string.now_pay));
                    } else {
                        yuanTv.setVisibility(View.GONE);
                        payPriceTv.setVisibility(View.GONE);
                        orderOkTv.setText("提交订单");
                    }

                    String isDelyUpdate = StringUtils.strSafe(recipeDetailEntity.getIsDelyUpdate());
                    String isPayUpdate = StringUtils.strSafe(recipeDetailEntity.getIsPayUpdate());
                    String isAdressUpdate = StringUtils.strSafe(recipeDetailEntity.getIsAdressUpdate());
                    String isPayShow = StringUtils.strSafe(recipeDetailEntity.getIsPayShow());
                    // Each "N" flag disables its layout so taps no longer reach onClick; any other
                    // value, including a missing one, enables it again. isPayShow "N" removes the
                    // pay button entirely.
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
                    if ("N".equals(isAdressUpdate)) {
                        receivingLayout.setEnabled(false);
                    } else {
                        receivingLayout.setEnabled(true);
                    }
                    if ("N".equals(StringUtils.strSafe(isPayShow))) {
                        payLayout.setVisibility(View.GONE);
                    } else {
                        payLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the title bar's back handling: event 65288, an Update, the order list, then
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBusUtils.sendEvent(new BaseEvent<>(65288));
            orderCommit(false, "Update");
            startActivity(new Intent(this, BuyMedicineOrderListActivity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null when initData found no intent, so it is checked before
        // unsubscribing.
        if (orderPresenter != null)
            orderPresenter.unsubscribe();
    }
}
