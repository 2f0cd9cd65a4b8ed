/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.user.client.ui.DialogBox;

/**
 * A panel in a dialog box.
 */
public class Window extends Panel {
    /** Closing hides the window. */
    public static final String HIDE = "hide";
    private final DialogBox dialog;

    public Window(String title, int width, int height, boolean modal, boolean resizable) {
        dialog = new DialogBox(false, modal);
        dialog.setText(title);
        dialog.setGlassEnabled(modal);
        dialog.setWidget(this);
        setWidth(width + "px");
    }

    /**
     * A closable window gets a Close button.
     */
    @Override
    public void setClosable(boolean closable) {
        if (closable) {
            add(new com.google.gwt.user.client.ui.Button("Close", (ClickEvent e) -> hide()));
        }
    }

    public void setPlain(boolean plain) {
    }

    public void setCloseAction(String action) {
    }

    /**
     * Shows the window at the centre of the page.
     */
    public void show(String animateTarget) {
        dialog.center();
    }

    public void hide() {
        dialog.hide();
    }
}
