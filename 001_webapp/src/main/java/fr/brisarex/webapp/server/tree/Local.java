package fr.brisarex.webapp.server.tree;

import fr.brisarex.webapp.client.engine.Category;
import fr.brisarex.webapp.client.engine.EngineView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The server's engine tree, kept in memory: the categories with their selected engines, and the
 * category each engine left out was given.
 */
public class Local {

	/** The categories with their selected engines. */
	private static ArrayList<Category> engineTree = new ArrayList<Category>();

	/** The category name of each engine left out, by engine url. */
	private static final HashMap<String, String> leftCategories = new HashMap<String, String>();

	/**
	 * Keep a new selection of engines.
	 * @param usedEngines Every category, even an empty one, with its selected engines
	 * @param leftEngines The categories with the engines left out
	 */
	public static synchronized void setNewEngines(ArrayList<Category> usedEngines, ArrayList<Category> leftEngines) {
		for (Category c : usedEngines) {
			for (EngineView e : c.getEngineViews()) {
				e.setDistantEngine(false);
			}
		}
		engineTree = usedEngines;
		leftCategories.clear();
		for (Category c : leftEngines) {
			for (EngineView e : c.getEngineViews()) {
				leftCategories.put(e.getUrl(), c.getName());
			}
		}
	}

	/**
	 * @return The categories with their selected engines
	 */
	public static synchronized ArrayList<Category> getEngineTree() {
		return engineTree;
	}

	/**
	 * @return The category name of each engine left out, by engine url
	 */
	static synchronized HashMap<String, String> getLeftCategories() {
		return new HashMap<String, String>(leftCategories);
	}
}
