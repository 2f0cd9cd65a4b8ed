/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.widgets.grid;

/**
 * A grid column: its header, the record field it shows, and how.
 */
public class ColumnConfig {
    final String header;
    final String dataIndex;
    Renderer renderer;
    String css;
    GridEditor editor;

    public ColumnConfig(String header, String dataIndex, int width) {
        this(header, dataIndex);
    }

    public ColumnConfig(String header, String dataIndex) {
        this.header = header;
        this.dataIndex = dataIndex;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    /**
     * @param css A style given to each cell of the column
     */
    public void setCss(String css) {
        this.css = css;
    }

    public void setSortable(boolean sortable) {
    }

    public void setEditor(GridEditor editor) {
        this.editor = editor;
    }
}
