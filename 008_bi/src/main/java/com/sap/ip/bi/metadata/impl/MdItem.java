/*
 * Holds the metadata of one item: its group, item class, references to model parameters, default
 * and initial parameter lists, data strings keyed by type, and transform tables, and derives mime
 * repository icon paths from its name. Setters and addParameterReference calls come first, then
 * update seals the item once; afterwards adding references throws, while the plain setters stay
 * open. References are resolved against the model given to the constructor, so each referenced
 * parameter must already exist there. Version handling and getForModel throw, and the image and
 * custom getters return null.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.util.OrderedUniqueStringStorage;
import com.sap.ip.bi.util.UniqueStringStorage;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

public final class MdItem extends MdName implements IMdItem {

  /**
   * Created in both constructors, so it is never null; entries are keyed by the parameter name
   * used in addParameterReference.
   */
  private final OrderedUniqueMdParameterReferenceStorage parameterReferences;
  private MdItemClass                                      mdItemClass;
  private IMdGroup                                         mdGroup;
  private IParameterList                                   defaults;
  private IParameterList                                   initials;
  private OrderedUniqueStringStorage                       dttTrans;
  private OrderedUniqueStringStorage                       valTrans;
  private UniqueStringStorage                              datas;
  private String                                           mimeUriForIcon;
  private String                                           mimeUriForPreviewIcon;
  /**
   * Set by update; once true, addParameterReference and any further update call throw.
   */
  private boolean                                          finished;

  public MdItem(IMetadataProvider mdProvider, IMdModel mdModel) {

    super(mdProvider, mdModel);

    this.parameterReferences = new OrderedUniqueMdParameterReferenceStorage();
  }

  public MdItem(IMdModel mdModel) {

    super(null, mdModel);

    // The reference storage is set up exactly as in the provider constructor, so both kinds of
    // item accept references the same way.
    this.parameterReferences = new OrderedUniqueMdParameterReferenceStorage();
  }

  public void update() {

    // A second call fails, so update works as a one-time seal marking the end of setup.
    if (this.finished) {
      throw new BIBaseRuntimeException("Internal error.");
    }
    this.finished = true;
  }

  public void setMdGroup(IMdGroup mdGroup) {

    this.mdGroup = mdGroup;
  }

  @Override
  public IMdGroup getMdGroup() {

    return this.mdGroup;
  }

  public void setItemClass(String itemClass) {

    this.mdItemClass = MdItemClass.create(itemClass);
  }

  public MdItemClass getItemClass() {

    return this.mdItemClass;
  }

  public void addParameterReference(String parameterName, boolean mandatory) {

    // References can only be added before update has sealed the item.
    if (this.finished) {
      throw new BIBaseRuntimeException("Internal error.");
    }

    IMdModel mdModel = getMdModel();
    IMdParameter parameter = mdModel.getMdParameter(parameterName);
    /** Check if the referenced MdParameter exists. **/
    if (parameter == null) {
      // The missing name becomes the argument of the MdItem_0001 message, so the error names the
      // parameter the model does not know.
      Object[] parns = { parameterName };
      throw new BIBaseRuntimeException(MdItem.class, "MdItem_0001", parns);
    }

    MdParameterReference parameterReference = new MdParameterReference(getMdModel());
    parameterReference.setParameter(parameter);
    parameterReference.setMandatory(mandatory);
    // Stored under the looked-up name, which is the key getParameterReference and
    // getParameterReferenceNames use.
    this.parameterReferences.addElement(parameterName, parameterReference);
  }

  @Override
  public IMdParameterReference getParameterReference(String name) {

    IMdParameterReference parameterReference = this.parameterReferences.getElement(name);
    return parameterReference;
  }

  @Override
  public String[] getParameterReferenceNames() {

    int referenceSize = this.parameterReferences.size();
    // Sized to the number of stored references before toKeyArray fills it.
    String[] parameterReferencNames = new String[referenceSize];
    parameterReferencNames = this.parameterReferences.toKeyArray(parameterReferencNames);

    return parameterReferencNames;
  }

  @Override
  public IMdParameterReference[] getParameterReferences() {

    IMdParameterReference[] parameterReferences = this.parameterReferences.toArray();
    return parameterReferences;
  }

  @Override
  public boolean hasParameters() {
    return !this.parameterReferences.isEmpty();
  }

  public void setMdItemDefaults(IParameterList parameterList) {

    // Null becomes the shared empty list, so getDefaults is non-null once this setter has run;
    // before any call it returns null.
    if (parameterList == null) {
      this.defaults = ParameterFactory.EMPTY_PARAMETER_LIST;
    }
    else if (parameterList.isUnmodifiable()) {
      this.defaults = parameterList;
    }
    else {
      // A modifiable list is replaced by its copy made unmodifiable, so later changes to the
      // caller's own list do not reach this item.
      this.defaults = parameterList.copy().setUnmodifiable();
    }
  }

  public void setMdItemInitials(IParameterList parameterList) {

    // Same rules as for defaults: null gives the empty list, an unmodifiable list is kept as is,
    // and any other list is copied and frozen.
    if (parameterList == null) {
      this.initials = ParameterFactory.EMPTY_PARAMETER_LIST;
    }
    else if (parameterList.isUnmodifiable()) {
      this.initials = parameterList;
    }
    else {
      this.initials = parameterList.copy().setUnmodifiable();
    }
  }

  @Override
  public IParameterList getDefaults() {

    return this.defaults;
  }

  @Override
  public IParameterList getInitials() {

    return this.initials;
  }

  @Override
  public byte[] getImageSmall() {
    // This class keeps no images or custom extension content, so these getters all return null.
    return null;
  }

  @Override
  public byte[] getImageLarge() {
    return null;
  }

  @Override
  public IParameterList getCustomList(String extension) {
    return null;
  }

  @Override
  public String getCustomResource(String extension) {
    return null;
  }

  @Override
  public InputStream getCustomStream(String extension) {
    return null;
  }

  @Override
  public BiStringBuilder getCustomParameterAsBuilder(String extension, String parameterName) {
    return null;
  }

  public void setDatas(UniqueStringStorage datas) {
    // Null is replaced by a new empty storage, so getData and getDataTypes work after this setter
    // even without data; datas stays unset until this is called.
    if (datas == null) {
      this.datas = new UniqueStringStorage();
    }
    else {
      this.datas = datas;
    }
  }

  @Override
  public String getData(String dataType) {

    String data = this.datas.getElement(dataType);
    return data;
  }

  @Override
  public String[] getDataTypes() {

    Collection<Object> keys = this.datas.keys();
    // The array is sized to the key count, so toArray fills and returns it under the Collection
    // contract.
    String[] dataTypes = new String[keys.size()];
    dataTypes = keys.toArray(dataTypes);
    return dataTypes;
  }

  /** gets partial path for item-icon.gif **/
  @Override
  public String getMimeRepositoryPathForIcon() {

    // The path is built once and cached. While the name is null, null is returned without caching,
    // so a later call retries. For an item named CHART the result is
    // /sap/bw/mime/WADMD/V070/D/NN/MDITEM/CHART/CHART_ICON.gif.
    if (this.mimeUriForIcon == null) {
      String itemName = this.getName();
      if (itemName == null) {
        return null;
      }

      this.mimeUriForIcon = "/sap/bw/mime/WADMD/V070/D/NN/MDITEM/" + itemName + "/" + itemName
          + "_ICON.gif";
    }

    return this.mimeUriForIcon;
  }

  /** gets partial path for item-preview.gif **/
  @Override
  public String getMimeRepositoryPathForPreviewIcon() {

    // Cached the same way as the icon path but ending in _ITEM_PREV.gif, giving
    // .../MDITEM/CHART/CHART_ITEM_PREV.gif for an item named CHART.
    if (this.mimeUriForPreviewIcon == null) {
      String itemName = this.getName();
      if (itemName == null) {
        return null;
      }

      this.mimeUriForPreviewIcon = "/sap/bw/mime/WADMD/V070/D/NN/MDITEM/" + itemName + "/"
          + itemName + "_ITEM_PREV.gif";
    }

    return this.mimeUriForPreviewIcon;
  }

  @Override
  public String toString() {

    String EOL = System.getProperty("line.separator");
    // The builder from BiStringBuilderFactory is turned into the result and released by
    // resolveAndRelease at the end, so the method has no early return in between.
    BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(MdItem.class);
    sb.append("[Item]").append(EOL);
    sb.append(super.toString()).append(EOL);
    // Only the group's name is printed, and a missing group or class shows as [null].
    String mdGroupString = this.mdGroup != null ? this.mdGroup.getName() : "[null]";
    sb.append("  [MdGroup] = '").append(mdGroupString).append("'").append(EOL);
    String mdItemClassString = this.mdItemClass != null ? this.mdItemClass.toString() : "[null]";
    sb.append("  [Item Class] = '").append(mdItemClassString).append("'").append(EOL);
    sb.append("  [Parameters]");
    if (this.parameterReferences != null) {
      if (this.parameterReferences.isEmpty()) {
        sb.append(" = [empty]");
      }
      else {
        // Each reference is put on its own line, indented by four spaces under the heading.
        for (IMdParameterReference mdParametersReference : this.parameterReferences.elements()) {
          String mdParameterReferenceString = mdParametersReference.toString();
          sb.append(EOL).append("    ").append(mdParameterReferenceString);
        }
      }
    }
    else {
      sb.append(" = '[null]'");
    }
    sb.append(EOL);
    sb.append("  [Defaults]");
    IParameterList localDefaults = this.getDefaults();
    if ((localDefaults != null) && !localDefaults.isEmpty()) {
      // StringTokenizer treats each character of EOL as a delimiter and skips empty tokens. With
      // \r\n, each text line of the list becomes one token and blank lines vanish; each token is
      // then indented by four spaces.
      StringTokenizer st = new StringTokenizer(localDefaults.toString(), EOL);
      while (st.hasMoreTokens()) {
        String s = st.nextToken();
        sb.append(EOL).append("    ").append(s);
      }
    }
    else {
      sb.append(" = [empty]");
    }
    sb.append(EOL);
    sb.append("  [Intials]");
    IParameterList localInitials = this.getInitials();
    if ((localInitials != null) && !localInitials.isEmpty()) {
      // Initials are split and indented exactly like the defaults.
      StringTokenizer st = new StringTokenizer(localInitials.toString(), EOL);
      while (st.hasMoreTokens()) {
        String s = st.nextToken();
        sb.append(EOL).append("    ").append(s);
      }
    }
    else {
      sb.append(" = [empty]");
    }
    sb.append(EOL);
    sb.append("  [Validation Transform (VAL)]");
    // the stored transforms are not listed; this section always reports empty
    OrderedUniqueStringStorage localValTrans = null;
    if (localValTrans != null) {
      if (localValTrans.size() > 0) {
        Iterator<String> iterator = localValTrans.keys().iterator();
        while (iterator.hasNext()) {
          String key = iterator.next();
          sb.append(EOL).append("    ").append("[Key] = '").append(key).append("' [Value] = '")
              .append(localValTrans.getElement(key)).append("'");
        }
      }
      else {
        sb.append(" = [empty]");
      }
    }
    else {
      sb.append(" =  [empty]");
    }
    sb.append(EOL);
    sb.append("  [Deploy-Time-Transform (DTT)]");
    // the stored transforms are not listed; this section always reports empty
    OrderedUniqueStringStorage localDttTrans = null;
    if (localDttTrans != null) {
      if (localDttTrans.size() > 0) {
        Iterator<String> iterator = localDttTrans.keys().iterator();
        while (iterator.hasNext()) {
          String key = iterator.next();
          sb.append(EOL).append("    ").append("[Key] = '").append(key).append("', [Value] = '")
              .append(localDttTrans.getElement(key)).append("'");
        }
      }
      else {
        sb.append(" = [empty]");
      }
    }
    else {
      sb.append(" =  [empty]");
    }
    sb.append(EOL);

    return sb.resolveAndRelease();
  }

  @Override
  public void cleanUpVersions(int maxDeliveryVersion) {
    // Versioning is not handled by this class; every call ends in a runtime exception.
    throw new BIBaseRuntimeException("Not supported function.");
  }

  @Override
  public boolean isDelivered(int maxVersion) {
    throw new BIBaseRuntimeException("Not supported function.");
  }

  @Override
  public IMdItem getForModel(IMdModel mdModel) {
    throw new BIBaseRuntimeException("Not supported function.");
  }

  public void setMdItemDtts(OrderedUniqueStringStorage dttTrans) {
    // The storage is kept as given, without copying, and toString does not list it.
    this.dttTrans = dttTrans;
  }

  public void setMdItemVals(OrderedUniqueStringStorage valTrans) {
    this.valTrans = valTrans;
  }

  @Override
  public boolean isVisible() {
    // An item without a group counts as invisible.
    if (this.getMdGroup() == null) {
      return false;
    }
    // A case-sensitive substring test: a group named DESIGN_HIDDEN_ITEMS hides the item, but one
    // named hidden does not.
    if (this.getMdGroup().getName().contains("HIDDEN")) {
      return false;
    }
    return true;
  }

}
