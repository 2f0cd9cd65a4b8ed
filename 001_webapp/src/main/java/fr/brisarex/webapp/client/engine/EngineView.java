/*
 * Serializable description of one search engine, carried over GWT RPC inside Category lists.
 * EditTree reads these to fill its grid rows, and builds new ones from the edited rows when
 * saving.
 */
package fr.brisarex.webapp.client.engine;

import com.google.gwt.user.client.rpc.IsSerializable;

public class EngineView implements IsSerializable {
	private String name;
	private String url;
	private String iconPath;
	private String terms;
	private Double revision;
	private Boolean distantEngine;


	public EngineView(String name, String url, String iconPath, String terms, Double revision, boolean distantEngine) {
		this.name = name;
		this.url = url;
		this.iconPath = iconPath;
		this.terms = terms;
		this.revision = revision;
		this.distantEngine = distantEngine;
	}

	/**
	 * No-argument constructor used by GWT serialization; iconPath and terms stay null here, and
	 * revision starts at 1.0.
	 */
	public EngineView() {
		this.name = "";
		this.url = "";
		this.revision = 1.;
		this.distantEngine = false;
	}


	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Double getRevision() {
		return revision;
	}
	/**
	 * Returns the boxed field, so callers that unbox it, as EditTree does with !isDistantEngine(),
	 * need a non-null value; setDistantEngine accepts null.
	 */
	public Boolean isDistantEngine() {
		return distantEngine;
	}
	public void setDistantEngine(Boolean distantEngine) {
		this.distantEngine = distantEngine;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}



}
