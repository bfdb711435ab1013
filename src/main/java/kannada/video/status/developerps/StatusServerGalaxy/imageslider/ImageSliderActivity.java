/*
 * Full-screen viewer for one status image, which arrives as a Parcelable ImageModel. The presenter
 * comes from the app component and does the copying. Saving reports success with the path of the
 * copy, or reports failure when the presenter returns null.
 */
package kannada.video.status.developerps.StatusServerGalaxy.imageslider;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;

import kannada.video.status.developerps.R;
import kannada.video.status.developerps.StatusServerGalaxy.StatusApplication;
import kannada.video.status.developerps.StatusServerGalaxy.imageslider.imagedetails.ImageDetailsPresenter;
import kannada.video.status.developerps.StatusServerGalaxy.model.ImageModel;

/** Shows the status image of the "imageData" extra; Save copies it into the app's folder. */
public class ImageSliderActivity extends AppCompatActivity {

    ImageDetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider);
        presenter = ((StatusApplication) getApplication()).getAppComponent().imageDetailsPresenter();
        // The extra must be present, because its path is read on the next line.
        ImageModel image = getIntent().getParcelableExtra("imageData");
        Glide.with(this).load(image.getPath()).into((ImageView) findViewById(R.id.imgStatus));
        findViewById(R.id.btnSave).setOnClickListener(view -> {
            // Runs on the main thread, so the copy finishes before the toast is shown.
            File saved = presenter.saveImage(image);
            Toast.makeText(this, saved == null ? "Could not save the image" : "Saved to " + saved, Toast.LENGTH_LONG).show();
        });
    }
}
