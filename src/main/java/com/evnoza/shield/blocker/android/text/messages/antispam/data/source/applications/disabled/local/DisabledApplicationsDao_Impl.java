/*
 * Keeps a set of package names, each with an optional date, in disabled_applications, whose
 * primary key is pkg as the 1 to 2 migration creates it. insert, update and delete take lists, and
 * each runs its adapter inside one transaction through CoroutinesRoom.execute, so a batch either
 * lands whole or not at all. getAll returns a Flow that Room queries again whenever
 * disabled_applications changes. Every write matches rows by pkg alone. Unlike readRow in the
 * blocked table, a missing created_at is read back as null rather than rejected.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.local;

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

import com.evnoza.shield.blocker.android.text.messages.antispam.data.db.converters.Converters;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalDisabledApplication;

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
 * Room implementation of DisabledApplicationsDao over the disabled_applications table. Dates are stored as epoch
 * milliseconds through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DisabledApplicationsDao_Impl implements DisabledApplicationsDao {
  private final RoomDatabase __db;

  // With INSERT OR REPLACE, inserting a pkg that is already present replaces its row. created_at
  // then takes the new value, or NULL when the new entity has none.
  private final EntityInsertionAdapter<LocalDisabledApplication> __insertionAdapterOfLocalDisabledApplication;

  private final Converters __converters = new Converters();

  // Rows are matched by pkg alone; the created_at of the passed entity plays no part.
  private final EntityDeletionOrUpdateAdapter<LocalDisabledApplication> __deletionAdapterOfLocalDisabledApplication;

  // pkg is set to the same value it is found by, so in effect only created_at changes.
  private final EntityDeletionOrUpdateAdapter<LocalDisabledApplication> __updateAdapterOfLocalDisabledApplication;

  public DisabledApplicationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalDisabledApplication = new EntityInsertionAdapter<LocalDisabledApplication>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `disabled_applications` (`pkg`,`created_at`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalDisabledApplication entity) {
        statement.bindString(1, entity.getPkg());
        final Long _tmp = __converters.dateToTimestamp(entity.getCreatedAt());
        // A date that converts to null is stored as SQL NULL, which the nullable created_at column
        // allows.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfLocalDisabledApplication = new EntityDeletionOrUpdateAdapter<LocalDisabledApplication>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `disabled_applications` WHERE `pkg` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalDisabledApplication entity) {
        statement.bindString(1, entity.getPkg());
      }
    };
    this.__updateAdapterOfLocalDisabledApplication = new EntityDeletionOrUpdateAdapter<LocalDisabledApplication>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `disabled_applications` SET `pkg` = ?,`created_at` = ? WHERE `pkg` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalDisabledApplication entity) {
        statement.bindString(1, entity.getPkg());
        final Long _tmp = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // The third parameter fills the WHERE pkg. An entity with no stored row updates nothing
        // and raises no error.
        statement.bindString(3, entity.getPkg());
      }
    };
  }

  @Override
  public Object insert(final List<LocalDisabledApplication> applications,
      final Continuation<? super Unit> $completion) {
    // Suspends the caller until the transaction has committed or rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Because of REPLACE, a pkg repeated within one list ends up with the created_at of its
          // last entry.
          __insertionAdapterOfLocalDisabledApplication.insert(applications);
          // The batch commits only when every row went in. An exception skips this line, and
          // endTransaction then rolls back the whole batch.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<LocalDisabledApplication> applications,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of changed rows, which is dropped here, so callers
          // cannot tell whether any row matched.
          __updateAdapterOfLocalDisabledApplication.handleMultiple(applications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<LocalDisabledApplication> applications,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Entities with no matching row are skipped without error. An empty list still opens and
          // commits an empty transaction.
          __deletionAdapterOfLocalDisabledApplication.handleMultiple(applications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<LocalDisabledApplication>> getAll() {
    final String _sql = "SELECT * FROM disabled_applications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to disabled_applications on this database, through this DAO or another path, makes
    // Room run call again and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"disabled_applications"}, new Callable<List<LocalDisabledApplication>>() {
      @Override
      @NonNull
      public List<LocalDisabledApplication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields an empty list; the row count only sets the starting capacity.
          final List<LocalDisabledApplication> _result = new ArrayList<LocalDisabledApplication>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readRow(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The flow may run the statement again after each table change, so it is released only
        // when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  private LocalDisabledApplication readRow(final Cursor _cursor) {
    // Throws if the query result lacks either column.
    final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    // Reads SQL NULL as a null Long, since getLong alone could not tell NULL from 0.
    final Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
    // No null check follows: a row without created_at becomes an entity whose date is null.
    final Date _tmpCreatedAt = __converters.fromTimestamp(_tmp);
    return new LocalDisabledApplication(_cursor.getString(_cursorIndexOfPkg), _tmpCreatedAt);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because no converter has to be supplied through the database builder; Converters is
    // created directly in this class.
    return Collections.emptyList();
  }
}
