/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets;

import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;

/**
 * A widget with an element id.
 */
public abstract class Component extends Composite {

    /**
     * @return The element's id, made unique the first time
     */
    public String getId() {
        if (getElement().getId().isEmpty()) {
            getElement().setId(DOM.createUniqueId());
        }
        return getElement().getId();
    }

    public void setId(String id) {
        getElement().setId(id);
    }
}
