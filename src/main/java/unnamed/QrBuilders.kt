package unnamed

/**
 * Payload texts of the typed codes, in the forms SaveQrEntity's type detection recognises.
 */

/** Backslash before the characters that separate fields in MATMSG and WIFI texts. */
private fun String.escapeQr(): String = replace(Regex("""([\\;,:"])"""), """\\$1""")

class EmailQrBuilder(private val to: String, private val subject: String, private val body: String) {
    /** MATMSG:TO:<to>;SUB:<subject>;BODY:<body>;; with blank parts left out. */
    fun build(): String {
        val text = StringBuilder("MATMSG:")
        if (to.isNotBlank()) text.append("TO:").append(to.escapeQr()).append(';')
        if (subject.isNotBlank()) text.append("SUB:").append(subject.escapeQr()).append(';')
        if (body.isNotBlank()) text.append("BODY:").append(body.escapeQr()).append(';')
        // The extra ';' closes the record. With every part blank the result is "MATMSG:;".
        return text.append(';').toString()
    }
}

class WifiQrBuilder(
    private val wifiEncryption: String,
    private val wifiName: String,
    private val wifiPassword: String,
) {
    /** WIFI:T:<WPA|WEP|nopass>;S:<ssid>;P:<password>;; where an open network has no P part. */
    fun build(): String {
        // The encryption value goes in unescaped; only the SSID is escaped.
        val text = StringBuilder("WIFI:T:").append(wifiEncryption).append(";S:").append(wifiName.escapeQr()).append(';')
        // Any value other than "nopass", blank included, gets a P part even when the password is
        // empty.
        if (wifiEncryption != "nopass") text.append("P:").append(wifiPassword.escapeQr()).append(';')
        return text.append(';').toString()
    }
}

/**
 * Both values go in unescaped.
 */
class SmsQrBuilder(private val phoneNumber: String, private val content: String) {
    fun build(): String = "smsto:$phoneNumber:$content"
}

class GeoQrBuilder(private val latitude: String, private val longitude: String) {
    fun build(): String = "geo:$latitude,$longitude"
}

class PhoneQrBuilder(private val phone: String) {
    fun build(): String = "tel:$phone"
}
