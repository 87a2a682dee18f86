/*
 * Shows a consultation's chat history in a RecyclerView. getItemViewType sorts each ChatMessage
 * into a patient-side row, a doctor row or a doctor prescription card, and onCreateViewHolder
 * inflates the matching layout. Text and image rows are filled at once by showChatView. A
 * prescription card is filled later: convert starts a TreatInfoPresenter request, and its
 * PatHistoryTreatView callback writes the treatment info into the holder only if that holder still
 * shows the same message. From the card the user can confirm the prescription through
 * OrderPresenter, whose result returns through OrderContractView to the order-commit listener, or
 * open a bottom dialog leading to the e-recipe page or the purchase order.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.OrderCommitParam;
import com.galnelor.fnc.entity.response.ChatMessage;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.Recipe;
import com.galnelor.fnc.entity.response.RecipeMedicine;
import com.galnelor.fnc.entity.response.TreatInfoEntity;
import com.galnelor.fnc.fusion.FusionCode;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.ChatmsgOrderCommitListener;
import com.galnelor.fnc.interfaces.ChatmsgPageChangeListener;
import com.galnelor.fnc.interfaces.contract.OrderContract;
import com.galnelor.fnc.interfaces.contract.TreatInfoContract;
import com.galnelor.fnc.presenter.OrderPresenter;
import com.galnelor.fnc.presenter.TreatInfoPresenter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.ui.order.BuyMedicineOrderDetailActivity;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.DensityUtil;
import com.galnelor.fnc.util.FaceUtil;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.view.GlideCircleTransform;
import com.galnelor.fnc.view.GlideRoundTransform;
import com.galnelor.fnc.view.MyOpenGridView;
import com.galnelor.fnc.view.MyRecylerViewHolder;
import com.galnelor.fnc.view.RoundedCornersTransformation;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * mList and mLayoutInflater come from BaseRecylerAdapter; while mList is null, getItemViewType
 * reports TYPE_SENDER and convert binds nothing.
 */
public class HistoryChatAdapter extends BaseRecylerAdapter<ChatMessage> {

        /**
         * View type codes returned by getItemViewType and switched on in both convert and
         * onCreateViewHolder, so the three values must stay distinct.
         */
        private final int TYPE_SENDER = 0;
        private final int TYPE_RECEIVER = 1;
        private final int TYPE_PRESCRIPTION = 2;
        /**
         * Registration flow of the prescription row bound most recently; convert overwrites it on
         * every prescription bind, so it describes only the last such row.
         */
        private String registerFlow = "";
        private String recipeFlow = "";
        /**
         * Doctor whose avatar showChatView draws for every row whose sender is not "Pat"; it is
         * read without a null check, so setDoctor must run before such rows are bound.
         */
        private Doctor doctor;
        /**
         * Position of the prescription row bound most recently.
         */
        private int index;
        /**
         * Advice list from the latest treat info result; each result replaces it, so
         * getMedicineList returns the medicines of whichever card loaded last, or null before any
         * card has loaded.
         */
        private List<RecipeMedicine> medicineList;
        private BaseActivity mActivity;
        /**
         * Registration flow set by setChange; a prescription card whose registerFlow equals it is
         * shown as invalid with its confirm button locked. Only one value is kept, so a later
         * setChange replaces the earlier one.
         */
        private String rtFlow;
        /**
         * Patient flow of the prescription row bound most recently, overwritten by convert
         * together with registerFlow.
         */
        private String patientFlow;
        /**
         * Bottom dialog built by showBottomDialog; its button listeners dismiss it through this
         * field.
         */
        private DialogPlus dialogPlus;
        /**
         * Receives the Recipe returned after a prescription is confirmed, passed on by
         * OrderContractView.
         */
        private ChatmsgOrderCommitListener orderCommitListener;
        /**
         * Its change() is called right after the confirm button is tapped, before the commit
         * result arrives.
         */
        private ChatmsgPageChangeListener chatmsgPageChangeListener;

        public ChatmsgOrderCommitListener getOrderCommitListener() {
                return orderCommitListener;
        }

        public void setOrderCommitListener(ChatmsgOrderCommitListener orderCommitListener) {
                this.orderCommitListener = orderCommitListener;
        }

        public ChatmsgPageChangeListener getChatmsgPageChangeListener() {
                return chatmsgPageChangeListener;
        }

        public void setChatmsgPageChangeListener(ChatmsgPageChangeListener chatmsgPageChangeListener) {
                this.chatmsgPageChangeListener = chatmsgPageChangeListener;
        }

        public List<RecipeMedicine> getMedicineList() {
                return medicineList;
        }

        public void setDoctor(Doctor doctor) {
                this.doctor = doctor;
        }

        /**
         * Stores the flow that marks a prescription as invalid, then rebinds each row of that
         * registration so the new state shows.
         */
        public void setChange(String rtFlow) {
                // rtFlow must not be null, since equals is called on it. Rebinding runs convert
                // again, which refetches treat info so getDataSuccess compares against the new
                // value; for example, with rows whose flows are A, B, A, setChange("A") rebinds
                // positions 0 and 2.
                this.rtFlow = rtFlow;
                for (int i = 0; i < mList.size(); i++) {
                        if (rtFlow.equals(mList.get(i).getRegisterFlow())) {
                                notifyItemChanged(i);
                        }
                }
        }

        /**
         * The activity must be a BaseActivity, as the cast requires; its hideSoftKeyboard,
         * skipActivity and startActivityForResult are used by the bottom dialog.
         */
        public HistoryChatAdapter(Activity activity) {
                super(activity);
                mActivity = (BaseActivity) activity;
        }

        /**
         * Only a message sent by "Doc" with chat type "MrAdvice" becomes a prescription card; any
         * other "Doc" message is a receiver row, and every other sender, null included, is a
         * sender row.
         */
        @Override
        public int getItemViewType(int position) {
                int type = TYPE_SENDER;
                if (mList != null) {
                        ChatMessage chatMessage = mList.get(position);
                        if ("Doc".equals(chatMessage.getSender())) {
                                if ("MrAdvice".equals(chatMessage.getChatType())) {
                                        type = TYPE_PRESCRIPTION;
                                } else {
                                        type = TYPE_RECEIVER;
                                }
                        } else {
                                type = TYPE_SENDER;
                        }
                }
                return type;
        }

        /**
         * Sender and receiver rows look up the same view ids in their own layouts and share
         * showChatView. A prescription row records its position and flows in the adapter-wide
         * fields, then starts a fresh TreatInfoPresenter request; a message with no registerFlow
         * gets no request and its card receives no treat info.
         */
        @Override
        public void convert(MyRecylerViewHolder holder, final int position) {
                if (mList != null) {
                        ChatMessage chatMessage = mList.get(position);
                        int viewType = getItemViewType(position);
                        TextView chatMsgSendTimeTv = null;
                        TextView chatMsgContentTv = null;
                        ImageView chatMsgUserHead = null;
                        ImageView chatMsgPicIv = null;
                        LinearLayout chatMsgPicLayout = null;
                        switch (viewType) {
                                case TYPE_SENDER:
                                        chatMsgSendTimeTv = holder.getTextView(R.id.chat_msg_send_time_tv);
                                        chatMsgContentTv = holder.getTextView(R.id.chat_msg_content_tv);
                                        chatMsgUserHead = holder.getImageView(R.id.chat_msg_user_head_iv);
                                        chatMsgPicIv = holder.getImageView(R.id.chat_msg_pic_iv);
                                        chatMsgPicLayout = holder.getLinearLayout(R.id.chat_msg_pic_layout);
                                        showChatView(chatMsgSendTimeTv,chatMsgContentTv,chatMsgUserHead,chatMsgPicIv,chatMsgPicLayout,chatMessage);
                                        break;
                                case TYPE_RECEIVER:
                                        chatMsgSendTimeTv = holder.getTextView(R.id.chat_msg_send_time_tv);
                                        chatMsgContentTv = holder.getTextView(R.id.chat_msg_content_tv);
                                        chatMsgUserHead = holder.getImageView(R.id.chat_msg_user_head_iv);
                                        chatMsgPicIv = holder.getImageView(R.id.chat_msg_pic_iv);
                                        chatMsgPicLayout = holder.getLinearLayout(R.id.chat_msg_pic_layout);
                                        showChatView(chatMsgSendTimeTv,chatMsgContentTv,chatMsgUserHead,chatMsgPicIv,chatMsgPicLayout,chatMessage);
                                        break;
                                case TYPE_PRESCRIPTION:
                                        index = position;
                                        patientFlow = chatMessage.getPatientFlow();
                                        registerFlow = chatMessage.getRegisterFlow();
                                        // The holder is marked with the message it now shows, so
                                        // a result for a message it no longer shows is dropped.
                                        holder.itemView.setTag(chatMessage);
                                        if (!TextUtils.isEmpty(registerFlow)) {
                                                TreatInfoPresenter treatInfoPresenter = new TreatInfoPresenter();
                                                // The result is written into the holder captured
                                                // here once the request completes, if it still
                                                // shows this message.
                                                treatInfoPresenter.setView(new PatHistoryTreatView(holder, chatMessage));
                                                // Each bind issues its own request, so scrolling a
                                                // card out and back in fetches again; the tag check
                                                // in getDataSuccess keeps a late answer from landing
                                                // on a holder reused for another message.
                                                treatInfoPresenter.getTreatInfo(patientFlow, registerFlow);
                                        }
                                        break;
                                default:
                                        break;

                        }
                }

        }

        /**
         * getItemViewType yields only these three codes, so the default branch is not reached and
         * every holder gets an inflated view.
         */
        @Override
        public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = null;
                switch (viewType) {
                        case TYPE_SENDER:
                                view = mLayoutInflater.inflate(R.layout.chat_send_my_message, parent, false);
                                break;
                        case TYPE_RECEIVER:
                                view = mLayoutInflater.inflate(R.layout.chat_receive_other_message, parent, false);
                                break;
                        case TYPE_PRESCRIPTION:
                                view = mLayoutInflater.inflate(R.layout.doctor_prescription_item, parent, false);
                                break;
                        default:
                                break;
                }
                return new MyRecylerViewHolder(view);
        }

        /**
         * Fills a text or image row. A "Pat" message uses the stored patient avatar; without one
         * it falls back by stored sex to the woman or man picture, or to a generic head when no
         * sex is stored, and a stored sex matching neither string leaves the avatar background as
         * it was. Any other sender gets the doctor's image cropped to a circle, or the doctor
         * placeholder.
         */
        private void showChatView(TextView chatMsgSendTimeTv,TextView chatMsgContentTv,ImageView chatMsgUserHead,ImageView chatMsgPicIv,
                                  LinearLayout chatMsgPicLayout,ChatMessage chatMessage) {
                if ("Pat".equals(chatMessage.getSender())) {
                        String sexName = PreferenceUtil.getInstance().getSexName(mActivity);
                        String patientImgUrl = PreferenceUtil.getInstance().getAvatar(mActivity);
                        if (TextUtils.isEmpty(patientImgUrl)) {
                                if (!TextUtils.isEmpty(sexName)) {
                                        if (mActivity.getString(R.string.woman).equals(sexName)) {
                                                chatMsgUserHead.setBackgroundResource(R.mipmap.img_avatar_w);
                                        } else if (mActivity.getString(R.string.man).equals(sexName)) {
                                                chatMsgUserHead.setBackgroundResource(R.mipmap.img_avatar_m);
                                        }
                                } else {
                                        chatMsgUserHead.setBackgroundResource(R.mipmap.img_head);
                                }
                        } else {
                                Glide.with(mActivity)
                                        .load(patientImgUrl)
                                        .placeholder(R.mipmap.img_head)
                                        .error(R.mipmap.img_head)
                                        .transform(new GlideRoundTransform(mActivity, 360))
                                        .into(chatMsgUserHead);
                        }
                } else {
                        String doctorHeadImgUrl = doctor.getImgUrl();
                        if (!TextUtils.isEmpty(doctorHeadImgUrl)) {
                                // 加载图片
                                Glide.with(mActivity)
                                        .asBitmap()
                                        .load(doctorHeadImgUrl)
                                        .apply(new RequestOptions()
                                        .placeholder(R.mipmap.img_doctor) // 设置占位图
                                        .error(R.mipmap.img_doctor).// 设置错误图片
                                        transform( new GlideCircleTransform(mActivity)))
                                        .into(chatMsgUserHead); // 图片要展示的地方
                        } else {
                                chatMsgUserHead.setBackgroundResource(R.mipmap.img_doctor);
                        }
                }

                // The time is set on every row; the body depends on chatType, and a type other
                // than "Text" or "Image", or an empty text value, changes no body view.
                chatMsgSendTimeTv.setText(DateUtil.getInstance().formatDate(chatMessage.getChatTime()));
                String chatType = chatMessage.getChatType();
                if ("Text".equals(chatType)) {
                        if (!TextUtils.isEmpty(chatMessage.getChatValue())) {
                                chatMsgPicLayout.setVisibility(View.GONE);
                                chatMsgContentTv.setVisibility(View.VISIBLE);
                                SpannableString spannableString = FaceUtil.getInstance().getExpressionString(mActivity, chatMessage.getChatValue());
                                chatMsgContentTv.setText(spannableString);
                        }
                } else if ("Image".equals(chatType)) {
                        final String imgUrl = chatMessage.getChatValue();
                        final String localImgPath = chatMessage.getLocalImgPath();
                        // One Bundle serves both click listeners below; each click puts its list
                        // under the same key, replacing whatever was there.
                        final Bundle b = new Bundle();
                        // The remote URL is handled first; if a local path is also present, the
                        // block below loads it into the same ImageView and replaces the click
                        // listener, so the local copy wins for both display and preview.
                        if (!TextUtils.isEmpty(imgUrl)) {
                                chatMsgPicLayout.setVisibility(View.VISIBLE);
                                chatMsgContentTv.setVisibility(View.GONE);
                                // Corners are rounded with a 5 dp radius that DensityUtil converts
                                // to pixels for this screen.
                                Glide.with(mActivity)
                                        .asBitmap()
                                        .load(imgUrl)
                                        .apply(new RequestOptions()
                                        .placeholder(R.mipmap.img_send_image) // 设置占位图
                                        .error(R.mipmap.img_send_image).// 设置错误图片
                                        transform(new RoundedCornersTransformation(mActivity, DensityUtil.getInstance().dip2px(mActivity, 5), 0, RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT))) // 加载圆角矩形图片
                                        .into(chatMsgPicIv); // 图片要展示的地方

                                chatMsgPicLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                                // The preview receives a one-element list holding
                                                // just this image's URL.
                                                b.putStringArrayList(PhotoViewActivity.EXTRA_IMAGE_URLS, new ArrayList<String>(Collections.singletonList(imgUrl)));
                                                GlobalUtil.getInstance().startPage(mActivity, b, PhotoViewActivity.class);
                                        }
                                });
                        }
                        if (!TextUtils.isEmpty(localImgPath)) {
                                chatMsgPicLayout.setVisibility(View.VISIBLE);
                                chatMsgContentTv.setVisibility(View.GONE);
                                Glide.with(mActivity)
                                        .asBitmap()
                                        .load(localImgPath)
                                        .apply(new RequestOptions()
                                        .placeholder(R.mipmap.img_send_image) // 设置占位图
                                        .error(R.mipmap.img_send_image).// 设置错误图片
                                        transform(new RoundedCornersTransformation(mActivity, DensityUtil.getInstance().dip2px(mActivity, 5), 0, RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT))) // 加载圆角矩形图片
                                        .into(chatMsgPicIv); // 图片要展示的地方

                                chatMsgPicLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                                b.putStringArrayList(PhotoViewActivity.EXTRA_IMAGE_URLS, new ArrayList<String>(Collections.singletonList(localImgPath)));
                                                GlobalUtil.getInstance().startPage(mActivity, b, PhotoViewActivity.class);
                                        }
                                });
                        }
                }
        }
        /**
         * 底部弹框选择
         */
        private void showBottomDialog(final String registerFlow,final String recipeFlow) {
                // Hides the keyboard before the dialog opens. Each option dismisses the dialog
                // first; "show recipe" opens a web page for this registerFlow, and "purchase
                // order" opens the order detail for recipeFlow with request code 260, so the
                // result returns to the hosting activity's onActivityResult.
                mActivity.hideSoftKeyboard();
                View view = ((LayoutInflater) mActivity
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.history_chat_detail_select_type, null);
                dialogPlus = DialogPlus.newDialog(mActivity)
                        .setContentHolder(new ViewHolder(view)).setGravity(Gravity.BOTTOM).create();
                TextView showRecipeTv = (TextView) view.findViewById(R.id.show_recipe_tv);
                TextView showPurchaseOrderTv = (TextView) view.findViewById(R.id.show_purchase_order_tv);
                Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
                showRecipeTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                dialogPlus.dismiss();
                                Bundle b = new Bundle();
                                b.putString("url", FusionCode.SERVER_INTERFACE_URL + "eRecipe.htm?registerFlow="+registerFlow);
                                mActivity.skipActivity(WebViewActivity.class,b);
                        }
                });
                showPurchaseOrderTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                dialogPlus.dismiss();
                                Intent intent = new Intent();
                                intent.putExtra("recipeFlow",recipeFlow);
                                intent.setClass(mActivity, BuyMedicineOrderDetailActivity.class);
                                mActivity.startActivityForResult(intent, 260);
                        }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                dialogPlus.dismiss();
                        }
                });
                dialogPlus.show();
        }

        /**
         * Receives the treat info for one prescription card. It holds the holder and message
         * captured at bind time; on arrival the holder's tag is compared by identity, and if the
         * holder has since been rebound to another message the result is discarded.
         */
        private class PatHistoryTreatView implements TreatInfoContract.View {
                private MyRecylerViewHolder viewHolder;
                private ChatMessage chatMessage;

                PatHistoryTreatView(MyRecylerViewHolder viewHolder, ChatMessage chatMessage) {
                        this.viewHolder = viewHolder;
                        this.chatMessage = chatMessage;
                }

                /**
                 * Loading callbacks do nothing, so the card shows no progress indicator.
                 */
                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }

                /**
                 * Casts the result to TreatInfoEntity whatever type is passed. For a card with
                 * advices, a confirmed one hides the confirm bar and opens the bottom dialog when
                 * the diagnosis area is tapped; an unconfirmed one shows the confirm bar only when
                 * the registration date is today, marked invalid when its registerFlow matches
                 * rtFlow. A card without advices gets an empty status text.
                 */
                @Override
                public <T> void getDataSuccess(T t, int type) {
                        if (viewHolder.itemView.getTag() != chatMessage) {
                                return;
                        }
                        final TreatInfoEntity treatInfo = (TreatInfoEntity) t;
                        final TextView orderOkTv = viewHolder.getTextView(R.id.order_ok_tv);
                        final TextView confirmStatusTv = viewHolder.getTextView(R.id.confirm_status_tv);
                        TextView diagnoseTv = viewHolder.getTextView(R.id.diagnose_tv);
                        TextView suggestTv = viewHolder.getTextView(R.id.suggest_tv);
                        MyOpenGridView gvPrescription = viewHolder.getMyOpenGridView(R.id.gv_prescription);
                        final LinearLayout confirmOrderLayout = viewHolder.getLinearLayout(R.id.confirm_order_layout);
                        TextView totalTv = viewHolder.getTextView(R.id.total_tv);

                        //是否确认
                        String confirmStatus = treatInfo.getConfirmStatus()==null?"":treatInfo.getConfirmStatus();
                        // A null confirm status or DTP flag becomes an empty string, so a missing
                        // status fails the "Confirmed" test and is treated as unconfirmed.
                        final String containDTP = treatInfo.getContainDTP()==null?"":treatInfo.getContainDTP();
                        //是否今天
                        boolean isToday = false;
                        // registerDate goes through formatTime before IsToday; with no date,
                        // isToday stays false and an unconfirmed card keeps its confirm bar
                        // hidden.
                        String data = treatInfo.getRegisterDate();
                        if (!TextUtils.isEmpty(data)) {
                                isToday = DateUtil.getInstance().IsToday(DateUtil.getInstance().formatTime(data));
                        }
                        medicineList = treatInfo.getAdvices();
                        if (medicineList != null && medicineList.size() >0) {
                                // The grid adapter gets the same list instance that
                                // getMedicineList returns afterwards.
                                gvPrescription.setAdapter(new PrescriptionGridAdapter(mActivity, medicineList));
                                if("Confirmed".equals(confirmStatus)){
                                        confirmStatusTv.setText("("+ mActivity.getString(R.string.confirm_ok)+")");
                                        confirmOrderLayout.setVisibility(View.GONE);
                                        //点击处方,展开操作dialog
                                        LinearLayout diagnoseContentLl = viewHolder.getLinearLayout(R.id.diagnose_content_ll);
                                        // The flows are read at tap time: registerFlow from the
                                        // captured message and recipeFlow from this result.
                                        diagnoseContentLl.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                        String registerFlow = chatMessage.getRegisterFlow();
                                                        String recipeFlow = treatInfo.getRecipeFlow();
                                                        showBottomDialog(registerFlow,recipeFlow);
                                                }
                                        });
                                } else{
                                        confirmStatusTv.setText("("+ mActivity.getString(R.string.un_confirm)+")");
                                         if(isToday){
                                                 confirmOrderLayout.setVisibility(View.VISIBLE);
                                                 // Compares this row's registerFlow with rtFlow from
                                                 // setChange. On a match the button is disabled and
                                                 // marked invalid.
                                                 if(chatMessage.getRegisterFlow().equals(rtFlow)){
                                                         orderOkTv.setClickable(false);
                                                         orderOkTv.setText(mActivity.getString(R.string.invalided));
                                                         orderOkTv.setBackgroundResource(R.drawable.round_corner_chat_msg_gray_bg);
                                                         confirmStatusTv.setText("("+ mActivity.getString(R.string.invalided)+")");
                                                 }
                                         } else{
                                                 // A registration from another day cannot be
                                                 // confirmed from this card, so the bar is hidden.
                                                 confirmOrderLayout.setVisibility(View.GONE);
                                         }
                                }
                        } else {
                                // With no advices only the status text is cleared; the confirm
                                // bar's visibility and the grid are not touched.
                                confirmStatusTv.setText("");
                        }

                        //消息页面点击确认处方
                        orderOkTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        // Submits patientFlow and registerFlow through a new
                                        // OrderPresenter and updates the card at once, without
                                        // waiting for the server: the button is locked and grey,
                                        // the status reads confirmed, and the page-change listener
                                        // is told. The Recipe arrives later through
                                        // OrderContractView.
                                        OrderPresenter orderPresenter = new OrderPresenter(new OrderContractView(containDTP));
                                        OrderCommitParam orderCommitParam = new OrderCommitParam();
                                        orderCommitParam.setPatientFlow(chatMessage.getPatientFlow());
                                        orderCommitParam.setRegisterFlow(chatMessage.getRegisterFlow());
                                        orderPresenter.orderCommit(orderCommitParam);
                                        orderOkTv.setClickable(false);
                                        orderOkTv.setText(mActivity.getString(R.string.confirm_ok));
                                        orderOkTv.setBackgroundResource(R.drawable.round_corner_chat_msg_gray_bg);
                                        confirmStatusTv.setText("("+ mActivity.getString(R.string.confirm_ok)+")");
                                        if(chatmsgPageChangeListener!=null){
                                                chatmsgPageChangeListener.change();
                                        }
                                }
                        });
                        // setOnClickListener makes the button clickable again, so an invalidated
                        // prescription is locked once more.
                        orderOkTv.setClickable(!chatMessage.getRegisterFlow().equals(rtFlow));
                        // getMr() is dereferenced without a check, so a result must carry that
                        // object; its getZd and getYz values fill diagnoseTv and suggestTv, with
                        // null shown as empty.
                        diagnoseTv.setText(treatInfo.getMr().getZd() == null ? "" : treatInfo.getMr().getZd()); // 诊断
                        suggestTv.setText(treatInfo.getMr().getYz() == null ? "" : treatInfo.getMr().getYz());
                        // The total amount is formatted with the shared FusionField.df format.
                        totalTv.setText(FusionField.df.format(treatInfo.getTotalAmount()));
                }
        }

        /**
         * Receives the order-commit result for one confirm tap. Type 0 carries a Recipe, passed on
         * to orderCommitListener when one is set; any other type is ignored, and the loading
         * callbacks do nothing.
         */
        private class OrderContractView implements OrderContract.View {
                private String containDTP;

                public OrderContractView(String containDTP) {
                        this.containDTP = containDTP;
                }

                @Override
                public void showLoading() {
                }

                @Override
                public void hideLoading() {
                }

                @Override
                public <T> void getDataSuccess(T t, int type) {
                        switch (type) {
                                case 0:
                                        if (orderCommitListener != null) {
                                                orderCommitListener.getRecipe((Recipe) t);
                                        }
                                        break;
                                default:
                                        break;
                        }
                }
        }
}
