/*
 * Modal dialog holding a general capability tab and a tag type tab, with OK and Cancel buttons. OK
 * copies the general tab's edits into GeneralCapabilityModel, stores it and TagTypeModel, then
 * resets RfidEngine before closing. Cancel, Escape and closing the window all run onCancel, which
 * reloads TagTypeModel to drop unsaved tag type edits.
 */
package pios.emulator.rfid.panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import pios.emulator.rfid.GeneralCapabilityModel;
import pios.emulator.rfid.RfidEngine;
import pios.emulator.rfid.RfidPerf;
import pios.emulator.rfid.TagTypeModel;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.CapabilityTreeTab;
import pios.emulator.ui.EscapeDialog;

public class CapabilityDialog extends EscapeDialog implements ActionListener
{
  private static final String OK = RfidPerf.getResourceBundle().getString("CapabilityDialog_OK");
  private static final String CANCEL = RfidPerf.getResourceBundle().getString("CapabilityDialog_Cancel");
  private static final String GENERAL = RfidPerf.getResourceBundle().getString("CapabilityDialog_General");
  private static final String TAGTYPE = RfidPerf.getResourceBundle().getString("CapabilityDialog_TagType");
  private static final String TIP_GENERAL = RfidPerf.getResourceBundle().getString("CapabilityDialog_GeneralTip");
  private static final String TIP_TAGTYPE = RfidPerf.getResourceBundle().getString("CapabilityDialog_TagTypeTip");
  private static final String RFIDCAPABILITY = RfidPerf.getResourceBundle().getString("CapabilityDialog_RfidCapability");

  private JButton ok                         = new JButton(OK);
  private JButton cancel                     = new JButton(CANCEL);
  private CapabilityTreeTab generalTab;
  private TagTypCapabilityTab tagTypeTab;
  private JTabbedPane       tabbedPane;
    
  public CapabilityDialog(JFrame parent)
  {    
    super(parent,
          RFIDCAPABILITY,true);
    
    setResizable(false);
    this.getContentPane().setLayout( new BorderLayout());
    JPanel jPanel = new JPanel();
    ok.addActionListener(this);
    ok.setDefaultCapable(true);
    this.getRootPane().setDefaultButton(ok);
    cancel.addActionListener(this);

    jPanel.add(ok);
    jPanel.add(cancel);

    this.getContentPane().add( jPanel,
                               BorderLayout.SOUTH );

    tabbedPane = new JTabbedPane();   
    // The general tab is built from the list held by the GeneralCapabilityModel singleton; its
    // edits reach the model only when onOK calls updateCapability.
    generalTab = new CapabilityTreeTab( GeneralCapabilityModel.getInstance().getList() );
    tabbedPane.addTab(GENERAL, null, generalTab, TIP_GENERAL); 
    tagTypeTab = new TagTypCapabilityTab(this);
    tabbedPane.addTab(TAGTYPE, null, tagTypeTab, TIP_TAGTYPE);  
    this.getContentPane().add(tabbedPane , BorderLayout.CENTER);
    
    unifyButtonSize();
    // Sets the height to half the preferred width, so a preferred width of 400 gives a 400 by 200
    // pane; the pack() that follows uses this size.
    tabbedPane.setPreferredSize(new Dimension((int)tabbedPane.getPreferredSize().getWidth(), (int)tabbedPane.getPreferredSize().getWidth() / 2));
    pack();
    setLocationRelativeTo(parent);
    this.getRootPane().setDefaultButton(this.ok);
  }

  private void unifyButtonSize()
  {
    Accessability.setButtonsPreferredSize(new JButton[]{ok,cancel});
  }

  /**
   * One listener serves both buttons and tells them apart by event source.
   */
  public void actionPerformed(ActionEvent e)
  {
    if(e.getSource().equals(ok))
      onOK();
    else if(e.getSource().equals(cancel))
      onCancel();
  }

  private boolean validateChecked()
  {
    // Returns true on every call, so onOK always proceeds.
    boolean rc = true;
    return rc;
  }

  private void onOK()
  {
    if (! validateChecked())
      return;

    // Record the 'general tab' changes to model
    generalTab.updateCapability();
    
    // Persist changes to the capability and tag type models.
    GeneralCapabilityModel.getInstance().store();
    TagTypeModel.store();
    // The engine is reset only after the general tab's edits are recorded and both models are
    // stored.
    RfidEngine.getInstance().reset();
    this.setVisible( false );
    dispose();
  }

  private void onCancel()
  {
    // Revert any edits to the tag type model.
    TagTypeModel.load();
    this.setVisible( false );
    dispose();
  }
  
  protected void onEscape()
  {
    onCancel();
  }


  /**
   * Shows msg in an error box titled with the dialog's title.
   */
  private void onValidationError(String msg)
  {
     JOptionPane.showMessageDialog( this, msg, RFIDCAPABILITY, JOptionPane.ERROR_MESSAGE);
  }
  
  protected void processWindowEvent(WindowEvent e)
  {
    // A close request reverts tag type edits and disposes the dialog before the superclass handles
    // the event.
    if(WindowEvent.WINDOW_CLOSING == e.getID())
      onCancel( );
    super.processWindowEvent(e);
  }
}
