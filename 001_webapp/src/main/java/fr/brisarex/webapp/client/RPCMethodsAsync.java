/*
 * Client-side asynchronous twin of RPCMethods, paired with it by GWT by name. Each method takes
 * the same arguments plus an AsyncCallback for the result type, and returns at once. Declared
 * exceptions are not listed here; they reach the callback's onFailure.
 */
package fr.brisarex.webapp.client;

import com.google.gwt.user.client.rpc.AsyncCallback;

import fr.brisarex.webapp.client.engine.Category;
import fr.brisarex.webapp.client.engine.EngineView;
import fr.brisarex.webapp.client.engine.QueryInfos;

import java.util.ArrayList;

public interface RPCMethodsAsync {
	void getEngineTree(String sessionId, AsyncCallback<ArrayList<Category>> callback);
	void getEngineView(String sessionId, AsyncCallback<EngineView> callback);
	void getAvailableEngines(String sessionId, AsyncCallback<ArrayList<Category>> callback);
	/**
	 * setNewEngines and destroySession take a raw AsyncCallback because their synchronous forms
	 * return void; EditTree passes an AsyncCallback<Void>.
	 */
	void setNewEngines(String sessionId, ArrayList<Category> sel, ArrayList<Category> notSel, AsyncCallback callback);
	void startNewSearch(String sessionId, String query, Integer limit, ArrayList<String> engines, AsyncCallback<String> callback);
	void getNextResults(String sessionId, String searchNumber, AsyncCallback<QueryInfos> callback);
	void authenticateUser(String username, String password, AsyncCallback<String> callback);
	void validateSession(String sessionId, AsyncCallback<Boolean> callback);
	void defaultSessionID(AsyncCallback<String> callback);
	void getUsername(String sessionId, AsyncCallback<String> callback);
	void destroySession(String sessionId, AsyncCallback callback);
}
