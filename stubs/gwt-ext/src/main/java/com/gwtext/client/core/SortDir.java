/* gwt-ext stand-in (no registry serves gwt-ext): a thin wrapper over plain GWT. */
package com.gwtext.client.core;

/**
 * Sort directions.
 */
public enum SortDir {
    ASC
}
