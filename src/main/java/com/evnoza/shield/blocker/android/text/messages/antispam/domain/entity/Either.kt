package com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity

/**
 * Result of a use case: [Left] holds the error, [Right] holds the value.
 */
sealed class Either<out L, out R> {

    data class Left<out L>(val value: L) : Either<L, Nothing>()

    data class Right<out R>(val value: R) : Either<Nothing, R>()
}

/**
 * The value, or [default] when this is an error or there is no result at all.
 */
fun <R> Either<*, R>?.getOrElse(default: R): R =
    if (this is Either.Right) value else default

fun <R> Either<*, R>?.getOrNull(): R? =
    if (this is Either.Right) value else null

/**
 * The value, or the held error thrown.
 */
fun <R> Either<Throwable, R>.getOrThrow(): R = when (this) {
    is Either.Right -> value
    is Either.Left -> throw value
}
