/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.grid;

/**
 * Selection of whole rows; the grid here selects nothing.
 */
public class RowSelectionModel {
}
