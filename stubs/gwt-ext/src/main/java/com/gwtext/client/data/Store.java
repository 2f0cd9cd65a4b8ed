/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.data;

import com.gwtext.client.core.SortDir;

import java.util.ArrayList;

/**
 * An ordered list of records.
 */
public class Store {
    private final ArrayList<Record> records = new ArrayList<Record>();
    private String sortField;

    public Store(RecordDef recordDef) {
    }

    /**
     * @param field The field that {@link #addSorted(Record)} orders by
     * @param dir The direction; ascending is the only one
     */
    public void setDefaultSort(String field, SortDir dir) {
        sortField = field;
    }

    /**
     * Inserts the record after every record whose sort field is not greater, or last with no sort field.
     */
    public void addSorted(Record record) {
        int i = 0;
        while (i < records.size() && (sortField == null || compare(records.get(i), record) <= 0)) {
            i++;
        }
        records.add(i, record);
    }

    private int compare(Record a, Record b) {
        String x = a.getAsString(sortField);
        String y = b.getAsString(sortField);
        return x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
    }

    public Record getAt(int index) {
        return records.get(index);
    }

    public int getCount() {
        return records.size();
    }

    public void removeAll() {
        records.clear();
    }
}
