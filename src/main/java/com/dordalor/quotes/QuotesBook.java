/*
 * Runs the single screen of a quotes reader. At launch it picks one random quote from each of 40
 * authors' string-array resources, shuffles them into the list, and opens a navigation drawer in
 * which each item loads one author's full array instead. Every list is shown through the
 * quotesList field, which both show methods re-fetch and give a new adapter before animating it.
 * The per-row handlers (share, copy, add favourite, delete favourite) read the tapped row back
 * from whichever adapter is current. Favourites live in FavouritesDatabase as cursor rows with a
 * NAME column, and the back key leads to a rating dialog until its rate button has been tapped
 * once.
 */
package com.dordalor.quotes;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import helper.FavouritesDatabase;
import helper.QuotesAdapter;

/**
 * Acts as its own drawer listener: onCreate registers this instance with the NavigationView, so
 * every drawer tap arrives in onNavigationItemSelected.
 */
public class QuotesBook extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Reassigned after every pick in loadRandomQuotes to that author's full array, so once that
	 * method returns it holds only the array of the last author sampled.
	 */
	private String[] lastQuotes;
	/**
	 * Holds the raw resource array of the author most recently chosen in the drawer, without the
	 * attribution line that showQuotesList adds for display.
	 */
	private String[] currentQuotes;
	/**
	 * Re-fetched from the layout by both show methods. The row handlers use it to map a tapped
	 * view back to its row, so they depend on a list having been shown already, which
	 * loadRandomQuotes does during onCreate.
	 */
	private ListView quotesList;
	/**
	 * Assigned at the end of onCreate, and every favourites read, add and delete goes through it,
	 * so no favourites path may run before onCreate has finished.
	 */
	FavouritesDatabase favouritesDb;

	/**
	 * One generator shared by all the per-author picks in loadRandomQuotes, so each launch can
	 * produce a different selection.
	 */
	private Random random = new Random();

	/* Used to implement animations for quotes list */
	private void applyListAnimation() {
		// Passing true makes the set share one interpolator across both child animations, so the
		// fade and the slide move in step for each row.
		AnimationSet set = new AnimationSet(true);
		// Fades each row from fully transparent to opaque over the same 100 ms that the slide
		// below uses.
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(100);
		set.addAnimation(animation);
		animation.setDetachWallpaper(false);
		set.setDetachWallpaper(false);
		// Moves each row from one full row height above its place (-1.0 of its own height on Y, X
		// unchanged) down to its resting position, so together with the fade the rows appear to
		// drop in.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);
		animation.setDetachWallpaper(false);
		set.setDetachWallpaper(false);
		// The delay 0.25 is a fraction of the 100 ms duration, so each row starts 25 ms after the
		// one before it: the fourth row starts at 75 ms and ends at 175 ms.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.25f);
		// Installed on the list after the new adapter has been set, so the effect plays as the
		// list lays out the rows of that adapter. Both show methods call this as their last step.
		quotesList.setLayoutAnimation(controller);
	}

	/* Loads the favourites from the database */
	private String[] loadFavourites() {
		// Reads every stored favourite and returns the rows as a plain array in the cursor's
		// order. An empty table yields a zero-length array, not null.
		Cursor data = favouritesDb.getAllFavourites();
		List<String> list = new ArrayList<String>();
		while (data.moveToNext()) {
			// Looks up the NAME column by name on each row. The column holds the full text that
			// click_Fav stored, which is also the key that deleteFavourite is given.
			list.add(data.getString(data.getColumnIndex("NAME")));
		}
		// Closed before the array is returned, so callers receive only strings and never have to
		// manage the cursor.
		data.close();
		return list.toArray(new String[list.size()]);
	}

	/* Picks one random quote per author, shuffles them and displays the list */
	private void loadRandomQuotes() {
		// Every block below has the same shape. It fetches the author's array, picks an index with
		// nextInt(length), which is uniform over 0..length-1 (a length of 12 gives 0 to 11), and
		// appends a blank line and a dash with the name. Each array needs at least one entry,
		// because nextInt(0) throws IllegalArgumentException, and that would abort onCreate.
		String first = getResources().getStringArray(R.array.abdul_Kalam)[random
				.nextInt(getResources().getStringArray(R.array.abdul_Kalam).length)]
				.concat("\n\n - APJ Abdul Kalam");
		// Overwritten by every following block, so only the assignment after the final pick
		// survives the method.
		lastQuotes = getResources().getStringArray(R.array.abdul_Kalam);

		String second = getResources().getStringArray(R.array.aristotle)[random
				.nextInt(getResources().getStringArray(R.array.aristotle).length)]
				.concat("\n\n - Aristotle");
		lastQuotes = getResources().getStringArray(R.array.aristotle);

		String third = getResources().getStringArray(R.array.alexander)[random
				.nextInt(getResources().getStringArray(R.array.alexander).length)]
				.concat("\n\n - Alexander the Great");
		lastQuotes = getResources().getStringArray(R.array.alexander);

		String fourth = getResources().getStringArray(R.array.alvin_Lee)[random
				.nextInt(getResources().getStringArray(R.array.alvin_Lee).length)]
				.concat("\n\n - Alvin Lee");
		lastQuotes = getResources().getStringArray(R.array.alvin_Lee);
		String fifth = getResources().getStringArray(R.array.abraham_Lincoln)[random
				.nextInt(getResources().getStringArray(R.array.abraham_Lincoln).length)]
				.concat("\n\n - Abraham Lincoln");
		lastQuotes = getResources().getStringArray(R.array.abraham_Lincoln);

		String sixth = getResources().getStringArray(R.array.albert_Einstein)[random
				.nextInt(getResources().getStringArray(R.array.albert_Einstein).length)]
				.concat("\n\n - Albert Einstein");
		lastQuotes = getResources().getStringArray(R.array.albert_Einstein);

		String seventh = getResources().getStringArray(R.array.abraham_h_maslow)[random
				.nextInt(getResources().getStringArray(R.array.abraham_h_maslow).length)]
				.concat("\n\n - Abraham H. Maslow");
		lastQuotes = getResources().getStringArray(R.array.abraham_h_maslow);

		String eighth = getResources().getStringArray(R.array.albert_camus)[random
				.nextInt(getResources().getStringArray(R.array.albert_camus).length)]
				.concat("\n\n - Albert Camus");
		lastQuotes = getResources().getStringArray(R.array.albert_camus);

		String ninth = getResources().getStringArray(R.array.benjamin_disraeli)[random
				.nextInt(getResources().getStringArray(R.array.benjamin_disraeli).length)]
				.concat("\n\n - Benjamin Disraeli");
		lastQuotes = getResources().getStringArray(R.array.benjamin_disraeli);

		String tenth = getResources().getStringArray(R.array.bruce_lee)[random
				.nextInt(getResources().getStringArray(R.array.bruce_lee).length)]
				.concat("\n\n - Bruce Lee");
		lastQuotes = getResources().getStringArray(R.array.bruce_lee);
		String eleventh = getResources().getStringArray(R.array.benjamin_Franklin)[random
				.nextInt(getResources().getStringArray(R.array.benjamin_Franklin).length)]
				.concat("\n\n - Benjamin Franklin");
		lastQuotes = getResources().getStringArray(R.array.benjamin_Franklin);

		String tweleveth = getResources().getStringArray(R.array.bill_Gates)[random
				.nextInt(getResources().getStringArray(R.array.bill_Gates).length)]
				.concat("\n\n - Bill Gates");
		lastQuotes = getResources().getStringArray(R.array.bill_Gates);

		String thirteenth = getResources().getStringArray(R.array.charlie_chaplin)[random
				.nextInt(getResources().getStringArray(R.array.charlie_chaplin).length)]
				.concat("\n\n - Charlie Chaplin");
		lastQuotes = getResources().getStringArray(R.array.charlie_chaplin);

		String fourteenth = getResources().getStringArray(R.array.mahatma_gandhi)[random
				.nextInt(getResources().getStringArray(R.array.mahatma_gandhi).length)]
				.concat("\n\n - Mahatma Gandhi");
		lastQuotes = getResources().getStringArray(R.array.mahatma_gandhi);

		String fifteenth = getResources().getStringArray(R.array.mother_Teresa)[random
				.nextInt(getResources().getStringArray(R.array.mother_Teresa).length)]
				.concat("\n\n - Mother Teresa");
		lastQuotes = getResources().getStringArray(R.array.mother_Teresa);
		String sixteenth = getResources().getStringArray(R.array.socrates)[random
				.nextInt(getResources().getStringArray(R.array.socrates).length)]
				.concat("\n\n - Socrates");
		lastQuotes = getResources().getStringArray(R.array.socrates);

		String seventeenth = getResources().getStringArray(R.array.steve_Jobs)[random
				.nextInt(getResources().getStringArray(R.array.steve_Jobs).length)]
				.concat("\n\n - Steve Jobs");
		lastQuotes = getResources().getStringArray(R.array.steve_Jobs);

		String eighteenth = getResources()
				.getStringArray(R.array.swami_vivekananda)[random
				.nextInt(getResources().getStringArray(R.array.swami_vivekananda).length)]
				.concat("\n\n - Swami Vivekananda");
		lastQuotes = getResources().getStringArray(R.array.swami_vivekananda);

		String nineteenth = getResources().getStringArray(R.array.warren_buffett)[random
				.nextInt(getResources().getStringArray(R.array.warren_buffett).length)]
				.concat("\n\n - Warren Buffett");
		lastQuotes = getResources().getStringArray(R.array.warren_buffett);

		String twentyth = getResources().getStringArray(R.array.winston_Churchill)[random
				.nextInt(getResources().getStringArray(R.array.winston_Churchill).length)]
				.concat("\n\n - Winston Churchill");
		lastQuotes = getResources().getStringArray(R.array.winston_Churchill);
		String twentyfirst = getResources().getStringArray(R.array.karl_marx)[random
				.nextInt(getResources().getStringArray(R.array.karl_marx).length)]
				.concat("\n\n - Karl Marx");
		lastQuotes = getResources().getStringArray(R.array.karl_marx);

		String twentysecond = getResources().getStringArray(R.array.nelson_mandela)[random
				.nextInt(getResources().getStringArray(R.array.nelson_mandela).length)]
				.concat("\n\n - Nelson Mandela");
		lastQuotes = getResources().getStringArray(R.array.nelson_mandela);

		String twentythird = getResources().getStringArray(R.array.plato)[random
				.nextInt(getResources().getStringArray(R.array.plato).length)]
				.concat("\n\n - Plato");
		lastQuotes = getResources().getStringArray(R.array.plato);
		String twentyfourth = getResources().getStringArray(R.array.barack_obama)[random
				.nextInt(getResources().getStringArray(R.array.barack_obama).length)]
				.concat("\n\n - Barack Obama");
		lastQuotes = getResources().getStringArray(R.array.barack_obama);

		String twentyfifth = getResources().getStringArray(R.array.douglas_adams)[random
				.nextInt(getResources().getStringArray(R.array.douglas_adams).length)]
				.concat("\n\n - Douglas Adams");
		lastQuotes = getResources().getStringArray(R.array.douglas_adams);

		String twentysixth = getResources().getStringArray(R.array.hellen_keller)[random
				.nextInt(getResources().getStringArray(R.array.hellen_keller).length)]
				.concat("\n\n - Hellen keller");
		lastQuotes = getResources().getStringArray(R.array.hellen_keller);

		String twentyseventh = getResources().getStringArray(R.array.john_f_kennedy)[random
				.nextInt(getResources().getStringArray(R.array.john_f_kennedy).length)]
				.concat("\n\n - John F kennedy");
		lastQuotes = getResources().getStringArray(R.array.john_f_kennedy);

		String twentyeigth = getResources().getStringArray(R.array.dr_seuss)[random
				.nextInt(getResources().getStringArray(R.array.dr_seuss).length)]
				.concat("\n\n - Dr.seuss");
		lastQuotes = getResources().getStringArray(R.array.dr_seuss);
		String twentynineth = getResources().getStringArray(
				R.array.michael_jordan)[random
				.nextInt(getResources().getStringArray(R.array.michael_jordan)
						.length)].concat("\n\n - Micheal Jordan");
		lastQuotes = getResources().getStringArray(R.array.michael_jordan);

		String thirtyth = getResources().getStringArray(
				R.array.neil_armstrong)[random
				.nextInt(getResources().getStringArray(R.array.neil_armstrong)
						.length)].concat("\n\n - Neil Armstrong");
		lastQuotes = getResources().getStringArray(R.array.neil_armstrong);

		String thirtyfirst = getResources().getStringArray(R.array.bhuddha)[random
				.nextInt(getResources().getStringArray(R.array.bhuddha).length)]
				.concat("\n\n - Bhuddha");
		lastQuotes = getResources().getStringArray(R.array.bhuddha);

		String thirtyseond = getResources().getStringArray(R.array.confucious)[random
				.nextInt(getResources().getStringArray(R.array.confucious).length)]
				.concat("\n\n - Confucious");
		lastQuotes = getResources().getStringArray(R.array.confucious);

		String thirtysthird = getResources()
				.getStringArray(R.array.mark_twain)[random
				.nextInt(getResources().getStringArray(R.array.mark_twain)
						.length)].concat("\n\n - Mark twain");
		lastQuotes = getResources().getStringArray(R.array.mark_twain);

		String thirtyfourth = getResources().getStringArray(R.array.dalai_lama)[random
				.nextInt(getResources().getStringArray(R.array.dalai_lama)
						.length)].concat("\n\n - Dalai lama");
		lastQuotes = getResources().getStringArray(R.array.dalai_lama);

		String thirtyfifth = getResources().getStringArray(
				R.array.robert_louis_stevenson)[random
				.nextInt(getResources().getStringArray(
						R.array.robert_louis_stevenson).length)]
				.concat("\n\n - Robert Louis Stevenson");
		lastQuotes = getResources()
				.getStringArray(R.array.robert_louis_stevenson);

		String thirtysixth = getResources().getStringArray(R.array.vince_lombardi)[random
				.nextInt(getResources().getStringArray(R.array.vince_lombardi)
						.length)].concat("\n\n - Vince Lombardi");
		lastQuotes = getResources().getStringArray(R.array.vince_lombardi);

		String thirtyseventh = getResources().getStringArray(R.array.seneca)[random
				.nextInt(getResources().getStringArray(R.array.seneca).length)]
				.concat("\n\n - Seneca");
		lastQuotes = getResources().getStringArray(R.array.seneca);

		String thirtyeighth = getResources().getStringArray(
				R.array.henry_ford)[random
				.nextInt(getResources().getStringArray(R.array.henry_ford)
						.length)].concat("\n\n - Henry Ford");
		lastQuotes = getResources().getStringArray(R.array.henry_ford);

		String thirtyninth = getResources().getStringArray(
				R.array.walt_disney)[random
				.nextInt(getResources().getStringArray(R.array.walt_disney)
						.length)].concat("\n\n - Walt Disney");
		lastQuotes = getResources().getStringArray(R.array.walt_disney);

		String fourtieth = getResources().getStringArray(R.array.will_smith)[random
				.nextInt(getResources().getStringArray(R.array.will_smith)
						.length)].concat("\n\n - Will Smith");
		lastQuotes = getResources().getStringArray(R.array.will_smith);
		// Collects all 40 picks. The order written here (first, fifth, sixth, and later second,
		// third, fourth) has no effect, because the array is shuffled next. Authors that appear
		// only in the drawer branches are never part of this random list.
		String random_quotes[] = { first, fifth, sixth, eleventh, tweleveth,
				thirteenth, fourteenth, fifteenth, sixteenth, seventeenth,
				eighteenth, nineteenth, twentyth, twentyfirst, twentysecond,
				twentythird, twentyfourth, twentyfifth, twentysixth,
				twentyseventh, twentyeigth, twentynineth, thirtyth,
				thirtyfirst, thirtyseond, thirtysthird, thirtyfourth,
				thirtyfifth, thirtysixth, thirtyseventh, thirtyeighth,
				thirtyninth, fourtieth, second, third, fourth, seventh,
				eighth, ninth, tenth };

		// Arrays.asList returns a fixed-size view backed by random_quotes, so shuffling the view
		// reorders the array itself and the temporary list can be discarded.
		Collections.shuffle(Arrays.asList(random_quotes));
		// Change the booksidebar picture displayed at the top left corner of
		// app
		getSupportActionBar().setIcon(R.mipmap.ic_launcher);
		// The title contains "Quotes Book", so showQuotesList copies each entry unchanged and does
		// not add a second attribution to text that already ends with one.
		showQuotesList("Quotes Book", "Random Quotes", random_quotes);
	}

	/* Deletes the selected quote from the favourites database */
	public void Fav_delete(View v) {
		// Public and takes a View so it can serve as the click handler of a control inside a
		// favourites row. getPositionForView maps that child view to the position of the row that
		// holds it.
		final int index = quotesList.getPositionForView(v);

		Object item = quotesList.getItemAtPosition(index);
		// The row's text is exactly the string stored in the database, so it is used directly as
		// the key for deletion.
		String result = item.toString();

		// deleteFavourite reports success as a boolean. The list is rebuilt only on success; on
		// failure just a toast appears and the rows stay as they were.
		if (favouritesDb.deleteFavourite(result)) {
			Toast.makeText(this, "Deleted from favourites", Toast.LENGTH_SHORT)
					.show();
			// Fetches the favourites from the database to update the favourites
			// when a quote is deleted
			String[] favouriteQuotes = loadFavourites();
			getSupportActionBar().setIcon(R.mipmap.ic_launcher);
			// Shows the reloaded rows with the subtitle "Favourite Quotes", unlike the menu path,
			// which uses "Favourites". If the last favourite was deleted, the list is simply shown
			// empty, with no "nothing found" toast.
			showFavouritesList("Quotes Book", "Favourite Quotes", favouriteQuotes);
		} else {
			Toast.makeText(this, "Not deleted from favourites",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Displays stored favourites one per row, unchanged, through an ArrayAdapter that places each
	 * string in the textView of favourites_list_item. No attribution is appended, because each
	 * stored string is already the full row text that was saved.
	 */
	private void showFavouritesList(String author, String author_desc,
			String[] quotes) {
		quotesList = findViewById(R.id.list);
		// Sets the favourites icon itself, which replaces any icon the caller set just before this
		// call.
		getSupportActionBar().setIcon(R.drawable.fav_yellow);

		// Change text
		getSupportActionBar().setTitle(author);

		getSupportActionBar().setSubtitle(author_desc);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.favourites_list_item, R.id.textView, quotes);
		quotesList.setAdapter(adapter);
		applyListAnimation();
	}

	/* Displays the list of quotes with author */
	private void showQuotesList(String author, String author_desc,
			String[] quotes) {
		// Sets the title and subtitle, then builds a parallel display array in which each quote
		// gets "\n\n - " plus the author. For example, quote Q with author N becomes "Q\n\n - N".
		// The result goes to QuotesAdapter, and the list is animated.
		quotesList = findViewById(R.id.list);
		getSupportActionBar().setTitle(author);

		getSupportActionBar().setSubtitle(author_desc);
		// A new array of the same length, so the resource array passed in is never modified. An
		// empty input simply gives an empty list.
		String[] quotes_with_author = new String[quotes.length];
		// Any title containing "Quotes Book" marks a list whose entries are already attributed, so
		// the author is blanked and the loop copies entries as they are. Only the local parameter
		// changes, and the title was already set from it above.
		if (author.contains("Quotes Book")) {
			author = "";
		}
		for (int i = 0; i < quotes_with_author.length; i++) {
			String current = quotes[i];
			if (author.equals("")) {
				quotes_with_author[i] = current;
			} else {
				quotes_with_author[i] = current + "\n\n - " + author;
			}
		}
		// The row handlers later read rows through quotesList.getItemAtPosition, which asks this
		// adapter, so whatever this adapter returns per row is what gets shared, copied or saved.
		QuotesAdapter adapter = new QuotesAdapter(this,
				quotes_with_author);
		quotesList.setAdapter(adapter);
		applyListAnimation();
	}

	/* Creates a message box on the exit of the app */
	public void showRateDialog() {
		// The "quotesfile" preferences hold a single flag, rateappchk. Any value other than
		// "clicked", including the missing-key default "", shows the dialog; "clicked" finishes
		// the activity at once.
		SharedPreferences pref = getSharedPreferences("quotesfile",
				MODE_PRIVATE);

		if (!pref.getString("rateappchk", "").equals("clicked")) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this);

			builder.setIcon(android.R.drawable.star_big_on);

			builder.setMessage("Please Rate and Review to improve our Quotes Book app");

			builder.setTitle("Rate and Review");

			builder.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences pref = getSharedPreferences(
							"quotesfile", MODE_PRIVATE);

					// Records the tap before leaving for the store. commit writes synchronously,
					// so the flag is stored even if the user never returns, and from then on back
					// finishes without the dialog.
					SharedPreferences.Editor editor = pref.edit();
					editor.putString("rateappchk", "clicked");
					editor.commit();
					// Intent "Rate Now" to app page in MarketPlace
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=com.dordalor.quotes"));
					// A market URI needs an installed app that can handle it. Without one,
					// startActivity throws ActivityNotFoundException, which is caught here and
					// shown as a toast.
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(QuotesBook.this, "No app store found", Toast.LENGTH_LONG).show();
					}
				}
			});

			// Opens a web page with ACTION_VIEW. This button does not set the rate flag, so the
			// dialog appears again on the next back press.
			builder.setNeutralButton("More Apps", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					// Intent "More Apps" to More Apps page in MarketPlace
					Intent intent = new Intent(
							android.content.Intent.ACTION_VIEW, Uri
									.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en"));
					startActivity(intent);

				}
			});

			builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Ends the whole process through System.exit rather than finish, so this
					// activity gets no further lifecycle callbacks such as onDestroy.
					System.exit(0);
				}
			});

			// Dismissing the dialog any other way, for example with back, leaves the activity
			// running on the current list.
			builder.show();

		} else {
			// Once the user has tapped rate, back closes the activity like a normal back press.
			finish();
		}
	}

	/* Shares the selected quote */
	public void click(View v) {
		// Shares the tapped row's text as plain text through the system chooser titled "Share
		// via". The text is whatever the current adapter returns for that row.
		final int index = quotesList.getPositionForView(v);

		Object item = quotesList.getItemAtPosition(index);
		String to_send = item.toString();

		Intent myIntent = new Intent();
		myIntent.setAction(Intent.ACTION_SEND);
		myIntent.putExtra(Intent.EXTRA_TEXT, to_send);
		myIntent.setType("text/plain");
		startActivity(Intent.createChooser(myIntent, "Share via"));
	}

	/* Add quotes to favourites list */
	public void click_Fav(View v) {
		// Saves the tapped row's text as a favourite only if no stored favourite already matches
		// it. The whole table is reloaded through loadFavourites on each tap for this check.
		final int index = quotesList.getPositionForView(v);

		Object item = quotesList.getItemAtPosition(index);
		String to_send = item.toString();
		// Get values from database
		String[] favouriteQuotes = loadFavourites();
		boolean present = false;

		// Compare with the values in database
		for (int i = 0; i < favouriteQuotes.length; i++) {
			// The match uses contains, not equals, so a stored entry that merely includes the row
			// text as a substring also counts. For example, stored "AB" makes "B" count as
			// present.
			if (favouriteQuotes[i].contains(to_send)) {
				Toast.makeText(this, "Already present in favourites!!",
						Toast.LENGTH_SHORT).show();
				present = true;
			}
		}
		if (!present) {

			// Reached only when nothing matched. addFavourite reports success as a boolean, and
			// each outcome gets its own toast.
			if (favouritesDb.addFavourite(to_send)) {
				Toast.makeText(this, "Added to favourites", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(this, "Not added to favourites",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/* Used to copy a quote selected to clipboard */
	public void copy_item(View v) {

		// Puts the tapped row's text on the system clipboard as plain text labelled "Copied Text",
		// replacing the current clip, then confirms with a toast.
		final int index = quotesList.getPositionForView(v);
		Object item = quotesList.getItemAtPosition(index);
		String to_copy = item.toString();
		ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("Copied Text", to_copy);
		manager.setPrimaryClip(clip);
		Toast.makeText(this, "Quote copied. Paste it anywhere!",
				Toast.LENGTH_SHORT).show();

	}

	/* Navigation drawer behavior */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Each author branch follows one pattern: load the array into currentQuotes, set the
		// author's drawable as the action-bar icon, then call showQuotesList with a display name
		// and subtitle. The icon must be set here because showQuotesList never sets one. A new
		// author needs a menu id, an array, a drawable and a branch.
		int id = item.getItemId();

		if (id == R.id.nav_kalam) {
			currentQuotes = getResources().getStringArray(R.array.abdul_Kalam);
			getSupportActionBar().setIcon(R.drawable.abdul_kalam);
			showQuotesList("APJ Abdul Kalam", "Former President of India",
					currentQuotes);
		} else if (id == R.id.nav_Aristotle) {
			currentQuotes = getResources().getStringArray(R.array.aristotle);
			getSupportActionBar().setIcon(R.drawable.aristotle);
			showQuotesList("Aristotle", "Philosopher", currentQuotes);

		} else if (id == R.id.nav_Alexander) {
			currentQuotes = getResources().getStringArray(R.array.alexander);
			getSupportActionBar().setIcon(R.drawable.alexandar);
			showQuotesList("Alexander the Great", "King", currentQuotes);
		} else if (id == R.id.nav_Alvin_Lee) {
			currentQuotes = getResources().getStringArray(R.array.alvin_Lee);
			getSupportActionBar().setIcon(R.drawable.alvin_lee);
			showQuotesList("Alvin Lee", "Musician, Songwriter", currentQuotes);
		} else if (id == R.id.abraham_h_maslow) {
			currentQuotes = getResources().getStringArray(
					R.array.abraham_h_maslow);
			getSupportActionBar().setIcon(R.drawable.abraham_h_maslow);
			showQuotesList("Abraham H. Maslow", "American Psychologist",
					currentQuotes);
		} else if (id == R.id.albert_camus) {
			currentQuotes = getResources().getStringArray(R.array.albert_camus);
			getSupportActionBar().setIcon(R.drawable.albert_camus);
			showQuotesList("Albert Camus", "Philosopher", currentQuotes);
		} else if (id == R.id.alfred_hitchcock) {
			currentQuotes = getResources().getStringArray(
					R.array.alfred_hitchcock);
			getSupportActionBar().setIcon(R.drawable.alfred_hitchcock);
			showQuotesList("Alfred Hitchcock", "Film director", currentQuotes);
		} else if (id == R.id.alice_longworth) {
			currentQuotes = getResources().getStringArray(
					R.array.alice_longworth);
			getSupportActionBar().setIcon(R.drawable.alice_longworth);
			showQuotesList("Alice Longworth", "American writer", currentQuotes);
		} else if (id == R.id.anais_nin) {
			currentQuotes = getResources().getStringArray(R.array.anais_nin);
			getSupportActionBar().setIcon(R.drawable.anais_nin);
			showQuotesList("Anais Nin", "Essayist", currentQuotes);
		} else if (id == R.id.anne_frank) {
			currentQuotes = getResources().getStringArray(R.array.anne_frank);
			getSupportActionBar().setIcon(R.drawable.anne_frank);
			showQuotesList("Anne Frank", "German-born diarist", currentQuotes);
		} else if (id == R.id.benjamin_disraeli) {
			currentQuotes = getResources().getStringArray(
					R.array.benjamin_disraeli);
			getSupportActionBar().setIcon(R.drawable.benjamin_disraeli);
			showQuotesList("Benjamin Disraeli", "Former British Prime Minister",
					currentQuotes);
		} else if (id == R.id.bruce_lee) {
			currentQuotes = getResources().getStringArray(R.array.bruce_lee);
			getSupportActionBar().setIcon(R.drawable.bruce_lee);
			showQuotesList("Bruce Lee", "Actor", currentQuotes);
		} else if (id == R.id.bob_dylan) {
			currentQuotes = getResources().getStringArray(R.array.bob_dylan);
			getSupportActionBar().setIcon(R.drawable.bob_dylan);
			showQuotesList("Bob Dylan", "Musician, songwriter, producer, poet",
					currentQuotes);
		} else if (id == R.id.bob_marley) {
			currentQuotes = getResources().getStringArray(R.array.bob_marley);
			getSupportActionBar().setIcon(R.drawable.bob_marley);
			showQuotesList("Bob Marley", "Musician, songwriter", currentQuotes);
		} else if (id == R.id.bono) {
			currentQuotes = getResources().getStringArray(R.array.bono);
			getSupportActionBar().setIcon(R.drawable.bono);
			showQuotesList("Bono", "Musician, activist, philanthropist",
					currentQuotes);
		} else if (id == R.id.brian_clough) {
			currentQuotes = getResources().getStringArray(R.array.brian_clough);
			getSupportActionBar().setIcon(R.drawable.brian_clough);
			showQuotesList("Brian Clough", "Footballer", currentQuotes);
		} else if (id == R.id.nav_lincon) {
			currentQuotes = getResources().getStringArray(
					R.array.abraham_Lincoln);
			getSupportActionBar().setIcon(R.drawable.abraham_licoln);
			showQuotesList("Abraham Lincoln", "16th U.S. President",
					currentQuotes);
		} else if (id == R.id.nav_einstein) {
			currentQuotes = getResources().getStringArray(
					R.array.albert_Einstein);
			getSupportActionBar().setIcon(R.drawable.albert_einstein);
			showQuotesList("Albert Einstein", "Theoretical Physicist",
					currentQuotes);
		} else if (id == R.id.nav_franklin) {
			currentQuotes = getResources().getStringArray(
					R.array.benjamin_Franklin);
			getSupportActionBar().setIcon(R.drawable.benjamin_franklin);
			showQuotesList("Benjamin Franklin",
					"Founding Father of the United States", currentQuotes);
		} else if (id == R.id.nav_billgates) {
			currentQuotes = getResources().getStringArray(R.array.bill_Gates);
			getSupportActionBar().setIcon(R.drawable.bill_gates);
			showQuotesList("Bill Gates", "Business magnate", currentQuotes);
		} else if (id == R.id.nav_charlie_chaplin) {
			currentQuotes = getResources().getStringArray(R.array.charlie_chaplin);
			getSupportActionBar().setIcon(R.drawable.charlie_chaplin);
			showQuotesList("Charlie Chaplin", "Comic actor", currentQuotes);
		} else if (id == R.id.nav_c_s_lewis) {
			currentQuotes = getResources().getStringArray(R.array.c_s_lewis);
			getSupportActionBar().setIcon(R.drawable.c_s_lewis);
			showQuotesList("C. S. Lewis", "Novelist", currentQuotes);
		} else if (id == R.id.nav_calvin_coolidge) {
			currentQuotes = getResources().getStringArray(R.array.calvin_coolidge);
			getSupportActionBar().setIcon(R.drawable.calvin_coolidge);
			showQuotesList("Calvin Coolidge", "Soldier", currentQuotes);
		} else if (id == R.id.nav_carl_jung) {
			currentQuotes = getResources().getStringArray(R.array.carl_jung);
			getSupportActionBar().setIcon(R.drawable.carl_jung);
			showQuotesList("Carl Jung", "Swiss psychiatrist", currentQuotes);
		} else if (id == R.id.nav_carl_sagan) {
			currentQuotes = getResources().getStringArray(R.array.carl_sagan);
			getSupportActionBar().setIcon(R.drawable.carl_sagan);
			showQuotesList("Carl Sagan", "American astronomer", currentQuotes);
		} else if (id == R.id.nav_chanakya) {
			currentQuotes = getResources().getStringArray(R.array.chanakya);
			getSupportActionBar().setIcon(R.drawable.chanakya);
			showQuotesList("Chanakya", "Indian teacher", currentQuotes);
		} else if (id == R.id.nav_mahatma_gandhi) {
			currentQuotes= getResources().getStringArray(R.array.mahatma_gandhi);
			getSupportActionBar().setIcon(R.drawable.mahatma_gandhi);
			showQuotesList("Mahatma Gandhi", "Civil rights leader",currentQuotes);
		} else if (id == R.id.nav_mother_therasa) {
			currentQuotes = getResources().getStringArray(R.array.mother_Teresa);
			getSupportActionBar().setIcon(R.drawable.mother_therasa);
			showQuotesList("Mother Teresa", "Nun", currentQuotes);
		} else if (id == R.id.nav_socrates) {
			currentQuotes = getResources().getStringArray(R.array.socrates);
			getSupportActionBar().setIcon(R.drawable.scocrates);
			showQuotesList("Socrates", "Philosopher", currentQuotes);
		} else if (id == R.id.nav_steve_jobs) {
			currentQuotes = getResources().getStringArray(R.array.steve_Jobs);
			getSupportActionBar().setIcon(R.drawable.steve_jobs);
			showQuotesList("Steve Jobs", "Entrepreneur", currentQuotes);
		} else if (id == R.id.nav_swami_vivekananda) {
			currentQuotes = getResources().getStringArray(R.array.swami_vivekananda);
			getSupportActionBar().setIcon(R.drawable.vivekananda);
			showQuotesList("Swami Vivekananda", "Monk", currentQuotes);
		} else if (id == R.id.nav_warren_buffett) {
			currentQuotes = getResources().getStringArray(R.array.warren_buffett);
			getSupportActionBar().setIcon(R.drawable.warren_buffett);
			showQuotesList("Warren Buffett", "Businessman", currentQuotes);
		} else if (id == R.id.nav_winston_churchill) {
			currentQuotes = getResources().getStringArray(R.array.winston_Churchill);
			getSupportActionBar().setIcon(R.drawable.winston_churchill);
			showQuotesList("Winston Churchill", "Businessman",currentQuotes);
		} else if (id == R.id.nav_karlmarx) {
			currentQuotes = getResources().getStringArray(R.array.karl_marx);
			getSupportActionBar().setIcon(R.drawable.karl_marx);
			showQuotesList("Karl Marx", "Philosopher",currentQuotes);
		} else if (id == R.id.nav_nelson_mandela) {
			currentQuotes = getResources().getStringArray(R.array.nelson_mandela);
			getSupportActionBar().setIcon(R.drawable.nelson_mandela);
			showQuotesList("Nelson Mandela", "Former President of South Africa",
					currentQuotes);
		} else if (id == R.id.nav_plato) {
			currentQuotes = getResources().getStringArray(R.array.plato);
			getSupportActionBar().setIcon(R.drawable.plato);
			showQuotesList("Plato", "Philosopher", currentQuotes);
		} else if (id == R.id.nav_Barack_obama) {
			currentQuotes = getResources().getStringArray(R.array.barack_obama);
			getSupportActionBar().setIcon(R.drawable.barack_obama);
			showQuotesList("Barack Obama", "44th U.S. President", currentQuotes);
		} else if (id == R.id.nav_douglas_adams) {
			currentQuotes = getResources().getStringArray(R.array.douglas_adams);
			getSupportActionBar().setIcon(R.drawable.douglas_adams);
			showQuotesList("Douglas Adams", "Author", currentQuotes);
		} else if (id == R.id.nav_hellen_keller) {
			currentQuotes = getResources().getStringArray(R.array.hellen_keller);
			getSupportActionBar().setIcon(R.drawable.hellen_keller);
			showQuotesList("Hellen keller", "Author", currentQuotes);
		} else if (id == R.id.nav_johnfkennedy) {
			currentQuotes = getResources().getStringArray(R.array.john_f_kennedy);
			getSupportActionBar().setIcon(R.drawable.johnfkennedy);
			showQuotesList("John F kennedy", "35th U.S. President",
					currentQuotes);
		} else if (id == R.id.nav_drseuss) {
			currentQuotes = getResources().getStringArray(R.array.dr_seuss);
			getSupportActionBar().setIcon(R.drawable.drseuss);
			showQuotesList("Dr.seuss", "An American writer", currentQuotes);
		} else if (id == R.id.nav_micheal_jordan) {
			currentQuotes = getResources().getStringArray(R.array.michael_jordan);
			getSupportActionBar().setIcon(R.drawable.micheal_jordan);
			showQuotesList("Micheal Jordan", "Basketball player",
					currentQuotes);
		}else if (id == R.id.nav_neil_armstrong) {
			currentQuotes = getResources().getStringArray(R.array.neil_armstrong);
			getSupportActionBar().setIcon(R.drawable.neil_armstrong);
			showQuotesList("Neil Armstrong", "American astronaut",currentQuotes);
		}else if (id == R.id.nav_Gautama_buddha) {
			currentQuotes = getResources().getStringArray(R.array.bhuddha);
			getSupportActionBar().setIcon(R.drawable.buddha);
			showQuotesList("Gautama Buddha", "Ascetic and Sage", currentQuotes);
		}else if (id == R.id.nav_Confucious) {
			currentQuotes = getResources().getStringArray(R.array.confucious);
			getSupportActionBar().setIcon(R.drawable.confucious);
			showQuotesList("Confucious", "Chinese teacher", currentQuotes);
		}else if (id == R.id.nav_Mark_Twain) {
			currentQuotes = getResources().getStringArray(R.array.mark_twain);
			getSupportActionBar().setIcon(R.drawable.mark_twain);
			showQuotesList("Mark Twain", "American writer", currentQuotes);
		}else if (id == R.id.nav_Dalai_Lama) {
			currentQuotes = getResources().getStringArray(R.array.dalai_lama);
			getSupportActionBar().setIcon(R.drawable.dalia_lama);
			showQuotesList("Dalai Lama", "Spiritual leader", currentQuotes);
		}else if (id == R.id.nav_Robert_Louis_Stevenson) {
			currentQuotes = getResources().getStringArray(R.array.robert_louis_stevenson);
			getSupportActionBar().setIcon(R.drawable.robert_louis_stevenson);
			showQuotesList("Robert Louis Stevenson","Scottish novelist",currentQuotes);
		}else if (id == R.id.nav_Vince_Lombardi) {
			currentQuotes = getResources().getStringArray(R.array.vince_lombardi);
			getSupportActionBar().setIcon(R.drawable.vinci_lombardi);
			showQuotesList("Vince Lombardi", "American football player", currentQuotes);
		}else if (id == R.id.nav_Seneca) {
			currentQuotes = getResources().getStringArray(R.array.seneca);
			getSupportActionBar().setIcon(R.drawable.seneca);
			showQuotesList("Seneca", "Roman philosopher", currentQuotes);
		}else if (id == R.id.nav_Henry_Ford) {
			currentQuotes = getResources().getStringArray(R.array.henry_ford);
			getSupportActionBar().setIcon(R.drawable.henry_ford);
			showQuotesList("Henry Ford", "American industrialist", currentQuotes);
		}else if (id == R.id.nav_Walt_Disney) {
			currentQuotes = getResources().getStringArray(R.array.walt_disney);
			getSupportActionBar().setIcon(R.drawable.walt_disney);
			showQuotesList("Walt Disney", "Entrepreneur", currentQuotes);
		}else if (id == R.id.nav_Will_Smith) {
			currentQuotes = getResources().getStringArray(R.array.will_smith);
			getSupportActionBar().setIcon(R.drawable.will_smith);
			showQuotesList("Will Smith", "American Actor", currentQuotes);
		}else if (id == R.id.nav_zig_ziglar) {
			currentQuotes = getResources().getStringArray(R.array.zig_ziglar);
			getSupportActionBar().setIcon(R.drawable.zig_ziglar);
			showQuotesList("Zig Ziglar", "American Author", currentQuotes);
		}else if (id == R.id.nav_zinedine_zidane) {
			currentQuotes = getResources().getStringArray(R.array.zinedine_zidane);
			getSupportActionBar().setIcon(R.drawable.zinedine_zidane);
			showQuotesList("Zinedine Zidane", "Football coach", currentQuotes);
		}else if (id == R.id.nav_wislawa_szymborska) {
			currentQuotes = getResources().getStringArray(R.array.wislawa_szymborska);
			getSupportActionBar().setIcon(R.drawable.wislawa_szymborska);
			showQuotesList("Wislawa Szymborska", "Polish poet", currentQuotes);
		}else if (id == R.id.nav_woodrow_wilson) {
			currentQuotes = getResources().getStringArray(R.array.woodrow_wilson);
			getSupportActionBar().setIcon(R.drawable.woodrow_wilson);
			showQuotesList("Woodrow Wilson", "28th U.S. President", currentQuotes);
		}else if (id == R.id.nav_woody_allen) {
			currentQuotes = getResources().getStringArray(R.array.woody_allen);
			getSupportActionBar().setIcon(R.drawable.woody_allen);
			showQuotesList("Woody Allen", "American director", currentQuotes);
		}else if (id == R.id.nav_yogi_berra) {
			currentQuotes = getResources().getStringArray(R.array.yogi_berra);
			getSupportActionBar().setIcon(R.drawable.yogi_berra);
			showQuotesList("Yogi Berra", "Baseball catcher", currentQuotes);
		}
		else if (id == R.id.action_favourites) {
			// Uses the same item id and logic as the favourites branch of onOptionsItemSelected,
			// so favourites open the same way from either place. On an empty table only a toast
			// shows, and the current list stays on screen.
			Cursor data = favouritesDb.getAllFavourites();
			if (data.getCount() == 0) {
				// show message
				Toast.makeText(this, "Nothing found in favourites",
						Toast.LENGTH_LONG).show();
			} else {
				List<String> list = new ArrayList<String>();
				while (data.moveToNext()) {
					list.add(data.getString(data.getColumnIndex("NAME")));
				}
				String[] allFavourites = list.toArray(new String[list.size()]);
				getSupportActionBar().setIcon(R.mipmap.ic_launcher);
				showFavouritesList("Quotes Book", "Favourites",
						 allFavourites);
			}
			// Placed after both branches, so the cursor is closed in the empty case too.
			data.close();
		}

		// Runs for every selection, including ids that no branch matches, so the drawer always
		// closes. Returning true marks the item as handled and selected.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	/* Body GUI behavior when the back button is pressed */
	@Override
	public void onBackPressed() {
		// With the drawer open, back only closes it. Otherwise showRateDialog decides between
		// showing the dialog and finishing the activity.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			showRateDialog();
		}
	}

	/* Attaches the sidenavbar to the app */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window flag below is set before setContentView, so the layout is inflated into a
		// window that is already full screen.
		super.onCreate(savedInstanceState);
		// Auto full-screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		Toolbar toolbar = findViewById(R.id.toolbar);

		// Must come before loadRandomQuotes, which calls getSupportActionBar to set the icon,
		// title and subtitle, so those calls apply to this toolbar.
		setSupportActionBar(toolbar);

		// Fills the list at launch. This also assigns quotesList, which every row handler depends
		// on.
		loadRandomQuotes();

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// Connects the drawer to the toolbar's navigation button. syncState then makes the
		// indicator match the drawer's current open or closed state.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
				drawer, toolbar, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		toggle.syncState();
		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		// A null tint list keeps the drawer's author icons in their own colours instead of the
		// default single tint.
		navigationView.setItemIconTintList(null);
		// Opens the drawer at launch so the author list shows over the random quotes. The database
		// is created after this, still within onCreate, before any row handler or favourites item
		// can run.
		drawer.openDrawer(Gravity.START);

		// Setup favourites database

		favouritesDb = new FavouritesDatabase(this);

	}

	/* Creates the options menu on top of sidenavbar */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.quotes2sms, menu);
		// Returning true makes the inflated menu visible in the action bar.
		return true;
	}

	@Override
	protected void onDestroy() {
		// Only forwards to the superclass; nothing owned by this activity is released here.
		super.onDestroy();
	}

	/* Controls the menu options on the top menubar */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handles two item ids, share and favourites. Any other id goes to the superclass.
		int id = item.getItemId();

		// Handles the share feature

		if (id == R.id.action_share) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			// Shares a fixed recommendation text containing the app's store link, with "Quotes
			// Book" as the subject, through a chooser titled "Share App Link".
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Quotes Book");
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"\nLet me recommend you this application\n\n"
									+ "https://play.google.com/store/apps/details?id=com.dordalor.quotes"
									+ " \n\n");
			startActivity(Intent.createChooser(sendIntent, "Share App Link"));
			return true;
		} else if (id == R.id.action_favourites) {

			// Shows favourites exactly as the drawer branch does: a toast on an empty table,
			// otherwise every NAME value in a favourites list. The cursor is closed after either
			// case.
			Cursor data = favouritesDb.getAllFavourites();
			if (data.getCount() == 0) {
				// show message
				Toast.makeText(this, "Nothing found in favourites",
						Toast.LENGTH_LONG).show();
			} else {
				List<String> list = new ArrayList<String>();
				while (data.moveToNext()) {
					list.add(data.getString(data.getColumnIndex("NAME")));
				}
				String[] allFavourites = list.toArray(new String[list.size()]);
				getSupportActionBar().setIcon(R.mipmap.ic_launcher);
				showFavouritesList("Quotes Book", "Favourites",
						 allFavourites);
			}
			data.close();
			return true;
		}

		// Ids not handled above, including the drawer toggle, go to the default handling, which
		// returns false for unknown ids.
		return super.onOptionsItemSelected(item);
	}

}
