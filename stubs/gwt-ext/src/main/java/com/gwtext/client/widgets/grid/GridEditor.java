/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.grid;

import com.gwtext.client.widgets.form.ComboBox;

/**
 * Edits a column's cells with a combo box.
 */
public class GridEditor {
    final ComboBox comboBox;

    public GridEditor(ComboBox comboBox) {
        this.comboBox = comboBox;
    }
}
