/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.grid;

/**
 * What a renderer may set on a cell; nothing here.
 */
public class CellMetadata {
}
