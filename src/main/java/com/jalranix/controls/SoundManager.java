package com.jalranix.controls;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays one raw sound at a time. playable is false while a sound plays; when it ends, playable is
 * true again and the stop listener runs.
 */
public class SoundManager {

	public interface OnStopListener {
		void onStop();
	}

	public static boolean playable = true;

	private static OnStopListener onStopListener;

	private final Map<Integer, Integer> sounds = new HashMap<Integer, Integer>();

	public void initSounds(Context theContext) {
		playable = true;
	}

	public void addSound(int index, int rawId) {
		sounds.put(index, rawId);
	}

	public void setOnStopListener(OnStopListener theListener) {
		onStopListener = theListener;
	}

	public static void play(Context theContext, int rawId) {
		MediaPlayer player = MediaPlayer.create(theContext, rawId);
		// A sound that can't be loaded ends at once, so its listener still runs.
		if (player == null) {
			stopped();
			return;
		}
		playable = false;
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				stopped();
			}
		});
		player.start();
	}

	private static void stopped() {
		playable = true;
		if (onStopListener != null) {
			onStopListener.onStop();
		}
	}
}
