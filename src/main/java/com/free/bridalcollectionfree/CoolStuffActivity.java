package com.free.bridalcollectionfree;

import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

/**
 * The developer's other apps, from the same app list as the App of the Day; a tap opens the app
 * in the store.
 */
public class CoolStuffActivity extends ListActivity {

	private AppOfTheDayJson obj;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The address is R.string.browseapp with "apismobile" replaced by "coresdevelopers" and
		// "454" appended. AppOfTheDayTest loads its list only from this rewritten form.
		String profileid = getResources().getString(R.string.browseapp).replace("apismobile", "coresdevelopers");
		obj = new AppOfTheDayJson(profileid + "454");
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... args) {
				obj.fetchJSON();
				while (obj.parsingComplete == true);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				setListAdapter(new ArrayAdapter<String>(CoolStuffActivity.this, android.R.layout.simple_list_item_1, obj.get_names()));
			}
		}.execute();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Uri uri = Uri.parse("market://details?id=" + obj.get_Ids().get(position));
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getBaseContext(), " unable to find market app", Toast.LENGTH_LONG).show();
		}
	}
}
