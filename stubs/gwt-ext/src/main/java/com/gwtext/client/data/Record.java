/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.data;

import java.util.HashMap;

/**
 * Field values by field name.
 */
public class Record {
    private final HashMap<String, Object> values = new HashMap<String, Object>();

    Record() {
    }

    public Object getAsObject(String field) {
        return values.get(field);
    }

    public void set(String field, Object value) {
        values.put(field, value);
    }

    /**
     * @return The value's text, or null
     */
    public String getAsString(String field) {
        Object value = values.get(field);
        return value == null ? null : value.toString();
    }

    /**
     * @return True when the value is true or the text "true"
     */
    public boolean getAsBoolean(String field) {
        return Boolean.parseBoolean(getAsString(field));
    }

    /**
     * @return The number that the value's text holds, or null
     */
    public Double getAsDouble(String field) {
        String value = getAsString(field);
        return value == null ? null : Double.valueOf(value);
    }
}
