package dalvilin.sports.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The game screen. Its pages (GamePagerAdapter and the game fragments) are not joined yet; until
 * they are, the screen is empty.
 */
public class GameActivity extends AppCompatActivity {
}
