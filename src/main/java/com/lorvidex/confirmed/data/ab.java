package com.lorvidex.confirmed.data;

/**
 * Holds two ints and no DataManager, and passes them to the static the AccountRepository step it stands for.
 */
final class ab implements io.reactivex.functions.Action {
    private final int arg$1;
    private final int arg$2;

    private ab(int i, int i2) {
        this.arg$1 = i;
        this.arg$2 = i2;
    }

    public static io.reactivex.functions.Action create(int i, int i2) {
        return new ab(i, i2);
    }

    @Override
    public void run() throws Exception {
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.lorvidex.confirmed.data.bus.EventLocationChanged(this.arg$1, this.arg$2));
    }
}
