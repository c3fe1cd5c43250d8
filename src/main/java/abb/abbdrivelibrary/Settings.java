package abb.abbdrivelibrary;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * One switch per start-screen row. Each switch's tag is the row's "markerN" key in the "MyPref"
 * preferences that MainActivity reads; a change is saved at once.
 */
public class Settings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        ViewGroup list = (ViewGroup) findViewById(R.id.switches);
        for (int i = 0; i < list.getChildCount(); i++) {
            Switch marker = (Switch) list.getChildAt(i);
            final String key = marker.getTag().toString();
            marker.setChecked(prefs.getBoolean(key, true));
            marker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    prefs.edit().putBoolean(key, isChecked).apply();
                }
            });
        }
    }

    /**
     * Opens the start screen anew, so that its onCreate shows the changed rows.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }
}
