/* Stand-in for the ARP library (fr.brisarex.core), which no registry serves. */
package fr.brisarex.core.commons.prefs;

import fr.brisarex.core.commons.prefs.jaxb.Preferences;

import java.io.File;
import java.util.logging.Logger;

import javax.xml.bind.JAXB;

/**
 * Gives the library's preferences, read from the XML file that the system property arp.prefs names.
 */
public class PrefSingletonFactory {
	private static final Logger log = Logger.getLogger(PrefSingletonFactory.class.getName());
	private static Preferences instance;
	private static String loadedFrom;

	/**
	 * Reads the file once, and again when the setting names another one.
	 * @return The preferences; with no file, no users
	 */
	public static synchronized Preferences getInstance() {
		String file = System.getProperty("arp.prefs", "");
		if (!file.equals(loadedFrom)) {
			loadedFrom = file;
			instance = new File(file).isFile() ? JAXB.unmarshal(new File(file), Preferences.class) : new Preferences();
			log.info(instance.getUser().size() + " users configured from '" + file + "'");
		}
		return instance;
	}
}
