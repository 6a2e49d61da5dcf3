// Stand-in for the Tappx SDK's TappxBanner: an empty banner view whose loadAd answers onBannerLoaded on the main thread.
package com.tappx.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class TappxBanner extends FrameLayout {
    public enum AdSize {
        SMART_BANNER
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TappxBannerListener listener;

    public TappxBanner(Context context) {
        super(context);
    }

    public TappxBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TappxBanner(Context context, String appKey) {
        super(context);
    }

    public void setListener(@Nullable TappxBannerListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd() {
        handler.post(() -> {
            if (listener != null) {
                listener.onBannerLoaded(this);
            }
        });
    }

    /** Drops a load answer that has not arrived yet. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
