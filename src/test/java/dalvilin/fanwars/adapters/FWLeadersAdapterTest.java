/*
 * Checks FWLeadersAdapter's row order and click callback in a bare activity. It binds two teams
 * parsed from JSON and idles the main looper so the RecyclerView lays out its rows before they are
 * looked up. The image loader singleton is initialised before any row is bound. The tapped list
 * records every team the click listener reports, so the final check covers both which team was
 * reported and that only one was.
 */
package dalvilin.fanwars.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dalvilin.fanwars.FanWarsApp;
import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWTeam;

/** The leaders list puts its header row first; a tap on a team row reports that team. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FanWarsApp.class)
public class FWLeadersAdapterTest {

    @Test
    public void teamRowsFollowTheHeaderAndReportTheTappedTeam() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        Gson gson = new Gson();
        FWTeam hawks = gson.fromJson("{\"TeamID\":7,\"TeamName\":\"Hawks\",\"TotalPoints\":12}", FWTeam.class);
        FWTeam owls = gson.fromJson("{\"TeamID\":9,\"TeamName\":\"Owls\",\"TotalPoints\":-4}", FWTeam.class);

        FWLeadersAdapter adapter = new FWLeadersAdapter();
        List<FWTeam> tapped = new ArrayList<>();
        adapter.setTeamClickListener(tapped::add);
        adapter.updateWithTeams(Arrays.asList(hawks, owls));

        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();

        // Two teams give three items: the header at position 0, Hawks at 1 and Owls at 2.
        assertEquals(3, adapter.getItemCount());
        // The header row has no team-name view, which is what tells it apart from a team row.
        assertNull(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTeamName));
        TextView name = rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTeamName);
        assertEquals("Owls", name.getText().toString());

        // Tapping the row at position 2 must report Owls and nothing else.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Arrays.asList(owls), tapped);
    }
}
