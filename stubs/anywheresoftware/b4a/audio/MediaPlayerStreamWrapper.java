// Stand-in for B4A's MediaPlayerStream.
package anywheresoftware.b4a.audio;

import android.media.MediaPlayer;
import anywheresoftware.b4a.BA;
import java.io.IOException;

public class MediaPlayerStreamWrapper {
	private MediaPlayer mp;

	public void Initialize(BA ba, String eventName) {
		mp = new MediaPlayer();
		// Only _streamready and _complete are raised in this stub; B4A's MediaPlayerStream also
		// raises _streamerror and _streambuffer.
		mp.setOnPreparedListener(p -> ba.raiseEvent(this, eventName + "_streamready"));
		mp.setOnCompletionListener(p -> ba.raiseEvent(this, eventName + "_complete"));
	}

	public MediaPlayer getObject() { return mp; }

	public void Load(BA ba, String url) throws IOException {
		mp.reset();
		mp.setDataSource(url);
		mp.prepareAsync();
	}

	public void Play() { mp.start(); }

	public void Pause() { mp.pause(); }

	public void Stop() { mp.stop(); }

	public boolean IsPlaying() { return mp.isPlaying(); }

	public int getPosition() { return mp.getCurrentPosition(); }

	public void setPosition(int position) { mp.seekTo(position); }

	public int getDuration() { return mp.getDuration(); }

	public void SetVolume(float left, float right) { mp.setVolume(left, right); }
}
