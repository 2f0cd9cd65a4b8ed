/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.event;

import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Button;

/**
 * Receives button clicks.
 */
public class ButtonListenerAdapter {

    public void onClick(Button button, EventObject e) {
    }
}
