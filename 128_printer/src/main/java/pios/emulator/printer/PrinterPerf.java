/*
 * Plugs the printer into the emulator as a peripheral. startup binds a remote printer server under
 * the name RemoteEmPrinter in the given RMI registry, and close unbinds it. createUIContent,
 * populateToolbar and populateMenu hand the PrinterEngine panel and the StateView buttons to the
 * host window. The constructor stores itself in a static field that other classes read through
 * getInstance to reach the server. initAttributes must run before getVersion or
 * getAttributesDefinition, because both read the static definition it stores. The peripheral
 * offers no data handling; its handler does nothing and returns null.
 */
package pios.emulator.printer;

import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import pios.emulator.PDefinition;
import pios.emulator.PEmulator;
import pios.emulator.PPeripheralException;
import pios.emulator.PPeripheralLog;
import pios.emulator.api.IPDataHandler;
import pios.emulator.api.IPLog;
import pios.emulator.api.IPPeripheral;
import pios.emulator.printer.models.PrinterAttributesModel;
import pios.emulator.printer.models.PrinterRequirementModel;
import pios.emulator.printer.models.StatusModel;
import pios.emulator.printer.output.OutputView;
import pios.emulator.printer.output.StateView;
import pios.emulator.printer.rmi.PrinterEmServer;
import pios.emulator.printer.setups.ButtonEx;
import pios.emulator.ui.PResourceBundle;

public class PrinterPerf implements IPPeripheral {
    protected static final String NAME = "Printer";
    private static final String LANGUAGE_RESOURCE_NAME = "pios.emulator.printer.language.printer";
    private static final PResourceBundle resource = new PResourceBundle(LANGUAGE_RESOURCE_NAME);
    /**
     * Resolved once when the class loads, so later lookups of the localized name reuse this
     * string.
     */
    private static final String PRINTER = getResourceString("PrinterPerf_Printer");

    /**
     * Placeholder icon loaded on first use by getDummyIcon and shared by every menu item whose
     * button has no icon.
     */
    private static ImageIcon DUMMY_ICON = null;

    private PrinterEngine printerPanel = null;
    private PPeripheralLog log = null;
    private PrinterEmServer printerSrv = null;
    private Registry registry = null;
    private static PDefinition pDefinition = null;

    /**
     * Menu items for the capability and setup buttons, filled by populateMenu and enabled only
     * while the printer is offline.
     */
    private Vector offlineItems = new Vector();

    private final static IPDataHandler unimplemented = new Unimplemented();

    // for internal use
    private static PrinterPerf instance = null;

    /**
     * Each construction replaces the static instance, so getInstance returns the last one made, or
     * null before any.
     */
    public PrinterPerf() {
        instance = this;
    }

    public static PrinterPerf getInstance() {
        return instance;
    }

    /**
     * registry must be a java.rmi.registry.Registry, or the cast throws ClassCastException, which
     * is not caught here. rebind replaces any server already bound under the name, and a
     * RemoteException from creating or binding is wrapped in PPeripheralException.
     */
    public void startup(Object registry, IPLog opslog) throws PPeripheralException {
        log = new PPeripheralLog(opslog, NAME);
        try {
            this.registry = (Registry) registry;
            printerSrv = new PrinterEmServer();
            this.registry.rebind("RemoteEmPrinter", printerSrv);
            log.appendMessage("Connecting RemoteEmPrinter");
        } catch (RemoteException e) {
            throw new PPeripheralException("Failed to initialize Printer peripheral.", e);
        }
    }

    /**
     * Does nothing when startup never set the registry; any failure while unbinding, such as the
     * name not being bound, is swallowed so closing always finishes.
     */
    public void close() {
        // unbind the printer server if it was registered
        if (registry != null) {
            try {
                log.appendMessage("Closing RemoteEmPrinter");
                registry.unbind("RemoteEmPrinter");
            } catch (Exception e) {
            }
        }
    }

    public IPDataHandler getDataHandler() {
        return unimplemented;
    }

    public boolean supportsData() {
        return false;
    }

    /**
     * Expects startup or getLog to have created log before this call.
     */
    public void applyReq(Properties p) {
        log.appendMessage("Applying requirements document to the printer");
        PrinterRequirementModel.getInstance().applyRequirements(p);
    }

    public static PResourceBundle getResourceBundle() {
        return resource;
    }

    public static String getResourceString(String key) {
        return resource.getString(key);
    }

    public static ImageIcon getImageIcon(String fileName) {
        return PEmulator.getImageIcon(fileName);
    }

    /**
     * Builds the peripheral's folder path with a trailing separator, for example
     * <perfDir>/Printer/ on Unix.
     */
    public String getInstPath() {
        return new StringBuffer().append(PEmulator.getPaths().getPerfDir()).append(File.separator).append(NAME)
                .append(File.separator).toString();
    }

    public static boolean isDebugMode() {
        return PEmulator.isDebugMode();
    }

    public String getName() {
        return NAME;
    }

    public String getLocalizedName() {
        return PRINTER;
    }

    public String getImageName() {
        return "printer.gif";
    }

    public String toString() {
        return getName();
    }

    /**
     * Reads the definition stored by initAttributes; pDefinition is null until that call.
     */
    public String getVersion() {
        return pDefinition.getVersion();
    }

    public Properties getAttributes() {
        return getAttributesDefinition();
    }

    public PPeripheralLog getLog() {
        // Falls back to the emulator's main log when startup has not yet made one, so callers
        // always get a log.
        if (log == null) {
            log = new PPeripheralLog(PEmulator.getLog(), NAME);
        }
        return log;
    }

    /**
     * Returns the definition of attributes supported by this
     * perepheral
     * 
     * @return the printer attributes merged with the peripheral definition
     */

    public static Properties getAttributesDefinition() {
        // Starts from the printer model's attributes and overlays every definition entry, so for a
        // key present in both the definition's value wins.
        Properties attributes = PrinterAttributesModel.getInstance().getAttributes();
        attributes.putAll(pDefinition);
        return attributes;
    }

    public void initAttributes(PDefinition perfAttribs) {
        getLog().appendMessage("Initializing the Printer's Attributes");
        pDefinition = perfAttribs;
        PrinterAttributesModel.getInstance().resetAttributes();
    }

    /**
     * Returns the PrinterEngine singleton, so repeated calls hand out the same panel.
     */
    public JPanel createUIContent() throws PPeripheralException {
        printerPanel = PrinterEngine.getInstance();
        return printerPanel;
    }

    public void populateToolbar(JToolBar toolBar) {
        // Toolbar order is on/offline, linefeed, reset, capability, setup, busy.
        buttonToToolBar(toolBar, StateView.getInstance().getOnOfflineButton());
        buttonToToolBar(toolBar, StateView.getInstance().getLinefeedButton());
        buttonToToolBar(toolBar, StateView.getInstance().getResetButton());
        buttonToToolBar(toolBar, StateView.getInstance().getCapabilityButton());
        buttonToToolBar(toolBar, StateView.getInstance().getSetupButton());
        buttonToToolBar(toolBar, StateView.getInstance().getBusyButton());

        StateView.getInstance().resetOfflineButtons();
    }

    public void populateMenu(JMenu menu) {
        buttonToMenu(menu, OutputView.getInstance().getUnitButton());

        menu.addSeparator();
        buttonToMenu(menu, StateView.getInstance().getOnOfflineButton());
        buttonToMenu(menu, StateView.getInstance().getLinefeedButton());
        buttonToMenu(menu, StateView.getInstance().getResetButton());
        menu.addSeparator();
        buttonToMenu(menu, StateView.getInstance().getBusyButton());

        menu.addSeparator();
        // Only capability and setup are tracked, because their enabled state follows the online
        // status.
        offlineItems.add(buttonToMenu(menu, StateView.getInstance().getCapabilityButton()));
        offlineItems.add(buttonToMenu(menu, StateView.getInstance().getSetupButton()));
        // On every item state change of the menu, the two tracked items are enabled when offline
        // and disabled when online.
        menu.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                for (int i = 0; i < offlineItems.size(); i++) {
                    ((JMenuItem) offlineItems.get(i)).setEnabled(!StatusModel.isOnLine());
                }
            }
        });
    }

    private JMenuItem buttonToMenu(JMenu menu, JButton button) {
        // The button's action command becomes the menu label, and its listeners are copied over so
        // the item fires the same actions.
        JMenuItem mItem = new JMenuItem(button.getActionCommand());
        mItem.setMnemonic(button.getMnemonic());
        mItem.setIcon(button.getIcon());
        if (null == mItem.getIcon()) {
            mItem.setIcon(getDummyIcon());
        }
        // button must be a ButtonEx; the cast throws ClassCastException otherwise.
        ActionListener[] listeners = ((ButtonEx) button).getActionListeners();
        for (int i = 0; i < listeners.length; i++) {
            mItem.addActionListener(listeners[i]);
        }
        menu.add(mItem);
        // The item copies the button's current enabled state and is then handed to the button
        // through linkMenuItem.
        mItem.setEnabled(button.isEnabled());
        ((ButtonEx) button).linkMenuItem(mItem);
        return mItem;
    }

    private void buttonToToolBar(JToolBar toolBar, JButton button) {
        // Buttons with a visible icon show only the icon and move their label into the tooltip;
        // buttons without one keep their text.
        if (button.getIcon() != null && button.getIcon().getIconHeight() > 0) {
            button.setToolTipText(button.getActionCommand());
            button.setText(null);
        }
        toolBar.add(button);
    }

    private static ImageIcon getDummyIcon() {
        if (null == DUMMY_ICON) {
            DUMMY_ICON = getImageIcon("dummy.gif");
        }
        return DUMMY_ICON;
    }

    /**
     * gets the printer server
     * @return printer server api class
     */
    public PrinterEmServer getServer() {
        return printerSrv;
    }

    /**
     * The printer never has pending changes.
     * 
     * @return false
     */
    public boolean hasPendingChanges() {
        return false;
    }

    /**
     * Sets focus to top peripheral UI component.
     */
    public void setFocus() {
        // createUIContent must have run first, since printerPanel stays null until then.
        printerPanel.requestFocus();
    }
}
