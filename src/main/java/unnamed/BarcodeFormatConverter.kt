/*
 * Room converter that stores a BarcodeFormat column as its enum name and reads it back.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.zxing.BarcodeFormat

/**
 * Stores a BarcodeFormat as its name.
 */
class BarcodeFormatConverter {
    @TypeConverter
    fun toDbValue(format: BarcodeFormat): String = format.name

    /**
     * A stored name with no matching constant throws IllegalArgumentException.
     */
    @TypeConverter
    fun fromDbValue(value: String): BarcodeFormat = BarcodeFormat.valueOf(value)
}
