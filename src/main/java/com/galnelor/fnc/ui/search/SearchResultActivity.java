/*
 * Shows doctors that match a search key passed in the launching intent. initView wires the title
 * bar and a vertical list backed by SearchResultAdapter. initData builds one search request and
 * hands it to SearchPresenter, which reports back through searchDataSuccess to fill the adapter.
 * Title bar clicks either close the screen or open the message center, and a login status event of
 * type 2 also closes it.
 */
package com.galnelor.fnc.ui.search;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.SearchParam;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.interfaces.contract.SearchContract;
import com.galnelor.fnc.presenter.SearchPresenter;
import com.galnelor.fnc.ui.adapter.SearchResultAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.view.TitleLayout;

import java.util.List;

public class SearchResultActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View {
    @Bind(R.id.search_reslut_rv)
    RecyclerView searchReslutRv;
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;

    private RecyclerView.LayoutManager layoutManager;
    private SearchResultAdapter searchResultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Event code 65286 carries a LoginStatus as its data; only type 2 closes this screen,
            // and other types leave it open.
            case 65286:
                LoginStatus loginStatus = (LoginStatus) event.getData();
                if (loginStatus.getType() == 2) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Binding happens here, so titleLayout and searchReslutRv stay null until initView has
        // run.
        ButterKnife.bind(this);
        titleLayout.setTextValue(getString(R.string.search_reslut));
        titleLayout.setViewVisible(titleLayout.getRightButton(),true);
        layoutManager = new LinearLayoutManager(this);
        searchReslutRv.setLayoutManager(layoutManager);
        searchResultAdapter = new SearchResultAdapter(this);
        searchReslutRv.setAdapter(searchResultAdapter);
        // The list's own size doesn't depend on its content, which lets RecyclerView skip a full
        // layout pass when items change.
        searchReslutRv.setHasFixedSize(true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String searchKey = intent.getStringExtra("searchKey");
            // Asks for the first page with up to 100 results in a single request, and no further
            // pages are fetched here; the page values are passed as strings.
            SearchParam searchParam = new SearchParam();
            searchParam.setPageIndex("1");
            searchParam.setPageSize("100");
            searchParam.setSearchContent(searchKey);
            // The presenter is created only when an intent is present, so no search is made
            // otherwise.
            createPresenter(new SearchPresenter(this));
            presenter.searchData(searchParam);
        }
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
    }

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
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void searchDataSuccess(List<Doctor> mData) {
        searchResultAdapter.setListItem(mData);
    }
}
