/*
 * Gives typed access to the views of the fragment_shenlun layout. inflate creates the layout and
 * hands its root to bind. bind finds seven required children by id and stops at the first missing
 * one with a NullPointerException that names it. The root NestedScrollView is stored twice: as
 * rootView for getRoot and as the public sorollview.
 */
package com.bj.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bj.questionbank.R;

public final class FragmentShenlunBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llRealQuestion;

  @NonNull
  public final LinearLayout llWrong;

  @NonNull
  public final NestedScrollView sorollview;

  @NonNull
  public final AppCompatTextView tvClickSetting;

  @NonNull
  public final AppCompatTextView tvCountdownPrompt;

  @NonNull
  public final AppCompatTextView tvCountdownTime;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentShenlunBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llCountdown, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llRealQuestion, @NonNull LinearLayout llWrong,
      @NonNull NestedScrollView sorollview, @NonNull AppCompatTextView tvClickSetting,
      @NonNull AppCompatTextView tvCountdownPrompt, @NonNull AppCompatTextView tvCountdownTime) {
    this.rootView = rootView;
    this.llCountdown = llCountdown;
    this.llFavorite = llFavorite;
    this.llRealQuestion = llRealQuestion;
    this.llWrong = llWrong;
    this.sorollview = sorollview;
    this.tvClickSetting = tvClickSetting;
    this.tvCountdownPrompt = tvCountdownPrompt;
    this.tvCountdownTime = tvCountdownTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShenlunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is not attached, and its root layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShenlunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when requested, so inflate returns the layout root; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_shenlun, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShenlunBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and lands on the error code, with id naming the
    // lookup that failed.
    missingId: {
      id = R.id.ll_countdown;
      LinearLayout llCountdown = rootView.findViewById(id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = rootView.findViewById(id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_real_question;
      LinearLayout llRealQuestion = rootView.findViewById(id);
      if (llRealQuestion == null) {
        break missingId;
      }

      id = R.id.ll_wrong;
      LinearLayout llWrong = rootView.findViewById(id);
      if (llWrong == null) {
        break missingId;
      }

      // Not looked up by id: sorollview is the root itself, so this cast throws ClassCastException
      // if the layout's top element is not a NestedScrollView.
      NestedScrollView sorollview = (NestedScrollView) rootView;

      id = R.id.tv_click_setting;
      AppCompatTextView tvClickSetting = rootView.findViewById(id);
      if (tvClickSetting == null) {
        break missingId;
      }

      id = R.id.tv_countdown_prompt;
      AppCompatTextView tvCountdownPrompt = rootView.findViewById(id);
      if (tvCountdownPrompt == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      AppCompatTextView tvCountdownTime = rootView.findViewById(id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      return new FragmentShenlunBinding((NestedScrollView) rootView, llCountdown, llFavorite,
          llRealQuestion, llWrong, sorollview, tvClickSetting, tvCountdownPrompt, tvCountdownTime);
    }
    // Turns the numeric id into its resource name for the message; for example, an absent
    // tv_countdown_time reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
