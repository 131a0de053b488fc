package com.sap.ip.bi.web.metadata;

import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdParameterExistence;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterNodeType;

import java.util.Map;

/**
 * Interface for parameters
 */
public interface IMetadataParameter extends IMdParameter, IMetadataGroupBoundedElement
{

  /**
   * Returns boolean default (if parameter is default)
   *
   * @return default value
   */
  public boolean getDefaultBoolean();

  /**
   * Returns string default (if parameter is default)
   *
   * @return value
   */
  public String getDefaultString();

  /**
   * Returns integer default (if parameter is default)
   *
   * @return value
   */
  public int getDefaultInteger();

  /**
   * Tree access. Returns the child parameters keyed by Integer. Each child is itself an
   * IMetadataParameter, so the structure can nest to any depth. getChild below offers single-child
   * access next to this map. Callers walking the tree should use this map when a parameter can
   * have more than one child.
   */
  public Map<Integer, IMetadataParameter> getChildren();

  /**
   * Tree access. Return child parameter.
   *
   * @return Child parameter
   */
  public IMetadataParameter getChild();

  /**
   * Returns if parameter definition is reusable (otherwise new instance must be
   * instantiated before use)
   *
   * @return true if reusable
   */
  public boolean isReusable();

  /**
   * Get f4 values of this parameter, if defined.
   *
   * In some cases, f4 values with similar content do not need to be geclared twice, so
   * the f4 value definition should be reused. In this case, the metamodel integrates a special
   * trick, where the parameter definition returns a reference to the parameter that defines
   * the related f4 values. So instead using the parameter itself, one has to use the related parameter
   * to access to the correct f4 values.
   *
   * @return f4 values
   */
  public IMetadataF4[] getF4Values();

  /**
   * Get f4 values type, if defined.
   *
   * In some cases, f4 values with similar content do not need to be geclared twice, so
   * the f4 value definition should be reused. In this case, the metamodel integrates a special
   * trick, where the parameter definition returns a reference to the parameter that defines
   * the related f4 values. So instead using the parameter itself, one has to use the related parameter
   * to access to the correct f4 values.
   *
   * @return f4 values
   */
  public MdParameterF4Type getF4Type();

  /**
   * Returns specialized buffer parameter
   *
   * @param mode Validation mode
   * @return specialized parameter, except config parameter - which stays config. Here the map is returning itself.
   */
  public IMetadataParameter createSpecialized(MdParameterExistence mode);

  /**
   * Creates an anonymous parameter for node, re-using the corresponding metadata parameter
   *
   * @return new anonymous parameter.
   */
  public IMetadataItemParameter createItemParameter();

  /**
   * Creates an parameter for node, re-using the corresponding metadata parameter
   *
   * @param nodeType Node Type
   *
   * @return new item parameter
   */
  public IMetadataItemParameter createItemParameter(MdParameterNodeType nodeType, MdParameterExistence mode);

  /**
   * Creates an parameter for node, re-using the corresponding metadata parameter
   *
   * @param nodeType Node Type
   *
   * @return new item parameter
   */
  public IMetadataItemParameter createItemParameter(MdParameterNodeType nodeType, MdParameterExistence mode, int defaultInteger);

  /**
   * Creates an parameter for node, re-using the corresponding metadata parameter
   *
   * @param nodeType Node Type
   *
   * @return new item parameter
   */
  public IMetadataItemParameter createItemParameter(MdParameterNodeType nodeType, MdParameterExistence mode, String defaultString);

  /**
   * Creates an parameter for node, re-using the corresponding metadata parameter
   *
   * @param nodeType Node Type
   *
   * @return new item parameter
   */
  public IMetadataItemParameter createItemParameter(MdParameterNodeType nodeType, MdParameterExistence mode, String defaultString,
                                                    MdParameterF4Type childF4Type);

  /**
   * Creates an parameter for node, re-using the corresponding metadata parameter
   *
   * @param nodeType Node Type
   *
   * @return new item parameter
   */
  public IMetadataItemParameter createItemParameter(MdParameterNodeType nodeType, MdParameterExistence existence, boolean root);

}
