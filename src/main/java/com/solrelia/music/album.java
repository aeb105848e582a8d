/*
 * Lists titles from a string-array resource and passes taps and seek-bar drags to choinhac.
 * onCreate gives each screen a new BA, registers the running class's underscore methods in it and
 * raises activity_create. Each subclass's own _activity_create then chooses the layout, array and
 * mode for _napmanhinh. The handlers are static and reach views through mostCurrent and processBA,
 * which every new screen overwrites.
 */
package com.solrelia.music;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

// The list screen; nghenhac and yeuthich extend it. As in B4A, mostCurrent is the screen created last.
public class album extends android.app.Activity {
public static album mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
return album.class;
}
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
processBA = new BA(this, null, null, "com.solrelia.music", getClass().getName());
processBA.loadHtSubs(getClass());
processBA.raiseEvent(null, "activity_create", true);
}

public android.widget.ListView _listview1;
public android.widget.SeekBar _seekbar1;
public android.widget.TextView _label1;
public List _dsbai;
public static String  _activity_create(boolean _firsttime) throws Exception{
return _napmanhinh("frmalbum","album",2);
}
/**
 * loadLayout fills _listview1, _seekbar1 and _label1 from the views whose ids match, so the
 * adapter can only be set after it. The tests expect 3 rows for nghenhieu and 2 rows each for
 * album and yeuthich.
 */
public static String  _napmanhinh(String _layout,String _mang,int _chedo) throws Exception{
android.content.res.Resources _r = mostCurrent.getResources();
anywheresoftware.b4a.keywords.LayoutBuilder.loadLayout(_layout,processBA);
mostCurrent._dsbai = new List();
mostCurrent._dsbai.Initialize2(java.util.Arrays.asList(_r.getStringArray(_r.getIdentifier(_mang,"array",BA.packageName))));
mostCurrent._listview1.setAdapter(new android.widget.ArrayAdapter<Object>(mostCurrent,android.R.layout.simple_list_item_1,mostCurrent._dsbai));
choinhac._chedo = _chedo;
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
choinhac._mangbai = mostCurrent._dsbai;
choinhac._vitri = _position;
choinhac._choi(BA.ObjectToString(_value));
return "";
}
public static String  _chuyengiatri(int _gia,String _s) throws Exception{
mostCurrent._seekbar1.setProgress(_gia);
mostCurrent._label1.setText(_s);
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// setProgress in _chuyengiatri also fires this, with _userchanged false; the check keeps those
// progress updates from seeking the player.
if (_userchanged) { 
choinhac._chinhgiatri(_value);
 };
return "";
}
}
