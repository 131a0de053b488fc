/*
 * Builds the printer's main panel as a lazily created singleton: a horizontal split with the
 * output view on the left and the state view on the right. The constructor first touches the
 * barcode and general capability models so their defaults exist, then runs reset, then fetches the
 * views. The static reset returns the emulator to its start state. It toggles off the server's
 * busy-after-print flag if it is set, resets the buffer, status, mode and image models, moves the
 * print head home with zero line spacing, and resizes and repaints the output. It then refreshes
 * the resolution, media and font state and the offline buttons.
 */
package pios.emulator.printer;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

import pios.emulator.printer.models.BarcodeCapabilityModel;
import pios.emulator.printer.models.FontModel;
import pios.emulator.printer.models.GeneralCapabilityModel;
import pios.emulator.printer.models.ImageBufferModel;
import pios.emulator.printer.models.MediaModel;
import pios.emulator.printer.models.PrinterBufferModel;
import pios.emulator.printer.models.PrinterModeModel;
import pios.emulator.printer.models.ResolutionModel;
import pios.emulator.printer.models.StatusModel;
import pios.emulator.printer.output.OutputView;
import pios.emulator.printer.output.PrintCanvas;
import pios.emulator.printer.output.StateView;
import pios.emulator.printer.rmi.PrinterEmServer;

public final class PrinterEngine extends JPanel {
    private static PrinterEngine instance = null;
    private JSplitPane splitPane;
    private OutputView outputView;
    private StateView stateView;

    public static PrinterEngine getInstance() {
        if (null == instance) {
            instance = new PrinterEngine();
        }
        return instance;
    }

    private PrinterEngine() {
        super(new BorderLayout());
        // init first, to build up default values firstly,
        // especially, for the barcode capability default value.
        BarcodeCapabilityModel.getInstance();
        GeneralCapabilityModel.getInstance();
        reset();

        outputView = OutputView.getInstance();
        stateView = StateView.getInstance();

        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, outputView, stateView);
        // Weight 1.0 gives all extra width to the output view, so the state view keeps its own
        // width when the window grows.
        splitPane.setResizeWeight(1.0);
        add(splitPane, BorderLayout.CENTER);
    }

    public static void reset() {
        PrinterEmServer printerSrv = PrinterPerf.getInstance().getServer();
        // printerSrv stays null until the peripheral's startup creates a server, so the flag is
        // only touched once one exists.
        if (printerSrv != null && printerSrv.getBusyAfterPrint()) {
            printerSrv.toggleBusyAftgerPrint();
        }
        // printer buffer
        PrinterBufferModel.getInstance().reset();
        // printer status
        StatusModel.reset();
        // printer mode
        PrinterModeModel.reset();
        // image buffer
        ImageBufferModel.getInstance().reset();
        PrintCanvas.getInstance().resetHeadPosition();
        PrintCanvas.getInstance().setLineSpace(0);
        OutputView.getInstance().resetSize();
        PrintCanvas.getInstance().repaint();
        ResolutionModel.updateState();
        MediaModel.updateState();
        FontModel.updateState();
        StateView.getInstance().resetOfflineButtons();
    }

}
