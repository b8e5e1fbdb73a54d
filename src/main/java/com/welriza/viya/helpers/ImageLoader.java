/*
 * Glide-based helpers that load images from URLs, resource ids or Uris into an ImageView, each
 * with its own placeholder, caching and crop settings. loadResizedImage alone decodes to a Bitmap
 * in a custom target and resizes it itself, either as a centre-cropped thumbnail or through
 * ImageUtils.scaleBitmap. The other methods let Glide write straight into the view, with the
 * request started from the view's context.
 */
package com.welriza.viya.helpers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.wasl.viya.app.R;

public class ImageLoader {

    /**
     * Package-private constructor of ImageLoader
     */
    ImageLoader() {
    }


    /**
     * This method will use Resized Image
     * @param imageView gets view
     * @param imageURL gets image url
     * @param width gets image width
     * @param height gets image height
     * @param placeholder gets placeholder
     * @param isThumbnail gets thubmnail
     */
    public static void loadResizedImage(final ImageView imageView,
                                        final String imageURL, final int width,
                                        final int height, final Drawable placeholder, final boolean isThumbnail) {
        RequestBuilder<Bitmap> request = null;
        try {
            // The same drawable serves as placeholder and error image, and the no-argument
            // CustomTarget asks Glide for the full-size bitmap, which is resized below.
            request = Glide.with(imageView.getContext()).asBitmap().load(imageURL).placeholder(placeholder).error(placeholder);
            // RESOURCE disk caching stores only the decoded bitmap, not the downloaded source
            // data.
            request.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    try {
                        if (isThumbnail) {
                            // extractThumbnail scales and centre-crops to exactly width by height;
                            // for example, a 400x300 bitmap with 100 and 100 becomes the 100x100
                            // centre square.
                            final Bitmap thumbnailImage = ThumbnailUtils.extractThumbnail(
                                    resource, width, height);
                            imageView.setImageBitmap(thumbnailImage);
                        } else {
                            Bitmap scaledBitmap = null;
                            // When either size is zero or negative the bitmap is shown as loaded;
                            // when scaleBitmap returns null the view keeps whatever the load
                            // started with.
                            if (width > 0 && height > 0) {
                                scaledBitmap = ImageUtils.scaleBitmap(resource, width, height, true);
                                if (scaledBitmap != null) {
                                    imageView.setImageBitmap(scaledBitmap);
                                }
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }

                    } catch (Exception e) {
                        AppLogger.error(ImageLoader.class.getSimpleName(), e.getMessage());
                        AnalyticsLogger.log((e.getMessage()));
                        AnalyticsLogger.recordException(e);
                    }
                }

                @Override
                public void onLoadStarted(Drawable startPlaceholder) {
                    imageView.setImageDrawable(startPlaceholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // On failure the error drawable is the placeholder passed in, so the view
                    // looks as it did while loading.
                    imageView.setImageDrawable(errorDrawable);
                }

                // Leaves the view unchanged when Glide clears the request.
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } catch (Exception e) {
            AppLogger.error(ImageLoader.class.getSimpleName(), e.getMessage());

            AnalyticsLogger.log((e.getMessage()));
            AnalyticsLogger.recordException(e);
        }
    }


    public static void loadImageResource(final ImageView imageView,final int id) {
           // Loads a drawable resource id with the shared app placeholder, full caching and no
           // fade.
           Glide.with(imageView.getContext()).load(id)
                .apply(RequestOptions.placeholderOf(R.drawable.place_holder_viya).error(R.drawable.place_holder_viya).dontAnimate()
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * This method load image with different size
     * @param imageView gets view
     * @param imageURL gets image url
     * @param placeholder gets placeholder
     * @param overrideW gets internal width
     * @param overrideH gets internal height
     */
    public static void loadImageWithSize(final ImageView imageView,
                                         final String imageURL, final Drawable placeholder, final int overrideW,
                                         final int overrideH) {
        // A null URL loads nothing and leaves the view as it is.
        if (imageURL != null) {
            try {
                // The two option sets are merged; override makes Glide decode at overrideW by
                // overrideH pixels instead of the view's size.
                Glide.with(imageView.getContext()).load(imageURL)
                        .apply(RequestOptions
                                .placeholderOf(placeholder).error(placeholder).dontAnimate())
                        .apply(new RequestOptions()
                                .priority(Priority.IMMEDIATE).dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(overrideW, overrideH))
                        .into(imageView);
            } catch (Exception e) {
                AppLogger.error(ImageLoader.class.getSimpleName(), e.getMessage());

                AnalyticsLogger.log((e.getMessage()));
                AnalyticsLogger.recordException(e);
            }
        }
    }

    /**
     * This will load images
     * @param imageView gets image view
     * @param imageURL gets image url
     */
    public static void loadImage(final ImageView imageView, final String imageURL) {
        // Unlike loadImageWithSize, a null URL still reaches Glide, which treats it as a failed
        // load and shows the placeholder drawable.
        Glide.with(imageView.getContext()).load(imageURL)
                .apply(RequestOptions.placeholderOf(R.drawable.place_holder_viya).error(R.drawable.place_holder_viya)
                        .dontAnimate().centerCrop()
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * This method loads profile Image
     * @param imageView gets image view
     * @param imageUrl gets image url
     */
    public static void loadProfileImage(final ImageView imageView, Object imageUrl) {
        if (imageUrl != null) {

            // A Uri is passed on as a Uri; any other object is loaded by its toString() value.
            boolean isUri = (imageUrl instanceof Uri);

            Glide.with(imageView.getContext())
                    .load(isUri ? (Uri) imageUrl : imageUrl.toString())
                    .apply(RequestOptions.placeholderOf(R.drawable.profile_ico)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .error(R.drawable.profile_ico).circleCrop()
                            .dontAnimate()
                            .priority(Priority.IMMEDIATE))
                    .into(imageView);
        }
    }
}
