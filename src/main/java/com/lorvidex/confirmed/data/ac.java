package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

/**
 * Binds a DataManager and an Integer, and passes them with each incoming AccountModel to
 * DataManager.access$3700.
 */
final class ac implements io.reactivex.functions.Function {
    private final DataManager arg$1;
    private final Integer arg$2;

    private ac(DataManager dataManager, Integer num) {
        this.arg$1 = dataManager;
        this.arg$2 = num;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, Integer num) {
        return new ac(dataManager, num);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return DataManager.access$3700(this.arg$1, this.arg$2, (AccountModel) obj);
    }
}
