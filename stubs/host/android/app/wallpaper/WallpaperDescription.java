// Stand-in for Android 16's android.app.wallpaper.WallpaperDescription, absent from API 35's android-all but named in
// the signatures of Robolectric 4.18.1's ShadowWallpaperManager, so WallpaperManager can load on the device (sdk 35).
package android.app.wallpaper;

public final class WallpaperDescription {
}
