/*
 * Shows the pictures of an uploaded record as a grid of images in the upload_pic_mr_detail_item
 * layout. Each non-empty URL is loaded into the row's image. Tapping an image opens
 * BigPictureActivity with that URL so the picture can be viewed at full size.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.application.MyApplication;
import com.galnelor.fnc.ui.image.BigPictureActivity;
import com.galnelor.fnc.view.MyRecylerViewHolder;

/**
 *@Package: com.galnelor.fnc.ui.adapter
 *@ClassName: UploadPicMrDetailAdapter
 *@Description: 上传处方照片适配器
 */
public class UploadPicMrDetailAdapter extends BaseRecylerAdapter<String> {

    TextView inquiryPatientTv;

    private Activity mActivity;

    public UploadPicMrDetailAdapter(Activity mActivity) {
        super(mActivity, R.layout.upload_pic_mr_detail_item);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        final String url = mList.get(i);
        // A null or empty URL gets neither an image load nor a click listener.
        if (!TextUtils.isEmpty(url)) {
            holder.setImageByUrl(MyApplication.getInstance(), R.id.upload_pic_iv, url);
            ImageView imageView = holder.getImageView(R.id.upload_pic_iv);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, BigPictureActivity.class);
                    // BigPictureActivity receives the picture under the extra key "url".
                    intent.putExtra("url", url);
                    mActivity.startActivity(intent);
                }
            });
        }
    }

}
