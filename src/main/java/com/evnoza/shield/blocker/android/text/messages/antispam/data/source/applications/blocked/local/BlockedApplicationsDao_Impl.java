/*
 * Keeps a set of package names with a creation date for each, in blocked_applications. Writes run
 * through CoroutinesRoom.execute inside a transaction and suspend the caller. getByPkg reads one
 * row once. getAll instead returns a Flow that Room queries again whenever blocked_applications
 * changes, so collectors see each insert and delete. Both reads build objects through readRow,
 * which requires a non-null date on every row it reads.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnoza.shield.blocker.android.text.messages.antispam.data.db.converters.Converters;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalBlockedApplication;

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
 * Room implementation of BlockedApplicationsDao over the blocked_applications table. Dates are stored as epoch
 * milliseconds through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockedApplicationsDao_Impl implements BlockedApplicationsDao {
  // Every query and transaction of this DAO runs against this database.
  private final RoomDatabase __db;

  // With INSERT OR IGNORE, a package already in the table keeps its row and its first created_at.
  // A package repeated within one batch keeps its first entry.
  private final EntityInsertionAdapter<LocalBlockedApplication> __insertionAdapterOfLocalBlockedApplication;

  // Shared by the insertion adapter and readRow, so writes and reads convert dates the same way.
  private final Converters __converters = new Converters();

  // A compiled DELETE that acquire hands out and release returns, so repeated deletes can reuse it
  // instead of compiling it again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BlockedApplicationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalBlockedApplication = new EntityInsertionAdapter<LocalBlockedApplication>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `blocked_applications` (`pkg`,`created_at`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalBlockedApplication entity) {
        statement.bindString(1, entity.getPkg());
        final Long _tmp = __converters.dateToTimestamp(entity.getCreatedAt());
        // A date that the converter turns into null is bound as SQL NULL.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM blocked_applications WHERE pkg = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LocalBlockedApplication[] applications,
      final Continuation<? super Unit> $completion) {
    // The whole array goes in one transaction: if one insert throws, none of the rows are kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocalBlockedApplication.insert(applications);
          // Only marking success before endTransaction commits. An exception skips it, and
          // endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String pkg, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // The package is bound before the transaction starts. A package with no row deletes
        // nothing and raises no error.
        _stmt.bindString(1, pkg);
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
          // The outer finally returns the statement even when the transaction throws, so the next
          // delete can reuse it.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getByPkg(final String pkg, final Continuation<? super LocalBlockedApplication> $completion) {
    final String _sql = "SELECT * FROM blocked_applications WHERE pkg = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, pkg);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocalBlockedApplication>() {
      @Override
      @Nullable
      public LocalBlockedApplication call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Null when no row matches; only the first matching row is read.
          return _cursor.moveToFirst() ? readRow(_cursor) : null;
        } finally {
          _cursor.close();
          // Released right away because this query runs once, unlike getAll's, which can run many
          // times.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<LocalBlockedApplication>> getAll() {
    final String _sql = "SELECT * FROM blocked_applications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells Room which writes invalidate the query. After each such write, call
    // runs again and the flow emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"blocked_applications"}, new Callable<List<LocalBlockedApplication>>() {
      @Override
      @NonNull
      public List<LocalBlockedApplication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count only sets the starting capacity. An empty table yields an empty list,
          // not null.
          final List<LocalBlockedApplication> _result = new ArrayList<LocalBlockedApplication>(_cursor.getCount());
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
        // The flow may run the query again after every change, so the statement must live as long
        // as the callable and is released only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  private LocalBlockedApplication readRow(final Cursor _cursor) {
    // Throws if the query result lacks either column.
    final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    // Reads SQL NULL as a null Long, since getLong alone could not tell NULL from 0.
    final Long _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
    final Date _tmpCreatedAt = __converters.fromTimestamp(_tmp);
    // created_at is required here. A row whose value converts to null throws
    // IllegalStateException, which fails the whole read, or the flow for its collector.
    if (_tmpCreatedAt == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    return new LocalBlockedApplication(_cursor.getString(_cursorIndexOfPkg), _tmpCreatedAt);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because no converter has to be supplied through the database builder; Converters is
    // created directly in this class.
    return Collections.emptyList();
  }
}
