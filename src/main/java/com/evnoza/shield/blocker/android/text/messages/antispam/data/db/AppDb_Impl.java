/*
 * Implements the AppDb database over five tables that hold notification and application records.
 * createOpenHelper attaches a RoomOpenHelper delegate that creates, drops, opens and checks the
 * schema at version 2, and DAO queries reach the database through the helper it returns. The
 * invalidation tracker watches the same five tables so observers learn of writes, and
 * clearAllTables empties all five in one transaction. Each DAO accessor builds its implementation
 * lazily and returns that same instance afterwards. The table names and column shapes in the
 * CREATE statements, the validation maps and the tracker list must be kept in step with one
 * another.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.local.BlockedApplicationsDao;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.local.BlockedApplicationsDao_Impl;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.local.DisabledApplicationsDao;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.local.DisabledApplicationsDao_Impl;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.local.NonBlockedApplicationsDao;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.local.NonBlockedApplicationsDao_Impl;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.local.NotificationsDao;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.common.local.NotificationsDao_Impl;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.local.SnoozeNotificationsDao;
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.notifications.snooze.local.SnoozeNotificationsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
  // Cached DAO, assigned at most once inside the lock in notifications(). It is volatile so that a
  // thread reading it without the lock sees a fully built instance. The four fields below follow
  // the same rule for their own accessors.
  private volatile NotificationsDao _notificationsDao;

  private volatile SnoozeNotificationsDao _snoozeNotificationsDao;

  private volatile NonBlockedApplicationsDao _nonBlockedApplicationsDao;

  private volatile BlockedApplicationsDao _blockedApplicationsDao;

  private volatile DisabledApplicationsDao _disabledApplicationsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(2) sets schema version 2. The first string after the delegate is the identity hash
    // that RoomOpenHelper compares with the row in room_master_table when the database opens. The
    // second string is the legacy hash, which it accepts for databases that stored an older style
    // of hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The composite key means two rows clash only when key, group_key, title and text all
        // match. Two rows with the same key but different text are therefore stored side by side.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_notifications` (`key` TEXT NOT NULL, `pkg` TEXT NOT NULL, `group_key` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `title_big` TEXT, `text` TEXT NOT NULL, `text_big` TEXT, `sub_text` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`key`, `group_key`, `title`, `text`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_snooze_notifications` (`key` TEXT NOT NULL, `pkg` TEXT NOT NULL, `group_key` TEXT NOT NULL, PRIMARY KEY(`key`, `group_key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `non_blocked_applications` (`pkg` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`pkg`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_applications` (`pkg` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`pkg`))");
        // Unlike the other two application tables, created_at here has no NOT NULL, so rows may
        // carry a null timestamp. Validation below expects the same.
        db.execSQL("CREATE TABLE IF NOT EXISTS `disabled_applications` (`pkg` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`pkg`))");
        // room_master_table holds the schema identity hash. INSERT OR REPLACE leaves a single row
        // with that id, so running creation again overwrites the row instead of adding a second
        // one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9c8b36ae71923ccab7369f032e95515')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the five data tables are dropped. room_master_table stays, and createAllTables
        // later overwrites its row.
        db.execSQL("DROP TABLE IF EXISTS `user_notifications`");
        db.execSQL("DROP TABLE IF EXISTS `user_snooze_notifications`");
        db.execSQL("DROP TABLE IF EXISTS `non_blocked_applications`");
        db.execSQL("DROP TABLE IF EXISTS `blocked_applications`");
        db.execSQL("DROP TABLE IF EXISTS `disabled_applications`");
        // mCallbacks is null when no callbacks were registered. The indexed loop calls each
        // callback in its registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker is set up before the callbacks
        // run, so a callback already sees both.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrations run so they cannot fire against tables that
        // are being changed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of user_notifications and compares it with what is on disk.
        // The fourth Column argument is the primary-key position, with 0 meaning the column is not
        // part of the key. Here key=1, group_key=2, title=3 and text=4, which matches the order in
        // PRIMARY KEY(`key`, `group_key`, `title`, `text`).
        final HashMap<String, TableInfo.Column> _columnsUserNotifications = new HashMap<String, TableInfo.Column>(10);
        _columnsUserNotifications.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotifications.put("pkg", new TableInfo.Column("pkg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotifications.put("group_key", new TableInfo.Column("group_key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotifications.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotifications.put("title_big", new TableInfo.Column("title_big", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotifications.put("text", new TableInfo.Column("text", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotifications.put("text_big", new TableInfo.Column("text_big", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotifications.put("sub_text", new TableInfo.Column("sub_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserNotifications.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // None of the tables declares foreign keys or indices, so the expected sets are empty. Any
        // index present on disk would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserNotifications = new TableInfo("user_notifications", _columnsUserNotifications, _foreignKeysUserNotifications, _indicesUserNotifications);
        // TableInfo.read builds the same kind of description from the live database so the two can
        // be compared with equals.
        final TableInfo _existingUserNotifications = TableInfo.read(db, "user_notifications");
        // The tables are checked in a fixed order and the method returns at the first mismatch, so
        // only the earliest failing table is reported.
        if (!_infoUserNotifications.equals(_existingUserNotifications)) {
          // The failure message names the table and its entity class, then prints the expected and
          // found descriptions to show which column differs.
          return new RoomOpenHelper.ValidationResult(false, "user_notifications(com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalUserNotification).\n"
                  + " Expected:\n" + _infoUserNotifications + "\n"
                  + " Found:\n" + _existingUserNotifications);
        }
        // The snooze table's key spans key (position 1) and group_key (position 2), matching
        // PRIMARY KEY(`key`, `group_key`). pkg is position 0, so it is a required plain column.
        final HashMap<String, TableInfo.Column> _columnsUserSnoozeNotifications = new HashMap<String, TableInfo.Column>(3);
        _columnsUserSnoozeNotifications.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSnoozeNotifications.put("pkg", new TableInfo.Column("pkg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSnoozeNotifications.put("group_key", new TableInfo.Column("group_key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSnoozeNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSnoozeNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSnoozeNotifications = new TableInfo("user_snooze_notifications", _columnsUserSnoozeNotifications, _foreignKeysUserSnoozeNotifications, _indicesUserSnoozeNotifications);
        final TableInfo _existingUserSnoozeNotifications = TableInfo.read(db, "user_snooze_notifications");
        if (!_infoUserSnoozeNotifications.equals(_existingUserSnoozeNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "user_snooze_notifications(com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalUserSnoozeNotification).\n"
                  + " Expected:\n" + _infoUserSnoozeNotifications + "\n"
                  + " Found:\n" + _existingUserSnoozeNotifications);
        }
        // Each of the three application tables is keyed on pkg alone, so every package name
        // appears at most once per table.
        final HashMap<String, TableInfo.Column> _columnsNonBlockedApplications = new HashMap<String, TableInfo.Column>(2);
        _columnsNonBlockedApplications.put("pkg", new TableInfo.Column("pkg", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonBlockedApplications.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNonBlockedApplications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNonBlockedApplications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNonBlockedApplications = new TableInfo("non_blocked_applications", _columnsNonBlockedApplications, _foreignKeysNonBlockedApplications, _indicesNonBlockedApplications);
        final TableInfo _existingNonBlockedApplications = TableInfo.read(db, "non_blocked_applications");
        if (!_infoNonBlockedApplications.equals(_existingNonBlockedApplications)) {
          return new RoomOpenHelper.ValidationResult(false, "non_blocked_applications(com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalNonBlockedApplication).\n"
                  + " Expected:\n" + _infoNonBlockedApplications + "\n"
                  + " Found:\n" + _existingNonBlockedApplications);
        }
        final HashMap<String, TableInfo.Column> _columnsBlockedApplications = new HashMap<String, TableInfo.Column>(2);
        _columnsBlockedApplications.put("pkg", new TableInfo.Column("pkg", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedApplications.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockedApplications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockedApplications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockedApplications = new TableInfo("blocked_applications", _columnsBlockedApplications, _foreignKeysBlockedApplications, _indicesBlockedApplications);
        final TableInfo _existingBlockedApplications = TableInfo.read(db, "blocked_applications");
        if (!_infoBlockedApplications.equals(_existingBlockedApplications)) {
          return new RoomOpenHelper.ValidationResult(false, "blocked_applications(com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalBlockedApplication).\n"
                  + " Expected:\n" + _infoBlockedApplications + "\n"
                  + " Found:\n" + _existingBlockedApplications);
        }
        final HashMap<String, TableInfo.Column> _columnsDisabledApplications = new HashMap<String, TableInfo.Column>(2);
        _columnsDisabledApplications.put("pkg", new TableInfo.Column("pkg", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here, unlike the two tables above. This matches the nullable created_at
        // in the CREATE statement; changing either one alone would fail validation.
        _columnsDisabledApplications.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisabledApplications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisabledApplications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDisabledApplications = new TableInfo("disabled_applications", _columnsDisabledApplications, _foreignKeysDisabledApplications, _indicesDisabledApplications);
        final TableInfo _existingDisabledApplications = TableInfo.read(db, "disabled_applications");
        if (!_infoDisabledApplications.equals(_existingDisabledApplications)) {
          return new RoomOpenHelper.ValidationResult(false, "disabled_applications(com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalDisabledApplication).\n"
                  + " Expected:\n" + _infoDisabledApplications + "\n"
                  + " Found:\n" + _existingDisabledApplications);
        }
        // Reached only when all five tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a9c8b36ae71923ccab7369f032e95515", "883548c37c5d5dfdb9b2c402f7e43c6a");
    // The SQLite configuration carries the context, the database name and the callback above. A
    // null name gives an in-memory database under SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the Room configuration chooses the SQLite helper implementation. This class
    // only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No table is a full-text table and no views exist, so both maps are empty. The tracker
    // watches exactly the five named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_notifications","user_snooze_notifications","non_blocked_applications","blocked_applications","disabled_applications");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, provided the configuration enforces that check,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure part way through rolls back and no
      // table is left half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_notifications`");
      _db.execSQL("DELETE FROM `user_snooze_notifications`");
      _db.execSQL("DELETE FROM `non_blocked_applications`");
      _db.execSQL("DELETE FROM `blocked_applications`");
      _db.execSQL("DELETE FROM `disabled_applications`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even if a delete throws, so the transaction is always ended and the
      // checkpoint and VACUUM are still attempted.
      super.endTransaction();
      // A FULL WAL checkpoint copies logged pages back into the main database file. The cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. When clearAllTables is called within an
      // outer transaction, the file compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so the base class
    // can check them against the converters supplied in the configuration.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SnoozeNotificationsDao.class, SnoozeNotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NonBlockedApplicationsDao.class, NonBlockedApplicationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockedApplicationsDao.class, BlockedApplicationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisabledApplicationsDao.class, DisabledApplicationsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returned empty because no auto-migration here needs a spec object.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList gives a fixed-size list holding the single auto-migration, which the base
    // class adds to the migrations used when opening an older database.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{new AppDb_AutoMigration_1_2_Impl()});
    return _autoMigrations;
  }

  @Override
  public NotificationsDao notifications() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. Inside the lock,
    // the field is tested again so two threads arriving together still create only one instance.
    // The four accessors below follow the same rule.
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      // Every accessor locks this same object, so creating one DAO briefly blocks first calls to
      // the others.
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  @Override
  public SnoozeNotificationsDao snoozeNotifications() {
    if (_snoozeNotificationsDao != null) {
      return _snoozeNotificationsDao;
    } else {
      synchronized(this) {
        if(_snoozeNotificationsDao == null) {
          _snoozeNotificationsDao = new SnoozeNotificationsDao_Impl(this);
        }
        return _snoozeNotificationsDao;
      }
    }
  }

  @Override
  public NonBlockedApplicationsDao applications() {
    if (_nonBlockedApplicationsDao != null) {
      return _nonBlockedApplicationsDao;
    } else {
      synchronized(this) {
        if(_nonBlockedApplicationsDao == null) {
          _nonBlockedApplicationsDao = new NonBlockedApplicationsDao_Impl(this);
        }
        return _nonBlockedApplicationsDao;
      }
    }
  }

  @Override
  public BlockedApplicationsDao blockedApplications() {
    if (_blockedApplicationsDao != null) {
      return _blockedApplicationsDao;
    } else {
      synchronized(this) {
        if(_blockedApplicationsDao == null) {
          _blockedApplicationsDao = new BlockedApplicationsDao_Impl(this);
        }
        return _blockedApplicationsDao;
      }
    }
  }

  @Override
  public DisabledApplicationsDao disabledApplications() {
    if (_disabledApplicationsDao != null) {
      return _disabledApplicationsDao;
    } else {
      synchronized(this) {
        if(_disabledApplicationsDao == null) {
          _disabledApplicationsDao = new DisabledApplicationsDao_Impl(this);
        }
        return _disabledApplicationsDao;
      }
    }
  }
}
