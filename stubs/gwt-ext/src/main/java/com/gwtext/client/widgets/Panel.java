/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.layout.BorderLayout;
import com.gwtext.client.widgets.layout.BorderLayoutData;

/**
 * A container over a FlowPanel: what is added stands one below the other.
 */
public class Panel extends Component {
    private final FlowPanel body = new FlowPanel();

    public Panel() {
        initWidget(body);
    }

    /**
     * @param title The title, shown as the tooltip
     * @param html The content
     */
    public Panel(String title, String html) {
        this();
        setTitle(title);
        add(new HTML(html));
    }

    public void add(Widget widget) {
        body.add(widget);
    }

    /**
     * Adds the component below the others, whatever its region.
     */
    public void add(Component component, BorderLayoutData data) {
        add(component);
    }

    public void setLayout(BorderLayout layout) {
    }

    public void setBodyBorder(boolean border) {
    }

    public void setHeader(boolean header) {
    }

    public void setClosable(boolean closable) {
    }

    public void setBaseCls(String cls) {
        addStyleName(cls);
    }

    public void setBottomToolbar(Toolbar toolbar) {
        add(toolbar);
    }
}
