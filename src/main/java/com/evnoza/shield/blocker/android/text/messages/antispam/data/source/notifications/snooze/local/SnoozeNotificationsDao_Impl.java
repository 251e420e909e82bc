/*
 * Keeps rows of key, pkg and group_key in user_snooze_notifications, where delete and update match
 * a row on key and group_key alone. insert, update and delete are suspending batch calls handed to
 * CoroutinesRoom.execute, and each wraps its whole list in one transaction. getAll returns a Flow
 * that reruns its query whenever the table is written. The three entity adapters are built once in
 * the constructor and reused by every call, and all three columns are bound and read as plain
 * strings with no converter.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.local;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalUserSnoozeNotification;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of SnoozeNotificationsDao over the user_snooze_notifications table, whose
 * primary key is (key, group_key).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SnoozeNotificationsDao_Impl implements SnoozeNotificationsDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE statement, compiled once and reused across calls.
  private final EntityInsertionAdapter<LocalUserSnoozeNotification> __insertionAdapterOfLocalUserSnoozeNotification;

  // Deletes by key and group_key; the entity's pkg plays no part in matching.
  private final EntityDeletionOrUpdateAdapter<LocalUserSnoozeNotification> __deletionAdapterOfLocalUserSnoozeNotification;

  // Rewrites the row matched by key and group_key.
  private final EntityDeletionOrUpdateAdapter<LocalUserSnoozeNotification> __updateAdapterOfLocalUserSnoozeNotification;

  public SnoozeNotificationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalUserSnoozeNotification = new EntityInsertionAdapter<LocalUserSnoozeNotification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: an entity that clashes with a stored row on a unique key replaces that row,
        // so inserting the same key and group_key again overwrites pkg.
        return "INSERT OR REPLACE INTO `user_snooze_notifications` (`key`,`pkg`,`group_key`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalUserSnoozeNotification entity) {
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getPkg());
        statement.bindString(3, entity.getGroupKey());
      }
    };
    this.__deletionAdapterOfLocalUserSnoozeNotification = new EntityDeletionOrUpdateAdapter<LocalUserSnoozeNotification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `user_snooze_notifications` WHERE `key` = ? AND `group_key` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalUserSnoozeNotification entity) {
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getGroupKey());
      }
    };
    this.__updateAdapterOfLocalUserSnoozeNotification = new EntityDeletionOrUpdateAdapter<LocalUserSnoozeNotification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Slots 1 and 3 repeat the key and group_key matched in slots 4 and 5, so only pkg can
        // change. OR ABORT makes a constraint failure throw, and because the success flag is then
        // never set, the enclosing transaction rolls back the whole batch.
        return "UPDATE OR ABORT `user_snooze_notifications` SET `key` = ?,`pkg` = ?,`group_key` = ? WHERE `key` = ? AND `group_key` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalUserSnoozeNotification entity) {
        // Example: for an entity (k1, p2, g1), slots 1 to 5 get k1, p2, g1, k1, g1, which sets pkg
        // to p2 on the row (k1, g1).
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getPkg());
        statement.bindString(3, entity.getGroupKey());
        statement.bindString(4, entity.getKey());
        statement.bindString(5, entity.getGroupKey());
      }
    };
  }

  @Override
  public Object insert(final List<LocalUserSnoozeNotification> notifications,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction per list: an exception from any entity undoes the entities already
          // written.
          __insertionAdapterOfLocalUserSnoozeNotification.insert(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<LocalUserSnoozeNotification> notifications,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Entities that match no stored row change nothing and raise no error; the count of
          // affected rows is discarded.
          __updateAdapterOfLocalUserSnoozeNotification.handleMultiple(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<LocalUserSnoozeNotification> notifications,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same per-entity run for delete, inside one transaction for the whole list.
          __deletionAdapterOfLocalUserSnoozeNotification.handleMultiple(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<LocalUserSnoozeNotification>> getAll() {
    final String _sql = "SELECT * FROM user_snooze_notifications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits a fresh list each time user_snooze_notifications is invalidated; the query has no
    // parameters, so one statement serves every rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_snooze_notifications"}, new Callable<List<LocalUserSnoozeNotification>>() {
      @Override
      @NonNull
      public List<LocalUserSnoozeNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolved once per run, before the loop; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
          final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "group_key");
          final List<LocalUserSnoozeNotification> _result = new ArrayList<LocalUserSnoozeNotification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are passed by name to the constructor in key, pkg, group_key order, one
            // entity per row in cursor order.
            _result.add(new LocalUserSnoozeNotification(
                _cursor.getString(_cursorIndexOfKey),
                _cursor.getString(_cursorIndexOfPkg),
                _cursor.getString(_cursorIndexOfGroupKey)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is finalized, since every rerun reuses it.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty: this object uses no type converters.
    return Collections.emptyList();
  }
}
