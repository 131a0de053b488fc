/*
 * Builds a panel whose vertical pane stacks a header in a large font, a word-wrapped description,
 * and a one-column content area. Callers add their controls to getContentPane and place the whole
 * panel through getTopContainer. setTraversalOrderLikeControlOrder only sees the children present
 * when it is called, so it belongs after all controls are added. The main method opens a sample
 * shell and runs the event loop until the shell is closed.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SAPPOEclipseStylePanel
{
  private Composite myComposite;
  private Composite contentPane;

  public SAPPOEclipseStylePanel(Composite parent, String header,
                                String description)
  {
    myComposite = new Composite(parent, SWT.NULL);
    myComposite.setLayout(new LeftAlignLayout());

    Composite rightPane = new Composite(myComposite, 16400);
    LeftAlignLayout rightPaneLayout = new LeftAlignLayout();
    rightPaneLayout.type = SWT.VERTICAL;
    rightPane.setLayout(rightPaneLayout);

    // Header uses 18-point Arial and the description 14-point Arial, both created on the parent's
    // display.
    Font headerFont = new Font(parent.getDisplay(), "Arial", 18, SWT.NORMAL);
    SmallLabel headerLabel = new SmallLabel(rightPane, SWT.LEFT);
    headerLabel.setFont(headerFont);
    headerLabel.setText(header);
    Font descriptionFont = new Font(parent.getDisplay(), "Arial", 14,
                                    SWT.NORMAL);
    // Third argument lists the whitespace characters space, newline, tab and carriage return.
    WordWrapLabel descriptionLabel = new WordWrapLabel(rightPane, description,
                                                       " \n\t\r");
    descriptionLabel.setFont(descriptionFont);

    contentPane = new Composite(rightPane, SWT.LEFT);
    // One column puts each added control on its own row, with 3 pixels between rows.
    GridLayout gl = new GridLayout();
    gl.numColumns = 1;
    gl.verticalSpacing = 3;
    contentPane.setLayout(gl);
  }

  public void setTraversalOrderLikeControlOrder()
  {
    // Copies the current child order into the tab list; children added later are left out of it.
    contentPane.setTabList(contentPane.getChildren());
  }

  public Composite getContentPane()
  {
    return contentPane;
  }

  public Composite getTopContainer()
  {
    return myComposite;
  }

  public static void main(String[] args)
  {
    Display dis = new Display();
    Shell shell = new Shell(dis);
    FillLayout layout = new FillLayout();
    shell.setLayout(layout);
    SAPPOEclipseStylePanel sesp = new SAPPOEclipseStylePanel(shell, "Text",
      "Panel");
    new Label(sesp.getContentPane(), SWT.LEFT).setText("Line1");
    new Label(sesp.getContentPane(), 128).setText("Line2");
    shell.pack();
    shell.open();
    // Standard SWT event loop: dispatch pending events, sleep when none are waiting, stop once the
    // shell is disposed.
    while (!shell.isDisposed())
    {
      if (!dis.readAndDispatch())
      {
        dis.sleep();
      }
    }
  }

}
