/* Stand-in for the APM agent's weaving API: the agent, not this jar, merges woven classes. */
package com.blueware.api.agent.weaver;

import com.blueware.api.agent.OneApm;

import java.util.logging.Level;

/**
 * Calls into the woven host method.
 */
public final class Weaver {

    private Weaver() {
    }

    /**
     * Stands for the original body of the woven method. Without the agent's weaver there is no
     * original to run: the call is only logged.
     * @param <T> The original method's return type
     * @return Always null
     */
    public static <T> T callOriginal() {
        OneApm.getAgent().getLogger().log(Level.FINE, "original called");
        return null;
    }
}
