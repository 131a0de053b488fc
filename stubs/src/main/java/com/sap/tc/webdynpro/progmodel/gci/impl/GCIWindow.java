// Part of the web UI framework runtime stand-in: a window of a component that the component's window manager creates
// (a modal pop-up). Showing it creates its window controller and the views it shows, as its component's metadata
// declares them in the resource <package>/wdp/<Component>.windows (window=view ...), with their lifecycle (wdDoInit,
// wdCreateUITree, wdDoModifyView); destroying it calls their wdDoExit and drops them, so the next window of that name
// starts with new controllers. A confirmation window holds its message. Nothing is rendered.
package com.sap.tc.webdynpro.progmodel.gci.impl;

import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

public class GCIWindow implements IWDWindow, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /** A window the component's metadata declares: its name. */
    static final class Info implements IWDWindowInfo, java.io.Serializable {
        private static final long serialVersionUID = 1L;
        final String name;

        Info(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final GCIComponent component;
    private final String name;
    private final String message;
    private String title;
    private Object position;
    private boolean shown;

    GCIWindow(GCIComponent component, String name) {
        this(component, name, null);
    }

    /** A window showing a message (a confirmation window of the window manager) */
    GCIWindow(GCIComponent component, String name, String message) {
        this.component = component;
        this.name = name;
        this.message = message;
    }

    /** The message of a confirmation window, else null. */
    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public Object getWindowPosition() {
        return position;
    }

    public boolean isShown() {
        return shown;
    }

    /** The window controller, then the views the window shows. */
    private String[] controllers() {
        String views = component.declaredWindows().getProperty(name, "").trim();
        return (name + " " + views).trim().split("\\s+");
    }

    public void show() {
        for (String c : controllers()) {
            component.getView(c);
        }
        shown = true;
        component.windowShown(this, true);
    }

    public void hide() {
        shown = false;
        component.windowShown(this, false);
    }

    public void destroyInstance() {
        hide();
        String[] c = controllers();
        for (int i = c.length - 1; i >= 0; i--) {
            component.exitController(c[i]);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWindowPosition(Object position) {
        this.position = position;
    }

    /**
     * The size is ignored here, while the framework's window takes it as the size of the pop-up.
     */
    public void setWindowSize(Object width, Object height) {
    }

    public String toString() {
        return "window " + name;
    }
}
