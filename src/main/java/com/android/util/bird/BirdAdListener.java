/*
 * Shows the interstitial it was given as soon as that ad loads. BirdActivity attaches it before
 * calling loadAd, so the load event is caught.
 */
package com.android.util.bird;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

final class BirdAdListener extends AdListener {

	final BirdActivity activity;
	final InterstitialAd ad;

	BirdAdListener(BirdActivity activity, InterstitialAd ad) {
		this.activity = activity;
		this.ad = ad;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		ad.show();
	}
}
