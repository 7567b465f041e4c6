/*
 * Loads a list of videos for one game or one team from VideosService and plays a tapped one on
 * YouTube. The fragment reloads on every resume and on pull-to-refresh, and cancels the running
 * call on pause. While resumed it listens on the event bus for a flag that turns pull-to-refresh
 * on or off. The empty-list text doubles as the error message, so each result sets both its text
 * and its visibility.
 */
package dalvilin.sports.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.youtube.player.YouTubeIntents;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.VideosAdapter;
import dalvilin.sports.databinding.FragmentVideosBinding;
import dalvilin.sportsdata.model.VideoItem;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.VideosService;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.utils.ApplicationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A game's or a team's videos. A tap plays the video in the YouTube app, or opens its watch page.
 */
public class VideoListFragment extends Fragment {

    /**
     * Chooses which VideosService call getVideos makes.
     */
    public enum VideoType {
        TeamVideo,
        GameVideo
    }

    private int gameID;
    private VideoType videoType;
    private FragmentVideosBinding binding;
    private VideosAdapter adapter;
    private Call<List<VideoItem>> requestVideos;

    public static VideoListFragment newInstance(int gameID, VideoType type) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt("gameID", gameID);
        // Java enums are Serializable, so the type fits in the Bundle and is cast back in
        // onCreate.
        args.putSerializable("videoType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameID = requireArguments().getInt("gameID");
        videoType = (VideoType) requireArguments().getSerializable("videoType");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideosBinding.inflate(inflater, container, false);
        adapter = new VideosAdapter(getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(this::playVideo);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter);
        binding.swipeContainer.setOnRefreshListener(this::getVideos);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ApplicationUtils.registerEventBus(this);
        // Reloading here refreshes the list each time the fragment comes back to the front.
        getVideos();
    }

    @Override
    public void onPause() {
        // Unregistered before super so that no event arrives once the fragment is leaving; the
        // call is cancelled so that its response is not shown while paused.
        ApplicationUtils.unregisterEventBus(this);
        if (requestVideos != null)
            requestVideos.cancel();
        super.onPause();
    }

    private void getVideos() {
        // Only one call runs at a time, so any earlier one is dropped.
        if (requestVideos != null)
            requestVideos.cancel();
        VideosService videosService = RestClient.getRetrofit(requireContext()).create(VideosService.class);
        // For team videos the id is the team's.
        requestVideos = videoType == VideoType.TeamVideo ? videosService.getVideosForTeam(gameID) : videosService.getVideosForGame(gameID);
        requestVideos.enqueue(new Callback<List<VideoItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<VideoItem>> call, @NonNull Response<List<VideoItem>> response) {
                binding.swipeContainer.setRefreshing(false);
                List<VideoItem> videos = response.body();
                if (response.isSuccessful() && videos != null) {
                    adapter.updateWith(videos);
                    // The text is reset to the empty message because an earlier error may have
                    // left the error text in place.
                    binding.tvNoVideos.setText(R.string.no_videos);
                    binding.tvNoVideos.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    binding.tvNoVideos.setText(R.string.loading_videos_error);
                    binding.tvNoVideos.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<VideoItem>> call, @NonNull Throwable t) {
                // A cancelled call came from onPause or from a newer getVideos, so it changes
                // nothing on screen.
                if (!call.isCanceled()) {
                    binding.swipeContainer.setRefreshing(false);
                    binding.tvNoVideos.setText(R.string.loading_videos_error);
                    binding.tvNoVideos.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void playVideo(VideoItem item) {
        // Built first because it is also the fallback when the chosen intent finds no app.
        Intent watchPage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + item.YouTubeID));
        try {
            // createPlayVideoIntentWithOptions asks the YouTube app to play full screen and not to
            // close when the video ends.
            startActivity(item.WatchInApp
                    ? YouTubeIntents.createPlayVideoIntentWithOptions(requireActivity(), item.YouTubeID, true, false)
                    : watchPage);
        } catch (ActivityNotFoundException e1) {
            // Whichever intent failed, the watch page is tried once more; if nothing can open it,
            // a toast says so.
            try {
                startActivity(watchPage);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(getActivity(), "No application to handle URL", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh event) {
        // Runs on the main thread, and binding is set only in onCreateView, hence the check. The
        // event's flag turns the swipe gesture on or off.
        if (binding != null)
            binding.swipeContainer.setEnabled(event.isShouldRefresh());
    }
}
