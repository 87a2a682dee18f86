/*
 * Shows the amount due for a medicine order, lets the user choose Alipay or WeChat, and carries
 * out the payment. initData reads the launch extras. A confirm click asks the presenter for
 * channel data, and getChannelPaySuccess passes it to the Alipay SDK on a worker thread or to the
 * WeChat SDK. receiveEvent handles pay results posted with event code 65287, which is the code
 * alipay() posts. On success it asks the presenter to confirm the payment, and
 * getChannelPayFinishSuccess then picks the next screen from jumpFlag and totalprice. patientFlow,
 * recipeFlow and payType are read all along this path.
 */
package com.galnelor.fnc.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.galnelor.fnc.R;
import com.galnelor.fnc.alipay.PayResult;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.event.PayResultEventEntity;
import com.galnelor.fnc.entity.response.ChannelPayFinishRespEntity;
import com.galnelor.fnc.entity.response.ChannelPayRespEntity;
import com.galnelor.fnc.entity.response.GetPayChannelRespEntity;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.contract.PayContract;
import com.galnelor.fnc.presenter.PayPresenter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.order.BuyMedicineOrderDetailActivity;
import com.galnelor.fnc.ui.order.BuyMedicineOrderListActivity;
import com.galnelor.fnc.ui.order.OrderConfirmation2Activity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.SystemUtils;
import com.galnelor.fnc.util.ToastUtils;
import com.galnelor.fnc.view.TitleLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * presenter is null until initView calls createPresenter, which is why onDestroy checks it before
 * detaching.
 */
public class OrderPayActivity extends BaseActivity<PayContract.Presenter> implements PayContract.View {
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.pay_price_tv)
    TextView payPriceTv;
    @Bind(R.id.confirm_pay_btn)
    Button confirmPayBtn;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.iv_type_alipay)
    ImageView ivTypeAlipay;
    @Bind(R.id.iv_wxpay)
    ImageView ivWxpay;
    @Bind(R.id.iv_type_wxpay)
    ImageView ivTypeWxpay;
    @Bind(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.tv_payremind)
    TextView tvPayRemind;
    /**
     * Both ids come straight from the launch intent and are passed unchanged to both presenter
     * calls; either is null if its extra was absent.
     */
    private String patientFlow;
    private String recipeFlow;
    /**
     * Compared with "1" (go to the order detail after paying) and "3" (just finish, both after
     * paying and when leaving).
     */
    private String jumpFlag ;
    /**
     * 1 is Alipay and 2 is WeChat; apart from this default, only changePayType sets it.
     */
    private int payType = 1;//支付类型
    private IWXAPI api;
    /**
     * A non-empty value overrides the shown price and sends a successful payment on to
     * OrderConfirmation2Activity.
     */
    private String totalprice;
    /**
     * Any non-empty value makes leaving the page simply finish instead of opening the order list.
     */
    private String fromlist;//从列表页面进来
    private String payRemind;//支付提示

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 291 is handled: the page returns 259 with an empty intent and closes,
        // and other results are ignored.
        if (291 == requestCode){
            setResult(259, new Intent());
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 65286:
                // A LoginStatus of type 2 closes the page.
                LoginStatus data1 = (LoginStatus) event.getData();
                if(data1.getType()== 2){
                    finish();
                }

                break;
            case 65287:
                // Only a success asks the server to confirm the payment, and the confirm button is
                // disabled so no second payment can start meanwhile.
                PayResultEventEntity data = (PayResultEventEntity) event.getData();
                String result = data.getResult();
                // A result string matching none of the cases is ignored.
                switch (result) {
                    case "PAY_SUCESS":
                        presenter.getChannelPayFinish(patientFlow,"Recipe",recipeFlow);
                        confirmPayBtn.setEnabled(false);
                        break;
                    case "PAY_FAIL":
                        toast("支付失败");
                        break;
                    case "PAY_CANCEL":
                        toast("支付已取消");
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_pay);
    }

    @Override
    public void initView() {
        // Alipay is preselected so that payType and the two check icons agree before any click.
        changePayType(1);
        titleLayout.setTextValue(getString(R.string.select_pay_type));
        titleLayout.setViewVisible(titleLayout.getTitleRightLayout(), false);
        // Until this line runs, presenter is null.
        createPresenter(new PayPresenter(this));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        jumpFlag = intent.getStringExtra("jumpFlag");
        totalprice = intent.getStringExtra("totalprice");
        fromlist  =  intent.getStringExtra("fromlist");
        payRemind = intent.getStringExtra("payRemind");
        // A value of 0, which is also the default when the extra is missing, leaves the price text
        // as it is; any other value is shown through FusionField.df.
        double payPrice = intent.getDoubleExtra("payPrice",0);
        if (payPrice!=0) {
            payPriceTv.setText(FusionField.df.format(payPrice));
        }
        // This runs after the payPrice branch, so a non-empty totalprice wins when both extras are
        // given.
        if(!StringUtils.isEmpty(totalprice)){//直接跳过来的
            payPriceTv.setText(totalprice);
        }
        // The reminder view is shown only when a non-empty text was passed.
        if(StringUtils.isNotEmpty(payRemind)){
            tvPayRemind.setVisibility(View.VISIBLE);
            tvPayRemind.setText(payRemind);
        }
        patientFlow = intent.getStringExtra("patientFlow");
        recipeFlow = intent.getStringExtra("recipeFlow");
    }

    /**
     * Values other than 1 or 2 change nothing, neither payType nor the icons.
     */
    private void changePayType(int i) {
        switch (i) {
            case 1:
                payType = 1;
                ivTypeAlipay.setImageResource(R.mipmap.ic_select_payment);
                ivTypeWxpay.setImageResource(R.mipmap.ic_payment_options);
                break;
            case 2:
                payType = 2;
                ivTypeAlipay.setImageResource(R.mipmap.ic_payment_options);
                ivTypeWxpay.setImageResource(R.mipmap.ic_select_payment);
                break;
        }
    }

    @Override
    public void bindEvent() {
        // The title's back arrow reaches the title_left_layout case in onClick only through this
        // listener.
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        confirmPayBtn.setOnClickListener(this);
    }

    @OnClick({R.id.rl_alipay,R.id.rl_wxpay,R.id.confirm_pay_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_alipay:
                changePayType(1);
                break;
            case R.id.rl_wxpay:
                changePayType(2);
                break;
            case R.id.confirm_pay_btn:
                // Maps payType to the channel name sent to the server. WeChat is refused before
                // any server call if its package is not installed.
                switch (payType) {
                    case 1:
                        presenter.getChannelPay(patientFlow,"Recipe",recipeFlow,"alipay");
                        break;
                    case 2:
                        if (!SystemUtils.isInstall(this, "com.tencent.mm")) {
                            toast("未安装微信");
                            return;
                        }
                        presenter.getChannelPay(patientFlow,"Recipe",recipeFlow,"wx");
                        break;
                }
                break;
            case R.id.title_left_layout:
                finishPage();
                break;
        }
    }

    private void finishPage() {
        // Leaves directly when the page was opened from a list (fromlist set or jumpFlag "3");
        // otherwise the order list is opened.
        if(StringUtils.isNotEmpty(fromlist)||"3".equals(StringUtils.strSafe(jumpFlag))){
            finish();
        }else {
            toOrderList();
        }
    }

    public void toOrderList(){
        // Event 65282 is posted before the list activity starts.
        EventBusUtils.sendEvent(new BaseEvent(65282));
        Intent intent = new Intent(this,BuyMedicineOrderListActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first, and finishPage then runs as well.
        super.onBackPressed();
        finishPage();
    }

    @Override
    public void dismissProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showProgress(String msg) {
        showLoadingDialog();
    }

    // This screen has no page states; the pay presenter reports through the dialog and toasts.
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

    /** The two channels are fixed on this screen, so the channel list is never asked for. */
    @Override
    public void getPayChannelSuccess(GetPayChannelRespEntity payChannelRespEntity) {
    }

    @Override
    public void getChannelPaySuccess(ChannelPayRespEntity channelPayEntity) {
        // Called with the channel data after a confirm click; payType decides which part of the
        // response is used.
        orderPay(channelPayEntity);
    }

    @Override
    public void getChannelPayFinishSuccess(ChannelPayFinishRespEntity channelPayFinishEntity) {
        // Any status other than "Payed" does nothing, so the confirm button stays disabled.
        String payStatusId = channelPayFinishEntity.getPayStatusId();
        if ("Payed".equals(payStatusId)) {//支付完成
            toast("支付成功");
            EventBusUtils.sendEvent(new BaseEvent(65283));
            // These checks are not exclusive, so every one that matches runs. For example,
            // jumpFlag "3" together with a non-empty totalprice both posts 65288 and opens
            // OrderConfirmation2Activity.
            if("1".equals(jumpFlag)){//从详情页跳转支付需要跳转详情页
                EventBusUtils.sendEvent(new BaseEvent(65288));
                Intent intent = new Intent(this,BuyMedicineOrderDetailActivity.class);
                intent.putExtra("recipeFlow",recipeFlow);
                intent.putExtra("actionFrom","PAY_SUCESS");
                startActivity(intent);
                finish();
            }
            if("3".equals(jumpFlag)){//列表页
                EventBusUtils.sendEvent(new BaseEvent(65288));
                finish();
            }
            if(StringUtils.isNotEmpty(totalprice)){//直接跳转
                Intent intent = new Intent(this, OrderConfirmation2Activity.class);
                // The key here is "recipeflow", while the detail screen is given "recipeFlow".
                intent.putExtra("recipeflow", recipeFlow);
                intent.putExtra("actionFrom","PAY_SUCESS");
                startActivity(intent);
                finish();
            }



        }
    }

    private void orderPay(ChannelPayRespEntity channelPayEntity) {
        switch (payType){
            case 1:
                // Alipay takes the order string from the response, and WeChat takes the Wx block.
                String strAliInfo = channelPayEntity.getAlipay();
                alipay(StringUtils.strSafe(strAliInfo));
                break;
            case 2:
                ChannelPayRespEntity.Wx wx = channelPayEntity.getWx();
                wxpay(wx);
                break;
        }
    }


    private void alipay(final String strAliInfo) {
        // The button is enabled again before handing off, so another attempt is possible; a later
        // success disables it in receiveEvent.
        confirmPayBtn.setEnabled(true);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // true asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(strAliInfo, true);


                // Every status except success, a user cancel included, is posted as PAY_FAIL, so
                // this path never reaches the cancel branch in receiveEvent.
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBusUtils.sendEvent(new BaseEvent(65287, new PayResultEventEntity("PAY_SUCESS")));


                } else {
                    EventBusUtils.sendEvent(new BaseEvent(65287, new PayResultEventEntity("PAY_FAIL")));
                }
            }
        };
        // A new thread is started on each payment, and nothing keeps or joins it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    private void wxpay(final ChannelPayRespEntity.Wx wx) {
        confirmPayBtn.setEnabled(true);
        // The SDK handle is created and registered again on each WeChat payment and kept in api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");


        // Each request field is copied from the server's Wx block, including the app id sent with
        // the request.
        PayReq req = new PayReq();
        req.appId = wx.getAppid();
        req.partnerId = wx.getPartnerid();
        req.prepayId = wx.getPrepayid();
        req.nonceStr = wx.getNoncestr();
        req.timeStamp = wx.getTimestamp();
        req.sign = wx.getSign();
        req.packageValue = wx.getPackagestr();
        LogUtils.i("gh", "wx pay" + req.toString());
        // sendReq hands the request to WeChat and returns; nothing here waits for or reads the
        // payment result.
        api.sendReq(req);

    }


    @Override
    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if the page is destroyed before initView created it.
        if(presenter!=null){
            presenter.detach();
        }
    }

}
