/* Stand-in for the ARP library (fr.brisarex.core), which no registry serves. */
package fr.brisarex.core.processor;

import fr.brisarex.core.commons.search.jaxb.ResultGroup;
import fr.brisarex.core.commons.search.jaxb.SingleResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A query and the results found for it so far, grouped by URL.
 */
public class QueryEnvironment {
	private final String query;
	private final Integer limit;
	/** Guards the results. */
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	private final List<ResultGroup> results = new ArrayList<ResultGroup>();

	/**
	 * @param query The words to search
	 * @param limit How many results each engine gives at most
	 */
	public QueryEnvironment(String query, Integer limit) {
		this.query = query;
		this.limit = limit;
	}

	public String getQuery() {
		return query;
	}

	public Integer getLimit() {
		return limit;
	}

	public ReentrantReadWriteLock getLock() {
		return lock;
	}

	/**
	 * @return The live list of result groups; read it under the read lock
	 */
	public List<ResultGroup> getResults() {
		return results;
	}

	/**
	 * Adds a result to the group of its URL, a new group if none has it. The caller holds the write lock.
	 * @param result The result
	 */
	void addResult(SingleResult result) {
		for (ResultGroup group : results) {
			if (group.getSingleResult().get(0).getUrl().equals(result.getUrl())) {
				group.getSingleResult().add(result);
				return;
			}
		}
		ResultGroup group = new ResultGroup();
		group.getSingleResult().add(result);
		results.add(group);
	}

	/**
	 * @param separator The field separator
	 * @return A header line, then one line a result: URL, title, abstract and engines
	 */
	public String getCSVFile(String separator) {
		StringBuilder csv = new StringBuilder();
		line(csv, separator, "url", "title", "abstract", "engines");
		lock.readLock().lock();
		try {
			for (ResultGroup group : results) {
				String engines = "";
				for (SingleResult r : group.getSingleResult()) {
					engines += (engines.isEmpty() ? "" : ", ") + r.getEngineName();
				}
				SingleResult first = group.getSingleResult().get(0);
				line(csv, separator, first.getUrl(), field(first, "title"), field(first, "abstract"), engines);
			}
		} finally {
			lock.readLock().unlock();
		}
		return csv.toString();
	}

	private static String field(SingleResult result, String name) {
		for (SingleResult.Field f : result.getField()) {
			if (f.getName().equals(name)) {
				return f.getValue();
			}
		}
		return "";
	}

	/**
	 * Appends one line; a value holding the separator, a quote or a line break is quoted.
	 */
	private static void line(StringBuilder csv, String separator, String... values) {
		for (int i = 0; i < values.length; i++) {
			String v = values[i];
			if (v.contains(separator) || v.contains("\"") || v.contains("\n") || v.contains("\r")) {
				v = "\"" + v.replace("\"", "\"\"") + "\"";
			}
			csv.append(i == 0 ? "" : separator).append(v);
		}
		csv.append('\n');
	}
}
