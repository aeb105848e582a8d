// Stand-in for B4A's BA.
package anywheresoftware.b4a;

import android.app.*;
import android.content.Context;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Calls events by reflection on static methods whose names start with an underscore, keyed by the
 * rest of the name in lower case; while paused, events are dropped and give null unless the caller
 * allows them.
 */
public class BA {
	public @interface Author { String value(); }
	public @interface ShortName { String value(); }
	public @interface Version { float value(); }
	public @interface ActivityObject { }
	public @interface Hide { }

	public static Context applicationContext;
	public static String packageName;
	public Activity activity;
	public Service service;
	public final HashMap<String, Method> htSubs = new HashMap<>();
	private boolean paused;

	public BA(Context context, Object layout, BA sharedProcessBA, String packageName, String className) {
		applicationContext = context.getApplicationContext();
		BA.packageName = packageName;
		if (context instanceof Activity)
			activity = (Activity) context;
	}

	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
	}

	public void setActivityPaused(boolean value) { paused = value; }

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		Method m = htSubs.get(event.toLowerCase());
		if (m == null || paused && !allowDuringPause)
			return null;
		try {
			return m.invoke(null, params);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e.getCause());
		}
	}

	public boolean runHook(String name, Object target, Object[] args) {
		return raiseEvent2(target, true, name, false, args) != null;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

	public static void LogInfo(String text) { android.util.Log.i("B4A", text); }

	public static String ObjectToString(Object o) { return String.valueOf(o); }

	public static String NumberToString(int value) { return String.valueOf(value); }
}
