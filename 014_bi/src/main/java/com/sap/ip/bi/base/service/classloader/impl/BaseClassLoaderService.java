/*
 * Installs the shared PageObjectClassLoader once: init, under MONITOR_LOCK, creates it with this
 * class's own loader as its first delegate and registers it only when no loader is set yet.
 */
package com.sap.ip.bi.base.service.classloader.impl;

import com.sap.ip.bi.base.service.classloader.ClassLoaderService;

public class BaseClassLoaderService extends ClassLoaderService {

    private BaseClassLoaderService() {
    }

    public static void init() {
        synchronized (MONITOR_LOCK) {
            if (s_singleton == null) {
                // create singleton, provide it with default application class loader
                PageObjectClassLoader pageClassLoader = new PageObjectClassLoader();
                pageClassLoader.addClassLoader(BaseClassLoaderService.class.getClassLoader());
                setInstance(pageClassLoader);
            }
        }
    }

}
