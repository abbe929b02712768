/*
 * Immutable article read from a JSON object; construction throws JSONException when either title
 * or text is missing.
 */
package com.android.util.article;

import org.json.JSONException;
import org.json.JSONObject;

public class Article {

	private final String title;
	private final String text;

	public Article(JSONObject jo) throws JSONException {
		title = jo.getString("title");
		text = jo.getString("text");
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}
}
