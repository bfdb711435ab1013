/*
 * Full-screen pager over Constants.wallpaperDataList, where each page is an ImageView filled
 * through Utils.loadImage. show keeps the title, the background image and the favourite button in
 * step with the page on screen. current is the shared state that every button acts on, so it must
 * be set before any click. Favourites are kept in SaveData as a set of image strings, toggled one
 * wallpaper at a time. Setting a wallpaper downloads on a background thread and reports the result
 * with a toast on the UI thread.
 */
package kannada.video.status.developerps.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kannada.video.status.developerps.R;
import kannada.video.status.developerps.model.WallpaperData;
import kannada.video.status.developerps.util.Constants;
import kannada.video.status.developerps.util.SaveData;
import kannada.video.status.developerps.util.Utils;

/** Pages through the wallpapers from the "position" extra; shares, sets or marks the one shown. */
public class ShowWallpaper extends AppCompatActivity {

    ImageView imgMainBG;
    LinearLayout linearBtm;
    TextView toolTitle;
    RecyclerViewPager mRecyclerView;
    FloatingActionButton btnShare, btnSetWall, btnHart;

    /**
     * Kept so that onDestroy can release the binding.
     */
    Unbinder unbinder;
    SaveData saveData;
    List<WallpaperData> wallpapers;
    WallpaperData current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wallpaper);
        unbinder = ButterKnife.bind(this);
        saveData = new SaveData(this);
        // The shared list itself is held, not a copy. Pages and show index into it directly, so it
        // must not change while this screen is open.
        wallpapers = Constants.wallpaperDataList;

        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Pages are built in code and fill the pager in both directions.
                ImageView page = new ImageView(ShowWallpaper.this);
                page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // An anonymous holder is enough, because binding reads holder.itemView directly.
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Utils.loadImage(ShowWallpaper.this, wallpapers.get(position).getImage(), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return wallpapers.size();
            }
        });
        // Keeps current and the header in step whenever the user settles on another page.
        mRecyclerView.addOnPageChangedListener((oldPosition, newPosition) -> show(newPosition));
        // Defaults to the first wallpaper. The value must be within the list, or show throws.
        int position = getIntent().getIntExtra("position", 0);
        // show is also called directly, so current is set for the starting page without depending
        // on a page change.
        mRecyclerView.scrollToPosition(position);
        show(position);

        // Shares the image string as plain text, not the image file itself.
        btnShare.setOnClickListener(view -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, current.getImage()), getString(R.string.share))));
        btnSetWall.setOnClickListener(view -> setWallpaper(current.getImage()));
        btnHart.setOnClickListener(view -> {
            // remove returns false when the image was not a favourite, so one tap adds it and the
            // next removes it. Tapping twice on a new image leaves the set as it was.
            Set<String> favourites = saveData.getPRE_Favourites();
            if (!favourites.remove(current.getImage())) {
                favourites.add(current.getImage());
            }
            saveData.setPRE_Favourites(favourites);
            // The selected state reflects membership after the toggle.
            btnHart.setSelected(favourites.contains(current.getImage()));
        });
    }

    void show(int position) {
        current = wallpapers.get(position);
        toolTitle.setText(current.getName());
        Utils.loadImage(this, current.getImage(), imgMainBG);
        // Reads the favourites again each time, so the heart reflects changes made on other pages.
        btnHart.setSelected(saveData.getPRE_Favourites().contains(current.getImage()));
    }

    /** Downloads the image off the main thread and hands it to WallpaperManager. */
    void setWallpaper(String image) {
        // A network read cannot run on the main thread, so each tap starts a new thread. Quick
        // repeated taps run downloads side by side.
        new Thread(() -> {
            String message = "Wallpaper set";
            // The string is used as a URL. A malformed one throws MalformedURLException, which is
            // an IOException, and produces the failure message.
            try (InputStream in = new URL(image).openStream()) {
                WallpaperManager.getInstance(this).setStream(in);
            } catch (IOException e) {
                message = "Could not set the wallpaper";
            }
            // Copied into an effectively final local, because the lambda cannot capture message
            // once it has been reassigned.
            String text = message;
            // Toasts must be shown from the UI thread.
            runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
        }).start();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
