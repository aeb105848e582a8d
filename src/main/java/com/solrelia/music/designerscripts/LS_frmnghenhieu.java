/*
 * Scales every view in the map at rate 0.3, then horizontally centres the view nghenhac_b.
 */
package com.solrelia.music.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmnghenhieu {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Width 480 and view width 100 give left 240 - 50 = 190.
views.get("nghenhac_b").vw.setLeft((int)((0.5d*width-views.get("nghenhac_b").vw.getWidth()/2)));

}
}
