package fr.brisarex.webapp.client.exception;

public class UnauthorizedException extends Exception {

	/**
	 * Constructs a new exception with {@code null} as its detail message.
	 * The cause is not initialized.
	 */
	public UnauthorizedException() {
		super();
	}

	/**
	 * Only toString carries the text; getMessage still returns null.
	 */
	@Override
	public String toString() {
		return "Unauthorized access, please log in first.";
	}



}
