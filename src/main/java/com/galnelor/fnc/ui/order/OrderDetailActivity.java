/*
 * Builds and shows a medicine order screen that either confirms a new order or displays an
 * existing one, driven by an MVP presenter. The "dest" extra goes to the presenter's initPage, and
 * the contract callbacks initOrder, initOrderAndPat and initOrderDetail set up the screen for each
 * mode. Each order response lands in getOrderInfoSucess, which copies it into many mutable fields
 * (delivery, payment, invoice, credits, decoction) and onto the bound views. User actions update
 * those same fields: the pickers, the invoice and credits bottom dialogs, and event-bus results
 * from the address, patient and prescription screens. Several of these actions at once send an
 * orderChange built from the current field values. submitOrder finally copies the fields into a
 * single SubmitOrderParam and hands it to the presenter.
 */
package com.galnelor.fnc.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.OrderMedicineDataAdapter;
import com.galnelor.fnc.adpter.OrderPrivilegeDataAdapter;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.OrderEvent;
import com.galnelor.fnc.entity.event.PayResultEvent;
import com.galnelor.fnc.entity.event.SelectAddressEvent;
import com.galnelor.fnc.entity.event.UploadMrEvent;
import com.galnelor.fnc.entity.request.CancelOrderParam;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.request.ChangeOrderParam;
import com.galnelor.fnc.entity.request.CommitOrderParam;
import com.galnelor.fnc.entity.request.ConfirmHarvestParam;
import com.galnelor.fnc.entity.request.SubmitOrderParam;
import com.galnelor.fnc.entity.request.SubmitOrderRespEntity;
import com.galnelor.fnc.entity.response.DeliveryAddr;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.Goods;
import com.galnelor.fnc.entity.response.GoodsEntity;
import com.galnelor.fnc.entity.response.MedicineShop;
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.entity.response.Order;
import com.galnelor.fnc.entity.response.OrderDetailRespEntity;
import com.galnelor.fnc.entity.response.OrderGoods;
import com.galnelor.fnc.entity.response.OrderReviewInfoRespEntity;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.entity.response.PrivilegeInfo;
import com.galnelor.fnc.entity.response.RecipeMedicine;
import com.galnelor.fnc.interfaces.contract.OrderDetailContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.OrderDetailPresenter;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.ui.fragment.AgainBuyConfirmFragment;
import com.galnelor.fnc.ui.fragment.EvaluateDialogFragment;
import com.galnelor.fnc.ui.fragment.PatientSelectDialogFragment;
import com.galnelor.fnc.ui.my.ReceiverAddressListActivity;
import com.galnelor.fnc.ui.my.UpLoadMrActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DictUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.AmountMoneyView;
import com.galnelor.fnc.widget.BottomDialog;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the retry listener of the state layout, so a tap on its error page reloads the
 * order through refreshOrder.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailContract.Presenter>
        implements OrderDetailContract.View, StateLinearLayout.onErrorRefreshListener {

    @BindView(R.id.ll_wrap_order_status)
    LinearLayout llWrapOrderStatus;
    @BindView(R.id.tv_receiving_name)
    TextView tvReceivingName;
    @BindView(R.id.tv_receiving_mobile)
    TextView tvReceivingMobile;
    @BindView(R.id.tv_receiving_address)
    TextView tvReceivingAddress;
    @BindView(R.id.ll_wrap_receiving)
    LinearLayout llWrapReceiving;
    @BindView(R.id.tv_takeaddress_name)
    TextView tvTakeaddressName;
    @BindView(R.id.tv_takeaddress_mobile)
    TextView tvTakeaddressMobile;
    @BindView(R.id.tv_takeaddress)
    TextView tvTakeaddress;
    @BindView(R.id.ll_wrap_takeaddress)
    LinearLayout llWrapTakeaddress;
    @BindView(R.id.tv_dely_type_value)
    TextView tvDelyTypeValue;
    @BindView(R.id.tv_pay_type_value)
    TextView tvPayTypeValue;
    @BindView(R.id.ll_wrap_address)
    LinearLayout llWrapAddress;

    @BindView(R.id.iv_needInvoice)
    ImageView ivNeedInvoice;
    @BindView(R.id.tv_dely_price)
    TextView tvDelyPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_actualprice)
    TextView tvActualprice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;

    @BindView(R.id.rl_medical_person)
    RelativeLayout rlMedicalPerson;
    @BindView(R.id.tv_medical_person_value)
    TextView tvMedicalPersonValue;
    @BindView(R.id.rl_mr_upload)
    RelativeLayout rlMrUpload;
    @BindView(R.id.tv_mr_upload_value)
    TextView tvMrUploadValue;
    @BindView(R.id.rv_med_list)
    RecyclerView rvMedList;
    @BindView(R.id.rl_decoct_fee)
    RelativeLayout rlDecoctFee;
    @BindView(R.id.rl_dely_type)
    RelativeLayout rlDelyType;
    @BindView(R.id.rl_pay_type)
    RelativeLayout rlPayType;

    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.rv_privilege)
    RecyclerView rvPrivilege;
    @BindView(R.id.tv_invoice_name)
    TextView tvInvoiceName;
    @BindView(R.id.tv_invoice_no)
    TextView tvInvoiceNo;
    @BindView(R.id.tv_invoice_value)
    TextView tvInvoiceValue;
    @BindView(R.id.ll_wrap_invoice)
    LinearLayout llWrapInvoice;
    @BindView(R.id.tv_remid)
    TextView tvRemid;
    @BindView(R.id.tv_buyagain)
    TextView tvBuyAgain;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_bottom_btn)
    RelativeLayout rlBottomBtn;
    /**
     * Container whose loading, empty, error, no-network and success states are switched by the
     * show*Page contract callbacks below.
     */
    @BindView(R.id.sll)
    StateLinearLayout sll;
    @BindView(R.id.tv_actualprice_bottom)
    TextView tvActualpriceBottom;
    /**
     * These widget fields belong to the invoice bottom dialog, not the activity layout;
     * showSelectInvoiceDialog inflates a new view on every call and reassigns them, so they always
     * point at the most recently opened dialog.
     */
    private Switch aSwitch;
    private TextView tvInvoiceType;
    private TextView tvTip;
    /**
     * Delivery types from the latest response, created empty in initData and refilled by
     * getOrderInfoSucess. The delivery picker's selected index is used directly on this list, so
     * its order must match the Dict list built from it.
     */
    private List<OrderDetailRespEntity.DelyTypes> mDelyTypeLists;
    /**
     * Pay types of the currently relevant delivery type. getOrderInfoSucess fills it only while it
     * is empty, and picking a delivery type replaces it when that type offers any.
     */
    private List<OrderDetailRespEntity.DelyTypes.PayTypesBean> mPayTypesLists;
    private List<Dict> mDictLists;
    /**
     * Scratch list shared by both pickers; it is cleared and rebuilt before each
     * showBottomTypeDialog call so that picker positions line up with the source list.
     */
    private List<Dict> noticeViews;
    private List<RadioButton> selectDeptRadioList;
    private List<RadioButton> selectMrRadioList;
    private int selectedIndex;
    /**
     * Patient id from AccountManager, set in initData and sent with every presenter request.
     */
    private String mPatientFlow;
    private String mRegisterFlow;
    /**
     * Mode string taken from the "dest" extra; the code compares it with "orderAndPat", "detail",
     * "orderSelf" and "orderInquiry".
     */
    private String mDest;
    /**
     * Read from the "orderFlow" extra, which both launchers fill with their patLinkFlow argument;
     * getSubmitOrderSucess replaces it with the new order's flow.
     */
    private String mOrderFlow;
    private String strOrderTypeId;
    /**
     * Goods handed over by launch(); when none were passed, getOrderInfoSucess builds it from the
     * response goods so later requests still carry a goods list.
     */
    private List<GoodsEntity> mGoodsLists;
    private List<RecipeMedicine> mRecipeMedicinsLists;
    private List<OrderGoods> mGoods;
    private List<ChangeOrderInfoRequestParams.MedItemsBean> mMedItemsLists;
    /**
     * One instance is created in initData and reused for every submission; submitOrder overwrites
     * its fields from the screen state each time.
     */
    private SubmitOrderParam mSubmitOrderparam;
    /**
     * Id of a prescription uploaded offline; stays empty until an upload event arrives and is
     * cleared again when the patient changes.
     */
    private String offlineMrFlow = "";
    private EditText etInvoiceName;
    private EditText etInvoiceNo;
    private LinearLayout llInvoiceNo;
    private LinearLayout llWrap;
    private ImageButton ibtnQuery;
    private RadioButton rbtnCompany;
    private RadioButton rbtnPerson;
    private RadioGroup rg;
    /**
     * "Y" or "N"; decides whether submitOrder adds invoice fields and whether the invoice summary
     * block is shown.
     */
    private String strNeedInvoice;
    private String strInvoiceModFlag;
    private String strInvoiceTypeId;
    private String strInvoiceTypeName;
    private String strInvoiceTitleTypeName;
    private String strInvoiceTitle;
    private String strRemind;
    private String strInvoiceDuty;
    private String strDelyTypeId;
    private String strPayTypeId;
    private PatientLink mPatientLinkInfo;
    private Mr selectedMr;
    private String strlinkFlow;
    private List<OrderDetailRespEntity.InvoiceTitleTypesBean> mInvoiceTitleTypes;
    private String strCreditsUseFlag;
    private int intCreditsMoney;
    private int intConsumeCreditsPoint;
    private int intEarnCreditsPoint;
    private int intPatientCredits;
    private int intMaxCreditsMoney;
    private int intRatio;
    private String strActualPrice;
    private String strRecipePatName;
    /**
     * Pickup-shop id for self pickup; the address events keep it and strHarvestFlow mutually
     * exclusive by clearing one when the other is set.
     */
    private String strDelyDrugFlow = "";
    private String strHarvestFlow = "";
    /**
     * Separate from mDest: filled from the response's dest when non-empty, and used only to choose
     * the buy-again path ("order" or "visit").
     */
    private String strDest;
    private String strOrderFlow;
    /**
     * Whether decoction is offered; taken from the first response only, because getOrderInfoSucess
     * assigns it only while it is empty.
     */
    private String mDecoctFlag;
    /**
     * Whether decoction is wanted ("Y"/"N"); overwritten by every response and by the checkbox,
     * and sent with orderChange and submitOrder.
     */
    private String mIsNeedDecoct;
    private OrderMedicineDataAdapter mMedicineAdapter;
    private OrderPrivilegeDataAdapter mPrivilegeAdapter;
    /**
     * Starts as "Private" and falls back to it whenever a response leaves it empty; the invoice
     * dialog switches it between "Private" and "Company".
     */
    private String strInvoiceTitleTypeId = "Private";
    private String strCancelDialogTitle = "";
    /**
     * When "Y", the submit button first shows a notice dialog and submits only after the user
     * agrees.
     */
    private String mShouldShowNotifAlert;
    private String mOrderNotifContent;
    private Dialog receivingDialog;
    private Mr tempMr;
    /**
     * Keeps the evaluation dialog to at most one showing per activity instance, even though
     * getOrderInfoSucess runs on every reload.
     */
    private boolean isFirstEnter = true;
    private OrderDetailRespEntity.NotifAlertInfo mNotifAlertInfo;


    @BindView(R.id.tv_get_credits)
    TextView tvGetCredits;
    @BindView(R.id.tv_credits_price)
    TextView tvCreditsPrice;
    @BindView(R.id.tv_credits_modify)
    TextView tvCreditsModify;
    @BindView(R.id.ll_wrap_btn)
    LinearLayout llWrapBtn;

    @BindView(R.id.ll_wrap_orderinfo)
    LinearLayout llWrapOrderinfo;
    @BindView(R.id.tv_credits_lable)
    TextView tvCreditsLable;
    @BindView(R.id.decoct_cb)
    CheckBox cbDecoct;
    @BindView(R.id.tv_dely_title)
    TextView tvDelyTitle;
    @BindView(R.id.tv_decoct_pack_fee)
    TextView tvDecoctPackPrice;
    @BindView(R.id.tv_decoct_price)
    TextView tvDecoctPrice;
    @BindView(R.id.tv_decoct_fee_title)
    TextView tvDecoctFeeTitle;

    /**
     * Puts the prescription medicines under "recipes" and leaves "goods" unset, so initData reads
     * a null goods list for this entry. The cast to Serializable throws ClassCastException at
     * runtime if the list implementation is not serializable.
     */
    public static void launchWithRecipeMedicine(Context context, String dest, String patLinkFlow, String registerFlow, List<RecipeMedicine> recipes) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dest", dest);
        // The patient-link argument is stored under the "orderFlow" key, which initData reads into
        // mOrderFlow.
        bundle.putString("orderFlow", patLinkFlow);
        bundle.putString("registerFlow", registerFlow);
        bundle.putSerializable("recipes", (Serializable) recipes);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same extras as launchWithRecipeMedicine, but carries the goods list under "goods", so the
     * recipes list read in initData is null on this path.
     */
    public static void launch(Context context, String dest, String patLinkFlow, String registerFlow, List<GoodsEntity> list) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dest", dest);
        bundle.putString("orderFlow", patLinkFlow);
        bundle.putString("registerFlow", registerFlow);
        bundle.putSerializable("goods", (Serializable) list);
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
        switch (event.getCode()) {
            case 65298: //上传处方
                // A prescription was uploaded. The label reads diagnosis plus hospital in
                // full-width brackets, for example diagnosis "D" and hospital "H" give "D（H）", or
                // the diagnosis alone when the hospital name is empty.
                UploadMrEvent response = (UploadMrEvent) event.getData();
                offlineMrFlow = response.getOfflineMrFlow();
                String hospitalName = response.getHosName();
                String diag = response.getDiagnosis();
                String tvMrValue = StringUtils.isNotEmpty(hospitalName) ? diag + "（" + hospitalName + "）"
                        : diag;
                tvMrUploadValue.setText(tvMrValue);

                // A fresh Mr is built from the event rather than looked up, so selectedMr always
                // mirrors the last upload.
                selectedMr = new Mr();
                selectedMr.setMrFlow(offlineMrFlow);
                selectedMr.setTrHosName(hospitalName);
                selectedMr.setDiagnosis(diag);
                break;
            case 65289://重新选择就诊人
                // A patient was reselected; a null payload is ignored. The previous prescription
                // belonged to the old patient, so the selected Mr, the temporary Mr, the offline
                // flow and the prescription label are all cleared, and the submit check will again
                // ask for an upload.
                mPatientLinkInfo = (PatientLink) event.getData();
                if (mPatientLinkInfo != null) {
                    selectedMr = null;
                    tempMr = null;
                    offlineMrFlow = "";
                    strlinkFlow = mPatientLinkInfo.getPatientLinkFlow();
                    tvMrUploadValue.setText("");
                    String sex = StringUtils.strSafe(mPatientLinkInfo.getSexName());
                    String name = StringUtils.strSafe(mPatientLinkInfo.getName());
                    String age = StringUtils.strSafe(mPatientLinkInfo.getAge());
                    // Shown as name/sex/age plus the age unit; for example a 30-year-old shows
                    // "name/sex/30岁".
                    String content = name + "/" + sex + "/" + age + "岁";
                    tvMedicalPersonValue.setText(content);
                }
                break;

            case 65312://支付结果
                // Only result 1 reloads the page through initPage; any other result leaves the
                // screen unchanged.
                int eventResult = ((PayResultEvent) event.getData()).getResult();
                if (1 == eventResult) {
                    mPresenter.initPage(mDest);
                }
                break;

            case 65305://选择地址
                SelectAddressEvent bean = (SelectAddressEvent) event.getData();
                // Type 1 carries a delivery address and type 2 a pickup shop; any other type is
                // ignored.
                int type = bean.getType();
                switch (type) {
                    case 1://配送
                        DeliveryAddr backDeliveryAddr = bean.getDeliveryAddr();
                        // Choosing a delivery address drops any pickup shop, both its id and its
                        // three labels, because submitOrder sends both ids and only one may be
                        // set.
                        strDelyDrugFlow = "";
                        tvTakeaddress.setText("");
                        tvTakeaddressMobile.setText("");
                        tvTakeaddressName.setText("");
                        strHarvestFlow = backDeliveryAddr.getHarvestFlow();
                        String name = StringUtils.strSafe(backDeliveryAddr.getHarvestName());
                        tvReceivingName.setText(name);
                        String mobilePhone = StringUtils.strSafe(backDeliveryAddr.getMobilePhone());
                        if (StringUtils.isNotEmpty(backDeliveryAddr.getMobilePhone())) {
                            tvReceivingMobile.setText(mobilePhone);
                        } else {
                            tvReceivingMobile.setHint("");
                        }
                        StringBuilder sbAddress = new StringBuilder();
                        String provinceName = StringUtils.strSafe(backDeliveryAddr.getProvinceName());
                        String cityName = StringUtils.strSafe(backDeliveryAddr.getCityName());
                        String districtName = StringUtils.strSafe(backDeliveryAddr.getDistrictName());
                        String detailedeAddress = StringUtils.strSafe(backDeliveryAddr.getDetailedAddress());
                        // The parts are joined with no separator; for example province "P", city
                        // "C", district "D" and detail "X" display as "PCDX".
                        sbAddress.append(provinceName).append(cityName).append(districtName).append(detailedeAddress);
                        tvReceivingAddress.setText(sbAddress);
                        break;
                    case 2://自提
                        MedicineShop medicineShop = bean.getMedicineShop();
                        // The mirror of the delivery case: a pickup shop clears the harvest
                        // address id and its labels.
                        strHarvestFlow = "";
                        tvReceivingName.setText("");
                        tvReceivingMobile.setText("");
                        tvReceivingAddress.setText("");
                        strDelyDrugFlow = medicineShop.getOrgFlow();
                        String medicineShopName = StringUtils.strSafe(medicineShop.getOrgName());
                        tvTakeaddressName.setText(medicineShopName);
                        if (StringUtils.isNotEmpty(medicineShop.getOrgPhone())) {
                            tvTakeaddressMobile.setText(StringUtils.strSafe(medicineShop.getOrgPhone()));
                        } else {
                            tvTakeaddressMobile.setHint("");
                        }
                        String orgAddress = StringUtils.strSafe(medicineShop.getOrgAddress());
                        tvTakeaddress.setText(orgAddress);

                        // Repricing is requested only once a pickup order is complete, meaning
                        // delivery type Self, a pay type and a shop are all known; this is the
                        // same condition the picker uses for Self.
                        if (TextUtils.equals(strDelyTypeId, "Self") && StringUtils.isNotEmpty(strPayTypeId)
                                && StringUtils.isNotEmpty(strDelyDrugFlow)) {
                            mPresenter.orderChange(new ChangeOrderParam(mRegisterFlow, mRecipeMedicinsLists, mPatientFlow, strHarvestFlow, strDelyDrugFlow, strDelyTypeId, strPayTypeId, strCreditsUseFlag, String.valueOf(intCreditsMoney), mGoodsLists, mIsNeedDecoct));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void getOrderInfoSucess(OrderDetailRespEntity orderDetailRespEntity) {
        strRemind = StringUtils.strSafe(orderDetailRespEntity.getRemind());
        String showStatus = StringUtils.strSafe(orderDetailRespEntity.getShowStatus());
        List<OrderDetailRespEntity.DelyTypes> delyTypeLists = orderDetailRespEntity.getDelyTypes();
        if (!CollectionUtils.isEmpty(delyTypeLists)) {
            // mDelyTypeLists must already exist (initData creates it); it is emptied and refilled
            // only when the response has delivery types.
            if (!CollectionUtils.isEmpty(mDelyTypeLists)) {
                mDelyTypeLists.clear();
            }
            mDelyTypeLists.addAll(delyTypeLists);
            // Takes the pay types of the first delivery type that has any, and only if none are
            // held yet; once set, later responses do not replace this list here.
            for (OrderDetailRespEntity.DelyTypes bean : mDelyTypeLists) {
                if (CollectionUtils.isEmpty(mPayTypesLists)) {
                    mPayTypesLists = bean.getPayTypes();
                }
            }
        }

        if (!CollectionUtils.isEmpty(orderDetailRespEntity.getInvoiceTitleTypes())) {//发票抬头类型
            mInvoiceTitleTypes = orderDetailRespEntity.getInvoiceTitleTypes();
        }

        String showCancelButton = StringUtils.strSafe(orderDetailRespEntity.getShowCancelButton());
        String showConfirmButton = StringUtils.strSafe(orderDetailRespEntity.getShowConfirmButton());
        String showPayButton = StringUtils.strSafe(orderDetailRespEntity.getShowPayButton());
        String needEval = StringUtils.strSafe(orderDetailRespEntity.getNeedEval());
        // The buy-again target keeps its last non-empty value if a response omits dest.
        if (StringUtils.isNotEmpty(orderDetailRespEntity.getDest())) {
            strDest = orderDetailRespEntity.getDest();
        }
        String showBuyAgainButton = StringUtils.strSafe(orderDetailRespEntity.getShowBuyAgain());
        // Visibility flags follow one rule: exactly "Y" shows the view, and anything else,
        // including a missing value, hides it.
        if (TextUtils.equals(showBuyAgainButton, "Y")) {
            tvBuyAgain.setVisibility(View.VISIBLE);
        } else {
            tvBuyAgain.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(orderDetailRespEntity.getInvoiceModFlag())) {
            strInvoiceModFlag = orderDetailRespEntity.getInvoiceModFlag();
        }
        String creditsEditFlag = StringUtils.strSafe(orderDetailRespEntity.getCreditsEditFlag());
        if (TextUtils.equals(creditsEditFlag, "Y")) {
            tvCreditsModify.setVisibility(View.VISIBLE);
        } else {
            tvCreditsModify.setVisibility(View.GONE);
        }

        if (orderDetailRespEntity.getOrder() != null) {
            Order order = orderDetailRespEntity.getOrder();
            // The register flow from the launch extras is kept unless the order carries its own.
            if (StringUtils.isNotEmpty(order.getRegisterFlow())) {
                mRegisterFlow = StringUtils.strSafe(order.getRegisterFlow());
            }
            strOrderNo = StringUtils.strSafe(order.getOrderNo());
            strOrderFlow = StringUtils.strSafe(order.getOrderFlow());
            strOrderTypeId = StringUtils.strSafe(order.getOrderTypeId());


            String orderDate = StringUtils.strSafe(order.getOrderDatetime());
            String orderPrice = StringUtils.strSafe(order.getOrderPrice());

            // mDecoctFlag is fixed by the first response, while mIsNeedDecoct below follows every
            // response.
            if (StringUtils.isEmpty(mDecoctFlag))
                mDecoctFlag = order.getDecoctFlag();

            mIsNeedDecoct = order.getDecoctFlag();
            // The decoction row appears only when decoction is offered; without it the delivery
            // title also loses its drawable, matching the tv_dely_title click, which shows its
            // rules only for "Y".
            rlDecoctFee.setVisibility(StringUtils.equals("Y",mDecoctFlag)? View.VISIBLE:View.GONE);
            if (!StringUtils.equals("Y",mDecoctFlag))
                tvDelyTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            cbDecoct.setChecked(StringUtils.equals("Y",mIsNeedDecoct));
            // Shows dose count and price per dose; for example 7 doses at 2 each read "共7剂（2元/剂）".
            tvDecoctPackPrice.setText("共"+StringUtils.strSafe(order.getDecoctNum())+"剂（"+StringUtils.strSafe(order.getDecoctPackPrice())+"元/剂）");
            tvDecoctPrice.setText(StringUtils.strSafe(order.getDecoctPrice())+"元");

            String delyPrice = StringUtils.strSafe(order.getDelyPrice());
            strActualPrice = StringUtils.strSafe(order.getActualPrice());
            String privilegePrice = StringUtils.strSafe(order.getPrivilegePrice());
            strDelyTypeId = StringUtils.strSafe(order.getDelyTypeId());
            String delyTypeName = StringUtils.strSafe(order.getDelyTypeName());
            strPayTypeId = StringUtils.strSafe(order.getPayTypeId());
            String payTypeName = StringUtils.strSafe(order.getPayTypeName());

            // The recipient name is kept once set because the private invoice title is taken from
            // it, and the invoice dialog may have replaced it with a typed name.
            if (StringUtils.isEmpty(strRecipePatName)) {
                strRecipePatName = StringUtils.strSafe(order.getRecipePatName());
            }

            if (StringUtils.isNotEmpty(order.getNeedInvoice())) {
                strNeedInvoice = order.getNeedInvoice();
            }
            if (StringUtils.isEmpty(strInvoiceTypeId)) {
                strInvoiceTypeId = StringUtils.strSafe(order.getInvoiceTypeId());
            }
            if (StringUtils.isEmpty(strInvoiceTypeName)) {
                strInvoiceTypeName = StringUtils.strSafe(order.getInvoiceTypeName());
            }

            // The title type is taken from the response only while no title type name is held,
            // so a type confirmed in the dialog survives reloads. An empty value falls back to
            // Private.
            strInvoiceTitleTypeId = StringUtils.isEmpty(strInvoiceTitleTypeName)
                    ? StringUtils.strSafe(order.getInvoiceTitleTypeId()) : strInvoiceTitleTypeId;
            if (StringUtils.isEmpty(strInvoiceTitleTypeId)) {
                strInvoiceTitleTypeId = "Private";
            }
            if (StringUtils.isEmpty(strInvoiceTitleTypeName)) {
                strInvoiceTitleTypeName = StringUtils.strSafe(order.getInvoiceTitleTypeName());
            }
            if (StringUtils.isEmpty(strInvoiceTitle)) {
                strInvoiceTitle = StringUtils.strSafe(order.getInvoiceTitle());
            }
            if (StringUtils.isEmpty(strInvoiceDuty)) {
                strInvoiceDuty = StringUtils.strSafe(order.getInvoiceDuty());
            }

            // Unlike the invoice fields, the delivery address and pickup shop are always reset to
            // what the server holds.
            strHarvestFlow = StringUtils.strSafe(order.getHarvestFlow());
            String harvestName = StringUtils.strSafe(order.getHarvestName());
            String harvestPhone = StringUtils.strSafe(order.getHarvestPhone());
            String harvestAddress = StringUtils.strSafe(order.getHarvestAddress());

            strDelyDrugFlow = StringUtils.strSafe(order.getDelyDrugFlow());
            String delyDrugName = StringUtils.strSafe(order.getDelyDrugName());
            String delyDrugPhone = StringUtils.strSafe(order.getDelyDrugPhone());
            String delyDrugAddress = StringUtils.strSafe(order.getDelyDrugAddress());

            mGoods = order.getGoods();
            // Goods for later requests are built only when the launch provided none; each
            // OrderGoods becomes a GoodsEntity of item flow and total amount.
            if (CollectionUtils.isEmpty(mGoodsLists)) {
                mGoodsLists = new ArrayList<>();
                if (mGoods != null) {
                    for (OrderGoods bean : mGoods) {
                        GoodsEntity goodsEntity = new GoodsEntity(bean.getItem().getFlow(), bean.getTotalAmount());
                        mGoodsLists.add(goodsEntity);
                    }
                }
            }

            tvOrderNo.setText("订单编号：" + strOrderNo);
            tvOrderDate.setText("下单时间：" + orderDate);
            tvDelyPrice.setText(delyPrice + "元");
            tvOrderPrice.setText(orderPrice + "元");
            // The plain price is immediately replaced by the styled text below, so only the span
            // version is ever visible; for example price "12.5" shows as the label "总价：" followed
            // by "12.5元".
            tvActualprice.setText(strActualPrice);
            SpannableStringBuilder builder1 = SpanStringUtils.getBuilder("")
                    .append(this, "总价：")
                    .setForegroundColor(ResUtils.getColor(R.color.color_dark_font))
                    .setProportion(0.95f)
                    .append(this, strActualPrice)
                    .append(this, "元")
                    .create(this);
            tvActualprice.setText(builder1);

            // The bottom bar shows the same price with a currency sign, for example "¥12.5元".
            SpannableStringBuilder builder2 = SpanStringUtils.getBuilder("")
                    .append(this, "¥")
                    .setProportion(0.75f)
                    .append(this, strActualPrice)
                    .append(this, "元")
                    .setProportion(0.75f)
                    .create(this);
            tvActualpriceBottom.setText(builder2);
            tvDelyTypeValue.setText(delyTypeName);
            tvPayTypeValue.setText(payTypeName);

            tvReceivingName.setText(harvestName);
            tvReceivingMobile.setText(harvestPhone);
            tvReceivingAddress.setText(harvestAddress);

            tvTakeaddressName.setText(delyDrugName);
            if (StringUtils.isEmpty(delyDrugPhone)) {
                tvTakeaddressMobile.setText(" ");
            } else {
                tvTakeaddressMobile.setText(delyDrugPhone);
            }
            tvTakeaddress.setText(delyDrugAddress);

            // Self shows the pickup-shop block and every other delivery type shows the
            // receiving-address block; an empty type id leaves both blocks as they were.
            if (StringUtils.isNotEmpty(strDelyTypeId)) {
                if (TextUtils.equals(strDelyTypeId, "Self")) {
                    llWrapTakeaddress.setVisibility(View.VISIBLE);
                    llWrapReceiving.setVisibility(View.GONE);
                } else {
                    llWrapTakeaddress.setVisibility(View.GONE);
                    llWrapReceiving.setVisibility(View.VISIBLE);
                }
            }

            // The summary joins invoice type name and title type name with a dash, for example
            // "普通发票-个人". The detailed title block appears only in "detail" mode, with the tax
            // number line added for a company title.
            if (TextUtils.equals(strNeedInvoice, "Y")) {
                StringBuilder invoiceBuilder = new StringBuilder();
                invoiceBuilder.append(strInvoiceTypeName).append("-").append(strInvoiceTitleTypeName);
                tvInvoiceValue.setText(invoiceBuilder);
                if (TextUtils.equals(mDest, "detail")) {
                    llWrapInvoice.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(strInvoiceTitleTypeId, "Company")) {//公司
                        tvInvoiceName.setVisibility(View.VISIBLE);
                        tvInvoiceNo.setVisibility(View.VISIBLE);
                    } else {
                        tvInvoiceName.setVisibility(View.VISIBLE);
                        tvInvoiceNo.setVisibility(View.GONE);
                    }
                    tvInvoiceName.setText("发票抬头：" + strInvoiceTitle);
                    tvInvoiceNo.setText("纳税人识别号：" + strInvoiceDuty);
                }
            } else {
                llWrapInvoice.setVisibility(View.GONE);
            }
            if (TextUtils.equals(showCancelButton, "Y")) {
                tvCancel.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.GONE);
            }
            if (TextUtils.equals(showConfirmButton, "Y")) {
                tvConfirm.setVisibility(View.VISIBLE);
            } else {
                tvConfirm.setVisibility(View.GONE);
            }
            if (TextUtils.equals(showPayButton, "Y")) {
                tvPay.setVisibility(View.VISIBLE);
            } else {
                tvPay.setVisibility(View.GONE);
            }

            // An empty goods list leaves the previous rows in place, while a null privilege list
            // clears the privilege rows.
            if (!CollectionUtils.isEmpty(mGoods)) {
                mMedicineAdapter.setDataList(mGoods);
            }

            List<PrivilegeInfo> privilegeInfos = order.getPrivilegeInfos();
            if (privilegeInfos != null) {
                mPrivilegeAdapter.setDataList(privilegeInfos);
            } else {
                mPrivilegeAdapter.clear();
            }
            //处理积分点数相关
            intCreditsMoney = order.getCreditsMoney();
            if (StringUtils.isNotEmpty(order.getCreditsUseFlag())) {
                strCreditsUseFlag = order.getCreditsUseFlag();
            }
            intConsumeCreditsPoint = order.getConsumeCreditsPoint();
            intEarnCreditsPoint = order.getEarnCreditsPoint();
            tvGetCredits.setText(String.valueOf(intEarnCreditsPoint));
            tvCreditsPrice.setText(getString(R.string.reduce_by_credits, intCreditsMoney));

            Order.Credits credits = order.getCredits();
            // Limits and ratio for the credits dialog are kept from an earlier response when this
            // one has no credits block.
            if (credits != null) {
                intMaxCreditsMoney = credits.getMaxCreditsMoney();
                intPatientCredits = credits.getPatientCredits();
                intRatio = credits.getRatio();
            }
        }


        tvOrderStatus.setText("订单状态：" + showStatus);
        if (StringUtils.isNotEmpty(strRemind)) {
            tvRemid.setVisibility(View.VISIBLE);
            tvRemid.setText(strRemind);
        } else {
            tvRemid.setVisibility(View.GONE);
        }
        // Shown only when evaluation is needed and this is the first time in this activity
        // instance.
        if (TextUtils.equals(needEval, "Y") && isFirstEnter) {
            EvaluateDialogFragment.newInstance(1, mPatientFlow, mRegisterFlow).show(getSupportFragmentManager(), "eval");
            isFirstEnter = false;
        }

        // The alert flag and its text are stored together, and only when the response sets the
        // flag, so an omitted flag keeps the previous decision.
        if (StringUtils.isNotEmpty(orderDetailRespEntity.getShouldShowNotifAlert())) {
            mShouldShowNotifAlert = orderDetailRespEntity.getShouldShowNotifAlert();
            mNotifAlertInfo = orderDetailRespEntity.getNotifAlertInfo();
        }
        if (StringUtils.isNotEmpty(orderDetailRespEntity.getOrderNotifContent())) {
            mOrderNotifContent = orderDetailRespEntity.getOrderNotifContent();
        }
    }

    @Override
    public void getSubmitOrderSucess(SubmitOrderRespEntity submitOrderRespEntity) {
        EventBusUtils.sendEvent(new BaseEvent(65315));

        // The response must contain an order, since its flow and pay type are read without a null
        // check.
        Order order = submitOrderRespEntity.getOrder();
        mOrderNotifContent = StringUtils.strSafe(submitOrderRespEntity.getOrderNotifContent());
        mOrderFlow = StringUtils.strSafe(order.getOrderFlow());
        EventBusUtils.sendEvent(new BaseEvent(65313, new OrderEvent(1, mOrderFlow)));
        String payTypeId = StringUtils.strSafe(order.getPayTypeId());
        switch (payTypeId) {
            case "Online":
                PayActivity.launch(this, "Recipe", mDest, mRegisterFlow, order.getOrderNo(), mOrderFlow, submitOrderRespEntity.getRemind(), order.getActualPrice(), submitOrderRespEntity.getOrderNotifContent());
                finish();
                break;
            case "Spot":
                PaySucessActivity.launch(this, strPayTypeId, order.getOrderNo(), mOrderFlow, mRegisterFlow, mOrderNotifContent);
                toast("订单提交成功");
                finish();
                break;
        }
    }

    @Override
    public void getOrderReviewInfoSucess(OrderReviewInfoRespEntity orderReviewInfoRespEntity) {
        // Relies on mMedItemsLists having been filled by the buy-again "visit" branch just before
        // orderReviewInfo was requested.
        ReviewInfoActivity.start(this, mMedItemsLists, orderReviewInfoRespEntity);
    }

    @Override
    public void getOrderMedsInfoSucess(List<OrderGoods> data) {
        FragmentManager fm = getSupportFragmentManager();
        //再次购买确认
        AgainBuyConfirmFragment infoDialog = new AgainBuyConfirmFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) data);
        infoDialog.setArguments(args);
        infoDialog.show(fm, "fragment_againbuy_dialog");
    }


    @OnClick({R.id.ibtn_left, R.id.rl_medical_person, R.id.rl_invoice, R.id.rl_mr_upload,
            R.id.rl_dely_type, R.id.rl_pay_type, R.id.ll_wrap_address, R.id.iv_needInvoice,
            R.id.tv_decoct_fee_title,R.id.tv_dely_title,
            R.id.tv_buyagain, R.id.tv_submit, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_pay, R.id.tv_credits_modify, R.id.tv_credits_lable,R.id.decoct_cb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.rl_medical_person:
                // Passes the current link info so the dialog knows the present selection.
                PatientSelectDialogFragment dialog = PatientSelectDialogFragment.newInstance(mPatientFlow, mPatientLinkInfo, false);
                dialog.show(getSupportFragmentManager(), "fragment_patient_dialog");
                break;
            case R.id.rl_mr_upload:
                // The patient label's text stands in for "a patient is selected". mPatientLinkInfo
                // is dereferenced right after, so the label must only get text together with that
                // field, as the patient event does.
                String medicalPerson = StringUtils.getTextView(tvMedicalPersonValue);
                if (StringUtils.isEmpty(medicalPerson)) {
                    toast("请先选择就诊人！");
                    return;
                }
                UpLoadMrActivity.start(this, mPatientLinkInfo.getPatientLinkFlow(), mPatientLinkInfo.getName(),false);
                break;
            case R.id.ll_wrap_address:
                // Pickup needs the shop list filtered by goods. The codes are comma-joined, for
                // example codes A1 and B2 give "A1,B2", and sent with the order, pay type and
                // register flow; delivery opens the plain address list.
                if (TextUtils.equals(strDelyTypeId, "Self")) {
                    ArrayList<String> codeList = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(codeList)) {
                        codeList.clear();
                    }
                    if (!CollectionUtils.isEmpty(mGoodsLists)) {
                        for (GoodsEntity bean : mGoodsLists) {
                            codeList.add(bean.getCode());
                        }
                    }
                    String medCodes = StringUtils.strJoin(codeList, ",");
                    ReceiverAddressListActivity.start(this, 1, mOrderFlow,medCodes, strPayTypeId, mRegisterFlow);
                } else {
                    ReceiverAddressListActivity.start(this, 1);
                }

                break;
            case R.id.rl_dely_type:
                if (CollectionUtils.isEmpty(mDelyTypeLists)) {
                    return;
                }
                // The delivery names are listed in the same order as mDelyTypeLists, so the picker
                // position maps straight back to a delivery type.
                if (noticeViews.size() > 0) {
                    noticeViews.clear();
                }
                for (OrderDetailRespEntity.DelyTypes bean : mDelyTypeLists) {
                    noticeViews.add(new Dict(bean.getDelyTypeId(), bean.getDelyTypeName()));
                }
                showBottomTypeDialog(noticeViews, 1);
                break;
            case R.id.rl_pay_type:
                // The check uses the displayed delivery name, so a pay type cannot be picked
                // before some delivery type is shown.
                String deliveryType = StringUtils.getTextView(tvDelyTypeValue);
                if (StringUtils.isEmpty(deliveryType)) {
                    toast("请先选择收货方式");
                    return;
                }
                if (CollectionUtils.isEmpty(mPayTypesLists)) {
                    return;
                }
                if (noticeViews.size() > 0) {
                    noticeViews.clear();
                }
                for (OrderDetailRespEntity.DelyTypes.PayTypesBean bean : mPayTypesLists) {
                    noticeViews.add(new Dict(bean.getPayTypeId(), bean.getPayTypeName()));
                }
                showBottomTypeDialog(noticeViews, 2);
                break;
            case R.id.rl_invoice:
                // Only the confirmation-with-patient mode needs a patient before invoice details,
                // because the private title defaults to the patient's name.
                if (TextUtils.equals(mDest, "orderAndPat")) {
                    String vistorPatien = StringUtils.getTextView(tvMedicalPersonValue);
                    if (StringUtils.isEmpty(vistorPatien)) {
                        toast("请先选择就诊人！");
                        return;
                    }
                }
                showSelectInvoiceDialog();

                break;
            case R.id.tv_buyagain:
                // "order" asks the presenter for the order's medicines, whose result opens the
                // buy-again dialog. "visit" first turns the order goods into review items, which
                // getOrderReviewInfoSucess reads, and then requests the review info.
                switch (strDest){
                    case "order":
                        mPresenter.orderMedsInfo(mPatientFlow, mOrderFlow);
                        break;
                    case "visit":
                        mMedItemsLists = new ArrayList<>();
                        if (CollectionUtils.isNotEmpty(mGoods)) {
                            for (OrderGoods bean : mGoods) {
                                Goods item = bean.getItem();
                                ChangeOrderInfoRequestParams.MedItemsBean medItemsBean = new ChangeOrderInfoRequestParams.MedItemsBean(item.getFlow(), bean.getTotalAmount(), item.getName(), item.getSpec(), item.getFactoryName(), item.getCode());
                                mMedItemsLists.add(medItemsBean);
                            }
                        }
                        mPresenter.orderReviewInfo(mPatientFlow, mOrderFlow);
                        break;
                }
                break;
            case R.id.tv_submit:
                // Checks run in a fixed order and the first failure toasts and stops: patient and
                // prescription (in patient mode only), then the delivery and pay labels, then the
                // shop for Self or the address for Dely.
                if (TextUtils.equals(mDest, "orderAndPat")) {
                    String vistorPatien = StringUtils.getTextView(tvMedicalPersonValue);
                    if (StringUtils.isEmpty(vistorPatien)) {
                        toast("请选择就诊人");
                        return;
                    }

                    String patientMr = StringUtils.getTextView(tvMrUploadValue);
                    if (StringUtils.isEmpty(patientMr)) {
                        toast("请上传处方");
                        return;
                    }
                }
                // Despite its name this holds the displayed delivery type name, not the id; the id
                // checks come after.
                String deliveryTypeId = StringUtils.getTextView(tvDelyTypeValue);
                if (StringUtils.isEmpty(deliveryTypeId)) {
                    toast("请选择收货方式");
                    return;
                }

                String payTypeId = StringUtils.getTextView(tvPayTypeValue);
                if (StringUtils.isEmpty(payTypeId)) {
                    toast("请选择支付方式");
                    return;
                }

                if (StringUtils.equals(strDelyTypeId, "Self") && StringUtils.isEmpty(strDelyDrugFlow)) {
                    toast("请选择提货药店");
                    return;
                }

                if (StringUtils.equals(strDelyTypeId, "Dely") && StringUtils.isEmpty(strHarvestFlow)) {
                    toast("请选择收货地址");
                    return;
                }

                //需要提示时先弹框，确认后再提交订单
                if ("Y".equals(StringUtils.strSafe(mShouldShowNotifAlert))) {
                    // 创建文本
                    TextView message = new TextView(this);
                    // 允许使用超链接
                    message.setPadding(40, 20, 40, 20);
                    // mNotifAlertInfo must be non-null whenever the flag is "Y";
                    // getOrderInfoSucess stores both from the same response.
                    message.setTextColor(ResUtils.getColor(R.color.color_mid_font));
                    message.setText(mNotifAlertInfo.getNotifAlertFullContent());
                    // Phone numbers in the notice become tel: links, and the link movement method
                    // makes them tappable.
                    Linkify.addLinks(message, Patterns.PHONE, "tel:");
                    message.setMovementMethod(LinkMovementMethod.getInstance());

                    //如果需要提示
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle(ResUtils.getText(R.string.str_tip))
                            .setView(message)
                            .setNegativeButton("更改配送方式", null)
                            .setPositiveButton("同意并提交订单", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    submitOrder();
                                }
                            })
                            .show();
                    // Returning here means the order is submitted only from the dialog's agree
                    // button; the other button just closes the dialog.
                    return;
                }
                submitOrder();
                break;
            case R.id.tv_cancel:
                // Orders of type "Register" get the longer message about rebuilding the order from
                // the prescription later.
                if (TextUtils.equals(strOrderTypeId, "Register")) {
                    strCancelDialogTitle = "取消订单后可在“我的”-“问诊记录”中选择本次处方重新生成订单！是否取消订单？";
                } else {
                    strCancelDialogTitle = "是否取消订单？";
                }
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.str_tip))
                        .setMessage(strCancelDialogTitle)
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The cancel request is sent only after the user confirms, using
                                // the patient and mOrderFlow.
                                mPresenter.cancelOrder(new CancelOrderParam(mPatientFlow, mOrderFlow));
                            }
                        }).show();
                break;
            case R.id.tv_confirm:
                AlertDialog alertDialog2 = new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.str_tip))
                        .setMessage("是否确认收货？")
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.confirmHarvest(new ConfirmHarvestParam(mPatientFlow, mOrderFlow));

                            }
                        }).show();
                break;
            case R.id.tv_pay:
                // Payment uses the order number and flow from the latest response, not the flow
                // from the launch extras.
                PayActivity.launch(this, "Recipe", mDest, mRegisterFlow, strOrderNo, strOrderFlow, strRemind, strActualPrice, mOrderNotifContent);
                break;
            case R.id.tv_credits_modify:
                showCreditsDialog();
                break;
            case R.id.tv_credits_lable:
                WebViewActivity.launch(this, ApiService.CREDITSRULES);
                break;
            case R.id.decoct_cb://是否需要代煎
                // The new checkbox state is sent at once as "Y" or "N" so the server can reprice,
                // without the completeness check the pickers apply.
                mIsNeedDecoct = cbDecoct.isChecked()?"Y":"N";
                mPresenter.orderChange(new ChangeOrderParam(mRegisterFlow, mRecipeMedicinsLists, mPatientFlow, strHarvestFlow, strDelyDrugFlow, strDelyTypeId, strPayTypeId, strCreditsUseFlag, String.valueOf(intCreditsMoney), mGoodsLists,mIsNeedDecoct));
                break;
            case R.id.tv_dely_title:
                // The delivery-fee rules open only when decoction is offered, matching the
                // drawable removed in getOrderInfoSucess.
                if (StringUtils.equals("Y",mDecoctFlag))
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle(ResUtils.getText(R.string.dely_fee_rule_title))
                            .setMessage(getString(R.string.dely_fee_rule_desc))
                            .setPositiveButton(ResUtils.getText(R.string.understood), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                break;
            case R.id.tv_decoct_fee_title:
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.decoct_fee_rule_title))
                        .setMessage(getString(R.string.decoct_fee_rule_desc))
                        .setPositiveButton(ResUtils.getText(R.string.understood), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
        }
    }

    /**
     * Builds a fresh invoice bottom sheet. Its widgets start from strNeedInvoice and
     * strInvoiceTitleTypeId, and OK writes the choice back into the invoice fields. The radio
     * listener changes strInvoiceTitleTypeId as soon as a title type is tapped, so closing with
     * the close icon keeps the new type but not the typed text.
     */
    private void showSelectInvoiceDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_select_invoice, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        btnOk = view.findViewById(R.id.btn_ok);
        aSwitch = view.findViewById(R.id.sc);
        tvInvoiceType = view.findViewById(R.id.tv_invoice_type);
        rbtnPerson = view.findViewById(R.id.rbtn_person);
        rg = view.findViewById(R.id.rg);
        rbtnCompany = view.findViewById(R.id.rbtn_company);
        etInvoiceName = view.findViewById(R.id.et_invoice_name);
        llInvoiceNo = view.findViewById(R.id.ll_invoice_no);
        llWrap = view.findViewById(R.id.ll_wrap);
        etInvoiceNo = view.findViewById(R.id.et_invoice_no);
        ibtnQuery = view.findViewById(R.id.ibtn_query);

        // Both title buttons start invisible and only the types listed by the response become
        // visible; with no list they are removed from the layout.
        rbtnCompany.setVisibility(View.INVISIBLE);
        rbtnPerson.setVisibility(View.INVISIBLE);
        etInvoiceName.setHint("请填写个人姓名");
        if (CollectionUtils.isEmpty(mInvoiceTitleTypes)) {
            rbtnCompany.setVisibility(View.GONE);
            rbtnPerson.setVisibility(View.GONE);
        } else {
            for (OrderDetailRespEntity.InvoiceTitleTypesBean bean : mInvoiceTitleTypes) {
                String invoiceTitleId = StringUtils.strSafe(bean.getInvoiceTitleTypeId());
                if (TextUtils.equals(invoiceTitleId, "Company")) {
                    rbtnCompany.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(invoiceTitleId, "Private")) {
                    rbtnPerson.setVisibility(View.VISIBLE);
                }
            }
        }

        ibtnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(OrderDetailActivity.this)
                        .setCancelable(false)
                        .setTitle("什么是纳税人识别号")
                        .setMessage("纳税人识别号为营业执照上的统一社会信用代码或税务登记证上的税号，一般为15位到20位,部分含英文字母。为确保发票开具的准确性，建议与公司财务确认后填写。")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });

        // This listener is attached before the initial setChecked calls below, so restoring the
        // saved title type also runs it and fills the name field. The person branch fills the
        // patient name and hides the tax number row. The company branch fills the saved title and
        // tax number, and editing is allowed only when strInvoiceModFlag is "Y".
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_person: //个人
                        etInvoiceName.setHint("请填写个人姓名");
                        strInvoiceTitleTypeId = "Private";
                        rbtnPerson.setTextColor(ResUtils.getColor(R.color.white));
                        rbtnCompany.setTextColor(ResUtils.getColor(R.color.color_mid_font));
                        llInvoiceNo.setVisibility(View.GONE);
                        etInvoiceName.setText(strRecipePatName);
                        if (TextUtils.equals(strInvoiceModFlag, "Y")) {
                            etInvoiceName.setEnabled(true);
                            etInvoiceName.setClickable(true);
                        } else {
                            etInvoiceName.setEnabled(false);
                            etInvoiceName.setClickable(false);
                        }
                        break;
                    case R.id.rbtn_company://单位
                        etInvoiceName.setHint("请填写单位名称");
                        strInvoiceTitleTypeId = "Company";
                        rbtnCompany.setTextColor(ResUtils.getColor(R.color.white));
                        rbtnPerson.setTextColor(ResUtils.getColor(R.color.color_mid_font));

                        if (TextUtils.equals(strInvoiceModFlag, "Y")) {
                            etInvoiceName.setEnabled(true);
                            etInvoiceName.setClickable(true);
                        } else {
                            etInvoiceName.setEnabled(false);
                            etInvoiceName.setClickable(false);
                        }
                        llInvoiceNo.setVisibility(View.VISIBLE);
                        etInvoiceName.setText("");
                        etInvoiceName.setText(strInvoiceTitle);
                        etInvoiceNo.setText(strInvoiceDuty);
                        break;
                    default:
                        break;
                }
            }
        });

        // Restores the last invoice choice; with no invoice wanted the form is INVISIBLE, so it
        // keeps its space in the sheet.
        if (TextUtils.equals(strNeedInvoice, "Y")) {
            aSwitch.setChecked(true);
            llWrap.setVisibility(View.VISIBLE);
            if (TextUtils.equals(strInvoiceTitleTypeId, "Company")) {
                if (TextUtils.equals(strInvoiceModFlag, "Y")) {
                    etInvoiceName.setEnabled(true);
                    etInvoiceName.setClickable(true);
                } else {
                    etInvoiceName.setEnabled(false);
                    etInvoiceName.setClickable(false);
                }
                llInvoiceNo.setVisibility(View.VISIBLE);
                rbtnCompany.setChecked(true);
                etInvoiceName.setText(strInvoiceTitle);
                etInvoiceNo.setText(strInvoiceDuty);
            } else {
                llInvoiceNo.setVisibility(View.GONE);
                if (TextUtils.equals(strInvoiceModFlag, "Y")) {
                    etInvoiceName.setEnabled(true);
                    etInvoiceName.setClickable(true);
                } else {
                    etInvoiceName.setEnabled(false);
                    etInvoiceName.setClickable(false);
                }
                etInvoiceName.setText(strRecipePatName);
                rbtnPerson.setChecked(true);
            }
        } else {
            aSwitch.setChecked(false);
            llWrap.setVisibility(View.INVISIBLE);
        }
        // Attached after the initial setChecked, so restoring the switch state does not fire it;
        // turning it on reapplies the current title type the same way as the restore above.
        aSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llWrap.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(strInvoiceTitleTypeId, "Company")) {
                        if (TextUtils.equals(strInvoiceModFlag, "Y")) {
                            etInvoiceName.setEnabled(true);
                            etInvoiceName.setClickable(true);
                        } else {
                            etInvoiceName.setEnabled(false);
                            etInvoiceName.setClickable(false);
                        }
                        llInvoiceNo.setVisibility(View.VISIBLE);
                        rbtnCompany.setChecked(true);
                        etInvoiceName.setText("");
                        etInvoiceName.setText(strInvoiceTitle);
                        etInvoiceNo.setText(strInvoiceDuty);
                    } else {
                        llInvoiceNo.setVisibility(View.GONE);
                        if (TextUtils.equals(strInvoiceModFlag, "Y")) {
                            etInvoiceName.setEnabled(true);
                            etInvoiceName.setClickable(true);
                        } else {
                            etInvoiceName.setEnabled(false);
                            etInvoiceName.setClickable(false);
                        }
                        etInvoiceName.setText(strRecipePatName);
                        rbtnPerson.setChecked(true);
                    }
                } else {
                    llWrap.setVisibility(View.INVISIBLE);
                }
            }
        });
        BottomDialog bottomDialog = new BottomDialog(this, view);
        // Taps outside do not close the sheet; only the close icon or a successful OK does.
        bottomDialog.setCanceledOnTouchOutside(false);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        // On OK with the switch on, the typed name, and for a company also the tax number, must be
        // non-empty, or a toast shows and the sheet stays open. A successful OK fixes the invoice
        // type to General and shows the summary, for example "普通发票-公司". With the switch off,
        // strNeedInvoice becomes "N" and the summary is hidden.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (aSwitch.isChecked()) {
                    llWrapInvoice.setVisibility(View.VISIBLE);
                    strNeedInvoice = "Y";
                    if (TextUtils.equals(strInvoiceTitleTypeId, "Company")) {
                        tvInvoiceType.setVisibility(View.VISIBLE);
                        tvInvoiceNo.setVisibility(View.VISIBLE);
                        tvInvoiceType.setText(strInvoiceTypeName);
                        strInvoiceTitleTypeName = "公司";
                        strInvoiceTitleTypeId = "Company";
                        if (StringUtils.isEmpty(StringUtils.getEditText(etInvoiceName))) {
                            toast("请填写单位名称");
                            return;
                        }
                        if (StringUtils.isEmpty(StringUtils.getEditText(etInvoiceNo))) {
                            toast("请填写纳税人识别号");
                            return;
                        }
                        tvInvoiceName.setText("发票抬头：" + StringUtils.getEditText(etInvoiceName));
                        tvInvoiceNo.setText("纳税人识别号：" + StringUtils.getEditText(etInvoiceNo));
                        strInvoiceTitle = StringUtils.getEditText(etInvoiceName);
                        strInvoiceDuty = StringUtils.getEditText(etInvoiceNo);
                    } else {
                        if (StringUtils.isEmpty(StringUtils.getEditText(etInvoiceName))) {
                            toast("请填写个人姓名");
                            return;
                        }
                        tvInvoiceType.setVisibility(View.VISIBLE);
                        tvInvoiceNo.setVisibility(View.GONE);
                        strInvoiceTitleTypeName = "个人";
                        strInvoiceTitleTypeId = "Private";
                        // The typed private name is saved as strRecipePatName because submitOrder
                        // sends that field as the private invoice title.
                        strRecipePatName = StringUtils.getEditText(etInvoiceName);
                        tvInvoiceName.setText("发票抬头：" + StringUtils.getEditText(etInvoiceName));
                    }

                    strInvoiceTypeId = "General";
                    strInvoiceTypeName = "普通发票";
                    tvInvoiceValue.setText(strInvoiceTypeName + "-" + strInvoiceTitleTypeName);
                } else {
                    strNeedInvoice = "N";
                    llWrapInvoice.setVisibility(View.GONE);
                    tvInvoiceValue.setText("");
                }
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();

    }

    /**
     * Lets the user choose how much money credits should cover. The amount view gets the maximum
     * and the current amount, and the deduction line shows amount × ratio; for example 5 with
     * ratio 100 shows 500 points.
     */
    private void showCreditsDialog() {
        View detail = View.inflate(this, R.layout.view_select_credits, null);
        final AmountMoneyView moneyView = detail.findViewById(R.id.view_amount);
        TextView tvCreditsCurrent = detail.findViewById(R.id.tv_credits);
        ImageView ivCreditRules = detail.findViewById(R.id.iv_credit_rules);
        ImageView ivClose = detail.findViewById(R.id.iv_close);
        final TextView tvCreditsDeduction = detail.findViewById(R.id.tv_credits_deduction);
        Button btnOk = detail.findViewById(R.id.btn_ok);
        final BottomDialog bottomDialog = new BottomDialog(this, detail);
        moneyView.setUnit("元");
        moneyView.setmStorage(intMaxCreditsMoney);
        moneyView.setmAmount(intCreditsMoney);
        tvCreditsCurrent.setText("当前积分：" + intPatientCredits + "（最多可抵用" + intMaxCreditsMoney + "元）");
        tvCreditsDeduction.setText("需抵扣积分:" + intCreditsMoney * intRatio);

        moneyView.setListener(new AmountMoneyView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                tvCreditsDeduction.setText("需抵扣积分:" + amount * intRatio);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen amount is sent with orderChange and the use flag turns "Y".
                // intCreditsMoney is not changed here and updates only in getOrderInfoSucess, and
                // submitOrder overwrites the param's credits money with intCreditsMoney.
                int mAmount = moneyView.getmAmount();
                mSubmitOrderparam.setCreditsMoney(String.valueOf(mAmount));
                tvCreditsPrice.setText(getString(R.string.reduce_by_credits, intCreditsMoney));
                strCreditsUseFlag = "Y";
                bottomDialog.dismiss();
                // 提交到服务端
                mPresenter.orderChange(new ChangeOrderParam(mRegisterFlow, mRecipeMedicinsLists, mPatientFlow, strHarvestFlow, strDelyDrugFlow, strDelyTypeId, strPayTypeId, strCreditsUseFlag, String.valueOf(mAmount), mGoodsLists,mIsNeedDecoct));
            }
        });

        ivCreditRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launch(OrderDetailActivity.this, ApiService.CREDITSRULES);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });

        bottomDialog.show();
    }

    /**
     * Shows a single-column picker over dicts; tag 1 means delivery type and tag 2 means pay type.
     * The picker opens at index 0, and the same position is used for dicts and, for tag 1,
     * mDelyTypeLists.
     */
    private void showBottomTypeDialog(final List<Dict> dicts, int tag) {
        OptionsPickerView build = new OptionsPickerBuilder(OrderDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                int i = options1;
                Dict bean = dicts.get(i);
                if (tag == 1) {
                    List<OrderDetailRespEntity.DelyTypes.PayTypesBean> payTypeLists = mDelyTypeLists.get(options1).getPayTypes();
                    if (!CollectionUtils.isEmpty(payTypeLists)) {
                        mPayTypesLists = payTypeLists;
                    }
                    strDelyTypeId = bean.getDictId();
                    tvDelyTypeValue.setText(bean.getDictName());

                    // Picking a delivery type resets the pay type to the first one offered for it;
                    // a delivery type that offers none keeps the previous list.
                    OrderDetailRespEntity.DelyTypes.PayTypesBean payTypesBean = CollectionUtils.isEmpty(mPayTypesLists) ? null : mPayTypesLists.get(0);
                    if (payTypesBean != null) {
                        strPayTypeId = payTypesBean.getPayTypeId();
                        tvPayTypeValue.setText(payTypesBean.getPayTypeName());
                    }

                    if (TextUtils.equals(strDelyTypeId, "Self")) {
                        llWrapTakeaddress.setVisibility(View.VISIBLE);
                        llWrapReceiving.setVisibility(View.GONE);
                    } else {
                        llWrapTakeaddress.setVisibility(View.GONE);
                        llWrapReceiving.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Changing the pay type drops the chosen pickup shop, so a Self order must
                    // pick its shop again before it is repriced or submitted.
                    strPayTypeId = bean.getDictId();
                    tvPayTypeValue.setText(bean.getDictName());
                    strDelyDrugFlow = "";
                    tvTakeaddress.setText("");
                    tvTakeaddressMobile.setText("");
                    tvTakeaddressName.setText("");
                }

                // 提交到服务端
                if (TextUtils.equals(strDelyTypeId, "Self") && StringUtils.isNotEmpty(strPayTypeId)
                        && StringUtils.isNotEmpty(strDelyDrugFlow)) {
                    mPresenter.orderChange(new ChangeOrderParam(StringUtils.strSafe(mRegisterFlow),
                            mRecipeMedicinsLists, mPatientFlow, strHarvestFlow, strDelyDrugFlow,
                            strDelyTypeId, strPayTypeId, strCreditsUseFlag, String.valueOf(intCreditsMoney), mGoodsLists, mIsNeedDecoct));

                } else if (TextUtils.equals(strDelyTypeId, "Dely")
                        && StringUtils.isNotEmpty(strPayTypeId)) {
                    mPresenter.orderChange(new ChangeOrderParam(mRegisterFlow, mRecipeMedicinsLists, mPatientFlow, strHarvestFlow, strDelyDrugFlow, strDelyTypeId, strPayTypeId, strCreditsUseFlag, String.valueOf(intCreditsMoney), mGoodsLists, mIsNeedDecoct));
                }
            }
        })
                .setSubmitColor(ResUtils.getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(ResUtils.getColor(R.color.colorPrimary))//取消按钮文字颜色
                .build();
        build.setPicker(dicts);
        build.setSelectOptions(0);
        build.show();
    }


    /**
     * Fills the shared param from the current fields. Invoice fields are added only when an
     * invoice is wanted: a company sends title and tax number, and a private invoice sends the
     * recipient name as title.
     */
    private void submitOrder() {
        mSubmitOrderparam.setPatientFlow(mPatientFlow);
        mSubmitOrderparam.setCreditsUseFlag(strCreditsUseFlag);
        mSubmitOrderparam.setCreditsMoney(String.valueOf(intCreditsMoney));
        mSubmitOrderparam.setPatientLinkFlow(StringUtils.strSafe(strlinkFlow));
        mSubmitOrderparam.setOfflineMrFlow(offlineMrFlow);
        mSubmitOrderparam.setDelyTypeId(strDelyTypeId);
        mSubmitOrderparam.setPayTypeId(strPayTypeId);
        mSubmitOrderparam.setHarvestFlow(strHarvestFlow);
        mSubmitOrderparam.setDrugstoreFlow(strDelyDrugFlow);
        mSubmitOrderparam.setNeedInvoice(strNeedInvoice);
        if (StringUtils.equals(strNeedInvoice, "Y")) {
            mSubmitOrderparam.setInvoiceTypeId(strInvoiceTypeId);
            mSubmitOrderparam.setInvoiceTitleTypeId(strInvoiceTitleTypeId);
            if (StringUtils.equals(strInvoiceTitleTypeId, "Company")) {
                mSubmitOrderparam.setInvoiceTitle(strInvoiceTitle);
                mSubmitOrderparam.setInvoiceDuty(strInvoiceDuty);
            } else {
                mSubmitOrderparam.setInvoiceTitle(strRecipePatName);
            }
        }
        mSubmitOrderparam.setDecoctFlag(mIsNeedDecoct);
        mSubmitOrderparam.setAdvices(mRecipeMedicinsLists);
        mSubmitOrderparam.setRegisterFlow(mRegisterFlow);
        mSubmitOrderparam.setGoods(mGoodsLists);
        mPresenter.submitOrder(mSubmitOrderparam);
    }

    /**
     * Order number from the latest response, used by the pay button.
     */
    private String strOrderNo;
    /**
     * OK button of the most recently opened invoice sheet.
     */
    private Button btnOk;

    @Override
    public void initView() {
        mMedicineAdapter = new OrderMedicineDataAdapter(this);
        rvMedList.setLayoutManager(new LinearLayoutManager(this));
        rvMedList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 15));
        rvMedList.setNestedScrollingEnabled(false);
        rvMedList.setAdapter(mMedicineAdapter);

        mPrivilegeAdapter = new OrderPrivilegeDataAdapter(this);
        rvPrivilege.setLayoutManager(new LinearLayoutManager(this));
        rvPrivilege.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 15));
        rvPrivilege.setNestedScrollingEnabled(false);
        rvPrivilege.setAdapter(mPrivilegeAdapter);
    }

    @Override
    public void initData() {
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        Bundle bundle = getIntent().getExtras();
        mDest = bundle.getString("dest");
        mRegisterFlow = bundle.getString("registerFlow");
        mOrderFlow = bundle.getString("orderFlow");
        mGoodsLists = (List<GoodsEntity>) bundle.getSerializable("goods");
        mRecipeMedicinsLists = (List<RecipeMedicine>) bundle.getSerializable("recipes");
        mPresenter.initPage(mDest);
        mDictLists = DictUtils.getSavedDict(this, "EvalTag");
        selectDeptRadioList = new ArrayList<>();
        selectMrRadioList = new ArrayList<>();
        noticeViews = new ArrayList<>();
        mDelyTypeLists = new ArrayList<>();
        mSubmitOrderparam = new SubmitOrderParam();
    }

    @Override
    public void initListener() {
        sll.setonErrorRefreshListener(this);
    }

    @Override
    public void onErrorRefresh() {
        this.refreshOrder();
    }

    @Override
    public OrderDetailContract.Presenter initPresenter() {
        return new OrderDetailPresenter(this);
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
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void refreshOrder() {
        if (StringUtils.isNotEmpty(mOrderFlow)) {
            mPresenter.orderDetail(mPatientFlow, mOrderFlow);
        }
    }

    @Override
    public void initOrder(String dest) {
        tvTitle.setText("订单确认");
        llWrapOrderinfo.setVisibility(View.GONE);
        rlMedicalPerson.setVisibility(View.GONE);
        rlMrUpload.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        strCreditsUseFlag = "N";
        switch (dest) {
            case "orderSelf":
                mPresenter.orderCommit(new CommitOrderParam(mPatientFlow, mRegisterFlow, "order", strCreditsUseFlag, mGoodsLists));
                break;
            case "orderInquiry":
                mPresenter.orderCommit(new CommitOrderParam(mPatientFlow, mRegisterFlow, mRecipeMedicinsLists, strCreditsUseFlag));
                break;
        }
    }

    @Override
    public void initOrderAndPat() {
        tvTitle.setText("订单确认");
        llWrapOrderinfo.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        strCreditsUseFlag = "N";
        mPresenter.orderCommit(new CommitOrderParam(mPatientFlow, mRegisterFlow, "orderAndPat", strCreditsUseFlag, mGoodsLists));
    }

    @Override
    public void initOrderDetail() {
        tvTitle.setText("订单详情");
        rlMrUpload.setVisibility(View.GONE);
        rlMedicalPerson.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        rlDelyType.setClickable(false);
        rlDelyType.setEnabled(false);
        rlPayType.setClickable(false);
        rlPayType.setEnabled(false);
        llWrapAddress.setClickable(false);
        llWrapAddress.setEnabled(false);
        ivNeedInvoice.setEnabled(false);
        cbDecoct.setClickable(false);
        ivNeedInvoice.setClickable(false);
        rlInvoice.setEnabled(false);
        rlInvoice.setClickable(false);
        tvCreditsModify.setVisibility(View.GONE);
        mPresenter.orderDetail(mPatientFlow, mOrderFlow);
    }

}
