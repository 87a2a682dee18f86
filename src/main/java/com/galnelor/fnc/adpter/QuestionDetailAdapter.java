/*
 * Shows one consultation thread as a list with one row per message. Each row gets a sender header,
 * then one of three bodies: text with a photo grid, a tappable link, or a voice clip, followed by
 * the message time. All rows share a single MediaPlayerHolder, and mPlayPosition records which
 * row's clip is playing. A second tap on that row stops it, while a tap on another row stops the
 * current clip before loading the new one. Player callbacks drive each row's frame animation and
 * seconds label through the helper methods at the end.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.AudioInfo;
import com.galnelor.fnc.entity.response.QuestionDetailRespEntity;
import com.galnelor.fnc.entity.response.UrlInfo;
import com.galnelor.fnc.ui.common.PhotoViewActivity;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.mediaplayer.MediaPlayerHolder;
import com.galnelor.fnc.util.mediaplayer.PlaybackInfoListener;
import com.galnelor.fnc.widget.DividerItemDecoration;

import java.util.ArrayList;

public class QuestionDetailAdapter extends BaseRecyclerViewAdapter<QuestionDetailRespEntity.DetailListBean> {
    /**
     * One player serves the whole adapter, and getMediaPlayerHolder exposes it so code outside the
     * adapter can reach it.
     */
    MediaPlayerHolder mMediaPlayerHolder;
    /**
     * Adapter position of the row whose clip is playing, or -1 when none. It is set only once
     * playback is prepared and goes back to -1 when playback ends or completes.
     */
    int mPlayPosition = -1;


    public QuestionDetailAdapter(Context context) {
        mContext = context;
        mMediaPlayerHolder = new MediaPlayerHolder();
    }

    public MediaPlayerHolder getMediaPlayerHolder() {
        return mMediaPlayerHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_consult_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        QuestionDetailRespEntity.DetailListBean detailListBean = mDataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // "Doc" and "Sys" rows both get the doctor-reply label in the primary color. "Pat" rows
        // get the my-question label followed by the question count, in the light font color.
        if (StringUtils.equals(detailListBean.getSenderTypeId(), "Doc") || StringUtils.equals(detailListBean.getSenderTypeId(), "Sys")) {
            viewHolder.llContent.setVisibility(View.VISIBLE);
            viewHolder.mTvConsultType.setText("医生回复");
            viewHolder.mTvConsultType.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else if (StringUtils.equals(detailListBean.getSenderTypeId(), "Pat")) {
            viewHolder.llContent.setVisibility(View.VISIBLE);
            viewHolder.mTvConsultType.setText("我的提问 " + detailListBean.getQuestionCount());
            viewHolder.mTvConsultType.setTextColor(mContext.getResources().getColor(R.color.color_light_font));
        }

        // Rows are recycled, and a Url row changes the message color and adds a click listener.
        // Both are therefore reset to the layout's own colors and no listener before every bind.
        viewHolder.mTvConsultMessage.setTextColor(viewHolder.mDefaultMessageColors);
        viewHolder.mTvConsultMessage.setOnClickListener(null);
        if (StringUtils.equals(detailListBean.getDetailTypeId(), "TxtImg")) {
            viewHolder.mTvConsultMessage.setVisibility(View.VISIBLE);
            viewHolder.mRvPicList.setVisibility(View.VISIBLE);
            viewHolder.mLlAudio.setVisibility(View.GONE);
        } else if (StringUtils.equals(detailListBean.getDetailTypeId(), "Audio")) {
            viewHolder.mTvConsultMessage.setVisibility(View.GONE);
            viewHolder.mRvPicList.setVisibility(View.GONE);
            viewHolder.mLlAudio.setVisibility(View.VISIBLE);

            ImageView ivAnim = viewHolder.mIvPlayerAnim;
            TextView tvTime = viewHolder.mTvPlayerTime;
            AudioInfo audioInfo = detailListBean.getAudioInfo();
            // The clip's stored duration is shown at once, before any playback; for example, a
            // duration of 12 shows as 12".
            updateAudioTime(tvTime, audioInfo.getDuration());

            viewHolder.mLlAudio.setOnClickListener(v -> {
                // Tapping the row that is currently playing only stops the player and returns,
                // without reloading the clip.
                if (position == mPlayPosition) {
                    mMediaPlayerHolder.stop();
                    return;
                }
                // For any other row, the current clip is stopped and this row's background is
                // reset to the receive animation before the new URL loads. Playback itself starts
                // only in onPrepared.
                mMediaPlayerHolder.stop();
                initPlayAnim(ivAnim, false);
                mMediaPlayerHolder.loadMedia(audioInfo.getUrl());
                mMediaPlayerHolder.setPlaybackInfoListener(new PlaybackInfoListener() {
                    @Override
                    public void onPrepared() {
                        // The position is recorded only here, so a row counts as playing only once
                        // its clip is prepared.
                        mPlayPosition = position;
                        playAudioAnim(ivAnim);
                        mMediaPlayerHolder.play();
                    }

                    @Override
                    public void onPositionChanged(int totalTime, int currentTime) {
                        // Integer division by 1000 truncates; for example, 3500 becomes 3 and the
                        // label reads 3".
                        updateAudioTime(tvTime, currentTime / 1000);
                    }

                    @Override
                    public void onDurationChanged(int totalTime) {

                    }

                    @Override
                    public void onStateChanged(int state) {
                        // state 6: playback has ended
                        if (state == 6) {
                            mPlayPosition = -1;
                            stopPlayAudioAnim(ivAnim);
                            // After the end state, the label goes back to the full duration
                            // instead of the last elapsed second.
                            updateAudioTime(tvTime, audioInfo.getDuration());
                        }
                    }

                    @Override
                    public void onPlaybackCompleted() {
                        mPlayPosition = -1;
                        stopPlayAudioAnim(ivAnim);
                        // Completion also reapplies the receive-animation background, the same
                        // step taken before each load.
                        initPlayAnim(ivAnim, false);
                    }
                });
            });
        } else if (StringUtils.equals(detailListBean.getDetailTypeId(), "Url")) {
            viewHolder.mTvConsultMessage.setVisibility(View.VISIBLE);
            viewHolder.mRvPicList.setVisibility(View.VISIBLE);
            viewHolder.mLlAudio.setVisibility(View.GONE);

            UrlInfo urlInfo = detailListBean.getUrlInfo();
            viewHolder.mTvConsultMessage.setTextColor(ResUtils.getColor(R.color.colorPrimary));

            // isShowUrl chooses between showing the raw URL and its title. A tap opens the URL in
            // WebViewActivity either way.
            if (urlInfo.isShowUrl()) {
                viewHolder.mTvConsultMessage.setText(urlInfo.getUrl());
            } else {
                viewHolder.mTvConsultMessage.setText(urlInfo.getUrlTitle());
            }

            viewHolder.mTvConsultMessage.setOnClickListener(view -> {
                WebViewActivity.launch(mContext, urlInfo.getUrl());
            });
        }

        // A new photo adapter is built on every bind, laid out four columns wide and fed this
        // message's photo URLs.
        UploadPicMrDetailAdapter uploadPicMrAdapter = new UploadPicMrDetailAdapter(mContext);
        uploadPicMrAdapter.setDataList(detailListBean.getPhotoUrlList());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        viewHolder.mRvPicList.setLayoutManager(gridLayoutManager);
        // The holder's RecyclerView outlives each bind, so the spacing decoration is added only
        // the first time. Adding it on every bind would stack the spacing.
        if (viewHolder.mRvPicList.getItemDecorationCount() == 0) {
            viewHolder.mRvPicList.addItemDecoration(new DividerItemDecoration(mContext, 1, 20, R.color.transparent));
        }
        uploadPicMrAdapter.setmOnItemClickListener((view, p, type) -> {
            // The tapped index p and a copy of all photo URLs in a new ArrayList go to
            // PhotoViewActivity, so the viewer opens on the tapped picture.
            ArrayList<String> photos = new ArrayList<>(detailListBean.getPhotoUrlList().size());
            photos.addAll(detailListBean.getPhotoUrlList());
            PhotoViewActivity.launch(mContext, p, photos);
        });
        viewHolder.mRvPicList.setAdapter(uploadPicMrAdapter);

        // Url rows already received the URL or title above, so only other types take the detail
        // content here, passed through strSafe.
        if (!StringUtils.equals(detailListBean.getDetailTypeId(), "Url")) {
            viewHolder.mTvConsultMessage.setText(StringUtils.strSafe(detailListBean.getDetailContent()));
        }
        viewHolder.mTvDate.setText(detailListBean.getDetailDatetime());
    }

    /**
     * isSend picks the send or the receive animation drawable as the view's background; this
     * adapter only passes false.
     */
    final void initPlayAnim(View audioView, boolean isSend) {
        if (!isSend) {
            audioView.setBackgroundResource(R.drawable.anim_receive_audio);
        } else {
            audioView.setBackgroundResource(R.drawable.anim_send_audio);
        }
    }

    /**
     * A negative time clears the label, while zero or more shows the number followed by a
     * double-quote mark; for example, 0 shows 0".
     */
    final void updateAudioTime(TextView tv, long time) {
        if (time >= 0) {
            tv.setText(time + "\"");
        } else {
            tv.setText("");
        }
    }

    /**
     * Starts the frame animation only when the background is an AnimationDrawable; otherwise it
     * does nothing.
     */
    final void playAudioAnim(View audioView) {
        if (audioView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) audioView.getBackground();
            animationDrawable.start();
        }
    }

    /**
     * Stops the animation and selects frame 0, so the icon rests on its first frame instead of
     * wherever it stopped.
     */
    final void stopPlayAudioAnim(View audioView) {
        if (audioView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) audioView.getBackground();
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_consult_type)
        TextView mTvConsultType;
        @BindView(R.id.tv_player_time)
        TextView mTvPlayerTime;
        @BindView(R.id.iv_player_anim)
        ImageView mIvPlayerAnim;
        @BindView(R.id.ll_audio)
        LinearLayout mLlAudio;
        @BindView(R.id.tv_consult_message)
        TextView mTvConsultMessage;
        @BindView(R.id.rv_pic_list)
        RecyclerView mRvPicList;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        /**
         * Text colors are read from the freshly inflated message view before any bind changes
         * them. They restore the default color on recycled rows.
         */
        ColorStateList mDefaultMessageColors;

        public ViewHolder(View itemView) {
            super(itemView);
            mDefaultMessageColors = ((TextView) itemView.findViewById(R.id.tv_consult_message)).getTextColors();
        }
    }
}
