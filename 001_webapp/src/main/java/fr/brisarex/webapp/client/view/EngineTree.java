/*
 * Shows the server's engine categories as a tree, with each category an expanded node holding one
 * child per engine name, under a button that opens the tree editor in the given centre tab panel.
 * loadEngineTree fetches the categories by RPC, using the sid cookie as session id, and rebuilds
 * the tree when the answer arrives. The editor is given this panel as well as the centre panel.
 */
package fr.brisarex.webapp.client.view;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Cookies;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.ui.Tree;
import com.google.gwt.user.client.ui.TreeItem;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.TabPanel;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;

import fr.brisarex.webapp.client.RPCMethods;
import fr.brisarex.webapp.client.RPCMethodsAsync;
import fr.brisarex.webapp.client.engine.Category;
import fr.brisarex.webapp.client.engine.EngineView;

import java.util.ArrayList;

/**
 * Panel that shows the server's engine tree, each category with its engines, and a button that
 * opens the engine tree editor.
 */
public class EngineTree extends Panel {
    private final Tree tree = new Tree();
    private final RPCMethodsAsync loadServerService;

    public EngineTree(final TabPanel centerPanel) {
        // Points the proxy at the same servlet path that WebInterface sets for its own proxy.
        loadServerService = GWT.create(RPCMethods.class);
        ((ServiceDefTarget) loadServerService).setServiceEntryPoint(GWT.getModuleBaseURL() + "fr.brisarex.webapp.WebInterface/RPCMethods");
        add(new Button("Edit engines", new ButtonListenerAdapter() {
            @Override
            public void onClick(Button button, EventObject e) {
                // Each click builds a new editor from the centre panel and this tree.
                new EditTree(centerPanel, EngineTree.this);
            }
        }));
        add(tree);
    }

    /**
     * Asks the server for the engine tree, with the session id of the sid cookie, and redraws it.
     */
    public void loadEngineTree() {
        // WebInterface sets the sid cookie before it calls this. The call returns at once, and the
        // tree changes only in onSuccess.
        loadServerService.getEngineTree(Cookies.getCookie("sid"), new AsyncCallback<ArrayList<Category>>() {

            @Override
            public void onFailure(Throwable throwable) {
                com.google.gwt.user.client.Window.alert("EngineTree: Failed to get response from server " + throwable.getMessage());
            }

            @Override
            public void onSuccess(ArrayList<Category> categories) {
                // Clearing first keeps a reload from adding every category a second time.
                tree.clear();
                for (Category cat : categories) {
                    TreeItem item = tree.addTextItem(cat.getName());
                    for (EngineView eng : cat.getEngineViews())
                        item.addTextItem(eng.getName());
                    // Expands each category once its children are added, so its engines show
                    // without a click.
                    item.setState(true);
                }
            }
        });
    }
}
