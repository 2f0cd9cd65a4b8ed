/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.grid;

import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.HTMLTable.Cell;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.data.Record;
import com.gwtext.client.data.Store;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.grid.event.GridCellListenerAdapter;

import java.util.ArrayList;

/**
 * An HTML table drawn from a store, a header row first. After a cell click the listeners are told
 * and the table is drawn again; a click in a column with an editor opens it in the cell.
 */
public class GridPanel extends Panel {
    private final FlexTable table = new FlexTable();
    private final ArrayList<GridCellListenerAdapter> listeners = new ArrayList<GridCellListenerAdapter>();
    private Store store;
    private ColumnModel columnModel;

    public GridPanel() {
        add(table);
        table.addClickHandler(e -> {
            Cell cell = table.getCellForEvent(e);
            if (cell == null || cell.getRowIndex() == 0) {
                return;
            }
            int row = cell.getRowIndex();
            int col = cell.getCellIndex();
            for (GridCellListenerAdapter listener : listeners) {
                listener.onCellClick(this, row - 1, col, new EventObject(e.getNativeEvent()));
            }
            GridEditor editor = columnModel.columns[col].editor;
            if (editor == null) {
                draw();
            } else if (table.getWidget(row, col) != editor.comboBox) {
                editor.comboBox.edit(store.getAt(row - 1), columnModel.getDataIndex(col), this::draw);
                table.setWidget(row, col, editor.comboBox);
            }
        });
    }

    void draw() {
        table.removeAllRows();
        ColumnConfig[] columns = columnModel.columns;
        for (int c = 0; c < columns.length; c++) {
            table.setText(0, c, columns[c].header);
        }
        for (int r = 0; r < store.getCount(); r++) {
            Record record = store.getAt(r);
            for (int c = 0; c < columns.length; c++) {
                Object value = record.getAsObject(columns[c].dataIndex);
                if (columns[c].renderer == null) {
                    table.setText(r + 1, c, value == null ? "" : value.toString());
                } else {
                    table.setHTML(r + 1, c, columns[c].renderer.render(value, new CellMetadata(), record, r, c, store));
                }
                if (columns[c].css != null) {
                    table.getCellFormatter().getElement(r + 1, c).setAttribute("style", columns[c].css);
                }
            }
        }
    }

    public Store getStore() {
        return store;
    }

    /**
     * Setting the store draws nothing; rows appear only once draw runs, whereas gwt-ext's grid
     * view redraws itself when its store changes.
     */
    public void setStore(Store store) {
        this.store = store;
    }

    public ColumnModel getColumnModel() {
        return columnModel;
    }

    public void setColumnModel(ColumnModel columnModel) {
        this.columnModel = columnModel;
    }

    /**
     * Ignored in this stub; in gwt-ext, mouse-over tracking highlights the row under the pointer.
     */
    public void setTrackMouseOver(boolean track) {
    }

    /**
     * The selection model is dropped here, so no row is ever selected, unlike in gwt-ext.
     */
    public void setSelectionModel(RowSelectionModel selectionModel) {
    }

    public void addGridCellListener(GridCellListenerAdapter listener) {
        listeners.add(listener);
    }

    public GridView getView() {
        return new GridView(this);
    }
}
