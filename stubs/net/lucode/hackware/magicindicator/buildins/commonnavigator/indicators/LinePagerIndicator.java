// Stand-in for MagicIndicator (not served by any registry): a line under the selected title that
// slides with the page scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line has the width set by setLineWidth; otherwise it spans the title. */
    public static final int MODE_EXACTLY = 2;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;
    private List<Rect> mTitleBounds;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /** One colour per title, repeated; the line blends between them while sliding. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleBounds == null || mTitleBounds.isEmpty()) {
            return;
        }
        int last = mTitleBounds.size() - 1;
        Rect from = mTitleBounds.get(Math.min(position, last));
        Rect to = mTitleBounds.get(Math.min(position + 1, last));
        // Every mode but MODE_EXACTLY spans the full title here; the library's MODE_WRAP_CONTENT
        // spans only the title's text.
        float fromLeft = mMode == MODE_EXACTLY ? from.centerX() - mLineWidth / 2 : from.left;
        float fromRight = mMode == MODE_EXACTLY ? from.centerX() + mLineWidth / 2 : from.right;
        float toLeft = mMode == MODE_EXACTLY ? to.centerX() - mLineWidth / 2 : to.left;
        float toRight = mMode == MODE_EXACTLY ? to.centerX() + mLineWidth / 2 : to.right;
        // Both ends slide linearly here, with no x or y offset; the library moves them through its
        // start and end interpolators and applies its offsets.
        mLineRect.set(fromLeft + (toLeft - fromLeft) * positionOffset, getHeight() - mLineHeight,
                fromRight + (toRight - fromRight) * positionOffset, getHeight());
        if (mColors != null && !mColors.isEmpty()) {
            int n = mColors.size();
            mPaint.setColor((Integer) new ArgbEvaluator().evaluate(positionOffset,
                    mColors.get(Math.abs(position) % n), mColors.get(Math.abs(position + 1) % n)));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
