package com.free.bridalcollectionfree;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the app list, a JSON array of {"name", "id", "image"} objects, on its own thread.
 */
public class AppOfTheDayJson {

	private String url;
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<String> ids = new ArrayList<String>();
	private ArrayList<String> images = new ArrayList<String>();

	// True while the fetch runs. Callers spin on it from other threads, so it is volatile.
	public volatile boolean parsingComplete = true;

	public AppOfTheDayJson(String url) {
		this.url = url;
	}

	public void fetchJSON() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					JSONArray apps = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
					in.close();
					for (int i = 0; i < apps.length(); i++) {
						JSONObject app = apps.getJSONObject(i);
						String name = app.getString("name"), id = app.getString("id"), image = app.getString("image");
						names.add(name);
						ids.add(id);
						images.add(image);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				parsingComplete = false;
			}
		}).start();
	}

	public int getCountValue() {
		return names.size();
	}

	public ArrayList<String> get_names() {
		return names;
	}

	public ArrayList<String> get_Ids() {
		return ids;
	}

	public ArrayList<String> get_images() {
		return images;
	}
}
