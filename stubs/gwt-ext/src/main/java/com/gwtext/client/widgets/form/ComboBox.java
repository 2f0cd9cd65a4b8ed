/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.form;

import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.ListBox;
import com.gwtext.client.data.Record;
import com.gwtext.client.data.Store;
import com.gwtext.client.widgets.Component;

/**
 * A list of a store's display values.
 */
public class ComboBox extends Component {
    /** Mode that lists the store as it is, without loading it again. */
    public static final String LOCAL = "local";

    private final ListBox list = new ListBox();
    private HandlerRegistration change;
    private String displayField;
    private Store store;

    public ComboBox() {
        initWidget(list);
    }

    public void setDisplayField(String displayField) {
        this.displayField = displayField;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void setEditable(boolean editable) {
    }

    /**
     * The stand-in always lists the store as it is, whatever the mode.
     * @param mode The mode
     */
    public void setMode(String mode) {
    }

    /**
     * Lists the store's display values with the record's value chosen; a choice sets the record's field.
     * @param record The record edited
     * @param field Its field
     * @param done Runs after a choice
     */
    public void edit(final Record record, final String field, final Command done) {
        list.clear();
        for (int i = 0; i < store.getCount(); i++) {
            String value = store.getAt(i).getAsString(displayField);
            list.addItem(value);
            if (value.equals(record.getAsString(field))) {
                list.setSelectedIndex(i);
            }
        }
        if (change != null) {
            change.removeHandler();
        }
        change = list.addChangeHandler(e -> {
            record.set(field, list.getValue(list.getSelectedIndex()));
            done.execute();
        });
    }
}
