/*
 * Shows a new order for confirmation, or an existing prescription order in detail. The user picks
 * the patient, medical record, receiving way, payment way and address or pharmacy, then submits.
 * The mode depends on the "recipeflow" extra: when it is empty, the passed medicine items are
 * priced by changeOrderInfoMet and submitted by commitOrder; when present, the recipe is loaded by
 * getRecipDeails and changed or submitted by changeRecipeInfo. Each request goes through
 * OrderConfirmationPresenter with an integer tag, and getDataSuccess switches on that tag to
 * refill prices, lists and the receiving block. The fields strReceiveType, strPayType,
 * harvestFlow, orgFlow and offlineMrFlow hold the current choices that every request builder
 * reads, while the patient and record pickers use their own presenters and view callbacks and
 * write back into those fields.
 */
package com.galnelor.fnc.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.event.UploadMrEvent;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.request.ChangeRecipeInfoRequestParams;
import com.galnelor.fnc.entity.request.CommitOrderRequestParam;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.response.ChangeOrderInfoEntity;
import com.galnelor.fnc.entity.response.ChangeRecipeInfoEntity;
import com.galnelor.fnc.entity.response.CommitOrderEntity;
import com.galnelor.fnc.entity.response.DeliveryAddr;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.MedicineShop;
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.entity.response.PatientInfoEntity;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.entity.response.RecipeDetail2Entity;
import com.galnelor.fnc.interfaces.contract.OrderConfirmationContract;
import com.galnelor.fnc.interfaces.contract.PatientContract;
import com.galnelor.fnc.interfaces.contract.PersonalInfoContract;
import com.galnelor.fnc.interfaces.listener.OnWheelChangedListener;
import com.galnelor.fnc.interfaces.listener.OnWheelScrollListener;
import com.galnelor.fnc.manager.DialogManager;
import com.galnelor.fnc.presenter.OrderConfirmationPresenter;
import com.galnelor.fnc.presenter.PatientPresenter;
import com.galnelor.fnc.presenter.PersonalInfoPresenter;
import com.galnelor.fnc.service.api.PostJsonWrapper;
import com.galnelor.fnc.ui.adapter.MedicineInfoGrid2DataAdapter;
import com.galnelor.fnc.ui.adapter.PrivilegeList2Adapter;
import com.galnelor.fnc.ui.adapter.SelectTextWheelAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.my.LinkPatientActivity;
import com.galnelor.fnc.ui.my.ReceiverAddressList2Activity;
import com.galnelor.fnc.ui.my.UpLoadMrActivity;
import com.galnelor.fnc.ui.my.UploadMrDetailActivity;
import com.galnelor.fnc.ui.pay.OrderPayActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.GsonUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.ResourceUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.view.wheel.WheelView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:订单确认2版
 */

public class OrderConfirmation2Activity extends BaseActivity implements OrderConfirmationContract.View {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ibtn_right)
    ImageButton ibtnRight;
    @Bind(R.id.tv_medical_person)
    TextView tvMedicalPerson;
    @Bind(R.id.rl_medical_person)
    RelativeLayout rlMedicalPerson;
    @Bind(R.id.tv_mr_upload)
    TextView tvMrUpload;
    @Bind(R.id.rl_mr_upload)
    RelativeLayout rlMrUpload;
    @Bind(R.id.tv_receiving_way)
    TextView tvReceivingWay;
    @Bind(R.id.rl_receiving_way)
    RelativeLayout rlReceivingWay;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    @Bind(R.id.tv_receiving_name)
    TextView tvReceivingName;
    @Bind(R.id.tv_receiving_address)
    TextView tvReceivingAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.recipe_price_tv)
    TextView recipePriceTv;
    @Bind(R.id.lack_medicine_iv)
    ImageView lackMedicineIv;
    @Bind(R.id.rv_med_info_lists)
    RecyclerView rvMedInfoLists;
    @Bind(R.id.tv_dely_price)
    TextView tvDelyPrice;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.tv_last_total_price)
    TextView tvLastPrice;
    @Bind(R.id.tv_deal_status)
    TextView tvDealStatus;
    @Bind(R.id.tv_order_id_num)
    TextView tvOrderIdNum;
    @Bind(R.id.tv_delivering_status)
    TextView tvDeliveringStatus;
    @Bind(R.id.tv_payremind)
    TextView tvPayRemind;
    @Bind(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @Bind(R.id.tv_pay_status)
    TextView tvPayStatus;
    @Bind(R.id.tv_pay_now)
    TextView tvPayNow;
    /**
     * Shown only while a response carries privilege entries; each price or detail response hides
     * it again when its privilege list is null or empty.
     */
    @Bind(R.id.rl_privilegelist)
    RecyclerView rlPrivilegelist;
    @Bind(R.id.tv_receiving_title)
    TextView tvReceivingTitle;
    /**
     * Order number, creation time and status block, made visible only in detail mode by
     * getRecipDeails.
     */
    @Bind(R.id.ll_orderinfo)
    LinearLayout mLlOrderInfoWrap;
    /**
     * Its enabled state follows the server's address-update flag in detail responses; a tap opens
     * the address list or the pharmacy list depending on strReceiveType.
     */
    @Bind(R.id.ll_address_wrap)
    LinearLayout llAddressWrap;

    /**
     * When non-empty it is forwarded to the pay screen and this screen stays open behind it; when
     * empty this screen finishes as the pay screen is started.
     */
    private String fromlist;

    /**
     * Current receiving way held as its display label, 配送 (delivery) or 自提 (pickup); getDelyTypeId
     * turns it into the Dely or Self id sent to the server, and several branches compare against
     * these exact literals.
     */
    private String strReceiveType = "配送";
    /**
     * Current payment way as its display label, 在线支付 (online) or 门店支付 (store); getPayTypeId turns
     * it into Online or Spot, and the pay-button text is chosen from it.
     */
    private String strPayType = "在线支付";

    /**
     * Created in initView and used by every order request; initData already calls it, so initView
     * has to run before initData. onDestroy unsubscribes it.
     */
    private OrderConfirmationPresenter mOrderConfirmationPresenter;
    /**
     * Patient flow read from preferences in initData and sent as patientFlow with every order,
     * recipe and record request.
     */
    private String mPationtFlow;  //就诊人flow
    private MedicineInfoGrid2DataAdapter medicineInfoAdapter;
    private PrivilegeList2Adapter privilegeList2Adapter;
    /**
     * Layout type from the "ordertype" extra, read only in confirm mode and passed to initPage.
     */
    private String mOrderType; //订单传过来的类型
    /**
     * Mode switch used throughout: non-empty means detail mode for an existing recipe, empty means
     * a new order built from medItemsLists.
     */
    private String recipeFlowformOrderList;  //处方flow (来自订单详情)

    /**
     * harvestFlow identifies the delivery address and orgFlow the pickup pharmacy; both are sent
     * with every request, the delivery type id tells the server which applies, and each selection
     * branch in onActivityResult clears the other one.
     */
    private String harvestFlow;
    private String orgFlow;
    /**
     * Medicine rows from the last price or detail response; the pickup branch of onClick reads
     * their item flows, so in confirm mode a tag 1 response must have filled it before the address
     * row is tapped.
     */
    private List<ChangeOrderInfoEntity.MedItemsBean> recipeMedList;
    /**
     * Items passed in by the caller under "medItemsLists"; sent unchanged with changeOrderInfoMet
     * and commitOrder and not used by the recipe-mode requests.
     */
    private List<ChangeOrderInfoRequestParams.MedItemsBean> medItemsLists;

    /**
     * Message dialog opened after a submit whose response carries a message; its button handlers
     * close it through DialogManager.
     */
    private Dialog dialog;

    private PatientPresenter patientPresenter;
    private List<PatientLink> patientList;
    /**
     * Chosen linked patient; null means self. Set by the picker's OK button or a 304 result, and
     * read when opening the record screens and building the record list query.
     */
    private PatientLink linkPatient;
    private DialogPlus dialogPlus;
    /**
     * Radio buttons of the patient picker; each click unchecks every button in this list and swaps
     * its icon, then checks the clicked one, so single selection is kept by this code rather than
     * by the RadioGroup.
     */
    private List<RadioButton> selectPatientRadioList;
    /**
     * Set to linkPatient each time the picker opens and copied back only by the OK button, so
     * closing the dialog discards any row clicks.
     */
    private PatientLink tempPatient; // 用于临时存放选择的就诊人项
    ///单向列表滑动选择框
    private WheelView wheelview;
    /**
     * Wheel position last reported by the change listener; reset to 0 whenever a bottom dialog
     * opens, so confirming without scrolling takes the first entry.
     */
    private int selectedIndex;
    private DialogPlus selectBottomDialogPlus;
    private SelectTextWheelAdapter selectTextWheelAdapter;
    /**
     * Reused entry list for the bottom wheel dialog, cleared and refilled with two entries before
     * each opening.
     */
    private List<Dict> noticeViews;
    private List<RadioButton> selectDeptRadioList;    // 选择科室项的集合
    /**
     * Radio buttons of the record picker, handled the same way as selectPatientRadioList: a click
     * unchecks all of them and checks the clicked one.
     */
    private List<RadioButton> selectMrRadioList;    // 选择mr项的集合
    /**
     * Records from the last list query (result type 6); each record row's tag is its index in this
     * list.
     */
    private List<Mr> mrList;
    private PersonalInfoPresenter personalInfoPresenter;
    private DialogPlus dialogPlus2;
    /**
     * tempMr is not reset when the record picker opens; it is cleared before the list is refetched
     * after editing and when the patient changes in the picker.
     */
    private Mr tempMr;  // 用于临时存放选择的处方
    /**
     * selectedMr decides which row starts checked in the record picker, while offlineMrFlow
     * carries its flow into commitOrder.
     */
    private Mr selectedMr;  // 已选择的处方
    /**
     * Record flow sent with commitOrder; set by a 305 result or the record picker's OK button and
     * cleared by a 304 result.
     */
    private String offlineMrFlow = "";
    /**
     * Copy of mOrderType set by initPage; the pay button checks it for the orderAndPat rules, and
     * it stays empty in detail mode.
     */
    private String type = "";

    /**
     * Only sets the layout; views are configured in initView and data is loaded in initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation2);
    }

    /**
     * Builds both list adapters with vertical layout managers and creates the order presenter.
     * Nested scrolling is turned off on both RecyclerViews so the lists do not take part in nested
     * scrolling with the page around them.
     */
    @Override
    public void initView() {
        ibtnRight.setVisibility(View.GONE);
        medicineInfoAdapter = new MedicineInfoGrid2DataAdapter(this);
        rvMedInfoLists.setLayoutManager(new LinearLayoutManager(this));
        //设置间距
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 0, 0, 15);
        rvMedInfoLists.addItemDecoration(spaceItemDecoration);
        rvMedInfoLists.setNestedScrollingEnabled(false);
        rvMedInfoLists.setAdapter(medicineInfoAdapter);

        privilegeList2Adapter = new PrivilegeList2Adapter(this);
        rlPrivilegelist.setLayoutManager(new LinearLayoutManager(this));
        rlPrivilegelist.setNestedScrollingEnabled(false);
        rlPrivilegelist.setAdapter(privilegeList2Adapter);

        mOrderConfirmationPresenter = new OrderConfirmationPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Reacts to event codes: 65283 closes this screen, 65286 closes it when the LoginStatus type
     * is 2, and the record and patient events are replayed as onActivityResult calls. Request code
     * 296 matches none of the request-code branches there, so only the result-code branches 304
     * and 305 run for them.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 65283:
                finish();
                break;
            case 65286:
                // The cast assumes a LoginStatus payload; any other payload type makes it throw
                // ClassCastException.
                LoginStatus data = (LoginStatus) event.getData();
                if (data.getType() == 2) {
                    finish();
                }
                break;
            // UpLoadMrActivity reports the saved record, and LinkPatientActivity the saved patient,
            // by these events; they are handled as the record (305) and patient (304) results.
            case 65298:
                UploadMrEvent mr = (UploadMrEvent) event.getData();
                onActivityResult(296, 305, new Intent().putExtra("mrFlow", mr.getOfflineMrFlow())
                        .putExtra("hosName", mr.getHosName()).putExtra("diagnosis", mr.getDiagnosis()));
                break;
            case 65289:
                PatientLink link = (PatientLink) event.getData();
                // A null patient payload is ignored, leaving the current patient and record choice
                // unchanged.
                if (link != null) {
                    onActivityResult(296, 304, new Intent().putExtra("patientLinkFlow", link.getPatientLinkFlow())
                            .putExtra("patientName", link.getName()).putExtra("patientSexName", link.getSexName())
                            .putExtra("patientAge", link.getAge()));
                }
                break;

        }
    }

    /**
     * The branches are separate ifs, not else-ifs, so one call can run more than one of them; each
     * tests the request code, the result code or both. Example: request 296 with result 305 skips
     * the 8, 258 and 288/292 branches and only fills the record label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A 259 result for request 258 passes RESULT_OK to this screen's caller and closes it; the
        // later branches still run, but none of them matches 259.
        if (258 == requestCode && 259 == resultCode) {
            setResult(RESULT_OK, new Intent());
            finish();
        }

        // Request 8 is the list screen opened from the address row; result 294 carries a
        // DeliveryAddr and result 295 a MedicineShop, and a null Intent leaves everything
        // unchanged.
        if (8 == requestCode) {
            if (294 == resultCode) {
                if (data == null) {
                    return;
                }
                // Choosing an address clears orgFlow and the shown text first. Unlike the 295
                // branch, no price request is sent here; the new harvestFlow goes out with the
                // next change or submit.
                orgFlow = "";
                tvReceivingName.setText("");
                tvReceivingAddress.setText("");
                DeliveryAddr deliveryAddr = (DeliveryAddr) data.getSerializableExtra("deliveryAddr");
                harvestFlow = deliveryAddr.getHarvestFlow();
                tvReceivingName.setText(StringUtils.strSafe(deliveryAddr.getHarvestName()) + "     " + StringUtils.strSafe(deliveryAddr.getMobilePhone()));
                // The address line is province, city, district and detail concatenated with no
                // separator.
                tvReceivingAddress.setText(new StringBuilder(StringUtils.strSafe(deliveryAddr.getProvinceName())).append(StringUtils.strSafe(deliveryAddr.getCityName())).append(StringUtils.strSafe(deliveryAddr.getDistrictName())).append(StringUtils.strSafe(deliveryAddr.getDetailedAddress())));
            } else if (295 == resultCode) {
                if (data == null) {
                    return;
                }
                // Choosing a pharmacy clears harvestFlow and reprices at once:
                // changeRecipeInfo(null) with tag 3 in detail mode, changeOrderInfoMet with tag 1
                // otherwise.
                harvestFlow = "";
                tvReceivingName.setText("");
                tvReceivingAddress.setText("");
                MedicineShop medicineShop = (MedicineShop) data.getSerializableExtra("medicineShop");
                orgFlow = medicineShop.getOrgFlow();
                tvReceivingName.setText(StringUtils.strSafe(medicineShop.getOrgName()) + "     " + StringUtils.strSafe(medicineShop.getOrgPhone()));
                tvReceivingAddress.setText(StringUtils.strSafe(medicineShop.getOrgAddress()));
                if (!StringUtils.isEmpty(recipeFlowformOrderList)) {
                    changeRecipeInfo(null);  //更改处方单接口
                } else {
                    changeOrderInfoMet();
                }
            }
        }

        // Result 304 carries a saved patient, arriving as a result or replayed from event 65289.
        // The label uses the picker's name/sex/age岁 format, e.g. name "A", sex "F", age "30" give
        // "A/F/30岁". offlineMrFlow and the record label are cleared together with the patient
        // change.
        if (304 == resultCode) {
            String linkFlow = data.getStringExtra("patientLinkFlow");
            String name = data.getStringExtra("patientName");
            String sexName = data.getStringExtra("patientSexName");
            String age = data.getStringExtra("patientAge");
            String title = name + "/" + sexName + "/" + age + "岁";
            tvMedicalPerson.setText(title);
            linkPatient = new PatientLink();
            linkPatient.setPatientLinkFlow(linkFlow);
            linkPatient.setName(name);
            linkPatient.setSexName(sexName);
            linkPatient.setAge(age);
            offlineMrFlow = "";
            tvMrUpload.setText("");
        }

        // Result 305 carries a record: its flow goes into offlineMrFlow for commitOrder, and
        // selectedMr is rebuilt so the record picker finds its row by flow. Example: diagnosis
        // "cough" and hospital "H" give "cough（H）"; a null or empty hospital leaves just the
        // diagnosis.
        if (305 == resultCode) {
            String mrFlow = data.getStringExtra("mrFlow");
            offlineMrFlow = mrFlow;
            String hospital = data.getStringExtra("hosName");
            String diagnosis = data.getStringExtra("diagnosis");
            String title = diagnosis;
            if (hospital != null && !hospital.isEmpty()) {
                title = title + "（" + hospital + "）";
            }
            tvMrUpload.setText(title);
            selectedMr = new Mr();
            selectedMr.setMrFlow(mrFlow);
            selectedMr.setTrHosName(hospital);
            selectedMr.setDiagnosis(diagnosis);
        }

        // After the record editor returns RESULT_OK for request 288 or 292, tempMr and the record
        // label are cleared and the record list is fetched again 500 ms later through a Handler on
        // this thread. The query asks for page 0 with up to 100 records, filtered by the patient,
        // the linked patient when one is chosen, and the payment id as opCode; its type 6 response
        // reopens the record picker.
        if (288 == requestCode || 292 == requestCode) {
            if (RESULT_OK == resultCode) {
                tempMr = null;
                tvMrUpload.setText("");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    MrListParam param1 = new MrListParam();
                    param1.setPatientFlow(mPationtFlow);
                    if (linkPatient != null) {
                        param1.setPatientLinkFlow(linkPatient.getPatientLinkFlow());
                    }
                    param1.setOpCode(getPayTypeId(strPayType));
                    param1.setPageIndex(0);
                    param1.setPageSize(100);
                    // Created lazily with uploadPrescrionView as its view, so its responses go to
                    // that callback and not to this activity's getDataSuccess.
                    if (personalInfoPresenter == null) {
                        personalInfoPresenter = new PersonalInfoPresenter(uploadPrescrionView);
                    }
                    personalInfoPresenter.getmrList(param1);
                }
            }, 500);
            }
        }
    }

    /**
     * Broadcasts event 65282, reads the extras and picks the mode. With a recipe flow, detail mode
     * loads that recipe with tag 4. Without one, initPage sets the rows for ordertype and
     * changeOrderInfoMet prices the passed items with tag 1.
     */
    @Override
    public void initData() {
        EventBusUtils.sendEvent(new BaseEvent<>(65282));
        // These lists must exist before any click or picker runs, since onClick and the dialogs
        // add to them without null checks.
        noticeViews = new ArrayList<>();
        selectPatientRadioList = new ArrayList<>();
        selectDeptRadioList = new ArrayList<>();
        selectMrRadioList = new ArrayList<>();  // 选择处方初始化
        recipeFlowformOrderList = getIntent().getStringExtra("recipeflow");
        fromlist = getIntent().getStringExtra("fromlist");
        mPationtFlow = PreferenceUtil.getInstance().getPatientFlow(this);
        mOrderType = getIntent().getStringExtra("ordertype");
        //处方用药列表
        medItemsLists = (List<ChangeOrderInfoRequestParams.MedItemsBean>) getIntent().getSerializableExtra("medItemsLists");

        if (!StringUtils.isEmpty(recipeFlowformOrderList)) {
            tvTitle.setText("订单详情");
            getRecipDeails();
        } else {
            tvTitle.setText("订单确认");
            initPage(mOrderType);
            changeOrderInfoMet();
        }


    }

    /**
     * Sets the receiving and payment rows for a new order. "order" hides the patient and record
     * rows and shows delivery with online payment. "orderAndPat" fixes pickup with store payment,
     * disables the receiving row and keeps the payment row active. Any other value changes
     * nothing, and a null value makes the string switch throw NullPointerException.
     */
    private void initPage(String mOrderType) {
        type = mOrderType;
        switch (mOrderType) {
            case "order":
                rlMedicalPerson.setVisibility(View.GONE);
                rlMrUpload.setVisibility(View.GONE);
                tvReceivingWay.setText(strReceiveType);
                tvPayWay.setText(strPayType);

                break;
            case "orderAndPat":
                 rlReceivingWay.setEnabled(false);
                 rlPayWay.setEnabled(true);
                 strReceiveType = "自提";
                 strPayType = "门店支付";
                 tvReceivingTitle.setText("提货药店");
                 tvReceivingWay.setText(strReceiveType);
                 tvPayWay.setText(strPayType);

                break;

        }
    }

    @Override
    public void bindEvent() {

    }


    /**
     * Routes taps on the bound views: the pay button checks the current choices and submits, and
     * the other rows open pickers or child screens.
     */
    @OnClick({R.id.ibtn_left, R.id.rl_medical_person, R.id.rl_mr_upload, R.id.rl_receiving_way, R.id.rl_pay_way, R.id.ll_address_wrap, R.id.tv_pay_now})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;

            case R.id.tv_pay_now://立即支付
                // Confirm mode: for orderAndPat both the patient label and the record label must
                // be non-empty. Then delivery requires harvestFlow, and any other receiving label
                // requires orgFlow, before commitOrder sends tag 2.
                if (StringUtils.isEmpty(recipeFlowformOrderList)) {
                    if("orderAndPat".equals(type)){

                        if(tvMedicalPerson.getText().toString().isEmpty()){
                            ToastUtil.getInstance().showShort("请先选择就诊人！");
                            return;
                        }

                        if(tvMrUpload.getText().toString().isEmpty()){
                            ToastUtil.getInstance().showShort("请先选择处方！");
                            return;
                        }

                    }


                    if ("配送".equals(strReceiveType)) {
                        if (StringUtils.isEmpty(harvestFlow)) {
                            showToast("请选择收货地址");
                            return;
                        }
                        commitOrder();
                    } else {
                        if (StringUtils.isEmpty(orgFlow)) {
                            showToast("请选择提货药店");
                            return;
                        }
                        commitOrder();
                    }
                } else {
                    // Detail mode checks the same two flows the other way round, pickup first, and
                    // sends the recipe with type Submit and tag 5 through changeRecipeInfo.
                    if ("自提".equals(strReceiveType)) {
                        if (StringUtils.isEmpty(orgFlow)) {
                            showToast("请选择提货药店");
                            return;
                        }
                        changeRecipeInfo("Submit");
                    } else {
                        if (StringUtils.isEmpty(harvestFlow)) {
                            showToast("请选择收货地址");
                            return;
                        }
                        changeRecipeInfo("Submit");
                    }
                }

                break;
            case R.id.rl_medical_person://就诊人
                // Lazily creates the patient presenter with patientInfoView as its view; the list
                // response, type 0, opens the patient picker.
                if (patientPresenter == null) {
                    patientPresenter = new PatientPresenter(patientInfoView);
                }
                patientPresenter.getPatientList(mPationtFlow);
                break;
            case R.id.rl_mr_upload://上传病历 选择处方
                // A record can be chosen only after a patient. The check is on the label, which
                // the picker also fills with the self text, so self passes too; the upload screen
                // uses request 296 and its record comes back as result 305.
                if (tvMedicalPerson.getText().toString().isEmpty()) {
                    ToastUtil.getInstance().showShort("请先选择就诊人！");
                    return;
                }

                Intent intent = new Intent(this, UpLoadMrActivity.class);
                if (linkPatient != null) {
                    intent.putExtra("patientLinkFlow", linkPatient.getPatientLinkFlow());
                    intent.putExtra("patientLinkName", linkPatient.getName());
                }
                intent.putExtra("editPatient", false);
                startActivityForResult(intent, 296);


                break;
            case R.id.rl_receiving_way://取货方式
                // Fills the wheel with the delivery and pickup labels from resources; the confirm
                // handler in showBottomDialog compares the chosen name with 配送, so the resource
                // text decides which branch runs.
                if (!CollectionUtils.isEmpty(noticeViews)) {
                    noticeViews.clear();
                }
                noticeViews.add(new Dict(getString(R.string.dely)));
                noticeViews.add(new Dict(getString(R.string.self)));
                showBottomDialog(0, noticeViews);

                break;
            case R.id.rl_pay_way: //支付方式
                // The payment picker opens only while the receiving label equals the R.string.self
                // text; in delivery mode the tap does nothing, and choosing delivery resets
                // payment to online.
                if (getString(R.string.self).equals(strReceiveType)) {
                    if (!CollectionUtils.isEmpty(noticeViews)) {
                        noticeViews.clear();
                    }
                    noticeViews.add(new Dict(getString(R.string.online)));
                    noticeViews.add(new Dict(getString(R.string.spot)));//门店支付
                    showBottomDialog(1, noticeViews);
                }

                break;
            case R.id.ll_address_wrap: //选择收货地址或者提货药店
                // Pickup passes the recipe flow in detail mode, or in confirm mode the item flows
                // of recipeMedList joined with commas, e.g. items "a" and "b" give "a,b". Delivery
                // passes an empty itemFlows. Both open the list for request 8 with jumpFlag "1",
                // and the choice returns as result 294 or 295.
                if ("自提".equals(strReceiveType)) {//自提
                    Intent intent1 = new Intent(this, ReceiverAddressList2Activity.class);
                    List<String> itemFlowsLists = new ArrayList<String>();
                    if (!CollectionUtils.isEmpty(itemFlowsLists)) {
                        itemFlowsLists.clear();
                    }
                    if (!StringUtils.isEmpty(recipeFlowformOrderList)) {
                        intent1.putExtra("recipeFlow", recipeFlowformOrderList);
                    } else {
                        // recipeMedList comes from the last tag 1 response; until one has arrived
                        // it is null and this loop throws.
                        for (ChangeOrderInfoEntity.MedItemsBean mlists : recipeMedList) {
                            itemFlowsLists.add(mlists.getItemFlow());
                        }
                    }
                    String itemFlows = StringUtils.strJoin(itemFlowsLists, ",");
                    intent1.putExtra("itemFlows", itemFlows);
                    intent1.putExtra("jumpFlag", "1");
                    startActivityForResult(intent1, 8);
                } else {//配送
                    Intent intent1 = new Intent(this, ReceiverAddressList2Activity.class);
                    intent1.putExtra("itemFlows", "");
                    intent1.putExtra("jumpFlag", "1");
                    startActivityForResult(intent1, 8);

                }
                break;
        }
    }


    /**
     * 订单或者处方切换处方项配送方式并计算结果
     */
    private void changeOrderInfoMet() {
        // Reprices a new order: patient, address or pharmacy, receiving and payment ids and the
        // passed items are serialized with Gson, wrapped by PostJsonWrapper and posted with tag 1.
        // getDataSuccess case 1 refreshes the page. Example: pickup with store payment sends
        // delyTypeId "Self" and payTypeId "Spot".
        ChangeOrderInfoRequestParams cParams = new ChangeOrderInfoRequestParams();
        cParams.setPatientFlow(mPationtFlow);
        cParams.setHarvestFlow(StringUtils.strSafe(harvestFlow));
        cParams.setOrgFlow(StringUtils.strSafe(orgFlow));
        cParams.setDelyTypeId(getDelyTypeId(strReceiveType));
        cParams.setPayTypeId(getPayTypeId(strPayType));
        cParams.setMedItems(medItemsLists);
        String strChangeOrderInfoJson = GsonUtils.objectToJson(cParams);
        LogUtils.i("gh", "postjson_changeOrderInfo:" + strChangeOrderInfoJson);
        mOrderConfirmationPresenter.changeOrderInfo(PostJsonWrapper.request(strChangeOrderInfoJson), 1);

    }

    /*
       获取处方Flow下订单的详情
     */
    private void getRecipDeails() {
        // Detail mode hides the patient and record rows, shows the order block and requests the
        // recipe with tag 4; the fields are filled in getDataSuccess case 4.
        rlMedicalPerson.setVisibility(View.GONE);
        rlMrUpload.setVisibility(View.GONE);
        mLlOrderInfoWrap.setVisibility(View.VISIBLE);
        mOrderConfirmationPresenter.getRecipeDetail(mPationtFlow, recipeFlowformOrderList, 4);
    }

    /*
        更改订单信息且提交  传 null 表示修改 传 submit  表示提交订单并修改
     */
    private void changeRecipeInfo(String action) {
        // A null or empty action gives type "Update" with tag 3, a reprice; any other text gives
        // "Submit" with tag 5. This request is passed as a params object, not as wrapped JSON, and
        // carries neither items nor a record flow.
        int tag = 0;
        String requestType = "";
        if (StringUtils.isEmpty(action)) {
            requestType = "Update";
            tag = 3;
        } else {
            requestType = "Submit";
            tag = 5;
        }
        ChangeRecipeInfoRequestParams recipeInfoRequestParams = new ChangeRecipeInfoRequestParams();
        recipeInfoRequestParams.setPatientFlow(StringUtils.strSafe(mPationtFlow));
        recipeInfoRequestParams.setRecipeFlow(StringUtils.strSafe(recipeFlowformOrderList));
        recipeInfoRequestParams.setHarvestFlow(StringUtils.strSafe(harvestFlow));
        recipeInfoRequestParams.setOrgFlow(StringUtils.strSafe(orgFlow));
        recipeInfoRequestParams.setDelyTypeId(getDelyTypeId(strReceiveType));
        recipeInfoRequestParams.setPayTypeId(getPayTypeId(strPayType));
        recipeInfoRequestParams.setType(requestType);
        LogUtils.i("gh", "ChangeRecipeInfo,,mPationtFlow:" + mPationtFlow + "\\recipeFlow:" + recipeFlowformOrderList + "\\harvestFlow:" + harvestFlow + "\\orgFlow:" + orgFlow + "\\" + strReceiveType + "\\" + strPayType);
        mOrderConfirmationPresenter.changeRecipeInfo(recipeInfoRequestParams, tag);
    }

    /*
           提交订单
         */
    private void commitOrder() {
        // Submits a new order with tag 2; besides the fields changeOrderInfoMet sends, it carries
        // offlineMrFlow, the chosen record. getDataSuccess case 2 handles the response.
        CommitOrderRequestParam commitParams = new CommitOrderRequestParam();
        commitParams.setPatientFlow(mPationtFlow);
        commitParams.setHarvestFlow(StringUtils.strSafe(harvestFlow));
        commitParams.setOrgFlow(StringUtils.strSafe(orgFlow));
        commitParams.setDelyTypeId(getDelyTypeId(strReceiveType));
        commitParams.setPayTypeId(getPayTypeId(strPayType));
        commitParams.setOfflineMrFlow(StringUtils.strSafe(offlineMrFlow));
        commitParams.setMedItems(medItemsLists);
        String strCommitOrderJson = GsonUtils.objectToJson(commitParams);
        LogUtils.i("gh", "postjson_orderinfo:" + strCommitOrderJson);
        mOrderConfirmationPresenter.commitOrder(PostJsonWrapper.request(strCommitOrderJson), 2);
    }


    /**
     * Shows a bottom wheel with dictList; selectType 0 sets the receiving way and 1 the payment
     * way. The wheel shows as many rows as there are entries. The change listener stores each new
     * index, and the OK text applies dictList.get(selectedIndex) and then reprices.
     */
    private void showBottomDialog(final int selectType, final List<Dict> dictList) {
        // Reset so that confirming without touching the wheel picks entry 0.
        selectedIndex = 0;

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.select_location_list, null);
        selectBottomDialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)
                .create();

        wheelview = (WheelView) view.findViewById(R.id.wheelview);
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
            public void onScrollingStarted(WheelView wheel) {
            }

            // The adapter's highlighted row is updated only when scrolling stops, then the wheel
            // redraws; selectedIndex already holds the latest position from the change listener.
            public void onScrollingFinished(WheelView wheel) {
                selectTextWheelAdapter.setSelectIndex(selectedIndex);
                wheelview.invalidateWheel(false);
            }
        });
        final TextView confirmTv = (TextView) view.findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectBottomDialogPlus != null && selectBottomDialogPlus.isShowing()) {
                    selectBottomDialogPlus.dismiss();
                }
                Dict dict = dictList.get(selectedIndex);
                switch (selectType) {
                    // Receiving way: delivery forces online payment and clears the shown address
                    // but keeps harvestFlow and orgFlow as they are; any other name is treated as
                    // pickup and clears harvestFlow and the shown text. Both then reprice, with
                    // tag 3 in detail mode or tag 1 otherwise; in confirm delivery mode the tag 1
                    // response fills the address from the server.
                    case 0:
                        strReceiveType = dict.getDictName();
                        if ("配送".equals(strReceiveType)) {
                            strPayType = "在线支付";
                            strReceiveType = "配送";
                            tvPayWay.setText(strPayType);
                            tvReceivingWay.setText(strReceiveType);
                            tvReceivingTitle.setText("收货地址");
                            tvReceivingName.setText("");
                            tvReceivingAddress.setText("");
                        } else { //自提
                            tvReceivingName.setText("");
                            tvReceivingAddress.setText("");
                            harvestFlow = ""; //清空收货地址Flow
                            strReceiveType = "自提";
                            tvReceivingWay.setText(strReceiveType);
                            tvReceivingTitle.setText(getString(R.string.self_address));
                        }
                        if (!StringUtils.isEmpty(recipeFlowformOrderList)) {
                            changeRecipeInfo(null);  //更改处方单接口
                        } else {
                            changeOrderInfoMet();
                        }

                        break;
                    // Payment way: the online label keeps online, any other name sets store
                    // payment, and the page is then repriced the same way as for the receiving
                    // way.
                    case 1:
                        strPayType = dict.getDictName();
                        if ("在线支付".equals(strPayType)) {
                            strPayType = "在线支付";
                            tvPayWay.setText(strPayType);
                        } else { //门店支付
                            strPayType = "门店支付";
                            tvPayWay.setText(strPayType);
                        }
                        if (!StringUtils.isEmpty(recipeFlowformOrderList)) {
                            changeRecipeInfo(null);  //更改处方单接口
                        } else {
                            changeOrderInfoMet();
                        }

                        break;
                }


            }
        });
        selectBottomDialogPlus.show();


    }


    /**
     * Empty; progress is shown through showLoadDialog and dismissLoadDialog instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissLoadDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showShortToast(String msg) {
        ToastUtil.getInstance().showShort(msg);
    }

    /**
     * Handles every OrderConfirmationPresenter response by its tag: 1 new-order price, 2 new-order
     * submit, 3 recipe update, 4 recipe detail, 5 recipe submit. Each cast assumes its tag carries
     * that entity type.
     */
    @Override
    public <T> void getDataSuccess(T t, int resultType) {
        switch (resultType) {
            // Submit result: when the server reports online payment, the pay screen opens with the
            // reminder, total, patient flow and recipe flow; otherwise the new recipe is reopened
            // in detail mode.
            case 2: //跳转到支付 提交订单成功
                CommitOrderEntity commitEntity = (CommitOrderEntity) t;
                if (commitEntity != null) {
                    CommitOrderEntity.RecipeDetailBean recipeDetail = commitEntity.getRecipeDetail();
                    if (recipeDetail != null) {
                        final String recipeFlow = recipeDetail.getRecipeFlow();
                        if ("在线支付".equals(recipeDetail.getPayTypeName().trim())) {
                            Intent intent = new Intent(this, OrderPayActivity.class);
                            // With fromlist set, it is forwarded and this screen stays open under
                            // the pay screen; without it this screen finishes, and the pay screen
                            // is still started.
                            if (!StringUtils.isEmpty(fromlist)) {
                                intent.putExtra("fromlist", fromlist);
                            } else {
                                finish();
                            }
                            intent.putExtra("payRemind", recipeDetail.getPayRemind());
                            intent.putExtra("totalprice", recipeDetail.getTotalPrice());
                            intent.putExtra("patientFlow", PreferenceUtil.getInstance().getPatientFlow(this));
                            intent.putExtra("recipeFlow", recipeDetail.getRecipeFlow());
                            startActivity(intent);
                        } else {
                            // An empty server message means plain success: a toast, then this
                            // screen restarts in detail mode for the new recipe. A message is
                            // shown in a two-button dialog instead.
                            final String message = StringUtils.strSafe(commitEntity.getMessage());
                            if (StringUtils.isEmpty(message)) {
                                showShortToast("订单提交成功");
                                Intent intent = new Intent(this, OrderConfirmation2Activity.class);
                                intent.putExtra("recipeflow", recipeFlow);
                                startActivity(intent);
                                finish();
                            } else {
                                // Both listeners broadcast 65283, which receiveEvent here answers
                                // with finish(), close the dialog and reopen the recipe in detail
                                // mode; the second listener also opens
                                // BuyMedicineOrderListActivity first.
                                dialog = DialogManager.getInstance().showMessageDialog(this, message, getString(R.string.cancel), getString(R.string.ok), 2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        EventBusUtils.sendEvent(new BaseEvent<>(65283));
                                        DialogManager.getInstance().closeDialog(dialog);
                                        Intent intent = new Intent(OrderConfirmation2Activity.this, OrderConfirmation2Activity.class);
                                        intent.putExtra("recipeflow", recipeFlow);
                                        startActivity(intent);
                                        finish();

                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        EventBusUtils.sendEvent(new BaseEvent<>(65283));
                                        startActivity(new Intent(OrderConfirmation2Activity.this, BuyMedicineOrderListActivity.class));
                                        DialogManager.getInstance().closeDialog(dialog);
                                        Intent intent = new Intent(OrderConfirmation2Activity.this, OrderConfirmation2Activity.class);
                                        intent.putExtra("recipeflow", recipeFlow);
                                        startActivity(intent);
                                        finish();

                                    }
                                });
                            }


                        }
                    }
                }

                break;

            // New-order price result: it replaces the medicine rows and privileges, refreshes the
            // address in delivery mode, then sets the three price lines and the button text.
            case 1:
                ChangeOrderInfoEntity changeOrderInfoEntity = (ChangeOrderInfoEntity) t;
                recipeMedList = changeOrderInfoEntity.getMedItems(); //处方内药品
                List<ChangeOrderInfoEntity.PrivilegeInfosBean> privilegeInfos = changeOrderInfoEntity.getPrivilegeInfos();

                // A null or empty medicine list leaves the adapter's earlier rows in place rather
                // than clearing them.
                if (!CollectionUtils.isEmpty(recipeMedList)) {
                    medicineInfoAdapter.setDataList(recipeMedList);
                }

                if (!CollectionUtils.isEmpty(privilegeInfos)) {
                    rlPrivilegelist.setVisibility(View.VISIBLE);
                    privilegeList2Adapter.setDataList(privilegeInfos);
                } else {
                    rlPrivilegelist.setVisibility(View.GONE);
                }

                // In delivery mode harvestFlow and the shown address come from the response, so
                // commitOrder later sends the flow the server returned; in pickup mode the
                // pharmacy block is left as chosen.
                if ("配送".equals(strReceiveType)) {
                    harvestFlow = StringUtils.strSafe(changeOrderInfoEntity.getHarvestFlow());
                    tvReceivingName.setText(StringUtils.strSafe(changeOrderInfoEntity.getHarvestName()) + "     " + StringUtils.strSafe(changeOrderInfoEntity.getHarvestPhone()));
                    tvReceivingAddress.setText(StringUtils.strSafe(changeOrderInfoEntity.getHarvestProvName()) + StringUtils.strSafe(changeOrderInfoEntity.getHarvestCityName())
                            + StringUtils.strSafe(changeOrderInfoEntity.getHarvestDistName()) + StringUtils.strSafe(changeOrderInfoEntity.getHarvestAddress()));
                }
                // Prices are the server's text followed by 元, with no arithmetic here; e.g.
                // delivery "5", recipe "30" and total "35" appear as "5元", "30元" and "35元".
                tvDelyPrice.setText(StringUtils.strSafe(changeOrderInfoEntity.getDelyPrice()) + "元");
                tvAllPrice.setText(StringUtils.strSafe(changeOrderInfoEntity.getRecipePrice()) + "元");
                tvLastPrice.setText(StringUtils.strSafe(changeOrderInfoEntity.getTotalPrice()) + "元");

                // The button reads 立即支付, then the total in red, then 元 only for online payment in
                // detail mode; every other case reads 提交订单.
                if ("在线支付".equals(strPayType)) {
                    if (StringUtils.isNotEmpty(recipeFlowformOrderList)) {
                        SpannableStringBuilder priceSpan = SpanStringUtils.getBuilder("")
                                .append(mContext, "立即支付")
                                .append(mContext, StringUtils.strSafeTip(changeOrderInfoEntity.getTotalPrice()))
                                .setForegroundColor(ResourceUtils.getColor(mContext, R.color.red_color))
                                .append(mContext, "元")
                                .create(mContext);
                        tvPayNow.setText(priceSpan);
                    } else {
                        tvPayNow.setText("提交订单");
                    }

                } else {
                    tvPayNow.setText("提交订单");
                }
                break;


            // Recipe update result: it refreshes the reminder, prices, number, time, items and
            // privileges, then derives the row states and the receiving block from the server's
            // fields.
            case 3: //更改处方单信息
                ChangeRecipeInfoEntity changeRecipeInfoEntity = (ChangeRecipeInfoEntity) t;
                ChangeRecipeInfoEntity.RecipeDetailBean changeNormalRecipeDetail = changeRecipeInfoEntity.getRecipeDetail();
                String changePayRemind = changeNormalRecipeDetail.getPayRemind();
                // The pay reminder row is shown only when its text is non-empty and hidden
                // otherwise.
                if (StringUtils.isNotEmpty(changePayRemind)) {
                    tvPayRemind.setVisibility(View.VISIBLE);
                    tvPayRemind.setText(changePayRemind);
                } else {
                    tvPayRemind.setVisibility(View.GONE);
                }
                tvDelyPrice.setText(StringUtils.strSafe(changeNormalRecipeDetail.getDelyPrice()) + "元");
                tvAllPrice.setText(StringUtils.strSafe(changeNormalRecipeDetail.getRecipePrice()) + "元");
                tvLastPrice.setText(StringUtils.strSafe(changeNormalRecipeDetail.getTotalPrice()) + "元");

                tvOrderIdNum.setText(StringUtils.strSafe(changeNormalRecipeDetail.getRecipeNo()));
                tvOrderCreateTime.setText(StringUtils.strSafe(changeNormalRecipeDetail.getRecipeDateTime()));
                recipeMedList = changeNormalRecipeDetail.getRecipeMedList(); //处方内药品
                List<ChangeOrderInfoEntity.PrivilegeInfosBean> privilegeList = changeNormalRecipeDetail.getPrivilegeInfos();

                if (!CollectionUtils.isEmpty(recipeMedList)) {
                    medicineInfoAdapter.setDataList(recipeMedList);
                }

                if (!CollectionUtils.isEmpty(privilegeList)) {
                    rlPrivilegelist.setVisibility(View.VISIBLE);
                    privilegeList2Adapter.setDataList(privilegeList);
                } else {
                    rlPrivilegelist.setVisibility(View.GONE);
                }

                // Status Inited shows 已生成. Finished shows 已完成, disables the patient, record,
                // payment, receiving and address rows and hides the pay button. Any other status,
                // null included, shows 已取消.
                String dealStatus = changeNormalRecipeDetail.getStatusId();
                if ("Inited".equals(dealStatus)) {
                    tvDealStatus.setText("已生成");
                } else if ("Finished".equals(dealStatus)) {
                    tvDealStatus.setText("已完成");
                    rlMedicalPerson.setEnabled(false);
                    rlMrUpload.setEnabled(false);
                    rlPayWay.setEnabled(false);
                    rlReceivingWay.setEnabled(false);
                    llAddressWrap.setEnabled(false);
                    tvPayNow.setVisibility(View.GONE);
                } else {
                    tvDealStatus.setText("已取消");
                }

                String payStatusId = changeNormalRecipeDetail.getPayStatusId();
                changeNormalRecipeDetail.getDelyStatusId();

                String deliverystatus = changeNormalRecipeDetail.getDelyStatusName();
                String isDelyUpdate = changeRecipeInfoEntity.getIsDelyUpdate();
                String isPayUpdate = changeRecipeInfoEntity.getIsPayUpdate();
                String isAdressUpdate = changeRecipeInfoEntity.getIsAdressUpdate();
                String isPayShow = changeRecipeInfoEntity.getIsPayShow();

                // These flags are applied after the status step, so they decide the final row
                // states: only "N" disables a row, and any other value, null included, enables it.
                // A Finished recipe with flags other than "N" therefore ends with those rows
                // enabled again.
                if ("N".equals(isDelyUpdate)) {
                    rlReceivingWay.setEnabled(false);
                } else {
                    rlReceivingWay.setEnabled(true);
                }

                if ("N".equals(isPayUpdate)) {
                    rlPayWay.setEnabled(false);
                } else {
                    rlPayWay.setEnabled(true);
                }
                if ("N".equals(isAdressUpdate)) {
                    llAddressWrap.setEnabled(false);
                } else {
                    llAddressWrap.setEnabled(true);
                }

                // Payed shows 已支付; anything else shows 未支付 and makes the pay button visible.
                if ("Payed".equals(payStatusId)) {
                    tvPayStatus.setText("已支付");
                } else {
                    tvPayStatus.setText("未支付");
                    tvPayNow.setVisibility(View.VISIBLE);
                }

                // isPayShow sets the pay button last and overrides both the Finished hiding and
                // the payment step: "N" hides it, and any other value shows it.
                if ("N".equals(isPayShow)) {
                    tvPayNow.setVisibility(View.GONE);
                } else {
                    tvPayNow.setVisibility(View.VISIBLE);
                }

                tvDeliveringStatus.setText(StringUtils.strSafe(deliverystatus));

                //刷新配送信息
                String changeDelytype = changeNormalRecipeDetail.getDelyTypeId();
                String changePayType = changeNormalRecipeDetail.getPayTypeId();
                // The receiving block follows the server's delivery id: Self puts the pharmacy
                // into orgFlow and clears harvestFlow, and any other id is treated as delivery and
                // does the opposite. The payment label is online for Online and store payment for
                // anything else.
                if ("Self".equals(changeDelytype)) { //自提
                    harvestFlow = "";
                    orgFlow = StringUtils.strSafe(changeNormalRecipeDetail.getDelyFlow());
                    String delyName = changeNormalRecipeDetail.getDelyName();
                    String delyAddress = changeNormalRecipeDetail.getDelyAddress();
                    String delyPhone = changeNormalRecipeDetail.getDelyPhone();
                    tvReceivingName.setText(StringUtils.strSafe(delyName) + "     " + StringUtils.strSafe(delyPhone));
                    tvReceivingAddress.setText(StringUtils.strSafe(delyAddress));
                    strReceiveType = "自提";
                    tvReceivingWay.setText(strReceiveType);
                    if ("Online".equals(changePayType)) {//在线支付
                        strPayType = "在线支付";
                        tvPayWay.setText(strPayType);
                    } else {  //门店支付
                        strPayType = "门店支付";
                        tvPayWay.setText(strPayType);
                    }

                    tvReceivingTitle.setText("提货药店");


                } else {//配送
                    orgFlow = "";
                    harvestFlow = StringUtils.strSafe(changeNormalRecipeDetail.getHarvestFlow());
                    String harvestName = changeNormalRecipeDetail.getHarvestName();
                    String harvestPhone = changeNormalRecipeDetail.getHarvestPhone();
                    String harvestAddress = StringUtils.strSafe(changeNormalRecipeDetail.getHarvestAddress());
                    String provName = StringUtils.strSafe(changeNormalRecipeDetail.getHarvestProvName());
                    String cityName = StringUtils.strSafe(changeNormalRecipeDetail.getHarvestCityName());
                    String distName = StringUtils.strSafe(changeNormalRecipeDetail.getHarvestDistName());
                    tvReceivingAddress.setText(provName + cityName + distName + harvestAddress);
                    tvReceivingName.setText(StringUtils.strSafe(harvestName) + "     " + StringUtils.strSafe(harvestPhone));
                    strReceiveType = "配送";
                    tvReceivingTitle.setText("收货地址");
                    if ("Online".equals(changePayType)) {//在线支付
                        strPayType = "在线支付";
                        tvPayWay.setText(strPayType);
                    } else {
                        strPayType = "门店支付";
                        tvPayWay.setText(strPayType);
                    }
                }

                // The button shows the pay-now text with the red total only for an online, unpaid
                // recipe in detail mode; every other combination shows 提交订单.
                if ("Online".equals(changePayType)) {//在线支付
                    //处方未支付 在线支付
                    if (StringUtils.isNotEmpty(recipeFlowformOrderList) && !"Payed".equals(payStatusId)) {
                        strPayType = "在线支付";
                        SpannableStringBuilder priceSpan = SpanStringUtils.getBuilder("")
                                .append(mContext, "立即支付")
                                .append(mContext, StringUtils.strSafeTip(String.valueOf(changeNormalRecipeDetail.getTotalPrice())))
                                .setForegroundColor(ResourceUtils.getColor(mContext, R.color.red_color))
                                .append(mContext, "元")
                                .create(mContext);
                        tvPayNow.setText(priceSpan);
                    } else {
                        tvPayNow.setText("提交订单");
                    }

                } else {
                    tvPayNow.setText("提交订单");
                }


                break;


            // Recipe submit result. An isPayable of "N" ends here with a toast and finish();
            // otherwise online unpaid recipes go to the pay screen, and paid or store-paid ones
            // are reopened in detail mode.
            case 5://更改并提交处方单

                ChangeRecipeInfoEntity changeSubmitEntity = (ChangeRecipeInfoEntity) t;
                ChangeRecipeInfoEntity.RecipeDetailBean changeSubmitRecipeDetail = changeSubmitEntity.getRecipeDetail();
                final String recipeFlow = changeSubmitRecipeDetail.getRecipeFlow();
                //Y 可以跳转支付
                String recipePayable = StringUtils.strSafe(changeSubmitEntity.getIsPayable());
                // Only the exact value "N" counts as an invalid order; any other value, empty
                // included, continues.
                if ("N".equals(recipePayable)) {  //无效订单
                    showShortToast("订单已失效");
                    finish();
                    return;
                }
                //是否跳转到支付结算页面
                if ("在线支付".equals(changeSubmitRecipeDetail.getPayTypeName().trim())) { //在线支付
                    if (!"Payed".equals(changeSubmitRecipeDetail.getPayStatusId())) { //未支付
                        Intent intent = new Intent(OrderConfirmation2Activity.this, OrderPayActivity.class);
                        // Same fromlist rule as case 2: forwarded when set, otherwise this screen
                        // finishes while the pay screen still starts.
                        if (!StringUtils.isEmpty(fromlist)) {
                            intent.putExtra("fromlist", fromlist);
                        } else {
                            finish();
                        }
                        intent.putExtra("payRemind", changeSubmitRecipeDetail.getPayRemind());
                        intent.putExtra("totalprice", changeSubmitRecipeDetail.getTotalPrice());
                        intent.putExtra("patientFlow", PreferenceUtil.getInstance().getPatientFlow(this));
                        intent.putExtra("recipeFlow", changeSubmitRecipeDetail.getRecipeFlow());
                        startActivity(intent);
                    } else {
                        final String submitRecipemessage = StringUtils.strSafe(changeSubmitEntity.getMessage());
                        if (StringUtils.isEmpty(submitRecipemessage)) {
                            // Unlike case 2, this plain-success path also broadcasts 65283 before
                            // reopening the recipe.
                            EventBusUtils.sendEvent(new BaseEvent<>(65283));
                            showShortToast("订单提交成功");
                            Intent intent = new Intent(OrderConfirmation2Activity.this, OrderConfirmation2Activity.class);
                            intent.putExtra("recipeflow", recipeFlow);
                            startActivity(intent);
                            finish();
                        } else {
                            // Both listeners do the same here: broadcast 65283, close the dialog
                            // and reopen the recipe in detail mode.
                            dialog = DialogManager.getInstance().showMessageDialog(OrderConfirmation2Activity.this, submitRecipemessage, getString(R.string.cancel), getString(R.string.ok), 2, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EventBusUtils.sendEvent(new BaseEvent<>(65283));
                                    DialogManager.getInstance().closeDialog(dialog);
                                    Intent intent = new Intent(OrderConfirmation2Activity.this, OrderConfirmation2Activity.class);
                                    intent.putExtra("recipeflow", recipeFlow);
                                    startActivity(intent);
                                    finish();

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EventBusUtils.sendEvent(new BaseEvent<>(65283));
                                    DialogManager.getInstance().closeDialog(dialog);
                                    Intent intent = new Intent(OrderConfirmation2Activity.this, OrderConfirmation2Activity.class);
                                    intent.putExtra("recipeflow", recipeFlow);
                                    startActivity(intent);
                                    finish();

                                }
                            });
                        }
                    }
                } else { //门店支付
                    // Store payment does not open the pay screen in this branch; it reuses the
                    // message handling of the paid online path.
                    final String submitRecipemessage2 = StringUtils.strSafe(changeSubmitEntity.getMessage());
                    if (StringUtils.isEmpty(submitRecipemessage2)) {
                        EventBusUtils.sendEvent(new BaseEvent<>(65283));
                        showShortToast("订单提交成功");
                        Intent intent = new Intent(OrderConfirmation2Activity.this, OrderConfirmation2Activity.class);
                        intent.putExtra("recipeflow", recipeFlow);
                        startActivity(intent);
                        finish();
                    } else {
                        dialog = DialogManager.getInstance().showMessageDialog(OrderConfirmation2Activity.this, submitRecipemessage2, getString(R.string.cancel), getString(R.string.ok), 2, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBusUtils.sendEvent(new BaseEvent<>(65283));
                                DialogManager.getInstance().closeDialog(dialog);
                                Intent intent = new Intent(OrderConfirmation2Activity.this, OrderConfirmation2Activity.class);
                                intent.putExtra("recipeflow", recipeFlow);
                                startActivity(intent);
                                finish();

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBusUtils.sendEvent(new BaseEvent<>(65283));
                                DialogManager.getInstance().closeDialog(dialog);
                                Intent intent = new Intent(OrderConfirmation2Activity.this, OrderConfirmation2Activity.class);
                                intent.putExtra("recipeflow", recipeFlow);
                                startActivity(intent);
                                finish();

                            }
                        });
                    }

                }
                break;


            // Recipe detail result, requested from initData in detail mode. It follows case 3 step
            // by step, so the same order holds: the update flags override the Finished locks, and
            // isPayShow decides the pay button last.
            case 4: //获取处方单详情
                RecipeDetail2Entity recipeDetailEntity = (RecipeDetail2Entity) t;
                RecipeDetail2Entity.RecipeDetailBean recipeDetailBean = recipeDetailEntity.getRecipeDetail();
                String payRemind = recipeDetailBean.getPayRemind();
                if (StringUtils.isNotEmpty(payRemind)) {
                    tvPayRemind.setVisibility(View.VISIBLE);
                    tvPayRemind.setText(payRemind);
                } else {
                    tvPayRemind.setVisibility(View.GONE);
                }

                tvDelyPrice.setText(StringUtils.strSafe(recipeDetailBean.getDelyPrice()) + "元");
                tvAllPrice.setText(StringUtils.strSafe(recipeDetailBean.getRecipePrice()) + "元");
                tvLastPrice.setText(StringUtils.strSafe(recipeDetailBean.getTotalPrice()) + "元");

                tvOrderIdNum.setText(StringUtils.strSafe(recipeDetailBean.getRecipeNo()));
                tvOrderCreateTime.setText(StringUtils.strSafe(recipeDetailBean.getRecipeDateTime()));
                recipeMedList = recipeDetailBean.getRecipeMedList(); //处方内药品
                List<ChangeOrderInfoEntity.PrivilegeInfosBean> privilegeInfosBeanList = recipeDetailBean.getPrivilegeInfos();
                if (!CollectionUtils.isEmpty(recipeMedList)) {
                    medicineInfoAdapter.setDataList(recipeMedList);
                }

                if (!CollectionUtils.isEmpty(privilegeInfosBeanList)) {
                    rlPrivilegelist.setVisibility(View.VISIBLE);
                    privilegeList2Adapter.setDataList(privilegeInfosBeanList);
                } else {
                    rlPrivilegelist.setVisibility(View.GONE);
                }


                String dStatus = recipeDetailBean.getStatusId();
                if ("Inited".equals(dStatus)) {
                    tvDealStatus.setText("已生成");
                } else if ("Finished".equals(dStatus)) {
                    tvDealStatus.setText("已完成");
                    rlMedicalPerson.setEnabled(false);
                    rlMrUpload.setEnabled(false);
                    rlPayWay.setEnabled(false);
                    rlReceivingWay.setEnabled(false);
                    llAddressWrap.setEnabled(false);
                    tvPayNow.setVisibility(View.GONE);
                } else {
                    tvDealStatus.setText("已取消");
                }

                recipeDetailBean.getDelyStatusId();
                String normalDeliverystatus2 = recipeDetailBean.getDelyStatusName();
                String nomralPayStatus = recipeDetailBean.getPayStatusId();


                String disableDeliver = recipeDetailEntity.getIsDelyUpdate();
                String disablePay = recipeDetailEntity.getIsPayUpdate();
                String disableAdress = recipeDetailEntity.getIsAdressUpdate();
                String disablePayButton = recipeDetailEntity.getIsPayShow();

                if ("N".equals(disableDeliver)) {
                    rlReceivingWay.setEnabled(false);
                } else {
                    rlReceivingWay.setEnabled(true);
                }

                if ("N".equals(disablePay)) {
                    rlPayWay.setEnabled(false);
                } else {
                    rlPayWay.setEnabled(true);
                }
                if ("N".equals(disableAdress)) {
                    llAddressWrap.setEnabled(false);
                } else {
                    llAddressWrap.setEnabled(true);
                }

                if ("Payed".equals(nomralPayStatus)) {
                    tvPayStatus.setText("已支付");
                } else {
                    tvPayStatus.setText("未支付");
                    tvPayNow.setVisibility(View.VISIBLE);
                }

                if ("N".equals(disablePayButton)) {
                    tvPayNow.setVisibility(View.GONE);
                } else {
                    tvPayNow.setVisibility(View.VISIBLE);
                }

                tvDeliveringStatus.setText(StringUtils.strSafe(normalDeliverystatus2));

                //刷新配送信息
                String delytype = recipeDetailBean.getDelyTypeId();
                String payType = recipeDetailBean.getPayTypeId();
                // Restores the server's receiving choice into strReceiveType, strPayType and the
                // two flows, so a later change or submit resends what the server holds until the
                // user edits it.
                if ("Self".equals(delytype)) { //自提
                    harvestFlow = "";
                    orgFlow = StringUtils.strSafe(recipeDetailBean.getDelyFlow());
                    String delyName = recipeDetailBean.getDelyName();
                    String delyAddress = recipeDetailBean.getDelyAddress();
                    String delyPhone = recipeDetailBean.getDelyPhone();
                    tvReceivingName.setText(StringUtils.strSafe(delyName) + "     " + StringUtils.strSafe(delyPhone));
                    tvReceivingAddress.setText(StringUtils.strSafe(delyAddress));
                    strReceiveType = "自提";
                    tvReceivingWay.setText(strReceiveType);
                    if ("Online".equals(payType)) {//在线支付
                        strPayType = "在线支付";
                        tvPayWay.setText(strPayType);
                    } else { //门店支付
                        strPayType = "门店支付";
                        tvPayWay.setText(strPayType);
                    }
                    tvReceivingTitle.setText("提货药店"); //自提是药店收获地址
                } else { //配送
                    orgFlow = "";
                    harvestFlow = StringUtils.strSafe(recipeDetailBean.getHarvestFlow());
                    String harvestName = recipeDetailBean.getHarvestName();
                    String harvestPhone = recipeDetailBean.getHarvestPhone();
                    String harvestAddress = StringUtils.strSafe(recipeDetailBean.getHarvestAddress());
                    String provName = StringUtils.strSafe(recipeDetailBean.getHarvestProvName());
                    String cityName = StringUtils.strSafe(recipeDetailBean.getHarvestCityName());
                    String distName = StringUtils.strSafe(recipeDetailBean.getHarvestDistName());
                    tvReceivingAddress.setText(provName + cityName + distName + harvestAddress);
                    tvReceivingName.setText(StringUtils.strSafe(harvestName) + "     " + StringUtils.strSafe(harvestPhone));
                    strReceiveType = "配送";
                    if ("Online".equals(payType)) {//在线支付
                        strPayType = "在线支付";
                        tvPayWay.setText(strPayType);
                    } else {
                        strPayType = "门店支付";
                        tvPayWay.setText(strPayType);
                    }
                    tvReceivingWay.setText(strReceiveType);
                    tvReceivingTitle.setText("收货地址");
                }

                // Same pay-button rule as case 3: the pay-now text appears only for an online,
                // unpaid recipe in detail mode.
                if ("Online".equals(payType)) {//在线支付
                    //处方未支付 在线支付
                    if (StringUtils.isNotEmpty(recipeFlowformOrderList) && !"Payed".equals(nomralPayStatus)) {

                        strPayType = "在线支付";
                        SpannableStringBuilder priceSpan = SpanStringUtils.getBuilder("")
                                .append(mContext, "立即支付")
                                .append(mContext, StringUtils.strSafeTip(String.valueOf(recipeDetailBean.getTotalPrice())))
                                .setForegroundColor(ResourceUtils.getColor(mContext, R.color.red_color))
                                .append(mContext, "元")
                                .create(mContext);
                        tvPayNow.setText(priceSpan);
                    } else {
                        tvPayNow.setText("提交订单");
                    }
                } else {
                    tvPayNow.setText("提交订单");
                }
                break;

        }
    }

    /**
     * Unsubscribes the order presenter after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOrderConfirmationPresenter != null) {
            mOrderConfirmationPresenter.unsubscribe();
        }
    }

    /**
     * Maps the label to the server id: 配送 gives Dely, 自提 gives Self, and any other value, null
     * included, falls back to Dely.
     */
    public String getDelyTypeId(String receiveType) {
        if ("配送".equals(receiveType)) {
            return "Dely";
        } else if ("自提".equals(receiveType)) {
            return "Self";
        }
        return "Dely";
    }

    /**
     * Maps the payment label: 在线支付 gives Online, 门店支付 gives Spot, and any other value, null
     * included, falls back to Online.
     */
    public String getPayTypeId(String payType) {
        if ("在线支付".equals(payType)) {
            return "Online";
        } else if ("门店支付".equals(payType)) {
            return "Spot";
        }
        return "Online";
    }


    /**
     * View for PatientPresenter, kept apart from this activity so its result types are not mixed
     * with the order tags in getDataSuccess; type 0 stores the list and opens the picker, and
     * other types are ignored.
     */
    private PatientContract.View patientInfoView = new PatientContract.View() {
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
        public <T> void getDataSuccess(T t, int resultType) {
            switch (resultType) {
                case 0:
                    patientList = (List<PatientLink>) t;
                    showPatientSelectDialog();
                    break;

            }
        }
    };


    /**
     * Builds the patient picker: a self row tagged -1, then one row per patient tagged with its
     * list index. Row clicks only move tempPatient, and OK copies it into linkPatient and the
     * label. The row whose flow matches linkPatient starts checked and gets focus; with no linked
     * patient, the self row starts checked.
     */
    private void showPatientSelectDialog() {
        hideSoftKeyboard();
        tempPatient = linkPatient;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.select_patient, null);
        dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)
                .create();
        RadioGroup selectPatientRg = (RadioGroup) view.findViewById(R.id.select_patient_rg);
        //自己项
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.patient_select_layout, null);
        String title = getString(R.string.patient_self);
        RadioButton patientTitleRb = (RadioButton) layout.findViewById(R.id.patient_title_rb);
        // Tag -1 marks self; its click sets tempPatient to null instead of reading a list index.
        patientTitleRb.setTag(-1);
        patientTitleRb.setText(title);
        patientTitleRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton radio = (RadioButton) v;
                //让所有单选按钮不被选中
                for (int j = 0; j < selectPatientRadioList.size(); j++) {
                    RadioButton rd = selectPatientRadioList.get(j);
                    rd.setChecked(false);
                    Drawable drawable = getResources().getDrawable(R.mipmap.btn_agree);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    rd.setCompoundDrawables(drawable, null, null, null);
                }

                radio.setChecked(true);
                Drawable drawable = getResources().getDrawable(R.mipmap.btn_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                radio.setCompoundDrawables(drawable, null, null, null);
                //确认按钮时才更新
                tempPatient = null;


            }
        });
        if (linkPatient == null) {
            patientTitleRb.setChecked(true);
            Drawable drawable = getResources().getDrawable(R.mipmap.btn_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            patientTitleRb.setCompoundDrawables(drawable, null, null, null);
        }
        // The self row joins the same list, so a click on any patient row unchecks it too.
        selectPatientRadioList.add(patientTitleRb);
        selectPatientRg.addView(layout);

        RadioButton tempRb = null;
        // Example: with two patients the rows get tags 0 and 1, and a click on the second sets
        // tempPatient to patientList.get(1).
        for (int i = 0; i < patientList.size(); i++) {

            LinearLayout patientLayout = (LinearLayout) inflater.inflate(R.layout.patient_select_layout, null);
            final PatientLink patient = patientList.get(i);
            String name = patient.getName();
            String age = patient.getAge();
            String sexName = patient.getSexName();
            title = name + "/" + sexName + "/" + age + "岁";
            final RadioButton patientRb = (RadioButton) patientLayout.findViewById(R.id.patient_title_rb);
            patientRb.setTag(i);
            patientRb.setText(title);
            patientRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RadioButton radio = (RadioButton) v;
                    //让所有单选按钮不被选中
                    for (int j = 0; j < selectPatientRadioList.size(); j++) {
                        RadioButton rd = selectPatientRadioList.get(j);
                        rd.setChecked(false);
                        Drawable drawable = getResources().getDrawable(R.mipmap.btn_agree);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        rd.setCompoundDrawables(drawable, null, null, null);
                    }

                    radio.setChecked(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.btn_select);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    radio.setCompoundDrawables(drawable, null, null, null);
                    //确认按钮时才更新
                    int index = Integer.parseInt(radio.getTag().toString());
                    tempPatient = patientList.get(index);
                }
            });

            //如果选中的和就诊人相等
            if (linkPatient != null && patient.getPatientLinkFlow().equals(linkPatient.getPatientLinkFlow())) {
                tempRb = patientRb;
                patientRb.setChecked(true);
                Drawable drawable = getResources().getDrawable(R.mipmap.btn_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                patientRb.setCompoundDrawables(drawable, null, null, null);
            }
            selectPatientRadioList.add(patientRb);
            selectPatientRg.addView(patientLayout);
        }
        if (tempRb != null) {
            tempRb.setFocusable(true);
            tempRb.setFocusableInTouchMode(true);
            tempRb.requestFocus();
            tempRb.requestFocusFromTouch();
        }
        // Adding a patient closes the picker and opens LinkPatientActivity for request 296; the
        // saved patient comes back as result 304, directly or through event 65289.
        TextView addLinkPatientTv = (TextView) view.findViewById(R.id.add_link_patient_tv);
        addLinkPatientTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                Intent intent = new Intent(OrderConfirmation2Activity.this, LinkPatientActivity.class);
                intent.putExtra("jumpFlag", LinkPatientActivity.JUMP_FLAG_ADD);
                startActivityForResult(intent, 296);
            }
        });
        ImageView closeDialogIv = (ImageView) view.findViewById(R.id.close_dialog_iv);
        closeDialogIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });

        Button okButton = (Button) view.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is by object reference, not by flow, so picking the same patient
                // from a freshly loaded list still gives a different object and clears the record
                // choice.
                if (tempPatient != linkPatient) { //两次选择的不是同一个联系人时清空已选择的处方
                    selectedMr = null;
                    tempMr = null;
                    tvMrUpload.setText("");
                }
                // A null tempPatient means self, and the label then shows R.string.patient_self.
                // That label is non-empty, so the "choose a patient first" checks pass for self
                // too. tempPatient starts as linkPatient when the picker opens, so confirming
                // without a click keeps the current patient.
                linkPatient = tempPatient;
                if (linkPatient != null) {
                    String name = linkPatient.getName();
                    String age = linkPatient.getAge();
                    String sexName = linkPatient.getSexName();
                    String title = name + "/" + sexName + "/" + age + "岁";
                    tvMedicalPerson.setText(title);
                } else {
                    tvMedicalPerson.setText(getString(R.string.patient_self));
                }
                dialogPlus.dismiss();
            }
        });

        dialogPlus.show();
    }

    /**
     * View for PersonalInfoPresenter; type 6 takes the record list from the PatientInfoEntity and
     * opens the record picker. In this class the query is sent only by the delayed refresh in
     * onActivityResult.
     */
    private PersonalInfoContract.View uploadPrescrionView = new PersonalInfoContract.View() {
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
        public <T> void getDataSuccess(T t, int resultType) {
            switch (resultType) {
                case 6:
                    PatientInfoEntity patientInfoEntity = (PatientInfoEntity) t;
                    mrList = patientInfoEntity.getMrList();
                    showMrSelectDialog();
                    break;
            }
        }
    };

    /**
     * Builds the record picker: one row per record, showing the diagnosis and, when present, the
     * hospital in full-width brackets. Row clicks only move tempMr, and OK copies it into
     * selectedMr, the label and offlineMrFlow. The row whose flow matches selectedMr starts
     * checked and gets focus.
     */
    private void showMrSelectDialog() {
        hideSoftKeyboard();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.select_mr, null);
        dialogPlus2 = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)
                .create();
        RadioGroup selectMrRg = (RadioGroup) view.findViewById(R.id.select_mr_rg);

        RadioButton tempRb = null;
        for (int i = 0; i < mrList.size(); i++) {
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.mr_select_layout, null);
            final Mr mrInfo = mrList.get(i);
            String diagnosis = mrInfo.getDiagnosis();
            String hospital = mrInfo.getTrHosName();
            String title = diagnosis;
            if (hospital != null && !hospital.isEmpty()) {
                title = title + "（" + hospital + "）";
            }
            final RadioButton mrTitleRb = (RadioButton) layout.findViewById(R.id.mr_title_rb);
            mrTitleRb.setTag(i);
            mrTitleRb.setText(title);
            mrTitleRb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RadioButton radio = (RadioButton) v;
                    //让所有单选按钮不被选中
                    for (int j = 0; j < selectMrRadioList.size(); j++) {
                        RadioButton rd = selectMrRadioList.get(j);
                        rd.setChecked(false);
                        Drawable drawable = getResources().getDrawable(R.mipmap.btn_agree);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        rd.setCompoundDrawables(drawable, null, null, null);
                    }

                    radio.setChecked(true);
                    Drawable drawable = getResources().getDrawable(R.mipmap.btn_select);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    radio.setCompoundDrawables(drawable, null, null, null);
                    //确认按钮时才更新
                    int index = Integer.parseInt(radio.getTag().toString());
                    tempMr = mrList.get(index);
                }
            });

            // The info icon closes the picker and opens the record: audited records open in
            // UploadMrDetailActivity with no result expected, and others open in UpLoadMrActivity
            // for request 292, whose RESULT_OK return triggers the delayed list refresh.
            ImageView mrInfoIv = (ImageView) layout.findViewById(R.id.mr_info_iv);
            mrInfoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogPlus2.dismiss();
                    mrInfo.getMrFlow();
                    String statusId = mrInfo.getAuditStatusId();
                    if ("Audited".equals(statusId)) {
                        Intent intent = new Intent(OrderConfirmation2Activity.this, UploadMrDetailActivity.class);
                        intent.putExtra("mrItem", mrInfo);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(OrderConfirmation2Activity.this, UpLoadMrActivity.class);
                        intent.putExtra("mrItem", mrInfo);
                        intent.putExtra("editPatient", false);
                        startActivityForResult(intent, 292);
                    }
                }
            });

            //如果与已选择的处方相同
            if (selectedMr != null && mrInfo.getMrFlow().equals(selectedMr.getMrFlow())) {
                tempRb = mrTitleRb;
                mrTitleRb.setChecked(true);
                Drawable drawable = getResources().getDrawable(R.mipmap.btn_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mrTitleRb.setCompoundDrawables(drawable, null, null, null);
            }
            selectMrRadioList.add(mrTitleRb);
            selectMrRg.addView(layout);
        }
        if (tempRb != null) {
            tempRb.setFocusable(true);
            tempRb.setFocusableInTouchMode(true);
            tempRb.requestFocus();
            tempRb.requestFocusFromTouch();
        }
        TextView addMrTv = (TextView) view.findViewById(R.id.add_mr_tv);
        // Adding a record closes the picker and opens UpLoadMrActivity with the linked patient,
        // when there is one, for request 296; the saved record comes back as result 305 through
        // event 65298.
        addMrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus2.dismiss();
                Intent intent = new Intent(OrderConfirmation2Activity.this, UpLoadMrActivity.class);
                if (linkPatient != null) {
                    intent.putExtra("patientLinkFlow", linkPatient.getPatientLinkFlow());
                    intent.putExtra("patientLinkName", linkPatient.getName());
                }
                intent.putExtra("editPatient", false);
                startActivityForResult(intent, 296);
            }
        });
        ImageView closeDialogIv = (ImageView) view.findViewById(R.id.close_dialog_iv);
        closeDialogIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus2.dismiss();
            }
        });

        Button okButton = (Button) view.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no row was clicked and tempMr is null, selectedMr becomes null while the
                // label and offlineMrFlow keep their earlier values.
                selectedMr = tempMr;
                if (selectedMr != null) {
                    String diagnosis = selectedMr.getDiagnosis();
                    String hospital = selectedMr.getTrHosName();
                    String title = diagnosis;
                    if (hospital != null && !hospital.isEmpty()) {
                        title = title + "（" + hospital + "）";
                    }
                    tvMrUpload.setText(title);
                    offlineMrFlow = selectedMr.getMrFlow();
                }
                dialogPlus2.dismiss();
            }
        });

        dialogPlus2.show();
    }





}
