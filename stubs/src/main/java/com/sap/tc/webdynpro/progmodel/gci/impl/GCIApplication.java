// Part of the web UI framework runtime stand-in: starts an application by name, as the runtime does on a request for
// it, and shows its tables and business graphics as text. The application's metadata is the resource
// webdynpro/applications/<name>.properties: component = its component (p.X, the runtime loads p.wdp.InternalX),
// window = the window it opens, followed by the views that window shows (<usage>:<view> for a view of a component the
// application's component uses).
// Start: java -cp ... com.sap.tc.webdynpro.progmodel.gci.impl.GCIApplication <application>
package com.sap.tc.webdynpro.progmodel.gci.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.sap.tc.webdynpro.clientserver.uielib.graphics.api.IWDBusinessGraphics;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableRowGrouping;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

public final class GCIApplication {

    private final String name;
    private final GCIComponent component;
    private final List<GCIView> views = new ArrayList<GCIView>();

    private GCIApplication(String name, GCIComponent component) {
        this.name = name;
        this.component = component;
    }

    /** Starts the application: creates and initialises its component, opens its window and the views the window shows. */
    public static GCIApplication start(String name) {
        String resource = "webdynpro/applications/" + name + ".properties";
        Properties p = GCIComponent.properties(resource);
        if (p.isEmpty()) {
            throw new IllegalArgumentException("no application " + name + " (" + resource + ")");
        }
        GCIApplication a = new GCIApplication(name, GCIComponent.createComponent(p.getProperty("component").trim()));
        String[] window = p.getProperty("window").trim().split("\\s+");
        // a view's outbound plug leads to the views <view>.<plug> names (the navigation links of the window)
        a.component.navigation = plug -> {
            String target = p.getProperty(plug);
            if (target != null) {
                a.show(target.trim().split("\\s+"), 0);
            }
        };
        GCIView w = a.component.getView(window[0]);
        try {
            ((GCIWindowController) w.getController()).wdInvokeEventHandler("onPlugDefault", new GCICustomEvent("onPlugDefault", null));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        a.show(window, 1);
        return a;
    }

    /** Opens the views named from index first on: a view of this component, or <usage>:<view> of a used one. */
    private void show(String[] window, int first) {
        GCIApplication a = this;
        for (int i = first; i < window.length; i++) {
            int colon = window[i].indexOf(':');
            GCIComponent c = a.component;
            if (colon >= 0) {
                // a view container shows an interface view of a used component: a usage of lifecycle "create on demand" creates it
                String usage = window[i].substring(0, colon);
                if (c.used(usage) == null) {
                    c.getComponentUsage(usage).getInterfaceController();
                }
                c = c.used(usage);
            }
            a.views.add(c.getView(window[i].substring(colon + 1)));
        }
    }

    public GCIComponent getComponent() {
        return component;
    }

    /** The views the window shows, in the order of the metadata. */
    public List<GCIView> getViews() {
        return views;
    }

    /** Calls wdDoModifyView of the views again, as the runtime does before it renders them after an action. */
    public void render() {
        for (GCIView v : views) {
            v.modify();
        }
    }

    /** The tables of the views as text: per table its visible columns, then one line a row of its data source. */
    public String show() {
        StringBuilder b = new StringBuilder("application " + name + "\n");
        for (GCIView v : views) {
            List<Object> tables = new ArrayList<Object>();
            collect(v.getRootElement(), tables);
            for (Object t : tables) {
                if (t instanceof IWDTable) {
                    show(v, t, b);
                } else {
                    graphic(v, t, b);
                }
            }
        }
        return b.toString();
    }

    private static void collect(Object element, List<Object> tables) {
        if (element == null) {
            return;
        }
        if (element instanceof IWDTable || element instanceof IWDBusinessGraphics) {
            tables.add(element);
        }
        Object children = GCIUIElement.held(element, "Child");
        if (children instanceof List) {
            for (Object c : (List) children) {
                collect(c, tables);
            }
        }
    }

    /** Cell editor properties that carry a cell's value, the first bound one is shown. */
    private static final String[] VALUE_BINDINGS = { "bindText", "bindValue", "bindChecked", "bindSelectedKey", "bindPercentValue",
            "bindImageSource", "bindReference" };

    private static void show(GCIView v, Object table, StringBuilder b) {
        IWDNodeInfo source = (IWDNodeInfo) GCIUIElement.held(table, "bindDataSource");
        List<String> attributes = new ArrayList<String>();
        // first the row arrangement: the master column of a tree (a grouping has no cell editor)
        for (String key : new String[] { "RowArrangement", "Column", "GroupedColumn" }) {
            Object columns = GCIUIElement.held(table, key);
            for (Object c : columns instanceof List ? (List) columns : columns != null ? java.util.Collections.singletonList(columns) : new ArrayList()) {
                Object visible = GCIUIElement.held(c, "Visible");
                Object editor = GCIUIElement.held(c, "TableCellEditor");
                if (editor == null || visible != null && "none".equalsIgnoreCase(visible.toString())) {
                    continue;
                }
                for (String binding : VALUE_BINDINGS) {
                    Object a = GCIUIElement.held(editor, binding);
                    if (a != null) {
                        attributes.add(name(a));
                        break;
                    }
                }
            }
        }
        // a grouping's header gives the line of each group
        Object arrangement = GCIUIElement.held(table, "RowArrangement");
        Object header = arrangement instanceof IWDTableRowGrouping ? GCIUIElement.held(arrangement, "Header") : null;
        Object group = header == null ? null : GCIUIElement.held(header, "bindText");
        b.append(v).append(", table ").append(((IWDTable) table).getId()).append(": ").append(String.join(" | ", attributes)).append('\n');
        rows(node(((GCIViewController) v.getController()).wdGetRootNode(), source), attributes, group == null ? null : name(group), "  ", b);
    }

    /** A business graphic: its series, then a line for each category of its series source: the description, the series' values. */
    private static void graphic(GCIView v, Object graphic, StringBuilder b) {
        IWDNode source = node(((GCIViewController) v.getController()).wdGetRootNode(), (IWDNodeInfo) GCIUIElement.held(graphic, "bindSeriesSource"));
        // the graphic reads its series source first: supplying it gives the series
        int size = source == null ? 0 : source.size();
        List<String> labels = new ArrayList<String>();
        List<String> attributes = new ArrayList<String>();
        Object series = GCIUIElement.held(graphic, "Series");
        for (Object s : series instanceof List ? (List) series : new ArrayList()) {
            labels.add(String.valueOf(GCIUIElement.held(s, "Label")));
            attributes.add(name(GCIUIElement.held(s, "bindValue")));
        }
        b.append(v).append(", graphic ").append(graphic.toString().substring(graphic.toString().indexOf(' ') + 1)).append(": ")
                .append(String.join(" | ", labels)).append('\n');
        Object category = GCIUIElement.held(graphic, "Category");
        for (int i = 0; i < size; i++) {
            IWDNodeElement e = source.getElementAt(i);
            List<String> cells = new ArrayList<String>();
            cells.add(category == null ? "" : String.valueOf(e.getAttributeValue(name(GCIUIElement.held(category, "bindDescription")))).trim());
            for (String a : attributes) {
                cells.add(String.valueOf(e.getAttributeValue(a)));
            }
            b.append("  ").append(String.join(" | ", cells)).append('\n');
        }
    }

    /** The attribute a property is bound to: its attribute info or path. */
    private static String name(Object binding) {
        String path = binding instanceof IWDAttributeInfo ? ((IWDAttributeInfo) binding).getName() : String.valueOf(binding);
        return path.substring(path.lastIndexOf('.') + 1);
    }

    /**
     * The rows of a node: a line for each element that has the columns' attributes (else, for a group of a grouping
     * table, the value of its header's attribute), then, indented, the rows of its child nodes that have them too (the
     * rows of a group of a grouping table, the children of a row in a tree).
     */
    private static void rows(IWDNode node, List<String> attributes, String group, String indent, StringBuilder b) {
        for (int i = 0; node != null && i < node.size(); i++) {
            IWDNodeElement e = node.getElementAt(i);
            if (holds(node.getNodeInfo(), attributes)) {
                List<String> cells = new ArrayList<String>();
                for (String a : attributes) {
                    cells.add(String.valueOf(e.getAttributeValue(a)));
                }
                b.append(indent).append(String.join(" | ", cells)).append('\n');
            } else if (group != null && node.getNodeInfo().getAttribute(group) != null) {
                b.append(indent).append(e.getAttributeValue(group)).append('\n');
            }
            for (java.util.Iterator c = node.getNodeInfo().iterateChildren(); c.hasNext();) {
                IWDNodeInfo child = (IWDNodeInfo) c.next();
                if (holds(child, attributes)) {
                    rows(node.getChildNode(child.getName(), i), attributes, group, indent + "  ", b);
                }
            }
        }
    }

    private static boolean holds(IWDNodeInfo info, List<String> attributes) {
        for (String a : attributes) {
            if (info.getAttribute(a) != null) {
                return true;
            }
        }
        return false;
    }

    /** The node of the given metadata below the root, through the lead selection of each node on the way. */
    private static IWDNode node(IWDNode root, IWDNodeInfo info) {
        if (info == null) {
            return null;
        }
        if (info.getParent() == null) {
            return root;
        }
        IWDNode parent = node(root, info.getParent());
        return parent == null ? null : parent.getChildNode(info.getName(), parent.getLeadSelection());
    }

    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("usage: GCIApplication <application>");
            System.exit(2);
        }
        System.out.print(start(args[0]).show());
    }
}
