package com.tt.util.cropperImage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** Starts the crop screen for a picture (result to the fragment under request code 203) and reads its result. */
public final class CropImageHelper {
    public static final int CROP_IMAGE_REQUEST_CODE = 203;
    static final String EXTRA_SOURCE = "CROP_IMAGE_SOURCE";
    static final String EXTRA_RESULT = "CROP_IMAGE_RESULT";

    public static Request fromUri(Uri source) {
        return new Request(source);
    }

    public static CropImageView.CropResult getResult(Intent data) {
        return new CropImageView.CropResult(data == null ? null : (Uri) data.getParcelableExtra(EXTRA_RESULT));
    }

    /** A crop of one picture, to be started from a fragment. */
    public static final class Request {
        private final Uri source;

        Request(Uri source) {
            this.source = source;
        }

        public void start(Activity activity, Fragment fragment) {
            Intent intent = new Intent(activity, CropImageActivity.class).putExtra(EXTRA_SOURCE, source);
            fragment.startActivityForResult(intent, CROP_IMAGE_REQUEST_CODE);
        }
    }
}
