package com.sap.ip.me.mdk.developmentTools.general.api;

/**
 * Simple static Singleton that allows to get hold of anything from Opentools API of SAP ME Plugin
 *
 */

public abstract class OpentoolsFactory {

  /**
   * Set this to true if the factory should print debug information.
   */
  public static final boolean DEBUG = false;

  /**
   * The classname of the common factory which gets the IDE dependant instances.
   */
  public static final String JBUILDER_IDE
                  = "com.sap.ip.me.mdk.developmentTools.ideSpecific.jBuilder.impl.JBuilderOpentoolsFactory";

  /**
   * Like the other names below, this is only a class name for init. It is loaded by reflection, so
   * a rename of the target class is not caught at compile time and fails with
   * ClassNotFoundException.
   */
  public static final String JBUILDER_IDE_EP6
                  = "com.sap.ip.me.mdk.developmentTools.ideSpecific.jBuilder.impl.JBuilderOpentoolsFactoryEP6";    
  public static final String ANT_IDE
                  = "com.sap.ip.me.mdk.developmentTools.ideSpecific.ant.impl.AntOpenToolsFactory";
  public static final String ECLIPSE_EP5_IDE 
                  = "com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl.EclipseOpentoolsFactory";

  /**
   * The singleton instances created by the factory.
   */
  private static IDE ideSingletonInstance;
  /**
   * These stay null until init has run.
   */
  private static EP epSingletonInstance;
  private static IPropertySystem propertySystemSingletonInstance;
  private static IGUI guiSingletonInstance;

  /**
   * Get the IDE instance.
   */
  public static IDE getIDEInstance() {
    // Returns null if init has not been called yet. Likewise for the other getters.
    return ideSingletonInstance;
  }

  /**
   * Get the PropertySystem instance
   */
  public static IPropertySystem getPropertySystemInstance() {
    return propertySystemSingletonInstance;
  }

  /**
   * Get the EP implementing instance, which holds API to Portal runtime IDE extensions.
   */
  public static EP getEPInstance() {
    return epSingletonInstance;
  }

  /**
   * Get an instance of the IGUI user interface component.
   */
  public static IGUI getGuiSystem() {
    return guiSingletonInstance;
  }

  /**
   * Create the corresponding IDE instance in the factory implementation.
   */
  protected abstract IDE createIDEInstance();

  /**
   * Create the property system instance in the factory implementation.
   */
  protected abstract IPropertySystem createPropertySystemInstance();

  /**
   * Create the EP instance in the factory implementation.
   */
  protected abstract EP createEPInstance();

  /**
   * Create the GUI instance in the factory implementation.
   */
  protected abstract IGUI createGuiSystem();

  /**
   * Instantiates the named OpentoolsFactory implementation and then initializes
   * the singleton instances from it.
   *
   * @param factoryImplementationName the class name of the factory implementation
   */
  public static void init(final Object factoryImplementationName)
          throws ClassNotFoundException, InstantiationException, IllegalAccessException {
    // The argument must be a String naming a concrete OpentoolsFactory subclass with an accessible
    // no-argument constructor. Otherwise a ClassCastException or one of the declared exceptions is
    // thrown, and no singleton is changed.
    final OpentoolsFactory factory = (OpentoolsFactory) Class.forName((String) factoryImplementationName).newInstance();

    // The instances are replaced one after another. If a later create call throws, the earlier
    // singletons already point to the new factory's objects while the rest keep their old values.
    ideSingletonInstance = factory.createIDEInstance();
    epSingletonInstance = factory.createEPInstance();
    propertySystemSingletonInstance = factory.createPropertySystemInstance();
    guiSingletonInstance = factory.createGuiSystem();
  }

}
