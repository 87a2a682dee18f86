/*
 * Medication-consultation screen with a list of recommended medicines and a paged list of hot
 * consultation questions. initData asks the presenter for the recommendations and for page one of
 * the questions, without a medicine key. Both answers come back through medsConsultationView and
 * are told apart by resultType, 1 for recommendations and 0 for questions. onLoadMore asks for
 * later pages until pageCount is reached, and the presenter's loading callbacks show and hide the
 * activity's dialog. A login-status event of type 2 closes the screen, and onDestroy unsubscribes
 * the presenter.
 */
package com.galnelor.fnc.ui.medicine;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.response.MedicineFaqEntity;
import com.galnelor.fnc.interfaces.contract.MedsConsultationContract;
import com.galnelor.fnc.presenter.MedsConsultationPresenter;
import com.galnelor.fnc.ui.adapter.HotConsultationListAdapter;
import com.galnelor.fnc.ui.adapter.RecommedndMedicineListAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleLayout;

/**
 * 用药咨询
 */
public class MedsConsultationActivity extends BaseActivity implements OnLoadMoreListener {
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.recommend_medicine_rv)
    MyRecyclerView recommendMedicineRv;
    @Bind(R.id.hot_consultation_rv)
    MyRecyclerView hotConsultationRv;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ScrollView swipeTarget;

    private RecyclerView.LayoutManager layoutManager;
    private RecommedndMedicineListAdapter medicineListAdapter;
    private HotConsultationListAdapter consultationListAdapter;

    private MedsConsultationPresenter medsConsultationPresenter;
    /**
     * One-based index of the last question page requested, raised by one for each further page.
     */
    private Integer curPageIndex = 1;
    /**
     * Total pages reported by the last question response, null until that response arrives.
     */
    private Integer pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meds_consultation);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // login status changed; type 2 closes this screen
            case 65286:
                // The cast relies on every event with this code carrying a LoginStatus.
                LoginStatus data = (LoginStatus) event.getData();
                if (data.getType() == 2) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Must run before the bound fields are used in the lines below and in bindEvent.
        ButterKnife.bind(this);
        titleLayout.setTextValue(getString(R.string.medication_consultation));
        titleLayout.setViewVisible(titleLayout.getRightButton(), false);

        layoutManager = new LinearLayoutManager(this);
        medicineListAdapter = new RecommedndMedicineListAdapter(this);
        recommendMedicineRv.setLayoutManager(layoutManager);
        recommendMedicineRv.setAdapter(medicineListAdapter);
        recommendMedicineRv.setHasFixedSize(true);

        consultationListAdapter = new HotConsultationListAdapter(this);
        // A new manager is made for the second list because a LayoutManager can serve only one
        // RecyclerView. The field keeps only this last one.
        layoutManager = new LinearLayoutManager(this);
        hotConsultationRv.setLayoutManager(layoutManager);
        hotConsultationRv.setAdapter(consultationListAdapter);
        hotConsultationRv.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        if (medsConsultationPresenter == null) {
            medsConsultationPresenter = new MedsConsultationPresenter(medsConsultationView);
        }
        // The two requests are sent separately, and their answers may arrive in either order.
        medsConsultationPresenter.getMedRecomList();

        // Asks for page 1 with a page size of 10, passing empty strings for the first three
        // arguments.
        medsConsultationPresenter.getMedFaqList("", "", "", curPageIndex, 10);
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same rule as elsewhere: with pageCount 2, index 1 moves to 2 and page 2 is
                // requested; the next attempt, at index 2, shows the toast instead.
                if (pageCount != null && !curPageIndex.equals(pageCount) && pageCount != 0) {
                    curPageIndex++;
                    medsConsultationPresenter.getMedFaqList("", "", "", curPageIndex, 10);
                } else {
                    ToastUtil.getInstance().showShort(getString(R.string.no_more_data));
                }
                // The field can be null if unbind ran before this delayed task.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, 1000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears a load-more indicator that is still running when the screen is paused.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    private MedsConsultationContract.View medsConsultationView = new MedsConsultationContract.View() {
        @Override
        public void showLoading() {
            // Delegates to the activity's loading dialog, so each request shows a progress dialog.
            MedsConsultationActivity.this.showLoadingDialog();
        }

        @Override
        public void hideLoading() {
            MedsConsultationActivity.this.hideLoadingDialog();
        }

        @Override
        public <T> void getDataSuccess(T t, int resultType) {
            switch (resultType) {
                case 0:
                    MedicineFaqEntity hotEntity = (MedicineFaqEntity) t;
                    pageCount = hotEntity.getPageCount();
                    // Replaces the list only when the total is one page; every other response
                    // appends its items.
                    if (pageCount == 1) {
                        consultationListAdapter.clearItems();
                        consultationListAdapter.setListItem(hotEntity.getMedFaqList());
                    } else {
                        consultationListAdapter.addAllItem(hotEntity.getMedFaqList());
                    }
                    break;
                case 1:
                    MedicineFaqEntity medicineEntity = (MedicineFaqEntity) t;
                    // Recommendations are fetched once in initData and always replace the list
                    // contents.
                    medicineListAdapter.setListItem(medicineEntity.getMedRecomList());
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.title_right_layout:
                skipActivity(MessageCenterActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in every initData, but the check still protects a destroy that
        // happens before initData runs.
        if (medsConsultationPresenter != null) {
            medsConsultationPresenter.unsubscribe();
        }
    }
}
