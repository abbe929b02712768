/*
 * Immutable startup settings read from JSON; construction throws JSONException when the
 * interstitial field is missing.
 */
package com.android.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StartupDto {

	private final String interstitial;

	public StartupDto(JSONObject jo) throws JSONException {
		interstitial = jo.getString("interstitial");
	}

	public String getInterstitial() {
		return interstitial;
	}
}
