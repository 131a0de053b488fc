// Stand-in for IWDRepositoryFactory of the web UI framework runtime: repositories by locale and variant.
package com.sap.tc.webdynpro.services.sal.repository.api;

import com.sap.tc.webdynpro.repository.api.IWDRepository;

public interface IWDRepositoryFactory {
    IWDRepository getRepository(java.util.Locale locale, Object variant);
    Object getVariant(String name);
}
