package com.free.bridalcollectionfree;

/**
 * One app of the app list: its package name (url), title and image url.
 */
public class ListModel {

	private String url, title, image;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}
}
