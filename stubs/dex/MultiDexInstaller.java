// Stand-in for the MultiDex support library: every VM here (ART, any JVM) loads multidex natively, so installing only records the APK.
package dex;

import android.content.Context;

import java.io.File;
import java.util.HashSet;

public class MultiDexInstaller {
    private static final HashSet<File> installedApks = new HashSet<>();
    public static final boolean isVmMultidexCapable = majorVersion(System.getProperty("java.vm.version")) >= 2;

    public static void doInstall(Context context, File sourceApk, File dataDir) {
        synchronized (installedApks) {
            installedApks.add(sourceApk);
        }
    }

    private static int majorVersion(String version) {
        if (version == null) {
            return 0;
        }
        int end = 0;
        while (end < version.length() && Character.isDigit(version.charAt(end))) {
            end++;
        }
        if (end == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(version.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
