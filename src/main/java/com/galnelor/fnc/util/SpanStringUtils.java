/*
 * Builds a SpannableStringBuilder from pieces. getBuilder starts it with the first text, each
 * append adds a piece and moves mStart to that piece's start, and each setter applies its span
 * from mStart to the current end. A setter therefore styles the piece appended last, and must come
 * after that append. An image for the first piece is held until create, because no Context is
 * known before an append supplies one.
 */
package com.galnelor.fnc.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last (at first, the
 * text given to {@link #getBuilder}).
 */
public class SpanStringUtils {

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mText = new SpannableStringBuilder();
        /**
         * Start index of the piece the setters style; 0 for the first text.
         */
        private int mStart;
        private Context mContext;
        /**
         * Drawable for the first piece, applied by create; 0 when none is pending.
         */
        private int mFirstResId;
        /**
         * End index of the first piece when its image was requested.
         */
        private int mFirstEnd;

        private Builder(String text) {
            mText.append(StringUtils.strSafe(text));
        }

        public Builder append(Context context, String text) {
            mContext = context;
            mStart = mText.length();
            mText.append(StringUtils.strSafe(text));
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /** Text size relative to the view's, e.g. 0.75f. */
        public Builder setProportion(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public Builder setStrikethrough() {
            return span(new StrikethroughSpan());
        }

        public Builder setClickSpan(ClickableSpan span) {
            return span(span);
        }

        /** Draws the drawable in place of the piece's text. */
        public Builder setResourceId(int resId) {
            // No append with a context has happened and the piece starts at 0, so there is no
            // Context to build an ImageSpan yet; the resource and the piece's end are kept for
            // create.
            if (mContext == null && mStart == 0) {
                mFirstResId = resId;
                mFirstEnd = mText.length();
                return this;
            }
            // A zero resource id or a null context leaves the piece without an image.
            return resId == 0 || mContext == null ? this : span(new ImageSpan(mContext, resId, ImageSpan.ALIGN_BASELINE));
        }

        public SpannableStringBuilder create(Context context) {
            // mFirstEnd > 0 skips an empty first piece, and clearing mFirstResId keeps a second
            // create from adding the image twice.
            if (mFirstResId != 0 && context != null && mFirstEnd > 0) {
                mText.setSpan(new ImageSpan(context, mFirstResId, ImageSpan.ALIGN_BASELINE), 0, mFirstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mFirstResId = 0;
            }
            return mText;
        }

        private Builder span(Object what) {
            // An empty piece gets no span, because mStart equals the length. For getBuilder("Price
            // ").append(ctx, "9.90").setForegroundColor(red), mStart is 6 and the colour covers 6
            // to 10.
            if (mStart < mText.length()) {
                mText.setSpan(what, mStart, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }
    }
}
