// Stand-in for B4A's ViewWrapper.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> {
	private T object;

	public void setObject(T object) { this.object = object; }

	public T getObject() { return object; }

	public void Initialize(BA ba, String eventName) {
		// Only _click is wired in this stub; B4A's Initialize also raises _longclick.
		object.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
	}

	public int getWidth() { return ((AbsoluteLayout.LayoutParams) object.getLayoutParams()).width; }

	public void setLeft(int left) {
		((AbsoluteLayout.LayoutParams) object.getLayoutParams()).x = left;
		object.requestLayout();
	}
}
