/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets;

import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;

/**
 * A row of texts and buttons.
 */
public class Toolbar extends Component {
    private final HorizontalPanel row = new HorizontalPanel();

    public Toolbar() {
        initWidget(row);
        row.setWidth("100%");
    }

    public void addText(String text) {
        row.add(new Label(text));
    }

    public void addButton(ToolbarButton button) {
        row.add(button);
    }

    /**
     * Pushes what follows to the right end.
     */
    public void addFill() {
        Label fill = new Label();
        row.add(fill);
        row.setCellWidth(fill, "100%");
    }
}
