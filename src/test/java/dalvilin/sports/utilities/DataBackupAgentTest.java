/*
 * Backs up through the agent's onBackup into a Robolectric output and wipes the default
 * preferences. Then it replays the captured entity through onRestore and checks, in a new process,
 * that the user id came back.
 */
package dalvilin.sports.utilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.backup.BackupDataOutput;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;

import dalvilin.sports.AppHost;
import dalvilin.sports.storage.LocalStorage;

/** The system backs up the user id and restores it on a new install. */
@RunWith(RobolectricTestRunner.class)
public class DataBackupAgentTest {

    @Test
    public void aBackedUpUserIdComesBackAfterARestore() throws Exception {
        Application app = AppHost.newProcess();
        LocalStorage.from(app).setUserUID("uid-to-keep");
        BackupDataOutput output = BackupDataOutputFactory.newInstance();
        // Both state descriptors are null, and only the first entity written is kept and fed to
        // the restore.
        Robolectric.buildBackupAgent(DataBackupAgent.class).create().get().onBackup(null, output, null);
        BackupDataEntity entity = shadowOf(output).getEntities().get(0);

        // Clearing the default shared preferences stands for the new install, and commit writes
        // synchronously before the restore runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        Robolectric.buildBackupAgent(DataBackupAgent.class).create().get()
                .onRestore(BackupDataInputBuilder.newBuilder().addEntity(entity).build(), 30, null);

        // A new process means the id is read back through a freshly obtained LocalStorage.
        app = AppHost.newProcess();
        assertEquals("uid-to-keep", LocalStorage.from(app).getUserUID());
    }
}
