/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.grid;

/**
 * The columns of a grid.
 */
public class ColumnModel {
    final ColumnConfig[] columns;

    public ColumnModel(ColumnConfig[] columns) {
        this.columns = columns;
    }

    public void setDefaultSortable(boolean sortable) {
    }

    /**
     * @return The record field that the column shows
     */
    public String getDataIndex(int colIndex) {
        return columns[colIndex].dataIndex;
    }
}
