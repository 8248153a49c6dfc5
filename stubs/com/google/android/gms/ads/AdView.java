// Stand-in for Google's mobile ads AdView (the ads service is not rebuilt here): a view that the
// layouts hold; loadAd shows a plain banner placeholder instead of fetching an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Ignores the request, unlike the Google AdView, which loads with it.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.rgb(255, 236, 179));
        setTextColor(Color.BLACK);
        setText("Advertisement");
    }
}
