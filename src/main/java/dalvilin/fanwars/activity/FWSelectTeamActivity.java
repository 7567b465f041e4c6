/*
 * Lets the user pick a team and returns the picked team to the caller as the activity result. The
 * current team arrives in EXTRA_TEAM; when it is absent, the title asks for a first team instead
 * of a new one. The team list page is the root. The two public methods show a confirmation page
 * for a chosen team and finish with RESULT_OK and that team.
 */
package dalvilin.fanwars.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import dalvilin.fanwars.R;
import dalvilin.fanwars.fragments.FWChangeTeamConfirmFragment;
import dalvilin.fanwars.fragments.FWSelectTeamsFragment;
import dalvilin.sportsdata.data.FWTeam;

public class FWSelectTeamActivity extends AppCompatActivity {

    private FWTeam userTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fw_select_team);

        this.userTeam = getIntent().getParcelableExtra("EXTRA_TEAM");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_back_white_24);
            if (this.userTeam != null)
                getSupportActionBar().setTitle(R.string.select_team_page_select_new_team);
            else
                getSupportActionBar().setTitle(R.string.select_team_page_select_team);
        }

        // After recreation the fragment manager restores the pages on its own, so the list is
        // added only on a fresh start.
        if (savedInstanceState == null)
            showSelectTeamsPage();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Slide animations and a back stack entry are used only for pages pushed on top. Back then
     * returns from the confirmation page to the list, and from the root page it leaves the
     * activity.
     */
    private void doFragmentTransaction(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }
        transaction.replace(R.id.container_fragment, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    private void showSelectTeamsPage() {
        String tag = FWSelectTeamsFragment.class.getCanonicalName();
        // A fragment already registered under the tag is reused. Otherwise a new one is built with
        // the user's current team.
        FWSelectTeamsFragment fragment = (FWSelectTeamsFragment)getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = FWSelectTeamsFragment.newInstance(this.userTeam);
        }
        doFragmentTransaction(fragment, tag, false);
    }

    public void showChangeTeamConfirmPage(FWTeam selectedTeam) {
        String tag = FWChangeTeamConfirmFragment.class.getCanonicalName();
        FWChangeTeamConfirmFragment fragment = (FWChangeTeamConfirmFragment)getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = FWChangeTeamConfirmFragment.newInstance(this.userTeam, selectedTeam);
        }
        doFragmentTransaction(fragment, tag, true);
    }

    /**
     * The caller receives RESULT_OK and the selected team under the same EXTRA_TEAM key that
     * carried the old team in.
     */
    public void finishWithUpdatedTeam(FWTeam selectedTeam) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_TEAM", selectedTeam);
        setResult(RESULT_OK, intent);
        finish();
    }


}
