package fr.brisarex.webapp.server.tree;

import fr.brisarex.webapp.client.engine.Category;
import fr.brisarex.webapp.client.engine.EngineView;
import fr.brisarex.webapp.server.rest.jaxb.CategoryInfo;
import fr.brisarex.webapp.server.rest.jaxb.EngineInfo;
import fr.brisarex.webapp.server.rest.jaxb.EngineTreeUpdate;
import fr.brisarex.webapp.server.rest.jaxb.ObjectFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Merges the engine update list with the local engine tree.
 */
public class Update {

	/** Logger. */
	private static final Logger log = Logger.getLogger(Update.class.getName());

	/**
	 * Get every engine known: each engine of the local tree in its local category, not distant; each
	 * other engine of the update list, distant, in the category it was last saved under, else in its
	 * update-list category.
	 * @return The categories, each once, the local ones first
	 */
	public static ArrayList<Category> getUpdatedListOfEngines() {
		LinkedHashMap<String, Category> tree = new LinkedHashMap<String, Category>();
		HashSet<String> known = new HashSet<String>();
		for (Category c : Local.getEngineTree()) {
			category(tree, c.getName()).getEngineViews().addAll(c.getEngineViews());
			for (EngineView e : c.getEngineViews()) {
				known.add(e.getUrl());
			}
		}
		HashMap<String, String> left = Local.getLeftCategories();
		for (CategoryInfo ci : readUpdateList().getCategoryInfo()) {
			for (EngineInfo ei : ci.getEngineInfo()) {
				if (known.add(ei.getUrl())) {
					String name = left.containsKey(ei.getUrl()) ? left.get(ei.getUrl()) : ci.getName();
					category(tree, name).getEngineViews().add(new EngineView(ei.getName(), ei.getUrl(),
							ei.getIcon(), ei.getTerms(), ei.getRevision(), true));
				}
			}
		}
		return new ArrayList<Category>(tree.values());
	}

	/**
	 * @return The category of that name in the tree, added if missing
	 */
	private static Category category(LinkedHashMap<String, Category> tree, String name) {
		if (!tree.containsKey(name)) {
			tree.put(name, new Category(name));
		}
		return tree.get(name);
	}

	/**
	 * Read the engine update list from the URL that the system property webapp.updateList gives.
	 * @return The list, empty if it cannot be read
	 */
	private static EngineTreeUpdate readUpdateList() {
		String url = System.getProperty("webapp.updateList");
		try {
			return (EngineTreeUpdate) JAXBContext.newInstance(ObjectFactory.class).createUnmarshaller().unmarshal(new URL(url));
		} catch (JAXBException | MalformedURLException e) {
			log.warning("Cannot read the engine update list " + url + ": " + e);
			return new EngineTreeUpdate();
		}
	}
}
