/*
 * Stand-in for the AppBrain SDK's ad banner: the ad service is not rebuilt here, so the banner is a
 * plain solid box with a word that says it is an ad. It fetches nothing.
 */
package com.appbrain;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AppBrainBanner extends TextView {
    public AppBrainBanner(Context context) {
        super(context);
        setText("Pubblicità");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setPadding(0, 24, 0, 24);
    }
}
