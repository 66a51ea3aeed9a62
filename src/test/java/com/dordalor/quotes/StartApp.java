package com.dordalor.quotes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: the README's start command. Starts the manifest's launcher activity under
 * Robolectric, prints what its first screen shows and saves a screenshot to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.dordalor.quotes");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
				.setup().get();

		androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
		System.out.println("Started " + info.activityInfo.name);
		System.out.println("Title:    " + bar.getTitle());
		System.out.println("Subtitle: " + bar.getSubtitle());
		ListView list = activity.findViewById(R.id.list);
		for (int i = 0; i < Math.min(5, list.getCount()); i++) {
			System.out.println("Row " + (i + 1) + ": " + list.getItemAtPosition(i).toString().replace("\n", " "));
		}
		System.out.println("(" + list.getCount() + " rows)");

		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// The first draw starts the rows' fade-in, whose clock a direct draw does not advance:
		// the rows are then shown as they stand when it ends.
		root.draw(new Canvas(bitmap));
		for (int i = 0; i < list.getChildCount(); i++) {
			list.getChildAt(i).clearAnimation();
		}
		root.draw(new Canvas(bitmap));
		File png = new File("target/quotesbook.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}
}
