/*
 * Empty final class declaring no members, bindings or methods.
 */
package com.jalvavia.mytv.ui.series.player;

public final class SeriesPlayerModule {}
