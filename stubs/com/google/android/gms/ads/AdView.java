/*
 * Stand-in for the ad service's banner view (com.google.android.gms.ads.AdView), which no package
 * registry reachable here serves. It shows no ad and, being empty, takes no room.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/* The stand-in has no ads to load */
	public void loadAd(AdRequest request) {
	}
}
