/* Stand-in for the ARP library (fr.brisarex.core), which no registry serves. */
package fr.brisarex.core.commons.prefs.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A configured user.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class User {
	@XmlAttribute
	protected String username;
	@XmlAttribute
	protected String password;

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
