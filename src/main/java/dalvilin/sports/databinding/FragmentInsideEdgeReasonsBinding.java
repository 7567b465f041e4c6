/*
 * Binds the six views of the fragment_inside_edge_reasons layout under a FrameLayout root: a logo
 * image, a progress FrameLayout, two TabLayouts, a count TextView and a WebView. inflate produces
 * the view tree and passes it to bind, which fetches each view by id in a fixed order. The first
 * missing id aborts with a NullPointerException, so an instance is built only when all six exist
 * and its fields are never null.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import dalvilin.sports.R;

public final class FragmentInsideEdgeReasonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivInsideEdgeLogo;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * The two TabLayouts are separate views with distinct ids; swapping their ids in the layout
   * would still bind without error but give each field the other tab row.
   */
  @NonNull
  public final TabLayout tabLayoutSubjectTypes;

  @NonNull
  public final TabLayout tabLayoutTeams;

  @NonNull
  public final TextView tvReasonsCount;

  @NonNull
  public final WebView webView;

  private FragmentInsideEdgeReasonsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivInsideEdgeLogo, @NonNull FrameLayout progressLayout,
      @NonNull TabLayout tabLayoutSubjectTypes, @NonNull TabLayout tabLayoutTeams,
      @NonNull TextView tvReasonsCount, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivInsideEdgeLogo = ivInsideEdgeLogo;
    this.progressLayout = progressLayout;
    this.tabLayoutSubjectTypes = tabLayoutSubjectTypes;
    this.tabLayoutTeams = tabLayoutTeams;
    this.tvReasonsCount = tvReasonsCount;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsideEdgeReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsideEdgeReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inside_edge_reasons, parent, false);
    // The root is added to the parent only when attachToParent is true, and the parent must then
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsideEdgeReasonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error message.
    int id;
    // Because checks run in this order, a layout lacking both tabLayoutTeams and webView reports
    // only tabLayoutTeams; once that is fixed, rebinding reports webView.
    missingId: {
      id = R.id.ivInsideEdgeLogo;
      ImageView ivInsideEdgeLogo = rootView.findViewById(id);
      if (ivInsideEdgeLogo == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutSubjectTypes;
      TabLayout tabLayoutSubjectTypes = rootView.findViewById(id);
      if (tabLayoutSubjectTypes == null) {
        break missingId;
      }

      id = R.id.tabLayoutTeams;
      TabLayout tabLayoutTeams = rootView.findViewById(id);
      if (tabLayoutTeams == null) {
        break missingId;
      }

      id = R.id.tvReasonsCount;
      TextView tvReasonsCount = rootView.findViewById(id);
      if (tvReasonsCount == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, so a root of another type fails only after all six
      // lookups have passed.
      return new FragmentInsideEdgeReasonsBinding((FrameLayout) rootView, ivInsideEdgeLogo,
          progressLayout, tabLayoutSubjectTypes, tabLayoutTeams, tvReasonsCount, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
