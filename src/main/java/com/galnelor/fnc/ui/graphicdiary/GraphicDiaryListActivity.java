/*
 * Shows one tab per patient link of the logged-in patient, each tab backed by a
 * GraphicDiaryListFragment inside a ViewPager. initData reads the patient flow from AccountManager
 * and asks PatientLinkPresenter for the link list. The presenter's success callback stores that
 * list and rebuilds every tab and fragment in updateTabView. Two bus event codes repeat the
 * request, so the tabs are rebuilt from fresh data. mTabSelectedIndex and mPatientLink track the
 * current tab, and the add and modify buttons act on that link. Lifecycle overrides wrap the
 * superclass calls with NBS instrumentation calls.
 */
package com.galnelor.fnc.ui.graphicdiary;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.TabAdapter;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.response.GraphicDiary;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.interfaces.contract.PatientLinkContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.PatientLinkPresenter;
import com.galnelor.fnc.ui.fragment.GraphicDiaryListFragment;
import com.galnelor.fnc.ui.graphicdiarydetail.GraphicDiaryDetailListActivity;
import com.galnelor.fnc.ui.my.LinkPatientActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class GraphicDiaryListActivity extends BaseActivity implements PatientLinkContract.View {

    private static final String TAG = "TAG" + GraphicDiaryListActivity.class.getSimpleName();

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.view_tab)
    TabLayout viewTab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<PatientLink> mPatientLinkList; // 病友关联人列表

    private PatientLinkPresenter mPatientLinkPresenter;

    /**
     * Patient flow of the logged-in account, set in initData and passed both to the presenter and
     * to every fragment.
     */
    private String mPatientFlow;
    /**
     * Link of the current tab; it stays null until the first list arrives, and while null the add
     * button does nothing.
     */
    private PatientLink mPatientLink;
    private GraphicDiary mSelectedGraphicDiary;

    /**
     * Puts the link flow in the extras under the key "patientLinkFlow" and starts this screen from
     * the given context.
     */
    public static void launch(Context context, String patientLinkFlow) {
        Intent intent = new Intent(context, GraphicDiaryListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("patientLinkFlow", patientLinkFlow);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
        }
    }

    @Override
    public void initBasePresenter() {
        // The presenter takes this activity, which implements PatientLinkContract.View, as its
        // view.
        mPatientLinkPresenter = new PatientLinkPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.graphic_diary_list_activity;
    }

    @Override
    public void initData() {
        super.initData();
        mPatientFlow = AccountManager.getInstance().getPatientFlow(GraphicDiaryListActivity.this);
        // Index 0 here means the first response selects the first link, unless a later selection
        // changes it.
        mTabSelectedIndex = 0;

        mPatientLinkPresenter.getPatientLinkList(mPatientFlow);
    }

    @Override
    public void initView() {
        tvTitle.setText("病程记录");

        // updateTabView clears and refills these same lists instead of replacing them, so they
        // must exist before the first list arrives.
        mTitleLists = new ArrayList<>();
        mFragmentLists = new ArrayList<>();
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);

        // Either of these two codes re-requests the link list, which rebuilds the tabs; any other
        // code is ignored here.
        switch (event.getCode()) {
            case 65289:
            case 16711749:
                mPatientLinkPresenter.getPatientLinkList(mPatientFlow);
                break;
        }
    }

    /**
     * updateTabView reads mPatientLinkList at this index, and resets it to 0 when a new list is
     * shorter.
     */
    private Integer mTabSelectedIndex; // tab选中状态序号

    private List<Fragment> mFragmentLists;
    private List<String> mTitleLists;
    private TabAdapter mTabAdapter;

    /**
     * Rebuilds titles, fragments, tabs, adapter and the tab listener from mPatientLinkList. It is
     * called only after a list arrives, so the list is non-null here.
     */
    private void updateTabView() {
        // An empty list returns early, so tabs and fragments built from an earlier list stay as
        // they were.
        if (mPatientLinkList.isEmpty()) {
            return;
        }

        mFragmentLists.clear();
        mTitleLists.clear();
        // Keeps the saved index valid for a shorter list: index 2 with a new list of two links
        // falls back to 0.
        if (mTabSelectedIndex >= mPatientLinkList.size()) {
            mTabSelectedIndex = 0;
        }
        mPatientLink = mPatientLinkList.get(mTabSelectedIndex);
        // For each link, adds its name as a title and a fragment given that link, its link flow
        // and the patient flow.
        for (int i = 0; i < mPatientLinkList.size(); i++) {
            PatientLink patLinker = mPatientLinkList.get(i);
            mTitleLists.add(patLinker.getName());
            GraphicDiaryListFragment fragment = GraphicDiaryListFragment.newInstance(patLinker.getPatientLinkFlow());
            fragment.setPatientLink(patLinker);
            fragment.setPatientLinkFlow(patLinker.getPatientLinkFlow());
            fragment.setPatFlow(mPatientFlow);
            // Only the first fragment registers for the bus up front; the others register when
            // their tab is selected and unregister when it is left.
            if (i == 0) {
                fragment.registerEventBus();
            }
            mFragmentLists.add(fragment);
            // getTabView reads mTitleLists at i, so the title must be added before this line.
            TabLayout.Tab newTab = viewTab.newTab().setCustomView(getTabView(i));
            viewTab.addTab(newTab);
        }
        viewTab.setTabMode(TabLayout.MODE_SCROLLABLE);

        mTabAdapter = new TabAdapter(getSupportFragmentManager(), mFragmentLists, mTitleLists, this);
        // Keeps one page on each side of the current page alive in the pager.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(mTabAdapter);
        // Clears listeners before attaching the pager and the new listener, so a rebuild after a
        // repeated response does not stack listeners from earlier builds.
        viewTab.clearOnTabSelectedListeners();
        viewTab.setupWithViewPager(vp);
        viewTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected position becomes the current index and current link; its fragment
                // then registers for the bus, loads its data, and its tab gets the selected icon.
                mTabSelectedIndex = tab.getPosition();
                GraphicDiaryListFragment fragment = (GraphicDiaryListFragment) mFragmentLists.get(mTabSelectedIndex);

                mPatientLink = mPatientLinkList.get(mTabSelectedIndex);
                fragment.registerEventBus();
                fragment.loadData();
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mTabSelectedIndex = tab.getPosition();
                GraphicDiaryListFragment fragment = (GraphicDiaryListFragment) mFragmentLists.get(mTabSelectedIndex);
                // Stops the fragment of the tab being left from receiving bus events and restores
                // the normal icon.
                fragment.unregisterEventBus();
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Inflates item_tab with no parent and sets the title at position; mTitleLists must already
     * hold that index.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);

        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        ImageView imgTitle = (ImageView) view.findViewById(R.id.img_title);
        txtTitle.setText(mTitleLists.get(position));

        return view;
    }

    /**
     * Builds the text as three spaces plus the link name and puts a 60×60 drawable over the first
     * character. For a name "Li" the text is "   Li", the span covers index 0 to 1, and two spaces
     * are left between icon and name.
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        PatientLink patLinker = mPatientLinkList.get(tab.getPosition());
        SpannableString ss = new SpannableString("   " + patLinker.getName());
        Drawable d = getResources().getDrawable(R.drawable.tab_pat_passed);
        d.setBounds(0, 0, 60, 60);
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tab.setText(ss);
    }

    /**
     * Same layout as changeTabSelect; only the drawable differs.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        PatientLink patLinker = mPatientLinkList.get(tab.getPosition());
        SpannableString ss = new SpannableString("   " + patLinker.getName());
        Drawable d = getResources().getDrawable(R.drawable.tab_pat_normal);
        d.setBounds(0, 0, 60, 60);
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tab.setText(ss);
    }

    /**
     * Back finishes the screen. Add opens the detail screen with a new empty GraphicDiary, the
     * current link, its flow and 0. Either modify control opens LinkPatientActivity with 2 and the
     * current link, which is null if no list has arrived yet.
     */
    @OnClick({R.id.ibtn_left, R.id.iv_add_graphic_diary, R.id.iv_modify_pat_linker, R.id.tv_modify_pat_linker})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.iv_add_graphic_diary:
                if (mPatientLink == null) {
                    break;
                }
                GraphicDiary gd = new GraphicDiary();
                GraphicDiaryDetailListActivity.start(GraphicDiaryListActivity.this,
                        gd, mPatientLink, mPatientLink.getPatientLinkFlow(), 0);
                break;
            case R.id.iv_modify_pat_linker:
            case R.id.tv_modify_pat_linker:
                LinkPatientActivity.start(GraphicDiaryListActivity.this, 2, mPatientLink);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Of the contract callbacks, only getPatientLinkListSuccess changes this screen; the others
     * are left empty.
     */
    @Override
    public void refreshComplete() {

    }

    @Override
    public void savePatientLinkSuccess(PatientLink patLinker) {

    }

    @Override
    public void delPatientLinkSuccess() {

    }

    @Override
    public void getPatientLinkListSuccess(List<PatientLink> patientLinkList) {
        // Stores the presenter's list as the source for tab titles, the current link and tab
        // icons, then rebuilds the tabs from it.
        mPatientLinkList = patientLinkList;
        updateTabView();
    }

    @Override
    public void judgePatientLinkInfoSuccess(boolean isExist) {

    }

    @Override
    public void showLoadingPage() {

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
    public void showNetWorkErrorPage() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the superclass's setup falls between the start
        // and end calls.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to NBS and then leaves its handling to the superclass.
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
        // Reports the start to the NBS state monitor before running the superclass's onStart.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the NBS state monitor before running the superclass's onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
