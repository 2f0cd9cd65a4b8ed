/* Stand-in for the ARP library (fr.brisarex.core), which no registry serves. */
package fr.brisarex.core.commons.prefs.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The preferences file: a list of users.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "preferences")
public class Preferences {
	protected List<User> user;

	/**
	 * @return The live list of users
	 */
	public List<User> getUser() {
		if (user == null) {
			user = new ArrayList<User>();
		}
		return user;
	}
}
