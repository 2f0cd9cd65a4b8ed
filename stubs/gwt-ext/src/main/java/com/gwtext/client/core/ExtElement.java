/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.core;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;

/**
 * A page element that can be masked with a message.
 */
public class ExtElement {
    private final Element element;
    private Element mask;

    public ExtElement(Element element) {
        this.element = element;
    }

    /**
     * Shows a message over the element until {@link #unmask()}.
     * @param message The message
     */
    public void mask(String message) {
        unmask();
        mask = Document.get().createDivElement();
        mask.setClassName("ext-el-mask");
        mask.setInnerText(message);
        element.insertFirst(mask);
    }

    /**
     * Hides the mask's message.
     */
    public void unmask() {
        if (mask != null) {
            mask.removeFromParent();
            mask = null;
        }
    }
}
