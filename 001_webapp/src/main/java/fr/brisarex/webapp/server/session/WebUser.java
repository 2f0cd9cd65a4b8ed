package fr.brisarex.webapp.server.session;

import fr.brisarex.core.commons.search.jaxb.ResultGroup;
import fr.brisarex.core.commons.search.jaxb.SingleResult;
import fr.brisarex.core.processor.QueryDispatcher;
import fr.brisarex.core.processor.QueryEnvironment;
import fr.brisarex.webapp.client.engine.QueryInfos;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * This class contains all search data for a user.
 * For each search, we store a multi-threaded wrapper called QueryDispatcher. 
 * Once we have received and stored all results websearch engines may sent of a query string (to dispatch),
 * we store in a QueryEnvironment logical Result for a user (no duplicates and no website urls).
 * According to the RPC call with a sessionID, server will fetch the WebUser and update the QueryInfos that can 
 * finally be sent to GWT client.
 */
public class WebUser {

	/** Logger. */
	private static final Logger log = Logger.getLogger(WebUser.class.getName());
	
	/** The username of the user that firstly logged in. */
	private String name;
	
	/** The host of the user that firstly logged in. */
	private String host;
	
	/** The list of search. Each search has been started by the user on one or more engines. */
	private final ConcurrentHashMap<String, QueryDispatcher> listOfSearches;

	
	/**
	 * Default constructor.
	 * @param name name of the user
	 * @param host host address of the user
	 */
	public WebUser(String name, String host){
		this.name = name;
		this.host = host;
		this.listOfSearches = new ConcurrentHashMap<String, QueryDispatcher> ();
	}

	/**
	 * Get the name of this user related.
	 * @return name of the user
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name of the user.
	 * @param name name of the user
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Get the host of the user.
	 * @return The host address
	 */
	public String getHost() {
		return host;
	}

	/**
	 * Set the host address of the user.
	 * @param host The host address
	 */
	public void setHost(String host) {
		this.host = host;
	}
	
	
	/**
	 * Start a new global search and store it for future retrieval of ongoing search status.
	 * @param engines The list of engines to use for this new search
	 * @param qe The global query environment for the new search
	 * @return searchNumber which is the global UID sent by the server to track this search
	 */
	public String addNewSearch(ArrayList<String> engines, QueryEnvironment qe){
		String searchNumber = UIDGenerator.generate();
		QueryDispatcher qd = new QueryDispatcher(engines, qe);
		listOfSearches.put(searchNumber, qd);
		qd.start();
		log.fine("Query started");
		return searchNumber;
	}
	
	/**
	 * Function called to enter in a waiting status until a new result is available.
	 * @param searchNumber The global UID that tracks a search to GWT client.
	 * @return {@link QueryInfos}
	 * @see QueryDispatcher#waitForNewResults() Wait for new results
	 */
	public synchronized QueryInfos getNextResults(String searchNumber){
		if (listOfSearches.containsKey(searchNumber)){
			QueryDispatcher qd = listOfSearches.get(searchNumber);
			qd.waitForNewResults();		
			QueryInfos qi = new QueryInfos();	
			QueryEnvironment qe = qd.getQE();
			qe.getLock().readLock().lock();
			qi.setQuery(qe.getQuery());
			qi.setLimit(qe.getLimit());
			for (ResultGroup resGroup : qe.getResults()){
				SingleResult res = resGroup.getSingleResult().get(0);
				
				// Getting the engines that have found this result
				String engines = "";
				for(SingleResult allRes : resGroup.getSingleResult()){
					engines += (engines.equals("")?"":", ") + allRes.getEngineName();
				}
				
				String title = null;
				String desc = null;
				String img = null;
				for (SingleResult.Field f: res.getField()){
					if ("title".equals(f.getName())){
						title = f.getValue();
					} else if ("abstract".equals(f.getName())){
						desc = f.getValue();
					} else if ("img".equals(f.getName())){
						img = f.getValue();
					}
				}
				qi.addNewWebResult(encode(res.getUrl()), encode(title), res.getRank(), encode(desc), encode(img), encode(engines));
			}
			qi.setEngineActivity(qd.getEngineActivity());
			qe.getLock().readLock().unlock();
			
			return qi;
		} else {
			return null;
		}
	}
		
	/**
	 * Get all results of a search as CSV, separated by commas.
	 * @param searchNumber The search number
	 * @return The CSV of the search results, or null if the search is unknown.
	 */
	public String getCSV(String searchNumber){
		if (listOfSearches.containsKey(searchNumber)){
			return listOfSearches.get(searchNumber).getQE().getCSVFile(",");
		} else {
			return null;
		}
	}
	
	/**
	 * Encode special characters.
	 * @param s String to encode
	 * @return The new string, encoded properly to be sent to GWT client.
	 */
	private String encode(String s){
		if (s != null){
			try {
				return URLEncoder.encode(s, "UTF-8" );
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return "";
	}
}
