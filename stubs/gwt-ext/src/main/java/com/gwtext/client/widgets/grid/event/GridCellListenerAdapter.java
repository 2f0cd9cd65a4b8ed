/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.grid.event;

import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.grid.GridPanel;

/**
 * Receives clicks on grid cells.
 */
public class GridCellListenerAdapter {

    public void onCellClick(GridPanel grid, int rowIndex, int colIndex, EventObject e) {
    }
}
