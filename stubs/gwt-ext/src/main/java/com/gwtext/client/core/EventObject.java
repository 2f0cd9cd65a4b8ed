/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.core;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NativeEvent;

/**
 * A browser event.
 */
public class EventObject {
    private final NativeEvent event;

    public EventObject(NativeEvent event) {
        this.event = event;
    }

    /**
     * Finds the event's target, or one of its parents, by its CSS class.
     * @param selector A class selector such as ".checkbox"
     * @param depth How many elements to look at, the target first
     * @return The element found, or null
     */
    public Element getTarget(String selector, int depth) {
        Element el = Element.as(event.getEventTarget());
        for (int i = 0; i < depth && el != null; i++, el = el.getParentElement()) {
            if (el.hasClassName(selector.substring(1))) {
                return el;
            }
        }
        return null;
    }
}
