/*
 * Holds typed references to the views of the fragment_mine layout. Either inflate overload creates
 * the layout and passes its root to bind. bind looks up each required child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The root itself must be a
 * LinearLayout, since bind casts it.
 */
package com.bj.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bj.questionbank.R;
import com.xbq.xbqcore.customize.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llWrong;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlXieyi;

  @NonNull
  public final RelativeLayout rlYinsi;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances only come from bind, which has already checked that every view exists.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civAvatar,
      @NonNull LinearLayout llFavorite, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llWrong, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlXieyi,
      @NonNull RelativeLayout rlYinsi, @NonNull TextView title, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.llFavorite = llFavorite;
    this.llHistory = llHistory;
    this.llWrong = llWrong;
    this.rlAboutUs = rlAboutUs;
    this.rlFeedback = rlFeedback;
    this.rlXieyi = rlXieyi;
    this.rlYinsi = rlYinsi;
    this.title = title;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so inflate returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing lookup; the
    // return inside is reached only when all ten views are found.
    missingId: {
      id = R.id.civ_avatar;
      // The generic findViewById result is cast on assignment, so a view of another type under
      // this id throws ClassCastException.
      CircleImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = rootView.findViewById(id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_wrong;
      LinearLayout llWrong = rootView.findViewById(id);
      if (llWrong == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = rootView.findViewById(id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_xieyi;
      RelativeLayout rlXieyi = rootView.findViewById(id);
      if (rlXieyi == null) {
        break missingId;
      }

      id = R.id.rl_yinsi;
      RelativeLayout rlYinsi = rootView.findViewById(id);
      if (rlYinsi == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, civAvatar, llFavorite, llHistory,
          llWrong, rlAboutUs, rlFeedback, rlXieyi, rlYinsi, title, tvUsername);
    }
    // Turns the numeric id into its resource name for the message; for example, if tv_username is
    // absent, id still holds R.id.tv_username and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
