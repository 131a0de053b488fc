/*
 * Shows the active media names in a list on the left. On the right it shows details of the
 * selected media plus one editable field: paper length when continuous printing is on, paper count
 * otherwise. Range limits are read from PreferenceModel when the tab is built, and each selection
 * change refills the detail labels and resets both fields from MediaModel. The owning dialog calls
 * validateChecked before onOK; onOK then writes the count, the length and the selected name back
 * to MediaModel and stores it.
 */
package pios.emulator.printer.setups;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.Units;
import pios.emulator.printer.models.EmulatedMedia;
import pios.emulator.printer.models.MediaModel;
import pios.emulator.printer.models.PreferenceModel;
import pios.emulator.printer.output.Margin;
import pios.emulator.ui.GBC;

/********************************************************************************
 * This Tab allows the user to make changes to the Media 
 * representation or display.<br>
 ********************************************************************************/
public final class SetupMediaTab extends JPanel implements ListSelectionListener {

    private static final String PAPERCOUNT = 
    PrinterPerf.getResourceString("SetupMediaTab_PaperCount");

    private static final String PAPERLENGTH =
    PrinterPerf.getResourceString("SetupMediaTab_PaperLength");

    private static final String SIZE =
    PrinterPerf.getResourceString("SetupMediaTab_Size");
    
    private static final String MARGIN =
    PrinterPerf.getResourceString("SetupMediaTab_Margin");
    
    private static final String PREPRINT = 
    PrinterPerf.getResourceString("SetupMediaTab_Preprint");
    
    /**
     * A trailing space separates this prefix from the field label in error messages.
     */
    private static final String INVALID =
    PrinterPerf.getResourceString("SetupMediaTab_Invalid")+ " ";

    private static final String VALIDRANGE = 
    PrinterPerf.getResourceString("SetupMediaTab_ValidRange");
    
    // mnemonic
    private static final char PAPER_MNEMONIC = 
    PrinterPerf.getResourceString("SetupMediaTab_Paper.MNEMONIC").charAt(0);

    private JList choices;

    // right side components
    private JLabel selectedMediaSize = new JLabel(" ");

    private JLabel selectedMediaMargin = new JLabel(" ");

    private JLabel selectedMediaPreprint = new JLabel(" ");

    private JLabel selectedMediaGap = new JLabel(" ");

    private JTextField paperCount = new JTextField();

    private JTextField paperLength = new JTextField();

    private boolean continusePrinting; // true - yes, false - no

    /**
     * These limits are static and are reread by every constructor call, so all instances share the
     * values from the most recent construction.
     */
    private static int paperCountMax;
    private static int paperCountMin;
    private static int paperLengthMax;
    private static int paperLengthMin;

    /**
     * Holds the paper count range text shown in the validation error, for example the range prefix
     * followed by (1,999) when the minimum is 1 and the maximum 999.
     */
    private static String VALID_PAPER_COUNT = null;

    /**
     * Must run before any validation, since validateChecked compares the fields against these
     * limits and this text.
     */
    private void initializeConstants() {
        PreferenceModel model = PreferenceModel.getInstance();
        paperCountMin = model.getIntProperty("papercount.min");
        paperCountMax = model.getIntProperty("pagecount.max");
        paperLengthMin = model.getIntProperty("continuous.paper.length.min");
        paperLengthMax = model.getIntProperty("continuous.paper.length.max");
        VALID_PAPER_COUNT = VALIDRANGE +"(" + paperCountMin + "," + paperCountMax + ")";
    }

    public SetupMediaTab(){
        // Two equal columns: the list scroll pane added first fills the left cell and the detail
        // panel the right.
        super(new GridLayout(1,2));
        initializeConstants();
        continusePrinting = MediaModel.getContinuousPrinting();

        createSelectionList();
        createDetailPanel();
        // Fills the detail labels and text fields for whatever ended up selected; the labels and
        // fields exist from their field initializers, so any listener call made while the list was
        // being built also finds them.
        valueChanged(null);
        choices.ensureIndexIsVisible(choices.getSelectedIndex());
    }

    /********************************************************************************
     * Create selection list components, which consists of all supported 
     * {@link EmulatedMedia <code>EmulatedMeida</code>} in a selection list.
     ********************************************************************************/
    private void createSelectionList(){
        choices = new JList(MediaModel.getActiveList());
        add(new JScrollPane(choices, 
                            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, 
                            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED));
        // The listener is attached before the initial selection is made, so setting that selection
        // calls valueChanged.
        choices.addListSelectionListener(this);
        // Selects the current media by name; if the name is not in the list the selection stays
        // empty and the first entry is chosen instead, and an empty list leaves nothing selected.
        choices.setSelectedValue(MediaModel.getCurrentMediaName(), true);
        if (choices.isSelectionEmpty()){
            if (MediaModel.getActiveList().size() > 0)
                choices.setSelectedIndex(0);
        }
    }

    /********************************************************************************
     * Create Detail Panel, contain information on {@link EmulatedMedia <code>EmulatedMeida</code>}.
     ********************************************************************************/
    private void createDetailPanel(){
        JPanel labels = new JPanel(new BorderLayout());
        add(labels);

        JPanel detailPanel = new JPanel(new GridBagLayout());
        detailPanel.setBorder(new EmptyBorder(0, 5, 0, 0));

        // display paper length in continuous printing
        if (MediaModel.getContinuousPrinting()) {
            JLabel paperLengthLabel = new JLabel(PAPERLENGTH);
            paperLengthLabel.setDisplayedMnemonic(PAPER_MNEMONIC);
            paperLengthLabel.setLabelFor(paperLength);

            JLabel paperLengthUnitLabel =
            new JLabel(MediaModel.getLengthUnit());
            detailPanel.add(paperLengthLabel, new GBC(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, 10, 0, 0, 0));
            detailPanel.add(paperLength, new GBC(1, 0, 1, 1, 100.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            10, 5, 0, 0));
            detailPanel.add(paperLengthUnitLabel, new GBC(2, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, 10, 5, 0, 0));
        }
        // display paper count in non-continuous printing
        else {
            JLabel paperCountLabel = new JLabel(PAPERCOUNT);
            paperCountLabel.setDisplayedMnemonic(PAPER_MNEMONIC);
            paperCountLabel.setLabelFor(paperCount);
            detailPanel.add(paperCountLabel, new GBC(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE, 10, 0, 0, 0));
            detailPanel.add(paperCount, new GBC(1, 0, 1, 1, 50.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, 10,
            5, 0, 10));
        }

        // paper size
        detailPanel.add(new JLabel(SIZE), new GBC(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.NONE, 10, 0, 0, 0));
        detailPanel.add(selectedMediaSize, new GBC(1, 1, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   10, 5, 0, 10));
        selectedMediaSize.setToolTipText(EmulatedMedia.getSizeTip());

        // margins
        detailPanel.add(new JLabel(MARGIN), new GBC(0, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.NONE, 10, 0, 0, 0));
        detailPanel.add(selectedMediaMargin, new GBC(1, 2, 2, 1, 0.0, 0.0,
                                                     GridBagConstraints.WEST,
                                                     GridBagConstraints.NONE,
                                                     10, 5, 0, 0));
        selectedMediaMargin.setToolTipText(Margin.getTip());

        // preprinted
        detailPanel.add(new JLabel(PREPRINT), new GBC(0, 3, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.NONE, 10, 0, 0, 0));
        detailPanel.add(selectedMediaPreprint, new GBC(1, 3, 2, 1, 0.0, 0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE, 10, 5, 0, 0));
        selectedMediaPreprint.setToolTipText(EmulatedMedia.getLabelTip());

        labels.add(detailPanel, BorderLayout.NORTH);
    }

    public String getTitle(){
        return MediaModel.getTitle();
    }



    /**
     * Called with null from the constructor and with an event on each selection change; it returns
     * early when nothing is selected. Both text fields are reset from MediaModel's stored values
     * rather than from the chosen media, so unsaved typing is replaced whenever the user picks
     * another entry.
     */
    public void valueChanged(final ListSelectionEvent lse){
        if (choices.isSelectionEmpty())
            return;

        EmulatedMedia em = MediaModel.getMedia((String) choices.getSelectedValue());

        paperCount.setText(Integer.toString(MediaModel.getPageCount()));
        paperLength.setText(Double.toString(MediaModel.getContinuousPaperLength()));

        selectedMediaSize.setText(em.getSizeDisplayString());
        selectedMediaMargin.setText(em.getMarginDisplayString());
        selectedMediaPreprint.setText(em.getLabelDisplayString());
    }

    /**
     * Converts inches to centimetres by dividing the Units.inchTomm result by 10; if that returns
     * 25.4 for 1 inch, the result is 2.54.
     */
    private double inchToCM(double f){
        return Units.inchTomm(f)/10f;
    }

    /**
     * Returns Integer.MIN_VALUE when the text does not parse as an int, and callers treat that
     * value as invalid.
     */
    private int getTextInteger(JTextField field){
        int ret = Integer.MIN_VALUE;
        try {
            ret = Integer.parseInt(field.getText());
        } catch(Exception e){
        
        }
        return ret;
    }

    /**
     * Parses as a double, so decimals such as 3.5 are accepted when they lie within the inclusive
     * range ranges..rangee; non-numeric text returns false.
     */
    private boolean validateIntegerRange(JTextField field, double ranges, double rangee){
        double num;
        try {
            num = Double.parseDouble(field.getText());
        } catch (NumberFormatException e) {
            return false;
        }
        if ((num < ranges) || (num > rangee)) {
            return false;
        }
        return true;
    }

    /**
     * Checks paper count, then paper length, showing an error dialog and returning false at the
     * first failure. Count text such as 3.5 passes the range check but fails getTextInteger, so
     * both tests are needed before onOK's Integer.parseInt. Paper length is checked in both
     * printing modes.
     */
    public boolean validateChecked(){
        // paper count
        if (!validateIntegerRange(paperCount, paperCountMin, paperCountMax)
            || getTextInteger(paperCount) == Integer.MIN_VALUE) {
            JOptionPane.showMessageDialog(this, (INVALID + PAPERCOUNT + paperCount.getText() + 
                                                 "\n" + VALID_PAPER_COUNT), getTitle(), JOptionPane.ERROR_MESSAGE);
            return false;
        }

        //continuous printer
        double rangeMin = paperLengthMin;
        // The preference limits are converted with inchToCM only when the display is metric, so a
        // limit of 1 to 10 becomes 2.54 to 25.4.
        double rangeMax = paperLengthMax;
        if (MediaModel.isDispalyMetric()) {
            rangeMin = inchToCM(rangeMin);
            rangeMax = inchToCM(rangeMax);
        }
        if (!validateIntegerRange(paperLength, rangeMin, rangeMax)) {
            MediaModel.getUnitSystemIndex();
            // The message shows the same limits that were checked, followed by the unit MediaModel
            // reports.
            String range = VALIDRANGE+"(" + paperLengthMin + MediaModel.getLengthUnit()+","+ paperLengthMax + MediaModel.getLengthUnit() + ")";
            if (MediaModel.isDispalyMetric()) {
                range = VALIDRANGE + "(" + inchToCM(paperLengthMin) + MediaModel.getLengthUnit() + "," + inchToCM(paperLengthMax) + MediaModel.getLengthUnit() +")";
            }
            JOptionPane.showMessageDialog(this,
            (INVALID + PAPERLENGTH+paperLength.getText() + " " +
            MediaModel.getLengthUnit() + "\r\n"+ range),
                                          getTitle(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * Relies on validateChecked having passed, since the parse calls throw on text it rejects;
     * store() is called once, after all three setters.
     */
    public void onOK(){
        if (choices.isSelectionEmpty())
            return;

        MediaModel.setPageCount(Integer.parseInt(paperCount.getText()));
        MediaModel.setPapaerLength(Double.parseDouble(paperLength.getText()));
        MediaModel.setCurrentMediaName((String) choices.getSelectedValue());
        MediaModel.store();
    }
}
