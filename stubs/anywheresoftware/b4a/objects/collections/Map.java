// Stand-in for B4A's Map.
package anywheresoftware.b4a.objects.collections;

/**
 * A plain HashMap in this stub, so iteration order is arbitrary; B4A's Map keeps insertion order.
 */
public class Map extends java.util.HashMap<Object, Object> {
	public Object Get(Object key) { return get(key); }
}
