/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.grid;

/**
 * A grid whose columns with an editor are edited on one click.
 */
public class EditorGridPanel extends GridPanel {

    public void setClicksToEdit(int clicks) {
    }
}
