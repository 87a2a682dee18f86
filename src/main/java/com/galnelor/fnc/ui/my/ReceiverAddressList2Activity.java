/*
 * Shows one list in a single RecyclerView. It holds the signed-in patient's delivery addresses, or
 * a drug store list when the launching intent carries itemFlows or recipeFlow. initData first
 * checks the stored login status. Without a login it starts VerifyCodeLoginActivity for a result,
 * and onActivityResult then either reruns initData or closes the screen. DeliveryAddrPresenter and
 * OrderPresenter return their results through the two anonymous view callbacks, which push the
 * lists into the matching adapter. initData uses the views and adapters created in initView, so
 * initView must have run first.
 */
package com.galnelor.fnc.ui.my;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.response.DeliveryAddr;
import com.galnelor.fnc.entity.response.DrugStoreListEntity;
import com.galnelor.fnc.interfaces.contract.DeliveryAddrContract;
import com.galnelor.fnc.interfaces.contract.OrderContract;
import com.galnelor.fnc.presenter.DeliveryAddrPresenter;
import com.galnelor.fnc.presenter.OrderPresenter;
import com.galnelor.fnc.ui.adapter.DrugStoreAdapter;
import com.galnelor.fnc.ui.adapter.ReceiverAddressAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.TitleLayout;

import java.util.List;

/**
 * 收货地址列表
 */
public class ReceiverAddressList2Activity extends BaseActivity {

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;

    @Bind(R.id.receiver_address_rv)
    RecyclerView receiverAddressRv;

    @Bind(R.id.add_address_ll)
    LinearLayout addAddressLl;

    private RecyclerView.LayoutManager layoutManager;

    private ReceiverAddressAdapter receiverAddressAdapter;

    /**
     * Both adapters are created in initView, but initData attaches only one of them to
     * receiverAddressRv.
     */
    private DrugStoreAdapter drugStoreAdapter;

    /**
     * Presenters are created lazily in initData or onActivityResult and stay null if the user
     * never logs in, which is why onDestroy checks them.
     */
    private DeliveryAddrPresenter deliveryAddrPresenter;

    private OrderPresenter orderPresenter;

    /**
     * jumpFlag, itemFlows and recipeFlow come from the launching intent in initData. pationtFlow
     * comes from PreferenceUtil and is passed to every list request.
     */
    private String jumpFlag;
    private String pationtFlow;
    private String recipeFlow;
    private String itemFlows;
    private String tag;

    /**
     * Receives results from DeliveryAddrPresenter: the address list.
     */
    private DeliveryAddrContract.View deliveryAddrView = new DeliveryAddrContract.View() {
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
            showToast(msg);
        }

        // The page-state callbacks are left empty, so feedback comes only from the loading dialog
        // and toasts.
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
        public void refreshComplete() {
        }

        // Add, modify, delete and set-default results are ignored here. After an add, this screen
        // refetches the list itself from onActivityResult.
        @Override
        public void addOrModHarvestSuccess(String harvestId) {
        }

        @Override
        public void delSuccess() {
        }

        @Override
        public void setDefaultSuccess() {
        }

        @Override
        public void getAddressListSuccess(List<DeliveryAddr> t) {
                    // jumpFlag is handed over on every refresh, so the adapter holds the value
                    // read from the intent before it receives the new items.
                    receiverAddressAdapter.setJumpFlag(jumpFlag);
                    receiverAddressAdapter.setListItem((List) t);
        }
    };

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
        public <T> void getDataSuccess(T t, int type) {
            // Only result type 6, the drug store list requested in initData, is handled. Any other
            // type is ignored.
            switch (type) {

                case 6:
                    // The payload is cast without a check, so a type-6 result of another class
                    // would throw ClassCastException.
                    DrugStoreListEntity drugStoreListEntity = (DrugStoreListEntity) t;
                    drugStoreAdapter.setJumpFlag(jumpFlag);
                    drugStoreAdapter.setListItem(drugStoreListEntity.getDrugStoreList());
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){

        // 2: login request
        if(2==requestCode){
            // Both the result code and the stored login status must confirm the login. Otherwise
            // the screen finishes instead of loading data.
            if(RESULT_OK==resultCode &&
                    PreferenceUtil.getInstance().getLoginStatus(ReceiverAddressList2Activity.this)){

                // Makes this screen return RESULT_OK to its caller when it later finishes.
                setResult(RESULT_OK, new Intent());
                pationtFlow = PreferenceUtil.getInstance().getPatientFlow(ReceiverAddressList2Activity.this);

                if(null == deliveryAddrPresenter){
                    deliveryAddrPresenter = new DeliveryAddrPresenter(deliveryAddrView);
                }

                // initData now sees the logged-in status and takes the normal branch, reading the
                // intent extras and loading the list.
                initData();

            }else{
                finish();
            }
        }

        // 7: add address request
        if(7==requestCode){
            // Only the address list is refetched, and the adapter attached in initData stays as it
            // is. A cancelled add leaves the list untouched.
            if(RESULT_OK==resultCode){
                pationtFlow = PreferenceUtil.getInstance().getPatientFlow(ReceiverAddressList2Activity.this);

                if(null == deliveryAddrPresenter){
                    deliveryAddrPresenter = new DeliveryAddrPresenter(deliveryAddrView);
                }
                deliveryAddrPresenter.getDeliveryAddrList(pationtFlow);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. View binding happens in initView and loading in initData.
        setContentView(R.layout.activity_receiver_address_list2);
    }
    @Override
    protected boolean isRegisterEventBus() {
        // Registration is needed for receiveEvent to get bus events at all.
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Event code 65286 carries a LoginStatus. When its type is 2, the screen closes.
            case 65286:

                LoginStatus loginStatus = (LoginStatus) event.getData();
                if(loginStatus.getType() == 2){
                    finish();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The right title button is hidden, though bindEvent still gives its layout a click
        // listener.
        titleLayout.setViewVisible(titleLayout.getRightButton(), false);
        layoutManager = new LinearLayoutManager(this);
        receiverAddressRv.setLayoutManager(layoutManager);
        receiverAddressAdapter = new ReceiverAddressAdapter(this);
        drugStoreAdapter = new DrugStoreAdapter(this);
        receiverAddressRv.setHasFixedSize(true);

    }

    @Override
    public void initData() {

        if (PreferenceUtil.getInstance().getLoginStatus(ReceiverAddressList2Activity.this)) {
            Intent intent = getIntent();
            // Extras that are absent stay null and are handled by the branch test below.
            if (intent != null) {
                jumpFlag = intent.getStringExtra("jumpFlag");
                itemFlows = intent.getStringExtra("itemFlows");
                recipeFlow = intent.getStringExtra("recipeFlow");
            }
            pationtFlow = PreferenceUtil.getInstance().getPatientFlow(ReceiverAddressList2Activity.this);
            if (null == deliveryAddrPresenter) {
                deliveryAddrPresenter = new DeliveryAddrPresenter(deliveryAddrView);
            }

            if (null == orderPresenter) {
                orderPresenter = new OrderPresenter(orderView);
            }
            // Example: launched with neither itemFlows nor recipeFlow, the screen lists addresses
            // and shows the add-address row. With a non-empty recipeFlow, it switches to the drug
            // store list and hides that row.
            if (TextUtils.isEmpty(itemFlows)&&StringUtils.isEmpty(recipeFlow))  {
                titleLayout.setTextValue(getString(R.string.receipt_goods_address));
                addAddressLl.setVisibility(View.VISIBLE);
                receiverAddressRv.setAdapter(receiverAddressAdapter);
                deliveryAddrPresenter.getDeliveryAddrList(pationtFlow);
            } else {
                titleLayout.setTextValue(getString(R.string.self_address));
                addAddressLl.setVisibility(View.GONE);
                receiverAddressRv.setAdapter(drugStoreAdapter);
                // Either flow may be null here, since only one must be non-empty to reach this
                // branch. Both pass through strSafe before the request.
                orderPresenter.getDrugStoreList(pationtFlow, StringUtils.strSafe(recipeFlow),
                        StringUtils.strSafe(itemFlows));

            }

        }else{
            // Request code 2 routes the login result back to onActivityResult.
            Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
            startActivityForResult(intent, 2 );
        }
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
        addAddressLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.add_address_ll:
                Intent intent = new Intent(this, ReceiverAddressActivity.class);
                intent.putExtra(ReceiverAddressActivity.KEY_JUMP_FLAG, ReceiverAddressActivity.FLAG_ADD);
                // With request code 7, onActivityResult refetches the address list once the new
                // address returns RESULT_OK.
                startActivityForResult(intent, 7 );
                break;
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.title_right_layout:
                skipActivity(MessageCenterActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is released only if it was created, because both stay null when the user
        // never logged in.
        if (deliveryAddrPresenter!=null){
            deliveryAddrPresenter.detach();
        }
        if (orderPresenter!=null){
            orderPresenter.unsubscribe();
        }
    }
}
