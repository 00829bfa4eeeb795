/*
 * Connection-choice screen that returns a fixed navigation action id and keeps an ordered map of
 * choices, emptied whenever its view is destroyed; both choice callbacks do nothing.
 */
package com.jalvavia.mytv.ui.login.connection;

import com.formula.homatic.general.R;

import java.util.LinkedHashMap;

public final class FormulaConnectionChoiceFragment extends Hilt_FormulaConnectionChoiceFragment {
    /**
     * Mutable, so getActionId reports whatever this field holds at the time.
     */
    public int actionId=R.id.action_formulaConnectionChoiceFragment_to_loadingFragment;
    public LinkedHashMap<String, Object> choices=new LinkedHashMap<>();
    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final void clearChoices() {
        choices.clear();
    }

    @Override
    public final void onFirstChoice() {

    }

    @Override
    public final void onSecondChoice() {

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearChoices();
    }
}
