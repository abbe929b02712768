/*
 * Robolectric tests that start ArticlesActivity with a JSON string in the data extra and check
 * what it shows. Well-formed input must fill the list with one row per article, while unusable
 * input must leave the list empty and show an empty view reading No articles.
 */
package com.android.util.article;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticlesActivityTest {

	private static ArticlesActivity start(String data) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlesActivity.class);
		// A null argument leaves the extra out entirely, so the activity gets no data at all;
		// setup() drives the activity through create, start and resume before it is returned.
		if (data != null) {
			intent.putExtra("data", data);
		}
		return Robolectric.buildActivity(ArticlesActivity.class, intent).setup().get();
	}

	@Test
	public void listShowsEachArticle() {
		ArticlesActivity activity = start("{\"articles\": [{\"title\": \"First\", \"text\": \"One\"},"
				+ " {\"title\": \"Second\", \"text\": \"Two\"}]}");
		ListView list = activity.findViewById(2131165233);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, activity.findViewById(2131165232).getVisibility());
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("Second", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
		assertEquals("Two", ((TextView) second.findViewById(android.R.id.text2)).getText().toString());
	}

	@Test
	public void unusableDataShowsTheEmptyView() {
		// Each input fails in a different way: no extra, text that is not JSON, an articles value
		// that is not an array, and an array whose second entry lacks text. All of them must give
		// an empty list, never a partial one.
		String[] inputs = {null, "not json", "{\"articles\": 5}",
				"{\"articles\": [{\"title\": \"First\", \"text\": \"One\"}, {\"title\": \"No text\"}]}"};
		for (String data : inputs) {
			ArticlesActivity activity = start(data);
			ListView list = activity.findViewById(2131165233);
			// The input itself is the assertion message, so a failure names the case that broke.
			assertEquals(data, 0, list.getAdapter().getCount());
			TextView empty = activity.findViewById(2131165232);
			assertEquals(data, View.VISIBLE, empty.getVisibility());
			assertEquals("No articles", empty.getText().toString());
		}
	}
}
