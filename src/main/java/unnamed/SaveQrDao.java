/*
 * Room data access for saved scan records stored in table_handy_qr. Each write runs inside an
 * explicit transaction, and each read maps cursor rows back to SaveQrEntity objects. Every method
 * returns through CoroutinesRoom.execute, so the caller suspends on its continuation while the
 * Callable runs. Writes pass true for the in-transaction flag; reads pass false together with a
 * cancellation signal. BarcodeFormatConverter turns the codeFormat column into a string and back.
 * The two adapters built in the constructor hold the insert and delete statements that the write
 * methods reuse.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.zxing.BarcodeFormat;
import com.norririx.codescan.handyqr.entity.SaveQrEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SaveQrDao implements SaveQrRepository {

    /**
     * Every adapter, query and transaction in this class goes through this database.
     */
    private final RoomDatabase database;

    /**
     * Binds all seven columns in the order of the INSERT column list, and is shared by insert and
     * insertAll.
     */
    private final EntityInsertionAdapter<SaveQrEntity> insertAdapter;

    /**
     * Shared by the insert binding and every read, so a stored codeFormat string must round-trip
     * through fromDbValue to the same BarcodeFormat.
     */
    private final BarcodeFormatConverter converter = new BarcodeFormatConverter();

    /**
     * Deletes by id only; the other fields of the passed entity play no part.
     */
    private final EntityDeletionOrUpdateAdapter<SaveQrEntity> deleteAdapter;

    public SaveQrDao(final RoomDatabase database) {
        this.database = database;
        // OR REPLACE makes a uniqueness conflict delete the old row and insert the new one instead
        // of failing, so saving an entity again overwrites it.
        this.insertAdapter = new EntityInsertionAdapter<SaveQrEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_handy_qr` (`contentText`,`saveType`,`codeFormat`,`qrTid`,`createTimeMillis`,`id`,`selectState`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SaveQrEntity entity) {
                statement.bindString(1, entity.getContentText());
                statement.bindLong(2, entity.getSaveType());
                // codeFormat is stored as the converter's string form rather than as the enum
                // itself.
                final String _tmp = converter.toDbValue(entity.getCodeFormat());
                statement.bindString(3, _tmp);
                statement.bindLong(4, entity.getQrTid());
                statement.bindLong(5, entity.getCreateTimeMillis());
                statement.bindString(6, entity.getId());
                statement.bindLong(7, entity.getSelectState());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SaveQrEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_handy_qr` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SaveQrEntity entity) {
                // Only the id is bound, matching the single placeholder in the DELETE.
                statement.bindString(1, entity.getId());
            }
        };
    }

    /**
     * Returns an empty list, so no extra type converters are reported for this DAO.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * setTransactionSuccessful is reached only if the insert does not throw. On failure,
     * endTransaction rolls the work back and the exception reaches the suspended caller.
     */
    @Override
    public Object insert(final SaveQrEntity qr, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(qr);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs on every path; it commits only if the transaction was
                    // marked successful.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Follows the same transaction pattern as insert. An entity whose id matches no row changes
     * nothing, and the call still completes normally.
     */
    @Override
    public Object delete(final SaveQrEntity qr, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    deleteAdapter.handle(qr);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * All entities are inserted in one transaction, so if any insert throws, none of them are
     * kept. An empty array commits an empty transaction.
     */
    @Override
    public Object insertAll(final SaveQrEntity[] qrCodes,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(qrCodes);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns one page of records with the given saveType as a list, which is empty rather than
     * null when the page has no rows.
     */
    @Override
    public Object getByTypePaged(final int saveType, final int pageIndex, final int limit,
            final Continuation<? super List<SaveQrEntity>> $completion) {
        // Rows are skipped as pageIndex times limit. With limit 20 and pageIndex 2, rows 41 to 60
        // come back, newest first.
        final String _sql = "select * from table_handy_qr where saveType == ? order by createTimeMillis DESC limit ? offset ? * ?";
        // Four arguments fill the placeholders in order: saveType, limit, then pageIndex and limit
        // again for the offset product.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, saveType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 3;
        _statement.bindLong(_argIndex, pageIndex);
        _argIndex = 4;
        _statement.bindLong(_argIndex, limit);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SaveQrEntity>>() {
            @Override
            public List<SaveQrEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per query rather than per row. A
                    // missing column throws IllegalArgumentException.
                    final int _cursorIndexOfContentText = CursorUtil.getColumnIndexOrThrow(_cursor, "contentText");
                    final int _cursorIndexOfSaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "saveType");
                    final int _cursorIndexOfCodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "codeFormat");
                    final int _cursorIndexOfQrTid = CursorUtil.getColumnIndexOrThrow(_cursor, "qrTid");
                    final int _cursorIndexOfCreateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMillis");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "selectState");
                    // The list capacity is taken from the cursor's row count, so it does not grow
                    // while rows are added.
                    final List<SaveQrEntity> _result = new ArrayList<SaveQrEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SaveQrEntity _item;
                        final String _tmpContentText;
                        _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
                        final int _tmpSaveType;
                        _tmpSaveType = _cursor.getInt(_cursorIndexOfSaveType);
                        final BarcodeFormat _tmpCodeFormat;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCodeFormat);
                        // The stored string is turned back into a BarcodeFormat by the same
                        // converter used when writing.
                        _tmpCodeFormat = converter.fromDbValue(_tmp);
                        final int _tmpQrTid;
                        _tmpQrTid = _cursor.getInt(_cursorIndexOfQrTid);
                        final long _tmpCreateTimeMillis;
                        _tmpCreateTimeMillis = _cursor.getLong(_cursorIndexOfCreateTimeMillis);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item = new SaveQrEntity(_tmpContentText,_tmpSaveType,_tmpCodeFormat,_tmpQrTid,_tmpCreateTimeMillis,_tmpId);
                        // selectState is not a constructor argument, so it is copied from the row
                        // afterwards. Without this line, the stored value would be lost.
                        _item.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement released back to Room even if mapping
                    // a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the newest row with this id, or null when none matches. The order by and limit 1
     * pick a single row even if several rows share the id.
     */
    @Override
    public Object getById(final String id, final Continuation<? super SaveQrEntity> $completion) {
        final String _sql = "select * from table_handy_qr where id == ? order by createTimeMillis DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<SaveQrEntity>() {
            @Override
            public SaveQrEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfContentText = CursorUtil.getColumnIndexOrThrow(_cursor, "contentText");
                    final int _cursorIndexOfSaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "saveType");
                    final int _cursorIndexOfCodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "codeFormat");
                    final int _cursorIndexOfQrTid = CursorUtil.getColumnIndexOrThrow(_cursor, "qrTid");
                    final int _cursorIndexOfCreateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMillis");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "selectState");
                    final SaveQrEntity _result;
                    // moveToFirst is false on an empty result, which leads to the null branch.
                    if (_cursor.moveToFirst()) {
                        final String _tmpContentText;
                        _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
                        final int _tmpSaveType;
                        _tmpSaveType = _cursor.getInt(_cursorIndexOfSaveType);
                        final BarcodeFormat _tmpCodeFormat;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCodeFormat);
                        _tmpCodeFormat = converter.fromDbValue(_tmp);
                        final int _tmpQrTid;
                        _tmpQrTid = _cursor.getInt(_cursorIndexOfQrTid);
                        final long _tmpCreateTimeMillis;
                        _tmpCreateTimeMillis = _cursor.getLong(_cursorIndexOfCreateTimeMillis);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _result = new SaveQrEntity(_tmpContentText,_tmpSaveType,_tmpCodeFormat,_tmpQrTid,_tmpCreateTimeMillis,_tmpId);
                        _result.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing and releasing in finally also covers the null result and any
                    // exception thrown while mapping the row.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the record of this saveType with the largest createTimeMillis, or null when the type
     * has no rows. When times are equal, the query does not fix which row comes back.
     */
    @Override
    public Object getLatestByType(final int saveType,
            final Continuation<? super SaveQrEntity> $completion) {
        final String _sql = "select * from table_handy_qr where saveType == ? order by createTimeMillis DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, saveType);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<SaveQrEntity>() {
            @Override
            public SaveQrEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfContentText = CursorUtil.getColumnIndexOrThrow(_cursor, "contentText");
                    final int _cursorIndexOfSaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "saveType");
                    final int _cursorIndexOfCodeFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "codeFormat");
                    final int _cursorIndexOfQrTid = CursorUtil.getColumnIndexOrThrow(_cursor, "qrTid");
                    final int _cursorIndexOfCreateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeMillis");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSelectState = CursorUtil.getColumnIndexOrThrow(_cursor, "selectState");
                    final SaveQrEntity _result;
                    // Only the first row is read, because limit 1 allows no more than one.
                    if (_cursor.moveToFirst()) {
                        final String _tmpContentText;
                        _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
                        final int _tmpSaveType;
                        _tmpSaveType = _cursor.getInt(_cursorIndexOfSaveType);
                        final BarcodeFormat _tmpCodeFormat;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfCodeFormat);
                        _tmpCodeFormat = converter.fromDbValue(_tmp);
                        final int _tmpQrTid;
                        _tmpQrTid = _cursor.getInt(_cursorIndexOfQrTid);
                        final long _tmpCreateTimeMillis;
                        _tmpCreateTimeMillis = _cursor.getLong(_cursorIndexOfCreateTimeMillis);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _result = new SaveQrEntity(_tmpContentText,_tmpSaveType,_tmpCodeFormat,_tmpQrTid,_tmpCreateTimeMillis,_tmpId);
                        _result.setSelectState(_cursor.getInt(_cursorIndexOfSelectState));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
