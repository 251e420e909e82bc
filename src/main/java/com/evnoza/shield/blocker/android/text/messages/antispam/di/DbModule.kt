/*
 * Koin module that builds one Room database file named "app-db" and exposes each of its DAOs as a
 * singleton resolved from it. When Room first creates the database, a callback fills the
 * applications table with the default whitelist on a background coroutine, logging any failure
 * instead of rethrowing it.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.di

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.data.db.AppDb
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalNonBlockedApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.dsl.module
import timber.log.Timber
import java.util.Date

val dbModule = module {
    single {
        // get() resolves the Android Context from Koin.
        Room.databaseBuilder(get(), AppDb::class.java, "app-db")
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)

                    // Captured once so every seeded row shares one creation timestamp.
                    val now = Date()

                    // Seed the default whitelist when the database is first created
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            // Resolves the AppDb singleton through Koin and inserts through its
                            // DAO, asynchronously on the IO dispatcher.
                            get<AppDb>().applications().insert(
                                Constants.WHITE_APP_LIST_V1.map {
                                    LocalNonBlockedApplication(
                                        pkg = it,
                                        createdAt = now
                                    )
                                }.toTypedArray()
                            )
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            })
            .build()
    }
    // Each DAO singleton is taken from the shared AppDb, so injecting any of them also builds the
    // database.
    single { get<AppDb>().notifications() }
    single { get<AppDb>().snoozeNotifications() }
    single { get<AppDb>().applications() }
    single { get<AppDb>().blockedApplications() }
    single { get<AppDb>().disabledApplications() }
}
