// Stand-in for the SimpleTooltip library's SimpleTooltip: a PopupWindow with the text above or below its anchor view; a tap or dismiss() closes it and calls the dismiss listener.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final View anchorView;
    private final int gravity;
    private final TextView contentView;
    private final PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        anchorView = builder.anchorView;
        gravity = builder.gravity;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(10 * density);

        contentView = new TextView(context);
        contentView.setText(builder.text);
        contentView.setTextColor(Color.WHITE);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#DD333333"));
        background.setCornerRadius(6 * density);
        contentView.setBackground(background);

        // No arrow is drawn and the colors and padding are fixed; the library draws an arrow
        // toward the anchor by default.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        if (builder.dismissOnInsideTouch) {
            contentView.setOnClickListener(v -> dismiss());
        }
        OnDismissListener listener = builder.onDismissListener;
        popupWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss(this);
            }
        });
    }

    /** Shows now when the anchor is in a window, otherwise once it is attached. */
    public void show() {
        if (anchorView.getWindowToken() != null) {
            showBesideAnchor();
        } else {
            anchorView.post(this::showBesideAnchor);
        }
    }

    private void showBesideAnchor() {
        if (popupWindow.isShowing()) {
            return;
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int x = location[0] + (anchorView.getWidth() - contentView.getMeasuredWidth()) / 2;
        int y = gravity == Gravity.TOP
                ? location[1] - contentView.getMeasuredHeight()
                : location[1] + anchorView.getHeight();
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnInsideTouch = true;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(int textResId) {
            text = context.getString(textResId);
            return this;
        }

        /** Gravity.TOP puts the tooltip above the anchor; anything else below it. */
        public Builder gravity(int gravity) {
            // The library also places the tooltip at the START, END or CENTER of the anchor.
            this.gravity = gravity;
            return this;
        }

        /** Accepted; this stand-in does not animate the tooltip. */
        public Builder animated(boolean animated) {
            return this;
        }

        /** Accepted; this stand-in draws no highlight around the anchor. */
        public Builder highlightShape(int highlightShape) {
            return this;
        }

        /** Accepted; this stand-in draws no overlay. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        public SimpleTooltip build() {
            // Checks nothing; the library's build throws IllegalArgumentException when no anchor
            // view was set, while here a missing anchor fails only once show runs.
            return new SimpleTooltip(this);
        }
    }
}
