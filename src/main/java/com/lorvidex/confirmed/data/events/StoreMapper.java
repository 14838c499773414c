/*
 * Maps server Store records to StoreModel objects, one for one and in order. The first address
 * line becomes the model's city and the second line its address. Opening and closing hours become
 * validFrom and validUntil, which ClaimMapper uses as fallback pickup dates.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.domain.Store;
import com.lorvidex.confirmed.data.models.GeofenceLocationModel;
import com.lorvidex.confirmed.data.models.StoreModel;
import com.lorvidex.confirmed.utils.Reporter;

import java.util.ArrayList;
import java.util.List;

public class StoreMapper {

    public static List<StoreModel> toStoreModels(List<Store> stores) {
        // A null list maps to null rather than to an empty list; an empty list maps to an empty
        // list.
        List<StoreModel> storeModels = null;

        if (stores != null) {
            storeModels = new ArrayList<>();

            for (Store store : stores) {
                storeModels.add(toStoreModel(store));
            }
        }

        return storeModels;
    }

    public static StoreModel toStoreModel(Store store) {
        StoreModel storeModel = new StoreModel();

        storeModel.setStoreNumber(store.getId());
        storeModel.setName(store.getName());
        storeModel.setCity(store.getAddress());
        storeModel.setAddress(store.getAddress2());
        storeModel.setValidFrom(store.getOpeningHours());
        storeModel.setValidUntil(store.getClosingHours());

        // Coordinates arrive as strings. If either fails to parse, the error is reported, the
        // store gets no geofence and the rest of the model is still returned.
        try {
            double latitude = Double.parseDouble(store.getLat());
            double longitude = Double.parseDouble(store.getLng());
            GeofenceLocationModel geofenceLocation = new GeofenceLocationModel(latitude, longitude);

            storeModel.setGeofence(geofenceLocation);
        } catch (NumberFormatException e) {
            Reporter.reportException(e);
        }

        return storeModel;
    }
}
