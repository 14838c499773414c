/*
 * Shows a list of locations as rows sorted by city name, and reports a row tap through the
 * abstract onCitySelected hook. The constructor sorts the caller's list in place, and getView
 * reads from that same list by position. getView inflates a row only when Android supplies no
 * recycled view; otherwise it reuses the ViewHolder stored in the view's tag. Each bind sets the
 * city label, and the row whose location id equals selectedCityId gets the selected background.
 */
package com.lorvidex.confirmed.pages.event.details.city.adapters;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import o.HostActivity;

public abstract class CityListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Raw list whose elements are cast to LocationVO on every read; it is the caller's own list
     * object, so the constructor's sort reorders it for the caller too.
     */
    private ArrayList locations;
    /**
     * Read only while a row is bound, so rows already on screen keep their old background until
     * they are bound again.
     */
    public int selectedCityId;

    private HostActivity context;


    public CityListAdapter(HostActivity context, ArrayList locations) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.locations = locations;
        // Plain String.compareTo, so the order is case-sensitive: "Zurich" sorts before
        // "amsterdam". A location with a null city or name throws NullPointerException here.
        Collections.sort(this.locations, new Comparator<LocationVO>(){
            public int compare(LocationVO obj1, LocationVO obj2) {
                return obj1.city.name.compareTo(obj2.city.name);
            }
        });
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int i) {
        return (LocationVO) locations.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no recycled row, so a new one is inflated and its holder is
        // kept in the tag for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_cityselection_item, parent, false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }

        LocationVO location = (LocationVO) locations.get(position);
        holder.bindLocation(location);


        return convertView;
    }

    protected class ViewHolder {

        @BindView(R.id.cityselection_item)
        protected FrameLayout _cityBackground;

        @BindView(R.id.cityselection_item_name)
        protected TextView _cityTextName;

        private LocationVO location;
        /**
         * Reference to the outer adapter, used for the click callback and the selected id.
         */
        private CityListAdapter adapter = CityListAdapter.this;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.cityselection_item)
        protected void onCityClick() {
            // Passes the location from the last bindLocation call; a recycled holder is rebound
            // first, so the tap reports the row that is currently shown.
            adapter.onCitySelected(location);
        }

        public void bindLocation(LocationVO location){
            this.location = location;

            this._cityTextName.setText(this.location.city.name);

            // The currently selected city gets the highlighted background
            this._cityBackground.setBackground(
                    Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP ? CityListAdapter.this.context.getResources().getDrawable(location.id == adapter.selectedCityId ? R.drawable.drawermenu_item_background_selected : R.drawable.selector_city_selection, null) :
                            CityListAdapter.this.context.getResources().getDrawable(location.id == adapter.selectedCityId ? R.drawable.drawermenu_item_background_selected : R.drawable.selector_city_selection));

        }

    }

    /**
     * Called on every row tap, including a tap on the row that is already selected.
     */
    public abstract void onCitySelected(LocationVO location);

}
