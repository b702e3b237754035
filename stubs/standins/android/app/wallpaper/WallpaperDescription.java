// Stand-in for android 36's WallpaperDescription, absent from the sdk 35 jar but named in Robolectric's
// ShadowWallpaperManager, without which WallpaperManager cannot load; written for this project.
package android.app.wallpaper;

public final class WallpaperDescription {
}
