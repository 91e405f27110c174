package unnamed

import com.norririx.codescan.handyqr.entity.SaveQrEntity

/**
 * Access to saved codes; SaveQrDao implements it. getByTypePaged takes a page index, not a row
 * offset, and returns the rows of that type newest first.
 */
interface SaveQrRepository {
    suspend fun insert(qr: SaveQrEntity)

    suspend fun insertAll(qrCodes: Array<SaveQrEntity>)

    /**
     * Page 0 holds the newest limit rows, page 1 the next limit, and so on.
     */
    suspend fun getByTypePaged(saveType: Int, pageIndex: Int, limit: Int): List<SaveQrEntity>

    /**
     * Null when no saved row has this id.
     */
    suspend fun getById(id: String): SaveQrEntity?

    suspend fun getLatestByType(saveType: Int): SaveQrEntity?

    suspend fun delete(qr: SaveQrEntity)
}
