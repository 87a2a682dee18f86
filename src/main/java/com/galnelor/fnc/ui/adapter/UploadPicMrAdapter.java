package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.ui.consultation.StartConsultActivity;
import com.galnelor.fnc.view.MyRecylerViewHolder;

/**
 *@Package: com.galnelor.fnc.ui.adapter
 *@ClassName: UploadPicMrAdapter
 *@Description: 上传处方照片适配器(拍照上传)
 */
public class UploadPicMrAdapter extends BaseRecylerAdapter<String> {

    TextView inquiryPatientTv;

    private Activity mActivity;

    public UploadPicMrAdapter(Activity mActivity) {
        super(mActivity, R.layout.upload_pic_mr_item);
        this.mActivity = mActivity;
    }

    @Override
    public int getItemCount() {
        // While there are fewer than 4 pictures, one extra trailing add slot is counted. For
        // example, 2 pictures give 3 rows, and the slot is at index 2. At 4 the slot is dropped. A
        // null list still shows 1 slot.
        if (mList != null && mList.size() < 4) {
            return mList.size() + 1;
        } else if (mList != null && mList.size() == 4) {
            return mList.size();
        } else {
            return 1;
        }
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        // The host is StartConsultActivity; the main version's record screen, UpLoadMrActivity,
        // has an adapter of its own.
        // The host's addPicLl is hidden once at least one picture exists and shown again when the
        // list is empty.
        if (mList.size() > 0) {
                ((StartConsultActivity) mActivity).addPicLl.setVisibility(View.GONE);
        } else {
                ((StartConsultActivity) mActivity).addPicLl.setVisibility(View.VISIBLE);

        }
        // Indexes below the list size are pictures. The index equal to the size is the trailing
        // add slot.
        if (mList.size() > 0 && mList.size() != i) {
            holder.setImageByUrl(MyApplication.getApplication(), R.id.upload_pic_iv, mList.get(i));
        }

        if (mList.size() == i) {
            holder.setImageResource(R.id.upload_pic_iv, R.mipmap.ico_tianjzp);
        }

    }
}
