package es.melrevex.group.domainlayer.base

/**
 * Composition from left to right: (f c g)(x) equals g(f(x)).
 */
infix fun <A, B, C> ((A) -> B).c(f: (B) -> C): (A) -> C = { a: A -> f(this(a)) }

/**
 * A Left short-circuits: it is rebuilt with the same error and fn is never called.
 */
fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> = when (this) {
    is Either.Left -> Either.Left(a)
    is Either.Right -> fn(b)
}

/**
 * Wraps fn's result in Right, so map cannot turn a success into a failure.
 */
fun <T, L, R> Either<L, R>.map(fn: (R) -> (T)): Either<L, T> = flatMap(fn c { Either.Right(it) })
