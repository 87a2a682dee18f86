/*
 * Displays the message center as a vertical list fed by MsgCenterDataAdapter. The list is filled
 * from outside through update rather than by a request of its own. A caller passes a
 * RecentContactDoctorEntity, whose ads, latest answer and doctor list are handed to the adapter.
 * Taps are routed by the message type the adapter reports: type 1 opens the system message screen,
 * and type 2 opens a text chat with the doctor at that position.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.MsgCenterDataAdapter;
import com.galnelor.fnc.base.BaseFragment;
import com.galnelor.fnc.entity.response.RecentContactDoctor;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.message.SystemMsgActivity;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;

public class MessageListFragment extends BaseFragment {
    private static final String TAG = "TAG" + MessageListFragment.class.getSimpleName();

    private RecentContactDoctorEntity mRecentContactDoctorEntity;
    private MsgCenterDataAdapter mDataAdapter;
    private static final String KEY_RECENT_CONTACT = "recent";


    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;

    /**
     * The arguments bundle is empty; setting it still means getArguments returns a non-null
     * bundle.
     */
    public static MessageListFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageListFragment messageListFragment = new MessageListFragment();
        messageListFragment.setArguments(bundle);
        return messageListFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mDataAdapter = new MsgCenterDataAdapter(getContext());
        // Only the last of the four spacing values given to SpaceItemDecoration, 28, is non-zero.
        mRvMessage.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 28));
        mRvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not alter the list view's own size, so it can
        // skip relayout of the view itself.
        mRvMessage.setHasFixedSize(true);
        mRvMessage.setAdapter(mDataAdapter);
        Bundle bundle = getArguments();
        if (bundle == null) {
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        LogUtils.d(TAG, "initListener: ");
        mDataAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int msgType) {
                LogUtils.d(TAG, "onItemClick: " + position + " " + msgType);
                // Any msgType other than 1 or 2 matches no case and the tap does nothing.
                switch (msgType) {
                    case 1:
                        launchActivity(SystemMsgActivity.class);
                        break;
                    case 2:
                        RecentContactDoctor recentContactDoctor = mDataAdapter.getDataList().get(position);
                        // The doctor flow comes from the row's nested chat object, while the name,
                        // title and image come from the row itself.
                        TreatChatActivity.startText(getActivity(), recentContactDoctor.getChat().getDoctorFlow(), recentContactDoctor.getDoctorName(), recentContactDoctor.getDoctorTitle(), recentContactDoctor.getImgUrl(), "", false);
                        break;
                }

            }
        });
    }


    /**
     * Must run after initView, where mDataAdapter is created. A null entity is ignored, leaving
     * the current list on screen. Otherwise ads and the latest answer are set before the doctor
     * list is replaced.
     */
    public void update(RecentContactDoctorEntity recentContactDoctorEntity) {
        if (recentContactDoctorEntity == null) return;
        LogUtils.d(TAG, "update: ");
        mDataAdapter.setAds(recentContactDoctorEntity.getAds());
        mDataAdapter.setLatestAnswer(recentContactDoctorEntity.getLatestAnswer());
        mDataAdapter.setDataList(recentContactDoctorEntity.getDoctorList());
    }


}
