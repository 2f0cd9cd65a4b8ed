package fr.brisarex.webapp.client.engine;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;

/**
 * A named category of engines, sent through GWT RPC like EngineView.
 */
public class Category implements IsSerializable {
	private String name;
	private ArrayList<EngineView> engineViews;

	/**
	 * No-argument constructor for GWT RPC deserialization.
	 */
	public Category() {
		this("");
	}

	public Category(String name) {
		this.name = name;
		this.engineViews = new ArrayList<EngineView>();
	}

	public String getName() {
		return name;
	}

	/**
	 * @return The live list of the category's engines
	 */
	public ArrayList<EngineView> getEngineViews() {
		return engineViews;
	}
}
