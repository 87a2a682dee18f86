/*
 * Lets the user pick a doctor from a list supplied by the caller, or type a new doctor's name, and
 * reports the result over the event bus before closing. launch stores the list in the intent
 * extras. initView sets the title, shows the add action and creates the adapter, and initData then
 * reads the list back and gives it to that adapter, so initData depends on initView having run
 * first. Confirm posts event code 65296 with the chosen Doctor, and the add dialog posts the same
 * code with the typed name.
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
import com.galnelor.fnc.adpter.SelectDoctorAdapter;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.event.SelectDoctorEvent;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.List;

public class SelectDoctorActivity extends BaseActivity {

  public NBSTraceUnit _nbs_trace;
  private SelectDoctorAdapter mSelectDoctorAdapter;
  private List<Doctor> mDoctorList;

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.ibtn_left)
  ImageButton mIbtnLeft;
  @BindView(R.id.rv)
  RecyclerView mRvDoctor;
  @BindView(R.id.tv_right)
  TextView mTvRight;

  public static void launch(Context from, List<Doctor> dataList) {
    Intent intent = new Intent(from, SelectDoctorActivity.class);
    Bundle bundle = new Bundle();
    // The cast throws ClassCastException unless the list's concrete class is Serializable, and its
    // Doctor elements must serialize too when the bundle is written.
    bundle.putSerializable("doctorList", (Serializable) dataList);
    intent.putExtras(bundle);
    from.startActivity(intent);
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  protected void receiveEvent(BaseEvent event) {
    super.receiveEvent(event);
    // No codes are handled here, so every event gets only the base class handling.
    switch (event.getCode()) {
      default:
        break;
    }
  }

  @Override
  public void initView() {
    mTvTitle.setText("选择医生");
    mTvRight.setVisibility(View.VISIBLE);
    mTvRight.setText(R.string.add);

    mSelectDoctorAdapter = new SelectDoctorAdapter(this);
    mRvDoctor.setLayoutManager(new LinearLayoutManager(this));
    mRvDoctor.setAdapter(mSelectDoctorAdapter);
  }

  @Override
  public void initData() {
    Bundle bundle = getIntent().getExtras();
    // Without extras the list stays null and the adapter stays empty; confirm then shows the
    // no-doctor toast instead of indexing into the list.
    if (bundle == null) return;
    mDoctorList = (List<Doctor>) bundle.getSerializable("doctorList");
    mSelectDoctorAdapter.setDataList(mDoctorList);
  }

  @OnClick({R.id.ibtn_left, R.id.tv_confirm, R.id.tv_right})
  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    switch (view.getId()) {
      case R.id.tv_right:
        showAddDialog();
        break;
      case R.id.tv_confirm:
        // Covers both a missing list and an empty one, so the get below never runs on them; the
        // exit call before returning keeps each enter call paired with one exit.
        if (CollectionUtils.isEmpty(mDoctorList)) {
          toast("当前没有医生可选");
          NBSActionInstrumentation.onClickEventExit();
          return;
        }
        // The adapter was filled from mDoctorList itself, so its selected position indexes the
        // same list.
        int selectedIndex = mSelectDoctorAdapter.getSelectedIndex();
        // The first argument is 2 here with a Doctor and 1 in the add dialog with a typed name,
        // which is how the two results sent on code 65296 differ.
        EventBusUtils.sendEvent(new BaseEvent<>(65296, new SelectDoctorEvent(2, mDoctorList.get(selectedIndex))));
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
    etContent.setHint("请输入医生名");

    // Not cancelable, so back or an outside tap does not close the dialog; only its two buttons
    // do.
    AlertDialog.Builder builder = new AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("添加医生")
            .setView(view);
    builder.setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
            .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                String editText = StringUtils.getEditText(etContent);
                // A blank name only shows a toast, but the dialog button still dismisses the
                // dialog, so the user must tap add again.
                if (TextUtils.isEmpty(editText)) {
                  toast(getString(R.string.doctor_not_empty));
                  return;
                }
                EventBusUtils.sendEvent(new BaseEvent<>(65296, new SelectDoctorEvent(1, editText)));
                // Finishing after the send closes the picker; the list selection is not sent on
                // this path.
                finish();
              }
            })
            .show();
  }

  @Override
  public int getLayoutId() {
    // Shares the hospital list layout, which must provide the rv, tv_title, tv_right, ibtn_left
    // and tv_confirm ids that the binding looks up.
    return R.layout.activity_select_hospital_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate so the base class's setup falls inside the traced span.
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
