package pios.emulator.printer.output;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.PreferenceModel;
import pios.emulator.printer.setups.ButtonEx;
import pios.emulator.ui.PResourceBundle;

/**
 * Visible component displays printer ouput for printer emulator
 */
public class OutputView extends JPanel implements ActionListener {

    ////////////////////////////////////////////////////////////////////
    // Keys
    ////////////////////////////////////////////////////////////////////
    private static final String UNIT;

    private static final char UNIT_MNEMONIC;

    ////////////////////////////////////////////////////////////////////
    // Data attributes
    ////////////////////////////////////////////////////////////////////

    private static OutputView instance = null;

    static {
        PResourceBundle resourceBundle = PrinterPerf.getResourceBundle();
        UNIT = resourceBundle.getString("OutputView_Unit");
        // The mnemonic resource must be non-empty, or charAt(0) throws.
        UNIT_MNEMONIC = resourceBundle.getString("OutputView_Unit.MNEMONIC").charAt(0);
    }

    private Rule columnView, rowView;

    private JButton unitButton;

    private JPanel buttonCorner;

    private PrintCanvas printCanvas;

    private JScrollPane scroller;

    /**
     * Created lazily on the first call. PrintCanvas is fetched as its own singleton.
     */
    public static OutputView getInstance() {
        if (null == instance)
            instance = new OutputView();

        return instance;
    }

    /**
     * Private constructor disables instantiation.
     */
    private OutputView() {
        super(new BorderLayout());

        // Set the width of the panel
        Dimension dimension = new Dimension();
        // Only the width is set. Height stays 0 and is left to the layout.
        dimension.width = PreferenceModel.getInstance().getIntProperty("view.output.width");
        setMinimumSize(dimension);
        setPreferredSize(dimension);

        // Canvas where the page is drawn
        printCanvas = PrintCanvas.getInstance();

        // Scroller to scroll the canvas
        scroller = new JScrollPane(printCanvas);

        // Add the horizontal (0) and vertical (1) views
        columnView = new Rule(0);
        rowView = new Rule(1);
        // Must run after the scroller and both rulers exist, because it uses all three.
        resetSize();
        scroller.setColumnHeaderView(columnView);
        scroller.setRowHeaderView(rowView);

        // Button to switch units for rulers' labels
        buttonCorner = new JPanel();
        unitButton = new ButtonEx(UNIT);
        unitButton.setMnemonic(UNIT_MNEMONIC);
        unitButton.setMargin(new Insets(1, 1, 1, 1));
        unitButton.addActionListener(this);
        buttonCorner.add(unitButton);

        // Add the corners for rulers
        scroller.setCorner(JScrollPane.UPPER_LEFT_CORNER, buttonCorner);
        // The lower right corner is not set here.
        scroller.setCorner(JScrollPane.LOWER_LEFT_CORNER, new Corner());
        scroller.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new Corner());

        // Place the scroller inside the panel
        add(scroller, BorderLayout.CENTER);
    }

    /**
     * Set or reset the size of the ruler views
     */
    public void resetSize() {
        // Rulers take the paper size so they scroll in step with the canvas. Call this again after
        // the paper size changes.
        columnView.setPreferredWidth(printCanvas.getPaperSize().width);
        rowView.setPreferredHeight(printCanvas.getPaperSize().height);

        // Re-lays out the headers after their preferred size changes.
        scroller.updateUI();
    }

    /**
     * Get the unit button in the upper left corner
     */
    public JButton getUnitButton() {
        return unitButton;
    }

    /**
     * In response to a button click, switch the rulers' units
     * @param e Event description
     */
    public void actionPerformed(ActionEvent e) {
        // Both rulers rotate together so they keep showing the same unit.
        rowView.rotateUnit();
        columnView.rotateUnit();
    }
}
