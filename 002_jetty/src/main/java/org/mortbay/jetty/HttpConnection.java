/*
 * Before commitResponse runs, the current transaction is told through beforeSendResponseHeaders
 * that the response headers are about to be sent.
 */
package org.mortbay.jetty;

import com.blueware.api.agent.weaver.Weave;
import com.blueware.api.agent.weaver.Weaver;
import com.blueware.monitor.bridge.AgentBridge;

import java.io.IOException;

@Weave
public abstract class HttpConnection {
    public void commitResponse(boolean last) throws IOException {
        AgentBridge.getAgent().getTransaction().beforeSendResponseHeaders();
        Weaver.callOriginal();
    }
}
