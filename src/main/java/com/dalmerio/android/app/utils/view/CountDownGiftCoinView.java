/*
 * Shows a countdown that gives way to a gift view at zero. Attributes read once in the constructor
 * set the text style, the gift's name and icon, an optional gift layout and the time format.
 * remainingTime is the shared state: setTime and the CountDownTimer write it, updateView turns it
 * into visibility and text, and the click listener checks it. Attaching to a window starts the
 * timer and detaching stops it.
 */
package com.dalmerio.android.app.utils.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmerio.android.app.utils.R;

import java.util.Locale;

/**
 * Counts down to a gift. While time remains, countdown_text shows it in timeFormat (hours, minutes
 * and seconds are passed to it, in that order). At zero the gift view replaces the countdown, and a
 * tap on the view hands it to the OnReceiveGiftListener.
 */
public class CountDownGiftCoinView extends FrameLayout {
    private static final String DEFAULT_TIME_FORMAT = "%02d:%02d:%02d";
    /**
     * Ticks come once a second, so the shown seconds change at most that often.
     */
    private static final long COUNT_DOWN_INTERVAL = 1000;

    private final TextView countdownText;
    private View giftView;
    /**
     * Reset time in milliseconds from the countdownTime attribute, 0 when absent; only
     * restartCountdown reads it.
     */
    private long countdownTime;
    private String timeFormat;
    /**
     * At 0 or below the gift is available; it starts at 0, so the gift shows until setTime or
     * restartCountdown gives a time.
     */
    private long remainingTime = 0;
    private CountDownTimer countDownTimer;
    private OnReceiveGiftListener onReceiveGiftListener;

    public CountDownGiftCoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gift_coin_layout, this, true);
        countdownText = findViewById(R.id.countdown_text);
        TextView giftName = findViewById(R.id.gift_name);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownGiftCoinView);
        try {
            // Read as an int, so the attribute holds at most Integer.MAX_VALUE milliseconds, about
            // 24.8 days.
            countdownTime = typedArray.getInt(R.styleable.CountDownGiftCoinView_countdownTime, 0);
            timeFormat = typedArray.getString(R.styleable.CountDownGiftCoinView_timeFormat);
            if (timeFormat == null) {
                timeFormat = DEFAULT_TIME_FORMAT;
            }

            int giftLayout = typedArray.getResourceId(R.styleable.CountDownGiftCoinView_giftLayout, 0);
            // Without a gift layout giftView stays null, which updateView skips and getGiftView
            // hands back as null.
            if (giftLayout != 0) {
                ViewStub viewStub = findViewById(R.id.viewstub);
                viewStub.setLayoutResource(giftLayout);
                giftView = viewStub.inflate();
            }

            giftName.setText(typedArray.getString(R.styleable.CountDownGiftCoinView_giftName));
            Drawable icon = typedArray.getDrawable(R.styleable.CountDownGiftCoinView_icon);
            if (icon != null) {
                giftName.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            }

            ColorStateList textColor = typedArray.getColorStateList(R.styleable.CountDownGiftCoinView_textColor);
            if (textColor != null) {
                giftName.setTextColor(textColor);
                countdownText.setTextColor(textColor);
            }
            if (typedArray.hasValue(R.styleable.CountDownGiftCoinView_textSize)) {
                // The size is already in pixels, so COMPLEX_UNIT_PX keeps setTextSize from scaling
                // it again.
                int textSize = typedArray.getDimensionPixelSize(R.styleable.CountDownGiftCoinView_textSize, 0);
                giftName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even when reading an attribute
            // throws.
            typedArray.recycle();
        }

        setOnClickListener(view -> {
            // Only an available gift can be received.
            if (remainingTime <= 0 && onReceiveGiftListener != null) {
                onReceiveGiftListener.onReceiveGift(this);
            }
        });
        updateView();
    }

    public View getGiftView() {
        return giftView;
    }

    /**
     * Sets the remaining time in milliseconds; 0 means the gift is available now. A running
     * countdown stops, and startCountDown counts from the new time.
     */
    public void setTime(long millis) {
        stopCountDown();
        // Negative times are clamped to 0 and count as an available gift.
        remainingTime = Math.max(millis, 0);
        updateView();
    }

    public void startCountDown() {
        stopCountDown();
        // Refreshed before any timer exists so the view matches remainingTime even when no
        // countdown starts.
        updateView();
        if (remainingTime <= 0) {
            return;
        }
        countDownTimer = new CountDownTimer(remainingTime, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                updateView();
            }

            @Override
            public void onFinish() {
                remainingTime = 0;
                // Cleared so a later stopCountDown does not cancel a timer that has already
                // finished.
                countDownTimer = null;
                updateView();
            }
        };
        countDownTimer.start();
    }

    /**
     * Counts down from the countdownTime attribute again.
     */
    public void restartCountdown() {
        // setTime runs first because it stops the old timer and sets the time that startCountDown
        // counts from.
        setTime(countdownTime);
        startCountDown();
    }

    public void setOnReceiveGiftListener(OnReceiveGiftListener onReceiveGiftListener) {
        this.onReceiveGiftListener = onReceiveGiftListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The countdown runs only while the view is on screen.
        startCountDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The last ticked remainingTime is kept, so attaching again resumes from there rather than
        // from the start.
        stopCountDown();
        super.onDetachedFromWindow();
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void updateView() {
        boolean available = remainingTime <= 0;
        countdownText.setVisibility(available ? View.GONE : View.VISIBLE);
        if (!available) {
            // Integer division drops the part below a second, and hours are not wrapped: 3,725,000
            // ms gives 1, 2 and 5, shown as 01:02:05 by the default format, while 90,000,000 ms
            // shows 25:00:00.
            long seconds = remainingTime / 1000;
            countdownText.setText(String.format(Locale.getDefault(), timeFormat,
                    seconds / 3600, seconds / 60 % 60, seconds % 60));
        }
        if (giftView != null) {
            giftView.setVisibility(available ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnReceiveGiftListener {
        void onReceiveGift(View view);
    }
}
