/*
 * Renders an online visit's chat as a RecyclerView list of VisitChatMsg rows. getItemViewType
 * picks one of eight row kinds from the message's detail type and, for text, image, audio and link
 * messages, from its sender. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it, showing a timestamp only when a message is more than TIMEDIFF after the one before.
 * insertAll, sendText, sendImg and addMessage change mDataList and notify the list. All audio rows
 * share one MediaPlayerHolder and mPlayPosition, and initPatInfo should run before binding because
 * rows read the avatar and name fields it sets.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.entity.response.UrlInfo;
import com.galnelor.fnc.entity.response.VisitAdvice;
import com.galnelor.fnc.entity.response.VisitChatMsg;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.mediaplayer.MediaPlayerHolder;
import com.galnelor.fnc.util.mediaplayer.PlaybackInfoListener;
import com.galnelor.fnc.widget.DividerItemDecoration;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OnlineVisitDetailAdapter extends BaseRecyclerViewAdapter<VisitChatMsg> {
    private static final String TAG = "TAG" + OnlineVisitDetailAdapter.class.getSimpleName();
    // 聊天气泡时间间隔
    private static final int TIMEDIFF = 300;

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder.
     * TYPE_UNKNOWN doubles as the fallback for any unrecognised detail type or sender.
     */
    private static final int TYPE_SEND = 0;
    private static final int TYPE_RECEIVE = 1;
    private static final int TYPE_INFO = 2;
    private static final int TYPE_ADVICE = 3;
    private static final int TYPE_HINT = 4;
    private static final int TYPE_SYS = 5;
    private static final int TYPE_UNKNOWN = 6;
    private static final int TYPE_TIP = 7;

    /**
     * Passed as the tag argument of mOnItemClickListener.onItemClick, so one listener can tell a
     * confirm tap, a buy tap and a tap on a chat image apart.
     */
    public static final int TAG_ACTION_CONFIRM = 1;
    public static final int TAG_ACTION_BUY = 2;
    public static final int TAG_ACTION_CHAT_IMG_DETAIL = 3;

    /**
     * One player shared by every audio row, so starting a clip in one row first stops the clip
     * playing in any other row. The getter lets the adapter's owner reach it.
     */
    MediaPlayerHolder mMediaPlayerHolder;
    /**
     * Adapter position of the row whose clip is prepared and playing, or -1 when none. It is set
     * in onPrepared and reset on completion or on state 6, and tapping the row at this position
     * stops playback instead of restarting it.
     */
    int mPlayPosition = -1;

    /**
     * Set only through initPatInfo. The patient avatar is drawn on sent rows and the doctor avatar
     * on received rows, while mPatInfo and mDocName fill the visit-info header; if they were never
     * set, the header text contains the word null through string concatenation.
     */
    private String mPatAvatarUrl;
    private String mPatInfo;
    private String mDocAvatarUrl;
    private String mDocName;

    /**
     * mContext is a field of the base adapter; each adapter creates its own player holder here.
     */
    public OnlineVisitDetailAdapter(Context context) {
        mContext = context;
        mMediaPlayerHolder = new MediaPlayerHolder();
    }

    public MediaPlayerHolder getMediaPlayerHolder() {
        return mMediaPlayerHolder;
    }

    /**
     * Stores the values without notifying the list, so rows already bound keep their old avatars
     * and names until they are bound again.
     */
    public void initPatInfo(String patAvatarUrl, String patInfo, String docAvatarUrl, String docName) {
        mPatAvatarUrl = patAvatarUrl;
        mPatInfo = patInfo;

        mDocAvatarUrl = docAvatarUrl;
        mDocName = docName;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on this message's fields, so a row changes kind when its message
        // is replaced, as addMessage does for advice.
        VisitChatMsg chatMsg = mDataList.get(position);

        String detailTypeId = chatMsg.getDetailTypeId();
        // Info, Advice and Hint rows ignore the sender; only TxtImg, Audio and Url consult it.
        if (StringUtils.equals(detailTypeId, "Info")) {
            return TYPE_INFO;
        } else if (StringUtils.equals(detailTypeId, "Advice")) {
            return TYPE_ADVICE;
        } else if (StringUtils.equals(detailTypeId, "Hint")) {
            return TYPE_HINT;
        } else if (StringUtils.equals(detailTypeId, "TxtImg")
                || StringUtils.equals(detailTypeId, "Audio")
                || StringUtils.equals(detailTypeId, "Url")) {
            // Switching on a null String throws NullPointerException, so the sender id goes
            // through strSafe first. Example: detail type Url from Pat gives TYPE_SEND, Audio from
            // Doc gives TYPE_RECEIVE, and TxtImg from an unlisted sender gives TYPE_UNKNOWN.
            String senderTypeId = StringUtils.strSafe(chatMsg.getSenderTypeId());
            switch (senderTypeId) {
                case "Doc":
                    return TYPE_RECEIVE;
                case "Pat":
                    return TYPE_SEND;
                case "Sys":
                    return TYPE_SYS;
                case "Tip":
                    return TYPE_TIP;
                default:
                    return TYPE_UNKNOWN;
            }
        } else {
            return TYPE_UNKNOWN;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Inflating with the parent but with attachToRoot false takes layout params from the
        // RecyclerView and leaves attaching to it.
        switch (viewType) {
            case TYPE_RECEIVE: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_receive, parent, false);
                holder = new ReceiveViewHolder(view);
                break;
            }
            case TYPE_SEND: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_send, parent, false);
                holder = new SendViewHolder(view);
                break;
            }
            case TYPE_INFO: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_chat_info_head, parent, false);
                holder = new VisitInfoViewHolder(view);
                break;
            }
            case TYPE_ADVICE: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_chat_recipe, parent, false);
                holder = new VisitRecipeViewHolder(view);
                break;
            }
            case TYPE_HINT: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_hint, parent, false);
                holder = new HintViewHolder(view);
                break;
            }
            case TYPE_SYS: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_sys, parent, false);
                holder = new SysMsgViewHolder(view);
                break;
            }
            case TYPE_TIP: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_tip, parent, false);
                holder = new TipMsgViewHolder(view);
                break;
            }
            // Covers TYPE_UNKNOWN and any value not listed, so every view type yields a holder.
            default: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_unknown_type, parent, false);
                holder = new UnknownViewHolder(view);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final VisitChatMsg chatMsg = mDataList.get(position);

        // The first row always shows its time. Later rows show it only when the gap to the
        // previous message, as computed by DateUtil.TimeDiff, exceeds TIMEDIFF (300). Example: a
        // gap of 301 shows the time, and exactly 300 hides it.
        boolean timeShow;
        if (position != 0) {
            VisitChatMsg last = mDataList.get(position - 1);

            Date curDate = DateUtil.dateParse(chatMsg.getDetailDatetime(), "yyyy-MM-dd HH:mm:ss");
            Date lastDate = DateUtil.dateParse(last.getDetailDatetime(), "yyyy-MM-dd HH:mm:ss");

            // If either timestamp fails to parse, the gap stays 0 and the time is hidden.
            long diffSecond = 0;
            if (curDate != null && lastDate != null) {
                diffSecond = DateUtil.TimeDiff(curDate, lastDate);
            }
            timeShow = diffSecond > TIMEDIFF;
        } else {
            timeShow = true;
        }

        // Branches test the holder class rather than the view type. Hint and Tip rows always hide
        // their time and the unknown row has none, so timeShow affects only the other five kinds.
        if (viewHolder instanceof UnknownViewHolder) {
            UnknownViewHolder holder = (UnknownViewHolder) viewHolder;
            // The text is fixed ("unknown message type") whatever the message holds.
            holder.mTvUnknown.setText("未知消息类型");
        } else if (viewHolder instanceof SysMsgViewHolder) {
            SysMsgViewHolder holder = (SysMsgViewHolder) viewHolder;
            holder.mTvSysMsg.setText(chatMsg.getDetailContent());

            if (timeShow) {
                holder.mTvDateTime.setVisibility(View.VISIBLE);
                holder.mTvDateTime.setText(chatMsg.getDetailDatetime());
            } else {
                holder.mTvDateTime.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof SendViewHolder) {
            SendViewHolder holder = (SendViewHolder) viewHolder;

            // Visibility is set in both branches because holders are recycled and may arrive in
            // the other state.
            if (timeShow) {
                holder.tvDateTime.setVisibility(View.VISIBLE);
                holder.tvDateTime.setText(chatMsg.getDetailDatetime());
            } else {
                holder.tvDateTime.setVisibility(View.GONE);
            }

            ImageLoadUtils.loadRoundImage(mContext, mPatAvatarUrl, holder.ivAvatar, R.mipmap.img_user_man);

            String detailTypeId = chatMsg.getDetailTypeId();
            // Link rows show either the URL or its title in link colour and open the URL in
            // WebViewActivity when tapped; urlInfo must be non-null for Url messages.
            if (StringUtils.equals(detailTypeId, "Url")) {
                final UrlInfo urlInfo = chatMsg.getUrlInfo();
                holder.ivImg.setVisibility(View.GONE);
                holder.tvMsg.setVisibility(View.VISIBLE);
                setLinkColor(holder.tvMsg);
                if (urlInfo.isShowUrl()) {
                    holder.tvMsg.setText(urlInfo.getUrl());
                } else {
                    holder.tvMsg.setText(urlInfo.getUrlTitle());
                }

                holder.tvMsg.setOnClickListener(v ->
                        WebViewActivity.launch(mContext, urlInfo.getUrl()));
            } else {
                // Text rows restore the colour saved by setLinkColor and clear the click listener,
                // because a recycled holder may still carry a link row's colour and handler.
                if (CollectionUtils.isEmpty(chatMsg.getPhotoUrlList())) {
                    holder.ivImg.setVisibility(View.GONE);
                    holder.tvMsg.setVisibility(View.VISIBLE);
                    holder.tvMsg.setText(chatMsg.getDetailContent());
                    restoreMsgColor(holder.tvMsg);
                    holder.tvMsg.setOnClickListener(null);
                } else {
                    holder.ivImg.setVisibility(View.VISIBLE);
                    holder.tvMsg.setVisibility(View.GONE);
                    // Only the first photo URL is shown, even if the list has several.
                    ImageLoadUtils.loadImage(mContext, chatMsg.getPhotoUrlList().get(0), holder.ivImg,
                            R.mipmap.img_send_image);

                    holder.ivImg.setOnClickListener(v -> {
                        if (null != mOnItemClickListener) {
                            // getAdapterPosition is read at click time rather than using the
                            // captured position, so the reported index stays right after rows are
                            // inserted above, for example by insertAll at 0.
                            mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition(),
                                    TAG_ACTION_CHAT_IMG_DETAIL);
                        }
                    });
                }
            }

            // The detail-number badge is hidden when empty, so a recycled row does not keep
            // another message's number.
            if (StringUtils.isNotEmpty(chatMsg.getDetailNum())) {
                holder.tvDetailNum.setText(chatMsg.getDetailNum());
                holder.tvDetailNum.setVisibility(View.VISIBLE);
            } else {
                holder.tvDetailNum.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof ReceiveViewHolder) {
            final ReceiveViewHolder holder = (ReceiveViewHolder) viewHolder;

            if (timeShow) {
                holder.tvDateTime.setVisibility(View.VISIBLE);
                holder.tvDateTime.setText(chatMsg.getDetailDatetime());
            } else {
                holder.tvDateTime.setVisibility(View.GONE);
            }

            ImageLoadUtils.loadRoundImage(mContext, mDocAvatarUrl, holder.ivAvatar, R.mipmap.img_doctor);

            String detailTypeId = chatMsg.getDetailTypeId();
            // These three branches match the only detail types getItemViewType routes to received
            // rows. Each sets llAudio, ivImg and tvMsg visibility, so recycled rows switch cleanly
            // between text, image, audio and link.
            if (StringUtils.equals(detailTypeId, "TxtImg")) {
                holder.llAudio.setVisibility(View.GONE);
                if (CollectionUtils.isEmpty(chatMsg.getPhotoUrlList())) {
                    holder.ivImg.setVisibility(View.GONE);
                    holder.tvMsg.setVisibility(View.VISIBLE);
                    holder.tvMsg.setText(chatMsg.getDetailContent());
                    restoreMsgColor(holder.tvMsg);
                    holder.tvMsg.setOnClickListener(null);
                } else {
                    holder.ivImg.setVisibility(View.VISIBLE);
                    holder.tvMsg.setVisibility(View.GONE);
                    ImageLoadUtils.loadImage(mContext, chatMsg.getPhotoUrlList().get(0), holder.ivImg,
                            R.mipmap.img_send_image);

                    holder.ivImg.setOnClickListener(v -> {
                        if (null != mOnItemClickListener) {
                            mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition(),
                                    TAG_ACTION_CHAT_IMG_DETAIL);
                        }
                    });
                }
            } else if (StringUtils.equals(detailTypeId, "Audio")) {
                holder.llAudio.setVisibility(View.VISIBLE);
                holder.tvMsg.setVisibility(View.GONE);
                holder.ivImg.setVisibility(View.GONE);

                final ImageView ivPlayerAnim = holder.ivPlayerAnim;
                final TextView tvPlayerTime = holder.tvPlayerTime;
                // Shows the clip's duration until playback updates it; a negative value shows an
                // empty label.
                updateAudioTime(tvPlayerTime, chatMsg.getAudioInfo().getDuration());

                holder.llAudio.setOnClickListener(v -> {
                    // position is the row index captured when this listener was set; tapping the
                    // row that is already playing only stops it.
                    if (position == mPlayPosition) {
                        mMediaPlayerHolder.stop();
                        return;
                    }
                    // Stops whichever clip is playing, possibly in another row, and resets this
                    // row's icon to the receive animation before loading.
                    mMediaPlayerHolder.stop();
                    initPlayAnim(ivPlayerAnim, false);

                    mMediaPlayerHolder.loadMedia(chatMsg.getAudioInfo().getUrl());
                    // Playback starts only from onPrepared, after loadMedia, and that is also
                    // where the row is recorded as playing.
                    mMediaPlayerHolder.setPlaybackInfoListener(new PlaybackInfoListener() {
                        @Override
                        public void onPositionChanged(int duration, int position) {
                            // Inside this callback, position is the playback parameter, which
                            // shadows the row index. Dividing by 1000 truncates, so 4500 becomes
                            // 4.
                            updateAudioTime(tvPlayerTime, position / 1000);
                        }

                        @Override
                        public void onPrepared() {
                            // Here position is the row index again, since onPrepared declares no
                            // parameter of that name.
                            mPlayPosition = position;

                            playAudioAnim(ivPlayerAnim);
                            mMediaPlayerHolder.play();
                        }

                        @Override
                        public void onStateChanged(int state) {
                            // On state 6 the row is marked idle and its label goes back to the
                            // full duration.
                            if (state == 6) {
                                mPlayPosition = -1;

                                stopPlayAudioAnim(ivPlayerAnim);
                                updateAudioTime(tvPlayerTime, chatMsg.getAudioInfo().getDuration());
                            }
                        }

                        @Override public void onDurationChanged(int duration) {}

                        @Override
                        public void onPlaybackCompleted() {
                            // Completion clears mPlayPosition, stops and rewinds the animation,
                            // then sets the receive animation as background again.
                            mPlayPosition = -1;

                            stopPlayAudioAnim(ivPlayerAnim);
                            initPlayAnim(ivPlayerAnim, false);
                        }
                    });
                });
            } else if (StringUtils.equals(detailTypeId, "Url")) {
                final UrlInfo urlInfo = chatMsg.getUrlInfo();
                holder.llAudio.setVisibility(View.GONE);
                holder.ivImg.setVisibility(View.GONE);
                holder.tvMsg.setVisibility(View.VISIBLE);
                setLinkColor(holder.tvMsg);
                if (urlInfo.isShowUrl()) {
                    holder.tvMsg.setText(urlInfo.getUrl());
                } else {
                    holder.tvMsg.setText(urlInfo.getUrlTitle());
                }

                holder.tvMsg.setOnClickListener(v ->
                        WebViewActivity.launch(mContext, urlInfo.getUrl()));
            }
        } else if (viewHolder instanceof VisitRecipeViewHolder) {
            VisitRecipeViewHolder holder = (VisitRecipeViewHolder) viewHolder;

            if (timeShow) {
                holder.mTvDateTime.setVisibility(View.VISIBLE);
                holder.mTvDateTime.setText(chatMsg.getDetailDatetime());
            } else {
                holder.mTvDateTime.setVisibility(View.GONE);
            }

            // A null advice leaves only the timestamp updated.
            VisitAdvice visitAdvice = chatMsg.getAdvice();
            if (null != visitAdvice) {
                // The chief complaint (主诉) comes from getZs and the advice line (医嘱) from getYz.
                holder.mTvZs.setText("主诉：" + StringUtils.strSafe(visitAdvice.getZs()));
                holder.mTvDiagnose.setText("医嘱：" + StringUtils.strSafe(visitAdvice.getYz()));

                // Each button is visible only when its flag is exactly "Y". The click handlers are
                // set either way and report the holder's current adapter position with
                // TAG_ACTION_CONFIRM or TAG_ACTION_BUY.
                holder.mBtnConfirmRecipe.setVisibility(StringUtils.equals(visitAdvice.getIsShowConfirmRecipe(),
                        "Y") ? View.VISIBLE : View.GONE);
                holder.mBtnConfirmRecipe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The enter and exit calls of the instrumentation library wrap the click
                        // handling.
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (null != mOnItemClickListener){
                            mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), TAG_ACTION_CONFIRM);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                holder.mBtnBuy.setVisibility(StringUtils.equals(visitAdvice.getIsShowBuyDrug(),
                        "Y") ? View.VISIBLE : View.GONE);
                holder.mBtnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (null != mOnItemClickListener){
                            mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), TAG_ACTION_BUY);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                RecyclerView rvRecipeList = holder.mRvRecipeList;
                // A fresh InquiryRecipeAdapter and layout manager are attached on every bind. The
                // divider is added only when the list has none, because a recycled RecyclerView
                // keeps its decorations and would otherwise stack them.
                InquiryRecipeAdapter inquiryRecipeAdapter = new InquiryRecipeAdapter(mContext, true);
                rvRecipeList.setLayoutManager(new LinearLayoutManager(mContext));
                rvRecipeList.setAdapter(inquiryRecipeAdapter);
                if (rvRecipeList.getItemDecorationCount() == 0) {
                    rvRecipeList.addItemDecoration(new DividerItemDecoration(mContext,
                            0, 10, R.color.color_transition));
                }

                inquiryRecipeAdapter.setDataList(visitAdvice.getAdviceRecipeList());
            }
        } else if (viewHolder instanceof HintViewHolder) {
            HintViewHolder hintHolder = (HintViewHolder) viewHolder;
            // Hint rows never show a time, whatever timeShow is.
            hintHolder.tvDateTime.setVisibility(View.GONE);
            hintHolder.tvChatHint.setText(chatMsg.getDetailContent());
        } else if (viewHolder instanceof VisitInfoViewHolder) {
            final VisitInfoViewHolder holder = (VisitInfoViewHolder) viewHolder;
            if (timeShow) {
                holder.mTvDateTime.setVisibility(View.VISIBLE);
                holder.mTvDateTime.setText(chatMsg.getDetailDatetime());
            } else {
                holder.mTvDateTime.setVisibility(View.GONE);
            }

            Mr mrDetail = chatMsg.getMrDetail();
            // Without an Mr detail, only the timestamp is set.
            if (null == mrDetail) {
                return;
            }

            // The title reads "you started an online follow-up visit with Dr. <mDocName>"; the
            // patient and disease lines use mPatInfo and the record's diagnosis.
            holder.mTvVisitInfoTitle.setText("您向" + mDocName + "医生发起了在线复诊");
            holder.mTvVisitInfoPatient.setText("患者: " + mPatInfo);
            holder.mTvVisitInfoDisease.setText("复诊疾病: " + mrDetail.getDiagnosis());

            RecyclerView recyclerView = holder.mRvVisitInfoImg;
            // Photos go in a horizontal list with a new adapter on each bind; the spacing
            // decoration is added once per RecyclerView, for the same reason as the recipe list.
            UploadPicMrDetailAdapter mrDetailAdapter = new UploadPicMrDetailAdapter(mContext);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(mrDetailAdapter);
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new DividerItemDecoration(mContext,
                        1, mContext.getResources().getDimensionPixelSize(R.dimen.px20), R.color.transparent));
            }

            mrDetailAdapter.setmOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, int tag) {
                    List<String> stringList = mrDetail.getPhotoUrlList();
                    // position here is the tapped photo's index in the inner list. The cast
                    // requires getPhotoUrlList to return an ArrayList, otherwise a
                    // ClassCastException is thrown.
                    PhotoViewActivity.launch(mContext, position, (ArrayList<String>) stringList);
                }

            });
            mrDetailAdapter.setDataList(mrDetail.getPhotoUrlList());
        } else if (viewHolder instanceof TipMsgViewHolder) {
            TipMsgViewHolder holder = (TipMsgViewHolder) viewHolder;
            // Tip rows, like hint rows, always hide the time.
            holder.mTvDateTime.setVisibility(View.GONE);
            holder.mTvSysTip.setText(chatMsg.getDetailContent());
        }
    }

    /**
     * List.addAll reports no change for an empty list, so nothing is notified then; pos must lie
     * between 0 and the current size. Example: adding 20 older messages at 0 notifies rows 0 to 19
     * as inserted and shifts the rest down.
     */
    public void insertAll(int pos, List<VisitChatMsg> chatMsgList) {
        if (mDataList.addAll(pos, chatMsgList)) {
            notifyItemRangeInserted(pos, chatMsgList.size());
        }
    }

    /**
     * Appends a patient text row built by createChatMessage and notifies its index, which is the
     * new size minus one.
     */
    public void sendText(String msgContent) {
        mDataList.add(createChatMessage(msgContent));
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * Same as sendText, but the row carries a single photo URL and no text, so the send branch
     * shows the image.
     */
    public void sendImg(String imgUrl) {
        mDataList.add(createChatImg(imgUrl));
        notifyItemInserted(mDataList.size() - 1);
    }

    private VisitChatMsg createChatMessage(String msgContent) {
        // Both factory methods mark the message as sender Pat and type TxtImg, which
        // getItemViewType maps to TYPE_SEND; the time comes from DateUtil.getDateForChat.
        VisitChatMsg chatMsg = new VisitChatMsg(DateUtil.getDateForChat());

        chatMsg.setSenderTypeId("Pat");
        chatMsg.setDetailTypeId("TxtImg");
        chatMsg.setDetailContent(msgContent);

        return chatMsg;
    }

    private VisitChatMsg createChatImg(String imgUrl) {
        VisitChatMsg chatMsg = new VisitChatMsg(DateUtil.getDateForChat());

        chatMsg.setSenderTypeId("Pat");
        chatMsg.setDetailTypeId("TxtImg");
        // A one-element list is enough because the send branch displays only the first photo.
        List<String> photoUrlList = new ArrayList<>();
        photoUrlList.add(imgUrl);
        chatMsg.setPhotoUrlList(photoUrlList);

        return chatMsg;
    }
    /**
     * Advice messages replace the newest row with the same question detail flow, scanning from the
     * end, and notify a change there; if no row matches, the advice is dropped. Every other type
     * is appended.
     */
    public void addMessage(VisitChatMsg msg) {
        if (StringUtils.equals(msg.getDetailTypeId(),"Advice")) {
            for (int i = mDataList.size() - 1; i>=0; i--) {
                if (StringUtils.equals(mDataList.get(i).getQuestionDetailFlow(),msg.getQuestionDetailFlow())) {
                    mDataList.set(i, msg);
                    notifyItemChanged(i);
                    break;
                }
            }
        } else {
            mDataList.add(msg);
            notifyItemInserted(mDataList.size() - 1);
        }
    }

    /**
     * 初始化播放动画
     *
     * @param view   播放动画的View
     * @param isSend 是否是发送语音方
     */
    final void initPlayAnim(View view, boolean isSend) {
        // The callers in this adapter pass false, selecting the receive animation.
        if (!isSend) {
            view.setBackgroundResource(R.drawable.anim_receive_audio);
        } else {
            view.setBackgroundResource(R.drawable.anim_send_audio);
        }
    }

    /**
     * Negative values clear the label; otherwise the number gets a trailing double quote, so 12
     * shows 12".
     */
    final void updateAudioTime(TextView textView, long totalTime) {
        if (totalTime >= 0) {
            textView.setText(totalTime + "\"");
        } else {
            textView.setText("");
        }
    }

    /**
     * Starts only when the background is an AnimationDrawable, as set by initPlayAnim; any other
     * background is ignored rather than failing a cast.
     */
    final void playAudioAnim(View view) {
        if (view.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) view.getBackground()).start();
        }
    }

    final void stopPlayAudioAnim(View view) {
        // Stopping alone leaves the current frame showing; selectDrawable(0) rewinds to the first
        // one.
        if (view.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) view.getBackground();
            animation.stop();
            animation.selectDrawable(0);
        }
    }

    private static void setLinkColor(TextView tv) {
        // The original text colours are saved once under the tv_msg tag key, so later link binds
        // on a recycled view do not overwrite them with the link colour.
        if (tv.getTag(R.id.tv_msg) == null) {
            tv.setTag(R.id.tv_msg, tv.getTextColors());
        }
        tv.setTextColor(ResUtils.getColor(R.color.colorPrimary));
    }

    private static void restoreMsgColor(TextView tv) {
        // Does nothing when no colours were saved, meaning the view was never shown as a link.
        Object colors = tv.getTag(R.id.tv_msg);
        if (colors instanceof ColorStateList) {
            tv.setTextColor((ColorStateList) colors);
        }
    }

    /**
     * Holder for TYPE_UNKNOWN and any unmapped view type.
     */
    static class UnknownViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_unknown)
        TextView mTvUnknown;

        public UnknownViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row for TxtImg, Audio and Url messages whose sender is Sys; only the text content is shown.
     */
    static class SysMsgViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_date_time)
        TextView mTvDateTime;
        @BindView(R.id.tv_sys_msg)
        TextView mTvSysMsg;

        public SysMsgViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row for patient (Pat) messages; binding handles links and text or image content, plus the
     * detail-number badge.
     */
    static class SendViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.tv_detail_num)
        TextView tvDetailNum;

        SendViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row for doctor (Doc) messages; llAudio, ivPlayerAnim and tvPlayerTime form the audio clip
     * control.
     */
    static class ReceiveViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.ll_audio)
        LinearLayout llAudio;
        @BindView(R.id.iv_player_anim)
        ImageView ivPlayerAnim;
        @BindView(R.id.tv_player_time)
        TextView tvPlayerTime;

        ReceiveViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 复诊处方
     */
    static class VisitRecipeViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_recipe_title)
        TextView mTvRecipeTitle;
        /**
         * Shows the advice value from getYz, not a diagnosis.
         */
        @BindView(R.id.tv_diagnose)
        TextView mTvDiagnose;
        @BindView(R.id.tv_zs)
        TextView mTvZs;
        @BindView(R.id.rv_recipe_list)
        RecyclerView mRvRecipeList;
        @BindView(R.id.btn_confirm_recipe)
        Button mBtnConfirmRecipe;
        @BindView(R.id.btn_buy)
        Button mBtnBuy;
        @BindView(R.id.tv_date_time)
        TextView mTvDateTime;

        VisitRecipeViewHolder(View view) {
            super(view);
        }
    }


    /**
     * 复诊信息头
     */
    static class VisitInfoViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_visit_info_title)
        TextView mTvVisitInfoTitle;
        @BindView(R.id.tv_visit_info_disease)
        TextView mTvVisitInfoDisease;
        @BindView(R.id.rv_visit_info_img)
        RecyclerView mRvVisitInfoImg;
        /**
         * Shows mPatInfo as set by initPatInfo.
         */
        @BindView(R.id.tv_visit_info_patient)
        TextView mTvVisitInfoPatient;
        @BindView(R.id.tv_date_time)
        TextView mTvDateTime;

        VisitInfoViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 提示信息
     */
    static class HintViewHolder extends BaseViewHolder {
        /**
         * Receives the message content; the row's time view is always hidden.
         */
        @BindView(R.id.tv_chat_hint)
        TextView tvChatHint;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;

        HintViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row for TxtImg, Audio and Url messages whose sender is Tip.
     */
    static class TipMsgViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_sys_tip)
        TextView mTvSysTip;
        @BindView(R.id.tv_date_time)
        TextView mTvDateTime;

        public TipMsgViewHolder(View view) {
            super(view);
        }
    }
}
