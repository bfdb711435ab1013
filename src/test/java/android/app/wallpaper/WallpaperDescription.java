/* Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which the SDK 35 jar lacks; without it WallpaperManager cannot load in tests. */
package android.app.wallpaper;

public final class WallpaperDescription {
}
