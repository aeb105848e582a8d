// Stand-in for B4A's Timer.
package anywheresoftware.b4a.objects;

import android.os.*;
import anywheresoftware.b4a.BA;

/**
 * Reposts itself before each tick, so it repeats every interval until disabled.
 */
public class Timer implements Runnable {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BA ba;
	private String eventName;
	private long interval;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName;
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		handler.removeCallbacks(this);
		if (enabled)
			handler.postDelayed(this, interval);
	}

	public void run() {
		handler.postDelayed(this, interval);
		ba.raiseEvent(this, eventName + "_tick");
	}
}
