/*
 * Checks under Robolectric that ProcessNameProvider.INSTANCE reports the same process name as the
 * app's ApplicationInfo.
 */
package app.work;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class ProcessNameProviderTest {

    @Test
    public void namesTheRunningAppsProcess() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getApplicationInfo().processName, ProcessNameProvider.INSTANCE.currentProcessName());
    }
}
