/*
 * Binds a list of prescription order records to RecyclerView rows and shows a single placeholder
 * row when the list is empty. Each bound row fills its text fields with null-safe values. The
 * order's pay status, pay type, and delivery status and type then decide whether the pay and
 * receipt buttons show and what they do. Confirming receipt opens a dialog and sends a request
 * through a presenter wired to the adapter's own view implementation, whose success callback asks
 * the registered ViewCallback to refresh. Tapping the order block opens one of two activities,
 * depending on the prescription type.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.ConfirmHarvestParam;
import com.galnelor.fnc.entity.response.OrderGoods;
import com.galnelor.fnc.entity.response.OrderListRespEntity;
import com.galnelor.fnc.entity.response.OrderReviewInfoRespEntity;
import com.galnelor.fnc.entity.response.Recipe;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.callback.ViewCallback;
import com.galnelor.fnc.interfaces.contract.OrderListContract;
import com.galnelor.fnc.manager.DialogManager;
import com.galnelor.fnc.presenter.OrderListPresenter;
import com.galnelor.fnc.ui.order.BuyMedicineOrderDetailActivity;
import com.galnelor.fnc.ui.order.OrderConfirmation2Activity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.MyRecylerViewHolder;

import java.util.List;

public class BuyMedicineOrderListAdapter extends BaseRecylerAdapter<Recipe> {

    private Activity                       mActivity                                  ;
    /**
     * Set through setCallback; if it stays null, a confirmed receipt triggers no refresh.
     */
    private ViewCallback                   viewCallback               ;

    /**
     * Marks the placeholder row shown for an empty list.
     */
    private final static int TYPE_EMPTY                     =   -1       ;
    /**
     * Kept in a field so the dialog's button listeners can close it when clicked; each new dialog
     * replaces the previous reference.
     */
    private Dialog                         dialog                                     ;

    public BuyMedicineOrderListAdapter(Activity activity) {
        super(activity, R.layout.buy_medicine_order_list_item);
        this.mActivity = activity;
    }
    public void setCallback(ViewCallback callback){
        this.viewCallback  =   callback;
    }
    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row appears.
        return mList.size() <= 0 ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, every position maps to the placeholder type.
        return mList.size() <= 0 ? TYPE_EMPTY : super.getItemViewType(position);
    }
    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY){
            View emptyView = mLayoutInflater.inflate(R.layout.layout_empty, parent, false);
            return new MyRecylerViewHolder(emptyView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(MyRecylerViewHolder holder,final int position) {
        // Skips binding for the placeholder row, which has no Recipe behind it.
        if (getItemViewType(position) != TYPE_EMPTY){
            final Recipe recipe = mList.get(position);
            if(recipe!=null){
                String payStatusId = recipe.getPayStatusId();
                String delyStatusId = recipe.getDelyStatusId();
                String delyTypeId = recipe.getDelyTypeId();
                String payTypeId = recipe.getPayTypeId();
                String isPayShow = recipe.getIsPayShow();
                // Each text falls back to an empty string on null, so recycled rows don't keep
                // text from an earlier order.
                holder.setText(R.id.order_id_tv,(recipe.getRecipeNo()==null)?"":recipe.getRecipeNo());
                holder.setText(R.id.order_status_tv,(recipe.getStatusName()==null)?"":recipe.getStatusName());
                holder.setText(R.id.order_price_tv, FusionField.df.format(recipe.getTotalPrice()));
                holder.setText(R.id.registration_id_tv,(recipe.getRegisterNo()==null)?"":recipe.getRegisterNo());
                holder.setText(R.id.doctor_name_tv,(recipe.getDoctorName()==null)?"":recipe.getDoctorName());
                // A missing delivery-type name shows the default string resource rather than a
                // blank.
                holder.setText(R.id.take_medicine_way_tv,(recipe.getDelyTypeName()==null)? mActivity.getString(R.string.dely):recipe.getDelyTypeName());
                holder.setText(R.id.receiving_name_tv,(recipe.getHarvestName()==null)?"":recipe.getHarvestName());
                holder.setText(R.id.order_create_date_tv,(recipe.getRecipeDateTime()==null)?"":recipe.getRecipeDateTime());
                holder.setText(R.id.order_pay_status_tv, (recipe.getPayStatusName() == null) ? "" : recipe.getPayStatusName());
                holder.setText(R.id.order_take_way_status_tv, (recipe.getDelyStatusName() == null) ? "" : recipe.getDelyStatusName());
                holder.setText(R.id.tv_type, "就诊类型：" + StringUtils.strSafe (recipe.getRecipeTypeName()));

                // Register prescriptions get their own icon and, on tap, their own detail screen.
                if("Register".equals(recipe.getRecipeTypeId())){
                    holder.getImageView(R.id.doctor_avatar_iv).setImageResource(R.mipmap.img_drugorders_b);
                }else{
                    holder.getImageView(R.id.doctor_avatar_iv).setImageResource(R.mipmap.img_drugorders_a);
                }

                TextView lackMedicineTv = holder.getTextView(R.id.lack_medicine_tv);
                final TextView payTv = holder.getTextView(R.id.pay_tv);
                final TextView receivingTv = holder.getTextView(R.id.receiving_tv);

                final String lackFlow = recipe.getLackFlow();
                // The lack-medicine label appears only when the order has a lack flow; its value
                // is also passed to the detail screen.
                if(StringUtils.isEmpty(lackFlow)) {
                    lackMedicineTv.setVisibility(View.GONE);
                } else {
                    lackMedicineTv.setVisibility(View.VISIBLE);
                }
                // The pay button shows only if the order is not Payed, not paid on the spot (Spot)
                // and isPayShow is not "N"; for example, an unpaid order with type Spot hides it.
                if(!"Payed".equals (payStatusId) && !"Spot".equals (payTypeId) && !"N".equals (isPayShow)) {
                    payTv.setVisibility(View.VISIBLE);
                    payTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                } else {
                    payTv.setVisibility(View.GONE);
                    // Clearing the listener matters because holders are recycled between orders.
                    payTv.setOnClickListener(null);
                }
                // Receipt button states: Signed shows a passive received label, and Sended with
                // Dely delivery offers confirm receipt. Any other combination, unpaid orders
                // included, hides the button.
                if ("Payed".equals (payStatusId)){
                    if ("Signed".equals(delyStatusId)) { // 已签收
                        receivingTv.setVisibility(View.VISIBLE);
                        receivingTv.setText(mActivity.getString(R.string.received));
                        receivingTv.setOnClickListener(null);
                    } else if ("Sended".equals(delyStatusId)) { // 已发货
                        if("Dely".equals(delyTypeId)) {
                            receivingTv.setVisibility(View.VISIBLE);
                            receivingTv.setText(mActivity.getString(R.string.receiving_ok));
                            receivingTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                dialog = DialogManager.getInstance().showMessageDialog(mActivity, mActivity.getString(R.string.wether_confirm_receive), mActivity.getString(R.string.cancel), mActivity.getString(R.string.ok), 2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(dialog);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(dialog);
                                        // Disabled before the request so repeated taps cannot send
                                        // a second confirmation for this row.
                                        receivingTv.setClickable(false);
                                        // The presenter reports back to orderListView below, whose
                                        // getConfirmHarvestSuccess triggers the list refresh.
                                        OrderListPresenter orderListPresenter = new OrderListPresenter(orderListView);
                                        ConfirmHarvestParam confirmHarvestParam = new ConfirmHarvestParam();
                                        confirmHarvestParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(mActivity));
                                        // The order flow sent is the recipe flow of the bound row,
                                        // captured as a final local for the listeners.
                                        confirmHarvestParam.setOrderFlow(recipe.getRecipeFlow());
                                        orderListPresenter.confirmHarvest(confirmHarvestParam);
                                    }
                                });
                                }
                            });
                        } else { // 到院自取
                            receivingTv.setVisibility(View.GONE);
                        }
                    } else {
                        receivingTv.setVisibility(View.GONE);
                    }
                } else { // 未支付
                    receivingTv.setVisibility(View.GONE);
                }

                RelativeLayout orderInfoLayout = holder.getRelativeLayout(R.id.order_info_rl);
                orderInfoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Register orders open the detail screen for a result, with request code
                        // 260 and the keys recipeFlow, lackFlow and actionFrom. Other orders open
                        // the confirmation screen with the keys recipeflow and fromlist. The key
                        // spelling differs between the two screens.
                        if("Register".equals(recipe.getRecipeTypeId())){
                            Intent intent = new Intent();
                            intent.putExtra("recipeFlow", recipe.getRecipeFlow());
                            intent.putExtra("lackFlow", StringUtils.strSafe(lackFlow));
                            intent.putExtra("actionFrom", "list");// 回退操作标志
                            intent.setClass(mActivity, BuyMedicineOrderDetailActivity.class);
                            mActivity.startActivityForResult(intent, 260);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("recipeflow", recipe.getRecipeFlow());
                            intent.putExtra("fromlist", "true");
                            intent.setClass(mActivity,
                                    OrderConfirmation2Activity.class);
                            mActivity.startActivity(intent);
                        }

                    }
                });

            }
        }
    }

    /**
     * Listener for the confirm-receipt presenter; of its callbacks, only getConfirmHarvestSuccess
     * has a body.
     */
    private OrderListContract.View orderListView = new OrderListContract.View() {
        @Override
        public void dismissProgress() {

        }

        @Override
        public void showProgress(String msg) {

        }

        @Override
        public void toast(String msg) {
        }

        @Override
        public void showNetWorkErrorPage() {
        }

        @Override
        public void showSucessPage() {
        }

        @Override
        public void showEmptyPage() {
        }

        @Override
        public void showErrorPage() {
        }

        @Override
        public void showLoadingPage() {
        }

        @Override
        public void getOrderListSuccess(OrderListRespEntity orderListRespEntity, int page) {
        }

        @Override
        public void refreshComplete() {
        }

        @Override
        public void getOrderMedsInfoSuccess(List<OrderGoods> orderGoodsList) {
        }

        @Override
        public void getOrderReviewInfoSuccess(OrderReviewInfoRespEntity orderReviewInfoRespEntity) {
        }

        @Override
        public void getCancelOrderSuccess() {
        }

        @Override
        public void getConfirmHarvestSuccess() {
                //确认收货
                    if (viewCallback !=null){
                        viewCallback.refreshView();
                    }
        }
    };
}
