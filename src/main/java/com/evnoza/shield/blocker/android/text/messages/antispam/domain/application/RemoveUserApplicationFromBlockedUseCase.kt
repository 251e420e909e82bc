/*
 * Use case that removes a package name from the blocked applications store, delegating directly to
 * BlockedApplicationsRepository.remove with the given string.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.application

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class RemoveUserApplicationFromBlockedUseCase(
    private val repository: BlockedApplicationsRepository
) : UseCase<String, Unit>() {

    override suspend fun executeOnBackground(params: String) =
        repository.remove(params)
}
