/*
 * Pull-to-refresh layout that lets a refresh start only when the registered scrolling view is
 * already at its top. A scroll view, web view or recycler view is registered through the setters.
 */
package dalvilin.sports.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout
{
    private ScrollView scrollView;
    private WebView webview;
    private RecyclerView recyclerView;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Checked in the order scroll view, web view, recycler view; direction -1 means upward, and
     * with none registered it returns false so the refresh can start.
     */
    @Override
    public boolean canChildScrollUp() {
        if (scrollView != null)
            return scrollView.canScrollVertically(-1);
        if (webview != null)
            return webview.canScrollVertically(-1);
        if(recyclerView != null)
            return recyclerView.canScrollVertically(-1);
        return false;
    }

    public void setScrollView(ScrollView scrollView){
        this.scrollView = scrollView;
        this.webview = null;
    }

    public void setWebview(WebView webview){
        this.webview = webview;
        this.scrollView = null;
    }

    /**
     * Clears the other two so only the recycler view is consulted.
     */
    public void setRecyclerView(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        this.webview = null;
        this.scrollView = null;
    }
}
