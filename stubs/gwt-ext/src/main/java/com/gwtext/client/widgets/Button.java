/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets;

import com.google.gwt.event.dom.client.ClickEvent;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;

/**
 * A button that calls its listener on a click.
 */
public class Button extends Component {

    public Button(String text, ButtonListenerAdapter listener) {
        initWidget(new com.google.gwt.user.client.ui.Button(text,
                (ClickEvent e) -> listener.onClick(this, new EventObject(e.getNativeEvent()))));
    }

    public void setCls(String cls) {
        addStyleName(cls);
    }

    public void setTooltip(String tooltip) {
        setTitle(tooltip);
    }
}
