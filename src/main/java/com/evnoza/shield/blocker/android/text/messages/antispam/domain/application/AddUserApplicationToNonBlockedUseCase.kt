/*
 * Use case that adds a package name to the non-blocked applications store, forwarding the string
 * unchanged to NonBlockedApplicationsRepository.add in executeOnBackground.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.application

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.NonBlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class AddUserApplicationToNonBlockedUseCase(
    private val repository: NonBlockedApplicationsRepository
) : UseCase<String, Unit>() {

    override suspend fun executeOnBackground(params: String) =
        repository.add(params)
}
