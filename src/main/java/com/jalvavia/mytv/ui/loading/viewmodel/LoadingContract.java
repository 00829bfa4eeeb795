/*
 * Declares the value types of the loading screen's MVI loop: a State holding a LoadingState,
 * Effect events implementing MviEffect and Intent2 requests implementing MviIntent. Loading text,
 * text logging, snackbars, hiding and resetting are all effects here. LoadingState only tells idle
 * apart from a successful login that carries its data. Data-free variants are singletons read
 * through INSTANCE; those with a field base equals, hashCode and toString on it. Abstract bases
 * chain an ignored-argument public int constructor to a private one, and every subclass passes 0.
 */
package com.jalvavia.mytv.ui.loading.viewmodel;

import com.jalvavia.mvi.MviEffect;
import com.jalvavia.mvi.MviIntent;
import com.jalvavia.mvi.MviState;
import com.jalvavia.tvmanager.data.Profile;

import java.util.Objects;

public final class LoadingContract {
    /**
     * One-off events for the loading screen. Five variants are declared here, two of them
     * singletons.
     */
    public abstract static class Effect implements MviEffect {

        private Effect() {
        }

        /**
         * The int argument is ignored; it only chains to the private constructor.
         */
        public Effect(int marker) {
            this();
        }

        /**
         * Event carrying new loading text. Equal texts make equal events, and toString prints the
         * label ChangeLoadingText.
         */
        public static final class LoadingText extends Effect {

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
                if (!(other instanceof Effect.LoadingText)) {
                    return false;
                }
                Effect.LoadingText loadingText = (Effect.LoadingText) other;
                if (!Objects.equals(this.text, loadingText.text)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Throws on a null text, though equals treats two null texts as equal. The same
                // holds for WriteLog and ShowSnackbar below.
                return this.text.hashCode();
            }

            @Override
            public final String toString() {
                return "ChangeLoadingText(text=" + this.text + ")";
            }
        }

        /**
         * Carries one text value and is compared and hashed by that text alone. For example, new
         * WriteLog with x equals another new WriteLog with x.
         */
        public static final class WriteLog extends Effect {

            public final String text;

            public WriteLog(String text) {
                super(0);
                this.text = text;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Effect.WriteLog)) {
                    return false;
                }
                Effect.WriteLog writeLog = (Effect.WriteLog) other;
                if (!Objects.equals(this.text, writeLog.text)) {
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
                return "WriteLog(text=" + this.text + ")";
            }
        }

        /**
         * Text-carrying event with the same equality rules as LoadingText; toString prints
         * ShowSnackbar(text=...).
         */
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
         * Data-free event whose sole instance is INSTANCE, so identity comparison is enough.
         */
        public static final class Hide extends Effect {

            public static final Hide INSTANCE;

            static {
                Hide instance = new Hide();
                INSTANCE = instance;
            }

            private Hide() {
                super(0);
            }
        }

        /**
         * Another data-free singleton event; every value of this class is INSTANCE.
         */
        public static final class Reset extends Effect {

            public static final Reset INSTANCE;

            static {
                Reset instance = new Reset();
                INSTANCE = instance;
            }

            private Reset() {
                super(0);
            }
        }
    }

    /**
     * Requests sent into the loading logic. Four variants are declared here.
     */
    public abstract static class Intent2 implements MviIntent {

        private Intent2() {
        }

        public Intent2(int marker) {
            this();
        }

        /**
         * Carries no profile, even though its printed form names one. The protected constructor
         * limits creation to this package.
         */
        public static final class InsertProfile extends Intent2 {

            protected InsertProfile() {
                super(0);
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Intent2.InsertProfile)) {
                    return false;
                }
                // Null against null always matches, so every InsertProfile equals every other one.
                if (!Objects.equals(null, null)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Always returns 0, which is consistent with that equality.
                return Objects.hashCode(null);
            }

            @Override
            public final String toString() {
                // Prints InsertProfile(profile=null) for every instance.
                return "InsertProfile(profile=" + null + ")";
            }
        }

        /**
         * Carries the profile to switch to. Equality follows Profile.equals, and hashCode throws
         * for a null profile.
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

        /**
         * Data-free request; every use shares INSTANCE.
         */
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
         * Data-free request; every use shares INSTANCE.
         */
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
    }

    /**
     * Persistent phase held in State: either Idle or LoginSuccess.
     */
    public abstract static class LoadingState {

        private LoadingState() {
        }

        /**
         * The int argument is ignored; each variant passes 0.
         */
        public LoadingState(int marker) {
            this();
        }

        public static final class Idle extends LoadingState {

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
         * Successful-login phase holding untyped login data. Two LoginSuccess values built from
         * equal data are equal, so State equality cannot tell them apart.
         */
        public static final class LoginSuccess extends LoadingState {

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
                if (!(other instanceof LoadingState.LoginSuccess)) {
                    return false;
                }
                LoadingState.LoginSuccess loginSuccess = (LoadingState.LoginSuccess) other;
                if (!Objects.equals(this.loginData, loginSuccess.loginData)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Throws on null loginData, even though equals accepts it.
                return this.loginData.hashCode();
            }

            @Override
            public final String toString() {
                return "LoginSuccess(loginData=" + this.loginData + ")";
            }
        }
    }

    /**
     * Wraps the current LoadingState, and equality delegates to it. For example, a State holding
     * Idle.INSTANCE equals any other State holding that instance.
     */
    public static final class State implements MviState {

        public final LoadingState loadingState;

        public State(LoadingState loadingState) {
            this.loadingState = loadingState;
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
            if (!Objects.equals(this.loadingState, state.loadingState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A State holding null throws here, while equals still compares it.
            return this.loadingState.hashCode();
        }

        @Override
        public final String toString() {
            return "State(loadingState=" + this.loadingState + ")";
        }
    }
}
