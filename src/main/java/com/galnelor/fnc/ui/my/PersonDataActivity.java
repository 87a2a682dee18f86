/*
 * Builds a two-page ViewPager when a login is already stored; otherwise it waits for the login
 * screen's result under request code 2 and builds the pager then. The screen closes on a matching
 * login event, on a failed login or on the title's left button. Results for request code 292 go on
 * to the records fragment, which is kept in a public field.
 */
package com.galnelor.fnc.ui.my;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.adpter.PreInfoFragmentAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.fragment.PersonInfoFragment;
import com.galnelor.fnc.ui.fragment.UploadMrListFragment;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the personal-info and record-list fragments in a ViewPager and requires a stored login. Without one, it
 * opens the login screen and builds the pages only after a successful login.
 */
public class PersonDataActivity extends BaseActivity {
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.personal_vp)
    public ViewPager personalVp;

    /**
     * Filled with the two pages in initData's logged-in branch and handed to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public boolean isUpload = false;
    /**
     * Stays null until initData's logged-in branch runs; onActivityResult forwards code 292
     * results to it.
     */
    public UploadMrListFragment uploadMrListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_data);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent baseEvent) {
        super.receiveEvent(baseEvent);
        // Event code 65286 is cast to LoginStatus, and type 2 closes this screen.
        switch (baseEvent.getCode()) {
            case 65286:
                LoginStatus loginStatus = (LoginStatus) baseEvent.getData();
                if (loginStatus.getType() == 2) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        titleLayout.setTextValue(getString(R.string.personal_info));
        titleLayout.setViewVisible(titleLayout.getRightButton(), false);
    }

    @Override
    public void initData() {
        if (PreferenceUtil.getInstance().getLoginStatus(this)) {
            PersonInfoFragment personInfoFragment = new PersonInfoFragment();
            //病历
            uploadMrListFragment = new UploadMrListFragment();

            // The caller's jumpFlag extra, which may be null, is copied into the info fragment's
            // arguments; the records fragment gets no arguments.
            Intent intent = getIntent();
            if (intent != null) {
                String jumpFlag = intent.getStringExtra("jumpFlag");
                Bundle bundle = new Bundle();
                bundle.putString("jumpFlag", jumpFlag);
                personInfoFragment.setArguments(bundle);
            }

            // Page 0 is the personal info, page 1 the records.
            fragments.add(personInfoFragment);
            fragments.add(uploadMrListFragment);
            PreInfoFragmentAdapter myFragmentAdapter = new PreInfoFragmentAdapter(getSupportFragmentManager(), fragments);
            personalVp.setAdapter(myFragmentAdapter);
            personalVp.setCurrentItem(0);

        } else {
            Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void bindEvent() {
        // Both title areas send their taps to onClick in this activity.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (2 == requestCode) {
            if (-1 == resultCode && PreferenceUtil.getInstance().getLoginStatus(this)) {
                // On success the caller is also given RESULT_OK, and initData runs again, this
                // time taking the logged-in branch to build the pages.
                setResult(RESULT_OK, new Intent());
                initData();
            } else {
                // A cancelled or failed login closes this screen rather than leaving the pager
                // without pages.
                finish();
            }
        }
        // 292: a record edited from a row of the records page, which starts it through this activity.
        if (292 == requestCode) {
            uploadMrListFragment.onActivityResult(requestCode, resultCode, data);
        }
        // Runs for every request code; the fragments' own requests reach them through the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
