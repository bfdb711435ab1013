/*
 * An image identified only by its file path, made Parcelable so it can travel in an Intent extra.
 * writeToParcel and CREATOR must stay in step: the path is the single value written and then read
 * back.
 */
package kannada.video.status.developerps.StatusServerGalaxy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageModel implements Parcelable {
    private final String path;

    public ImageModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in.readString());
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
