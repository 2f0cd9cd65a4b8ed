/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.core;

/**
 * Regions of a border layout.
 */
public enum RegionPosition {
    CENTER, SOUTH
}
