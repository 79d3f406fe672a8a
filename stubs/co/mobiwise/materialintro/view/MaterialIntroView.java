// Stand-in for iammert's MaterialIntroView: a tinted overlay over the whole window showing the info text;
// a click removes it and calls the listener with the usage id. No focus shape, dots, icon or animation.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

public class MaterialIntroView extends TextView implements View.OnClickListener {

    private String usageId;
    private MaterialIntroListener listener;

    MaterialIntroView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ((ViewGroup) getParent()).removeView(this);
        if (this.listener != null) {
            this.listener.onUserClicked(this.usageId);
        }
    }

    public static class Builder {

        private final Activity activity;
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialIntroView(activity);
        }

        public Builder enableDotAnimation(boolean enabled) {
            return this;
        }

        public Builder enableIcon(boolean enabled) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity gravity) {
            return this;
        }

        public Builder setFocusType(Focus focus) {
            return this;
        }

        /**
         * The delay is ignored: show() adds the overlay at once, unlike the library, which waits
         * this long.
         */
        public Builder setDelayMillis(int millis) {
            return this;
        }

        public Builder enableFadeAnimation(boolean enabled) {
            return this;
        }

        public Builder performClick(boolean enabled) {
            return this;
        }

        public Builder setMaskColor(int color) {
            this.view.setBackgroundColor(color);
            return this;
        }

        public Builder setTargetPadding(int padding) {
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            this.view.setText(text);
            return this;
        }

        public Builder setTarget(View target) {
            return this;
        }

        /**
         * The id is only passed to the listener here; the library also records it so an intro is
         * shown only once, while this stub shows it every time.
         */
        public Builder setUsageId(String usageId) {
            this.view.usageId = usageId;
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            this.view.listener = listener;
            return this;
        }

        public MaterialIntroView show() {
            ((ViewGroup) this.activity.getWindow().getDecorView()).addView(this.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return this.view;
        }
    }
}
