package com.lorvidex.energy.boost.engine;

/**
 * The callback that {@link Action#run(ActionListener)} hands the result to.
 */
public interface ActionListener<Result> extends ResultCallback<Result> {
}
