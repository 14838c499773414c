/*
 * Feeds a list of CountryVO items to an Android list widget, with one row per country showing its
 * name. getView inflates the row layout only when no recycled view is passed in, and caches a
 * ViewHolder in the view's tag so later binds skip the view lookup. getCount and getItem both
 * treat a null list as empty.
 */
package com.lorvidex.confirmed.pages.account.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.data.vo.CountryVO;
import com.gpshopper.adidas.R;

import java.util.List;

import temple.core.ui.CustomTextView;

public final class CountryAdapter extends BaseAdapter {
    /**
     * Public so the country dialog can look up the index of its preselected country. The adapter
     * keeps this reference as given rather than a copy.
     */
    public List<CountryVO> countries;
    private LayoutInflater inflater;

    protected class ViewHolder {
        @BindView(R.id.country_label)
        protected CustomTextView _label;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public final void bindCountry(CountryVO country) {
            this._label.setText(country.name);
        }
    }

    public CountryAdapter(Activity context, List<CountryVO> countries) {
        this.countries = countries;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        if (this.countries != null) {
            return this.countries.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        // A null list, or a position at or past the end, yields null instead of throwing.
        if (this.countries == null || this.countries.size() <= position) {
            return null;
        }
        return this.countries.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.listitem_country, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder stored by setTag above, so only its text
            // is rebound.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindCountry((CountryVO) getItem(position));
        return convertView;
    }
}
