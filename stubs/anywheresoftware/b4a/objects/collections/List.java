// Stand-in for B4A's List.
package anywheresoftware.b4a.objects.collections;

/**
 * Extends ArrayList in this stub; B4A's List only wraps a java.util.List and is not one itself.
 */
public class List extends java.util.ArrayList<Object> {
	public void Initialize2(java.util.List<?> items) { addAll(items); }

	public int getSize() { return size(); }

	public Object Get(int index) { return get(index); }
}
