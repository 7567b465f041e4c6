package dalvilin.fanwars.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWSelectTeamActivity;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks before the user's fan-game team changes; Yes saves the new team with the server and ends
 * FWSelectTeamActivity with it, No goes back to the team list.
 */
public class FWChangeTeamConfirmFragment extends Fragment {
    private static final int LEAGUE_ID = 2;

    private FWTeam userTeam;
    private FWTeam selectedTeam;
    private Call<FWTeam> request;

    public static FWChangeTeamConfirmFragment newInstance(FWTeam userTeam, FWTeam selectedTeam) {
        FWChangeTeamConfirmFragment fragment = new FWChangeTeamConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_USER_TEAM", userTeam);
        args.putParcelable("EXTRA_SELECTED_TEAM", selectedTeam);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fw_change_team_confirm, container, false);
        userTeam = requireArguments().getParcelable("EXTRA_USER_TEAM");
        selectedTeam = requireArguments().getParcelable("EXTRA_SELECTED_TEAM");
        ((TextView) view.findViewById(R.id.tvMessage)).setText(getString(R.string.change_team_page_message,
                userTeam.getTeamName(), selectedTeam.getTeamName()));

        View progressBar = view.findViewById(R.id.progressBar);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            v.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            LocalStorage localStorage = LocalStorage.from(requireContext());
            request = RestClient.getRetrofit(requireContext()).create(FanWarsService.class)
                    .setTeamForUser(localStorage.getAuthUserId(), localStorage.getAuthToken(), LEAGUE_ID, selectedTeam.getTeamId());
            request.enqueue(new Callback<FWTeam>() {
                @Override
                public void onResponse(Call<FWTeam> call, Response<FWTeam> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && getActivity() instanceof FWSelectTeamActivity) {
                        ((FWSelectTeamActivity) getActivity()).finishWithUpdatedTeam(selectedTeam);
                    } else {
                        v.setEnabled(true);
                        UIUtils.showMessage(v.getContext(), R.string.error);
                    }
                }

                @Override
                public void onFailure(Call<FWTeam> call, Throwable t) {
                    if (!call.isCanceled()) {
                        progressBar.setVisibility(View.GONE);
                        v.setEnabled(true);
                        UIUtils.showMessage(v.getContext(), R.string.error);
                    }
                }
            });
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (request != null)
            request.cancel();
    }
}
