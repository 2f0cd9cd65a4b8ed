package fr.brisarex.webapp.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import fr.brisarex.core.processor.QueryEnvironment;
import fr.brisarex.webapp.client.RPCMethods;
import fr.brisarex.webapp.client.engine.Category;
import fr.brisarex.webapp.client.engine.EngineView;
import fr.brisarex.webapp.client.engine.QueryInfos;
import fr.brisarex.webapp.client.exception.UnauthorizedException;
import fr.brisarex.webapp.server.session.UserLogging;
import fr.brisarex.webapp.server.tree.Local;
import fr.brisarex.webapp.server.tree.Update;

import java.util.ArrayList;

/**
 * Implement RPC calls on the webApp and its ARP library.
 */
@SuppressWarnings("serial")
public class RPCMethodsImpl extends RemoteServiceServlet implements RPCMethods {
	
	/**
	 * If the session is not valid, throw an exception.
	 * @param sessionID The sessionID to check
	 * @throws UnauthorizedException 
	 */
	private void ensureSessionIsValid(String sessionID) throws UnauthorizedException{
		if (!validateSession(sessionID)){
			throw new UnauthorizedException();
		}
	}

	/**
	 * Get the list of engines selected by the user from its session.
	 * @param sessionID The user session ID
	 * @return The list of engines and their categories
	 * @throws UnauthorizedException If session is invalid
	 */
	@Override
	public ArrayList<Category> getEngineTree(String sessionID) throws UnauthorizedException {
		ensureSessionIsValid(sessionID);
		return Local.getEngineTree();
	}
	

	/**
	 * Get the engine view for this user. Not implemented yet.
	 * @param sessionID The user session ID
	 * @return Always null
	 * @throws UnauthorizedException If session is invalid
	 */
	@Override
	@SuppressWarnings("unused")
	public EngineView getEngineView(String sessionID) throws UnauthorizedException {
		ensureSessionIsValid(sessionID);
		return null;
	}
	
	/**
	 * Set the new search engines to use when searching for this user.
	 * @param sessionID The user session ID
	 * @param usedEngines List of engines included in the new search
	 * @param leftEngines List of engines excluded from the new search
	 * @throws UnauthorizedException If session is invalid
	 */
	@Override
	public void setNewEngines(String sessionID,
			ArrayList<Category> usedEngines, ArrayList<Category> leftEngines) throws UnauthorizedException {
		ensureSessionIsValid(sessionID);
		Local.setNewEngines(usedEngines, leftEngines);
	}

	/**
	 * Get the list of available engines for this user.
	 * @param sessionID The user session ID
	 * @return The updated list of available engines
	 * @throws UnauthorizedException If session is invalid
	 */
	@Override
	public ArrayList<Category> getAvailableEngines(String sessionID) throws UnauthorizedException {
		ensureSessionIsValid(sessionID);
		return Update.getUpdatedListOfEngines();
	}

	/**
	 * Start a new search. Function below retrieves next results.
	 * @param sessionID The user session ID
	 * @param query The query to dispatch
	 * @param limit The number of maximum results for the user to retrieve in the QueryInfos
	 * @param engines The list of engines to use by this search
	 * @return The search number of the new search
	 * @throws UnauthorizedException If session is invalid
	 */
	@Override
	public String startNewSearch(String sessionID, String query, Integer limit, ArrayList<String> engines) throws UnauthorizedException  {
		ensureSessionIsValid(sessionID);
		QueryEnvironment qe = new QueryEnvironment(query, limit);
		return UserLogging.getUser(sessionID).addNewSearch(engines, qe);
	}

	/**
	 * Get next results from the dispatcher (Search of a user).
	 * Waits the next engine to finished or time out (built into arp lib). 
	 * @param sessionID The user session ID
	 * @param searchNumber The search number returned by startNewSearch
	 * @return The list of next results.
	 * @throws UnauthorizedException If session is invalid
	 */
	@Override
	public QueryInfos getNextResults(String sessionID, String searchNumber) throws UnauthorizedException {
		ensureSessionIsValid(sessionID);
		return UserLogging.getUser(sessionID).getNextResults(searchNumber);
	}
	
	/**
	 * Authenticate the user. The list of available users are owned by the library and stored in the server configuration. 
	 * @param username The username
	 * @param password The password
	 * @return The session id of the user if its username or password is recognized.
	 */
	@Override
	public String authenticateUser(String username, String password) {
		return UserLogging.authenticateUser(username, password, getThreadLocalRequest().getRemoteAddr());
	}
	
	/**
	 * Validate a sessionID by checking it into the list of logged users.
	 * @param sessionID The session ID to verify
	 * @return true if the current sessionID is considered as valid, false if denied.
	 */
	@Override
	public Boolean validateSession(String sessionID) {
		return UserLogging.validateSession(sessionID, getThreadLocalRequest().getRemoteAddr());
	}

	/**
	 * If library ARP hasn't been configured with no users, you can auto login the user with a default user.
	 * @return The default users session ID
	 */
	@Override
	public String defaultSessionID()  {
		return UserLogging.defaultSessionID(getThreadLocalRequest().getRemoteAddr());
	}

	/**
	 * Get the username from the user session ID.
	 * @param sessionID The user session ID
	 * @return The username of the user
	 * @throws UnauthorizedException If session is invalid
	 */
	@Override
	public String getUsername(String sessionID) throws UnauthorizedException {
		ensureSessionIsValid(sessionID);
		return UserLogging.getUsername(sessionID);
	}
	
	/**
	 * Disconnect user, delete its session.
	 * @param sessionID The sessionID
	 * @throws UnauthorizedException If session is invalid
	 */
	@Override
	public void destroySession(String sessionID) throws UnauthorizedException{
		ensureSessionIsValid(sessionID);
		UserLogging.destroySession(sessionID);	
	}
}
