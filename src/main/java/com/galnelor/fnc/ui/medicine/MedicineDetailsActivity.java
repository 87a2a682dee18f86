/*
 * Shows the details of one medicine and lets the user add it to the cart or buy it at once. The
 * details come from the serialized "data" extra when present; otherwise MedicineDetailsPresenter
 * is asked with the patient flow and the itemFlow and barCode extras. Either way initPageData
 * fills the views and caches the item fields that later cart and order requests use. Adding and
 * paying both first require a login and complete personal data. Adding then posts to
 * AddShopCartPresenter, while paying opens a quantity sheet whose OK button calls
 * MedForRecipePresenter, and resultIntent routes on its answer. Cart counts, fetched at start,
 * after login and after each add, drive two badges.
 */
package com.galnelor.fnc.ui.medicine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.AddShopCartParams;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.request.MedForRecipeParam;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.entity.response.GetCartCountRespEntity;
import com.galnelor.fnc.entity.response.MedDetailsEntity;
import com.galnelor.fnc.entity.response.RecipeResultEntity;
import com.galnelor.fnc.interfaces.contract.AddShopCartContract;
import com.galnelor.fnc.interfaces.contract.DepartmentDetailContract;
import com.galnelor.fnc.interfaces.contract.GetCartCountContract;
import com.galnelor.fnc.interfaces.contract.MedForRecipeContract;
import com.galnelor.fnc.interfaces.contract.MedicineDetailsContract;
import com.galnelor.fnc.manager.DialogManager;
import com.galnelor.fnc.presenter.AddShopCartPresenter;
import com.galnelor.fnc.presenter.DepartmentDetailPresenter;
import com.galnelor.fnc.presenter.GetCartCountPresenter;
import com.galnelor.fnc.presenter.MedForRecipePresenter;
import com.galnelor.fnc.presenter.MedicineDetailsPresenter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.my.PersonDataActivity;
import com.galnelor.fnc.ui.order.OrderConfirmation2Activity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.ResourceUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the view of four contracts at once. The base-class presenter is the details presenter
 * passed to createPresenter in initData; the other three are kept in their own fields.
 */
public class MedicineDetailsActivity
        extends BaseActivity<MedicineDetailsContract.Presenter>
        implements MedicineDetailsContract.View, MedForRecipeContract.View, AddShopCartContract.View, GetCartCountContract.View {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ibtn_right)
    ImageButton ibtnRight;
    @Bind(R.id.tv_med_name)
    TextView tvMedName;
    @Bind(R.id.tv_specification)
    TextView tvSpecification;
    @Bind(R.id.tv_from)
    TextView tvFrom;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.ll_shopcart)
    LinearLayout llShopcart;
    @Bind(R.id.iv_tab_cart)
    ImageView mIvTabCart;
    @Bind(R.id.sll)
    StateLinearLayout sll;
    @Bind(R.id.tv_indications)
    TextView tvIndications;
    @Bind(R.id.tv_dosingrouteinfo)
    TextView tvDosingrouteinfo;
    @Bind(R.id.tv_contraindication)
    TextView tvContraindication;
    @Bind(R.id.tv_medattention)
    TextView tvMedattention;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_medpackprice)
    TextView tvMedpackprice;
    @Bind(R.id.iv_type)
    ImageView ivType;
    @Bind(R.id.iv_sale_off)
    ImageView ivSaleOff;
    @Bind(R.id.ll_wrap_join)
    LinearLayout llWrapJoin;
    @Bind(R.id.ll_shopcart_saleoff)
    LinearLayout llShopcartSaleoff;
    @Bind(R.id.ll_wrap_saleoff)
    LinearLayout llWrapSaleoff;
    @Bind(R.id.iv_tab_cart_saleoff)
    ImageView ivTabCartSaleOff;
    /**
     * Created on first use in checkIsExitDepartment and wired to departmentDetailView instead of
     * to this activity.
     */
    private DepartmentDetailPresenter departmentDetailPresenter;
    /**
     * These item fields are copied from the details bean in initPageData and stay null until
     * details arrive. They feed the add-to-cart request, the quantity sheet and the order item.
     */
    private String strItemFlow;
    private String strItemName;
    private String strFactoryName;
    private String strItemSpec;
    private String strItemCode;
    private String strMedPackPrice;
    /**
     * Read from preferences in initData and read again after a successful login. Cart counts are
     * requested only when it is non-empty.
     */
    private String mPatientFlow;
    private AddShopCartPresenter mAddShopCartPresenter;
    private MedForRecipePresenter mMedForRecipePresenter;
    /**
     * Single-item list rebuilt each time OK is pressed in the quantity sheet; resultIntent and the
     * review screen pass it on as "medItemsLists".
     */
    private ArrayList<ChangeOrderInfoRequestParams.MedItemsBean> mMedItemsLists;
    /**
     * Quantity chosen in the sheet. It is reset to 1 whenever the sheet opens, only lowered while
     * above 1, and only raised while below sellMaxNumber when that is set.
     */
    private int mAmount = 1;
    /**
     * Holds either the bean passed in through "data" or the one taken from the fetched response.
     */
    private MedDetailsEntity.MedDetailBean mData;
    /**
     * Kept in a field so the dialog's own button listeners can close it.
     */
    private Dialog dialog;

    /**
     * mBageView sits on llShopcart and mBageView2 on llShopcartSaleoff; getCartCountSuccess gives
     * both the same total.
     */
    private QBadgeView mBageView, mBageView2;
    private GetCartCountPresenter mGetCartCountPresenter;
    private String strBarCode;
    /**
     * Overwritten by each add or pay click. checkIsExitDepartment reads the same preferences into
     * locals instead.
     */
    private String personName;
    private String personSex;
    private String personBirthday;
    /**
     * Per-order cap taken from the details; when it is null the quantity sheet allows any amount.
     */
    private Integer sellMaxNumber;
    /**
     * The value "N" switches the page to the off-sale layout in initPageData.
     */
    private String recordStatus;

    /**
     * Only the result of request code 2, the login screen started from add or pay, is acted on. On
     * RESULT_OK the patient flow is read again, because initData read it before the login, and the
     * badge count is refreshed for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (2==requestCode){
            if (RESULT_OK == resultCode){
                mPatientFlow=PreferenceUtil.getInstance().getPatientFlow(this);
                if(StringUtils.isNotEmpty(mPatientFlow)) {
                    mGetCartCountPresenter.getCartCount(mPatientFlow);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicinedetails);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * An event with code 65286 whose LoginStatus has type 2 closes this screen. Any other code or
     * type gets only the base handling.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 65286:
                LoginStatus data = (LoginStatus) event.getData();
                if (data.getType() == 2) {
                    this.finish();
                }
                break;
        }
    }

    /**
     * One badge sits at the top end of llShopcart and the other at the top start of
     * llShopcartSaleoff, pushed further in horizontally. Offsets and text size are in dp, since
     * each call passes true.
     */
    @Override
    public void initView() {
        tvTitle.setText("药品详情");
        ibtnRight.setVisibility(View.GONE);

        mBageView = new QBadgeView(this);
        mBageView.setBadgeGravity(Gravity.END | Gravity.TOP);
        mBageView.setShowShadow(false);
        mBageView.setBadgeTextSize(8, true);
        mBageView.setBadgeBackgroundColor(getResources().getColor(R.color.red));
        mBageView.setGravityOffset(18, 4, true);
        mBageView.bindTarget(llShopcart);

        mBageView2 = new QBadgeView(this);
        mBageView2.setBadgeGravity(Gravity.START | Gravity.TOP);
        mBageView2.setShowShadow(false);
        mBageView2.setBadgeTextSize(8, true);
        mBageView2.setBadgeBackgroundColor(getResources().getColor(R.color.red));
        mBageView2.setGravityOffset(68, 4, true);
        mBageView2.bindTarget(llShopcartSaleoff);

    }

    /**
     * The order of steps matters. All presenters exist before any request is made, and the patient
     * flow is read before the details request because that request takes it as its first argument.
     * An item passed in through "data" skips the network entirely. Otherwise the itemFlow and
     * barCode extras, made non-null by strSafe, identify the item.
     */
    @Override
    public void initData() {
        createPresenter(new MedicineDetailsPresenter(this));
        mAddShopCartPresenter = new AddShopCartPresenter(this);
        mMedForRecipePresenter = new MedForRecipePresenter(this);
        mGetCartCountPresenter = new GetCartCountPresenter(this);
        mPatientFlow=PreferenceUtil.getInstance().getPatientFlow(this);
        strItemFlow = getIntent().getStringExtra("itemFlow");
        strBarCode = getIntent().getStringExtra("barCode");
        mData = (MedDetailsEntity.MedDetailBean) getIntent().getSerializableExtra("data");
        if (mData == null) {
            presenter.getData(mPatientFlow, StringUtils.strSafe(strItemFlow), StringUtils.strSafe(strBarCode));
        } else {
            initPageData(mData);
        }
        //获取购物车中药品类型数量
        if(StringUtils.isNotEmpty(mPatientFlow)) {
            mGetCartCountPresenter.getCartCount(mPatientFlow);
        }
    }

    /**
     * The off-sale cart area acts like the cart icon in onClick: it sends event 65281 and closes
     * this screen.
     */
    @Override
    public void bindEvent() {
        llShopcartSaleoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.sendEvent(new BaseEvent<>(65281));
                finish();
            }
        });
    }

    /**
     * Dismisses the progress dialog 400 ms later rather than at once. new Handler() binds to the
     * calling thread's looper, so this must be called on a thread that has one, normally the main
     * thread.
     */
    @Override
    public void hideLoading() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 400);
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
        showToast(msg);
    }

    /**
     * Routes on the trimmed dest. "order" and "orderAndPat" open order confirmation with that same
     * value as ordertype. "visit" shows a two-button dialog, and any other value does nothing.
     * mMedItemsLists is assigned in the same OK handler that sends the request this answers.
     */
    @Override
    public void resultIntent(RecipeResultEntity entity) {
        String dest = entity.getDest();
        String message = entity.getMessage();
        switch (dest.trim()) {
            case "order":
            case "orderAndPat":
                Intent intent = new Intent(this, OrderConfirmation2Activity.class);
                intent.putExtra("medItemsLists", mMedItemsLists);
                intent.putExtra("ordertype", dest.trim());
                startActivity(intent);
                break;
            case "visit":
                // The first button opens order confirmation as "orderAndPat"; the second goes to
                // checkIsExitDepartment. Both close the dialog first, reaching it through the
                // dialog field.
                dialog =
                        DialogManager.getInstance().
                                showMessageDialog(this, getString(R.string.consult_tip), "门店自提", "复诊续药", 2,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                DialogManager.getInstance().closeDialog(dialog);
                                                Intent intent = new Intent(MedicineDetailsActivity.this, OrderConfirmation2Activity.class);
                                                intent.putExtra("medItemsLists", mMedItemsLists);
                                                intent.putExtra("ordertype", "orderAndPat");
                                                startActivity(intent);
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogManager.getInstance().closeDialog(dialog);
                                                checkIsExitDepartment();
                                            }
                                        });
                // Looks up tv_tip and prompt_message_tv in the dialog returned by DialogManager.
                // The prompt line is shown only when the server sent a non-empty message.
                TextView tvTip = (TextView) dialog.findViewById(R.id.tv_tip);
                final TextView tvPromptMessage = (TextView) dialog.findViewById(R.id.prompt_message_tv);
                if (StringUtils.isEmpty(message)) {
                    tvPromptMessage.setVisibility(View.GONE);
                } else {
                    tvPromptMessage.setVisibility(View.VISIBLE);
                    tvPromptMessage.setText(StringUtils.strSafe(message));
                }
                tvTip.setVisibility(View.VISIBLE);
                dialog.setCancelable(true);
                break;
        }
    }

    /**
     * Separate view for the department presenter, so its callbacks don't reach this activity's own
     * page states. The presenter reports its request through page states, which here open and
     * close the loading dialog.
     */
    private DepartmentDetailContract.View departmentDetailView = new DepartmentDetailContract.View() {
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
        public void showLoadingPage() {
            showLoadingDialog();
        }

        @Override
        public void showSucessPage() {
            hideLoadingDialog();
        }

        @Override
        public void showEmptyPage() {
            hideLoadingDialog();
        }

        @Override
        public void showErrorPage() {
            hideLoadingDialog();
        }

        @Override
        public void showNetWorkErrorPage() {
            hideLoadingDialog();
        }

        // Only a non-empty list arrives here; the presenter itself shows the toast for an empty
        // one, and the screen stays put.
        @Override
        public void availableDeptListSuccess(DeptListEntity deptList) {
            // The review screen receives the same single-item list that the quantity sheet built.
            Intent intent = new Intent(MedicineDetailsActivity.this, ReviewInfoActivity.class);
            intent.putExtra("medItemsLists", mMedItemsLists);
            startActivityForResult(intent, 296);
        }
    };

    //检测是否存在科室
    private void checkIsExitDepartment() {
        //首先判断个人资料是否完善
        String personName = PreferenceUtil.getInstance().getPatientName(this);
        String personSex = PreferenceUtil.getInstance().getSexName(this);
        String personBirthday = PreferenceUtil.getInstance().getBirthday(this);
        // Uses locals rather than the fields of the same names and, unlike onClick, passes no
        // jumpFlag to PersonDataActivity. The department lookup runs only when name, sex and
        // birthday are all non-empty.
        if (TextUtils.isEmpty(personName) || TextUtils.isEmpty(personSex) || TextUtils.isEmpty(personBirthday)) {
            showToast("请完善个人资料");
            Intent intent1 = new Intent(this, PersonDataActivity.class);
            startActivityForResult(intent1, 289);
            return;
        }
        // Made once and reused on later trips through the visit dialog.
        if (departmentDetailPresenter == null) {
            departmentDetailPresenter = new DepartmentDetailPresenter(departmentDetailView);
        }
        // The patient flow is read fresh from preferences here rather than taken from
        // mPatientFlow. A non-empty list comes back through
        // departmentDetailView.availableDeptListSuccess.
        departmentDetailPresenter.availableDeptList(PreferenceUtil.getInstance().getPatientFlow(this), "");
    }

    /**
     * The page states of the details request are drawn by the StateLinearLayout. The department
     * request's states, by contrast, only open and close a dialog.
     */
    @Override
    public void showLoadingPage() {
        sll.showLoading();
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
    public void showSucessPage() {
        sll.showSuccess();
    }

    @Override
    public void showEmptyPage() {
        sll.showEmpty();
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public <T> void getDataSuccess(T t, int resultType) {
        switch (resultType) {
            // resultType 1 is a details response.
            case 1:
                // The cast relies on the presenter sending a MedDetailsEntity with resultType 1.
                // Any other resultType is ignored, and a null detail bean leads initPageData to
                // show the error page.
                MedDetailsEntity medDetailsEntity = (MedDetailsEntity) t;
                mData = medDetailsEntity.getMedDetail();
                initPageData(mData);
                break;
        }
    }

    /**
     * Sends a fresh count request so both badges reflect the item just added.
     */
    @Override
    public void addShopCartSuccess() {
        //商品添加成功,更新购物车药品类型
        mGetCartCountPresenter.getCartCount(mPatientFlow);
    }

    /**
     * Fills the page from a details bean and copies the fields that later cart and order requests
     * need. It is called either with the "data" extra or with the fetched detail. A null bean
     * turns the page into its error state and leaves those fields unchanged.
     */
    private void initPageData(MedDetailsEntity.MedDetailBean data) {
        if (data == null) {
            showErrorPage();
            return;
        }
        String strTag = StringUtils.strSafe(data.getMedTypeId());
        // The values "1", "2" and "3" each pick one icon; any other value hides the icon.
        switch (strTag) {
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
        // Builds the price line in three parts: the label in gray at 0.85 scale, the currency sign
        // at 0.75, then the pack price as given.
        SpannableStringBuilder priceSpan = SpanStringUtils.getBuilder("").
                append(mContext, "参考价：")
                .setForegroundColor(ResourceUtils.getColor(mContext, R.color.font_light_dark_gray_color))
                .setProportion(0.85f)
                .append(mContext, "￥").setProportion(0.75f)
                .append(mContext, StringUtils.strSafe(data.getMedPackPrice()))
                .create(mContext);
        tvPrice.setText(priceSpan);
        //添加购物车相关数据
        strItemFlow = data.getItemFlow();
        strItemName = data.getItemName();
        strFactoryName = data.getFactoryName();
        strItemSpec = data.getItemSpec();
        strItemCode = data.getItemCode();
        strMedPackPrice = data.getMedPackPrice();
        sellMaxNumber = data.getSellMaxNumber();
        recordStatus = data.getRecordStatus();
        // When recordStatus is "N", the off-sale wrapper and the ivSaleOff image are shown and the
        // join wrapper is hidden. Any other value, null included, shows the join wrapper and hides
        // llShopcartSaleoff and ivSaleOff.
        if ("N".equals(StringUtils.strSafe(recordStatus))) {
            llWrapSaleoff.setVisibility(View.VISIBLE);
            llWrapJoin.setVisibility(View.GONE);
            ivSaleOff.setVisibility(View.VISIBLE);
        } else {
            llShopcartSaleoff.setVisibility(View.GONE);
            llWrapJoin.setVisibility(View.VISIBLE);
            ivSaleOff.setVisibility(View.GONE);
        }
        tvMedName.setText(StringUtils.strSafeTip(data.getItemName()));
        tvSpecification.setText("规格：" + StringUtils.strSafeTip(data.getItemSpec()));
        tvFrom.setText("生产厂家：" + StringUtils.strSafeTip(data.getFactoryName()));
        tvIndications.setText(StringUtils.strSafeTip(data.getIndications()));
        tvContraindication.setText(StringUtils.strSafeTip(data.getContraindication()));
        // Route and dose texts are joined with no separator between them.
        tvDosingrouteinfo.setText(StringUtils.strSafeTip(data.getDosingRouteInfo()) + StringUtils.strSafeTip(data.getDoseAmountInfo()));
        tvMedattention.setText(StringUtils.strSafeTip(data.getMedAttention()));
        SpannableStringBuilder hintSpan =
                SpanStringUtils.getBuilder("")
                        .append(mContext, "tu")
                        .setResourceId(R.mipmap.ic_hint)
                        .append(mContext, " " + StringUtils.strSafeTip(data.getHint()))
                        .create(mContext);
        tvHint.setText(hintSpan);
    }

    /**
     * The binder routes clicks on these four ids here. Add and pay pass through the same checks:
     * without a login they open the login screen with request code 2, and with any of name, sex or
     * birthday empty they open PersonDataActivity with jumpFlag "1". Only after both checks does
     * add post quantity 1 and pay open the quantity sheet.
     */
    @Override
    @OnClick({R.id.ibtn_left, R.id.iv_tab_cart, R.id.tv_add_cart, R.id.tv_pay_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tab_cart:
                //查看药品购物车
                EventBusUtils.sendEvent(new BaseEvent<>(65281));
                finish();
                break;
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_add_cart:
                if (!PreferenceUtil.getInstance().getLoginStatus(this)) {
                    Intent intent2 = new Intent(this, VerifyCodeLoginActivity.class);
                    startActivityForResult(intent2, 2);
                    return;
                }
                //判断个人资料是否完善
                personName = PreferenceUtil.getInstance().getPatientName(this);
                personSex = PreferenceUtil.getInstance().getSexName(this);
                personBirthday = PreferenceUtil.getInstance().getBirthday(this);
                if (TextUtils.isEmpty(personName) || TextUtils.isEmpty(personSex) || TextUtils.isEmpty(personBirthday)) {
                    showToast(getString(R.string.complete_personal_data));
                    Intent intent1 = new Intent(this, PersonDataActivity.class);
                    intent1.putExtra("jumpFlag", "1");
                    startActivityForResult(intent1, 289);
                    return;
                }
                //添加到购物车
                mAddShopCartPresenter.addShopCart(new AddShopCartParams(mPatientFlow, strItemFlow, 1));
                break;
            case R.id.tv_pay_now:
                if (!PreferenceUtil.getInstance().getLoginStatus(this)) {
                    Intent intent2 = new Intent(this, VerifyCodeLoginActivity.class);
                    startActivityForResult(intent2, 2);
                    return;
                }
                //判断个人资料是否完善
                personName = PreferenceUtil.getInstance().getPatientName(this);
                personSex = PreferenceUtil.getInstance().getSexName(this);
                personBirthday = PreferenceUtil.getInstance().getBirthday(this);
                if (TextUtils.isEmpty(personName) || TextUtils.isEmpty(personSex) || TextUtils.isEmpty(personBirthday)) {
                    showToast(getString(R.string.complete_personal_data));
                    Intent intent1 = new Intent(this, PersonDataActivity.class);
                    intent1.putExtra("jumpFlag", "1");
                    startActivityForResult(intent1, 289);
                    return;
                }
                //处理立即支付
                showSelectNumDialog();
                break;
        }
    }

    /**
     * Inflates a fresh bottom sheet from view_select_num on every call and fills it with the
     * cached item fields. Nothing is sent unless OK is pressed; closing the sheet leaves
     * mMedItemsLists as it was.
     */
    private void showSelectNumDialog() {
        mAmount = 1;
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_select_num, null);
        final DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)
                .create();
        //赋值
        ImageView ivClose = (ImageView) view.findViewById(R.id.close_dialog_iv);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvSpecification = (TextView) view.findViewById(R.id.tv_specification);
        TextView tvFrom = (TextView) view.findViewById(R.id.tv_from);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        final TextView tvAmount = (TextView) view.findViewById(R.id.tvAmount);
        Button btnDecrease = (Button) view.findViewById(R.id.btnDecrease);
        Button btnIncrease = (Button) view.findViewById(R.id.btnIncrease);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        tvName.setText(StringUtils.strSafe(strItemName));
        tvSpecification.setText(StringUtils.strSafe(strItemSpec));
        tvFrom.setText(StringUtils.strSafe(strFactoryName));
        SpannableStringBuilder priceSpan = SpanStringUtils.getBuilder("").
                append(mContext, "参考价：")
                .setForegroundColor(ResourceUtils.getColor(mContext, R.color.font_light_dark_gray_color))
                .setProportion(0.8f)
                .append(mContext, "￥").setProportion(0.75f)
                .append(mContext, StringUtils.strSafe(strMedPackPrice))
                .create(mContext);
        tvPrice.setText(priceSpan);
        btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrease stops at 1: from 2 it goes to 1, and from 1 it does nothing.
                if (mAmount > 1) {
                    mAmount--;
                    tvAmount.setText("" + mAmount);
                }
            }
        });
        btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With sellMaxNumber 3, clicks starting from 1 show 2, then 3, then a toast and no
                // change. A null cap lets the amount grow without limit.
                if(sellMaxNumber != null && mAmount>=sellMaxNumber){
                    showToast("已达到最大购买数");
                }else {
                    mAmount++;
                    tvAmount.setText("" + mAmount);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request and the single-item list built next carry the same mAmount and item
                // flow. strSafe keeps each text argument of the item non-null even if the details
                // never arrived.
                mMedForRecipePresenter.requestServer(new MedForRecipeParam(mPatientFlow, strItemFlow, mAmount));
                mMedItemsLists = new ArrayList<>();
                ChangeOrderInfoRequestParams.MedItemsBean medItemsBean = new ChangeOrderInfoRequestParams.MedItemsBean(
                        StringUtils.strSafe(strItemFlow),
                        mAmount,
                        StringUtils.strSafe(strItemName),
                        StringUtils.strSafe(strItemSpec),
                        StringUtils.strSafe(strFactoryName),
                        StringUtils.strSafe(strItemCode));
                mMedItemsLists.add(medItemsBean);
                // Dismissing does not reset mAmount; the next showSelectNumDialog does that.
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is unsubscribed or detached only if it was created, since initData may not
        // have run.
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (mAddShopCartPresenter != null) {
            mAddShopCartPresenter.detach();
        }
        if (mMedForRecipePresenter != null) {
            mMedForRecipePresenter.unsubscribe();
        }
        if (mGetCartCountPresenter != null) {
            mGetCartCountPresenter.detach();
        }
    }
    /**
     * Both badges get the same total, one for each cart area.
     */
    @Override
    public void getCartCountSuccess(GetCartCountRespEntity entity) {
        mBageView.setBadgeNumber(entity.getTotalCount());
        mBageView2.setBadgeNumber(entity.getTotalCount());
    }
}
