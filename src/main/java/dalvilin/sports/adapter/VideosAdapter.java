/*
 * Shows a list of VideoItem rows, each with title, description and a thumbnail loaded through the
 * Universal Image Loader singleton. The list is held by reference and replaced whole by
 * updateWith, which redraws every row. A row click looks up the holder's current position and
 * passes that item to the listener set with setOnItemClickListener. While a thumbnail loads the
 * row shows a progress spinner in place of the play icon, and onLoadingComplete swaps them back.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.VideoItem;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

/**
 * Adapter for the videos list. Deals with setup, recycling, and data
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so getItem and getItemCount read it directly.
     */
    private List<VideoItem> items;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private BaseItemClickListener<VideoItem> itemClickListener;

    public VideosAdapter(Context context, List<VideoItem> videoItems) {
        this.items = videoItems;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_videos, parent, false);
        return new VideoViewHolder(view);
    }

    @Override public void onBindViewHolder(final VideoViewHolder holder, int position) {
        holder.bindItem(getItem(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so a shifted row reports its current item; NO_POSITION means
                // the holder has left the adapter and the click is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                // Expects setOnItemClickListener to have been called before any row is clicked.
                itemClickListener.onItemClicked(getItem(adapterPosition));
            }
        });
    }

    @Override public int getItemCount() {
        return items.size();
    }

    public VideoItem getItem(int position){
        return items.get(position);
    }

    public void updateWith(List<VideoItem> videoItems){
        // Replaces the list reference rather than merging, then redraws all rows.
        this.items = videoItems;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseItemClickListener<VideoItem> itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * ViewHolder, with all data references
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvDescription;
        ImageView ivThumbnail, ivPlayIcon;
        ProgressBar progressBar;
        /**
         * Configured once per holder; build() in bindItem turns it into options for every
         * thumbnail load.
         */
        private DisplayImageOptions.Builder imageOptionsBuilder;

        VideoViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            ivThumbnail = (ImageView) itemView.findViewById(R.id.ivThumbnail);
            ivPlayIcon = (ImageView) itemView.findViewById(R.id.ivPlayVideo);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_circular);

            imageOptionsBuilder = new DisplayImageOptions.Builder();
            // Resetting the view clears a recycled row's previous thumbnail before the new one
            // arrives; both caches avoid refetching the image when a row is rebound.
            imageOptionsBuilder.resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true);
        }

        void bindItem(VideoItem item){
            tvTitle.setText(item.Title);
            tvDescription.setText(item.Description);

            // Spinner on, play icon off for each bind, since a recycled row may still show the
            // icon from its last successful load.
            progressBar.setVisibility(View.VISIBLE);
            ivPlayIcon.setVisibility(View.GONE);

            ImageLoader.getInstance().displayImage(item.ThumbnailURL, ivThumbnail, imageOptionsBuilder.build(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressBar.setVisibility(View.GONE);
                    ivPlayIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }

    }
}
