/*
 * Shows the string array R.array.categories as a plain list. A tap opens the device's viewer for
 * R.string.search_url followed by the tapped category, percent-encoded.
 */
package com.free.bridalcollectionfree;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The categories of bridal photos; a tap opens the image search for that category.
 */
public class CategoriesActivity extends ListActivity {

	String[] categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		categories = getResources().getStringArray(R.array.categories);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, categories));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Uri.encode turns a space into %20, so the entry "Bridal Mehndi" ends the link with
		// p=Bridal%20Mehndi. The position indexes the same array that the adapter shows.
		Uri uri = Uri.parse(getString(R.string.search_url) + Uri.encode(categories[position]));
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
