package bindingadapter;

import android.widget.TextView;

import adapters.BindingAdapters;

/** Text binding adapter under the name the *Impl bindings use; the work is BindingAdapters'. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        BindingAdapters.setText(view, text);
    }
}
