package com.galnelor.fnc.adpter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnelor.fnc.entity.response.MsgInfoRespEntity;
import com.galnelor.fnc.ui.fragment.MessageListFragment;
import com.galnelor.fnc.ui.fragment.TodoFragment;
import com.galnelor.fnc.util.LogUtils;

public class MessageTagViewPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "TAG" + MessageTagViewPagerAdapter.class.getSimpleName();
    private MsgInfoRespEntity mMsgInfoRespEntity;


    public MessageTagViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        LogUtils.d(TAG, "getItem: " + position);
        if (position == 0) {
            return TodoFragment.newInstance();
        }
        return MessageListFragment.newInstance();
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two cases in getItem.
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        Log.d(TAG, "getItemPosition: " + object);
        if (mMsgInfoRespEntity != null) {
            if (object instanceof TodoFragment) {
                ((TodoFragment) object).update(mMsgInfoRespEntity.getPendings());
            } else if (object instanceof MessageListFragment) {
                ((MessageListFragment) object).update(mMsgInfoRespEntity.getMsgCenterResp());
            }
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogUtils.d(TAG, "instantiateItem: " + position);
        return super.instantiateItem(container, position);
    }


    /**
     * The field must be assigned before notifyDataSetChanged, because getItemPosition reads it
     * during that call.
     */
    public void updateFragmentData(MsgInfoRespEntity msgInfoRespEntity) {
        mMsgInfoRespEntity = msgInfoRespEntity;
        notifyDataSetChanged();
    }

}
