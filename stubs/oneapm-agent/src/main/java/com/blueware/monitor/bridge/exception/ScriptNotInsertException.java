/* Stand-in for the APM agent's bridge API. */
package com.blueware.monitor.bridge.exception;

/**
 * Thrown when the text holds no place to insert the browser-monitoring script.
 */
public class ScriptNotInsertException extends Exception {

    /**
     * @param message What was missing
     */
    public ScriptNotInsertException(String message) {
        super(message);
    }
}
