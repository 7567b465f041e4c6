/*
 * Backs up and restores the stored user UID through the Android backup service. onBackup reads the
 * UID from LocalStorage and, if present, writes it as one entity keyed "userUID", encoded with
 * DataOutputStream.writeUTF. onRestore walks the restored entities, decodes that key with readUTF
 * and saves the string under "userUID" in the default shared preferences. Both sides must use the
 * same key and encoding for a restore to work.
 */
package dalvilin.sports.utilities;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import dalvilin.sports.storage.LocalStorage;

public class DataBackupAgent extends BackupAgentHelper
{
    @Override
    public void onCreate()
    {
        super.onCreate();
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState)
    {
        // With no UID stored nothing is written, so the backup holds no entity.
        String userUID = LocalStorage.from(getApplicationContext()).getUserUID();

        if(userUID != null)
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);

            try
            {
                // writeUTF prefixes the string with a two-byte length, so a string over 65535
                // encoded bytes throws and no entity is written.
                out.writeUTF(userUID);

                byte[] user = bytes.toByteArray();

                data.writeEntityHeader("userUID", user.length);
                data.writeEntityData(user, user.length);
            }
            catch (IOException e) {}
            finally
            {
                try
                {
                    out.close();
                    bytes.close();
                }
                catch (IOException e) { }
            }
        }
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
    {
        try
        {
            while (data.readNextHeader())
            {
                String key = data.getKey();
                int dataSize = data.getDataSize();

                if (key.equals("userUID"))
                {
                    byte[] testValueData = new byte[dataSize];
                    // Reads exactly the entity's declared size so the buffer holds the whole
                    // writeUTF record.
                    data.readEntityData(testValueData, 0, dataSize);

                    ByteArrayInputStream bS = new ByteArrayInputStream(testValueData);
                    DataInputStream dataS = new DataInputStream(bS);
                    String userUID = dataS.readUTF();

                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("userUID", userUID);
                    // commit writes synchronously, so the value is stored before onRestore
                    // returns.
                    editor.commit();
                }
            }

        }
        catch (IOException e){ e.printStackTrace();}
    }
}
