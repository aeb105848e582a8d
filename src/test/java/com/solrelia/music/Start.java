/*
 * Prints the id and text of every TextView on main's screen, walking the view tree depth-first
 * from the content root. It asserts nothing, so it fails only if main cannot be created.
 */
package com.solrelia.music;

import android.view.*;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		print(Robolectric.setupActivity(main.class).findViewById(android.R.id.content));
	}

	static void print(View v) {
		if (v instanceof TextView)
			System.out.println(v.getResources().getResourceEntryName(v.getId()) + ": " + ((TextView) v).getText());
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			print(((ViewGroup) v).getChildAt(i));
	}
}
