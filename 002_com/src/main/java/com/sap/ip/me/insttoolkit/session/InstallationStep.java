/*
 * Base for image steps that do all their work inside the constructor. The constructor runs the
 * optional _init(param), then execute(), then updateSettings. updateSettings writes
 * mobileEngineConfigSettings into the image's MobileEngine.config through PropertyFileAccess.
 * Because Java runs this constructor before a subclass's field initialisers, execute() and _init()
 * cannot yet rely on values that those initialisers set.
 */
package com.sap.ip.me.insttoolkit.session;

import com.sap.ip.me.insttoolkit.InstallationImage;

import java.util.Properties;

public abstract class InstallationStep {
	InstallationImage image;
	Properties mobileEngineConfigSettings;
	
	public InstallationStep(InstallationImage installationImage) {
		image = installationImage;
		mobileEngineConfigSettings = new Properties();
		// Settings are written only after execute() returns; if it throws, the file is not
		// updated.
		execute();
		updateSettings();
	}
	
	public InstallationStep(InstallationImage installationImage, Object param) {
		image = installationImage;
		mobileEngineConfigSettings = new Properties();
		_init(param);
		execute();
		updateSettings();
	}
	
	protected void _init(Object param) {
		// should be overwritten if you need to configure things, see ActivitySynchronisation
	}
	
	protected abstract void execute();
	
	public Properties getMobileEngineConfigSettings() {
		return mobileEngineConfigSettings;
	}
	
    private void updateSettings() {
        new PropertyFileAccess().updateProperties(mobileEngineConfig(), mobileEngineConfigSettings);
    }
        
    
    /**
     * Example: image IMG1 gives
     * C:\IMAGES\IMG1\SAP\MobileInfrastructure/settings/MobileEngine.config.
     */
    protected String mobileEngineConfig() {
        return ToolkitConfiguration.mobileEngineConfig(image);
    } 
}
