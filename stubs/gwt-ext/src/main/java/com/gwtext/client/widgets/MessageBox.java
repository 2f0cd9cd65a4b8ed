/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets;

import com.google.gwt.user.client.Window;

/**
 * Message dialogs, here the browser's own.
 */
public class MessageBox {
    /** The OK button. */
    public static final ButtonConfig OK = new ButtonConfig("ok");

    /**
     * Asks for a text with the browser's prompt.
     * @param title The title, which the browser's prompt does not show
     * @param message The question
     * @param callback Called with "ok" and the text, or "cancel" and null
     */
    public static void prompt(String title, String message, PromptCallback callback) {
        String text = Window.prompt(message, "");
        callback.execute(text == null ? "cancel" : OK.getID(), text);
    }

    /**
     * Receives the answer to a prompt.
     */
    public interface PromptCallback {
        void execute(String btnID, String text);
    }

    /**
     * A dialog button.
     */
    public static class ButtonConfig {
        private final String id;

        ButtonConfig(String id) {
            this.id = id;
        }

        public String getID() {
            return id;
        }
    }
}
