/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.layout;

import com.gwtext.client.core.RegionPosition;

/**
 * The region that a component takes in a border layout.
 */
public class BorderLayoutData {

    public BorderLayoutData(RegionPosition position) {
    }

    public void setMargins(int top, int left, int right, int bottom) {
    }

    public void setSplit(boolean split) {
    }
}
