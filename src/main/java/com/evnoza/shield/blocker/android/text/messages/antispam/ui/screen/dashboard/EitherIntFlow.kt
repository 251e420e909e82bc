/*
 * Adapts a flow of Either results into a plain Int flow, emitting one value per upstream item, so
 * a failed count shows as 0.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard

import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Either
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EitherIntFlow(private val source: Flow<Either<Exception, Int>>) : Flow<Int> {

	override suspend fun collect(collector: FlowCollector<Int>) {
		// An Exception result is emitted as 0 instead of ending the flow.
		source.collect {
			collector.emit(it.getOrElse(0))
		}
	}
}
