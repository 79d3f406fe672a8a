// Stand-in for jfeinstein10's SlidingMenu: a small side menu. It holds the activity's content and, beside it, the menu
// view; toggle() shows or hides the menu, sliding the content aside so that a strip of it stays visible, and a tap on
// that strip closes the menu. There is no drag gesture, shadow or fade.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    private int mode = LEFT;
    private int behindOffset;
    private View menu;
    private View content;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setShadowDrawable(int resId) {
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int resId) {
    }

    /** The width of content left visible beside the open menu. */
    public void setBehindOffsetRes(int resId) {
        this.behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float degree) {
    }

    /** Only dragging would be switched; toggle() works either way. */
    public void setSlidingEnabled(boolean enabled) {
    }

    /** Moves the activity's content (SLIDING_CONTENT) or whole window view (SLIDING_WINDOW) inside this menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = (ViewGroup) (slideStyle == SLIDING_WINDOW ? activity.getWindow().getDecorView() : activity.findViewById(android.R.id.content));
        View content = parent.getChildAt(0);
        parent.removeView(content);
        this.content = content;
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        this.menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (this.mode == RIGHT) {
            params.leftMargin = this.behindOffset;
        } else {
            params.rightMargin = this.behindOffset;
        }
        this.menu.setVisibility(GONE);
        addView(this.menu, params);
    }

    public void toggle() {
        if (this.menu != null) {
            show(!isMenuShowing());
        }
    }

    /** Closes the menu and gives the content the whole view again. */
    public void showContent(boolean animate) {
        if (this.menu != null) {
            show(false);
        }
    }

    private void show(boolean menuShowing) {
        this.menu.setVisibility(menuShowing ? VISIBLE : GONE);
        if (this.content != null) {
            this.content.setTranslationX(menuShowing ? (this.mode == RIGHT ? -1 : 1) * (getWidth() - this.behindOffset) : 0);
        }
    }

    /** A tap on the content left visible beside the open menu closes the menu. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isMenuShowing() && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (this.mode == RIGHT ? event.getX() < this.behindOffset : event.getX() > getWidth() - this.behindOffset)) {
            showContent(true);
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public boolean isMenuShowing() {
        return this.menu != null && this.menu.getVisibility() == VISIBLE;
    }
}
