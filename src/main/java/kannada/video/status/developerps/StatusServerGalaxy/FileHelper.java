/*
 * Handles file access for the status screens. It lists image files in a fixed status folder on
 * shared external storage, and copies a chosen one into the app-specific pictures folder. Both
 * folders are fixed in the constructor, so one instance serves all callers. Between the listing
 * and the copy, ImageModel carries only a path.
 */
package kannada.video.status.developerps.StatusServerGalaxy;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kannada.video.status.developerps.StatusServerGalaxy.model.ImageModel;

/** Reads WhatsApp's status images and saves copies into the app's own folder on external storage. */
public class FileHelper {
    private final File statusFolder;
    private final File saveFolder;

    public FileHelper(Context context) {
        // Resolved against the external storage root at the moment the helper is built.
        statusFolder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        saveFolder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /** The jpg and png status images, newest first; none when the folder cannot be read. */
    public List<ImageModel> getRecentImages() {
        // Matching the lowercased name makes the extension check ignore case, so PHOTO.JPG counts
        // but .jpeg does not. listFiles returns null when the folder is missing or cannot be read.
        File[] files = statusFolder.listFiles(file -> file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpg|png)"));
        List<ImageModel> images = new ArrayList<>();
        if (files == null) return images;
        // Compares b to a, so larger modification times come first; for example, times 300, 100
        // and 200 sort as 300, 200, 100.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            images.add(new ImageModel(file.getPath()));
        }
        return images;
    }

    /** Copies the image into the app's folder and returns the copy. */
    public File saveImage(ImageModel image) throws IOException {
        File source = new File(image.getPath());
        // Keeps the source's file name, so saving the same status twice overwrites the earlier
        // copy.
        File copy = new File(saveFolder, source.getName());
        // Creates the folder before the stream opens it. The result is ignored; if creation fails,
        // FileOutputStream throws an IOException.
        saveFolder.mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop. Try-with-resources
            // closes both streams even when a read or write throws.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return copy;
    }
}
