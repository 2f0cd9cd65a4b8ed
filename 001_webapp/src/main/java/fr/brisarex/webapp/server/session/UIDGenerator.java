package fr.brisarex.webapp.server.session;

import java.security.SecureRandom;

/**
 * Class used by the server to create sessionID when a user is logged in.
 *
 * @see UserLogging
 */
class UIDGenerator {
	/** Cryptographically strong source for session and search IDs. */
	private static final SecureRandom random = new SecureRandom();

	/**
	 * Generate a random UID.
	 * @return The new UID for the user to use in the current session.
	 */
	public static String generate() {
		String alphanum = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		String id = "";
		for(int index = 0; index < 29; index++ ) {
			id += alphanum.charAt(random.nextInt(alphanum.length()));
		} 
		return id; 
	}
}
