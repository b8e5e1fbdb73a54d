/*
 * Converts each model or model list to Gson JSON text when Room writes a column, and back again
 * when it reads one. Room picks the pair to use by parameter and return type, not by method name.
 * Each writer returns null for a null value. Most list writers also return null for an empty list,
 * but the card detail, player type and user profile writers keep an empty list as "[]". Each
 * reader returns null for null or empty text. Otherwise it passes the text to Gson with the same
 * TypeToken the writer used. Every call builds its own Gson, so the methods share no state.
 */
package com.welriza.viya.core.database

import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welriza.viya.booking.entity.ClubMembers
import com.welriza.viya.booking.entity.ContractSummary
import com.welriza.viya.booking.entity.Country2
import com.welriza.viya.booking.entity.CountryItem
import com.welriza.viya.booking.entity.MembershipInfo
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.booking.model2.CourseClosure
import com.welriza.viya.booking.model2.PlayerType
import com.welriza.viya.card.model.CardDetails
import com.welriza.viya.outlet.model.Amenity
import com.welriza.viya.outlet.model.ContactPerson
import com.welriza.viya.outlet.model.CourseGalleryImage
import com.welriza.viya.outlet.model.Cuisine
import com.welriza.viya.outlet.model.GolfCourse
import com.welriza.viya.outlet.model.Offer
import com.welriza.viya.outlet.model.OutletGalleryImage
import com.welriza.viya.outlet.model.StoreDay
import com.welriza.viya.outlet.model.StoreTimings

/* Room type converters that store models and model lists as JSON strings */
class JsonConverters {

    /**
     * An empty list is stored as null. For example, emptyList() becomes null and parseOffers(null)
     * gives null, so an empty offer list cannot be told apart from a missing one.
     */
    @TypeConverter
    fun toJsonOffers(items: List<Offer>?): String? {
        return if (items == null || items.isEmpty()) null else Gson().toJson(
            items,
            object : TypeToken<List<Offer?>?>() {}.getType()
        )
    }

    @TypeConverter
    fun parseOffers(json: String?): List<Offer>? {
        // The anonymous TypeToken subclass carries the element type past erasure, so Gson builds
        // Offer objects instead of generic maps. Malformed JSON makes Gson throw.
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<Offer?>?>() {}.getType()
        )
    }

    /**
     * Gson writes fields by name. Renaming a field in the image model changes the stored JSON, and
     * rows that are already saved then parse with that field unset.
     */
    @TypeConverter
    fun toJsonOutletGalleryImages(items: List<OutletGalleryImage>?): String? {
        return if (items == null || items.isEmpty()) null else Gson().toJson(
            items,
            object : TypeToken<List<OutletGalleryImage?>?>() {}.getType()
        )
    }

    /**
     * Text that is just the JSON literal null also yields null from Gson.
     */
    @TypeConverter
    fun parseOutletGalleryImages(json: String?): List<OutletGalleryImage>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<OutletGalleryImage?>?>() {}.getType()
        )
    }

    /**
     * Empty or null cuisine lists are both stored as null.
     */
    @TypeConverter
    fun toJsonCuisines(items: List<Cuisine>?): String? {
        return if (items == null || items.isEmpty()) null else Gson().toJson(
            items,
            object : TypeToken<List<Cuisine?>?>() {}.getType()
        )
    }

    @TypeConverter
    fun parseCuisines(json: String?): List<Cuisine>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<Cuisine?>?>() {}.getType()
        )
    }

    /**
     * An empty list of store days is stored as null, like the offer lists.
     */
    @TypeConverter
    fun toJsonStoreDays(items: List<StoreDay>?): String? {
        return if (items == null || items.isEmpty()) null else Gson().toJson(
            items,
            object : TypeToken<List<StoreDay?>?>() {}.getType()
        )
    }

    @TypeConverter
    fun parseStoreDays(json: String?): List<StoreDay>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<StoreDay?>?>() {}.getType()
        )
    }

    /**
     * For example, listOf("a", "b") becomes ["a","b"] and listOf() becomes null.
     */
    @TypeConverter
    fun toJsonStrings(items: List<String>?): String? {
        return if (items == null || items.isEmpty()) null else Gson().toJson(
            items,
            object : TypeToken<List<String?>?>() {}.getType()
        )
    }

    /**
     * A null entry in the JSON, as in ["a",null], is kept as a null element in the returned list.
     */
    @TypeConverter
    fun parseStrings(json: String?): List<String>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<String?>?>() {}.getType()
        )
    }

    /**
     * Only a null object maps to null. Any non-null MembershipInfo is written, even one whose
     * fields are all unset.
     */
    @TypeConverter
    fun formatPassInfo(path: MembershipInfo?): String? {
        return if (path == null) null else Gson().toJson(
            path,
            object : TypeToken<MembershipInfo?>() {}.getType()
        )
    }

    /**
     * Empty text gives null instead of reaching Gson.
     */
    @TypeConverter
    fun parsePassInfo(path: String?): MembershipInfo? {
        return if (path == null || TextUtils.isEmpty(path)) null else Gson().fromJson(
            path,
            object : TypeToken<MembershipInfo?>() {}.getType()
        )
    }

    /**
     * Null elements are accepted and written as JSON null. An empty list still becomes null.
     */
    @TypeConverter
    fun toJsonGolfCourses(items: List<GolfCourse?>?): String? {
        return if (items == null || items.isEmpty()) null else Gson().toJson(
            items,
            object : TypeToken<List<GolfCourse?>?>() {}.getType()
        )
    }

    /**
     * Reads what toJsonGolfCourses wrote. Room pairs the two by the GolfCourse list type.
     */
    @TypeConverter
    fun parseGolfCourses(json: String?): List<GolfCourse>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<GolfCourse?>?>() {}.getType()
        )
    }

    /**
     * Null elements are written as JSON null. An empty list becomes null.
     */
    @TypeConverter
    fun toJsonCourseClosures(items: List<CourseClosure?>?): String? {
        return if (items == null || items.isEmpty()) null else Gson().toJson(
            items,
            object : TypeToken<List<CourseClosure?>?>() {}.getType()
        )
    }

    @TypeConverter
    fun parseCourseClosures(json: String?): List<CourseClosure>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<CourseClosure?>?>() {}.getType()
        )
    }

    /**
     * Follows the same rule: null for a null or empty list, JSON text otherwise.
     */
    @TypeConverter
    fun toJsonAmenities(items: List<Amenity?>?): String? {
        return if (items == null || items.isEmpty()) null else Gson().toJson(
            items,
            object : TypeToken<List<Amenity?>?>() {}.getType()
        )
    }

    @TypeConverter
    fun parseAmenities(json: String?): List<Amenity>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<Amenity?>?>() {}.getType()
        )
    }

    /**
     * Same rule as the amenity writer: a null or empty timing list is stored as null.
     */
    @TypeConverter
    fun toJsonStoreTimings(items: List<StoreTimings?>?): String? {
        return if (items == null || items.isEmpty()) null else Gson().toJson(
            items,
            object : TypeToken<List<StoreTimings?>?>() {}.getType()
        )
    }

    @TypeConverter
    fun parseStoreTimings(json: String?): List<StoreTimings>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<StoreTimings?>?>() {}.getType()
        )
    }

    /**
     * Only null gives null here. An empty list is written as "[]", and parseCardDetails returns it
     * as an empty list, so empty and absent stay distinct.
     */
    @TypeConverter
    fun formatCardDetails(items: List<CardDetails?>?): String? {
        return if (items == null) null else Gson().toJson(
            items,
            object : TypeToken<List<CardDetails?>?>() {}.getType()
        )
    }

    /**
     * The return type allows null elements, which matches the null entries Gson returns for JSON
     * nulls.
     */
    @TypeConverter
    fun parseCardDetails(json: String?): List<CardDetails?>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<CardDetails?>?>() {}.getType()
        )
    }

    /**
     * A contact person is stored as one JSON object, not a list.
     */
    @TypeConverter
    fun toJsonContactPerson(contactPerson: ContactPerson?): String? {
        return if (contactPerson == null) null else Gson().toJson(
            contactPerson,
            object : TypeToken<ContactPerson?>() {}.getType()
        )
    }

    @TypeConverter
    fun parseContactPerson(json: String?): ContactPerson? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<ContactPerson?>() {}.getType()
        )
    }

    /**
     * Writes a CountryItem. Country2 has a separate pair because Room matches converters by exact
     * type.
     */
    @TypeConverter
    fun formatCountry(country: CountryItem?): String? {
        return if (country == null) null else Gson().toJson(
            country,
            object : TypeToken<CountryItem?>() {}.getType()
        )
    }

    @TypeConverter
    fun parseCountry(json: String?): CountryItem? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<CountryItem?>() {}.getType()
        )
    }

    /**
     * An empty gallery list is stored as null.
     */
    @TypeConverter
    fun toJsonCourseGalleryImages(items: List<CourseGalleryImage?>?): String? {
        return if (items == null || items.isEmpty()) null else Gson().toJson(
            items,
            object : TypeToken<List<CourseGalleryImage?>?>() {}.getType()
        )
    }

    @TypeConverter
    fun parseCourseGalleryImages(json: String?): List<CourseGalleryImage>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<CourseGalleryImage?>?>() {}.getType()
        )
    }

    /**
     * As with card details, an empty list is written as "[]". For example,
     * parsePlayerTypeList("[]") then gives back an empty list.
     */
    @TypeConverter
    fun toJsonGolfPlayers(items: List<PlayerType?>?): String? {
        return if (items == null) null else Gson().toJson(
            items,
            object : TypeToken<List<PlayerType?>?>() {}.getType()
        )
    }

    /**
     * Pairs with toJsonGolfPlayers through the shared PlayerType list type, even though the method
     * names differ.
     */
    @TypeConverter
    fun parsePlayerTypeList(json: String?): List<PlayerType>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<PlayerType?>?>() {}.getType()
        )
    }

    /**
     * Only null gives null. An empty user profile list is written as "[]".
     */
    @TypeConverter
    fun formatPassItems(items: List<UserProfile?>?): String? {
        return if (items == null) null else Gson().toJson(
            items,
            object : TypeToken<List<UserProfile?>?>() {}.getType()
        )
    }

    @TypeConverter
    fun parsePassItems(json: String?): List<UserProfile?>? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<List<UserProfile?>?>() {}.getType()
        )
    }

    /**
     * Room uses this for any ClubMembers column. The method name plays no part in that choice.
     */
    @TypeConverter
    fun formatMemberCarDetails(summary: ClubMembers?): String? {
        return if (summary == null) null else Gson().toJson(
            summary,
            object : TypeToken<ClubMembers?>() {}.getType()
        )
    }

    @TypeConverter
    fun parseMemberCarDetails(json: String?): ClubMembers? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<ClubMembers?>() {}.getType()
        )
    }

    /**
     * Only a null Country2 maps to null.
     */
    @TypeConverter
    fun formatNationality(summary: Country2?): String? {
        return if (summary == null) null else Gson().toJson(
            summary,
            object : TypeToken<Country2?>() {}.getType()
        )
    }

    @TypeConverter
    fun parseNationality(json: String?): Country2? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<Country2?>() {}.getType()
        )
    }

    /**
     * A non-null ContractSummary is always written as JSON, whatever its field values.
     */
    @TypeConverter
    fun formatPassRecord(summary: ContractSummary?): String? {
        return if (summary == null) null else Gson().toJson(
            summary,
            object : TypeToken<ContractSummary?>() {}.getType()
        )
    }

    /**
     * Null or empty text gives null. Otherwise Gson builds a ContractSummary from the stored field
     * names.
     */
    @TypeConverter
    fun parsePassRecord(json: String?): ContractSummary? {
        return if (json == null || TextUtils.isEmpty(json)) null else Gson().fromJson(
            json,
            object : TypeToken<ContractSummary?>() {}.getType()
        )
    }
}
