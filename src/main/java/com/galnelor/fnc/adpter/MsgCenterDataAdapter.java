package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Ads;
import com.galnelor.fnc.entity.response.ChatMessage;
import com.galnelor.fnc.entity.response.Consult;
import com.galnelor.fnc.entity.response.RecentContactDoctor;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * @describe 消息中心
 */

public class MsgCenterDataAdapter extends BaseRecyclerViewAdapter<RecentContactDoctor> {

    private static final String TAG = "TAG" + MsgCenterDataAdapter.class.getSimpleName();
    private Consult latestAnswer;
    private Ads ads;

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    public void setLatestAnswer(Consult latestAnswer) {
        this.latestAnswer = latestAnswer;
    }

    /**
     * mContext is used for inflating rows, loading avatars and building the doctor line, so it
     * must be set before the first bind.
     */
    public MsgCenterDataAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Rows are offset by one: row 0 is always the system-message row and rows 1..n show
     * mDataList[0..n-1]. Three doctors give four rows, and an empty list still gives one.
     */
    @Override
    public int getItemCount() {
        // first row is the system message entry
        return mDataList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_msg_center, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        TextView tvContent = itemHolder.tvContent;
        ImageView ivAvatar = itemHolder.ivAvatar;
        TextView tvDateTime = itemHolder.tvDateTime;
        TextView tvDoctorInfo = itemHolder.tvDoctorInfo;
        TextView tvDots = itemHolder.tvDots;
        RelativeLayout rlContent = itemHolder.rlContent;

        // Position 0 maps to ADS and every other position to CHAT, so no other case is reached.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case CHAT:
                // The data index is one less than the adapter position, so position 1 reads
                // mDataList.get(0).
                RecentContactDoctor doctor = mDataList.get(position - 1);
                // A null entry returns before any view, including the click listener, is bound for
                // this row.
                if (doctor == null) return;
                int unReadNum = doctor.getUnReadNum();
                // INVISIBLE keeps the badge's space in the layout, unlike the GONE used for the
                // system row.
                if (unReadNum == 0) {
                    tvDots.setVisibility(View.INVISIBLE);
                } else {
                    tvDots.setVisibility(View.VISIBLE);
                    tvDots.setText(String.valueOf(unReadNum));
                }

                ChatMessage chat = doctor.getChat();
                ImageLoadUtils.loadRoundImage(mContext, doctor.getImgUrl(), ivAvatar, R.mipmap.img_doctor);
                String doctorName = StringUtils.strSafe(doctor.getDoctorName());
                String doctorTitle = StringUtils.strSafe(doctor.getDoctorTitle());
                tvDoctorInfo.setText(
                        SpanStringUtils.getBuilder("")
                                .append(mContext, doctorName)
                                .append(mContext, " ")
                                .append(mContext, doctorTitle)
                                .setProportion(0.8f)
                                .setForegroundColor(ResUtils.getColor(R.color.color_mid_font))
                                .create(mContext)
                );
                tvDateTime.setText("");
                tvContent.setText("");
                if (chat != null) {
                    tvDateTime.setText(StringUtils.strSafe(chat.getChatTime()));
                    String chatType = StringUtils.strSafe(chat.getChatType());
                    String chatValue = StringUtils.strSafe(chat.getChatValue());
                    // With an empty value, only doctor-sent prescription and image messages get a
                    // placeholder. Other senders or types set no content here.
                    if (StringUtils.isEmpty(chatValue)) {
                        if ("Doc".equals(chat.getSender())) {
                            if ("MrAdvice".equals(chatType)) {
                                tvContent.setText("[处方]");
                            } else if ("Image".equals(chatType)) {
                                tvContent.setText("[图片]");
                            } else if ("Text".equals(chatType)) {
                                tvContent.setText(chatValue);
                            }
                        }
                    } else {
                        // With a value present, only Image and Text set content, and an Image
                        // shows the placeholder rather than its value.
                        if ("Image".equals(chatType)) {
                            tvContent.setText("[图片]");
                        } else if ("Text".equals(chatType)) {
                            tvContent.setText(chatValue);
                        }
                    }
                }

                rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The NBS enter and exit calls bracket the click handling, so new work
                        // belongs between them.
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (mOnItemClickListener != null) {
                            // The chat row reports the data index (position - 1), not the adapter
                            // position.
                            mOnItemClickListener.onItemClick(view, position - 1, ACTION_TAG_CHAT_MESSAGE);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                break;
            case ADS:
                tvDoctorInfo.setText(ResUtils.getText(R.string.system_message));
                ivAvatar.setImageResource(R.mipmap.ic_xttz);
                tvDots.setVisibility(View.GONE);
                // Without ads, the date and content views are not set here.
                if (ads != null) {
                    tvDateTime.setText(StringUtils.strSafe(ads.getLastDatetime()));
                    tvContent.setText(StringUtils.strSafe(ads.getLastContent()));
                }
                rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (mOnItemClickListener != null) {
                            // The system row passes the adapter position, which is always 0 here.
                            mOnItemClickListener.onItemClick(view, position, ACTION_TAG_SYSTEM_MESSAGE);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ADS;
        } else {
            return CHAT;
        }
    }

    /**
     * These tags are the third argument of onItemClick, so the listener can tell the two row kinds
     * apart.
     */
    public static final int ACTION_TAG_SYSTEM_MESSAGE = 1;
    public static final int ACTION_TAG_CHAT_MESSAGE = 2;

    private static final int ANSWER = 1;
    private static final int CHAT = 2;
    private static final int ADS = 0;

    static
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_doctor_info)
        TextView tvDoctorInfo;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_dots)
        TextView tvDots;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
