/*
 * Declares the immutable value types of the direct-loading screen's MVI loop: a State holding the
 * current DirectLoadingState, Effect events implementing MviEffect and Intent2 requests
 * implementing MviIntent. Data-free variants are singletons read through INSTANCE and compare by
 * identity. Variants with a field base equals, hashCode and toString on that one field. Each
 * abstract base pairs a private no-arg constructor with a public int constructor whose argument is
 * ignored, and every subclass here calls super(0).
 */
package com.jalvavia.mytv.ui.loading.viewmodel;

import com.jalvavia.mvi.MviEffect;
import com.jalvavia.mvi.MviIntent;
import com.jalvavia.mvi.MviState;
import com.jalvavia.tvmanager.data.Profile;

import java.util.Objects;

public final class DirectLoadingContract {
    /**
     * Phase of the direct-loading screen, held inside State. Four variants are declared here:
     * three singletons and the text-carrying LoadingText.
     */
    public abstract static class DirectLoadingState {

        private DirectLoadingState() {
        }

        /**
         * The int argument is ignored; the call only chains to the private constructor.
         */
        public DirectLoadingState(int marker) {
            this();
        }

        /**
         * Without an equals override this compares by identity, which suffices because the private
         * constructor is only called for INSTANCE.
         */
        public static final class Idle extends DirectLoadingState {

            public static final Idle INSTANCE;

            static {
                Idle instance = new Idle();
                INSTANCE = instance;
            }

            private Idle() {
                super(0);
            }
        }

        /**
         * Phase carrying a text value. Two instances with equal texts are equal, so repeating the
         * same text compares as no change.
         */
        public static final class LoadingText extends DirectLoadingState {

            public final String text;

            public LoadingText(String text) {
                super(0);
                this.text = text;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof DirectLoadingState.LoadingText)) {
                    return false;
                }
                DirectLoadingState.LoadingText loadingText = (DirectLoadingState.LoadingText) other;
                if (!Objects.equals(this.text, loadingText.text)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Throws NullPointerException when text is null, although equals treats two null
                // texts as equal.
                return this.text.hashCode();
            }

            @Override
            public final String toString() {
                // Log output shows the label ChangeLoadingText(text=...) rather than the class
                // name.
                return "ChangeLoadingText(text=" + this.text + ")";
            }
        }

        public static final class Loading extends DirectLoadingState {

            public static final Loading INSTANCE;

            static {
                Loading instance = new Loading();
                INSTANCE = instance;
            }

            private Loading() {
                super(0);
            }
        }

        public static final class Done extends DirectLoadingState {

            public static final Done INSTANCE;

            static {
                Done instance = new Done();
                INSTANCE = instance;
            }

            private Done() {
                super(0);
            }
        }
    }

    /**
     * One-off MVI events of this screen, kept apart from the persistent State.
     */
    public abstract static class Effect implements MviEffect {

        private Effect() {
        }

        public Effect(int marker) {
            this();
        }

        public static final class ShowSnackbar extends Effect {

            public final String text;

            public ShowSnackbar(String text) {
                super(0);
                this.text = text;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Effect.ShowSnackbar)) {
                    return false;
                }
                Effect.ShowSnackbar showSnackbar = (Effect.ShowSnackbar) other;
                if (!Objects.equals(this.text, showSnackbar.text)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.text.hashCode();
            }

            @Override
            public final String toString() {
                return "ShowSnackbar(text=" + this.text + ")";
            }
        }

        /**
         * Carries untyped login data. Equality and hashing delegate to it, and a null loginData
         * makes hashCode throw.
         */
        public static final class LoginSuccess extends Effect {

            public final Object loginData;

            public LoginSuccess(Object loginData) {
                super(0);
                this.loginData = loginData;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Effect.LoginSuccess)) {
                    return false;
                }
                Effect.LoginSuccess loginSuccess = (Effect.LoginSuccess) other;
                if (!Objects.equals(this.loginData, loginSuccess.loginData)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.loginData.hashCode();
            }

            @Override
            public final String toString() {
                return "LoginSuccess(loginData=" + this.loginData + ")";
            }
        }

        /**
         * Carries no data. Its only constructor is protected, so instances are built from within
         * this package.
         */
        public static final class WriteLog extends Effect {

            protected WriteLog() {
                super(0);
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Effect.WriteLog)) {
                    return false;
                }
                // Comparing null with null always succeeds, so any two WriteLog objects are equal.
                if (!Objects.equals(null, null)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Always returns 0, which is consistent with the equality above.
                return Objects.hashCode(null);
            }

            @Override
            public final String toString() {
                return "WriteLog(text=null)";
            }
        }
    }

    /**
     * Requests sent into the direct-loading logic: two singletons and a profile change.
     */
    public abstract static class Intent2 implements MviIntent {

        private Intent2() {
        }

        public Intent2(int marker) {
            this();
        }

        public static final class Retry extends Intent2 {

            public static final Retry INSTANCE;

            static {
                Retry instance = new Retry();
                INSTANCE = instance;
            }

            private Retry() {
                super(0);
            }
        }

        public static final class Dismiss extends Intent2 {

            public static final Dismiss INSTANCE;

            static {
                Dismiss instance = new Dismiss();
                INSTANCE = instance;
            }

            private Dismiss() {
                super(0);
            }
        }

        /**
         * Carries the replacement general profile. Equality follows Profile.equals, and hashCode
         * throws on a null profile.
         */
        public static final class ChangeGeneralProfile extends Intent2 {

            public final Profile profile;

            public ChangeGeneralProfile(Profile profile) {
                super(0);
                this.profile = profile;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Intent2.ChangeGeneralProfile)) {
                    return false;
                }
                Intent2.ChangeGeneralProfile changeGeneralProfile = (Intent2.ChangeGeneralProfile) other;
                if (!Objects.equals(this.profile, changeGeneralProfile.profile)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.profile.hashCode();
            }

            @Override
            public final String toString() {
                return "ChangeGeneralProfile(profile=" + this.profile + ")";
            }
        }
    }

    /**
     * Wraps the current phase. For example, two States built from new LoadingText with text a are
     * equal and hash alike, while a State holding Idle.INSTANCE equals only States holding that
     * same instance.
     */
    public static final class State implements MviState {

        public final DirectLoadingState directLoadingState;

        public State(DirectLoadingState directLoadingState) {
            this.directLoadingState = directLoadingState;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof State)) {
                return false;
            }
            State state = (State) other;
            if (!Objects.equals(this.directLoadingState, state.directLoadingState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashing uses the wrapped phase directly, so a State holding null throws here, while
            // equals still compares it.
            return this.directLoadingState.hashCode();
        }

        @Override
        public final String toString() {
            return "State(directLoadingState=" + this.directLoadingState + ")";
        }
    }
}
