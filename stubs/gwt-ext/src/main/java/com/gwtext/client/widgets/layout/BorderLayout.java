/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.layout;

/**
 * A layout by regions; here the regions are stacked.
 */
public class BorderLayout {
}
