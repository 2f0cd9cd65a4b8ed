/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.data;

/**
 * A field holding boolean values.
 */
public class BooleanFieldDef extends FieldDef {

    public BooleanFieldDef(String name) {
        super(name);
    }
}
