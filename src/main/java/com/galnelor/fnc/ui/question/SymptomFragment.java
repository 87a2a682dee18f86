/*
 * Shows a list of diseases and symptoms through QuestionSymptomAdapter and lets the user add
 * custom entries through an input dialog. The host reads the chosen entries with getSymptomList.
 * initView creates the adapter, and initListener, which needs it, opens the add dialog on any item
 * click. A name of at least two characters is appended to the list and the dialog closes; shorter
 * input only shows a toast.
 */
package com.galnelor.fnc.ui.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.QuestionSymptomAdapter;
import com.galnelor.fnc.base.BaseFragment;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.DividerItemDecoration;
import com.galnelor.fnc.widget.EditTextCountView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class SymptomFragment extends BaseFragment {

	private QuestionSymptomAdapter mQuestionDiseaseAdapter;
	@BindView(R.id.rv_disease)
	RecyclerView mRvDisease;

	public static SymptomFragment newInstance() {
		SymptomFragment symptomFragment = new SymptomFragment();
		// The arguments bundle is empty and is set only so that getArguments is non-null.
		symptomFragment.setArguments(new Bundle());
		return symptomFragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_symptom;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mRvDisease.setLayoutManager(new LinearLayoutManager(getContext()));
		mRvDisease.addItemDecoration(new DividerItemDecoration(getContext(), 0, 30, R.color.transparent));
		mQuestionDiseaseAdapter = new QuestionSymptomAdapter(getContext());
		mRvDisease.setAdapter(mQuestionDiseaseAdapter);
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void initListener() {
		super.initListener();
		mQuestionDiseaseAdapter.setmOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position, int flag) {
				//点击添加
				AlertDialog dialog = new AlertDialog.Builder(getActivity()).show();
				View v = LayoutInflater.from(getContext()).inflate(R.layout.view_preinfo_input_dialog, null);
				TextView title = v.findViewById(R.id.tv_title);
				EditTextCountView editText = v.findViewById(R.id.et_input);
				TextView cancel = v.findViewById(R.id.tv_cancel);
				TextView ok = v.findViewById(R.id.tv_ok);
				title.setText("添加疾病或症状");
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						dialog.dismiss();
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						String name = editText.getText();
						// The input is checked in order: empty input gives one toast, then input
						// shorter than two characters gives another. For example, "a" is rejected
						// and "ab" is added. Each early return calls onClickEventExit so that it
						// pairs with the enter call.
						if (StringUtils.isEmpty(name)) {
							toast("请输入内容");
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						if (name.length() < 2) {
							toast("请至少输入2个字");
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						// The name is added with the same true flag used for new patients on the
						// selection screen. Duplicate names are not filtered here.
						mQuestionDiseaseAdapter.addItem(name, true);
						dialog.dismiss();
						NBSActionInstrumentation.onClickEventExit();
					}
				});
				editText.setLength(20);
				// AlertDialog sets FLAG_ALT_FOCUSABLE_IM by default, which keeps the keyboard from
				// opening for an EditText inside custom content. Clearing it and asking for an
				// always-visible input state brings the keyboard up at once.
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				dialog.setContentView(v);
			}
		});
	}
	/**
	 * This works only after initView has created the adapter; called earlier, the adapter field is
	 * still null.
	 */
	public List<String> getSymptomList(){
		return mQuestionDiseaseAdapter.getSelectedItems();
	}
}
