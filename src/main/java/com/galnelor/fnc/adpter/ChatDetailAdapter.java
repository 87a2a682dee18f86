/*
 * Drives a chat RecyclerView. getItemViewType sorts each ChatMessage into a send, receive, hint,
 * prescription or operate row by sender and chat type. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it, hiding a bubble's time when it is close to the previous
 * message. New rows enter through insertAll, sendText, sendImage and addChatMessage, which change
 * the shared mDataList and notify the RecyclerView of the exact change. Taps are passed on to the
 * single OnItemClickListener with an action tag, and a payload bind only flips a prescription row
 * to its confirmed look.
 */
package com.galnelor.fnc.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Advice;
import com.galnelor.fnc.entity.response.ChatMessage;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.DividerItemDecoration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatDetailAdapter extends BaseRecyclerViewAdapter<ChatMessage> {
    private static final String TAG = "TAGChatDetailAdapter";

    // 下个消息的发送时间距离上一条消息不超过五分钟时，本条消息时间隐藏
    // 距离超过五分钟, 显示本条消息时间
    private static final int TIMEDIFF = 300;

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder. getItemViewType
     * produces only these five values, so a new kind needs a case in both methods.
     */
    private static final int SEND = 1, RECEIVE = 2, HINT = 3, RECIPE = 4, RECIPE_OPERATE = 5;

    /**
     * Passed as the third argument of OnItemClickListener.onItemClick to tell the host which
     * control was tapped. ActionTag restricts callers to these values at compile time.
     */
    public static final int ACTION_TAG_IMG_DETAIL = 1;
    public static final int ACTION_TAG_RECIPE_DETAIL = 2;
    public static final int ACTION_TAG_CONFIRM_RECIPE = 3;
    public static final int ACTION_TAG_GO_CALCULATE = 4;
    public static final int ACTION_TAG_ORDER = 5;
    public static final int ACTION_TAG_REGISTER_DETAIL = 6;

    //点击事件集合
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ACTION_TAG_IMG_DETAIL,
            ACTION_TAG_RECIPE_DETAIL,
            ACTION_TAG_CONFIRM_RECIPE,
            ACTION_TAG_GO_CALCULATE,
            ACTION_TAG_ORDER,
            ACTION_TAG_REGISTER_DETAIL
    })
    public @interface ActionTag {
    }

    /**
     * Read once in the constructor and stamped on every message built by createChatMessage, so
     * outgoing bubbles show the patient's picture.
     */
    private String mPatientAvatarUrl;
    /**
     * Every click handler calls this without a null check, so it must be set through
     * setOnItemClickListener before the list can be tapped.
     */
    private OnItemClickListener mOnItemClickListener;

    public ChatDetailAdapter(Context context) {
        this.mContext = context;
        mPatientAvatarUrl = AccountManager.getInstance().getPatientImgUrl(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false because RecyclerView attaches item views
        // itself. The default branch only runs for a type that getItemViewType never returns.
        switch (viewType) {
            case SEND:
                return new SendViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_chat_send, parent, false));
            case RECEIVE:
                return new ReceiveViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_chat_receive, parent, false));
            case HINT:
                return new HintViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_chat_hint, parent, false));
            case RECIPE:
                return new RecipeViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_chat_recipe, parent, false));
            case RECIPE_OPERATE:
                return new RecipeOperateViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_chat_recipe_operate, parent, false));
            default:
                return null;
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ChatMessage chatMessage = mDataList.get(position);
        // timeDiff stays 0 for the first row and whenever either chat time fails to parse, which
        // hides the time in the second case.
        long timeDiff = 0;
        boolean displayDateTime = true;

        // Only the gap to the directly preceding row counts. Example: rows at 10:00:00, 10:04:00
        // and 10:08:00 are each four minutes apart, so only the 10:00:00 row shows its time, even
        // though the last one is eight minutes after the first.
        if (position != 0) {
            Date curDate = DateUtil.dateParse(chatMessage.getChatTime(), "yyyy-MM-dd HH:mm:ss");
            Date preDate = DateUtil.dateParse(mDataList.get(position - 1).getChatTime(), "yyyy-MM-dd HH:mm:ss");
            if (null != curDate && null != preDate) {
                timeDiff = DateUtil.TimeDiff(curDate, preDate);
            }
            displayDateTime = timeDiff > TIMEDIFF;
        }

        LogUtils.d(TAG, "onBindViewHolder: " + position + " " + chatMessage + " " +timeDiff);

        if (holder instanceof SendViewHolder) {
            SendViewHolder sendViewHolder = (SendViewHolder) holder;
            // An outgoing avatar falls back to a default picked from the sender's sex id, while an
            // incoming one falls back to a fixed doctor image.
            ImageLoadUtils.loadRoundImage(mContext, chatMessage.getSenderImgUrl(), sendViewHolder.ivAvatar,
                    ImageLoadUtils.getDefaultUserAvatar(chatMessage.getSenderSexId()));

            // Both visibilities are set in each known case because holders are recycled. A chat
            // type other than Text or Image leaves whatever the previous bind set.
            switch (chatMessage.getChatType()) {
                case "Text":
                    sendViewHolder.ivImg.setVisibility(View.GONE);
                    sendViewHolder.tvMsg.setVisibility(View.VISIBLE);

                    sendViewHolder.tvMsg.setText(chatMessage.getChatValue());
                    break;
                case "Image":
                    sendViewHolder.ivImg.setVisibility(View.VISIBLE);
                    sendViewHolder.tvMsg.setVisibility(View.GONE);

                    ImageLoadUtils.loadImage(mContext, chatMessage.getChatValue(), sendViewHolder.ivImg,
                            R.mipmap.img_send_image);

                    // The position is read with getAdapterPosition at tap time rather than
                    // captured here, so it stays right after rows above are inserted or removed.
                    sendViewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtils.d(TAG, "onClick: image " + holder.getAdapterPosition());
                            mOnItemClickListener.onItemClick(sendViewHolder.ivImg,
                                    holder.getAdapterPosition(), ACTION_TAG_IMG_DETAIL);
                        }
                    });
                    break;
                default:
                    break;
            }

            if (displayDateTime) {
                sendViewHolder.tvDateTime.setVisibility(View.VISIBLE);
                sendViewHolder.tvDateTime.setText(chatMessage.getChatTime());
            } else {
                sendViewHolder.tvDateTime.setVisibility(View.GONE);
            }

        } else if (holder instanceof ReceiveViewHolder) {
            ReceiveViewHolder receiveViewHolder = (ReceiveViewHolder) holder;
            ImageLoadUtils.loadRoundImage(mContext, chatMessage.getSenderImgUrl(), receiveViewHolder.ivAvatar,
                    R.mipmap.img_doctor);

            switch (chatMessage.getChatType()) {
                case "Text":
                    receiveViewHolder.ivImg.setVisibility(View.GONE);
                    receiveViewHolder.tvMsg.setVisibility(View.VISIBLE);

                    receiveViewHolder.tvMsg.setText(chatMessage.getChatValue());
                    break;
                case "Image":
                    receiveViewHolder.ivImg.setVisibility(View.VISIBLE);
                    receiveViewHolder.tvMsg.setVisibility(View.GONE);

                    ImageLoadUtils.loadImage(mContext, chatMessage.getChatValue(), receiveViewHolder.ivImg,
                            R.mipmap.img_send_image);

                    receiveViewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(receiveViewHolder.ivImg,
                                    holder.getAdapterPosition(), ACTION_TAG_IMG_DETAIL);
                        }
                    });

                    break;
                default:
                    break;
            }

            if (displayDateTime) {
                receiveViewHolder.tvDateTime.setVisibility(View.VISIBLE);
                receiveViewHolder.tvDateTime.setText(chatMessage.getChatTime());
            } else {
                receiveViewHolder.tvDateTime.setVisibility(View.GONE);
            }

        } else if (holder instanceof HintViewHolder) {
            // A hint row never shows a time, whatever the gap.
            HintViewHolder hintHolder = (HintViewHolder) holder;
            hintHolder.tvChatHint.setText(chatMessage.getChatValue());
            hintHolder.tvDateTime.setVisibility(View.GONE);
        } else if (holder instanceof RecipeViewHolder) {
            RecipeViewHolder recipeHolder = (RecipeViewHolder) holder;
            Advice advice = chatMessage.getMrAdvice();
            // With no advice nothing below runs, so the row keeps whatever a previous bind left in
            // its views.
            if (null == advice) return;

            // The flag is set by addChatMessage when a newer advice for the same register flow
            // arrives, which removes the whole confirm area from the older row.
            recipeHolder.mLLOperate.setVisibility(chatMessage.isHideConfirmButton() ? View.GONE: View.VISIBLE);

            // Only the UnConfirm status leaves the button clickable. Any other status disables it
            // and uses the status name as its label.
            if (StringUtils.equals(advice.getConfirmStatusId(), "UnConfirm")) {
                recipeHolder.mBtnConfirmRecipe.setEnabled(true);
                recipeHolder.mBtnConfirmRecipe.setText(R.string.confirm);
            } else {
                recipeHolder.mBtnConfirmRecipe.setEnabled(false);
                recipeHolder.mBtnConfirmRecipe.setText(advice.getConfirmStatusName());
            }

            recipeHolder.mTvRecipeTitle.setText(ResUtils.getText(R.string.doctor_prescription,
                    "(" + advice.getConfirmStatusName() + ")"));
            recipeHolder.mTvHint.setText(R.string.check_and_confirm_recipe);
            // The listener is replaced on every bind, so a recycled holder never reports a tap
            // against an earlier message.
            recipeHolder.mBtnConfirmRecipe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v,
                                holder.getAdapterPosition(), ACTION_TAG_CONFIRM_RECIPE);
                    }
            });

            // Each section is a label followed by the matching field of advice.getMr(), built
            // through SpanStringUtils with the mid-font colour.
            SpannableStringBuilder diagnoseStr = SpanStringUtils.getBuilder("诊断：")
                    .append(mContext, advice.getMr().getZd())
                    .setForegroundColor(ResUtils.getColor(R.color.color_mid_font))
                    .create(mContext);
            recipeHolder.mTvDiagnose.setText(diagnoseStr);

            SpannableStringBuilder yzStr = SpanStringUtils.getBuilder("医嘱：")
                    .append(mContext, advice.getMr().getYz())
                    .setForegroundColor(ResUtils.getColor(R.color.color_mid_font))
                    .create(mContext);
            recipeHolder.mTvSuggest.setText(yzStr);

            SpannableStringBuilder zsStr = SpanStringUtils.getBuilder("主诉：")
                    .append(mContext, advice.getMr().getZs())
                    .setForegroundColor(ResUtils.getColor(R.color.color_mid_font))
                    .create(mContext);

            recipeHolder.mTvZs.setText(zsStr);


            // A fresh InquiryRecipeAdapter is attached on every bind, so the nested list always
            // shows this message's recipes rather than those of a recycled row.
            if (CollectionUtils.isNotEmpty(advice.getAdviceRecipeList())) {
                recipeHolder.mLlRecipeContent.setVisibility(View.VISIBLE);
                InquiryRecipeAdapter adapter = new InquiryRecipeAdapter(mContext);
                recipeHolder.mRvRecipeMedList.setLayoutManager(new LinearLayoutManager(mContext));
                recipeHolder.mRvRecipeMedList.setHasFixedSize(true);
                recipeHolder.mRvRecipeMedList.setAdapter(adapter);
                // Holders are rebound many times, so the decoration is added only when none
                // exists. Otherwise another divider would stack up on every rebind.
                if (recipeHolder.mRvRecipeMedList.getItemDecorationCount() == 0) {
                    recipeHolder.mRvRecipeMedList.addItemDecoration(new DividerItemDecoration(mContext, 0,
                            20, R.color.color_transition));
                }
                adapter.setDataList(advice.getAdviceRecipeList());


            } else {
                recipeHolder.mLlRecipeContent.setVisibility(View.GONE);
            }

            // The check and examine lists both use InquiryCheckAdapter and follow the same rule as
            // the recipe list: shown with a new adapter when non-empty, hidden when empty or null.
            if (CollectionUtils.isNotEmpty(advice.getCheckList())) {
                recipeHolder.mLlCheckContent.setVisibility(View.VISIBLE);
                recipeHolder.mRvCheckList.setLayoutManager(new LinearLayoutManager(mContext));
                InquiryCheckAdapter adapter = new InquiryCheckAdapter(mContext);
                recipeHolder.mRvCheckList.setAdapter(adapter);

                adapter.setDataList(advice.getCheckList());
                if (recipeHolder.mRvCheckList.getItemDecorationCount() == 0) {
                    recipeHolder.mRvCheckList.addItemDecoration(new DividerItemDecoration(mContext, 0,
                            20, R.color.color_transition));
                }
            } else {
                recipeHolder.mLlCheckContent.setVisibility(View.GONE);
            }

            if (CollectionUtils.isNotEmpty(advice.getExamineList())) {
                recipeHolder.mLlExamineContent.setVisibility(View.VISIBLE);
                recipeHolder.mRvExamineList.setLayoutManager(new LinearLayoutManager(mContext));
                InquiryCheckAdapter adapter = new InquiryCheckAdapter(mContext);
                recipeHolder.mRvExamineList.setAdapter(adapter);

                adapter.setDataList(advice.getExamineList());
                if (recipeHolder.mRvExamineList.getItemDecorationCount() == 0) {
                    recipeHolder.mRvExamineList.addItemDecoration(new DividerItemDecoration(mContext, 0,
                            20, R.color.color_transition));
                }
            } else {
                recipeHolder.mLlExamineContent.setVisibility(View.GONE);
            }

        } else if (holder instanceof RecipeOperateViewHolder) {
            RecipeOperateViewHolder optHolder = (RecipeOperateViewHolder) holder;
            // Only registerDetail gets its own prompt. calculate, orderDetail and any other
            // operate type share the generate-order prompt.
            if (StringUtils.equals(chatMessage.getOperateType(), "registerDetail")){
                optHolder.mTvConfirmStatusHint.setText("进入门诊详情页面？");
            }else {
                optHolder.mTvConfirmStatusHint.setText(ResUtils.getText(R.string.generate_order_by_recipe));
            }
            // The button label is taken from the message's chat value, not from a string resource.
            optHolder.mBtnConfirmRecipe.setText(chatMessage.getChatValue());

            optHolder.mBtnConfirmRecipe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    // The operate type comes from the message captured at this bind. An operate
                    // type that matches no case makes the tap do nothing.
                    switch (chatMessage.getOperateType()) {
                        case "calculate":
                            mOnItemClickListener.onItemClick(v, position, ACTION_TAG_GO_CALCULATE);
                            break;
                        case "orderDetail":
                            mOnItemClickListener.onItemClick(v, position, ACTION_TAG_ORDER);
                            break;
                        case "registerDetail":
                            mOnItemClickListener.onItemClick(v, position, ACTION_TAG_REGISTER_DETAIL);
                            break;
                            default:break;
                    }
                }
            });
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        LogUtils.d(TAG, "onBindViewHolder: payloads " +payloads.size() + " position " + position);
        // Empty payloads mean a full rebind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            LogUtils.d(TAG, "onBindViewHolder: payloads " +(holder instanceof RecipeViewHolder) + "  get(0) " + payloads.get(0));
            // Any non-empty payload is treated as a confirm notice without reading its content.
            // Only a prescription row changes, to the confirmed title and a disabled button; other
            // row kinds keep their current views.
            if (holder instanceof RecipeViewHolder) {
                RecipeViewHolder recipeHolder = (RecipeViewHolder)holder;
                recipeHolder.mTvRecipeTitle.setText(ResUtils.getText(R.string.doctor_prescription, ResUtils.getText(R.string.confirm_ok_hint)));
                recipeHolder.mBtnConfirmRecipe.setText(R.string.confirm_ok);
                recipeHolder.mBtnConfirmRecipe.setEnabled(false);
            }
        }
    }



    /**
     * Checks the sender first, then the chat type. Example: an empty sender with type hint gives
     * HINT, and an empty sender with any other type gives RECIPE_OPERATE. Sender Pat gives SEND
     * whatever the type, and any other sender gives RECIPE for MrAdvice and RECEIVE otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage chatMessage = mDataList.get(position);
        if (StringUtils.isEmpty(chatMessage.getSender())) {
            return StringUtils.equals(chatMessage.getChatType(), "hint") ? HINT : RECIPE_OPERATE;
        }
        if (StringUtils.equals(chatMessage.getSender(), "Pat")) {
            return SEND;
        } else {
            return StringUtils.equals(chatMessage.getChatType(), "MrAdvice") ? RECIPE : RECEIVE;
        }

    }

    /**
     * position must lie between 0 and the current size. The notification is sent only when addAll
     * reports a change, so an empty batch notifies nothing. Example: insertAll(0, older) with
     * three messages notifies three rows inserted at index 0.
     */
    public void insertAll(int position, List<ChatMessage> chatMessageList) {
        if (mDataList.addAll(position, chatMessageList)) {
            notifyItemRangeInserted(position, chatMessageList.size());
        }
    }

    /**
     * Appends an outgoing patient text message and notifies its new last index.
     */
    public void sendText(String msg) {
        mDataList.add(createChatMessage("Text", msg));
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * The image path becomes the chat value, which the send row later loads through
     * ImageLoadUtils.
     */
    public void sendImage(String imgPath) {
        mDataList.add(createChatMessage("Image", imgPath));
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * Appends any incoming message. For an MrAdvice it first retires the most recent earlier
     * advice with the same register flow, together with the rows that followed it.
     */
    public void addChatMessage(ChatMessage chatMessage) {

        /**
         * 收到确定处方消息
         */
        if (StringUtils.equals(chatMessage.getChatType(), "MrAdvice")) {
            Advice receiveAdvice = chatMessage.getMrAdvice();
            // Walks backwards so the newest matching advice is the one handled, and stops at the
            // first match.
            for (int i = mDataList.size() - 1; i >= 0; i--) {
                ChatMessage preMessage = mDataList.get(i);
                Advice sendAdvice = preMessage.getMrAdvice();
                // The type check runs first and && stops there for other messages, so sendAdvice
                // is dereferenced only on MrAdvice rows.
                if (StringUtils.equals(preMessage.getChatType(), "MrAdvice")
                        && StringUtils.equals(receiveAdvice.getRegisterFlow(), sendAdvice.getRegisterFlow())) {
                    LogUtils.d(TAG, "addChatMessage: index " + i + " size " + mDataList.size());
                    preMessage.setHideConfirmButton(true);
                    notifyItemChanged(i);

                    //去购买
                    if ((i + 2) < mDataList.size()) {
                        ChatMessage calculateMessage = mDataList.get(i+2);
                        LogUtils.d(TAG, "addChatMessage: calculate " + calculateMessage);
                        if (StringUtils.equals(calculateMessage.getChatType(), "operate")
                                && StringUtils.equals(calculateMessage.getOperateType(), "calculate")) {
                            this.remove(i + 2);
                        }
                    }

                    //您已确认处方
                    if ((i+1) < mDataList.size()) {
                        ChatMessage hintMessage = mDataList.get(i+1);
                        LogUtils.d(TAG, "addChatMessage: hint " + hintMessage);
                        if (StringUtils.equals(hintMessage.getChatType(), "hint")
                                && StringUtils.equals(hintMessage.getChatValue(), "您已确认处方")) {
                            this.remove(i + 1);
                        }
                    }
                    break;
                }
            }
        }

        // Every message, MrAdvice or not, is finally appended at the end and announced as the new
        // last row.
        mDataList.add(chatMessage);
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * Builds a message as sent by the patient, marked with sender Pat so getItemViewType turns it
     * into a SEND row.
     */
    private ChatMessage createChatMessage(String type, String value) {
        ChatMessage chatMessage = new ChatMessage(DateUtil.getDateForChat());
        chatMessage.setSender("Pat");
        chatMessage.setChatValue(value);
        chatMessage.setSenderImgUrl(mPatientAvatarUrl);
        chatMessage.setChatType(type);

        // Uses the same pattern that onBindViewHolder parses, so the time-gap rule also works for
        // messages created locally.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        chatMessage.setChatTime(df.format(date));

        return chatMessage;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * ChatDetailAdapter$SendViewHolder_ViewBinding assigns these fields directly, so they must not
     * be private.
     */
    static class SendViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;

        SendViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Same four fields and ids as SendViewHolder, filled by
     * ChatDetailAdapter$ReceiveViewHolder_ViewBinding from the incoming layout.
     */
    static class ReceiveViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;

        ReceiveViewHolder(View view) {
            super(view);
        }
    }

    /**
     * onBindViewHolder always hides tvDateTime, and only the hint text is filled.
     */
    static class HintViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_chat_hint)
        TextView tvChatHint;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        HintViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Confirm hint and button for operate rows. The adapter sets the prompt from the operate type,
     * and the button reports the matching action tag.
     */
    static class RecipeOperateViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_confirm_status_hint)
        TextView mTvConfirmStatusHint;
        @BindView(R.id.btn_confirm_recipe)
        Button mBtnConfirmRecipe;

        public RecipeOperateViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shares the confirm hint and button ids with RecipeOperateViewHolder. mLLOperate lets the
     * adapter hide that area as a whole.
     */
    static class RecipeViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_recipe_title)
        TextView mTvRecipeTitle;
        @BindView(R.id.tv_diagnose)
        TextView mTvDiagnose;
        @BindView(R.id.tv_suggest)
        TextView mTvSuggest;
        @BindView(R.id.tv_recipe)
        TextView mTvRecipe;
        @BindView(R.id.rv_recipe_med_list)
        RecyclerView mRvRecipeMedList;
        @BindView(R.id.tv_zs)
        TextView mTvZs;
        @BindView(R.id.rv_check_list)
        RecyclerView mRvCheckList;
        @BindView(R.id.ll_recipe_content)
        LinearLayout mLlRecipeContent;
        @BindView(R.id.ll_check_content)
        LinearLayout mLlCheckContent;
        @BindView(R.id.ll_examine_content)
        LinearLayout mLlExamineContent;
        @BindView(R.id.rv_examine_list)
        RecyclerView mRvExamineList;
        @BindView(R.id.tv_confirm_status_hint)
        TextView mTvHint;
        @BindView(R.id.btn_confirm_recipe)
        Button mBtnConfirmRecipe;
        @BindView(R.id.ll_chat_recipe_operate)
        LinearLayout mLLOperate;


        public RecipeViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * position is the adapter position at tap time, and actionTag is one of the ACTION_TAG values.
     * The implementer decides what each tag does.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, @ActionTag int actionTag);
    }


}
