/*
 * Loads frmyeuthich with the yeuthich array in mode 3; everything else comes from album.
 */
package com.solrelia.music;

public class yeuthich extends album {
public static Class<?> getObject() {
return yeuthich.class;
}
public static String  _activity_create(boolean _firsttime) throws Exception{
return _napmanhinh("frmyeuthich","yeuthich",3);
}
}
