/*
 * Feeds chat messages to a ListView and picks one of two row layouts by sender: messages whose
 * sender is "pat" use the outgoing layout and all others use the incoming one. setChatList stores
 * the list and refreshes the view. getView inflates a row only when none is handed in for reuse
 * and keeps its ViewHolder in the view's tag. bindData then fills in the time, the avatar, and
 * either the text or the picture for that message.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.ChatMessage;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.FaceUtil;

import java.util.List;

public class ChatAdapter extends BaseAdapter{

	private Activity activity;
	private LayoutInflater inflater;
	private List<ChatMessage> chatList;


	public ChatAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * The list is kept by reference, so later changes to it show only after this or another
	 * notifyDataSetChanged call.
	 */
	public void setChatList(List<ChatMessage> chatList) {
		this.chatList = chatList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return chatList == null ? 0 : chatList.size();
	}

	@Override
	public Object getItem(int position) {
		return chatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	/**
	 * Must agree with the layout choice in getView: the list reuses convertView only within one
	 * type, so a "pat" row never receives a recycled incoming layout and the tag always holds a
	 * holder for the right layout.
	 */
	@Override
	public int getItemViewType(int position) {
		ChatMessage chatMessage = chatList.get(position);
		String sender = chatMessage.getSender();
		return "pat".equals(sender)?0:1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (chatList == null) {
			return null;
		}
		ChatMessage chatMessage = chatList.get(position);
		String sender = chatMessage.getSender();
		ViewHolder viewHolder;
		if (convertView == null) {
			if ("pat".equals(sender)) {
				convertView = inflater.inflate(R.layout.chat_send_my_message, null);
			} else {
				convertView = inflater.inflate(R.layout.chat_receive_other_message, null);
			}
			viewHolder = new ViewHolder(convertView);
			// The holder rides in the tag so that a recycled row skips the ButterKnife lookups and
			// is only rebound.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.bindData(chatMessage);
		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.chat_msg_send_time_tv)
		TextView chatMsgSendTimeTv;//消息发送时间
		@Bind(R.id.chat_msg_user_head_iv)
		ImageView chatMsgUserHeadIv;//用户头像
		@Bind(R.id.chat_msg_content_tv)
		TextView chatMsgContentTv;//消息内容
		@Bind(R.id.chat_msg_pic_iv)
		ImageView chatMsgPicIv;//发送的图片
		@Bind(R.id.chat_msg_pic_layout)
		LinearLayout chatMsgPicLayout;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		public void bindData(ChatMessage chatMessage) {
			// The avatar is the same doctor image for every row, whatever the sender.
			chatMsgUserHeadIv.setBackgroundResource(R.mipmap.img_doctor);
			// Outgoing times are shown as stored; incoming ones go through DateUtil.formatDateTime
			// first.
			if("pat".equals(chatMessage.getSender())) {
				chatMsgSendTimeTv.setText(chatMessage.getChatTime());
			} else {
				chatMsgSendTimeTv.setText(DateUtil.getInstance().formatDateTime(chatMessage.getChatTime()));
			}
			String chatType = chatMessage.getChatType();
			// Text and Image switch the content text and the picture block in opposite directions,
			// so only one of them is visible. "Treatment" hides both; other types change neither.
			if ("Text".equals(chatType)) {
				if(!TextUtils.isEmpty(chatMessage.getChatValue())){
					chatMsgPicLayout.setVisibility(View.GONE);
					chatMsgContentTv.setVisibility(View.VISIBLE);
					SpannableString spannableString = FaceUtil.getInstance().getExpressionString(activity, chatMessage.getChatValue());
					chatMsgContentTv.setText(spannableString);
				}
			} else if ("Image".equals(chatType)) {
				String imgUrl = chatMessage.getChatValue();
				String localImgPath = chatMessage.getLocalImgPath();
				if(!TextUtils.isEmpty(imgUrl)){
					chatMsgPicLayout.setVisibility(View.VISIBLE);
					chatMsgContentTv.setVisibility(View.GONE);
					// The URL is loaded as a bitmap, with the launcher icon shown while loading
					// and on failure.
					Glide.with(activity).asBitmap().load(imgUrl).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(chatMsgPicIv);
				}
				// When both a URL and a local path are set, this second load into the same
				// ImageView replaces the first, so the local file is what shows.
				if(!TextUtils.isEmpty(localImgPath)){
					chatMsgPicLayout.setVisibility(View.VISIBLE);
					chatMsgContentTv.setVisibility(View.GONE);
					Glide.with(activity).asBitmap().load(localImgPath).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(chatMsgPicIv);
				}
			} else if ("Treatment".equals(chatType)) {
				chatMsgPicLayout.setVisibility(View.GONE);
				chatMsgContentTv.setVisibility(View.GONE);

			}
		}
		
	}

}
