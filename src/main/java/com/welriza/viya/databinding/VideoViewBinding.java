package com.welriza.viya.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Abstract base for the video layout binding; a subclass must supply ViewDataBinding's abstract
 * binding methods.
 */
public abstract class VideoViewBinding extends ViewDataBinding {
  // The view arguments are accepted for the generated subclass but not kept here.
  protected VideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView closeTxt, VideoView fullscreenContent, RPTextView skipTxt) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
