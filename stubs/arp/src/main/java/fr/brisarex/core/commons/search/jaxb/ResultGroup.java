/* Stand-in for the ARP library (fr.brisarex.core), which no registry serves. */
package fr.brisarex.core.commons.search.jaxb;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of several engines for one URL.
 */
public class ResultGroup {
	protected final List<SingleResult> singleResult = new ArrayList<SingleResult>();

	/**
	 * @return The live list, one result for each engine that found the URL
	 */
	public List<SingleResult> getSingleResult() {
		return singleResult;
	}
}
