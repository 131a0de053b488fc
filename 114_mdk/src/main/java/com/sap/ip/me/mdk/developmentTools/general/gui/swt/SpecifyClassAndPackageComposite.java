/*
 * Composite with two labelled fields, a class name and a package name, for naming a new class in a
 * project, and it checks what the user enters. init gives the package field its browse roots by
 * turning each of the IDE's source paths for the project into a folder of that project, so the
 * project object must be an IProject. validate returns a message for the first problem found, or
 * null when the class name, the package name and the forbidden-name check all pass. isValid gives
 * the same verdict without the forbidden-name check. Changing either label realigns both fields'
 * text columns.
 */
package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.gui.Labeled;
import com.sap.ip.me.mdk.developmentTools.general.gui.LabeledThingsGroup;
import com.sap.ip.me.mdk.util.JavaIdentifier;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class SpecifyClassAndPackageComposite
    extends Composite
    implements Labeled, Validateable {

  private LabeledTextField classNameField;
  private LabeledPackageBrowsableTextField packageNameField;
  /**
   * Kept as Object for the IDE calls and cast to IProject when source folders are resolved.
   */
  private Object project;
  /**
   * Fully qualified names that validate rejects, compared against getFullyQualifiedClassName.
   */
  private Set forbiddenClassNames = new HashSet();
  private boolean isEmptyPackageNameAllowed = true;

  public SpecifyClassAndPackageComposite(Composite parent, int style,
                                         Object project) {
    super(parent, style);
    this.project = project;
    // Failures during init are logged rather than passed to the caller.
    try {
      init();
    } catch (Exception e) {
      JavaPlugin.log(e);
    }
  }

  private void init() throws Exception {
    GridLayout layout = new GridLayout();
    layout.marginWidth = 0;
    this.setLayout(layout);

    classNameField = new LabeledTextField(this,
                                          SWT.NONE,
                                          "&Class name:");
    classNameField.setToolTipText("The name of the application class you want to create");

    IDE ideInstance = OpentoolsFactory.getIDEInstance();
    IFolder sourceFolders[] = new IFolder[ideInstance.getSourcePathCount(
        project)];
    for (int i = 0; i < sourceFolders.length; i++) {
      File sourceFolderNow = ideInstance.getSrcPath(project, i);
      // Strips the project folder prefix to get a project-relative path: project folder "/ws/proj"
      // and source path "/ws/proj/src" give "/src"; this assumes every source path lies under the
      // project folder.
      String relativePath = sourceFolderNow.getAbsolutePath().
          substring(ideInstance.getCurrentProjectFolder(project).length());
      sourceFolders[i] = ( (IProject) project).getFolder(new Path(
          relativePath));
    }

    packageNameField = new LabeledPackageBrowsableTextField(this,
        SWT.NONE, "P&ackage name:", sourceFolders, null);
    packageNameField.setToolTipText(
        "The name of the package the class will reside in");

    super.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    alignLabels();
  }

  private void alignLabels() {
    // A fresh group each time aligns the text columns of both fields to their current labels.
    LabeledThingsGroup labelGroup = new LabeledThingsGroup();
    labelGroup.add(classNameField);
    labelGroup.add(packageNameField);
    labelGroup.alignTextFields();
  }

  public void setEmptyPackageNameAllowed(boolean emptyPackageNameAllowed) {
    this.isEmptyPackageNameAllowed = emptyPackageNameAllowed;
  }

  public void setClassLabel(String label) {
    classNameField.setLabelText(label);
    alignLabels();
  }

  public void setClassToolTip(String toolTip) {
    classNameField.setToolTipText(toolTip);
  }

  public void setPackageLabel(String label) {
    packageNameField.setLabelText(label);
    alignLabels();
  }

  public void setPackageToolTip(String toolTip) {
    packageNameField.setToolTipText(toolTip);

  }

  public String getClassName() {
    return classNameField.getValue();
  }

  public String getPackageName() {
    return packageNameField.getValue();
  }

  public void setClassName(String className) {
    classNameField.setValue(className);
  }

  /**
   * Example: package " org.example " and class "Foo" give "org.example.Foo"; a null or blank
   * package gives just "Foo".
   */
  public String getFullyQualifiedClassName() {
    String packageName = getPackageName();
    if (packageName == null) {
      packageName = "";
    }
    packageName = packageName.trim();
    if (!packageName.equals("")) {
      packageName = packageName + ".";
    }
    return packageName + getClassName();
  }

  /**
   * Checks run in order: class name, then package name, then the forbidden set, and only the first
   * failure is reported.
   */
  public String validate() {

    if (!isClassNameValid()) {
      return classNameField.getLabelText() +
          " must contain a valid Java class name.";
    } else if (!isPackageNameValid()) {
      // A null or blank package value gets its own message instead of the generic invalid-name
      // one.
      if (packageNameField.getValue() == null ||
          packageNameField.getValue().trim().equals("")) {
        return packageNameField.getLabelText() + " cannot be empty.";
      }
      return packageNameField.getLabelText() +
          " must contain a valid package name.";
    } else {
      String fullyQualifiedClassName = getFullyQualifiedClassName();
      if (forbiddenClassNames.contains(fullyQualifiedClassName)) {
        return fullyQualifiedClassName + " already exists in the project";
      } else {
        return null;
      }
    }
  }

  /**
   * The same listener is attached to both text fields, so it fires when either field changes.
   */
  public void addModifyListener(ModifyListener listener) {
    classNameField.getTextField().addModifyListener(listener);
    packageNameField.getTextField().addModifyListener(listener);
  }

  public boolean isClassNameValid() {
    if (!JavaIdentifier.isValidJavaIdentifier(getClassName())) {
      return false;
    }
    return true;
  }

  /**
   * When empty names are disallowed, a null or blank value fails here; otherwise JavaIdentifier
   * decides.
   */
  public boolean isPackageNameValid() {
    if (isEmptyPackageNameAllowed == false &&
        (packageNameField.getValue() == null ||
         packageNameField.getValue().trim().equals(""))) {
      return false;
    } else {
      return JavaIdentifier.isValidOrEmptyPackageName(packageNameField.
                                                      getValue());
    }

  }

  public boolean isValid() {
    return isPackageNameValid() && isClassNameValid();
  }

  public void setLabelWidth(int width) {
    classNameField.setLabelWidth(width);
    packageNameField.setLabelWidth(width);
  }

  /**
   * The wider of the two labels, so a caller can align this composite with other labelled groups.
   */
  public int getMinimumLabelWidth() {
    return Math.max(classNameField.getMinimumLabelWidth(),
                    packageNameField.getMinimumLabelWidth());
  }

  /**
   * Null becomes an empty set; a non-null set is kept by reference, so the caller's later changes
   * affect validate.
   */
  public void setForbiddenClassNames(Set classNames) {
    if (classNames == null) {
      forbiddenClassNames = new HashSet();
    } else {
      forbiddenClassNames = classNames;
    }
  }
}
