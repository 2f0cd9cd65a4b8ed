/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.core;

import com.google.gwt.dom.client.Document;

/**
 * Static access to page elements.
 */
public class Ext {

    /**
     * @param id An element id
     * @return The element with that id
     */
    public static ExtElement get(String id) {
        return new ExtElement(Document.get().getElementById(id));
    }
}
