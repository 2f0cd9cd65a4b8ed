/* Stand-in for the ARP library (fr.brisarex.core), which no registry serves. */
package fr.brisarex.core.processor;

import fr.brisarex.core.commons.search.jaxb.SingleResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

/**
 * Runs a query on several engines at once, each on its own thread, into one QueryEnvironment.
 * The remote web search engines cannot be reached here: an engine's id names a result file
 * (id.tsv, lines of URL, title, abstract and an optional image, tab-separated; a line with fewer
 * fields, such as a comment, is passed over) in the folder that
 * the system property arp.engines gives.
 */
public class QueryDispatcher {
	private static final Logger log = Logger.getLogger(QueryDispatcher.class.getName());
	/** Longest wait for one more engine, in milliseconds. */
	private static final long TIMEOUT = 10000;
	private final ArrayList<String> engines;
	private final QueryEnvironment qe;
	/** Number of results by finished engine; guarded by this. */
	private final HashMap<String, Integer> engineActivity = new HashMap<String, Integer>();
	private int finished;
	private int seen;

	/**
	 * @param engines The engine ids
	 * @param qe Where the results go
	 */
	public QueryDispatcher(ArrayList<String> engines, QueryEnvironment qe) {
		this.engines = engines;
		this.qe = qe;
	}

	/**
	 * Starts every engine.
	 */
	public void start() {
		for (final String engine : engines) {
			new Thread(() -> run(engine), "engine " + engine).start();
		}
	}

	private void run(String engine) {
		List<SingleResult> found = search(engine);
		qe.getLock().writeLock().lock();
		try {
			for (SingleResult r : found) {
				qe.addResult(r);
			}
		} finally {
			qe.getLock().writeLock().unlock();
		}
		synchronized (this) {
			engineActivity.put(engine, found.size());
			finished++;
			notifyAll();
		}
	}

	/**
	 * The engine's entries whose title or abstract hold every word of the query, in file order, at
	 * most the query's limit; none when its file is missing.
	 */
	private List<SingleResult> search(String engine) {
		List<SingleResult> found = new ArrayList<SingleResult>();
		String[] words = qe.getQuery().toLowerCase().split("\\s+");
		try (BufferedReader in = Files.newBufferedReader(Paths.get(System.getProperty("arp.engines", "."), engine + ".tsv"), StandardCharsets.UTF_8)) {
			String line;
			while ((line = in.readLine()) != null && found.size() < qe.getLimit()) {
				String[] f = line.split("\t");
				if (f.length < 3) {
					continue;
				}
				String text = (f[1] + " " + f[2]).toLowerCase();
				boolean match = true;
				for (String word : words) {
					match &= text.contains(word);
				}
				if (match) {
					SingleResult r = new SingleResult(f[0], found.size() + 1, engine);
					r.getField().add(new SingleResult.Field("title", f[1]));
					r.getField().add(new SingleResult.Field("abstract", f[2]));
					if (f.length > 3) {
						r.getField().add(new SingleResult.Field("img", f[3]));
					}
					found.add(r);
				}
			}
		} catch (IOException e) {
			log.warning("Engine " + engine + " gave no results: " + e);
		}
		return found;
	}

	/**
	 * Blocks until one more engine has finished since the last call, at once when all have, and
	 * no longer than the timeout.
	 */
	public synchronized void waitForNewResults() {
		long end = System.currentTimeMillis() + TIMEOUT;
		try {
			while (finished == seen && finished < engines.size() && System.currentTimeMillis() < end) {
				wait(Math.max(1, end - System.currentTimeMillis()));
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		seen = finished;
	}

	/**
	 * @return Each finished engine with the number of results it gave
	 */
	public synchronized HashMap<String, Integer> getEngineActivity() {
		return new HashMap<String, Integer>(engineActivity);
	}

	public QueryEnvironment getQE() {
		return qe;
	}
}
