/*
 * Declares an empty class with no fields or methods.
 */
package com.solrelia.music;

public class statemanager {
}
