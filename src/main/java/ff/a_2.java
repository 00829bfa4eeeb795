package ff;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Name the Hilt_ fragments use for {@link FragmentGetContextFix}. */
public final class a_2 {
    private a_2() {}

    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
