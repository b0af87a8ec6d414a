// Stand-in for datafixerupper's Either: a value that is either a left or a right.
package com.mojang.datafixers.util;

import java.util.Optional;
import java.util.function.Consumer;

public final class Either<L, R> {
    private final L left;
    private final R right;
    private final boolean isLeft;

    private Either(L left, R right, boolean isLeft) {
        this.left = left;
        this.right = right;
        this.isLeft = isLeft;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(value, null, true);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, value, false);
    }

    public Optional<L> left() {
        return isLeft ? Optional.ofNullable(left) : Optional.empty();
    }

    public Optional<R> right() {
        return isLeft ? Optional.empty() : Optional.ofNullable(right);
    }

    /** Runs the action on the left value, if this is a left; returns this for chaining. */
    public Either<L, R> ifLeft(Consumer<? super L> action) {
        if (isLeft) {
            action.accept(left);
        }
        return this;
    }

    /** Runs the action on the right value, if this is a right; returns this for chaining. */
    public Either<L, R> ifRight(Consumer<? super R> action) {
        if (!isLeft) {
            action.accept(right);
        }
        return this;
    }

    @Override
    public String toString() {
        return isLeft ? "Left[" + left + "]" : "Right[" + right + "]";
    }
}
