package com.jalvavia.mvi

/** Marker of a screen state in the MVI contracts. */
interface MviState

/** Marker of a user or system intent in the MVI contracts. */
interface MviIntent

/** Marker of a one-off effect in the MVI contracts. */
interface MviEffect
