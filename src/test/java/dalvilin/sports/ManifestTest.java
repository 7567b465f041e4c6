/*
 * Checks the package the test build runs as: its application ID and version name must match the
 * BuildConfig of the dalvilin.ncaabbscores package, and the manifest's leagueID meta-data must be
 * 0.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void theAllSportsBuildOfVersion2111() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), 0);
        assertEquals(dalvilin.ncaabbscores.BuildConfig.APPLICATION_ID, app.getPackageName());
        assertEquals(dalvilin.ncaabbscores.BuildConfig.VERSION_NAME, info.versionName);
        ApplicationInfo ai = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        // With -1 as the default, a missing leagueID entry fails the test instead of reading as 0.
        assertEquals(0, ai.metaData.getInt("leagueID", -1));
    }
}
