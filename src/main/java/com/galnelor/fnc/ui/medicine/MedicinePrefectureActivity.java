/*
 * Shows the details of one medicine passed in the starting Intent, above a paged list of
 * consultation questions about it. initView binds the widgets and sets up the list, and initData,
 * which relies on those widgets, fills in the text and asks the presenter for page one. The
 * presenter answers through medsConsultationView, which stores the total page count and fills the
 * adapter. onLoadMore then asks for further pages until the last one is reached. A login-status
 * event of type 2 closes the screen, and onDestroy unsubscribes the presenter.
 */
package com.galnelor.fnc.ui.medicine;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.response.MedicineFaqEntity;
import com.galnelor.fnc.entity.response.RecipeMedicine;
import com.galnelor.fnc.interfaces.contract.MedsConsultationContract;
import com.galnelor.fnc.presenter.MedsConsultationPresenter;
import com.galnelor.fnc.ui.adapter.HotConsultationListAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleLayout;

/**
 * 药品详情
 */
public class MedicinePrefectureActivity extends BaseActivity implements OnLoadMoreListener {
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.hot_consultation_rv)
    MyRecyclerView hotConsultationRv;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.medicine_iv)
    ImageView medicineIv;
    @Bind(R.id.medicine_name_tv)
    TextView medicineNameTv;
    @Bind(R.id.common_name_tv)
    TextView commonNameTv;
    @Bind(R.id.item_spec_tv)
    TextView itemSpecTv;
    @Bind(R.id.type_name_tv)
    TextView typeNameTv;
    @Bind(R.id.factory_name_tv)
    TextView factoryNameTv;

    private RecyclerView.LayoutManager layoutManager;
    private HotConsultationListAdapter consultationListAdapter;

    private MedsConsultationPresenter medsConsultationPresenter;
    /**
     * Key of the shown medicine, read from the Intent and sent as the first argument of every
     * question-page request.
     */
    private String itemFlow;
    /**
     * One-based index of the page last requested. It starts at 1 and is raised by one each time
     * onLoadMore asks for another page.
     */
    private Integer curPageIndex = 1;
    /**
     * Total page count from the latest response. It stays null until the first response arrives,
     * and while it is null onLoadMore only shows the no-more-data message.
     */
    private Integer pageCount;
    private RecipeMedicine medicine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_prefecture);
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
                // The cast relies on every event with this code carrying a LoginStatus as its
                // data.
                LoginStatus data = (LoginStatus) event.getData();
                if (data.getType() == 2) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Must run before any bound field is used, because initData and bindEvent both read these
        // widgets.
        ButterKnife.bind(this);
        titleLayout.setTextValue(getString(R.string.medicine_prefecture));
        titleLayout.setViewVisible(titleLayout.getRightButton(), false);

        consultationListAdapter = new HotConsultationListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        hotConsultationRv.setLayoutManager(layoutManager);
        hotConsultationRv.setAdapter(consultationListAdapter);
        hotConsultationRv.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Needs the caller to put a RecipeMedicine in the Intent under the key
            // "RecipeMedicine".
            medicine = (RecipeMedicine) intent.getSerializableExtra("RecipeMedicine");
            itemFlow = medicine.getItemFlow();
            // Shows img_medicine while the picture loads and again if loading fails.
            Glide.with(this).load(medicine.getItemImg()).placeholder(R.mipmap.img_medicine).error(R.mipmap.img_medicine).into(medicineIv);
            // Each null detail is turned into an empty string before it is set.
            medicineNameTv.setText(medicine.getItemName() == null ? "" : medicine.getItemName());
            commonNameTv.setText(medicine.getCommonName() == null ? "" : medicine.getCommonName());
            itemSpecTv.setText(medicine.getItemSpec() == null ? "" : medicine.getItemSpec());
            typeNameTv.setText(medicine.getDoseTypeName() == null ? "" : medicine.getDoseTypeName());
            factoryNameTv.setText(medicine.getFactoryName() == null ? "" : medicine.getFactoryName());

            // The presenter is created only on the first call, so a repeated initData reuses it.
            if (medsConsultationPresenter == null) {
                medsConsultationPresenter = new MedsConsultationPresenter(medsConsultationView);
            }
            // Requests page 1 with a page size of 10, passing two empty strings between the
            // medicine key and the page index.
            medsConsultationPresenter.getMedFaqList(itemFlow, "", "", curPageIndex, 10);
        }
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        // Waits one second on the swipe layout's handler before deciding, and then always stops
        // the load-more indicator.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Asks for another page only when a count has arrived, it is not zero and the
                // current page is not the last. With pageCount 3, index 1 becomes 2 and page 2 is
                // requested; at index 3 the toast is shown. The index is raised before the
                // response arrives.
                if (pageCount != null && !curPageIndex.equals(pageCount) && pageCount != 0) {
                    curPageIndex++;
                    medsConsultationPresenter.getMedFaqList(itemFlow, "", "", curPageIndex, 10);
                } else {
                    ToastUtil.getInstance().showShort(getString(R.string.no_more_data));
                }
                // The field can be null here if unbind cleared it before the delayed task ran.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, 1000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a load-more spinner that is still showing, so it is not left visible when the
        // screen comes back.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Receives results from the presenter. Loading is left empty here, so this screen shows no
     * loading dialog.
     */
    private MedsConsultationContract.View medsConsultationView = new MedsConsultationContract.View() {
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public <T> void getDataSuccess(T t, int resultType) {
            // Only resultType 0, a question page, is handled here; any other type is ignored.
            switch (resultType) {
                case 0:
                    MedicineFaqEntity hotEntity = (MedicineFaqEntity) t;
                    pageCount = hotEntity.getPageCount();
                    // Tests the total page count, not the page just loaded. Only a one-page total
                    // replaces the list. With a total of 3, pages 1 to 3 are each appended to the
                    // adapter.
                    if (pageCount == 1) {
                        consultationListAdapter.clearItems();
                        consultationListAdapter.setListItem(hotEntity.getMedFaqList());
                    } else {
                        consultationListAdapter.addAllItem(hotEntity.getMedFaqList());
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The left title area closes the screen, and the right one opens the message center
        // through skipActivity.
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
        // The presenter is null when initData ran without an Intent, so unsubscribing is skipped
        // in that case.
        if (medsConsultationPresenter != null) {
            medsConsultationPresenter.unsubscribe();
        }
    }
}
