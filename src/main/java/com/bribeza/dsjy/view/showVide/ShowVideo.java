/*
 * Plays the video at the "url" extra in a VideoView with a MediaController attached. Playback
 * starts as soon as the screen is created.
 */
package com.bribeza.dsjy.view.showVide;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bribeza.dsjc.BaseActivity;
import com.bribeza.dsjy.R;

/**
 * 播放视频: the video at the "url" extra, with the player's controls
 */
public class ShowVideo extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_video);
		VideoView video = (VideoView) findViewById(R.id.show_video);
		video.setMediaController(new MediaController(this));
		// The "url" extra must be present, because Uri.parse throws on null.
		video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
		video.start();
	}
}
