/*
 * Gives typed access to the eleven child views of the fragment_trivia layout: an AppBarLayout with
 * a Toolbar, a CardView, several TextViews, two Buttons and an inner LinearLayout, all under a
 * LinearLayout root. The inflate overloads build the view tree and pass its root to bind, and bind
 * can also wrap a tree built elsewhere. bind checks the ids one by one and returns a binding only
 * when every view is found; otherwise it throws an exception naming the first missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import dalvilin.sports.R;

public final class FragmentTriviaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cvCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDone;

  /**
   * Typed as Button. The generic findViewById in bind casts to this type, so a view with this id
   * that is not a Button fails with ClassCastException.
   */
  @NonNull
  public final Button tvNextQuestion;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final Button tvShowAnswer;

  @NonNull
  public final TextView tvSkip;

  /**
   * Found by id below like the other children, so it is a view inside the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout viewQuestionLayout;

  private FragmentTriviaBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CardView cvCategory, @NonNull Toolbar toolbar, @NonNull TextView tvAnswer,
      @NonNull TextView tvCategory, @NonNull TextView tvDone, @NonNull Button tvNextQuestion,
      @NonNull TextView tvQuestion, @NonNull Button tvShowAnswer, @NonNull TextView tvSkip,
      @NonNull LinearLayout viewQuestionLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cvCategory = cvCategory;
    this.toolbar = toolbar;
    this.tvAnswer = tvAnswer;
    this.tvCategory = tvCategory;
    this.tvDone = tvDone;
    this.tvNextQuestion = tvNextQuestion;
    this.tvQuestion = tvQuestion;
    this.tvShowAnswer = tvShowAnswer;
    this.tvSkip = tvSkip;
    this.viewQuestionLayout = viewQuestionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTriviaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTriviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the root is added to parent afterwards, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_trivia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTriviaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in `id` for the error message.
    int id;
    // The eleven lookups run in declaration order and stop at the first null. If both cv_category
    // and tv_skip were absent, only cv_category would be named in the error.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cv_category;
      CardView cvCategory = rootView.findViewById(id);
      if (cvCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_next_question;
      Button tvNextQuestion = rootView.findViewById(id);
      if (tvNextQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_show_answer;
      Button tvShowAnswer = rootView.findViewById(id);
      if (tvShowAnswer == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_question_layout;
      LinearLayout viewQuestionLayout = rootView.findViewById(id);
      if (viewQuestionLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the return type of getRoot.
      return new FragmentTriviaBinding((LinearLayout) rootView, appbar, cvCategory, toolbar,
          tvAnswer, tvCategory, tvDone, tvNextQuestion, tvQuestion, tvShowAnswer, tvSkip,
          viewQuestionLayout);
    }
    // Only reached after a break; getResourceName turns the numeric id into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
