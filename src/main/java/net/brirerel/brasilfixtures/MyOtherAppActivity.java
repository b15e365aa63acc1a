/*
 * Builds a fixed list of four league apps, shows it through IconRowAdapter, and hands row taps to
 * OtherAppItemClickListener. launchApp turns a package name into an intent for the installed app
 * or, failing that, for its store page.
 */
package net.brirerel.brasilfixtures;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import net.brirerel.brasilfixtures.adapter.IconRowAdapter;
import net.brirerel.brasilfixtures.model.Event;

/**
 * The league apps of the options menu; a tap opens one, or its store page when it is not
 * installed. An Event is one app.
 */
public class MyOtherAppActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_other_app);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String description = getString(R.string.other_app_desc);
        // Rows appear in the order they are added, so position 1 is the Bundesliga entry; every
        // row shares the same description text.
        ArrayList apps = new ArrayList();
        apps.add(new Event(1, getString(R.string.app_epl), "com.example.epl", description, R.drawable.ic_epl));
        apps.add(new Event(2, getString(R.string.app_bundesliga), "com.example.bundesliga", description, R.drawable.ic_bundesliga));
        apps.add(new Event(3, getString(R.string.app_laliga), "com.example.laliga", description, R.drawable.ic_laliga));
        apps.add(new Event(4, getString(R.string.app_italyseriea), "com.example.italyseriea", description, R.drawable.ic_seriea));

        ListView appList = (ListView) findViewById(R.id.list);
        appList.setAdapter(new IconRowAdapter(this, R.layout.rowicon, apps));
        appList.setOnItemClickListener(new OtherAppItemClickListener(this));
    }

    public void launchApp(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        // The flag goes on whichever intent was chosen, the launcher one or the store one, before
        // it is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
