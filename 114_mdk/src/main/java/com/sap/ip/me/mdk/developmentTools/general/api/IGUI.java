package com.sap.ip.me.mdk.developmentTools.general.api;

/**
 * User interface services used by the plugin. The instance in use comes from
 * OpentoolsFactory.getGuiSystem.
 */
public interface IGUI {
  /**
   * Value for the messageType argument of showOptionDialog.
   */
  public static final int WARNING_MESSAGE = 2;
  /**
   * Zero, so an int left at its default value selects the error type.
   */
  public static final int ERROR_MESSAGE = 0;

  /**
   * Show an option dialog.
   *
   * @return the index of the option chosen.
   */
  int showOptionDialog(final Object relatedGUIElement,
                                           final String title,
                                           final String message,
                                           final int messageType,
                                           final String[] options,
                                           final String defaultOption);

  /**
   * Shows an error message related to the given title and message. If a throwable is passed then the stack
   * trace is added to the console output.
   */
  void showErrorMessage(String specificTitle, String messageOfException, Throwable e);

  /**
   * Shows an error message related to relatedComponent of the IDE and the given title and message. If a
   * throwable is passed then the stack trace is added to the console output.
   */
  void showErrorMessage(String specificTitle, String messageOfException, Throwable e, Object relatedComponent);

  /**
   * Invokes the configuration wizard
   */
  public void invokeConfigurationWizard(Object initialProject);
  
  /**
   * Invokes the wizard used to create a new IView class.
   *
   */
  public void invokeNewIViewClassWizard(Object initialProject);
}
