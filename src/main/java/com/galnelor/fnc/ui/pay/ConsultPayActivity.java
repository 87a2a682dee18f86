/*
 * Lets the user pay for a question with Alipay or WeChat, and closes the screen once the server
 * reports the order as paid. initData reads the price and two flow ids from the launching intent.
 * Tapping confirm asks the presenter for a channel order, whose reply reaches getChannelPaySuccess
 * and is passed to the matching SDK by orderPay. An Alipay outcome returns as a 65287 event, which
 * receiveEvent turns into a getChannelPayFinish query whose answer decides whether the activity
 * finishes. payType ties together the highlighted row, the channel name sent to the server and the
 * SDK used.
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
 * 支付页面
 */
public class ConsultPayActivity extends BaseActivity<PayContract.Presenter> implements PayContract.View {

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.pay_price_tv)
    TextView payPriceTv;
    @Bind(R.id.confirm_pay_btn)
    Button confirmPayBtn;
    @Bind(R.id.iv_type_alipay)
    ImageView ivTypeAlipay;
    @Bind(R.id.iv_type_wxpay)
    ImageView ivTypeWxpay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    /**
     * Starts at 1 and is only reassigned in changePayType, so it is always 1 or 2. onClick and
     * orderPay both branch on it.
     */
    private int payType = 1;//支付类型 1：支付宝支付 2：微信支付
    private IWXAPI api;// 微信支付
    /**
     * Both come from the intent in initData and are passed unchanged to every presenter call; a
     * missing extra leaves them null.
     */
    private String patientFlow;
    private String questionFlow;
    private String jumpFlag;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // 65287 is the code alipay() posts with its result; an event with code 65286 must carry a
        // LoginStatus, or the cast fails.
        switch (event.getCode()) {
            case 65286:
                LoginStatus loginStatus = (LoginStatus) event.getData();
                if (loginStatus.getType() == 2) {
                    finish();
                }
                break;

            case 65287:
                PayResultEventEntity data = (PayResultEventEntity) event.getData();
                switch (data.getResult()) {
                    // The strings must equal those put into PayResultEventEntity by the sender. A
                    // success only means the SDK reported one, so the order is confirmed with the
                    // server first, and the button is disabled meanwhile so the same question is
                    // not paid twice.
                    case "PAY_SUCESS":
                        presenter.getChannelPayFinish(patientFlow, "Question", questionFlow);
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

        changePayType(1);

        titleLayout.setTextValue(getString(R.string.select_pay_type));
        titleLayout.setViewVisible(titleLayout.getTitleRightLayout(), false);

        // presenter is assigned only through this call; onClick and receiveEvent use it directly,
        // while onDestroy checks it for null.
        createPresenter(new PayPresenter(this));

    }

    @Override
    public void initData() {
        // Repeats the initView defaults, so loading data resets the selection to Alipay.
        changePayType(1);
        titleLayout.setTextValue(getString(R.string.select_pay_type));
        Intent intent = getIntent();
        double payPrice = intent.getDoubleExtra("payPrice", 0);
        payPriceTv.setText(FusionField.df.format(payPrice));

        patientFlow = intent.getStringExtra("patientFlow");
        questionFlow = intent.getStringExtra("questionFlow");

    }

    @Override
    public void bindEvent() {
        // The back area and the confirm button share onClick with the two payment rows, whose
        // listeners come from the view binder.
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        confirmPayBtn.setOnClickListener(this);
    }

    /**
     * 切换支付类型
     */
    private void changePayType(int type) {
        // Example: changePayType(2) sets payType to 2 and moves the selected icon to the WeChat
        // row; any number other than 1 or 2 changes nothing.
        switch (type) {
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
    @OnClick({R.id.rl_alipay, R.id.rl_wxpay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_layout:
                finish();
                break;

            case R.id.rl_alipay:
                changePayType(1);
                break;
            case R.id.rl_wxpay:
                changePayType(2);
                break;
            case R.id.confirm_pay_btn:
                switch (payType) {
                    case 1: // 支付宝支付
                        // The channel string must agree with payType, because orderPay picks
                        // getAlipay or getWx from the reply by payType alone.
                        presenter.getChannelPay(patientFlow, "Question", questionFlow, "alipay");
                        break;
                    case 2: // 微信支付
                        // The installed check runs before the order request, so no order is
                        // created when the WeChat app is missing.
                        if (!SystemUtils.isInstall(this, "com.tencent.mm")) {
                            toast("未安装微信");
                            return;
                        }
                        presenter.getChannelPay(patientFlow, "Question", questionFlow, "wx");
                        break;

                }
                break;
        }
    }

    /**
     * 支付
     */
    private void orderPay(ChannelPayRespEntity channelPayEntity) {

        // Reads payType as it is when the reply arrives, not as it was when the request was sent.
        switch (payType) {
            case 1: // 支付宝支付

                String strAliInfo = channelPayEntity.getAlipay();

                alipay(StringUtils.strSafe(strAliInfo));
                break;
            case 2: // 微信支付
                ChannelPayRespEntity.Wx wx = channelPayEntity.getWx();
                wxpay(wx);
                break;

        }

    }

    private void alipay(final String strAliInfo) {
        // Re-enabling the button before the SDK takes over lets a failed or cancelled payment be
        // retried; only a success disables it again, in receiveEvent.
        confirmPayBtn.setEnabled(true);
        Runnable paySignRun = new Runnable() {

            // payV2 blocks until the Alipay flow ends; nothing here touches views, the outcome
            // travels as a 65287 event to receiveEvent on the bus.
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask aliPay = new PayTask(ConsultPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = aliPay.payV2(strAliInfo, true);
                PayResult payResult = new PayResult(result);

                String resultInfo = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {// 9000 resultStatus=支付成功
                    EventBusUtils.sendEvent(new BaseEvent<>(65287, new PayResultEventEntity("PAY_SUCESS")));
                } else {// 其他resultStatus 代表支付失败
                    // Every status other than 9000 becomes PAY_FAIL, so this path never produces
                    // the PAY_CANCEL case that receiveEvent handles.
                    EventBusUtils.sendEvent(new BaseEvent<>(65287, new PayResultEventEntity("PAY_FAIL")));
                }
            }
        };

        // 在子线程中调用支付接口
        Thread payThread = new Thread(paySignRun);
        payThread.start();
    }

    private void wxpay(ChannelPayRespEntity.Wx wx) {
        confirmPayBtn.setEnabled(true);
        // A new API object is created and registered for each payment and kept in api;
        // registration comes before sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        // Each PayReq field is copied exactly as the server returned it, because the signature in
        // sign covers these values.
        req.appId = wx.getAppid();
        req.partnerId = wx.getPartnerid();
        req.prepayId = wx.getPrepayid();
        req.nonceStr = wx.getNoncestr();
        req.timeStamp = wx.getTimestamp();
        req.sign = wx.getSign();
        req.packageValue = wx.getPackagestr();
        LogUtils.i("gh", "wx pay" + req.toString());
        // This class never reads the WeChat result from sendReq; the flow continues only when a
        // 65287 event reaches receiveEvent.
        api.sendReq(req);
    }

    @Override
    public void dismissProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showProgress(String msg) {
        // msg is ignored; the same loading dialog is shown every time.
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

    // The order response from getChannelPay.
    @Override
    public void getChannelPaySuccess(ChannelPayRespEntity channelPayEntity) {
        orderPay(channelPayEntity);
    }

    // The status from getChannelPayFinish.
    @Override
    public void getChannelPayFinishSuccess(ChannelPayFinishRespEntity channelPayFinishEntity) {
        // Only the exact status Payed closes the screen. Any other status is appended to the
        // current-pay text and shown, and the screen stays open for another attempt.
        if ("Payed".equals(channelPayFinishEntity.getPayStatusId())) {
            setResult(19, new Intent());
            setResult(RESULT_OK);
            finish();
            showToast(getString(R.string.you_payed_success));
        } else {
            showToast(getString(R.string.current_pay) + channelPayFinishEntity.getPayStatus());
        }
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers an activity destroyed before initView created the presenter.
        if (presenter != null) {
            presenter.detach();
        }
    }


}
