// Stand-in for MagicIndicator (not served by any registry): moves the attached indicators to the page
// the app selected in its fragment container.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mIndicators = new ArrayList<>();
    private int mSelected;
    private ValueAnimator mAnimator;

    public void attachMagicIndicator(MagicIndicator indicator) {
        mIndicators.add(indicator);
    }

    public void handlePageSelected(int index) {
        handlePageSelected(index, true);
    }

    /** With smooth the indicators slide from the page selected before to this one. */
    public void handlePageSelected(final int index, boolean smooth) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        for (MagicIndicator indicator : mIndicators) {
            indicator.onPageSelected(index);
        }
        if (smooth && mSelected != index) {
            mAnimator = ValueAnimator.ofFloat(mSelected, index);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float at = (float) animation.getAnimatedValue();
                    scrollTo((int) at, at - (int) at);
                }
            });
            mAnimator.setDuration(150);
            mAnimator.start();
        } else {
            scrollTo(index, 0);
        }
        mSelected = index;
    }

    private void scrollTo(int position, float offset) {
        for (MagicIndicator indicator : mIndicators) {
            indicator.onPageScrolled(position, offset, 0);
        }
    }
}
