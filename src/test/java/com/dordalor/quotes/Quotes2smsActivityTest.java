/*
 * Tests Quotes2smsActivity under Robolectric, a list that starts on 37 author rows. Tapping an
 * author shows that author's quotes under their name in the header. Tapping a quote shares it with
 * a greeting that depends on the hour and copies it to the clipboard. Back returns from the quotes
 * to the authors, and on the authors it shows a "Rate It" dialog. To fix the hour, tests replace
 * the default time zone, and restoreZone puts it back after each test.
 */
package com.dordalor.quotes;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Quotes2smsActivityTest {

	/**
	 * Captured when the instance is built, before any atHalfPast call, so restoreZone can undo the
	 * change.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private final Context context = RuntimeEnvironment.getApplication();
	/* Started as the manifest declares it, by an explicit intent */
	private final Quotes2smsActivity activity = Robolectric
			.buildActivity(Quotes2smsActivity.class, new Intent(context, Quotes2smsActivity.class)).setup().get();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	private String header() {
		return ((TextView) activity.findViewById(R.id.tv)).getText().toString();
	}

	private void tap(int position) {
		ListView list = activity.getListView();
		// Rows become child views only after measure and layout. The tall exact height lays out
		// enough rows, and getChildAt(position) relies on the list still being scrolled to the
		// top.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 8000);
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		// Runs the work the click posted before the caller reads its result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/* Puts the local clock at half past hour, whatever the machine's time */
	private static void atHalfPast(int hour) {
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		int minuteOfDay = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
		// Offset from UTC in minutes that puts local time at hour:30, wrapped into -720..719. For
		// example, at 10:00 UTC with hour 14, minuteOfDay is 600. Then floorMod(870 - 600 + 720,
		// 1440) is 990, and 990 - 720 is 270, which gives GMT+04:30.
		int offset = Math.floorMod(hour * 60 + 30 - minuteOfDay + 12 * 60, 24 * 60) - 12 * 60;
		// Builds a custom zone ID such as GMT+04:30 or GMT-07:30 from the sign and the absolute
		// hours and minutes.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
				offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
	}

	private String shareQuoteAt(int hour) {
		atHalfPast(hour);
		tap(0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the send intent, and the shared text is read from that inner intent.
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	private void storePage() {
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Both the rating dialog and the menu's second item must open a view intent for the app's
		// store entry.
		assertEquals("market://details?id=com.dordalor.quotes", store.getDataString());
	}

	@Test
	public void authorsThenQuotesThenShareThenBackToTheAuthors() {
		ListView list = activity.getListView();
		assertEquals("Quotes Book", header());
		// Row 3 is expected to open the quotes of countries_array4 under the header "Albert
		// Einstein".
		assertEquals(37, list.getCount());
		tap(3);
		String[] einstein = context.getResources().getStringArray(R.array.countries_array4);
		assertEquals("Albert Einstein", header());
		assertEquals(einstein.length, list.getCount());
		assertEquals(einstein[0], list.getItemAtPosition(0));

		String shared = shareQuoteAt(14);
		// At 14:30 no greeting is added, so the shared text is the quote, "-Albert Einstein" and a
		// period. The clipboard copy leaves out that final period.
		assertEquals(einstein[0] + "-Albert Einstein.", shared);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(einstein[0] + "-Albert Einstein", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		// Back from a quote list restores all 37 authors instead of leaving the activity, and
		// tapping the restored list still works.
		activity.onBackPressed();
		assertEquals("Quotes Book", header());
		assertEquals(37, activity.getListView().getCount());
		tap(9);
		assertEquals("Socrates", header());
		assertEquals(context.getResources().getStringArray(R.array.countries_array10).length,
				activity.getListView().getCount());
	}

	@Test
	public void theGreetingFollowsTheHour() {
		tap(9);
		String quote = (String) activity.getListView().getItemAtPosition(0);
		// The three hours give three different endings: 9:30 adds 'Good Morning', 12:30 adds
		// nothing and 20:30 adds 'Good Night'. The boundaries between them are not checked.
		assertEquals(quote + "-Socrates. 'Good Morning'", shareQuoteAt(9));
		assertEquals(quote + "-Socrates.", shareQuoteAt(12));
		assertEquals(quote + "-Socrates. 'Good Night'", shareQuoteAt(20));
	}

	@Test
	public void backOnTheAuthorsAsksForARatingUntilRated() {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Rate It", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button records "clicked" under "rate" in the "file" preferences before the
		// store page opens.
		assertEquals("clicked", context.getSharedPreferences("file", Context.MODE_PRIVATE).getString("rate", ""));
		storePage();
		// Choosing to rate opens the store but leaves this activity running.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void theMenuOffersHomeRateItAndExit() {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Home", menu.getItem(0).getTitle());
		assertEquals("Rate It", menu.getItem(1).getTitle());
		assertEquals("Exit", menu.getItem(2).getTitle());

		tap(1);
		assertEquals("Abraham Lincoln", header());
		// Home leads from an author's quotes back to the full author list, the same as back does.
		activity.onOptionsItemSelected(menu.getItem(0));
		assertEquals("Quotes Book", header());
		assertEquals(37, activity.getListView().getCount());

		activity.onOptionsItemSelected(menu.getItem(1));
		storePage();
	}
}
