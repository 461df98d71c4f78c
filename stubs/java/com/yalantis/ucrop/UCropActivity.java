// Stand-in for uCrop's crop screen: shows the picture; "完成" writes its largest centred area of the asked ratio
// as a JPEG to the output Uri and returns it; back cancels.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        picture = BitmapFactory.decodeFile(source.getPath());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(picture);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> crop());
        root.addView(done);
        setContentView(root);
    }

    private void crop() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (picture == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        float rx = getIntent().getFloatExtra(UCrop.EXTRA_RATIO_X, 0), ry = getIntent().getFloatExtra(UCrop.EXTRA_RATIO_Y, 0);
        int w = picture.getWidth(), h = picture.getHeight();
        // Unlike uCrop, where the user moves and scales the picture under the crop frame, this
        // stub always crops a fixed area: the largest centred one of the asked ratio.
        if (rx > 0 && ry > 0) {
            if (w * ry > h * rx) w = Math.max(1, Math.round(h * rx / ry));
            else h = Math.max(1, Math.round(w * ry / rx));
        }
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.JPEG, getIntent().getIntExtra(UCrop.EXTRA_QUALITY, 90), out);
        } catch (IOException e) {
            // uCrop reports a failed crop with UCrop.RESULT_ERROR and an error extra, not with
            // RESULT_CANCELED as here.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }
}
