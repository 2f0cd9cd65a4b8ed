/*
 * Declares the synchronous contract of the GWT remote service that the client reaches through
 * RPCMethodsAsync. It covers session handling, the user's engine list, and starting a search and
 * fetching its results. Every engine, search and user call takes the session id and may throw
 * UnauthorizedException.
 */
package fr.brisarex.webapp.client;

import com.google.gwt.user.client.rpc.RemoteService;

import fr.brisarex.webapp.client.engine.Category;
import fr.brisarex.webapp.client.engine.EngineView;
import fr.brisarex.webapp.client.engine.QueryInfos;
import fr.brisarex.webapp.client.exception.UnauthorizedException;

import java.util.ArrayList;

public interface RPCMethods extends RemoteService {
	ArrayList<Category>			getEngineTree(String sessionId) throws UnauthorizedException;
	EngineView 					getEngineView(String sessionId) throws UnauthorizedException;
	ArrayList<Category>			getAvailableEngines(String sessionId) throws UnauthorizedException;
	/**
	 * sel and notSel carry the same category names, split by whether each engine was ticked;
	 * EditTree builds them that way.
	 */
	void						setNewEngines(String sessionId, ArrayList<Category> sel, ArrayList<Category> notSel) throws UnauthorizedException;
	String 						startNewSearch(String sessionId, String query, Integer limit, ArrayList<String> engines) throws UnauthorizedException;
	QueryInfos 					getNextResults(String sessionId, String searchNumber) throws UnauthorizedException;
	String 						authenticateUser(String username, String password);
	Boolean  					validateSession(String sessionId);
	String						defaultSessionID();
	String 						getUsername(String sessionId) throws UnauthorizedException;
	void 						destroySession(String sessionId) throws UnauthorizedException;
}
