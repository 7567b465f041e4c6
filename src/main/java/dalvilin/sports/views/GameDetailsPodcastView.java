/*
 * Shows a podcast's title and a small player: a play button, a play/pause toggle, a seek bar with
 * buffered progress, elapsed and remaining time, and a website link. init inflates the layout and
 * binds the child views. setupWithPodcast then wires every control to the PlayerControlsListener
 * and makes the view visible. The view does no playback itself: the owner reacts to the listener
 * calls and pushes state back through updateViewsState, which refreshes the icon, seek bar and
 * time labels.
 */
package dalvilin.sports.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.Podcast;

public class GameDetailsPodcastView extends RelativeLayout {

    private TextView tvTitle;
    private ImageView ivPodcast;
    private View viewPlay;
    private ImageView viewPlayPause;
    private TextView tvCurrentTime;
    private TextView tvRemainingTime;
    private SeekBar sbPlayerProgress;
    private View viewPlayer;
    private View viewVisitWebsite;

    private boolean isPlaying;
    private PlayerControlsListener playerControlsListener;

    public GameDetailsPodcastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GameDetailsPodcastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameDetailsPodcastView(Context context) {
        super(context);
        init();
    }

    /**
     * Each constructor calls this, so the bound child views exist as soon as the view is created
     * and every later method can use them.
     */
    public void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.view_game_details_podcast, this);

        tvTitle = findViewById(R.id.tv_podcast_title);
        ivPodcast = findViewById(R.id.iv_podcast);
        viewPlay = findViewById(R.id.view_play);
        viewPlayPause = findViewById(R.id.iv_play_pause);
        tvCurrentTime = findViewById(R.id.tv_duration_left);
        tvRemainingTime = findViewById(R.id.tv_duration_right);
        sbPlayerProgress = findViewById(R.id.sb_podcast_progress);
        viewPlayer = findViewById(R.id.view_player);
        viewVisitWebsite = findViewById(R.id.tv_visit_website);
    }

    /**
     * A null podcast leaves the listeners unset and the visibility unchanged. The listener field
     * is read at click time rather than captured here, so setPlayerControlsListener may be called
     * before or after this method.
     */
    public void setupWithPodcast(Podcast podcast) {
        if(podcast != null) {
            tvTitle.setText(podcast.getTitle());
            viewPlayPause.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playerControlsListener != null)
                        playerControlsListener.playPauseClicked();
                }
            });

            // Both labels start at 00:00 until the first updateViewsState call replaces them with
            // the hh:mm:ss form.
            tvCurrentTime.setText(String.format(Locale.getDefault(), "%s", "00:00"));
            tvRemainingTime.setText(String.format(Locale.getDefault(), "%s", "00:00"));

            int iconColor = ContextCompat.getColor(getContext(), R.color.blue);
            // MULTIPLY tints the track while keeping its shading; SRC_IN paints the thumb solid
            // blue within its own shape.
            sbPlayerProgress.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY));
            sbPlayerProgress.getThumb().setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));

            sbPlayerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags are forwarded. The setProgress calls in updateViewsState
                    // also fire this callback, but with fromUser false, so they are not sent back
                    // as seeks.
                    if (fromUser && playerControlsListener != null)
                        playerControlsListener.onSeek(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            viewPlay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playerControlsListener != null)
                        playerControlsListener.playClicked();
                }
            });

            viewVisitWebsite.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playerControlsListener != null)
                        playerControlsListener.visitWebsiteClicked();
                }
            });

            this.setVisibility(View.VISIBLE);
        }
    }

    /**
     * duration, elapsed and buffered share one unit and are read as milliseconds by showTime.
     * duration becomes the seek bar's max, so progress and buffered map directly onto it. The
     * player section is opened when playing is true but is never hidden here.
     */
    public void updateViewsState(boolean isPlaying, int duration, int elapsed, int buffered) {
        this.isPlaying = isPlaying;

        viewPlayPause.setImageDrawable(isPlaying ? ContextCompat.getDrawable(getContext(), R.drawable.ic_pause_white_24dp) : ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_white_24dp));
        sbPlayerProgress.setMax(duration);
        sbPlayerProgress.setProgress(elapsed);
        sbPlayerProgress.setSecondaryProgress(buffered);
        if(isPlaying) {
            openPlayer();
        }
        showTime(duration, elapsed);
    }

    private void showTime(int duration, final int elapsed) {
        if (tvCurrentTime != null) {
            // The text is set through post, so it is applied on a later pass of the view's message
            // queue rather than immediately. Each field is the remainder after the larger unit:
            // elapsed 3,723,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3723 - 3720 = 3 seconds,
            // shown as 01:02:03.
            tvCurrentTime.post(new Runnable() {
                @Override
                public void run() {
                    tvCurrentTime.setText(String.format(Locale.getDefault(),
                            "%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(elapsed),
                            TimeUnit.MILLISECONDS.toMinutes(elapsed) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(elapsed)),
                            TimeUnit.MILLISECONDS.toSeconds(elapsed) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsed))
                    ));
                }
            });
        }

        if (tvRemainingTime != null) {
            // Computed outside the Runnable so the anonymous class can capture it. With duration
            // 600,000 and elapsed 150,000 the label reads -00:07:30.
            int timeRemaining = duration - elapsed;
            tvRemainingTime.post(new Runnable() {
                @Override
                public void run() {
                    tvRemainingTime.setText(String.format(Locale.getDefault(),
                            "-%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(timeRemaining),
                            TimeUnit.MILLISECONDS.toMinutes(timeRemaining) -
                                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeRemaining)),
                            TimeUnit.MILLISECONDS.toSeconds(timeRemaining) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeRemaining))
                    ));
                }
            });
        }
    }

    public void setPlayerControlsListener(PlayerControlsListener playerControlsListener) {
        this.playerControlsListener = playerControlsListener;
    }

    public void openPlayer() {
        viewPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks through which the view reports user actions. onSeek receives the seek bar's
     * progress, which is in the same unit as the duration passed to updateViewsState.
     */
    public interface PlayerControlsListener {
        void playPauseClicked();
        void onSeek(int position);
        void playClicked();
        void visitWebsiteClicked();
    }
}
