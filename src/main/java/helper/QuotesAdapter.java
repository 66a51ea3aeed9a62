package helper;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dordalor.quotes.R;

/**
 * Rows of quotes_list_item: the quote, and buttons whose android:onClick call the activity's
 * click, click_Fav and copy_item. getItem returns the row text.
 */
public class QuotesAdapter extends ArrayAdapter<String> {

	public QuotesAdapter(Context context, String[] quotes) {
		super(context, R.layout.quotes_list_item, R.id.textView, quotes);
	}
}
