/*
 * On each broadcast, picks a random quote from the listed string arrays and posts it as an
 * expandable notification. Tapping the notification opens Quote_for_Day with the quote in the
 * "quote" extra. On Android 8 and later the channel is created on every run, before notify,
 * because a notification needs its channel to exist there. Creating a channel that already exists
 * is allowed and adds no second channel.
 */
package receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dordalor.quotes.Quote_for_Day;
import com.dordalor.quotes.R;

import java.util.Random;

/**
 * Fired by the daily alarm that Settings sets: posts a notification with a random quote, which
 * opens Quote_for_Day with that quote in the extra "quote".
 */
public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * The channel created in onReceive and the builder must use this same string, or the
	 * notification is posted to a channel that was never registered.
	 */
	private static final String CHANNEL_ID = "quote_for_day";
	/**
	 * The ID is fixed, so each new quote replaces the previous notification instead of stacking
	 * another one.
	 */
	private static final int NOTIFICATION_ID = 1;

	/* The app's quote arrays, each holding at least one quote */
	private static final int[] QUOTE_ARRAYS = {
			R.array.abdul_Kalam, R.array.aristotle, R.array.alexander, R.array.alvin_Lee,
			R.array.abraham_h_maslow, R.array.albert_camus, R.array.alfred_hitchcock,
			R.array.alice_longworth, R.array.anais_nin, R.array.anne_frank, R.array.benjamin_disraeli,
			R.array.bruce_lee, R.array.bob_dylan, R.array.bob_marley, R.array.bono,
			R.array.brian_clough, R.array.abraham_Lincoln, R.array.albert_Einstein,
			R.array.benjamin_Franklin, R.array.bill_Gates, R.array.charlie_chaplin, R.array.c_s_lewis,
			R.array.calvin_coolidge, R.array.carl_jung, R.array.carl_sagan, R.array.chanakya,
			R.array.mahatma_gandhi, R.array.mother_Teresa, R.array.socrates, R.array.steve_Jobs,
			R.array.swami_vivekananda, R.array.warren_buffett, R.array.winston_Churchill,
			R.array.karl_marx, R.array.nelson_mandela, R.array.plato, R.array.barack_obama,
			R.array.douglas_adams, R.array.hellen_keller, R.array.john_f_kennedy, R.array.dr_seuss,
			R.array.michael_jordan, R.array.neil_armstrong, R.array.bhuddha, R.array.confucious,
			R.array.mark_twain, R.array.dalai_lama, R.array.robert_louis_stevenson,
			R.array.vince_lombardi, R.array.seneca, R.array.henry_ford, R.array.walt_disney,
			R.array.will_smith, R.array.zig_ziglar, R.array.zinedine_zidane,
			R.array.wislawa_szymborska, R.array.woodrow_wilson, R.array.woody_allen,
			R.array.yogi_berra, R.array.oscar_wilde, R.array.publillius_syrus,
			R.array.countries_array1, R.array.countries_array2, R.array.countries_array3,
			R.array.countries_array4, R.array.countries_array5, R.array.countries_array6,
			R.array.countries_array7, R.array.countries_array9, R.array.countries_array10,
			R.array.countries_array11, R.array.countries_array12, R.array.countries_array14,
			R.array.countries_array15 };

	@Override
	public void onReceive(Context context, Intent intent) {
		Random random = new Random();
		// The choice has two steps: first an array, uniformly, then a quote within it. Quotes in
		// short arrays therefore come up more often than quotes in long ones, and an empty array
		// would make nextInt throw.
		String[] quotes = context.getResources().getStringArray(
				QUOTE_ARRAYS[random.nextInt(QUOTE_ARRAYS.length)]);
		String quote = quotes[random.nextInt(quotes.length)];

		Intent open = new Intent(context, Quote_for_Day.class);
		open.putExtra("quote", quote);
		// NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP removes
		// activities above an existing Quote_for_Day in that task.
		open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse one PendingIntent and
		// overwrite its extra with the latest quote.
		PendingIntent pending = PendingIntent.getActivity(context, 0, open,
				PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					"Quote for the Day", NotificationManager.IMPORTANCE_DEFAULT));
		}
		// BigTextStyle lets a long quote expand past the single line that setContentText shows,
		// and setAutoCancel removes the notification once it is tapped.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle("Quote for the Day")
				.setContentText(quote)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(quote))
				.setContentIntent(pending)
				.setAutoCancel(true);
		manager.notify(NOTIFICATION_ID, builder.build());
	}
}
