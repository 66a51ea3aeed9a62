/*
 * Tests QuotesBook under Robolectric: a screen with a drawer that starts on one random quote per
 * author, where each drawer entry shows that author's quotes. Row buttons are found by their text
 * inside a laid-out row and then clicked. This covers sharing, copying, adding a favourite with
 * its duplicate check, and deleting it from the favourites list, which FavouritesDatabase keeps
 * across an activity restart. Other tests cover an empty favourites list, sharing the app, and the
 * back key. Back first closes the drawer, then shows a rating dialog, and after the rating lets
 * the activity finish.
 */
package com.dordalor.quotes;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuotesBookTest {

	/**
	 * setup runs create, start and resume, so each test starts on a resumed activity. The
	 * favourites test later takes it down through pause, stop and destroy.
	 */
	private final ActivityController<QuotesBook> controller = Robolectric.buildActivity(QuotesBook.class).setup();
	private final QuotesBook activity = controller.get();

	private ListView list() {
		return activity.findViewById(R.id.list);
	}

	private DrawerLayout drawer() {
		return activity.findViewById(R.id.drawer_layout);
	}

	/* Lets the drawer's slide finish: nothing here draws frames, which would drive it */
	private void settleDrawer() {
		// idleFor moves the looper clock past the slide. computeScroll then moves the drawer to
		// where its scroller has reached, and idle runs whatever that posts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		drawer().computeScroll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/* Clicks the button with this word in the list's row at position */
	private void clickRowButton(int position, String word) {
		clickRowButton(list(), position, word);
	}

	private static void clickRowButton(ListView list, int position, String word) {
		// Measures and lays out the list so its rows exist as child views; without this,
		// getChildAt returns null.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		ArrayList<View> found = new ArrayList<>();
		// getChildAt counts from the first visible row, hence the subtraction.
		// FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, ignoring case.
		list.getChildAt(position - list.getFirstVisiblePosition()).findViewsWithText(found, word,
				View.FIND_VIEWS_WITH_TEXT);
		// Requiring exactly one match stops a quote that contains the word, or a second button,
		// from being clicked by mistake.
		assertEquals(1, found.size());
		found.get(0).performClick();
	}

	private Intent sharedIntent(String chooserTitle) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// Every share goes through a chooser wrapping an ACTION_SEND intent, and the caller reads
		// the text from that inner intent.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(chooserTitle, chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void startShowsOneRandomQuotePerAuthorWithTheDrawerOpen() {
		assertEquals("Quotes Book", activity.getSupportActionBar().getTitle());
		assertEquals("Random Quotes", activity.getSupportActionBar().getSubtitle());
		assertTrue(drawer().isDrawerOpen(GravityCompat.START));
		ListView list = list();
		// Expects 40 rows, and the 40 distinct attribution suffixes below prove each row comes
		// from a different author.
		assertEquals(40, list.getCount());
		Set<String> authors = new HashSet<>();
		for (int i = 0; i < list.getCount(); i++) {
			String row = (String) list.getItemAtPosition(i);
			// (?s) lets the dot match newlines, so a quote may span lines. Each row must still end
			// with a blank line, " - " and a capitalised name with no newline.
			assertTrue(row, row.matches("(?s).+\n\n - [A-Z][^\n]+"));
			authors.add(row.substring(row.lastIndexOf("\n\n - ")));
		}
		assertEquals(40, authors.size());
	}

	@Test
	public void everyDrawerAuthorShowsTheirQuotesAndClosesTheDrawer() {
		NavigationView nav = activity.findViewById(R.id.nav_view);
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		int authors = 0;
		for (int i = 0; i < nav.getMenu().size(); i++) {
			MenuItem item = nav.getMenu().getItem(i);
			// Favourites is the drawer's only item that is not an author, so it is skipped and not
			// counted.
			if (item.getItemId() == R.id.action_favourites) {
				continue;
			}
			// Opening without animation makes each selection start from an open drawer, so the
			// closed check below means the selection closed it.
			drawer().openDrawer(GravityCompat.START, false);
			// Clearing the logo first means the non-null check below proves this author's
			// selection set a logo.
			toolbar.setLogo(null);
			nav.getMenu().performIdentifierAction(item.getItemId(), 0);
			settleDrawer();

			String name = item.getTitle().toString();
			assertEquals(name, activity.getSupportActionBar().getTitle());
			assertNotNull(activity.getSupportActionBar().getSubtitle());
			assertNotNull(name, toolbar.getLogo());
			ListView list = list();
			assertTrue(name, list.getCount() > 0);
			for (int row = 0; row < list.getCount(); row++) {
				// Every quote row of the selected author must end with the drawer item's title as
				// its attribution.
				assertTrue(name, ((String) list.getItemAtPosition(row)).endsWith("\n\n - " + name));
			}
			assertFalse(name, drawer().isDrawerOpen(GravityCompat.START));
			authors++;
		}
		// The drawer holds 59 author items besides favourites.
		assertEquals(59, authors);
	}

	@Test
	public void rowButtonsShareAndCopyTheRowText() {
		String row = (String) list().getItemAtPosition(0);

		clickRowButton(0, "Share");
		assertEquals(row, sharedIntent("Share via").getStringExtra(Intent.EXTRA_TEXT));

		clickRowButton(0, "Copy");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(row, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Quote copied. Paste it anywhere!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void favouritesAreAddedOnceListedAfterARestartAndDeleted() {
		String row = (String) list().getItemAtPosition(0);
		clickRowButton(0, "Favourite");
		assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
		// A second click on the same row must be refused rather than stored again.
		clickRowButton(0, "Favourite");
		assertEquals("Already present in favourites!!", ShadowToast.getTextOfLatestToast());

		// Destroying the first activity means the favourite can only come back from the database
		// in the restarted one.
		controller.pause().stop().destroy();
		QuotesBook restarted = Robolectric.buildActivity(QuotesBook.class).setup().get();
		// clickMenuItem returns true only when the activity handled the options item.
		assertTrue(shadowOf(restarted).clickMenuItem(R.id.action_favourites));
		assertEquals("Quotes Book", restarted.getSupportActionBar().getTitle());
		assertEquals("Favourites", restarted.getSupportActionBar().getSubtitle());
		ListView list = restarted.findViewById(R.id.list);
		assertEquals(1, list.getCount());
		assertEquals(row, list.getItemAtPosition(0));

		clickRowButton(list, 0, "Delete");
		assertEquals("Deleted from favourites", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) restarted.findViewById(R.id.list)).getCount());
	}

	@Test
	public void aQuoteInsideAStoredFavouriteCountsAsPresent() {
		String row = (String) list().getItemAtPosition(0);
		// The stored favourite contains the row only inside longer text, yet the click reports it
		// as present. The count of 1 shows that nothing new was added.
		activity.favouritesDb.addFavourite("Saved: " + row + " (kept)");
		clickRowButton(0, "Favourite");
		assertEquals("Already present in favourites!!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, activity.favouritesDb.getAllFavourites().getCount());
	}

	@Test
	public void drawerFavouritesWithNoneStoredOnlySaysSo() {
		NavigationView nav = activity.findViewById(R.id.nav_view);
		// The adapter is kept so the last check can show that an empty favourites choice leaves
		// the list untouched.
		Object before = list().getAdapter();
		nav.getMenu().performIdentifierAction(R.id.action_favourites, 0);
		assertEquals("Nothing found in favourites", ShadowToast.getTextOfLatestToast());
		assertEquals("Random Quotes", activity.getSupportActionBar().getSubtitle());
		assertEquals(before, list().getAdapter());

		// Once a favourite exists, the same drawer item switches the subtitle and shows the stored
		// text.
		activity.favouritesDb.addFavourite("A quote\n\n - Someone");
		nav.getMenu().performIdentifierAction(R.id.action_favourites, 0);
		assertEquals("Favourites", activity.getSupportActionBar().getSubtitle());
		assertEquals("A quote\n\n - Someone", list().getItemAtPosition(0));
	}

	@Test
	public void shareTheAppSendsTheStoreLink() {
		// The share-app item must offer a chooser whose text contains the app's store address.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share));
		assertTrue(sharedIntent("Share App Link").getStringExtra(Intent.EXTRA_TEXT)
				.contains("https://play.google.com/store/apps/details?id=com.dordalor.quotes"));
	}

	@Test
	public void backClosesTheDrawerThenAsksForARatingUntilRated() {
		// The drawer is open from the start, so the first back only closes it and shows no dialog.
		activity.onBackPressed();
		settleDrawer();
		assertFalse(drawer().isDrawerOpen(GravityCompat.START));
		assertNull(ShadowDialog.getLatestDialog());

		// With the drawer closed, back shows the rating dialog instead of finishing.
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.dordalor.quotes", store.getDataString());

		// After the rating choice, the next back finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
