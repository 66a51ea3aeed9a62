/*
 * Tests the daily-quote path under Robolectric. The Settings switch stores "on" or "off" in the
 * "quotesfile" preferences and sets or cancels a repeating alarm, and that alarm's PendingIntent
 * reaches AlarmReceiver. The receiver's notification then opens Quote_for_Day, which shows and
 * shares the quote. Every test builds Settings through openSettings, so the manifest route is
 * checked each time.
 */
package com.dordalor.quotes;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import receiver.AlarmReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyQuoteTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * getNextScheduledAlarm on this shadow returns null when no alarm is set, which is how
	 * cancellation and inaction are proved.
	 */
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

	/* Settings as the system opens it, through its notification-preferences intent filter */
	private Settings openSettings() {
		Intent intent = new Intent(Intent.ACTION_MAIN)
				.addCategory("android.intent.category.NOTIFICATION_PREFERENCES")
				.setPackage(context.getPackageName());
		// Resolving the intent first checks that the manifest sends the notification-preferences
		// category to Settings, rather than building the activity by class alone.
		ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
		assertEquals(Settings.class.getName(), info.activityInfo.name);
		return Robolectric.buildActivity(Settings.class, intent.setClassName(context, info.activityInfo.name))
				.setup().get();
	}

	private String stored() {
		// Returns null until the switch has been written, so the "on" and "off" checks also show
		// that each click stored its value.
		return context.getSharedPreferences("quotesfile", Context.MODE_PRIVATE).getString("switch", null);
	}

	@Test
	public void theSwitchSetsAndCancelsADailyAlarmFromSix() {
		Settings settings = openSettings();
		assertEquals("Settings", settings.getSupportActionBar().getTitle());
		SwitchCompat on = settings.findViewById(R.id.on_off_switch);
		assertFalse(on.isChecked());

		// The first click turns the switch on from its unchecked default, and the second click
		// below turns it off again.
		on.performClick();
		assertEquals("on", stored());
		assertEquals("Notification Enabled", ShadowToast.getTextOfLatestToast());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// Only the hour and minute of the trigger are compared in the default zone, so the date
		// chosen for the first trigger does not matter.
		Calendar six = Calendar.getInstance();
		six.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(6, six.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, six.get(Calendar.MINUTE));
		// The intent saved inside the alarm's PendingIntent must target AlarmReceiver; this check
		// ties Settings to the receiver.
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		on.performClick();
		assertEquals("off", stored());
		assertEquals("Notification Disabled", ShadowToast.getTextOfLatestToast());
		assertNull(alarms.getNextScheduledAlarm());
	}

	@Test
	public void theSwitchShowsTheStoredStateWithoutActing() {
		// commit writes synchronously, so "on" is stored before Settings reads it while being
		// built.
		context.getSharedPreferences("quotesfile", Context.MODE_PRIVATE).edit().putString("switch", "on").commit();
		SwitchCompat on = openSettings().findViewById(R.id.on_off_switch);
		assertTrue(on.isChecked());
		// With no toast and no alarm, restoring the checked state cannot have run the switch's
		// click handling.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(alarms.getNextScheduledAlarm());
	}

	@Test
	public void theAlarmPostsAQuoteThatOpensQuoteForDayToShare() throws Exception {
		((SwitchCompat) openSettings().findViewById(R.id.on_off_switch)).performClick();
		// Fires the alarm by hand. The broadcast reaches AlarmReceiver only when the main looper
		// is idled on the next line.
		alarms.getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		// The receiver chose this quote at random, so the later checks compare against it rather
		// than a fixed string.
		String quote = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
		assertFalse(quote.isEmpty());

		PendingIntent tap = notification.contentIntent;
		Intent open = shadowOf(tap).getSavedIntent();
		assertEquals(Quote_for_Day.class.getName(), open.getComponent().getClassName());
		assertEquals(quote, open.getStringExtra("quote"));

		// Starts Quote_for_Day with the exact intent the notification would fire, just as a tap
		// would.
		Quote_for_Day day = Robolectric.buildActivity(Quote_for_Day.class, open).setup().get();
		assertEquals(quote, ((TextView) day.findViewById(R.id.textView)).getText().toString());
		day.findViewById(R.id.share_qd).performClick();
		Intent chooser = shadowOf(day).getNextStartedActivity();
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text is the quote, a blank line, then a fixed app signature with the store
		// address.
		assertEquals(quote + "\n\nSent from Quotes Book Android App - "
				+ "https://play.google.com/store/apps/details?id=com.dordalor.quotes",
				send.getStringExtra(Intent.EXTRA_TEXT));
		day.onBackPressed();
		assertTrue(day.isFinishing());
	}
}
