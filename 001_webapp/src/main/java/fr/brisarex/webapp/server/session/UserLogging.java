package fr.brisarex.webapp.server.session;

import fr.brisarex.core.commons.prefs.PrefSingletonFactory;
import fr.brisarex.core.commons.prefs.jaxb.User;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

/**
 * This class contains static functions to log user and get their WebUser class. 
 * Every user logged here must be present in the list of user stored in the ARP library. 
 */
public class UserLogging {
	
	/** Logger. */
	private static final Logger log = Logger.getLogger(UserLogging.class.getName());
	
	/** List of logged users by their sessionID and host address. */
	private static final HashMap<String, WebUser> clients = new HashMap<String, WebUser>();
	
	/**
	 * Authenticate the user with the username and its password. Once authenticated, you can use the sessionID
	 * to exchange with the server.
	 * @param username Username must be present in the ARP library users list.
	 * @param password
	 * @param host The host address of the user
	 * @return The new session id to use in futures commands / exchanges.
	 */
	public static String authenticateUser(String username, String password, String host){
		for (User usr : PrefSingletonFactory.getInstance().getUser()){
			if(username.equals(usr.getUsername()) && password.equals(usr.getPassword())){
				String sessionID = UIDGenerator.generate();
				UserLogging.addNewUser(sessionID, username, host);
				log.fine("WebUser " + username + " logged in successfully.");
				return sessionID;
			}
		} 
		log.warning("Unknown user " + username);
		return null;
	}
	
	/**
	 * Check that a sessionID exists.
	 * @param sessionID The current session ID of the user
	 * @param host The host address that claims to own this sessionID
	 * @return true if the sessionID has been recognized to belong to the correct actual client.
	 */
	public static synchronized Boolean validateSession(String sessionID, String host){
		return (clients.containsKey(sessionID) && clients.get(sessionID).getHost().equals(host));
	}
	
	/**
	 * If no users are configured in the ARP library, you can log in as default with this call.
	 * @param host The host address that claims to owns this sessionID
	 * @return the sessionID of the default user if no users are configured in library ARP.
	 */
	public static String defaultSessionID(String host){
		if (PrefSingletonFactory.getInstance().getUser().size() == 0){
			String sessionID = UIDGenerator.generate();
			UserLogging.addNewUser(sessionID, "default", host);		
			log.fine("Default WebUser logged in successfully.");
			return sessionID;
		} else {
			return null;
		}
	}


	/**
	 * To use only when you're sure that user with sessionID is logged in.
	 * Get the username for the session ID.
	 * @param sessionID The session ID of the user.
	 * @return The username of the user
	 */
	public static synchronized String getUsername(String sessionID){
		if (clients.containsKey(sessionID)){
			return clients.get(sessionID).getName();
		} else {
			return null;
		}
	}

	/**
	 * To use only when you're sure that user with sessionID is logged in.
	 * Get the WebUser from the session ID.
	 * @param sessionID The session ID of the user.
	 * @return The WebUser of the user
	 */
	public static synchronized WebUser getUser(String sessionID){
		if (clients.containsKey(sessionID)){
			return clients.get(sessionID);
		} else {
			return null;
		}
	}
	
	/**
	 * Add a new valid user into the list. 
	 * @param sessionID The session ID of the user
	 * @param name The username of the user
	 * @param host The host address of the user
	 */
	private static synchronized void addNewUser(String sessionID, String name, String host){
		Iterator<Map.Entry<String, WebUser>> it = clients.entrySet().iterator();
		while (it.hasNext()){
			if(it.next().getValue().getName().equals(name)){ // Delete old session
				it.remove();
			}
		}
		WebUser u = new WebUser(name, host);
		clients.put(sessionID, u);
	}

	/**
	 * If the user is logged in for this session id, destroy this session and forget about it. 
	 * This session won't be valid anymore.
	 * @param sessionID A logged session ID.
	 */
	public static synchronized void destroySession(String sessionID){
		if (clients.containsKey(sessionID)){
			clients.remove(sessionID);
		}
	}
}
