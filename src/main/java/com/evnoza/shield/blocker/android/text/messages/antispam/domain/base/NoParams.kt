package com.evnoza.shield.blocker.android.text.messages.antispam.domain.base

/**
 * Use [NoParams] when there is no need for [UseCase] to have Params.
 */
object NoParams
