// Stand-in for B4A's ServiceHelper.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
	public ServiceHelper(Service service) { }

	public static void init() { }
}
