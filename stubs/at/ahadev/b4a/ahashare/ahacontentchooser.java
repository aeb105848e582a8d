// Stand-in for AHAShare's content chooser, named only as a field type.
package at.ahadev.b4a.ahashare;

public class ahacontentchooser {
}
