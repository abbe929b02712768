/*
 * Shows a list of articles read from JSON. parseData turns the "articles" array into Article
 * objects, in array order. onCreate sets the layout, wires the list view to an ArticleAdapter and
 * an empty view, then adds whatever the inherited data field holds when it runs.
 */
package com.android.util.article;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.util.AbstractFakeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticlesActivity extends AbstractFakeActivity<List<Article>> {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// articles layout
		setContentView(2131296256);
		// item layout
		ArrayAdapter<Article> adapter = new ArticleAdapter(this, 2131296257);
		TextView empty = findViewById(2131165232);
		ListView view = findViewById(2131165233);
		view.setEmptyView(empty);
		view.setAdapter(adapter);
		
		// When data is null, nothing is added and the list view shows its empty view instead.
		if (data != null) {
			for(Article article : data) {
				adapter.add(article);
			}
		}
	}

	@Override
	public List<Article> parseData(JSONObject jo) throws JSONException {
		// getJSONArray throws if "articles" is missing or not an array, so the whole parse fails
		// rather than giving an empty list.
		JSONArray ja = jo.getJSONArray("articles");
		List<Article> articles = new ArrayList<Article>(ja.length());
		for(int i = 0; i < ja.length(); i++) {
			articles.add(new Article(ja.getJSONObject(i)));
		}
		return articles;
	}
}
