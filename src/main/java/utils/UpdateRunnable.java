package utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.free.bridalcollectionfree.R;

import java.net.URL;
import java.util.Scanner;

/**
 * Reads the newest version name of the app from R.string.update_url and, when it differs from
 * the installed one, posts a dialog that offers the update. Unforced, it checks at most once a day.
 */
public class UpdateRunnable implements Runnable {

	private static final long DAY = 24 * 60 * 60 * 1000L;

	private Context context;
	private Handler handler;
	private boolean force;

	public UpdateRunnable(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * Returns this so that calls chain, as in new UpdateRunnable(context,
	 * handler).force(true).start(). True skips the one-day wait.
	 */
	public UpdateRunnable force(boolean force) {
		this.force = force;
		return this;
	}

	public void start() {
		new Thread(this).start();
	}

	@Override
	public void run() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		long now = System.currentTimeMillis();
		// Unforced, a check 23 hours after the last one returns at once. An absent key reads as 0,
		// so the first check runs.
		if (!force && now - settings.getLong("lastupdatecheck", 0) < DAY) {
			return;
		}
		// Stored before the download, so a failed download still uses up the day's check.
		settings.edit().putLong("lastupdatecheck", now).commit();
		try {
			Scanner in = new Scanner(new URL(context.getString(R.string.update_url)).openStream(), "UTF-8");
			final String latest = in.useDelimiter("\\A").next().trim();
			in.close();
			String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			if (latest.equals(installed)) {
				return;
			}
			// The dialog is built on the Handler's thread because this method runs on a background
			// thread.
			handler.post(new Runnable() {
				@Override
				public void run() {
					new AlertDialog.Builder(context)
					.setTitle("Update available")
					.setMessage("Version " + latest + " is available. Update now?")
					.setPositiveButton("Update", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
							try {
								context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
							} catch (ActivityNotFoundException e) {
								Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
							}
						}
					})
					.setNegativeButton("Later", null)
					.show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
