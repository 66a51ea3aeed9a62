/*
 * Shows a list of 37 authors with short descriptions. Tapping an author swaps the list adapter to
 * that author's quotes, loaded from a string-array resource. Tapping a quote copies it, with the
 * author, to the clipboard and opens a share chooser with the quote plus a greeting based on the
 * time of day. The field indexlist records which screen is showing: 2 for the author list and 1
 * for a quote list. Back uses it either to return to the author list or, from the author list, to
 * offer a rating prompt and exit. list() rebuilds the whole author screen and is called from
 * onCreate, from Back and from the Home menu item.
 */
package com.dordalor.quotes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class Quotes2smsActivity extends ListActivity {

	private AdView mAdView;
	/**
	 * Scratch reference used by list(): each loop pass assigns a new RowData to it and then adds
	 * it to data.
	 */
	RowData rd;
	/**
	 * Cached by list() and used by CustomAdapter.getView to inflate rows, so list() must run
	 * before the adapter draws anything.
	 */
	private LayoutInflater mInflater;
	/**
	 * Backing collection for the author list; it is rebuilt from title and detail each time list()
	 * runs.
	 */
	private Vector<RowData> data;
	/**
	 * Name of the author whose quotes are showing; each itemN method sets it before calling
	 * list_all.
	 */
	public String author = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, which list() calls; requesting a window feature after
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Builds the author screen and sets indexlist to 2, so Back starts from the rating branch.
		list();
		

	}

	/**
	 * Screen state read by onBackPressed: 2 while the author list shows (set in list()) and 1
	 * while a quote list shows (set by each itemN); 0 only before onCreate runs list().
	 */
	public int indexlist = 0;
	/**
	 * Row titles; index i pairs with detail[i] and with the method item(i+1) that onListItemClick
	 * dispatches to, so all three must keep the same order and the same length of 37.
	 */
	final static String title[] = { "APJ Abdul Kalam", "Abraham Lincoln",
			"Adolf Hitler", "Albert Einstein", "Benjamin Franklin",
			"Bill Gates", "Charlie Chaplin", "Mahatma Gandhi",
			"Mother Teresa", "Socrates", "Steve Jobs", "Swami Vivekananda",
			"Warren Buffett", "Winston Churchill", "William Shakespere",
			"Karl Marx", "Nelson Mandela", "Plato", "Barack Obama",
			"Douglas Adams", "Hellen keller", "John F kennedy", "Dr.seuss",
			"Micheal Jordan", "Neil Armstrong", "Buddha", "Confucious",
			"Mark Twain", "Dalai Lama", "Robert Louis Stevenson",
			"Vince Lombardi", "Oscar Wilde", "Seneca", "Publilius Syrus",
			"Henry Ford", "Walt Disney", "Will Smith" };
	/**
	 * Row subtitles, one per title entry; list() reads detail[i] for every i below title.length,
	 * so a shorter array would throw ArrayIndexOutOfBoundsException.
	 */
	final static String detail[] = { "Scientist", "Political Leader",
			"Dictator", "Physicist", "Politician", "Businessman",
			"Comic Actor", "Political Leader", "Martyr", "Philosopher",
			"Businessman", "Monk", "Businessman", "Statesman", "Dramatist",
			"German Philosopher", "politician", "Greek philosopher",
			"President", "Dramatist", "American Author", "President",
			"An American writer", "Basketball Player", "American astronaut",
			"A sage", "Chinese Teacher", "American Author",
			"Spiritual Leader", "Scottish Novelist", "American football player",
			"Irish writer", "Roman philosopher", "Latin writer",
			"American industrialist", "An American animator", "American Actor" };

	/**
	 * Rebuilds the author screen from scratch: inflating the main layout creates a new ListView,
	 * which drops any listener list_all set and lets ListActivity route taps to onListItemClick
	 * again.
	 */
	void list() {

		// Marks the author screen so Back shows the rating prompt instead of returning here.
		indexlist = 2;
		setContentView(R.layout.main);
		TextView t = findViewById(R.id.tv);
		t.setBackgroundResource(R.drawable.bg1);
		t.setText("Quotes Book");
		// Starts a new ad load each time the screen is rebuilt, including on return from a quote
		// list.
		mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		// Sets the layout animation on the new ListView before its adapter is attached, so the
		// rows animate on their first layout.
		animationlist();
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data = new Vector<RowData>();
		// Row ids are the array index, so the row's list position equals i; for example, i = 3
		// gives RowData(3, title[3], detail[3]).
		for (int i = 0; i < title.length; i++) {
			try {
				rd = new RowData(i, title[i], detail[i]);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			data.add(rd);
		}
		// Because getView is overridden, the layout and title id passed here only reach
		// ArrayAdapter's own view code; rows are actually drawn by getView below.
		CustomAdapter adapter = new CustomAdapter(this, R.layout.list,
				R.id.title, data);
		setListAdapter(adapter);
		
		// Typing filters rows against RowData.toString(). ArrayAdapter keeps a row when the whole
		// string or any space-separated word starts with the typed text, so 'ein' keeps '3 Albert
		// Einstein Physicist'.
		getListView().setTextFilterEnabled(true);
		getListView().setFastScrollEnabled(true);
		getListView().setScrollBarStyle(1);
		getListView().setFooterDividersEnabled(true);
		// Each divider fades from transparent to grey and back to transparent, top to bottom,
		// across its 3-pixel height.
		int[] colors = {Color.TRANSPARENT, 0xFF8B8989, Color.TRANSPARENT};
		getListView().setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
		getListView().setDividerHeight(3);
		
	}

	/**
	 * Binds RowData items to the two-line list layout and reuses recycled rows through a
	 * ViewHolder kept in each row's tag.
	 */
	private class CustomAdapter extends ArrayAdapter<RowData> {
		public CustomAdapter(Context context, int resource,
				int textViewResourceId, List<RowData> objects) {
			super(context, resource, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			RowData rowData = getItem(position);
			// Only new rows are inflated and given a holder; a recycled convertView already
			// carries its holder in its tag.
			if (null == convertView) {
				convertView = mInflater.inflate(R.layout.list, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			// The holder is read from the tag on both paths, so a new row and a recycled row are
			// handled the same way.
			holder = (ViewHolder) convertView.getTag();
			TextView title = holder.gettitle();
			title.setText(rowData.mTitle);
			TextView detail = holder.getdetail();
			detail.setText(rowData.mDetail);

			return convertView;
		}

		/**
		 * Caches one row's title and detail TextViews, so findViewById runs at most once per view
		 * for the life of that row.
		 */
		private class ViewHolder {
			private View mRow;
			private TextView title = null;
			private TextView detail = null;

			public ViewHolder(View row) {
				mRow = row;
			}

			public TextView gettitle() {
				// Looked up on the first call and cached; later rebinds of the recycled row skip
				// the search.
				if (null == title) {
					title = mRow.findViewById(R.id.title);
				}
				return title;
			}

			public TextView getdetail() {
				if (null == detail) {
					detail = mRow.findViewById(R.id.detail);
				}
				return detail;
			}
		}
	}

	/**
	 * Builds the row entrance effect: each row fades in over 100 ms while sliding down from one
	 * row-height above its slot over 500 ms.
	 */
	@SuppressLint("NewApi")
	private void animationlist() {

		// Passing true makes both child animations share the set's interpolator.
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		animation.setDetachWallpaper(false);
		set.setDetachWallpaper(false);

		// Y runs from -1 to 0 of the row's own height, so each row starts one row-height above its
		// slot and ends in place; X does not move.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
				Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(500);
		set.addAnimation(animation);

		animation.setDetachWallpaper(false);
		set.setDetachWallpaper(false);

		// Row start times are staggered by 0.25 of the set's duration, which is the longer child's
		// 500 ms, so row n starts about n × 125 ms after row 0.
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.25f);
		getListView().setLayoutAnimation(controller);
		

	}

	/**
	 * One author row: its index in title and detail, the name and the description; toString feeds
	 * the list's text filter.
	 */
	private class RowData {
		protected int mId;
		protected String mTitle;
		protected String mDetail;

		RowData(int id, String title, String detail) {
			mId = id;
			mTitle = title;
			mDetail = detail;
		}

		@Override
		public String toString() {
			// For example, index 0 gives '0 APJ Abdul Kalam Scientist'.
			return mId + " " + mTitle + " " + mDetail;
		}
	}

	/**
	 * Handles taps on the author list only; once list_all replaces the ListView's item listener,
	 * taps on quotes no longer reach this method.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		
		// The 0-based position p calls item(p+1), so position 0 opens the first author's quotes
		// and position 36 the last; positions above 36 do nothing.
		if (position + 1 == 1) {
			item1();
		} else if (position + 1 == 2) {
			item2();
		} else if (position + 1 == 3) {
			item3();
		} else if (position + 1 == 4) {
			item4();
		} else if (position + 1 == 5) {
			item5();
		} else if (position + 1 == 6) {
			item6();
		} else if (position + 1 == 7) {
			item7();
		} else if (position + 1 == 8) {
			item8();
		} else if (position + 1 == 9) {
			item9();
		} else if (position + 1 == 10) {
			item10();
		} else if (position + 1 == 11) {
			item11();
		} else if (position + 1 == 12) {
			item12();
		} else if (position + 1 == 13) {
			item13();
		} else if (position + 1 == 14) {
			item14();
		} else if (position + 1 == 15) {
			item15();
		} else if (position + 1 == 16) {
			item16();
		} else if (position + 1 == 17) {
			item17();
		} else if (position + 1 == 18) {
			item18();
		} else if (position + 1 == 19) {
			item19();
		} else if (position + 1 == 20) {
			item20();
		} else if (position + 1 == 21) {
			item21();
		} else if (position + 1 == 22) {
			item22();
		} else if (position + 1 == 23) {
			item23();
		} else if (position + 1 == 24) {
			item24();
		} else if (position + 1 == 25) {
			item25();
		} else if (position + 1 == 26) {
			item26();
		} else if (position + 1 == 27) {
			item27();
		} else if (position + 1 == 28) {
			item28();
		} else if (position + 1 == 29) {
			item29();
		} else if (position + 1 == 30) {
			item30();
		} else if (position + 1 == 31) {
			item31();
		} else if (position + 1 == 32) {
			item32();
		}

		else if (position + 1 == 33) {
			item33();
		} else if (position + 1 == 34) {
			item34();
		} else if (position + 1 == 35) {
			item35();
		} else if (position + 1 == 36) {
			item36();
		} else if (position + 1 == 37) {
			item37();
		}

	}

	public static int list = 1;

	/**
	 * Each itemN method follows the same steps: mark the quote screen, swap the adapter to one
	 * author's string-array resource shown with the list_item layout, and pass the author name to
	 * list_all. The root of list_item must be a TextView, since ArrayAdapter binds text to it and
	 * list_all casts the tapped view to one.
	 */
	private void item1() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array1);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Abdul Kalam";
		// list_all captures this argument, not the field, for its click listener.
		list_all(author);
	}

	private void item2() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array2);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Abraham Lincoln";
		list_all(author);
	}

	private void item3() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array3);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Adolf Hitler";
		list_all(author);
	}

	private void item4() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array4);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Albert Einstein";
		list_all(author);
	}

	private void item5() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array5);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Benjamin Franklin";
		list_all(author);
	}

	private void item6() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array6);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Bill Gates";
		list_all(author);
	}

	private void item7() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array7);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Charlie chaplin";
		list_all(author);
	}

	private void item8() {
		indexlist = 1;
		String[] quotes = getResources()
				.getStringArray(R.array.mahatma_gandhi);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Mahatma Gandhi";
		list_all(author);
	}

	private void item9() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array9);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Mother Teresa";
		list_all(author);
	}

	private void item10() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array10);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Socrates";
		list_all(author);
	}

	private void item11() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array11);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Steve Jobs";
		list_all(author);
	}

	private void item12() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array12);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Swami vivekananda";
		list_all(author);
	}

	private void item13() {
		indexlist = 1;
		String[] quotes = getResources()
				.getStringArray(R.array.warren_buffett);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Warren Buffett";
		list_all(author);
	}

	private void item14() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array14);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Winston Churchill";
		list_all(author);
	}

	private void item15() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.countries_array15);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "William Shakespere";
		list_all(author);
	}

	private void item16() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(R.array.karl_marx);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Karl Marx";
		list_all(author);
	}

	private void item17() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.nelson_mandela);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Nelson Mandela";
		list_all(author);
	}

	private void item18() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(R.array.plato);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Plato";
		list_all(author);
	}

	private void item19() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.barack_obama);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Barack Obama";
		list_all(author);
	}

	private void item20() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.douglas_adams);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Douglas Adams";
		list_all(author);
	}

	private void item21() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.hellen_keller);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Hellen keller";
		list_all(author);
	}

	private void item22() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.john_f_kennedy);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "John F kennedy";
		list_all(author);
	}

	private void item23() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(R.array.dr_seuss);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Dr Seuss";
		list_all(author);
	}

	private void item24() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.michael_jordan);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Michael Jordan";
		list_all(author);
	}

	private void item25() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.neil_armstrong);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Neil Armstrong";
		list_all(author);
	}

	private void item26() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(R.array.bhuddha);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Bhuddha";
		list_all(author);
	}

	private void item27() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(R.array.confucious);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Confucious";
		list_all(author);
	}

	private void item28() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(R.array.mark_twain);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Mark Twain";
		list_all(author);
	}

	private void item29() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(R.array.dalai_lama);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Dalai Lama";
		list_all(author);
	}

	private void item30() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.robert_louis_stevenson);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Robert Louis Stevenson";
		list_all(author);
	}

	private void item31() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.vince_lombardi);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Vince Lombardi";
		list_all(author);
	}

	private void item32() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.oscar_wilde);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Oscar Wilde";
		list_all(author);
	}

	/**
	 * Sits above item33 here but is dispatched at position 33, the 34th row, which matches its
	 * place in title.
	 */
	private void item34() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(
				R.array.publillius_syrus);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Publilius Syrus";
		list_all(author);
	}

	/**
	 * Dispatched at position 32, matching the 33rd title entry.
	 */
	private void item33() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(R.array.seneca);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Seneca";
		list_all(author);
	}

	private void item35() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(R.array.henry_ford);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Henry Ford";
		list_all(author);
	}

	private void item36() {
		indexlist = 1;
		String[] quotes = getResources()
				.getStringArray(R.array.walt_disney);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Walt Disney";
		list_all(author);
	}

	private void item37() {
		indexlist = 1;
		String[] quotes = getResources().getStringArray(R.array.will_smith);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
				quotes));
		author = "Will Smith";
		list_all(author);
	}

	/**
	 * Turns the current list into a quote picker for the given author: it retitles the header,
	 * reruns the entrance animation and installs a tap listener that shares the tapped quote.
	 */
	public void list_all(final String author) {

		TextView t = findViewById(R.id.tv);
		t.setBackgroundResource(R.drawable.bg1);
		t.setText(author);
		ListView lv = getListView();
		lv.setTextFilterEnabled(true);
		// Sets the layout animation again on the existing ListView so the new quote rows animate
		// in.
		animationlist();
		Toast.makeText(this, "Click to send", Toast.LENGTH_SHORT).show();
		// Replaces the item listener ListActivity installed, so taps come here instead of
		// onListItemClick until list() rebuilds the screen.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
         String greeting="";
				// The row view is the list_item TextView itself, so its text is the quote.
				String message = (String) ((TextView) view).getText();
				// The greeting depends on the device's local time at the moment the quote is
				// tapped.
				final Calendar c = Calendar.getInstance(); 
				final int time=c.get(Calendar.HOUR_OF_DAY);
				// AM_PM is AM for hours 0–11, which get "Good Morning". Hours 18–23 get "Good
				// Night", and 12–17 get no greeting.
				if(c.get(Calendar.AM_PM)==Calendar.AM){ 
					greeting = " 'Good Morning'";
				}
				
				else if(time>17 && time<24){
					
					greeting = " 'Good Night'";
					
				}
				// For example, quote 'Q' by author 'A' becomes 'Q-A'; this form, without the
				// greeting, is what goes on the clipboard.
				message = message + "-" +author;

				// Uses the older text ClipboardManager imported above, which holds plain text
				// only.
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(message);
				// Extra chooser entry carrying the fixed text 'Extra Text' and the subject
				// 'Subject'; it has no action of its own.
				Intent initialIntent = new Intent();
				initialIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Extra Text");
				initialIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
				
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// The shared text is the message, a period, then the greeting: 'Q-A. 'Good
				// Morning'' at 09:00, 'Q-A. 'Good Night'' at 20:00, and just 'Q-A.' at 14:00.
				sendIntent.putExtra(Intent.EXTRA_TEXT,message+"."+greeting);
				sendIntent.setType("text/plain");

				// Wrapping the intent in a chooser shows the app picker every time instead of
				// opening a remembered default.
				Intent shareIntent = Intent.createChooser(sendIntent,
						"Share via");

				// Adds the extra intent as an entry at the top of the chooser's list.
				shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						new Intent[] { initialIntent });

				startActivity(shareIntent);
				// Shown after the chooser starts, telling users to paste from the clipboard copy
				// made above.
				Toast.makeText(
						Quotes2smsActivity.this,
						"For Facebook Share, long press in status and paste it.",
						Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Replaces the default Back handling: super is never called, so Back never simply finishes the
	 * activity.
	 */
	@Override
	public void onBackPressed() {
		// On a quote list, Back rebuilds the author list, which resets indexlist to 2.
		if (indexlist == 1) {
			list();
		} else if (indexlist == 2) {
			// The private preferences file 'file' holds the key 'rate'; an absent key yields the
			// default, which differs from 'clicked', so the prompt shows.
			SharedPreferences prefs = getSharedPreferences("file",
					MODE_PRIVATE);
			String restoredText = prefs.getString("rate", "");

			if (!restoredText.equals("clicked")) {
				AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
				alertbox.setIcon(android.R.drawable.star_big_on);
				alertbox.setMessage("Like Quotes Book? Please rate 5*");
				alertbox.setTitle("Rate It");
				alertbox.setPositiveButton("Rate 5*",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								SharedPreferences prefs = getSharedPreferences(
										"file", MODE_PRIVATE);
								SharedPreferences.Editor e = prefs.edit();
								// Stored before the store opens, so the prompt never shows again
								// even if no store app is found.
								e.putString("rate", "clicked");
								// commit writes synchronously, so the flag is saved before the
								// store intent starts.
								e.commit();
								// The market: scheme opens this app's listing in an installed
								// store app; if there is none, startActivity throws and a toast
								// shows instead.
								Intent goToMarket = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.dordalor.quotes"));
								try {
									startActivity(goToMarket);
								} catch (ActivityNotFoundException ex) {
									Toast.makeText(Quotes2smsActivity.this, "No app store found",
											Toast.LENGTH_LONG).show();
								}

							}
						});
				alertbox.setNegativeButton("Later",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Ends the whole process at once instead of finishing the
								// activity.
								System.exit(0);
							}
						});
				// The dialog is cancelable by default, so pressing Back while it shows dismisses
				// it and leaves the author list on screen.
				alertbox.show();
			} else {
				System.exit(0);
			}
		}
	}

	/**
	 * Menu.FIRST is 1, so rate, home and exit get the ids 1, 2 and 3.
	 */
	private static final int RATE_MENU_ITEM = Menu.FIRST;
	private static final int HOME_MENU_ITEM = Menu.FIRST + 1;
	private static final int EXIT_MENU_ITEM = Menu.FIRST + 2;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// All items share order 0, so they appear in the order added: Home, Rate It, Exit.
		menu.add(0, HOME_MENU_ITEM, 0, "Home");
		menu.add(0, RATE_MENU_ITEM, 0, "Rate It");
		menu.add(0, EXIT_MENU_ITEM, 0, "Exit");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each case handles the tap, yet the method still returns the superclass result.
		switch (item.getItemId()) {
		case RATE_MENU_ITEM:
			Intent goToMarket = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.dordalor.quotes"));
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "No app store found", Toast.LENGTH_LONG).show();
			}
			break;
		
		
		case HOME_MENU_ITEM:
			// Home rebuilds the author screen from any state, the same as Back from a quote list.
			list();
			break;
		case EXIT_MENU_ITEM:
			// Kills the process at once, as the Later button and the second Back path do.
			System.exit(0);
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
