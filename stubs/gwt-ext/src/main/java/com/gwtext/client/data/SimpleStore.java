/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.data;

/**
 * A store of string fields filled from rows.
 */
public class SimpleStore extends Store {

    /**
     * @param fields The field names
     * @param data The rows, each in field order
     */
    public SimpleStore(String[] fields, Object[][] data) {
        super(null);
        FieldDef[] defs = new FieldDef[fields.length];
        for (int i = 0; i < fields.length; i++) {
            defs[i] = new StringFieldDef(fields[i]);
        }
        RecordDef recordDef = new RecordDef(defs);
        for (Object[] row : data) {
            addSorted(recordDef.createRecord(row));
        }
    }
}
