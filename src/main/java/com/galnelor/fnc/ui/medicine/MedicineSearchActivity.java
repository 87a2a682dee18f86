/*
 * Drives the medicine search screen: free-text search, a scan entry point, and past searches shown
 * as tappable tags. Typed keywords are saved to SearchHistoryDao under type 3 and opened in
 * MedicineSearchResultActivity. onStart rebuilds the tag row from that store each time the screen
 * starts, and the delete button clears it. A scan result arrives as a BaseEvent with code 65300,
 * goes to the presenter's getMedDetail, and getMedDetailSucess opens MedicineDetailActivity with
 * the returned entity. onStart dereferences mSearchHistoryDao, so initData must have created it
 * first.
 */
package com.galnelor.fnc.ui.medicine;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.db.SearchHistoryDao;
import com.galnelor.fnc.entity.event.ScanEvent;
import com.galnelor.fnc.entity.response.MedDetailRespEntity;
import com.galnelor.fnc.entity.response.MedSearchRespEntity;
import com.galnelor.fnc.interfaces.contract.MedicineContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.MedicinePresenter;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DisplayUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.FlowLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

public class MedicineSearchActivity extends BaseMvpActivity<MedicineContract.Presenter> implements MedicineContract.View {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_flow)
    FlowLayout viewFlow;

    /**
     * Backs the tags in viewFlow: tag i shows and opens element i, so the list and the child views
     * are cleared and refilled together.
     */
    private List<String> mAllLists;
    private SearchHistoryDao mSearchHistoryDao;

    /**
     * Read in initData and sent with each scan lookup.
     */
    private String mPatientFlow;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public MedicineContract.Presenter initPresenter() {
        return new MedicinePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine_search;
    }


    @Override
    protected void receiveEvent(final BaseEvent event) {
        super.receiveEvent(event);
        // Only code 65300 is handled, the code MedicineScanActivity posts. The cast to ScanEvent
        // relies on that pairing, so another event with this code but different data would throw
        // ClassCastException.
        if (event.getCode() == 65300) {
            ScanEvent scanEvent = (ScanEvent) event.getData();
            showLoadingDialog("");
            // The scanned text goes as the third argument, after the patient flow from initData.
            mPresenter.getMedDetail(mPatientFlow,"",scanEvent.getResult());
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("自助购药");
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input method can ignore a request made before the field is attached and focused, so
        // the keyboard request is posted with a 200 ms delay.
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(etContent, 0);
            }
        }, 200);

        SpannableStringBuilder spanHint = SpanStringUtils.getBuilder("")
                .append(this, "通过自助下单购买").append(this, "处方药").setForegroundColor(ResUtils.getColor(R.color.color_green))
                .append(this, "，需携带纸质处方于示例药店自提；如需配送，请返回首页选择")
                .append(this, "“" + ResUtils.getText(R.string.clinic_medicine) + "”").setForegroundColor(ResUtils.getColor(R.color.color_green))
                .append(this, "。").create(this);

        tvTip.setText(spanHint);
        // GONE rather than INVISIBLE, so the built tip takes no space in the layout.
        tvTip.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        mSearchHistoryDao = new SearchHistoryDao(this);
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // When the screen starts again, the old tags and list are dropped first; otherwise each
        // onStart would append a second copy of the history.
        if (mAllLists != null && viewFlow != null) {
            mAllLists.clear();
            viewFlow.removeAllViews();
        }
        // Reads type 3 history, the same type that search inserts and delete clears; 3 and 15 are
        // passed to queryByType as they stand.
        mAllLists = mSearchHistoryDao.queryByType(3, 15);
        if (!CollectionUtils.isEmpty(mAllLists)) {
            for (int i = 0; i < mAllLists.size(); i++) {
                // Copied to a final local so each listener opens the entry at its own index when
                // tapped.
                final int position = i;
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // Margins and padding go through dp2px so they scale with screen density, while
                // text size uses sp so it follows the user's font setting.
                params.setMargins(DisplayUtils.dp2px(8), 0, DisplayUtils.dp2px(8), 0);
                TextView tag = new TextView(this);
                tag.setPadding(DisplayUtils.dp2px(12), DisplayUtils.dp2px(5), DisplayUtils.dp2px(12), DisplayUtils.dp2px(5));
                tag.setTextColor(getResources().getColor(R.color.color_mid_font));
                tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tag.setGravity(Gravity.CENTER_VERTICAL);
                tag.setBackgroundResource(R.drawable.shape_tag_bg);
                tag.setText(mAllLists.get(i));
                viewFlow.addView(tag, params);
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        MedicineSearchResultActivity.launch(MedicineSearchActivity.this, mAllLists.get(position));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * onClickEventEnter and onClickEventExit must stay paired, which is why the empty-keyword
     * branch calls onClickEventExit itself before its early return.
     */
    @OnClick({R.id.ibtn_left, R.id.ibtn_scan, R.id.btn_search, R.id.ibtn_delete})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ibtn_scan:
                launchActivity(MedicineScanActivity.class);
                break;
            case R.id.btn_search:
                String content = StringUtils.getEditText(etContent);
                if (StringUtils.isEmpty(content)) {
                    toast("输入关键字搜索");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The keyword is saved before the result screen opens, so it shows as a tag when
                // onStart runs on return.
                mSearchHistoryDao.insert(content, 3);
                MedicineSearchResultActivity.launch(MedicineSearchActivity.this, content);
                break;
            case R.id.ibtn_delete:
                // With setCancelable(false) the dialog closes only through its buttons; the cancel
                // button has a null listener, so it just dismisses.
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.str_tip))
                        .setMessage("确定删除历史搜索？")
                        .setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
                        .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After deleting type 3 history, the tag list and its backing
                                // list are cleared, matching storage, which is now empty.
                                viewFlow.removeAllViews();
                                mSearchHistoryDao.deleteSearchType(3);
                                if (mAllLists != null) {
                                    mAllLists.clear();
                                }
                            }
                        }).show();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void getMedSearchSucess(MedSearchRespEntity entity, int page) {

    }

    @Override
    public void getMedDetailSucess(MedDetailRespEntity entity) {
        // When the detail has no item, a toast reports it and no screen opens.
        if(entity.getMedDetail().getItem() == null){
            toast("暂无数据！");
            return;
        }
        MedicineDetailActivity.launch(this, "", "", entity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end mark follows it, so the base class
        // setup falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void refreshComplete() {

    }
}
