/* Stand-in for the ARP library (fr.brisarex.core), which no registry serves. */
package fr.brisarex.core.commons.search.jaxb;

import java.util.ArrayList;
import java.util.List;

/**
 * One engine's result.
 */
public class SingleResult {
	protected final String url;
	protected final Integer rank;
	protected final String engineName;
	protected final List<Field> field = new ArrayList<Field>();

	/**
	 * @param url The URL found
	 * @param rank Its rank in the engine's results, from 1
	 * @param engineName The engine
	 */
	public SingleResult(String url, Integer rank, String engineName) {
		this.url = url;
		this.rank = rank;
		this.engineName = engineName;
	}

	public String getUrl() {
		return url;
	}

	public Integer getRank() {
		return rank;
	}

	public String getEngineName() {
		return engineName;
	}

	/**
	 * @return The live list of named fields: title, abstract, img
	 */
	public List<Field> getField() {
		return field;
	}

	/**
	 * A named text of a result.
	 */
	public static class Field {
		protected final String name;
		protected final String value;

		public Field(String name, String value) {
			this.name = name;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
	}
}
