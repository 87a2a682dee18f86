/*
 * Binds a list of Consult records into rows of a recycler list, and shows a single empty-state row
 * while the list has no items. The item count and the view type both depend on whether mList is
 * empty, so onCreateViewHolder inflates the empty layout for TYPE_EMPTY and convert skips binding
 * for that row. Each filled row shows the doctor's name, avatar, price, title and organization,
 * plus the patient's date and content and the doctor's content. Tapping the content area opens
 * ConsultRecordDetailActivity with the record's questionFlow. The adapter also holds a
 * PatientQueueContract.View callback whose only non-empty handler reloads the list activity after
 * a queue exit.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.response.Consult;
import com.galnelor.fnc.entity.response.QueueInfo;
import com.galnelor.fnc.interfaces.contract.PatientQueueContract;
import com.galnelor.fnc.ui.my.ConsultRecordDetailActivity;
import com.galnelor.fnc.ui.my.ConsultRecordListActivity;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class ConsultRecordListAdapter extends BaseRecylerAdapter<Consult> {

    private Activity mActivity;
    private Dialog overSeeDialog;

    /**
     * Sentinel view type for the placeholder row. getItemViewType returns it for every position
     * while mList is empty.
     */
    private static final int TYPE_EMPTY = -1;

    public ConsultRecordListAdapter(Activity mActivity) {
        super(mActivity, R.layout.consult_record_list_item);
        this.mActivity = mActivity;
    }

    @Override
    public int getItemCount() {
        // With zero records this returns 1, so RecyclerView still asks for one row, which becomes
        // the empty placeholder; otherwise the base count is used.
        return mList.size() <= 0 ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: while the list is empty, the only position (0) is reported
        // as TYPE_EMPTY, and that routes view creation to the empty layout.
        return mList.size() <= 0 ? TYPE_EMPTY : super.getItemViewType(position);
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyRecylerViewHolder holder;
        if (viewType == TYPE_EMPTY) {
            // Inflated with attachToRoot false because RecyclerView adds the row view to the
            // parent itself.
            View view = mLayoutInflater.inflate(R.layout.layout_empty, parent, false);
            holder = new MyRecylerViewHolder(view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);;
        }

        return holder;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The placeholder row has no Consult behind it, and mList.get(0) on an empty list would
        // throw, so binding is skipped for it.
        if (getItemViewType(position) != TYPE_EMPTY) {
            final Consult consult = mList.get(position);
            if (consult != null) {
                String doctorName = consult.getUserName() == null ? "" : consult.getUserName();
                holder.setText(R.id.user_name_tv, doctorName);

                String doctorImgUrl = consult.getUserHeadImg() == null ? "" : consult.getUserHeadImg();
                // The image call is made only for a non-null, non-empty URL; for a missing URL the
                // avatar view is not touched.
                if (!TextUtils.isEmpty(doctorImgUrl)) {
                    holder.setRoundImageByUrl(MyApplication.getApplication(), R.id.user_head_iv, doctorImgUrl);
                }

                // The price string goes through StringUtils.isEmptyDefaultValue with "0" as the
                // default and is then parsed as a double; a non-numeric value makes Double.valueOf
                // throw NumberFormatException. For example, "12.50" becomes 12.5, shows as "12.5"
                // and keeps the unit visible, while "0" or "0.00" equals 0d, shows the free text
                // and hides the unit.
                double price = Double.valueOf(StringUtils.isEmptyDefaultValue(consult.getPrice(), "0"));
                if (0d == price) {
                    holder.setText(R.id.price_tv, mActivity.getString(R.string.free));
                    holder.getTextView(R.id.price_unit_tv).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.price_tv, String.valueOf(price));
                    holder.getTextView(R.id.price_unit_tv).setVisibility(View.VISIBLE);
                }

                // The title is wrapped in full-width parentheses, so a title T shows as （T）; a
                // null title gives empty text.
                String doctorTitle = consult.getUserTitle() == null ? "" : "（" + consult.getUserTitle() + "）";
                holder.setText(R.id.user_title_tv, doctorTitle);

                String orgName = consult.getOrgName() == null ? "" : consult.getOrgName();
                holder.setText(R.id.org_name_tv, orgName);

                // DateUtil formats the date only when it is present; a null date shows as empty
                // text.
                String patDateTime = consult.getPatDetailDatetime() == null ? "" : DateUtil.getInstance().formatDate(consult.getPatDetailDatetime());
                holder.setText(R.id.patient_detail_date_tv, patDateTime);

                String patContent = consult.getPatDetailContent() == null ? "" : consult.getPatDetailContent();
                holder.setText(R.id.patient_detail_content_tv, patContent);

                String docContent = consult.getDocDetailContent() == null ? "" : consult.getDocDetailContent();
                holder.setText(R.id.doctor_detail_content_tv, docContent);

                LinearLayout contentLl = holder.getLinearLayout(R.id.content_ll);
                // A new listener is set on every bind and replaces the previous one, so a recycled
                // row always opens the record it currently shows; consult is final so the
                // anonymous class can capture it.
                contentLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, ConsultRecordDetailActivity.class);
                        intent.putExtra("questionFlow", consult.getQuestionFlow());
                        mActivity.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Queue view callback in which every method except queueExitSuccess has an empty body.
     */
    private PatientQueueContract.View patientQueueView = new PatientQueueContract.View() {
        @Override
        public void showProgress(String msg) {

        }

        @Override
        public void dismissProgress() {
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
        public void getQueueInfoSuccess(QueueInfo queueInfo) {
        }

        @Override
        public void queueResumeSuccess(QueueInfo queueInfo) {
        }

        @Override
        public void queueExitSuccess() {
            // The list reloads only when the hosting activity is a ConsultRecordListActivity, by
            // calling its refreshData with 1; any other host is left as is.
            if (mActivity instanceof ConsultRecordListActivity) {
                ((ConsultRecordListActivity)mActivity).refreshData(1);
            }
        }
    };
}
