// Stand-in for B4A's Common keywords.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.os.*;
import anywheresoftware.b4a.BA;

public class Common {
	public static final boolean True = true, False = false;
	public static final String CRLF = "\n";
	public static final Regex Regex = new Regex();

	public static long Round(double number) { return Math.round(number); }

	public static double Floor(double number) { return Math.floor(number); }

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	public static void Log(String message) { BA.LogInfo(message); }

	/** Queued events run when the sub returns. */
	public static void DoEvents() { }

	public static void StartService(BA mine, Class<?> service) {
		BA.applicationContext.startService(new Intent(BA.applicationContext, service));
	}

	public static void StartActivity(BA mine, Class<?> activity) {
		mine.activity.startActivity(new Intent(mine.activity, activity));
	}

	public static void CallSubDelayed3(BA mine, Class<?> module, String sub, Object arg1, Object arg2) {
		// A null processBA drops the call in this stub; B4A would start a target service that is
		// not running, or wait for a paused activity to resume.
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				BA ba = (BA) module.getField("processBA").get(null);
				if (ba != null)
					ba.raiseEvent(null, sub, arg1, arg2);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}
}
