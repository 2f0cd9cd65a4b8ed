/*
 * Serves one search's results as CSV over a REST GET, but only when the session ID is registered
 * and bound to the caller's remote address.
 */
package fr.brisarex.webapp.server.rest;

import fr.brisarex.webapp.server.session.UserLogging;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;

@Path("exportServ/{sessionID}/{searchID}") 
public class exportServ {
	@Context
	HttpServletRequest request;
	private static final Logger log = Logger.getLogger(exportServ.class.getName());

	@GET
	@Produces("text/csv")
	public String produceCSVSheet(@PathParam("sessionID") String sessionID,
			 @PathParam("searchID") String searchID) {			
		// The stored host must equal this request's address, so a valid session ID sent from
		// another address is refused.
		if (UserLogging.validateSession(sessionID, request.getRemoteAddr())){
			// An unknown searchID makes getCSV return null, so no CSV body is sent.
			return UserLogging.getUser(sessionID).getCSV(searchID);
		}
		log.warning("Invalid session when request CSV.");
		// This message goes back as the body of a normal response, not as an HTTP error.
		return "This session is not valid";
	}
}
