package com.tt.util.cropperImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;

/** Shows the picture being cropped; crops it to the centred square that a profile picture uses. */
public class CropImageView extends AppCompatImageView {
    private Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    public void setImageBitmapToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public Bitmap getCroppedImage() {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    /** The result of a crop: the file the cropped picture was written to. */
    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
