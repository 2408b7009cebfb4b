/*
 * Shows a caller using the library end to end. It builds an AmenityReference and prints its JSON,
 * then builds a PostItineraryOperationContext and prints its headers. It then points an HttpClient
 * with Jackson content negotiation at a MockEngine. fetchErrorObject2 decodes the JSON error
 * answer into Error. For the HTML answer it throws RenvaRixServiceDefaultErrorException, which is
 * caught and printed.
 */
package com.renvarix.sdk.rapid.example

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.rapid.models.AmenityReference
import com.renvarix.sdk.rapid.models.exception.fetchErrorObject2
import com.renvarix.sdk.rapid.operations.PostItineraryOperationContext
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.jackson.jackson
import kotlinx.coroutines.runBlocking

/** A short caller of the library. MockEngine stands in for the API server. */
fun main(): Unit = runBlocking {
    val amenity = AmenityReference.builder().id("2820").name("Pool").hasValue(true).build()
    // Uses its own jacksonObjectMapper, separate from the client's content negotiation.
    println(jacksonObjectMapper().writeValueAsString(amenity))

    val context = PostItineraryOperationContext.builder()
        .customerIp("127.0.0.1")
        .customerSessionId("session-1")
        .test(PostItineraryOperationContext.Test.STANDARD)
        .build()
    println(context.getHeaders())

    // Routes on the encoded path: "/json" gets a 400 with a JSON Error body, and any other path
    // gets a 502 with HTML.
    val server = MockEngine { request ->
        if (request.url.encodedPath == "/json") {
            respond(
                """{"type":"invalid_input","message":"Bad date"}""",
                HttpStatusCode.BadRequest,
                headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()),
            )
        } else {
            respond(
                "<html>Bad Gateway</html>",
                HttpStatusCode.BadGateway,
                headersOf(HttpHeaders.ContentType, ContentType.Text.Html.toString()),
            )
        }
    }
    // Without ContentNegotiation and jackson(), body<Error>() would have no converter for the JSON
    // answer.
    val client = HttpClient(server) { install(ContentNegotiation) { jackson() } }

    // The 400 answer's body decodes, so the Error is returned and printed rather than thrown.
    println(fetchErrorObject2(client.get("https://api.test/json") { header("transaction-id", "tx-1") }))
    try {
        fetchErrorObject2(client.get("https://api.test/html") { header("transaction-id", "tx-2") })
    } catch (e: RenvaRixServiceDefaultErrorException) {
        // For the HTML answer this prints status=502, the HTML text as the message and
        // transactionId=tx-2, which comes from the header set on the request.
        println("status=${e.statusCode} body=${e.message} transactionId=${e.transactionId}")
    }
}
