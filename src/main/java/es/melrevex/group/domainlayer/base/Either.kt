/*
 * Right-biased result type: flatMap and map act only on a Right and pass a Left through unchanged.
 * map is built by composing the mapping function with Right through the c operator.
 */
package es.melrevex.group.domainlayer.base

sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    fun isRight() = this is Right
    fun isLeft() = this is Left

    fun <L> left(a: L) = Left(a)
    fun <R> right(b: R) = Right(b)

    fun either(fnL: (L) -> Any, fnR: (R) -> Any): Any =
        when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }
}

/**
 * Composes left to right: (f c g)(x) is g(f(x)).
 */
infix fun <A, B, C> ((A) -> B).c(f: (B) -> C): (A) -> C = { a: A -> f(this(a)) }

fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> = when (this) {
    is Either.Left -> Either.Left(a)
    is Either.Right -> fn(b)
}

fun <T, L, R> Either<L, R>.map(fn: (R) -> (T)): Either<L, T> = flatMap(fn c { Either.Right(it) })
