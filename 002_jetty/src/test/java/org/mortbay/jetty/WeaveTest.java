/*
 * Checks the server's output writer and connection only through the FINE and FINEST messages they
 * log. Each write of a page with a head tag should log the script insertion, then the call through
 * to the original method. Failed insertions are logged and the write still goes on. JUnit builds a
 * new instance for each test, so the logged list starts empty every time.
 */
package org.mortbay.jetty;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Runs the weave classes against the agent stand-in and reads what it logged.
 */
public class WeaveTest {
    /**
     * Index 22 is just past the opening HEAD tag: "<html>" is 6 characters and the tag 16; the
     * whole page is 52, and the uppercase tag shows the match ignores case.
     */
    private static final String PAGE = "<html><HEAD lang=\"en\"><title>t</title></head></html>";
    /**
     * The logger the writes report to; it is set to ALL so FINE and FINEST records reach the
     * handler.
     */
    private final Logger agentLog = Logger.getLogger("com.blueware.agent");
    private final List<String> logged = new ArrayList<String>();
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord r) {
            // Keeps the level and message, cut at the first " java", so expected strings hold only
            // the text before it.
            logged.add(r.getLevel() + " " + new SimpleFormatter().formatMessage(r).replaceAll(" java.*", ""));
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Before
    public void listen() {
        agentLog.setLevel(Level.ALL);
        agentLog.addHandler(handler);
    }

    @After
    public void stop() {
        // Removing the handler keeps later tests from adding records to this instance's list.
        agentLog.removeHandler(handler);
    }

    @Test
    public void stringWriteInsertsScriptThenCallsOriginal() throws Exception {
        new AbstractGenerator.OutputWriter().write(PAGE, 0, PAGE.length());
        assertEquals("[FINE script inserted at 22 (offset 0, length 52): 39 characters, FINE original called]", logged.toString());
    }

    @Test
    public void charWriteInsertsScriptThenCallsOriginal() throws Exception {
        // With two leading characters the head tag ends at array index 24, so the logged position
        // counts from the array's start.
        new AbstractGenerator.OutputWriter().write(("xx" + PAGE).toCharArray(), 2, PAGE.length());
        assertEquals("[FINE script inserted at 24 (offset 2, length 52): 39 characters, FINE original called]", logged.toString());
    }

    @Test
    public void pageWithoutHeadIsWrittenWithNothingLogged() throws Exception {
        // "header" is not a head tag, and offset 1 with length 5 covers only "html>", so neither
        // write logs an insertion.
        new AbstractGenerator.OutputWriter().write("<html><header>x</header></html>", 0, 31);
        new AbstractGenerator.OutputWriter().write(PAGE.toCharArray(), 1, 5);
        assertEquals("[FINE original called, FINE original called]", logged.toString());
    }

    @Test
    public void otherFailuresAreLoggedAndWriteGoesOn() throws Exception {
        // Offset 40 plus length 52 runs past the string, and the next write has a negative offset;
        // each is logged at FINEST and the original is still called.
        new AbstractGenerator.OutputWriter().write(PAGE, 40, PAGE.length());
        new AbstractGenerator.OutputWriter().write(PAGE.toCharArray(), -1, 4);
        assertEquals("[FINEST jetty browser insert error, FINE original called, "
                + "FINEST jetty browser insert error, FINE original called]", logged.toString());
    }

    @Test
    public void commitTellsTransactionBeforeOriginal() throws Exception {
        // An empty anonymous subclass is enough to reach commitResponse.
        new HttpConnection() { }.commitResponse(true);
        assertEquals("[FINE response headers about to be sent, FINE original called]", logged.toString());
    }
}
