/*
 * Shows the messages of one consultation as a list. Each row is labelled as a doctor reply or a
 * patient question by its sender type and carries that party's round avatar, the message time and
 * text, and up to four photo thumbnails. convert writes one entry from the list held by
 * BaseRecylerAdapter into consult_record_detail_item through the holder's setters and image
 * helpers. Tapping a thumbnail opens PhotoViewActivity with every photo URL of the message and the
 * index of the tapped one.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.Consult;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.view.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

public class ConsultRecordDetailAdapter extends BaseRecylerAdapter<Consult> {
    private Activity mActivity;

    public ConsultRecordDetailAdapter(Activity activity) {
        super(activity, R.layout.consult_record_detail_item);
        // The activity starts the photo screen, supplies strings and colours, and serves as the
        // context for image loading.
        mActivity = activity;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Nothing is written for a missing list or a null entry.
        if (mList == null) {
            return;
        }
        final Consult consult = mList.get(position);
        if (consult == null) {
            return;
        }
        // Date time and question content are shown as received, with null turned into an empty
        // string.
        String detailDateTime = consult.getDetailDatetime() == null ? "" : consult.getDetailDatetime();
        holder.setText(R.id.detail_datetime_tv, detailDateTime);
        String detailContent = consult.getQuestionContent() == null ? "" : consult.getQuestionContent();
        holder.setText(R.id.detail_content_tv, detailContent);
        String senderTypeId = consult.getSenderTypeId();
        // Only the exact value "Doc" counts as a doctor; any other value, null included, takes the
        // patient branch.
        if ("Doc".equals(senderTypeId)) {
            TextView recodeTypeTv = holder.getTextView(R.id.record_type_tv);
            // Doctor replies get the doctor_reply label in green and the doctor's image.
            recodeTypeTv.setText(mActivity.getString(R.string.doctor_reply));
            recodeTypeTv.setTextColor(mActivity.getResources().getColor(R.color.green_color));
            String headImgUrl = consult.getDoctorHeadImg() == null ? "" : consult.getDoctorHeadImg();
            // With an image URL the holder loads the avatar round; otherwise the default img_head
            // resource is set directly.
            if (!TextUtils.isEmpty(headImgUrl)) {
                holder.setRoundImageByUrl(mActivity, R.id.user_head_iv, headImgUrl);
            } else {
                holder.getImageView(R.id.user_head_iv).setImageResource(R.mipmap.img_head);
            }
        } else {
            TextView recodeTypeTv = holder.getTextView(R.id.record_type_tv);
            // Any non-doctor sender gets the patient_consult label in orange and the patient's
            // image, with the same fallback.
            recodeTypeTv.setText(mActivity.getString(R.string.patient_consult));
            recodeTypeTv.setTextColor(mActivity.getResources().getColor(R.color.orange_color));
            String headImgUrl = consult.getPatientHeadImg() == null ? "" : consult.getPatientHeadImg();
            if (!TextUtils.isEmpty(headImgUrl)) {
                holder.setRoundImageByUrl(mActivity, R.id.user_head_iv, headImgUrl);
            } else {
                holder.getImageView(R.id.user_head_iv).setImageResource(R.mipmap.img_head);
            }
        }
        // A null photo list and an empty one both hide the thumbnail strip.
        if (consult.getPhotoUrlList() != null) {
            String[] urlList = consult.getPhotoUrlList();
            // urls copies the whole array into an ArrayList, which is the form sent as the
            // "image_urls" extra; it stays complete even when there are more photos than slots.
            final ArrayList<String> urls = new ArrayList<String>(Arrays.asList(urlList));
            // Each URL is logged under the tag "gh".
            for (int i = 0; i < urlList.length; i++) {
                LogUtils.i("gh", urlList[i]);
            }
            if (urlList.length == 0) {
                holder.getLinearLayout(R.id.image_list_ll).setVisibility(View.GONE);
            } else {
                holder.getLinearLayout(R.id.image_list_ll).setVisibility(View.VISIBLE);
                // The four slots are filled from the front: with n photos the first min(n, 4)
                // slots are shown and the rest are hidden.
                ImageView imageViewItem1 = holder.getImageView(R.id.image_list_item1);
                ImageView imageViewItem2 = holder.getImageView(R.id.image_list_item2);
                ImageView imageViewItem3 = holder.getImageView(R.id.image_list_item3);
                ImageView imageViewItem4 = holder.getImageView(R.id.image_list_item4);
                // Each branch repeats one pattern for every shown slot: load photo i
                // center-cropped into slot i and attach a listener that sends the full list with
                // index i.
                if (urlList.length == 1) {
                    imageViewItem1.setVisibility(View.VISIBLE);
                    imageViewItem2.setVisibility(View.GONE);
                    imageViewItem3.setVisibility(View.GONE);
                    imageViewItem4.setVisibility(View.GONE);
                    String imgUrl = urlList[0];
                    holder.setImageCenterCropByUrl(mActivity, R.id.image_list_item1, imgUrl);
                    // The listener is set again on every bind and replaces the one from the row's
                    // previous item, so a shown slot's index and list match the message now
                    // displayed.
                    imageViewItem1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            intent.putExtra("image_urls", urls);
                            // Index 0 tells the viewer to open on the first photo.
                            intent.putExtra("image_index", 0);
                            mActivity.startActivity(intent);
                        }
                    });
                } else if (urlList.length == 2) {
                    // Two photos: slots one and two are shown, three and four are hidden.
                    imageViewItem1.setVisibility(View.VISIBLE);
                    imageViewItem2.setVisibility(View.VISIBLE);
                    imageViewItem3.setVisibility(View.GONE);
                    imageViewItem4.setVisibility(View.GONE);
                    String imgUrl = urlList[0];
                    holder.setImageCenterCropByUrl(mActivity, R.id.image_list_item1, imgUrl);
                    imageViewItem1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            intent.putExtra("image_urls", urls);
                            intent.putExtra("image_index", 0);
                            mActivity.startActivity(intent);
                        }
                    });
                    // The second slot opens the viewer at index 1 of the same list.
                    String imgUrl2 = urlList[1];
                    holder.setImageCenterCropByUrl(mActivity, R.id.image_list_item2, imgUrl2);
                    imageViewItem2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            intent.putExtra("image_urls", urls);
                            intent.putExtra("image_index", 1);
                            mActivity.startActivity(intent);
                        }
                    });
                } else if (urlList.length == 3) {
                    // Three photos: only the fourth slot stays hidden.
                    imageViewItem1.setVisibility(View.VISIBLE);
                    imageViewItem2.setVisibility(View.VISIBLE);
                    imageViewItem3.setVisibility(View.VISIBLE);
                    imageViewItem4.setVisibility(View.GONE);
                    String imgUrl = urlList[0];
                    holder.setImageCenterCropByUrl(mActivity, R.id.image_list_item1, imgUrl);
                    imageViewItem1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            intent.putExtra("image_urls", urls);
                            intent.putExtra("image_index", 0);
                            mActivity.startActivity(intent);
                        }
                    });
                    String imgUrl2 = urlList[1];
                    holder.setImageCenterCropByUrl(mActivity, R.id.image_list_item2, imgUrl2);
                    imageViewItem2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            intent.putExtra("image_urls", urls);
                            intent.putExtra("image_index", 1);
                            mActivity.startActivity(intent);
                        }
                    });
                    // The third slot maps to index 2.
                    String imgUrl3 = urlList[2];
                    holder.setImageCenterCropByUrl(mActivity, R.id.image_list_item3, imgUrl3);
                    imageViewItem3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            intent.putExtra("image_urls", urls);
                            intent.putExtra("image_index", 2);
                            mActivity.startActivity(intent);
                        }
                    });
                } else {
                    // Four or more photos: all slots show the first four URLs. For example, with
                    // six URLs the thumbnails show urlList[0] to urlList[3], yet tapping the
                    // fourth sends index 3 with all six URLs, so the viewer receives all six.
                    imageViewItem1.setVisibility(View.VISIBLE);
                    imageViewItem2.setVisibility(View.VISIBLE);
                    imageViewItem3.setVisibility(View.VISIBLE);
                    imageViewItem4.setVisibility(View.VISIBLE);
                    String imgUrl = urlList[0];
                    holder.setImageCenterCropByUrl(mActivity, R.id.image_list_item1, imgUrl);
                    imageViewItem1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            intent.putExtra("image_urls", urls);
                            intent.putExtra("image_index", 0);
                            mActivity.startActivity(intent);
                        }
                    });
                    String imgUrl2 = urlList[1];
                    holder.setImageCenterCropByUrl(mActivity, R.id.image_list_item2, imgUrl2);
                    imageViewItem2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            intent.putExtra("image_urls", urls);
                            intent.putExtra("image_index", 1);
                            mActivity.startActivity(intent);
                        }
                    });
                    String imgUrl3 = urlList[2];
                    holder.setImageCenterCropByUrl(mActivity, R.id.image_list_item3, imgUrl3);
                    imageViewItem3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            intent.putExtra("image_urls", urls);
                            intent.putExtra("image_index", 2);
                            mActivity.startActivity(intent);
                        }
                    });
                    // urlList[3] exists here because this branch is reached only when the length
                    // is at least 4.
                    String imgUrl4 = urlList[3];
                    holder.setImageCenterCropByUrl(mActivity, R.id.image_list_item4, imgUrl4);
                    // The fourth slot maps to index 3; a fifth or later photo has no slot and is
                    // seen only through the list passed to the viewer.
                    imageViewItem4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                            intent.putExtra("image_urls", urls);
                            intent.putExtra("image_index", 3);
                            mActivity.startActivity(intent);
                        }
                    });
                }
            }
        } else {
            // With no photo list the strip is hidden, and the slots keep their earlier images and
            // listeners but are not seen.
            holder.getLinearLayout(R.id.image_list_ll).setVisibility(View.GONE);
        }
    }
}
