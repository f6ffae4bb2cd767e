// Stand-in for Google's ads SDK, which no registry here serves: only the members this SDK calls.
// It shows as a plain grey strip of the ad's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private String mAdUnitId;
    private AdListener mListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.mWidth * density));
        setMinimumHeight((int) (size.mHeight * density));
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        // A destroyed view answers nothing.
        request.load(mAdUnitId,
                () -> { if (mListener != null) mListener.onAdLoaded(); },
                error -> { if (mListener != null) mListener.onAdFailedToLoad(error); });
    }

    /**
     * Only the listener is dropped in this stub; the library's destroy tears the view down for
     * good.
     */
    public void destroy() {
        mListener = null;
    }
}
