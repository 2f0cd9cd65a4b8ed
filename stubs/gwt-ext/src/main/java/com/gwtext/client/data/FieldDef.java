/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.data;

/**
 * A named field of a record.
 */
public abstract class FieldDef {
    private final String name;

    protected FieldDef(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
