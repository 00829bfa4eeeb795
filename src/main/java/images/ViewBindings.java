package images;

import android.widget.ImageView;

import imageloader.ImageBindingAdapter;

/** Image binding adapter under the name the DVR rows use; the loading itself is ImageBindingAdapter's. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static void setImage(ImageView view, String url) {
        ImageBindingAdapter.loadImage(view, url);
    }
}
