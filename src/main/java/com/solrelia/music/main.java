/*
 * Entry screen: activity_create runs choinhac's process globals once per process, loads frmmain
 * and starts the choinhac service. Its three buttons open the nghenhac, album and yeuthich
 * screens.
 */
package com.solrelia.music;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.*;

public class main extends android.app.Activity {
public static BA processBA;
/**
 * Stops _process_globals from running again when main is recreated; tests reset it to false so
 * each test starts fresh.
 */
static boolean processGlobalsRun;
public static Class<?> getObject() {
return main.class;
}
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
processBA = new BA(this, null, null, "com.solrelia.music", "com.solrelia.music.main");
processBA.loadHtSubs(main.class);
processBA.raiseEvent(null, "activity_create", true);
}
public static void initializeProcessGlobals() throws Exception {
if (processGlobalsRun == false) {
processGlobalsRun = true;
choinhac._process_globals();
}
}

public static String  _activity_create(boolean _firsttime) throws Exception{
initializeProcessGlobals();
LayoutBuilder.loadLayout("frmmain",processBA);
// Runs on every creation of main, so the service can be asked to start more than once.
Common.StartService(processBA,(choinhac.getObject()));
return "";
}
public static String  _btnnghenhac_click() throws Exception{
Common.StartActivity(processBA,(nghenhac.getObject()));
return "";
}
public static String  _btnalbum_click() throws Exception{
Common.StartActivity(processBA,(album.getObject()));
return "";
}
public static String  _btnyeuthich_click() throws Exception{
Common.StartActivity(processBA,(yeuthich.getObject()));
return "";
}
}
