/*
 * Holds one contact as twenty nullable strings and converts it to and from vCard text using the
 * ez-vcard library. Companion.parse checks for a leading BEGIN:VCARD and takes the first card.
 * From it, parse keeps the first value of each property, up to three emails and three phones with
 * the first TYPE of each, and the first address. toVCardString builds a card from the non-blank
 * fields and writes it as vCard 4.0. equals, hashCode and toString cover all twenty string fields
 * in the same order; barcodeSchema is fixed to VCARD and left out of all three.
 */
package unnamed;

import com.norririx.codescan.handyqr.schema.BarcodeSchema;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Address;
import ezvcard.property.Email;
import ezvcard.property.Nickname;
import ezvcard.property.Organization;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;
import ezvcard.property.Title;
import ezvcard.property.Url;
import ezvcard.util.GeoUri;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VCardContact {

    /**
     * Shared Companion instance through which parse is reached.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Given-name part of the structured name. parse fills it from the N property's given
     * component, and toVCardString writes it back there.
     */
    public final String firstName;

    /**
     * Family-name part of the structured name, read and written together with firstName.
     */
    public final String lastName;

    public final String nickname;

    /**
     * parse keeps only the first value of the first organization property, though that property
     * can hold several values.
     */
    public final String organization;

    public final String title;

    /**
     * email, secondaryEmail and tertiaryEmail hold the card's emails at positions 0, 1 and 2. Each
     * matching type field holds the first TYPE parameter value of that email, or null when it has
     * none.
     */
    public final String email;

    public final String emailType;

    public final String secondaryEmail;

    public final String secondaryEmailType;

    public final String tertiaryEmail;

    public final String tertiaryEmailType;

    /**
     * phone, secondaryPhone and tertiaryPhone hold the telephone texts at positions 0, 1 and 2,
     * each paired with the first TYPE of the same telephone.
     */
    public final String phone;

    public final String phoneType;

    public final String secondaryPhone;

    public final String secondaryPhoneType;

    public final String tertiaryPhone;

    public final String tertiaryPhoneType;

    /**
     * parse builds this from the first address's components joined with commas, not from a single
     * vCard value.
     */
    public final String address;

    /**
     * String form of the geo parameter of the first address, or null when there is no address or
     * no geo.
     */
    public final String geoUri;

    public final String url;

    /**
     * Always set to BarcodeSchema.VCARD by the main constructor, so two instances never differ
     * here; equals, hashCode and toString skip it.
     */
    public final BarcodeSchema barcodeSchema;

    /**
     * Stores each argument as given, with no checks; any of the twenty may be null.
     */
    public VCardContact(String firstName, String lastName, String nickname, String organization, String title, String email, String emailType, String secondaryEmail, String secondaryEmailType, String tertiaryEmail, String tertiaryEmailType, String phone, String phoneType, String secondaryPhone, String secondaryPhoneType, String tertiaryPhone, String tertiaryPhoneType, String address, String geoUri, String url) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.nickname = nickname;
        this.organization = organization;
        this.title = title;
        this.email = email;
        this.emailType = emailType;
        this.secondaryEmail = secondaryEmail;
        this.secondaryEmailType = secondaryEmailType;
        this.tertiaryEmail = tertiaryEmail;
        this.tertiaryEmailType = tertiaryEmailType;
        this.phone = phone;
        this.phoneType = phoneType;
        this.secondaryPhone = secondaryPhone;
        this.secondaryPhoneType = secondaryPhoneType;
        this.tertiaryPhone = tertiaryPhone;
        this.tertiaryPhoneType = tertiaryPhoneType;
        this.address = address;
        this.geoUri = geoUri;
        this.url = url;
        this.barcodeSchema = BarcodeSchema.VCARD;
    }

    // Each set bit of mask replaces the matching argument (bit 0 = first) with null.
    public VCardContact(String firstName, String lastName, String nickname, String organization, String title, String email, String emailType, String secondaryEmail, String secondaryEmailType, String tertiaryEmail, String tertiaryEmailType, String phone, String phoneType, String secondaryPhone, String secondaryPhoneType, String tertiaryPhone, String tertiaryPhoneType, String address, String geoUri, String url, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2049 is 2048 + 1, so firstName (bit 0) and phone (bit 11) become null and
        // every other argument passes through. Mask 0 keeps all twenty.
        this((mask & 1) != 0 ? null : firstName, (mask & 2) != 0 ? null : lastName, (mask & 4) != 0 ? null : nickname, (mask & 8) != 0 ? null : organization, (mask & 16) != 0 ? null : title, (mask & 32) != 0 ? null : email, (mask & 64) != 0 ? null : emailType, (mask & 128) != 0 ? null : secondaryEmail, (mask & 256) != 0 ? null : secondaryEmailType, (mask & 512) != 0 ? null : tertiaryEmail, (mask & 1024) != 0 ? null : tertiaryEmailType, (mask & 2048) != 0 ? null : phone, (mask & 4096) != 0 ? null : phoneType, (mask & 8192) != 0 ? null : secondaryPhone, (mask & 16384) != 0 ? null : secondaryPhoneType, (mask & 32768) != 0 ? null : tertiaryPhone, (mask & 65536) != 0 ? null : tertiaryPhoneType, (mask & 131072) != 0 ? null : address, (mask & 262144) != 0 ? null : geoUri, (mask & 524288) != 0 ? null : url);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getOrganization() {
        return this.organization;
    }

    public final String getPhone() {
        return this.phone;
    }

    /**
     * Builds a fresh VCard on each call, so repeated calls on one instance give the same text.
     */
    public String toVCardString() {
        VCard vCard = new VCard();
        // The structured name is set unconditionally, even when both name parts are null, unlike
        // every optional property below.
        StructuredName structuredName = new StructuredName();
        structuredName.setGiven(this.firstName);
        structuredName.setFamily(this.lastName);
        vCard.setStructuredName(structuredName);
        String nicknameValue = this.nickname;
        // Null and blank values are both skipped. isBlank is true for empty or whitespace-only
        // text, so a nickname of three spaces adds no NICKNAME property.
        if (!(nicknameValue == null || StringsKt.isBlank(nicknameValue))) {
            Nickname nickname = new Nickname();
            nickname.getValues().add(this.nickname);
            vCard.setNickname(nickname);
        }
        String organizationValue = this.organization;
        if (!(organizationValue == null || StringsKt.isBlank(organizationValue))) {
            Organization organization = new Organization();
            organization.getValues().add(this.organization);
            vCard.setOrganization(organization);
        }
        String titleValue = this.title;
        if (!(titleValue == null || StringsKt.isBlank(titleValue))) {
            vCard.addTitle(new Title(this.title));
        }
        String emailValue = this.email;
        // Emails are added in primary, secondary, tertiary order, and parse reads them back by
        // index 0, 1 and 2. So with email blank and secondaryEmail set, the written card has one
        // email, which parse returns as email.
        if (!(emailValue == null || StringsKt.isBlank(emailValue))) {
            vCard.addEmail(new Email(this.email));
        }
        String secondaryEmailValue = this.secondaryEmail;
        if (!(secondaryEmailValue == null || StringsKt.isBlank(secondaryEmailValue))) {
            vCard.addEmail(new Email(this.secondaryEmail));
        }
        String tertiaryEmailValue = this.tertiaryEmail;
        if (!(tertiaryEmailValue == null || StringsKt.isBlank(tertiaryEmailValue))) {
            vCard.addEmail(new Email(this.tertiaryEmail));
        }
        String phoneValue = this.phone;
        // Phones follow the same order rule as emails: with phone blank and secondaryPhone set,
        // the single written telephone comes back from parse as phone.
        if (!(phoneValue == null || StringsKt.isBlank(phoneValue))) {
            vCard.addTelephoneNumber(new Telephone(this.phone));
        }
        String secondaryPhoneValue = this.secondaryPhone;
        if (!(secondaryPhoneValue == null || StringsKt.isBlank(secondaryPhoneValue))) {
            vCard.addTelephoneNumber(new Telephone(this.secondaryPhone));
        }
        String tertiaryPhoneValue = this.tertiaryPhone;
        if (!(tertiaryPhoneValue == null || StringsKt.isBlank(tertiaryPhoneValue))) {
            vCard.addTelephoneNumber(new Telephone(this.tertiaryPhone));
        }
        String urlValue = this.url;
        if (!(urlValue == null || StringsKt.isBlank(urlValue))) {
            vCard.addUrl(new Url(this.url));
        }
        // prodId(false) leaves out the PRODID line, so the output depends only on the fields.
        // Strips trailing newline, carriage return and space characters from the library output,
        // so the text does not end on a line break.
        return StringsKt.trimEnd(Ezvcard.write(vCard).version(VCardVersion.V4_0).prodId(false).go(), '\n', '\r', ' ');
    }

    /**
     * Compares the twenty string fields one by one with null-safe equality and returns false at
     * the first mismatch; two nulls count as equal. The class is final, so the instanceof check
     * admits only VCardContact itself.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VCardContact)) {
            return false;
        }
        VCardContact vCardContact = (VCardContact) other;
        if (!Intrinsics.areEqual(this.firstName, vCardContact.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, vCardContact.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, vCardContact.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organization, vCardContact.organization)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, vCardContact.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, vCardContact.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailType, vCardContact.emailType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryEmail, vCardContact.secondaryEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryEmailType, vCardContact.secondaryEmailType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tertiaryEmail, vCardContact.tertiaryEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tertiaryEmailType, vCardContact.tertiaryEmailType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, vCardContact.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneType, vCardContact.phoneType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryPhone, vCardContact.secondaryPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryPhoneType, vCardContact.secondaryPhoneType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tertiaryPhone, vCardContact.tertiaryPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tertiaryPhoneType, vCardContact.tertiaryPhoneType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, vCardContact.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geoUri, vCardContact.geoUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, vCardContact.url)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as h = (h + fieldHash) * 31, with null hashing to 0,
     * which matches equals field for field. Example: with every field null except url "a", the
     * result is 97. With only firstName "a", 97 is multiplied by 31 nineteen times and wraps
     * around in int arithmetic.
     */
    @Override
    public int hashCode() {
        String firstName = this.firstName;
        int hashCode = (firstName == null ? 0 : firstName.hashCode()) * 31;
        String lastName = this.lastName;
        int hashCode2 = (hashCode + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String nickname = this.nickname;
        int hashCode3 = (hashCode2 + (nickname == null ? 0 : nickname.hashCode())) * 31;
        String organization = this.organization;
        int hashCode4 = (hashCode3 + (organization == null ? 0 : organization.hashCode())) * 31;
        String title = this.title;
        int hashCode5 = (hashCode4 + (title == null ? 0 : title.hashCode())) * 31;
        String email = this.email;
        int hashCode6 = (hashCode5 + (email == null ? 0 : email.hashCode())) * 31;
        String emailType = this.emailType;
        int hashCode7 = (hashCode6 + (emailType == null ? 0 : emailType.hashCode())) * 31;
        String secondaryEmail = this.secondaryEmail;
        int hashCode8 = (hashCode7 + (secondaryEmail == null ? 0 : secondaryEmail.hashCode())) * 31;
        String secondaryEmailType = this.secondaryEmailType;
        int hashCode9 = (hashCode8 + (secondaryEmailType == null ? 0 : secondaryEmailType.hashCode())) * 31;
        String tertiaryEmail = this.tertiaryEmail;
        int hashCode10 = (hashCode9 + (tertiaryEmail == null ? 0 : tertiaryEmail.hashCode())) * 31;
        String tertiaryEmailType = this.tertiaryEmailType;
        int hashCode11 = (hashCode10 + (tertiaryEmailType == null ? 0 : tertiaryEmailType.hashCode())) * 31;
        String phone = this.phone;
        int hashCode12 = (hashCode11 + (phone == null ? 0 : phone.hashCode())) * 31;
        String phoneType = this.phoneType;
        int hashCode13 = (hashCode12 + (phoneType == null ? 0 : phoneType.hashCode())) * 31;
        String secondaryPhone = this.secondaryPhone;
        int hashCode14 = (hashCode13 + (secondaryPhone == null ? 0 : secondaryPhone.hashCode())) * 31;
        String secondaryPhoneType = this.secondaryPhoneType;
        int hashCode15 = (hashCode14 + (secondaryPhoneType == null ? 0 : secondaryPhoneType.hashCode())) * 31;
        String tertiaryPhone = this.tertiaryPhone;
        int hashCode16 = (hashCode15 + (tertiaryPhone == null ? 0 : tertiaryPhone.hashCode())) * 31;
        String tertiaryPhoneType = this.tertiaryPhoneType;
        int hashCode17 = (hashCode16 + (tertiaryPhoneType == null ? 0 : tertiaryPhoneType.hashCode())) * 31;
        String address = this.address;
        int hashCode18 = (hashCode17 + (address == null ? 0 : address.hashCode())) * 31;
        String geoUri = this.geoUri;
        int hashCode19 = (hashCode18 + (geoUri == null ? 0 : geoUri.hashCode())) * 31;
        String url = this.url;
        // The last field is added without a final multiply by 31.
        return hashCode19 + (url != null ? url.hashCode() : 0);
    }

    /**
     * Lists the twenty fields in declaration order after the prefix VCard(, printing null fields
     * as null; barcodeSchema is not shown.
     */
    @Override
    public String toString() {
        return "VCard(firstName=" + firstName + ", lastName=" + lastName + ", nickname=" + nickname + ", organization=" + organization + ", title=" + title
                + ", email=" + email + ", emailType=" + emailType + ", secondaryEmail=" + secondaryEmail + ", secondaryEmailType=" + secondaryEmailType
                + ", tertiaryEmail=" + tertiaryEmail + ", tertiaryEmailType=" + tertiaryEmailType + ", phone=" + phone + ", phoneType=" + phoneType
                + ", secondaryPhone=" + secondaryPhone + ", secondaryPhoneType=" + secondaryPhoneType + ", tertiaryPhone=" + tertiaryPhone
                + ", tertiaryPhoneType=" + tertiaryPhoneType + ", address=" + address + ", geoUri=" + geoUri + ", url=" + url + ")";
    }

    /**
     * Holds parse, which turns text into a VCardContact or null.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * Marker-taking constructor that only delegates to the no-arg one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null rather than a contact when the text is not a vCard or yields no card. Any
         * field parse cannot find stays null.
         */
        public final VCardContact parse(String text) {
            // The prefix check is case-sensitive and allows nothing before the prefix. So
            // begin:vcard in lower case, or leading whitespace, returns null before the library
            // parser runs.
            if (!StringsKt.startsWith(text, "BEGIN:VCARD", false)) {
                return null;
            }
            // first() yields the first card in the text; later cards in the same text are ignored.
            VCard vCard = Ezvcard.parse(text).first();
            if (vCard == null) {
                return null;
            }
            StructuredName structuredName = vCard.getStructuredName();
            // getStructuredName is called separately for the given and family names, each with its
            // own null guard.
            String given = structuredName != null ? structuredName.getGiven() : null;
            StructuredName structuredName2 = vCard.getStructuredName();
            String family = structuredName2 != null ? structuredName2.getFamily() : null;
            Nickname nickname = vCard.getNickname();
            List<String> nicknameValues;
            // Only the first nickname value is kept; a missing property or an empty value list
            // gives null.
            String nicknameValue = (nickname == null || (nicknameValues = nickname.getValues()) == null) ? null : (String) CollectionsKt.firstOrNull(nicknameValues);
            List<Organization> organizations = vCard.getOrganizations();
            Organization organization;
            List<String> organizationValues;
            // Takes the first value of the first organization property; each link in that chain
            // falls back to null.
            String organizationValue = (organizations == null || (organization = (Organization) CollectionsKt.firstOrNull(organizations)) == null || (organizationValues = organization.getValues()) == null) ? null : (String) CollectionsKt.firstOrNull(organizationValues);
            List<Title> titles = vCard.getTitles();
            Title title;
            // Titles and, below, URLs follow the same first-only rule.
            String titleValue = (titles == null || (title = (Title) CollectionsKt.firstOrNull(titles)) == null) ? null : (String) title.getValue();
            List<Url> urls = vCard.getUrls();
            Url url;
            String urlValue = (urls == null || (url = (Url) CollectionsKt.firstOrNull(urls)) == null) ? null : (String) url.getValue();
            List<Address> addresses = vCard.getAddresses();
            Address address;
            GeoUri geo;
            // geoUri comes from the first address's geo parameter, not from a separate GEO
            // property; no address or no geo gives null.
            String geoUri = (addresses == null || (address = (Address) CollectionsKt.firstOrNull(addresses)) == null || (geo = address.getGeo()) == null) ? null : geo.toString();

            List<Email> emails = vCard.getEmails();
            Email firstEmail;
            String emailAddress;
            String emailType;
            // getOrNull returns null for an index past the end. So a card with one email leaves
            // the secondary and tertiary fields null, and a fourth or later email is never read.
            if (emails == null || (firstEmail = (Email) CollectionsKt.getOrNull(emails, 0)) == null) {
                emailType = null;
                emailAddress = null;
            } else {
                emailAddress = (String) firstEmail.getValue();
                List<EmailType> types = firstEmail.getTypes();
                // Only the first TYPE of each email is kept; further types on the same email are
                // dropped.
                EmailType firstType = (EmailType) CollectionsKt.getOrNull(types, 0);
                emailType = firstType != null ? firstType.getValue() : null;
            }
            List<Email> emails2 = vCard.getEmails();
            Email secondEmail;
            String secondaryEmail;
            String secondaryEmailType;
            // Index 1 picks the second email; the third uses index 2 in the same way.
            if (emails2 == null || (secondEmail = (Email) CollectionsKt.getOrNull(emails2, 1)) == null) {
                secondaryEmail = null;
                secondaryEmailType = null;
            } else {
                secondaryEmail = (String) secondEmail.getValue();
                List<EmailType> types2 = secondEmail.getTypes();
                EmailType secondType = (EmailType) CollectionsKt.getOrNull(types2, 0);
                secondaryEmailType = secondType != null ? secondType.getValue() : null;
            }
            List<Email> emails3 = vCard.getEmails();
            Email thirdEmail;
            String tertiaryEmail;
            String tertiaryEmailType;
            if (emails3 == null || (thirdEmail = (Email) CollectionsKt.getOrNull(emails3, 2)) == null) {
                tertiaryEmailType = null;
                tertiaryEmail = null;
            } else {
                tertiaryEmail = (String) thirdEmail.getValue();
                List<EmailType> types3 = thirdEmail.getTypes();
                EmailType thirdType = (EmailType) CollectionsKt.getOrNull(types3, 0);
                tertiaryEmailType = thirdType != null ? thirdType.getValue() : null;
            }

            List<Telephone> telephoneNumbers = vCard.getTelephoneNumbers();
            Telephone firstTelephone;
            String phone;
            String phoneType;
            if (telephoneNumbers == null || (firstTelephone = (Telephone) CollectionsKt.getOrNull(telephoneNumbers, 0)) == null) {
                phone = null;
                phoneType = null;
            } else {
                // getText reads the telephone's text value; unlike the email branches, the types
                // list is null-checked before its first entry is taken.
                phone = firstTelephone.getText();
                List<TelephoneType> types4 = firstTelephone.getTypes();
                if (types4 != null) {
                    TelephoneType telephoneType = (TelephoneType) CollectionsKt.firstOrNull(types4);
                    phoneType = telephoneType != null ? telephoneType.getValue() : null;
                } else {
                    phoneType = null;
                }
            }
            List<Telephone> telephoneNumbers2 = vCard.getTelephoneNumbers();
            Telephone secondTelephone;
            String secondaryPhone;
            String secondaryPhoneType;
            // The second and third phones use indexes 1 and 2 with the same null fallbacks.
            if (telephoneNumbers2 == null || (secondTelephone = (Telephone) CollectionsKt.getOrNull(telephoneNumbers2, 1)) == null) {
                secondaryPhone = null;
                secondaryPhoneType = null;
            } else {
                secondaryPhone = secondTelephone.getText();
                List<TelephoneType> types5 = secondTelephone.getTypes();
                if (types5 != null) {
                    TelephoneType telephoneType2 = (TelephoneType) CollectionsKt.firstOrNull(types5);
                    secondaryPhoneType = telephoneType2 != null ? telephoneType2.getValue() : null;
                } else {
                    secondaryPhoneType = null;
                }
            }
            List<Telephone> telephoneNumbers3 = vCard.getTelephoneNumbers();
            Telephone thirdTelephone;
            String tertiaryPhone;
            String tertiaryPhoneType;
            if (telephoneNumbers3 == null || (thirdTelephone = (Telephone) CollectionsKt.getOrNull(telephoneNumbers3, 2)) == null) {
                tertiaryPhone = null;
                tertiaryPhoneType = null;
            } else {
                tertiaryPhone = thirdTelephone.getText();
                List<TelephoneType> types6 = thirdTelephone.getTypes();
                if (types6 != null) {
                    TelephoneType telephoneType3 = (TelephoneType) CollectionsKt.firstOrNull(types6);
                    tertiaryPhoneType = telephoneType3 != null ? telephoneType3.getValue() : null;
                } else {
                    tertiaryPhoneType = null;
                }
            }

            List<Address> addresses2 = vCard.getAddresses();
            // firstOrNull gives null for an empty address list, leaving joinedAddress null.
            Address address2 = (Address) CollectionsKt.firstOrNull(addresses2);
            // Joins the first address's components with commas in the fixed order country, postal
            // code, region, locality, street, with no limit on the number of parts. Example:
            // components C, P, R, L and S give C,P,R,L,S.
            String joinedAddress = address2 != null ? CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{address2.getCountry(), address2.getPostalCode(), address2.getRegion(), address2.getLocality(), address2.getStreetAddress()}), ",", "", "", -1, "...", null) : null;
            // Arguments follow the main constructor's order, which places each email and phone
            // directly before its type.
            return new VCardContact(given, family, nicknameValue, organizationValue, titleValue, emailAddress, emailType, secondaryEmail, secondaryEmailType, tertiaryEmail, tertiaryEmailType, phone, phoneType, secondaryPhone, secondaryPhoneType, tertiaryPhone, tertiaryPhoneType, joinedAddress, geoUri, urlValue);
        }
    }
}
