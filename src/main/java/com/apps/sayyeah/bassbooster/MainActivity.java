/*
 * Lets the user step the system and music volumes up or down together, and shows the music volume
 * as a percentage of its maximum in a progress bar. onCreate loads an ad, wires both buttons and
 * the animated image to the shared onClick handler, sets both streams to maximum and draws the
 * starting bar. onClick adjusts both streams by one step and redraws the bar the same way.
 * onDestroy releases the ad view that onCreate assigned.
 */
package com.apps.sayyeah.bassbooster;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainActivity extends Activity implements View.OnClickListener {
	private ImageButton imagePlus;
	private ImageButton imageMinus;
	private AudioManager audioManager;
	private ProgressBar progressBar;
	private ImageView imageView;
	private Handler mHandler;

	private AdView adView;

	@Override
	protected void onDestroy() {
		Log.e("TAG", "onDestroy!");
		// Destroy the AdView.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Lookup your AdView as a resource and load a request.
		adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
		imagePlus = findViewById(R.id.add_button);
		imagePlus.setOnClickListener(this);
		imageMinus = findViewById(R.id.min_button);
		imageMinus.setOnClickListener(this);
		imageView = findViewById(R.id.steo);
		imageView.setOnClickListener(this);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.addvol);
		imageView.setAnimation(animation);
		progressBar = findViewById(R.id.progress);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Both streams are raised to full first, so the check below usually finds music at its
		// maximum, fills the bar and shows the toast.
		audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
				audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM),
				AudioManager.FLAG_VIBRATE);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
				AudioManager.FLAG_PLAY_SOUND);

		// get the current, and max volumes
		int current = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		int max = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// volume == maximum ?
		if (current == max) {
			// At maximum the bar is pinned to 100, which is the ProgressBar's default maximum, so
			// the percentages below fill the bar proportionally.
			progressBar.setProgress(100);
			Toast.makeText(this, "Already Volume Optimised !!",
					Toast.LENGTH_LONG).show();
		} else {
			// The float division runs before the cast, so the fraction survives and only the final
			// value is truncated; for example, 7 of 15 gives 46.67, stored as 46.
			int percentage = (int) ((float) current / max * 100.0f);
			progressBar.setProgress(percentage);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// This value is shared by both branches and holds a fraction from 0 to 1, not yet a
		// percentage.
		double percentage;
		switch (v.getId()) {
		case R.id.add_button:

			// Both streams move by one step, but only the music stream's level drives the bar. The
			// flags add vibrate or sound feedback to the change.
			audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_VIBRATE);
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);

			// get the current, and max volumes
			int current = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			int max = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

			// volume == maximum ?
			if (current == max) {
				progressBar.setProgress(100);
				Toast.makeText(this, "Already Volume Optimised !!",
						Toast.LENGTH_LONG).show();
			} else {
				// Casting to double first keeps the fraction; for example, 10 of 15 gives 0.667,
				// drawn as 66 after truncation.
				percentage = ((double) current / max);
				progressBar.setProgress((int) (100 * percentage));
			}
			break;
		case R.id.min_button:

			audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_VIBRATE);
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
			int currentM = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			int maxM = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

			// volume == maximum ?
			if (currentM == maxM) {
				progressBar.setProgress(100);
				Toast.makeText(this, "Already Volume Optimised !!",
						Toast.LENGTH_LONG).show();
			} else {
				percentage = ((double) currentM / maxM);
				progressBar.setProgress((int) (100 * percentage));
			}
			break;
		// The animated image view was also registered as a click target in onCreate, but its id
		// has no case, so its clicks end here with no effect.
		default:
			break;
		}

	}

}
