/*
 * Builds a CityListAdapter on a host activity over three locations given in the order Paris,
 * Berlin, Madrid. It checks that the adapter serves them sorted by city name and that a tap on a
 * row's item view calls onCitySelected with that row's location. The anonymous subclass records
 * the chosen location in a one-slot array, because a local variable used from an inner class must
 * be effectively final.
 */
package com.lorvidex.confirmed.pages.event.details.city.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.data.vo.event.CityVO;
import com.lorvidex.confirmed.data.vo.event.LocationVO;

import java.util.ArrayList;
import java.util.Arrays;

import o.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityListAdapterTest {

    private static LocationVO location(int id, String city) {
        LocationVO location = new LocationVO();
        location.id = id;
        location.city = new CityVO(city);
        return location;
    }

    @Test
    public void citiesAreListedByNameAndATapReportsTheRowsLocation() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        // The theme is set before setup, because AppCompat views inflated during creation need an
        // AppCompat theme.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        HostActivity host = controller.setup().get();

        LocationVO paris = location(1, "Paris");
        ArrayList<LocationVO> locations = new ArrayList<>(Arrays.asList(paris, location(2, "Berlin"), location(3, "Madrid")));
        final LocationVO[] picked = new LocationVO[1];
        CityListAdapter adapter = new CityListAdapter(host, locations) {
            @Override
            public void onCitySelected(LocationVO location) {
                picked[0] = location;
            }
        };

        assertEquals("Berlin", ((LocationVO) adapter.getItem(0)).city.name);
        assertEquals("Madrid", ((LocationVO) adapter.getItem(1)).city.name);
        // Paris was given first but ends last. assertSame checks that the adapter returns the same
        // object, not an equal copy.
        assertSame(paris, adapter.getItem(2));

        // With no recycled view and a fresh parent, getView must inflate a new row for position 2.
        View row = adapter.getView(2, null, new FrameLayout(host));
        assertEquals("Paris", ((TextView) row.findViewById(R.id.cityselection_item_name)).getText().toString());
        // The click goes on the row's item container, not on the name text, and must reach the
        // overridden onCitySelected with Paris.
        row.findViewById(R.id.cityselection_item).performClick();
        assertSame(paris, picked[0]);
    }
}
