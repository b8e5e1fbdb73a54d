/*
 * Builds the crop screen in code: a CropImageView above a single button. onCreate decodes the
 * picture whose Uri arrives under CropImageHelper's source extra. If that fails, it closes the
 * screen without a result. The button compresses the centred square to JPEG quality 90. It returns
 * the file's Uri in the launching intent under the result extra, or a cancel when writing fails.
 */
package com.tt.util.cropperImage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.wasl.viya.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Crop screen: shows the picture and, on the crop button, writes its centred square to the cache dir and returns that file. */
public class CropImageActivity extends AppCompatActivity {
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        Button crop = new Button(this);
        crop.setText(R.string.crop);
        // A height of 0 with weight 1 gives the image all the height the button leaves.
        layout.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(crop);
        setContentView(layout);
        Uri source = getIntent().getParcelableExtra(CropImageHelper.EXTRA_SOURCE);
        // A missing extra, an unopenable Uri or undecodable data ends the screen before any result
        // is set. The caller then receives RESULT_CANCELED.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                finish();
                return;
            }
            cropImageView.setImageBitmapToCrop(bitmap);
        } catch (IOException | RuntimeException e) {
            finish();
            return;
        }
        // The listener is attached only after a bitmap has been loaded, so getCroppedImage always
        // has a picture to cut.
        crop.setOnClickListener(v -> returnCroppedImage());
    }

    private void returnCroppedImage() {
        // The millisecond timestamp gives each crop its own file in the cache directory.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The launching intent, which still carries the source extra, is reused as the result
            // data.
            setResult(RESULT_OK, getIntent().putExtra(CropImageHelper.EXTRA_RESULT, Uri.fromFile(file)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
