/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.grid;

/**
 * The drawn rows of a grid.
 */
public class GridView {
    private final GridPanel grid;

    GridView(GridPanel grid) {
        this.grid = grid;
    }

    /**
     * Draws the grid again from its store.
     */
    public void refresh() {
        grid.draw();
    }
}
