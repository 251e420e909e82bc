/*
 * Use case that adds a package name to the blocked applications store, passing the string straight
 * to BlockedApplicationsRepository.add on the background path.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.application

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class AddUserApplicationToBlockedUseCase(
    private val repository: BlockedApplicationsRepository
) : UseCase<String, Unit>() {

    override suspend fun executeOnBackground(params: String) = repository.add(params)
}
