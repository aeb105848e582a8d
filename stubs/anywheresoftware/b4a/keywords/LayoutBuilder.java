// Stand-in for B4A's LayoutBuilder.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.util.*;
import android.view.*;
import android.widget.*;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw = new ViewWrapper<>();
	}

	public static void setScaleRate(double rate) { scaleRate = rate; }

	/** Scales by 1 + rate * ((width + height) / (320dip + 480dip) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		float scale = (float) (1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (800 * dm.density) - 1));
		for (ViewWrapperAndAnchor w : views.values()) {
			View v = w.vw.getObject();
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			lp.x = Math.round(lp.x * scale);
			lp.y = Math.round(lp.y * scale);
			lp.width = Math.round(lp.width * scale);
			lp.height = Math.round(lp.height * scale);
			if (v instanceof TextView)
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) v).getTextSize() * scale);
		}
	}

	public static void loadLayout(String name, BA ba) throws Exception {
		Activity a = ba.activity;
		// Inflates an Android XML layout resource in this stub; B4A's LayoutBuilder loads the
		// designer's .bal file from the assets.
		View root = a.getLayoutInflater().inflate(a.getResources().getIdentifier(name, "layout", BA.packageName), null);
		a.setContentView(root);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		collect(root, views);
		DisplayMetrics dm = a.getResources().getDisplayMetrics();
		Class.forName(BA.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, dm.widthPixels, dm.heightPixels, dm.density);
		for (Field f : a.getClass().getFields())
			if (f.getName().startsWith("_") && views.containsKey(f.getName().substring(1)))
				f.set(a, views.get(f.getName().substring(1)).vw.getObject());
		views.forEach((id, w) -> {
			// Only Button clicks, ListView item clicks and SeekBar changes raise events in this
			// stub; B4A wires each view's events under the event name set in the designer.
			View v = w.vw.getObject();
			if (v instanceof Button)
				w.vw.Initialize(ba, id);
			else if (v instanceof ListView)
				((ListView) v).setOnItemClickListener((list, item, position, rowId) ->
						ba.raiseEvent(v, id + "_itemclick", position, list.getItemAtPosition(position)));
			else if (v instanceof SeekBar)
				((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar s, int value, boolean userChanged) {
						ba.raiseEvent(s, id + "_valuechanged", value, userChanged);
					}

					public void onStartTrackingTouch(SeekBar s) { }

					public void onStopTrackingTouch(SeekBar s) { }
				});
		});
	}

	private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (v.getId() != View.NO_ID) {
			ViewWrapperAndAnchor w = new ViewWrapperAndAnchor();
			w.vw.setObject(v);
			views.put(v.getResources().getResourceEntryName(v.getId()), w);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), views);
	}
}
