/*
 * Shows one consultation question: the doctor's header, the price, the status, the asker's name
 * and the list of messages, plus a button that either adds a follow-up question or continues
 * payment. initData reads the "questionFlow" extra, creates the presenter with this activity as
 * its view and calls getData; the detail comes back through getDataSuccess as type 6, which fills
 * the views and sets the button label and isPaid. A click on the button then uses the stored
 * entity: paid questions open StartConsultActivity with request 17, unpaid priced ones open
 * ConsultPayActivity with request 18, and unpaid free ones call questionPayFinish, whose reply
 * arrives as type 4. Returning from either screen reloads the detail.
 */
package com.galnelor.fnc.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.response.Consult;
import com.galnelor.fnc.entity.response.ConsultDetailListEntity;
import com.galnelor.fnc.entity.response.QuestionFlow;
import com.galnelor.fnc.interfaces.contract.ConsultationContract;
import com.galnelor.fnc.presenter.ConsultationPresenter;
import com.galnelor.fnc.ui.adapter.ConsultRecordDetailAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.consultation.StartConsultActivity;
import com.galnelor.fnc.ui.pay.ConsultPayActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.view.GlideRoundTransform;
import com.galnelor.fnc.view.TitleLayout;

import java.util.List;

/**
 * 咨询详情列表页面
 */
public class ConsultRecordDetailActivity extends BaseActivity<ConsultationContract.Presenter> implements ConsultationContract.View {
    @Bind(R.id.swipe_target)
    RecyclerView consultRecyclerView;
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.patient_detail_date_tv)
    TextView patientDetailDateTv;
    @Bind(R.id.price_tv)
    TextView priceTv;
    @Bind(R.id.price_unit_tv)
    TextView priceUnitTv;
    @Bind(R.id.user_head_iv)
    ImageView userHeadIv;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.user_title_tv)
    TextView userTitleTv;
    @Bind(R.id.org_name_tv)
    TextView orgNameTv;
    @Bind(R.id.consult_patient_name_tv)
    TextView consultPatientNameTv;
    @Bind(R.id.add_consult_tv)
    TextView addConsultTv;
    @Bind(R.id.consult_status_name_tv)
    TextView consultStatusNameTv;
    private ConsultRecordDetailAdapter consultRecordDetailAdapter;
    private Integer curPageIndex = 1;
    /**
     * Key of the consultation shown, taken from the launching intent. It is sent with every
     * presenter call and passed on to both follow-up screens.
     */
    private String questionFlow;
    private ConsultationPresenter consultationPresenter;
    /**
     * Holds the latest detail result. It stays null until the first type-6 result arrives, and
     * while it is null the add button does nothing.
     */
    private ConsultDetailListEntity entity;
    /**
     * Set only when the question is not closed, from the pay status in the latest result. onClick
     * reads it to choose between a follow-up and payment.
     */
    private boolean isPaid;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes reload the detail without checking resultCode, so even a cancelled
        // follow-up or payment screen triggers a fresh fetch.
        if (17 == requestCode){
            //刷新数据
            getData();
        }else if (18 == requestCode){
            //刷新数据
            getData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_record_detail);
        // Views are bound right after the layout is set, so they are non-null for the later view
        // and data setup.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true subscribes this screen to the event bus, so receiveEvent is called.
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()){
            // Code 65286 carries a LoginStatus. Type 2 closes this screen, and other types are
            // ignored.
            case 65286:
                LoginStatus loginStatus = (LoginStatus)event.getData();
                if (loginStatus.getType() == 2){
                    finish();
                }
                break;
            default:break;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        titleLayout.setTextValue(getString(R.string.consult_record_detail));
        // Only the back area and the title text of the shared title bar stay in use; its right
        // button and message icon are hidden.
        titleLayout.setViewVisible(titleLayout.getRightButton(), false);
        titleLayout.setViewVisible(titleLayout.getMessageIv(),false);

        consultRecordDetailAdapter = new ConsultRecordDetailAdapter(this);
        consultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        consultRecyclerView.setNestedScrollingEnabled(false);
        consultRecyclerView.setHasFixedSize(true);
        consultRecyclerView.setAdapter(consultRecordDetailAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no intent, nothing is loaded and the presenter stays null.
        if (intent != null){
            questionFlow = intent.getStringExtra("questionFlow");
            if (consultationPresenter == null){
                consultationPresenter = new ConsultationPresenter(this);
            }
            getData();
        }
    }

    public void getData() {
        // Needs the presenter created in initData. It always asks for page 1 with a size of 50,
        // and nothing here requests a later page.
        consultationPresenter.getQuestionDetail(PreferenceUtil.getInstance().getPatientFlow(this), questionFlow, 1, 50);
    }

    @Override
    public void bindEvent() {
        // This activity listens for clicks on both the back area and the add button, and onClick
        // tells them apart by view id.
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        addConsultTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.add_consult_tv:
                {
                    // A click before the first detail result arrives is ignored.
                    if (entity != null) {
                        if (isPaid) {
                            Intent intent = new Intent(this, StartConsultActivity.class);
                            intent.putExtra("questionFlow", questionFlow);
                            startActivityForResult(intent,17);
                        } else {
                            // For example, an unpaid price of 30.0 opens the payment screen with
                            // payPrice 30.0. A price of 0 skips payment and calls
                            // questionPayFinish directly, and its reply arrives as result type 4.
                            if (entity.getPrice() > 0) {
                                Intent intent = new Intent();
                                intent.putExtra("patientFlow",entity.getPatientFlow());
                                intent.putExtra("questionFlow",questionFlow);
                                intent.putExtra("payPrice",entity.getPrice());
                                intent.setClass(ConsultRecordDetailActivity.this, ConsultPayActivity.class);
                                startActivityForResult(intent,18);
                            }else {
                                consultationPresenter.questionPayFinish(entity.getPatientFlow(), questionFlow);
                            }
                        }
                    }
                }
                break;
            default:break;
        }
    }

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
        // resultType decides how t is cast: 6 is the detail entity and 4 is a QuestionFlow from
        // questionPayFinish. Any other type is ignored.
        switch (resultType){
            case 6:
                {
                    entity = (ConsultDetailListEntity)t;
                    // Null text fields become empty strings so that "null" is never shown. The
                    // doctor title is wrapped in full-width parentheses only when present, so a
                    // title X shows as "（X）".
                    String userName = entity.getDoctorName() == null ? "" : entity.getDoctorName();
                    userNameTv.setText(userName);
                    String userTitle = entity.getDoctorTitle() == null ? "" : "（"+entity.getDoctorTitle()+"）";
                    userTitleTv.setText(userTitle);
                    String orgName = entity.getOrgName() == null ? "" : entity.getOrgName();
                    orgNameTv.setText(orgName);
                    String imgUrl = entity.getDoctorHeadImg() == null ? "" : entity.getDoctorHeadImg();
                    // An empty URL requests no image and leaves the ImageView as it is. A failed
                    // load falls back to the default head image, and the loaded image goes through
                    // GlideRoundTransform with 360.
                    if (!TextUtils.isEmpty(imgUrl)){
                        Glide.with(this)
                                .load(imgUrl)
                                .placeholder(R.mipmap.img_head)
                                .error(R.mipmap.img_head)
                                .transform(new GlideRoundTransform(this, 360))
                                .into(userHeadIv);
                    }
                    // 设置价格
                    double price = entity.getPrice();
                    // Any nonzero price, for example 12.5, is shown as "12.5" with the unit label
                    // visible. Exactly 0 shows the free text and hides the unit.
                    if (0 != price && 0 != price && 0 != price){
                        priceTv.setText(String.valueOf(price));
                        priceUnitTv.setVisibility(View.VISIBLE);
                    }else {
                        priceTv.setText(getString(R.string.free));
                        priceUnitTv.setVisibility(View.GONE);
                    }
                    String consultStatusName = entity.getStatusName() == null ? "" : entity.getStatusName();
                    consultStatusNameTv.setText(consultStatusName);
                    String patientName = entity.getPatientName() == null ? "" : "咨询人：" + entity.getPatientName();
                    consultPatientNameTv.setText(patientName);
                    List<Consult> consultList = entity.getDetailList();
                    String consultTime = entity.getLastAnswerTime() == null ? "" : entity.getLastAnswerTime();
                    // Without a last answer time, the first message's datetime is shown instead.
                    // An empty message list leaves the date blank.
                    if (consultTime.isEmpty()){
                        if(consultList.size() > 0){
                            Consult consult = consultList.get(0);
                            consultTime = consult.getDetailDatetime() == null ? "" : consult.getDetailDatetime();
                        }
                    }
                    patientDetailDateTv.setText(consultTime);
                    // Clearing before setting makes a reload replace the messages instead of
                    // appending them.
                    consultRecordDetailAdapter.clearItems();
                    consultRecordDetailAdapter.setListItem(consultList);
                    String qStatusId = entity.getStatusId();
                    String pStatusId = entity.getPayStatusId();
                    // Both status ids must be non-null here because equals is called on them. A
                    // closed question hides the button and leaves isPaid unchanged. Otherwise
                    // "Payed" shows the follow-up label and sets isPaid, and any other pay status
                    // shows the continue-payment label.
                    if (qStatusId.equals("Closed")) {
                        addConsultTv.setVisibility(View.GONE);
                    } else {
                        if (pStatusId.equals("Payed")){
                            addConsultTv.setText("追加咨询");
                            isPaid = true;
                        }else {
                            addConsultTv.setText("继续支付");
                            isPaid = false;
                        }
                    }

                }
                break;
            case 4:
                {
                    QuestionFlow qFlow = (QuestionFlow)t;
                    //刷新价格
                    if ("Payed".equals(qFlow.getPayStatusId())){
                        // A paid status reports RESULT_OK to the caller and closes the screen. Any
                        // other status is shown in a short toast after the current_pay text.
                        setResult(Activity.RESULT_OK);
                        finish();
                        showToast(getString(R.string.you_payed_success));
                    } else {
                        ToastUtil.getInstance().showShort(getString(R.string.current_pay)
                                + qFlow.getPayStatusId());
                    }
                }
                break;
            default:break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only if initData ran with an intent, so unsubscribe is skipped
        // otherwise.
        if (consultationPresenter != null){
            consultationPresenter.unsubscribe();
        }
    }
}
