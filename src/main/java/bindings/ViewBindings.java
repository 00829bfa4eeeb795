package bindings;

import android.widget.ImageView;

import imageloader.ImageBindingAdapter;

/** Image binding adapters of the movie and episode items; the loading itself is ImageBindingAdapter's. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static void loadThumbnail(ImageView view, String url) {
        ImageBindingAdapter.loadImage(view, url);
    }

    public static void loadPoster(ImageView view, String url) {
        ImageBindingAdapter.loadImage(view, url);
    }

    public static void loadBackdrop(ImageView view, String url) {
        ImageBindingAdapter.loadImage(view, url);
    }
}
