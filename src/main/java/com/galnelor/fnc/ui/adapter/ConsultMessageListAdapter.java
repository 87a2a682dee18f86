/*
 * Fills each row of a list of consultations with the patient's detail text, the doctor fields
 * (name, title, organisation, reply text and reply time) and a round doctor avatar. convert runs
 * for one position of the list held by BaseRecylerAdapter and writes into the views of
 * consult_message_list_item through the holder. Tapping the row opens ConsultRecordDetailActivity
 * for that consultation.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.Consult;
import com.galnelor.fnc.ui.my.ConsultRecordDetailActivity;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.view.GlideCircleTransform;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class ConsultMessageListAdapter extends BaseRecylerAdapter<Consult> {
    private Activity mActivity;

    public ConsultMessageListAdapter(Activity activity) {
        super(activity, R.layout.consult_message_list_item);
        mActivity = activity;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // A missing list or a null entry leaves the row's views as they were.
        if (mList == null) {
            return;
        }
        final Consult answerEntity = mList.get(position);
        if (answerEntity == null) {
            return;
        }
        // Each null field becomes an empty string, so no stale text from a recycled row survives.
        String patDetailContent = answerEntity.getPatDetailContent() == null ? "" : answerEntity.getPatDetailContent();
        holder.setText(R.id.consult_msg_detail_title, patDetailContent);
        String userName = answerEntity.getUserName() == null ? "" : answerEntity.getUserName();
        holder.setText(R.id.consult_doctor_name_tv, userName);
        // The title is wrapped in full-width parentheses only when present, so a title X shows as
        // "（X）" and no title shows nothing.
        String userTitle = answerEntity.getUserTitle() == null ? "" : "（" + answerEntity.getUserTitle() + "）";
        holder.setText(R.id.consult_doctor_title_tv, userTitle);
        String orgName = answerEntity.getOrgName() == null ? "" : answerEntity.getOrgName();
        holder.setText(R.id.consult_org_name_tv, orgName);
        String docContent = answerEntity.getDocDetailContent() == null ? "" : answerEntity.getDocDetailContent();
        holder.setText(R.id.consult_content_tv, docContent);
        // The same reply timestamp feeds two views, one formatted by formatDateTime and one by
        // formatMonthDay; a null timestamp blanks both.
        String docDateTime = answerEntity.getDocDetailDatetime() == null ? "" : DateUtil.getInstance().formatDateTime(answerEntity.getDocDetailDatetime());
        holder.setText(R.id.consult_msg_send_time_tv, docDateTime);
        String docDate = answerEntity.getDocDetailDatetime() == null ? "" : DateUtil.getInstance().formatMonthDay(answerEntity.getDocDetailDatetime());
        holder.setText(R.id.consult_msg_send_date_tv, docDate);
        // Without a URL the default doctor avatar is loaded; either image is cropped to a circle.
        if (!TextUtils.isEmpty(answerEntity.getUserHeadImg())) {
            ImageView imageView = holder.getImageView(R.id.consult_doctor_head_iv);
            Glide.with(mActivity).load(answerEntity.getUserHeadImg()).placeholder(R.mipmap.img_doctor).error(R.mipmap.img_doctor).transform(new GlideCircleTransform(mActivity)).into(imageView); //圆形头像
        } else {
            Glide.with(mActivity).load(R.mipmap.img_doctor).transform(new GlideCircleTransform(mActivity)).into(holder.getImageView(R.id.consult_doctor_head_iv));
        }
        RelativeLayout relativeLayout = holder.getRelativeLayout(R.id.content_rl);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mActivity, ConsultRecordDetailActivity.class);
                // The question flow of the entity captured for this position is passed as the
                // "questionFlow" extra.
                intent.putExtra("questionFlow", answerEntity.getQuestionFlow());
                mActivity.startActivity(intent);
            }
        });
    }

}
