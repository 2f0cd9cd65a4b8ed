/*
 * Both write overloads of OutputWriter pass the outgoing text, offset and length to
 * OneApm.insertScript, take back a possibly changed string or char array plus a count of added
 * characters, and grow length by that count. Weaver.callOriginal is then invoked whether insertion
 * succeeded, was declined or failed.
 */
package org.mortbay.jetty;

import com.blueware.api.agent.OneApm;
import com.blueware.api.agent.weaver.Weave;
import com.blueware.api.agent.weaver.Weaver;
import com.blueware.monitor.bridge.Tuple;
import com.blueware.monitor.bridge.exception.ScriptNotInsertException;

import java.io.IOException;
import java.util.logging.Level;

@Weave
public abstract class AbstractGenerator {

    @Weave
    public static class OutputWriter {
        public void write(String str, int offset, int length) throws IOException {
            try {
                Tuple<String, Integer> tuple = OneApm.insertScript(offset, length, str);
                str = tuple.getLeft();
                // The right value counts the added characters, so a length of 100 with 40 added
                // becomes 140, while offset stays as given.
                length = length + tuple.getRight();
            } catch (ScriptNotInsertException e) {
                // no script inserted, write the original content
            } catch (Exception e) {
                // Any other failure is only logged at FINEST, leaving str and length as they were
                // passed in.
                OneApm.getAgent().getLogger().log(Level.FINEST, "jetty browser insert error {0} ", new Object[]{e});
            }
            Weaver.callOriginal();
        }

        public void write(char buffer[], final int offset, int length) throws IOException {
            try {
                Tuple<char[], Integer> tuple = OneApm.insertScript(offset, length, buffer);
                buffer = tuple.getLeft();
                length = length + tuple.getRight();
            } catch (ScriptNotInsertException e) {
                // no script inserted, write the original content
            } catch (Exception e) {
                OneApm.getAgent().getLogger().log(Level.FINEST, "jetty browser insert error {0} ", new Object[]{e});
            }
            Weaver.callOriginal();
        }
    }
}
