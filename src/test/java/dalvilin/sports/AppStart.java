package dalvilin.sports;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.StartupActivity;

/**
 * The start command (README "Start"): starts the local server, launches the manifest's launcher
 * activity, lets the start-up calls reach the server, follows the app to the main screen and
 * writes target/start/main.png and target/start/texts.txt. Surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.server();
        AppHost.newProcess();

        StartupActivity startup = AppHost.launch();
        MainActivity main = AppHost.followToMain(startup);
        AppHost.runGamesCountService();
        // let the main screen's own calls come back before the picture is taken
        for (int i = 0; i < 20; i++)
            AppHost.waitFor("a turn of the main looper", () -> true);

        File dir = new File("target/start");
        dir.mkdirs();
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "main.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, "texts.txt").toPath(),
                String.join("\n", AppHost.visibleTexts(main)).concat("\n").getBytes(StandardCharsets.UTF_8));
        System.out.println("AppStart: wrote " + dir.getAbsolutePath() + "/main.png and texts.txt");
    }
}
