package com.dordalor.quotes;

import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuotesBookTest {

	@Test
	public void startShowsOneRandomQuotePerAuthorWithTheDrawerOpen() {
		QuotesBook activity = Robolectric.buildActivity(QuotesBook.class).setup().get();

		assertEquals("Quotes Book", activity.getSupportActionBar().getTitle());
		assertEquals("Random Quotes", activity.getSupportActionBar().getSubtitle());
		DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		ListView list = activity.findViewById(R.id.list);
		assertEquals(40, list.getCount());
		Set<String> authors = new HashSet<>();
		for (int i = 0; i < list.getCount(); i++) {
			String row = (String) list.getItemAtPosition(i);
			assertTrue(row, row.matches("(?s).+\n\n - [A-Z][^\n]+"));
			authors.add(row.substring(row.lastIndexOf("\n\n - ")));
		}
		assertEquals(40, authors.size());
	}
}
