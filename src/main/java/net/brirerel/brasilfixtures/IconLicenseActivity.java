/*
 * Shows a fixed layout and closes itself when the action bar's Up arrow is tapped.
 */
package net.brirerel.brasilfixtures;

import android.os.Bundle;

/**
 * Shows the credits for the app's icons.
 */
public class IconLicenseActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_license);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever screen started this one instead of building a parent
        // screen anew.
        finish();
        return true;
    }
}
