/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets;

/**
 * The centre panel, where tabs would stand.
 */
public class TabPanel extends Panel {
}
