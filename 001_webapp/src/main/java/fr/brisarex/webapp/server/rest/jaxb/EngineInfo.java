package fr.brisarex.webapp.server.rest.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type: one engine of the engine update list.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="url" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="icon" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="terms" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="revision" type="{http://www.w3.org/2001/XMLSchema}double" />
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "engineInfo")
public class EngineInfo {

    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected String url;
    @XmlAttribute
    protected String icon;
    @XmlAttribute
    protected String terms;
    @XmlAttribute
    protected Double revision;

    public String getName() {
        return name;
    }

    /**
     * @return The engine's id, the string that a search names it by
     */
    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getTerms() {
        return terms;
    }

    public Double getRevision() {
        return revision;
    }
}
