/*
 * List adapter that draws each Article row. The layout resource given to the constructor is
 * inflated only when no recycled view is offered, and the row's text1 and text2 TextViews receive
 * the title and text.
 */
package com.android.util.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ArticleAdapter extends ArrayAdapter<Article> {

	private final int resource;

	public ArticleAdapter(Context context, int resource) {
		super(context, resource);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// The layout must contain both android.R.id.text1 and text2 TextViews, or findViewById
		// returns null and setText throws NullPointerException.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		Article article = getItem(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(article.getTitle());
		((TextView) view.findViewById(android.R.id.text2)).setText(article.getText());
		return view;
	}
}
