/*
 * Drives RPCMethodsImpl and exportServ in-process with proxy requests that give only a client
 * address and a Host header. The tests check sign-in, sessions bound to the client address, the
 * default session, saving the engine tree, and a search with its CSV export. The expected users,
 * engines and results depend on the files named by the arp.prefs, webapp.updateList and
 * arp.engines properties.
 */
package fr.brisarex.webapp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.brisarex.webapp.client.engine.Category;
import fr.brisarex.webapp.client.engine.EngineView;
import fr.brisarex.webapp.client.engine.QueryInfos;
import fr.brisarex.webapp.client.engine.WebResult;
import fr.brisarex.webapp.client.exception.UnauthorizedException;
import fr.brisarex.webapp.server.rest.exportServ;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

/**
 * Calls the RPC servlet and the CSV export as they are called for a request from a client.
 */
public class RPCMethodsImplTest {

	/**
	 * @return A request from the client at address, whose Host header names the server as every request does
	 */
	private static HttpServletRequest request(final String address) {
		// getHeader answers only for Host; any other method called on the request gets null.
		return (HttpServletRequest) Proxy.newProxyInstance(RPCMethodsImplTest.class.getClassLoader(), new Class<?>[] {HttpServletRequest.class},
				(p, m, a) -> "getRemoteAddr".equals(m.getName()) ? address : "getHeader".equals(m.getName()) && "Host".equals(a[0]) ? "web:8080" : null);
	}

	/**
	 * @return The servlet answering a request from the client at address
	 */
	private static RPCMethodsImpl from(final String address) {
		// The instance initializer gives the servlet a fresh ThreadLocal holding the fake request,
		// so calls made on this thread see that client address.
		return new RPCMethodsImpl() {{
			perThreadRequest = new ThreadLocal<HttpServletRequest>();
			perThreadRequest.set(request(address));
		}};
	}

	/**
	 * @return The CSV export answering a request from the client at address
	 */
	private static exportServ export(final String address) throws Exception {
		exportServ export = new exportServ();
		// The private request field is set by reflection after setAccessible, giving the export
		// the fake client's request.
		Field request = exportServ.class.getDeclaredField("request");
		request.setAccessible(true);
		request.set(export, request(address));
		return export;
	}

	/**
	 * Renders categories as, for example, "Web: alpha beta(distant);" for a Web category with
	 * local alpha and distant beta, and "Mine:;" for an empty one.
	 */
	private static String names(ArrayList<Category> categories) {
		String s = "";
		for (Category c : categories) {
			s += c.getName() + ":";
			for (EngineView e : c.getEngineViews()) {
				s += " " + e.getUrl() + (e.isDistantEngine() ? "(distant)" : "");
			}
			s += ";";
		}
		return s;
	}

	@Test
	public void signInChecksPasswordAndClient() throws Exception {
		RPCMethodsImpl servlet = from("10.0.0.1");
		// A wrong password gives null rather than an exception.
		assertNull(servlet.authenticateUser("alice", "wrong"));
		String sid = servlet.authenticateUser("alice", "wonderland");
		assertTrue(servlet.validateSession(sid));
		assertEquals("alice", servlet.getUsername(sid));
		// The same session id sent from another address is refused.
		assertFalse(from("10.0.0.2").validateSession(sid));
		assertNull("users are configured", servlet.defaultSessionID());
	}

	@Test
	public void defaultSessionOnlyWithoutUsers() {
		String prefs = System.getProperty("arp.prefs");
		// A file that does not exist gives no users (PrefSingletonFactory falls back to empty
		// preferences), and restoring the property afterwards makes the next read load the users
		// again.
		System.setProperty("arp.prefs", "no-such-file.xml");
		try {
			RPCMethodsImpl servlet = from("10.0.0.1");
			assertTrue(servlet.validateSession(servlet.defaultSessionID()));
		} finally {
			System.setProperty("arp.prefs", prefs);
		}
	}

	@Test
	public void signOutEndsTheSession() throws Exception {
		RPCMethodsImpl servlet = from("10.0.0.1");
		String sid = servlet.authenticateUser("bob", "builder");
		servlet.destroySession(sid);
		try {
			// After destroySession this must throw UnauthorizedException; reaching the next line
			// fails the test.
			servlet.getUsername(sid);
			throw new AssertionError("session still valid");
		} catch (UnauthorizedException expected) {
			// signed out
		}
	}

	@Test(expected = UnauthorizedException.class)
	public void engineViewNeedsASession() throws Exception {
		from("10.0.0.1").getEngineView("unknown");
	}

	@Test
	public void savedEnginesBecomeTheLocalTree() throws Exception {
		RPCMethodsImpl servlet = from("10.0.0.1");
		String sid = servlet.authenticateUser("alice", "wonderland");
		// Before anything is saved, every update-list engine is distant and sits in its list
		// category.
		assertEquals("Web: alpha(distant) beta(distant);News: gamma(distant) delta(distant);Images: epsilon(distant);",
				names(servlet.getAvailableEngines(sid)));

		// used and left name the same three categories; Mine is empty in used and holds gamma in
		// left.
		ArrayList<Category> used = new ArrayList<Category>(Arrays.asList(new Category("Web"), new Category("Mine"), new Category("News")));
		ArrayList<Category> left = new ArrayList<Category>(Arrays.asList(new Category("Web"), new Category("Mine"), new Category("News")));
		used.get(0).getEngineViews().add(new EngineView("Alpha Search", "alpha", null, null, 1.2, true));
		used.get(2).getEngineViews().add(new EngineView("Delta News", "delta", null, null, 3.1, true));
		left.get(1).getEngineViews().add(new EngineView("Gamma News", "gamma", null, null, 1.0, true));
		servlet.setNewEngines(sid, used, left);

		// Mine is kept although empty, and the saved engines lose their distant flag even though
		// they were created distant.
		assertEquals("Web: alpha;Mine:;News: delta;", names(servlet.getEngineTree(sid)));
		// Local categories come first. beta stays in Web, gamma moves to Mine, the category it was
		// left under, and Images, found only in the update list, comes last.
		assertEquals("Web: alpha beta(distant);Mine: gamma(distant);News: delta;Images: epsilon(distant);",
				names(servlet.getAvailableEngines(sid)));
	}

	@Test
	public void searchGroupsResultsOfEveryEngine() throws Exception {
		RPCMethodsImpl servlet = from("10.0.0.1");
		String sid = servlet.authenticateUser("alice", "wonderland");
		// Query words are matched without regard to case against each entry's title and abstract,
		// and each engine gives at most 10 results.
		String search = servlet.startNewSearch(sid, "java SEARCH", 10, new ArrayList<String>(Arrays.asList("alpha", "beta", "epsilon")));
		QueryInfos qi = servlet.getNextResults(sid, search);
		// Polls up to three more times until the activity lists all three engines.
		for (int i = 0; i < 3 && qi.getEngineActivity().size() < 3; i++) {
			qi = servlet.getNextResults(sid, search);
		}
		HashMap<String, Integer> activity = new HashMap<String, Integer>();
		activity.put("alpha", 3);
		activity.put("beta", 2);
		// epsilon ran but matched nothing, so it is listed with 0.
		activity.put("epsilon", 0);
		assertEquals(activity, qi.getEngineActivity());
		// Five results from alpha and beta fall into three groups, because results are grouped by
		// URL.
		assertEquals(3, qi.getResults().size());
		HashMap<String, String> engines = new HashMap<String, String>();
		for (WebResult r : qi.getResults()) {
			engines.put(r.getUrl(), r.getEngines());
		}
		// URLs and engine lists come back URL-encoded, and the engine order depends on which
		// engine thread added its results first.
		assertTrue(engines.get("https%3A%2F%2Fgwt.example%2F").matches("alpha%2C\\+beta|beta%2C\\+alpha"));
		assertEquals("alpha", engines.get("https%3A%2F%2Fmaven.example%2F"));

		String csv = export("10.0.0.1").produceCSVSheet(sid, search);
		assertTrue(csv, csv.startsWith("url,title,abstract,engines\n"));
		// Both orders are accepted because the group's first result gives the title and abstract.
		// Fields holding commas or quotes are quoted, with inner quotes doubled.
		assertTrue(csv, csv.contains("\nhttps://gwt.example/,GWT toolkit,\"Web apps in Java, compiled to JavaScript, with a search box\",\"alpha, beta\"\n")
				|| csv.contains("\nhttps://gwt.example/,\"GWT, the toolkit\",\"Java to JavaScript, \"\"search\"\" included\",\"beta, alpha\"\n"));
		// The header plus one line per URL.
		assertEquals(4, csv.split("\n").length);
		// From another address the export answers with a message instead of CSV.
		assertEquals("This session is not valid", export("10.0.0.2").produceCSVSheet(sid, search));
	}
}
