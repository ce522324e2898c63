// Stand-in for module com.e1c.chassis.gears.
package com.e1c.chassis.gears.operation;

public record Either<L, R>(L left, R right) {
	public static <L, R> Either<L, R> fromLeft(L value) { return new Either<>(value, null); }
	public static <L, R> Either<L, R> fromRight(R value) { return new Either<>(null, value); }
	public boolean isLeft() { return left != null; }
	public L toLeft() { return left; }
	public R toRight() { return right; }
}
