package com.android.util;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractFakeActivity<T> extends Activity {

	protected T data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The JSON text comes in the starting intent's string extra "data". Where it is missing,
		// not valid JSON, or parseData throws, data stays null.
		String json = getIntent().getStringExtra("data");
		if (json != null) {
			try {
				data = parseData(new JSONObject(json));
			} catch (JSONException e) {
				data = null;
			}
		}
	}

	public abstract T parseData(JSONObject jo) throws JSONException;
}
