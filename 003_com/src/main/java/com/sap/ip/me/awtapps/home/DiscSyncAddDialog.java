/*
 * First step of a disc sync wizard: the user picks source files, each one is uploaded through the
 * DiscSyncProcess's DiscSyncController, and the returned names are listed in a read-only text
 * area. The constructor builds the layout in containerPanel and preloads the list with the files
 * the controller's configuration already holds, so returning to this step shows earlier choices.
 * Buttons are told apart by their label text in the AWT action(Event, Object) handler. Next and
 * Cancel report NEXT or CANCEL to the process through sendReturnValuesStep1 and hide the dialog.
 */
package com.sap.ip.me.awtapps.home;

import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.services.MEResourceBundleHelper;
import com.sap.ip.me.sync.viafile.DiscSyncException;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.File;
import java.util.Vector;

public class DiscSyncAddDialog extends AWTScrollDialog {
    public static final int PREFERRED_WIDTH = 240;
    public static final int PREFERRED_HEIGHT = 280;
    public static final int TEXT_AREA_ROWS = 7;
    public static final int TEXT_AREA_COLS = 28;
    public static final int portTextFieldLength = 17;

    public final static String xfld_addSourceFile = "xfld.discsync.addSourceFil";
    public final static String xbut_browse = "xbut.discsync.browse";
    public final static String xbut_add = "xbut.discsync.add";
    public final static String xbut_clearList = "xbut.discsync.clearList";
    public final static String xbut_back = "xbut.discsync.back";
    public final static String xbut_next = "xbut.discsync.next";
    public final static String xmsg_discsync_askclearlist = "xmsg.discsync.askclearlist";
    /**
     * Created on the first construction and then shared by every instance, since it is static.
     */
    private static About about = null;
    private Button cancel;
    private String text1 = "";
    private Panel northPanel;
    private Panel centerPanel;
    private Panel southPanel;
    private TextArea textArea;
    private TextField newSyncProcessField;
    private Button addButton;
    private Button browseButton;
    private Button clearButton;
    private Button backButton;
    private Button nextButton;
    private Vector fileList = new Vector();

    Frame parent;
    DiscSyncProcess discSyncProcess;

    private MEResourceBundle resLang = MEResourceBundleHelper.getResourceBundle();

    public DiscSyncAddDialog(Frame p_parent, String name, String infMsg, DiscSyncProcess dsp) {
        super(p_parent, name, true);
        parent = p_parent;
        discSyncProcess = dsp;

        if (about == null) {
            about = new About();
        }

        text1 = resLang.getString(xfld_addSourceFile);

        containerPanel.setLayout(new BorderLayout());

        northPanel = new Panel();
        northPanel.setLayout(new GridLayout(2, 1));
        centerPanel = new Panel(new BorderLayout());
        southPanel = new Panel();

        containerPanel.add("North", northPanel);

        containerPanel.add("Center", centerPanel);

        Label localmeLabel = new Label(text1, Label.LEFT);
        northPanel.add(localmeLabel);
        Panel northInputPanel = new Panel(new BorderLayout());
        northPanel.add(northInputPanel);
        newSyncProcessField = new TextField(portTextFieldLength);
        northInputPanel.add("Center", newSyncProcessField);
        browseButton = new Button(resLang.getString(xbut_browse));
        northInputPanel.add("East", browseButton);
        addButton = new Button(resLang.getString(xbut_add));
        clearButton = new Button(resLang.getString(xbut_clearList));
        Panel flPanel = new Panel(new FlowLayout());
        flPanel.add(addButton);
        flPanel.add(clearButton);
        // Clear starts disabled and is enabled once a file has been added. Back also starts
        // disabled.
        clearButton.setEnabled(false);
        Panel centerCenterPanel = new Panel();
        textArea = new TextArea(TEXT_AREA_ROWS, TEXT_AREA_COLS);
        textArea.setEditable(false);
        centerCenterPanel.add(textArea);
        centerCenterPanel.add(southPanel);
        centerPanel.add("North", flPanel);
        centerPanel.add("Center", centerCenterPanel);
        cancel = new Button(getCancelButtonText());
        southPanel.add(cancel);
        backButton = new Button(resLang.getString(xbut_back));
        backButton.setEnabled(false);
        southPanel.add(backButton);
        nextButton = new Button(resLang.getString(xbut_next));
        southPanel.add(nextButton);

        // Runs after textArea exists, because it appends to it.
        fillControls();

    }

    private boolean fileExists(String pathAndFilename) {
        File file = new File(pathAndFilename);
        return file.exists();
    }

    /**
     * Returns the name that uploadFile reports. If the upload throws a DiscSyncException, its
     * localized message is shown and null is returned, which tells the caller to leave the list
     * unchanged.
     */
    private String addFileToList(String sourceFile) {
        String s = null;

        try {
            s = discSyncProcess.getDiscSyncController().uploadFile(sourceFile);
        } catch (DiscSyncException discSyncExc) {
            showMessage(discSyncExc.getLocalizedMessage());
            s = null;
        }

        return s;
    }

    private void action_next() {
        try {
            // Throws when the file set is incomplete. In that case the dialog stays open with the
            // message and no navigation code is sent.
            discSyncProcess.getDiscSyncController().checkCompleteness();
            setVisible(false);
            discSyncProcess.sendReturnValuesStep1(DiscSyncProcess.NEXT);
        } catch (DiscSyncException discSyncExc) {
            showMessage(discSyncExc.getLocalizedMessage());
        }
    }

    private void fillControls() {
        // Lists the files already held by the controller's configuration, one per line.
        String[] fileNames = discSyncProcess.getDiscSyncController().getConfiguration().getUploadedFiles();
        for (int i = 0; i < fileNames.length; i++) {
            textArea.append(fileNames[i]);
            textArea.append("\n");
        }
    }


    /** Handler method for all actions.
     */
    public boolean action(Event evt, Object arg) {
        // Buttons are matched by comparing their label with the localized strings. The method
        // returns false after handling a matched button and true for anything else.
        if (evt.target instanceof Button) {
            Button localButton = (Button) evt.target;
            String sButton = localButton.getLabel();

            if (sButton.equals(resLang.getString(xbut_next))) {
                action_next();
                return false;

            } else if ( sButton.equals(getCancelButtonText())) {
                exitDialogEscape();
                return false;

            } else if (sButton.equals(resLang.getString(xbut_clearList))) {
                // Only after the user confirms: clears the text area, the local list and the
                // controller's uploaded list, then enables Next and disables Clear.
                if (showQMessage(resLang.getString(xmsg_discsync_askclearlist))) {
                    textArea.setText("");
                    fileList.removeAllElements();
                    discSyncProcess.getDiscSyncController().cleanUploadedFilesList();
                    nextButton.setEnabled(true);
                    clearButton.setEnabled(false);
                }
                return false;

            } else if (sButton.equals(resLang.getString(xbut_add))) {

                String fileName = newSyncProcessField.getText();

                // The displayed name is the one returned by uploadFile, not the typed path. Next
                // is enabled only once the controller reports the set complete.
                String syncFileName = addFileToList(fileName);
                if (syncFileName != null) {
                    textArea.append(syncFileName);
                    textArea.append("\n");
                    newSyncProcessField.setText("");
                    nextButton.setEnabled(discSyncProcess.getDiscSyncController().isDiscSyncSetComplete());
                    clearButton.setEnabled(true);
                }

                return false;

            } else if (sButton.equals(resLang.getString(xbut_browse))) {

                // getFile and getDirectory are null when the user cancels. Otherwise the directory
                // and the file name are joined into the text field, and the file is not uploaded
                // until Add is pressed.
                FileDialog fd = new FileDialog(parent, "FileDialog");
                fd.setVisible(true);

                String fileName = fd.getFile();
                String dir = fd.getDirectory();

                if ( (fileName != null) && (dir != null)) {
                    String pathAndName = dir.concat(fileName);
                    newSyncProcessField.setText(pathAndName);
                }

                return false;
            }
        }
        return true;
    }


    /*
     * called on close by (X)
     */
    protected void exitDialogEscape() {
        // CANCEL is recorded before the dialog is hidden, so the process loop sees it as soon as
        // the modal show returns.
        discSyncProcess.sendReturnValuesStep1(DiscSyncProcess.CANCEL);
        setVisible(false);
    }

    /*
     * called on press ok
     */
    protected void exitDialogOk() {
        // OK goes through the same completeness check as Next.
        action_next();
    }

    public int getPrefWidth() {
        return PREFERRED_WIDTH;
    }

    public int getPrefHeight() {
        return PREFERRED_HEIGHT;
    }
}
