/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.data;

/**
 * The fields of a record, in order.
 */
public class RecordDef {
    private final FieldDef[] fields;

    public RecordDef(FieldDef[] fields) {
        this.fields = fields;
    }

    /**
     * @param data The values, in field order; fields with no value stay null
     * @return A new record
     */
    public Record createRecord(Object[] data) {
        Record record = new Record();
        for (int i = 0; i < data.length && i < fields.length; i++) {
            record.set(fields[i].getName(), data[i]);
        }
        return record;
    }
}
