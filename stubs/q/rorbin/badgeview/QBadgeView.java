// Stand-in for BadgeView (not served by any registry): a badge laid over its target view that
// shows the number it is given (none for 0, "99+" above 99).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends FrameLayout {
    private final TextView mText;
    private final GradientDrawable mBackground = new GradientDrawable();

    public QBadgeView(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setGravity(Gravity.CENTER);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int pad = dp(4);
        mText.setPadding(pad, 0, pad, 0);
        mText.setMinWidth(dp(16));
        mText.setMinHeight(dp(16));
        mBackground.setCornerRadius(dp(8));
        mBackground.setColor(0xFFE84E40);
        mText.setBackground(mBackground);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setBadgeNumber(0);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Puts the target and this badge over it into a container in the target's place. */
    public void bindTarget(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        int width = params.width == ViewGroup.LayoutParams.WRAP_CONTENT ? params.width : LayoutParams.MATCH_PARENT;
        int height = params.height == ViewGroup.LayoutParams.WRAP_CONTENT ? params.height : LayoutParams.MATCH_PARENT;
        container.addView(target, new LayoutParams(width, height));
        container.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBadgeNumber(int number) {
        // A negative number shows as text in this stub; the library draws a dot with no number for
        // it.
        mText.setText(number > 99 ? "99+" : String.valueOf(number));
        mText.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Any gravity is taken here; the library throws IllegalStateException for a gravity outside
     * its supported set.
     */
    public void setBadgeGravity(int gravity) {
        ((LayoutParams) mText.getLayoutParams()).gravity = gravity;
        mText.requestLayout();
    }

    /** Distance of the badge from the target's edges named by the gravity. */
    public void setGravityOffset(float x, float y, boolean isDpValue) {
        int px = isDpValue ? dp(x) : (int) x;
        int py = isDpValue ? dp(y) : (int) y;
        ((LayoutParams) mText.getLayoutParams()).setMargins(px, py, px, py);
        mText.requestLayout();
    }

    public void setBadgeTextSize(float size, boolean isSpValue) {
        mText.setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    /** The badge is drawn flat, with or without this. */
    public void setShowShadow(boolean showShadow) {
    }
}
