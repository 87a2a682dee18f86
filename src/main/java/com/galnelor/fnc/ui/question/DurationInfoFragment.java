/*
 * Shows a two-column grid of duration options and exposes the one the user picked. initView reads
 * the option strings from the saved state under PARAM_DURATION_LIST, builds the grid with a
 * divider and hands the list to DurationInfoSelectAdapter. getSelectedDuration asks that adapter
 * for its current choice, so it needs initView to have run first.
 */
package com.galnelor.fnc.ui.question;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.DurationInfoSelectAdapter;
import com.galnelor.fnc.base.BaseFragment;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.widget.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:就诊时长
 */
public class DurationInfoFragment extends BaseFragment {

    private static final String TAG = "TAG" + DurationInfoFragment.class.getSimpleName();

    @BindView(R.id.rv_duration_list)
    RecyclerView mRvDurationList;

    /**
     * Key that newInstance writes the string list under and that initView reads back from the
     * saved state.
     */
    private static final String PARAM_DURATION_LIST = "durationList";

    private DurationInfoSelectAdapter mDurationInfoSelectAdapter;
    private List<String> mDurationList;

    public static DurationInfoFragment newInstance(ArrayList<String> durationList) {
        DurationInfoFragment fragment = new DurationInfoFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(PARAM_DURATION_LIST, durationList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Only a non-null saved state assigns the list; the size log on the next line then
            // uses whatever mDurationList holds.
            mDurationList = savedInstanceState.getStringArrayList(PARAM_DURATION_LIST);
        }
        LogUtils.d(TAG, "initView: " + mDurationList.size());
        // Two columns with a px30 divider; the false argument is passed to
        // GridDividerItemDecoration unchanged.
        mRvDurationList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvDurationList.addItemDecoration(
                new GridDividerItemDecoration(getContext(), getResources().getDimensionPixelOffset(R.dimen.px30), false));
        mDurationInfoSelectAdapter = new DurationInfoSelectAdapter(getContext());
        mDurationInfoSelectAdapter.setDataList(mDurationList);
        mRvDurationList.setAdapter(mDurationInfoSelectAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_duration_info;
    }

    /**
     * The selection state lives entirely in the adapter; this returns whatever getSelectedItem
     * reports.
     */
    public String getSelectedDuration() {
        return mDurationInfoSelectAdapter.getSelectedItem();
    }
}
