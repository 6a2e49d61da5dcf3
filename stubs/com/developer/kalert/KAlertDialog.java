// Stand-in for the KAlertDialog library's KAlertDialog: a Dialog built in code with a type mark (or spinner), title, content, custom view and confirm/cancel buttons.
package com.developer.kalert;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KAlertDialog extends Dialog {
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    public interface KAlertClickListener {
        void onClick(KAlertDialog dialog);
    }

    private final TextView titleView;
    private final TextView contentView;
    private final FrameLayout customViewHolder;
    private final Button confirmButton;
    private final Button cancelButton;
    private final ProgressHelper progressHelper;
    private KAlertClickListener confirmClickListener;

    public KAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        ProgressBar progressBar = null;
        if (alertType == PROGRESS_TYPE) {
            progressBar = new ProgressBar(context);
            root.addView(progressBar);
        } else {
            TextView mark = new TextView(context);
            mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            mark.setGravity(Gravity.CENTER);
            if (alertType == ERROR_TYPE) {
                // Each type shows a plain coloured character, where the library draws an animated
                // icon for the error, success and warning types.
                mark.setText("\u2715");
                mark.setTextColor(Color.parseColor("#F27474"));
            } else if (alertType == SUCCESS_TYPE) {
                mark.setText("\u2713");
                mark.setTextColor(Color.parseColor("#A5DC86"));
            } else {
                mark.setText("!");
                mark.setTextColor(Color.parseColor("#F8BB86"));
            }
            root.addView(mark);
        }
        progressHelper = new ProgressHelper(progressBar);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, padding / 2, 0, 0);
        contentView.setVisibility(View.GONE);
        root.addView(contentView);

        customViewHolder = new FrameLayout(context);
        customViewHolder.setVisibility(View.GONE);
        root.addView(customViewHolder);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, padding, 0, 0);
        cancelButton = new Button(context);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> dismiss());
        buttons.addView(cancelButton);
        confirmButton = new Button(context);
        confirmButton.setText("OK");
        confirmButton.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        confirmButton.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
        buttons.addView(confirmButton);
        root.addView(buttons);

        setContentView(root);
    }

    public KAlertDialog setTitleText(String text) {
        titleView.setText(text);
        titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public KAlertDialog setTitleTextColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public KAlertDialog setContentText(String text) {
        contentView.setText(text);
        contentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public KAlertDialog setCustomView(View view) {
        customViewHolder.removeAllViews();
        customViewHolder.addView(view);
        customViewHolder.setVisibility(View.VISIBLE);
        return this;
    }

    public KAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        confirmButton.setVisibility(View.VISIBLE);
        return this;
    }

    public KAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        cancelButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public KAlertDialog setConfirmClickListener(KAlertClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    /** Closes the dialog; this stand-in plays no exit animation. */
    public void dismissWithAnimation() {
        dismiss();
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    /** The spinner of a PROGRESS_TYPE dialog. */
    public static class ProgressHelper {
        /**
         * This is null for every type but PROGRESS_TYPE. In that case setBarColor only stores the
         * colour, which getBarColor returns later.
         */
        private final ProgressBar progressBar;
        private int barColor;

        ProgressHelper(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public int getBarColor() {
            return barColor;
        }

        public void setBarColor(int barColor) {
            this.barColor = barColor;
            if (progressBar != null) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(barColor));
            }
        }
    }
}
