/*
 * Answers whether notifications are enabled by calling PushRepo directly, synchronously on the
 * caller's thread, without the UseCase base class.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.usecase

import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.repository.PushRepo

class AreNotificationsEnabledUseCase(
    private val pushRepo: PushRepo
) {
    fun execute(): Boolean {
        return pushRepo.areNotificationsEnabled()
    }
}
