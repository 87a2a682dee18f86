/*
 * Turns its arguments into one image page: a zoomable PhotoView with a progress bar shown until
 * the load reports back. The three public newInstance() variants reduce a plain url, a
 * PhotoUrlModel or a GraphicDiaryDetail to the same four arguments, taking the big image when
 * there is one and the smaller one otherwise. initView() shows the title and note only when they
 * have text, clamps the note to NOTE_LINES and offers a source-image button when a source url was
 * given. onClick() flips the note between clamped and full and reports the change on the event
 * bus.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseFragment;
import com.galnelor.fnc.entity.response.GraphicDiaryDetail;
import com.galnelor.fnc.entity.response.PhotoUrlModel;
import com.galnelor.fnc.interfaces.OnImageLoadResultListener;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.StringUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * One zoomable page of PhotoViewActivity: a plain url, a photo with its original, or a picture
 * diary image with the diary title and its note (tap the note to show all of it and hide the
 * viewer's controls).
 */
public class ImageDetailFragment extends BaseFragment {

    /**
     * Argument keys shared by the private newInstance() and initView().
     */
    private static final String KEY_URL = "url";
    private static final String KEY_SOURCE_URL = "sourceUrl";
    private static final String KEY_TITLE = "title";
    private static final String KEY_NOTE = "note";
    /**
     * Collapsed note height; onClick() also compares against it to tell whether the note is
     * collapsed.
     */
    private static final int NOTE_LINES = 3;

    PhotoView pv;
    ProgressBar pb;
    TextView tvSourceImg;
    TextView tvTitleImg;
    TextView tvNoteImg;

    /**
     * Every public variant goes through here, so all four keys are always written, some as null.
     */
    private static ImageDetailFragment newInstance(String url, String sourceUrl, String title, String note) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_SOURCE_URL, sourceUrl);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_NOTE, note);
        ImageDetailFragment fragment = new ImageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ImageDetailFragment newInstance(String url) {
        return newInstance(url, null, null, null);
    }

    public static ImageDetailFragment newInstance(PhotoUrlModel model) {
        // For example, a model with an empty big image name shows its small image, and its image
        // name becomes the url behind the source button.
        return newInstance(StringUtils.isEmpty(model.getBigImgName()) ? model.getSmallImgName() : model.getBigImgName(),
                model.getImgName(), null, null);
    }

    public static ImageDetailFragment newInstance(GraphicDiaryDetail detail, String title) {
        // Diary images pass no source url; the note comes from the detail, the title from the
        // caller.
        return newInstance(StringUtils.isEmpty(detail.getBigImgUrl()) ? detail.getImgUrl() : detail.getBigImgUrl(),
                null, title, detail.getNote());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_detail;
    }

    @Override
    protected void initView(Bundle arguments) {
        show(tvTitleImg, arguments.getString(KEY_TITLE));
        show(tvNoteImg, arguments.getString(KEY_NOTE));
        // The note starts clamped, so onClick() sees NOTE_LINES and the first tap expands it.
        tvNoteImg.setMaxLines(NOTE_LINES);
        final String sourceUrl = arguments.getString(KEY_SOURCE_URL);
        tvSourceImg.setVisibility(StringUtils.isEmpty(sourceUrl) ? View.GONE : View.VISIBLE);
        // Tapping the source button hides it and loads the source image into the same PhotoView,
        // replacing the image shown.
        tvSourceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSourceImg.setVisibility(View.GONE);
                load(sourceUrl);
            }
        });
        load(arguments.getString(KEY_URL));
    }

    private static void show(TextView tv, String text) {
        tv.setText(text);
        // Text is set before visibility is decided, so a hidden view still holds the value.
        tv.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void load(String url) {
        pb.setVisibility(View.VISIBLE);
        // The progress bar hides whatever the result, success or failure.
        ImageLoadUtils.loadImageFitCenter2(getContext(), url, pv, R.mipmap.img_load_fail, new OnImageLoadResultListener() {
            @Override
            public void onLoadImageResult(boolean loadSuccess) {
                pb.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Tapping the note switches between its first lines and the whole text.
     */
    public void onClick(View view) {
        // getMaxLines() equal to NOTE_LINES means collapsed, so this tap expands; any other value
        // collapses back to NOTE_LINES.
        boolean expand = tvNoteImg.getMaxLines() == NOTE_LINES;
        tvNoteImg.setMaxLines(expand ? Integer.MAX_VALUE : NOTE_LINES);
        // The photo viewer hides its controls while the whole note shows.
        EventBusUtils.sendEvent(new BaseEvent(expand ? 1044544 : 1044545));
    }
}
