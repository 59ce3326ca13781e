/*
 * Shows one YouTube video in a player fragment and handles the player's setup result. onCreate
 * works out the video id from the intent, or uses a fixed default, and then starts initializing
 * the fragment with the API key and this activity as listener. The player later calls back into
 * one of the two listener methods. On success the stored id is loaded. On failure, a problem with
 * the YouTube service on the device opens a dialog that sends the user to the store or to app
 * settings, and any other reason shows a toast.
 */
package com.zaltedex.science_questions_answers.alerts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaltedex.science_questions_answers.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.core.AppHelper;
import localization.LocalizedStrings;
import util.Checks;
import youtube.PackageUtil;
import youtube.PlayerImpl;
import youtube.PlayerServiceException;

public class VideoFullActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {

	/**
	 * Set in onCreate before initialization starts and read in onInitializationSuccess, so it
	 * already holds the final id when the player is ready.
	 */
	public String videoId;
	public View playerView;


	@Override
	public void onBackPressed() {
		v.b();
		finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.videofull_layout);
		new AppHelper(this);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

	

		Bundle extras = getIntent().getExtras();
		// extras is non-null whenever hasExtra is true, so the getString call below has a bundle
		// to read from.
		if (getIntent().hasExtra("vidid")) {
		
			videoId = extras.getString("vidid");
		} else {
		
			videoId = "3qHi9mIVd0w";
		}

		// a youtu.be share link is reduced to the bare video id
		if (videoId.contains("https://")) {
			videoId = videoId.replace("https://youtu.be/", "");
		}

		if (getIntent().hasExtra("videoid")) {
			if (extras != null) {
				extras.getString("videoid");

			}
		}

		playerView = findViewById(R.id.youtube_fragment);
		// The layout must hold a YouTubePlayerFragment under R.id.youtube_fragment in the platform
		// fragment manager, because this cast and the field writes below depend on it.
		YouTubePlayerFragment playerFragment = (YouTubePlayerFragment) getFragmentManager()
				.findFragmentById(R.id.youtube_fragment);
		String key = getResources().getString(R.string.you_api);
		// hand the API key and this listener to the player fragment and start initializing
		Checks.notEmpty(key, "Developer key cannot be null or empty");
		playerFragment.s = key;
		playerFragment.t = this;
		playerFragment.a();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {

		String errorMessage;
		final boolean isUserRecoverableError;
		// Only these three reasons count as fixable by the user and lead to a dialog. Every other
		// reason falls through to the toast at the end.
		switch (errorReason) {
		case SERVICE_MISSING:
		case SERVICE_DISABLED:
		case SERVICE_VERSION_UPDATE_REQUIRED:
			isUserRecoverableError = true;
			break;
		default:
			isUserRecoverableError = false;
			break;
		}

		if (isUserRecoverableError) {
			// offer to get, enable or update the YouTube app
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			Intent intent = null;
			// A missing service and an outdated one both open the store details page for the
			// service package. A disabled service opens the system app-details screen for that
			// package.
			switch (errorReason) {
			case SERVICE_MISSING:
			case SERVICE_VERSION_UPDATE_REQUIRED:
				String packageName = PackageUtil.servicePackageName(this);
				// FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET removes the store screen from this task when
				// the task is reset, so returning to the app does not land on it.
				intent = new Intent(Intent.ACTION_VIEW)
						.setData(PackageUtil.MARKET_DETAILS_URI
								.buildUpon()
								.appendQueryParameter("id", packageName)
								.build()).setPackage("com.android.vending")
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				break;

			case SERVICE_DISABLED:
				Uri uri = Uri.fromParts("package", PackageUtil.servicePackageName(this), null);
				intent = new Intent(
						Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
						.setData(uri);
				break;
			default:
				break;

			}

			// Only the three reasons handled above reach this block, so intent has always been set
			// by one of those cases by this point.
			DialogInterface.OnClickListener dialogClickListener = new YouTubeInitializationResult.b_2(
					this, intent, 1);

			Resources resources = getResources();
			// Falls back to the default locale if the resources, their configuration or its locale
			// is missing.
			Locale locale = (resources == null || resources.getConfiguration() == null || resources
					.getConfiguration().locale == null) ? Locale.getDefault()
					: resources.getConfiguration().locale;
			// English texts are filled in first as defaults, and then passed to LocalizedStrings
			// with the language code and afterwards with language_country, for example "de" and
			// then "de_AT".
			Map<String, String> localizedStringMap = new HashMap<String, String>();
			localizedStringMap.put("error_initializing_player",
					"An error occurred while initializing the YouTube player.");
			localizedStringMap.put("get_youtube_app_title",
					"Get YouTube App");
			localizedStringMap
					.put("get_youtube_app_text",
							"This app won't run without the YouTube App, which is missing from your device");
			localizedStringMap.put("get_youtube_app_action",
					"Get YouTube App");
			localizedStringMap.put("enable_youtube_app_title",
					"Enable YouTube App");
			localizedStringMap.put("enable_youtube_app_text",
					"This app won't work unless you enable the YouTube App.");
			localizedStringMap.put("enable_youtube_app_action",
					"Enable YouTube App");
			localizedStringMap.put("update_youtube_app_title",
					"Update YouTube App");
			localizedStringMap
					.put("update_youtube_app_text",
							"This app won't work unless you update the YouTube App.");
			localizedStringMap.put("update_youtube_app_action",
					"Update YouTube App");
			LocalizedStrings.putLocalized(localizedStringMap,
					locale.getLanguage());
			LocalizedStrings.putLocalized(localizedStringMap,
					locale.getLanguage() + "_"
							+ locale.getCountry());
			// The generic title is only a starting value; each handled case below replaces it with
			// its own title.
			String localizedErrorDialogTitle = localizedStringMap
					.get("error_initializing_player");
			String localizedErrorMessage;
			String localizedErrorDialogAction;
			switch (errorReason) {
			case SERVICE_MISSING:
				localizedErrorDialogTitle = localizedStringMap
						.get("get_youtube_app_title");
				localizedErrorMessage = localizedStringMap
						.get("get_youtube_app_text");
				localizedErrorDialogAction = localizedStringMap
						.get("get_youtube_app_action");
				builder.setTitle(localizedErrorDialogTitle)
						.setMessage(localizedErrorMessage)
						.setPositiveButton(localizedErrorDialogAction,
								dialogClickListener).create().show();
				break;
			case SERVICE_VERSION_UPDATE_REQUIRED:
				localizedErrorDialogTitle = localizedStringMap
						.get("update_youtube_app_title");
				localizedErrorMessage = localizedStringMap
						.get("update_youtube_app_text");
				localizedErrorDialogAction = localizedStringMap
						.get("update_youtube_app_action");
				builder.setTitle(localizedErrorDialogTitle)
						.setMessage(localizedErrorMessage)
						.setPositiveButton(localizedErrorDialogAction,
								dialogClickListener).create().show();

				break;
			case SERVICE_DISABLED:
				localizedErrorDialogTitle = localizedStringMap
						.get("enable_youtube_app_title");
				localizedErrorMessage = localizedStringMap
						.get("enable_youtube_app_text");
				localizedErrorDialogAction = localizedStringMap
						.get("enable_youtube_app_action");
				builder.setTitle(localizedErrorDialogTitle)
						.setMessage(localizedErrorMessage)
						.setPositiveButton(localizedErrorDialogAction,
								dialogClickListener).create().show();
				break;
			default:
				// The earlier switch admits only the three handled reasons, so this branch is not
				// reached from this method.
				String valueOf = String.valueOf(errorReason.name());
				throw new IllegalArgumentException(valueOf.length() != 0 ? "Unexpected errorReason: ".concat(valueOf) : new String("Unexpected errorReason: "));
			}
		} else {

			// The error_player resource is used as a format string, and the reason's toString
			// fills its placeholder.
			errorMessage = String.format(
					getString(R.string.error_player), errorReason.toString());
			Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();

		}

	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
		// When the player was restored from saved state it already has its video, so loading again
		// is skipped.
		if (!wasRestored) {
			// load the video and switch to the default player style
			PlayerImpl player = (PlayerImpl) youTubePlayer;
			try {
				player.service.loadVideo(videoId, 0);
			} catch (RemoteException e) {
				throw new PlayerServiceException(e);
			}
			try {
				// The style is set in its own try after the video load, so a failed load is thrown
				// before any style change is attempted.
				player.service.setPlayerStyle("DEFAULT");
			} catch (RemoteException e) {
				throw new PlayerServiceException(e);
			}
		}

	}
}
