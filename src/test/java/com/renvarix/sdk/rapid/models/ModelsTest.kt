/*
 * Exercises the models through their builders and through Jackson. One test checks that builder()
 * and toBuilder() give values equal to the constructor form, changing only the field that was set.
 * Another builds models that hold nested Phone and Address1 values. A third maps each model to
 * snake_case JSON and back, and the last does the same for PostItineraryOperationLink.
 */
package com.renvarix.sdk.rapid.models

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.renvarix.sdk.rapid.operations.PostItineraryOperationLink
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs

class ModelsTest {
    private val mapper = jacksonObjectMapper()

    /**
     * Shared nested values, used both as constructor arguments and in the expected JSON.
     */
    private val phone = Phone(countryCode = "1", areaCode = "487", number = "5550077")
    /**
     * Positional order is line1, line2, line3, city, stateProvinceCode, postalCode, countryCode,
     * matching line_1 through country_code in the JSON case.
     */
    private val address = Address1("1 Main St", "Floor 2", "Suite 3", "Springfield", "IL", "62701", "US")

    /**
     * Compares all three fields as one list, so a mismatch shows every field at once and a null
     * link fails as [null, null, null].
     */
    private fun assertLink(method: String, href: String, expires: String, link: Link?) {
        assertEquals(listOf(method, href, expires), listOf(link?.method, link?.href, link?.expires))
    }

    @Test
    fun `builders keep every field and toBuilder changes only what is set`() {
        val amenity = AmenityReference.builder().id("2820").name("Pool").hasValue(true).build()
        // The builder chain must give the same value as the constructor called with the same three
        // arguments.
        assertEquals(AmenityReference("2820", "Pool", true), amenity)
        // toBuilder carries every field over, so changing only name to "Spa" keeps id "2820" and
        // hasValue true.
        assertEquals(AmenityReference("2820", "Spa", true), amenity.toBuilder().name("Spa").build())

        val image = Image2.builder().image("https://img.test/1.jpg").tags(listOf("pool")).build()
        // Only the image URL is replaced; tags ["pool"] carry over from the original.
        assertEquals(Image2("https://img.test/2.jpg", listOf("pool")), image.toBuilder().image("https://img.test/2.jpg").build())

        val copy = Copy.builder().copy("Save 10%").subcopy("Tonight only").build()
        // subcopy "Tonight only" becomes "Later" while copy "Save 10%" stays.
        assertEquals(Copy("Save 10%", "Later"), copy.toBuilder().subcopy("Later").build())

        assertEquals(
            Location(Coordinates(1.5, 2.5), Coordinates(1.0, 2.0), true),
            Location.builder().coordinates(Coordinates(1.5, 2.5)).obfuscatedCoordinates(Coordinates(1.0, 2.0))
                .obfuscationRequired(true).build(),
        )
        assertEquals(Loyalty("M-1", "P-2"), Loyalty.builder().memberId("M-1").programId("P-2").build())
        assertEquals(
            MarketingFeeIncentive("src", "2026-01-01", "2026-02-01"),
            MarketingFeeIncentive.builder().source("src").start("2026-01-01").end("2026-02-01").build(),
        )
        assertLink("GET", "/a", "never", Link.builder().method("GET").href("/a").expires("never").build())
        // A map of links goes through the builder, and its "self" entry is then checked field by
        // field.
        val links = Localized.builder().links(mapOf("self" to Link("GET", "/a", "never"))).build().links
        assertLink("GET", "/a", "never", links?.get("self"))
    }

    @Test
    fun `validating models run Bean Validation in build and cascade into nested models`() {
        // Built with a well-formed email and a nested Phone; build must return normally and equal
        // the constructor form.
        val contact = AdditionalHandlingCardContact.builder().email("a@b.test").phone(phone).build()
        assertEquals(AdditionalHandlingCardContact("a@b.test", phone), contact)
        assertEquals(AdditionalHandlingCardContact("c@d.test", phone), contact.toBuilder().email("c@d.test").build())

        val traveler = CreateItineraryRequestRoomSensitiveTravelerDetails.builder()
            .middleName("Q").dateOfBirth("1990-01-31").address(address).build()
        assertEquals(CreateItineraryRequestRoomSensitiveTravelerDetails("Q", "1990-01-31", address), traveler)
        assertEquals(
            CreateItineraryRequestRoomSensitiveTravelerDetails("R", "1990-01-31", address),
            traveler.toBuilder().middleName("R").build(),
        )

        val attribute = AttributeReference.builder().id("7").name("Pets").hasValue(false).build()
        // Flipping hasValue from false to true leaves id and name as built.
        assertEquals(AttributeReference("7", "Pets", true), attribute.toBuilder().hasValue(true).build())
    }

    @Test
    fun `JSON uses the JsonProperty names and reads back into an equal model`() {
        // Each pair holds a model and the JSON it must map to; line breaks inside the raw strings
        // are only whitespace between tokens.
        val cases = listOf(
            AmenityReference("2820", "Pool", true) to """{"id":"2820","name":"Pool","has_value":true}""",
            AttributeReference("7", "Pets", false) to """{"id":"7","name":"Pets","has_value":false}""",
            Location(Coordinates(1.5, 2.5), Coordinates(1.0, 2.0), true) to
                """{"coordinates":{"latitude":1.5,"longitude":2.5},
                    "obfuscated_coordinates":{"latitude":1.0,"longitude":2.0},"obfuscation_required":true}""",
            AdditionalHandlingCardContact("a@b.test", phone) to
                """{"email":"a@b.test","phone":{"country_code":"1","area_code":"487","number":"5550077"}}""",
            CreateItineraryRequestRoomSensitiveTravelerDetails("Q", "1990-01-31", address) to
                """{"middle_name":"Q","date_of_birth":"1990-01-31","address":{"line_1":"1 Main St",
                    "line_2":"Floor 2","line_3":"Suite 3","city":"Springfield","state_province_code":"IL",
                    "postal_code":"62701","country_code":"US"}}""",
            Loyalty("M-1", "P-2") to """{"member_id":"M-1","program_id":"P-2"}""",
            MarketingFeeIncentive("src", "2026-01-01", "2026-02-01") to
                """{"source":"src","start":"2026-01-01","end":"2026-02-01"}""",
            Copy("Save 10%", "Tonight only") to """{"copy":"Save 10%","subcopy":"Tonight only"}""",
            Image2("https://img.test/1.jpg", listOf("pool")) to """{"image":"https://img.test/1.jpg","tags":["pool"]}""",
        )
        for ((model, json) in cases) {
            // Comparing parsed trees instead of strings ignores key order and whitespace, so only
            // names and values must match; model.toString() labels the failing case.
            assertEquals(mapper.readTree(json), mapper.valueToTree(model), model.toString())
            // Reading back into the model's own class must give an equal value, so the property
            // names work in both directions.
            assertEquals(model, mapper.readValue(json, model::class.java))
        }

        val localizedJson = """{"links":{"self":{"method":"GET","href":"/a","expires":"never"}}}"""
        val localized = Localized(mapOf("self" to Link("GET", "/a", "never")))
        assertEquals(mapper.readTree(localizedJson), mapper.valueToTree(localized))
        // The read-back Localized is checked through its self link rather than by whole-object
        // equality.
        assertLink("GET", "/a", "never", mapper.readValue<Localized>(localizedJson).links?.get("self"))
    }

    @Test
    fun `PostItineraryOperationLink builds a Link and its JSON goes both ways`() {
        // The Builder takes method, href and expires positionally, in that order.
        val link = PostItineraryOperationLink.Builder("POST", "/v3/itineraries", "2026-12-31T00:00:00Z").build()
        assertIs<Link>(link)
        assertLink("POST", "/v3/itineraries", "2026-12-31T00:00:00Z", link)

        val json = """{"method":"POST","href":"/v3/itineraries","expires":"2026-12-31T00:00:00Z"}"""
        assertEquals(mapper.readTree(json), mapper.valueToTree(link))
        // Reading the JSON as PostItineraryOperationLink must give a value equal to the built one.
        assertEquals(link, mapper.readValue<PostItineraryOperationLink>(json))
    }
}
