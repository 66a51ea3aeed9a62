/*
 * Shows a switch that turns the daily quote notification on or off and saves the state as "on" or
 * "off" under key "switch" in the private preferences file "quotesfile". Turning it on saves "on"
 * and schedules a repeating daily wake-up alarm that broadcasts to AlarmReceiver from 6:00.
 * Turning it off saves "off" and cancels that alarm. Both branches build the PendingIntent with
 * request code 0 and the same receiver class, so the cancel matches the scheduled alarm.
 */
package com.dordalor.quotes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import java.util.Calendar;

import receiver.AlarmReceiver;

public class Settings extends AppCompatActivity implements
        CompoundButton.OnCheckedChangeListener{

    SwitchCompat onOffSwitch = null;


    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {

        if(isChecked){

            SharedPreferences sharedPreferences = getSharedPreferences("quotesfile",MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("switch","on");
            // commit writes synchronously, so the value is stored before the alarm is scheduled.
            editor.commit();
            Toast.makeText(Settings.this, "Notification Enabled", Toast.LENGTH_LONG).show();

            try{

                Intent intent= new Intent(this, AlarmReceiver.class);   //the receiver class which will receive the alarm broadcast
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so enabling
                // again replaces the existing alarm rather than adding a second one.
                PendingIntent pendingIntent=PendingIntent.getBroadcast(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);

                //the pending intent is needed to be delivered to the receiver/alarm receiver class
                AlarmManager alarmManager=(AlarmManager)getSystemService(Context.ALARM_SERVICE);    //using system service to obtain an alarm manager handle

                //time is set to 6 am, quotes for the day will be delivered daily from then
                Calendar calendar=Calendar.getInstance();
                int alarm_notify_time=6;
                // Sets today's date at 06:00:00; enabling at 09:15 gives a start time already
                // passed, so the first alarm fires soon instead of next morning.
                calendar.set(Calendar.HOUR_OF_DAY,alarm_notify_time);
                calendar.set(Calendar.MINUTE,0);
                calendar.set(Calendar.SECOND,0);

                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY , pendingIntent);

            }
            catch(Exception e){ e.printStackTrace();
                // No alarm was set, so the switch and the saved setting go back to off.
                editor.putString("switch","off");
                editor.commit();
                // This changes the switch state and calls onCheckedChanged again with false, so
                // the off branch also runs, saving "off" and cancelling.
                buttonView.setChecked(false);
                Toast.makeText(Settings.this, "Notification Disabled", Toast.LENGTH_LONG).show();
            }



        }
        else{
            SharedPreferences sharedPreferences = getSharedPreferences("quotesfile",MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("switch","off");
            editor.commit();
            Toast.makeText(Settings.this, "Notification Disabled", Toast.LENGTH_LONG).show();

            //for cancelling the alarm manager
            try{

                // Flags 0 and the same request code and receiver class give a PendingIntent equal
                // to the scheduled one, which cancel needs to find the alarm.
                PendingIntent pending=PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), 0);

                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(pending);   //finally canceling it

            }

            catch(Exception e){ e.printStackTrace();}



        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        SharedPreferences sharedPreferences = getSharedPreferences("quotesfile",MODE_PRIVATE);
        // A missing key yields an empty string, so on first launch the switch starts off.
        String done = sharedPreferences.getString("switch","");

        getSupportActionBar().setTitle("Settings");

        onOffSwitch = findViewById(R.id.on_off_switch);
        if(done.equalsIgnoreCase("on")){
            onOffSwitch.setChecked(true);
        }
        else{ onOffSwitch.setChecked(false);}

        // The listener is attached only after the saved state is applied, so restoring the switch
        // does not save preferences or schedule the alarm again.
        onOffSwitch.setOnCheckedChangeListener(this);


    }
}
