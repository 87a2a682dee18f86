/*
 * Drives a RecyclerView list of pending items that can be orders, registrations or questions.
 * getItemViewType maps each Pending's type text to one of three view-type constants,
 * onCreateViewHolder inflates the layout and holder for that constant, and onBindViewHolder fills
 * the holder from the Pending's nested object of the same kind. mDataList and mContext, shared by
 * these methods, are read from the base adapter. A tap on a row is forwarded to the optional
 * OnItemClickListener with the view, the bound position and the same view-type constant, so
 * callers can tell the row kinds apart.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Goods;
import com.galnelor.fnc.entity.response.Order;
import com.galnelor.fnc.entity.response.OrderGoods;
import com.galnelor.fnc.entity.response.Pending;
import com.galnelor.fnc.entity.response.Question;
import com.galnelor.fnc.entity.response.Register;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * Items are Pending objects; the row kind comes from each item's type text, not from its class.
 */
public class HomePendingAdapter extends BaseRecyclerViewAdapter<Pending> {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * These constants are both RecyclerView view types and the third argument handed to the click
     * listener.
     */
    private static final int ORDER = 1;
    private static final int REGISTER = 2;
    private static final int QUESTION = 3;
    /**
     * May stay null; each click checks it, so rows simply ignore taps until a listener is set.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * The listener is read at click time, so setting or replacing it also affects rows already
     * bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public HomePendingAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        // The context is kept for text spans and image loading during binding.
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ORDER:
                holder = new OrderViewHolder(mLayoutInflater.inflate(R.layout.item_pending_order, parent, false));
                break;
            case REGISTER: //挂号
                holder = new RegisterViewHolder(mLayoutInflater.inflate(R.layout.item_pending_register, parent, false));
                break;
            case QUESTION: //问诊
                holder = new QuestionViewHolder(mLayoutInflater.inflate(R.layout.item_pending_question, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        String type = StringUtils.strSafe(mDataList.get(position).getType());
        if (StringUtils.equals(type, "Order")) {
            return ORDER;
        } else if (StringUtils.equals(type, "Register")) {
            return REGISTER;
        } else if (StringUtils.equals(type, "Question")) {
            return QUESTION;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The holder class, decided by getItemViewType for this same position, selects which of
        // the three branches below runs.
        Pending pending = mDataList.get(position);

        if (holder instanceof OrderViewHolder) {
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            Order order = pending.getOrder();
            // Without an order object the row is left as it is and no click listener is attached.
            if (order == null) return;
            // Shows the order type name and order number joined by a full-width colon.
            orderViewHolder.tvOrderNo.setText(StringUtils.strSafe(order.getOrderTypeName())
                    + "：" + StringUtils.strSafe(order.getOrderNo()));
            orderViewHolder.tvOrderStatus.setText(StringUtils.strSafe(order.getOrderStatusName()));
            orderViewHolder.tvDelyPayType.setText(StringUtils.strSafe(order.getDelyTypeName()) + "  "
                    + StringUtils.strSafe(order.getPayTypeName()));
            // The count comes from the Pending, not the goods list, e.g. a goods size of 5 gives
            // "等共5件商品".
            orderViewHolder.tvMedSize.setText("等共"+pending.getGoodsSize()+"件商品");

            // With exactly one item only the first goods line shows; the order's goods list must
            // then hold at least one entry.
            if (pending.getGoodsSize() == 1){
                OrderGoods orderGoods = order.getGoods().get(0);
                Goods goods = orderGoods.getItem();
                orderViewHolder.tvMed2.setVisibility(View.GONE);
                orderViewHolder.tvMed1.setVisibility(View.VISIBLE);
                orderViewHolder.tvMed1.setText(goods.getName() + StringUtils.strSafe(goods.getSpec()));
            }

            // With two or more items only the first two are named, e.g. five items still fill just
            // tvMed1 and tvMed2, so the goods list needs at least two entries.
            if (pending.getGoodsSize() >= 2 ){
                OrderGoods orderGoods1 = order.getGoods().get(0);
                Goods goods1 = orderGoods1.getItem();
                OrderGoods orderGoods2 = order.getGoods().get(1);
                Goods goods2 = orderGoods2.getItem();
                orderViewHolder.tvMed2.setVisibility(View.VISIBLE);
                orderViewHolder.tvMed1.setVisibility(View.VISIBLE);
                orderViewHolder.tvMed1.setText(goods1.getName() + StringUtils.strSafe(goods1.getSpec()));
                orderViewHolder.tvMed2.setText(goods2.getName() + StringUtils.strSafe(goods2.getSpec()));
            }
            // Builds the total as a label, the actual price in red, then the unit, so only the
            // number is coloured.
            SpannableStringBuilder ssb = SpanStringUtils.getBuilder("")
                    .append(mContext, "合计：")
                    .append(mContext, order.getActualPrice()).setForegroundColor(ResUtils.getColor(R.color.color_red))
                    .append(mContext, "元")
                    .create(mContext);
            orderViewHolder.tvPrice.setText(ssb);
            // 点击事件
            orderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instrumentation enter and exit calls bracket the listener call so the
                    // tap is tracked around it.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, ORDER);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else if (holder instanceof RegisterViewHolder) {
            RegisterViewHolder registerViewHolder = (RegisterViewHolder) holder;
            Pending.PendingRegister register = pending.getRegister();
            // A registration row without its register object gets no text and no click listener.
            if (register == null) return;
            Register item = register.getItem();
            List<Pending.PendingRegister.Chat> chat = register.getChat();
            // 咨询类型
            if (StringUtils.equals(register.getQuestionType(), "Visit")) {
                registerViewHolder.tvPatientLink.setText(ResUtils.getText(R.string.question_medicine) + "(就诊人："+item.getPatientLinkName()+")");
            } else {
                registerViewHolder.tvPatientLink.setText(ResUtils.getText(R.string.clinic_medicine) + "(就诊人："+item.getPatientLinkName()+")");
            }
            // 状态
            registerViewHolder.tvStatus.setText(StringUtils.strSafe(register.getStatusName()));
            // 图片
            ImageLoadUtils.loadRoundImage(mContext, item.getUserHeadImg(), registerViewHolder.ivAvatar, R.mipmap.img_doctor);
            // 咨询对话，最多显示两条
            if (CollectionUtils.isNotEmpty(chat)) {
                int size = chat.size();
                Pending.PendingRegister.Chat chat1 = chat.get(0);
                // The first chat entry always fills tvChat1 when the list is non-empty.
                registerViewHolder.tvChat1.setText(StringUtils.strSafeTip(chat1.getContent()));
                // The second chat line is shown when there are two or more entries. A single
                // entry hides it.
                if (size >= 2) {
                    Pending.PendingRegister.Chat chat2 = chat.get(1);
                    registerViewHolder.tvChat2.setVisibility(View.VISIBLE);
                    registerViewHolder.tvChat2.setText(StringUtils.strSafeTip(chat2.getContent()));
                } else {
                    registerViewHolder.tvChat2.setVisibility(View.GONE);
                }
            } else {
                // With no chat entries both lines are blanked so a recycled row does not show an
                // earlier item's chat.
                registerViewHolder.tvChat1.setText("");
                registerViewHolder.tvChat2.setText("");
            }
            // 点击事件
            registerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, REGISTER);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
            // The question object is used directly for every field below.
            Question question = pending.getRespQuestion();
            // 咨询类型
            switch (question.getQuestionTypeId()) {
                case "Question":
                    questionViewHolder.mTvConsultType.setText("图文咨询：" + question.getQuestionDateTime());
                    break;
                case "Visit":
                    questionViewHolder.mTvConsultType.setText("复诊续药：" + question.getQuestionDateTime());
                    break;
                default:
                    questionViewHolder.mTvConsultType.setText("");
                    break;
            }
            // 咨询时间
            questionViewHolder.mTvConsultDate.setText(question.getQuestionDate() + " " + question.getQuestionTime());
            // 就诊人姓名
            questionViewHolder.mTvConsultPatientName.setText("就诊人: " + question.getPatientLinkName());
            // 医生信息
            questionViewHolder.mTvDoctorName.setText(question.getUserName());
            questionViewHolder.mTvDoctorCareer.setText(question.getTitleName());
            questionViewHolder.mTvHosName.setText(question.getOrgName());
            // The default avatar passed to the loader depends on the doctor's sex id.
            ImageLoadUtils.loadRoundImage(mContext, question.getUserHeadImg(), questionViewHolder.mIvDoctorAvatar, ImageLoadUtils.getDefaultDoctorAvatar(question.getUserSexId()));
            // 咨询内容
            if (StringUtils.equals(question.getQuestionTypeId(), "Question")) {
                questionViewHolder.mLlConsultQuestion.setVisibility(View.VISIBLE);
                questionViewHolder.mTvConsultQuestion.setText(question.getQuestionTitle());
            } else {
                questionViewHolder.mLlConsultQuestion.setVisibility(View.GONE);
            }
            // 是否免费
            questionViewHolder.mTvIsFree.setVisibility(StringUtils.equals(question.getServiceTypeId(), "FreeClinic") ? View.VISIBLE : View.GONE);
            // 价格
            questionViewHolder.mTvTotalPrice.setText(StringUtils.isEmpty(question.getPrice()) ? "免费" : question.getPrice() + "元");
            // 支付状态或者咨询状态
            if (StringUtils.equals(question.getIsShowPay(), "Y")) {
                questionViewHolder.mTvPay.setVisibility(View.VISIBLE);
                questionViewHolder.mTvConsultStatus.setVisibility(View.GONE);
            } else {
                questionViewHolder.mTvPay.setVisibility(View.GONE);
                questionViewHolder.mTvConsultStatus.setVisibility(View.VISIBLE);
                questionViewHolder.mTvConsultStatus.setText(question.getQuestionShowStatusName());
                // Closed and Expired consultations get the mid-tone font colour; every other
                // status uses the primary colour.
                boolean isDead = StringUtils.equals(question.getQuestionStatusId(), "Closed") ||
                        StringUtils.equals(question.getQuestionStatusId(), "Expired");
                questionViewHolder.mTvConsultStatus.setTextColor(isDead ? ResUtils.getColor(R.color.color_mid_font) :
                        ResUtils.getColor(R.color.colorPrimary));
            }
            // 点击事件
            questionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, QUESTION);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Fields are package-visible so the binding class in the same package can assign and clear
     * them.
     */
    static class QuestionViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_consult_type)
        TextView mTvConsultType;
        @BindView(R.id.tv_total_price)
        TextView mTvTotalPrice;
        @BindView(R.id.tv_consult_status)
        TextView mTvConsultStatus;
        @BindView(R.id.iv_doctor_avatar)
        ImageView mIvDoctorAvatar;
        @BindView(R.id.tv_doctor_name)
        TextView mTvDoctorName;
        @BindView(R.id.tv_doctor_career)
        TextView mTvDoctorCareer;
        @BindView(R.id.tv_consult_patient_name)
        TextView mTvConsultPatientName;
        @BindView(R.id.tv_hos_name)
        TextView mTvHosName;
        @BindView(R.id.rl_consult_info)
        RelativeLayout mRlConsultInfo;
        @BindView(R.id.tv_consult_question)
        TextView mTvConsultQuestion;
        @BindView(R.id.tv_consult_date)
        TextView mTvConsultDate;
        @BindView(R.id.tv_pay)
        TextView mTvPay;
        @BindView(R.id.tv_continue)
        TextView mTvContinue;
        @BindView(R.id.ll_consult_question)
        LinearLayout mLlConsultQuestion;
        @BindView(R.id.tv_is_free)
        TextView mTvIsFree;

        public QuestionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the register row's views; the binding class fills the annotated fields by these ids.
     */
    static class RegisterViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_patient_link)
        TextView tvPatientLink;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_chat1)
        TextView tvChat1;
        @BindView(R.id.tv_chat2)
        TextView tvChat2;

        RegisterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the order row's views; the two goods lines are shown or hidden per item during
     * binding.
     */
    static class OrderViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_med1)
        TextView tvMed1;
        @BindView(R.id.tv_med2)
        TextView tvMed2;
        @BindView(R.id.tv_med_size)
        TextView tvMedSize;
        @BindView(R.id.tv_dely_pay_type)
        TextView tvDelyPayType;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        OrderViewHolder(View view) {
            super(view);
        }
    }
}
