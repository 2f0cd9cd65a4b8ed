/* Stand-in for the APM agent's bridge API: it tells through java.util.logging what the agent would do. */
package com.blueware.monitor.bridge;

import com.blueware.api.agent.OneApm;

import java.util.logging.Level;

/**
 * Entry point from woven host code to the agent.
 */
public final class AgentBridge {
    private static final Agent agent = new Agent();

    private AgentBridge() {
    }

    /**
     * @return The running agent
     */
    public static Agent getAgent() {
        return agent;
    }

    /**
     * The agent as woven code sees it.
     */
    public static class Agent {
        private final Transaction transaction = new Transaction();

        /**
         * @return The transaction of the current request
         */
        public Transaction getTransaction() {
            return transaction;
        }
    }

    /**
     * The request being traced.
     */
    public static class Transaction {

        /**
         * Marks the moment before the response headers go out.
         */
        public void beforeSendResponseHeaders() {
            OneApm.getAgent().getLogger().log(Level.FINE, "response headers about to be sent");
        }
    }
}
