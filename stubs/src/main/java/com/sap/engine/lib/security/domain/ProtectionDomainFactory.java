/*
 * Stand-in for the application server's ProtectionDomainFactory (com.sap.engine.lib.security.domain):
 * the protection domains of the components on the current call. The server's applications here
 * run from the class path of this JVM: a component is the code source (folder or jar) of a class
 * on the calling thread's stack.
 */
package com.sap.engine.lib.security.domain;

import java.security.CodeSource;
import java.util.LinkedHashSet;
import java.util.Set;

public class ProtectionDomainFactory {
	public static String[] getComponentsOfCurrentCall() {
		final Set<String> components = new LinkedHashSet<String>();
		StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).forEach(frame -> {
			CodeSource source = frame.getDeclaringClass().getProtectionDomain().getCodeSource();
			if (source != null && source.getLocation() != null)
				components.add(source.getLocation().toString());
		});
		return components.toArray(new String[0]);
	}
}
