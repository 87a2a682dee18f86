/*
 * Binds system message entries (Ads) into rows of a RecyclerView list built on BaseRecylerAdapter,
 * using the system_message_list_item layout. For each row, convert shows the message content and
 * the send time formatted by DateUtil, with empty text for null fields. When a click listener has
 * been set, it also forwards clicks on the content text to that listener along with the row
 * position.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.Ads;
import com.galnelor.fnc.interfaces.listener.OnItemClickListener;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

/**
 * @Package: com.galnelor.fnc.ui.adapter
 * @ClassName: SystemMessageListAdapter
 * @Description: 系统消息列表适配器
 */
public class SystemMessageListAdapter extends BaseRecylerAdapter<Ads> {

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SystemMessageListAdapter(Activity mActivity) {
        super(mActivity, R.layout.system_message_list_item);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // With no list yet, the row is left unbound.
        if (mList == null) {
            return;
        }
        Ads ads = mList.get(position);
        TextView systemMsgContentTv = holder.getTextView(R.id.sys_mes_content_tv);
        // The listener is read at bind time, so rows bound before setOnItemClickListener only get
        // it when they are rebound. The position reported on click is the one captured when the
        // row was bound.
        if (onItemClickListener != null) {
            systemMsgContentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        systemMsgContentTv.setText(ads.getMsgContent() == null ? "" : ads.getMsgContent());
        holder.setText(R.id.sys_msg_send_time_tv, ads.getSendTime() == null ? "" :
                DateUtil.getInstance().formatDateTime(ads.getSendTime()));
    }
}
