/*
 * Lists the public Download folder and keeps its .jpg, .jpeg and .png files. It shows them as a
 * three-column grid of 300x300 center-cropped tiles that Picasso fills. When nothing matches it
 * shows a single text view instead of the grid.
 */
package com.free.bridalcollectionfree;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * The pictures (jpg, jpeg, png) in the public Download folder, where the browser saves them.
 */
public class DownloadedWallpapers extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<File> images = new ArrayList<File>();
		// listFiles returns null for a missing or unreadable folder, so the check leaves the list
		// empty, which leads to the text view.
		File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
		if (files != null) {
			for (File file : files) {
				// The name is lower-cased before matching, so "two.JPG" is kept and "notes.txt" is
				// not.
				if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
					images.add(file);
				}
			}
		}
		if (images.isEmpty()) {
			TextView empty = new TextView(this);
			empty.setText("No downloaded wallpapers yet");
			setContentView(empty);
			return;
		}
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new ArrayAdapter<File>(this, 0, images) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
				image.setLayoutParams(new GridView.LayoutParams(300, 300));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Picasso.with(getContext()).load(getItem(position)).into(image);
				return image;
			}
		});
		setContentView(grid);
	}
}
