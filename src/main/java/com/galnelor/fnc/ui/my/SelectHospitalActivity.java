/*
 * Lets the user pick a hospital from a list supplied by the caller, optionally with one already
 * selected, or type a new hospital's name, and reports the result over the event bus before
 * closing. The start methods put the list and the optional current choice into the intent under
 * the two key constants. initData reads them back after initView has built the adapter and the
 * list divider. Confirm posts event code 65297 with the adapter's selected Hospital, and the add
 * dialog posts the same code with the typed name.
 */
package com.galnelor.fnc.ui.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.SelectHospitalAdapter;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.event.SelectHospitalEvent;
import com.galnelor.fnc.entity.response.Hospital;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.DividerItemDecoration;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.List;

public class SelectHospitalActivity extends BaseActivity {
  private static final String TAG = "TAGSelectHospitalActivity";
  /**
   * Extra keys shared by the start methods, which write them, and initData, which reads them.
   */
  public static final String KEY_HOSPITAL_LIST = "hospitalList";
  public static final String KEY_SELECT_ITEM = "selectItem";

  public NBSTraceUnit _nbs_trace;
  private SelectHospitalAdapter mSelectHospitalAdapter;
  private List<Hospital> mHospitalList;

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.ibtn_left)
  ImageButton mIbtnLeft;
  @BindView(R.id.tv_right)
  TextView mTvRight;
  @BindView(R.id.rv)
  RecyclerView mRvHospital;

  public static void start(Context context, List<Hospital> hospitalList) {
    Intent intent = new Intent(context, SelectHospitalActivity.class);
    // A null or empty list is not stored, so initData reads null for it and shows nothing.
    if (CollectionUtils.isNotEmpty(hospitalList)) {
      intent.putExtra(KEY_HOSPITAL_LIST, (Serializable) hospitalList);
    }
    context.startActivity(intent);
  }

  public static void start(Context context, List<Hospital> hospitalList, Hospital hospital) {
    Intent intent = new Intent(context, SelectHospitalActivity.class);
    if (CollectionUtils.isNotEmpty(hospitalList)) {
      intent.putExtra(KEY_HOSPITAL_LIST, (Serializable) hospitalList);
    }
    // Stored even when null; initData then reads null and takes the branch with no preselection.
    intent.putExtra(KEY_SELECT_ITEM, hospital);
    context.startActivity(intent);
  }

  @Override
  public void initView() {
    mTvTitle.setText(R.string.title_select_hospital);
    mTvRight.setVisibility(View.VISIBLE);
    mTvRight.setText(R.string.add);

    mSelectHospitalAdapter = new SelectHospitalAdapter(this);
    mRvHospital.setLayoutManager(new LinearLayoutManager(this));
    mRvHospital.addItemDecoration(new DividerItemDecoration(this, 0, 2, R.color.color_divider));
    mRvHospital.setAdapter(mSelectHospitalAdapter);
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    // The unchecked cast relies on start having stored a List of Hospital; a missing extra gives
    // null.
    mHospitalList =
            (List<Hospital>) intent.getSerializableExtra(KEY_HOSPITAL_LIST);
    Hospital selectItem = (Hospital) intent.getSerializableExtra(KEY_SELECT_ITEM);
    // With no list, a preselected hospital is ignored and the screen stays empty.
    if (CollectionUtils.isNotEmpty(mHospitalList)) {
      mSelectHospitalAdapter.setDataList(mHospitalList);

      if (selectItem != null) {
        // This overload returns a position that goes straight to scrollToPosition, so the
        // preselected hospital is scrolled into view.
        int index = mSelectHospitalAdapter.setDataList(mHospitalList, selectItem);
        mRvHospital.scrollToPosition(index);
      } else {
        mSelectHospitalAdapter.setDataList(mHospitalList);
      }
    }
  }

  @Override
  public void initListener() {
    super.initListener();
  }

  @Override
  protected void receiveEvent(BaseEvent event) {
    super.receiveEvent(event);
  }

  @Override
  protected boolean isRegisterEventBus() {
    // Turns on event-bus registration; receiveEvent above adds nothing to the base handling.
    return true;
  }

  @OnClick({R.id.ibtn_left, R.id.tv_confirm, R.id.tv_right})
  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    switch (view.getId()) {
      case R.id.tv_right:
        showAddDialog();
        break;
      case R.id.tv_confirm:
        // A null or empty list only shows a toast; the exit call before returning keeps enter and
        // exit paired.
        if (CollectionUtils.isEmpty(mHospitalList)) {
          toast("当前没有医院可选");
          NBSActionInstrumentation.onClickEventExit();
          return;
        }
        // Unlike the doctor screen, the adapter returns the selected Hospital itself, so no index
        // into mHospitalList is needed; kind 2 goes with a list choice, while the add dialog sends
        // kind 1 with a name.
        EventBusUtils.sendEvent(new BaseEvent<>(65297, new SelectHospitalEvent(2, mSelectHospitalAdapter.getSelectedItem())));
        finish();
        break;
      case R.id.ibtn_left:
        finish();
        break;
      default:
        break;
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  private void showAddDialog() {

    View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_hos_doc, null);
    final EditText etContent = view.findViewById(R.id.et_content);

    // The input field gets no hint here, and the dialog cannot be closed by back or an outside
    // tap, only by its buttons.
    AlertDialog.Builder builder = new AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("添加医院")
            .setView(view);
    builder.setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
            .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                String editText = StringUtils.getEditText(etContent);
                // Blank input only shows a toast; the button click still dismisses the dialog, so
                // nothing is sent and the screen stays open.
                if (TextUtils.isEmpty(editText)) {
                  toast(getString(R.string.hospital_not_empty));
                  return;
                }
                EventBusUtils.sendEvent(new BaseEvent<>(65297, new SelectHospitalEvent(1, editText)));
                // Finishing after the send closes the picker; any list selection is not sent on
                // this path.
                finish();
              }
            })
            .show();
  }

  @Override
  public int getLayoutId() {
    // The doctor picker uses the same layout, so both bindings look up the same ids.
    return R.layout.activity_select_hospital_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Tracing begins before super.onCreate so the base setup falls inside the trace.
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
  protected void onStart() {
    // The state monitor is told of the start and the stop before the base calls run.
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }

}
