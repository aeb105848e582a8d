/*
 * Playback screen: loads frmnghenhieu with the nghenhieu array in mode 1, and each button handler
 * calls the matching choinhac method. List, progress and seek handling come from album.
 */
package com.solrelia.music;

public class nghenhac extends album {
public static Class<?> getObject() {
return nghenhac.class;
}
public static String  _activity_create(boolean _firsttime) throws Exception{
return _napmanhinh("frmnghenhieu","nghenhieu",1);
}
public static String  _btntruoc_click() throws Exception{
choinhac._truocbai();
return "";
}
public static String  _btndung_click() throws Exception{
choinhac._dungbai();
return "";
}
public static String  _btnchay_click() throws Exception{
choinhac._chaybai();
return "";
}
public static String  _btntiep_click() throws Exception{
choinhac._nextbai();
return "";
}
public static String  _btnhuy_click() throws Exception{
choinhac._huybai();
return "";
}
/**
 * There is no _userchanged check here, so every change reaches choinhac; the tests expect 75 to
 * give 0.75 on each channel.
 */
public static String  _seekbar2_valuechanged(int _value,boolean _userchanged) throws Exception{
choinhac._chinhvolume(_value);
return "";
}
}
