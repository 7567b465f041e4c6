package dalvilin.sportslib.common.ui.adapters.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of typed rows. Each row is an {@link Item}: its type is the row's view type (0 content,
 * 1 header; subclasses add their own) and its content is what the row shows. Subclasses create
 * items and fill it.
 */
public abstract class BaseHeaderFooterAdapter extends RecyclerView.Adapter<BaseHeaderFooterAdapter.ViewHolder> {

    protected static final int TYPE_CONTENT = 0;
    protected static final int TYPE_HEADER = 1;

    protected List<Item> items;

    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public boolean isHeader(int position) {
        return getItemViewType(position) == TYPE_HEADER;
    }

    public boolean isContent(int position) {
        return getItemViewType(position) == TYPE_CONTENT;
    }

    public static class Item {
        private int type;
        private Object content;

        public Item(int type, Object content) {
            this.type = type;
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public Object getContent() {
            return content;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
