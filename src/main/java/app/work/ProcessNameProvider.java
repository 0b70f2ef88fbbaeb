/*
 * Singleton that returns the current process name from Application.getProcessName, which requires
 * Android API level 28 or higher.
 */
package app.work;

import android.app.Application;

public final class ProcessNameProvider {
	public static final ProcessNameProvider INSTANCE;

	public final String currentProcessName() {
		String processName = Application.getProcessName();
		return processName;
	}

	static {
		INSTANCE = new ProcessNameProvider();
	}
}
