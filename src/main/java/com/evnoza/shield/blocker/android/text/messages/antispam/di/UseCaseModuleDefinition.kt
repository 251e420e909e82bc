/*
 * Fills a Koin module with one singleton definition per use case, building each definition by hand
 * from library classes. For each use case class it wraps a BeanDefinition in its own
 * SingleInstanceFactory. The definition is keyed by that class, with no qualifier, in the root
 * scope. The function then indexes the factory in the module so lookups can find it and, when the
 * module was declared eager, queues it for creation at start. The two file-level annotations let
 * the file reach the module's internal members, which indexPrimaryType, _createdAtStart and
 * prepareForCreationAtStart need in order to compile here.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evnoza.shield.blocker.android.text.messages.antispam.di

import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.AddUserApplicationToBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.AddUserApplicationToNonBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.GetBlockAppsHintTimeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.GetUserApplicationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.IsNotificationCanBeBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.RemoveUserApplicationFromBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.RemoveUserApplicationFromNonBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.SetBlockAppsHintTimeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.AddApplicationToDisabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.disabled.RemoveApplicationFromDisabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.autostart.IsAutoStartEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.autostart.SetAutoStartEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.ClearAppDataUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.ExpireDemoModeOrSubscriptionIfNeededUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.GetEnvironmentUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.GetNotificationModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.GetUseModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.IsDemoModeExpiredUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.IsFirstTimeLaunchUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.IsSubAppSentSuccessUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetDemoModeExpiredInUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetEnvironmentUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetFirstTimeLaunchUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetNotificationModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetSubAppSentSuccessUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetUseModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.historyperiod.GetHistoryStoragePeriodUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.historyperiod.SetHistoryStoragePeriodUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent.AddPendingIntentToCacheUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent.GetPendingIntentUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent.RemovePendingIntentToCacheUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.AddUserNotificationsToStoreUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.CleanupOldestUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetBlockedUserNotificationsCountUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.RemoveUserNotificationUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.RemoveUserNotificationsByTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.SetBlockedUserNotificationsCountUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.AddSnoozeNotificationToCacheUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.AddSnoozeNotificationToHideUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.GetSnoozeNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.RemoveSnoozeNotificationFromCacheUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.RemoveSnoozeNotificationFromHideUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.ShouldBeSnoozedNotificationUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.usecase.AreNotificationsEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.usecase.GetPostNotificationPermissionCheckAmountUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification_push.usecase.SetPostNotificationPermissionCheckAmountUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy.IsPrivacyAcceptedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy.SetPrivacyAcceptedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect.IsProtectionEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect.SetProtectionEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.review.CanShowAppReviewUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.review.SetAppReviewRequestEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.review.SetAppReviewedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetCachedWebSubscriptionUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetTrialInformationTimeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionEmailUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.SetTrialInformationTimeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.SetWebSubscriptionEmailUseCase

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Registers every use case as a root-scope singleton in the given module.
internal object UseCaseModuleDefinition : Function1<Module, Unit> {
  /**
   * The object is a Function1<Module, Unit>, and in Kotlin, function values with and without a
   * receiver are interchangeable. So it can be passed where a Module.() -> Unit block is expected,
   * and calling it runs this method on that module. The method only records definitions and builds
   * nothing itself, unless the module is eager and Koin later creates the queued factories. Every
   * block repeats the same three steps in the same order. Lookups happen only after the module is
   * loaded, so a use case's builder may depend on one that is registered further down.
   */
  override operator fun invoke(
    module: Module,
  ) {
    // The builder is the definition block Koin runs to produce the instance. It runs inside the
    // scope the lookup comes from. Because this factory caches its result, the builder runs at
    // most once per successful creation. Lookups match the class passed to BeanDefinition below,
    // not the builder's return type. If the builder returns some other type, the failure shows up
    // as a cast error where the instance is used, not here.
    // The root scope qualifier ties the instance to the lifetime of the whole Koin application
    // rather than to any Android scope. Closing an activity or fragment scope does not release it.
    // Every block in this function uses the same qualifier, so all sixty use cases share that
    // lifetime.
    // The kind is only recorded on the definition. Caching comes from the factory class that wraps
    // the definition. Changing one without the other gives a definition that reports one lifetime
    // and behaves with another, so the two must change together.
    // An empty secondary type list means the instance can be found only by its exact class. A
    // lookup by an interface or supertype it implements finds no definition, and Koin reports a
    // missing definition at that call. A use case can be reached through an abstraction only if
    // that type is added to this list.
    // The arguments are, in order: scope qualifier, primary type, qualifier, definition, kind,
    // secondary types. The null third argument makes this an unnamed definition. A lookup that
    // passes a named qualifier does not match it, and neither does a second definition that
    // differs only by name.
    // SingleInstanceFactory keeps the first instance it builds and returns that same object to
    // every later lookup. If the builder throws, nothing is cached and the next lookup runs the
    // builder again. When the Koin application is closed, the factory drops its instance, and a
    // new application builds a fresh one.
    val setProtectionEnabledFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetProtectionEnabledUseCase::class, null, SetProtectionEnabledUseCaseDefinition, Kind.Singleton, emptyList()))
    // indexPrimaryType stores the factory in the module's mappings under a key made from the
    // primary class, the qualifier and the scope qualifier, here SetProtectionEnabledUseCase, none
    // and the root scope. Without this call the factory lives only in the local val and is dropped
    // when invoke returns, so any lookup of the class reports a missing definition. The val's name
    // plays no part in the key.
    module.indexPrimaryType(setProtectionEnabledFactory)
    // _createdAtStart reflects how the module itself was declared. Nothing in this function
    // changes it, so every block takes the same branch: either all of these use cases are queued
    // for eager creation, or none are.
    if (module._createdAtStart) {
      // prepareForCreationAtStart adds the factory to the module's eager set. When Koin creates
      // eager instances, it builds the instance through this same factory, so a later first lookup
      // returns that object instead of running the builder again. Queuing follows indexing,
      // because a factory that was queued but never indexed would be built yet could not be looked
      // up by its class.
      module.prepareForCreationAtStart(setProtectionEnabledFactory)
    }
    // This is the read side of the flag written through the block above. The two are separate
    // keys. A test module replaces one without touching the other, but it has to declare the same
    // class, with no qualifier and in the root scope, for its key to match. Overriding must also
    // be allowed for the replacement to take effect.
    // Each definition gets its own factory object. If two classes shared one factory, they would
    // share one cached instance and one builder, and a lookup for either would return whatever the
    // builder produced first.
    val isProtectionEnabledFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, IsProtectionEnabledUseCase::class, null, IsProtectionEnabledUseCaseDefinition, Kind.Singleton, emptyList()))
    // The read-side block follows the same three steps. Dropping only this indexing line would
    // leave IsProtectionEnabledUseCase unresolvable while SetProtectionEnabledUseCase still
    // resolved, so the failure would appear only where the read side is injected, far from here.
    module.indexPrimaryType(isProtectionEnabledFactory)
    if (module._createdAtStart) {
      // In an eager module, every dependency that IsProtectionEnabledUseCaseDefinition resolves
      // must already be registered in a loaded module at start, because the builder runs then
      // rather than on first use. In a lazy module the same gap shows up only at the first lookup
      // of this class.
      module.prepareForCreationAtStart(isProtectionEnabledFactory)
    }
    // Definitions registered here are stored, not resolved. Suppose the builder behind
    // AddUserNotificationsToStoreUseCaseDefinition looks up another use case from this list, such
    // as GetUserNotificationsUseCase registered next. It finds it, because the lookup runs when
    // the instance is first requested, and all blocks have run by then.
    val addUserNotificationsToStoreFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddUserNotificationsToStoreUseCase::class, null, AddUserNotificationsToStoreUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(addUserNotificationsToStoreFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addUserNotificationsToStoreFactory)
    }
    // As a singleton, the one GetUserNotificationsUseCase instance is handed to every caller
    // across the app. Any mutable field it keeps is therefore shared by all of them and lives
    // until the Koin application closes.
    val getUserNotificationsFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetUserNotificationsUseCase::class, null, GetUserNotificationsUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getUserNotificationsFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getUserNotificationsFactory)
    }
    // RemoveUserNotificationsByTypeUseCase and RemoveUserNotificationUseCase, registered next, are
    // different classes and so different keys. Each gets its own instance, and asking for one
    // never returns the other.
    val removeUserNotificationsByTypeFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoveUserNotificationsByTypeUseCase::class, null, RemoveUserNotificationsByTypeUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(removeUserNotificationsByTypeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeUserNotificationsByTypeFactory)
    }
    val removeUserNotificationFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoveUserNotificationUseCase::class, null, RemoveUserNotificationUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(removeUserNotificationFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeUserNotificationFactory)
    }
    // Two threads making the first lookup at once still get one instance. SingleInstanceFactory
    // creates the value while holding a lock on itself and hands out the stored value afterwards.
    // So GetUserApplicationsUseCaseDefinition runs once per Koin application when it succeeds.
    val getUserApplicationsFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetUserApplicationsUseCase::class, null, GetUserApplicationsUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getUserApplicationsFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getUserApplicationsFactory)
    }
    // The add and remove use cases for non-blocked and blocked applications in these blocks are
    // four separate keys. Suppose a block is copied and its class is not changed inside the
    // BeanDefinition. That gives two definitions with the same key, and only one of them can
    // answer lookups.
    val addUserApplicationToNonBlockedFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddUserApplicationToNonBlockedUseCase::class, null, AddUserApplicationToNonBlockedUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(addUserApplicationToNonBlockedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addUserApplicationToNonBlockedFactory)
    }
    val removeUserApplicationFromNonBlockedFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoveUserApplicationFromNonBlockedUseCase::class, null, RemoveUserApplicationFromNonBlockedUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(removeUserApplicationFromNonBlockedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeUserApplicationFromNonBlockedFactory)
    }
    val addUserApplicationToBlockedFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddUserApplicationToBlockedUseCase::class, null, AddUserApplicationToBlockedUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(addUserApplicationToBlockedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addUserApplicationToBlockedFactory)
    }
    // RemoveUserApplicationFromBlockedUseCase completes that set of four. Each of their factories
    // caches on its own, so an eager module builds all four at start, while a lazy one builds only
    // those actually requested.
    val removeUserApplicationFromBlockedFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoveUserApplicationFromBlockedUseCase::class, null, RemoveUserApplicationFromBlockedUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(removeUserApplicationFromBlockedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeUserApplicationFromBlockedFactory)
    }
    val isNotificationCanBeBlockedFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, IsNotificationCanBeBlockedUseCase::class, null, IsNotificationCanBeBlockedUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(isNotificationCanBeBlockedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isNotificationCanBeBlockedFactory)
    }
    // CleanupOldestUserNotificationsUseCase is root-scoped. It therefore stays reachable for the
    // life of the Koin application, and so does whatever its builder gives it, even after every
    // screen that used it is gone.
    val cleanupOldestUserNotificationsFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CleanupOldestUserNotificationsUseCase::class, null, CleanupOldestUserNotificationsUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(cleanupOldestUserNotificationsFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(cleanupOldestUserNotificationsFactory)
    }
    // Auto-start, like protection, is split into a write use case and a read use case with
    // separate keys. Replacing only one of them in a test leaves the other built from the
    // definition here.
    val setAutoStartEnabledFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetAutoStartEnabledUseCase::class, null, SetAutoStartEnabledUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setAutoStartEnabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setAutoStartEnabledFactory)
    }
    val isAutoStartEnabledFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, IsAutoStartEnabledUseCase::class, null, IsAutoStartEnabledUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(isAutoStartEnabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isAutoStartEnabledFactory)
    }
    // The add, remove and get pending-intent use cases in the next blocks are three independent
    // singletons. This function builds none of them from another. Any data they share has to come
    // from a common dependency their builders resolve, not from these registrations.
    val addPendingIntentToCacheFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddPendingIntentToCacheUseCase::class, null, AddPendingIntentToCacheUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(addPendingIntentToCacheFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addPendingIntentToCacheFactory)
    }
    val removePendingIntentToCacheFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RemovePendingIntentToCacheUseCase::class, null, RemovePendingIntentToCacheUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(removePendingIntentToCacheFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removePendingIntentToCacheFactory)
    }
    val getPendingIntentFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPendingIntentUseCase::class, null, GetPendingIntentUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getPendingIntentFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getPendingIntentFactory)
    }
    // The setter and getter for the history storage period follow the same split. Their order in
    // this function does not affect which instance a lookup returns; only the key does.
    val setHistoryStoragePeriodFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetHistoryStoragePeriodUseCase::class, null, SetHistoryStoragePeriodUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setHistoryStoragePeriodFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setHistoryStoragePeriodFactory)
    }
    val getHistoryStoragePeriodFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetHistoryStoragePeriodUseCase::class, null, GetHistoryStoragePeriodUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getHistoryStoragePeriodFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getHistoryStoragePeriodFactory)
    }
    // The key uses the class itself, package included. So AddApplicationToDisabledUseCase from the
    // disabled subpackage does not collide with a class of the same simple name in another
    // package.
    val addApplicationToDisabledFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddApplicationToDisabledUseCase::class, null, AddApplicationToDisabledUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(addApplicationToDisabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addApplicationToDisabledFactory)
    }
    val removeApplicationFromDisabledFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoveApplicationFromDisabledUseCase::class, null, RemoveApplicationFromDisabledUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(removeApplicationFromDisabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeApplicationFromDisabledFactory)
    }
    // The snooze use cases take six keys in the next blocks: add to cache, remove from cache, get,
    // the should-be-snoozed check, add to hide and remove from hide. Each is independent. Deleting
    // one block breaks only lookups of that class, and only when such a lookup is made.
    val addSnoozeNotificationToCacheFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddSnoozeNotificationToCacheUseCase::class, null, AddSnoozeNotificationToCacheUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(addSnoozeNotificationToCacheFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addSnoozeNotificationToCacheFactory)
    }
    val removeSnoozeNotificationFromCacheFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoveSnoozeNotificationFromCacheUseCase::class, null, RemoveSnoozeNotificationFromCacheUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(removeSnoozeNotificationFromCacheFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeSnoozeNotificationFromCacheFactory)
    }
    val getSnoozeNotificationsFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSnoozeNotificationsUseCase::class, null, GetSnoozeNotificationsUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getSnoozeNotificationsFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getSnoozeNotificationsFactory)
    }
    // In a lazy module, ShouldBeSnoozedNotificationUseCase is not built until something first asks
    // for it, so an exception in its builder surfaces at that first request. In an eager module it
    // surfaces while Koin creates the eager instances.
    val shouldBeSnoozedNotificationFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ShouldBeSnoozedNotificationUseCase::class, null, ShouldBeSnoozedNotificationUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(shouldBeSnoozedNotificationFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(shouldBeSnoozedNotificationFactory)
    }
    val addSnoozeNotificationToHideFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AddSnoozeNotificationToHideUseCase::class, null, AddSnoozeNotificationToHideUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(addSnoozeNotificationToHideFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addSnoozeNotificationToHideFactory)
    }
    val removeSnoozeNotificationFromHideFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoveSnoozeNotificationFromHideUseCase::class, null, RemoveSnoozeNotificationFromHideUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(removeSnoozeNotificationFromHideFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeSnoozeNotificationFromHideFactory)
    }
    // GetBlockedUserNotificationsCountUseCase and SetBlockedUserNotificationsCountUseCase,
    // registered next, are separate keys and separate instances. In a lazy module they are built
    // at different times, in whichever order they are first asked for.
    val getBlockedUserNotificationsCountFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetBlockedUserNotificationsCountUseCase::class, null, GetBlockedUserNotificationsCountUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getBlockedUserNotificationsCountFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getBlockedUserNotificationsCountFactory)
    }
    val setBlockedUserNotificationsCountFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetBlockedUserNotificationsCountUseCase::class, null, SetBlockedUserNotificationsCountUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setBlockedUserNotificationsCountFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setBlockedUserNotificationsCountFactory)
    }
    // ClearAppDataUseCase is also a cached singleton. Every call site that obtains it gets the
    // same object, and obtaining it again never reruns its builder while the Koin application is
    // open.
    val clearAppDataFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ClearAppDataUseCase::class, null, ClearAppDataUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(clearAppDataFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(clearAppDataFactory)
    }
    // The notification mode and use mode setters and getters in the next four blocks each follow
    // the same three steps. Adding a new pair means two new blocks, each with its own class,
    // definition object and factory.
    val setNotificationModeTypeFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetNotificationModeTypeUseCase::class, null, SetNotificationModeTypeUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setNotificationModeTypeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setNotificationModeTypeFactory)
    }
    val getNotificationModeTypeFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetNotificationModeTypeUseCase::class, null, GetNotificationModeTypeUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getNotificationModeTypeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getNotificationModeTypeFactory)
    }
    val setUseModeTypeFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetUseModeTypeUseCase::class, null, SetUseModeTypeUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setUseModeTypeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setUseModeTypeFactory)
    }
    val getUseModeTypeFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetUseModeTypeUseCase::class, null, GetUseModeTypeUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getUseModeTypeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getUseModeTypeFactory)
    }
    // SetDemoModeExpiredInUseCase and IsDemoModeExpiredUseCase are registered here with no link
    // between them. Any agreement between what one writes and what the other reads comes from the
    // code behind their definitions.
    val setDemoModeExpiredInFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetDemoModeExpiredInUseCase::class, null, SetDemoModeExpiredInUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setDemoModeExpiredInFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setDemoModeExpiredInFactory)
    }
    val isDemoModeExpiredFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, IsDemoModeExpiredUseCase::class, null, IsDemoModeExpiredUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(isDemoModeExpiredFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isDemoModeExpiredFactory)
    }
    // Suppose the builder for ExpireDemoModeOrSubscriptionIfNeededUseCase resolves other use cases
    // from this list. It gets the same cached instances that every other caller receives, not
    // private copies, because each key maps to one SingleInstanceFactory.
    val expireDemoModeOrSubscriptionIfNeededFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ExpireDemoModeOrSubscriptionIfNeededUseCase::class, null, ExpireDemoModeOrSubscriptionIfNeededUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(expireDemoModeOrSubscriptionIfNeededFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(expireDemoModeOrSubscriptionIfNeededFactory)
    }
    val setPrivacyAcceptedFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetPrivacyAcceptedUseCase::class, null, SetPrivacyAcceptedUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setPrivacyAcceptedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setPrivacyAcceptedFactory)
    }
    val isPrivacyAcceptedFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, IsPrivacyAcceptedUseCase::class, null, IsPrivacyAcceptedUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(isPrivacyAcceptedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isPrivacyAcceptedFactory)
    }
    val setFirstTimeLaunchFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetFirstTimeLaunchUseCase::class, null, SetFirstTimeLaunchUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setFirstTimeLaunchFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setFirstTimeLaunchFactory)
    }
    // The cached IsFirstTimeLaunchUseCase object is created once per Koin application, however
    // many times it is requested. When the process starts again, a new application builds a new
    // instance.
    val isFirstTimeLaunchFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, IsFirstTimeLaunchUseCase::class, null, IsFirstTimeLaunchUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(isFirstTimeLaunchFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isFirstTimeLaunchFactory)
    }
    // The review group has three keys rather than a pair: two setters and CanShowAppReviewUseCase.
    // Each is looked up on its own, so a caller asking for the check never receives a setter.
    val setAppReviewedFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetAppReviewedUseCase::class, null, SetAppReviewedUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setAppReviewedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setAppReviewedFactory)
    }
    val setAppReviewRequestEnabledFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetAppReviewRequestEnabledUseCase::class, null, SetAppReviewRequestEnabledUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setAppReviewRequestEnabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setAppReviewRequestEnabledFactory)
    }
    val canShowAppReviewFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CanShowAppReviewUseCase::class, null, CanShowAppReviewUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(canShowAppReviewFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(canShowAppReviewFactory)
    }
    val setSubAppSentSuccessFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetSubAppSentSuccessUseCase::class, null, SetSubAppSentSuccessUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setSubAppSentSuccessFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setSubAppSentSuccessFactory)
    }
    val isSubAppSentSuccessFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, IsSubAppSentSuccessUseCase::class, null, IsSubAppSentSuccessUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(isSubAppSentSuccessFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isSubAppSentSuccessFactory)
    }
    // The four web subscription use cases in the next blocks are the email getter and setter, the
    // subscription getter and the cached getter. They are independent singletons. Nothing in this
    // function derives GetCachedWebSubscriptionUseCase from GetWebSubscriptionUseCase.
    val getWebSubscriptionEmailFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetWebSubscriptionEmailUseCase::class, null, GetWebSubscriptionEmailUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getWebSubscriptionEmailFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getWebSubscriptionEmailFactory)
    }
    val setWebSubscriptionEmailFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetWebSubscriptionEmailUseCase::class, null, SetWebSubscriptionEmailUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setWebSubscriptionEmailFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setWebSubscriptionEmailFactory)
    }
    val getWebSubscriptionFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetWebSubscriptionUseCase::class, null, GetWebSubscriptionUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getWebSubscriptionFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getWebSubscriptionFactory)
    }
    val getCachedWebSubscriptionFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetCachedWebSubscriptionUseCase::class, null, GetCachedWebSubscriptionUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getCachedWebSubscriptionFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getCachedWebSubscriptionFactory)
    }
    val getEnvironmentFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetEnvironmentUseCase::class, null, GetEnvironmentUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getEnvironmentFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getEnvironmentFactory)
    }
    val setEnvironmentFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetEnvironmentUseCase::class, null, SetEnvironmentUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setEnvironmentFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setEnvironmentFactory)
    }
    // The permission check amount pair and AreNotificationsEnabledUseCase share a package but not
    // a key. Package placement does not group definitions, and each class is looked up alone.
    val getPostNotificationPermissionCheckAmountFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPostNotificationPermissionCheckAmountUseCase::class, null, GetPostNotificationPermissionCheckAmountUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getPostNotificationPermissionCheckAmountFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getPostNotificationPermissionCheckAmountFactory)
    }
    val setPostNotificationPermissionCheckAmountFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetPostNotificationPermissionCheckAmountUseCase::class, null, SetPostNotificationPermissionCheckAmountUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setPostNotificationPermissionCheckAmountFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setPostNotificationPermissionCheckAmountFactory)
    }
    // AreNotificationsEnabledUseCase sits between the permission pair and the trial pair by
    // placement only. Moving any block within this function changes no lookup result, as long as
    // its three steps stay together and in order.
    val areNotificationsEnabledFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AreNotificationsEnabledUseCase::class, null, AreNotificationsEnabledUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(areNotificationsEnabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(areNotificationsEnabledFactory)
    }
    // The trial information time and block apps hint time pairs close the list. The function
    // returns Unit and keeps no reference to the factories, so after invoke returns they survive
    // only in the module's mappings and eager set.
    val getTrialInformationTimeFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetTrialInformationTimeUseCase::class, null, GetTrialInformationTimeUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getTrialInformationTimeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getTrialInformationTimeFactory)
    }
    val setTrialInformationTimeFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetTrialInformationTimeUseCase::class, null, SetTrialInformationTimeUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setTrialInformationTimeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setTrialInformationTimeFactory)
    }
    // A use case added after this point works the same as one anywhere else in the list. The new
    // class also needs an import at the top, because every class here is referenced by its simple
    // name.
    val getBlockAppsHintTimeFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetBlockAppsHintTimeUseCase::class, null, GetBlockAppsHintTimeUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(getBlockAppsHintTimeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getBlockAppsHintTimeFactory)
    }
    // Nothing follows the last block. Calling invoke twice on one module would index every class a
    // second time under the same keys, each time with a newly created factory.
    val setBlockAppsHintTimeFactory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SetBlockAppsHintTimeUseCase::class, null, SetBlockAppsHintTimeUseCaseDefinition, Kind.Singleton, emptyList()))
    module.indexPrimaryType(setBlockAppsHintTimeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setBlockAppsHintTimeFactory)
    }
  }
}
