/*
 * Builds the message-center list, with two fixed rows (the platform message and the consultation
 * message) above one row per recent-contact doctor in mList. setAds and setLatestAnswer supply the
 * summaries for the two fixed rows. They do not refresh the list themselves, so a caller must
 * trigger a rebind before new values show. getItemViewType picks the row kind from the position
 * alone. convert then fills the shared list-item layout and attaches a click handler that opens
 * the matching screen. Chat rows map their position back into mList by skipping the two fixed
 * rows.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.application.MyApplication;
import com.galnelor.fnc.entity.response.Ads;
import com.galnelor.fnc.entity.response.Consult;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.RecentContactDoctor;
import com.galnelor.fnc.ui.chat.ChatMessageActivity;
import com.galnelor.fnc.ui.message.ConsultMessageListActivity;
import com.galnelor.fnc.ui.message.SystemMessageListActivity;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

/**
 *  消息中心列表适配器
 */
public class MessageCenterAdapter extends BaseRecylerAdapter<RecentContactDoctor> {

    /**
     * Row kinds returned as view types: position 0 is always ADS, position 1 is always ANSWER, and
     * every later position is CHAT.
     */
    private static final int ADS = 0;//平台消息
    private static final int ANSWER = 1;//问诊消息
    private static final int CHAT = 2;//聊天对象

    /**
     * Used both to load strings and to open the target screens; the chat row needs an Activity
     * because it calls startActivityForResult.
     */
    private Activity mActivity;

    /**
     * Summary source for the fixed consultation row. While it is null, convert leaves that row's
     * message and time text untouched.
     */
    private Consult latestAnswer;//最新问诊信息
    /**
     * Summary source for the fixed platform row. While it is null, convert leaves that row's
     * message and time text untouched.
     */
    private Ads ads;//最近广告消息

    public MessageCenterAdapter(Activity activity) {
        super(activity, R.layout.message_center_list_item);
        this.mActivity = activity;
    }

    /**
     * 赋值广告信息
     * @param ads
     */
    public void setAds(Ads ads) {
        this.ads = ads;
    }

    /**
     * 赋值最新问诊信息
     * @param latestAnswer
     */
    public void setLatestAnswer(Consult latestAnswer) {
        this.latestAnswer = latestAnswer;
    }

    @Override
    public int getItemCount() {
        // The two fixed rows are always counted, even when mList is empty: 3 contacts give a count
        // of 5, and none give 2.
        return mList.size() + 1 + 1;//mList.size() + 平台消息 + 问诊消息
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // The type depends only on position, never on data, so the fixed rows exist even before
        // ads or latestAnswer are set.
        if (position == 0) {//平台消息
            type = ADS;
        } else if (position == 1) {//问诊消息
            type = ANSWER;
        } else {
            type = CHAT;
        }
        return type;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Reuses getItemViewType so this branch always agrees with the view type the RecyclerView
        // bound.
        int itemType = getItemViewType(position);

        // Looked up once because every branch sets its visibility. The two fixed rows always hide
        // it.
        TextView unReadNumTv = holder.getTextView(R.id.unread_num_tv);
        if(itemType == ADS) {//广告信息
            unReadNumTv.setVisibility(View.GONE);
            holder.setText(R.id.doctor_name_tv, mActivity.getString(R.string.system_message));
            holder.getImageView(R.id.doctor_iv).setBackgroundResource(R.mipmap.ic_xttz);
            LinearLayout rootLayout = holder.getLinearLayout(R.id.root_layout);
            // A fresh listener is attached on every bind, replacing whatever handler a recycled
            // chat row left on root_layout.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalUtil.getInstance().startPage(mActivity, SystemMessageListActivity.class);
                }
            });
            // Null fields of ads become empty strings, and a present time is formatted through
            // DateUtil.
            if (ads != null) {
                holder.setText(R.id.chat_msg_tv, ads.getLastContent() == null ? "" : ads.getLastContent());

                holder.setText(R.id.chat_time_tv, ads.getLastDatetime() == null ? "" : DateUtil.getInstance().formatDateTime(ads.getLastDatetime()));
            }
        } else if(itemType == ANSWER) { //问诊信息
            unReadNumTv.setVisibility(View.GONE);
            holder.setText(R.id.doctor_name_tv, mActivity.getString(R.string.consult_message));
            holder.getImageView(R.id.doctor_iv).setBackgroundResource(R.mipmap.ico_query);
            LinearLayout rootLayout = holder.getLinearLayout(R.id.root_layout);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GlobalUtil.getInstance().startPage(mActivity, ConsultMessageListActivity.class);
                        }
                    });
            // Shows the doctor's detail content and its time from the latest consultation, with
            // nulls shown as empty text.
            if (latestAnswer != null) {
                holder.setText(R.id.chat_msg_tv, latestAnswer.getDocDetailContent()==null?"":latestAnswer.getDocDetailContent());

                holder.setText(R.id.chat_time_tv, latestAnswer.getDocDetailDatetime() == null ? "" : DateUtil.getInstance().formatDateTime(latestAnswer.getDocDetailDatetime()));
            }
        } else if (itemType == CHAT) { //聊天信息
            // Skips the two fixed rows: position 2 reads mList index 0, and position 4 reads index
            // 2.
            RecentContactDoctor recentContactDoctor = mList.get(position - 1 - 1);
            if (recentContactDoctor != null) {

                int unReadNum = recentContactDoctor.getUnReadNum();
                // A count of 0 hides the badge. Any other value, including a negative one, is
                // shown as plain text.
                if (unReadNum == 0) {
                    unReadNumTv.setVisibility(View.GONE);
                } else {
                    unReadNumTv.setVisibility(View.VISIBLE);
                    unReadNumTv.setText(""+unReadNum);
                }

                String doctorName = recentContactDoctor.getDoctorName() == null ? "" : recentContactDoctor.getDoctorName();
                //最近一次对话
                RecentContactDoctor.Chat chat = recentContactDoctor.getChat();
                // A minimal Doctor with name, flow and image URL is built for the chat screen.
                // Without a last chat, its doctor flow stays unset.
                final Doctor doc = new Doctor();
                doc.setDoctorName(doctorName);
                if (chat != null) {
                    doc.setDoctorFlow(chat.getDoctorFlow());
                }
                doc.setImgUrl(recentContactDoctor.getImgUrl());

                // Clearing the drawable when there is no URL keeps a recycled row from showing
                // another doctor's photo.
                if (!TextUtils.isEmpty(recentContactDoctor.getImgUrl())) {
                    holder.setRoundImageByUrl(MyApplication.getInstance(), R.id.doctor_iv, recentContactDoctor.getImgUrl());
                } else {
                    holder.getImageView(R.id.doctor_iv).setImageDrawable(null);
                }
                holder.setText(R.id.doctor_name_tv, doctorName);
                holder.setText(R.id.doctor_career_tv, recentContactDoctor.getDoctorTitle() == null ? "" : recentContactDoctor.getDoctorTitle());
                // Message and time are blanked first, so a row without chat data does not keep
                // text left over from a recycled row.
                holder.setText(R.id.chat_msg_tv, "");
                holder.setText(R.id.chat_time_tv, "");

                if (chat != null) {
                    holder.setText(R.id.chat_time_tv, chat.getChatTime() == null ? "" : DateUtil.getInstance().formatDateTime(chat.getChatTime()));

                    String chatType = chat.getChatType() == null ? "" : chat.getChatType();
                    String chatValue = chat.getChatValue() == null ? "" : chat.getChatValue();

                    // An empty last message is summarised by type only when the doctor sent it.
                    // MrAdvice shows "[处方]" and Image shows "[图片]". Other senders or types leave
                    // chat_msg_tv empty.
                    if(TextUtils.isEmpty(chatValue)) {//最后聊天记录为空
                        if("Doc".equals(chat.getSender())) {//发送者是医生
                            if("MrAdvice".equals(chatType)) {//处方或检验单
                                String doctorSuggest = "[处方]";//医嘱
                                holder.setText(R.id.chat_msg_tv, doctorSuggest);
                            } else if ("Image".equals(chatType)) {//图片
                                String doctorSuggest = "[图片]";
                                holder.setText(R.id.chat_msg_tv, doctorSuggest);

                            } else if ("Text".equals(chatType)) {//文字
                                // In this branch chatValue is empty, so a Text message from the
                                // doctor still shows an empty string.
                                holder.setText(R.id.chat_msg_tv, chatValue);
                            }
                        }
                    } else {
                        // With a non-empty value, Image rows show the placeholder instead of the
                        // value. Types other than Image and Text leave the text empty.
                        if ("Image".equals(chatType)) {//图片
                            holder.setText(R.id.chat_msg_tv, "[图片]");
                        } else if ("Text".equals(chatType)) {//文字
                            holder.setText(R.id.chat_msg_tv, chatValue);
                        }
                    }
                }

                LinearLayout rootLayout = holder.getLinearLayout(R.id.root_layout);
                rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Doctor is passed as an extra, so it has to be Serializable or Parcelable
                        // for this putExtra overload to compile. The screen opens with request
                        // code 9, which the host activity receives back in onActivityResult.
                        Intent intent = new Intent(mActivity, ChatMessageActivity.class);
                        intent.putExtra("doctor", doc);
                        intent.putExtra("allowChat", false);

                        mActivity.startActivityForResult(intent, 9);

                    }
                });
            }

        }

    }
}
