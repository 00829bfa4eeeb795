/*
 * Popup holder whose equals is true for any two PlayerPopupDialog objects and whose toString
 * reports binding and dialog as null.
 */
package com.jalvavia.mytv.ui.series.player;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPopupDialog {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerPopupDialog)) {
            return false;
        }
        // Both comparisons are of null with null, so this is always true.
        return Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null);
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "PlayerPopupDialog(binding=null, dialog=null)";
    }
}
