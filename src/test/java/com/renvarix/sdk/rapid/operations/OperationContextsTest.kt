/*
 * Tests the operation-context classes in three ways: the header map each one gives from
 * `getHeaders`, the refusal of a missing customer IP by the Post contexts, and reading each
 * context back from its own headers or from JSON. The fixtures are built once as fields and shared
 * by all three tests. `headersOf` picks the right `getHeaders` call by concrete type, so the lists
 * can hold mixed context classes.
 */
package com.renvarix.sdk.rapid.operations

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class OperationContextsTest {
    /**
     * The Kotlin-aware Jackson mapper is used both to convert header maps into contexts and to
     * parse JSON text into them.
     */
    private val mapper = jacksonObjectMapper()

    /**
     * Each Get context sets only the session id, so each one should give a one-entry header map.
     */
    private val getContexts = listOf(
        GetPropertyCatalogFileOperationContext.builder().customerSessionId("s-1").build(),
        GetPropertyContentFileOperationContext.builder().customerSessionId("s-1").build(),
        GetPropertyGuestReviewsOperationContext.builder().customerSessionId("s-1").build(),
        GetRegionOperationContext.builder().customerSessionId("s-1").build(),
        GetRegionsOperationContext.builder().customerSessionId("s-1").build(),
    )
    /**
     * Nothing is set on these, so the test expects empty maps, showing that unset values are left
     * out rather than mapped to null.
     */
    private val emptyGetContexts = listOf(
        GetPropertyCatalogFileOperationContext.builder().build(),
        GetPropertyContentFileOperationContext.builder().build(),
        GetPropertyGuestReviewsOperationContext.builder().build(),
        GetRegionOperationContext.builder().build(),
        GetRegionsOperationContext.builder().build(),
    )
    /**
     * `SERVICE_UNAVAILABLE` is expected to appear as the lowercase header value
     * `service_unavailable`.
     */
    private val itinerary = PostItineraryOperationContext.builder()
        .customerIp("127.0.0.1").customerSessionId("s-1").test(PostItineraryOperationContext.Test.SERVICE_UNAVAILABLE).build()
    private val paymentSessions = PostPaymentSessionsOperationContext.builder()
        .customerIp("127.0.0.1").customerSessionId("s-1").test(PostPaymentSessionsOperationContext.Test.INTERNAL_SERVER_ERROR).build()
    /**
     * Only the customer IP is set, since it is the one value the Post builders require.
     */
    private val itineraryIpOnly = PostItineraryOperationContext.builder().customerIp("127.0.0.1").build()
    private val paymentSessionsIpOnly = PostPaymentSessionsOperationContext.builder().customerIp("127.0.0.1").build()

    /**
     * Anything that is not one of the seven context types makes `error` throw
     * `IllegalStateException`.
     */
    private fun headersOf(context: Any): Map<String, String> = when (context) {
        is GetPropertyCatalogFileOperationContext -> context.getHeaders()
        is GetPropertyContentFileOperationContext -> context.getHeaders()
        is GetPropertyGuestReviewsOperationContext -> context.getHeaders()
        is GetRegionOperationContext -> context.getHeaders()
        is GetRegionsOperationContext -> context.getHeaders()
        is PostItineraryOperationContext -> context.getHeaders()
        is PostPaymentSessionsOperationContext -> context.getHeaders()
        else -> error("not an operation context: $context")
    }

    @Test
    fun `getHeaders gives the set headers under their names`() {
        // The context's `toString` is passed as the assertion message, so a failure names the
        // context that broke.
        getContexts.forEach { assertEquals(mapOf("Customer-Session-Id" to "s-1"), headersOf(it), it.toString()) }
        emptyGetContexts.forEach { assertEquals(emptyMap(), headersOf(it), it.toString()) }

        assertEquals(
            mapOf("Customer-Ip" to "127.0.0.1", "Customer-Session-Id" to "s-1", "Test" to "service_unavailable"),
            itinerary.getHeaders(),
        )
        assertEquals(
            mapOf("Customer-Ip" to "127.0.0.1", "Customer-Session-Id" to "s-1", "Test" to "internal_server_error"),
            paymentSessions.getHeaders(),
        )
        // With the session id and test left unset, only `Customer-Ip` should remain in the map.
        assertEquals(mapOf("Customer-Ip" to "127.0.0.1"), itineraryIpOnly.getHeaders())
        assertEquals(mapOf("Customer-Ip" to "127.0.0.1"), paymentSessionsIpOnly.getHeaders())
    }

    @Test
    fun `Post contexts refuse a missing Customer-Ip through the builder and through Jackson`() {
        val message = "Required parameter customerIp is missing"
        // The builder's `build` must throw `NullPointerException` with exactly this message.
        assertEquals(message, assertFailsWith<NullPointerException> { PostItineraryOperationContext.builder().build() }.message)
        assertEquals(message, assertFailsWith<NullPointerException> { PostPaymentSessionsOperationContext.builder().build() }.message)

        // This map has every header except `Customer-Ip`. Jackson wraps the builder's failure in
        // `IllegalArgumentException`, so the test only checks that the message contains the text.
        val withoutIp = mapOf("Customer-Session-Id" to "s-1", "Test" to "standard")
        for (type in listOf(PostItineraryOperationContext::class.java, PostPaymentSessionsOperationContext::class.java)) {
            val refusal = assertFailsWith<IllegalArgumentException> { mapper.convertValue(withoutIp, type) }
            assertTrue(refusal.message!!.contains(message), refusal.message)
        }
    }

    @Test
    fun `each context reads back from its header map and from JSON through its Builder`() {
        // The header names serve as JSON property names here. Each context read back through its
        // Builder must equal the original, which depends on the classes' `equals`.
        for (context in getContexts + emptyGetContexts + listOf(itinerary, paymentSessions, itineraryIpOnly, paymentSessionsIpOnly)) {
            assertEquals(context, mapper.convertValue(headersOf(context), context::class.java))
        }
        assertEquals(
            itinerary,
            mapper.readValue(
                """{"Customer-Ip":"127.0.0.1","Customer-Session-Id":"s-1","Test":"service_unavailable"}""",
                PostItineraryOperationContext::class.java,
            ),
        )
        // `getContexts[3]` is the `GetRegionOperationContext` fixture with session id `s-1`.
        assertEquals(getContexts[3], mapper.readValue("""{"Customer-Session-Id":"s-1"}""", GetRegionOperationContext::class.java))
    }
}
