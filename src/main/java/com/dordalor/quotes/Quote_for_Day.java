/*
 * Shows one quote passed in the launching intent's extras under "quote" and lets the user share it
 * as plain text. onCreate reads the quote, shows it in the text view and binds the share button to
 * shareQuote, which appends a fixed signature and opens the system chooser.
 */
package com.dordalor.quotes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Quote_for_Day extends AppCompatActivity {
    /**
     * Ends the app's own process when getResources returns null, before anything needs resources.
     */
    private void killIfReplaced() {                           //Just kept in case of error while
        if (this.getResources() == null) {                          // replacing the app from market place
            Log.w("QuotesForDayFile", "app is replacing...kill");
            Process.killProcess(Process.myPid());
        }
    }

    public void shareQuote(String quote) {

        // Strings are immutable, so this builds a new string; the captured quote in onCreate stays
        // unchanged and repeated shares never stack the signature.
        quote+="\n\nSent from Quotes Book Android App - https://play.google.com/store/apps/details?id=com.dordalor.quotes";

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, quote);
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public void onBackPressed() {

        // Finishes the activity directly instead of running the default back handling.
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before the layout is inflated or extras are read.
        killIfReplaced();
        Bundle ext = getIntent().getExtras();
        final String quote = ext.getString("quote");
        ext.putString("quote", "");
        setContentView(R.layout.quote_for_day);
        TextView txt_title = findViewById(R.id.textView);
        final ImageButton shareQuote = findViewById(R.id.share_qd);
        txt_title.setText(quote);

        shareQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQuote(quote);
            }
        });



    }
}
