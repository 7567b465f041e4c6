/*
 * Shows video cards, each with a thumbnail loaded in the background, a spinner while it loads, and
 * a title. The screen width is measured once in the constructor and passed into every bind,
 * because card width depends on how many videos there are. Clicks go to a listener supplied
 * separately through setItemClickListener, and it must be set before any card is tapped.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.VideoItem;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class NativeViewVideosAdapter extends RecyclerView.Adapter<NativeViewVideosAdapter.VideoViewHolder> {
    private List<VideoItem>videos;
    private LayoutInflater inflater;
    /**
     * Width in pixels of the default display, read once at construction, so a later rotation does
     * not update it.
     */
    private int screenWidth;
    private BaseItemClickListener<VideoItem> itemClickListener;

    public NativeViewVideosAdapter(@NonNull Context context, List<VideoItem>videos) {
        this.videos = videos;
        this.inflater = LayoutInflater.from(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getSize fills the Point with the display's width and height in pixels, and only the
        // width is kept.
        display.getSize(point);
        screenWidth = point.x;
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivThumbnail;
        private TextView tvVideoTitle;
        private ProgressBar progressBar;

        VideoViewHolder(View itemView) {
            super(itemView);
            ivThumbnail = itemView.findViewById(R.id.ivThumbnail);
            tvVideoTitle = itemView.findViewById(R.id.tvVideoTitle);
            progressBar = itemView.findViewById(R.id.progress_circular);
        }

        void bindItem(VideoItem video, int itemsSize, int screenWidth) {
            // With more than one video, each card is 100 pixels narrower than the screen, so 1080
            // becomes 980. A single video fills the full width. Height always matches the parent.
            if (itemsSize > 1)
                itemView.setLayoutParams(new RecyclerView.LayoutParams(screenWidth - 100, ViewGroup.LayoutParams.MATCH_PARENT));
            else
                itemView.setLayoutParams(new RecyclerView.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));

            // The listener shows the progress bar when loading starts. It hides the bar on
            // completion, failure or cancellation, so each way a load can end clears the spinner.
            SportsUIUtils.displayImage(ivThumbnail, video.ThumbnailURL, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    progressBar.setVisibility(View.GONE);
                }
                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    progressBar.setVisibility(View.GONE);
                }
                @Override
                public void onLoadingCancelled(String s, View view) {
                    progressBar.setVisibility(View.GONE);
                }
            });
            tvVideoTitle.setText(video.Title);
        }
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_item_native_view_videos, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder, int position) {
        holder.bindItem(
                videos.get(position),
                videos.size(),
                screenWidth
        );
        // A new listener is attached on every bind. It reads the holder's position when the tap
        // happens, so it reports the video now shown in that row rather than the one from when it
        // was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION means the row has been removed or the data changed without a new
                // layout pass, and the tap then does nothing.
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                itemClickListener.onItemClicked(videos.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Replaces any earlier listener. It is read only when a card is clicked.
     */
    public void setItemClickListener(BaseItemClickListener<VideoItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
