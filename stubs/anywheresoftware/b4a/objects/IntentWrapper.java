// Stand-in for B4A's IntentWrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;

/**
 * Only stores the intent.
 */
public class IntentWrapper {
	private Intent object;

	public void setObject(Intent object) { this.object = object; }
}
