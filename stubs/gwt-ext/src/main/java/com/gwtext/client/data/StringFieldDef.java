/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.data;

/**
 * A field holding string values.
 */
public class StringFieldDef extends FieldDef {

    public StringFieldDef(String name) {
        super(name);
    }
}
