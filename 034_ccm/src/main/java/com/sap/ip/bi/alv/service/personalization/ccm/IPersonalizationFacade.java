/*
 * Defines the list viewer's single entry point to its personalization data, identified by setId
 * and getId. The data is loaded, saved, reset and released through it, and it is registered with a
 * view controller and a view element. Layouts are read per LayoutType, column settings come out
 * through createColumnRepository and go back through save, and the mode flags tell callers which
 * layer is being edited.
 */
package com.sap.ip.bi.alv.service.personalization.ccm;

import com.sap.ip.bi.alv.common.personalization.IPersonalizationUI;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

/**
 * The list viewer's access to its personalization: the layouts of the administrator and of the
 * end user, kept by the customizing-model framework.
 */
public interface IPersonalizationFacade {

  /** The two layouts of a list viewer; the id is the layout's id in the personalization unit. */
  public enum LayoutType {
    ADMIN, END_USER;

    /**
     * The id is the constant's name, so ADMIN and END_USER also serve as the layout ids.
     */
    public String getId() {
      return name();
    }
  }

  public void adoptCustomerExtensionSettings();

  public PersonalizationColumnRepository createColumnRepository();

  public String getId();

  public Layout getLayout(LayoutType type);

  public IPersonalizationUI getUI();

  /**
   * The merge rules read this flag to start at the end-user layer rather than the administrator
   * layer.
   */
  public boolean isEndUserPersonalization();

  public boolean isPersonalizationDisabled();

  public void load();

  public void openPersonalizationUI();

  public void register(IWDViewController viewController, IWDViewElement viewElement);

  public void release();

  public void reset();

  public void save(PersonalizationColumnRepository repository);

  public void setId(String id);
}
