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

import kotlin.reflect.KClass

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Registers every use case as a root-scope singleton in the given module.
internal object UseCaseModuleDefinition : Function1<Module, Unit> {
  /**
   * Adds sixty definitions to the given module, one block per use case, and every block has the
   * same shape: builder, root scope qualifier, singleton kind, no secondary types, then a
   * single-instance factory indexed by its class. Each use case class appears in exactly one
   * block, so no two blocks compete for a lookup key. Call this once per module, because a second
   * call indexes every class again under keys already taken. Nothing here creates a use case
   * instance. Unless the module is marked created-at-start, the cost is only the bookkeeping of
   * sixty mappings.
   */
  override operator fun invoke(
    module: Module,
  ) {
    // The builder is the definition block Koin runs to produce the instance. It runs inside the
    // scope the lookup comes from. Because this factory caches its result, the builder runs at
    // most once per successful creation. Lookups match the class passed to BeanDefinition below,
    // not the builder's return type. If the builder returns some other type, the failure shows up
    // as a cast error where the instance is used, not here.
    val setProtectionEnabledBuilder = SetProtectionEnabledUseCaseDefinition
    // The root scope qualifier ties the instance to the lifetime of the whole Koin application
    // rather than to any Android scope. Closing an activity or fragment scope does not release it.
    // Every block in this function uses the same qualifier, so all sixty use cases share that
    // lifetime.
    val setProtectionEnabledQualifier = ScopeRegistry.rootScopeQualifier
    // The kind is only recorded on the definition. Caching comes from the factory class chosen a
    // few lines below. Changing one without the other gives a definition that reports one lifetime
    // and behaves with another, so the two must change together.
    val setProtectionEnabledKind = Kind.Singleton
    // An empty secondary type list means the instance can be found only by its exact class. A
    // lookup by an interface or supertype it implements finds no definition, and Koin reports a
    // missing definition at that call. A use case can be reached through an abstraction only if
    // that type is added to this list.
    val setProtectionEnabledList = emptyList<KClass<*>>()
    // The arguments are, in order: scope qualifier, primary type, qualifier, definition, kind,
    // secondary types. The null third argument makes this an unnamed definition. A lookup that
    // passes a named qualifier does not match it, and neither does a second definition that
    // differs only by name.
    val setProtectionEnabledDefinition =
            BeanDefinition(setProtectionEnabledQualifier, SetProtectionEnabledUseCase::class, null, setProtectionEnabledBuilder, setProtectionEnabledKind, setProtectionEnabledList)
    // SingleInstanceFactory keeps the first instance it builds and returns that same object to
    // every later lookup. If the builder throws, nothing is cached and the next lookup runs the
    // builder again. When the Koin application is closed, the factory drops its instance, and a
    // new application builds a fresh one.
    val setProtectionEnabledFactory = SingleInstanceFactory(setProtectionEnabledDefinition)
    // This indexes the factory under a key made from the primary type, the null qualifier and the
    // root scope qualifier. That key decides what a lookup finds. If a block's builder is changed
    // to a new use case but the class in BeanDefinition is left alone, the new builder lands under
    // the old key.
    module.indexPrimaryType(setProtectionEnabledFactory)
    // Every block reads the same module flag, so either all sixty definitions become eager or none
    // do. The definitions themselves carry no created-at-start setting, so this flag is the only
    // switch. When it is false, the default, each instance is built on its first lookup.
    if (module._createdAtStart) {
      // This only records the factory in the module's eager set. Koin builds those instances after
      // the modules are loaded. The set ignores repeated entries, so recording the same factory
      // twice creates it once.
      module.prepareForCreationAtStart(setProtectionEnabledFactory)
    }
    module to setProtectionEnabledFactory
    // This is the read side of the flag written through the block above. The two are separate
    // keys. A test module replaces one without touching the other, but it has to declare the same
    // class, with no qualifier and in the root scope, for its key to match. Overriding must also
    // be allowed for the replacement to take effect.
    val isProtectionEnabledBuilder = IsProtectionEnabledUseCaseDefinition
    val isProtectionEnabledQualifier = ScopeRegistry.rootScopeQualifier
    val isProtectionEnabledKind = Kind.Singleton
    val isProtectionEnabledList = emptyList<KClass<*>>()
    val isProtectionEnabledDefinition =
            BeanDefinition(isProtectionEnabledQualifier, IsProtectionEnabledUseCase::class, null, isProtectionEnabledBuilder, isProtectionEnabledKind, isProtectionEnabledList)
    // Each definition gets its own factory object. If two classes shared one factory, they would
    // share one cached instance and one builder, and a lookup for either would return whatever the
    // builder produced first.
    val isProtectionEnabledFactory = SingleInstanceFactory(isProtectionEnabledDefinition)
    module.indexPrimaryType(isProtectionEnabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isProtectionEnabledFactory)
    }
    module to isProtectionEnabledFactory
    // Block order has no meaning for resolution. Instances are built on lookup, or after every
    // module is loaded when the module is eager, so a use case may depend on one registered
    // further down or in another module.
    val addUserNotificationsToStoreBuilder = AddUserNotificationsToStoreUseCaseDefinition
    val addUserNotificationsToStoreQualifier = ScopeRegistry.rootScopeQualifier
    val addUserNotificationsToStoreKind = Kind.Singleton
    val addUserNotificationsToStoreList = emptyList<KClass<*>>()
    val addUserNotificationsToStoreDefinition =
            BeanDefinition(addUserNotificationsToStoreQualifier, AddUserNotificationsToStoreUseCase::class, null, addUserNotificationsToStoreBuilder, addUserNotificationsToStoreKind, addUserNotificationsToStoreList)
    val addUserNotificationsToStoreFactory = SingleInstanceFactory(addUserNotificationsToStoreDefinition)
    module.indexPrimaryType(addUserNotificationsToStoreFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addUserNotificationsToStoreFactory)
    }
    module to addUserNotificationsToStoreFactory
    val getUserNotificationsBuilder = GetUserNotificationsUseCaseDefinition
    val getUserNotificationsQualifier = ScopeRegistry.rootScopeQualifier
    val getUserNotificationsKind = Kind.Singleton
    val getUserNotificationsList = emptyList<KClass<*>>()
    val getUserNotificationsDefinition =
            BeanDefinition(getUserNotificationsQualifier, GetUserNotificationsUseCase::class, null, getUserNotificationsBuilder, getUserNotificationsKind, getUserNotificationsList)
    val getUserNotificationsFactory = SingleInstanceFactory(getUserNotificationsDefinition)
    module.indexPrimaryType(getUserNotificationsFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getUserNotificationsFactory)
    }
    module to getUserNotificationsFactory
    val removeUserNotificationsByTypeBuilder = RemoveUserNotificationsByTypeUseCaseDefinition
    val removeUserNotificationsByTypeQualifier = ScopeRegistry.rootScopeQualifier
    val removeUserNotificationsByTypeKind = Kind.Singleton
    val removeUserNotificationsByTypeList = emptyList<KClass<*>>()
    // The primary type here is RemoveUserNotificationsByTypeUseCase and the next block's is
    // RemoveUserNotificationUseCase. The names differ by a few letters. A copy that leaves the
    // wrong class in BeanDefinition moves one builder under the other's key.
    val removeUserNotificationsByTypeDefinition =
            BeanDefinition(removeUserNotificationsByTypeQualifier, RemoveUserNotificationsByTypeUseCase::class, null, removeUserNotificationsByTypeBuilder, removeUserNotificationsByTypeKind, removeUserNotificationsByTypeList)
    val removeUserNotificationsByTypeFactory = SingleInstanceFactory(removeUserNotificationsByTypeDefinition)
    module.indexPrimaryType(removeUserNotificationsByTypeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeUserNotificationsByTypeFactory)
    }
    module to removeUserNotificationsByTypeFactory
    val removeUserNotificationBuilder = RemoveUserNotificationUseCaseDefinition
    val removeUserNotificationQualifier = ScopeRegistry.rootScopeQualifier
    val removeUserNotificationKind = Kind.Singleton
    val removeUserNotificationList = emptyList<KClass<*>>()
    val removeUserNotificationDefinition =
            BeanDefinition(removeUserNotificationQualifier, RemoveUserNotificationUseCase::class, null, removeUserNotificationBuilder, removeUserNotificationKind, removeUserNotificationList)
    val removeUserNotificationFactory = SingleInstanceFactory(removeUserNotificationDefinition)
    module.indexPrimaryType(removeUserNotificationFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeUserNotificationFactory)
    }
    module to removeUserNotificationFactory
    // The application blocks come in add/remove pairs, one pair for the non-blocked list and one
    // for the blocked list, and a disabled pair sits further down. Each member is its own
    // singleton keyed by its own class. None of them can be reached through a shared interface,
    // because every secondary type list here is empty.
    val getUserApplicationsBuilder = GetUserApplicationsUseCaseDefinition
    val getUserApplicationsQualifier = ScopeRegistry.rootScopeQualifier
    val getUserApplicationsKind = Kind.Singleton
    val getUserApplicationsList = emptyList<KClass<*>>()
    val getUserApplicationsDefinition =
            BeanDefinition(getUserApplicationsQualifier, GetUserApplicationsUseCase::class, null, getUserApplicationsBuilder, getUserApplicationsKind, getUserApplicationsList)
    val getUserApplicationsFactory = SingleInstanceFactory(getUserApplicationsDefinition)
    module.indexPrimaryType(getUserApplicationsFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getUserApplicationsFactory)
    }
    module to getUserApplicationsFactory
    val addUserApplicationToNonBlockedBuilder = AddUserApplicationToNonBlockedUseCaseDefinition
    val addUserApplicationToNonBlockedQualifier = ScopeRegistry.rootScopeQualifier
    val addUserApplicationToNonBlockedKind = Kind.Singleton
    val addUserApplicationToNonBlockedList = emptyList<KClass<*>>()
    val addUserApplicationToNonBlockedDefinition =
            BeanDefinition(addUserApplicationToNonBlockedQualifier, AddUserApplicationToNonBlockedUseCase::class, null, addUserApplicationToNonBlockedBuilder, addUserApplicationToNonBlockedKind, addUserApplicationToNonBlockedList)
    val addUserApplicationToNonBlockedFactory = SingleInstanceFactory(addUserApplicationToNonBlockedDefinition)
    module.indexPrimaryType(addUserApplicationToNonBlockedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addUserApplicationToNonBlockedFactory)
    }
    module to addUserApplicationToNonBlockedFactory
    val removeUserApplicationFromNonBlockedBuilder = RemoveUserApplicationFromNonBlockedUseCaseDefinition
    val removeUserApplicationFromNonBlockedQualifier = ScopeRegistry.rootScopeQualifier
    val removeUserApplicationFromNonBlockedKind = Kind.Singleton
    val removeUserApplicationFromNonBlockedList = emptyList<KClass<*>>()
    val removeUserApplicationFromNonBlockedDefinition =
            BeanDefinition(removeUserApplicationFromNonBlockedQualifier, RemoveUserApplicationFromNonBlockedUseCase::class, null, removeUserApplicationFromNonBlockedBuilder, removeUserApplicationFromNonBlockedKind, removeUserApplicationFromNonBlockedList)
    val removeUserApplicationFromNonBlockedFactory = SingleInstanceFactory(removeUserApplicationFromNonBlockedDefinition)
    module.indexPrimaryType(removeUserApplicationFromNonBlockedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeUserApplicationFromNonBlockedFactory)
    }
    module to removeUserApplicationFromNonBlockedFactory
    val addUserApplicationToBlockedBuilder = AddUserApplicationToBlockedUseCaseDefinition
    val addUserApplicationToBlockedQualifier = ScopeRegistry.rootScopeQualifier
    val addUserApplicationToBlockedKind = Kind.Singleton
    val addUserApplicationToBlockedList = emptyList<KClass<*>>()
    val addUserApplicationToBlockedDefinition =
            BeanDefinition(addUserApplicationToBlockedQualifier, AddUserApplicationToBlockedUseCase::class, null, addUserApplicationToBlockedBuilder, addUserApplicationToBlockedKind, addUserApplicationToBlockedList)
    val addUserApplicationToBlockedFactory = SingleInstanceFactory(addUserApplicationToBlockedDefinition)
    module.indexPrimaryType(addUserApplicationToBlockedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addUserApplicationToBlockedFactory)
    }
    module to addUserApplicationToBlockedFactory
    val removeUserApplicationFromBlockedBuilder = RemoveUserApplicationFromBlockedUseCaseDefinition
    val removeUserApplicationFromBlockedQualifier = ScopeRegistry.rootScopeQualifier
    val removeUserApplicationFromBlockedKind = Kind.Singleton
    val removeUserApplicationFromBlockedList = emptyList<KClass<*>>()
    val removeUserApplicationFromBlockedDefinition =
            BeanDefinition(removeUserApplicationFromBlockedQualifier, RemoveUserApplicationFromBlockedUseCase::class, null, removeUserApplicationFromBlockedBuilder, removeUserApplicationFromBlockedKind, removeUserApplicationFromBlockedList)
    val removeUserApplicationFromBlockedFactory = SingleInstanceFactory(removeUserApplicationFromBlockedDefinition)
    module.indexPrimaryType(removeUserApplicationFromBlockedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeUserApplicationFromBlockedFactory)
    }
    module to removeUserApplicationFromBlockedFactory
    val isNotificationCanBeBlockedBuilder = IsNotificationCanBeBlockedUseCaseDefinition
    val isNotificationCanBeBlockedQualifier = ScopeRegistry.rootScopeQualifier
    val isNotificationCanBeBlockedKind = Kind.Singleton
    val isNotificationCanBeBlockedList = emptyList<KClass<*>>()
    val isNotificationCanBeBlockedDefinition =
            BeanDefinition(isNotificationCanBeBlockedQualifier, IsNotificationCanBeBlockedUseCase::class, null, isNotificationCanBeBlockedBuilder, isNotificationCanBeBlockedKind, isNotificationCanBeBlockedList)
    val isNotificationCanBeBlockedFactory = SingleInstanceFactory(isNotificationCanBeBlockedDefinition)
    module.indexPrimaryType(isNotificationCanBeBlockedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isNotificationCanBeBlockedFactory)
    }
    module to isNotificationCanBeBlockedFactory
    val cleanupOldestUserNotificationsBuilder = CleanupOldestUserNotificationsUseCaseDefinition
    val cleanupOldestUserNotificationsQualifier = ScopeRegistry.rootScopeQualifier
    val cleanupOldestUserNotificationsKind = Kind.Singleton
    val cleanupOldestUserNotificationsList = emptyList<KClass<*>>()
    val cleanupOldestUserNotificationsDefinition =
            BeanDefinition(cleanupOldestUserNotificationsQualifier, CleanupOldestUserNotificationsUseCase::class, null, cleanupOldestUserNotificationsBuilder, cleanupOldestUserNotificationsKind, cleanupOldestUserNotificationsList)
    val cleanupOldestUserNotificationsFactory = SingleInstanceFactory(cleanupOldestUserNotificationsDefinition)
    module.indexPrimaryType(cleanupOldestUserNotificationsFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(cleanupOldestUserNotificationsFactory)
    }
    module to cleanupOldestUserNotificationsFactory
    // Like every setter and getter pair in this function, these are two independent cached
    // instances. Registration gives neither a reference to the other, and any link between them
    // comes only from what their builders resolve.
    val setAutoStartEnabledBuilder = SetAutoStartEnabledUseCaseDefinition
    val setAutoStartEnabledQualifier = ScopeRegistry.rootScopeQualifier
    val setAutoStartEnabledKind = Kind.Singleton
    val setAutoStartEnabledList = emptyList<KClass<*>>()
    val setAutoStartEnabledDefinition =
            BeanDefinition(setAutoStartEnabledQualifier, SetAutoStartEnabledUseCase::class, null, setAutoStartEnabledBuilder, setAutoStartEnabledKind, setAutoStartEnabledList)
    val setAutoStartEnabledFactory = SingleInstanceFactory(setAutoStartEnabledDefinition)
    module.indexPrimaryType(setAutoStartEnabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setAutoStartEnabledFactory)
    }
    module to setAutoStartEnabledFactory
    val isAutoStartEnabledBuilder = IsAutoStartEnabledUseCaseDefinition
    val isAutoStartEnabledQualifier = ScopeRegistry.rootScopeQualifier
    val isAutoStartEnabledKind = Kind.Singleton
    val isAutoStartEnabledList = emptyList<KClass<*>>()
    val isAutoStartEnabledDefinition =
            BeanDefinition(isAutoStartEnabledQualifier, IsAutoStartEnabledUseCase::class, null, isAutoStartEnabledBuilder, isAutoStartEnabledKind, isAutoStartEnabledList)
    val isAutoStartEnabledFactory = SingleInstanceFactory(isAutoStartEnabledDefinition)
    module.indexPrimaryType(isAutoStartEnabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isAutoStartEnabledFactory)
    }
    module to isAutoStartEnabledFactory
    // Only the spelling of the class in BeanDefinition decides the lookup key. A lookup must use
    // RemovePendingIntentToCacheUseCase exactly as declared, even though it sits beside an add and
    // a get use case with different wording.
    val addPendingIntentToCacheBuilder = AddPendingIntentToCacheUseCaseDefinition
    val addPendingIntentToCacheQualifier = ScopeRegistry.rootScopeQualifier
    val addPendingIntentToCacheKind = Kind.Singleton
    val addPendingIntentToCacheList = emptyList<KClass<*>>()
    val addPendingIntentToCacheDefinition =
            BeanDefinition(addPendingIntentToCacheQualifier, AddPendingIntentToCacheUseCase::class, null, addPendingIntentToCacheBuilder, addPendingIntentToCacheKind, addPendingIntentToCacheList)
    val addPendingIntentToCacheFactory = SingleInstanceFactory(addPendingIntentToCacheDefinition)
    module.indexPrimaryType(addPendingIntentToCacheFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addPendingIntentToCacheFactory)
    }
    module to addPendingIntentToCacheFactory
    val removePendingIntentToCacheBuilder = RemovePendingIntentToCacheUseCaseDefinition
    val removePendingIntentToCacheQualifier = ScopeRegistry.rootScopeQualifier
    val removePendingIntentToCacheKind = Kind.Singleton
    val removePendingIntentToCacheList = emptyList<KClass<*>>()
    val removePendingIntentToCacheDefinition =
            BeanDefinition(removePendingIntentToCacheQualifier, RemovePendingIntentToCacheUseCase::class, null, removePendingIntentToCacheBuilder, removePendingIntentToCacheKind, removePendingIntentToCacheList)
    val removePendingIntentToCacheFactory = SingleInstanceFactory(removePendingIntentToCacheDefinition)
    module.indexPrimaryType(removePendingIntentToCacheFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removePendingIntentToCacheFactory)
    }
    module to removePendingIntentToCacheFactory
    val getPendingIntentBuilder = GetPendingIntentUseCaseDefinition
    val getPendingIntentQualifier = ScopeRegistry.rootScopeQualifier
    val getPendingIntentKind = Kind.Singleton
    val getPendingIntentList = emptyList<KClass<*>>()
    val getPendingIntentDefinition =
            BeanDefinition(getPendingIntentQualifier, GetPendingIntentUseCase::class, null, getPendingIntentBuilder, getPendingIntentKind, getPendingIntentList)
    val getPendingIntentFactory = SingleInstanceFactory(getPendingIntentDefinition)
    module.indexPrimaryType(getPendingIntentFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getPendingIntentFactory)
    }
    module to getPendingIntentFactory
    val setHistoryStoragePeriodBuilder = SetHistoryStoragePeriodUseCaseDefinition
    val setHistoryStoragePeriodQualifier = ScopeRegistry.rootScopeQualifier
    val setHistoryStoragePeriodKind = Kind.Singleton
    val setHistoryStoragePeriodList = emptyList<KClass<*>>()
    val setHistoryStoragePeriodDefinition =
            BeanDefinition(setHistoryStoragePeriodQualifier, SetHistoryStoragePeriodUseCase::class, null, setHistoryStoragePeriodBuilder, setHistoryStoragePeriodKind, setHistoryStoragePeriodList)
    val setHistoryStoragePeriodFactory = SingleInstanceFactory(setHistoryStoragePeriodDefinition)
    module.indexPrimaryType(setHistoryStoragePeriodFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setHistoryStoragePeriodFactory)
    }
    module to setHistoryStoragePeriodFactory
    val getHistoryStoragePeriodBuilder = GetHistoryStoragePeriodUseCaseDefinition
    val getHistoryStoragePeriodQualifier = ScopeRegistry.rootScopeQualifier
    val getHistoryStoragePeriodKind = Kind.Singleton
    val getHistoryStoragePeriodList = emptyList<KClass<*>>()
    val getHistoryStoragePeriodDefinition =
            BeanDefinition(getHistoryStoragePeriodQualifier, GetHistoryStoragePeriodUseCase::class, null, getHistoryStoragePeriodBuilder, getHistoryStoragePeriodKind, getHistoryStoragePeriodList)
    val getHistoryStoragePeriodFactory = SingleInstanceFactory(getHistoryStoragePeriodDefinition)
    module.indexPrimaryType(getHistoryStoragePeriodFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getHistoryStoragePeriodFactory)
    }
    module to getHistoryStoragePeriodFactory
    val addApplicationToDisabledBuilder = AddApplicationToDisabledUseCaseDefinition
    val addApplicationToDisabledQualifier = ScopeRegistry.rootScopeQualifier
    val addApplicationToDisabledKind = Kind.Singleton
    val addApplicationToDisabledList = emptyList<KClass<*>>()
    val addApplicationToDisabledDefinition =
            BeanDefinition(addApplicationToDisabledQualifier, AddApplicationToDisabledUseCase::class, null, addApplicationToDisabledBuilder, addApplicationToDisabledKind, addApplicationToDisabledList)
    val addApplicationToDisabledFactory = SingleInstanceFactory(addApplicationToDisabledDefinition)
    module.indexPrimaryType(addApplicationToDisabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addApplicationToDisabledFactory)
    }
    module to addApplicationToDisabledFactory
    val removeApplicationFromDisabledBuilder = RemoveApplicationFromDisabledUseCaseDefinition
    val removeApplicationFromDisabledQualifier = ScopeRegistry.rootScopeQualifier
    val removeApplicationFromDisabledKind = Kind.Singleton
    val removeApplicationFromDisabledList = emptyList<KClass<*>>()
    val removeApplicationFromDisabledDefinition =
            BeanDefinition(removeApplicationFromDisabledQualifier, RemoveApplicationFromDisabledUseCase::class, null, removeApplicationFromDisabledBuilder, removeApplicationFromDisabledKind, removeApplicationFromDisabledList)
    val removeApplicationFromDisabledFactory = SingleInstanceFactory(removeApplicationFromDisabledDefinition)
    module.indexPrimaryType(removeApplicationFromDisabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeApplicationFromDisabledFactory)
    }
    module to removeApplicationFromDisabledFactory
    // The snooze blocks register six separate singletons. The shown code does not group them
    // behind a common type, and no block lists a secondary type, so each must be resolved by its
    // own class.
    val addSnoozeNotificationToCacheBuilder = AddSnoozeNotificationToCacheUseCaseDefinition
    val addSnoozeNotificationToCacheQualifier = ScopeRegistry.rootScopeQualifier
    val addSnoozeNotificationToCacheKind = Kind.Singleton
    val addSnoozeNotificationToCacheList = emptyList<KClass<*>>()
    val addSnoozeNotificationToCacheDefinition =
            BeanDefinition(addSnoozeNotificationToCacheQualifier, AddSnoozeNotificationToCacheUseCase::class, null, addSnoozeNotificationToCacheBuilder, addSnoozeNotificationToCacheKind, addSnoozeNotificationToCacheList)
    val addSnoozeNotificationToCacheFactory = SingleInstanceFactory(addSnoozeNotificationToCacheDefinition)
    module.indexPrimaryType(addSnoozeNotificationToCacheFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addSnoozeNotificationToCacheFactory)
    }
    module to addSnoozeNotificationToCacheFactory
    val removeSnoozeNotificationFromCacheBuilder = RemoveSnoozeNotificationFromCacheUseCaseDefinition
    val removeSnoozeNotificationFromCacheQualifier = ScopeRegistry.rootScopeQualifier
    val removeSnoozeNotificationFromCacheKind = Kind.Singleton
    val removeSnoozeNotificationFromCacheList = emptyList<KClass<*>>()
    val removeSnoozeNotificationFromCacheDefinition =
            BeanDefinition(removeSnoozeNotificationFromCacheQualifier, RemoveSnoozeNotificationFromCacheUseCase::class, null, removeSnoozeNotificationFromCacheBuilder, removeSnoozeNotificationFromCacheKind, removeSnoozeNotificationFromCacheList)
    val removeSnoozeNotificationFromCacheFactory = SingleInstanceFactory(removeSnoozeNotificationFromCacheDefinition)
    module.indexPrimaryType(removeSnoozeNotificationFromCacheFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeSnoozeNotificationFromCacheFactory)
    }
    module to removeSnoozeNotificationFromCacheFactory
    val getSnoozeNotificationsBuilder = GetSnoozeNotificationsUseCaseDefinition
    val getSnoozeNotificationsQualifier = ScopeRegistry.rootScopeQualifier
    val getSnoozeNotificationsKind = Kind.Singleton
    val getSnoozeNotificationsList = emptyList<KClass<*>>()
    val getSnoozeNotificationsDefinition =
            BeanDefinition(getSnoozeNotificationsQualifier, GetSnoozeNotificationsUseCase::class, null, getSnoozeNotificationsBuilder, getSnoozeNotificationsKind, getSnoozeNotificationsList)
    val getSnoozeNotificationsFactory = SingleInstanceFactory(getSnoozeNotificationsDefinition)
    module.indexPrimaryType(getSnoozeNotificationsFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getSnoozeNotificationsFactory)
    }
    module to getSnoozeNotificationsFactory
    val shouldBeSnoozedNotificationBuilder = ShouldBeSnoozedNotificationUseCaseDefinition
    val shouldBeSnoozedNotificationQualifier = ScopeRegistry.rootScopeQualifier
    val shouldBeSnoozedNotificationKind = Kind.Singleton
    val shouldBeSnoozedNotificationList = emptyList<KClass<*>>()
    val shouldBeSnoozedNotificationDefinition =
            BeanDefinition(shouldBeSnoozedNotificationQualifier, ShouldBeSnoozedNotificationUseCase::class, null, shouldBeSnoozedNotificationBuilder, shouldBeSnoozedNotificationKind, shouldBeSnoozedNotificationList)
    val shouldBeSnoozedNotificationFactory = SingleInstanceFactory(shouldBeSnoozedNotificationDefinition)
    module.indexPrimaryType(shouldBeSnoozedNotificationFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(shouldBeSnoozedNotificationFactory)
    }
    module to shouldBeSnoozedNotificationFactory
    val addSnoozeNotificationToHideBuilder = AddSnoozeNotificationToHideUseCaseDefinition
    val addSnoozeNotificationToHideQualifier = ScopeRegistry.rootScopeQualifier
    val addSnoozeNotificationToHideKind = Kind.Singleton
    val addSnoozeNotificationToHideList = emptyList<KClass<*>>()
    val addSnoozeNotificationToHideDefinition =
            BeanDefinition(addSnoozeNotificationToHideQualifier, AddSnoozeNotificationToHideUseCase::class, null, addSnoozeNotificationToHideBuilder, addSnoozeNotificationToHideKind, addSnoozeNotificationToHideList)
    val addSnoozeNotificationToHideFactory = SingleInstanceFactory(addSnoozeNotificationToHideDefinition)
    module.indexPrimaryType(addSnoozeNotificationToHideFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(addSnoozeNotificationToHideFactory)
    }
    module to addSnoozeNotificationToHideFactory
    val removeSnoozeNotificationFromHideBuilder = RemoveSnoozeNotificationFromHideUseCaseDefinition
    val removeSnoozeNotificationFromHideQualifier = ScopeRegistry.rootScopeQualifier
    val removeSnoozeNotificationFromHideKind = Kind.Singleton
    val removeSnoozeNotificationFromHideList = emptyList<KClass<*>>()
    val removeSnoozeNotificationFromHideDefinition =
            BeanDefinition(removeSnoozeNotificationFromHideQualifier, RemoveSnoozeNotificationFromHideUseCase::class, null, removeSnoozeNotificationFromHideBuilder, removeSnoozeNotificationFromHideKind, removeSnoozeNotificationFromHideList)
    val removeSnoozeNotificationFromHideFactory = SingleInstanceFactory(removeSnoozeNotificationFromHideDefinition)
    module.indexPrimaryType(removeSnoozeNotificationFromHideFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(removeSnoozeNotificationFromHideFactory)
    }
    module to removeSnoozeNotificationFromHideFactory
    val getBlockedUserNotificationsCountBuilder = GetBlockedUserNotificationsCountUseCaseDefinition
    val getBlockedUserNotificationsCountQualifier = ScopeRegistry.rootScopeQualifier
    val getBlockedUserNotificationsCountKind = Kind.Singleton
    val getBlockedUserNotificationsCountList = emptyList<KClass<*>>()
    val getBlockedUserNotificationsCountDefinition =
            BeanDefinition(getBlockedUserNotificationsCountQualifier, GetBlockedUserNotificationsCountUseCase::class, null, getBlockedUserNotificationsCountBuilder, getBlockedUserNotificationsCountKind, getBlockedUserNotificationsCountList)
    val getBlockedUserNotificationsCountFactory = SingleInstanceFactory(getBlockedUserNotificationsCountDefinition)
    module.indexPrimaryType(getBlockedUserNotificationsCountFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getBlockedUserNotificationsCountFactory)
    }
    module to getBlockedUserNotificationsCountFactory
    val setBlockedUserNotificationsCountBuilder = SetBlockedUserNotificationsCountUseCaseDefinition
    val setBlockedUserNotificationsCountQualifier = ScopeRegistry.rootScopeQualifier
    val setBlockedUserNotificationsCountKind = Kind.Singleton
    val setBlockedUserNotificationsCountList = emptyList<KClass<*>>()
    val setBlockedUserNotificationsCountDefinition =
            BeanDefinition(setBlockedUserNotificationsCountQualifier, SetBlockedUserNotificationsCountUseCase::class, null, setBlockedUserNotificationsCountBuilder, setBlockedUserNotificationsCountKind, setBlockedUserNotificationsCountList)
    val setBlockedUserNotificationsCountFactory = SingleInstanceFactory(setBlockedUserNotificationsCountDefinition)
    module.indexPrimaryType(setBlockedUserNotificationsCountFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setBlockedUserNotificationsCountFactory)
    }
    module to setBlockedUserNotificationsCountFactory
    // As a root-scope singleton, this instance outlives every screen that calls it. The same
    // object serves all callers until the Koin application is closed.
    val clearAppDataBuilder = ClearAppDataUseCaseDefinition
    val clearAppDataQualifier = ScopeRegistry.rootScopeQualifier
    val clearAppDataKind = Kind.Singleton
    val clearAppDataList = emptyList<KClass<*>>()
    val clearAppDataDefinition =
            BeanDefinition(clearAppDataQualifier, ClearAppDataUseCase::class, null, clearAppDataBuilder, clearAppDataKind, clearAppDataList)
    val clearAppDataFactory = SingleInstanceFactory(clearAppDataDefinition)
    module.indexPrimaryType(clearAppDataFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(clearAppDataFactory)
    }
    module to clearAppDataFactory
    val setNotificationModeTypeBuilder = SetNotificationModeTypeUseCaseDefinition
    val setNotificationModeTypeQualifier = ScopeRegistry.rootScopeQualifier
    val setNotificationModeTypeKind = Kind.Singleton
    val setNotificationModeTypeList = emptyList<KClass<*>>()
    val setNotificationModeTypeDefinition =
            BeanDefinition(setNotificationModeTypeQualifier, SetNotificationModeTypeUseCase::class, null, setNotificationModeTypeBuilder, setNotificationModeTypeKind, setNotificationModeTypeList)
    val setNotificationModeTypeFactory = SingleInstanceFactory(setNotificationModeTypeDefinition)
    module.indexPrimaryType(setNotificationModeTypeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setNotificationModeTypeFactory)
    }
    module to setNotificationModeTypeFactory
    val getNotificationModeTypeBuilder = GetNotificationModeTypeUseCaseDefinition
    val getNotificationModeTypeQualifier = ScopeRegistry.rootScopeQualifier
    val getNotificationModeTypeKind = Kind.Singleton
    val getNotificationModeTypeList = emptyList<KClass<*>>()
    val getNotificationModeTypeDefinition =
            BeanDefinition(getNotificationModeTypeQualifier, GetNotificationModeTypeUseCase::class, null, getNotificationModeTypeBuilder, getNotificationModeTypeKind, getNotificationModeTypeList)
    val getNotificationModeTypeFactory = SingleInstanceFactory(getNotificationModeTypeDefinition)
    module.indexPrimaryType(getNotificationModeTypeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getNotificationModeTypeFactory)
    }
    module to getNotificationModeTypeFactory
    val setUseModeTypeBuilder = SetUseModeTypeUseCaseDefinition
    val setUseModeTypeQualifier = ScopeRegistry.rootScopeQualifier
    val setUseModeTypeKind = Kind.Singleton
    val setUseModeTypeList = emptyList<KClass<*>>()
    val setUseModeTypeDefinition =
            BeanDefinition(setUseModeTypeQualifier, SetUseModeTypeUseCase::class, null, setUseModeTypeBuilder, setUseModeTypeKind, setUseModeTypeList)
    val setUseModeTypeFactory = SingleInstanceFactory(setUseModeTypeDefinition)
    module.indexPrimaryType(setUseModeTypeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setUseModeTypeFactory)
    }
    module to setUseModeTypeFactory
    val getUseModeTypeBuilder = GetUseModeTypeUseCaseDefinition
    val getUseModeTypeQualifier = ScopeRegistry.rootScopeQualifier
    val getUseModeTypeKind = Kind.Singleton
    val getUseModeTypeList = emptyList<KClass<*>>()
    val getUseModeTypeDefinition =
            BeanDefinition(getUseModeTypeQualifier, GetUseModeTypeUseCase::class, null, getUseModeTypeBuilder, getUseModeTypeKind, getUseModeTypeList)
    val getUseModeTypeFactory = SingleInstanceFactory(getUseModeTypeDefinition)
    module.indexPrimaryType(getUseModeTypeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getUseModeTypeFactory)
    }
    module to getUseModeTypeFactory
    val setDemoModeExpiredInBuilder = SetDemoModeExpiredInUseCaseDefinition
    val setDemoModeExpiredInQualifier = ScopeRegistry.rootScopeQualifier
    val setDemoModeExpiredInKind = Kind.Singleton
    val setDemoModeExpiredInList = emptyList<KClass<*>>()
    val setDemoModeExpiredInDefinition =
            BeanDefinition(setDemoModeExpiredInQualifier, SetDemoModeExpiredInUseCase::class, null, setDemoModeExpiredInBuilder, setDemoModeExpiredInKind, setDemoModeExpiredInList)
    val setDemoModeExpiredInFactory = SingleInstanceFactory(setDemoModeExpiredInDefinition)
    module.indexPrimaryType(setDemoModeExpiredInFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setDemoModeExpiredInFactory)
    }
    module to setDemoModeExpiredInFactory
    val isDemoModeExpiredBuilder = IsDemoModeExpiredUseCaseDefinition
    val isDemoModeExpiredQualifier = ScopeRegistry.rootScopeQualifier
    val isDemoModeExpiredKind = Kind.Singleton
    val isDemoModeExpiredList = emptyList<KClass<*>>()
    val isDemoModeExpiredDefinition =
            BeanDefinition(isDemoModeExpiredQualifier, IsDemoModeExpiredUseCase::class, null, isDemoModeExpiredBuilder, isDemoModeExpiredKind, isDemoModeExpiredList)
    val isDemoModeExpiredFactory = SingleInstanceFactory(isDemoModeExpiredDefinition)
    module.indexPrimaryType(isDemoModeExpiredFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isDemoModeExpiredFactory)
    }
    module to isDemoModeExpiredFactory
    // If the module is created at start, this builder runs during Koin startup together with the
    // rest of the eager set. A builder that throws then fails startup itself rather than the first
    // screen that asks for the use case. When the module is not eager, the same failure surfaces
    // at the first lookup instead and is retried on the next one.
    val expireDemoModeOrSubscriptionIfNeededBuilder = ExpireDemoModeOrSubscriptionIfNeededUseCaseDefinition
    val expireDemoModeOrSubscriptionIfNeededQualifier = ScopeRegistry.rootScopeQualifier
    val expireDemoModeOrSubscriptionIfNeededKind = Kind.Singleton
    val expireDemoModeOrSubscriptionIfNeededList = emptyList<KClass<*>>()
    val expireDemoModeOrSubscriptionIfNeededDefinition =
            BeanDefinition(expireDemoModeOrSubscriptionIfNeededQualifier, ExpireDemoModeOrSubscriptionIfNeededUseCase::class, null, expireDemoModeOrSubscriptionIfNeededBuilder, expireDemoModeOrSubscriptionIfNeededKind, expireDemoModeOrSubscriptionIfNeededList)
    val expireDemoModeOrSubscriptionIfNeededFactory = SingleInstanceFactory(expireDemoModeOrSubscriptionIfNeededDefinition)
    module.indexPrimaryType(expireDemoModeOrSubscriptionIfNeededFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(expireDemoModeOrSubscriptionIfNeededFactory)
    }
    module to expireDemoModeOrSubscriptionIfNeededFactory
    val setPrivacyAcceptedBuilder = SetPrivacyAcceptedUseCaseDefinition
    val setPrivacyAcceptedQualifier = ScopeRegistry.rootScopeQualifier
    val setPrivacyAcceptedKind = Kind.Singleton
    val setPrivacyAcceptedList = emptyList<KClass<*>>()
    val setPrivacyAcceptedDefinition =
            BeanDefinition(setPrivacyAcceptedQualifier, SetPrivacyAcceptedUseCase::class, null, setPrivacyAcceptedBuilder, setPrivacyAcceptedKind, setPrivacyAcceptedList)
    val setPrivacyAcceptedFactory = SingleInstanceFactory(setPrivacyAcceptedDefinition)
    module.indexPrimaryType(setPrivacyAcceptedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setPrivacyAcceptedFactory)
    }
    module to setPrivacyAcceptedFactory
    val isPrivacyAcceptedBuilder = IsPrivacyAcceptedUseCaseDefinition
    val isPrivacyAcceptedQualifier = ScopeRegistry.rootScopeQualifier
    val isPrivacyAcceptedKind = Kind.Singleton
    val isPrivacyAcceptedList = emptyList<KClass<*>>()
    val isPrivacyAcceptedDefinition =
            BeanDefinition(isPrivacyAcceptedQualifier, IsPrivacyAcceptedUseCase::class, null, isPrivacyAcceptedBuilder, isPrivacyAcceptedKind, isPrivacyAcceptedList)
    val isPrivacyAcceptedFactory = SingleInstanceFactory(isPrivacyAcceptedDefinition)
    module.indexPrimaryType(isPrivacyAcceptedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isPrivacyAcceptedFactory)
    }
    module to isPrivacyAcceptedFactory
    val setFirstTimeLaunchBuilder = SetFirstTimeLaunchUseCaseDefinition
    val setFirstTimeLaunchQualifier = ScopeRegistry.rootScopeQualifier
    val setFirstTimeLaunchKind = Kind.Singleton
    val setFirstTimeLaunchList = emptyList<KClass<*>>()
    val setFirstTimeLaunchDefinition =
            BeanDefinition(setFirstTimeLaunchQualifier, SetFirstTimeLaunchUseCase::class, null, setFirstTimeLaunchBuilder, setFirstTimeLaunchKind, setFirstTimeLaunchList)
    val setFirstTimeLaunchFactory = SingleInstanceFactory(setFirstTimeLaunchDefinition)
    module.indexPrimaryType(setFirstTimeLaunchFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setFirstTimeLaunchFactory)
    }
    module to setFirstTimeLaunchFactory
    val isFirstTimeLaunchBuilder = IsFirstTimeLaunchUseCaseDefinition
    val isFirstTimeLaunchQualifier = ScopeRegistry.rootScopeQualifier
    val isFirstTimeLaunchKind = Kind.Singleton
    val isFirstTimeLaunchList = emptyList<KClass<*>>()
    val isFirstTimeLaunchDefinition =
            BeanDefinition(isFirstTimeLaunchQualifier, IsFirstTimeLaunchUseCase::class, null, isFirstTimeLaunchBuilder, isFirstTimeLaunchKind, isFirstTimeLaunchList)
    val isFirstTimeLaunchFactory = SingleInstanceFactory(isFirstTimeLaunchDefinition)
    module.indexPrimaryType(isFirstTimeLaunchFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isFirstTimeLaunchFactory)
    }
    module to isFirstTimeLaunchFactory
    val setAppReviewedBuilder = SetAppReviewedUseCaseDefinition
    val setAppReviewedQualifier = ScopeRegistry.rootScopeQualifier
    val setAppReviewedKind = Kind.Singleton
    val setAppReviewedList = emptyList<KClass<*>>()
    val setAppReviewedDefinition =
            BeanDefinition(setAppReviewedQualifier, SetAppReviewedUseCase::class, null, setAppReviewedBuilder, setAppReviewedKind, setAppReviewedList)
    val setAppReviewedFactory = SingleInstanceFactory(setAppReviewedDefinition)
    module.indexPrimaryType(setAppReviewedFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setAppReviewedFactory)
    }
    module to setAppReviewedFactory
    val setAppReviewRequestEnabledBuilder = SetAppReviewRequestEnabledUseCaseDefinition
    val setAppReviewRequestEnabledQualifier = ScopeRegistry.rootScopeQualifier
    val setAppReviewRequestEnabledKind = Kind.Singleton
    val setAppReviewRequestEnabledList = emptyList<KClass<*>>()
    val setAppReviewRequestEnabledDefinition =
            BeanDefinition(setAppReviewRequestEnabledQualifier, SetAppReviewRequestEnabledUseCase::class, null, setAppReviewRequestEnabledBuilder, setAppReviewRequestEnabledKind, setAppReviewRequestEnabledList)
    val setAppReviewRequestEnabledFactory = SingleInstanceFactory(setAppReviewRequestEnabledDefinition)
    module.indexPrimaryType(setAppReviewRequestEnabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setAppReviewRequestEnabledFactory)
    }
    module to setAppReviewRequestEnabledFactory
    val canShowAppReviewBuilder = CanShowAppReviewUseCaseDefinition
    val canShowAppReviewQualifier = ScopeRegistry.rootScopeQualifier
    val canShowAppReviewKind = Kind.Singleton
    val canShowAppReviewList = emptyList<KClass<*>>()
    val canShowAppReviewDefinition =
            BeanDefinition(canShowAppReviewQualifier, CanShowAppReviewUseCase::class, null, canShowAppReviewBuilder, canShowAppReviewKind, canShowAppReviewList)
    val canShowAppReviewFactory = SingleInstanceFactory(canShowAppReviewDefinition)
    module.indexPrimaryType(canShowAppReviewFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(canShowAppReviewFactory)
    }
    module to canShowAppReviewFactory
    val setSubAppSentSuccessBuilder = SetSubAppSentSuccessUseCaseDefinition
    val setSubAppSentSuccessQualifier = ScopeRegistry.rootScopeQualifier
    val setSubAppSentSuccessKind = Kind.Singleton
    val setSubAppSentSuccessList = emptyList<KClass<*>>()
    val setSubAppSentSuccessDefinition =
            BeanDefinition(setSubAppSentSuccessQualifier, SetSubAppSentSuccessUseCase::class, null, setSubAppSentSuccessBuilder, setSubAppSentSuccessKind, setSubAppSentSuccessList)
    val setSubAppSentSuccessFactory = SingleInstanceFactory(setSubAppSentSuccessDefinition)
    module.indexPrimaryType(setSubAppSentSuccessFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setSubAppSentSuccessFactory)
    }
    module to setSubAppSentSuccessFactory
    val isSubAppSentSuccessBuilder = IsSubAppSentSuccessUseCaseDefinition
    val isSubAppSentSuccessQualifier = ScopeRegistry.rootScopeQualifier
    val isSubAppSentSuccessKind = Kind.Singleton
    val isSubAppSentSuccessList = emptyList<KClass<*>>()
    val isSubAppSentSuccessDefinition =
            BeanDefinition(isSubAppSentSuccessQualifier, IsSubAppSentSuccessUseCase::class, null, isSubAppSentSuccessBuilder, isSubAppSentSuccessKind, isSubAppSentSuccessList)
    val isSubAppSentSuccessFactory = SingleInstanceFactory(isSubAppSentSuccessDefinition)
    module.indexPrimaryType(isSubAppSentSuccessFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(isSubAppSentSuccessFactory)
    }
    module to isSubAppSentSuccessFactory
    val getWebSubscriptionEmailBuilder = GetWebSubscriptionEmailUseCaseDefinition
    val getWebSubscriptionEmailQualifier = ScopeRegistry.rootScopeQualifier
    val getWebSubscriptionEmailKind = Kind.Singleton
    val getWebSubscriptionEmailList = emptyList<KClass<*>>()
    val getWebSubscriptionEmailDefinition =
            BeanDefinition(getWebSubscriptionEmailQualifier, GetWebSubscriptionEmailUseCase::class, null, getWebSubscriptionEmailBuilder, getWebSubscriptionEmailKind, getWebSubscriptionEmailList)
    val getWebSubscriptionEmailFactory = SingleInstanceFactory(getWebSubscriptionEmailDefinition)
    module.indexPrimaryType(getWebSubscriptionEmailFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getWebSubscriptionEmailFactory)
    }
    module to getWebSubscriptionEmailFactory
    val setWebSubscriptionEmailBuilder = SetWebSubscriptionEmailUseCaseDefinition
    val setWebSubscriptionEmailQualifier = ScopeRegistry.rootScopeQualifier
    val setWebSubscriptionEmailKind = Kind.Singleton
    val setWebSubscriptionEmailList = emptyList<KClass<*>>()
    val setWebSubscriptionEmailDefinition =
            BeanDefinition(setWebSubscriptionEmailQualifier, SetWebSubscriptionEmailUseCase::class, null, setWebSubscriptionEmailBuilder, setWebSubscriptionEmailKind, setWebSubscriptionEmailList)
    val setWebSubscriptionEmailFactory = SingleInstanceFactory(setWebSubscriptionEmailDefinition)
    module.indexPrimaryType(setWebSubscriptionEmailFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setWebSubscriptionEmailFactory)
    }
    module to setWebSubscriptionEmailFactory
    // GetWebSubscriptionUseCase and GetCachedWebSubscriptionUseCase are distinct keys with
    // separate cached instances. Asking for one never yields the other, even if one class extends
    // the other, because neither lists a secondary type.
    val getWebSubscriptionBuilder = GetWebSubscriptionUseCaseDefinition
    val getWebSubscriptionQualifier = ScopeRegistry.rootScopeQualifier
    val getWebSubscriptionKind = Kind.Singleton
    val getWebSubscriptionList = emptyList<KClass<*>>()
    val getWebSubscriptionDefinition =
            BeanDefinition(getWebSubscriptionQualifier, GetWebSubscriptionUseCase::class, null, getWebSubscriptionBuilder, getWebSubscriptionKind, getWebSubscriptionList)
    val getWebSubscriptionFactory = SingleInstanceFactory(getWebSubscriptionDefinition)
    module.indexPrimaryType(getWebSubscriptionFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getWebSubscriptionFactory)
    }
    module to getWebSubscriptionFactory
    val getCachedWebSubscriptionBuilder = GetCachedWebSubscriptionUseCaseDefinition
    val getCachedWebSubscriptionQualifier = ScopeRegistry.rootScopeQualifier
    val getCachedWebSubscriptionKind = Kind.Singleton
    val getCachedWebSubscriptionList = emptyList<KClass<*>>()
    val getCachedWebSubscriptionDefinition =
            BeanDefinition(getCachedWebSubscriptionQualifier, GetCachedWebSubscriptionUseCase::class, null, getCachedWebSubscriptionBuilder, getCachedWebSubscriptionKind, getCachedWebSubscriptionList)
    val getCachedWebSubscriptionFactory = SingleInstanceFactory(getCachedWebSubscriptionDefinition)
    module.indexPrimaryType(getCachedWebSubscriptionFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getCachedWebSubscriptionFactory)
    }
    module to getCachedWebSubscriptionFactory
    val getEnvironmentBuilder = GetEnvironmentUseCaseDefinition
    val getEnvironmentQualifier = ScopeRegistry.rootScopeQualifier
    val getEnvironmentKind = Kind.Singleton
    val getEnvironmentList = emptyList<KClass<*>>()
    val getEnvironmentDefinition =
            BeanDefinition(getEnvironmentQualifier, GetEnvironmentUseCase::class, null, getEnvironmentBuilder, getEnvironmentKind, getEnvironmentList)
    val getEnvironmentFactory = SingleInstanceFactory(getEnvironmentDefinition)
    module.indexPrimaryType(getEnvironmentFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getEnvironmentFactory)
    }
    module to getEnvironmentFactory
    val setEnvironmentBuilder = SetEnvironmentUseCaseDefinition
    val setEnvironmentQualifier = ScopeRegistry.rootScopeQualifier
    val setEnvironmentKind = Kind.Singleton
    val setEnvironmentList = emptyList<KClass<*>>()
    val setEnvironmentDefinition =
            BeanDefinition(setEnvironmentQualifier, SetEnvironmentUseCase::class, null, setEnvironmentBuilder, setEnvironmentKind, setEnvironmentList)
    val setEnvironmentFactory = SingleInstanceFactory(setEnvironmentDefinition)
    module.indexPrimaryType(setEnvironmentFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setEnvironmentFactory)
    }
    module to setEnvironmentFactory
    // The getter and setter for the permission check amount are separate singletons, just like
    // every other pair here. A test that replaces only one of them leaves the real implementation
    // of the other in place.
    val getPostNotificationPermissionCheckAmountBuilder = GetPostNotificationPermissionCheckAmountUseCaseDefinition
    val getPostNotificationPermissionCheckAmountQualifier = ScopeRegistry.rootScopeQualifier
    val getPostNotificationPermissionCheckAmountKind = Kind.Singleton
    val getPostNotificationPermissionCheckAmountList = emptyList<KClass<*>>()
    val getPostNotificationPermissionCheckAmountDefinition =
            BeanDefinition(getPostNotificationPermissionCheckAmountQualifier, GetPostNotificationPermissionCheckAmountUseCase::class, null, getPostNotificationPermissionCheckAmountBuilder, getPostNotificationPermissionCheckAmountKind, getPostNotificationPermissionCheckAmountList)
    val getPostNotificationPermissionCheckAmountFactory = SingleInstanceFactory(getPostNotificationPermissionCheckAmountDefinition)
    module.indexPrimaryType(getPostNotificationPermissionCheckAmountFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getPostNotificationPermissionCheckAmountFactory)
    }
    module to getPostNotificationPermissionCheckAmountFactory
    val setPostNotificationPermissionCheckAmountBuilder = SetPostNotificationPermissionCheckAmountUseCaseDefinition
    val setPostNotificationPermissionCheckAmountQualifier = ScopeRegistry.rootScopeQualifier
    val setPostNotificationPermissionCheckAmountKind = Kind.Singleton
    val setPostNotificationPermissionCheckAmountList = emptyList<KClass<*>>()
    val setPostNotificationPermissionCheckAmountDefinition =
            BeanDefinition(setPostNotificationPermissionCheckAmountQualifier, SetPostNotificationPermissionCheckAmountUseCase::class, null, setPostNotificationPermissionCheckAmountBuilder, setPostNotificationPermissionCheckAmountKind, setPostNotificationPermissionCheckAmountList)
    val setPostNotificationPermissionCheckAmountFactory = SingleInstanceFactory(setPostNotificationPermissionCheckAmountDefinition)
    module.indexPrimaryType(setPostNotificationPermissionCheckAmountFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setPostNotificationPermissionCheckAmountFactory)
    }
    module to setPostNotificationPermissionCheckAmountFactory
    val areNotificationsEnabledBuilder = AreNotificationsEnabledUseCaseDefinition
    val areNotificationsEnabledQualifier = ScopeRegistry.rootScopeQualifier
    val areNotificationsEnabledKind = Kind.Singleton
    val areNotificationsEnabledList = emptyList<KClass<*>>()
    val areNotificationsEnabledDefinition =
            BeanDefinition(areNotificationsEnabledQualifier, AreNotificationsEnabledUseCase::class, null, areNotificationsEnabledBuilder, areNotificationsEnabledKind, areNotificationsEnabledList)
    val areNotificationsEnabledFactory = SingleInstanceFactory(areNotificationsEnabledDefinition)
    module.indexPrimaryType(areNotificationsEnabledFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(areNotificationsEnabledFactory)
    }
    module to areNotificationsEnabledFactory
    val getTrialInformationTimeBuilder = GetTrialInformationTimeUseCaseDefinition
    val getTrialInformationTimeQualifier = ScopeRegistry.rootScopeQualifier
    val getTrialInformationTimeKind = Kind.Singleton
    val getTrialInformationTimeList = emptyList<KClass<*>>()
    val getTrialInformationTimeDefinition =
            BeanDefinition(getTrialInformationTimeQualifier, GetTrialInformationTimeUseCase::class, null, getTrialInformationTimeBuilder, getTrialInformationTimeKind, getTrialInformationTimeList)
    val getTrialInformationTimeFactory = SingleInstanceFactory(getTrialInformationTimeDefinition)
    module.indexPrimaryType(getTrialInformationTimeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getTrialInformationTimeFactory)
    }
    module to getTrialInformationTimeFactory
    val setTrialInformationTimeBuilder = SetTrialInformationTimeUseCaseDefinition
    val setTrialInformationTimeQualifier = ScopeRegistry.rootScopeQualifier
    val setTrialInformationTimeKind = Kind.Singleton
    val setTrialInformationTimeList = emptyList<KClass<*>>()
    val setTrialInformationTimeDefinition =
            BeanDefinition(setTrialInformationTimeQualifier, SetTrialInformationTimeUseCase::class, null, setTrialInformationTimeBuilder, setTrialInformationTimeKind, setTrialInformationTimeList)
    val setTrialInformationTimeFactory = SingleInstanceFactory(setTrialInformationTimeDefinition)
    module.indexPrimaryType(setTrialInformationTimeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setTrialInformationTimeFactory)
    }
    module to setTrialInformationTimeFactory
    val getBlockAppsHintTimeBuilder = GetBlockAppsHintTimeUseCaseDefinition
    val getBlockAppsHintTimeQualifier = ScopeRegistry.rootScopeQualifier
    val getBlockAppsHintTimeKind = Kind.Singleton
    val getBlockAppsHintTimeList = emptyList<KClass<*>>()
    val getBlockAppsHintTimeDefinition =
            BeanDefinition(getBlockAppsHintTimeQualifier, GetBlockAppsHintTimeUseCase::class, null, getBlockAppsHintTimeBuilder, getBlockAppsHintTimeKind, getBlockAppsHintTimeList)
    val getBlockAppsHintTimeFactory = SingleInstanceFactory(getBlockAppsHintTimeDefinition)
    module.indexPrimaryType(getBlockAppsHintTimeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(getBlockAppsHintTimeFactory)
    }
    module to getBlockAppsHintTimeFactory
    // This is the last block. A new use case needs its own block with its class in both the
    // builder and the BeanDefinition. Every block also reads the module's created-at-start flag,
    // so a new definition is eager exactly when the rest are.
    val setBlockAppsHintTimeBuilder = SetBlockAppsHintTimeUseCaseDefinition
    val setBlockAppsHintTimeQualifier = ScopeRegistry.rootScopeQualifier
    val setBlockAppsHintTimeKind = Kind.Singleton
    val setBlockAppsHintTimeList = emptyList<KClass<*>>()
    val setBlockAppsHintTimeDefinition =
            BeanDefinition(setBlockAppsHintTimeQualifier, SetBlockAppsHintTimeUseCase::class, null, setBlockAppsHintTimeBuilder, setBlockAppsHintTimeKind, setBlockAppsHintTimeList)
    val setBlockAppsHintTimeFactory = SingleInstanceFactory(setBlockAppsHintTimeDefinition)
    module.indexPrimaryType(setBlockAppsHintTimeFactory)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(setBlockAppsHintTimeFactory)
    }
    module to setBlockAppsHintTimeFactory
  }
}
