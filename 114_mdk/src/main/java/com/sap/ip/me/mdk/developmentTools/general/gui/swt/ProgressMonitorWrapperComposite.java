/*
 * Shows a text label as a placeholder and, on the label's first paint, queues the real content
 * build on the display thread. setControlBuilder must be called before that first paint, because
 * the stored Runnable is queued at that moment. A second queued task, which runs after the
 * builder, removes the label, repacks the shell and enlarges it by one pixel each way before
 * redrawing.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ProgressMonitorWrapperComposite
    extends Composite {

  private Label progressLabel;
  private Runnable builder;
  /**
   * Makes the paint listener start the build only once, although the label may be painted many
   * times.
   */
  private boolean firstTimePainted = true;

  public ProgressMonitorWrapperComposite(Composite parent, int style,
                                         String progressLabelText) {
    super(parent, style);
    super.setLayout(new FillLayout());
    progressLabel = new Label(this, SWT.NONE);
    progressLabel.setText(progressLabelText);
    progressLabel.addPaintListener(new PaintListener() {
      public void paintControl(PaintEvent e) {
        if (firstTimePainted) {
          firstTimePainted = false;
          buildAndShowNew();
        }
      }
    });
  }

  public void setControlBuilder(Runnable builder) {
    this.builder = builder;
  }

  private void buildAndShowNew() {
    // asyncExec runs its tasks in the order they were posted, so the builder's controls exist
    // before the shell is packed.
    getDisplay().asyncExec(builder);
    getDisplay().asyncExec(new Runnable() {
      public void run() {
        progressLabel.dispose();
        getShell().pack(true);
        getShell().setSize(getShell().getSize().x + 1,
                           getShell().getSize().y + 1);
        getShell().redraw();
      }
    });
  }

}
