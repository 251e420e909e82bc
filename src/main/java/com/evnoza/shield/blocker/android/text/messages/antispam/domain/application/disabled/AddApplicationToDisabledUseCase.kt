/*
 * Adds one application identifier to the disabled applications repository as a suspend UseCase
 * that takes a String and returns Unit.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class AddApplicationToDisabledUseCase(
    private val repository: DisabledApplicationsRepository
) : UseCase<String, Unit>() {

    override suspend fun executeOnBackground(params: String) {
        // The identifier is wrapped in a one-element list because the repository's add takes a
        // list.
        repository.add(listOf(params))
    }

}
