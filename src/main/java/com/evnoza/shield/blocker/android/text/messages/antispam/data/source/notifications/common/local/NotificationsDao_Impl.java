/*
 * Persists notification records in user_notifications and reads them back filtered by type. For
 * delete and update a row is matched on four columns: key, group_key, title and text. bindAll
 * fills the ten insert and SET columns, and bindPrimaryKey fills those four matching columns from
 * a given slot, so the three entity adapters share one column mapping. Every write is a suspending
 * call run through CoroutinesRoom.execute with one transaction per batch, while getAll returns a
 * Flow that requeries whenever the table changes. The type column holds the enum constant's name,
 * written with name() and read back with valueOf.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.local;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnoza.shield.blocker.android.text.messages.antispam.data.db.converters.Converters;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalUserNotification;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of NotificationsDao over the user_notifications table. Dates are stored as
 * epoch milliseconds through Converters, the type by its enum name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationsDao_Impl implements NotificationsDao {
  private final RoomDatabase __db;

  // One compiled statement per adapter, reused for every entity of a batch.
  private final EntityInsertionAdapter<LocalUserNotification> __insertionAdapterOfLocalUserNotification;

  private final Converters __converters = new Converters();

  // Deletes rows matched on the four matching columns, bound by bindPrimaryKey from slot 1.
  private final EntityDeletionOrUpdateAdapter<LocalUserNotification> __deletionAdapterOfLocalUserNotification;

  // Updates rows matched on the same four columns, with new values in slots 1 to 10 and the match
  // in slots 11 to 14.
  private final EntityDeletionOrUpdateAdapter<LocalUserNotification> __updateAdapterOfLocalUserNotification;

  // Shared statement removing every row of one type; each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalUserNotification = new EntityInsertionAdapter<LocalUserNotification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE: an entity that clashes with a stored row on a unique key is skipped silently,
        // and the stored row keeps its old values.
        return "INSERT OR IGNORE INTO `user_notifications` (`key`,`pkg`,`group_key`,`type`,`title`,`title_big`,`text`,`text_big`,`sub_text`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalUserNotification entity) {
        bindAll(statement, entity);
      }
    };
    this.__deletionAdapterOfLocalUserNotification = new EntityDeletionOrUpdateAdapter<LocalUserNotification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `user_notifications` WHERE `key` = ? AND `group_key` = ? AND `title` = ? AND `text` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalUserNotification entity) {
        bindPrimaryKey(statement, entity, 1);
      }
    };
    this.__updateAdapterOfLocalUserNotification = new EntityDeletionOrUpdateAdapter<LocalUserNotification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Slots 1, 3, 5 and 7 receive the same key, group_key, title and text that the WHERE
        // clause matches on. An update can therefore change only pkg, type, title_big, text_big,
        // sub_text and created_at, and an entity whose matching fields differ from the stored row
        // updates nothing. OR IGNORE skips a row whose update would break a constraint.
        return "UPDATE OR IGNORE `user_notifications` SET `key` = ?,`pkg` = ?,`group_key` = ?,`type` = ?,`title` = ?,`title_big` = ?,`text` = ?,`text_big` = ?,`sub_text` = ?,`created_at` = ? WHERE `key` = ? AND `group_key` = ? AND `title` = ? AND `text` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalUserNotification entity) {
        bindAll(statement, entity);
        // Example: with slots 1 to 10 filled by bindAll, first = 11 puts key at 11, group_key at
        // 12, title at 13 and text at 14, the order of the WHERE clause.
        bindPrimaryKey(statement, entity, 11);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_notifications WHERE type = ?";
        return _query;
      }
    };
  }

  // Binds slots 1 to 10 in the column order of both the INSERT list and the UPDATE SET list;
  // changing the order here or in either SQL string shifts values into the wrong columns.
  private void bindAll(final SupportSQLiteStatement statement, final LocalUserNotification entity) {
    statement.bindString(1, entity.getKey());
    statement.bindString(2, entity.getPkg());
    statement.bindString(3, entity.getGroupKey());
    // Stored as the constant's name so getAll can rebuild it with valueOf; renaming a constant
    // leaves old rows unreadable.
    statement.bindString(4, entity.getType().name());
    statement.bindString(5, entity.getTitle());
    // Only title_big, text_big and sub_text may be written as NULL; the other strings are bound
    // directly.
    bindNullableString(statement, 6, entity.getTitleBig());
    statement.bindString(7, entity.getText());
    bindNullableString(statement, 8, entity.getTextBig());
    bindNullableString(statement, 9, entity.getSubText());
    // A null converter result becomes SQL NULL, which getAll later refuses to read.
    final Long _tmp = __converters.dateToTimestamp(entity.getCreatedAt());
    if (_tmp == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, _tmp);
    }
  }

  // Binds key, group_key, title and text to four consecutive slots starting at first; delete calls
  // it with first = 1 and update with first = 11.
  private static void bindPrimaryKey(final SupportSQLiteStatement statement,
      final LocalUserNotification entity, final int first) {
    statement.bindString(first, entity.getKey());
    statement.bindString(first + 1, entity.getGroupKey());
    statement.bindString(first + 2, entity.getTitle());
    statement.bindString(first + 3, entity.getText());
  }

  // Writes SQL NULL for a missing value so optional columns stay empty rather than holding a
  // string.
  private static void bindNullableString(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object insert(final List<LocalUserNotification> notifications,
      final Continuation<? super Unit> $completion) {
    // The whole list runs in one transaction, so an exception from any row rolls back the rows
    // already inserted.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocalUserNotification.insert(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<LocalUserNotification> notifications,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity; its count of affected rows is
          // discarded, and an entity matching no row is not an error.
          __deletionAdapterOfLocalUserNotification.handleMultiple(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<LocalUserNotification> notifications,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same per-entity run for update; entities with no matching row change nothing and raise
          // no error.
          __updateAdapterOfLocalUserNotification.handleMultiple(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final String type, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Taken and bound before the transaction and returned in the outer finally, even if the
        // delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // Matches only rows whose stored type equals this string, so it must be a constant's name
        // as written by bindAll.
        _stmt.bindString(1, type);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<LocalUserNotification>> getAll(final String type) {
    final String _sql = "SELECT * FROM user_notifications WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The type is bound once here, and every rerun of the Flow reuses that binding.
    _statement.bindString(1, type);
    // Reruns on any change to user_notifications, including writes to rows of other types, so a
    // collector may receive an unchanged list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_notifications"}, new Callable<List<LocalUserNotification>>() {
      @Override
      @NonNull
      public List<LocalUserNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once per run, before the loop; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
          final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "group_key");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleBig = CursorUtil.getColumnIndexOrThrow(_cursor, "title_big");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTextBig = CursorUtil.getColumnIndexOrThrow(_cursor, "text_big");
          final int _cursorIndexOfSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_text");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<LocalUserNotification> _result = new ArrayList<LocalUserNotification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
            final Date _tmpCreatedAt = __converters.fromTimestamp(_tmp);
            // A row whose created_at converts to null fails the whole run with
            // IllegalStateException, which reaches the Flow's collector.
            if (_tmpCreatedAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            // valueOf throws IllegalArgumentException when the stored type names no current
            // constant; the three optional text columns come back as null when NULL, and the rest
            // are read with getString.
            final LocalUserNotification _item = new LocalUserNotification(
                _cursor.getString(_cursorIndexOfKey),
                _cursor.getString(_cursorIndexOfPkg),
                _cursor.getString(_cursorIndexOfGroupKey),
                NotificationType.valueOf(_cursor.getString(_cursorIndexOfType)),
                _cursor.getString(_cursorIndexOfTitle),
                _cursor.isNull(_cursorIndexOfTitleBig) ? null : _cursor.getString(_cursorIndexOfTitleBig),
                _cursor.getString(_cursorIndexOfText),
                _cursor.isNull(_cursorIndexOfTextBig) ? null : _cursor.getString(_cursorIndexOfTextBig),
                _cursor.isNull(_cursorIndexOfSubText) ? null : _cursor.getString(_cursorIndexOfSubText),
                _tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is finalized, since the bound statement serves every
        // rerun.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty: no converter instances need to be supplied, since Converters is created in the field
    // above.
    return Collections.emptyList();
  }
}
