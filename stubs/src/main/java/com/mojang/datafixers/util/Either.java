// Stand-in for the host: DataFixerUpper's Either, one of two values.
package com.mojang.datafixers.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Keeps Object's identity equals, unlike DataFixerUpper's Either, whose sides compare their held
 * values.
 */
public final class Either<L, R> {
    private final Optional<L> left;
    private final Optional<R> right;

    private Either(Optional<L> left, Optional<R> right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(Optional.of(value), Optional.empty());
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(Optional.empty(), Optional.of(value));
    }

    public <T> T map(Function<? super L, ? extends T> onLeft, Function<? super R, ? extends T> onRight) {
        return left.isPresent() ? onLeft.apply(left.get()) : onRight.apply(right.get());
    }

    public Either<L, R> ifLeft(Consumer<? super L> consumer) {
        left.ifPresent(consumer);
        return this;
    }

    public Either<L, R> ifRight(Consumer<? super R> consumer) {
        right.ifPresent(consumer);
        return this;
    }
}
