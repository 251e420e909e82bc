/*
 * Adapts a flow of Either results into a plain Boolean flow, emitting one value per upstream item
 * and turning an Exception result into false.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard

import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Either
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EitherBooleanFlow(private val source: Flow<Either<Exception, Boolean>>) : Flow<Boolean> {

	/**
	 * Each collector starts its own collection of source, so nothing is shared or cached between
	 * collectors.
	 */
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		source.collect {
			collector.emit(it.getOrElse(false))
		}
	}
}
