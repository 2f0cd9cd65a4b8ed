/* Stand-in for the APM agent's bridge API. */
package com.blueware.monitor.bridge;

/**
 * An immutable pair of values.
 * @param <L> The left value's type
 * @param <R> The right value's type
 */
public class Tuple<L, R> {
    private final L left;
    private final R right;

    /**
     * @param left The left value
     * @param right The right value
     */
    public Tuple(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public L getLeft() {
        return left;
    }

    public R getRight() {
        return right;
    }
}
