/*
 * Serializable snapshot of one search as returned by getNextResults. It holds the query text, its
 * result limit, the WebResult list built up through addNewWebResult, and a String-to-Integer map
 * of engine activity.
 */
package fr.brisarex.webapp.client.engine;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.HashMap;
import java.util.LinkedList;

public class QueryInfos implements IsSerializable {
	private String query;
	private int limit;
	private LinkedList<WebResult> results;
	private HashMap<String, Integer> engineActivity;


	/**
	 * Creates empty collections, so addNewWebResult and getEngineActivity never see null unless
	 * setEngineActivity stores one.
	 */
	public QueryInfos() {
		results = new LinkedList<WebResult>();
		engineActivity = new HashMap<String, Integer>();
	}


	public String getQuery() {
		return query;
	}


	public void setQuery(String query) {
		this.query = query;
	}


	public int getLimit() {
		return limit;
	}


	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void addNewWebResult(String url, String title, Integer rank, String desc, String imgUrl, String engines) {
		WebResult wr = new WebResult(url, title, rank, desc, imgUrl, engines);
		results.add(wr);
	}

	public void setEngineActivity(HashMap<String, Integer> engineActivity) {
		this.engineActivity = engineActivity;
	}

	public HashMap<String, Integer> getEngineActivity() {
		return engineActivity;
	}

	public LinkedList<WebResult> getResults() {
		return results;
	}


}
