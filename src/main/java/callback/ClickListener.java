package callback;

import android.view.View;

/** Click listener of the binding classes: passes its action id to the binding's callback. */
public final class ClickListener implements View.OnClickListener {
    public interface ClickCallback {
        void onClick(int action);
    }

    public final ClickCallback callback;
    public final int action;

    public ClickListener(ClickCallback callback, int action) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(action);
    }
}
