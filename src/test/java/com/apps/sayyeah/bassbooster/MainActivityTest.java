/*
 * Tests how MainActivity sets the audio volumes and the progress bar. Before each test, a fresh
 * activity is launched and its AudioManager and progress bar are stored in fields. The tests then
 * press the minus and plus buttons and compare the stream volumes, the toasts and the bar.
 */
package com.apps.sayyeah.bassbooster;

import static android.media.AudioManager.STREAM_MUSIC;
import static android.media.AudioManager.STREAM_SYSTEM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String TOAST = "Already Volume Optimised !!";
	private MainActivity activity;
	private AudioManager audio;
	private ProgressBar bar;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		bar = activity.findViewById(R.id.progress);
	}

	private int music() {
		return audio.getStreamVolume(STREAM_MUSIC);
	}

	private void assertBarShowsMusic() {
		// The percentage uses integer division, so a music volume of 10 out of 15 expects 1000 /
		// 15 = 66.
		assertEquals(100 * music() / audio.getStreamMaxVolume(STREAM_MUSIC), bar.getProgress());
	}

	@Test
	public void launchRaisesBothStreamsToMaximum() {
		// Launch alone must already have put both streams at their maximum.
		assertEquals(audio.getStreamMaxVolume(STREAM_MUSIC), music());
		assertEquals(audio.getStreamMaxVolume(STREAM_SYSTEM), audio.getStreamVolume(STREAM_SYSTEM));
		assertEquals(TOAST, ShadowToast.getTextOfLatestToast());
		assertBarShowsMusic();
	}

	@Test
	public void minusLowersMusicAndShowsPercentage() {
		activity.findViewById(R.id.min_button).performClick();
		assertTrue(music() < audio.getStreamMaxVolume(STREAM_MUSIC));
		assertBarShowsMusic();
	}

	@Test
	public void plusRaisesMusicOrToastsAtMaximum() {
		// Counted before the click because launch has already shown a toast.
		int toasts = ShadowToast.shownToastCount();
		// Music is at maximum after launch, so plus must add exactly one toast.
		activity.findViewById(R.id.add_button).performClick();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertBarShowsMusic();

		// Lowering first leaves room for plus to raise the volume.
		activity.findViewById(R.id.min_button).performClick();
		int lowered = music();
		activity.findViewById(R.id.add_button).performClick();
		assertTrue(music() > lowered);
		assertBarShowsMusic();
		// Plus is pressed until music is back at maximum.
		while (music() < audio.getStreamMaxVolume(STREAM_MUSIC)) {
			activity.findViewById(R.id.add_button).performClick();
		}
		// At maximum the bar must read 100 * max / max = 100.
		assertBarShowsMusic();
	}
}
