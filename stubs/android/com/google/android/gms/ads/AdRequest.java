// Stand-in for Google Mobile Ads: an ad request; the stand-in service never fills one.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Answers a load later on the main thread, as the real service does: no ad to fill it. The
     * listener is the one set when the answer comes.
     */
    static void answerNoFill(final Callable<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    AdListener l = listener.call();
                    if (l != null) l.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                } catch (Exception ignored) {
                }
            }
        });
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder setRequestAgent(String agent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
