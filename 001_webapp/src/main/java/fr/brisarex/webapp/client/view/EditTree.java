/*
 * Builds and shows a modal window for choosing which search engines are active and which category
 * each one belongs to. The constructor wires an editable grid over engineStore and a category
 * combo over categStore, shows the window masked, and then asks the server for the available
 * engines. The reply fills both stores and removes the mask. Toolbar buttons change the select
 * flags or add categories. Save splits the rows into selected and not-selected Category lists,
 * sends them with setNewEngines, and on success hides the window and reloads engTree. The session
 * id always comes from the sid cookie.
 */
package fr.brisarex.webapp.client.view;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Cookies;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.core.Ext;
import com.gwtext.client.core.ExtElement;
import com.gwtext.client.core.RegionPosition;
import com.gwtext.client.core.SortDir;
import com.gwtext.client.data.BooleanFieldDef;
import com.gwtext.client.data.FieldDef;
import com.gwtext.client.data.Record;
import com.gwtext.client.data.RecordDef;
import com.gwtext.client.data.SimpleStore;
import com.gwtext.client.data.Store;
import com.gwtext.client.data.StringFieldDef;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.MessageBox;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.TabPanel;
import com.gwtext.client.widgets.Toolbar;
import com.gwtext.client.widgets.ToolbarButton;
import com.gwtext.client.widgets.Window;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;
import com.gwtext.client.widgets.form.ComboBox;
import com.gwtext.client.widgets.grid.CellMetadata;
import com.gwtext.client.widgets.grid.ColumnConfig;
import com.gwtext.client.widgets.grid.ColumnModel;
import com.gwtext.client.widgets.grid.EditorGridPanel;
import com.gwtext.client.widgets.grid.GridEditor;
import com.gwtext.client.widgets.grid.GridPanel;
import com.gwtext.client.widgets.grid.Renderer;
import com.gwtext.client.widgets.grid.RowSelectionModel;
import com.gwtext.client.widgets.grid.event.GridCellListenerAdapter;
import com.gwtext.client.widgets.layout.BorderLayout;
import com.gwtext.client.widgets.layout.BorderLayoutData;

import fr.brisarex.webapp.client.RPCMethods;
import fr.brisarex.webapp.client.RPCMethodsAsync;
import fr.brisarex.webapp.client.engine.Category;
import fr.brisarex.webapp.client.engine.EngineView;

import java.util.ArrayList;

/**
 * Building an instance opens the window and starts loading straight away; there is no separate
 * show method.
 */
class EditTree {
    /**
     * Used only for its id, as the element the window is shown against.
     */
    private final TabPanel 	centerPanel;
    private final EngineTree engTree;
    private EditorGridPanel 		editPanel;

    /**
     * Holds one record per engine in the recordEngineDef layout, sorted by name; its select flag
     * decides which list the engine goes to on save.
     */
    private final Store			engineStore;		//category | file | name | version
    /**
     * Category names offered by the combo editor and used to prefill both save lists; it can hold
     * duplicate names after Add Category.
     */
    private final SimpleStore 	categStore;			//category
    /**
     * Element of the grid, used only to show and remove the loading masks.
     */
    private final ExtElement 	gridElement;
    private final RPCMethodsAsync loadServerService;
    private final Window editTreeModalWindow;

    /**
     * version holds the revision as text. distant is kept apart from select and has no editor, so
     * the server's original flag is sent back unchanged.
     */
    private final RecordDef recordEngineDef = new RecordDef(
            new FieldDef[] {
                    new BooleanFieldDef("select"),
                    new StringFieldDef("categ"),
                    new StringFieldDef("file"),
                    new StringFieldDef("name"),
                    new StringFieldDef("version"),
                    new StringFieldDef("iconFile"),
                    new StringFieldDef("terms"),
                    new BooleanFieldDef("distant"),
            }
    );
    private final RecordDef recordCategDef = new RecordDef(
            new FieldDef[] {
                    new StringFieldDef("name"),
            }
    );

    public EditTree(TabPanel centerPanel, EngineTree engTree) {
        // GWT.create returns the generated proxy for RPCMethods, typed as its async twin; the
        // entry point is then set to the module base URL followed by the servlet path.
        loadServerService = GWT.create(RPCMethods.class);
        ((ServiceDefTarget) loadServerService).setServiceEntryPoint(GWT.getModuleBaseURL() + "fr.brisarex.webapp.WebInterface/RPCMethods");
        this.centerPanel = centerPanel;
        this.engTree = engTree;
        engineStore = new Store(recordEngineDef);
        engineStore.setDefaultSort("name", SortDir.ASC);

        // The initial data array holds one empty row; createListOfAvailableEngines clears it with
        // removeAll before adding the real names.
        categStore = new SimpleStore(new String[]{"name"}, new Object[][] {new Object[] {}});
        categStore.setDefaultSort("name", SortDir.ASC);


        ColumnConfig selectColumn = new ColumnConfig("Selected", "select", 60);
        // Draws the select flag as an image with class checkbox, and the cell click listener looks
        // for that class, so renaming it stops toggling. value must be a non-null Boolean or the
        // cast and unboxing fail.
        selectColumn.setRenderer(new Renderer() {
            @Override
            public String render(Object value, CellMetadata cellMetadata, Record record, int rowIndex, int colNum, Store store) {
                boolean checked = (Boolean) value;
                return "<img class=\"checkbox\" src=\"js/ext/resources/images/default/menu/" + (checked? "checked.gif" : "unchecked.gif") + "\"/>";
            }
        }



        );

        ColumnConfig titleColumn = new ColumnConfig("Name", "name", 170);
        titleColumn.setCss("white-space:normal;");
        titleColumn.setSortable(true);


        ColumnConfig categColumn = new ColumnConfig("Category", "categ");
        // The combo cannot be typed into and reads only the local store, so a row's category can
        // only become a name already in categStore; addEngineToList relies on this to find the
        // row's category in the save lists.
        ComboBox categBox = new ComboBox();
        categBox.setDisplayField("name");
        categBox.setStore(categStore);
        categBox.setEditable(false);
        categBox.setMode(ComboBox.LOCAL);
        categColumn.setEditor( new GridEditor(categBox) );

        ColumnConfig revColumn = new ColumnConfig("Revision", "version");



        ColumnConfig termsColumn = new ColumnConfig("Terms", "terms");
        termsColumn.setRenderer(new Renderer() {
            @Override
            public String render(Object value, CellMetadata cellMetadata, Record record, int rowIndex, int colNum, Store store) {
                String terms = String.valueOf(value);
                String text = escapeHtml(terms);
                // A value whose scheme is not accepted, for example data:text, comes back as plain
                // escaped text instead of a link.
                if (!hasLinkableScheme(terms))
                    return text;
                return "<a href=\"" + text + "\" target=\"_blank\">" + text + "</a>";
            }
        });



        ColumnConfig[] columnConfigs = {	selectColumn,
                                            titleColumn,
                                            categColumn,
                                            revColumn,
                                            termsColumn,
        };
        ColumnModel columnModel = new ColumnModel(columnConfigs);
        columnModel.setDefaultSortable(true);

        //Enable toolbar
        Toolbar toolbar = new Toolbar();

        // All and None set every row's flag; Invert flips each one.
        ToolbarButton selectAll = new ToolbarButton("All", new ButtonListenerAdapter() {
            @Override
            public void onClick(Button button, EventObject eventObject) {
                selectAll(true);
            }
        });

        ToolbarButton selectNone = new ToolbarButton("None", new ButtonListenerAdapter() {
            @Override
            public void onClick(Button button, EventObject eventObject) {
                selectAll(false);
            }
        });
        selectNone.setCls("flat");

        ToolbarButton selectInvert = new ToolbarButton("Invert", new ButtonListenerAdapter() {
            @Override
            public void onClick(Button button, EventObject eventObject) {
                selectInvert();
            }
        });

        ToolbarButton addCategoryButton = new ToolbarButton("Add Category", new ButtonListenerAdapter() {
            @Override
            public void onClick(final Button button, final EventObject e) {
                MessageBox.prompt("Create a new category", "Please enter the name of the category:", new MessageBox.PromptCallback() {
                    @Override
                    public void execute(String btnID, String text) {
                        // The typed name is added only on OK. It is not trimmed or checked, so an
                        // empty name or an existing one is added as another row.
                        if (MessageBox.OK.getID().equalsIgnoreCase(btnID)) {
                            Record newRecordCateg = recordCategDef.createRecord(new Object[] {	text });
                            categStore.addSorted(newRecordCateg);
                        }
                    }
                });

            }
        });
        addCategoryButton.setCls("x-btn-text-icon add");
        addCategoryButton.setTooltip("Add a new engine");


        ToolbarButton saveEngineButton = new ToolbarButton("Save", new ButtonListenerAdapter() {
            @Override
            public void onClick(final Button button, final EventObject e) {
                sendNewEngines();
            }
        });
        saveEngineButton.setCls("x-btn-text-icon save");
        saveEngineButton.setTooltip("Save the modifications");


        toolbar.addText("Select: ");
        toolbar.addButton(selectAll);
        toolbar.addButton(selectNone);
        toolbar.addButton(selectInvert);
        toolbar.addFill();
        toolbar.addButton(saveEngineButton);
        toolbar.addButton(addCategoryButton);

        editPanel = new EditorGridPanel();
        editPanel.setStore(engineStore);
        editPanel.setColumnModel(columnModel);
        editPanel.setTrackMouseOver(true);
        editPanel.setSelectionModel(new RowSelectionModel());
        // One click starts editing, so the category combo opens on the first click.
        editPanel.setClicksToEdit(1);
        editPanel.setClosable(true);
        editPanel.setBottomToolbar(toolbar);
        // add a listener for the cell clicks to toggle the selection checkbox
        editPanel.addGridCellListener(new GridCellListenerAdapter() {
            @Override
            public void onCellClick(GridPanel grid, int rowIndex, int colIndex, EventObject e) {
                // Only clicks in the select column whose target is the checkbox image itself, at
                // depth 1, toggle the flag; clicks elsewhere in that cell do nothing.
                if (grid.getColumnModel().getDataIndex(colIndex).equals("select")) {
                    if (e.getTarget(".checkbox", 1) != null){
                        Record record = grid.getStore().getAt(rowIndex);
                        record.set("select", !record.getAsBoolean("select"));
                    }
                }
            }
        });


        final Panel informationPanel = new Panel("", "By selecting engines, you agree to respect each engine's terms of service, including their meta-searching policy.");
        informationPanel.setBodyBorder(false);
        informationPanel.setHeader(false);
        informationPanel.setId("editInformationText");
        informationPanel.setBaseCls("x-plain");

        final BorderLayoutData centerData = new BorderLayoutData(RegionPosition.CENTER);
        centerData.setMargins(3, 3, 3, 3);

        final BorderLayoutData bottomData = new BorderLayoutData(RegionPosition.SOUTH);
        bottomData.setSplit(true);
        bottomData.setMargins(0, 3, 3, 3);

        editTreeModalWindow = new Window("Engine tree editor", 600, 350, true, true);
        editTreeModalWindow.setClosable(true);
        editTreeModalWindow.setPlain(true);

        final BorderLayout windowLayout = new BorderLayout();
        editTreeModalWindow.setLayout(windowLayout);
        editTreeModalWindow.add(editPanel, centerData);
        editTreeModalWindow.add(informationPanel, bottomData);
        // Closing only hides the window, so its grid and stores are kept rather than destroyed.
        editTreeModalWindow.setCloseAction(Window.HIDE);
        // The window is shown before Ext.get looks up the grid's element by id, which needs the
        // grid to be rendered.
        editTreeModalWindow.show(centerPanel.getId());


        // To mask the component
        gridElement = Ext.get(editPanel.getId());
        // The mask stays until createListOfAvailableEngines calls unmask after the server answers,
        // or until the request fails.
        gridElement.mask("Looking for available engines...");

        // loading of records initiated as soon as the editor is built
        getAvailableEngines();



    }

    /**
     * Escapes the five characters special in HTML text and quoted attributes; for example a<b&"c
     * becomes a&lt;b&amp;&quot;c.
     */
    private static String escapeHtml(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean hasLinkableScheme(String url) {
        int colon = url.indexOf(':');
        if (colon < 0)
            return true;
        for (int i = 0; i < colon; i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#')
                return true;
        }
        String scheme = url.substring(0, colon).trim().toLowerCase();
        return scheme.equals("http") || scheme.equals("https") || scheme.equals("ftp") || scheme.equals("mailto");
    }

    /**
     * Requests the engine catalogue for the current session. On failure it alerts and removes the
     * mask, leaving the stores as they were; on success it fills the stores and then refreshes the
     * grid view.
     */
    private void getAvailableEngines() {

        loadServerService.getAvailableEngines(Cookies.getCookie("sid"), new AsyncCallback<ArrayList<Category>>() {

            @Override
            public void onFailure(Throwable throwable) {
                com.google.gwt.user.client.Window.alert("OnLoadAvailableEngines: Failed to get response fromserver " + throwable.getMessage());
                gridElement.unmask();
            }

            @Override
            public void onSuccess(ArrayList<Category> categories) {
                createListOfAvailableEngines(categories);
                editPanel.getView().refresh();
            }
        });

    }

    /**
     * Rebuilds both stores from scratch, so a second call replaces the rows rather than appending.
     * Each engine becomes one row, ticked when it is not distant, and a missing revision is shown
     * as 1.0.
     */
    private void createListOfAvailableEngines(ArrayList<Category> categories) {
        categStore.removeAll();
        engineStore.removeAll();

        for (Category cat: categories) {
            for (EngineView eng: cat.getEngineViews()) {
                Double revision = eng.getRevision();
                if (revision == null)
                    revision = 1.0d;
                Record newRecordEngine = recordEngineDef.createRecord(new Object[] {
                        !eng.isDistantEngine(),	// Selection
                        cat.getName(),			// Category
                        eng.getUrl(),			// Engine url
                        eng.getName(),			// Engine name
                        revision.toString(),  	// Revision
                        eng.getIconPath(), 		// Icon path
                        eng.getTerms(), 		// Terms of service
                        eng.isDistantEngine()	// Distant search activation
                });

                engineStore.addSorted(newRecordEngine);
            }

            // If the category doesn't exist, we can add it to the list
            boolean foundNewCateg = true;
            // Linear scan by exact name: with categories A, B, A from the server, the store ends
            // up with A and B.
            for (int i=0; i < categStore.getCount(); i++) {
                if (categStore.getAt(i).getAsString("name").equals(cat.getName())) {
                    foundNewCateg = false;
                    break;
                }
            }

            // A category with no engines is still added, so it stays on offer in the combo and is
            // sent back on save.
            if (foundNewCateg) {
                Record newRecordCateg = recordCategDef.createRecord(new Object[] {	cat.getName() });
                categStore.addSorted(newRecordCateg);
            }
        }
        // The mask set in the constructor is removed here only when the load succeeds.
        gridElement.unmask();
    }


    private void selectAll (boolean select) {
        for (int i=0; i<engineStore.getCount(); i++)
            engineStore.getAt(i).set("select", select);

        // Refreshing after the set calls redraws the checkbox images of every row.
        editPanel.getView().refresh();
    }

    private void selectInvert() {
        for (int i=0; i<engineStore.getCount(); i++)
            engineStore.getAt(i).set("select", !engineStore.getAt(i).getAsBoolean("select"));

        editPanel.getView().refresh();
    }


    /**
     * Builds two parallel lists holding the same categories in categStore order, one Category
     * object per distinct name in each, then files each engine row into one of them by its select
     * flag. Both lists go to the server together, so a category with no ticked engines is still
     * sent, with an empty engine list in selected.
     */
    private void sendNewEngines() {
        gridElement.mask("Updating the engines...");

        ArrayList<Category> selected = new ArrayList<Category>();
        ArrayList<Category> notSelected = new ArrayList<Category>();
        for (int i=0; i < categStore.getCount(); i++) {
            // Duplicate names, possible after Add Category, are skipped by checking selected only;
            // that is enough because both lists always receive the same names.
            boolean notfound = true;
            for (Category c: selected)
                if (c.getName().equals(categStore.getAt(i).getAsString("name"))) {
                    notfound = false;
                    break;
                }

            if (notfound) {
                selected.add(new Category(categStore.getAt(i).getAsString("name")));
                notSelected.add(new Category(categStore.getAt(i).getAsString("name")));
            }
        }

        for (int i=0; i < engineStore.getCount(); i++) {
            if (engineStore.getAt(i).getAsBoolean("select"))
                addEngineToList(selected, i);
            else
                addEngineToList(notSelected, i);
        }

        // The mask set at the start of this method is removed on both outcomes. Only success
        // closes the window and reloads engTree, so after a failure the edits stay in the grid for
        // another try.
        loadServerService.setNewEngines(Cookies.getCookie("sid"), selected, notSelected, new AsyncCallback<Void>() {

            @Override
            public void onFailure(Throwable caught) {
                gridElement.unmask();
                com.google.gwt.user.client.Window.alert("EditTree: Failed toget response from server " + caught.getMessage());

            }

            @Override
            public void onSuccess(Void result) {
                gridElement.unmask();
                editTreeModalWindow.hide();
                engTree.loadEngineTree();
            }


        });
    }

    /**
     * Finds the Category in list whose name equals row i's categ field and appends a new
     * EngineView built from that row. The version text is read back as a double with getAsDouble,
     * and distant keeps the server's original flag. A row whose category matches no entry is not
     * added.
     */
    private void addEngineToList(ArrayList<Category> list, int i) {
        //To search in which category we want to add the new engine
        for (Category c: list) {
            if (c.getName().equals(engineStore.getAt(i).getAsString("categ"))) {
                EngineView ev = new EngineView(engineStore.getAt(i).getAsString("name"),
                                        engineStore.getAt(i).getAsString("file"),
                                        engineStore.getAt(i).getAsString("iconFile"),
                                        engineStore.getAt(i).getAsString("terms"),
                                        engineStore.getAt(i).getAsDouble("version"),
                                        engineStore.getAt(i).getAsBoolean("distant"));
                c.getEngineViews().add(ev);
                break;
            }
        }
    }
}
