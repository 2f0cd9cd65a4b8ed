/* Stand-in for the APM agent's public API: it really inserts the script and logs what it did. */
package com.blueware.api.agent;

import com.blueware.monitor.bridge.Tuple;
import com.blueware.monitor.bridge.exception.ScriptNotInsertException;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static access to the agent and to browser-monitoring script insertion.
 */
public final class OneApm {
    /** An opening head tag, with or without attributes, in any case. */
    private static final Pattern HEAD = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    private static final Agent agent = new Agent();

    private OneApm() {
    }

    /**
     * @return The running agent
     */
    public static Agent getAgent() {
        return agent;
    }

    /**
     * Inserts the browser-monitoring script right after the first head tag that lies in the range.
     * The script's text is the system property oneapm.script.
     * @param offset Start of the range in the text
     * @param length Length of the range
     * @param text The page text
     * @return The whole text with the script inserted, and the number of characters inserted
     * @throws ScriptNotInsertException If the range holds no head tag
     */
    public static Tuple<String, Integer> insertScript(int offset, int length, String text) throws ScriptNotInsertException {
        Matcher m = HEAD.matcher(text.substring(offset, offset + length));
        if (!m.find()) {
            throw new ScriptNotInsertException("no head tag");
        }
        String script = System.getProperty("oneapm.script", "<script>/*browser monitoring*/</script>");
        int at = offset + m.end();
        agent.getLogger().log(Level.FINE, "script inserted at {0} (offset {1}, length {2}): {3} characters",
                new Object[]{at, offset, length, script.length()});
        return new Tuple<String, Integer>(text.substring(0, at) + script + text.substring(at), script.length());
    }

    /**
     * Same as {@link #insertScript(int, int, String)} on a character buffer.
     * @param offset Start of the range in the buffer
     * @param length Length of the range
     * @param buffer The page text
     * @return The whole buffer with the script inserted, and the number of characters inserted
     * @throws ScriptNotInsertException If the range holds no head tag
     */
    public static Tuple<char[], Integer> insertScript(int offset, int length, char[] buffer) throws ScriptNotInsertException {
        Tuple<String, Integer> t = insertScript(offset, length, new String(buffer));
        return new Tuple<char[], Integer>(t.getLeft().toCharArray(), t.getRight());
    }

    /**
     * The agent as the API sees it.
     */
    public static class Agent {
        private final Logger logger = Logger.getLogger("com.blueware.agent");

        /**
         * @return The agent's logger
         */
        public Logger getLogger() {
            return logger;
        }
    }
}
