package fr.brisarex.webapp.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Cookies;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.gwtext.client.widgets.TabPanel;

import fr.brisarex.webapp.client.view.EngineTree;

/**
 * Entry point of the GWT module: gets a session, keeps it in the sid cookie, then shows the
 * engine tree beside the centre panel.
 */
public class WebInterface implements EntryPoint {
	private final RPCMethodsAsync service = GWT.create(RPCMethods.class);

	/**
	 * Start with the default session, or sign in when users are configured.
	 */
	@Override
	public void onModuleLoad() {
		((ServiceDefTarget) service).setServiceEntryPoint(GWT.getModuleBaseURL() + "fr.brisarex.webapp.WebInterface/RPCMethods");
		service.defaultSessionID(new Session());
	}

	/**
	 * Receives a session id, or null when there is none; then asks the user to sign in.
	 */
	private class Session implements AsyncCallback<String> {

		@Override
		public void onFailure(Throwable caught) {
			Window.alert("WebInterface: Failed to get response from server " + caught.getMessage());
		}

		@Override
		public void onSuccess(String sessionId) {
			if (sessionId == null) {
				service.authenticateUser(Window.prompt("User name:", ""), Window.prompt("Password:", ""), this);
				return;
			}
			Cookies.setCookie("sid", sessionId);
			TabPanel centerPanel = new TabPanel();
			EngineTree engineTree = new EngineTree(centerPanel);
			HorizontalPanel page = new HorizontalPanel();
			page.add(engineTree);
			page.add(centerPanel);
			RootPanel.get().add(page);
			engineTree.loadEngineTree();
		}
	}
}
