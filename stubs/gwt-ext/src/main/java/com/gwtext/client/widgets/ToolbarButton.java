/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets;

import com.gwtext.client.widgets.event.ButtonListenerAdapter;

/**
 * A button on a toolbar.
 */
public class ToolbarButton extends Button {

    public ToolbarButton(String text, ButtonListenerAdapter listener) {
        super(text, listener);
    }
}
