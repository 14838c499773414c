package com.lorvidex.confirmed.pages.account.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

import temple.core.ui.CustomTextView;

public class CountryAdapter$ViewHolder$$ViewBinder<T extends CountryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Binding throws if the row layout lacks country_label or it is not a CustomTextView.
        target._label = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.country_label, "field '_label'"), R.id.country_label, "field '_label'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view reference held by the holder.
        target._label = null;
    }
}
