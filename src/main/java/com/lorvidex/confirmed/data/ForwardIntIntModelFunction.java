package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Fixes both ids at creation and passes them, in that order, with each emitted AccountModel to
 * the leaveEvent request (AccountRepository.leaveEvent).
 */
final class ForwardIntIntModelFunction implements Function {

    private final DataManager repository;
    private final int firstId;
    private final int secondId;

    private ForwardIntIntModelFunction(DataManager repository, int firstId, int secondId) {
        this.repository = repository;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    public static Function of(DataManager repository, int firstId, int secondId) {
        return new ForwardIntIntModelFunction(repository, firstId, secondId);
    }

    @Override
    public Object apply(Object o) throws Exception {
        final AccountModel user = (AccountModel) o;
        return repository.requestExecutor.load(repository.restApi.leaveEvent(user.getUserToken(), repository.getScvToken(), firstId),
                null, true, false)
                .flatMap(PositionMapper.create(repository, firstId))
                .observeOn(com.lorvidex.confirmed.data.api.ExecutorSchedulers.getMainScheduler())
                .doOnComplete(PositionRangeAction.create(firstId, secondId));
    }
}
