/*
 * Connects a step indicator to its layout. bind looks up four framed step views and three
 * connector views by resource id and stores them on the target's fields. unbind clears the same
 * seven fields, so any read after unbind sees null.
 */
package com.lorvidex.confirmed.pages.account.components;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.widget.FrameLayout;


import com.gpshopper.adidas.R;

public class StepIndicator_ViewBinding<T extends StepIndicator> extends ViewBinderBase<T> {
  public StepIndicator_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(ViewBinderBase.Finder finder, T target, Object source) {
        // Each step view is found by id and then cast to FrameLayout. The description string tells
        // the finder which target field the lookup serves.
        target._stepOne = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.step_1, "field '_stepOne'"), R.id.step_1, "field '_stepOne'");
        target._stepTwo = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.step_2, "field '_stepTwo'"), R.id.step_2, "field '_stepTwo'");
        target._stepThree = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.step_3, "field '_stepThree'"), R.id.step_3, "field '_stepThree'");
        target._stepFour = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.step_4, "field '_stepFour'"), R.id.step_4, "field '_stepFour'");
        // The three connectors are kept as plain View, so the lookup result is stored directly
        // with no typed castView call.
        target._stepThreeLine = (View) finder.findRequiredView(source, R.id.step_3_line, "field '_stepThreeLine'");
        target._stepTwoLine = (View) finder.findRequiredView(source, R.id.step_2_line, "field '_stepTwoLine'");
        target._stepOneLine = (View) finder.findRequiredView(source, R.id.step_1_line, "field '_stepOneLine'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the seven fields set in bind, so the target keeps no view references once
        // unbound.
        target._stepOne = null;
        target._stepTwo = null;
        target._stepThree = null;
        target._stepFour = null;
        target._stepThreeLine = null;
        target._stepTwoLine = null;
        target._stepOneLine = null;
    }
}
