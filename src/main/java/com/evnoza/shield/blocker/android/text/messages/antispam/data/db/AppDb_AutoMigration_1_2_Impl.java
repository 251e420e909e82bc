package com.evnoza.shield.blocker.android.text.messages.antispam.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.Override;
import java.lang.SuppressWarnings;

/**
 * Automatic migration 1 -> 2. The change is additive: it creates the version-2 tables that a
 * version-1 file may lack (hidden ongoing notifications, disabled applications). IF NOT EXISTS
 * leaves a table that the file already has untouched, and no stored row is rewritten.
 */
@SuppressWarnings({"unchecked", "deprecation"})
final class AppDb_AutoMigration_1_2_Impl extends Migration {
  public AppDb_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `user_snooze_notifications` (`key` TEXT NOT NULL, `pkg` TEXT NOT NULL, `group_key` TEXT NOT NULL, PRIMARY KEY(`key`, `group_key`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `disabled_applications` (`pkg` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`pkg`))");
  }
}
