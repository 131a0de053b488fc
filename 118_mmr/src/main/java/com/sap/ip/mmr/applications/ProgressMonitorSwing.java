package com.sap.ip.mmr.applications;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/*==============================================================================

  Purpose:
    This class is an extension of the default implementation that also
    shows a small graphical window with the information

==============================================================================*/
public class ProgressMonitorSwing extends ProgressMonitorDefault {
    
  private JFrame    frame;
  private Container container = null;
  private JPanel    panelMain;
  private JProgressBar  jProgressBar;
  private JLabel    jLabelTimes;
  private JLabel    jLabel;
  
  private UpdateThread  thread;
  
  // constructors
  
  public ProgressMonitorSwing(Container containerInput) {
    // With a null container, a JFrame of its own is created and shown. Otherwise the panel is
    // added to the given container, and getJFrame returns null.
    initSwing(containerInput);
  }
  
  // methods
  
  // getJFrame
  public JFrame getJFrame() {
    return frame;
  }
  
  // initSwing
  private void initSwing(Container containerInput) {

    int width = 350;        
    
    //content panel
    if (container == null) {
      
      // frames 
      if (containerInput == null) {
        frame = new JFrame();
        container = frame.getContentPane();
      }
      else {
        container = containerInput;
      }
      
      // panel that is used in the content pane to set all separate info on
      panelMain = new JPanel();
      // There are three rows: the progress bar, the time information and the note.
      panelMain.setLayout(new GridLayout(3,1));
      panelMain.setBorder(new EmptyBorder(10,10,10,10));
      container.add(panelMain);
      
      jProgressBar = new JProgressBar();
      jProgressBar.setPreferredSize(new Dimension(350,20));
      jProgressBar.setBorderPainted(true);
      jProgressBar.setStringPainted(true);
      panelMain.add(jProgressBar);
      
      jLabelTimes = new JLabel();
      jLabelTimes.setPreferredSize(new Dimension(350,20));
      jLabelTimes.setHorizontalTextPosition(SwingConstants.LEFT);
      jLabelTimes.setText("                  ");
      jLabelTimes.setFont(jLabelTimes.getFont().deriveFont(10.0f));
      panelMain.add(jLabelTimes);
      
      jLabel = new JLabel();
      jLabel.setPreferredSize(new Dimension(350,20));
      jLabel.setHorizontalTextPosition(SwingConstants.LEFT);
      jLabel.setText("                  ");
      jLabel.setFont(jLabel.getFont().deriveFont(10.0f));
      panelMain.add(jLabel);
      
      // update screen
      if (frame != null) {
        // Only a frame created here is packed and shown. A caller-supplied container is left for
        // the caller to display.
        frame.pack();
        frame.setVisible(true);
      }
      
      // The UpdateThread constructor reads jProgressBar, jLabel and jLabelTimes, so it must be
      // created after all three exist.
      thread = new UpdateThread(this);
      thread.start();
      
    }
    
    
  }
  
  /*==============================================================================
  finish
  ==============================================================================*/
  
  public void finish() {
    
    if (thread != null) {
      // Interrupting ends the polling loop, which then posts one final refresh. Clearing the
      // fields makes a second finish() do nothing.
      thread.interrupt();
      thread = null;
    }
    
    if (frame != null) {
      // The frame is disposed only if this instance created it. An external container keeps the
      // panel.
      frame.dispose();
      frame = null;
    }
    
    
  }
  
  
  /*==============================================================================
  INNER CLASS: UpdateThread
  = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
  
  This class is a thread that updates the status of all gui components
  in the progres window. This Thread updates approximatly 5 times a second. 
  ==============================================================================*/
  class UpdateThread extends Thread {
    
    Runnable  update;
    Runnable  finish;
    boolean   run=true;
    
    IProgressMonitor
              pm = null;
    
    public UpdateThread(IProgressMonitor pm) {
      
      this.pm = pm;
      
      // initialize progress bar
      jProgressBar.setMinimum(pm.getMinimum());
      jProgressBar.setMaximum(pm.getMaximum());
      
      // initialize label
      jLabel.setText(pm.getNote());
      
      // initialize progress info
      jLabelTimes.setText( getTimeInformation() );
      
      // Swing components are changed only inside Runnables passed to invokeLater, so they run on
      // the event dispatch thread.
      update = new Runnable() {
        public void run() {
          jProgressBar.setValue( getPm().getProgress() );
          jLabel.setText( getPm().getNote() );
          jLabelTimes.setText( getTimeInformation() );
        }
      };
      
      finish = new Runnable() {
        public void run() {
          jProgressBar.setValue( getPm().getProgress() );
          jLabel.setText( getPm().getNote() );
          jLabelTimes.setText( getTimeInformation() );
          run = false;
        }
      };
      
    }
    public void run() {
      
      while(run == true) {
        
        SwingUtilities.invokeLater(update);
        
        try {
          // A 200 ms sleep gives about five refreshes a second. An interrupt, from finish(), is
          // the normal way out of the loop.
          sleep(200);
        } catch (InterruptedException e) {
          run = false;
        }
        
      }
      
      // After the loop, one last refresh shows the final progress and note.
      SwingUtilities.invokeLater(finish);
      
    }
    
    public IProgressMonitor getPm() {
      return pm;
    }
    
    
  }
  
  /*==============================================================================
  Methods that override methods that have side-effects on the GUI
  Example:
   - setMaximum: in order to set maximum in the progress bar of the gui 
  ==============================================================================*/
  public void setMaximum(int maximum) {
    super.setMaximum(maximum);
    if (jProgressBar != null) {
      // This keeps the Swing bar's range in step with the monitor's range.
      jProgressBar.setMaximum(maximum);
    }
  }
  
  public void setMinimum(int minimum) {
    super.setMinimum(minimum);
    if (jProgressBar != null) {
      jProgressBar.setMinimum(minimum);
    }
  }
  
  
}
