/*
 * Shows the patient's followed doctors page by page and lets the patient unfollow one. convert
 * fills each row and wires two clicks. The row opens the doctor detail page, and the follow button
 * asks for confirmation before sending an unfollow request through a FavoriteDoctorPresenter
 * created on first use. The presenter reports to the inner FavoriteDoctorView, which removes the
 * row, lowers dataCount and may ask MyFollowListActivity to reload from page 1. setDataCount has
 * to be called before a success arrives, because the callback compares and decrements those paging
 * fields.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.request.FavoriteDoctorParam;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.callback.ViewCallback;
import com.galnelor.fnc.interfaces.contract.FavoriteDoctorContract;
import com.galnelor.fnc.manager.DialogManager;
import com.galnelor.fnc.presenter.FavoriteDoctorPresenter;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.ui.my.MyFollowListActivity;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class MyFollowAdapter extends BaseRecylerAdapter<Doctor> {

    private Activity mActivity;

    /**
     * Created on the first confirmed unfollow together with favoriteDoctorView, then reused for
     * every later request.
     */
    private FavoriteDoctorPresenter favoriteDoctorPresenter;

    /**
     * One view is shared by all rows. Its index is overwritten before each request, so it names
     * the row of the most recent request.
     */
    private FavoriteDoctorView favoriteDoctorView;

    /**
     * Kept in a field so the dialog buttons and the success callback can close it.
     */
    private Dialog dialog;
    /** 当前页*/
    private Integer curPageIndex;
    /**总页数*/
    private Integer pageCount;
    /** 总条数*/
    private Integer dataCount;

    /**
     * Notified after every unfollow success so the host can update its unfollowed count.
     */
    private ViewCallback viewCallback;

    public MyFollowAdapter(Activity activity) {
        super(activity, R.layout.my_follow_list_item);
        this.mActivity = activity;
    }

    /**
     * 设置分页对象
     * @param curPageIndex
     * @param pageCount
     * @param dataCount
     */
    public void setDataCount(Integer curPageIndex, Integer pageCount, Integer dataCount) {
        // convert does not read these values; only the success callback does, to decide whether to
        // reload.
        this.curPageIndex = curPageIndex;
        this.pageCount = pageCount;
        this.dataCount = dataCount;
    }

    /**
     * Reflects the decrement made after each successful removal, so it can drift from the server
     * total until the next reload.
     */
    public Integer getDataCount() {
        return dataCount;
    }

    public void setCallback(ViewCallback callback) {
        viewCallback = callback;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Captured as final so the click listeners can hand the row position to the success
        // callback; it is the position at bind time.
        final int index = position;
        final Doctor doctor = mList.get(index);
        if (doctor != null) {
            if (!TextUtils.isEmpty(doctor.getImgUrl())) {
                holder.setRoundImageByUrl(MyApplication.getApplication(), R.id.doctor_iv, doctor.getImgUrl());
            }

            holder.setText(R.id.doctor_name_tv, doctor.getDoctorName() == null ? "" : doctor.getDoctorName());
            holder.setText(R.id.doctor_career_tv, doctor.getDoctorTitle() == null ? "" : doctor.getDoctorTitle());
            holder.setText(R.id.doctor_desc_tv, doctor.getHosName() == null ? "" : doctor.getHosName());
            //关注时间
            holder.setText(R.id.follow_time_tv, "");

            // An empty video price counts as "0" before being formatted with FusionField.df.
            holder.setText(R.id.inquiry_price_tv, FusionField.df.format(Double.valueOf(StringUtils.isEmptyDefaultValue(doctor.getRegVideoPrice(), "0"))));

            //问诊次数
            holder.setText(R.id.interrogation_num_tv, "(" + doctor.getRegVideoNum()+"次)");

            //预约次数
            holder.setText(R.id.appointment_num_tv, "(—)");
            LinearLayout followDoctorLayout = holder.getLinearLayout(R.id.follow_doctor_root_layout);
            holder.getLinearLayout(R.id.leave_message_layout);
            holder.getLinearLayout(R.id.interrogation_layout);
            holder.getTextView(R.id.interrogation_tv);
            LinearLayout followLayout = holder.getLinearLayout(R.id.follow_layout);

            //查看医生主页
            followDoctorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    // The detail page receives only the doctor flow, in a Bundle under the
                    // "userFlow" key.
                    b.putString("userFlow", doctor.getDoctorFlow());
                    GlobalUtil.getInstance().startPage(mActivity, b, DoctorDetailActivity.class);
                }
            });

            //点击关注按钮
            followLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first listener only closes the dialog. The second closes it and then
                    // sends the unfollow request.
                    dialog = DialogManager.getInstance().showMessageDialog(mActivity,
                            mActivity.getString(R.string.wether_confirm_cancel_follow_the_doctor),
                            mActivity.getString(R.string.cancel),
                            mActivity.getString(R.string.ok),
                            2,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogManager.getInstance().closeDialog(dialog);
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogManager.getInstance().closeDialog(dialog);

                                    String patientFlow = PreferenceUtil.getInstance().getPatientFlow(mActivity);
                                    // Without a stored patient flow, no request is sent and the
                                    // row stays.
                                    if (!TextUtils.isEmpty(patientFlow)) {
                                        if (favoriteDoctorPresenter == null) {
                                            favoriteDoctorView = new FavoriteDoctorView(index);
                                            favoriteDoctorPresenter = new FavoriteDoctorPresenter(favoriteDoctorView);
                                        }
                                        // Needed because the view is created only once, so each
                                        // later request must point it at its own row.
                                        favoriteDoctorView.index = index;

                                        final FavoriteDoctorParam favoriteDoctorParam = new FavoriteDoctorParam();
                                        favoriteDoctorParam.setPatientFlow(patientFlow);
                                        favoriteDoctorParam.setDoctorFlow(doctor.getDoctorFlow());
                                        // Flag "N" requests an unfollow, and the success callback
                                        // checks the same flag before removing the row.
                                        favoriteDoctorParam.setFlag("N");//N取消关注

                                        favoriteDoctorPresenter.favoriteDoctor(favoriteDoctorParam);
                                    }
                                }
                            });

                }
            });
        }
    }

    /**
     * Receives presenter results for unfollow requests. The loading hooks are left empty.
     */
    private class FavoriteDoctorView implements FavoriteDoctorContract.View {

        /**
         * Position in mList to remove on success, taken from the row that started the latest
         * request.
         */
        private int index;

        public FavoriteDoctorView(int index) {
            this.index = index;
        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        /**
         * 关注或取消关注操作成功
         * @param flag
         */
        @Override
        public void favoriteDoctorSuccess(String flag) {
            DialogManager.getInstance().closeDialog(dialog);
            if ("N".equals(flag)) {//取消关注
                // Removal happens only while the total is positive and the stored index still lies
                // inside mList, so a stale index after earlier removals is skipped rather than
                // throwing.
                if (dataCount > 0) {
                    if(index >= 0 && index < mList.size()) {
                        mList.remove(index);
                        // dataCount is the total across all pages, so it drops by one per removal
                        // while mList holds only the loaded rows.
                        dataCount--;
                        notifyDataSetChanged();

                        //不是最后一页时刷新列表
                        boolean samePage = curPageIndex == null ? pageCount == null : curPageIndex.equals(pageCount);
                        if(!samePage) {
                            if (mActivity instanceof MyFollowListActivity) {
                                ((MyFollowListActivity) mActivity).refreshData(1);
                            }
                        }
                        //最后一页刷新
                        if (dataCount > 0 && mList.size() == 0) {//还有数据且当前页数据为空
                            if (mActivity instanceof MyFollowListActivity) {
                                ((MyFollowListActivity) mActivity).refreshData(1);
                            }
                        }

                    }

                }

                // Runs on every "N" success, even when no row was removed.
                if(viewCallback != null) {
                    viewCallback.refreshView();//刷新取消关注数
                }
            }
        }
    }
}
